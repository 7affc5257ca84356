/*
 * Keeps an app's settings as a string-to-string map, with typed getters and setters that parse or
 * format the stored text, and stores the whole map on disk by Java object serialization. LoadMap
 * seeds and writes a one-entry file when none exists, then deserializes the file under a class
 * allow-list. SaveMap deletes and rewrites the file, reports it to a media scan helper, and can
 * copy it to a backup folder. Per-layer settings share the same flat map through keys of the form
 * "[n]name". ReadConfigFileHandleCastmize merges an imported map with the current one, and
 * setUpdateDefaultConfig fills absent keys with defaults, saving when anything changed.
 */
package selleNo.be.hm.base2;

import android.content.Context;
import android.graphics.Color;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.JTimesaKeisoku2019;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;

import selleNo.be.hm.primitive.JByte;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;



public class JMapStringToString {

	public static final String DEF_MainPropertyName="kensyuuconfig.pcr";	// 指定なければこの名前
	
	/**
	 * Static counter bumped on assorted paths: a successful load, parse failures, some specific
	 * key names and unknown scale strings. No result of this class depends on it.
	 */
	static int m_Debug;
	/**
	 * When non-null, SaveMap passes it to jbaseFile.MediaScanA after writing; when null, SaveMap
	 * reports the fact through AppData.SCH2 instead.
	 */
	public Context m_context=null;
	
	/**
	 * Backing map. LoadMap, SetChangeUpdate and ReadConfigFileHandleCastmize replace the object
	 * itself, so a reference taken earlier from GetObject or GetHashMapStringString can point to
	 * the old map after those calls.
	 */
	HashMap<String, String> m_map;
	
	/**
	 * Streams the entries, sorts them by the keys' natural order and collects them into a new
	 * list; the map is left as it is. For keys "b" and "a" the list comes back as a, b.
	 */
	public static <K extends Comparable<? super K>, V> List<Map.Entry<K, V>> sortEntryListByKey(Map<K, V> map) {
		// Map.Entry::comparingByKeyやMap.Entry::comparingByValueを使う場合 
		return map.entrySet().stream().sorted(Map.Entry.comparingByKey()).collect(Collectors.toList());
	}
	
	public JMapStringToString(){
		// Default instances pre-size the map for 300000 entries.
		m_map=new  HashMap<String, String>( 300000 );
	}
	public JMapStringToString(int in_capasity){
		m_map=new  HashMap<String, String>( in_capasity );
	}
	
	/* ファイル読み込み処理	iniファイルオブジェクト読み込み作成 */
	public boolean LoadMap ( String in_filetair , StringBuilder outerrstring ){

		// Empties the caller's buffer first, so afterwards it holds only this call's error text,
		// or nothing on success.
		if( outerrstring != null ) {
			outerrstring.setLength(0);
		}
		// After this clear, any failing return leaves the map empty, or holding only the seed
		// entry when the file had to be created below.
		m_map.clear();

		// 自動生成
		try {
			File filehit = new File(in_filetair);
			// A missing file is created holding just "serverselect"="0". targetChange is false, so
			// no backup copy is made, and the read below then loads that one-entry map. If this
			// save fails, opening the file below throws and the method returns false.
			if(filehit.exists()==false){
				SetPropVal( "serverselect" , "0" );
				SaveMap( in_filetair , false );		// 変更フラグも何もない
			}
		}catch(Throwable e) {
			if( outerrstring != null ) {
				outerrstring.append("LMP:"+e.toString());
			}
			return false;
		}
		
		try {
			FileInputStream fis = new FileInputStream(in_filetair);
			// resolveClass is overridden so the stream may only name HashMap and String. Any other
			// class raises InvalidClassException, which the IOException handler below turns into a
			// false result with its message.
			ObjectInputStream in = new ObjectInputStream( fis ) {
				@Override
				protected Class<?> resolveClass( ObjectStreamClass desc ) throws IOException, ClassNotFoundException {
					String name = desc.getName();
					if( !HashMap.class.getName().equals( name ) && !String.class.getName().equals( name ) ){
						throw new InvalidClassException( name , "unexpected class in config map" );
					}
					return super.resolveClass( desc );
				}
			};
			// On success m_map becomes the newly deserialized map object, not the map cleared
			// above. The cast is unchecked: only the class allow-list limits what the map can
			// hold.
			m_map = (HashMap<String, String>)in.readObject();
			in.close();
			GetPropDouble( "COMPASS_真北角度" ) ;
			m_Debug++;
			return true ;
		} catch(FileNotFoundException e ) {
			if( outerrstring != null ) {
				outerrstring.append("LMP:"+e.toString());
			}
			return false ;
		} catch(IOException e) {
			if( outerrstring != null ) {
				outerrstring.append("LMP:"+e.toString());
			}
			return false ;
		} catch (java.lang.ClassNotFoundException e ) {
			e.printStackTrace();
			if( outerrstring != null ) {
				outerrstring.append("LMP:"+e.toString());
			}
			return false ;
		} catch( Throwable et ) {
			if( outerrstring != null ) {
				outerrstring.append("LMP:"+et.toString());
			}
			return false ;
		}
	}
	
	/**
	 * Removes the file when it exists. A false result from delete and any thrown error are both
	 * ignored.
	 */
	public void DeleteMap( String argsavefile){
		try {
			File filehit = new File(argsavefile);
			if(filehit.exists()){
				filehit.delete();
			}
		}		catch(Throwable e) {
		
		}
	}
	public boolean SaveMap(){
		// Writes to the main config file in the app data folder and asks for the backup copy.
		return SaveMap( AppData.GetDataFolder() +AppData.SD_CONFIGFILEName , true) ;
	}		
	public boolean SaveMapKitei(){
		// Writes to the alternate config file name in the app data folder, also with a backup
		// copy.
		return SaveMap( AppData.GetDataFolder() +AppData.SD_CONFIGFILENameKiteiName , true) ;
	}
	public boolean SaveMap( String argsavefile , boolean targetChange){
		try {
			// The old file is removed before the new one is opened. If opening or writing then
			// fails, the previous contents are already gone.
			DeleteMap( argsavefile );
			FileOutputStream fos = new FileOutputStream(argsavefile);
			ObjectOutputStream out = new ObjectOutputStream(fos);
			out.writeObject( m_map);
			out.close();
			if(  m_context != null){
				jbaseFile.MediaScanA( m_context, argsavefile);
			}else{
				AppData.SCH2( "m_context= null" );
			}
		}catch(FileNotFoundException e) {
			e.printStackTrace();
			return false ;
		}catch(IOException e) {
			return false ;
		} 			
		// The backup path is jbase.CheckSDCard() plus AppData.DocumenBackupDataFolder plus the
		// name that jbase.FileCutter3 gives for the saved path. The old backup is deleted, then
		// the file is copied. Any failure in this block is swallowed, and the method still returns
		// true.
		if( targetChange ){
			try {
				String arfilename = jbase.FileCutter3( argsavefile , 3 );
				String localpath = jbase.CheckSDCard() + AppData.DocumenBackupDataFolder + "/" + arfilename;
				jbase.deleteFile( localpath );
				jbase.copyFile( argsavefile , localpath  );
			}catch (Throwable e) {
			}
		}
		return true ;
	}
	
	/**
	 * Stores a fresh String copy and returns the previous value for the key, or null. A null
	 * putdata makes new String throw NullPointerException, which is caught, so nothing is stored
	 * and null is returned. That keeps null values out of the map through this path.
	 */
	public String put( String keyname , String putdata ){
		try	{
			String putData = new String( putdata ) ;			// 毎回アロケートするコードのなにか理由があるはず？
			return m_map.put( keyname , putData ) ;
		}catch(Throwable e) {
			return null	;
		}
	}
	
