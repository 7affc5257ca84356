package zallavan.andaruq;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import androidx.drawerlayout.widget.DrawerLayout;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.broadsupport2.Brb3NavisousaView;
import zallavan.aruq2017.gpspac.ASignalControlBtCompass;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.aruq2017.operation3.cmHen3LineMakeOperation;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import bear.Place.TraceFlicker.vxSidePopPanelVision;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.PlaySound;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ActAndAruqActivity extends AiBearAruqZanteiActivity implements SensorEventListener
{
    private static boolean m_developByactivityDelMode=false;

    public static volatile ActAndAruqActivity m_stcpappPointa=null;


    /**
     * Shared by all instances. Posted runnables run on the UI thread.
     */
    public static Handler m_handler = new Handler(Looper.getMainLooper());

    /**
     * デバッグ用トリガー
     */
    static int m_Debug=0;
    int er=0;


    boolean m_BackupOfNotTapping=false;

    boolean m_AppEndFinished=false;    //appEnd() 実行済み

    Runnable m_InitialTimerZ = null;

    public Aruq2DBase m_Aruq2DContenaView =null;

    public PlaySound m_PlaySoundPeek = null;

    public ActzContextMenuSupport	m_ContextSupporter = new ActzContextMenuSupport();

    private long m_splashOverOfTime2 = 0;

    private SensorManager manager = null;

    public GpsNoLookKigenDecrimentTimer m_NoGpsLookTimer = new GpsNoLookKigenDecrimentTimer();

    ASignalControlBtCompass m_btCompass = null;
    private int nmmProgresCounter=0;	//プログレスバー用


    public ContextMenuStruct m_ContextMenuSette2014 = null;   //コンテキストメニューの選択後コールバックまでを保持する

    long m_finish_starttime =0;

	/**
	 * コンテキストメニューの擬似同期用古風構造体
	 */
	public static class ContextMenuStruct
	{
        public ArrayList<String> m_name = new ArrayList<String>();
        public JSimpleCallback.JSimpleCallback2 m_callBack = null;
	}

	
	@Override
	protected void onDestroy()
	{
		try
		{
            AppData.SCH2NoToast("batt:" + String.valueOf(JTerminalEnviron.GetBatteryLevel()) + "\nメインウィンドウ(Destroy)終了");
            // Cleared only when the static still points to this instance, so a newer instance
            // registered there is kept.
            if(m_stcpappPointa == this)
			{
				m_stcpappPointa = null;
			}

			if (isFinishing())
			{
				m_Debug++;
			}

			long StartLocalTime = SYSTEMTIME.GetLocalTimeF();

            // ２秒以内・・・
            if(m_splashOverOfTime2 !=0)
            {
                long H = (StartLocalTime - m_splashOverOfTime2);
                // The tick difference divided by 10,000,000 is read as seconds, e.g. 15,000,000
                // gives 1.5, which is under 2 and sets the static flag.
                if ((H / 10000000.0) < 2)
                {
                    m_developByactivityDelMode = true;
                }
            }

			if (isDestroyed())
			{
				m_Debug++;
			}

			// まだ appEnd() が済んでいなければここで実行する
			if(m_AppEndFinished ==false)
			{
				appEnd();
			}
			else
			{
				AppBearuqApplication.stopServeice();
			}

			// 後片付けで失敗しても super.onDestroy() は呼ぶ
			try
			{
				try
				{
					if(m_PlaySoundPeek != null)
					{
						m_PlaySoundPeek.Close();
					}
				}
				catch(Throwable ze)
				{
					AppData.SCH2(ze.toString());

				} //音声バッファ開放

				StopGPSTimer();


				try
				{
					// Wrapped on its own because unregisterReceiver throws when the receiver was
					// never registered, and the steps after it must still run.
					unregisterReceiver(JTerminalEnviron.mBroadcastReceiver);
				}
				catch(Throwable e)
				{
					m_Debug++;
				}


				if(manager != null)
		        {
		            manager.unregisterListener(this);
		        }


				if(m_Aruq2DContenaView != null)
				{
					m_Aruq2DContenaView.m2DView.DestroyWindowForThread();
				}
				if(isFinishing())
				{

				}

				if(m_InitialTimerZ != null)
				{
					// m_handler is static and bound to the main looper, so a pending runnable
					// would otherwise run after this activity is gone.
					m_handler.removeCallbacks(m_InitialTimerZ);
				}


	            if (AppData.m_Hoi_Sensor2 != null)
	            {
	                AppData.m_Hoi_Sensor2.DigitalCompassStop();
	            }
			}
			catch(Throwable ignored)
			{
			}

            super.onDestroy();

			if (isDestroyed())
			{
				m_Debug++;
			}

        }
		catch (Throwable e)
		{
            AppData.SCH2(e.toString());
        }

		m_Debug++;
	}



	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{	
		int Action=ev.getActionMasked();
		if(Action == MotionEvent.ACTION_DOWN)
		{			
			ev.getRawX();
			ev.getRawY();
			m_Debug++;
			// Any new touch resets the flag, and the event is always passed on.
			m_BackupOfNotTapping=false;
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * UIスレッドでプログレスバーを表示し０にする
	 */
	public void ClearProgress()
	{
		final ActAndAruqActivity oy = this;
		m_handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				oy.setProgressBarVisibility(true);
                oy.setProgress(0);
			}
		});
	}
	
	public void SetProgress(int srt)
	{
		nmmProgresCounter=srt;
		final ActAndAruqActivity oy = this;		
		m_handler.post(new Runnable()
		{
			@Override
			public void run()
			{
                // The field is read when the runnable runs, so rapid calls may all show only the
                // latest value.
                oy.setProgress(nmmProgresCounter);
			}
		});
	}


	/**
	 * キー操作や右クリック的なメニューを表示する
	 */
	@Override
	public void onCreateContextMenu(final ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		m_Debug++;
		
		// A pending ContextMenuStruct replaces the normal menu for whichever view asked.
		if(m_ContextMenuSette2014 != null)
		{
			menu.clear();

            int wCounter=m_ContextMenuSette2014.m_name.size();
            for(int ss=0 ; ss<wCounter;ss++)
            {
                // Item id equals the list index, and onContextItemSelected relies on that.
                menu.add(0,ss,0, m_ContextMenuSette2014.m_name.get(ss));

            }
					
			super.onCreateContextMenu(menu, view, menuInfo);

			return;
		}
		else if(view == m_Aruq2DContenaView.m2DView)
		{
			menu.setHeaderTitle("サブメニュー");
			
			//操作マネージャーにメニュー項目を追加させる
			m_Aruq2DContenaView.m2DView.ContextMenuInOfOperatoeManager(menu);
		}

		super.onCreateContextMenu(menu,view,menuInfo);
	}


    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {

        int groupID = item.getGroupId();
        int itemID = item.getItemId();
        int rdr =  item.getOrder();

        // The supporter gets the first chance. If it consumes the item, a pending
        // ContextMenuStruct is left untouched.
        if (m_ContextSupporter.ActivityResultSearchJumper(item)) {
            return true;
        }


        if (m_ContextMenuSette2014 != null)
        {

            // The menu was built with each item id equal to its index in m_name, so the callback
            // gets that index. The struct is then dropped so the next menu falls back to the 2D
            // view menu.
            m_ContextMenuSette2014.m_callBack.CallbackJump(item.getItemId());
            m_ContextMenuSette2014 = null;
            return super.onContextItemSelected(item);
        }
        else
        {
            m_Aruq2DContenaView.m2DView.onContextItemSelected(item);
        }
        return super.onContextItemSelected(item);
    }
	
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }
	

	
	
	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		m_Debug++;

        // The board's shared handler gets the first chance at every item.
        if (m_axBroad3Change.onMenuItemClickDaihyou(item))  //汎用
        {
            return true;
        }

        if(item.getItemId() == R.id.action_plinesheettest)
		{

			return true;

		}

		return false;
	}






	/**
	 * テキストファイル読み込み（SJIS、CRLF区切りで１行ずつ List に追加）
	 * @param ksOutFileName
	 */
	public boolean ReadText(String ksOutFileName, ArrayList<String> List)
	{	
		try 
		{	
			File xfile = new File( ksOutFileName );
			int ntReadAmount = (int)xfile.length();
			byte[] vtWriteData = new byte[ntReadAmount];
			FileInputStream smName = new FileInputStream(ksOutFileName);
			int readCount=smName.read(vtWriteData);
			smName.close();
			// A short read returns false without adding anything to the list.
			if(readCount==ntReadAmount)
			{
				String all = new String(vtWriteData,"SJIS");

				byte nKaigyou[] = {13,10};
				String kCodeKaigyou = new String(nKaigyou,"SJIS");

				int nStartChoui = 0;	
				int nsaigo = 0;
				// Splits only on CR LF, and a lone LF stays inside a line. Text after the last CR
				// LF is always added, so an empty file gives one empty string and a trailing CR LF
				// gives a final empty string. Lines are appended to the caller's list, which is
				// not cleared first.
				while(true)
				{
					nsaigo = all.indexOf(kCodeKaigyou, nStartChoui);
					if(nsaigo == -1)
					{
						String el = all.substring(nStartChoui);
						List.add(el);
						return true;
					}

					String el = all.substring(nStartChoui, nsaigo);
					List.add(el);

					nStartChoui = nsaigo + kCodeKaigyou.length();
				}
			}

			return false;
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return true;
	}
	
	


    @Override
    public void onSensorChanged(SensorEvent event) {

        try
        {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION)
            {
                getWindowManager().getDefaultDisplay().getRotation();
            }
        }
        catch(Exception ex)
        {

        }
    }

    /**
     * 表示中のトレースフリックパネルを閉じる。閉じたら true
     */
    public boolean TraceFlicClose()
    {
        vxSidePopPanelVision tfic=  GetNowexecTFic();
        if(tfic != null)
        {
            Button tskko = (Button) tfic.findViewById(R.id.traceflic_ModoruBtn);
            if(tskko != null) {
                // The panel is removed first. When it has a back button, its click handler is then
                // run as if tapped. Returns true whenever a panel was found.
                tfic.RemoveViewingClearBX(true);
                tfic.onClickUpBurst(tskko);
            }
            else
            {
                tfic.RemoveViewingClearBX(true);
            }
            return true;
        }
        return false;
      }


    @Override
    public void finish(){

        m_Debug++;

        if(isDisable_OfUsingModalWindow()) return;

        long now = SYSTEMTIME.GetLocalTimeF();
        long UP = (now - m_finish_starttime);
        // A second call within about 0.3 s of the last accepted one is dropped, using the same
        // tick scale as onDestroy: a difference of 2,000,000 gives 0.2 and returns. The timestamp
        // starts at 0, so the first call passes, and it is updated only when a call gets through.
        if((UP / 10000000.0) < 0.299)
        {
            m_Debug++;
            return;
        }
        m_finish_starttime = now;



        try
        {
            if(m_ActivityMainWindow != null)
            {
                DrawerLayout dl = (DrawerLayout) m_ActivityMainWindow.findViewById(R.id.drawer_layout);

                if(dl.isDrawerOpen(Gravity.START))
                {
                    dl.closeDrawer(Gravity.START);
                    return;
                }

                if(dl.isDrawerOpen(Gravity.END))
                {
                    dl.closeDrawer(Gravity.END);
                    return;
                }


            }
        } catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }

        // エラーログ用の進行位置
        int atsr =0;
        try 
		{
            if(TraceFlicClose()) {
                return;
            }

            if(isVisibleMapKirikaeSheet()){
                mapKirikaeSheetClose();
                return;
            }

            if (closeGpsSheetOnBack()) {
                return;
            }


			atsr++;
			// Without a 2D view or a visible board there is nothing to step back through, so the
			// app is ended.
			if(m_Aruq2DContenaView==null || m_axBroad3Change == null || m_axBroad3Change.getVisibility() == View.INVISIBLE)
			{
				if(m_axBroad3Change != null)
				{
					m_axBroad3Change.clear();
				}
				AppData.SCH2("中途半端状態での終了");
				atsr = 2;
				appEnd();
				return;
			}

			atsr = 4;
			Brb3MainCadScreen ralucomonth = GetCadScreenFromBroad2();
			if(m_axBroad3Change.isCurrentView(Brb3MainCadScreen.class.getName()) == false)
			{
				if(m_axBroad3Change.isCurrentView(Brb3NavisousaView.class.getName()) && (GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode() == dcOpeCodeOneTec.OPECODE.H3MAKENAVI2) )
				{
					//操作をキャンセルし、閉じるコールバックを呼ぶ
					m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2().onCancelEnd();
					if(ralucomonth.m_closeCallback != null)
					{
						ralucomonth.m_closeCallback.accept(1);
					}
					if(ralucomonth.m_closeCallback2 != null)
					{
						ralucomonth.m_closeCallback2.accept(1);
					}
					return;
				}

				atsr = 6;
				if(m_axBroad3Change.GetCurrentView() == null)
				{
					AppData.SCH2("中途半端状態での終了(BR-Null)");
					atsr = 7;
					appEnd();
					return;
				}
				// Only a view that answers -1 is cancelled, and every other answer leaves it open.
				// In both cases finish() returns without closing.
				if(m_axBroad3Change.GetCurrentView().BackButtonPressToOK() == -1)
				{
					m_axBroad3Change.GetCurrentView().OnCancel();
				}
				return;
			}
			
			atsr = 5;
			// With no operation on the stack there is nothing to cancel, and the back press is
			// ignored.
			if( m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationStackCount() > 0 )
			{
				//操作をキャンセルし、閉じるコールバックを呼ぶ
				m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2().onCancelEnd();
				if(ralucomonth.m_closeCallback != null)
				{
					ralucomonth.m_closeCallback.accept(1);
				}				
				if(ralucomonth.m_closeCallback2 != null)
				{
					ralucomonth.m_closeCallback2.accept(1);
				}
			}
			return;
		} 
        catch (Throwable e)
        {
        	AppData.SCH2(e.toString() + "errDokomade#" + String.valueOf(atsr));
         }
	}


    public void FinishKakuninTryHantei()
    {
        FinishKakuninTryHanteiCBC();
    }

    /**
     * 終了確認を表示し、必要なら保存してからアプリを終了する
     */
    public void FinishKakuninTryHanteiCBC()
    {
        try {
            // A disabled GPS button blocks ending until it is enabled again.
            if (GetCadScreenFromBroad2().findViewById(R.id.toobtntest_gps).isEnabled() == false) {
            Toast.makeTextPostShow(this, "数秒お待ちください。", 0);
            return;
            }

            if (m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetNonOperation() == false) {
                JAlertDialog2.showHai(this, "確認", "編集（作成）機能動作中です。\n機能を終了してください。");
                return;
            }

                // More than one point in the editing line blocks ending. After a successful
                // finalize, this method re-enters itself to run the remaining checks.
                if (AppData2.m_MainDocument.GetEditingLine2(1).size() > 1) {

                    JAlertDialog2.showMessageType2Dismiss(ActAndAruqActivity.this, "GNSS確認", "[GNSSライン]の確定前です。\n確定を実施してください。", "確定する", "キャンセル",
                            (b, isOk) -> {
                                    if (JAlertDialog2.isOk(b,isOk)) {
                                        JInteger insertpoint = new JInteger();
                                        if(cmHen3LineMakeOperation.kakuteiLineLoadedAuto(this, 1,insertpoint) ) {
                                            String ksMsg = String.format("GNSSライン作成の途中状態を確定させました。",insertpoint.GetValue());
                                            JAlertDialog2.showHaiDismiss(ActAndAruqActivity.this, "GNSS確認", ksMsg,(b2, isOk2)->{
                                                FinishKakuninTryHanteiCBC();
                                                return;
                                            });
                                        }
                                    }
                                    return;
                            }
                    );
                    return;
                }


                AppData.SCH2NoToast("終了確認のメッセージ表示");

                String 宣誓Text;
                if (JGpsDataStaticGroundS.isLinkBySearchAll() == true) {
                    宣誓Text = "GNSSに接続しています。\n切断して当システムを終了します。\nよろしいですか？";
                } else {
                    宣誓Text = "当システムを終了します。\nよろしいですか？";
                }

                // GNSS接続中なら切断してから終了する
                Runnable LocalCBC = () -> {
                    if(JGpsDataStaticGroundS.isLinkBySearchAll()) {
                        int svs = JGpsDataStaticGroundS.GetNowService();
                        GetCadScreenFromBroad2().GpsUnlinkOnlyfunc(svs);
                        // The end steps run 500 ms after the unlink call instead of right away.
                        m_handler.postDelayed(()->{
                            m_axBroad3Change.clear();
                            AppBearuqApplication.UserEnd(false);
                            appEnd();
                        },500);
                        return;
                    }
                    m_axBroad3Change.clear();
                    AppBearuqApplication.UserEnd(false);
                    appEnd();
                };

                JAlertDialog2.showMessageType3YCOther( this,"終了確認",宣誓Text,"保存後終了",(integer)->{

                    // -1 does nothing and leaves the app running. 2 saves and then ends. Any other
                    // value ends without saving.
                    if (integer == -1) {

                    }
                    else if (integer==2)
                        {
                            long now = SYSTEMTIME.GetLocalTimeF();
                            // A line with only one point is discarded before saving.
                            if (AppData2.m_MainDocument.GetEditingLine2(1).size() == 1)
                            {
                                AppData2.m_MainDocument.GetEditingLine2(1).clear();
                            }
                            AppData.SCH2NoToast("DocumentSaveUpdate2 Form FinishKakuninTryHanteiCBC 終了確認後");
                            DocumentSaveUpdate2(line ->
                            {
                                // 0 from the save stops the shutdown, so the app stays open.
                                if (line ==0)
                                {
                                    return;
                                }
                                long now2 = SYSTEMTIME.GetLocalTimeF();
                                AppData.SCH2TimeSaEasyNoToast("アプリ終了時　上書き保存#Name:" + AppData.m_Configsys.GetPropString("最終使用ファイル名")  , now, now2);
                                LocalCBC.run();
                            });
                        }
                    else
                        {

                            LocalCBC.run();
                        }

                });
                return;

            }
            catch (Throwable e)
            {
                AppData.SCH2(e.toString());
            }
        }



	public vxSidePopPanelVision GetNowexecTFic()
    {
        er++;
        // The board is searched first, then the 2D container.
        View ss1 = jbase.GetViewSerchOfClassName(m_axBroad3Change, vxSidePopPanelVision.class.getName());
        if(ss1!=null)
        {
            return  (vxSidePopPanelVision)ss1;
        }
        View ss2 = jbase.GetViewSerchOfClassName( m_Aruq2DContenaView,"bear.Place.TraceFlicker.vxSidePopPanelVision");
        if(ss2!=null)
        {
            return (vxSidePopPanelVision)ss2;
        }

        return null;
    }

    public void superfinish()
	{
		super.finish();
	}

	
	@Override
	public void appEnd()
	{
		try
		{
			if(isDestroyed() == false)
			{
                AppData.SCH2NoToast("appEnd()");
                if(JGpsDataStaticGroundS.isLinkBySearchAll() == false)
                {
                    if(AppBearuqApplication.m_wLLChannellGGALog != null)
                    {
                        AppBearuqApplication.m_wLLChannellGGALog.EndSaveThread();
                    }
                }
            }
			else
			{
				// Destroyed route: if GNSS is still linked and this is the last view, it is
				// unlinked here. Otherwise the logger service is set with an empty name.
				AppData.SCH2DT("onDestroy()->appEnd()新ルート");

                boolean cacbe=false;	//GNSS切断を実行したか
                if(JGpsDataStaticGroundS.isLinkBySearchAll() == false)
                {
                    if(AppBearuqApplication.m_wLLChannellGGALog != null)
                    {
                        AppBearuqApplication.m_wLLChannellGGALog.EndSaveThread();
                    }
                }
                else
                {
                    int svs = JGpsDataStaticGroundS.GetNowService();
                    if (m_axBroad3Change.GetLastView())
                    {
                        if(GetCadScreenFromBroad2()!=null) {

                            cacbe = true;
                            GetCadScreenFromBroad2().GpsUnlinkOnlyfunc(svs);
                        }

                        m_Debug++;
                    }

                    if(AppBearuqApplication.m_wLLChannellGGALog != null)
                    {
                        AppBearuqApplication.m_wLLChannellGGALog.EndSaveThread();
                    }
                }



                if(cacbe == false) {

                    AppBearuqApplication.SetGpsLoggerServiceB("",this);

                }
            }

			if(m_AutoBackupIntervler!=null)
			{
				m_handler.removeCallbacks(m_AutoBackupIntervler);
			}

            if(m_NoGpsLookTimer!=null)
            {
                m_handler.removeCallbacks(m_NoGpsLookTimer);
                // Nulled so a repeated appEnd() does not touch the timer again.
                m_NoGpsLookTimer=null;
            }

            if(m_btCompass!=null)
            {
                m_btCompass.Runnablefinish();
                m_btCompass.Close();
                m_btCompass=null;
            }


        }
		catch (Throwable e)
		{
			m_Debug++;
		}

		// Set even when cleanup threw, so onDestroy() does not run appEnd() a second time.
		m_AppEndFinished = true;

		AppBearuqApplication.m_xApplyMode=0;

		System.gc();

		// super.finish() is called directly so the back-step logic in the overridden finish() is
		// bypassed. It is skipped when reached from onDestroy().
		if(isDestroyed() == false)
		{
			super.finish();
		}
			
			
		m_Debug++;
	}
	
	
    @Override
    public Brb3MainCadScreen GetCadScreenFromBroad2()
    {
    	return (Brb3MainCadScreen) m_axBroad3Change.GetInterManageView(Brb3MainCadScreen.class.toString());
    }

}
