package zallavan.andaruq;

import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import zallavan.aruq2017.base3.JCompassCalBuffaringAvg;
import zallavan.aruq2017.broadsupport2.Brb3LockmodeWindow;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.broadsupport2.Brb3VersionView;
import zallavan.aruq2017.operation3.cmHen3ClickVectorScroll;
import zallavan.aruq2017.operation3.cmHen3CompassWriteViewmodeOperation;
import zallavan.aruq2017.operation3.cmHen3GpsLineSubOperation;
import zallavan.aruq2017.operation3.cmHenS2NormaryDraw;
import zallavan.aruq2017.operation3.cmHenS3DDScrollOperation;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;
import zallavan.broadsupport3.AxChangeBroadBase3;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.PlaySound;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.environment.Define;
import selleNo.environment.JTerminalEnviron;

import com.google.android.material.navigation.NavigationView;

//[bc]ActAndAruqActivityクラス
//[be]ActAndAruqActivity class
public class ActAndAruqActivity extends AiBearAruqZanteiActivity implements SensorEventListener {
    public interface JActivityResultCallback{//[bc] StartActivityForResultのコールバック使用 	  //[be] Call back using StartActivityForResult
        public void CallbackJump(int requestcode, int resultcode, Intent data,Object userData);
    }
    private static boolean m_developByactivityDelMode;
    public static  volatile ActAndAruqActivity m_stcpappPointa ;
    public static Handler m_handler = new Handler(Looper.getMainLooper()) ;
    static  int m_Debug = 0;

    public Aruq2DBase m_Aruq2DContenaView = null;
    public PlaySound m_PlaySoundPeek = null;
    private String m_CaptionTitleHoldName;
    private long m_splashOverOfTime2 = 0L;
    public MenuDrawerCommandProcess m_drawMenuProcessing = null;
    public GpsNoLookKigenDecrimentTimer m_NoGpsLookTimer = new GpsNoLookKigenDecrimentTimer();


