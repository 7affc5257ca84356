/*
 * Checks and requests what the app needs to start: manifest runtime permissions, all-files access,
 * notification permission and a storage-access-framework grant on a fixed folder.
 * PermissionLookStart launches the permission request, and onRequestPermissionsResultCCC judges
 * the outcome. The settings and folder-picker methods open a system screen and react in a callback
 * when it returns. Their success paths restart by finishing this activity and starting a new
 * instance of its runtime class through m_handler, while their refusal paths end with finish.
 */
package zallavan.andaruq;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2023.saf_active.safSelectGUIPath2;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;
import selleNo.environment.JTerminalEnviron;

import java.io.File;

public class AInitialPermissionActivity extends AppCompatActivity2
{	static int m_Debug=0;
	/**
	 * Bound to the main looper, so delayed restarts posted here still run after finish() has been
	 * called on this activity.
	 */
	Handler			m_handler=new Handler(Looper.getMainLooper());

	@Override
    public void onCreate(Bundle savedInstanceState)
	{	super.onCreate(savedInstanceState);
	}//OnCreate end

	/** 未許可の権限があれば権限要求を起動する */
	protected boolean PermissionLookStart()
	{	String[] perlist=jbase.getPermissionList(this);
		// A null list is treated like an empty one, so no request is launched and false is
		// returned.
		if(perlist==null){perlist=new String[0];}
		int alength=perlist.length;
		int mx=alength;
		int fbase=0;

		for(int lx=0;lx<mx;lx++)
		{	//事前チェック除外
			if(perlist[lx].indexOf("CTA_ENABLE_BT")!=-1)							{continue;}//要求除外
			if(perlist[lx].indexOf("REQUEST_INSTALL_PACKAGES")!=-1)				{continue;}//要求除外
			// For target SDK 34 and above the storage permissions are not counted as missing, nor
			// BLUETOOTH_CONNECT below API 31, nor FOREGROUND_SERVICE_LOCATION up to API 33.
			if(JTerminalEnviron.m_targetSdkVersion>=34)
			{	if(perlist[lx].indexOf("MANAGE_EXTERNAL_STORAGE")!=-1)				{continue;}
				if(perlist[lx].indexOf("WRITE_EXTERNAL_STORAGE")!=-1)				{continue;}
				if(perlist[lx].indexOf("READ_EXTERNAL_STORAGE")!=-1)				{continue;}
				if(Build.VERSION.SDK_INT<31)
				{	if(perlist[lx].indexOf("BLUETOOTH_CONNECT")!=-1)			{m_Debug++;continue;}
				}
				if(Build.VERSION.SDK_INT<=33)
				{	if(perlist[lx].indexOf("FOREGROUND_SERVICE_LOCATION")!=-1)	{m_Debug++;continue;}
				}
			}

			//POST_NOTIFICATIONSは要求対象外
			if(perlist[lx].indexOf("POST_NOTIFICATIONS")!=-1){m_Debug++;continue;}
			// A result of 0 is PackageManager.PERMISSION_GRANTED; anything else adds one to the
			// missing count.
			int qj=this.checkSelfPermission(perlist[lx]);
			if(qj==0)
			{	if(perlist[lx].indexOf(".POST_NOTIFICATIONS")!=-1){continue;}
			}
			if(qj!=0) 	{fbase++;}//未許可の数
		}
		// The whole list, skipped entries included, goes to the request; true tells the caller a
		// request is pending and onRequestPermissionsResultCCC will judge its answer.
		if(fbase>0)
		{	m_launch_helperPermissionList.launch2(perlist,(isGrantMaps)->{onRequestPermissionsResultCCC();});
			return true;
		}
		m_Debug++;
		return false;
	}

