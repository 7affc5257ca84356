/*
 * Runs an interactive staking task on the map: the user taps an instrument point and then a target
 * point, a Bluetooth laser rangefinder is linked, and each reading it sends becomes a reflector
 * position plus forward/back and left/right guidance toward the target. Taps flow through
 * onSingleTapUp into onSingleTapUpSnap, which fills m_Lockking and then m_Mokuhyoute, and on the
 * first completed pair calls ChienStartNormalTest, which leads to ChienStartNormalCpsLink.
 * Sentences arrive at m_LaerCompassEcnetKuiuchi and are parsed by DecoderTrupulse.DecodeOfCompase
 * into the shared m_syakyori, m_houiT and m_kodo fields. DecoderTrupulse.CalStartic then rebuilds
 * the reflector position and message from those fields and the two points. GetModeName turns that
 * message into the screen title, and VirualDraw paints both points and the reflector through a
 * cached bitmap.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Consumer;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.broadsupport2.Brb3CpsMakitaChangeseettei;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.BitmapOffset;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class cmHen3CpsKuiuchiOperation extends cmHenS2DirectScInterCaller {

    static int m_Debug=0;

    /**
     * True until the first instrument/target pair is completed. While it is true, the settings
     * menu hides the re-pick items. Its switch to false is what starts the rangefinder link, so
     * the link is started once per InitialingStart.
     */
    protected boolean m_initModeFlag = true;
    /**
     * Angle added to every measured horizontal angle in CalStartic. ChienStartNormalTest loads it
     * from configuration, or from the declination search, so it is in place before the link is
     * requested.
     */
    double m_makitakakudo= 0;
    DecoderTrupulse m_decoder=new DecoderTrupulse();
    /**
     * First tapped point, labelled instrument point in the logs; null means the next accepted tap
     * sets it. CalStartic places the reflector relative to this point.
     */
    JDPoint m_Lockking=null;
    /**
     * Second tapped point, labelled target point; null means the next accepted tap sets it.
     * CalStartic needs both points before it computes anything.
     */
    JDPoint m_Mokuhyoute=null;
    /**
     * Set only by debug menu item 9003; when true, ChienStartNormalCpsLink reports success to
     * m_bt_ink_callback without opening a Bluetooth link.
     */
    boolean m_non_lasetCompass_debugging=false;
    /**
     * Reused on every press of the settings button; its contents are rebuilt each time.
     */
    ASpinner m_setteiMenu=new ASpinner();

    /**
     * Reverse observation: CalStartic turns the measured horizontal angle by 180 degrees, and the
     * title and instruction use the target-side wording.
     */
    protected boolean m_GyakutenFlag=false;
    protected boolean m_Mokuhyo_LookMode=false;//器械から見た指示か、目標から見た指示か切り替え
    /**
     * Last decoded horizontal angle, vertical angle and slope distance, with Double.MAX_VALUE
     * meaning no measurement. CalStartic checks only m_syakyori for this, so a failed decode,
     * which resets m_syakyori, is enough to make a later recompute report no measurement.
     */
    double m_houiT=Double.MAX_VALUE;
    double m_kodo=Double.MAX_VALUE;
    double m_syakyori=Double.MAX_VALUE;
    /**
     * Link callback passed to BTConnecttionOnLinkExecKUIUCHI. An index of -1 ends the whole
     * operation through onFinish; any other value leaves it running.
     */
    Consumer<Integer> m_bt_ink_callback =  (indexRDown)->{
        if( indexRDown == -1 ){
            onFinish();
            return;
        }
        m_Debug++;
    };

    public cmHen3CpsKuiuchiOperation(ActAndAruqActivity pActivity, A2DView editMap) {
        super(pActivity, editMap);
    }
    /**
     * Picks the title from the user's progress: no instrument point, no target point, or both set.
     * When both are set, the decoder message follows on a second line with its viewpoint prefix
     * removed, so the viewpoint appears only once, in the first line.
     */
    public String GetModeName() {
        if (m_Lockking == null) {
            return "杭打ち(器械点指示)";
        }else if (m_Mokuhyoute == null) {
            return "杭打ち(目標点指示)";
        } else {
            String work = m_decoder.m_Message.toString().replace("器械から","");
            work = work.replace("目標から","");
            if (m_GyakutenFlag == true) {
                return "杭打ち(逆方向:目標から)\n" + work;
            } else {
                if (m_Mokuhyo_LookMode == true || m_GyakutenFlag == true) {
                    return "杭打ち(目標から)\n" + work;
                } else {
                    return "杭打ち(器械から)\n" + work;
                }
            }
        }
    }
    public  void InitialingStart(){
        m_mainmapv_opeend_buttonenable = true;
        m_mainmapv_opePanelAllbuttonHide =true;



        View work =  pappPointa.GetCadScreenFromBroad2().findViewById(R.id.apex_napshot_new);
        // Apex snapping starts switched on for this operation.
        pappPointa.GetCadScreenFromBroad2().setSnapSwitchOnOff(true);
        m_mainmapv_apexsnap_switchenable = true;


        FreeButtonCtrl(false,false,"");
        super.InitialingStart();
        m_Lockking=null;
        SetsumeiCaptionChange();
        pappPointa.GetCadScreenFromBroad2().showUndoIconSet(false);
        // Re-arms the one-time link start done in onSingleTapUpSnap.
        m_initModeFlag = true;

        // Lists the two viewpoints and the reverse toggle, with a check mark on the active choice.
        // Each item carries its action code as a string tag. The re-pick items 3 and 4 appear only
        // after the first pair of points has been set.
        Set2026_Free2_NewRightBtn(true, true, "設定", new View.OnClickListener() {
            @Override
            public void onClick(View v_sub) {
                m_setteiMenu.pappPointa=pappPointa;
                m_setteiMenu.m_parentWindow = pappPointa.GetCadScreenFromBroad2();
                ArrayList<ASpinner.ASpinnerContent> datalist = new ArrayList<ASpinner.ASpinnerContent>();
                ASpinner.ASpinnerContent add1;
                ASpinner.ASpinnerContent add2;
                if (m_Mokuhyo_LookMode == false) {
                    add1 = new ASpinner.ASpinnerContent("[✓] 器械から見た指示", "0");
                    add2 = new ASpinner.ASpinnerContent("目標から見た指示", "1");
                }
                else{
                    add1 = new ASpinner.ASpinnerContent("器械から見た指示", "0");
                    add2 = new ASpinner.ASpinnerContent("[✓] 目標から見た指示", "1");
                }
                String ztext ="逆方向観測";
                if(m_GyakutenFlag==true){
                    ztext="[✓] "+ztext;
                }
                ASpinner.ASpinnerContent add3 = new ASpinner.ASpinnerContent(ztext, "2");
                ASpinner.ASpinnerContent add4 = new ASpinner.ASpinnerContent("器械点指示しなおし", "3");
                ASpinner.ASpinnerContent add5 = new ASpinner.ASpinnerContent("目標点指示しなおし", "4");
                datalist.add(add1);
                datalist.add(add2);
                datalist.add(add3);
                if(m_initModeFlag==false) {//最初は不要なメニュー
                    datalist.add(add4);
                    datalist.add(add5);
                }
                // Debug mode adds one extra item. Before the link starts it is 9003, which skips
                // the rangefinder connection; afterwards it is 9004, which feeds the next built-in
                // test sentence.
                if(AppData.GetDebugMode()){
                    if(m_initModeFlag==true){
                        ASpinner.ASpinnerContent add8 = new ASpinner.ASpinnerContent("(D)Laser不要", "9003");
                        datalist.add(add8);
                    }else{
                        ASpinner.ASpinnerContent add7 = new ASpinner.ASpinnerContent("(D)TEST_DATA", "9004");
                        datalist.add(add7);
                    }
                }
                m_setteiMenu.m_starting.gravity_right=true;
                m_setteiMenu.m_starting.width=387;
                m_setteiMenu.SetContents(datalist, false);
                // The callback first puts this listener back on the button, so the next press
                // rebuilds the menu. A value of -1 means nothing was chosen; otherwise the chosen
                // code is read back from the button's contextmenuOfValue tag.
                m_setteiMenu.SpinnerSet2025(v_sub,null,"","★nomarlmenu",(ixzbutton)->{
                    v_sub.setOnClickListener(this);
                    if (ixzbutton == -1) {
                        return;
                    }
                    int index = Integer.parseInt((String) v_sub.getTag(R.id.contextmenuOfValue));
                    // Viewpoint and reverse changes only alter how the last stored measurement is
                    // read. They therefore rerun CalStartic on the stored fields instead of
                    // waiting for a new reading.
                    if(index==0){
                        m_Mokuhyo_LookMode=false;
                        m_decoder.CalStartic();
                        SetsumeiCaptionChange();
                        m_proc_HoldView.invalidate();
                        m_Debug++;
                    }else if(index==1){
                        m_Mokuhyo_LookMode=true;
                        m_decoder.CalStartic();
                        SetsumeiCaptionChange();
                        m_proc_HoldView.invalidate();
                        m_Debug++;
                    }else if(index==2){
                        m_GyakutenFlag = !m_GyakutenFlag;
                        if (m_GyakutenFlag == true) {
                            Toast.makeTextPostShow(pappPointa, "逆方向観測モードON", 1);
                        }else{
                            Toast.makeTextPostShow(pappPointa, "逆方向観測モードOFF",  1);
                        }
                        m_decoder.CalStartic();
                        SetsumeiCaptionChange();
                        m_proc_HoldView.invalidate();
                        m_Debug++;
                    }else if(index==3){//器械指示し直し
                        m_Lockking=null;
                        m_proc_HoldView.invalidate();
                        m_decoder.m_Message.setLength(0);
                        m_decoder.m_Message.append("(未測距)");
                        SetsumeiCaptionChange();
                        m_Debug++;
                    }else if(index==4){//目標点指示し直し
                        m_Mokuhyoute=null;
                        m_proc_HoldView.invalidate();
                        m_decoder.m_Message.setLength(0);
                        m_decoder.m_Message.append("(未測距)");
                        SetsumeiCaptionChange();
                        m_Debug++;
                    }else if(index==9003){//レーザー距離計への接続を省略
                        Toast.makeTextPostShow(pappPointa,"LS接続不要",  0);
                        m_non_lasetCompass_debugging =true;
                        m_Debug++;
                    }else if(index==9004){
                        Toast.makeTextPostShow(pappPointa,"TEST_DATA発動",  0);
                        // Passing null makes OnGpsResult take the next entry of m_testlist instead
                        // of device data.
                        m_LaerCompassEcnetKuiuchi.OnGpsResult(0,null);
                        m_Debug++;
                    }
                });
                // Fires the button's click right after SpinnerSet2025 has been given it.
                v_sub.performClick();
                m_Debug++;
            }
        });

    }
    /**
     * Taps go to the snap logic only while a point is still missing. Once both points exist, map
     * taps are consumed and ignored, and every path reports the tap as handled.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        try {
            if (m_Lockking == null) {
                onSingleTapUpSnap(e);
            } else {
                if (m_Mokuhyoute == null) {
                    onSingleTapUpSnap(e);
                }
            }
        }catch(Throwable e1){
            AppData.SCH2(e1.toString());
        }
        return true;
    }
    /*---------------------------------------------------------
	 * 編集画面アペックススナップからコールされる
     * 2クリックなので２回呼ばれるよ
	---------------------------------------------------------*/
    public boolean onSingleTapUpSnap(ApexFOne snapPoint,JDPoint touchPoint) {
        try {
            if(GetApexSnap()){
                if(snapPoint == null){
                    return true;
                }
            }
            if (m_Lockking == null) {//１回目
                if(snapPoint != null){
                    m_Lockking = new JDPoint(snapPoint.m_x, snapPoint.m_y);
                }else{
                    m_Lockking = touchPoint;//生データ
                }
                m_proc_HoldView.invalidate();
                pappPointa.GetCadScreenFromBroad2().GetSnapSwitch().setVisibility(View.VISIBLE);
                SetsumeiCaptionChange();
            } else {
                if (m_Mokuhyoute == null) {//２回目
                    if(snapPoint != null){
                        m_Mokuhyoute = new JDPoint(snapPoint.m_x, snapPoint.m_y);
                    }else{
                        m_Mokuhyoute = touchPoint;//生データ
                    }
                    // Two identical points give no direction from instrument to target, so a zero
                    // distance is rejected with a dialog and the target is cleared for another
                    // tap.
                    double result=jkeisan.GetKyori(m_Lockking.x,m_Lockking.y,m_Mokuhyoute.x,m_Mokuhyoute.y);
                    if(jkeisan.EQ(result,0.0)){
                        JAlertDialog2.showHai(pappPointa,"確認","器械点と目標点を同じにはできません。");
                        m_Mokuhyoute=null;
                        return true;
                    }
                    m_proc_HoldView.invalidate();
                    SetsumeiCaptionChange();

                    // Only the first completed pair starts the declination setup and the
                    // rangefinder link; re-picking a point later through the menu does not
                    // reconnect.
                    if(m_initModeFlag==true){
                        m_initModeFlag = false;
                        ChienStartNormalTest(m_Lockking);
                    }
                }
            }
        }catch(Throwable e1){
            AppData.SCH2(e1.toString());
        }
        return true;
    }
    /**
     * Drops the Bluetooth compass link if it is up, then ends the operation through the view's
     * operation system. onCancel and onTerminate both route here, as does a -1 from
     * m_bt_ink_callback.
     */
    @Override
    public void onFinish() {
        if(pappPointa.GetASignalControlBtCompass() != null) {
            if (pappPointa.GetASignalControlBtCompass().GetConnection() == true) {
                pappPointa.BTConnecttionOff3();
            }
        }
        m_proc_HoldView.m_pOperationSystem.OperationEND();
        m_proc_HoldView.invalidate();
    }
    /**
     * Pushes the current GetModeName text to the screen title. It is called after changes to the
     * points, the flags or the message.
     */
    protected void SetsumeiCaptionChange(){
        String work = GetModeName();
        pappPointa.GetCadScreenFromBroad2().setTitleMock(true,work);
    }
    @Override
    public void onCancel() {
        m_Debug++;
        try {
            onFinish();
        }catch(Throwable e1){
            AppData.SCH2(e1.toString());
        }
    }



    /**
     * Overlay layer sized to the view on first use and not resized afterwards. The pinch path
     * draws it scaled instead of repainting the markers.
     */
    Bitmap m_CacheBitmap=null;
    /**
     * Outside a pinch, the overlay is repainted on every call. While a scroll is in progress it is
     * shifted by the scroll difference, so the markers move with the map. The instrument point
     * gets a triangle, the target a rectangle and the computed reflector a red X.
     */
    public void VirualDraw(Canvas offscreenCanvas) {
        super.VirualDraw(offscreenCanvas);

        boolean move_mosu = GetScrollingFlag();
        JFPoint kMoveSabunpoint = GetScrollSabun();

        //サイズは同じでいいやｗ
        if(m_CacheBitmap == null){
            m_CacheBitmap = Bitmap.createBitmap(m_proc_HoldView.getWidth(), m_proc_HoldView.getHeight(), Bitmap.Config.ARGB_8888);
        }
        if (GetSaclingPinchiFlag() == false) {
            JFPoint point = new JFPoint(kMoveSabunpoint.x, kMoveSabunpoint.y);
            if (move_mosu == false) {
                point.y = 0;
                point.x = 0;
            }

            Canvas memcanvas = new Canvas(m_CacheBitmap);
            memcanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (m_Lockking!=null) {
                JDrawSp.TriangleDraw1(memcanvas, m_Lockking.x, m_Lockking.y, m_proc_HoldView, Color.argb(255, 2,200,2), 12,point.x,point.y,true);
            }
            if (m_Mokuhyoute!=null){
                JDrawSp.RectDraw1(memcanvas, m_Mokuhyoute.x, m_Mokuhyoute.y, m_proc_HoldView, Color.argb(255, 22,99,22), 12,point.x,point.y);
            }
            // m_sokkyoX stays Double.MAX_VALUE until CalStartic has placed the reflector, so the X
            // appears only after a successful computation.
            if (m_decoder.m_sokkyoX!=Double.MAX_VALUE){
                Rect rect =new Rect();
                CPoint cpPoint = new CPoint();
                m_proc_HoldView.GetCalZahyoKtoC(m_decoder.m_sokkyoX,m_decoder.m_sokkyoY,cpPoint);
                cpPoint.x+=(int)point.x;
                cpPoint.y+=(int)point.y;
                // Half the X size, scaled by screen resolution. The two diagonals of the square
                // centred on the reflector's screen point form the X.
                int kukeiHan= (int) JTerminalEnviron.GetResolutionRatioKantanF(13);
                rect.left=(int)cpPoint.x-kukeiHan;
                rect.top=(int)cpPoint.y-kukeiHan;
                rect.right=(int)cpPoint.x+kukeiHan;
                rect.bottom=(int)cpPoint.y+kukeiHan;
                Paint mainpen=new Paint();
                mainpen.setStyle(Paint.Style.STROKE);
                mainpen.setAntiAlias(true);
                mainpen.setStrokeWidth((float) JTerminalEnviron.GetResolutionRatioKantan(5));
                mainpen.setColor( Color.RED );
                memcanvas.drawLine(rect.left,rect.top,rect.right,rect.bottom,mainpen);
                memcanvas.drawLine(rect.right,rect.top,rect.left,rect.bottom,mainpen);
           }
            offscreenCanvas.drawBitmap(m_CacheBitmap, 0, 0, null);
            return;
        }
        // During a pinch the last painted overlay is reused. With the online map it is drawn
        // unscaled. Otherwise it is zoomed by the current over the starting finger distance about
        // the pinch centre; for example, 300/200 gives a factor of 1.5.
        if (GetSaclingPinchiFlag() == true) {
            if (m_proc_HoldView.isOnlinemapEanbler() == true ) {
                offscreenCanvas.drawBitmap(m_CacheBitmap, 0, 0, null);
                m_Debug++;
                return;
            }

            double dbairitu = 0;
            dbairitu = (double) (GetScaleNowkyori()) / (double) (GetScaleBeginkyori());
            JFPoint nowMoveSabun = GetScaleNowkMovingCenter();//移動
            JFPoint nowCenteriii = GetScaleCenter();
            Paint nyu = new Paint();
            BitmapOffset.drawBitmapOffsetZoomIndividual(offscreenCanvas,m_CacheBitmap,nyu, (float) dbairitu, nowMoveSabun.x, nowMoveSabun.y, nowCenteriii.x, nowCenteriii.y);
        }
    }
    @Override
    public void onTerminate() {
        this.onFinish();
    }

