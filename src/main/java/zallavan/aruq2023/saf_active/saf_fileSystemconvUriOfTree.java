/*
 * Maps filesystem paths on Android storage to Storage Access Framework URIs of the external
 * storage documents provider, and uses those URIs to delete folders and open file descriptors.
 * GetModeS sorts a path into internal storage (0), the external SD card path from jbaseTerminal
 * (1) or another /storage volume (2), and returns the relative rest. The URI builders write
 * "primary" for mode 0 and otherwise a volume id that GetEmulateDrive_Base picks from the
 * StorageManager volumes that have a UUID. Failures come back as null, "" or negative codes, with
 * error text appended to caller-supplied StringBuilders.
 */
package zallavan.aruq2023.saf_active;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.core.util.Function;
import androidx.documentfile.provider.DocumentFile;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;

import java.util.ArrayList;
import java.util.List;

public class saf_fileSystemconvUriOfTree {
	static int m_Debug = 0;
	////////////////////////////////////////////////////////////////////////////////////////////
	// 末尾の"/"を取り除く
	////////////////////////////////////////////////////////////////////////////////////////////
	public static String DelOfLastSlash(String c)
	{
		// Guards the empty string, for which substring(length-1) would throw; only one trailing
		// slash is removed, so "a//" becomes "a/".
		if(c.compareTo("") == 0){
			return "";
		}
		if(c.substring(c.length()-1).compareTo("/") == 0){
			return c.substring(0,c.length()-1);
		}
		return c;
	}
	//////////////////////////////////////////////////////////////////////////////
	//m_mode=0 本体
	//m_mode=1 SDカード
	//m_mode=2 SDカード
	//////////////////////////////////////////////////////////////////////////////
	public static String GetEmulateDrive(Context ctx,int m_mmodel)
	{
		// Passes unmountedFlag 0, so an unmounted volume is reported as "" rather than as the
		// string "unmounted".
		return GetEmulateDrive_Base(ctx,m_mmodel,0);
	}
	public static String GetEmulateDrive_Base(Context ctx,int m_mmodel,int unmountedFlag)
	{
		try{
			// Mode 0 returns the internal storage root and mode 1 the external SD card path, both
			// as jbaseTerminal reports them; any other mode searches the UUID volumes below.
			String outsidepath = jbaseTerminal.TerminalCheckSDCard();
			if(m_mmodel == 0)
			{
				return outsidepath;
			}
			String outsidepathEnd = jbaseTerminal.m_outsideSDCard;
			if(m_mmodel == 1)
			{
				return outsidepathEnd;
			}
			
			ArrayList<GetEmurateDriveRet> idary = GetEmurateDriveIDList2(ctx);
			int count = idary.size();
			
			// With no external SD path known and exactly one UUID volume, that volume is chosen as
			// "/storage/<id>/" unless it is unmounted.
			if(outsidepathEnd.compareTo("") == 0 && count == 1){
				String retString = String.format("/storage/%s/",idary.get(0).m_id);
				if( idary.get(0).m_state.compareTo("unmounted") == 0 )
				{
					if(unmountedFlag == 0)
					{
						return "";
					}
					return "unmounted";
				}
				return retString;
			}
			
			// Otherwise the first volume whose id does not occur in the external SD path is
			// chosen, and the loop returns on it even when it is unmounted, so later volumes are
			// not tried; when that path is "", indexOf of any non-empty id is -1, so the first
			// volume is taken.
			for(int ii = 0;ii < count;ii++){
				//外部SDカードとして使われているボリュームは除外
				if( outsidepathEnd.indexOf(idary.get(ii).m_id) != -1){
					continue;
				}
				String retString = String.format("/storage/%s/",idary.get(ii).m_id);
				if( idary.get(ii).m_state.compareTo("unmounted") == 0 )
				{
					if(unmountedFlag == 0)
					{
						return "";
					}
					return "unmounted";
				}
				return retString;
			}
		}
		catch(Throwable th){
		}
		// Reached when the list is empty, every volume was skipped, or an exception was caught.
		m_Debug ++;
		return "";
	}
	
