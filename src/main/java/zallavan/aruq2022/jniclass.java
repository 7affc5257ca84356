/*
 * Wraps the native library's licence and device-identity checks, its native memory helpers and its
 * buffer callbacks, and keeps the check results in static fields that the rest of the app reads.
 * CreateSecuNdk passes the Android ID and serial to native code, builds the running device ID, and
 * checks it against the hardinfo2 text file. It then decodes the first line of the sc5 code file
 * into option flags and a use-limit date. CreateSecuHardinfo2 and
 * CreateSecuHardinfo2HandRestoration write a new hardinfo2 file from m_ndkSecu_HardInfo, so they
 * need CreateSecuNdk to have run first. If the library fails to load, most wrappers catch the link
 * error and return 0 or an empty string.
 */
package zallavan.aruq2022;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.util.Consumer;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2017.kidoSecu.SECU2_OUTKOZOO;
import zallavan.aruq2026.NdkMemory.ByteBufferOutputStream;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class jniclass {


	/**
	 * Option flags filled from a successful decodeCheck result; a fresh instance has m_year 0,
	 * which GetUseLimit reads as "no limit set".
	 */
	public static SECU2_OUTKOZOO m_optionFlagNdk = new SECU2_OUTKOZOO();
	/**
	 * Device ID string from makeHardInfoOf55String; both hardinfo2 writers use it as the left part
	 * of the "left-right" file line.
	 */
	public static String m_ndkSecu_HardInfo = "";
	/**
	 * Hex form of the first native ID value, padded to at least eight digits, e.g. 255 becomes
	 * "000000FF".
	 */
	public static String m_ndkSecu_HardInfo16Hex = "";
	public static String m_ndkHardInfo2Right = "";
	public static String m_ndkHardInfo2Left = "";
	/**
	 * Value decoded from the hardinfo2 right part; 0 means no file, no dash, or a failed decode.
	 */
	public static int m_ndkHardInfo2DateHour = 0;

	/**
	 * Check result: 0 not matched or not run, 1 decodeCheck succeeded, 3 succeeded with "debug" as
	 * the eighth field.
	 */
	public static int m_ndkSecu_SecuSyougou = 0;
	/**
	 * Counter bumped on callbacks and caught failures; nothing here reads it.
	 */
	static int  m_Debug =0;


	public static native long MallocFree();
	public static native long MallocTest(long alloc);
	public static native long WritwTest(int fd);

	public static native long NdkMemToFileFDWrite(int fd, int handle, int size);

	public static native int addVals(int a, int b, String pass);
	public native int addVals2(int a, int b);

	public static native void GetXYFromIdokeidTest(double x,double y , byte[] xydata);


	/**
	 * Receiver that native code calls through NdkToJava; m_CallBackmode picks which consumer gets
	 * the buffer, so the matching consumer must be set first.
	 */
	static public class ElfCallFunc {
		public int m_CallBackmode = 0;
		public Consumer<ByteBufferOutputStream> m_ProcessingFinc = null;
		public Consumer<ByteBuffer> m_ProcessingByteBuffer = null;
		public int m_memorySize = -1;
		public ElfCallFunc() {
			
		}

		/**
		 * Returns 1 once the chosen consumer has run, and also for any mode other than 0 or 1,
		 * where no consumer is called. Returns 0 when the consumer throws, which includes a null
		 * consumer; the error is logged and not rethrown.
		 */
		public int NdkToJava(ByteBuffer d) {
			try {
				m_Debug++;
				// Mode 0 wraps the buffer as a stream and records its capacity in m_memorySize
				// before the consumer sees it.
				if ((m_CallBackmode == 0)) {
					ByteBufferOutputStream buffer = new ByteBufferOutputStream(d);
					m_memorySize = d.capacity();
					m_ProcessingFinc.accept(buffer);
				} else if ((m_CallBackmode == 1)) {
					m_ProcessingByteBuffer.accept(d);
				}
				return 1;
			} catch (Throwable e) {
				AppData.SCH2(e.toString());
			}
			return 0;
		}
	}

	public static native int nativeExecute(jniclass.ElfCallFunc ElfCallFunc);
	public static native int nativeExecuteBitmap(Bitmap bmp , Object msgList);
	// Without libC_lib the bitmap's pixel memory is handed to the callback from Java and copied back after it.
	public static int nativeExecuteBitmapCall(Bitmap bmp , ElfCallFunc ElfCallFunc){
		// Only a missing native method falls through to the Java copy; other errors from the
		// native call propagate.
		try { return nativeExecuteBitmap(bmp, ElfCallFunc); } catch (UnsatisfiedLinkError e) { m_Debug++; }
		ByteBuffer memory = ByteBuffer.allocate(bmp.getByteCount());
		// copyPixelsToBuffer advances the position of the buffer it fills, so writing into a
		// duplicate leaves memory at position 0 for the copy back below.
		bmp.copyPixelsToBuffer(memory.duplicate());
		// The callback also gets a duplicate, so its reads and writes do not move memory's
		// position either.
		int ret = ElfCallFunc.NdkToJava(memory.duplicate());
		bmp.copyPixelsFromBuffer(memory);
		return ret;
	}

	public static native long MallocAllSizeMainSide();



	private static native int SetAndroidIDnative(String sAndroid_ID , String sSERIAL_ID);

	/**
	 * A load failure is swallowed here; later native calls then throw UnsatisfiedLinkError, which
	 * the wrapper methods catch.
	 */
	static
	{
		try {
			System.loadLibrary("C_lib");
		} catch (Throwable e) {
		}
	}

	public static void JavaMemToNdkMemBackVecLayCall(int address, byte[] mem, int MaxSize){
		try { JavaMemToNdkMemBackVecLay(address,  mem,  MaxSize); } catch (Throwable e) { m_Debug++; }
		m_Debug++;
	}
	/**
	 * Returns the native result, or 0 when the call throws.
	 */
	public static int NdkMemToJavaMemBackVecLayCall(int address,byte[] retmem, int size){
		int ret = 0;
		try { ret = NdkMemToJavaMemBackVecLay( address, retmem,  size); } catch (Throwable e) { m_Debug++; }
		m_Debug++;
		return ret;
	}
	public static void NdkMemFreeBackVecLayCall(int address){
		m_Debug++;
		try { NdkMemFreeBackVecLay(address); } catch (Throwable e) { m_Debug++; }
		m_Debug++;
	}
	//--------------------------
	//      Java側グローバルメモリcppに戻す
	//--------------------------
	private static native void JavaMemToNdkMemBackVecLay(int address,byte[] mem, int MaxSize);

	//----------------------------
	//      native側メモリの内容をJava側メモリへ取り出す
	//----------------------------
	private static native int NdkMemToJavaMemBackVecLay(int address,byte[] retmem, int size);
	//----------------------------
	//native側メモリのフリー
	//----------------------------
	private static native void NdkMemFreeBackVecLay(int address);

	private static native long makeHardInfoOf55StringPase1();//ID表示用
	private static native String makeHardInfo2Right();
	private static native String makeHardInfoOf55String();//ID表示用
	private static native int HardInfo2GetDateDecode(String sShingen);
	private static native String GetHardInfo2RemakeFromDate(int icount);

	private static native String getCodeString(String out, String sCountyCode);//ＩＤ→コード取得

	public static native String decodeCheck(String pSecu5);//成功時は"success,..."で始まる文字列

	/**
	 * Returns "" when the native call fails, where a caller would get an exception from the direct
	 * call.
	 */
	public static String makeHardInfoOf55StringNativeCaller() {
		try {
			String a = makeHardInfoOf55String();
			return a;
		} catch (Throwable e) {
		}
		return "";
	}


	/**
	 * Returns whatever native addVals gives for these fixed arguments, or 0 if the library is not
	 * available.
	 */
	public static int GetCpuBit() {
		try { return addVals(0, 2, "123"); } catch (Throwable e) { m_Debug++; }
		return 0;
	}

	public static void CreateSecuNdk000(Context pActivity) {
	}

	/**
	 * Clears the held results first, so a failure partway leaves the check unmatched; any
	 * exception is logged and sError only gets the hardinfo2 format errors.
	 */
	public static void CreateSecuNdk(Context pActivity,StringBuilder sError) {

		//--------------------------------------------------------------------
		//保持エリアクリア
		//--------------------------------------------------------------------
		try {
			m_optionFlagNdk = new SECU2_OUTKOZOO();  //option全取得
			m_ndkSecu_HardInfo = "";			   //ID基盤情報
			m_ndkSecu_SecuSyougou = 0;
			//----------------------------------------------------------------
			//コード取り出し
			//----------------------------------------------------------------
			String psecu5 = "";
			ArrayList<String> rec = new ArrayList<String>();
			// Only the first line of the sc5 file is used; a missing or empty file leaves psecu5
			// empty.
			String oSecu5 = jbase.CheckSDCard() + "androidaruq2.sc5";
			jbaseFile.LoadTextFileAlls2(oSecu5 , rec);
			if (rec.size() > 0 ) {
				String sline0 = rec.get(0);
				// Text from the first "//" on is dropped, e.g. "ABCD//memo" gives "ABCD".
				String[] sline0ayay = sline0.split("//");
				psecu5 = sline0ayay[0];
			}
			//----------------------------------------------------------------
			//Android IDとシリアル番号をnative側へ設定
			//----------------------------------------------------------------
			String deviceID = jbaseTerminal.GetAndroidID();
			String serialid = Build.SERIAL;
			// Native ID values are built from the IDs set here, so this call must come before
			// makeHardInfoOf55StringPase1 and makeHardInfoOf55String.
			jniclass.SetAndroidID_CPP(deviceID , serialid);
			long id = jniclass.makeHardInfoOf55StringPase1();
			m_ndkSecu_HardInfo16Hex = String.format("%08X" , id);
			//----------------------------------------------------------------
			//コード
			//----------------------------------------------------------------
			String utf = jniclass.makeHardInfoOf55String();

			//----------------------------------------------------------------
			//hardinfo2ファイル読み込み＆実行
			//----------------------------------------------------------------
			{
				m_ndkSecu_HardInfo = utf;
				m_ndkHardInfo2Right = "";
				String sHardInfo2 = jbaseFile.LoadTextFileAlls2Single(jbase.CheckSDCard() + "hardinfo2_aruqv2.txt");
				sHardInfo2 = sHardInfo2.trim();//１行のはず
				m_ndkHardInfo2Right = "";
				m_ndkHardInfo2Left = "";
				m_ndkHardInfo2DateHour = 0;
				// An empty or missing hardinfo2 file is not an error; the left, right and date
				// fields stay cleared.
				if (!sHardInfo2.equals("")) {
					int ipos = sHardInfo2.indexOf("-");
					// The line splits at the first dash, e.g. "AB12-9F3C" gives left "AB12" and
					// right "9F3C".
					if (ipos != -1) {
						//--1math期限をピックアップ
						String sMathDate = sHardInfo2.substring(sHardInfo2.indexOf("-") + 1);
						m_ndkHardInfo2Right = sMathDate;
						m_ndkHardInfo2DateHour = jniclass.HardInfo2GetDateDecode(sMathDate);
						// A right part that decodes to 0 is an error and is cleared, but the left
						// part is still kept.
						if (m_ndkHardInfo2DateHour == 0) {
							sError.append("[hardinfo2_aruq.txt]rightチェックエラー");
							m_ndkHardInfo2Right = "";
							AppData.SCH2DT("[hardinfo2_aruq.txt]rightチェックエラー");
						}
						String sGetLeft = sHardInfo2.substring(0 , ipos);
						m_ndkHardInfo2Left = sGetLeft;
						// A left part that differs from the running ID is only logged; it adds
						// nothing to sError.
						if (!sGetLeft.equals(m_ndkSecu_HardInfo)) {
							AppData.SCH2NoToast("[hardinfo2_aruq.txt]と稼働中IDの相違検出 *" + String.format("hdinf2[%s],runing[%s]", sGetLeft, m_ndkSecu_HardInfo));
						}
					} else {
						sError.append("[hardinfo2_aruq.txt]文字数エラー");
						AppData.SCH2DT("[hardinfo2_aruq.txt]文字数エラー");
					}
				} else {
					m_Debug++;
				}
			}
			//
			if (psecu5.compareTo("") == 0) {
				AppData.SCH2DT("ndk_secucheck:not secu5 file(" + utf + ")");
			} else {
				// Success needs a result that begins with "success", followed by comma fields ID,
				// year, month, day, op1, op2 and an optional eighth field.
				String errorID = jniclass.decodeCheck(psecu5);
				if (errorID.indexOf("success") != 0) {
					String errormes = "ndk_secucheck:error(" + utf + ")" + "#" + errorID;
					AppData.SCH2DT(errormes);
					//security errorのときどうしたものか
				} else {
					//option許可フラグを解析
					String[] ayaysec = errorID.split("\\,");
					// Too few fields or a non-number throws here, and the outer catch logs it with
					// the check still unmatched.
					m_optionFlagNdk.m_secu_ID = Long.parseLong(ayaysec[1]);
					m_optionFlagNdk.m_year = Integer.parseInt(ayaysec[2]);
					m_optionFlagNdk.m_month = Integer.parseInt(ayaysec[3]);
					m_optionFlagNdk.m_day = Integer.parseInt(ayaysec[4]);
					m_optionFlagNdk.m_op1 = Integer.parseInt(ayaysec[5]);
					m_optionFlagNdk.m_op2 = Integer.parseInt(ayaysec[6]);

					AppData.SCH2NoToastmm("ndk_secucheck:success(" + utf + ")");
					m_ndkSecu_SecuSyougou = 1;

					//----------------------------------------------
					//8番目の項目がdebugか判定
					//----------------------------------------------
					if (ayaysec.length >= 8) {
						// Only an exact "debug" raises the result to 3; other eighth fields keep
						// 1.
						if (ayaysec[7].compareTo("debug") == 0) {
							m_ndkSecu_SecuSyougou = 3;
						}
					}
				}
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * Gets a new right part from native code and writes "deviceID-rightHex" to sfile and to sfile2
	 * if it is given; returns that line, or "" on an exception.
	 */
	public static String CreateSecuHardinfo2(Context pActivity , String sfile , String sfile2) {
		String rte = "";
		try {
			//-----------------------------------
			m_ndkHardInfo2Right = "";
			m_ndkHardInfo2Left = "";
			m_ndkHardInfo2DateHour = 0;
			String sShingen = jniclass.makeHardInfo2Right();
			// A decode of 0 is not checked here; the re-encoded value is still written.
			int iDateHour = jniclass.HardInfo2GetDateDecode(sShingen);//デコードに失敗すると０
			m_ndkHardInfo2Right = sShingen;
			m_ndkHardInfo2DateHour = iDateHour;
			//<StringにHEXに変換された期限を受け取る>
			String sRemakeOfHex = jniclass.GetHardInfo2RemakeFromDate(iDateHour);
			{
				String sHardInfo2Base = m_ndkSecu_HardInfo;
				String sFilelong = sHardInfo2Base + "-" + sRemakeOfHex;
				m_ndkHardInfo2Left = sHardInfo2Base;
				jbaseFile.SaveTextFileAll(sfile, sFilelong);
				jbaseFile.MediaScanA(pActivity, sfile);//タブレットから見えるようにする
				if (sfile2 != null) {
					jbaseFile.SaveTextFileAll(sfile2, sFilelong);
					jbaseFile.MediaScanA(pActivity, sfile2);//タブレットから見えるようにする
				}
				rte = sFilelong;
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return rte;
	}

	//------------------------------------------
	//戻り値
	//空白＝パラメータ文字列の読み込み失敗
	//------------------------------------------
	public static String CreateSecuHardinfo2HandRestoration(Context pActivity , String sShingen , String sfile , String sfile2 , StringBuilder sError) {
		// Returns "" on bad input, a hex re-encoding on a round-trip mismatch, or the saved file
		// line on success; sError says which failure occurred.
		String rte = "";
		try {
			//---
			m_ndkHardInfo2Left = "";
			m_ndkHardInfo2Right = "";
			m_ndkHardInfo2DateHour = 0;
			//----------------------------------------------------
			//入力チェック
			//----------------------------------------------------
			String sul = sShingen.toUpperCase();
			if (jbaseMoji.is16SinHexCheck(sul) == false) {
				sError.append("文字が半角数字およびA-Fではないエラー");
			} else {
				//--1math期限をピックアップ
				int iDateHour = jniclass.HardInfo2GetDateDecode(sul);//デコードに失敗すると０
				if (iDateHour == 0) {
					sError.append("文字内容整合性エラーF");
				} else {
					//<StringにHEXに変換された期限を受け取る>
					String sRemakeOfHex = jniclass.GetHardInfo2RemakeFromDate(iDateHour);
					// The code must survive decode then re-encode unchanged, so an input that
					// decodes but is not in its canonical form is rejected.
					if (sul.compareTo(sRemakeOfHex) != 0) {
						rte = sRemakeOfHex;
						sError.append("文字内容整合性エラー");
					} else {
						// Files are written before the held fields are set, so a write failure
						// leaves right and date cleared.
						String sFilelong = m_ndkSecu_HardInfo + "-" + sRemakeOfHex;
						//セーブ
						jbaseFile.SaveTextFileAll(sfile, sFilelong);
						jbaseFile.MediaScanA(pActivity, sfile);//タブレットから見えるようにする
						if (sfile2 != null) {
							jbaseFile.SaveTextFileAll(sfile2, sFilelong);
							jbaseFile.MediaScanA(pActivity, sfile2);//タブレットから見えるようにする
						}
						//
						m_ndkHardInfo2Right = sul;
						m_ndkHardInfo2DateHour = iDateHour;
						rte = sFilelong;
						//---
					}
				}
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return rte;
	}


	/**
	 * Returns false when no licence year was decoded; otherwise it returns true and sets gputime,
	 * if given, to the last second of the licensed day, 23:59:59.000.
	 */
	public static boolean GetUseLimit(SYSTEMTIME gputime) {
		if (m_optionFlagNdk.m_year == 0) return false;
		if (gputime != null) {
			gputime.wYear = (short) m_optionFlagNdk.m_year;
			gputime.wMonth = (short) m_optionFlagNdk.m_month;
			gputime.wDay = (short) m_optionFlagNdk.m_day;
			gputime.wHour = 23;
			gputime.wMinute = 59;
			gputime.wSecond = 59;
			gputime.wMilliseconds = 0;
		}
		return true;
	}

	/**
	 * Pads each ID on the left with zeros to sixteen characters, e.g. a 12-character ID gets four
	 * zeros, before passing both to native code.
	 */
	private static void SetAndroidID_CPP(String sAndroid_ID , String sSERIAL_ID) {

		{
			int ilen = sAndroid_ID.length();
		};
		String sAndroid_ID_16 = "";
		// IDs longer than sixteen give a negative count, so they pass through unpadded.
		int icount = 16 - sAndroid_ID.length();
		for (int i = 0; i < icount; i++) {
			sAndroid_ID_16 += "0";
		}
		sAndroid_ID_16 += sAndroid_ID;
		//
		String sSERIAL_ID_16 = "";
		// An empty serial is sent as the marker "fe", and a non-hex serial as "ff", in place of a
		// padded value.
		if (sSERIAL_ID.compareTo("") == 0) {
			sSERIAL_ID_16 = "fe";
		} else {
			if (jbase.ChechHexString(sSERIAL_ID) == true) {
				icount = 16 - sSERIAL_ID.length();
				for (int i = 0; i < icount; i++) {
					sSERIAL_ID_16 += "0";
				}
				sSERIAL_ID_16 += sSERIAL_ID;
			} else {
				sSERIAL_ID_16 = "ff";
			}
		}
		// The native return value and any failure are ignored, so callers go on even if the IDs
		// were not set.
		try {
			int iRet = SetAndroidIDnative(sAndroid_ID_16 , sSERIAL_ID_16);
		} catch (Throwable e) {
			e.toString();
		}
	}

}
