/*
 * Turns a tree URI of the external storage documents provider back into a filesystem path by
 * taking the text after "documents/tree/" and splitting it at the first ':' into volume id and
 * path; "" is returned when either marker is missing or an exception occurs.
 */
package zallavan.aruq2023.saf_active;

import android.content.Context;
import android.net.Uri;

import java.net.URLDecoder;

public class saf_fileSystemconvUriOfTree2 extends saf_fileSystemconvUriOfTree {

	////////////////////////////////////////////////////////////////////////////////////
	//URI2Path 
	////////////////////////////////////////////////////////////////////////////////////
	//						[1]															[0]
	//content://com.android.externalstorage.documents/tree/primary%3Adocsdir%2Fb/document/primary%3Adocsdir%2Fb
	//[1]
	//content://com.android.externalstorage.documents/tree/primary%3Adocsdir%2Fc
	//[0]
	//content://com.android.externalstorage.documents/tree/primary%3Adocsdir
	public static String GetNomalstrageOfTreeUriLeft(Context context,Uri uri,boolean doEncode,StringBuilder resultPath) 
	{
		try{
			String path = uri.toString();
			if(doEncode == true){
				path = URLDecoder.decode(uri.toString(), "UTF-8");
			}
			int sp = path.indexOf("documents/tree");
			if(sp == -1){
				return "";
			}
			path = path.substring(sp + ("documents/tree/").length());
			// E.g. ".../tree/primary%3Adocsdir" with doEncode true decodes to "primary:docsdir"
			// and yields "/storage/emulated/0/docsdir", and an id "X" yields "/storage/X/docsdir";
			// without decoding, a colon written as %3A is not found and "" is returned.
			sp = path.indexOf(":");
			if(sp == -1){
				return "";
			}
			String dmd2 = path.substring(0,sp);
			
			path = path.substring(sp+1).replace("%2F", "/");
			path = ((dmd2.compareTo("primary")==0)?"/storage/emulated/0/":
					("/storage/"+dmd2+"/"))+ path;
			StringBuilder dummrbs = new StringBuilder();
			GetModeS(path,dummrbs);
			return path;
		}
		catch(Throwable e){
			return "";
		}
	}

}
