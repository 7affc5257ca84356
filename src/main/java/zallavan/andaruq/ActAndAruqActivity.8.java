package zallavan.andaruq;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;
import zallavan.aruq2017.base3.JDialogDisableBaser;
import zallavan.aruq2017.base3.JDialogToastWaiter;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseNetwork;
import zallavan.aruq2017.basedata.primitive.VolatileBoolean;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.gpspac.ASignalControlBtCompass;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.broadsupport3.Brb3SupportInfoSendMailView;

import bear.Place.TraceFlicker.vxSidePopMenuCallBack;
import bear.Place.TraceFlicker.vxSidePopPanelVisionGetGpsOne;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.jbase;
import selleNo.environment.JTerminalEnviron;

import java.io.File;


public class ActAndAruqActivity extends AiBearAruqZanteiActivity implements SensorEventListener
{

	public volatile static ActAndAruqActivity m_stcpappPointa = null;
	
	public static Handler m_handler = new Handler(Looper.getMainLooper());


	static int m_Debug = 0;
	
	public JDialogToastWaiter m_ModalToast = new JDialogToastWaiter();
	
	ASignalControlBtCompass m_btCompass = null;
	
	boolean m_init_subfolder_noSaveMessage = false;
	boolean m_init_strage_bacuparea_small_noSaveMessage = false;

	/**
	 * Runs on a worker thread because Open2 blocks while connecting. Every UI change is posted to
	 * m_handler, and any exception is only logged.
	 */
	private void BTConnecttionOnBetuTreadWork(boolean fIsToastMessage,
		final GpsSokuiResult2.locationClassSetInterface feedbacjEventer)
	{
		try
		{
			String BTDeviceId = AppData.m_Configsys.GetPropString("COMPASS_機器MAC");

			// With no MAC configured it returns before Open2 and posts nothing, so the connection
			// icons are not refreshed.
			if (BTDeviceId.compareTo("") == 0) {
				Toast.makeTextPostShow(this, "BlueTooth機器の選択がありません", 0);
				return;
			}

			String et = Thread.currentThread().toString();
			final boolean fBTsuccess = m_btCompass
				.Open2(BTDeviceId);

			// Runs on the main thread. On failure, m_btCompass is closed and set to null, so the
			// next BTConnecttionOnLinkExec builds a fresh instance instead of toggling a dead one.
			m_handler.post(() -> {
				if (fBTsuccess)
				{
					Toast.makeTextPostShow(ActAndAruqActivity.this, "レーザー距離計接続完了", 1);
				}
				else
				{
					m_btCompass.Runnablefinish();
					m_btCompass.Close();
					m_btCompass = null;
					Toast.makeTextPostShow(ActAndAruqActivity.this, "レーザー距離計接続失敗", 1);
					JAlertDialog2.showMessageType2Dismiss(this, "レーザー距離計接続失敗",
							"レーザー距離計とのBluetooth接続に失敗しました。\nBluetoothの接続設定をご確認ください。\n※外部アプリでPDFを開きます。",
							"接続設定PDFを開く", "閉じる", (bundle, ok) -> {
								if (!JAlertDialog2.isOk(bundle, ok)) return;
								openBtConnectSettingPdf();
							});
				}

				// The icons are refreshed on both success and failure, after m_btCompass has
				// reached its final state.
				Brb3CompassMaininput inputPtr = GetCompassInputFromBroad2();
				if (inputPtr != null)
				{
					inputPtr.updateBtConnectionIcon();
					if (inputPtr.m_CpsWriteViewmodeOpe != null)
					{
						inputPtr.m_CpsWriteViewmodeOpe.updateBtConnectionIcon();
					}
				}
			});
		}
		catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
	}