//--------------------------------------------------------------------
//	データデコード部
//--------------------------------------------------------------------
    public GpsSokuiResult2.locationClassSetInterface m_LaerCompassEcnetKuiuchi = new GpsSokuiResult2.locationClassSetInterface() {
        @Override
        public void OnGpsResult(int m_int_val,GpsSokuiResult2 getgps) {
            try {
                String cal = "";
                if (getgps == null) {
                    // The test index wraps: with the 15 entries below, the call after entry 14
                    // resets to 0 and replays the first entry.
                    if (m_testListIndexer >= m_testlist.size()) {
                        m_testListIndexer = 0;
                    }
                    cal = m_testlist.get(m_testListIndexer++);
                } else {
                    cal = new String(getgps.m_ST2_Data);
                }

                JDouble hSuihei = new JDouble();
                JDouble hKodo = new JDouble();
                JDouble hSyaKyori = new JDouble();

                // Cleared before decoding so a rejected sentence leaves no usable slope distance
                // behind; a later menu recompute then reports no measurement.
                m_syakyori = Double.MAX_VALUE;
                if (m_decoder.DecodeOfCompase(cal, hSyaKyori, hSuihei, hKodo, 0, "") == false) {
                    pappPointa.m_PlaySoundPeek.MediaPlay(jbase.CheckSDCard() + "SE03.wav", R.raw.b_se03);
                    Toast.makeTextPostShow(pappPointa, "レーザー距離計のデータにエラーがありました。", 1);
                    return;
                }
                m_syakyori = hSyaKyori.getValue();
                m_houiT = hSuihei.getValue();
                m_kodo = hKodo.getValue();
                m_decoder.CalStartic();
                SetsumeiCaptionChange();
                m_proc_HoldView.invalidate();
                m_Debug++;
            }catch(Throwable e1){
                AppData.SCH2(e1.toString());
            }
        }
    };




    /**
     * Sets the north correction angle from configuration. When the automatic search is enabled, it
     * replaces that angle with the result of HenkakuKensakuXY at the instrument point, using the
     * configured coordinate-system number. In that case the link is started only after the search
     * dialog is dismissed, so the angle is already set when readings arrive.
     */
    protected void ChienStartNormalTest(JDPoint pCenterGenten) {
        m_makitakakudo= AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");
        if(AppData.m_Configsys.GetPropBoolean("CPS_start自動偏角検索")==true) {
            StringBuilder pSakusei = new StringBuilder();
            StringBuilder sResult = new StringBuilder();
            double lx = pCenterGenten.x;
            double ly = pCenterGenten.y;
            int pNanba = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");
            m_makitakakudo = Brb3CpsMakitaChangeseettei.HenkakuKensakuXY( pappPointa, lx, ly, pSakusei,sResult, pNanba);

            JAlertDialog2.showHaiDismiss(pappPointa, "真北偏角検索", pSakusei.toString(), (dialog, cancel) -> {
                if(sResult.toString().length()!=0) {
                    android.widget.Toast.makeText(pappPointa, sResult.toString(), android.widget.Toast.LENGTH_LONG).show();
                }
                ChienStartNormalCpsLink();//接続スタート
            });

        }else{
            ChienStartNormalCpsLink();
        }



    }
    /**
     * In debug skip mode it reports success straight to m_bt_ink_callback. Otherwise a
     * confirmation is shown only when a device MAC is configured. Yes starts the link with
     * m_LaerCompassEcnetKuiuchi as the data receiver; No ends the operation.
     */
    protected void ChienStartNormalCpsLink() {
        if(this.m_non_lasetCompass_debugging ==true){
            Toast.makeTextPostShow(pappPointa, "デバッグモードで接続をスキップします", 1);
            m_bt_ink_callback.accept(1);
            return;
        }

        if(AppData.m_Configsys.GetPropString("COMPASS_機器MAC").compareTo("") !=0) {
            JAlertDialog2.showMessageType2Dismiss(pappPointa,"レーザー距離計の確認","接続を開始します。\n準備はよろしいですか？\n(BTレーザー距離計が必要です)",
                    "はい","いいえ",(xresult,xdata)->{
                        if(JAlertDialog2.isOk(xresult,xdata)){
                            pappPointa.BTConnecttionOnLinkExecKUIUCHI(m_LaerCompassEcnetKuiuchi, m_bt_ink_callback);
                        }else{//あきらめたっぽい
                            onFinish();
                        }
                    });
        }
     }