	/**
	 * Returns the stored value, or in_deta when the key is absent or maps to null. Since put never
	 * stores null, a null lookup here means the key is absent.
	 */
	public String get( String in_str ,String in_deta ){
		try {
			String val;
			val= m_map.get( in_str );
			if( val != null){
				return val;
			}else{
				return in_deta ;
			}
		}catch(Throwable e) {
			m_Debug++;
			return in_deta;
		}
	}
	
	/*********************************************************************/
	/*************		ＧＥＴ 		***********						 *****/
	/*********************************************************************/
	
	public double GetPropDouble(String propname ){
		// An absent key reads as "0", so it yields 0.0. Unparsable text also yields 0.0: "1.5"
		// gives 1.5 and "abc" gives 0.0.
		String str = get( propname , "0" ) ;
		try {
			return Double.parseDouble( str ) ;
		}catch(Throwable e) {
			return 0.0 ;
		}
	}

	public long GetPropLong(String propname ){
		// Both absent keys and text that parseLong rejects give 0, so "12.0" reads as 0 and "42"
		// reads as 42.
		String str = get( propname , "0" ) ;
		try {
			return Long.parseLong( str ) ;
		}catch (Throwable e) {
			return 0 ;
		}
	}
	public void SetPropLong( String keyname , long in_dat ){
		// Stores the value as %d text, which GetPropLong reads back.
		put( keyname , String.format( "%d" , in_dat )) ;
	}
	
	
	// 配列指定
	public double GetPropIndexDouble(int in_index ,String propname ){
		String plname;
		// The key becomes "[index]name", so index 2 and "x" look up "[2]x".
		plname=KeyAppendIndexName( in_index,propname );
		String str = get( plname , "0" ) ;
		try {
			return Double.parseDouble( str ) ;
		}catch (Throwable e ) {
			return 0.0 ;
		}
	}
	public int GetPropInt(String propname){
		// Matching this one key name only bumps the debug counter; the lookup goes on as for any
		// other key.
		if( propname.compareTo("pm_propa_zahyouhyozi") == 0 ) {
			m_Debug++;
		}
		String ret =get(propname , "0"); 
		try {
			// "true" in any letter case reads as 1. Anything else goes through parseInt, so "3"
			// gives 3, while "false", "2.5" and an absent key all end as 0.
			if( ret.compareToIgnoreCase( "true" )==0 ){
				return 1;
			}
			return Integer.parseInt(ret);
		}catch(Throwable e) {
			m_Debug++;
		}
		return 0 ;
	}	
	
	public int GetPropIndexInt(int in_index ,String propname){
		String plname=KeyAppendIndexName( in_index ,propname );
		String ret =get( plname,"0"); 
		try {
			// Same conversion as GetPropInt, applied to the "[index]name" key.
			if( ret.compareToIgnoreCase( "true" )==0 ){
				return 1;
			}
			return Integer.parseInt(ret); 
		}catch(Throwable e) {
			return 0 ;
		}
	}
	
	/**
	 * True exactly when the map holds a non-null value for the key, so a key stored with an empty
	 * string still counts as present.
	 */
	public boolean isPresent(String keyname) {
		String ret =m_map.get( keyname  ); 
		if( ret==null ){
			return false;
		}else{
			return true;
		}
		
	}	
	/**
	 * Same presence test on the "[index]name" form of the key.
	 */
	boolean isPresentIndex(int in_index,String keyname) {
		String plname=KeyAppendIndexName(in_index , keyname );
		String ret =m_map.get( plname ); 
		if( ret==null ){
			return false;
		}else{
			return true;
		}
		
	}	
	
	// カンマ区切りで２つの数値を得る
	public int[] GetPropStringToInt2( String propname){
		int[] rert = new int[2];
		try {
			String str;
			str =GetPropString(propname);
			if( str != null ){
				if( str.compareTo("") != 0 ){
					String[] token = str.split("\\,");
					if( token != null ){
						if( token.length == 2 ){
							if( jbaseMoji.IntCheck( token[0] ) && jbaseMoji.IntCheck( token[1]) ){
								rert[0] = Integer.parseInt( token[0] );
								rert[1] = Integer.parseInt( token[1] );
							}
						}
					}
				}
			}
		}catch (Throwable e1) {
		}
		return rert;
	}
	
	public String GetPropString( String propname){
		if( propname.compareTo("") == 0 ) {
			m_Debug++;
		}
		// Absent keys read as "", which is the emptiness test that setUpdateDefaultConfig and
		// ReadConfigFileHandleCastmize rely on.
		return get( propname  , "");
	}
	public String GetPropIndexString(int in_index 	, String propname ){
		String plname;
		plname=KeyAppendIndexName(in_index ,propname);
		return get( plname  , "");
	}
	
	/*********************************************************************/
	/*************		ＳＥＴ 		***********						 *****/
	/*********************************************************************/
	
	public void SetPropVal( String keyname , String putdata ){
		put( keyname , putdata );
	}
	public void SetPropIndexVal( int in_index ,String keyname , String putdata ){
		// Writes under the "[index]name" form, the same key the indexed getters read.
		keyname =KeyAppendIndexName( in_index ,keyname );
		put( keyname , putdata );
	}
	
	



	/**
	 * Null and "" read as false, and "true" or "false" in any letter case read as themselves. Any
	 * other text is true unless it is exactly "0": "1" and "yes" give true, "0" gives false, " 0"
	 * gives true.
	 */
	private static boolean GetPropBooleanStc( String retstring )	{
		if ( retstring == null ){
			return false;
		}
		if( retstring.compareTo("") == 0 ){
			return false;
		}
		if( retstring.compareTo("true") == 0){
			return true ;
		}
		if( retstring.compareTo("false") == 0 ){
			return false ;
		}	
		if( retstring.compareToIgnoreCase("true") == 0){
			return true ;
		}
		if( retstring.compareToIgnoreCase("false") == 0 ){
			return false ;
		}
		if( retstring.compareTo("0") !=0 ){
			return true ;
		}	else {
			return false ;
		}
	}	
	
	// 配列表記にする
	protected String KeyAppendIndexName( int index ,String plname){
		// Builds keys such as "[14]LayMtx通常線幅" for index 14. Every indexed getter and setter goes
		// through here, so changing the format would orphan keys already saved.
		return String.format("[%d]%s", index , plname );
	}
	
	public boolean GetPropBoolean( String keyname ){
		if( keyname.compareTo( "COMPASS_真北角度" ) == 0 ) {
			m_Debug++;
		}
		// An absent key reaches GetPropBooleanStc as "" and so reads as false.
		String retstring = get( keyname  , "");
		return GetPropBooleanStc( retstring ) ;
	}
	public boolean GetPropIndexBoolean(int index ,String keyname ){
		String plname;
		plname=KeyAppendIndexName( index ,keyname );
		String retstring = get( plname  , "");
		return GetPropBooleanStc( retstring ) ;
	}

