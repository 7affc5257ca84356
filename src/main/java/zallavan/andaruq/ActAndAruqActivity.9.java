package zallavan.andaruq;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.util.Consumer;
import zallavan.aruq2017.base3.JDialogToastWaiter;
import zallavan.aruq2017.base3.JHttpRequest;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.primitive.VolatileBoolean;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.kidoSecu.JSecuStatic;
import zallavan.aruq2017.operation3.cmHen3ClickVectorScroll;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.floatingTest.Br3popupGpsMenu;
import zallavan.broadsupport3.floatingTest.LayoutMargin;
import zallavan.broadsupport3.kuiHanrei.Brb3FloatingFrameView;
import zallavan.broadsupport3.kuiHanrei.Brb3KuisyuhanreiContents;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.util.ArrayList;

public class ActAndAruqActivity extends AiBearAruqZanteiActivity implements SensorEventListener{

	static int m_Debug = 0;

	//★最上位のContentView
	public Aruq2DBase m_Aruq2DContenaView = null;

	public static Handler m_handler = new Handler(Looper.getMainLooper());

	//モードレス待ちダイアログ
	public JDialogToastWaiter m_ModalToast = new JDialogToastWaiter();

	public void DocumentSaveBackupStCallB2025content(String opnametag, Consumer<Integer> completeCallback) {
		String opname = opnametag;
		Consumer<Integer> CallBack = completeCallback;
		try {
			//-------------------------------------------------------
			//●「バックアップ」をしている
			//-------------------------------------------------------
			//●最終使用ファイル名を取り出す
			String  fileName =  AppData.m_Configsys.GetPropString("最終使用ファイル名");
			fileName = jbaseFile.FileCutter3(fileName , 1 );
			fileName = "aruq_backup/"+fileName+"(!"+opname+")-bak";

			//●ファイル名に時刻を付け足す
			String  jikan =  SYSTEMTIME.GetLocalTime().toString2();
			fileName = fileName+"_"+jikan;
			fileName = fileName+".baq";
			String backupPath = AppData.GetDataFolder() + fileName;

			String dispName = "バックアップ中";
			if( opname.compareTo("time")==0){
				dispName = "タイムバックアップ中";
			}

			VolatileBoolean waiterFlag = new VolatileBoolean(true);
			StringBuffer comErrMsgBuf = new StringBuffer();
			VolatileBoolean completFlag = new VolatileBoolean(false);
			StringBuffer fileNamePac = new StringBuffer();
			Runnable task = () -> {
					//スレッド仕様
					StringBuffer errMsg = new StringBuffer();
					try {
						SYSTEMTIME.getTimeInMillis();

						boolean isMainThread = AppData.isMainThread();

						StringBuffer retmes = new StringBuffer();
						fileNamePac.append(backupPath);
						if( AppData2.m_MainDocument.WriteDataUpdateX_backup(backupPath, errMsg, retmes, opname)==false){
							if( errMsg.toString().compareTo("") != 0 ){
								comErrMsgBuf.append(opname + "バックアップに失敗しました");
							}
							completFlag.SetValue(false);
							waiterFlag.SetValue(false);
							return;
						}
						completFlag.SetValue(true);
						waiterFlag.SetValue(false);

						if( backupPath.indexOf("(!time)") ==-1){
							//タイムバックアップ以外の場合、最後に成功したバックアップを記録する
							String xfileName = jbaseFile.FileCutter3(fileNamePac.toString(), 3);
							AppData2.m_MainDocument.m_SaisinBackupFile = "aruq_backup/" + xfileName;
							AppData2.m_MainDocument.m_m_SaisinBackupFileTime = SYSTEMTIME.GetLocalTimeF();
						}
					} catch (Throwable t) {
						AppData.SCH2(t.toString());
						errMsg.append(t.toString());
					}
			};

			int DaialogTimeout = 600;
			m_ModalToast.ToastOfDialog(
				m_stcpappPointa,
				"",
				dispName,
				waiterFlag,
				value -> {
					boolean isMainThread = AppData.isMainThread();
					if(completFlag.GetValue() == false ){
						Toast.makeTextPostShow(this, comErrMsgBuf.toString(), 1);
					}
					m_Debug ++;
					if( CallBack != null ){
						Integer x = 0;
						if(  completFlag.GetValue() == true ){
							x = 1;

						}
						CallBack.accept(x);
					}
				},
				DaialogTimeout);

			m_handler.post(()->{
				Thread thread = new Thread(task);
				thread.start();
			});

			m_Debug ++;

		} catch (Throwable t) {
			AppData.SCH2(t.toString());
		}

	}

