/*
 * Inspects a stored survey document without loading it. GetFileTest checks the extension, lets
 * AppDataF.ReadDataPCByHead parse the tag table, then seeks each known tag in turn with one
 * RandomAccessFile and records sizes, counts and flags in a SmrFileInformation. isZERO_data reads
 * that result to decide whether the document holds nothing. SmrInterMtx_BunriBBR copies the four
 * embedded background images found under the MtxLayer16 tag into separate files, and deletes the
 * files it has already written if it fails.
 */
package zallavan.andaruq;

import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.EdittingLinnerArraying;
import zallavan.aruq2017.basedata.IOCompassContent;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.IOJZukeiContentMtx;
import zallavan.aruq2017.basedata.JOffsetModuleMem;
import zallavan.aruq2017.basedata.primitive.PCforPROP;
import zallavan.aruq2017.basedata.primitive.StringSV;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.CRect;
import selleNo.be.hm.primitive.JByte;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

//ツール用ワーク
public class AppDataF2 {
	//変数 AppDataF.ReadDataPCByHead呼び出しOK・インスタンス必要なクラスの情報
	//全文検索用情報
	public static class SmrFileInformation {
		public String 	m_KensakuKekkaInfo="";	//smr仕様により調べられなかった場合にメッセージを示す。
		/**
		 * Set true at the start of GetFileTest and cleared only at its last line, so any early
		 * return leaves it true.
		 */
		public boolean m_loadError =false;		//Smrファイルの情報を調べるファンクションを呼ばれて、なにかエラーだった。
		public byte	m_docFileVersin=0;			//(byte)docファイルバーション
		public boolean m_Assist8Output = false;
		public boolean m_ScansurveyOutput = false;
		public int 	m_smr_filesize=0;			//ファイルのサイズ
		public int 	m_mainLayerDataSize=0;		//外線レイヤの位置データサイズ
		public int 	m_mainLayerDataCount=0;		//外線レイヤの線カウント
		/**
		 * Always four entries, created by the constructor so readers can index 0 to 3 without a
		 * null check. GetFileTest may replace them with the objects read from MtxLayer16.
		 */
		public SmrBackLayerInfo[] m_BackLayerInfo=new SmrBackLayerInfo[4];
		//ＭＴＸ仕様
		public boolean m_notOfMtxLayer4=false;
		public int 	m_BGData_Count=0;			//背景取り込みデータ
		public SmrRasterInfo[] m_RasterInfo=new SmrRasterInfo[4];
		//旧仕様
		String 	m_RasterName1="";
		public int 	m_compassDataSize=0;		//方位ファイルのサイズ
		public int 	m_compassDataCount=0;		//方位ファイルの項目数
		public boolean m_compaseEditting = false;//編集用コンパスのタグがある場合true
		public int 	m_TegakiCount=0;			//Tegaki(MtxLayer15)
		/**
		 * Parsed with Integer.parseInt from the PCforPROP property, so a value that is not a
		 * decimal integer throws and ends GetFileTest with m_loadError still true.
		 */
		public int	m_19Kei=0;					//GPS_SEKAISOKUCHI_19KEI の値
		public int 	m_gpsDataSize=0;			//GPSファイルのサイズ
		public int 	m_gpsDataCount=0;			//GPSファイルの項目数
		/**
		 * True if any of the three backup lists read from the EDITTING_LINE section is non-empty.
		 */
		public boolean m_editingLine = false;	//編集モードの登録ライン
		public CRect m_DrawClipRect2 =new CRect();//表示範囲（接しているラインデータ）
		//====================================================================================
		//ＭＴＸ
		public static class SmrBackLayerInfo{
			public int 	m_backLayerDataSize=0;	//BackLayerファイルのサイズ
			public int 	m_backLayerDataCount=0;	//BackLayerファイルの項目数
			public String m_bbr_filename="";	//関連する画像ファイル
			public String m_Name="";			//原紙名（ピンＮｏ名）
		}
		public static class SmrRasterInfo{
			int 	m_rasterDataSize=0;	//ラスタデータのサイズ
			int 	m_rasterDataCount=0;//ラスタデータの項目数
			String m_ras_foldername="";	//関連するZIPファイル
		}
		public SmrFileInformation(){//コンストラクタ
			for(int LN=0;LN<4;LN++){
				m_BackLayerInfo[LN] =new SmrBackLayerInfo();
				m_RasterInfo[LN] =new SmrRasterInfo();
			}
		}
	}
	/// ファイル情報取得（読み込みは行われない）
	static int m_Debug=0;
	/**
	 * Returns a new SmrFileInformation in every case and reports failure through m_loadError;
	 * messages from the header reader go into haititai. Each tag section is read in its own try
	 * block. A failure in any section but EDITTING_LINE returns at once, so the later fields keep
	 * their defaults.
	 */
	public static SmrFileInformation GetFileTest(String file_full_path, StringBuffer haititai) {
		SmrFileInformation ToolReturnParameter =new SmrFileInformation();

		try {
			//変数
			ToolReturnParameter.m_loadError =true;		//Smrファイルの情報を調べるファンクションを呼ばれて、なにかエラーだった
			//ファイルがありません。
			File fl = new File(file_full_path);
			if( fl.exists() == false) {
				ToolReturnParameter.m_loadError =true;
				return ToolReturnParameter;
			}
			// Only the .smr, .baq and .arq extensions, compared in lower case, are examined; e.g.
			// "A.SMR" passes, while "A.txt" returns with m_loadError still true.
			int biuImport=0;
			String str_stock_path_Lower = (jbaseFile.FileCutter3(file_full_path  , 2)).toLowerCase();
			if(str_stock_path_Lower.compareTo(".smr")==0) biuImport=1;// 変身後ファイルＳＭＲ読込み（初期状態は過去記憶ファイルＢＡＱ）
			if(str_stock_path_Lower.compareTo(".baq")==0) biuImport=1;// 変身後ファイルＳＭＲ読込み（初期状態は過去記憶ファイルＢＡＱ）
			if(str_stock_path_Lower.compareTo(".arq")==0) biuImport=1;// 変身後ファイルＳＭＲ読込み（初期状態は過去記憶ファイルＢＡＱ）
			if(biuImport==0) {
				ToolReturnParameter.m_loadError =true;
				return ToolReturnParameter;
			}

			//==============================
			//ファイル開始-----------------------------------------------------------------
			JByte file_version=new JByte(); StringBuffer versionText=new StringBuffer();
			// Reads the header and returns the tag position list, also filling file_version and
			// versionText, which set the output flags below.
			JOffsetModuleMem DataStartPosList= AppDataF.ReadDataPCByHead(file_full_path  , haititai , file_version,versionText, null ,null,AppBearuqApplication.m_APP_ReadFileOf_smrEnable);
			// A version of zero or less returns with m_loadError still true, the same as a null
			// list below.
			if(file_version.GetValue()<=0){
				return ToolReturnParameter;
			}
			if(DataStartPosList==null){
				ToolReturnParameter.m_loadError =true;
				return ToolReturnParameter;
			}
			if(versionText.toString().compareTo("Assist8")==0) ToolReturnParameter.m_Assist8Output = true;
			if(versionText.toString().compareTo("ScanSurvey")==0) ToolReturnParameter.m_ScansurveyOutput = true;

			ToolReturnParameter.m_docFileVersin =file_version.GetValue();//(byte)docファイルバーション
			//ＳＭＲサイズ
			ToolReturnParameter.m_smr_filesize = (int)fl.length();//ファイルのサイズ

			//-----------------------------------------------------------------
			//setSeek  line Layer
			//--
			RandomAccessFile fpSRr = new RandomAccessFile(fl,  "r");
			// One handle serves every section. Each ReadExecTagJumpSeek call moves it to the named
			// tag's data and returns that data's size, or -1 when the tag is absent.
			try {
				int tagSize = DataStartPosList.ReadExecTagJumpSeek(fpSRr,"MainData");
				if(tagSize!= -1){
					ToolReturnParameter.m_mainLayerDataSize = tagSize;//タグのデータサイズ
					//読み込んでリターン-------------------------------------------------------------------------------------------
					ToolReturnParameter.m_mainLayerDataCount =  IOJZukeiContent.ReadSVThDataCount(fpSRr , haititai);
				}
			} catch (Throwable ex) {
				AppData.SCH2(ex.toString());
				return ToolReturnParameter;
			}
			//--背景-----------------------------------------
			ToolReturnParameter.m_notOfMtxLayer4=false;
			ToolReturnParameter.m_BGData_Count=0;

			// The reader returns one entry per MTX layer. Entries 0 to 3 are the image layers and
			// entry 14 holds the hand-drawn count, so the array must have at least 15 entries.
			try {
				//bbrファイルの数掲示（サムネイル）
				if(DataStartPosList.ReadExecTagJumpSeek(fpSRr,  "MtxLayer16")!= -1){
					//読み込んでリターン
					SmrFileInformation.SmrBackLayerInfo[] ret2024 =IOJZukeiContentMtx.IOJZukeiContentMtxGroup.ReadSVThDataInformation2024Mtx( fpSRr, haititai);
					// A null result ends the scan with m_loadError still true.
					if(ret2024==null) {
						return ToolReturnParameter;
					}
					ToolReturnParameter.m_BackLayerInfo[0]=ret2024[0];
					ToolReturnParameter.m_BackLayerInfo[1]=ret2024[1];
					ToolReturnParameter.m_BackLayerInfo[2]=ret2024[2];
					ToolReturnParameter.m_BackLayerInfo[3]=ret2024[3];
					ToolReturnParameter.m_TegakiCount = ret2024[14].m_backLayerDataCount;//Tegaki

				} //bbrファイルの数掲示（サムネイル）
			} catch (Throwable ex) {
				AppData.SCH2(ex.toString());
				return ToolReturnParameter;
			}

			//CompaseEditting  compassCount
			try {
				// 編集用地図コンパス
				if( DataStartPosList.ReadExecTagJumpSeek(fpSRr, "EditingCompass")!= -1){
					ToolReturnParameter.m_compaseEditting =true;
				}
			} catch (Throwable ex) {
				AppData.SCH2(ex.toString());
				return ToolReturnParameter;
			}

			//CompassCount
			try {
				// 方位ファイル
				int tagSize = DataStartPosList.ReadExecTagJumpSeek(fpSRr,"Compass");
				if( tagSize!= -1){
					ToolReturnParameter.m_compassDataSize = tagSize;//タグのデータサイズ
					//読み込んでリターン
					ToolReturnParameter.m_compassDataCount = IOCompassContent.ReadSVThDataCompassCount( fpSRr);
				}
			} catch (Throwable ex) {
				AppData.SCH2(ex.toString());
				return ToolReturnParameter;
			}

			//ＲＡＳデータ調査
			try {
				// ラスタデータの存在
				ToolReturnParameter.m_compassDataSize=DataStartPosList.ReadExecTagJumpSeek(fpSRr, "RasterAll");
				// The RasterAll result is stored in m_compassDataSize, replacing the Compass size
				// read above; -1 means there is no raster section.
				if(ToolReturnParameter.m_compassDataSize!= -1){
					//プロジェクトタイプとデータ数のみ観る
					if (  (fpSRr.readByte() <=1)  //プロジェクトタイプ
							&& (fpSRr.readInt() >0)//データ数
							&& (fpSRr.readByte() <=1) //読めないので無効と判断
					){
						// Reached only when the project type byte is at most 1, the data count is
						// positive and the next byte is at most 1. Short-circuit evaluation stops
						// reading at the first failing test.
						ToolReturnParameter.m_RasterName1 =  StringSV.ReadSVDirectTh(fpSRr);
					}
				}
			} catch (Throwable ex) {
				AppData.SCH2(ex.toString());
				return ToolReturnParameter;
			}

			//GPSCount
			try {
				// GPSファイル
				int tagSize = DataStartPosList.ReadExecTagJumpSeek(fpSRr,"GPS");
				if( tagSize!= -1){
					ToolReturnParameter.m_gpsDataSize= tagSize;//タグのデータサイズ
					//読み込んでリターン
					ToolReturnParameter.m_gpsDataCount =  IOGpsSentenceAndroid.ReadSVThDataCount(fpSRr, haititai);
				}
			} catch (Throwable ex) {
				AppData.SCH2(ex.toString());
				return ToolReturnParameter;
			}
			//GPS用 19系
			try {
				// The PCforPROP size is stored in m_gpsDataSize, so when both tags exist it
				// replaces the GPS section size.
				int tagSize = DataStartPosList.ReadExecTagJumpSeek(fpSRr,"PCforPROP");
				if(tagSize!= -1){
					ToolReturnParameter.m_gpsDataSize = tagSize;//タグのデータサイズ
					//読み込んでリターン
					PCforPROP props = new PCforPROP ();
					props.ReadSVTh(fpSRr);
					ToolReturnParameter.m_19Kei = Integer.parseInt( props.GetData( "GPS_SEKAISOKUCHI_19KEI" ) );
				}
			} catch (Throwable ex) {
				AppData.SCH2(ex.toString());
				return ToolReturnParameter;
			}
			//編集中ライン検索
			FileInputStream fis=null;
			DataInputStream dis=null;
			// A failure here is logged with the file name and counted in m_Debug but does not
			// return, so the file is still closed and m_loadError is still cleared.
			try {
				// EDITTING_LINE
				if( DataStartPosList.ReadExecTagJumpSeek(fpSRr,"EDITTING_LINE")!= -1){
					//編集モードバックアップあり
					fis = new FileInputStream(fpSRr.getFD());
					// The streams wrap the same file descriptor, so reading through them continues
					// from the position the tag seek left.
					dis = new DataInputStream(fis);
					EdittingLinnerArraying work_EdittingLinnerArraying = new EdittingLinnerArraying();
					work_EdittingLinnerArraying.ReadSVTh(dis);
					if(work_EdittingLinnerArraying.m_Editing_LineOperationBackup.size() >0) ToolReturnParameter.m_editingLine = true;//通常バックアップありのはずである。
					if(work_EdittingLinnerArraying.m_Editing_GPSKisekikansokuBackup.size() >0) ToolReturnParameter.m_editingLine = true;//GPS（kt）バックアップあり
					if(work_EdittingLinnerArraying.m_Editing_GPSLineOperationBackup.size() >0) ToolReturnParameter.m_editingLine = true;//GPS（line）バックアップあり
				}
			} catch (Throwable ex) {
				AppData.SCH2( "["+jbaseFile.FileCutter3(file_full_path  , 3)+"]EDITTING_LINE error発生");
				m_Debug++;
			}
			if(dis!=null) dis.close();
			if(fis!=null) fis.close();
			fpSRr.close();
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
			return ToolReturnParameter;
		}
		// Reached only after every section either succeeded or, for EDITTING_LINE, failed without
		// returning.
		ToolReturnParameter.m_loadError =false;		//Smrファイルの情報を調べるファンクションを呼ばれて、なにかエラーだった
		return ToolReturnParameter;
	}