	/**
	 * Writes the exact literals "true" and "false", which GetPropBooleanStc and the "true" checks
	 * in the int getters recognise.
	 */
	public void SetPropBoolean( String keyname , boolean in_dat ){
		if( in_dat ){
			put( keyname , "true" );
		}else{
			put( keyname , "false" );
		}
	}
	public void SetPropIndexBoolean( int index ,String keyname , boolean in_dat ){
		String plname;
		plname=KeyAppendIndexName( index ,keyname );
		if( in_dat ){
			put( plname , "true" );
		}else{
			put( plname , "false" );
		}
	}
	/**
	 * Scans the key/value list from jbase.HashMapToStringsOfAll for the first entry whose value
	 * equals serchData exactly, then repeats the scan with the trimmed search text. A stored "abc"
	 * is found by " abc " on the second pass. Returns null when nothing matches or when anything
	 * throws, such as a null serchData. With duplicate values, which key wins depends on the order
	 * of that list.
	 */
	public String GetKeyFromValue( String serchData ){
		ArrayList<jbase.HshmapResult> arstring;
		int i;
		try {
			 arstring =jbase.HashMapToStringsOfAll( m_map );
			int ksize = arstring.size();
			for( i = 0 ; i < ksize ; i++ ){
				if( arstring.get(i).m_value.compareTo( serchData ) ==0 ){
					return arstring.get(i).m_key;
				}
			}
			String retdata = serchData.trim();
			for( i = 0 ; i < ksize ; i++ ){
				if( arstring.get(i).m_value.compareTo( retdata ) ==0 ){
					return arstring.get(i).m_key;
				}
			}
		} catch (Throwable e) {
		}
		return null;
	}
	
	public java.lang.Object GetObject(){
		// Returns the live map itself, so the caller's changes act on this object's settings.
		return m_map;
	}
	
	public HashMap<String, String> GetHashMapStringString(){
		return m_map;
	}
	
	/**
	 * Adopts source as the backing map by reference, with no copy. The cast checks only that
	 * source is a HashMap, so a non-HashMap gives false, while a null source is accepted and
	 * leaves m_map null.
	 */
	public boolean SetChangeUpdate( java.lang.Object source ){
		try {

			m_map = (HashMap<String, String>)source ;
		}catch (Throwable e) {
			return false;	
		}
		return true;
	}
	public void Clear(){
		// Empties the current map object, which anyone holding it through GetHashMapStringString
		// also sees.
		m_map.clear();
	}
	