	//----------------------------------------------------------------------
	//■メインスレッドで実行する
	//----------------------------------------------------------------------
	public static void PostProcedure(Runnable runnable){
		m_handler.post(runnable);
	}

	//---------------------------------------------------------------------------
	//インターフェース
	//---------------------------------------------------------------------------
	public interface JActivityResultCallback {
		void CallbackJump(
				int requestCode,
				int resultCode,
				Intent data,
				Object opt
		);
	}

	//---------------------------------------------------------------------------
	//クラス
	//---------------------------------------------------------------------------
	public static class ContextMenuStruct
	{
		public ArrayList<String> m_name = new ArrayList<String>(); //メニュー名前
		public JSimpleCallback.JSimpleCallback2 m_callBack = null; //コールバック
	}

	//----------------------------------------------------------------------
	//●静的ポインタ
	//----------------------------------------------------------------------
	public static volatile ActAndAruqActivity m_stcpappPointa = null;


	public void CameraFinder_3DView_BG_HaisyokuChange(int reqCode ) {
	}

	public void RendererCanceller(){
	}
	boolean m_OnPauseingFlag = false;

     boolean m_initidayCr = true;
     public class GpsNoLookKigenDecrimentTimer implements Runnable {
        @Override
		public void run(){

			//GPS有効タイム分
			int Kigen = AppData.m_ConfigInterData.GetPropInt("GPS有効タイム分");
			//GPS稼動タイム分
			int dotai2 = AppData.m_ConfigInterData.GetPropInt("GPS稼動タイム分");

			try{
				if( m_OnPauseingFlag == true){
		        	//----------------------------------------------------------------------------------------------
					//●ＰＡＵＳＥ中は実行しない
					//----------------------------------------------------------------------------------------------
		        	//20秒後再起動
		        	ActSelecterActivity.m_handler.postDelayed(  this, 20000);
		        	return;
				}

				//--------------------------------
				//ライセンスの有効期限チェック
				//--------------------------------
				int mode = JSecuStatic.GetUseKadouTimeLimitOK3();
				if( mode == 0 ){
					Toast.makeTextPostShow(m_stcpappPointa , "ARUQ V2のライセンス有効期限が過ぎました。\n次回は起動時に[規準日時]の取得が必須です。" , 1);
					//4秒後に２回目
					ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
						@Override
						public void run(){
							Toast.makeTextPostShow(m_stcpappPointa , "ARUQ V2のライセンス有効期限が過ぎました。\n次回は起動時に[規準日時]の取得が必須です。" , 1);
						}
					}, 1000 * 4 );

					return ;
				}
	        }catch(Throwable t){
	        	AppData.SCH2(t.toString());
			}

    		//------------------------------------------------
    		//稼動タイム分を1分進める
    		//------------------------------------------------
    		dotai2 = dotai2 + 1;
    		AppData.m_ConfigInterData.SetPropVal("GPS稼動タイム分" , String.valueOf(dotai2));

			if( m_initidayCr == true ){
				m_initidayCr = false;
				AppData.SCH2NoToast(String.format("起動直後デクリメントTimer(一発目のみ)[有効分]%d,[稼働分]%d",Kigen,dotai2));
			}

       		//----------------------------------------------------------------------------------
	    	//時計が戻されていないかのチェック
    		//----------------------------------------------------------------------------------
			long zenkai = AppData.m_ConfigInterData.GetPropLong("端末最新日時");
			long GPSDate = SYSTEMTIME.GetLocalTimeF( );
			if (GPSDate > zenkai) {
				//------------------------------------------------------------------------------
				// 正しく未来に動いている場合は、更新して未来の時刻を記録する
				//------------------------------------------------------------------------------
				AppData.m_ConfigInterData.SetPropVal("端末最新日時", String.valueOf(GPSDate)); //新最大の日付候補を保存
			}else{
				AppData.SCH2NoToast(String.format("時計戻し確認（端末最新日時:%d,端末:%d)",zenkai,GPSDate));
			}

			AppData.m_ConfigInterData.SaveMap("gpsinfo");

