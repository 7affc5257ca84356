/*
 * Saves and restores the whole working document as one binary file made of a short string header
 * followed by named modules, each module serialized in memory and then laid out by
 * JOffsetModuleMem. Saving goes through WriteDataPCMD, which writes a sibling temporary file with
 * WriteSpeedPC and renames it over the target only after WriteSpeedPC returns true, so a save that
 * fails leaves the previous file untouched. ReadSpeedPC clears the document, parses the header,
 * then looks up each module by tag through a RandomAccessFile and restores the matching content,
 * falling back to defaults or clearing when a tag is absent. Both directions act on inherited
 * document members and on static AppData/AppData2 state, and the tag strings must match exactly
 * between writer and reader.
 */
package zallavan.andaruq;

import android.os.ParcelFileDescriptor;

import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JKuiTextController;
import zallavan.aruq2017.basedata.JOffsetModuleMem;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.jspeedIO_readLibraly;
import zallavan.aruq2017.basedata.jspeedIO_writeLibraly;
import zallavan.aruq2017.basedata.primitive.PCforPROP;
import zallavan.aruq2017.basedata.primitive.StringSV;
import zallavan.aruq2023.FileIOCustomize.ByteArrayOutputStream2;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JByte;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adds the tagged save format to the inherited save-list class; the content members it serializes
 * (m_EditContent, m_CompassContent, m_GpsBuffering and others) come from the parent.
 */
public class AppDataSpeed_SagyoSaveIchiranAruq  extends AppData2.SagyoSaveIchiranAruq
{

	/**
	 * Static counter bumped at checkpoints in saving and reading; nothing in this class reads it
	 * and it is not written to the file.
	 */
	static int m_Debug = 0 ;
	String m_SaisinBackupFile = "";
	long m_m_SaisinBackupFileTime = 0L;

	/**
	 * Suffix appended to the target path to name the temporary file, so saving to "work.dat" first
	 * writes "work.datccc" beside it.
	 */
	String V_Hozon_PlusNameSpeed = "ccc";

