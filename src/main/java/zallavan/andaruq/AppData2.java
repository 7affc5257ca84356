/*
 * Holds the app's working survey document and saves or loads it as a binary file made of keyed
 * modules. SagyoSaveIchiranAruq owns the editable data: shapes, initial point, compass, raster,
 * GPS sentences, in-progress lines, matrix layers, and counters. WriteDataPC writes a header,
 * builds each part in memory under a string key in a JOffsetModuleMem, writes everything to a
 * temporary name, checks the size, and renames the result. ReadDataPC2 reverses this: it looks up
 * each key in the file, feeds its bytes to the matching reader, and falls back to defaults when a
 * key is absent. AppData2's static members expose the shared m_MainDocument, shared controllers,
 * option-flag checks and a diagnostic text builder.
 */
package zallavan.andaruq;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.core.util.Consumer;

import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.base3.smallpac.jbaseTsusin;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.IOCompassContent;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.IORasterContent;
import zallavan.aruq2017.basedata.JBspID;
import zallavan.aruq2017.basedata.JKuiTextController;
import zallavan.aruq2017.basedata.JOffsetModuleMem;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.RasterAllAreaExplosion;
import zallavan.aruq2017.basedata.cmLoadOfSmz;
import zallavan.aruq2017.basedata.primitive.PCforPROP;
import zallavan.aruq2017.basedata.primitive.StringSV;
import zallavan.aruq2017.basedata.subfunc.ApexTsuisekiClassNew;
import zallavan.aruq2017.basedata.subfunc.JTanetnApexUnionContent;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import zallavan.aruq2017.kidoSecu.JSecuStatic;
import zallavan.aruq2022.jniclass;
import zallavan.aruq2023.FileIOCustomize.ByteArrayOutputStream2;
import zallavan.aruq2026.NdkMemory.ElfMemory;
import zallavan.broadsupport3.Brb3PropGpsIppanSet;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JByte;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static holder for the shared document and the controllers that the document's clear, save and
 * load code reaches through AppData2 rather than through its own fields.
 */
public class AppData2 {
	/**
	 * Layer selector passed to GetZukeidata by the static helpers below.
	 */
	public static final int ZUKE_EDIT_AREA  =0;

	/**
	 * Counter incremented at various branches, such as an unrecognised mode in GetEditingLine2 or
	 * a clear() off the main thread; no result in this code depends on it.
	 */
	static int m_Debug =0;

	/**
	 * One editable survey document, with binary save and load. The same ordered set of module keys
	 * is written by WriteDataPC and read by ReadDataPC2, so adding a part means changing both.
	 */
	static public class SagyoSaveIchiranAruq{

		/**
		 * The three GET_MODE values are 0, 1 and 2, and isGpsFlyingSokuteiCheck loops over exactly
		 * that range. Their values must stay contiguous from 0.
		 */
		public static final int GET_MODE_GPSKISEKIKANSOKU	=2;
		public static final int GET_MODE_GPSLINE	=1;
		public static final int GET_MODE_LINE	=0;
		public static final int ZUKE_EDIT_AREA	 	=0;
		public static final int ZUKE_FIX_AREA	 =1;
		/**
		 * Written as the very first byte of every file produced by WriteDataPC.
		 */
		public static byte	m_docVersionPC  =20;
		/**
		 * Set to 1 by ReadDataPC2 when the file header reports an Assist or Assist8 file type.
		 * That method never sets it back to 0.
		 */
		public static int m_readApplyModeAssist;

		/**
		 * Holds the serialized MainData module during a save. It is allocated once, with a
		 * capacity of 100000000, in the constructor and reused by every WriteDataPC call on this
		 * document.
		 */
		ElfMemory	m_arq_save_editLayerBuffer=new ElfMemory();

		/**
		 * When true, WriteDataUpdateX refuses to save. clear() resets it to false.
		 */
		public boolean			m_giziteki_ReadOnly=false;
		public IOJZukeiContent m_EditContent				=new IOJZukeiContent();
		public IOInitPointOption m_initialPointOption			=new IOInitPointOption();//初期値原点
		public IOCompassContent m_CompassContent			=new IOCompassContent();


		/**
		 * Null means no compass input is in progress. WriteDataPC then writes no EditingCompass
		 * module, and ReadDataPC2 sets this back to null when that module is missing, so the null
		 * state survives a save and load.
		 */
		public CpsTableAndroid m_InputtingCompssData=null;

		public IORasterContent  m_RasterLayerAll   =new IORasterContent();

		/**
		 * Saved and loaded under the key MtxLayer16. ReadDataPC2 can skip loading it through
		 * m_ReadDataOfNotMtxMode.
		 */
		IOJZukeiContentMtx.IOJZukeiContentMtxGroup   m_MtxLayerData=new IOJZukeiContentMtx.IOJZukeiContentMtxGroup();
		public EdittingLinnerArraying m_Editing_LineBuffer2022=new EdittingLinnerArraying();
		private ArrayList<String> m_Editing_TSKisekikansokuBackup=new ArrayList<String>();

		public IOGpsSentenceAndroid m_GpsBuffering	=new IOGpsSentenceAndroid();
		/**
		 * Shared by reference with JBspID's static counter (see the constructor). It is zeroed by
		 * clear() and restored from the PCforPROP module on load.
		 */
		public JInteger	m_IncrimentalCount2=new JInteger();

		/**
		 * Apex name sequence. ReadDataPC2 restores it from IncrimentalApexRenban, or falls back to
		 * 0 or 1 taken from configuration.
		 */
		public	int		m_TenmeiIncriRenban=1;
		public	int		m_PoygonIncriRenban=1;
		public int			m_LineIncriRenban	=1;

		/**
		 * Suffixes appended to the target path to form the temporary save file. The second is
		 * tried only when the file named with the first cannot be deleted.
		 */
		String V_Hozon_PlusName	="bbb";
		String V_Hozon_PlusName2="bbb2";

		/**
		 * One-shot flag. ReadDataPC2 copies it and resets it to false at the start of each read;
		 * when it was true, the MtxLayer16 module is not loaded.
		 */
		public boolean m_ReadDataOfNotMtxMode=false;

		/**
		 * Constructing another document reassigns JBspID's static counter to that document's
		 * m_IncrimentalCount2. IDs issued afterwards then advance only the newest document's
		 * counter, which is the one its save persists.
		 */
		public SagyoSaveIchiranAruq(){
			//BSPIDの連番カウンターを共有する
			JBspID.m_stcIncrimentalCount2=m_IncrimentalCount2;
			m_arq_save_editLayerBuffer.CreateElf(100000000);
		}

		/**
		 * True when the last-used file name stored in configuration contains a "/". For example,
		 * "sub/a.arq" gives true and "a.arq" gives false.
		 */
		public boolean isUsedFilenameFromSubfoler(){
			String USEDs=AppData.m_Configsys.GetPropString("最終使用ファイル名");
			int itemLength =  USEDs.indexOf("/") ;
			return itemLength ==-1 ? false : true;
		}

		/**
		 * Takes the piece returned by FileCutter3(..., 1) of the last-used file name, lower-cases
		 * it, and compares it with the fixed backup name. Matching is case-insensitive on the
		 * stored name.
		 */
		public boolean isUsedFilenameFromTimeBackup(){
			String USEDs=AppData.m_Configsys.GetPropString("最終使用ファイル名");
			String item =  jbaseFile.FileCutter3(USEDs,1) ;
			return item.toLowerCase().compareTo("timebackup(!time)-bak")==0 ? true : false;
		}

		/**
		 * Maps a GET_MODE value to one of the three in-progress line lists held by
		 * m_Editing_LineBuffer2022. It returns the live list, not a copy, and returns null for any
		 * other mode.
		 */
		public ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> GetEditingLine2(int getMode){
			if(getMode==GET_MODE_LINE){
				return m_Editing_LineBuffer2022.m_Editing_LineOperationBackup;
			}
			if(getMode==GET_MODE_GPSLINE){
				return m_Editing_LineBuffer2022.m_Editing_GPSLineOperationBackup;
			}
			if(getMode==GET_MODE_GPSKISEKIKANSOKU){
				return m_Editing_LineBuffer2022.m_Editing_GPSKisekikansokuBackup;
			}
			AppData2.m_Debug++;
			return null;
		}