	/*****************************************
	 *   JByteごとの書き込みを行う
	 */  
	public boolean WriteConfigFileHandle(DataOutputStream in_dos,StringBuilder outstr){
		// Hands the map to jbase.SaveOnObjectBlock with a tag byte of 0 and returns that helper's
		// result.
		return jbase.SaveOnObjectBlock( m_map , in_dos, (byte) 0, outstr);
	}
	/**
	 * Imports a settings map from a block stream and merges it with the current settings. Defaults
	 * and the minus conversion are applied to the imported map, and keys found only locally are
	 * added to it. The listed device-specific keys, plus layer keys for indices 0 to 3 and 14, are
	 * then overwritten with the current values where present. Finally the old map is cleared and
	 * the imported one becomes m_map. outstr ends as "success" or holds the error text.
	 */
	public boolean ReadConfigFileHandleCastmize(DataInputStream in_dis,StringBuilder outstr){
		Object keisokuish = new JTimesaKeisoku2019( true );
		String str0;
		String line_zoku;
		outstr.setLength(0);
		try {
			// configFix is a scratch wrapper; the 300000-entry map its constructor allocates is
			// replaced by SetChangeUpdate below.
			JMapStringToString configFix = new JMapStringToString();
			HashMap<String, String> tmpHashStringString ; 
			tmpHashStringString = ( HashMap<String, String> )jbase.LoadOnObjectBlock  ( in_dis , new JByte() , outstr );
			// LoadOnObjectBlock reports through outstr, and anything but exactly "success" aborts.
			// The helper's text is left in outstr as the error.
			if( outstr.toString().compareTo( "success" ) != 0 ){
				return false;
			}
			str0 = tmpHashStringString.get("LayHensyuuVecDispChibanM");
			line_zoku = tmpHashStringString.get("LayHensyuuVecDisplineM");
			// Cleared so that the final append leaves outstr holding just "success".
			outstr.setLength(0);
			// From here on, configFix and tmpHashStringString share one map object, so every edit
			// made through configFix ends up in the map adopted at the end.
			configFix.SetChangeUpdate(tmpHashStringString);
			str0   =configFix.GetPropString("背景レイヤ同時表示");
			if(str0.compareTo("")==0)	{
				// This default is written to AppData.m_Configsys rather than to configFix.
				AppData.m_Configsys.SetPropVal(	"背景レイヤ同時表示" 
					,"[背景レイヤ1]$&$1$,$[背景レイヤ2]$&$0$,$[背景レイヤ3]$&$0$,$[背景レイヤ4]$&$0"
					);
				m_Debug++;
			}
			str0   =configFix.GetPropString("表示DISP_GPS補助案内計算");
			if(str0.compareTo("")==0)	{
				configFix.SetPropVal( "表示DISP_GPS補助案内計算" , "0" );				
			}
	
			// Converts full-width minus signs in the imported prefix keys, and its result is
			// ignored. The next call then copies in every key of the current map that the imported
			// map lacks, without overwriting keys the import defines.
			ErrStrongConvert( configFix );
			// 欠落補足				
			SynchronizePresent( m_map , configFix.m_map );
			
			int i , j;
			// For each key in this list that exists locally, the current local value replaces the
			// imported one. Listed keys that are absent locally keep whatever the import supplied.
			java.lang.String[] pAR_LAYER_Name = {
			 "pBT機器NAME"
			,"pBT機器MAC"
			,"pm_propaTargetPDA"
			,"COMPASS_機器NAME"
			,"COMPASS_機器MAC"
			,"pOSM表示"
			,"ファイルを開くソートモード"
			,"p接続DEMOMODE"
			,"BTOneToucPairingKey"
			,"CPS_BTOneToucPairingKey"
			,"GPS_ROW_SAVE"
			,"アスペクト比調整モード２"
			,"GPS補正状況＋接続先"
			,"起動後ファイル自動OPEN"
			,"起動時ファイル作成"
			,"起動後ファイル自動OPENFZLOOK"
			,"ファイルを開くソートモード_順"
			,"ファイルを開くソートモード_列"
			,"prop_dispset_gpscursol_small"
			,"prop_dispset_gpscursol_small"
			,"pm_propa2ScrollModeOfGPS"
			,"GPS_DISP_Z_XOR_DOP"
			,"GPS_LINK確認MSG"												
			,"GPS表示裏ステータス表示"
			,"コンパス路線確認描画"
			,"アプリ起動時スクリーン"
			,"prop_vecdisp_show"
			,"prop_vecdisp_waku"
			,"prop_vecdisp_tenmaru"
			,"prop_vecdisp_tenname"
			,"prop_vecdisp_chiban"
			,"通常線幅"
			,"地番属性表示"
			,"点名サイズ大"
			,"画地透過ON"
			,"点丸色#通常"
			,"点丸色#GPS"
			,"点丸色#CPS"
			,"ライン色#通常"
			,"画地色#通常"
			,"画地属性表示NUM"
			,"画地色透過率"
			,"TCPIP補正新:00"
			,"TCPIP補正新:01"
			,"TCPIP補正新:02"
			,"TCPIP補正新:03"
			,"TCPIP補正新:04"
			,"TCPIP補正新:05"
			,"TCPIP補正新:06"
			,"TCPIP補正新:07"
			,"TCPIP補正新:08"
			,"TCPIP補正新:09"
			,"TCPIP補正新:10"
			,"TCPIP補正新:11"
			,"TCPIP補正新:12"
			,"TCPIP補正新:13"
			,"TCPIP補正新:14"
			,"TCPIP補正新:15"
			,"TCPIP補正新:16"
			,"TCPIP補正新:17"
			,"TCPIP補正新:18"
			,"TCPIP補正新:19"
			,"TCPIP補正新:20"
			,"TCPIP補正新:21"
			,"TCPIP補正新:22"
			,"TCPIP補正新:23"
			,"TCPIP補正新:24"
			,"TCPIP補正新:25"
			,"TCPIP補正新:26"
			,"TCPIP補正新:27"
			,"TCPIP補正新:28"
			,"TCPIP補正新:29"
			,"Ntrip選択カレント"
			,"PDA管理番号ファイル名使用"
			,"省エネモード停止1"
			,"省エネモード停止2"
			,"端末方位センサ"
			,"現在地向き矢印"
			,"zip解凍先にSDカードを優先的に使用"
			,"tanname_renban_start0"
			,"独自EXIF書込停止"
			,"cpssettei_csvout_old_aruq"
			,"画地タップ選択モード"
			,"gpsgga_mode"
			,"timeBackupEnable"
			,"timeBackupEnableInterval"
			,"tcpip_lingkgps_port"
			,"tcpip_lingkgps_ipaddress"
			,"GPS_TCPIP_USED"
			,"cpssettei_kuisyurenzoku"
			,"cpssettei_bikorenzoku"
			,"ML_SOUSIN_SETTING"
			,"p送信先MAIL_0"			// メールの送信先
			,"pSMTP_PORT_0"
			,"pSMTP_SERVER_0"
			,"pSMTP_FROMMAIL_0"
			,"pSMTP_ACCOUNT_0"
			,"pSMTP_PASSWORD_0"
			,"pPop_PORT_0"
			,"pPop_SERVER_0"
			,"pML_ZIP_0"				
			,"p送信先MAIL_1"			// メールの送信先
			,"pSMTP_PORT_1"
			,"pSMTP_SERVER_1"
			,"pSMTP_FROMMAIL_1"
			,"pSMTP_ACCOUNT_1"
			,"pSMTP_PASSWORD_1"
			,"pPop_PORT_1"
			,"pPop_SERVER_1"
			,"pML_ZIP_1"						
			,"GNGNS_SVS_USE"
			,"未補正警告FLG"
			,"GPS_INNER_TMM"
			,"点連番持続モード"
			,"prop_vecdisp_linename"
			,"prop_vecdisp_linezoku"
			,"ライン属性表示NUM"		
			,"自動ML送信Mode"
			,"自動ML送信現在地Timing"
			,"自動ML送信現在地Title"
			,"自動ML送信現在地Time分間隔"
			,"自動ML送信現在地切断時送信"
			,"自動ML送信現在地内容GGA"
			,"自動ML送信現在地内容RMC"
			,"自動撮影送信Mode"
			,"自動撮影送信現在地Timing"
			,"自動撮影送信現在地Title"
			,"自動撮影送信現在地Time分間隔"
			,"自動撮影送信現在地切断時送信"
			,"自動撮影送信現在地内容GGA"
			,"自動撮影送信現在地内容RMC"
			,"自動撮影画像EXIF追記"
			,"自動撮影画像AF"
			,"情報通知転送モード2023"
			,"緊急通報送信MENUON"
			,"prop_haikei_vecdisp_chiban_zoku"
			,"prop_haikei_vecdisp_line_name"
			,"prop_haikei_vecdisp_line_zoku"
			,"prop_haikei_vecdisp_poli_zokusei_num"
			,"prop_haikei_vecdisp_line_zokusei_num"
			,"prop_vecdisp_kuisyu"
			,"prop_dispset_kuisyu_hanrei"
			,"kuisyu_hanrei_init_disp_x"
			,"kuisyu_hanrei_init_disp_y"
			,"modeless_dialog_touka"
			,"CAMERAS指定KB"
			,"CAMERAS撮影解像度"
			,"CAMERAS固定焦点モード"
			,"CAMERAS_ZOOM率"			
			,"PROP_SMB_FILE_NAME"
			,"PROP_SMB_HOST_NAME"
			,"PROP_SMB_USER_NAME"
			,"PROP_SMB_PASSWORD"				
			,"PROP_SMB_AUTH"			
			
			,"ONLINE_MAP_USE_1"					// オンライン地形図
			,"ONLINE_MAP_TOUKA1"				// オンライン地形図
			,"ONLINE_MAP_TOUKA2"				// オンライン地形図

			,"prop_dispset_mini_info_wind_big"
			
			,"gpssettei_kuisyurenzoku"
			,"gpssettei_bikorenzoku"
			,"gpssettei_kakuti_kakunin_hidden"
			
			,"pGPS測点名称空白"
			
			,"DBF読取UTF8強制"
			,"header_menu_quick_kirikae_val"
			,"header_menu_rireki_kirikae_val"
			
			,"NMEA_1HZONLYU"
			,"LayHensyuuVecDispChibanM"
			,"LayHensyuuVecDisplineM"			
			
			,"FILE_KENSAKU_PROP"
			,"prop_dispset_sideicon_small"
			,"baqFileAfterTest"
			
			,"衛星数警告FLG"
			,"衛星数警告SVS数"
			
			,"opeLineExecContinue"
			,"infoLineApexListTouka"
			,"SHP_Output_高さON"
			,"SHP_Output_GPS_ON"
			,"SHPEXPORT_GPSOP"

			,"KMLEXPORT_GPSOP"
			,"KML_Output_GPS_ON"
			,"KML_Output_3種分離_ON"

			,"CSV_Output_RaddioIndex"
			,"CSV_Output_Time_ON"
			,"CSV_Output_GPS_ON"
			,"CSVEXPORT_GPSOP"
			
			,"pm_propa_RasterZipAfterDel"
			,"gnssgga_del_file_mode"	
			
			,"Debugスプラッシュ1Dayフラグ"
			
			,"prop_dispset_line_make_kyori_default"
			,"prop_dispset_kyori_syuukei_calc"	
			,"user_hojo_password"
		};
		
			for(i=0;i<pAR_LAYER_Name.length;i++){
				if( this.isPresent( pAR_LAYER_Name[i] ) ){
					str0=pAR_LAYER_Name[i];
					configFix.SetPropVal(	str0 , this.GetPropString( str0 )  );
				}
			}
			// Layer indices 0 to 3 keep their local colour, width and transparency keys in the
			// same way.
			for( j=0;j<4;j++){
				if( this.isPresentIndex( j,"LayMtx点丸色#通常" ) ){
					str0="LayMtx点丸色#通常";
					configFix.SetPropIndexVal( j , str0 ,  this.GetPropIndexString( j , str0 )  );
				}
				if( this.isPresentIndex( j,"LayMtxライン色#通常" ) ){
					str0="LayMtxライン色#通常";
					configFix.SetPropIndexVal( j , str0 ,  this.GetPropIndexString( j , str0 )  );
				}
				if( this.isPresentIndex( j,"LayMtx画地色#通常" ) ){
					str0="LayMtx画地色#通常";
					configFix.SetPropIndexVal( j , str0 ,  this.GetPropIndexString( j , str0 )  );
				}
				if( this.isPresentIndex( j,"LayMtx画地色透過" ) ){
					str0="LayMtx画地色透過";
					configFix.SetPropIndexVal( j , str0 ,  this.GetPropIndexString( j , str0 )  );
				}
				if( this.isPresentIndex( j,"LayMtx通常線幅" ) ){
					str0="LayMtx通常線幅";
					configFix.SetPropIndexVal( j , str0 ,  this.GetPropIndexString( j , str0 )  );
				}
				if( this.isPresentIndex( j,"LayMtx画地色#透過率" ) ){
					str0="LayMtx画地色#透過率";
					configFix.SetPropIndexVal( j , str0 ,  this.GetPropIndexString( j , str0 )  );
				}
				
			}
			
			int j3;
			// Index 14 carries over only its line colour and line width.
			j3=14;
				if( this.isPresentIndex( j3,"LayMtxライン色#通常" ) ){
					str0="LayMtxライン色#通常";
					configFix.SetPropIndexVal( j3 , str0 ,  this.GetPropIndexString( j3 , str0 )  );
				}
				if( this.isPresentIndex( j3,"LayMtx通常線幅" ) ){
					str0="LayMtx通常線幅";
					configFix.SetPropIndexVal( j3 , str0 ,  this.GetPropIndexString( j3 , str0 )  );
				}
	
			// Must follow the copying above, which reads from this map. The clear also empties the
			// old map object for anyone still holding it before the imported map is adopted.
			this.Clear();
			this.SetChangeUpdate(tmpHashStringString);
			
			str0   =GetPropString("ファイルを開くソートモード");			
			outstr.append("success");
			((JTimesaKeisoku2019)keisokuish).breakTime( "end" );
			AppData.SCH2NoToast("ReadConfigFileHandleCastmizeタイム："+((JTimesaKeisoku2019)keisokuish).ReturnMessageMaker2(null));
			return true;
		}catch (Throwable e1) {
			outstr.append(e1.toString());
			return false;
		}
	}

