/*
 * Static Android helpers that share no state with each other. They trim a file down to its last
 * bytes, read an installed app's version name, and start an APK install. They also gather the
 * TextViews in a view tree, open battery-optimization settings, join string lists with line
 * breaks, strip whitespace, and set a view background according to OS level. Most failures are
 * caught here and reported through AppData.SCH2, an error buffer or a toast, instead of being
 * thrown to the caller.
 */
package zallavan.aruq2017.base3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseFile;

import selleNo.be.hm.base2.jbase;
import selleNo.environment.JTerminalEnviron;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class jbase3 {

	public static Context	m_pContext = null;
	
	//	ファイルの末尾iMaxsizeバイトだけを残してファイルを縮める
	public static int  FileMaxOfCompressSmaller( String fullpath, int iMaxsize, StringBuilder sxOutError ){

		File	   dest=new File( fullpath );
		byte[]	barray_temp;
		RandomAccessFile	raf = null;
		int					iactsize,iboin;

		try{
			// The file length is cast to int before subtracting. If the file is already no longer
			// than iMaxsize, the method returns 0 and leaves the file untouched. For example, a
			// 1000-byte file with iMaxsize 300 gives 700, which is the offset of the first byte
			// kept.
			if( (iactsize = ((int)dest.length()) - iMaxsize) < 0 ){
				return	0;
			}
			raf = new RandomAccessFile(dest, "r");
			raf.seek(iactsize);
			barray_temp = new byte[iMaxsize];
			// iactsize is reused from here on as the count of bytes read so far. The loop is
			// needed because a single read may return fewer bytes than requested. It stops when
			// the buffer is full or read returns 0 or -1.
			iactsize = 0;
			do{
				iboin = raf.read(barray_temp, iactsize, iMaxsize - iactsize);
				iactsize += iboin;
			}while( iboin > 0 && iactsize != iMaxsize );
			//
			String	fullpathdummy = fullpath + "$$xx$$";
			// The tail is written to a sibling temporary path, and any leftover copy there is
			// deleted first. The original is deleted only after that save succeeds, so a failed
			// save leaves the original file as it was.
			jbaseFile.deleteFile( fullpathdummy );
			if( jbaseFile.SaveBinarydata(fullpathdummy, barray_temp) ){
				if( jbaseFile.deleteFile(fullpath) ){
					if( jbaseFile.RenameFile(fullpathdummy,  fullpath) ){
					}
					else{	sxOutError.append("FileMaxOfCompressSmaller#jbase.RenameFile(fullpathdummy, fullpath)失敗");
							return -1;
					}
				}else{	sxOutError.append("FileMaxOfCompressSmaller#jbase.deleteFile(fullpath)失敗");
						return -1;
				}
			}else{		sxOutError.append("FileMaxOfCompressSmaller#SaveBinarydata失敗");
					return -1;
			}
			// The return codes are 1 when the file was trimmed, 0 when no trim was needed, and -1
			// on failure, with the reason appended to sxOutError.
			return 1;
		}catch ( Throwable e ){
			sxOutError.append(e.toString());
			AppData.SCH2( e.toString() );
		}finally{
			if( raf != null ){
				try{ raf.close(); }catch( Throwable e ){}
			}
		}
		return	-1;
	}

	/**
	 * Returns true only when the package named by comment has a launch intent. In that case the
	 * buffer holds its versionName in lower case. The buffer is cleared first, so a false result
	 * never leaves an old version in it, and any exception is logged and gives false.
	 */
	public static boolean  GetIntentInstallCheck(Activity active_this, String comment, StringBuilder sxOut_verstion){
		boolean	flag = false;

		try {
			sxOut_verstion.setLength(0);
			Intent				intent;
			PackageManager	pm;
			String			packageName;


			pm = active_this.getPackageManager();
			if( (intent = pm.getLaunchIntentForPackage(comment)) != null ){
				packageName = intent.getPackage();
				active_this.getPackageName();
				PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
				int	msAppVersion_number = info.versionCode;
				packageName = info.versionName;
				String msAppVersion_Name = packageName.toLowerCase();
				sxOut_verstion.append(msAppVersion_Name.toLowerCase());
				flag = true;				
			}

		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return flag;
	}

	public static void  strageinstaller(Activity active_this, String fullpathapk ){

		try{
			// From API 24 the APK is handed to the installer as a content URI. Older versions
			// delegate to jbase.ApkInstaller.
			if( JTerminalEnviron.m_Os_Version >= 24 ) {	//	Android N以降はFileProvider経由で渡す
				
				File[]	externalStorageVolumes = active_this.getExternalFilesDirs(null);
				jbase.CheckSDCard();	
				
		    
				Intent	tSndI;
				tSndI = new Intent( Intent.ACTION_VIEW );
				
				
				// The path goes to a file Uri and back to a File before FileProvider maps it. The
				// authority "<package>.provider" must match a provider declared for this app, or
				// getUriForFile throws and the exception is only logged below.
				String str = Uri.fromFile(new File(fullpathapk )).toString();
				String mPROVIDER_PAASWW = active_this.getApplicationContext().getPackageName() + ".provider";
	   
				tSndI.setDataAndType( FileProvider.getUriForFile( active_this, mPROVIDER_PAASWW, new File( Uri.parse(str.toString()).getPath())), "application/vnd.android.package-archive");
				// The read grant lets the installer activity open the content URI. NEW_TASK starts
				// it in its own task.
				tSndI.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK );
            
				active_this.startActivity(tSndI);


				
			}else{
				jbase.ApkInstaller(active_this, fullpathapk );
			}
		}catch( Throwable e ){
			AppData.SCH2( e.toString() );
		}


	}


	//	レイアウト内のTextViewを子レイアウトも含めて再帰的に集める
	public static ArrayList<TextView> getLayoutInnerTextViews(ViewGroup layout) {
	    ArrayList<TextView>	tmpArray = new ArrayList<TextView>();
	    View				to;

	    for (int ii = 0;  ii < layout.getChildCount();  ii++) {
	        to = layout.getChildAt(ii);
	        try {
				// ViewGroup is tested first, so containers are searched recursively, depth first
				// in child order. TextView subclasses such as Button are collected too. A child
				// whose check throws is skipped silently.
				if( Class.forName("android.view.ViewGroup").isInstance(to) )
				{
					ArrayList<TextView> tmp = getLayoutInnerTextViews( (ViewGroup) to );
					tmpArray.addAll(tmp);
				} 
				else if( Class.forName("android.widget.TextView").isInstance(to) ){
					tmpArray.add( (TextView)to );
				}
			} catch (Throwable e1) {}
	    }
	    // 結果を返す。
	    return tmpArray;
	}
	  public	static void  SetDoze(Activity			iActivity,
		                         int                flags1 ){
			try {
				Intent		oIntent;
				PowerManager powerManager = iActivity.getSystemService(PowerManager.class);
				// 設定するアクションを選択する。flag1によって引分する
				if( flags1 == 0 ){
					oIntent = new Intent( Settings	.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS );
					oIntent.setData(Uri.parse("package:" + iActivity.getPackageName()));
				}else if( flags1 == 1 ){
					oIntent = new Intent( Settings	.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS );
				}else{
					oIntent = new Intent( Settings	.ACTION_APPLICATION_DETAILS_SETTINGS );
					oIntent.setData(Uri.parse("package:" + iActivity.getPackageName()));
				}
				// 指定したアクションでダイアログ表示
				iActivity.startActivity(oIntent);
			} catch( Throwable e ){
				String	comment;
				comment = "この端末では設定できません";
				Toast.makeText(iActivity, comment, Toast.LENGTH_SHORT).show();
			}
		}
		                             
	
	//	配列を改行で結合して返す
	public	static String ArrayKetugou(ArrayList<String> Arrays1, int keitaiing )
	{

		StringBuilder		sbmArray_line;
		int					ii;
		int					isize;

		sbmArray_line = new StringBuilder();
		isize = Arrays1.size();

		for( ii=0; ii<isize; ii++ ){

			sbmArray_line	.append( Arrays1.get(ii) );

			// Breaking before the separator avoids a trailing newline. For example, ["a","b"] with
			// keitaiing 0 gives "a\r\nb", and an empty list gives "".
			if( ii+1 == isize)
				break;

			// 0 selects CRLF and any other value selects LF.
			if( keitaiing == 0 )
				sbmArray_line	.append( "\r\n" );
			else
				sbmArray_line	.append( "\n" );
		}

		return	sbmArray_line.toString();
	}


	//	配列の先頭から最大MaxImagehenkan個を改行で結合して返す
	public	static String ArrayKetugouMaxOpe(ArrayList<String> Arrays1, int keitaiing, int MaxImagehenkan)
	{

  		StringBuilder		sbmArray_line;
		int					ii;
		int					isize	=	Arrays1.size();
		// Caps the count at MaxImagehenkan. With 5 items and a maximum of 3, only the first three
		// are joined, and a maximum of zero or less gives "".
		isize									=	isize<=MaxImagehenkan	?isize
			:							MaxImagehenkan;

		sbmArray_line = new StringBuilder();

		for( ii=0; ii<isize; ii++ ){

			sbmArray_line	.append( Arrays1.get(ii) );

			if( ii+1 == isize)
				break;

			if( keitaiing == 0 )
				sbmArray_line	.append( "\r\n" );
			else
				sbmArray_line	.append( "\n" );
		}

		return	sbmArray_line.toString();
	}

	//	空白・全角空白・改行を取り除く。flag2がtrueならカンマも取り除く
 	public static String StringInterCheckSpaceDeleter( String iStringAll, boolean flag2 ){
 		
 		// A null input throws NullPointerException at the first replace.
 		String rStringAll = iStringAll;
 		
		rStringAll		= rStringAll.replace(" ", "");
		// This is the full-width ideographic space, U+3000.
		rStringAll		= rStringAll.replace("　", "");		//	全角
		rStringAll		= rStringAll.replace("\r", "");
		rStringAll  	= rStringAll.replace("\n", "");
		// Commas are removed only when flag2 is true. For example, "1, 2\n" becomes "1,2" with
		// false and "12" with true.
		if( flag2 ){
			rStringAll  	= rStringAll.replace(",", "");
		}
		
		

 		return rStringAll ;
 	}
 	

	public static void setBackground2(View view, Drawable drawable) {
	    // setBackground exists only from API 16, so older versions fall back to
	    // setBackgroundDrawable.
	    if (JTerminalEnviron.m_Os_Version < 16) {
	        view.setBackgroundDrawable(drawable);
	    } else {
	        view.setBackground(drawable);
	    }
	}

}