	/**
	 * The PDF is copied out of the assets on first use only. Later calls open the stored copy at
	 * once.
	 */
	private void openBtConnectSettingPdf()
	{
		try
		{
			final String dirPath = jbaseFile.CheckInternalSDCard() + "MyARUQ/";
			final String filePath = dirPath + "Bluetooth接続設定.pdf";
			final File file = new File(filePath);
			if (file.exists())
			{
				openBtConnectSettingPdfFile(file);
				return;
			}

			final ProgressDialog waitDialog = new ProgressDialog(this);
			waitDialog.setTitle("PDF表示の準備中");
			waitDialog.setMessage("お待ちください");
			waitDialog.setCancelable(false);
			waitDialog.show();

			// アセットのPDFをストレージへコピーしてから開く.
			final Thread copyThread = new Thread(() -> {
				try
				{
					File dir = new File(dirPath);
					if (!dir.exists())
					{
						dir.mkdirs();
					}
					boolean fCopyOk = jbase.copyAsetToStrage(this,
						"Bluetooth接続設定.pdf",
						filePath);
					m_handler.post(() -> {
						try
						{
							waitDialog.dismiss();
							// Both the copy result and the file's presence are checked before the
							// viewer is launched.
							if (!fCopyOk || !file.exists())
							{
								Toast.makeTextPostShow(this, "Bluetooth接続設定PDFの表示準備に失敗しました", 1);
								return;
							}
							openBtConnectSettingPdfFile(file);
						}
						catch (Throwable e) {
							AppData.SCH2("openBtConnectSettingPdf:" + e.toString());
						}
					});
				}
				catch (Throwable e) {
					m_handler.post(() -> {
						try
						{
							waitDialog.dismiss();
						}
						catch (Throwable e2) {
							AppData.SCH2(e2.toString());
						}
						AppData.SCH2("openBtConnectSettingPdf copy:" + e.toString());
						Toast.makeTextPostShow(this, "Bluetooth接続設定PDFの表示準備に失敗しました", 1);
					});
				}
			});
			// Delayed so the progress dialog is drawn before the copy thread starts.
			m_handler.postDelayed(() -> copyThread.start(), 300);
		}
		catch (Throwable e) {
			AppData.SCH2("openBtConnectSettingPdf:" + e.toString());
		}
	}

	private void openBtConnectSettingPdfFile(File file)
	{
		try
		{
			// The authority is the package name plus ".provider". It must match the FileProvider
			// entry declared for the app, or getUriForFile throws.
			Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(fileUri, "application/pdf");
			// The viewer app needs read permission on the content URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try
			{
				startActivity(intent);
			}
			catch (android.content.ActivityNotFoundException ex)
			{
				JAlertDialog2.showHai(this, "確認", "PDFを開くことができるソフトが\nインストールされていません。");
			}
		}
		catch (Throwable e) {
			AppData.SCH2("openBtConnectSettingPdfFile:" + e.toString());
		}
	}