       @Override
       public void onCreate(Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
              Act_GC(0);
              ++m_Debug;

              AppData.SCH2NoToastmm("ActAndAruqActivity#" + AppBearuqApplication.ObjectToHshcode2026("[ActAndAruqActivity]",this));

              // Set before any listener below is created, because the listeners reach the activity
              // through this static field.
              m_stcpappPointa = this;
              m_CaptionTitleHoldName = ActAndAruqActivity.this.getTitle().toString();

              Toast.ToastOfNormalModeStart();
              // The flag is static, so it carries over to a newly created instance. It is cleared
              // once the dialog is up, so only this launch is stopped. The return skips all setup,
              // and the dialog's dismiss ends the app.
              if( m_developByactivityDelMode ){

                   JAlertDialog2.showHaiDismiss(this, "強制終了" ,
                            "OSの設定にある「開発者向けオプション」において\r\n「アクティビティを保持しない」にチェックがついている可能性があります。\r\nチェックをはずして起動してください",
                            new Dismiss2() {
                                @Override
                                public void DissmasFunction(Bundle result, boolean bCheck) {
                                    appEnd();
                                }
                            });
                   m_developByactivityDelMode = false;
                   return;

              }
              // A zero ID means start-up initialisation did not run for this process. Setup stops
              // here before sound, receivers or layout are created, and dismissing the dialog ends
              // the app.
              if( AppBearuqApplication.m_optionFlag.m_secu_ID == 0 ){
                    JTerminalEnviron.isHardInitInfo(this);
                    String strbuf = "OSの仕様により再始動がかかりましたが、\n" +
                                             "本アプリの始動初期化ができませんでした。ARUQ V2を再起動してください";
                    AppData.SCH2NoToastmm(strbuf);

                    JAlertDialog2.showHaiDismiss(this, "始動確認",strbuf,
                      new Dismiss2() {
                          @Override
                          public void DissmasFunction(Bundle result, boolean bCheck) {
                              appEnd();
                          }
                      });
                    m_developByactivityDelMode = false;

                    return;
              }

              // Hardware volume keys adjust the music stream that PlaySound uses.
              setVolumeControlStream(AudioManager.STREAM_MUSIC);
              m_PlaySoundPeek = new PlaySound(this) ;

              AppData.m_Configsys.GetPropInt("アプリ起動時スクリーン");
              // 画面を常時点灯
              getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

              // Stays null until onCreateAfterG0 takes the view from the CAD screen. The lock
              // button checks for null before reading it.
              m_Aruq2DContenaView = null;

              // The compass buffer lives in AppData and is created only once. Later activity
              // instances reuse it.
              if(AppData.m_Hoi_Sensor2 == null  ){
				  AppData.m_Hoi_Sensor2 =new  JCompassCalBuffaringAvg( this.getApplication()) ;

              }


              IntentFilter filter = new IntentFilter();
              filter.addAction(Intent.ACTION_BATTERY_CHANGED);
              // The battery receiver supplies the level read by GetBatteryLevel in the start-up
              // log below.
              this.registerReceiver(JTerminalEnviron.mBroadcastReceiver, filter);


              try { //[be] --- config/system root data preparation complete - preparation of the main screen - [be]


                 m_axBroad3Change=new AxChangeBroadBase3( this) ;

                   InitApplyLayoutDrawerMenu();

                   ViewGroup vg = (ViewGroup)   m_ActivityMainWindow.findViewById(R.id.main_of_contents_area);

                   ToolbarEffect();

                   NavigationView navi = (NavigationView) m_ActivityMainWindow.findViewById(R.id.nav_view) ;
                   m_drawMenuProcessing = new MenuDrawerCommandProcess( navi) ;
                   m_drawMenuProcessing.pappPointa = this;
                   navi.setNavigationItemSelectedListener(m_drawMenuProcessing) ;


                   ((DrawerLayout)m_ActivityMainWindow.findViewById(R.id.drawer_layout)).addDrawerListener(m_drawMenuProcessing);


                   m_drawMenuProcessing.InitialEnterpriseMainMenu001() ;

                   // メインのタイトル表示
                   ((TextView)findViewById(R.id.intertool_bat_liner_texttitle ) ).setText( "ARUQ V2" ) ;

                   View headerView;
                   // The existing header is reused when present, so a second header is never
                   // inflated.
                   if (navi.getHeaderCount() > 0) {
                       headerView = navi.getHeaderView(0);
                   } else {
                       headerView = navi.inflateHeaderView(R.layout.app_drawer_nav_header_main);
                   }
                   int baseTopPadding = headerView.getPaddingTop();
                   // Padding is always baseTopPadding plus the system bar inset, never the current
                   // padding plus the inset. With 16 px base and a 24 px bar, every insets
                   // dispatch gives 40 px and never grows to 64.
                   ViewCompat.setOnApplyWindowInsetsListener(headerView, (v, compat) -> {
                       Insets statusBars = compat.getInsets(WindowInsetsCompat.Type.systemBars());
                       v.setPadding(
                               v.getPaddingLeft(),
                               baseTopPadding + statusBars.top,
                               v.getPaddingRight(),
                               v.getPaddingBottom()
                       );
                       return compat;
                   });
                   ViewCompat.requestApplyInsets(headerView);
                   LinearLayout lockButton = headerView.findViewById(R.id.drawmenu_lockbutton);

                   TextView lockText = headerView.findViewById(R.id.drawmenu_lock_text);

                   lockButton.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // Lock mode is on exactly when the lock window is the current view. A
                           // click pops it or pushes it, so the button toggles.
                           boolean lockModeOn = m_stcpappPointa.m_axBroad3Change.isCurrentViewN(Brb3LockmodeWindow.class.getName());
                           cmHen3CompassWriteViewmodeOperation opehen = null;
                           // The recalc button and its long-press hint are changed only while the
                           // compass write-view operation is the active one. Otherwise opehen
                           // stays null and the CAD title bar is left alone.
                           if (m_stcpappPointa.m_Aruq2DContenaView != null &&
                                   m_stcpappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationCode() == dcOpeCodeOneTec.OPECODE.H3CPSWRITE_VIEW) {
                               opehen = (cmHen3CompassWriteViewmodeOperation) m_stcpappPointa.m_Aruq2DContenaView.m2DView.m_pOperationSystem.GetOperationH2();

                           }
                           if (lockModeOn) {
                               // 現在ON表示の状態：押したらOFFの状態へ
                               m_stcpappPointa.m_axBroad3Change.popView();

                               if (lockText != null) lockText.setText("ロックモード開始");

                               // The background change is delayed 600 ms, so it lands after the
                               // drawer-close request made just below.
                               lockButton.postDelayed(new Runnable() {
                                   @Override
                                   public void run() {
                                       lockButton.setBackgroundResource(R.drawable.cornewview_cpsmain_btn1);
                                   }
                               }, 600);
                               ((DrawerLayout)m_ActivityMainWindow.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
                               if (opehen != null) {
                                   Brb3MainCadScreen branScreen = GetCadScreenFromBroad2();
                                   branScreen.m_opeTitleView.findViewById(R.id.btn_measure_recalc).setVisibility(View.VISIBLE);

                                   // The long-press hint is shown only when the recalc button it
                                   // belongs to is enabled.
                                   if (branScreen.m_opeTitleView.findViewById(R.id.btn_measure_recalc).isEnabled()) {
                                       branScreen.m_opeTitleView.findViewById(R.id.tv_saisoku_long_press).setVisibility(View.VISIBLE);
                                   } else {
                                       branScreen.m_opeTitleView.findViewById(R.id.tv_saisoku_long_press).setVisibility(View.INVISIBLE);
                                   }
                               }
                           } else {//押したらONの状態へ
                               m_stcpappPointa.m_axBroad3Change.PushView(Brb3LockmodeWindow.class.getName(), true);
                               if (lockText != null) lockText.setText("ロックモード終了");
                               lockButton.postDelayed(new Runnable() {
                                   @Override
                                   public void run() {
                                       lockButton.setBackgroundResource(R.drawable.cornewview_cpsmain_btn1_yerllow);
                                   }
                               }, 600);
                               ((DrawerLayout)m_ActivityMainWindow.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);

                               if (opehen != null) {
                                   Brb3MainCadScreen branScreen = GetCadScreenFromBroad2();
                                   branScreen.m_opeTitleView.findViewById(R.id.btn_measure_recalc).setVisibility(View.INVISIBLE);
                                   branScreen.m_opeTitleView.findViewById(R.id.tv_saisoku_long_press).setVisibility(View.INVISIBLE);

                                   if (opehen.m_LockModeThen_ButtonDisable)
                                       Toast.makeTextC(m_stcpappPointa, "このロックモードは\n再測ボタンは表示されません", 0, true).show();

                               }
                           }


                       }
                   });


