/*
 * Builds the GNSS menu popup, which slides up from the bottom and offers GNSS disconnect, a
 * satellite position view, several settings screens and Ntrip connection. The constructor inflates
 * the layout and routes the action buttons to onClick. The first layout pass corrects the position
 * inside a floating parent, then starts the entrance animation once. Most buttons post a 100 ms
 * task that pushes another screen through the activity's m_axBroad3Change and then closes this
 * menu. The Ntrip button pushes its settings view at once and attaches an OK callback that starts
 * or restarts the RTCM link. OnOK and OnCancel share one close sequence.
 */
package zallavan.broadsupport3.floatingTest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.gpsNotificationService.JGPSLogerService;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.AxViewBase3;
import zallavan.broadsupport3.Brb3PropGpsBaseSet;
import zallavan.broadsupport3.Brb3PropGpsIppanSet;
import zallavan.broadsupport3.Brb3PropNaviSettei;
import zallavan.broadsupport3.Brb3PropNtripUserset;
import zallavan.broadsupport3.Brb3SvsPosview2022;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.primitive.JBoolean;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

/**
 * GNSSメニューのポップアップ。
 * 各ボタンのクリックイベントはView.OnClickListenerで受け取る。
 */
public class Br3popupGpsMenu extends AxViewBase3 implements View.OnClickListener {
    /**
     * Host activity, cast from the constructor's context, so a non-Activity context throws
     * ClassCastException there. The later casts to BearAruqPlaceActivity and ActAndAruqActivity
     * also depend on this object.
     */
    Activity pappPointa = null;
    boolean				m_isSyukusyou = false;
    public boolean m_isLayoutAutoResizeingOK = false;
    /**
     * Becomes true once adjustPopupPosition has run, so the correction happens on the first
     * qualifying layout only. onLayout also requires it before it starts the slide-in.
     */
    public boolean m_isSdjustPopupPosition = false;

    /**
     * Lets the slide-in run at most once, whichever of onLayout or OnLayoutInitialAfter reaches it
     * first.
     */
    private boolean m_animStarted = false;

    public Br3popupGpsMenu(Context context){
        super(context);
        pappPointa = (Activity)context;
        init();
    }
    private void init(){
        // Inflating with this view as the root makes the layout's views children of the popup,
        // which the findViewById lookups below rely on.
        pappPointa.getLayoutInflater().inflate(R.layout.br3_popup_gps_menu,this);

        // タッチを自身で受け取る
        this.setClickable(true);

        // 上の空き領域押下で閉じる
        View emptyArea = findViewById(R.id.top_empty_area);
        // The empty area is looked up with a null check, so a layout without it still builds the
        // menu.
        if (emptyArea != null){
            emptyArea.setOnClickListener(v -> OnCancel());
        }

        // ── アニメーション初期状態 ──
        this.setVisibility(INVISIBLE);

        // Invisible and fully transparent until startEnterAnimation sets the offset and fades in,
        // so the popup never shows at its final position before the slide.
        this.setAlpha(0f);

        // 閉じるボタン
        findViewById(R.id.close_button).setOnClickListener( v -> OnCancel());

        if(AppData.GetDebugMode() == false){
            //デバッグ用設定群を消去
            findViewById(R.id.bottom_setting_buttons).setVisibility(GONE);
        }
        // All six action buttons share this view as their listener, and onClick tells them apart
        // by view id.
        findViewById(R.id.traceflic_gps_unlink).setOnClickListener(this);
        findViewById(R.id.traceflic_svsposwin).setOnClickListener(this);
        findViewById(R.id.traceflic_getgpssettei).setOnClickListener(this);
        findViewById(R.id.button_calc_setting).setOnClickListener(this);

        findViewById(R.id.button_nav_setting).setOnClickListener(this);

        findViewById(R.id.button_ntripsetting).setOnClickListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // フローティング配置時は初回のみ位置を補正する
        if(m_createive_initial == false){
            // The correction applies only when the parent manager is the floating kind and the
            // base class's m_createive_initial is false.
            if (m_parentKanriClass2 instanceof AxChangeBroadBaseFloating) {
                if(m_isSdjustPopupPosition == false){
                    ((AxChangeBroadBaseFloating)m_parentKanriClass2).adjustPopupPosition((AxViewBase3) this);
                    m_isSdjustPopupPosition = true;
                }
            }
        }

        // The base layout runs after the position correction, and LayoutAutoResizeing runs after
        // the base layout on every pass.
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing( );

        // 位置・サイズが確定した段階で初めて下→上アニメ
        if (!m_animStarted && getHeight() > 0 && m_isSdjustPopupPosition) {
            // With a non-floating parent m_isSdjustPopupPosition stays false, so this path never
            // fires and the slide-in comes from OnLayoutInitialAfter instead.
            startEnterAnimation();
        }
    }