//デバッグ用
    int m_testListIndexer=0;
    /**
     * Sentences replayed in order by OnGpsResult when it is called with null, which happens
     * through debug menu item 9004.
     */
    ArrayList<String> m_testlist = new ArrayList<String>(Arrays.asList(
                "$PLTIT,HV,2.01,M,27.10,D,32.90,D,2.01,M*6B",
                "$PLTIT,HV,5.01,M,107.60,D,11.60,D,6.01,M*52",
                "$PLTIT,HV,5.01,M,107.40,D,11.80,D,6.01,M*5E",
                "$PLTIT,HV,5.01,M,101.30,D,5.70,D,6.01,M*65",
                "$PLTIT,HV,2.01,M,102.70,D,8.80,D,2.01,M*63",
                "$PLTIT,HV,1.01,M,146.50,D,18.10,D,2.01,M*5A",
                "$PLTIT,HV,2.01,M,293.60,D,29.40,D,2.01,M*56",
                "$PLTIT,HV,1.01,M,258.50,D,29.10,D,2.01,M*54",
                "$PLTIT,HV,2.01,M,76.30,D,9.60,D,2.01,M*5A",
                "$PLTIT,HV,2.01,M,89.70,D,-2.50,D,2.01,M*7B",
                "$PLTIT,HV,6.01,M,111.50,D,0.50,D,6.01,M*66",
                "$PLTIT,HV,2.01,M,106.10,D,17.40,D,2.01,M*53",
                "$PLTIT,HV,1.01,M,38.90,D,-25.70,D,1.01,M*48",
                "$PLTIT,HV,1.01,M,240.00,D,1.40,D,1.01,M*64",
                "$PLTIT,HV,2.01,M,220.70,D,22.50,D,2.01,M*55"));

    /**
     * This operation keeps no undo history, so undo is reported both as unavailable and as not
     * done.
     */
    @Override
    public boolean isUndoStock() {
        return false;
    }
    @Override
    public boolean onUndo() {
        return false;
    }

    /**
     * Turns the stored measurement and the two tapped points into a reflector position and a
     * guidance text. It reads the outer class's fields at call time, so each call reflects their
     * current values.
     */
    class DecoderTrupulse {
        //反射板の位置
        double m_sokkyoX = Double.MAX_VALUE;
        double m_sokkyoY = Double.MAX_VALUE;
        /**
         * Guidance text appended by CalStartic and shown by GetModeName; the menu re-pick actions
         * reset it to the no-measurement text.
         */
        StringBuilder m_Message = new StringBuilder("(未測距)");

        /**
         * Recomputes from scratch on every call. The old reflector position and message are
         * cleared first, so an early exit leaves no stale position. The message becomes the
         * missing-points text, the no-measurement text, an error, or a viewpoint prefix followed
         * by forward/back and left/right distances.
         */
        void CalStartic() {
            m_sokkyoX = Double.MAX_VALUE;
            m_sokkyoY = Double.MAX_VALUE;
            m_Message.setLength(0);
            double houi = m_houiT;
            if (m_Lockking != null && m_Mokuhyoute != null) {
                AppData.SCH2NoToast(String.format("器械点,目標点:(%.4f,%.4f),(%.4f,%.4f)",
                        m_Lockking.x, m_Lockking.y, m_Mokuhyoute.x, m_Mokuhyoute.y));
                if (m_syakyori != Double.MAX_VALUE) {
                    if (m_GyakutenFlag == true) {
                        houi = jkeisan.AutoKakudo(houi + 180.0);
                        AppData.SCH2NoToast(String.format("逆方向観測:hSuihei = %.4f", houi));
                    }
                    //斜距離と高度角から水平距離を求める
                    JDPoint kyoriPoint = jkeisan.gyakusan_zahyo_cal(0.0, 0.0, m_syakyori, m_kodo);
                    double suihei = jkeisan.suti_cut(kyoriPoint.x, 3, 1);
                    // The north correction is added to the measured angle. The reflector is then
                    // placed from the instrument point at the horizontal distance along that
                    // bearing.
                    double houiShinboku = jkeisan.AutoKakudo(m_makitakakudo + houi);
                    JDPoint hansya = jkeisan.gyakusan_zahyo_cal(m_Lockking.x, m_Lockking.y, suihei, houiShinboku);
                    double hansyaX = hansya.x;
                    double hansyaY = hansya.y;
                    AppData.SCH2NoToast(String.format("水平距離:%.4f,真北角加算方位:%.4f,反射板の場所:(%.4f,%.4f)",
                            suihei, houiShinboku, hansyaX, hansyaY));
                    m_sokkyoX = hansyaX;
                    m_sokkyoY = hansyaY;
                    // The instrument-to-target bearing is extended 999999.999 units to give a far
                    // line end, so the perpendicular from the reflector can land on the line even
                    // beyond the target. The length returned by jkeisan.suisen_asi is shown as the
                    // sideways distance, and a negative result is shown as an error.
                    double kakudo = jkeisan.kakudo_calFull(m_Lockking.x, m_Lockking.y, m_Mokuhyoute.x, m_Mokuhyoute.y);
                    JDPoint encho = jkeisan.gyakusan_zahyo_cal(m_Lockking.x, m_Lockking.y, 999999.999, kakudo);
                    double enchoX = encho.x;
                    double enchoY = encho.y;
                    double suisen = jkeisan.suisen_asi(m_Lockking.x, m_Lockking.y, enchoX, enchoY, hansyaX, hansyaY);
                    AppData.SCH2NoToast(String.format("反射板を突き抜ける延長線:(%.4f,%.4f),器械-目標角:%.4f,垂線結果:%.4f",
                            enchoX, enchoY, kakudo, suisen));
                    if (suisen < 0.0) {
                        m_Message.append("エラー");
                        AppData.SCH2NoToast(String.format("エラー"));
                    } else {
                        // The bearing difference is folded into -180..180 so its sign tells the
                        // side. For example, kakudo 10 and houiShinboku 350 give -340, which
                        // becomes 20.
                        double answer = kakudo - houiShinboku;
                        if (answer < -180.0) {
                            answer += 360.0;
                        } else if (answer > 180.0) {
                            answer -= 360.0;
                        }
                        AppData.SCH2NoToast(String.format("answer = angle2 - j_houi:%.4f", answer));
                        String rl_vcc;
                        // rl_vcc holds the wording for the instrument viewpoint, and rl_vcc2 holds
                        // the same distance with the sides swapped.
                        String rl_vcc2;
                        if (answer < 0.0) {
                            rl_vcc = String.format("左に%.1fm", suisen);
                            rl_vcc2 = String.format("右に%.1fm", suisen);
                            AppData.SCH2NoToast(String.format("answer < 0,rl_vcc[%s],rl_vcc2[%s]", rl_vcc, rl_vcc2));
                        } else {
                            rl_vcc = String.format("右へ%.1fm", suisen);
                            rl_vcc2 = String.format("左へ%.1fm", suisen);
                            AppData.SCH2NoToast(String.format("!(answer < 0),rl_vcc[%s],rl_vcc2[%s]", rl_vcc, rl_vcc2));
                        }
                        double l_len = jkeisan.GetKyori(m_Lockking.x, m_Lockking.y, m_Mokuhyoute.x, m_Mokuhyoute.y);
                        // Forward/back compares the target distance l_len with the distance l_len3
                        // from the instrument to the foot of the perpendicular. For example, with
                        // l_len 10.0, an l_len3 of 8.5 gives back 1.5 and an l_len3 of 12.0 gives
                        // forward 2.0.
                        JDPointZ foot = jkeisan.getFootOfPerpendicularEx(m_Lockking.x, m_Lockking.y, enchoX, enchoY, hansyaX, hansyaY);
                        if (foot == null) {
                            m_Message.append("エラー");
                            AppData.SCH2NoToast(String.format("エラー２"));
                        } else {
                            double l_len3 = Math.sqrt(Math.pow(m_Lockking.x - foot.x, 2.0)
                                    + Math.pow(m_Lockking.y - foot.y, 2.0));
                            String zengo;
                            if (l_len > l_len3) {
                                zengo = String.format("後へ%.1fm", l_len - l_len3);
                            } else {
                                zengo = String.format("前へ%.1fm", l_len3 - l_len);
                            }
                            AppData.SCH2NoToast(String.format("%s##l_len:%.4f,l_len2:[nonCAl],l_len3:%.4f", zengo, l_len, l_len3));
                            String kijunPoint;
                            String kijun;
                            if (m_Mokuhyo_LookMode == false) {
                                kijunPoint = "[器械点から";
                                kijun = "器械から";
                            } else {
                                kijunPoint = "[目標点から";
                                kijun = "目標から";
                            }
                            String hyouki;
                            // Only the instrument view without reverse observation uses rl_vcc;
                            // every other combination of the two flags uses the swapped sides in
                            // rl_vcc2.
                            if (m_Mokuhyo_LookMode == false && m_GyakutenFlag == false) {
                                hyouki = kijun + String.format("%s・%s", zengo, rl_vcc);
                                AppData.SCH2NoToast(String.format("最終表記（１器）%s,%s", zengo, rl_vcc) + kijunPoint);
                            } else {
                                hyouki = kijun + String.format("%s・%s", zengo, rl_vcc2);
                                AppData.SCH2NoToast(String.format("最終表記（２目）%s,%s", zengo, rl_vcc2) + kijunPoint);
                            }
                            m_Message.append(hyouki);
                        }
                    }
                } else {
                    m_Message.append("(未測距)");
                }
            } else {
                m_Message.append("(器械/目標点未指示)");
            }
        }

        /**
         * Parses one rangefinder sentence into horizontal angle, vertical angle and slope
         * distance. It returns false when the header is not $PMDLA or $PLTIT, when a field is not
         * numeric, or when the distance is 0. Fields are taken at positions 4, 6 and 8 through
         * jbase.FindSearchEX. An empty angle field is accepted as 0.0 only when emptyMode is 1,
         * and OnGpsResult passes 0.
         */
        boolean DecodeOfCompase(String cal, JDouble hSyaKyori, JDouble hSuihei, JDouble hKodo, int emptyMode, String option) {
            //デバッグ時はGPSのNMEAデータで代用
            if (AppData.GetDebugMode() && (cal.indexOf("$GPGGA") == 0 || cal.indexOf("$GNGGA") == 0)) {
                return DecodeOfCompaseNMEA(cal, hSyaKyori, hSuihei, hKodo, emptyMode, option);
            }
            try {
                AppData.SCH2NoToast(cal);
                if (cal.indexOf("$PMDLA") != 0 && cal.indexOf("$PLTIT") != 0) {
                    return false;
                }
                String houiText = jbase.FindSearchEX(cal, ',', 4);
                if (houiText.compareTo("") == 0) {
                    if (emptyMode != 1) {
                        return false;
                    }
                    houiText = "0.0";
                }
                if (!jbase.DoubleCheck(houiText)) {
                    return false;
                }
                hSuihei.SetValue(Double.parseDouble(houiText));
                String kodoText = jbase.FindSearchEX(cal, ',', 6);
                if (!jbase.DoubleCheck(kodoText)) {
                    return false;
                }
                hKodo.SetValue(Double.parseDouble(kodoText));
                String kyoriText = jbase.FindSearchEX(cal, ',', 8);
                if (!jbase.DoubleCheck(kyoriText)) {
                    return false;
                }
                if (Double.parseDouble(kyoriText) == 0.0) {
                    return false;
                }
                hSyaKyori.SetValue(jkeisan.suti_cut(Double.parseDouble(kyoriText), 3, 1));
                AppData.SCH2NoToast(String.format("suiheikaku,kodo,syakyori,%.4f,%.4f,%.4f",
                        hSuihei.getValue(), hKodo.getValue(), hSyaKyori.getValue()));
                // The log above shows the two angles before suti_cut cuts them; the distance was
                // already cut when it was stored.
                hKodo.SetValue(jkeisan.suti_cut(hKodo.getValue(), 2, 1));
                hSuihei.SetValue(jkeisan.suti_cut(hSuihei.getValue(), 2, 1));
                // With TruPuls_1cmError set, a distance whose two-decimal text ends in 1 is
                // rejected; for example, 2.01 is rejected.
                if (AppData.m_Configsys.GetPropBoolean("TruPuls_1cmError")) {
                    String kyoriFormat = String.format("%.2f", hSyaKyori.getValue());
                    if (kyoriFormat.substring(kyoriFormat.length() - 1).compareTo("1") == 0) {
                        return false;
                    }
                }
                //trupulsecmファイルがあれば±5cmのばらつきを加える
                boolean exists = new File(jbase.CheckSDCard() + "trupulsecm").exists();
                // Only distances under 100 are jittered. (int)(random*1000) % 11 lies in 0..10, so
                // the offset runs from +0.05 at 0 down to -0.05 at 10.
                if (hSyaKyori.getValue() < 100.0 && exists) {
                    double hosei = (5.0 - (int) (Math.random() * 1000.0) % 11) / 100.0;
                    hSyaKyori.SetValue(hSyaKyori.getValue() + hosei);
                }
            } catch (Throwable e1) {
                AppData.SCH2(e1.toString());
            }
            return true;
        }

        boolean DecodeOfCompaseNMEA(String cal, JDouble hSyaKyori, JDouble hSuihei, JDouble hKodo, int emptyMode, String option) {
            try {
                String[] items = cal.split("\\,");
                if (items.length > 9) {
                    int dotIndex = items[1].indexOf(".");
                    if (dotIndex != -1 && dotIndex >= 6) {
                        String timeText = items[1].substring(0, dotIndex);
                        double byou = Integer.parseInt(timeText.substring(timeText.length() - 2));
                        // Seconds under 30 are stretched: 12 gives 12 + 18 + 1.2 = 31.2, while 45
                        // stays 45.
                        hSyaKyori.SetValue(byou < 30.0 ? byou + 18.0 + byou / 10.0 : byou);
                        if (jbaseMoji.DoubleCheck(items[9])) {
                            hKodo.SetValue(Double.parseDouble(items[9]));
                        }
                        if (jbaseMoji.DoubleCheck(items[2])) {
                            hSuihei.SetValue(Double.parseDouble(items[2]) * 1E07 % 359.0);
                        }
                    }
                }
            } catch (Throwable e1) {
                AppData.SCH2(e1.toString());
            }
            return true;
        }
    }

}
