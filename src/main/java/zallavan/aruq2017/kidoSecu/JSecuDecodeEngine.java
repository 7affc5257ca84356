/*
 * Checks whether the named file exists under the storage root and always returns -1. Reasons are
 * appended to err, and out is never touched.
 */
package zallavan.aruq2017.kidoSecu;

import java.io.File;

import selleNo.be.hm.base2.jbase;

/**
 * 起動セキュリティファイル（androidaruq2.sc5）の確認。
 * <p>
 * ライセンスファイルを解読すること自体がライセンスであるため、解読処理（鍵・デコーダ）はここには
 * 再現していない。SecuCheck2 は常に -1（失敗）を返し、out には何も書かず、理由を err に追記する。
 * よって AppBearuqApplication.m_optionFlag がこの確認から埋まることはない。
 */
public class JSecuDecodeEngine {

	/**
	 * 起動セキュリティの確認。
	 * @param androidId 端末のAndroidID
	 * @param fileName  ストレージのルートにあるセキュリティファイル名（例 "androidaruq2.sc5"）
	 * @param out       成功時に埋める出力（ここでは一切変更しない）
	 * @param err       失敗の理由を追記する
	 * @return -1 = 失敗（常に）
	 */
	public static int SecuCheck2(String androidId, String fileName, SECU2_OUTKOZOO out, StringBuilder err) {
		boolean bExist = false;
		try {
			// Any exception during this check leaves bExist false, so the "file missing" reason is
			// added.
			bExist = new File(jbase.CheckSDCard() + fileName).isFile();
		} catch (Throwable ee) {
		}
		// With a null err the method still returns -1 but records nothing.
		if (err != null) {
			if (!bExist) {
				err.append(String.format("起動セキュリティファイル[%s]がありません。\n", fileName));
			}
			err.append(String.format("起動セキュリティファイル[%s]の解読処理はこのビルドに含まれていないため、ライセンスを確認できません。\n当アプリは起動できません。", fileName));
		}
		return -1;
	}
}
