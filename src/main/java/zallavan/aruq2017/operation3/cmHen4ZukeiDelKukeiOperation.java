/*
 * Runs an edit mode in which a red rectangle on the map view selects shapes and single points for
 * deletion. Dragging moves the rectangle. Dragging from the icon at its bottom-right corner, or
 * pinching, resizes it. The move and resize steps enforce a 30-pixel minimum side and a 50-pixel
 * margin from the view border. The confirm button converts the rectangle's corners to shape
 * coordinates and collects every shape lying wholly inside that no compass uses. After the user
 * answers Yes, it removes them as one undo entry. The pending selection lives in m_targetList,
 * which is reset after each dialog outcome.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.ScaleGestureDetectorHM;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JEditUndosystem;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;
import selleNo.be.hm.base2.SYSTEMTIME;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CRect;

import java.util.ArrayList;

public class cmHen4ZukeiDelKukeiOperation extends cmHenS2DirectScInterCaller {

    static int m_Debug;

    /*UNDO*/
    JEditUndosystem m_Undo_cmHen4ZukeiDelKukeiOperation_undoSystemControl = new JEditUndosystem();


    /*スケーリング環境*/
    double m_x=0.0;//長方形の位置のアンカーポイント
    double m_y=0.0;//長方形の位置のアンカーポイント
    double m_kukeiWidth=0.0;//長方形の横幅
    double m_kukeiHeight=0.0;//長方形の縦幅

    /**
     * Snapshot taken in onScaleBegin, so onScale computes each result from the pinch's starting
     * position and size rather than from the previous scale event.
     */
    double m_kukeiWidthLock=0.0;//ロック用の長方形の横幅
    double m_kukeiHeightLock=0.0;//ロック用の長方形の縦幅
    double m_xLock=0.0;//ロック用の長方形の位置のアンカーポイント
    double m_yLock=0.0;//ロック用の長方形の位置のアンカーポイント

    /**
     * Set by onDown when the press lands on the resize icon and cleared by onUp; while true,
     * onScroll resizes instead of moving.
     */
    boolean m_IsOneTapScale=false;
    float m_ScaleBeginkyoriX=0;
    float m_ScaleBeginkyoriY=0;
    /**
     * Pixel offset of the icon's top-left from the rectangle's bottom-right corner in VirualDraw;
     * isTouchScaleBmp uses the same 25 as a literal.
     */
    private final int m_bmpAdjustment = 25;

    //変形画像
    private Bitmap m_bmp = null;



    /**
     * コンストラクタ
     */
    public cmHen4ZukeiDelKukeiOperation(ActAndAruqActivity pPoint, A2DView proc_HoldView) {
        super(pPoint, proc_HoldView);
        // Starts with an empty target set, so the field holds an object before the first confirm.
        m_targetList = new DelKukeiTarget();
    }

    @Override
    public boolean isUndoStock(){
        // Counts only this mode's own stack, which InitialingStart clears, so only deletions made
        // since entering the mode are offered.
        if(m_Undo_cmHen4ZukeiDelKukeiOperation_undoSystemControl.GetUndoCount() > 0){
            return true;
        }
        return false;
    }
    @Override
    public boolean onUndo() {
        AppData.SCH2NoToast("(機能)矩形図形DEL　onUndo");

        // Any failure during undo or redraw is swallowed, and the method returns false either way.
        try {
            //図形
            IOJZukeiContent pZd = AppData2.GetZukeidata(0);

            // Applies this mode's undo stack to shape data 0, the same data deleteConfirmation
            // removes shapes from.
            m_Undo_cmHen4ZukeiDelKukeiOperation_undoSystemControl.undoAttackDec2018D(pZd,null);


            //Undoスタックを消費したら画面を更新する
            m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
            m_proc_HoldView.invalidate();

            //undoアイコンの設定
            showUndoIconControl();
        }catch (Throwable e){
            //失敗時は何もしない
        }

        return false;
    }



    /**
     * modeの名前
     */
    @Override
    public String GetModeName() {
        return	"矩形図形削除";
    }

    /**
     * 確定ボタンの表示文字外部取り出し用
     * @return
     */
    public	String	GetKakuteiBtuttoncaption() {return  "削除";}

    /**
     * 初期化
     * <BR>画面遷移とかが一段落して、この関数に来る
     * <BR>その時の状態で、パネルボタンの表示の初期値が決まる
     * 補足・・状態によってはこのfalseの場合にButtonHide
     */
    @Override
    public	void InitialingStart() {
        // These flags are set before the base InitialingStart runs, since the panel's initial
        // button state depends on the state at that point.
        m_mainmapv_opeend_buttonenable=true;	//終了ボタンの有効・無効
        m_mainmapv_apexsnap_switchenable=false;	//頂点スナップの有効・無効
        m_mainmapv_opePanelAllbuttonHide =true; 	//オペレーションパネルのボタン全表示OFFするための特殊設定

        super.InitialingStart();
        FreeButtonCtrl(true, true, GetKakuteiBtuttoncaption());

        SetOpeFreeButtonEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取得中は、何もしない
                if(AppData2.m_MainDocument.GetEditingLine2(1).size()!=0){
                    Toast.makeTextPostShow(pappPointa, "GNSSライン取得中のため、この機能は使用できません。", 1);
                    return;
                }

                deleteConfirmation();
            }
        });

		{//画面の中心に厚みの固定サイズの長方形を出現
            // Places a 300 x 300 rectangle centred in the basis rectangle; for example, a 1080 x
            // 1920 area gives m_x = 390 and m_y = 810. No margin check is applied here.
            CRect rect= pappPointa.m_Aruq2DContenaView.m2DView.GetBasisProRect();
            m_kukeiWidth  = 300;
            m_kukeiHeight = 300;
            m_x=rect.Width()/2-(m_kukeiWidth/2);
            m_y=rect.Height()/2-(m_kukeiHeight/2);
		}

        {//変形アイコンのロード
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inScaled false the icon keeps its pixel size instead of being density-scaled,
            // so the fixed pixel offsets in drawing and hit testing line up with it.
            options.inScaled = false;
            m_bmp = BitmapFactory.decodeResource(m_proc_HoldView.getResources(), R.drawable.scale_icon,options);
        }

        //簡易アプローチ削除
        IOJZukeiContent pZd= AppData2.GetZukeidata(0);
		StringBuilder s_SB=new StringBuilder();
		// Runs the single-point helper on shape data 0 before selection starts; its text output
		// goes to s_SB, which is not read afterwards.
		TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa, pZd,s_SB);

        //表示更新
        m_proc_HoldView.invalidate();

        //UNDOスタック消去
        m_Undo_cmHen4ZukeiDelKukeiOperation_undoSystemControl.clear();
    }


    /**
     * 押下
     */
    @Override
    public boolean onDown(A2DView view,MotionEvent e) {
        // Only a press on the resize icon switches the following drag into resize mode, and the
        // flag stays set until onUp.
        if(isTouchScaleBmp(e)){
            m_IsOneTapScale=true;
        }
        m_proc_HoldView.invalidate();
        return  super.onDown(view, e);
    }


    /**
     * 押下解除
     */
    @Override
    public  boolean onUp(MotionEvent e){
        // Clearing the flag here means each new drag moves the rectangle unless onDown hits the
        // icon again.
        m_IsOneTapScale=false;
        m_proc_HoldView.invalidate();
        return super.onUp(e);
    }


    /**
     * スクロール
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scroll events are ignored during a two-finger pinch, so only onScale changes the
        // rectangle then.
        if(GetSaclingPinchiFlag()){//二本指のピンチの間にホールドしない！
            return true;
        }

        // distanceX/Y are the previous touch position minus the current one, so subtracting them
        // follows the finger; the next_* values are the edges after such a move.
        double next_x=m_x-distanceX;
        double next_y=m_y-distanceY;
        double next_x_range=m_x+m_kukeiWidth-distanceX;
        double next_y_range=m_y+m_kukeiHeight-distanceY;
        // Right and bottom limits sit 50 pixels inside the view; the left and top checks below use
        // the same 50.
        float dsp_maxx=m_proc_HoldView.getWidth()-50;
        float dsp_maxy=m_proc_HoldView.getHeight()-50;

        if(m_IsOneTapScale) {
            // In resize mode m_x and m_y stay fixed and the bottom-right corner follows the
            // finger; for example, width 300 with the finger moving 20 px right (distanceX = -20)
            // gives 320.
            m_kukeiWidth-=distanceX;
            m_kukeiHeight-=distanceY;
            double right_len=m_x+m_kukeiWidth-distanceX;
            double bottom_len=m_y+m_kukeiHeight-distanceY;

            //下限抑制
            if(m_kukeiWidth<30){
                m_kukeiWidth=30;
            }
            if(m_kukeiHeight<30){
                m_kukeiHeight=30;
            }

            //範囲抑制
            if(right_len>dsp_maxx){ //画面右外にヒット
                m_kukeiWidth=dsp_maxx-m_x;
            }
            if(bottom_len>dsp_maxy){ //画面底外にヒット
                m_kukeiHeight=dsp_maxy-m_y;
            }
            // Size and position pass through jkeisan.suti_cut after every change, as the converted
            // corners do in deleteZukeiCheck.
            m_kukeiWidth= jkeisan.suti_cut(m_kukeiWidth, 3, 1);
            m_kukeiHeight=jkeisan.suti_cut(m_kukeiHeight, 3, 1);
            m_proc_HoldView.invalidate();

            return true;
        }

        {//移動
            //範囲抑制
            if(next_x<=50){ //画面左外にヒット
                m_x=50;//移動距離を抑制した状態で固定
            }
            // A move applies only when the far edge stays below dsp_maxx; otherwise that axis is
            // left as it was. Example: dsp_maxx 1030, m_x 700, width 300, distanceX -40 gives
            // next_x_range 1040, so m_x stays 700.
            if((next_x>50) && (next_x_range<dsp_maxx)){//限界未満
                m_x-=distanceX;
                m_proc_HoldView.invalidate();
            }
            if(next_y<=50){ //画面上外にヒット
                m_y=50;//移動距離を抑制した状態で固定
            }
            if((next_y>50) && (next_y_range<dsp_maxy)){//限界未満
                m_y-=distanceY;
                m_proc_HoldView.invalidate();
            }
            m_x=jkeisan.suti_cut(m_x, 3, 1);
            m_y=jkeisan.suti_cut(m_y, 3, 1);
        }

        return true;
    }


    /**
     * スケーリングの開始
     */
    @Override
    public  boolean onScaleBegin(ScaleGestureDetectorHM v){
        // Spans at pinch start are the baseline that onScale measures against, so each result
        // depends only on the total span change since the pinch began.
        m_ScaleBeginkyoriX=v.getCurrentSpanX();
        m_ScaleBeginkyoriY=v.getCurrentSpanY();

        m_xLock=m_x;
        m_yLock=m_y;

        m_kukeiWidthLock=m_kukeiWidth;
        m_kukeiHeightLock=m_kukeiHeight;

        return  true;
    }

    /**
     * スケーリング
     */
    @Override
    public	boolean onScale(ScaleGestureDetectorHM v){

        float factor_x=v.getCurrentSpanX();
        float factor_y=v.getCurrentSpanY();
        //前回との移動距離
        double defX=factor_x-this.m_ScaleBeginkyoriX;
        double defY=factor_y-this.m_ScaleBeginkyoriY;

        double fixwidth=m_kukeiWidthLock;
        double fixhight=m_kukeiHeightLock;
        //横方向調整
        double newWidth=fixwidth+defX;
        float dsp_maxx=m_proc_HoldView.getWidth()-50;
        float dsp_maxy=m_proc_HoldView.getHeight()-50;
        // Half the size change shifts the anchor, so the rectangle grows or shrinks around its
        // centre. Example: locked x 390, width 300, span +100 gives width 400, x 340 and right
        // edge resultxpos 740.
        double x_defZure = (newWidth-fixwidth)/2.0;
        double resultxpos=(m_xLock - x_defZure)+newWidth;

        //縦方向調整
        double newHeight=fixhight+defY;
        double y_defZure = (newHeight-fixhight)/2.0;
        double resultypos=(m_yLock - y_defZure)+newHeight;

        {//最低数値抑制処理
            // Below 30 the width becomes 30 and m_x is left unchanged; otherwise the left edge is
            // kept above 50 and the width is cut so the right edge ends at dsp_maxx.
            if(newWidth < 30){
                m_kukeiWidth=30;
            }else{
                //X座標のずれ処理
                if((m_xLock - x_defZure)>50){
                    m_x=(m_xLock - x_defZure);
                }else{
                    m_x=50;
                }
                //X幅
                if(resultxpos < dsp_maxx){
                    m_kukeiWidth=newWidth ;
                }else{
                    m_kukeiWidth=dsp_maxx-m_x;
                }
            }
            // Same rules as for the width, applied to the vertical axis with dsp_maxy.
            if(newHeight < 30){
                m_kukeiHeight=30;
            }else{
                //Y座標のずれ処理
                if((m_yLock - y_defZure)>50){
                    m_y=(m_yLock - y_defZure);
                }else{
                    m_y=50;
                }
                //Y幅
                if(resultypos < dsp_maxy){
                    m_kukeiHeight=newHeight;
                }else{
                    m_kukeiHeight=dsp_maxy-m_y;
                }
            }
        }

        m_x = jkeisan.suti_cut(m_x, 3, 1);
        m_y = jkeisan.suti_cut(m_y, 3, 1);
        m_kukeiWidth = jkeisan.suti_cut(m_kukeiWidth, 3, 1);
        m_kukeiHeight = jkeisan.suti_cut(m_kukeiHeight, 3, 1);

        m_proc_HoldView.invalidate();

        return  true;
    }


    /**
     * スケーリングの終了
     */
    @Override
    public void onScaleEnd(ScaleGestureDetectorHM v){
        super.onScaleEnd(v);
    }

    /**
     *スケール用アイコンを触ったかの判定
     */
    private boolean isTouchScaleBmp(MotionEvent e){

        // The hit box runs from 40 px left of and above the bottom-right corner to the icon's far
        // edge plus 15 px of slack. Example: m_x 100, width 300 and a 50-px icon give an x range
        // of 360 to 440, both ends exclusive. m_bmp must already be loaded by InitialingStart.
        int k_w = (int) m_kukeiWidth;
        int k_h = (int) m_kukeiHeight;
        int left = (int) m_x;
        int top = (int) m_y + k_h - 40;
        int right = (int) m_x + k_w - 25 + m_bmp.getHeight() + 15;
        int bottom = (int) m_y + k_h - 25 + m_bmp.getWidth() + 15;

        int ePosX = (int) e.getX();
        int ePosY = (int) e.getY();

        boolean isHit = (left + k_w - 40 < ePosX) && (right > ePosX) && (top < ePosY) && (bottom > ePosY);

        return isHit;
    }

    /**
     * キャンセルボタンで停止、
     * <BR>以降は、終了ボタンが押されたのと同じ処理
     */
    @Override
    public void onCancel() {
        // Cancel behaves exactly like finishing; neither touches the pending targets, so nothing
        // is deleted.
        onFinish();
    }


    /**
     * 終了処理
     */
    @Override
    public void onFinish() {
        m_proc_HoldView.m_pOperationSystem.OperationEND();
        m_proc_HoldView.invalidate();
    }


    /**
     * 画面に直接書く処理
     * <BR>ブロードスレッドに関係なく、ダイレクトに呼ばれる
     * @param canvas
     */
    @Override
    public void VirualDraw(Canvas canvas) {
        // The rectangle and icon are drawn in view pixels from the same fields the touch handlers
        // change, so the drawing and the hit box stay in step.
        super.VirualDraw(canvas);

        int k_w = (int) m_kukeiWidth;
        int k_h = (int) m_kukeiHeight;

        Paint mPaint = new Paint();
        mPaint.setStrokeWidth(4.0F);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.RED);

        canvas.drawRect((int) m_x, (int) m_y, (int) m_x + k_w, (int) m_y + k_h, mPaint);

        int bmpX = (int) m_x + k_w - m_bmpAdjustment;
        int bmpY = (int) m_y + k_h - m_bmpAdjustment;
        canvas.drawBitmap(m_bmp, bmpX, bmpY, null);
    }

    /**
     * 境界矩形の範囲内にある、削除対象の図形と単点の情報
     */
    private DelKukeiTarget m_targetList;
    /**
     * 削除チェック
     * @return 削除する図形、単点リスト
     */
    private DelKukeiTarget deleteZukeiCheck(){
        // Builds a fresh target set on each call; the stored indices are positions in m_ZData at
        // scan time.
        DelKukeiTarget result = new DelKukeiTarget();

        //長方形の左上と右下の座標を取得
        JDPoint basePos = new JDPoint();
        // After the corners are converted, a point counts as inside when top < y < bottom and
        // right < x < left, strictly on every side, so a point on the border is kept.
        m_proc_HoldView.GetCalZahyoCtoK(m_x, m_y, basePos);
        double left   = basePos.x;
        double top    = basePos.y;
        m_proc_HoldView.GetCalZahyoCtoK(m_x + m_kukeiWidth, m_y + m_kukeiHeight, basePos);
        double right  = basePos.x;
        double bottom = basePos.y;
        top    = jkeisan.suti_cut(top,    3, 1);
        left   = jkeisan.suti_cut(left,   3, 1);
        bottom = jkeisan.suti_cut(bottom, 3, 1);
        right  = jkeisan.suti_cut(right,  3, 1);

        //現在の図形データ収集
        IOJZukeiContent cd = AppData2.GetZukeidata(0);
        ArrayList<JZukeiContent> list = cd.m_ZData;
        int size = list.size();
        for (int i=0;i<size;i++){
            //図形の外接範囲が境界矩形と重ならなければ対象外
            if(list.get(i).m_maxx < right || list.get(i).m_maxy < top){
                continue;
            }else if(list.get(i).m_minx > left || list.get(i).m_miny > bottom){
                continue;
            }
            //単点の削除チェック
            if(list.get(i).m_apexfarray.size()==1){//単点の場合
                ApexFOne apf = list.get(i).m_apexfarray.get(0);
                if(top  < apf.m_y && bottom >apf.m_y
                   && left  > apf.m_x && right < apf.m_x){
                    // Single points used by a compass (m_CpsUseCnt > 0) are only counted for the
                    // dialog's warning and never added to the delete lists.
                    if(apf.m_zokusei.m_apexZokusei.m_CpsUseCnt > 0){
                        //コンパス属性が含まれている単点の場合はカウント
                        result.m_apexCpsCnt++;
                    }else{
                        //コンパス属性を含んでいない単点の場合削除リストに追加
                        result.m_ApexList.add(apf);
                        result.m_deleteIndexList.add(i);
                    }
                }
            }else{
                //頂点を取得
                ArrayList<ApexFOne> apexList = list.get(i).m_apexfarray;
                int apexSize = apexList.size();
                // A multi-vertex shape qualifies only when every vertex is strictly inside and
                // none is used by a compass. The loop stops at the first failing vertex, so a
                // shape adds to m_zukeiCpsCnt only when a compass vertex comes before any outside
                // vertex.
                boolean isAllInside = true;
                for(int j=0;j<apexSize;j++){
                    ApexFOne apf = apexList.get(j);
                    //境界矩形の外にある頂点があれば対象外
                    if(!(top  < apf.m_y && bottom > apf.m_y
                       && left  > apf.m_x && right < apf.m_x)){
                        isAllInside = false;
                        break;
                    }
                    if(apf.m_zokusei.m_apexZokusei.m_CpsUseCnt > 0){
                        //コンパス属性が含まれている場合はカウント
                        result.m_zukeiCpsCnt++;
                        isAllInside = false;
                        break;
                    }
                }
                if(isAllInside){
                    //全頂点が境界矩形内部にあり、コンパス属性を含んでいない場合は、境界線情報自体を削除リストに追加
                    result.m_ZukeiList.add(list.get(i));
                    result.m_deleteIndexList.add(i);
                }
            }
        }
        if(result.m_ApexList.size() == 0 && result.m_ZukeiList.size() == 0){
            //ここに来るということは境界矩形内に削除できる図形も点もないということ
        }
        return result;
    }


    /**
     * 削除確認
     */
    private void deleteConfirmation(){
        //削除チェック
        m_targetList = deleteZukeiCheck();
        // There are three outcomes: nothing found gives a toast and a reset; only compass-blocked
        // items gives an info dialog with no deletion; otherwise a Yes/Cancel dialog is shown.
        int apexSize  = m_targetList.m_ApexList.size();
        int zukeiSize = m_targetList.m_ZukeiList.size();
        if(apexSize == 0 && zukeiSize == 0 &&
                m_targetList.m_apexCpsCnt == 0 && m_targetList.m_zukeiCpsCnt == 0){
            android.widget.Toast.makeText(pappPointa, "削除する図形もしくは、単点はありません", android.widget.Toast.LENGTH_SHORT).show();
            m_targetList = new DelKukeiTarget();
            return;
        }

        //問題ないので削除ダイアログ呼び出し
        String noteString = getDeleteComment(apexSize,zukeiSize,m_targetList.m_apexCpsCnt,m_targetList.m_zukeiCpsCnt);
        if(apexSize == 0 && zukeiSize == 0 && (m_targetList.m_apexCpsCnt > 0 || m_targetList.m_zukeiCpsCnt > 0)){
            // Dialogs are posted 500 ms later on the activity handler, so this method returns
            // before the user answers.
            ActAndAruqActivity.m_handler.postDelayed(() -> {
                JAlertDialog2.showHaiViewPosition(
                        pappPointa,
                        "確認",
                        noteString,
                        1
                );
            }, 500);

            m_targetList = new DelKukeiTarget();
            return;
        }

        ActAndAruqActivity.m_handler.postDelayed(() -> {
            JAlertDialog2.showMessageType2DismissViewPosition(pappPointa, "削除確認", noteString, "はい", "キャンセル", 1, (arg, actReqClass)->{


                //ＯＫボタンを押された
                if (JAlertDialog2.isOk(arg, actReqClass)) {
                    // Indices from the scan are resolved against m_ZData when OK is pressed, and
                    // the same index list then drives Remove_ZData.
                    IOJZukeiContent pZd=AppData2.GetZukeidata(0);
                    if(m_targetList.m_deleteIndexList.size() != 0){
                        //UNDOの新規追加
                        ArrayList<JZukeiContent> deleteList = new ArrayList<>();
                        for (int i = 0, size = m_targetList.m_deleteIndexList.size(); i < size; i++) {
                            deleteList.add(pZd.m_ZData.get(m_targetList.m_deleteIndexList.get(i)));
                        }

                        int opeCode = pappPointa.GetNowOperationCode();
                        // All removed shapes go into a single undo entry, tagged with the current
                        // time and operation code, before removal, so one onUndo restores them
                        // together.
                        m_Undo_cmHen4ZukeiDelKukeiOperation_undoSystemControl.addBlast2018_ZukeiDel(deleteList, SYSTEMTIME.GetLocalTimeF(), opeCode);
                        //削除実施
                        if (!pZd.Remove_ZData(m_targetList.m_deleteIndexList)) {
                            AppData.SCH2("矩形削除　削除実施部　例外発生");
                        }

                        //UNDOボタンの表示
                        showUndoIconControl();
                    }

                    // Targets are reset on both OK and Cancel, so a later confirm rescans from
                    // scratch.
                    m_targetList = new DelKukeiTarget();

                    //キャッシュクリア
                    pZd.VecMinMaxCacheClear();
                    pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                    pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.invalidate();
                }else {
                    m_targetList = new DelKukeiTarget();
                }
            });
        }, 500);

        m_proc_HoldView.invalidate();
    }

    /**
     * 削除コメントを取得
     * @param apexSize
     * @param zukeiSize
     * @param apexCpsCnt
     * @param zukeiCpsCnt
     * @return
     */
    private String getDeleteComment(int apexSize, int zukeiSize, int apexCpsCnt, int zukeiCpsCnt){
        String result = "";
        String noteFormat1 = "選択した下記個数の図形を削除してよろしいですか？";
        String noteFormat2 = "\n図形[%d]個";
        String noteFormat3 = "\n単点[%d]個";
        String noteFormat4 = "※コンパスの始点、終点となっている単点もしくは、図形[%d]個は削除できません。";
        int cpsCnt = (apexCpsCnt + zukeiCpsCnt);
        // When only compass-blocked items exist, the message is the compass note alone.
        if(zukeiSize == 0 && apexSize == 0 && cpsCnt > 0){
            return result + String.format(noteFormat4, cpsCnt);
        }

        // noteFormat1 has no %d, so String.format ignores the extra zukeiSize. Example: 1 shape, 2
        // points and 1 blocked item give the header, then "\n図形[1]個", then "\n単点[2]個", then a
        // newline and the compass note with 1.
        result = result + String.format(noteFormat1, zukeiSize);
        if(zukeiSize != 0){
            result = result + String.format(noteFormat2, zukeiSize);
        }

        if(apexSize != 0){
            result = result + String.format(noteFormat3, apexSize);
        }

        if(cpsCnt > 0){
            result = result + String.format("\n" + noteFormat4, cpsCnt);
        }

        return result;
    }

    /**
     * 矩形削除するときに削除する対象物を保持するためのクラス
     */
    public class DelKukeiTarget{
        //削除リスト
        public ArrayList<Integer> m_deleteIndexList = new ArrayList<>();

        //コンパス情報から除外された図形と単点の数を保持
        public int m_apexCpsCnt = 0;
        public int m_zukeiCpsCnt = 0;

        public ArrayList<ApexFOne> m_ApexList;
        public ArrayList<JZukeiContent> m_ZukeiList;
        /**
         * コンストラクタ
         */
        public DelKukeiTarget(){
            // Both lists start empty so callers can read sizes without null checks.
            m_ApexList = null;
            m_ZukeiList = null;
            m_ApexList = new ArrayList<ApexFOne>();
            m_ZukeiList = new ArrayList<JZukeiContent>();
        }

        /**
         * コンストラクタ
         * @param ApexList
         * @param ZukeiList
         */
        public DelKukeiTarget(ArrayList<ApexFOne> ApexList,ArrayList<JZukeiContent> ZukeiList){
            // Stores the given lists as they are, without copying; m_deleteIndexList still starts
            // empty and both compass counts start at zero.
            m_ApexList = ApexList;
            m_ZukeiList = ZukeiList;
        }
    }
}