		/**
		 * With a null bspid, returns true as soon as any of the three lists is non-empty.
		 * Otherwise returns true when any entry's m_id equals bspid. Any exception is swallowed
		 * and yields false.
		 */
		public boolean isGpsFlyingSokuteiCheck(String bspid){
			//bspid==nullの時はいずれかの作成中ラインが有るかどうか
			try{
				for(int getMode=0;getMode<3;getMode++){
					ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> lines=GetEditingLine2(getMode);
					int size=lines.size();
					if(bspid==null && size!=0){
						return true;
					}
					for(int i=0;i<size;i++){
						if(bspid!=null && lines.get(i).m_id.compareTo(bspid)==0){
							return true;
						}
					}
				}
			}catch(Throwable t){
			}
			return false;
		}

		/**
		 * Returns the index of the first entry whose m_id equals bspid, or -1 when there is none.
		 * Only the three GET_MODE values are valid: any other mode makes lines null, and size()
		 * then throws.
		 */
		public int isFlying(int getMode,String bspid){
			ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> lines=GetEditingLine2(getMode);
			int size=lines.size();
			for(int i=0;i<size;i++){
				if(lines.get(i).m_id.compareTo(bspid)==0){
					return i;
				}
			}
			return -1;
		}

		/**
		 * Result codes: -1 when the ID is in the plain line list or the track list, which are
		 * checked first; 0 when it is in none of the three lists; 1 when it is in the GPS line
		 * list but not last; 2 when it is the last GPS entry; -2 on any exception. For example,
		 * with a 5-entry GPS list, index 4 gives 2 and index 2 gives 1. A message is appended to
		 * error for every code except 2.
		 */
		public int isGpsFlyingSokuteiCheckGE(String bspid,StringBuilder error){
			//-2=例外,-1=他のラインと共有,0=対象外,1=最終点以外,2=最終点
			try{
				int lineIndex=isFlying(GET_MODE_LINE,bspid);
				int kisekiIndex=isFlying(GET_MODE_GPSKISEKIKANSOKU,bspid);
				if(lineIndex==-1 && kisekiIndex==-1){
					int gpsLineIndex=isFlying(GET_MODE_GPSLINE,bspid);
					if(gpsLineIndex==-1){
						error.append("GNSS\u30e9\u30a4\u30f3\u4f5c\u6210\u4e2d\u306e\u5358\u70b9\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
						return 0;
					}
					if(gpsLineIndex!=GetEditingLine2(GET_MODE_GPSLINE).size()-1){
						error.append("GNSS\u30e9\u30a4\u30f3\u4f5c\u6210\u4e2d\u306e\u5358\u70b9\u3067\u3059\u304c\u6700\u7d42\u70b9\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
						return 1;
					}
					return 2;
				}
				error.append("\u4ed6\u306e\u30aa\u30da\u30ec\u30fc\u30b7\u30e7\u30f3\u6a5f\u80fd\u306e(GNSS)\u30e9\u30a4\u30f3\u4f5c\u6210\u4e2d\u3068\u60c5\u5831\u304c\u5171\u6709\u3055\u308c\u3066\u3044\u307e\u3059\u3002");
				return -1;
			}catch(Throwable t){
				error.append(t.toString());
				return -2;
			}
		}

		/**
		 * Linear search by exact string equality. It returns false for an empty list, and a null
		 * bspid makes compareTo throw.
		 */
		public boolean CheckInternalID(String bspid,ArrayList<String> ids){
			int size=ids.size();
			for(int i=0;i<size;i++){
				if(ids.get(i).compareTo(bspid)==0){
					return true;
				}
			}
			return false;
		}

		/**
		 * Same linear search as CheckInternalID, but compares each entry's m_id.
		 */
		public boolean CheckInternalID2(String bspid,ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> lines){
			int size=lines.size();
			for(int i=0;i<size;i++){
				if(lines.get(i).m_id.compareTo(bspid)==0){
					return true;
				}
			}
			return false;
		}

		public boolean isGpsLineEditing(){
			return m_Editing_LineBuffer2022.m_Editing_GPSLineOperationBackup.size()>0;
		}

		/**
		 * Resolves each ID through a hash of every apex in the main document. notFound is cleared
		 * first; each missing ID is added followed by a comma, so "a" and "c" missing gives
		 * "a,c,". The result keeps the order of ids and repeats duplicates. On an exception it
		 * logs and returns null, and notFound may already hold partial text.
		 */
		public static ArrayList<ApexFOne> EditingArray2ZukeiContentArray(ArrayList<String> ids,StringBuilder notFound){
			try{
				ArrayList<ApexFOne> apexes=new ArrayList<ApexFOne>();
				notFound.setLength(0);
				HashMap<String,ApexFOne> apexHash=AppData2.GetZukeidata(0).GetApexAllofHash(1600000);
				int size=ids.size();
				for(int i=0;i<size;i++){
					ApexFOne apex=apexHash.get(ids.get(i));
					if(apex==null){
						notFound.append(ids.get(i)+",");
					}else{
						apexes.add(apex);
					}
				}
				return apexes;
			}catch(Throwable t){
				AppData.SCH2(t.toString());
				return null;
			}
		}

		/**
		 * Same lookup as EditingArray2ZukeiContentArray, keyed by each in-progress line entry's
		 * m_id.
		 */
		public static ArrayList<ApexFOne> EditingArray2ZukeiContentArray2(ArrayList<EdittingLinnerArraying.EdittingLinnerArrayingContent> lines,StringBuilder notFound){
			try{
				ArrayList<ApexFOne> apexes=new ArrayList<ApexFOne>();
				notFound.setLength(0);
				HashMap<String,ApexFOne> apexHash=AppData2.GetZukeidata(0).GetApexAllofHash(1600000);
				int size=lines.size();
				for(int i=0;i<size;i++){
					ApexFOne apex=apexHash.get(lines.get(i).m_id);
					if(apex==null){
						notFound.append(lines.get(i).m_id+",");
					}else{
						apexes.add(apex);
					}
				}
				return apexes;
			}catch(Throwable t){
				AppData.SCH2(t.toString());
				return null;
			}
		}

		/**
		 * Resolves the IDs through a union search built over the given matrix layer instead of the
		 * main document. It returns null when that search fails, before notFound gets any IDs.
		 */
		public static ArrayList<ApexFOne> EditingArray2ZukeiContentMtx(ArrayList<String> ids,IOJZukeiContentMtx mtx,StringBuilder notFound){
			try{
				ArrayList<ApexFOne> apexes=new ArrayList<ApexFOne>();
				notFound.setLength(0);
				JTanetnApexUnionContent union=new JTanetnApexUnionContent(mtx);
				if(!union.UnionSearchTotalNC()){
					AppData.SCH2("UnionSearchTotalNC-err(MTX)");
					return null;
				}
				int size=ids.size();
				for(int i=0;i<size;i++){
					ApexFOne apex=union.UnionS_GetApexFromBspstring(ids.get(i));
					if(apex==null){
						notFound.append(ids.get(i)+",");
					}else{
						apexes.add(apex);
					}
				}
				return apexes;
			}catch(Throwable t){
				AppData.SCH2(t.toString());
				return null;
			}
		}

		/**
		 * Returns the live shape list of m_EditContent, so changes made by callers affect the
		 * document directly.
		 */
		public ArrayList<JZukeiContent> GetZukeidata(int layern){
			return m_EditContent.m_ZData;
		}

		public IOJZukeiContent GetZukeidataIO(int layern){
			return m_EditContent;
		}

		public IORasterContent GetRaster(){
			return m_RasterLayerAll;
		}

		public IOJZukeiContentMtx.IOJZukeiContentMtxGroup GetMtxLayerAll(){
			return m_MtxLayerData;
		}

		public IOGpsSentenceAndroid GetIOGpsSentence(){
			return m_GpsBuffering;
		}

		/**
		 * Resets the document and the static controllers it shares with AppData2 (attribute,
		 * stake-text and undo controllers). Being off the main thread only logs and counts here;
		 * it does not block. Sequence counters return to their starting values, and the ID counter
		 * is set to 0.
		 */
		public void clear(){
			try{
				if(!AppData.isMainThread()){
					AppData2.m_Debug++;
				}
				AppData.SCH2NoToastmm("SagyoSaveIchiranAruq#clear()");
			}catch(Throwable t){
			}
			m_giziteki_ReadOnly=false;
			jniclass.NdkMemFreeBackVecLayCall(-1);
			AppData2.m_zokuDtaController.clear();
			AppData2.m_pKuiControllerl.clear();
			m_initialPointOption.clear();
			m_MtxLayerData.clear();
			m_EditContent.clear();
			m_EditContent.m_FixApexElfCtrl.clear();
			m_RasterLayerAll.clear();
			m_CompassContent.clear();
			m_RasterLayerAll.clear();
			m_GpsBuffering.clear();
			m_IncrimentalCount2.SetValue(0);
			m_InputtingCompssData=null;
			m_TenmeiIncriRenban=-1;
			m_PoygonIncriRenban=1;
			m_LineIncriRenban=1;
			AppData2.m_undoSystemControl.clear();
			m_Editing_LineBuffer2022.clear();
			System.gc();
		}

		/**
		 * Saves the whole document to fileo. On failure it returns false with a reason appended to
		 * error. On success it appends the elapsed time to modoriTimeString when that is non-null.
		 */
		public boolean WriteDataPC(String fileo,StringBuilder error,StringBuilder modoriTimeString) {
			String filen;

			ActAndAruqActivity pappHikisu;

			AppData.isMainThread();
			AppData.SCH2NoToast("WriteDataPC#"+fileo);
			{
				// Records the activity that was current when the save started; the rename at the
				// end happens only if the same activity is still current.
				filen=fileo;pappHikisu=ActAndAruqActivity.m_stcpappPointa;
			}

			long startMillis=SYSTEMTIME.getTimeInMillis();

			/*一時ファイル名で書き込み、最後に正規ファイル名へ変更する*/
			filen=filen+V_Hozon_PlusName;
			/*1回目は一時ファイルとして削除*/
			if(jbase.deleteFile2(filen)){
			}else{
				AppData.SCH2NoToast(filen+"ファイルが消えない。処理bbb2で続行");
				filen=fileo+V_Hozon_PlusName2;
				if(jbase.deleteFile2(filen)){
				}else{
					AppData.SCH2NoToast(filen+"ファイルが消えない。保存失敗");
					error.append("仮ファイル保存の削除失敗");
					return false;
				}
			}
			try{

				FileOutputStream savefile=new FileOutputStream(filen);
				DataOutputStream savefileh=new DataOutputStream(savefile);

				savefileh.writeByte(m_docVersionPC);

				int byteSystemAlloc=0;

				// byteSystemAlloc adds up the header bytes reported by each WriteSVDirectThLength
				// call. WriteStruct and WriteStructByCount both take it, so header writes must
				// stay in step with this sum.
				byteSystemAlloc=byteSystemAlloc+StringSV.WriteSVDirectThLength("ver.2026/11/18",savefileh)+1;
				byteSystemAlloc=byteSystemAlloc+StringSV.WriteSVDirectThLength("SaveDate."+SYSTEMTIME.GetLocalTime().toString2(),savefileh);

				// Header line of record counts: shapes, compass entries and GPS sentences, for
				// example "12,3,40".
				byteSystemAlloc=byteSystemAlloc+StringSV.WriteSVDirectThLength(String.format("%d,%d,%d",
						this.m_EditContent.m_ZData.size(),
						this.m_CompassContent.m_cpsData.size(),
						this.m_GpsBuffering.m_gpsInfos.size()
						),savefileh);


				// Four empty header strings are still written and counted, which keeps the header
				// layout fixed.
				byteSystemAlloc=byteSystemAlloc+StringSV.WriteSVDirectThLength("",savefileh);
				byteSystemAlloc=byteSystemAlloc+StringSV.WriteSVDirectThLength("",savefileh);
				byteSystemAlloc=byteSystemAlloc+StringSV.WriteSVDirectThLength("",savefileh);
				byteSystemAlloc=byteSystemAlloc+StringSV.WriteSVDirectThLength("",savefileh);

				//以降はキーごとのモジュールとしてメモリに書き出してからまとめて保存する
				JOffsetModuleMem v_offsetmem=new JOffsetModuleMem();
				// One memory buffer is reused for every module except MainData. Each block resets
				// it, writes one part, closes the stream, then registers the bytes under a key
				// before the next reset. Every block that fails returns false with a tag such as
				// "s5;".
				ByteArrayOutputStream2 memABByteao2=new ByteArrayOutputStream2(8000000);
				DataOutputStream memABByteaoFilset=new DataOutputStream(memABByteao2);
				try{
					memABByteao2.reset();
					{
						StringBuilder errormo = new StringBuilder();
						long ikmmTime=SYSTEMTIME.GetLocalTimeF();
						// Configuration is the first module. A failure returns the configuration
						// writer's own message.
						if(AppData.m_Configsys.WriteConfigFileHandle(memABByteaoFilset,errormo)){

						}else{
							error.append(errormo.toString());
							return false;
						}

						AppData.SCH2TimeSaEasyNoToastSEC("(★★AppData.m_Configsys.WriteConfigFileHandle)", ikmmTime,SYSTEMTIME.GetLocalTimeF(),0);
						memABByteaoFilset.close();
						v_offsetmem.SetOffsetKeyMemory("ConfigData", memABByteao2);

						String vvvvcvc=AppData.m_Configsys.GetPropString("背景レイヤ同時表示");
						AppData2.m_Debug++;
					}
				}catch(Throwable t){
					error.append("s1;"+t.toString());
					return false;
				}
				try {
					memABByteao2.reset();
					long ikmmTime=SYSTEMTIME.GetLocalTimeF();
					AppData.SCH2NoToastmm("MainData#新方式:ElfMemory");

					StringBuffer errors=new StringBuffer();
					// MainData goes through the ElfMemory buffer instead of the shared byte
					// buffer. Errors are collected in a StringBuffer because the lambda cannot
					// assign to an outer local variable. Any collected text fails the save.
					m_arq_save_editLayerBuffer.LongbowWrite(
							streamOut->{

								// Closing the DataOutputStream flushes this 256 KiB buffered
								// layer, so every byte reaches streamOut before LongbowWrite
								// returns.
								BufferedOutputStream fileSybfer2=new BufferedOutputStream(streamOut,256*1024);
								DataOutputStream memABByteaoFilsetby=new DataOutputStream(fileSybfer2);
								try {
									m_EditContent.WriteSVTh(memABByteaoFilsetby,30000);
									AppData2.m_Debug++;

									memABByteaoFilsetby.close();

								}catch(Throwable t){
									AppData2.m_Debug++;

									try {
										memABByteaoFilsetby.close();
									}catch(Throwable t3){AppData2.m_Debug++;}
									int sizemm=memABByteaoFilsetby.size();
									String nativeError=streamOut.GetLastError();
									AppData.SCH2(t.toString());
									errors.append(t.toString());
								}
								AppData2.m_Debug++;

							}
					);
					if(errors.toString().compareTo("")!=0) {
						error.append(errors.toString()+"#m_EditContent.WriteSVThでエラー");
						return false;
					}
					v_offsetmem.SetOffsetKeyMemoryBBElf("MainData", m_arq_save_editLayerBuffer);
					AppData2.m_Debug++;
					AppData.SCH2TimeSaEasyNoToastSEC("(★★m_EditContent.WriteSVTh)", ikmmTime,SYSTEMTIME.GetLocalTimeF(),0);
				}catch(Throwable t){
					error.append("s2;"+t.toString());
					return false;
				}
				try {
					memABByteao2.reset();
					m_initialPointOption.WriteSVTh(memABByteaoFilset);
					memABByteaoFilset.close();
					v_offsetmem.SetOffsetKeyMemory("EXTanten2", memABByteao2);
				}catch(Throwable t){
					error.append("EXTanten2;"+t.toString());
					return false;
				}

				try {
					// A null compass-in-progress writes no module; ReadDataPC2 treats a missing
					// key as null.
					if(m_InputtingCompssData==null){
					}else{
						memABByteao2.reset();
						m_InputtingCompssData.WriteSVTh(memABByteaoFilset);
						memABByteaoFilset.close();
						v_offsetmem.SetOffsetKeyMemory("EditingCompass", memABByteao2);
					}
				}catch(Throwable t){
					error.append("s4;"+t.toString());
					return false;
				}
				try {
					memABByteao2.reset();
					long ikmmTime=SYSTEMTIME.GetLocalTimeF();
					m_CompassContent.WriteSVTh(memABByteaoFilset);
					AppData.SCH2TimeSaEasyNoToastSEC("(★★m_CompassContent.WriteSVTh)", ikmmTime,SYSTEMTIME.GetLocalTimeF(),0);
					memABByteaoFilset.close();
					v_offsetmem.SetOffsetKeyMemory("Compass", memABByteao2);
				}catch(Throwable t){
					error.append("s5;"+t.toString());
					return false;
				}
				try {
					memABByteao2.reset();
					long ikmmTime=SYSTEMTIME.GetLocalTimeF();
					m_RasterLayerAll.WriteSVTh(memABByteaoFilset);
					AppData.SCH2TimeSaEasyNoToastSEC("(★★m_RasterLayerAll.WriteSVTh)", ikmmTime,SYSTEMTIME.GetLocalTimeF(),0);
					memABByteaoFilset.close();
					v_offsetmem.SetOffsetKeyMemory("RasterAll", memABByteao2);
				}catch(Throwable t){
					error.append("s6;"+t.toString());
					return false;
				}
				try {
					memABByteao2.reset();
					long ikmmTime=SYSTEMTIME.GetLocalTimeF();
					m_GpsBuffering.WriteSVTh(memABByteaoFilset);
					AppData.SCH2TimeSaEasyNoToastSEC("(★★m_GpsBuffering.WriteSVTh)", ikmmTime,SYSTEMTIME.GetLocalTimeF(),0);
					memABByteaoFilset.close();
					v_offsetmem.SetOffsetKeyMemory("GPS", memABByteao2);
				}catch(Throwable t){
					error.append("s7;"+t.toString());
					return false;
				}
				try {
					memABByteao2.reset();
					long ikmmTime=SYSTEMTIME.GetLocalTimeF();
					m_Editing_LineBuffer2022.WriteSVTh(memABByteaoFilset);
					AppData.SCH2TimeSaEasyNoToastSEC("(★★m_Editing_LineBuffer2022.WriteSVTh)", ikmmTime,SYSTEMTIME.GetLocalTimeF(),0);
					memABByteaoFilset.close();
					v_offsetmem.SetOffsetKeyMemory("EDITTING_LINE", memABByteao2);
				}catch(Throwable t){
					error.append("s8;"+t.toString());
					return false;
				}

				try {
					memABByteao2.reset();
					long ikmmTime=SYSTEMTIME.GetLocalTimeF();
					m_MtxLayerData.WriteSVTh(memABByteaoFilset);
					AppData.SCH2TimeSaEasyNoToastSEC("(★★m_MtxLayerData.WriteSVTh)", ikmmTime,SYSTEMTIME.GetLocalTimeF(),0);
					memABByteaoFilset.close();
					v_offsetmem.SetOffsetKeyMemory("MtxLayer16", memABByteao2);
				}catch(Throwable t){
					error.append("s9;"+t.toString());
					return false;
				}

				// The stake text string is written before the attribute data, the same order
				// ReadDataPC2 reads them back in. kk only feeds the log line.
				try {
					int kk=AppData2.m_zokuDtaController.SaveOfSmz2Array().size() ;

					memABByteao2.reset();

					String mojiwil=JKuiTextController.KuiTextSave(null, AppData2.m_pKuiControllerl.m_pKuiArray);
					// A null stake text is stored as an empty string, so the reader always finds a
					// string first.
					if(mojiwil==null)mojiwil="";
					StringSV.WriteSVDirectTh(mojiwil, memABByteaoFilset);
					AppData2.m_zokuDtaController.WriteSVTh(memABByteaoFilset);
					memABByteaoFilset.close();
					v_offsetmem.SetOffsetKeyMemory("kuisyuAndSMZ", memABByteao2);

					AppData.SCH2NoToast("[kuisyuAndSMZ] SaveOfSmz2Array() == "+String.valueOf(kk)+"行 [SMZ]保存実施");

				}catch(Throwable t){
					error.append("kuisyuAndSMZ;"+t.toString());
					return false;
				}
				try {//ゴリ押し
					 // Stores "key,value" pairs. On load only BSPID_IncrimentalCount2 and
					 // IncrimentalApexRenban are read back; the other keys are only written here.
					 PCforPROP prop=new PCforPROP();
					prop.SetData("GPS_SEKAISOKUCHI_19KEI,"+String.format("%d", AppData.m_Configsys.GetPropInt("p１９座標ナンバー")));
					prop.SetData("BSPID_IncrimentalCount2,"+String.format("%d", m_IncrimentalCount2.GetValue()));
					prop.SetData("IncrimentalApexRenban,"+String.format("%d", AppData2.m_MainDocument.m_TenmeiIncriRenban));
					prop.SetData("ModelName,"+JTerminalEnviron.m_ModelName);


					memABByteao2.reset();
					prop.WriteSVTh(memABByteaoFilset);
					memABByteaoFilset.close();
					v_offsetmem.SetOffsetKeyMemory("PCforPROP", memABByteao2);
				}catch(Throwable t){
					error.append("s11;"+t.toString());
					return false;
				}

				StringBuilder error_loop=new StringBuilder();
				// Writes every registered module after the header, using byteSystemAlloc to place
				// them.
				if(v_offsetmem.WriteStruct(savefileh, byteSystemAlloc, error_loop,null)){

				}else{
					savefileh.close();
					savefile.close();
					error.append(error_loop.toString());
					return false;
				}

				int realWrites=0;
				try {
					savefileh.close();
					savefile.close();

					// realWrites is the total size the module structure expects. For a normal save
					// it must equal the length of the temporary file, or the file is deleted and
					// the save fails. Names containing "-bak" in any case skip this check.
					realWrites=v_offsetmem.WriteStructByCount(byteSystemAlloc);

					int fsize=(int)new File(filen).length();
					AppData2.m_Debug++;

					//書き込み予定サイズと実ファイルサイズを照合する(-bakは対象外)
					if( fileo.toLowerCase().indexOf("-bak")!=-1 || fsize==realWrites ) {

					}else {
						String sLLL=String.format("保存内容[%dbyte]、実ファイル[%d]", realWrites,fsize);
						AppData.SCH2NoToast("writedataPC保存ファイルサイズ違い#"+sLLL);
						jbaseFile.deleteFile(filen);
						error.append(sLLL);
						return false;
					}

				}catch(Throwable t){
					AppData2.m_Debug++;
				}

				{
					ActAndAruqActivity pappNow=ActAndAruqActivity.m_stcpappPointa;
					AppData.isMainThread();

					//保存開始時と同じActivityが生きている時のみ正式ファイル名に変更する
					if(ActAndAruqActivity.m_stcpappPointa!=null && pappHikisu==pappNow) {
						AppData2.m_Debug++;

						// Any existing target is deleted before the temporary file is renamed onto
						// its name.
						File aaaTest2=new File(fileo);
						if(aaaTest2.exists()){
							jbaseFile.deleteFile(fileo);
						}

						//rename
						if(jbaseFile.RenameFile(filen, fileo)){
						}else{
							error.append("正規ファイル名変更エラー");
							return false;
						}

						jbase.MediaScan2(ActAndAruqActivity.m_stcpappPointa, fileo);

						if(modoriTimeString!=null){
							// For example, 1234 ms elapsed is shown as "1.234秒".
							modoriTimeString.append("WriteDataPCタイム:"+ String.format("%.3f秒",(double)(SYSTEMTIME.getTimeInMillis()-startMillis)/1000));
							AppData2.m_Debug++;
						}
						return true;
					}
					jbaseFile.deleteFile(filen);
					error.append("アプリケーション終了による保存キャンセル");
					AppData.SCH2NoToastmm("アプリケーション終了による保存キャンセル");
					return false;
				}
			}catch(Throwable twe){
				error.append(twe.toString());
				AppData.SCH2(twe.toString());
				return false;
			}
		}


		/**
		 * Replaces the document with the contents of filen. It returns false when the header
		 * cannot be read or any exception occurs; anything loaded before the exception stays in
		 * memory.
		 */
		public boolean	ReadDataPC2(String filen,StringBuffer errortxt,StringBuffer readYouGPSData,StringBuffer debugg) {
			// Consume the one-shot flag now, so the next read loads matrix layers again unless the
			// flag is set again.
			boolean m_read_NotLayer_NotFixed=m_ReadDataOfNotMtxMode;
			m_ReadDataOfNotMtxMode=false;

			AppData.isMainThread();
			AppData.SCH2NoToast("ReadDataPC2#"+filen);
			errortxt.setLength(0);
			AppData2.m_MainDocument.clear();
			JByte kfD1=new JByte();

			long startMillis=SYSTEMTIME.getTimeInMillis();

			StringBuffer APPFileType = new StringBuffer();
			// The header reader fills kfD1 with a byte value from the header and APPFileType with
			// the file's source type. The caller's readYouGPSData buffer receives the header
			// reader's message text.
			JOffsetModuleMem v_offsetmem=ReadDataPCByHead(filen,readYouGPSData,kfD1,APPFileType,new String[5],null,AppBearuqApplication.m_APP_ReadFileOf_smrEnable);
			if(v_offsetmem==null){
				return false;
			}

			//他アプリ由来のファイルの時は1
			int readerModeAssist=0;
			{
				{
					if (APPFileType.toString().compareTo("Assist8")==0) {
						m_readApplyModeAssist=1;
						AppData.SCH2NoToast("smr_FromAssist_Reader!");
						readerModeAssist=1;
					}  else if (APPFileType.toString().compareTo("Assist")==0) {
						m_readApplyModeAssist=1;
						AppData.SCH2NoToast("smr_FromAssist_Reader!");
						readerModeAssist=1;
					}  else if(APPFileType.toString().compareTo("ScanSurvey")==0){
						AppData.SCH2NoToast("smr_FromScanSurvey_Reader!");
						readerModeAssist=1;
					}
				}
			}

			try{

				File fileObject=new File(filen);
				int fileLength=(int)fileObject.length();
				RandomAccessFile r_filem=new RandomAccessFile(fileObject, "r");

				{
					// Configuration is loaded first because the compass readers below take the
					// true-north angle from it.
					JOffsetModuleMem.SeriaOptionEX fileModulem1=v_offsetmem.ReadExecTagcontent(r_filem,"ConfigData");

					if(fileModulem1!=null){
						int fileModulemButeSize=fileModulem1.m_DataMemoryReadSize;
						ByteArrayInputStream filest=new ByteArrayInputStream(fileModulem1.GetDataBytememory2());
						DataInputStream readLooper=new DataInputStream(filest);
						StringBuilder error_loop=new StringBuilder();
						AppData.m_Configsys.ReadConfigFileHandleCastmize(readLooper,error_loop);

						double trueNorthAngle=AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");

						String backaf=AppData.m_Configsys.GetPropString("背景レイヤ同時表示");

						readLooper.close();
						filest.close();
					}else{
						// Files without a ConfigData module get default background-layer settings,
						// background vector display turned on, and a copy of the general GPS
						// settings.
						AppData.m_Configsys.SetPropVal("背景レイヤ同時表示", "[背景レイヤ1]$&$1$,$[背景レイヤ2]$&$0$,$[背景レイヤ3]$&$0$,$[背景レイヤ4]$&$0");
						AppData.m_Configsys.SetPropBoolean("prop_vecdisp_backvecshow", true);

						StringBuilder copyMessage=new StringBuilder();
						Brb3PropGpsIppanSet.copy2copy_GpsIppan(copyMessage);

					}
				}

				{
					JOffsetModuleMem.SeriaOptionEX fileModulem1=v_offsetmem.ReadExecTagcontent(r_filem,"MainData");

					if(fileModulem1!=null){
						int fileModulemButeSize=fileModulem1.m_DataMemoryReadSize;

						ByteArrayInputStream filest=new ByteArrayInputStream(fileModulem1.GetDataBytememory2());
						DataInputStream readLooper=new DataInputStream(filest);

						// Work size for the shape reader. For example, a 2,380,000-byte module
						// gives 2380000/238 + 4096 = 14096.
						int bufSize=((fileModulem1.m_DataMemoryReadSize/238)) +4*1024;

						long vkuikui=SYSTEMTIME.GetLocalTimeF();

						m_EditContent.ReadSVTh(readLooper,bufSize,readerModeAssist,kfD1.GetValue());

						AppData.SCH2TimeSaEasyNoToastSEC("(★★m_EditContent.ReadSVTh)", vkuikui,SYSTEMTIME.GetLocalTimeF(),0);
						if(readerModeAssist==1){


							// Files from other apps get each shape's min/max bounds recomputed
							// after reading.
							int sizemm=m_EditContent.m_ZData.size();
							for (int k=0;k<sizemm;k++) {
								m_EditContent.m_ZData.get(k).minmaxAutoSearchMix();
							}
						}
						readLooper.close();
						filest.close();
					}else{
						m_EditContent.clear();
					}
					fileModulem1=v_offsetmem.ReadExecTagcontent(r_filem,"EXTanten2");
					if(fileModulem1!=null){
						int fileModulemButeSize=fileModulem1.m_DataMemoryReadSize;
						ByteArrayInputStream filest=new ByteArrayInputStream(fileModulem1.GetDataBytememory2());
						DataInputStream readLooper=new DataInputStream(filest);
						m_initialPointOption.ReadSVTh(readLooper);
						readLooper.close();
						filest.close();
					}
					fileModulem1=v_offsetmem.ReadExecTagcontent(r_filem,"EditingCompass");
					if(fileModulem1!=null){
						int fileModulemButeSize=fileModulem1.m_DataMemoryReadSize;
						ByteArrayInputStream filest=new ByteArrayInputStream(fileModulem1.GetDataBytememory2());
						DataInputStream readLooper=new DataInputStream(filest);

						// A fresh compass-input object is created before reading, since clear()
						// left it null.
						AppData2.AllocOfEdittingCompassData3();
						double trueNorthAngle=AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");
						m_InputtingCompssData.ReadSVTh(readLooper,trueNorthAngle);


						readLooper.close();
						filest.close();
					}else{
						m_InputtingCompssData=null;
					}
					fileModulem1=v_offsetmem.ReadExecTagcontent(r_filem,"Compass");
					if(fileModulem1!=null){
						int fileModulemButeSize=fileModulem1.m_DataMemoryReadSize;
						ByteArrayInputStream filest=new ByteArrayInputStream(fileModulem1.GetDataBytememory2());
						DataInputStream readLooper=new DataInputStream(filest);

						double trueNorthAngle=AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");
						m_CompassContent.ReadSVTh(readLooper,trueNorthAngle);

						readLooper.close();
						filest.close();
					}else{
						m_CompassContent.clear();
					}
					fileModulem1=v_offsetmem.ReadExecTagcontent(r_filem,"RasterAll");
					if(fileModulem1!=null){
						int fileModulemButeSize=fileModulem1.m_DataMemoryReadSize;
						ByteArrayInputStream filest=new ByteArrayInputStream(fileModulem1.GetDataBytememory2());
						DataInputStream readLooper=new DataInputStream(filest);

						// Raster mode 1 is used when the header byte equals 8 or the file comes
						// from another app; otherwise 0.
						int rasterReadMode=((kfD1.GetValue()==8)|| (readerModeAssist==1)) ? 1:0;
						m_RasterLayerAll.ReadSVTh(readLooper,rasterReadMode);

						readLooper.close();
						filest.close();
					}else{
						m_RasterLayerAll.clear();
					}


					fileModulem1=v_offsetmem.ReadExecTagcontent(r_filem,"GPS");
					if(fileModulem1!=null){
						int fileModulemButeSize=fileModulem1.m_DataMemoryReadSize;
						ByteArrayInputStream filest=new ByteArrayInputStream(fileModulem1.GetDataBytememory2());
						DataInputStream readLooper=new DataInputStream(filest);
						m_GpsBuffering.ReadSVTh(readLooper);
						readLooper.close();
						filest.close();
					}else{
						m_GpsBuffering.clear();
					}

					fileModulem1=v_offsetmem.ReadExecTagcontent(r_filem,"EDITTING_LINE");
					if(fileModulem1!=null){
						int fileModulemButeSize=fileModulem1.m_DataMemoryReadSize;
						ByteArrayInputStream filest=new ByteArrayInputStream(fileModulem1.GetDataBytememory2());
						DataInputStream readLooper=new DataInputStream(filest);
						m_Editing_LineBuffer2022.ReadSVTh(readLooper);
						readLooper.close();
						filest.close();
					}else{
						m_Editing_LineBuffer2022.clear();
					}

					// Matrix layers are always cleared, even when m_read_NotLayer_NotFixed skips
					// loading them.
					m_MtxLayerData.clear();
					if(m_read_NotLayer_NotFixed){

					}else{
						AppData.SCH2NoToastmm("MtxLayer16 load start");
						fileModulem1=v_offsetmem.ReadExecTagcontent(r_filem,"MtxLayer16");
						if(fileModulem1!=null){
							int fileModulemButeSize=fileModulem1.m_DataMemoryReadSize;
							ByteArrayInputStream filest=new ByteArrayInputStream(fileModulem1.GetDataBytememory2());
							DataInputStream readLooper=new DataInputStream(filest);
							m_MtxLayerData.ReadSVTh(readLooper);
							// The screen update is posted to the activity's handler, because this
							// method also runs on a background thread (see
							// ReadDataSSSAssist_VectorGet).
							ActAndAruqActivity.m_handler.post(new Runnable() {
								@Override
								public void run() {
									ActAndAruqActivity.m_stcpappPointa.GetCadScreenFromBroad2().setGnssTopNaviAria();
								}
							});

							readLooper.close();
							filest.close();
						}
						AppData.SCH2NoToastmm("MtxLayer16 load end");
					}
					fileModulem1=v_offsetmem.ReadExecTagcontent(r_filem,"kuisyuAndSMZ");
					if(fileModulem1!=null){
						int fileModulemButeSize=fileModulem1.m_DataMemoryReadSize;
						ByteArrayInputStream filest=new ByteArrayInputStream(fileModulem1.GetDataBytememory2());
						DataInputStream readLooper=new DataInputStream(filest);

						String Syubetumoji=StringSV.ReadSVDirectTh(readLooper);
						AppData2.m_pKuiControllerl.KuiReadMain(Syubetumoji);
						AppData2.m_zokuDtaController.ReadSVTh(readLooper);

						readLooper.close();
						filest.close();
						AppData.SCH2NoToastmm("kuisyuAndSMZ　inFileModule load end");
					}

					PCforPROP prop=new PCforPROP();
					fileModulem1=v_offsetmem.ReadExecTagcontent(r_filem,"PCforPROP");
					if(fileModulem1!=null){
						int fileModulemButeSize=fileModulem1.m_DataMemoryReadSize;
						ByteArrayInputStream filest=new ByteArrayInputStream(fileModulem1.GetDataBytememory2());
						DataInputStream readLooper=new DataInputStream(filest);
						prop.ReadSVTh(readLooper);

						// The ID counter is changed only when the stored text passes the integer
						// check. Empty or non-numeric text keeps the value set by clear().
						String ss=prop.GetData("BSPID_IncrimentalCount2");
						if(ss.compareTo("")==0){

						}else if(jbase.IntCheck(ss)){
							m_IncrimentalCount2.SetValue(Integer.parseInt(ss));
						}

						ss=prop.GetData("IncrimentalApexRenban");

						// A missing or non-numeric apex sequence starts at 0 when
						// tanname_renban_start0 is set, otherwise at 1. Without a PCforPROP module
						// neither counter is touched.
						if( jbaseMoji.IntCheck(ss)==false) {
							int val=AppData.m_Configsys.GetPropBoolean("tanname_renban_start0") ? 0:1;
							AppData2.m_MainDocument.m_TenmeiIncriRenban =val;
						}else {
							AppData2.m_MainDocument.m_TenmeiIncriRenban=Integer.parseInt(ss);
						}

						readLooper.close();
						filest.close();
					}


				}


				if(debugg!=null){
					debugg.append("ReadDataPC2タイム:"+ String.format("%.3f秒\n",(double)(SYSTEMTIME.getTimeInMillis()-startMillis)/1000));
				}
				return true;
			}catch(Throwable t){
				AppData.SCH2(t.toString());
				return false;
			}
		}

		 /**
		  * Delegates header parsing to AppDataF with the same arguments. It returns the module
		  * table, or null on failure.
		  */
		 public JOffsetModuleMem ReadDataPCByHead(String filen,StringBuffer errortxt,JByte kiobi,StringBuffer KyouyuuStringa,String[] bandingDaizu,StringBuffer readYouGPSData,boolean mainDocU)  {
			return AppDataF.ReadDataPCByHead(filen,errortxt,kiobi,KyouyuuStringa,bandingDaizu,readYouGPSData,mainDocU);
		}


		/**
		 * Overwrites the last-used file. The steps are: require a stored name, refuse the .baq
		 * extension, run the synchronized point cleanup unless in debug mode, refuse when pseudo
		 * read-only, then save under the document lock.
		 */
		public boolean WriteDataUpdateX(StringBuilder error,StringBuilder modoriTimeString) {
			AppData.isMainThread();
			try{

				error.setLength(0);
				String from_FolderName=AppData.m_Configsys.GetPropString("最終使用ファイル名");
				if(from_FolderName.compareTo("")==0){
					error.append("最終保存ファイル名がまだありません");
					AppData.SCH2(error.toString());
					return false;
				}

				String ext=jbaseFile.FileCutter3(from_FolderName,2);
				if(ext.toLowerCase().compareTo(".baq")==0){
					error.append("バックアップファイルは上書き保存できません。\n『名前を付けて保存』を行ってください。");
					return false;
				}



				IOJZukeiContent areShow=AppData2.GetZukeidata(ZUKE_EDIT_AREA);
				StringBuilder tantenDELLOG=new StringBuilder();
				if(AppData.GetDebugMode()){
				}else{
					TantenDeleteClass.saitekika_TantenSynchroDelTCHS(null, areShow, tantenDELLOG);
				}
				// Cleanup reported changes: they are logged, and a toast with the same text is
				// posted to the main handler.
				if(tantenDELLOG.toString().compareTo("")!=0){
					AppData.SCH2("saitekika_TantenSynchroDelTCHS#"+tantenDELLOG.toString());
					{
						ActAndAruqActivity.m_handler.post(()->{
							int toastLenth=0;
							android.widget.Toast.makeText(ActAndAruqActivity.m_stcpappPointa, tantenDELLOG.toString(), toastLenth).show();
						});
					}
				}
				// Target path: the FileCutter3 part-4 result of data folder plus stored name, with
				// ".arq" appended.
				String s_filen=jbase.FileCutter3(AppData.GetDataFolder()+from_FolderName,4);
				s_filen=s_filen+".arq";
				if(m_giziteki_ReadOnly){
					int toastLenth=1;
					Toast.makeTextPostShow(ActAndAruqActivity.m_stcpappPointa, "疑似ReadOnlyです。",toastLenth);
					error.append("疑似ReadOnlyです");
					return false;
				}

				{
					boolean rtval=false;
					// The lock serialises saves and the background read on this document. A
					// missing or destroyed activity returns false with no error text.
					synchronized(this){//スレッドを一つの処理中化する場所
						if (ActAndAruqActivity.m_stcpappPointa == null || ActAndAruqActivity.m_stcpappPointa.isDestroyed()) {
							AppData2.m_Debug++;
							return false;
						}

						AppData.SCH2NoToastmm("WriteDataPC開始詳細時刻[synchronized]WriteDataUpdateX");
						rtval=WriteDataPC(s_filen,error,modoriTimeString);

					}
					if(modoriTimeString!=null){
						AppData.SCH2NoToast(modoriTimeString.toString()+"#成否:"+String.valueOf(rtval) );
					}else{
						AppData.SCH2NoToast("modoriTimeString == null#成否:"+String.valueOf(rtval) );
					}

					if(!rtval){
						// The generic failure line is added unless the save was cancelled because
						// the activity went away; that message is left as it is.
						if(error.toString().compareTo("アプリケーション終了による保存キャンセル")!=0){
							error.append(String.format("[%s]\nファイルの保存に失敗しました", jbase.FileCutter3(s_filen,3)));
						}
						AppData.SCH2NoToastmm(error.toString() );
						return false;
					}
					return true;

				}

		    }catch(Throwable t2){error.append(t2.toString());
				AppData.SCH2(t2.toString());
		    	return false;
		    }

		}

		/**
		 * Runs the save of the static m_MainDocument through WriteDataPCMD with mode 11, while
		 * holding the lock on this object. Failures add the file name part to error.
		 */
		public boolean WriteDataUpdateX_backup(String filen,StringBuffer error,StringBuffer SaveOfModoriNoyouyaku,String KaishuString) {

			try{

				error.setLength(0);

				boolean rtval=false;
				AppData.isMainThread();
				synchronized(this){//スレッドを一つの処理中化する場所
					AppData.SCH2NoToastmm("WriteDataPC開始詳細時刻[synchronized]WriteDataUpdateX_backup");
					rtval=m_MainDocument.WriteDataPCMD(filen, error,SaveOfModoriNoyouyaku,11);
				}
				if(SaveOfModoriNoyouyaku!=null){
					AppData.SCH2NoToast(SaveOfModoriNoyouyaku.toString()+"#成否:"+String.valueOf(rtval) );
				}else{
					AppData.SCH2NoToast("modoriTimeString == null#成否:"+String.valueOf(rtval) );
				}

				if(!rtval){
					error.append(String.format("[%s]\nファイルの保存に失敗しました", jbaseFile.FileCutter3(filen,3)));
					AppData.SCH2(error.toString());
					return false;
				}
				return rtval;
		    }catch(Throwable t2){error.append(t2.toString());
				AppData.SCH2(t2.toString());
		    	return false;
		    }

		}

		/**
		 * Loads a file on a new thread and reports the result on the thread that called this
		 * method, through a Handler created here. That thread must therefore have a Looper.
		 */
		public void ReadDataSSSAssist_VectorGet(String filen, StringBuffer _errorrimesages, StringBuffer _s_Wblock_SAVEJYOTAI, StringBuffer _debugcook_timek1,
				Consumer<Boolean> readerEnd2,int delayMS){

			try {
				AppData.isMainThread();

				Handler mReadTen=new Handler();
				AppBearuqApplication.m_NowingAutoBackupStopper=true;
				// The worker waits delayMS, then reads under the document lock. If an exception
				// escapes, it is swallowed and readerEnd2 is never called.
				new Thread(() -> {
					Thread.currentThread().toString();
					final int delay=delayMS;
					try {
						Thread.sleep(delay);
						boolean res=false;
						synchronized(this) {
							res=this.ReadDataPC2(filen,  _errorrimesages, _s_Wblock_SAVEJYOTAI, _debugcook_timek1);
						}

						boolean results=res;
						mReadTen.post(()-> {
							readerEnd2.accept(results);
							return;
						});
					}catch(Throwable t) {

					}
				}).start();

				AppData2.m_Debug++;
			} catch (Throwable t0) {
				AppData.SCH2(t0.toString());
			}
		}
	}


	/**
	 * Shared stake-text and attribute controllers. The document's clear() clears them, and they
	 * are saved together in the kuisyuAndSMZ module.
	 */
	public static JKuiTextController m_pKuiControllerl=new JKuiTextController();
	public static cmLoadOfSmz		m_zokuDtaController=new cmLoadOfSmz();


	/**
	 * clear() forwards to clearM(false); the document's clear() reaches it through
	 * m_undoSystemControl.
	 */
	static public class UNDODRIVER{

		public void clearM(boolean isReadCall) {
		}

		public void clear() {

			clearM(false);

		}
	}

	public static UNDODRIVER m_undoSystemControl=new UNDODRIVER();

	public static final String raster_ryouki_cache_name="ryouiki_cache.bin";
	/**
	 * Serialises one raster area into memory, writes the bytes to filen, and triggers a media
	 * scan. Any failure is only logged.
	 */
	public static void RasterRyouikiCacheSaver(String filen,RasterAllAreaExplosion rasteral) {
		try {
			ByteArrayOutputStream aobyte=new ByteArrayOutputStream(256000);
			DataOutputStream aofile=new DataOutputStream(aobyte);

			aobyte.reset();
			IORasterContent.WriteSVThOne(aofile, rasteral);
			aofile.close();

			jbaseFile.SaveBinarydata(filen, aobyte.toByteArray());
			jbaseFile.MediaScan2(ActAndAruqActivity.m_stcpappPointa, filen);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * Both accessors read the live data of the shared m_MainDocument, never a copy.
	 */
	public static ArrayList<JZukeiContent> GetZukeidataAR(int layern ) {
		return m_MainDocument.m_EditContent.m_ZData;
	}
	public static IOJZukeiContent GetZukeidata(int layern ) {
		return m_MainDocument.m_EditContent;
	}

	/**
	 * Keeps the first apex seen for each ID, in shape order. For example, shapes [A,B] and [B,C]
	 * give [A,B,C]. The Integer value in chk is only a presence marker.
	 */
	public static ArrayList<ApexFOne> GetZukeidataApexChoufukuNashi(int layern ){
		//IDの重複を除いた頂点一覧

		ArrayList<ApexFOne> copyArray=new ArrayList<ApexFOne>();
		HashMap<String,Integer> chk=new HashMap<String,Integer>();
		for(JZukeiContent jzukeiLayer:GetZukeidata(ZUKE_EDIT_AREA).m_ZData){
			for(ApexFOne ap1:jzukeiLayer.m_apexfarray){
				if(chk.get(ap1.getID())==null){

					copyArray.add(ap1);
					chk.put(ap1.getID(),1 );
				}

			}
		}

		return copyArray;
	}
	public static IORasterContent GetRaster(){
		return m_MainDocument.m_RasterLayerAll;
	}

	public static IOJZukeiContentMtx.IOJZukeiContentMtxGroup GetMtxLayerAll(){
		return m_MainDocument.m_MtxLayerData;
	}

	/**
	 * The single shared document used by every static accessor in this class. It is created when
	 * the class loads.
	 */
	public static	AppDataSpeed_SagyoSaveIchiranAruq				m_MainDocument		=new AppDataSpeed_SagyoSaveIchiranAruq();

	/**
	 * Replaces the shape container by reference; the previous one is no longer held by the
	 * document.
	 */
	public static void SetMainLayer( IOJZukeiContent jzukicontent){
		m_MainDocument.m_EditContent=jzukicontent;
	}

	public static EdittingLinnerArraying GetEdittingLinnerArraying() {
		return m_MainDocument.m_Editing_LineBuffer2022;
	}
	/**
	 * Uses the same option index as GetGpsOption.
	 */
	public static boolean GetNtripOption() {
		return GetGpsOption();
	}
	public static boolean GetNonNaviModeOption() {
		return AppBearuqApplication.m_optionFlag.GetOpFlag1B_ChkBy(6);
	}
	public static boolean GetGpsOption() {
		return AppBearuqApplication.m_optionFlag.GetOpFlag1B_ChkBy(0);
	}
	public static boolean GetCompassOption() {
		return AppBearuqApplication.m_optionFlag.GetOpFlag1B_ChkBy(1);
	}
	/**
	 * True only when both the photo option at index 3 and the GPS option are on.
	 */
	public static boolean GetPhotGpsOption(){
		boolean photo=AppBearuqApplication.m_optionFlag.GetOpFlag1B_ChkBy(3);
		boolean gps	=GetGpsOption();
		return  (photo && gps); 

	}
	public static boolean GetTrimbleMM(){
		return AppBearuqApplication.m_optionFlag.GetOpFlag1B_ChkBy(5);
	}


	public static IOInitPointOption GetInitionPointData(){
		return	m_MainDocument.m_initialPointOption;
	}

	public static IOCompassContent GetCompassData(){return m_MainDocument.m_CompassContent;}

	public static CpsTableAndroid GetEdittingCompassData(){return m_MainDocument.m_InputtingCompssData;}
	public static void ClearEdittingCompass(){m_MainDocument.m_InputtingCompssData =null;}

	public static void SetCompassData(IOCompassContent cpscontent){m_MainDocument.m_CompassContent =cpscontent;}
	public static void SetEdittingCompassData(CpsTableAndroid cpsData){m_MainDocument.m_InputtingCompssData =cpsData;}
	/**
	 * Always creates a new, empty object, discarding any compass input in progress.
	 */
	public static void AllocOfEdittingCompassData3(){
		m_MainDocument.m_InputtingCompssData=new CpsTableAndroid();
	}
	public static void AllocOfEdittingNullClear(){
		m_MainDocument.m_InputtingCompssData=null;
	}

	public static boolean m_stc_kido_flag_newMenu =false;



	/**
	 * Collects IDs of shapes with exactly one apex whose ID search over all shapes returns exactly
	 * one match, meaning no other shape shares that point.
	 */
	public static ArrayList<String> GetOnlyPntBSPID(){
		ArrayList<String> back=new ArrayList<String>();

		{
			IOJZukeiContent jcontent=GetZukeidata(ZUKE_EDIT_AREA);
			for(JZukeiContent jkiso:jcontent.m_ZData){
				if(jkiso.m_apexfarray.size()==1){
					ArrayList<IOJZukeiContent.ZukeiModoriIndex> aitesuu=jcontent.KusizasiKensaku(jkiso.m_apexfarray.get(0).getID());
					if(aitesuu.size()==1){
						back.add(jkiso.m_apexfarray.get(0).getID());
					}
				}
			}
		}

		return back;
	}


	public static boolean GetPhotOptionA() {
		return true;
	}



	public static boolean m_stc_demo_mode =false;
	/**
	 * Debug mode always reports demo mode as off, whatever m_stc_demo_mode holds.
	 */
	public static boolean GetDemoMode() {

		if(AppData.GetDebugMode()){
			return false;
		}
		return m_stc_demo_mode;
	}



	/**
	 * Runs 900 ms later on the activity's handler. A null union result or a result of -1 toasts
	 * the error text, a positive result toasts the transfer count, and 0 shows nothing.
	 */
	public static void CheckOfDynamicFlagAutohaibun(Activity ac) {
		ActAndAruqActivity.m_handler.postDelayed(()->{

			StringBuilder errror=new StringBuilder();
			ApexTsuisekiClassNew csc=ApexTsuisekiClassNew.UnionSearchTotalTantenDel2025Msg(GetZukeidata(0),errror);
			if(csc!=null){

				int result=ApexTsuisekiClassNew.DynamicFlagAutohaibun(csc,GetZukeidata(0),errror);

				if(result==-1){
					int toastLenth=1;
					Toast.makeTextPostShow(ac,errror, toastLenth);
				}else if(result>0){

					String answer=String.format("[%d]dynamicFlag転送回数", result);
					int toastLenth=1;
					Toast.makeTextPostShow(ac,answer, toastLenth);
					AppData.SCH2NoToast("TantenDeleteClassNew#"+answer);


				}else{
					m_Debug++;
				}
			}else{
				int toastLenth=1;
				Toast.makeTextPostShow(ac,errror, toastLenth);
			}
		}, 900);

	}


	/**
	 * Builds multi-line diagnostic text: device model, screen and root-view sizes, OS version,
	 * hardware-info and ID match results, build mode, option flags, usage limit, demo state, local
	 * IP, CPU bit width and signature state. Failures in the inner block are skipped; an outer
	 * failure returns "".
	 */
	public static String menu_system_info(Activity activity) {

		String okera="(ndk_er)";

		String kotae;
		try{
			int monitorWidth=JTerminalEnviron.m_metrics.widthPixels;
			int monitorHeight=JTerminalEnviron.m_metrics.heightPixels;
			int aaassw;//activityの部分
			int aaassh;//activityの部分

			// A null root view reports its size as 0,0.
			View rootView = activity.getWindow().getDecorView().getRootView();
			if(rootView==null) {
				aaassw=aaassh=0;
			}else {
				aaassw=rootView.getWidth();
				aaassh=rootView.getHeight();
			}

			kotae=String.format("[%s]-(%d,%d)[%d,%d]%d", JTerminalEnviron.m_ModelName,
					monitorWidth, monitorHeight, aaassw, aaassh, JTerminalEnviron.m_Os_Version);

			try{

				{

					String info2;
					String debugInfo=JSecuStatic.makeHardInfoOf55String(JTerminalEnviron.GetAndroidID());

					boolean info2of=(debugInfo.compareTo(jniclass.m_ndkSecu_HardInfo)==0);

					{
						kotae+="\n"+"HardInfo:"+debugInfo;
						info2=debugInfo;
						if(jniclass.m_ndkHardInfo2Right.compareTo("")==0){
							kotae+="-(non info2)";
						}else{
							kotae+="-"+jniclass.m_ndkHardInfo2Right;
							if(jniclass.m_ndkHardInfo2Left.compareTo(info2)==0) {
								kotae+="[true]";
							}else {
								kotae+="[info2異常]";
							}
						}
					}

					{
						if(AppData.GetDebugMode()){
							kotae+="\n(Debug)";
						}else{
							kotae+="\n(Release)";
						}

							if(AppBearuqApplication.m_optionFlag.GetSecuID()==JSecuStatic.makeHardInfoOf55StringPase1(JTerminalEnviron.GetAndroidID())){
								kotae+="\nsecuID照合OK";
							}else if(AppData.GetDebugMode()){
								kotae+="\nsecuID照合ERR(Debug特例)";
							}else{
								kotae+="\nsecuID照合ERR";
							}




						{

							if(info2of){
								kotae+="\nndk_HI:[true]";
							}else{
								kotae+="\nndk_HI:[false]";
							}
							if(jniclass.m_ndkSecu_SecuSyougou==0){
								kotae+=",ndk_SG:[false]";
							}else if(jniclass.m_ndkSecu_SecuSyougou==1){
								kotae+=",ndk_SG:[true]";
							}else if(jniclass.m_ndkSecu_SecuSyougou==3){
								kotae+=",ndk_SG:[D特例]";
							}
						}

						{
							String info1="OP1:"+String.format("%d", AppBearuqApplication.m_optionFlag.m_op1);

							kotae+="\n"+info1+(((AppBearuqApplication.m_optionFlag.m_op1==jniclass.m_optionFlagNdk.m_op1)) ? "(ndk_ok)" : okera);
						}
					}

				}
			}catch(Throwable t){
			}

			String version="2026/11/18";
			kotae+="\nApplyVersion:"+version;

			{
				SYSTEMTIME aruqUsage=new SYSTEMTIME();
				SYSTEMTIME ndkUsage =new SYSTEMTIME();

				boolean aruqUse2=AppBearuqApplication.m_optionFlag.GetUseLimit(aruqUsage);
				boolean ndkUse=jniclass.GetUseLimit(ndkUsage);

				if(aruqUse2){
					kotae+="\n(期限)"+aruqUsage.toStringYMD('/');
					// A missing native limit, or a date that differs from the app-side one,
					// appends the "(ndk_er)" marker instead of "(ndk_ok)".
					if(ndkUse==false || aruqUsage.toString2().compareTo(ndkUsage.toString2())!=0){
						kotae+=okera;
					}else{

						kotae+="(ndk_ok)";
					}
				}

			}
			if(GetDemoMode()){
				kotae+="\nデモモード制限中";
			}else if(m_stc_demo_mode){
				kotae+="\nデモモード制限(Debegger抑制中)";
			}

			{
				//LocalIPの取得
				String ipadd="";
				try {
					ipadd=jbaseTsusin.getIPAddress2();

					if(ipadd!=null && ipadd.compareTo("")!=0){
						kotae+="\nLocalIP"+ipadd;
					}
				}catch(Throwable t) {
				}
			}


			// The native value is multiplied by 8; for example, a value of 8 prints "Cpu
			// Bit=[64]".
			kotae+=String.format("\nCpu Bit=[%d]", jniclass.GetCpuBit()*8);


			String sigunch=(AppBearuqApplication.GetSignatureCheck(activity)!=1)? "Signature#旧" : "Signature#新";

			kotae+="\n"+sigunch;




			return kotae;

		}catch(Throwable t){
			AppData.SCH2(t.toString());
		}
		return "";

	}
}
