package selleNo.be.hm.base2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

/**
 * 名前で保存した設定は、別のインスタンスが同じ名前で読み戻せる(保存先は Context の getFilesDir)
 */
public class JMapStringToStringInternalTest {

	@Rule
	public TemporaryFolder m_tmp = new TemporaryFolder();

	@Test
	public void saveThenLoadByName() throws Exception {
		File dir = m_tmp.newFolder("files");
		ContextWrapper ctx = new ContextWrapper(null) {
			@Override
			public File getFilesDir() {
				return dir;
			}
		};
		JMapStringToStringInternal w = new JMapStringToStringInternal();
		w.SetDeviceOnMemoryStrage(ctx);
		w.SetPropVal("GPS有効タイム分", "30");
		w.put("端末最新日時", "1234567890123");
		assertTrue(w.SaveMap("gpsinfo"));
		assertTrue(new File(dir, "gpsinfo").isFile());

		JMapStringToStringInternal r = new JMapStringToStringInternal();
		r.m_context = ctx;
		assertTrue(r.LoadMap("gpsinfo"));
		assertEquals(30, r.GetPropInt("GPS有効タイム分"));
		assertEquals(1234567890123L, r.GetPropLong("端末最新日時"));
	}
}