	/// ＳＭＲの画像分離
	public static boolean SmrInterMtx_BunriBBR(String file_full_path , String[] fnArray ,  StringBuffer haititai){
		// madeFiles receives each output path once it is written. On a false result those files
		// are deleted in reverse order.
		boolean ret;
		ArrayList<String> madeFiles=new ArrayList<String>();
		ret = SmrInterMtx_BunriBBR_sub( file_full_path , fnArray ,  haititai , madeFiles) ;
		//ＪＰＧ他が生成された後エラーが起きた場合生成された不完全なファイルを削除する。
		if(ret==false){
			for(int ii=madeFiles.size()-1; ii!=-1 ; ii--){
				jbaseFile.deleteFile(madeFiles.get(ii));
			}
		}
		return ret;
	}
	/**
	 * fnArray needs at least four entries, one per background layer in order, and an empty name
	 * skips that layer. Output goes to the VECTOR_IMPORT folder under the storage root from
	 * jbase.CheckSDCard and overwrites any file of that name. Error text is appended to haititai.
	 */
	private static boolean SmrInterMtx_BunriBBR_sub(String file_full_path , String[] fnArray ,  StringBuffer haititai  ,ArrayList<String> madeFiles){
		try{
			AppData.isMainThread();
			JByte file_version=new JByte();
			JOffsetModuleMem DataStartPosList= AppDataF.ReadDataPCByHead(file_full_path  , haititai , file_version,new StringBuffer(), null ,null,AppBearuqApplication.m_APP_ReadFileOf_smrEnable);
			if(file_version.GetValue()<=0){
				haititai.append("fileVersion 不適合");
				return false;//exit　操作失敗
			}

			if(DataStartPosList==null){
				haititai.append("file".concat("ヘッダ破損ERROR"));
				return false;
			}
			//-----------------------------------------------------------------
			//setSeek  line Layer
			//--
			File fl=new File(file_full_path);
			RandomAccessFile fpSRr = new RandomAccessFile(fl,  "r");
			try {
				// Without the MtxLayer16 tag there are no embedded images, so the call fails with
				// a message.
				if(DataStartPosList.ReadExecTagJumpSeek(fpSRr,  "MtxLayer16")== -1){
					haititai.append("MtxLayer16TAGがありません。Assist8＿2024/11版以上が必要");
					return  false;// 操作失敗
				}
				// Skips the one-byte header before the four size-prefixed records.
				fpSRr.readByte();//byte
				//読み込む
				for(int LN=0;LN<4;LN++){
					int dwDataSize = fpSRr.readInt() ;
					// Start of the record's data, used to seek past it when the layer is skipped.
					long ld = fpSRr.getFilePointer() ;//record Pointa
					//読み込んでファイルに落とす
					{
						String fnDic="";
						if(fnArray[LN].compareTo("")!=0) 	fnDic=jbase.CheckSDCard() + AppData.VECTOR_IMPORT + "/" + fnArray[LN];
						if(fnDic!=null && fnDic.compareTo("")!=0){
							FileOutputStream outputStream = null;
							try {
								outputStream = new FileOutputStream( fnDic ,false);//false=上書き
								// Copies in chunks of at most 600,000 bytes; e.g. a 1,500,000-byte
								// record is read as 600,000, 600,000 and 300,000. After that
								// dwDataSize is zero, read returns 0 and the loop ends with the
								// pointer at the next record's size field.
								final int	FILE_SIZE_MAX_2 =(600*1000);//一度に読み込む最大バイト数
								byte[]  readBinLoadBuff = new byte[FILE_SIZE_MAX_2];//クラス変数だとオーバーフローの心配
								int readColm=0;
								while(true){
									int readByte=(FILE_SIZE_MAX_2<dwDataSize)?FILE_SIZE_MAX_2:dwDataSize;
									readColm = fpSRr.read(readBinLoadBuff ,0 , readByte );
									// Reaching the end of the file also ends the copy.
									if( readColm==0 ||  readColm==-1)break;
									dwDataSize-=readColm;//return
									outputStream.write(readBinLoadBuff , 0 ,  readColm  );
								}
								if(outputStream!=null) {	outputStream.close(); 	}
								outputStream=null;

								// Registers the new file with the media scanner before recording
								// it for deletion on failure.
								jbaseFile.MediaScan2(ActAndAruqActivity.m_stcpappPointa  , fnDic);
								madeFiles.add(fnDic);
							}catch (Throwable ex) {
								haititai.append("背景レイヤ（bbr）書き込み中ERROR["+String.valueOf(LN)+"]");
								if(outputStream!=null) {	outputStream.close(); 	} outputStream=null;
								return false;
							}
						} else{
							//bbr SKIP
							fpSRr.seek(ld+dwDataSize);
						}
					}
				}
			} catch (Throwable ex) {
				AppData.SCH2(ex.toString());
				haititai.append(ex.toString());
				return false;
			} finally{
				// Runs on every path out of the inner try, including the early false returns, so
				// the file is always closed there.
				m_Debug++;
				fpSRr.close();
			}
		}catch(Throwable ex){
			AppData.SCH2(ex.toString());
			return false;
		}
		return true;
	}
	//---
	//操作段階で無情報か否かを調べる。
	//---
	public static boolean isZERO_data(SmrFileInformation fileInformation, boolean contain_RasterData){
		// Returns true only when the information loaded without error, has a non-zero version and
		// holds no content. That means no main-layer lines, no background file name or data in
		// layers 0 to 3, no GPS, compass or hand-drawn data, no editing compass and no editing
		// backup.
		if (fileInformation.m_loadError)	return false;
		if (fileInformation.m_docFileVersin == 0)	return false;
		if (fileInformation.m_mainLayerDataCount > 0)	return false;
		if ((fileInformation.m_BackLayerInfo[0] != null) && (fileInformation.m_BackLayerInfo[0].m_bbr_filename.compareTo("") != 0))	return false;
		if ((fileInformation.m_BackLayerInfo[0] != null) && (fileInformation.m_BackLayerInfo[0].m_backLayerDataCount > 0))	return false;
		if ((fileInformation.m_BackLayerInfo[1] != null) && (fileInformation.m_BackLayerInfo[1].m_bbr_filename.compareTo("") != 0))	return false;
		if ((fileInformation.m_BackLayerInfo[1] != null) && (fileInformation.m_BackLayerInfo[1].m_backLayerDataCount > 0))	return false;
		if ((fileInformation.m_BackLayerInfo[2] != null) && (fileInformation.m_BackLayerInfo[2].m_bbr_filename.compareTo("") != 0))	return false;
		if ((fileInformation.m_BackLayerInfo[2] != null) && (fileInformation.m_BackLayerInfo[2].m_backLayerDataCount > 0))	return false;
		if ((fileInformation.m_BackLayerInfo[3] != null) && (fileInformation.m_BackLayerInfo[3].m_bbr_filename.compareTo("") != 0))	return false;
		if ((fileInformation.m_BackLayerInfo[3] != null) && (fileInformation.m_BackLayerInfo[3].m_backLayerDataCount > 0))	return false;
		// The raster ZIP name counts as content only when contain_RasterData is false. With true,
		// a document holding only raster data is still reported empty.
		if (!contain_RasterData) {
			if (fileInformation.m_RasterName1.compareTo("") != 0)	return false;//ＺＩＰ参照
		}
		if (fileInformation.m_gpsDataCount > 0)	return false;
		if (fileInformation.m_compassDataCount > 0)	return false;
		if (fileInformation.m_compaseEditting)	return false;
		if (fileInformation.m_TegakiCount > 0)	return false;
		return (fileInformation.m_editingLine)?false:true;
	}
}