    AppData.SCH2NoToast("■ActAndAruqActivity::onCreateAfter　Runnable前A■");
    // Without the TMM capability the stored GPS_INNER_TMM setting is forced off, so the later
    // checks always take the onCreateAfterF9 path.
    if( AppData2.GetTrimbleMM() == false ){

             if( AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM") )
                 AppData.m_Configsys.SetPropBoolean("GPS_INNER_TMM",false) ;

    }

    // All three paths below (splash result, splash launch failure, no splash) do the same two
    // things: run either the TMM start or onCreateAfterF9, then schedule the auto-backup 5 s
    // later. Keep them in step when changing one.
    m_axBroad3Change.setUseableStatrer( (useable) -> {

        String strbuf = "batt:" + String.valueOf( JTerminalEnviron.GetBatteryLevel() ) + "\nonCreateAfter　Runnable前B" ;
        // Captured once, before the splash starts, so the splash callback uses this value even if
        // it changes meanwhile.
        final boolean ttm_secuenable = AppData2.GetTrimbleMM();

            SYSTEMTIME dday = SYSTEMTIME.ParseDate(AppData.m_Configsys.GetPropString("Debugスプラッシュ1Dayフラグ"));
            SYSTEMTIME nowdate = SYSTEMTIME.GetLocalTime();
            boolean bSplash = true;
            // デバッグモードではスプラッシュは1日1回のみ
            if (AppData.GetDebugMode()) {
                // In debug mode the splash shows only when the stored day differs from today.
                // Today is written back each time, so a second launch on the same day skips it.
                bSplash = !nowdate.compareDay(dday);
                AppData.m_Configsys.SetPropVal("Debugスプラッシュ1Dayフラグ", nowdate.toStringYMD(null));
            }
            if (bSplash ) {

                try {
                    startActivityForResult(new Intent(this, ZSplashActivity.class)
                        , CallBackActivityResultRegist(new JActivityResultCallback() {
                            @Override
                            public void CallbackJump(int requestcode, int resultcode, Intent data, Object aniObject) {
                                if (AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM") && ttm_secuenable ) {
                                    onCreateAfterTMM_mode();
                                } else {
                                    onCreateAfterF9();
                                }
                                // The auto-backup is first scheduled only after the splash
                                // returns, 5 s later.
                                m_handler.postDelayed(m_AutoBackupIntervler, 5000);


                                // When the splash returns this extra, the version view is pushed
                                // 500 ms later and its button is clicked a further 500 ms after
                                // that. The second delay gives the pushed view time to appear
                                // first.
                                if( data!= null &&  data.getStringExtra("TIME_KIDO_KYOSEI_Kido") != null  ){
                                    if( data.getStringExtra("TIME_KIDO_KYOSEI_Kido").compareToIgnoreCase("TIME_KIDO_KYOSEI_Kido") == 0    ){
                                       m_handler.postDelayed(( ) -> {
                                            Brb3VersionView br2mainscreen = (Brb3VersionView)m_axBroad3Change.PushView(Brb3VersionView.class.getName(),true);
                                                m_handler.postDelayed(( ) -> br2mainscreen.findViewById(R.id.nextkido_nowget_nmpsyokika).performClick(), 500);

                                           }
                                       , 500);
                                    }
                                    ++ m_Debug;
                                }


                            }
                        })
                    ); m_splashOverOfTime2 = SYSTEMTIME.GetLocalTimeF();

                    }catch( Throwable ex ){
                        if( AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM") && ttm_secuenable ){
                            onCreateAfterTMM_mode();
                        } else {
                            onCreateAfterF9();
                        }
                        m_handler.postDelayed(m_AutoBackupIntervler, 5000);
                    }
                    return;
            }

                if( AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM") && ttm_secuenable ){
                    onCreateAfterTMM_mode();
                } else {
                    onCreateAfterF9();
                }

                m_handler.postDelayed(m_AutoBackupIntervler, 5000);
    } );

    AppData.SCH2NoToast ((AppData2.menu_system_info(this) + "\n").replace( "\n", "#" )) ;

        } catch (Throwable ex) {
            ex.toString();
        }
    }






    protected void onCreateAfterTMM_mode( ){
        // onCreateAfterF9 is reached either way: directly when the call returns false, otherwise
        // through the passed callback.
        if(TrimbleMobileManagerOpenyesno( (m) -> { onCreateAfterF9(); }) == false){
            onCreateAfterF9();
        }
    }



    public void onCreateAfterF9(){
        // The 10 ms post lets the current layout pass finish, so onCreateAfterG0 reads measured
        // heights for the title text.
        m_handler.postDelayed( ( ) -> onCreateAfterG0(), 10);
    }


    public void onCreateAfterG0(){
        try {
         //メインフォントは大きめに

                  double btsize = (double)((View)ActAndAruqActivity.this.findViewById( R.id.intertool_bat_liner_texttitle).getParent()).getHeight();
                  double afterbtsize =ActAndAruqActivity.this.findViewById( R.id.intertool_bat_liner_texttitle).getHeight();
                  float oldtxtsize = ((TextView)findViewById( R.id.intertool_bat_liner_texttitle)).getTextSize();

                  ((TextView)ActAndAruqActivity.this.findViewById( R.id.intertool_bat_liner_texttitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (oldtxtsize *( btsize / 2d / afterbtsize )));

                  ( (TextView)ActAndAruqActivity.this.findViewById(R.id.intertool_bat_liner_texttitle) ).setVisibility(View.VISIBLE);

                         // The main CAD screen must be pushed before GetCadScreenFromBroad2 is
                         // called on the next line.
                         m_axBroad3Change.PushView( Brb3MainCadScreen.class.toString() );
                         final Brb3MainCadScreen  br2mainscreen = GetCadScreenFromBroad2();
                         m_Aruq2DContenaView = br2mainscreen.m_Aruq2DContenaView ;

                         // リサイズと画面の後処理が終わるまで待ってから操作系を組み込む
                         final Runnable runnableG = new Runnable() {
                             public void run() {

                                try {
                                    // Operations are attached only after the 2D view has finished
                                    // resizing and the screen's post-layout step has run. Until
                                    // then the runnable reposts itself, every 60 ms while the
                                    // resize is pending and every 30 ms while the post flag is
                                    // false.
                                    if (m_Aruq2DContenaView.m_ResizeFinish == false) {
                                           m_handler.postDelayed(this, 60);
                                           return;
                                    }

                                    if (br2mainscreen.m_AfterAterPostFlag == false) {
                                           ++m_Debug;
                                           m_handler.postDelayed(this, 30);
                                           return;
                                    }
                                    AppData.SCH2NoToastmm("onCreateAfterG0 MainProcess");
                                    SYSTEMTIME sysnow = new SYSTEMTIME();

                                    // The no-GPS countdown is started only when the use limit
                                    // applies for the current time.
                                    if (AppBearuqApplication.m_optionFlag.GetUseLimit(sysnow ) ) {
                                        AppData.SCH2NoToastmm("onCreateAfterG0 m_NoGpsLookTimerPost");
                                        m_handler.post(m_NoGpsLookTimer);
                                    }

                                    GetCadScreenFromBroad2().SetDisplayStatusShow2( View.GONE );
                                    GetCadScreenFromBroad2().setGetGpsButtonMode( Define.GPS.POINT);

                                    Brb3MainCadScreen branScreen = GetCadScreenFromBroad2();

                                    // The four operation objects must exist before the
                                    // registrations below, which read these same fields.
                                    m_Aruq2DContenaView.m2DView.m_phens2NormalyDraw = new cmHenS2NormaryDraw( ActAndAruqActivity.this,branScreen.m_Aruq2DContenaView.m2DView) ;
                                    m_Aruq2DContenaView.m2DView.m_phens2DirectScrollOperation = new cmHenS3DDScrollOperation( ActAndAruqActivity.this,branScreen.m_Aruq2DContenaView.m2DView) ;
                                    m_Aruq2DContenaView.m2DView.m_cmHen3GpsLineSubOpe = new cmHen3GpsLineSubOperation( ActAndAruqActivity.this,branScreen.m_Aruq2DContenaView.m2DView) ;
                                    m_Aruq2DContenaView.m2DView.m_cmHen3ClickVectorScroll = new cmHen3ClickVectorScroll( ActAndAruqActivity.this,branScreen.m_Aruq2DContenaView.m2DView) ;

                                    // Each opcode is bound to its operation object. The lock
                                    // button's compass write-view check relies on this operation
                                    // system.
                                    branScreen.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIA(dcOpeCodeOneTec.OPECODE.NOMALY_DRAW, branScreen.m_Aruq2DContenaView.m2DView.m_phens2NormalyDraw) ;
                                    branScreen.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIA(dcOpeCodeOneTec.OPECODE.H2HANDCURSOR, branScreen.m_Aruq2DContenaView.m2DView.m_phens2DirectScrollOperation) ;
                                    branScreen.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIA(dcOpeCodeOneTec.OPECODE.H3GPSLINE_SUB, branScreen.m_Aruq2DContenaView.m2DView.m_cmHen3GpsLineSubOpe) ;
                                    branScreen.m_Aruq2DContenaView.m2DView.m_pOperationSystem.OperationRUUSIA(dcOpeCodeOneTec.OPECODE.H2NORMAL_APEXSEL, branScreen.m_Aruq2DContenaView.m2DView.m_cmHen3ClickVectorScroll);

                                    // These run only after all operations are registered. Any
                                    // exception skips them, but END is still logged.
                                    onCreateAfterH3() ;
                                    onCreateAfterH4() ;

                                }catch (Throwable eex7) {
                                    AppData.SCH2(eex7.toString());
                                }
                                AppData.SCH2NoToastmm("onCreateAfterG0 END");
                             }
                         };
                         m_handler.post(runnableG);

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }




}