	public void BTConnecttionOnLinkExec(final JDialogDisableBaser disableModal,
		final GpsSokuiResult2.locationClassSetInterface feedbacjEventer)
	{
		// If an instance already exists this call acts as a toggle: a connected compass is
		// disconnected, an unconnected one is left alone. Either way no wait dialog is shown.
		if (GetASignalControlBtCompass() != null)
		{
			if (GetASignalControlBtCompass().GetConnection())
			{
				BTConnecttionOff3();
			}
			return;
		}

		LayoutInflater factory = getLayoutInflater();
		View compiew = factory.inflate(R.layout.br2_breaketime_waitoriginal, null);

		final AlertDialog dialog =
			new AlertDialog.Builder(this)
					.setView(compiew)
					.setCancelable(false)
					.create();
		dialog.show();

		// Always true here, since a non-null instance returned above.
		if (GetASignalControlBtCompass() == null) {
			m_btCompass = new ASignalControlBtCompass();
			m_btCompass.SetEventCps(feedbacjEventer);
		}

	
		final Runnable runnable = new Runnable() {public void run() 
		{
			BTConnecttionOnBetuTreadWork(true, feedbacjEventer);
			
			m_handler.post(new Runnable() {public void run() 
			{
				// Handler posts run in order, so the result post queued inside
				// BTConnecttionOnBetuTreadWork has already run when the dialog is dismissed.
				dialog.dismiss();
				if (disableModal != null)
				{
					disableModal.dismiss();
				}
			}});
		}};
		
		final Thread thread = new Thread(runnable);
		
		Runnable runnable2start = new Runnable() {public void run() 
		{
			thread.start();
		}};
		// The 300 ms delay lets the main thread show the wait dialog before the blocking connect
		// starts.
		m_handler.postDelayed(runnable2start, 300);
	}
	
	
	/**
	 * Unlike BTConnecttionOnLinkExec, this does not toggle. An existing instance is reused and
	 * Open2 is called on it again. EndCallback runs on the main thread.
	 */
	public void BTConnecttionOnLinkExecKUIUCHI(
		final GpsSokuiResult2.locationClassSetInterface feedbacjEventer,
		final Consumer<Integer> EndCallback)
	{
		LayoutInflater factory = getLayoutInflater();
		View compiew = factory.inflate(R.layout.br2_breaketime_waitoriginal, null);
		final AlertDialog dialog =
			new AlertDialog.Builder(this)
					.setView(compiew)
					.setCancelable(false)
					.create();
		dialog.show();

		if (GetASignalControlBtCompass() == null) {
			m_btCompass = new ASignalControlBtCompass();
			m_btCompass.SetEventCps(feedbacjEventer);
		}

	
		final Runnable runnable = new Runnable() {public void run() 
		{
			BTConnecttionOnBetuTreadWork(true, feedbacjEventer);
			
			m_handler.post(new Runnable() {public void run() 
			{
				dialog.dismiss();
				
				// 1:接続済み -1:未接続
				Integer dat = -1;
				// The failure branch of the earlier result post has already set m_btCompass to
				// null, so a failed connect always yields -1.
				if (GetASignalControlBtCompass() != null)
				{
					if (GetASignalControlBtCompass().GetConnection())
					{
						dat = 1;
					}
				}

				EndCallback.accept(dat);

			}});
		}};
		
		final Thread thread = new Thread(runnable);
		
		Runnable runnable2start = new Runnable() {public void run() 
		{
			thread.start();
		}};
		m_handler.postDelayed(runnable2start, 300);
	}

	
	public vxSidePopPanelVisionGetGpsOne traceSTartOfGetGpsOne(vxSidePopMenuCallBack.vxSidePopMenuCallBackinterface CalBback2017A)
	{	
		vxSidePopMenuCallBack vCall = new vxSidePopMenuCallBack();
		vCall.SetCallBackInterface(CalBback2017A);
		vCall.SetMenuActiveBtnIds(new int[] {
			R.id.traceflic_yes,
			R.id.traceflic_no,
			R.id.traceflic_ModoruBtn
			});

		vxSidePopPanelVisionGetGpsOne vPanel = new vxSidePopPanelVisionGetGpsOne(
			this, R.layout.tracef_getgpsone,
			vCall );


		JSimpleCallback JumpCallBack = new JSimpleCallback()
		{
			public void CallbackJump(int BehaviorId) 
			{
			
			}
		};
		vPanel.SetCallBackJumpsRemoveViewingClearBX(JumpCallBack);
	
		m_axBroad3Change.addView(vPanel, new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	
		vPanel.setVisibility(View.INVISIBLE);
		vPanel.addRule(new int[] {RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.ALIGN_PARENT_BOTTOM});
		vPanel.GetLayputParamGomibako().rightMargin = JTerminalEnviron.DpToPixcel(10);
		vPanel.ShowVisbleOnBTR();


		return vPanel;
	}
	
	
	public void DocumentSaveUpdate2(final Consumer<Integer> callback)
	{
		// Overwrite save with the default 600 ms delay passed to the modal.
		DocumentSaveUpdate2Delay(callback, 600);
	}

	/**
	 * 上書き保存.
	 * @param callback 1:保存完了 0:保存失敗 -1:保存していない
	 * @param doingDelayMilliSecond -1の場合はモーダル表示なしで保存する.
	 */
	public void DocumentSaveUpdate2Delay(final Consumer<Integer> callback, final int doingDelayMilliSecond)
	{
		try
		{
			// Subfolder and TimeBackup files are never overwritten. The callback gets -1.
			if (AppData2.m_MainDocument.isUsedFilenameFromSubfoler() == true)
			{
				if (callback != null)
				{
					callback.accept(-1);
				}
				Toast.makeTextPostShow(this, "サブフォルダデータのため上書き保存できません", 0);
				AppData.SCH2NoToast("DocumentSaveUpdate()#isUsedFilenameFromSubfoler\u306b\u3088\u308A\u4FDD\u5b58\u305B\u305A");
				return;
			}
			if (AppData2.m_MainDocument.isUsedFilenameFromTimeBackup() == true)
			{
				if (callback !=null)
				{
					callback.accept(-1);
				}
				Toast.makeTextPostShow(this, "TimeBackup(!time)-bak\u306E\u305F\u3081\u4E0A\u66F8\u304D\u4FDD\u5B58\u3067\u304D\u307E\u305B\u3093", 1);							
				AppData.SCH2NoToast("DocumentSaveBackup()#isUsedFilenameFromTimeBackup\u306B\u3088\u308A\u4FDD\u5b58\u305B\u305AP2");
				return;
			}
			if (doingDelayMilliSecond != -1)
			{
				AppData.SCH2NoToast("DocumentSaveUpdate2content" + " from DocumentSaveUpdate2Delay");
				DocumentSaveUpdate2content(callback, null, doingDelayMilliSecond);
			}
			else
			{
				// With -1 there is no modal and the callback is never invoked. Only a toast
				// reports the result.
				m_handler.post(() -> new Thread(() -> {
					final StringBuilder aMess = new StringBuilder();
					StringBuilder iMess = new StringBuilder();
					if (AppData2.m_MainDocument.WriteDataUpdateX(aMess, iMess) == false) {
						Toast.makeTextPostShow(this, aMess, 1);
					}
					else {
						Toast.makeTextPostShow(this, "上書き保存終了", 1);
					}
				}).start());

			}
		}
		catch (Throwable ex) 
		{
			AppData.SCH2(ex.toString());
		}
		m_Debug++;
	}
	
	
	public void DocumentSaveUpdate2content(
		final Consumer<Integer> callback,
		String titleTest,
		final int doingDelayMilliSecond)
	{
		if (titleTest == null)
		{
			titleTest = "上書き保存中";
		}
		
		try
		{
			// Stays true while the write is running and is handed to the modal toast together with
			// the completion lambda.
			final VolatileBoolean fPresentValue = new VolatileBoolean(true);
			
			final StringBuilder saveMessage = new StringBuilder();
			final VolatileBoolean fWriteSuccess = new VolatileBoolean(false);
			
			Runnable erunnableIrai = () ->
			{
				try 
				{
					final StringBuilder iMess = new StringBuilder();
					fWriteSuccess.SetValue(
						AppData2.m_MainDocument.WriteDataUpdateX(saveMessage, iMess));
					
					// Cleared only after fWriteSuccess is stored, so the completion lambda reads
					// the final result.
					fPresentValue.SetValue(false);
				}
				catch (Throwable ex) 
				{
					AppData.SCH2(ex.toString());
				}
			};
			
			// The modal is started before the worker thread is posted. The callback gets 1 on
			// success and 0 on failure.
			m_ModalToast.ToastOfDialog(m_stcpappPointa, "", titleTest, fPresentValue, (v) ->
			{
				AppData.isMainThread();
				if (fWriteSuccess.GetValue() != true)
				{
					Toast.makeTextPostShow(this, saveMessage.toString(), 1);
				}
				m_Debug++;
				
				if (callback != null)
				{
					if (fWriteSuccess.GetValue() == true)
					{
						// 保存成功.
						callback.accept(1);
					}
					else 
					{
						callback.accept(0);
					}
				}
			}, 
			doingDelayMilliSecond);
			
			
			m_handler.post(() ->  {
				final Thread thread = new Thread(erunnableIrai);
				thread.start();
			});
			m_Debug++;
		}
		catch (Throwable ex) 
		{
			AppData.SCH2(ex.toString());
		}
	}
	
	/**
	 * バックアップ保存.
	 * @param aReason 保存の理由.
	 */
	public void DocumentSaveBackupSt(String aReason)
	{
		 DocumentSaveBackupStCallB(aReason, null);
	}
	
	/**
	 @param aReason 保存の理由. 時間後保存:time
	 @param callBack 保存されなかった場合は-1.
	 */
	public void DocumentSaveBackupStCallB(
		String aReason,
		final Consumer<Integer> callBack)
	{
		// These two reasons skip the subfolder and TimeBackup checks. aReason must not be null,
		// because compareTo is called on it.
		if (aReason.compareTo("CPS確定直前") == 0
			|| aReason.compareTo("CPS機能最終") == 0)
		{
			m_Debug++;
		}
		else
		{
			if (AppData2.m_MainDocument.isUsedFilenameFromSubfoler() == true
				|| AppData2.m_MainDocument.isUsedFilenameFromTimeBackup() == true)
			{
				if (callBack != null)
				{
					callBack.accept(-1);
				}
				// Each refusal toast is shown only once per activity instance.
				if (m_init_subfolder_noSaveMessage == false)
				{
					m_init_subfolder_noSaveMessage = true;
					String a = ((aReason.compareTo("time") == 0) ? "TimeBackup" : "バックアップ");
					if (AppData2.m_MainDocument.isUsedFilenameFromSubfoler() == true)
					{
						Toast.makeTextPostShow(this, "サブフォルダなので" + a+"は実施しません", 1);
						AppData.SCH2NoToast("DocumentSaveBackup()#isUsedFilenameFromSubfoler\u306b\u3088\u308a\u4fdd\u5b58\u305b\u305aP1");
					}
					else
					{
						Toast.makeTextPostShow(this, "TimeBackup(!time)-bak\u3092\u958b\u3044\u3066\u308b\u9593\u306f" + a+"\u306f\u5b9f\u65bd\u3057\u307e\u305b\u3093", 1);							
						AppData.SCH2NoToast("DocumentSaveBackup()#isUsedFilenameFromTimeBackup\u306b\u3088\u308a\u4fdd\u5b58\u305b\u305aP2");
					}
				}
				return;
			}
		}
		
		String aScanTextsuu = AppData.m_Configsys.GetPropString("最終使用ファイル名");
		// With no last-used file name there is nothing to back up, so the callback gets -1.
		if (aScanTextsuu.compareTo("") == 0)
		{
			if (callBack != null)
			{
				callBack.accept(-1);
			}
			return;
		}
		
		
		AppData.SCH2NoToast("DocumentSaveBackupStCallB2025()#" + aReason);
		
		String aSiteiX = AppData.GetDataFolder() + aScanTextsuu;
		File qFile = new File(aSiteiX);
		// If the file has never been written, a first save goes through the overwrite save. The
		// callback then receives its 1, 0 or -1.
		if (qFile.exists()==false) 
		{
			// 初回保存
			AppData.SCH2NoToast("初回保存:DocumentSaveBackupStCallB2025() -> DocumentSaveUpdate2()#" + aReason);
			BearAruqPlaceActivity.m_stcpappPointa.DocumentSaveUpdate2(
				(ddv) -> {
					if (callBack != null)
					{
						callBack.accept(ddv);
					}
				});

			return;
		}
		
		
		// The backup needs m_stc_zan_yoryo_kotei MB of free space. When space is short the
		// callback gets -1.
		if (jbaseFile.StrageAreaCheck(null, AppBearuqApplication.m_stc_zan_yoryo_kotei) == true)
		{
			DocumentSaveBackupStCallB2025content(aReason,
			new Consumer<Integer>()
			{
				@Override
				public void accept(Integer ddv)
				{
					// TimeBK以外の場合チェックする.
					if (AppData.GetDebugMode() == true
						&& aReason.indexOf("time") == -1
						&& AppData.m_Configsys.GetPropBoolean("baqFileAfterTest") == true
						&& ddv == 1)
					{
						String aFullPath = AppData.GetDataFolder() + AppData2.m_MainDocument.m_SaisinBackupFile;
						final StringBuilder errorMessage = new StringBuilder();
						if (AppDataSpeed_SagyoSaveIchiranAruqEsy.CheckSpeedDataRead(ActAndAruqActivity.this, aFullPath, errorMessage) == false)
						{
							Toast.makeTextPostShow(m_stcpappPointa, "baq不良#" + errorMessage.toString(), 1);
							m_Debug++;
							if (jbaseNetwork.netWorkCheck(ActAndAruqActivity.this) == false) {
								return;
							}
							JAlertDialog2.showMessageType2Dismiss(m_stcpappPointa, "不良baqファイル",
								"ご迷惑をおかけしております。\n" +
								"baq不良の検出により開発会社からご協力のお願いです。\n" +
								"不良調査のためデータの提供をお願いします。",
								"OK", "キャンセル",
								(bundle, ok) -> {
									if (JAlertDialog2.isOk(bundle, ok) == false) return;
									String aSSX = AppData.m_Configsys.GetPropString("最終使用ファイル名");
									String aSSXP = null;
									// An empty last-used name sends a null path to the mail view.
									if (aSSX.compareTo("") != 0) {
										aSSXP = AppData.GetDataFolder() + aSSX;
									}
									AppData.SCH2NoToast("baq不良#ML送信した");
									Brb3SupportInfoSendMailView.MailSousinBaq(ActAndAruqActivity.this, aSSXP);
								});


							AppData.SCH2NoToast("baq不良#" + errorMessage.toString());
						}
						else
						{
							m_Debug++;
						}
					}
					if (callBack != null)
					{
						callBack.accept(ddv);
					}
				}
			});
		}
		else 
		{
			if (callBack != null)
			{
				callBack.accept(-1);
			}
			if (m_init_strage_bacuparea_small_noSaveMessage == false)
			{
				m_init_strage_bacuparea_small_noSaveMessage = true;
				String z = String.format("バックアップファイルの作成には%dMBの空き容量が必要です", AppBearuqApplication.m_stc_zan_yoryo_kotei);
				Toast.makeTextPostShow(this, z, 1);
				AppData.SCH2NoToast("DocumentSaveBackup()#"+z);
			}
		
		}
	}
	
}
