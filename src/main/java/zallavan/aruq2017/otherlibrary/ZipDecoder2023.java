/*
 * Extracts a ZIP archive, read with the MS932 charset, into a destination folder, and separately
 * counts an archive's file entries and derives a folder name for it. Callers set m_srcfullpath,
 * m_zipfname and m_destfullpathB, optionally set the 2023 progress callback, and then call
 * unzip2023 with a cancel flag that is polled before each entry. The first entry decides the base
 * folder, and every entry path is checked to resolve under that base before anything is created or
 * written. Messages accumulate in the caller's StringBuilder, and the return value is 1, 0 on
 * cancel, or -1 on failure.
 */
package zallavan.aruq2017.otherlibrary;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.JProgressDialog3;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.primitive.VolatileBoolean;

import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JBoolean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/** 
 * ********************************************************************************************************************
 * 
 * Zipデコードクラス
 * 
 * ********************************************************************************************************************
 */
public class ZipDecoder2023 {

	static int m_Debug = 0;							//デバッグ用
	

	protected JSimpleCallback.JSimpleCallbackObjectKahen m_callback = null;		//完了ｺｰﾙﾊﾞｯｸ
	protected JProgressDialog3.ProgressIOstructCallback m_callBack2019 = null;		//プログレスコーﾙバック(様式２０１９)
	
	public String m_srcfullpath = ""; //変換前(コピー元)ﾌｫﾙﾀﾞ
	public String m_destfullpathB = ""; //変換後(保存先：基底）
	public String m_zipfname = "";  //zipの場合のファイル名
		
	/**
	 * Only ever incremented, so it keeps counting failed open attempts across every call on the
	 * same instance.
	 */
	protected int m_try_counter = 0;				//オープンリトライカウンタ
	
	public ZipDecoder2023(){	//コンストラクタ
		m_Debug++;
	}

	//完了コールバックセット
	public void SetCallback(JSimpleCallback.JSimpleCallbackObjectKahen callback){
		m_callback = callback;
	}
		
	//プログレスコーﾙバックセット(様式２０１９)
	public void SetCallback2019(JProgressDialog3.ProgressIOstructCallback callback){
		m_callBack2019 = callback;
	}		
	
	//ファイルを開く（リトライ付き）
	//-----------------------------------------------------------------------------------------------------------
	protected FileOutputStream TryFileOutputStream(String fname,JBoolean returm_retrytext) {
		// JBoolean returm_retrytext,(retry発動時のみtrueになる)

		// ループ
		for (int i = 0; i < 4; i++) {
			// Makes up to four attempts, one second apart; an interrupted sleep ends the loop
			// early and skips the counter increment for that attempt.
			try{
				FileOutputStream fs = new FileOutputStream(fname);
				// 守備よく抜ける＝開けたら抜ける
				if (i == 0)
					returm_retrytext.SetValue(false);
				else
					returm_retrytext.SetValue(true);
				return fs;
			
			} catch (Throwable e) {
				try {
					// コンソールへ
					AppData.SCH2(e.toString() + "リトライ予定");
					// 1秒待ちで再会あり
					Thread.sleep(1000);
				} catch (Throwable e2) {
					// 待機が中断されたらリトライを打ち切る
					break;
				}
			}
			m_try_counter++;
		}
		AppData.SCH2("TryFileOutputStream:ファイル生成Error発生");
		// Null means no attempt succeeded.
		return null;
	}

	//出力先が基底フォルダ内に収まっているか判定
	//-----------------------------------------------------------------------------------------------------------
	private static boolean isInsideFolder(String baseDir, String target) {
		try {
			// An empty base means the current working directory; canonical paths resolve "." and
			// ".." segments before comparing.
			String base = new File(baseDir.length() == 0 ? "." : baseDir).getCanonicalPath();
			String dest = new File(target).getCanonicalPath();
			// The trailing separator stops a sibling from matching, so with base "/x/out",
			// "/x/output/f" is outside while "/x/out/f" is inside.
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return dest.equals(base) || dest.startsWith(prefix);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside, so callers skip it.
			return false;
		}
	}



