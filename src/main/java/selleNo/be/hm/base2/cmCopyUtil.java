/*
 * Deep-copies an object graph by Java-serializing it to memory and reading it back, so the copy
 * shares no serializable sub-objects with the source.
 */
package selleNo.be.hm.base2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class cmCopyUtil {

	/**
	 * シリアライズして読み戻すことで深いコピーを作る
	 * Serializable でない物を含むと IllegalArgumentException
	 */
	public static Object deepCopy(Object src) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(src);
			out.close();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
			Object ret = in.readObject();
			in.close();
			return ret;
		} catch (Exception e) {
			// Any checked failure, such as NotSerializableException or a missing class, is
			// rethrown unchecked with the original as its cause.
			throw new IllegalArgumentException("deepCopy: " + e.toString(), e);
		}
	}
}