	// 頭文字設定の全角マイナス(−)を半角ハイフンに置き換え、置き換えがあればtrueを返す
	public static boolean ErrStrongConvert(JMapStringToString argmpcongig){
		String str0,str1;
		boolean changeHit=false;
		if(argmpcongig.isPresent("p頂点名頭文字")){
			str0=argmpcongig.GetPropString("p頂点名頭文字");
			int t1;t1=str0.indexOf("−");
			if(t1!=-1){
				str1=str0.replaceAll("\\−","-");
				argmpcongig.SetPropVal("p頂点名頭文字",str1);
				changeHit=true;
				str0=str1;
			}
			t1=str0.indexOf("−");

		}
		if(argmpcongig.isPresent("p路線名頭文字")){
			str0=argmpcongig.GetPropString("p路線名頭文字");
			int t1;t1=str0.indexOf("−");
			if(t1!=-1){
				str1=str0.replaceAll("\\−","-");
				argmpcongig.SetPropVal("p路線名頭文字",str1);
				changeHit=true;
				str0=str1;
			}
			t1=str0.indexOf("−");

		}
		if(argmpcongig.isPresent("p地番名頭文字")){
			str0=argmpcongig.GetPropString("p地番名頭文字");
			int t1;t1=str0.indexOf("−");
			if(t1!=-1){
				str1=str0.replaceAll("\\−","-");
				argmpcongig.SetPropVal("p地番名頭文字",str1);
				changeHit=true;
			}
			t1=str0.indexOf("−");

		}
		return changeHit;
	}			
	/**************************************************************************************
	 *   未設定の項目に既定値を設定し、変更があれば保存する
	 */
	public void setUpdateDefaultConfig(){
		boolean changeSave=false;
		// Starts the change flag from the minus conversion, so a converted prefix alone is enough
		// to trigger a save.
		changeSave=ErrStrongConvert(this);
		String setting_evens = this.GetPropString( "pmpropa_limit" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "pmpropa_limit" , "5" ) ;	
			changeSave=true;
		}							
		setting_evens = this.GetPropString( "pm_propa_hdop_keikoku" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "pm_propa_hdop_keikoku" , "4" ) ;	
			changeSave=true;
		}		
		setting_evens = this.GetPropString( "pm_propa_pdop_keikoku" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "pm_propa_pdop_keikoku" , "4" ) ;	
			changeSave=true;
		}								
		setting_evens = this.GetPropString( "p測地系球タイプ" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "p測地系球タイプ" ,"1");
			changeSave=true;
		}
		// GetPropInt gives 0 for an absent key, "0", "false" or unparsable text, so all of those
		// are replaced by "2".
		if( this.GetPropInt( "ラスタ全体図有効倍率" ) == 0 ){
			this.SetPropVal( "ラスタ全体図有効倍率" , "2" );
			changeSave=true;
		}	
		setting_evens = this.GetPropString( "軌跡単点観測間隔" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "軌跡単点観測間隔" ,"1");
			changeSave=true;
		}			
		setting_evens = this.GetPropString( "prop_vecdisp_show" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropBoolean( "prop_vecdisp_show" , true ) ;	
			changeSave=true;
		}	
		setting_evens = this.GetPropString( "prop_vecdisp_tenmaru" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropBoolean( "prop_vecdisp_tenmaru" , true ) ;	
			changeSave=true;
		}	
		setting_evens = this.GetPropString( "m_propa_navi_HaniZoomm" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "m_propa_navi_HaniZoomm" , "15" ) ;	
			changeSave=true;
		}							
		setting_evens = this.GetPropString( "m_AutoNameHeadOfNAVI" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "m_AutoNameHeadOfNAVI" , "目標点" ) ;	
			changeSave=true;
		}							
		setting_evens = this.GetPropString( "通常線幅" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "通常線幅" , "2" ) ;	
			changeSave=true;
		}							
		setting_evens = this.GetPropString( "画地透過ON" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropBoolean( "画地透過ON" , false ) ;	
			changeSave=true;
		}							
			
		setting_evens = this.GetPropString( "点丸色#通常" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			// Colours are stored as the decimal text of the packed ARGB int from Color.rgb. With
			// alpha 255 the text is negative: Color.rgb(0,128,255) is 0xFF0080FF, stored as
			// "-16744193".
			this.SetPropVal( "点丸色#通常" , String.valueOf( Color.rgb(37,82,0) )  ) ;									
			changeSave=true;
		}							
		
		setting_evens = this.GetPropString( "点丸色#GPS" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "点丸色#GPS" , String.valueOf( Color.rgb(68,24,180) ) );									
			changeSave=true;
		}				
										
		setting_evens = this.GetPropString( "点丸色#CPS" ) ;	
		if( setting_evens.compareTo("") ==0  ){										
			this.SetPropVal( "点丸色#CPS" , String.valueOf( Color.rgb(200,133, 32) )  ) ;												
			changeSave=true;
		}									
		setting_evens = this.GetPropString( "ライン色#通常" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "ライン色#通常" ,  String.valueOf( Color.rgb(0,128,255) ) ) ;																
			changeSave=true;
		}									
		setting_evens = this.GetPropString( "画地色#通常" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "画地色#通常" ,  String.valueOf( Color.rgb(255,200,232) ) ) ;												
			changeSave=true;
		}			
		setting_evens = this.GetPropString( "zip解凍先にSDカードを優先的に使用" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropBoolean(  "zip解凍先にSDカードを優先的に使用"  , true ) ;
			changeSave=true;																				
		}							
		setting_evens = this.GetPropString( "画地色透過率" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "画地色透過率" , "50" ) ;													
			changeSave=true;
		}										
		setting_evens = this.GetPropString( "手書きライン色" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "手書きライン色" , String.valueOf( Color.BLACK ) ) ;											
			changeSave=true;
		}	
		setting_evens = this.GetPropString( "手書きラインShow" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropBoolean( "手書きラインShow" , true ) ;								
			changeSave=true;
		}	
		setting_evens = this.GetPropString( "timeBackupEnable" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropBoolean( "timeBackupEnable" , true ) ;								
			changeSave=true;
		}	
		setting_evens = this.GetPropString( "timeBackupEnableInterval" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "timeBackupEnableInterval" , "10" ) ;								
			changeSave=true;
		}
		setting_evens = this.GetPropString( "cpssettei_kuisyurenzoku" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropBoolean( "cpssettei_kuisyurenzoku" , true ) ;								
			changeSave=true;
		}		
		setting_evens = this.GetPropString( "cpssettei_bikorenzoku" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropBoolean( "cpssettei_bikorenzoku" , true ) ;								
			changeSave=true;
		}	
		setting_evens = this.GetPropString( "自動ML送信現在地Title" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "自動ML送信現在地Title" , "1" ) ;								
			changeSave=true;
		}		
		int i;
		// Covers layer indices 0 to 15. Indices 0 to 3 also get enable, show, edit and display
		// flags plus their own colours. Index 14 and all others get the same shared colours. The
		// steps after the branch apply the width, transparency and scale defaults to every index.
		for( i = 0 ; i < 16 ; i++ ){
			if( i<= 3 ){
				setting_evens = this.GetPropIndexString( i ,  "LayMtx画地色#透過率" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexVal( i ,"LayMtx画地色#透過率" , "50" ) ;	
					changeSave=true;
				}	
				setting_evens = this.GetPropIndexString( i ,  "LayMtxEnable" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexBoolean( i  ,"LayMtxEnable"  ,  true)  ;	
					changeSave=true;
				}
				setting_evens = this.GetPropIndexString( i ,  "LayMtxShow" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexBoolean( i  ,"LayMtxShow"  ,  true)  ;	
					changeSave=true;
				}	
				setting_evens = this.GetPropIndexString( i ,  "LayMtxEditenable" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexBoolean( i  ,"LayMtxEditenable"  ,  false)  ;	
					changeSave=true;
				}	
				setting_evens = this.GetPropIndexString( i ,  "LayMtxNakanukiKakutiDisp" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexBoolean( i  ,"LayMtxNakanukiKakutiDisp"  ,  true)  ;	
					changeSave=true;
				}	
				setting_evens = this.GetPropIndexString( i ,  "LayMtxTenNameDisp" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexBoolean( i   ,"LayMtxTenNameDisp"   ,  true)  ;	
					changeSave=true;
				}		
				setting_evens = this.GetPropIndexString( i ,  "LayMtxChibanDisp" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexBoolean( i   ,"LayMtxChibanDisp"   ,  true)  ;	
					changeSave=true;
				}	
				setting_evens = this.GetPropIndexString( i ,  "prop_haikei_vecdisp_line_name" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexBoolean( i   ,"prop_haikei_vecdisp_line_name"   ,  true)  ;	
					changeSave=true;
				}								
				if( i == 0 ){
					setting_evens = this.GetPropIndexString( i ,  "LayMtx点丸色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i  ,"LayMtx点丸色#通常"  ,  String.valueOf( Color.rgb( 100 , 100 , 100 ) )  ) ;												
						changeSave=true;
					}		
									
					setting_evens = this.GetPropIndexString( i  ,  "LayMtxライン色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i  ,"LayMtxライン色#通常"  ,  String.valueOf( Color.rgb( 100 , 100 , 100 ) )  ) ;												
						changeSave=true;
					}	
					setting_evens = this.GetPropIndexString( i  ,  "LayMtx画地色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i   ,"LayMtx画地色#通常"   ,  String.valueOf( Color.rgb( 170 , 170 , 170 ) )  ) ;												
						changeSave=true;
					}	
				}else if( i == 1 ){
					setting_evens = this.GetPropIndexString( i  ,  "LayMtx点丸色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i  ,"LayMtx点丸色#通常"  ,  String.valueOf( Color.rgb( 255 ,147 ,147 )  ) ) ;												
						changeSave=true;
					}		
									
					setting_evens = this.GetPropIndexString( i  ,  "LayMtxライン色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i  ,"LayMtxライン色#通常"  ,  String.valueOf( Color.rgb( 255 ,147 ,147 )  ) ) ;												
						changeSave=true;
					}	
					setting_evens = this.GetPropIndexString( i  ,  "LayMtx画地色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i   ,"LayMtx画地色#通常"   ,  String.valueOf( Color.rgb( 254 ,227 ,218 ) )  ) ;												
						changeSave=true;
					}
					
				}else if( i == 2 ){
					setting_evens = this.GetPropIndexString( i  ,  "LayMtx点丸色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i  ,"LayMtx点丸色#通常"  ,  String.valueOf( Color.rgb( 126 , 52 ,119  )  ) ) ;												
						changeSave=true;
					}		
									
					setting_evens = this.GetPropIndexString( i  ,  "LayMtxライン色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i  ,"LayMtxライン色#通常"  ,  String.valueOf( Color.rgb( 126 , 52 ,119  )  ) ) ;												
						changeSave=true;
					}	
					setting_evens = this.GetPropIndexString( i  ,  "LayMtx画地色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i   ,"LayMtx画地色#通常"   ,  String.valueOf( Color.rgb( 229 ,158 ,221 )  ) ) ;												
						changeSave=true;
					}
					
				}else if( i == 3 ){
					setting_evens = this.GetPropIndexString( i  ,  "LayMtx点丸色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i  ,"LayMtx点丸色#通常"  ,  String.valueOf( Color.rgb( 22 , 62, 100 )  ) ) ;												
						changeSave=true;
					}		
									
					setting_evens = this.GetPropIndexString( i  ,  "LayMtxライン色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i  ,"LayMtxライン色#通常"  ,  String.valueOf( Color.rgb( 22 , 62, 100 )  ) ) ;												
						changeSave=true;
					}	
					setting_evens = this.GetPropIndexString( i  ,  "LayMtx画地色#通常" ) ;	
					if( setting_evens.compareTo("") ==0  ){
						this.SetPropIndexVal( i   ,"LayMtx画地色#通常"   ,  String.valueOf( Color.rgb( 180 ,229 ,162 )  ) ) ;												
						changeSave=true;
					}
				}
			}else if( i == 14 ){
			
				setting_evens = this.GetPropIndexString( i  ,  "LayMtx点丸色#通常" ) ;	
				if( setting_evens.compareTo("") ==0  ){											
					this.SetPropIndexVal( i  ,"LayMtx点丸色#通常"  ,  String.valueOf( Color.rgb(68,24,180)  )  ) ;									
					changeSave=true;
				}				
								
				setting_evens = this.GetPropIndexString( i  ,  "LayMtxライン色#通常" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexVal( i  ,"LayMtxライン色#通常"  ,  String.valueOf(  Color.rgb( 20,121,101 ) )  ) ;												
					changeSave=true;
				}	
				setting_evens = this.GetPropIndexString( i  ,  "LayMtx画地色#通常" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexVal( i   ,"LayMtx画地色#通常"   ,  String.valueOf( Color.rgb( 88,144,60 ) )  ) ;												
					changeSave=true;
				}
				setting_evens = this.GetPropIndexString( i  ,  "LayMtx通常線幅" ) ;	
				if( setting_evens.compareTo("") ==0  ){										
					this.SetPropIndexVal( i   ,"LayMtx通常線幅"   ,   "2"  ) ;									
					changeSave=true;
				}	
				
			}else{
				setting_evens = this.GetPropIndexString( i  ,  "LayMtx点丸色#通常" ) ;	
				if( setting_evens.compareTo("") ==0  ){											
					this.SetPropIndexVal( i  ,"LayMtx点丸色#通常"  ,  String.valueOf( Color.rgb(68,24,180)  )  ) ;									
					changeSave=true;
				}				
								
				setting_evens = this.GetPropIndexString( i  ,  "LayMtxライン色#通常" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexVal( i  ,"LayMtxライン色#通常"  ,  String.valueOf(  Color.rgb(20,121,101 ) )  ) ;												
					changeSave=true;
				}	
				setting_evens = this.GetPropIndexString( i  ,  "LayMtx画地色#通常" ) ;	
				if( setting_evens.compareTo("") ==0  ){
					this.SetPropIndexVal( i   ,"LayMtx画地色#通常"   ,  String.valueOf( Color.rgb(88,144,60 ) )  ) ;												
					changeSave=true;
				}
			}
			// Runs for every index, including 14, whose branch has already set this same key when
			// it was empty.
			setting_evens = this.GetPropIndexString( i  ,  "LayMtx通常線幅" ) ;	
			if( setting_evens.compareTo("") ==0  ){										
				this.SetPropIndexVal( i   ,"LayMtx通常線幅"   ,   "2"  ) ;									
				changeSave=true;
			}	
			setting_evens = this.GetPropIndexString( i  ,  "LayMtx画地色透過" ) ;	
			if( setting_evens.compareTo("") ==0  ){										
				this.SetPropIndexBoolean( i   ,"LayMtx画地色透過"   ,   true  ) ;									
				changeSave=true;
			}	
						
			// These three per-layer scale values default to "100".
			setting_evens = this.GetPropIndexString( i  ,  "LayMtxVecDiapMaruM" ) ;	
			if( setting_evens.compareTo("") ==0  ){										
				this.SetPropIndexVal( i   ,"LayMtxVecDiapMaruM"   ,   "100"  ) ;
				changeSave=true;
			}		
			setting_evens = this.GetPropIndexString( i  ,  "LayMtxVecDiapChibanM" ) ;	
			if( setting_evens.compareTo("") ==0  ){										
				this.SetPropIndexVal( i   ,"LayMtxVecDiapChibanM"   ,   "100"  ) ;
				changeSave=true;
			}		
			setting_evens = this.GetPropIndexString( i  ,  "LayMtxVecDiaplineM" ) ;	
			if( setting_evens.compareTo("") ==0  ){										
				this.SetPropIndexVal( i   ,"LayMtxVecDiaplineM"   ,   "100"  ) ;
				changeSave=true;
			}		
		}

		setting_evens = this.GetPropString( "pmpropa_gettriggercount" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			this.SetPropVal( "pmpropa_gettriggercount" , "2" ) ;											
			changeSave=true;
		}	
		// From here on, the default is checked in this map but written to AppData.m_Configsys.
		setting_evens = this.GetPropString( "表示DISP_GPS補助案内計算" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			AppData.m_Configsys.SetPropVal( "表示DISP_GPS補助案内計算" , "0" ) ;
			changeSave=true;
		}				
		setting_evens = this.GetPropString( "日本のジオイド2011" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			AppData.m_Configsys.SetPropVal( "日本のジオイド2011" , "2" ) ;								
			changeSave=true;
		}
		setting_evens = this.GetPropString( "prop_vecdisp_kuisyu" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			AppData.m_Configsys.SetPropVal( "prop_vecdisp_kuisyu" , "0" );				
			changeSave=true;
		}	
		setting_evens = this.GetPropString( "kuisyu_hanrei_init_disp_x" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			AppData.m_Configsys.SetPropVal( "kuisyu_hanrei_init_disp_x" , "-1" );					
			changeSave=true;
		}
		setting_evens = this.GetPropString( "kuisyu_hanrei_init_disp_y" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			AppData.m_Configsys.SetPropVal( "kuisyu_hanrei_init_disp_y" , "-1" );				
			changeSave=true;
		}
		// オンライン地形図
		setting_evens = this.GetPropString( "ONLINE_MAP_USE_1" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			AppData.m_Configsys.SetPropVal(	"ONLINE_MAP_USE_1" ,  "1" );									
			changeSave=true;
		}
		setting_evens = this.GetPropString( "ONLINE_MAP_TOUKA1" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			AppData.m_Configsys.SetPropVal(	"ONLINE_MAP_TOUKA1" ,  "10" );								
			changeSave=true;
		}
		setting_evens = this.GetPropString( "ONLINE_MAP_TOUKA2" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			AppData.m_Configsys.SetPropVal(	"ONLINE_MAP_TOUKA2" ,  "10" );									
			changeSave=true;
		}
		
		// 背景レイヤ同時表示	
		setting_evens = this.GetPropString( "背景レイヤ同時表示" ) ;	
		if( setting_evens.compareTo("") ==0  ){
			AppData.m_Configsys.SetPropVal(	"背景レイヤ同時表示" 
				,"[背景レイヤ1]$&$1$,$[背景レイヤ2]$&$0$,$[背景レイヤ3]$&$0$,$[背景レイヤ4]$&$0"
				);
			changeSave=true;
		}	
		
		// This is presence based: a key stored as "" is left untouched, unlike the checks above.
		if( this.isPresent( "prop_dispset_mini_info_wind_big" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"prop_dispset_mini_info_wind_big" , true  ) ;	
			changeSave=true;
		}
		if( this.isPresent( "COMPASS_真北角度" ) == false ){
			AppData.m_Configsys.SetPropVal(	"COMPASS_真北角度" , "-7.00"  ) ;							
			changeSave=true;
		}
		if( this.isPresent( "online_map_hani_dl_waku" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"online_map_hani_dl_waku" , true  ) ;					
			changeSave=true;
		}	
		if( this.isPresent( "GPS補正状況＋接続先" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"GPS補正状況＋接続先" , true  ) ;					
			changeSave=true;
		}	
		if( this.isPresent( "baqFileAfterTest" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"baqFileAfterTest" , true  ) ;					
			changeSave=true;
		}	

		// Both warning keys are set together when the count is absent, and this block does not
		// change changeSave.
		if( this.isPresent( "衛星数警告SVS数" ) == false ){
			AppData.m_Configsys.SetPropVal(	"衛星数警告SVS数" , "15"  ) ;					
			AppData.m_Configsys.SetPropVal(	"衛星数警告FLG" , "0"  ) ;					
		}
		if( this.isPresent( "起動後ファイル自動OPENFZLOOK" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"起動後ファイル自動OPENFZLOOK" , true  ) ;							
			changeSave=true;
		}
		
		if( this.isPresent( "アプリ起動時スクリーン" ) == false ){
			AppData.m_Configsys.SetPropVal(	"アプリ起動時スクリーン" , "1"  ) ;							
			changeSave=true;
		}	
		if( this.isPresent( "MensekiDispType" ) == false ){
			AppData.m_Configsys.SetPropVal(	"MensekiDispType" , "2"  ) ;								
			changeSave=true;
		}	
		if( this.isPresent( "prop_dispset_gpscursol_small" ) == false ){
			AppData.m_Configsys.SetPropVal(	"prop_dispset_gpscursol_small" , "1"  ) ;							
			changeSave=true;
		}	
		if( this.isPresent( "コンパス路線確認描画" ) == false ){
			AppData.m_Configsys.SetPropVal(	"コンパス路線確認描画" , "1"  ) ;							
			changeSave=true;
		}	
		if( this.isPresent( "pAR_RasterLook" ) == false ){
			AppData.m_Configsys.SetPropVal(	"pAR_RasterLook" , "1"  ) ;							
			changeSave=true;
		}	
		if( this.isPresent( "prop_vecdisp_backvecshow" ) == false ){
			AppData.m_Configsys.SetPropVal(	"prop_vecdisp_backvecshow" , "1"  ) ;							
			changeSave=true;
		}	
		if( this.isPresent( "tanname_renban_start0" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"tanname_renban_start0" , true  ) ;
			changeSave=true;
		}	
		if( this.isPresent( "起動後ファイル自動OPEN" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"起動後ファイル自動OPEN" , false  ) ;
			changeSave=true;
		}	
		if( this.isPresent( "起動時ファイル作成" ) == false ){
			AppData.m_Configsys.SetPropVal(	"起動時ファイル作成" , "1"  ) ;							
			changeSave=true;
		}	
		if( this.isPresent( "LayHensyuuVecDispChibanM" ) == false ){
			AppData.m_Configsys.SetPropVal(	"LayHensyuuVecDispChibanM" , "100"  ) ;								
			changeSave=true;
		}			
		if( this.isPresent( "LayHensyuuVecDisplineM" ) == false ){
			AppData.m_Configsys.SetPropVal(	"LayHensyuuVecDisplineM" , "100"  ) ;								
			changeSave=true;
		}	
		if( this.isPresent( "中抜き線非表示" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"中抜き線非表示" , true  ) ;							
			changeSave=true;
		}	
		// The absence of this one key triggers writing three related SHP export keys at once.
		if( this.isPresent( "SHP_Output_高さON" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"SHP_Output_高さON" , true  ) ;				
			AppData.m_Configsys.SetPropBoolean(	"SHP_Output_GPS_ON" , true  ) ;	
			AppData.m_Configsys.SetPropVal( "SHPEXPORT_GPSOP"	
			,"[GNSS日付]$&$1$,$[GNSS補正有無]$&$1$,$[GNSSHDOP]$&$1$,$[GNSSPDOP]$&$1$,$[GNSSSVS]$&$1$"
			+",$[GNSSCNT]$&$1$,$[GNSSHYOUJUNHENSA]$&$1$,$[GNSSHYOUJUNHENSAX]$&$1$"
			+",$[GNSSHYOUJUNHENSAY]$&$1$,$[DAENTAIKOU]$&$1$,$[GNSSHYOUJUNHENSAZ]$&$1");									
			changeSave=true;
		}			
		// The absence of the radio index key likewise sets the CSV GPS and time flags and the CSV
		// export option string.
		if( this.isPresent( "CSV_Output_RaddioIndex" ) == false ){
			AppData.m_Configsys.SetPropVal(	"CSV_Output_RaddioIndex" , "1"  ) ;	
			AppData.m_Configsys.SetPropBoolean(	"CSV_Output_GPS_ON" , true  ) ;							
			AppData.m_Configsys.SetPropBoolean(	"CSV_Output_Time_ON" , true  ) ;		
		
			AppData.m_Configsys.SetPropVal( "CSVEXPORT_GPSOP"	
			,"[GNSS日付]$&$1$,$[GNSS補正有無]$&$1$,$[GNSSHDOP]$&$1$,$[GNSSPDOP]$&$1$,$[GNSSSVS]$&$1$"
			+",$[GNSSCNT]$&$1$,$[GNSSHYOUJUNHENSA]$&$1$,$[GNSSHYOUJUNHENSAX]$&$1$"
			+",$[GNSSHYOUJUNHENSAY]$&$1$,$[DAENTAIKOU]$&$1$,$[GNSSHYOUJUNHENSAZ]$&$1");								
			changeSave=true;
		}		
		if( this.isPresent( "GNGNS_SVS_USE" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"GNGNS_SVS_USE" , true  ) ;	
			changeSave=true;
		}	
		if( this.isPresent( "NMEA_1HZONLYU" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"NMEA_1HZONLYU" , true  ) ;	
			changeSave=true;
		}
		if( this.isPresent( "prop_vecdisp_chiban" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"prop_vecdisp_chiban" , true  ) ;			
			changeSave=true;
		}
		if( this.isPresent( "prop_vecdisp_linename" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"prop_vecdisp_linename" , true  ) ;			
			changeSave=true;
		}
		if( this.isPresent( "pm_propa_RasterZipAfterDel" ) == false ){
			AppData.m_Configsys.SetPropBoolean(	"pm_propa_RasterZipAfterDel" , true  ) ;			
			changeSave=true;
		}
		
		// Checking only encoding index 0 decides whether both encoding keys are written.
		if( this.isPresent( "ML_SOUSIN_FILE_ENCODE_0" ) == false ){
			AppData.m_Configsys.SetPropVal(	"ML_SOUSIN_FILE_ENCODE_0" , "1"  ) ;			
			AppData.m_Configsys.SetPropVal(	"ML_SOUSIN_FILE_ENCODE_1" , "1"  ) ;			
			changeSave=true;
		}		
		
		if( this.isPresent( "gnssgga_del_file_mode" ) == false ){
			AppData.m_Configsys.SetPropVal(	"gnssgga_del_file_mode" , "auto"  ) ;			
			changeSave=true;
		}				
		// When absent, the key gets a fixed value in debug mode and "" otherwise. When present in
		// AppData.m_Configsys with that same fixed value while not in debug mode, it is cleared
		// and a save is requested.
		if( this.isPresent( "user_hojo_password" ) == false ){
			if( AppData.GetDebugMode() ) {
				AppData.m_Configsys.SetPropVal("user_hojo_password", "開発");
			}else{
				AppData.m_Configsys.SetPropVal("user_hojo_password", "");
			}
			changeSave=true;
		}else{
			if((AppData.m_Configsys.GetPropString("user_hojo_password").compareTo("開発")==0)&&!AppData.GetDebugMode()){
				AppData.m_Configsys.SetPropVal( "user_hojo_password", "");
				changeSave=true;
			}
		}
		
		// Only KMLEXPORT_GPSOP is written; the key being checked is not set here.
		if( this.isPresent( "KML_Output_GPS_ON" ) == false ){
			AppData.m_Configsys.SetPropVal( "KMLEXPORT_GPSOP"	
			,"[GNSS日付]$&$1$,$[GNSS補正有無]$&$1$,$[GNSSHDOP]$&$1$,$[GNSSPDOP]$&$1$,$[GNSSSVS]$&$1$"
			+",$[GNSSCNT]$&$1$,$[GNSSHYOUJUNHENSA]$&$1$,$[GNSSHYOUJUNHENSAX]$&$1$"
			+",$[GNSSHYOUJUNHENSAY]$&$1$,$[DAENTAIKOU]$&$1$,$[GNSSHYOUJUNHENSAZ]$&$1");	
			changeSave=true;
		}										

		// Uses the no-argument SaveMap, so the main config file is rewritten and a backup copy is
		// attempted.
		if( changeSave==true) {
			this.SaveMap();
		}
	}
	
	/*****************************************
	 *   in_setHm にあって Fix_hm に無いキーを Fix_hm へ補い、補った件数を返す
	 */  
	private static int SynchronizePresent( HashMap<String, String> in_setHm , HashMap<String, String> Fix_hm ) {
		String str0;
		try {
			int countdefresh=0;
			ArrayList<jbase.HshmapResult> arstring;
			arstring=jbase.HashMapToStringsOfAll( in_setHm );
			int ksize=arstring.size();
			for(int loop=0;loop<ksize;loop++){
				str0=arstring.get(loop).m_key;
				if(str0!=null){
					if( str0.compareTo("") != 0 ){
						if( Fix_hm.get( str0 ) == null ){
							countdefresh ++;
							Fix_hm.put(str0,arstring.get(loop).m_value);		
						}
					}
				}
			}
			return countdefresh;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return 0;
		}
	}
	
	/**
	 * Exact string match against six scale strings, where "500" gives 3. Unmatched text such as
	 * "1:500" falls through to 5, the same as "10". A null argument throws NullPointerException
	 * from compareTo.
	 */
	public static int ScaleValueToIndex( String in_scalefigure ) {
		if ( in_scalefigure.compareTo("10000") == 0 ){
			return 0;
		}
		if ( in_scalefigure.compareTo("2000") == 0 ){
			return 1;
		}
		if ( in_scalefigure.compareTo("1000") == 0 ){
			return 2;
		}
		if ( in_scalefigure.compareTo("500") == 0 ){
			return 3;
		}
		if ( in_scalefigure.compareTo( "100" ) == 0 ){
			return 4;
		}				
		if ( in_scalefigure.compareTo( "10" ) == 0 ){						
			return 5;
		}		
		m_Debug++;				
		return 5;
	}			

	/**
	 * Inverse of ScaleValueToIndex: indices 0 to 4 map back to their scales, and any other index,
	 * negative ones included, gives 10. Each index 0 to 5 therefore round-trips through both
	 * methods unchanged.
	 */
	public static int IndexToScaleValue( int in_index ) {
		switch( in_index ) {
			case 0:
				return 10000;
			case 1:
				return 2000;
			case 2:
				return 1000;
			case 3:
				return 500;
			case 4:
				return 100;
			default:		
				return 10;
		}	
	}	
	

}