        	//---------------------------------------------
        	// 1分後再起動
        	//---------------------------------------------
        	ActAndAruqActivity.m_handler.postDelayed(
                    this, 
                    1000 * 60
                    );
		}
	}

	public void ApkFileDowlLoad(String urlStr,String savePathStr){
		JHttpRequest.JHttpRequestBinarySave httpBiSave = new JHttpRequest.JHttpRequestBinarySave(m_handler);
		ArrayList<byte[]> binaryList = new ArrayList<byte[]>(8000000);
		String savePath = jbase.CheckSDCard()+"AndAruqV2.apk";
		if( savePathStr != null ){
			savePath = savePathStr;
		}
		jbase.deleteFile(savePath); //あれば消しておく
		final long cTime = SYSTEMTIME.GetLocalTimeF();
		final String zSavePath = savePath;
		httpBiSave.easyAccessBinary( this, urlStr, savePath ,(resultFlag)-> {
			File f2 = new File( zSavePath);
			if (resultFlag == 1 && f2.exists()) { //成功
				//メディアスキャン
				jbase.MediaScan2( this , zSavePath);
				
				//取得できたバイナリデータの大きさを確認
				long a = f2.length();
				ArrayList<byte[]> bufs = new ArrayList<byte[]>();
				
				String jikan = "";
				if (AppData.GetDebugMode() == true) {
					jikan = String.format("(%.1f秒)", ((SYSTEMTIME.GetLocalTimeF() - cTime) / 10000000.0 ));
					jikan = "ダウンロード終了しました。\n" + jikan;
				} else {
					jikan = "ダウンロード終了しました。";
					
				}
				
				JAlertDialog2.showHaiDismiss( this		
					, "確認"
					, jikan
					,( dialog1,ok1)-> { 
							JAlertDialog2.showMessageType2Dismiss( this , "インストール確認", "このままインストール作業に入りますか？", "OK","キャンセル"
							,( dialog3,ok3)-> { 
									if( JAlertDialog2.isOk(dialog3,ok3)){

										JAlertDialog2.showMessageType2Dismiss( this , "インストール確認", "アプリを終了し、apkインストールを行います。", "続行","キャンセル"
										,( dialog4,ok4)-> { 
												if( JAlertDialog2.isOk(dialog4,ok4)){
													//---------------------------------------------------------------------------------
													//保存したApkをインストールする
													//---------------------------------------------------------------------------------
													AppDataF.menu_strageinstall_name(this, zSavePath);
												}
										}); 

									}
							}); 									
					}); 

				
			}else if( resultFlag == 0 ){
				Toast.makeTextPostShow( this , "キャンセルしました",0);
			}else {
				JAlertDialog2.showHai( this ,"確認","ダウンロードエラー");
			}
		});
	}

	//----------------------------------------------------------------------
	//表示されている属性ダイヤログを消す
	//----------------------------------------------------------------------
	public void infoShapeSheetClose(){
		try{
			cmHen3ClickVectorScroll selecter = (cmHen3ClickVectorScroll)m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2ForClassName( cmHen3ClickVectorScroll.class.getName());
			if(selecter!=null){
				if( selecter.m_snapList!= null){
					if( selecter.m_snapList.m_miniSnapList!= null){
						selecter.m_snapList.clearApexList();
					}
				}
			}
									
			shapeInfoSheetClose();

			m_handler.post(()->{
				mapKirikaeSheetClose();
			});
                                    
                                    
		}catch(Throwable t){
			AppData.SCH2(t.toString());
		}					
	}

	public void shapeInfoSheetClose(){
		//------------------------------------------------------------------------------------------------
		//プロシージャ：　２Ｄの属性を消す
		//------------------------------------------------------------------------------------------------
		Brb3MainCadScreen broad2 = GetCadScreenFromBroad2();

		if( broad2.m_plineApexList != null  ){
			Brb3MainCadScreen.m_baseFloatingSheet.removeViewFloating(broad2.m_plineApexList);
			broad2.m_plineApexList.m_parentKanriClass2.popView();
			broad2.m_plineApexList = null;

			cmHen3ClickVectorScroll sc = (cmHen3ClickVectorScroll)broad2.m_Aruq2DContenaView.m2DView
					.m_pOperationSystem.GetOperationH2ForClassName( "zallavan.aruq2017.operation3.cmHen3ClickVectorScroll");
			if( sc != null ){
				sc.clearSelectInfoData();
			}
		}
		if( broad2.m_pApexListSheet != null ){
			Brb3MainCadScreen.m_baseFloatingSheet.removeViewFloating(broad2.m_pApexListSheet);
			broad2.m_pApexListSheet.m_parentKanriClass2.popView();
			broad2.m_pApexListSheet = null;

			cmHen3ClickVectorScroll sc = (cmHen3ClickVectorScroll)broad2.m_Aruq2DContenaView.m2DView
					.m_pOperationSystem.GetOperationH2ForClassName( "zallavan.aruq2017.operation3.cmHen3ClickVectorScroll");
			if( sc != null ){
				sc.clearSelectInfoData();
			}
		}
		
	}

	public boolean isVisibleShapeInfoSheet(){
		Brb3MainCadScreen broad2 = GetCadScreenFromBroad2();

		if( broad2.m_plineApexList != null  ){
			return true;
		}
		if( broad2.m_pApexListSheet != null ){
			return true;
		}

		return false;
	}

	public void mapKirikaeSheetClose(){
		Brb3MainCadScreen broad2 = GetCadScreenFromBroad2();

		if( broad2.m_mapKirikaeSheetView != null ) {
			AppData.SCH2NoToast(String.format("DocumentSaveUpdate2 Form mapKirikaeSheetClose"));
			m_stcpappPointa.DocumentSaveUpdate2( null );
			
			broad2.m_mapKirikaeSheetView.m_parentKanriClass2.popView();
			Brb3MainCadScreen.m_baseFloatingSheet.removeViewFloating(broad2.m_mapKirikaeSheetView);
			broad2.m_mapKirikaeSheetView = null;
		}
	}

	public boolean isVisibleMapKirikaeSheet(){
		Brb3MainCadScreen broad2 = GetCadScreenFromBroad2();

		if( broad2.m_mapKirikaeSheetView == null ){
			return false;
		}else{
			if( broad2.m_mapKirikaeSheetView.getParent() == null ){
				//親から外れていれば参照を捨てる
				broad2.m_mapKirikaeSheetView=null;
				return false;
			}
			return broad2.m_mapKirikaeSheetView.isShown();
		}
	}


	//半透明ＦＲＡＭＥＤＩＡＬＯＧの作成
	public Brb3FloatingFrameView m_flowtingFrame = null;
	public void setFrameFloatingDialog() {
		AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting flFl = 
			new AxChangeBroadBaseFloating.SetFloatingConfig.FloatingSetting();
		flFl.m_classname = Brb3FloatingFrameView.class.getName();
		flFl.m_moveAreaId = "floating_move_area";
		flFl.m_caption = "杭種凡例";
		flFl.m_limitRight = 0;
		flFl.m_limitBottom = 0;
		flFl.m_bottom = true;
		flFl.m_right = true;
		flFl.m_margin = new LayoutMargin(0, 0, 70, 120, this);
		AxChangeBroadBaseFloating.SetFloatingConfig fl = new AxChangeBroadBaseFloating.SetFloatingConfig(flFl);
		Brb3MainCadScreen broad = GetCadScreenFromBroad2();
		m_flowtingFrame = (Brb3FloatingFrameView)Brb3MainCadScreen.m_baseFloating.PushFloating(fl);
	}

	//----------------------------------------------------------------------
	//●「戻るボタン」
	//----------------------------------------------------------------------
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		m_Debug ++;
	}

	//----------------------------------------------------------------------
	//●各メモリ状態にてコールバック
	//----------------------------------------------------------------------
	@Override
	public void onTrimMemory( int level ){
    	super.onTrimMemory(level);
    	AppData.SCH2NoToast("th:"+Thread.currentThread().toString()+"【新チェック】#ActFreedP:onTrimMemory" + String.valueOf(level) );
    }
	@Override
	public void onLowMemory() {
    	super.onLowMemory();
        AppData.SCH2NoToast("th:"+Thread.currentThread().toString()+"【新チェック】#ActKensyuu::onLowMemory");
    }

	public void onCreateAfterH3(){
	}
	
	public void viewKuiHanreiDailogContent(){
		// 直接確認し、開く
		if( m_flowtingFrame != null ){
			m_flowtingFrame.setTitle("杭種マーク凡例");
			final Brb3KuisyuhanreiContents content = new Brb3KuisyuhanreiContents(this);
			m_flowtingFrame.setMainContent(content);
			Consumer<Integer> endCallback = new Consumer<Integer>() {
				@Override
				public void accept(Integer integer) {
					AppData.m_Configsys.SetPropVal("prop_dispset_kuisyu_hanrei" , "0");
					AppData.m_Configsys.SaveMap();
				}
			};
			m_flowtingFrame.m_EndCallback = endCallback;
			//要素を更新する
			content.post(new Runnable() {
				@Override
				public void run() {
					content.contentUpdate();
				}
			});
		}
	}

	private boolean closeGpsSheetOnBack() {
		Br3popupGpsMenu gpsSheet = findVisibleGpsSheet(getWindow().getDecorView());
		if (gpsSheet == null) {
			return false;
		}
		gpsSheet.OnCancel();
		return true;
	}

	private Br3popupGpsMenu findVisibleGpsSheet(View view) {
		if (view instanceof Br3popupGpsMenu && view.isShown()) {
			return (Br3popupGpsMenu)view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup)view;
			for (int i = group.getChildCount() - 1; i >= 0; --i) {
				Br3popupGpsMenu gpsSheet = findVisibleGpsSheet(group.getChildAt(i));
				if (gpsSheet != null) {
					return gpsSheet;
				}
			}
		}
		return null;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

}