	//////////////////////////////////////////////////////////////////////////////
	// "/storage/<ID>/" からドライブIDを取り出す
	//////////////////////////////////////////////////////////////////////////////
	public static String GetEmurateDriveID(Context ctx,int m_mmodel)
	{
		if(m_mmodel == 0){
			return "";
		}
		// Trims the slash and returns what follows "/storage/": "/storage/X/" gives "X", and a
		// result without that prefix, such as "", gives "".
		String pathcut = DelOfLastSlash(GetEmulateDrive(ctx,m_mmodel));
		// "/storage/27FC-5B8A/"
		String findstr = "/storage/";
		//見つかりましたか
		if(pathcut.indexOf(findstr) == 0){
			return pathcut.substring(findstr.length());
		}
		return "";
	}
	
	
	
	//______________________________________________________________
	//		１，SAF媒介 アンドロイドファイルと現物ファイル
	//		２，内部と外部のファイルシステム変換
	//______________________________________________________________
	public static class GetEmurateDriveRet{
		String m_id = "";
		String m_state = "";
	}
	public static ArrayList<GetEmurateDriveRet> GetEmurateDriveIDList2(Context ctx)
	{
		ArrayList<GetEmurateDriveRet> ret = new ArrayList<GetEmurateDriveRet>();
		try{
		    StorageManager sm = (StorageManager) ctx.getSystemService(Context.STORAGE_SERVICE);
		    List<StorageVolume> volumes = sm.getStorageVolumes();
		    int count = volumes.size();
		    for (int ii = 0;ii < count;ii++){
		        GetEmurateDriveRet dummy = new GetEmurateDriveRet();
		        
		        StorageVolume volume = volumes.get(ii);
		        boolean a = volume.isRemovable();
		        String Str_a = volume.toString();
		        String b = volume.getDescription(ctx);
		        
		        // 外部ストレージのマウント状態
		        if(volume.getState().compareTo("unmounted") == 0)
		        {
		        	dummy.m_state = "unmounted";
		        }
		        // Only volumes with a non-null UUID are listed, so the primary emulated volume,
		        // whose getUuid returns null, is left out; on an exception the volumes gathered so
		        // far are returned.
		        String uuid = volume.getUuid();
		        if(uuid != null){
					dummy.m_id = uuid;
					ret.add(dummy);
		        }
		    }
		}
	    catch(Throwable e)
	    {
		}
		return ret;
	}
	/**
	 * Builds a tree-only URI with no document part, appending rela as is, so any "/" in it stays
	 * unencoded: mode 0 with rela "docs" gives ".../tree/primary%3Adocs". Other modes return null
	 * when no drive id is found.
	 */
	public static String GetTreeUriOfNomalstrageInitialEasy(Context context,int m_mmodel,String rela,StringBuilder e_message) 
	{
		try{
		
			String ret;
			if (m_mmodel == 0 ){
				ret = "content://com.android.externalstorage.documents/" + "tree/" + "primary%3A"+rela;
			}else{
				String Driveid = GetEmurateDriveID(context,m_mmodel);
				if( Driveid.compareTo("") == 0){
					return null;
				}
				ret = "content://com.android.externalstorage.documents/"+ "tree/" + Driveid + "%3A" + rela;
			}
			return ret;
		}
		catch(Throwable e)
		{
			e_message.append(e.toString());
			return null;
		}
	}
	