	/**********************************************************************************************************
	 * 解凍対象のZIPの内部ファイル数をカウントし、展開先フォルダー名を求める
	 * @param targetFullPath - ファイルのフルパス
	 * @param mm - out パラメータ：ZIPの場合のエラメッセージ出力
	 * @param destfname - out パラメータ：解凍先の展開ファイル名（フォルダー名なので注意）
	 * @return ファイル数（失敗＝０）
	 */
	public static int unzipMainSThreadfSupport2(String targetFullPath,StringBuilder mm,StringBuilder destfname ){
		//変数初期化
		destfname.setLength(0);
		//ファイル名抽出
		String shortFileName = jbase.FileCutter3(targetFullPath,3);
		
		//メイン処理
		int count = 0;
		ZipFile in = null;
		mm.setLength(0);		
		try {
			//ファイル取り込み
			in = new ZipFile(targetFullPath, Charset.forName("MS932"));
			String s = "";
			//エントリーから数え上げ
			Enumeration<?> entries = in.entries();
			// Only non-directory entries are counted, and s keeps the last directory name seen in
			// enumeration order, with its trailing slash removed.
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				if (!entry.isDirectory())
					count++;
				else {
					//フォルダーの名前の整理
					s = entry.getName();
					if (s.substring(s.length() - 1).compareTo("/") == 0) {				//最後が'/'なら削除				
						s = s.substring(0, s.length() - 1);
					}
				}
			}
			
			// With no directory entries, the archive's short name is lowercased and every ".zip"
			// is removed, so "Data.ZIP" gives "data".
			s = (s.compareTo("") == 0? shortFileName.toLowerCase().replace(".zip", ""):s);
		
			destfname.append(s);
			return count;
			
			//回収＆例外処理
		} catch (Throwable e) {
			// Any failure leaves the exception text in mm and falls through to return 0; a zero
			// return with an empty mm means the archive has no file entries.
			mm.append(e.toString());
			AppData.SCH2NoToast(e.toString());
		} finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                }
            }
        }
		return 0;
	}

	
	//プログレスコールバックセット(2023)
	//-----------------------------------------------------------------------------------------------------------
	JSimpleCallback.JSimpleCallbackString m_prolessCallback2023 = null;
	
	
	public void SetCallback2023(JSimpleCallback.JSimpleCallbackString callback){
		
		m_prolessCallback2023 = callback;
		
	}

	// unzip2023＝＞ルーチン走行中＞＞フラグ書き替えでキャンセル
	// 戻り値：1=正常、0=キャンセル、-1=異常
	//-----------------------------------------------------------------------------------------------------------
	public int unzip2023(StringBuilder m, VolatileBoolean boo) {
		String m_ziptopath = m_srcfullpath;				//ソース>繋がり表記へ
		String m_extoractpath = m_zipfname;		//zipファイル名>繋がり表記へ
		
		AppData.SCH2NoToast("unzip2023#start");
		//最初
		m.setLength(0);
		//ファイル取り込み
		byte[] buf = new byte[1024 * 500];
		// Built by plain concatenation, so m_srcfullpath must end with a separator.
		String fname = m_ziptopath + m_extoractpath;
		FileInputStream fis = null;
		ZipInputStream zis = null;
		ZipEntry entry;
		int result = 1;
		long progressfilesize = 0;			//プログレス用のzipファイルサイズ

		try {
			//ファイル有無検索
			File zipfile = new File(fname);
			if (!zipfile.exists()) {
				m.append("src(zip) no file");
				return -1;	//ファイルなし
			}
			progressfilesize = zipfile.length();			//zipファイルのサイズ
			Charset stringCharset = Charset.forName("MS932");

			// zip解凍ファイルstream生成
			fis = new FileInputStream(fname);
			// 生成
			zis = new ZipInputStream(fis, stringCharset);

			// 解凍先の基幹アドレス（先頭エントリーで決定）
			String kikan_address = "";
			
			//プログレス処理用
			long compressedsize = 0;
			
			int index = -1;
			// Holds the last percentage reported, so the callback fires only when the whole
			// percentage changes.
			int t4per = -1;	//プログレスコールバック用前回値(V2023)
			
			// Stays true until the first missing-folder message, so that message is added at most
			// once.
			boolean folderMakeError = true;
			// ループ開始
			while ((entry = zis.getNextEntry()) != null) {
				index++;
				try {
					//プログレス表示
					if(m_prolessCallback2023 != null){
			
						// Uses the compressed bytes of file entries finished so far over the
						// archive size, computed before the current entry; 250,000 of 1,000,000
						// bytes gives 25, and the first entry shows 0.
						int logicalwork = (int)((double)compressedsize / (double)progressfilesize * 100);
						if( t4per != logicalwork ){
							String ss = String.format("お待ちください。\n（処理ファイル：%d)\n処理割合 %d％", index + 1 ,logicalwork);
							t4per = logicalwork;	//重複check用
							m_prolessCallback2023.CallbackJump(ss);					
						}
					}
			
					//キャンセル(抜けコマンドだけ)
					if (boo != null) {
						// Cancelling keeps the messages gathered so far, returns 0, and still
						// closes both streams in the outer finally.
						if (boo.GetValue() == true) {
							try {
								zis.closeEntry();
							} catch (Throwable e2) {
							}
							result = 0;
							break;
						}
					}

					// ﾊﾟｽ名取得
					String path = entry.getName();
					// マスタフォルダ生成(count==0の時）
					if (index == 0) {
						boolean mkdirs;
						// A first entry that is a directory makes the destination itself the base
						// and creates that directory beneath it.
						if (entry.isDirectory()) {
							kikan_address = m_destfullpathB;
							String dest2 = kikan_address + path;
							File master = new File(dest2);
							if (!isInsideFolder(kikan_address, dest2)) {
								m.append("展開先フォルダ外のエントリー：" + path);
								mkdirs = false;
							} else if (!master.exists() || !master.isDirectory()) {
								mkdirs = new File(dest2).mkdirs();
							} else {
								m.append("既存フォルダあり(未生成)");
								mkdirs = true;
							}
						} else {
							// フォルダ名取得（エントリー名から）
							String dir = jbaseFile.FileCutter3(path, 0);
							// A first file with no folder part is placed in a folder named after
							// the archive, so "Photos.zip" gives m_destfullpathB + "photos/".
							if (dir.compareTo("") == 0) {
								// フォルダなしのZIPはzipファイル名のフォルダへ展開
								kikan_address = m_destfullpathB + m_extoractpath.toLowerCase().replace(".zip", "") + "/";
								File master = new File(kikan_address);
								if (master.exists() && master.isDirectory()) {
									m.append("既存フォルダあり(未生成)");
									mkdirs = true;
								} else {
									mkdirs = new File(kikan_address).mkdirs();
								}
							} else {
								// A first file inside a folder uses the destination as the base
								// and creates only that file's folder.
								kikan_address = m_destfullpathB;
								String dest2 = kikan_address + dir;
								File master = new File(dest2);
								if (!isInsideFolder(kikan_address, dest2)) {
									m.append("展開先フォルダ外のエントリー：" + path);
									mkdirs = false;
								} else if (!master.exists() || !master.isDirectory()) {
									mkdirs = new File(dest2).mkdirs();
								} else {
									m.append("既存フォルダあり(未生成)");
									mkdirs = true;
								}
							}
						}
						// Failing to prepare the base folder stops extraction with -1, although
						// the finally block still closes the streams.
						if (!mkdirs) {
							m.append("解凍用フォルダ生成失敗(2023)");
							try {
								zis.closeEntry();
							} catch (Throwable e2) {
							}
							return -1;
						}
					}

					// Later directory entries are created silently; those resolving outside the
					// base are skipped without a message, and the mkdirs result is ignored.
					if (entry.isDirectory()) {
						m_Debug++;
						String dirname = kikan_address + entry.getName();
						if (isInsideFolder(kikan_address, dirname)) {
							new File(dirname).mkdirs();
						}
					} else {
						compressedsize += entry.getCompressedSize();
						// 展開後ファイルサイズ取得
						entry.getSize();

						FileOutputStream fosopen = null;
						try {
							JBoolean returnretry = new JBoolean();
							String outname = kikan_address + entry.getName();
							// Outside-base and missing-folder entries are not read; closeEntry
							// below skips their data. File entries never create their own parent
							// folder, so a file listed before its directory entry is not written.
							if (!isInsideFolder(kikan_address, outname)) {
								m.append(entry.getName() + ":展開先フォルダ外のため書き込みなし");
							} else if (new File(jbaseFile.FileCutter3(outname, 0)).exists() == false) {
								// 書き込み先フォルダがなければ書き込まない
								if(folderMakeError){
									folderMakeError = false;
									m.append("フォルダ未生成によるファイルライト失敗");		//ZIPエラー(解凍不能ZIP)
								}
							} else {
								fosopen = TryFileOutputStream(outname, returnretry);
								// リトライ発生時の案内
								if (returnretry.GetValue() == true)
									m.append(entry.getName() + ":FileOutputStreamリトライ発生");

								// Copies the current entry in chunks of up to 500 KB until read
								// returns -1, which marks the end of that entry.
								while (true) {
									int len = zis.read(buf);
									if (len == -1)
										break;
									// バッファ書き込み＝（解凍データ＝　更新バッファ）
									fosopen.write(buf, 0, len);
								}
							}
						} catch (Throwable e2) {
							m.append("Enrtyデコード例外；" + e2.toString());
							// Rethrowing sends control to the per-entry catch, which records the
							// message a second time and moves on to the next entry, so one bad
							// entry leaves the result at 1.
							throw new Exception(e2.toString());
						}finally{
							//fosopen zip書き込み閉じ
							if(fosopen != null){
								try{
									fosopen.close();
								}catch(Throwable e9){
								}
							}
						}
					}
				} catch (Throwable e2) {
					m.append("Enrtyデコード例外；" + e2.toString());
				}

				// Closes each entry before the next getNextEntry call, including entries whose
				// data was skipped.
				try {
					zis.closeEntry();
				} catch (Throwable e) {
				}
			}

		} catch (Throwable e) {
			// Only failures outside the per-entry handling, such as opening or reading the archive
			// stream, set the result to -1.
			m.append(e.toString());
			AppData.SCH2NoToast(e.toString());
			result = -1;
		}finally	{
			// stream回収
			if (zis != null) {
				try {
					zis.close();
				} catch (Throwable e2) {
				}
			}
			// stream回収
			if (fis != null) {
				try {
					fis.close();
				} catch (Throwable e2) {
				}
			}
		}
		// Skipped or failed entries only add messages, so a nonempty log can still accompany a
		// return of 1.
		if(m.toString().length() != 0){
			AppData.SCH2NoToast(m.toString());
		}
		
		AppData.SCH2NoToast("unzip2023#end");
		return result;
	}



}