	/** 権限要求の結果確認 */
	public void onRequestPermissionsResultCCC()
	{	StringBuilder faclae=new StringBuilder();

		{	String[] prl=jbase.getPermissionList(this);

			// Repeats the exclusions of PermissionLookStart, except that CTA_ENABLE_BT is not
			// skipped here, so a denied one is reported.
			int alength=prl.length;
			for(int lx=0;lx<alength;lx++)
			{	if(JTerminalEnviron.m_targetSdkVersion>=34)
				{	if(prl[lx].indexOf("MANAGE_EXTERNAL_STORAGE")!=-1)		{m_Debug++;continue;}
					if(prl[lx].indexOf("WRITE_EXTERNAL_STORAGE")!=-1)		{m_Debug++;continue;}
					if(prl[lx].indexOf("READ_EXTERNAL_STORAGE")!=-1)		{m_Debug++;continue;}
					if(Build.VERSION.SDK_INT<31)		{	if(prl[lx].indexOf("BLUETOOTH_CONNECT")!=-1)	{m_Debug++;continue;}}
					if(Build.VERSION.SDK_INT<=33)	{	if(prl[lx].indexOf("FOREGROUND_SERVICE_LOCATION")!=-1)	{m_Debug++;continue;}}
				}
				if(prl[lx].indexOf("REQUEST_INSTALL_PACKAGES")!=-1)			{continue;}

				if(prl[lx].indexOf(".POST_NOTIFICATIONS")!=-1){m_Debug++;continue;}

				int qj=this.checkSelfPermission(prl[lx]);
				if(qj!=0)
				{	int selppce=prl[lx].lastIndexOf('.');
					// Only the part from the last dot is shown: "android.permission.CAMERA"
					// becomes ".CAMERA" followed by the not-granted text. The log receives the
					// whole accumulated text each time.
					if(selppce!=-1) {faclae.append(prl[lx].substring(selppce)+"の権限がありません\n");AppData.SCH2("PermissionsResult#"+faclae.toString());}
				}
            }

			// An empty report means every checked permission is granted, so the activity restarts
			// after one second.
			if(faclae.toString().compareTo("")==0)
			{	//全権限あり：再起動
				m_handler.postDelayed(()->
					{  	try{ finish();
						 	// Inside the lambda this is the activity, so the new Intent targets
						 	// its runtime class, which may be a subclass.
						 	Intent si=new Intent();si.setClass(AInitialPermissionActivity.this,this.getClass());
						 	startActivity(si);
					    } catch(Throwable e1){AppData.SCH2(e1.toString());}}
							,1000);
			}else
			{	{android.widget.Toast.makeText(this,faclae.toString(), android.widget.Toast.LENGTH_SHORT).show();}
				// With something missing, the toast lists it and the activity closes after one
				// second without restarting.
				m_handler.postDelayed(new Runnable()
				{	@Override
					public void run()
					{	m_Debug++;
						finish();
					}    },1000);
			}
		}
	}

    /**(フルアクセス変更起動)*/
	public boolean FullaccessPermissionChange()
	{	try{
			// Opens the all-files-access settings page for this package; the callback runs when
			// the user comes back.
			Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
			this.getPackageName();
			intent.setData(Uri.parse("package:" + this.getPackageName()));
			m_launch_helperNormal.launch2(intent, (result)->
				{	m_Debug+=2;
					// Below API 30 the callback does nothing, because isExternalStorageManager
					// does not exist there.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
					{	if (Environment.isExternalStorageManager()==false)
						{JAlertDialog2.showHaiDismiss(this,"確認", "アプリ起動の権限\n(full_access)が足りません。\n起動できません。",(tag,strictmsg)->{	finish();});
						}else
						{	android.widget.Toast.makeText(this,"再起動します",android.widget.Toast.LENGTH_SHORT).show();
							// Finish first, then start the new instance 100 ms later from the same
							// main-looper handler.
							m_handler.postDelayed(()->
							{	finish();
								m_handler.postDelayed(()->
								{	//再起動をちょっとだけ待つ
									Intent si=new Intent(this,this.getClass());try{startActivity(si);} catch(Throwable e1){m_Debug++;}
								},100);
							}							,500);//アプリ再起動
						}
					}
				});
		} catch(Throwable e){m_Debug++;return false;}
		// False only when building or launching the intent threw; true does not mean access was
		// granted.
		return true;
	}