	/**
	 * Trims a trailing slash, splits the path with GetModeS and hands the mode and relative path
	 * to the builder below; any failure yields null.
	 */
	public static Uri GetTreeUriOfNomalstrage2(Context context,String path,StringBuilder e_message) 
	{
		try{
			path = DelOfLastSlash(path);
			StringBuilder sbrel = new StringBuilder();
			int modes = GetModeS(path,sbrel);
			// A path equal to the matched root leaves an empty relative path, which returns null
			// before any URI is built.
			if(sbrel.toString().compareTo("") == 0){return null;}
			return Uri.parse(GetTreeUriOfNomalstrage(context,modes,sbrel.toString(),e_message));
		}
		catch(Throwable e){
			return null;
		}
	}
	//r:DRIVE%3Afolder4%2Ffolder44
	private static String GetTreeUriOfNomalstrage(Context context,int m_mmodel,String rl,StringBuilder e_message) 
	{
		try{
			int sp = rl.indexOf("/");
			String first = new String(rl);
			if(sp != -1){
				first = rl.substring(0,sp);
			}
			String ret;
			String nextadd = rl.replace("/", "%2F");
			
			if (m_mmodel == 0){
				ret = "content://com.android.externalstorage.documents/" + "tree/" + "primary%3A"+first;
				ret += "/document/primary%3A" + nextadd;
							
			}
			else{
				// Every non-zero mode, mode 2 included, takes its id from GetEmurateDriveID, so
				// the volume comes from the StorageManager list rather than from the id GetModeS
				// stripped off the path.
				String Driveid = GetEmurateDriveID(context,m_mmodel);
				if( Driveid.compareTo("") == 0){
					return null;
				}
				ret = "content://com.android.externalstorage.documents/"+ "tree/" + Driveid + "%3A" + first;
				ret += "/document/" + Driveid + "%3A" + nextadd;
			}
			return ret;
			
		}
		catch(Throwable e)
		{
			e_message.append(e.toString());
			return null;
		}
	}
	
	//パスをモードと相対パスに分ける
	//0:本体 1:外部SDカード 2:その他
	public static int GetModeS(String path,StringBuilder paramAry)
    {
		paramAry.setLength(0);
        String chack =  jbaseTerminal.TerminalCheckSDCard();
        // Prefix match by indexOf == 0; an empty root string would match every path, because
        // indexOf of "" is 0.
        if(path.indexOf(chack) == 0){
        	if(paramAry != null){
        		paramAry.append(path.substring(chack.length()));
        	}
        	return 0;
        }
        chack = jbaseTerminal.m_outsideSDCard;
        if(chack.compareTo("") != 0){
            if(path.indexOf(chack) == 0){
       			if(paramAry != null){
    				paramAry.append(path.substring(chack.length()));
       			}
    			return 1;
            }
        }
        // Mode 2 strips the "/storage/<volume id>/" prefix. A volume root leaves an empty
        // relative path, and the callers turn that into null.
        if(paramAry != null){
			// E.g. "/storage/V1/docs/a": the search starts at index 9, finds the slash at 11, and
			// the relative path becomes "docs/a".
			int cut = path.indexOf("/", ("/storage/").length());
			paramAry.append(
					path.substring(
							cut < 0 ? path.length() : cut + 1
							)
					);
        }
        return 2;
    }
	////////////////////////////////////////////////////////////
	//				削除
	////////////////////////////////////////////////////////////
	public static boolean delete3(Context context, String path
			, StringBuilder e_message
			)
	{
        e_message.setLength(0);
		Uri u;
        try {
        	u = GetTreeUriOfNomalstrage2(context, path,e_message);
			DocumentFile.fromTreeUri(context, u).delete();
			Thread.sleep(400);
        	AppData.SCH2NoToast("delete3にて一括削除失敗");
			DocumentFile rootDir = DocumentFile.fromTreeUri(context, u);
	        //一括削除で残っていれば中身を1件ずつ削除
	        if(rootDir != null && rootDir.exists()){
	            int lengtht = 0;
	            int delok = 0;
	            int delng = 0;
	            try {
		            DocumentFile[] treeRoot = rootDir.listFiles();
		            // lengtht is set before the loop, so an exception partway through leaves it
		            // above delok and the method returns false; if listFiles itself throws, both
		            // counts stay 0 and it returns true.
		            lengtht = treeRoot.length;
		            if (rootDir != null) {         		// ディレクトリ
		                if (rootDir.isDirectory()) {
		                    DocumentFile[] files = treeRoot;
		                    for (DocumentFile file: files) {
		                        if (file.delete()){
		                        	delok++;
		                        }
		                        else{
		                        	delng++;
		                        }
		                    }
		                    rootDir.delete();
		                }
		            }
	            }
	            catch(Throwable e){
	            	AppData.SCH2(e.toString());
	            }
	            if(lengtht != delok){
	            	e_message.append(String.format("delete_error,%d,%d,%d",lengtht,delok,delng));
	            	return false;
	            }
	            else{
	            	AppData.SCH2NoToast("delete3にて一括削除失敗->LOOP全消し終了");
	            }
	        }
			
			return true;
        }
        catch(Throwable e){
			AppData.SCH2(e.toString());
            return false;
        }
	}
	//whatModeの戻り値は "コード,メッセージ" の形式
	public static int saf_open_test(Context context, String path, Function<ParcelFileDescriptor, StringBuilder> whatMode, StringBuilder e_message){
		try {
			AppData.SCH2NoToast("WriteDataPC SAF保存モード");
			Uri note_uri1 = GetTreeUriOfNomalstrage2(ActAndAruqActivity.m_stcpappPointa, path,new StringBuilder()); 
			DocumentFile rootDocumentFile = DocumentFile.fromTreeUri(context, note_uri1);
			ParcelFileDescriptor desc;
			desc = ActAndAruqActivity.m_stcpappPointa.getContentResolver().openFileDescriptor(note_uri1, "rw");
			StringBuilder e_message2 = whatMode.apply(desc);
			desc.close();
			
			String[] qq = e_message2.toString().split(",");
			if(qq.length == 2){
				Integer b = Integer.parseInt(qq[0]);
				e_message.append(qq[1]);
				return b;
			}
			return -2;
		}
		catch(Throwable e){
			return -1;
		}
	}
	
