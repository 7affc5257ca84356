/*
 * Lets the user pick, on the map, the start point of a compass (CPS) traverse, or a join point in
 * modes 1 and 2, by tapping a snapped apex, and draws the traverse being edited over the map. In
 * mode 0 a tap stores the start coordinate and hides the end button. After 230 ms it either starts
 * at once or runs a start point-number search, whose callback picks the first target number and
 * calls ChienStartNormal to open the compass input screen with freshly allocated editing data. In
 * modes 1 and 2 a tap stores the end coordinate and hands a deep copy of the apex back to the
 * compass input screen. The mode field m_EdtPointOpe_Mode2 is shared by the tap, finish and switch
 * checks. VirualDraw renders the markers, traverse legs and boundary lines through a cached
 * bitmap.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.JDialogDisableBaser;
import zallavan.aruq2017.base3.smallpac.jbaseTenName;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.CpsInpDataEdit;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.JDPointZ;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;
import zallavan.aruq2017.broadsupport2.Brb3CpsMakitaChangeseettei;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.primitive.BitmapOffset;
import selleNo.be.hm.primitive.CPoint;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;

/**
 * Map operation whose behaviour depends on m_EdtPointOpe_Mode2, which is set through
 * ModeChangeOfEndOperation.
 */
public class cmHen3CompassSOperation extends cmHenS2DirectScInterCaller {
    /**
     * Static, so one count is shared by every instance; the constructor and several branches
     * increment it.
     */
    static int m_Debug;
    public cmHen3CompassSOperation(ActAndAruqActivity parent, A2DView proc_holdview) {
        super(parent,proc_holdview);
        m_Debug++;
    }
    @Override
    public String GetModeName() {
        return "コンパス始点指示";
    }
    //-----------------------

    protected int m_EdtPointOpe_Mode2 = 0;//0:始点指示 1,2:結合点指示
    /** バックアップ状態付きオペレーション */
    public cmHen3CompassWriteViewmodeOperation m_ope_bakup_MapHe=null;

    /**
     * Drawn by VDrawEx2 as a red circle; null means no start marker.
     */
    protected JDPoint m_startXY = null;//始点指示の座標
    /**
     * Drawn as a magenta circle; null means no end marker.
     */
    protected JDPoint m_endXY = null;//終点指示の座標
    /**
     * Set on an accepted tap and cleared by a runnable posted for 1000 ms later. Every tap inside
     * that window is ignored.
     */
    boolean m_tajuu_EnentStopper = false;//多重タップ防止
    /**
     * Presets both markers so that the next redraw shows them. Either argument may be null, which
     * hides that marker.
     */
    public void SetBackupOutputPrepare(JDPoint _startXY,JDPoint endXY){
        m_startXY = _startXY;
        m_endXY = endXY;
    }
    @Override
    public void InitialingStart(){
        // The flags are assigned before the base initialisation runs. Both markers are cleared
        // after it, so each start shows no circles.
        m_mainmapv_opeend_buttonenable = true;
        m_mainmapv_apexsnap_switchenable = false;
        m_mainmapv_opePanelAllbuttonHide = true;
        super.InitialingStart();
        m_startXY = null;
        m_endXY = null;
    }