	/**(通知設定起動)*/
	public void OsSette_Tuuti_Settei()
	{	try
		{	Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			// EXTRA_APP_PACKAGE selects this app's page on the notification settings screen.
			intent.putExtra(Settings.EXTRA_APP_PACKAGE,this.getPackageName());
			m_launch_helperNormal.launch2(intent,(isGrantMaps)->
			{	if(checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS)!=PackageManager.PERMISSION_GRANTED)
				{JAlertDialog2.showHaiDismiss(this,"確認", "アプリ起動の権限\n(通知)が足りません。\n起動できません。",(tag,strictmsg)->{	finish();});
				}else
				{	android.widget.Toast.makeText(this,"再起動します",android.widget.Toast.LENGTH_SHORT).show();
					m_handler.postDelayed(()->
					{	finish();
						m_handler.postDelayed(()->
						{	//再起動をちょっとだけ待つ
							Intent si=new Intent(this,this.getClass());try{startActivity(si);} catch(Throwable e1){m_Debug++;}
						},100);

					},500);//アプリ再起動
				}
			});
		}catch(Throwable e){m_Debug++;}
	}

	/** フォルダ確認とSAF許可確認。-1:エラー(fail_msgに理由)、0:SAF許可済み、1:SAF選択画面を起動 */
    public int CheckFolderAndSAF001(String fpath,StringBuilder fail_msg)
	{	File fp=new File(fpath);
		// Returns -1 if the folder is missing and cannot be made, or if the path exists but is a
		// file; the message names AppData.DATAFOLDER, not fpath.
		if(fp.exists()==false) {if(jbase.makeDirectry(fp.toString(),AppData.m_appContext)==false){fail_msg.append(AppData.DATAFOLDER+"フォルダが生成できません。起動できません。(異常2)");return -1;}}else
		{ if(fp.isDirectory()==false){fail_msg.append(AppData.DATAFOLDER+"フォルダが生成できません。起動できません。(異常1)");return -1;}}

		String sploat=jbaseFile.FileCutter3(fpath,3);
		// Called before list 0 of m_StrageClassToPaths is read for granted tree URIs.
		jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.CheckOf_SAF_StragePrmissin();

		//SAFに許可済みかを探索
		{	int cx;
			int mx=jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.m_StrageClassToPaths.get(0).size();
			// A match against the fixed tree URI of primary:MyARUQ (%3A is the encoded colon)
			// means the grant already exists, giving 0.
			for(cx=0;cx<mx;cx++)
			{   if (jbaseTerminal.m_saf_strage_Uri_PersisteduseEnable.m_StrageClassToPaths.get(0).get(cx).compareTo("content://com.android.externalstorage.documents/tree/primary%3AMyARUQ")==0)
				{	{AppData.SCH2NoToastmm("content://com.android.externalstorage.documents/tree/primary%3AMyARUQ"+"## SAF OK!");}
					return 0;
				}
			}

			//SAF許可を求める画面の出現
		    {android.widget.Toast.makeText(this, "画面遷移後、「このフォルダの使用」のボタンをタップし、その後「許可」してください。", android.widget.Toast.LENGTH_SHORT).show();}
			// The picker starts at sploat and answers later: an empty string means the grant was
			// taken and the app restarts, "cancel" shows a cancellation dialog, and any other text
			// is shown as the error; each dialog closes the activity when dismissed.
			safSelectGUIPath2.SelectInitialDirectryP(this,0,sploat,(outstring,copydae)->
				{if(outstring.compareTo("")==0)
				{	AppData.SCH2NoToast(String.format("内蔵Strage\n[MyARUQ]に\n権限が付きました"));
                    {android.widget.Toast.makeText(this,"再起動します",android.widget.Toast.LENGTH_SHORT).show();}
                    m_handler.postDelayed(()->
                    {finish();
                        m_handler.postDelayed(()->{
                            Intent si=new Intent(this,this.getClass());try{startActivity(si);} catch(Throwable e1){m_Debug++;}
                        },100);

                    },500);//アプリ再起動
					m_Debug++;
				}else
				{	String erorrCode="確認[error]";
		            if(outstring.compareTo("cancel")==0)
					{	erorrCode="確認";
						outstring="使用フォルダの選択がキャンセルされました。\n起動できません。";
						JAlertDialog2.showHaiDismiss(this,erorrCode,outstring,(tag,strictmsg)->{	finish();});
					}else
					{	JAlertDialog2.showHaiDismiss(this,erorrCode,outstring,(tag,strictmsg)->{	finish();});
					}
				}
            }
	        );
			// Returned at once, before the picker answers, so 1 only means the picker was opened.
			return 1;
		}
	}
}