	/**
	 * 一時ファイルに書き込み、成功したら正規ファイル名に変更する
	 */
	public boolean WriteDataPCMD(String inSaveFilePath,StringBuffer outErrMD, StringBuffer outTiemStr,int inGpsSelectPointOffset )
	{
		// Control runs: clear the temp file, open it, let WriteSpeedPC fill it, close it, then
		// swap it in for the target. Returns true only when the content write and the rename both
		// succeed; outErrMD collects a reason on the failure paths that produce one, and
		// outTiemStr, when non-null, receives the elapsed time.
		AppData.isMainThread();

		AppData.SCH2NoToast("WriteDataPC#" + inSaveFilePath.toString());

		String TempOutPathMD = inSaveFilePath + V_Hozon_PlusNameSpeed ;
		boolean bHozonOK = false ;
		// Deleting any leftover temp file first matters because the open mode below creates the
		// file but does not truncate it, so an older, longer temp file would leave stale bytes
		// after the new content.
		if(jbase.deleteFile2(TempOutPathMD) == false)
		{
			AppData.SCH2NoToast(TempOutPathMD  + "ファイルが消えない。処理bbb2で続行");
			// The retry rebuilds the same path and tries the delete once more; a second failure
			// aborts before anything is opened.
			TempOutPathMD = inSaveFilePath + V_Hozon_PlusNameSpeed ;
			if(jbase.deleteFile2(TempOutPathMD) == false)
			{
				AppData.SCH2NoToast(TempOutPathMD  + "SPEEDBAK(ccc)ファイルが消えない。保存失敗");
				outErrMD.append("SPEEDBAK仮ファイル保存の削除失敗");
				return false ;
			}
		}
		try {

			long StartTime = selleNo.be.hm.base2.SYSTEMTIME.getTimeInMillis();
			JInteger outFileLength = new JInteger(0);

			AppData.SCH2NoToast("ParcelFileDescriptor_open#" + TempOutPathMD.toString() );

			// Opened through a ParcelFileDescriptor so WriteSpeedPC can reach the raw
			// FileDescriptor and call sync on it after writing.
			ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(new File(TempOutPathMD), ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
			if (parcelFileDescriptor != null)
			{
				FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
				FileOutputStream fileOutputStream = new FileOutputStream(fd);
				DataOutputStream outData = new DataOutputStream(fileOutputStream);
				bHozonOK = WriteSpeedPC(parcelFileDescriptor,outData, outErrMD, outFileLength);
				// Streams are closed from the outermost wrapper down to the descriptor, after
				// WriteSpeedPC has already flushed and synced.
				outData.close();
				fileOutputStream.close();
				parcelFileDescriptor.close();

				// On failure the temp file is left as it is and the real target is never touched,
				// so the last good save survives.
				if(bHozonOK == true)
				{
					int outfSiz = outFileLength.GetValue();
					int openFileLen = (int) (new File(TempOutPathMD).length());

					m_Debug ++ ;
					inSaveFilePath.toLowerCase().indexOf("-bak");

					//保存先に同名ファイルがあれば削除
					if(new File(inSaveFilePath).exists() == true)
					{
						jbaseFile.deleteFile(inSaveFilePath);
					}
					boolean bResult = jbaseFile.RenameFile(TempOutPathMD,inSaveFilePath);
					// If the rename fails the old target is already gone and the data remains only
					// under the temp name.
					if(bResult == false)
					{
						outErrMD.append("正規ファイル名変更エラー");
						return false ;
					}

					// Registers the finished file with the media scanner so it shows up to other
					// apps and to USB browsing.
					jbase.MediaScan2(ActAndAruqActivity.m_stcpappPointa, inSaveFilePath);

					if(outTiemStr != null)
					{
						// Milliseconds to seconds: a 2345 ms save appends
						// "WriteSpeedPCタイム:2.345秒,".
						double inTime = ((selleNo.be.hm.base2.SYSTEMTIME.getTimeInMillis() - StartTime) / 1000.0  );
						outTiemStr.append("WriteSpeedPCタイム:" + String.format("%.3f秒,", inTime ));
						m_Debug ++ ;
					}
				}
				return bHozonOK ;
			}
			// Reached only when open returns null.
			outErrMD.append("save_mode_NewtypeOpe == 1 or 11 error");
			return false ;
		} catch (Throwable e2) {
			// Exceptions are logged but not appended to outErrMD, so the caller sees false with an
			// empty or partial message.
			AppData.SCH2(e2.toString());
		}

		return false ;
	}

	/**
	 * ヘッダ部はストリームへ直接書き込み、各データはメモリ上に作成してJOffsetModuleMemでまとめて書き込む
	 */
	public boolean WriteSpeedPC(ParcelFileDescriptor pfd, DataOutputStream inOutStream, StringBuffer outMessage, JInteger outFileLength)
	{
		// Writes a header straight to inOutStream, then serializes each content area into a reused
		// memory buffer and registers it under a tag in OffsetMem; WriteStruct finally emits every
		// registered module after the header. Any module failure appends a short prefixed reason
		// (s1, s2, s22, EXTanten2, s4 ...) to outMessage and returns false immediately, leaving
		// only the header in the stream. pfd may be null, in which case the final sync is skipped.
		AppData.isMainThread();
		AppData.SCH2NoToast("WriteDataPC_OfStreamSpeed#" );
		selleNo.be.hm.base2.SYSTEMTIME.getTimeInMillis();
		long StartTime = SYSTEMTIME.GetLocalTimeF();
		try
		{
			FileDescriptor fd2_of_sync = null ;
			if(pfd != null)
			{
				pfd.getFd();
				// Kept so the finished bytes can be forced to storage and so OffsetMem can be
				// given the descriptor before WriteStruct.
				fd2_of_sync = pfd.getFileDescriptor();
			}

			inOutStream.writeByte(m_docVersionPC);//1
			// outLen_offset tracks the byte count of the header: 1 for the version byte plus each
			// length returned by WriteSVDirectThLength. WriteStruct and WriteStructByCount both
			// receive it as the position where the module area begins.
			int outLen_offset = 1 ;

			outLen_offset += StringSV.WriteSVDirectThLength("ver.2026/11/18",inOutStream) ;

			{
				// Second header string: the local save time plus the config's last-used file name
				// after a semicolon.
				String SaveTimeDate= "SaveDate." + SYSTEMTIME.GetLocalTime().toString2( ) +
				String.format(";%s",new Object[] {AppData.m_Configsys.GetPropString("最終使用ファイル名")});
				outLen_offset += StringSV.WriteSVDirectThLength(SaveTimeDate,inOutStream) ;
			}
			{
				// Third header string holds three counts in order: figures, compass records and
				// GPS entries, e.g. "120,3,45".
				String opt = String.format("%d,%d,%d",
						new Object[] {m_EditContent.m_ZData.size(),	m_CompassContent.m_cpsData.size(),m_GpsBuffering.m_gpsInfos.size()});
				outLen_offset += StringSV.WriteSVDirectThLength(opt,inOutStream) ;
			}
			// Four empty strings keep the header at a fixed count of seven strings after the
			// version byte.
			outLen_offset += StringSV.WriteSVDirectThLength("",inOutStream) ;
			outLen_offset += StringSV.WriteSVDirectThLength("",inOutStream) ;
			outLen_offset += StringSV.WriteSVDirectThLength("",inOutStream) ;
			outLen_offset += StringSV.WriteSVDirectThLength("",inOutStream) ;

			// A single ByteArrayOutputStream2 with a 27,000,000-byte starting capacity is shared
			// by every module below, wrapped once by outBuff.
			JOffsetModuleMem OffsetMem = new JOffsetModuleMem();
			ByteArrayOutputStream2 outTempBuff = new ByteArrayOutputStream2(27000000) ;
			DataOutputStream outBuff = new DataOutputStream(outTempBuff);

			//////////////////////////////////
			long sStartTime0_OtherOfSet = SYSTEMTIME.GetLocalTimeF();
			try
			{
				long asStartTimesub = SYSTEMTIME.GetLocalTimeF();
				// reset must precede each module because the buffer is shared; without it a
				// module's bytes would be prefixed by the previous module's content.
				outTempBuff.reset();
				StringBuilder builderConfig = new StringBuilder();
				// A false return from WriteConfigFileHandle puts its own explanation into
				// builderConfig, which becomes the error text.
				if(AppData.m_Configsys.WriteConfigFileHandle(outBuff, builderConfig) == false)
				{
					outMessage.append(builderConfig.toString());
					return false ;
				}
				// Closing the DataOutputStream flushes it into outTempBuff before the buffer is
				// handed to OffsetMem.
				outBuff.close();
				OffsetMem.SetOffsetKeyMemory("ConfigData",outTempBuff);
				AppData.SCH2TimeSaEasyNoToastSEC("(★★AppData.m_Configsys.WriteConfigFileHandle)", asStartTimesub,SYSTEMTIME.GetLocalTimeF(),0);
				String PropTest=   AppData.m_Configsys.GetPropString("背景レイヤ同時表示" );
				m_Debug ++ ;
			}
			catch(Throwable e)
			{
				outMessage.append(   "s1;" + e.toString() );
				return false ;
			}
			//////////////////////////////////
			long astSecTiem = SYSTEMTIME.GetLocalTimeF();
			try
			{
				long aststart6 = SYSTEMTIME.GetLocalTimeF();
				// The fixed vertex area is registered straight from its Elf buffer m_ElfmmB5
				// instead of through outTempBuff; the fixed figure area below uses m_ElfmmB6 the
				// same way.
				OffsetMem.SetOffsetKeyMemoryBBElf("NewApexFixArea",AppData2.m_MainDocument.m_EditContent.m_FixApexElfCtrl.m_ElfmmB5 );
				AppData.SCH2TimeSaEasyNoToastSEC("(☆NewApexFixArea wr準備)", aststart6,SYSTEMTIME.GetLocalTimeF(),-1);
				m_Debug ++ ;
			}
			catch(Throwable e)
			{
				outMessage.append(   "s2;" + e.toString() );
				return false ;
			}
			//////////////////////////////////

			long asStartTime = SYSTEMTIME.GetLocalTimeF() ;
			int openFileLen1 = AppData2.m_MainDocument.m_EditContent.m_FixApexElfCtrl.m_ElfmmB5.m_usedLimitSize;
			int openFileLen2 = AppData2.m_MainDocument.m_EditContent.m_FixApexElfCtrl.m_ElfmmB6.m_usedLimitSize;
			try
			{
				long aststart7 = SYSTEMTIME.GetLocalTimeF();
				outTempBuff.reset();
				// Writes the vertex table header from figure data set 0; the reader combines it
				// with the NewApexFixArea map.
				jspeedIO_writeLibraly.SpeedWriteSVThOfTableApex(outBuff,AppData2.GetZukeidata(0));
				outBuff.close();
				OffsetMem.SetOffsetKeyMemory("NewApexHeadder",outTempBuff);
				AppData.SCH2TimeSaEasyNoToastSEC("(☆☆NewApexHeadder Write)", aststart7,SYSTEMTIME.GetLocalTimeF(),-1);
			}
			catch(Throwable e)
			{
				outMessage.append(   "s22;" + e.toString() );
				return false ;
			}

			long aststart8 = SYSTEMTIME.GetLocalTimeF();
			//////////////////////////////////
			try
			{
				long aststartFix = SYSTEMTIME.GetLocalTimeF();
				OffsetMem.SetOffsetKeyMemoryBBElf("NewZukeiFIX",AppData2.m_MainDocument.m_EditContent.m_FixApexElfCtrl.m_ElfmmB6);
				AppData.SCH2TimeSaEasyNoToastSEC("(☆☆NewZukeiFIX wr準備)", aststartFix,SYSTEMTIME.GetLocalTimeF(),-1);
				m_Debug ++ ;
			}
			catch(Throwable e)
			{
				outMessage.append(   "s2;" + e.toString() );
				return false ;
			}
			long aststart6b = SYSTEMTIME.GetLocalTimeF();
			openFileLen1 = AppData2.m_MainDocument.m_EditContent.m_FixApexElfCtrl.m_ElfmmB5.m_usedLimitSize;
			openFileLen2 = AppData2.m_MainDocument.m_EditContent.m_FixApexElfCtrl.m_ElfmmB6.m_usedLimitSize;
			try
			{

				long astartUnder = SYSTEMTIME.GetLocalTimeF();
				outTempBuff.reset();
				// Figure headers from the same data set 0; on reading they are merged with the two
				// fixed areas and the vertex header map.
				jspeedIO_writeLibraly.SpeedWriteSVThOfTableZukei2Dynamic(outBuff,AppData2.GetZukeidata(0));
				outBuff.close();
				OffsetMem.SetOffsetKeyMemory("NewZukeiAllHeadder",outTempBuff);
				AppData.SCH2TimeSaEasyNoToastSEC("(☆☆NewZukeiAllHeadder Write)", astartUnder,SYSTEMTIME.GetLocalTimeF(),-1);
				m_Debug ++ ;
			}
			catch(Throwable e)
			{
				outMessage.append(   "s2;" + e.toString() );
				return false ;
			}
			/////////////////

			long aststart6c = SYSTEMTIME.GetLocalTimeF();
			//////////////////////////////////
			try
			{
				outTempBuff.reset();
				// EXTanten2 stores m_initialPointOption; like the following modules it uses the
				// reset, write, close, register sequence.
				m_initialPointOption.WriteSVTh((outBuff));
				outBuff.close();
				OffsetMem.SetOffsetKeyMemory("EXTanten2",outTempBuff);
			}
			catch(Throwable e)
			{
				outMessage.append(   "EXTanten2;" + e.toString() );
				return false ;
			}
			long aststart6d
					= SYSTEMTIME.GetLocalTimeF();
			//////////////////////////////////
			try
			{
			// The editing-compass module is written only while such data exists; the reader sets
			// m_InputtingCompssData to null when the tag is missing.
			if(m_InputtingCompssData != null)
			{
				outTempBuff.reset();
				m_InputtingCompssData.WriteSVTh((outBuff));
				outBuff.close();
				OffsetMem.SetOffsetKeyMemory("EditingCompass",outTempBuff);

			}
			}
			catch(Throwable e)
			{
				outMessage.append(   "s4;" + e.toString() );
				return false ;
			}
			////////////////
			try
			{
			long aststart5 = SYSTEMTIME.GetLocalTimeF();
			outTempBuff.reset();
			m_CompassContent.WriteSVTh(outBuff);
			outBuff.close();
			OffsetMem.SetOffsetKeyMemory("Compass",outTempBuff);
			AppData.SCH2TimeSaEasyNoToastSEC("(★★m_CompassContent.WriteSVTh)", aststart5,SYSTEMTIME.GetLocalTimeF(),-1);
			}
			catch(Throwable e)
			{
				outMessage.append(   "s5;" + e.toString() );
				return false ;
			}
			////////////////
			long aststart4 = SYSTEMTIME.GetLocalTimeF();
			try
			{
			long aststartRaster = SYSTEMTIME.GetLocalTimeF();
			long aststartRasterEnd = SYSTEMTIME.GetLocalTimeF();
			outTempBuff.reset();
			// Raster layers; the logged time uses two stamps taken together before the write, so
			// it reports near zero rather than the write's duration.
			m_RasterLayerAll.WriteSVTh(outBuff);
			outBuff.close();
			OffsetMem.SetOffsetKeyMemory("RasterAll",outTempBuff);
			AppData.SCH2TimeSaEasyNoToastSEC("(★★m_RasterLayerAll.WriteSVTh)", aststartRaster,aststartRasterEnd,-1);
			}
			catch(Throwable e)
			{
				outMessage.append(   "s6;" + e.toString() );
				return false ;
			}
			////////////////
			long aststart4b = SYSTEMTIME.GetLocalTimeF();
			try
			{
			long aststartGps = SYSTEMTIME.GetLocalTimeF();
			outTempBuff.reset();
			m_GpsBuffering.WriteSVTh(outBuff);
			outBuff.close();
			OffsetMem.SetOffsetKeyMemory("GPS",outTempBuff);
			AppData.SCH2TimeSaEasyNoToastSEC("(★★m_GpsBuffering.WriteSVTh)", aststartGps,SYSTEMTIME.GetLocalTimeF(),-1);
			}
			catch(Throwable e)
			{
				outMessage.append(   "s7;" + e.toString() );
				return false ;
			}
			////////////////
			long aststart4c = SYSTEMTIME.GetLocalTimeF();
			////////////////
			long aststartLine = SYSTEMTIME.GetLocalTimeF();
			// EDITTING_LINE has no try block of its own, so an exception here falls to the outer
			// catch and the message carries no step prefix.
			outTempBuff.reset();
			m_Editing_LineBuffer2022.WriteSVTh(outBuff);
			outBuff.close();
			OffsetMem.SetOffsetKeyMemory("EDITTING_LINE",outTempBuff);
			AppData.SCH2TimeSaEasyNoToastSEC("(★★m_Editing_LineBuffer2022.WriteSVTh)", aststartLine,SYSTEMTIME.GetLocalTimeF(),-1);
			////////////////
			try
			{
			outTempBuff.reset();
			m_MtxLayerData.WriteSVTh(outBuff);
			outBuff.close();
			OffsetMem.SetOffsetKeyMemory("MtxLayer16",outTempBuff);
			}
			catch(Throwable e)
			{
				outMessage.append(   "s9;" + e.toString() );
				return false ;
			}

			long aststart4d = SYSTEMTIME.GetLocalTimeF();
			String inobjectKui = null ;
			try
			{
				// kuiLL is the size of SaveOfSmz2Array(), used only in the log line below.
				int kuiLL = AppData2.m_zokuDtaController.SaveOfSmz2Array().size() ;
				outTempBuff.reset();
				String kuiInmemory = JKuiTextController.KuiTextSave(inobjectKui,AppData2.m_pKuiControllerl.m_pKuiArray);
				// A null from KuiTextSave is replaced by an empty string so the module always
				// starts with a string field.
				if(kuiInmemory == null)
				{
					kuiInmemory = "" ;
				}
				// Order is text first, then the zoku controller; ReadSpeedPC reads them in that
				// same order from the same module.
				StringSV.WriteSVDirectTh(kuiInmemory, outBuff) ;
				AppData2.m_zokuDtaController.WriteSVTh(outBuff);
				outBuff.close();
				OffsetMem.SetOffsetKeyMemory("kuisyuAndSMZ",outTempBuff);
				AppData.SCH2NoToast("[kuisyuAndSMZ]" + " SaveOfSmz2Array() == " + String.valueOf(kuiLL) + "行 " + "[SMZ]保存実施");
			}
			catch(Throwable e)
			{
				outMessage.append(   "kuisyuAndSMZ;" + e.toString() );
				return false ;
			}
			////////////////
			try
			{
			PCforPROP PropVa = new PCforPROP();
			// Each PCforPROP entry is one "key,value" string; the reader restores
			// BSPID_IncrimentalCount2, IncrimentalApexRenban and kuisyutext from them.
			PropVa.SetData("GPS_SEKAISOKUCHI_19KEI" +  String.format(",%d",  new Object[]{AppData.m_Configsys.GetPropInt("p１９座標ナンバー")}));
			PropVa.SetData("BSPID_IncrimentalCount2" +  String.format(",%d",  new Object[]{m_IncrimentalCount2.GetValue()}));
			PropVa.SetData("IncrimentalApexRenban" +  String.format(",%d",  new Object[]{AppData2.m_MainDocument.m_TenmeiIncriRenban}));
			PropVa.SetData("ModelName" + "," + JTerminalEnviron.m_ModelName);
					String rdKuisyu = "";
							StringBuilder kuiuinCru = new StringBuilder() ;
						jbaseFile.LoadTextFileAlls(AppData.PATH_OF_KUI,kuiuinCru);
						rdKuisyu = kuiuinCru.toString();
						// The stake-type text file is embedded only when it has at least 56
						// characters; the reader uses the same bound before writing it back. Line
						// endings are turned into LF first and then into CRLF, so "a\r\nb\rc\n"
						// becomes "a\r\nb\r\nc\r\n" without doubling the existing CRLF.
						if((rdKuisyu.length() >= 56))
						{
							// 改行コードをCRLFに揃える
							rdKuisyu = rdKuisyu.replace("\r\n","\n") ;
							rdKuisyu = rdKuisyu.replace("\r","\n") ;
							rdKuisyu = rdKuisyu.replace("\n","\r\n") ;
							PropVa.SetData("kuisyutext" + "," + rdKuisyu);
				    	}

			outTempBuff.reset();
			PropVa.WriteSVTh(outBuff);
			outBuff.close();
			OffsetMem.SetOffsetKeyMemory("PCforPROP",outTempBuff);
			}
			catch(Throwable e)
			{
				outMessage.append(   "s11;" + e.toString() );
				return false ;
			}
			//////////////////////////////////
			long aststart62 = SYSTEMTIME.GetLocalTimeF();
			StringBuilder builderAl = new StringBuilder();
			JOffsetModuleMem.Time_keisoku GetSize = new JOffsetModuleMem.Time_keisoku();
			try
			{
				// The sync descriptor (null when pfd was null) is handed to OffsetMem before the
				// struct is written.
				OffsetMem.m_fd = fd2_of_sync ;
				openFileLen1 = AppData2.m_MainDocument.m_EditContent.m_FixApexElfCtrl.m_ElfmmB5.m_usedLimitSize;
				openFileLen2 = AppData2.m_MainDocument.m_EditContent.m_FixApexElfCtrl.m_ElfmmB6.m_usedLimitSize;
				// Writes every registered module to the real stream after the header; WriteStruct
				// describes a failure in builderAl and GetSize collects timings for the debug log.
				if(OffsetMem.WriteStruct(inOutStream,outLen_offset,builderAl,GetSize) == false)
				{
					outMessage.append(   builderAl.toString() );
					return false ;
				}
			}
			catch(Throwable e)
			{
				outMessage.append(   e.toString() );
				AppData.SCH2(e.toString() );
				return false ;
			}
			long aststart63 = SYSTEMTIME.GetLocalTimeF();

			long aststart65 = 0;
			long aststart66 = 0;
			long aststart67 = 0;
			try
			{
				inOutStream.flush();
				aststart65 = SYSTEMTIME.GetLocalTimeF();
				aststart66 = SYSTEMTIME.GetLocalTimeF();
				if(fd2_of_sync != null)
				{
					// FileDescriptor.sync forces the written bytes to the storage device before
					// the caller closes and renames the file.
					fd2_of_sync.sync();
					aststart67 = SYSTEMTIME.GetLocalTimeF();
				}
				// The file length comes from OffsetMem's own count starting at outLen_offset.
				// Exceptions in this finishing block are swallowed, so the method can still return
				// true with outFileLength left at 0.
				outFileLength.SetValue(OffsetMem.WriteStructByCount(outLen_offset));
			}
			catch(Throwable e)
			{
				m_Debug ++;
			}
			long aststart68 = SYSTEMTIME.GetLocalTimeF();

			// Each log line reports cumulative time from StartTime up to one checkpoint, so the
			// gap between consecutive lines is the cost of that step.
			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step0_speed)" ,
					StartTime,sStartTime0_OtherOfSet,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step0_9_0_speed)" ,
					StartTime,astSecTiem,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step1_0_speed)" ,
					StartTime,asStartTime,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step1_1_speed)" ,
					StartTime,aststart8,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step1_2_speed)" ,
					StartTime,aststart6b,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step1_3_speed)" ,
					StartTime,aststart6c,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step1b_speed)" ,
					StartTime,aststart6d,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step1d_speed)" ,
					StartTime,aststart4,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step1e_speed)" ,
					StartTime,aststart4b,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step1f_speed)" ,
					StartTime,aststart4c,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step2a_speed)" ,
					StartTime,aststart4d,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step3_speed)" ,
					StartTime,aststart62,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step30_speed)OffsetMem.WriteStruct()" ,
					StartTime,aststart63,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step31_speed)outBuff.flush()" ,
					StartTime,aststart65,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step32_speed)f_outt.flush()" ,
					StartTime,aststart66,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step34_speed)fd2_of_sync.sync()" ,
					StartTime,aststart67,0) ;

			AppData.SCH2TimeSaEasyNoToastSEC("(□□　WriteSpeedPC Step4_saveWritespeed)" ,
					StartTime,aststart68,0) ;


			if(AppData.GetDebugMode() != false)
			{
				 GetSize.WriteLog("(WriteSpeedPC)JOffsetModuleMem_計測#");
			}
			return true;
		}
		catch(Throwable e)
		{
			// Catches failures with no step-specific handler, such as one in the EDITTING_LINE
			// step or in the header writes.
			outMessage.append(   e.toString() );
			AppData.SCH2(e.toString() );
			return false ;
		}

	}

	/**
	 * WriteSpeedPCで保存したファイルをタグごとに読み込む
	 */
	public boolean ReadSpeedPC(String inFilePath, StringBuffer outResult, StringBuffer outErrMessage, StringBuffer outTimeStr)
	{
		// The flag is consumed and reset here, so setting m_ReadDataOfNotMtxMode skips the
		// MtxLayer16 module for the next read only.
		boolean bReadDataOfNotMtxMode = this.m_ReadDataOfNotMtxMode;
		this.m_ReadDataOfNotMtxMode = false;
		AppData.isMainThread();
		AppData.SCH2NoToast("ReadSpeedPC#" + inFilePath);
		outResult.setLength(0);
		// The document is cleared before the header is checked, so even a failed header read
		// leaves it empty.
		AppData2.m_MainDocument.clear();
		JByte headVersion = new JByte();
		long StartTime = SYSTEMTIME.getTimeInMillis();
		StringBuffer headMessage = new StringBuffer();
		StringBuffer headOption = new StringBuffer();
		// Parses the header and returns the module index, or null, which ends the read with false.
		JOffsetModuleMem OffsetMem = ReadDataPCByHead(inFilePath, outErrMessage, headVersion, headMessage, new String[5], headOption,
				AppBearuqApplication.m_APP_ReadFileOf_smrEnable);
		if(OffsetMem == null)
		{
			return false ;
		}
		RandomAccessFile raFile = null;
		try
		{
			File inFile = new File(inFilePath);
			inFile.length();
			// The file is opened read-only for random access so each module can be fetched by tag;
			// the finally block closes it on every path.
			raFile = new RandomAccessFile(inFile, "r");
			//////////////////////////////////
			JOffsetModuleMem.SeriaOptionEX exConfig = OffsetMem.ReadExecTagcontent(raFile, "ConfigData");
			if(exConfig != null)
			{
				int readSize = exConfig.m_DataMemoryReadSize;
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exConfig.GetDataBytememory2());
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				StringBuilder builderConfig = new StringBuilder();
				AppData.m_Configsys.ReadConfigFileHandleCastmize(inBuff, builderConfig);
				AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");
				AppData.m_Configsys.GetPropString("背景レイヤ同時表示");
				inBuff.close();
				inTempBuff.close();
			}
			else
			{
				// Without a ConfigData module the background layer setting gets a default with
				// only layer 1 on, and background vector display is enabled.
				AppData.m_Configsys.SetPropVal("背景レイヤ同時表示",
						"[背景レイヤ1]$&$1$,$[背景レイヤ2]$&$0$,$[背景レイヤ3]$&$0$,$[背景レイヤ4]$&$0");
				AppData.m_Configsys.SetPropBoolean("prop_vecdisp_backvecshow", true);
			}
			//////////////////////////////////
			JOffsetModuleMem.SeriaOptionEX exApexFix = OffsetMem.ReadExecTagcontentElf(raFile, "NewApexFixArea",
					AppData2.m_MainDocument.m_EditContent.m_FixApexElfCtrl.m_ElfmmB5);
			HashMap<String, ApexFOne> fixApexMap;
			if(exApexFix != null)
			{
				int readSize = exApexFix.m_DataMemoryReadSize;
				byte[] readBytes = exApexFix.GetDataBytememory2();
				long aststart = SYSTEMTIME.GetLocalTimeF();
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(readBytes);
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				long aststartSerialize = SYSTEMTIME.GetLocalTimeF();
				fixApexMap = jspeedIO_readLibraly.ReadSVThFixApex__(inBuff);
				long aststartEnd = SYSTEMTIME.GetLocalTimeF();
				AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆NewApexFixArea[Serialize]PlusNDKTenso)",
						aststart, aststartEnd, 0);
				AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆NewApexFixArea[Serialize])", aststartSerialize, aststartEnd,
						0);
				inBuff.close();
				inTempBuff.close();
			}
			else
			{
				// Besides leaving the fixed vertex map null, this branch also clears the editing
				// compass data.
				m_InputtingCompssData = null;
				fixApexMap = null;
			}
			//////////////////////////////////
			JOffsetModuleMem.SeriaOptionEX exApexHead = OffsetMem.ReadExecTagcontent(raFile, "NewApexHeadder");
			HashMap<String, jspeedIO_readLibraly.j2ioHeadderOneContent2a> apexHeadMap;
			if(exApexHead != null)
			{
				int readSize = exApexHead.m_DataMemoryReadSize;
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exApexHead.GetDataBytememory2());
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				long aststart = SYSTEMTIME.GetLocalTimeF();
				// The vertex header is decoded with the fixed vertex map, so NewApexFixArea must
				// be read before it.
				apexHeadMap = jspeedIO_readLibraly.ReadVThNewApexHeadder2(inBuff, fixApexMap);
				AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆ReadSpeedPC NewApexHeadder)", aststart,
						SYSTEMTIME.GetLocalTimeF(), 0);
				inBuff.close();
				inTempBuff.close();
			}
			else
			{
				m_InputtingCompssData = null;
				apexHeadMap = null;
			}
			//////////////////////////////////
			JOffsetModuleMem.SeriaOptionEX exZukeiFix = OffsetMem.ReadExecTagcontentElf(raFile, "NewZukeiFIX",
					AppData2.m_MainDocument.m_EditContent.m_FixApexElfCtrl.m_ElfmmB6);
			HashMap<String, jspeedIO_readLibraly.HJZukeiContent_ApexIDArryay> zukeiFixMap;
			if(exZukeiFix != null)
			{
				int readSize = exZukeiFix.m_DataMemoryReadSize;
				byte[] readBytes = exZukeiFix.GetDataBytememory2();
				long aststart = SYSTEMTIME.GetLocalTimeF();
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(readBytes);
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				long aststartSerialize = SYSTEMTIME.GetLocalTimeF();
				zukeiFixMap = jspeedIO_readLibraly.SpeedReadSVThOfZukei2ByFIX(inBuff);
				long aststartEnd = SYSTEMTIME.GetLocalTimeF();
				AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆ReadSpeedPC NewZukeiFIX[serialize]PlusNDKTenso)",
						aststart, aststartEnd, 0);
				AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆ReadSpeedPC NewZukeiFIX[serialize])",
						aststartSerialize, aststartEnd, 0);
				inBuff.close();
				inTempBuff.close();
			}
			else
			{
				zukeiFixMap = null;
			}
			//////////////////////////////////
			try
			{
				// Needs all three maps read above. Its own try lets a figure failure be recorded
				// in outErrMessage while the rest still loads and the method can still return
				// true.
				JOffsetModuleMem.SeriaOptionEX exZukeiAll = OffsetMem.ReadExecTagcontent(raFile, "NewZukeiAllHeadder");
				if(exZukeiAll != null)
				{
					int readSize = exZukeiAll.m_DataMemoryReadSize;
					ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exZukeiAll.GetDataBytememory2());
					DataInputStream inBuff = new DataInputStream(inTempBuff);
					long aststart = SYSTEMTIME.GetLocalTimeF();
					ArrayList<JZukeiContent> zukeiList = jspeedIO_readLibraly.SpeedReadeSVThOfTableZukei2_Gousei(inBuff,
							zukeiFixMap, apexHeadMap, fixApexMap, new StringBuilder());
					AppData.SCH2TimeSaEasyNoToastSEC("(☆彡☆彡☆ReadSpeedPC NewZukeiAllHeadder)",
							aststart, SYSTEMTIME.GetLocalTimeF(), 0);
					inBuff.close();
					inTempBuff.close();
					AppData2.GetZukeidata(0);
					// The decoded list replaces the figure data as a whole.
					m_EditContent.m_ZData = zukeiList;
					m_Debug ++ ;
				}
			}
			catch(Throwable e)
			{
				AppData.SCH2(e.toString());
				outErrMessage.append(e.toString());
			}
			//////////////////////////////////
			JOffsetModuleMem.SeriaOptionEX exTanten = OffsetMem.ReadExecTagcontent(raFile, "EXTanten2");
			if(exTanten != null)
			{
				int readSize = exTanten.m_DataMemoryReadSize;
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exTanten.GetDataBytememory2());
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				m_initialPointOption.ReadSVTh(inBuff);
				inBuff.close();
				inTempBuff.close();
			}
			//////////////////////////////////
			JOffsetModuleMem.SeriaOptionEX exEditingCompass = OffsetMem.ReadExecTagcontent(raFile, "EditingCompass");
			if(exEditingCompass != null)
			{
				int readSize = exEditingCompass.m_DataMemoryReadSize;
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exEditingCompass.GetDataBytememory2());
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				// AllocOfEdittingCompassData3 is called before the read below uses
				// m_InputtingCompssData.
				AppData2.AllocOfEdittingCompassData3();
				double northAngle = AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");
				m_InputtingCompssData.ReadSVTh(inBuff, northAngle);
				inBuff.close();
				inTempBuff.close();
			}
			else
			{
				m_InputtingCompssData = null;
			}
			//////////////////////////////////
			JOffsetModuleMem.SeriaOptionEX exCompass = OffsetMem.ReadExecTagcontent(raFile, "Compass");
			if(exCompass != null)
			{
				int readSize = exCompass.m_DataMemoryReadSize;
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exCompass.GetDataBytememory2());
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				double northAngle = AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");
				m_CompassContent.ReadSVTh(inBuff, northAngle);
				inBuff.close();
				inTempBuff.close();
			}
			else
			{
				// A missing tag clears compass, raster, GPS and editing-line content, so nothing
				// from the previous document lingers.
				m_CompassContent.clear();
			}
			//////////////////////////////////
			JOffsetModuleMem.SeriaOptionEX exRaster = OffsetMem.ReadExecTagcontent(raFile, "RasterAll");
			if(exRaster != null)
			{
				int readSize = exRaster.m_DataMemoryReadSize;
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exRaster.GetDataBytememory2());
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				m_RasterLayerAll.ReadSVTh(inBuff, 0);
				inBuff.close();
				inTempBuff.close();
			}
			else
			{
				m_RasterLayerAll.clear();
			}
			//////////////////////////////////
			JOffsetModuleMem.SeriaOptionEX exGps = OffsetMem.ReadExecTagcontent(raFile, "GPS");
			if(exGps != null)
			{
				int readSize = exGps.m_DataMemoryReadSize;
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exGps.GetDataBytememory2());
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				m_GpsBuffering.ReadSVTh(inBuff);
				inBuff.close();
				inTempBuff.close();
			}
			else
			{
				m_GpsBuffering.clear();
			}
			//////////////////////////////////
			JOffsetModuleMem.SeriaOptionEX exEditLine = OffsetMem.ReadExecTagcontent(raFile, "EDITTING_LINE");
			if(exEditLine != null)
			{
				int readSize = exEditLine.m_DataMemoryReadSize;
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exEditLine.GetDataBytememory2());
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				m_Editing_LineBuffer2022.ReadSVTh(inBuff);
				inBuff.close();
				inTempBuff.close();
			}
			else
			{
				m_Editing_LineBuffer2022.clear();
			}
			//////////////////////////////////
			m_MtxLayerData.clear();
			if(!bReadDataOfNotMtxMode)
			{
				AppData.SCH2NoToastmm("MtxLayer16 load start");
				JOffsetModuleMem.SeriaOptionEX exMtx = OffsetMem.ReadExecTagcontent(raFile, "MtxLayer16");
				if(exMtx != null)
				{
					int readSize = exMtx.m_DataMemoryReadSize;
					ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exMtx.GetDataBytememory2());
					DataInputStream inBuff = new DataInputStream(inTempBuff);
					m_MtxLayerData.ReadSVTh(inBuff);
					// The navigation-area refresh is posted to the activity handler, so it runs
					// later on that handler's thread rather than inside this read.
					ActAndAruqActivity.m_handler.post(new Runnable()
					{
						@Override
						public void run()
						{
							ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().setGnssTopNaviAria();
						}
					});
					inBuff.close();
					inTempBuff.close();
				}
				AppData.SCH2NoToastmm("MtxLayer16 load end");
			}
			//////////////////////////////////
			JOffsetModuleMem.SeriaOptionEX exKui = OffsetMem.ReadExecTagcontent(raFile, "kuisyuAndSMZ");
			if(exKui != null)
			{
				int readSize = exKui.m_DataMemoryReadSize;
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exKui.GetDataBytememory2());
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				// Reads the text first and then the zoku controller, matching the writer's order
				// within this module.
				String kuiInmemory = StringSV.ReadSVDirectTh(inBuff);
				AppData2.m_pKuiControllerl.KuiReadMain(kuiInmemory);
				AppData2.m_zokuDtaController.ReadSVTh(inBuff);
				inBuff.close();
				inTempBuff.close();
				AppData.SCH2NoToastmm("kuisyuAndSMZ　inFileModule load end");
			}
			//////////////////////////////////
			PCforPROP PropVa = new PCforPROP();
			JOffsetModuleMem.SeriaOptionEX exProp = OffsetMem.ReadExecTagcontent(raFile, "PCforPROP");
			if(exProp != null)
			{
				int readSize = exProp.m_DataMemoryReadSize;
				ByteArrayInputStream inTempBuff = new ByteArrayInputStream(exProp.GetDataBytememory2());
				DataInputStream inBuff = new DataInputStream(inTempBuff);
				PropVa.ReadSVTh(inBuff);
				String incrimentalCount = PropVa.GetData("BSPID_IncrimentalCount2");
				// The counter is restored only when the value is non-empty and passes the integer
				// check; otherwise it keeps its current value.
				if(incrimentalCount.compareTo("") != 0 && jbase.IntCheck(incrimentalCount))
				{
					m_IncrimentalCount2.SetValue(Integer.parseInt(incrimentalCount));
				}
				String apexRenban = PropVa.GetData("IncrimentalApexRenban");
				// When no valid number is stored, numbering restarts at 0 if tanname_renban_start0
				// is set and at 1 otherwise.
				if(jbaseMoji.IntCheck(apexRenban))
				{
					AppData2.m_MainDocument.m_TenmeiIncriRenban = Integer.parseInt(apexRenban);
				}
				else if(AppData.m_Configsys.GetPropBoolean("tanname_renban_start0"))
				{
					AppData2.m_MainDocument.m_TenmeiIncriRenban = 0;
				}
				else
				{
					AppData2.m_MainDocument.m_TenmeiIncriRenban = 1;
				}
				String rdKuisyu = PropVa.GetDataValueAll("kuisyutext").toString();
				// Embedded stake-type text of at least 56 characters overwrites the local file at
				// PATH_OF_KUI.
				if(rdKuisyu.length() >= 56)
				{
					jbaseFile.SaveTextFileAll(AppData.PATH_OF_KUI, rdKuisyu);
				}
				inBuff.close();
				inTempBuff.close();
			}
			if(outTimeStr != null)
			{
				// A 1500 ms load appends "ReadSpeedPCタイム:1.500秒" followed by a newline.
				double inTime = ((SYSTEMTIME.getTimeInMillis() - StartTime) / 1000.0 );
				outTimeStr.append("ReadSpeedPCタイム:" + String.format("%.3f秒\n", inTime ));
			}
			return true;
		}
		catch(Throwable e)
		{
			AppData.SCH2(e.toString());
			outErrMessage.append(e.toString());
			return false ;
		}
		finally
		{
			// Close errors are ignored so they cannot replace the method's result.
			if(raFile != null)
			{
				try{ raFile.close(); }catch(Exception exClose){}
			}
		}
	}
}