    //-----------------------
    //
    //編集モードの切替
    //
    public void ModeChangeOfEndOperation(int modeid){
        // The mode is stored before anything else because the free-button handlers later call
        // onFinish, which branches on it. Modes 1 and 2 rerun the base initialisation with the end
        // button enabled, set the title and choose button set 0. Any other value only switches to
        // button set 3 and does not reinitialise.
        m_EdtPointOpe_Mode2 = modeid;
        showKakuteiOrSyuuryouButton(false);
        Brb3MainCadScreen screen = pappPointa.GetCadScreenFromBroad2();
        if(m_EdtPointOpe_Mode2 == 1){
            pappPointa.GetCadScreenFromBroad2().setTitleMock(true,"コンパス結合点指示");
            m_mainmapv_opeend_buttonenable = true;
            super.InitialingStart();
            screen.showKakuteiOrSyuryouButtonSet(0);
            // Mode 1 labels the free button as a return to the field book. Its onFinish branch
            // resets to mode 0 and pushes the compass input view again.
            FreeButtonCtrl(true,true,"野帳\nに戻る");
            this.SetOpeFreeButtonEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cmHen3CompassSOperation.this.onFinish();
                }});
        }
        else if(m_EdtPointOpe_Mode2 == 2){
            pappPointa.GetCadScreenFromBroad2().setTitleMock(true,"コンパス結合点指示");
            m_mainmapv_opeend_buttonenable = true;
            super.InitialingStart();
            screen.showKakuteiOrSyuryouButtonSet(0);
            // Mode 2 labels it cancel. Its onFinish branch ends the operation and re-enables the
            // join-point button on the compass input screen.
            FreeButtonCtrl(true,true,"キャン\nセル");
            this.SetOpeFreeButtonEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cmHen3CompassSOperation.this.onFinish();
                    m_Debug++;
                }});
        }
        else{
            screen.showKakuteiOrSyuryouButtonSet(3);
        }
    }

    @Override
    public boolean onSingleTapUpSnap(final ApexFOne rinsetuApex,JDPoint tapStrictXY){
        //多重タップ防止
        if(m_tajuu_EnentStopper)
            return true;
        if(rinsetuApex == null)
            return true;
        m_tajuu_EnentStopper = true;
        // The unlock is posted through the activity's static handler, so it runs after 1000 ms
        // even if several taps arrive meanwhile.
        ActAndAruqActivity.m_handler.postDelayed(()->m_tajuu_EnentStopper=false,1000);


        // Any Throwable from the branches below is reported as text through AppData.SCH2 instead
        // of propagating to the view.
        try{

            //始点の指示
            if(this.m_EdtPointOpe_Mode2 == 0){
                // Only the apex's x and y are copied into a new point; the apex object itself is
                // not kept for drawing.
                m_startXY = new JDPoint();
                m_startXY.x = rinsetuApex.m_x;
                m_startXY.y = rinsetuApex.m_y;


                //終了ボタンを隠す
                View opeoa = pappPointa.GetCadScreenFromBroad2().m_Br3BottomNaviArea.findViewById(R.id.mainmapv_opeend);
                // Hidden while the delayed start below is pending. Only mode 0 hides it.
                opeoa.setVisibility(View.INVISIBLE);

                // Forces a redraw so that VirualDraw shows the red start circle immediately.
                m_proc_HoldView.invalidate();

                //開始点番の検索を少し遅らせて行う
                BearAruqPlaceActivity.m_handler.postDelayed(()-> {

                        // With the countdown option on, no search runs: a toast explains this and
                        // the start uses target number 0.
                        if(AppData.m_Configsys.GetPropBoolean("pCompassTenRenbanIncMode")){
                            Toast.makeText(pappPointa,
                                    "カウントダウンモードのため点番サーチは行われません", Toast.LENGTH_LONG).show();
                            ChienStartNormal(rinsetuApex, 0);
                            return;
                        }

                        //開始点番の検索
                        jbaseTenName.CompasStartSeacrhing comapSs = new jbaseTenName.CompasStartSeacrhing();
                        // The callback is delivered through a main-looper Handler, so toasts and
                        // view changes run on the UI thread.
                        comapSs.SetCallback(new JSimpleCallback.JSimpleCallbackString() {
                            @Override
                            public void CallbackJump(String inputStr) {
                                try {
                                    String messagedesc;
                                    int finalRenban;
                                    // A null result falls back to the document's running number
                                    // plus one; for example, 57 gives a first target of 58.
                                    if (inputStr == null) {
                                        finalRenban = AppData2.m_MainDocument.m_TenmeiIncriRenban + 1;
                                        messagedesc = String.format("目標点の点番[%d]からになります(ARUQ内最大点番)。", finalRenban);
                                    } else {
                                        // A numeric result is used as given. A non-numeric string
                                        // makes parseInt throw; the catch below absorbs it and
                                        // ChienStartNormal is not called.
                                        finalRenban = Integer.parseInt(inputStr);
                                        // The tapped apex's name is split only to pick which
                                        // message to show; the number itself comes from inputStr.
                                        jbaseTenName.MeisyouBunkatsu namebbb = jbaseTenName.ProcessMeisyouBunkatsu(rinsetuApex.m_tenname);
                                        if (namebbb.m_strHead.compareTo("") == 0) {
                                            messagedesc = String.format("目標点の点番[%d]からになります(頭文字:なし)。", finalRenban, namebbb.m_strHead);
                                        } else {
                                            messagedesc = String.format("目標点の点番[%d]からになります(頭文字:%s)。", finalRenban, namebbb.m_strHead);
                                        }
                                    }
                                    Toast.makeText(pappPointa, messagedesc, Toast.LENGTH_LONG).show();

                                    //開始
                                    ChienStartNormal(rinsetuApex, finalRenban);
                                }
                                catch (Throwable t){
                                }
                            }

                        }, new Handler(Looper.getMainLooper()));
                        // Starts the search keyed on the tapped apex's point name.
                        comapSs.startFunf(this.pappPointa, rinsetuApex.m_tenname);


                    }
                    ,230);
            } else if (m_EdtPointOpe_Mode2 == 1) {
                // Mode 1 records the tap as the end marker and defers the hand-off by 230 ms.
                m_endXY = new JDPoint();
                m_endXY.x = rinsetuApex.m_x;
                m_endXY.y = rinsetuApex.m_y;

                m_proc_HoldView.invalidate();
                //次の編集画面の開始
                BearAruqPlaceActivity.m_handler.postDelayed(new Runnable2(rinsetuApex) {
                    @Override
                    public void run() {
                        cmHen3CompassSOperation.this.onFinish();
                        ApexFOne apex1 = (ApexFOne) this.m_HolderObject;
                        ApexFOne dummyApex = ApexFOne.DeepCopy(apex1,true);
                        cmHen3CompassSOperation.this.pappPointa.GetCompassInputFromBroad2().EndPointOperateEnd(dummyApex, true);
                    }
                }, 230);
            }//終了点の指示 End
            else if (this.m_EdtPointOpe_Mode2 == 2) {

                m_endXY = new JDPoint();
                m_endXY.x = rinsetuApex.m_x;
                m_endXY.y = rinsetuApex.m_y;
                m_proc_HoldView.invalidate();

                // Mode 2 asks for confirmation. Only on OK does it end both this operation and the
                // one from GetOperationH2, then return to compass input.
                String strtmp = String.format("[%s]でよろしいですか？", rinsetuApex.m_tenname);
                JAlertDialog2.showMessageType2DismissViewPosition(pappPointa, "結合点指示", strtmp, "はい", "キャンセル", 2, (bundle_true_false, dismissDialogView) -> {
                    if (JAlertDialog2.isOk(bundle_true_false, dismissDialogView)) {
                        cmHen3CompassSOperation.this.onFinish();
                        cmHen3CompassSOperation.this.m_proc_HoldView.m_pOperationSystem.GetOperationH2().onFinish();
                        //cpsの入力に戻る
                        Brb3CompassMaininput cpsInput = pappPointa.GetCompassInputFromBroad2();
                        int nowp = cpsInput.GetCurrentPage();
                        // If the current page index is at or past the point count, the page-move
                        // button is clicked first. For example, with 3 points and page 3, it
                        // clicks before EndPointOperateEnd gets the copy.
                        if(cpsInput.GetCpsEditingData().m_pointArray.size() <= nowp){
                            View vv = cpsInput.findViewById(R.id.pagemove001);
                            vv.performClick();
                        }
                        else{
                            m_Debug++;
                        }
                        cpsInput.EndPointOperateEnd(ApexFOne.DeepCopy(rinsetuApex, true), true);
                    }
                });
            }
            else{
                m_Debug++;
            }
        }
        catch(Throwable ee){
            AppData.SCH2(ee.toString());
        }
        return true;
    }
    /**
     * Runs in this order: back up the document, push and create the compass input view, pass it
     * the target number, optionally preset the declination, allocate new editing data holding a
     * copy of the start apex, then optionally offer a Bluetooth connection.
     */
    protected void ChienStartNormal(final ApexFOne rinsetuApex,int mokuhyotenban) {
        pappPointa.DocumentSaveBackupSt("CPS開始時");//開始前にバックアップ
        //cps入力画面の開始

        Brb3CompassMaininput cpsAct = (Brb3CompassMaininput) pappPointa.m_axBroad3Change.PushView(Brb3CompassMaininput.class.getName(), true);//生成と遷移

        // Receives 0 when the countdown option skipped the point-number search.
        cpsAct.m_InitMokuhyoTenban = mokuhyotenban;

        //設定により始点座標から真北偏角を検索し、初手目の偏角とする
        if (AppData.m_Configsys.GetPropBoolean("CPS_start自動偏角検索")) {

            StringBuilder strMsg = new StringBuilder();
            StringBuilder strResMsg = new StringBuilder();

            // Looks up the declination at the apex's coordinates using the configured zone number.
            // It fills strMsg, which is always shown in a dialog, and strResMsg, which is shown as
            // a toast only when non-empty.
            double sshenkaku = Brb3CpsMakitaChangeseettei.HenkakuKensakuXY(pappPointa, rinsetuApex.m_x, rinsetuApex.m_y, strMsg, strResMsg, AppData.m_Configsys.GetPropInt("p１９座標ナンバー"));
            JAlertDialog2.showHai(pappPointa, "真北偏角検索", strMsg.toString());
            if (strResMsg.toString().length() != 0) {
                Toast.makeText(pappPointa, strResMsg.toString(), Toast.LENGTH_LONG).show();
            }

            // Stored with its sign flipped; for example, a found value of 0.5 becomes -0.5 for the
            // first leg.
            cpsAct.m_ippatsume_makita_kaku = -sshenkaku;//真北偏角の直接設定
        }

        // Fresh editing data is what VDrawEx2 reads through GetEdittingCompassData. onFinish in
        // mode 0 releases it again.
        AppData2.AllocOfEdittingCompassData3();//生成
        AppData2.GetEdittingCompassData().m_StartPoint = ApexFOne.DeepCopy(rinsetuApex, true);

        //MACアドレスが設定されていれば接続を確認する
        if (AppData.m_Configsys.GetPropString("COMPASS_機器MAC").compareTo("") != 0) {
            JDialogDisableBaser baser = new JDialogDisableBaser(0);

            // The callback receives the dialog d. Yes passes d and the laser compass object to the
            // Bluetooth link routine; cancel just dismisses d.
            baser.BaseOfDisableRunMode(pappPointa, d -> {
                String strtmp = "接続を開始しますか？";
                JAlertDialog2.showMessageType2Dismiss(pappPointa, "レーザー距離計の確認", strtmp, "はい", "キャンセル", (btuple, dv) -> {
                    if (JAlertDialog2.isOk(btuple, dv)) {
                        pappPointa.BTConnecttionOnLinkExec(d, pappPointa.GetCompassInputFromBroad2().m_LaerCompassEcnet);
                    } else {
                        d.dismiss();//いいえ押したらダイアログ閉じるだけ。
                    }
                });
            });
        }
    }


    //-----------------------

    //-----------------------------
    //頂点直行変更を受けたオペレーションのバインド
    @Override public boolean onSingleTapUp(MotionEvent e)
    {
        // Raw taps go to onSingleTapUpSnapB with false, and the event is always reported as
        // consumed.
        this.onSingleTapUpSnapB(e,false);
        return true;
    }
    //オペレーションの終了処理
    @Override
    public void onCancel(){ this.onFinish(); }
    @Override
    public void onFinish()
    {
        // Mode 0 releases the editing data, ends the operation and redraws. Mode 1 goes back to
        // start mode and shows compass input directly. Other modes go back to start mode, end the
        // operation, and re-enable the join-point button on compass input.
        if (m_EdtPointOpe_Mode2 == 0) {
            AppData2.AllocOfEdittingNullClear();//メモリ開放

            m_proc_HoldView.m_pOperationSystem.OperationEND();
            this.m_proc_HoldView.invalidate();
        }
        else if(m_EdtPointOpe_Mode2 == 1){
            //始点指示の再開
            this.ModeChangeOfEndOperation(0);//モードは始点選択
            pappPointa.m_axBroad3Change.PushView(Brb3CompassMaininput.class.getName(), true);//オペレーションを終了させて直接遷移
        }
        else {
            //頂点選択モード以外からの、遷移ではまだEditingNullClearに届いていない。
            this.ModeChangeOfEndOperation(0);//始点選択に
            m_proc_HoldView.m_pOperationSystem.OperationEND();

            Brb3CompassMaininput compasIn = pappPointa.GetCompassInputFromBroad2();

            compasIn.MapHe_OpeStarter(false).KetugoTenSiziButtonEnabler(true);
            m_Debug++;
        }
    }
    //-------------------------
    //虚画面に仮想描画
    @Override
    public void VirualDraw(android.graphics.Canvas g)
    {
        // The base content is drawn first, so this overlay lands on top of it.
        super.VirualDraw(g);
        try
        {
            boolean bactived = this.GetScrollingFlag();//スクロール中か
            JFPoint scrollsabun = this.GetScrollSabun();
            // Created once at the view's current width and height and then reused for later
            // frames.
            if(m_CacheBitmap == null){
                 m_CacheBitmap = Bitmap.createBitmap(m_proc_HoldView.getWidth(),m_proc_HoldView.getHeight(), Bitmap.Config.ARGB_8888);
            }
            // While pinching, the cache is not redrawn; the last rendered frame is stretched
            // instead. For example, a begin distance of 200 and a current distance of 300 gives a
            // scale of 1.5, applied around the pinch centres.
            if(this.GetSaclingPinchiFlag()){
                //ピンチズーム中はキャッシュ画像を拡大して描く
                if (m_proc_HoldView.isOnlinemapEanbler() == false) {
                    //画像の拡大比率の指示と動かす比率の指示を個別ベースで行う
                    double scalezoom = this.GetScaleNowkyori()/this.GetScaleBeginkyori();
                    JFPoint movezoom = GetScaleNowkMovingCenter();

                    JFPoint befcenterP = GetScaleCenter();
                    BitmapOffset.drawBitmapOffsetZoomIndividual(g, m_CacheBitmap, new Paint(), (float)scalezoom, movezoom.x, movezoom.y,befcenterP.x,befcenterP.y);
                } else {
                    //オンライン地図ではそのまま描く
                    g.drawBitmap(m_CacheBitmap, 0,0,null);
                    m_Debug++;
                }
            }
            else{
                Canvas gS = new Canvas(m_CacheBitmap);
                // The cache is cleared to transparent before redrawing so that earlier markers do
                // not linger.
                gS.drawColor(0, PorterDuff.Mode.CLEAR);
                JFPoint prote2MoveScrollSabun = new JFPoint(scrollsabun.x,scrollsabun.y);
                // The scroll offset is applied only while a scroll is active; otherwise the
                // overlay is drawn at zero offset.
                if (bactived == false)
                {
                    prote2MoveScrollSabun.y = 0;
                    prote2MoveScrollSabun.x = 0;
                }
                this.VDrawEx2(gS,prote2MoveScrollSabun);
                g.drawBitmap(m_CacheBitmap,  0,0,null);

            }
        } catch ( Throwable e) {
            AppData.SCH2( e.toString());
        }
    }
    Bitmap m_CacheBitmap = null;//描画キャッシュ


    /**
     * Draws in screen coordinates plus the scroll offset. It draws the start and end markers, one
     * leg per recorded point from its machine point, then boundary lines linking the boundary
     * points in order. Double.MAX_VALUE in x marks a coordinate that is not yet known.
     */
    private void VDrawEx2(Canvas g,JFPoint scrollsabun)
    {
        if (m_startXY != null )
        {
            JDrawSp.CircleDraw1(g, m_startXY.x, m_startXY.y,m_proc_HoldView, Color.RED,scrollsabun.x,scrollsabun.y);
        }
        if (m_endXY != null )
        {
            JDrawSp.CircleDraw1(g, m_endXY.x, m_endXY.y,m_proc_HoldView, Color.rgb(200,35,150),scrollsabun.x,scrollsabun.y);
        }

        Paint ppenline = new Paint();
        ppenline.setAntiAlias(true);
        ppenline.setStyle(Paint.Style.STROKE);

        ppenline.setColor(Color.rgb(128, 243, 103));

        // The stroke width scales with the device resolution ratio, so lines look the same size
        // across screens.
        ppenline.setStrokeWidth((float)JTerminalEnviron.GetResolutionRatioKantan(4));


        CpsTableAndroid cpsdata = AppData2.GetEdittingCompassData();

        Paint ppenCUT = new Paint(ppenline);

        ppenCUT.setColor(Color.rgb(203, 163, 243));
        // Dashes are 5 pixels on and 5 pixels off, marking legs whose record mode is neither 0 nor
        // 1.
        ppenCUT.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        ppenCUT.setAntiAlias(false);

        //-------------------------
        //table描画

        final Paint p_point_kyoukai_base = new Paint();
        p_point_kyoukai_base.setStyle(Paint.Style.STROKE);
        p_point_kyoukai_base.setAntiAlias(true);
        p_point_kyoukai_base.setStrokeWidth((float)JTerminalEnviron.GetResolutionRatioKantan(3));
        p_point_kyoukai_base.setColor(Color.rgb(120,200,43));
        final Paint p_point_kyoukai_base2 = new Paint(p_point_kyoukai_base);
        p_point_kyoukai_base2.setColor(Color.rgb(130,130,130));
        final float p_point_r = (float)JTerminalEnviron.GetResolutionRatioKantan(6);

        Paint paintPointText = new Paint();
        paintPointText.setStyle(Paint.Style.FILL);
        paintPointText.setColor(Color.rgb(0, 0, 0));
        paintPointText.setAntiAlias(true);

        float textsabun_y = (float)JTerminalEnviron.GetResolutionRatioKantan(20);
        float textsabixnun_x = (float)JTerminalEnviron.GetResolutionRatioKantan(10);
        float textsabunsai_y = (float)JTerminalEnviron.GetResolutionRatioKantan(25);
        // The large-name option enlarges both the text size and the label offset from the point.
        if(AppData.m_Configsys.GetPropBoolean("点名サイズ大")){
            textsabun_y = (float)JTerminalEnviron.GetResolutionRatioKantan(30);
            textsabixnun_x = (float)JTerminalEnviron.GetResolutionRatioKantan(20);
            textsabunsai_y = (float)JTerminalEnviron.GetResolutionRatioKantan(40);
        }
        paintPointText.setTextSize(textsabun_y);

        if(cpsdata != null){
            //点番表示
            int cntsizal = cpsdata.m_pointArray.size();
            for (int i = 0; i < cntsizal; i++) {

                CPoint pp1 = new CPoint();
                CPoint pp2 = new CPoint();
                // A point without its own coordinate, or whose machine point cannot be resolved,
                // is skipped entirely: no leg, circle or label.
                if(cpsdata.m_pointArray.get(i).m_FullZahyo.x != Double.MAX_VALUE){
                    //始点は機械点
                    JDPointZ startpos = cpsdata.GetKikaiZahyo(true, cpsdata.m_pointArray.get(i).m_kikaiName);
                    if(startpos.x != Double.MAX_VALUE){
                        if(cpsdata.m_pointArray.get(i).m_FullZahyo.x != Double.MAX_VALUE){

                            m_proc_HoldView.GetCalZahyoKtoC(startpos.x, startpos.y, pp1);
                            m_proc_HoldView.GetCalZahyoKtoC(cpsdata.m_pointArray.get(i).m_FullZahyo.x, cpsdata.m_pointArray.get(i).m_FullZahyo.y, pp2);

                            float p1x = pp1.x + scrollsabun.x;
                            float p1y = pp1.y + scrollsabun.y;

                            float p2x = pp2.x + scrollsabun.x;
                            float p2y = pp2.y + scrollsabun.y;

                            // Record modes 0 and 1 give a solid green leg; any other mode gives a
                            // dashed one.
                            if(cpsdata.m_pointArray.get(i).m_RecordMode ==  0
	             		|| cpsdata.m_pointArray.get(i).m_RecordMode ==  1)
                            {
                                g.drawLine(p1x,p1y,p2x,p2y,ppenline);

                            }
                            else{
                                Path wayLine = new Path();
                                wayLine.moveTo(p1x,p1y);
                                wayLine.lineTo(p2x, p2y);
                                g.drawPath(wayLine,ppenCUT);
                            }
                            //記録モード2の点は灰色で描く
                            if(cpsdata.m_pointArray.get(i).m_RecordMode ==  2){
                                g.drawCircle(p2x, p2y, p_point_r, p_point_kyoukai_base2);
                            }
                            else{
                                g.drawCircle(p2x, p2y, p_point_r, p_point_kyoukai_base);
                            }
                            // The label sits left of and below the point by the offsets chosen
                            // above.
                            g.drawText(cpsdata.m_pointArray.get(i).m_MokuName, p2x - textsabixnun_x ,p2y + textsabunsai_y, paintPointText);

                        }
                    }




                }


            }

            double lineBulrSize= JTerminalEnviron.GetResolutionRatioKantan(2);
            //境界点同士を結ぶ線
            ppenline.setColor(Color.rgb(80, 20, 144));
            // The same paint is reused after the legs are drawn, now thinner and purple, for the
            // boundary chain.
            ppenline.setStrokeWidth((float)lineBulrSize);


            ArrayList<CpsInpDataEdit> joinoyaPointArr = cpsdata.CheckLinePointOnlyApexesKyoukai();
            if(joinoyaPointArr != null){
            int icntjoinlin = joinoyaPointArr.size();
            for (int i = 0; i < icntjoinlin; i++) {
                CPoint pp1 = new CPoint();
                CPoint pp2 = new CPoint();

                // The first boundary segment starts at the traverse start point. Each later one
                // starts at the previous boundary point. For A, B (no coordinate), C: start to A
                // is drawn, while A to B and B to C are both skipped.
                if(i == 0) {
                    m_proc_HoldView.GetCalZahyoKtoC(cpsdata.m_StartPoint.m_x, cpsdata.m_StartPoint.m_y, pp1);
                }
                else{
                    int beflinepointx = i-1;
                    if(joinoyaPointArr.get(beflinepointx).m_FullZahyo.x != Double.MAX_VALUE){
                        m_proc_HoldView.GetCalZahyoKtoC(joinoyaPointArr.get(beflinepointx).m_FullZahyo.x, joinoyaPointArr.get(beflinepointx).m_FullZahyo.y, pp1);
                    }
                    else{
                        continue;//スキップ
                    }
                }
                if(joinoyaPointArr.get(i).m_FullZahyo.x != Double.MAX_VALUE){
                    m_proc_HoldView.GetCalZahyoKtoC(joinoyaPointArr.get(i).m_FullZahyo.x, joinoyaPointArr.get(i).m_FullZahyo.y, pp2);
                } else {
                    continue;//nodraw
                }
                float p1x = pp1.x + scrollsabun.x;
                float p1y = pp1.y + scrollsabun.y;

                float p2x = pp2.x + scrollsabun.x;
                float p2y = pp2.y + scrollsabun.y;

                g.drawLine(p1x,p1y,p2x,p2y,ppenline);
            }
        }
        }
    }

	@Override
	public boolean isOpeKirikaeOk() {
        // Only start-point mode allows switching to another operation; join-point modes 1 and 2
        // block it.
        if(m_EdtPointOpe_Mode2 == 0){
            return true;//始点選択モードなら次に行けるよ
        }
        return false;//それ以外のモードでは切り替えてはいけない
	}
    @Override
    public boolean isUndoStock(){ return false; }


}