    @Override
    protected void OnLayoutInitialAfter() {
        // Second entry point for the animation, used when the onLayout condition has not been met.
        // Both paths check m_animStarted, so only one of them animates.
        if (!m_animStarted && getHeight() > 0) {
            startEnterAnimation();
        }
    }

    // 下から上へのスライドイン
    private void startEnterAnimation() {
        // Set before any work, so a layout pass during the animation cannot start it again.
        m_animStarted = true;

        int h = getHeight();
        // With zero height the parent's height is used as the offset instead. If there is no
        // parent, h stays 0 and the view only fades in.
        if (h == 0) {
            // まだ測れないなら親の高さをベースに"画面下まで"動かす
            View container = (View) getParent();
            if (container != null) {
                h = container.getHeight();
            }
        }

        // A positive translation moves the view down by its own height. For example, h = 600
        // starts it 600 px below its laid-out spot, and animating to 0 brings it up over that
        // distance.
        setTranslationY(h);
        setVisibility(View.VISIBLE);

        // Translation back to 0 and alpha from 0 to 1 run together over 250 ms, and the decelerate
        // curve slows the motion near the end.
        animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(250)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private int getMoveAreaId(){
        return  R.id.drag_area; // 上下に操作しうる領域
    }

    @Override
    public void OnCancel(){
        ((BearAruqPlaceActivity)pappPointa).GetCadScreenFromBroad2();
        // Restores an 11 dp elevation, converted to pixels, on the floating base held statically
        // by Brb3MainCadScreen, before the popup is removed.
        Brb3MainCadScreen.m_baseFloating.setElevation(JTerminalEnviron.DpToPixcel(11));

        // フローティング配置の場合
        if(m_parentKanriClass2.getParentViewKind() == 1){
            ((AxChangeBroadBaseFloating)m_parentKanriClass2).removeViewFloating(this);
            ((BearAruqPlaceActivity) pappPointa).GetCadScreenFromBroad2().m_bottomNaviFloating.popView();
        }else{
            // In both branches the bottom navigation floating view is also popped, so closing the
            // menu closes that view too.
            m_parentKanriClass2.popView();
            ((BearAruqPlaceActivity) pappPointa).GetCadScreenFromBroad2().m_bottomNaviFloating.popView();
        }
    }

    @Override
    public void OnOK(){
        ((BearAruqPlaceActivity)pappPointa).GetCadScreenFromBroad2();
        // Same close sequence as OnCancel, so a confirmed action and a cancel leave the screen in
        // the same state.
        Brb3MainCadScreen.m_baseFloating.setElevation(JTerminalEnviron.DpToPixcel(11));

        // フローティング配置の場合
        if(m_parentKanriClass2.getParentViewKind() == 1){
            ((AxChangeBroadBaseFloating)m_parentKanriClass2).removeViewFloating(this);
            ((BearAruqPlaceActivity) pappPointa).GetCadScreenFromBroad2().m_bottomNaviFloating.popView();
        }else{
            m_parentKanriClass2.popView();
            ((BearAruqPlaceActivity) pappPointa).GetCadScreenFromBroad2().m_bottomNaviFloating.popView();
        }
    }
    @Override
    public void onClick(View view) {
        // Each branch ends with return, so one click runs at most one action.
        int vid = view.getId();

        if(vid == R.id.traceflic_gps_unlink){
            // Disconnection runs only when the dialog's positive button is chosen. The answer
            // arrives in DissmasFunction and is checked with JAlertDialog2.isOk.
            JAlertDialog2.showMessageType2Dismiss(pappPointa,"切断確認","GNSSを切断します。\nよろしいですか？","はい","キャンセル",
                    new Dismiss2() {
                        @Override
                        public void DissmasFunction(Bundle bundle, boolean isAfterMessage) {
                            if (JAlertDialog2.isOk(bundle,isAfterMessage)) {
                                // The work is posted 100 ms later on the activity's shared handler
                                // rather than run inside the dialog callback.
                                ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Brb3MainCadScreen mainScreen =  ((ActAndAruqActivity) pappPointa).GetCadScreenFromBroad2();
                                        // The current service number is read when the task runs,
                                        // not when the button was pressed. The bottom sheet's GPS
                                        // flag is cleared before GpsUnlinkOnlyfunc receives that
                                        // number.
                                        int nowService = JGpsDataStaticGroundS.GetNowService();
                                        AppData.SCH2NoToast("切断確認　通過");
                                        mainScreen.m_Br3BottomNaviArea.isBottomSheetGpsKotei = false;
                                        mainScreen.GpsUnlinkOnlyfunc(nowService);

                                        // The menu closes only after the unlink call returns.
                                        OnOK();
                                    }
                                },100);
                            }
                        }
                    });
            return;
        }
        if(vid == R.id.traceflic_svsposwin){
            // This push passes true as the second argument, as the Ntrip push does. The calc, GNSS
            // and navi settings use the one-argument form.
            ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ActAndAruqActivity) pappPointa).m_axBroad3Change.PushView(Brb3SvsPosview2022 .class.getName(),true);
                    OnOK();
                }
            },100);
            return;
        }
        if(vid == R.id.traceflic_getgpssettei){
            ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ActAndAruqActivity) pappPointa).m_axBroad3Change.PushView(Brb3PropGpsIppanSet.class.getName());
                    OnOK();
                }
            },100);
            return;
        }
        if(vid == R.id.button_calc_setting){
            ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ActAndAruqActivity) pappPointa).m_axBroad3Change.PushView(Brb3PropGpsBaseSet.class.getName());
                    OnOK();
                }
            },100);
            return;
        }
        if(vid == R.id.button_ntripsetting){
            // Ntripの接続先設定画面を開き、OK時に接続・再接続を行う
            Brb3PropNtripUserset viewNews3  = (Brb3PropNtripUserset)((ActAndAruqActivity) pappPointa).m_axBroad3Change.PushView(Brb3PropNtripUserset.class.getName(), true);

            // Retry counter that starts at 4 and gives up at 8. The first check runs 4000 ms after
            // the unlink request, and each check that still finds a link adds 1 and retries after
            // 1000 ms. The checks at 4, 5 and 6 s raise the counter to 5, 6 and 7, and the check
            // at 7 s reaches 8, shows the failure toast and stops.
            JInteger timeOut = new JInteger(4);
            // Runs when the pushed Ntrip settings view reports OK, after this menu has already
            // closed. What it does depends on whether RTCM forwarding is linked at that moment.
            viewNews3.m_OkCallbackEvent = result -> {
                JBoolean mode = new JBoolean();
                if(JGPSLogerService.GetRtcmTensoLinking(mode )){
                    // Ntripが接続中の状態
                    if(result.intValue() == 1){
                        // While linked, only a result of 1 leads to the reconnect prompt. Any
                        // other result leaves the current link alone.
                        JAlertDialog2.showMessageType2Dismiss(pappPointa,"Ntrip再接続確認","現在の接続を終了し、新接続先に接続開始をします。",
                                "はい","現状のまま",new Dismiss2(){
                                    @Override
                                    public void DissmasFunction(Bundle bundle, boolean isAfterMessage) {
                                        if(JAlertDialog2.isOk(bundle,isAfterMessage)){
                                            AppData.SCH2NoToastmm("Ntrip srcChangeDialog MessageAfter ## id == R.id.button_ntripsetting");
                                            // The unlink command is sent first, and the reconnect
                                            // waits 4000 ms plus any retries until the link
                                            // reports down.
                                            AppBearuqApplication.SetGpsLoggerService("unlinktenso_rtcm_tcpip2bt");

                                            // 切断の完了を待ってから再接続する
                                            ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    JBoolean mode = new JBoolean();
                                                    // The link state is read again on each retry.
                                                    // Reconnection starts only once it reads as
                                                    // unlinked, and the same command string is used as
                                                    // for a fresh connect.
                                                    if(JGPSLogerService.GetRtcmTensoLinking(mode )){
                                                        timeOut.SetValue(timeOut.GetValue() + 1);
                                                        if(timeOut.GetValue() == 8){
                                                            Toast.makeTextPostShow(pappPointa, "RTCMソースの切り替えに失敗しました。\n当ソフトの再起動をしてください。",1);
                                                            return;
                                                        }
                                                        // Passing this reposts the same Runnable, so the
                                                        // counter carries across retries.
                                                        ActAndAruqActivity.m_handler.postDelayed(this,1000);
                                                        Br3popupGpsMenu.m_Debug++;
                                                        return;
                                                    }
                                                    AppData.SCH2NoToastmm("src変更再接続実施");
                                                    AppBearuqApplication.SetGpsLoggerService("tenso_rtcm_tcpip2bt");
                                                }
                                            },4000);
                                        }
                                    }
                                });
                    }
                }else{
                    // With no active link, the user is asked to start a connection whatever result
                    // the settings view returned.
                    JAlertDialog2.showMessageType2Dismiss(pappPointa,"Ntrip接続確認","接続開始をしますか？","はい","キャンセル",new Dismiss2() {
                        @Override
                        public void DissmasFunction(Bundle bundle, boolean isAfterMessage) {
                            if(JAlertDialog2.isOk(bundle,isAfterMessage)){
                                AppBearuqApplication.SetGpsLoggerService("tenso_rtcm_tcpip2bt");
                            }
                        }
                    });
                }
            };
            // Unlike the other buttons, the menu closes at once rather than after 100 ms. The
            // callback above stays attached to the pushed view.
            OnOK();
            return;
        }
        if(vid == R.id.button_nav_setting){
            // Same pattern as the other settings buttons: push the navi settings screen after 100
            // ms, then close the menu.
            ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ActAndAruqActivity) pappPointa).m_axBroad3Change.PushView(Brb3PropNaviSettei.class.getName());
                    OnOK();
                }
            },100);

            return;
        }
    }


}