	// content://com.android.externalstorage.documents/tree/x-z-z-z-z%3Adocsdir
	public static Uri GetTreeUriOfNomalstrageSFF(Context context,String path,StringBuilder paramAry) 
	{
		try{
			path = DelOfLastSlash(path);
			StringBuilder sbrel = new StringBuilder();
			int modes = GetModeS(path,sbrel);
			if(sbrel.toString().compareTo("") == 0){return null;}
			return Uri.parse(GetTreeUriOfNomalstrageSFF(context,modes,sbrel.toString(),paramAry));
		}
		catch(Throwable e){
			return null;
		}
	}
	//r:DRIVE%3Afolder4%2Ffolder44
	private static String GetTreeUriOfNomalstrageSFF(Context context,int m_mmodel,String rl,StringBuilder e_message) 
	{
		try{
			String ret;
			String nextadd = rl.replace("/", "%2F");
			
			if (m_mmodel == 0){
				// Tree and document both carry the whole path: rl "docsdir" gives
				// ".../tree/primary%3Adocsdir/document/primary%3Adocsdir", and rl "a/b" gives a
				// tree of "primary%3Aa%2Fb".
				ret = "content://com.android.externalstorage.documents/" + "tree/" + "primary%3A"+nextadd;
				ret += "/document/primary%3A" + nextadd;
							
			}
			else{
				String Driveid = GetEmurateDriveID(context,m_mmodel);
				if( Driveid.compareTo("") == 0){
					return null;
				}
				ret = "content://com.android.externalstorage.documents/"+ "tree/" + Driveid + "%3A" + nextadd;
				ret += "/document/" + Driveid + "%3A" + nextadd;
			}
			return ret;
			
		}
		catch(Throwable e)
		{
			e_message.append(e.toString());
			return null;
		}
	}
}
