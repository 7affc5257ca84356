/*
 * Lets the user frame a red rectangle on the map view and delete the standalone single points that
 * fall inside it. InitialingStart places a 300 by 300 rectangle, loads the corner scale icon,
 * clears undo and wires the free button to deleteConfirmation. Drags either move the rectangle or,
 * when they begin on the icon, resize it, and pinches resize it around its centre, each time
 * within a 50 pixel margin of the view. On confirmation, points from getApexFOneListAll are
 * filtered by deleteTantenCheck and stripped of compass start and end points. They are highlighted
 * through m_ApexList and, on OK, deleted and recorded for onUndo to revert.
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
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.CRect;
import selleNo.be.hm.primitive.JFPoint;

import java.util.ArrayList;

/**
 * The rectangle's screen geometry in m_x, m_y, m_kukeiWidth and m_kukeiHeight is shared by
 * drawing, the gesture handlers, the hit test and the selection.
 */
public class cmHen4TantenDelKukeiOperation extends cmHenS2DirectScInterCaller {

    /**
     * Pixels subtracted from the rectangle's bottom-right corner to place the scale icon's
     * top-left, so the icon overlaps that corner.
     */
    private final int m_bmpAdjustment=25;

	public cmHen4TantenDelKukeiOperation(ActAndAruqActivity pappPointa,A2DView proc_HoldView) {
		super(pappPointa,proc_HoldView);
	}


	/**
	 * Caption of the free button whose click runs deleteConfirmation.
	 */
	public String GetKakuteiBtuttoncaption()
	{
		return "削除";
	}

	@Override
	public String GetModeName() {
		return "矩形単点削除";
	}

    static int m_Debug=0;

    //■■■■■■アンドゥ関係ここから
    //アンドゥを扱うシステムの実体
    JEditUndosystem m_Undo_cmHen4TantenDelKukeiOperation_undoSystemControl = new JEditUndosystem();

	/** アンドウ
	 */
	@Override
	public boolean isUndoStock() {
		// Undo is offered once at least one deletion has been recorded; InitialingStart empties
		// the stack.
		int cou=m_Undo_cmHen4TantenDelKukeiOperation_undoSystemControl.GetUndoCount();
		if(cou >0){
			return true;
		}
		return false;
	}

	/** アンドウ
	 */
	@Override
	public boolean onUndo() {
		// Reverts the last recorded deletion on shape data set 0, then reloads and redraws the
		// screen and refreshes the undo icon. Any throwable is swallowed, and the method returns
		// false in every case.
		AppData.SCH2NoToast("(機能)矩形単点DEL　onUndo");
		try{
			IOJZukeiContent zkall = AppData2.GetZukeidata(0);

			m_Undo_cmHen4TantenDelKukeiOperation_undoSystemControl.undoAttackDec2018D(zkall,null);

			m_proc_HoldView.LoadShapeOfScreenOut2Thread(true);
			m_proc_HoldView.invalidate();

            showUndoIconControl();
		}catch(Throwable ma){
			//エラーが起きた時は何もしない
		}
		return false;
	}
    //■■■■■■アンドゥ関係　ここまで

    double m_x = 0;
    /**
     * Rectangle top-left and size in view pixels, trimmed with suti_cut after each gesture step.
     * The Lock fields snapshot them at pinch start, so onScale works from the starting geometry
     * instead of compounding each step.
     */
    double m_y = 0;
    double m_kukeiWidth = 0;
    double m_kukeiHeight = 0;
    double m_kukeiWidthLock = 0;
    double m_kukeiHeightLock = 0;
    double m_xLock = 0;
    double m_yLock = 0;

    /**
     * Set by onDown when the touch starts on the scale icon and cleared by onUp; while it is true,
     * onScroll resizes instead of moving.
     */
    boolean m_IsOneTapScale = false;

    //選択された単点リスト　削除OKで使用
    private ArrayList<ApexFOne> m_ApexList =null;

    @Override
    public void InitialingStart() {

        m_mainmapv_opeend_buttonenable =true;
		m_mainmapv_apexsnap_switchenable =false;
        m_mainmapv_opePanelAllbuttonHide =true;

        super.InitialingStart();

        FreeButtonCtrl(true,true,GetKakuteiBtuttoncaption());
        SetOpeFreeButtonEvent( new View.OnClickListener() {
            public void onClick(View v) {

                //クリック多連打防止
                v.setEnabled(false);
                // The button is disabled and re-enabled 600 ms later through the activity handler,
                // so extra taps inside that window are ignored.
                ActAndAruqActivity.m_handler.postDelayed(()-> {
                    v.setEnabled(true);
                },600);

                // If the list from GetEditingLine2(1) is non-empty, a toast says the feature is
                // unavailable and nothing is selected or deleted.
                if(AppData2.m_MainDocument.GetEditingLine2(1).size()!=0) {
                    Toast.makeTextPostShow(pappPointa, "GNSSライン取得中のため、この機能は使用できません。",1);
                    return;
                }

                deleteConfirmation();
            }
        });

        //長方形の作成
        // 初期描画位置
        CRect rect = pappPointa.m_Aruq2DContenaView.m2DView.GetBasisProRect();
        m_kukeiWidth = 300;
        m_kukeiHeight = 300;
        // Centres the rectangle in the base rect; for a rect 1080 pixels wide, m_x = 540 - 150 =
        // 390.
        m_x = rect.Width() / 2 - m_kukeiWidth / 2;
        m_y = rect.Height() / 2 - m_kukeiHeight / 2;

        //スケールbmp
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeping the icon at its pixel size makes the fixed offsets in VirualDraw and
        // isTouchScaleBmp line up with the drawn image.
        options.inScaled = false; //リサイズさせない
        m_bmp = BitmapFactory.decodeResource( m_proc_HoldView.getResources(), R.drawable.scale_icon,options );

        //単点削除
        IOJZukeiContent zkall = AppData2.GetZukeidata(0);
        StringBuilder f_CallBackHTM_success = new StringBuilder();
        // Runs saitekika_TantenSynchroDelTCHS over shape data set 0 before any selection; the
        // builder passed in is not read afterwards here.
        TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa,zkall,f_CallBackHTM_success);

		m_proc_HoldView.invalidate();

        m_proc_HoldView.invalidate();

        //アンドゥクリア
        m_Undo_cmHen4TantenDelKukeiOperation_undoSystemControl.clear();
    }

    @Override
    public boolean onDown(A2DView v,MotionEvent e) {

        //スケールbmpをタッチしているか？
        boolean res = isTouchScaleBmp(e);
        // A touch on the icon turns the following drag into a resize; the base handling runs in
        // either case.
        if (res) {
            m_IsOneTapScale = true;
        }

        m_proc_HoldView.invalidate();
        return super.onDown(v,e);
    }

    @Override
    public boolean onUp(MotionEvent e) {
        // Ends resize mode so the next drag moves the rectangle again.
        m_IsOneTapScale = false;

        m_proc_HoldView.invalidate();
        return super.onUp(e);
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // During a pinch, scroll events are ignored so only onScale changes the rectangle.
        if(GetSaclingPinchiFlag()==true){
            return true;
        }

        // Tentative edges after the drag. distanceX is the previous minus the current finger
        // position, so a 10 pixel drag to the right gives distanceX = -10 and tempx = m_x + 10.
        double tempx = m_x - distanceX;
        double tempy = m_y - distanceY;
        double tempright = m_x + m_kukeiWidth - distanceX;
        double tempdown = m_y + m_kukeiHeight - distanceY;
        // Right and bottom limits keep a 50 pixel margin from the view edges, matching the 50
        // pixel left and top limits below.
        float rightlock = m_proc_HoldView.getWidth() - 50;
        float dounlock = m_proc_HoldView.getHeight() - 50;

        //スケール変更時の処理
        if (m_IsOneTapScale == true) {

            // Size grows by the drag while the top-left stays fixed, so the corner icon follows
            // the finger.
            m_kukeiWidth = m_kukeiWidth - distanceX;
            m_kukeiHeight = m_kukeiHeight - distanceY;

            double templeft = m_x + m_kukeiWidth - distanceX;
            double topdown = m_y + m_kukeiHeight - distanceY;

            //最低サイズの制約
            if (m_kukeiWidth < 30) {
                m_kukeiWidth = 30;
            }

            //最低サイズの制約
            if (m_kukeiHeight < 30) {
                m_kukeiHeight = 30;
            }

            //スケール変更時で、拡大時に右へ行き過ぎないようにするため
            //右へ行き過ぎないようにします。上下も同様
            if (templeft > rightlock) {
                // If the recomputed right edge passes rightlock, the width is cut back to reach
                // it. This runs after the 30 pixel minimum, so the limit wins.
                m_kukeiWidth = rightlock - m_x;
            }
            if (topdown > dounlock) {
                m_kukeiHeight = dounlock - m_y;
            }

            m_kukeiWidth = jkeisan.suti_cut(m_kukeiWidth, 3, 1);
            m_kukeiHeight = jkeisan.suti_cut(m_kukeiHeight, 3, 1);

            m_proc_HoldView.invalidate();
            // Resize mode returns here, so the same drag does not also move the rectangle.
            return true;
        }

        //移動時の処理
        //左、上の移動処理
        if (tempx <= 50) {
            // A drag past the left margin pins m_x to 50; m_x = 60 and distanceX = 20 give tempx =
            // 40, so m_x becomes 50.
            m_x = 50;
        }

        // The move applies only when both new edges stay inside the margins. A drag that would
        // push the right edge past rightlock leaves m_x where it is instead of clamping; the
        // vertical axis works the same way.
        if (tempx > 50 && tempright < rightlock) {
            m_x = m_x - distanceX;
            m_proc_HoldView.invalidate();
        }

        if (tempy <= 50) {
            m_y = 50;

        }
        if (tempy > 50 && tempdown < dounlock) {
            m_y = m_y - distanceY;
            m_proc_HoldView.invalidate();
        }

        //小数点3位カット
        m_x = jkeisan.suti_cut(m_x, 3, 1);
        m_y = jkeisan.suti_cut(m_y, 3, 1);

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetectorHM detector) {
        // Must run before onScale, which measures every later span and size against these starting
        // spans and locked values.
        m_ScaleBeginkyoriX = detector.getCurrentSpanX();
        m_ScaleBeginkyoriY = detector.getCurrentSpanY();

        m_xLock = m_x;
        m_yLock = m_y;
        m_kukeiWidthLock = m_kukeiWidth;
        m_kukeiHeightLock = m_kukeiHeight;

        return true;
    }

    float m_ScaleBeginkyoriX = 0;
    float m_ScaleBeginkyoriY = 0;
    @Override
    public boolean onScale(ScaleGestureDetectorHM detector) {

        float _spanX = detector.getCurrentSpanX();
        float _spanY = detector.getCurrentSpanY();

        // Growth is the change in finger span since onScaleBegin, added to the locked size.
        double _kyoriWidth = _spanX - m_ScaleBeginkyoriX;
        double _kyoriHeight = _spanY - m_ScaleBeginkyoriY;

        double _BeginWidht = m_kukeiWidthLock;
        double _BeginHeight = m_kukeiHeightLock;

        double _tempWidth = _kyoriWidth + _BeginWidht;
        double _tempHeight = _kyoriHeight + _BeginHeight;

        float rightlock = m_proc_HoldView.getWidth() - 50;
        float dounlock = m_proc_HoldView.getHeight() - 50;

        double _b;
        double _c;
        double _d;

        _b = m_xLock;
        _c = _tempWidth - _BeginWidht;
        // Shifting left by half the growth keeps the centre fixed. With m_xLock = 200, a locked
        // width of 300 and a span increase of 100, the width becomes 400 and _d = 200 - 50 = 150.
        _d = _b - (_c / 2);
        double _tempright = _d + _tempWidth;


        // Below the 30 pixel minimum the width becomes 30 and m_x keeps its previous value, so the
        // rectangle stops shrinking without moving.
        if (_tempWidth < 30) {
            m_kukeiWidth = 30;


        } else {

            // A centred left edge at or beyond the margin is pinned to 50.
            if (_d > 50) {
                m_x = _b - (_c / 2);
            } else {
                m_x = 50;
            }

            // The right-edge test uses the unclamped _d. When it fails, the width is reduced so
            // the right edge lands on rightlock, measured from the clamped m_x.
            if (_tempright < rightlock) {
                m_kukeiWidth = _tempWidth;
            } else {
                m_kukeiWidth = rightlock - m_x;
            }
        }


        // The vertical axis follows the same rules, using m_yLock and dounlock.
        _b = m_yLock;
        _c = _tempHeight - _BeginHeight;
        _d = _b - (_c / 2);
        double _tempdown = _d + _tempHeight;


        if (_tempHeight < 30) {

            m_kukeiHeight = 30;
        } else {

            if (_d > 50) {
                m_y = _b - (_c / 2);
            } else {
                m_y = 50;
            }

            if (_tempdown < dounlock) {
                m_kukeiHeight = _tempHeight;
            } else {
                m_kukeiHeight = dounlock - m_y;
            }
        }

        //小数点3位カット
        m_x = jkeisan.suti_cut(m_x, 3, 1);
        m_y = jkeisan.suti_cut(m_y, 3, 1);
        m_kukeiWidth = jkeisan.suti_cut(m_kukeiWidth, 3, 1);
        m_kukeiHeight = jkeisan.suti_cut(m_kukeiHeight, 3, 1);

        m_proc_HoldView.invalidate();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetectorHM detector) {
        super.onScaleEnd(detector);
    }

    @Override
    public void onCancel() {

        // Cancelling ends the operation the same way as finishing.
        onFinish();
    }

    @Override
    public void onFinish() {
        m_proc_HoldView.m_pOperationSystem.OperationEND();
        m_proc_HoldView.invalidate();
    }

    /**
     * Scale icon decoded in InitialingStart; VirualDraw and isTouchScaleBmp both read its size, so
     * InitialingStart must have run first.
     */
    private Bitmap m_bmp = null;
    @Override
    public void VirualDraw(Canvas canvas) {
        super.VirualDraw(canvas);

        int _kukeiWidth = (int)m_kukeiWidth;
        int _kukeiHeight = (int)m_kukeiHeight;

        Paint paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        // Coordinates are truncated to int before drawing; the rectangle is a 4 pixel red outline
        // over the base drawing.
        canvas.drawRect((int)m_x, (int)m_y,((int)m_x+_kukeiWidth), ((int)m_y+_kukeiHeight), paint);


        int _bmpx = ((int)m_x + _kukeiWidth) - m_bmpAdjustment;
        int _bmpy = ((int)m_y + _kukeiHeight) - m_bmpAdjustment;
        canvas.drawBitmap(m_bmp,	_bmpx, _bmpy, null);


        //取得された単点をapexを表示
        if(m_ApexList!=null) {
            // Circles are drawn only while m_ApexList is set: from a confirmation that finds
            // deletable points until OK or cancel. The GetScrollSabun offset keeps them aligned
            // with scrolled content.
            JFPoint tempV1 = GetScrollSabun();
            JFPoint xy = new JFPoint(tempV1.x, tempV1.y);

            int _size = m_ApexList.size();
            for (int i = 0; i < _size; i++) {
                JDrawSp.CircleDraw1(canvas, m_ApexList.get(i), this.m_proc_HoldView, Color.rgb(255, 16, 16), xy.x, xy.y);
            }
        }
    }

    /**
     * ●選択範囲内の単点を抽出します。
     *
     */
    private ArrayList<ApexFOne> deleteTantenCheck(ArrayList<ApexFOne> apexFOnes){

        // Always returns a new list, even for empty input, never the argument itself.
        ArrayList<ApexFOne> tempvALL = new ArrayList<>();
        int selectcount = apexFOnes.size();
        if(selectcount==0){
            return  tempvALL;
        }

        ApexFOne tempApexFOne = null;
        double ky_nwlatX1 = 0;
        double ky_nwlatY1 = 0;
        double ky_selright = 0;
        double ky_seldown = 0;
        JDPoint left = new JDPoint();

        // Both screen corners are converted with GetCalZahyoCtoK into the coordinates the points
        // use, then trimmed like the screen values.
        m_proc_HoldView.GetCalZahyoCtoK(m_x, m_y,left );


        JDPoint right = new JDPoint();
        m_proc_HoldView.GetCalZahyoCtoK((m_x + m_kukeiWidth), (m_y + m_kukeiHeight),right);


        ky_nwlatY1 = jkeisan.suti_cut(left.y,3,1);
        ky_nwlatX1 = jkeisan.suti_cut(left.x,3,1);
        ky_seldown = jkeisan.suti_cut(right.y,3,1);
        ky_selright = jkeisan.suti_cut(right.x, 3, 1);
        for (int i = 0; i < selectcount; i++) {

            tempApexFOne = apexFOnes.get(i);

            //座標のXは画面上から下へ向かって減少する
            if (ky_nwlatY1 < tempApexFOne.m_y && tempApexFOne.m_y < ky_seldown && ky_nwlatX1 > tempApexFOne.m_x && ky_selright < tempApexFOne.m_x ) {
                tempvALL.add(tempApexFOne);
            }
        }

        selectcount = tempvALL.size();

        return tempvALL;

    }

    /*******************************************
    //選択矩形内の単点の削除確認
     ********************************************/
    private void deleteConfirmation() {

        //すべての単点を取得
        ArrayList<ApexFOne> selectTantenAll = getApexFOneListAll();

        //選択矩形内の単点を抽出する
        ArrayList<ApexFOne> checkMultiAPEX = deleteTantenCheck(selectTantenAll);

        //コンパスの始点、終点　カウント
        int ZukeiST_ENcount = getStartEndPoint(checkMultiAPEX);

        //コンパスの始点、終点を除外
        int _size = checkMultiAPEX.size();
        // Walks backward so each removal leaves unvisited indices valid. Compass points are
        // counted first by getStartEndPoint, then dropped here with the same null-safe test.
        for( int i=_size-1;i!=-1;i--){
            ApexFOne atmp = checkMultiAPEX.get(i);
            if(atmp.m_zokusei!=null){
                if(atmp.m_zokusei.m_apexZokusei!=null){
                    if(atmp.m_zokusei.m_apexZokusei.m_CpsUseCnt>0){
                        checkMultiAPEX.remove(i);
                    }
                }
            }
        }

        int deleteCheckCNT = checkMultiAPEX.size();
        int compassCount = ZukeiST_ENcount;

        // With nothing deletable and no compass points, only a toast appears and the highlight
        // list is cleared.
        if(deleteCheckCNT==0&&compassCount==0){
            //選択された単点かゼロ

            Toast.makeTextPostShow(pappPointa,"削除する単点はありません",0);
            m_ApexList = null;

        }else{

            //ダイアログ表示文字列の生成
            String showStr="";
            // m_ApexList is set whenever deletable points exist, so the next redraw highlights
            // them while the dialog is pending.
            if(deleteCheckCNT>0&&compassCount>0){

                //選択された単点がある、コンパスが選択されている
                m_ApexList = checkMultiAPEX;
                showStr = String.format("選択[%d]個を削除します。\nよろしいですか？",deleteCheckCNT);
                String addStr= String.format("\n※コンパスの始点、終点となっている点[%d]個は削除できません。",compassCount);
                showStr+=addStr;

            }else if(deleteCheckCNT>0){
                //選択された単点がある
                showStr = String.format("選択[%d]個を削除します。\nよろしいですか？",deleteCheckCNT);
                m_ApexList = checkMultiAPEX;
            }else{
                if(compassCount>0){
                    //コンパスが選択されている
                    showStr = String.format("コンパスの始点、終点となっている点[%d]個は削除できません。",compassCount);
                }
            }

            String finalShowStr = showStr;

            // With only compass points inside, an OK-only dialog says they cannot be deleted; no
            // highlight or deletion follows. Both dialogs are posted 500 ms later.
            if(deleteCheckCNT==0&&compassCount>0) {
                //エラーMSG表示(OKだけのダイアログ)
                ActAndAruqActivity.m_handler.postDelayed(()->{
                    JAlertDialog2.showHaiViewPosition(pappPointa,"確認",finalShowStr,1);
                },500);

            }else{
                //ダイアログ表示
                ActAndAruqActivity.m_handler.postDelayed(()->{
                    // On OK, the captured checkMultiAPEX list, the same list m_ApexList holds, is
                    // deleted from shape data set 0. The returned contents, a timestamp and the
                    // current operation code form the undo record that onUndo reverts.
                    JAlertDialog2.showMessageType2DismissViewPosition(pappPointa,"削除確認", finalShowStr,"はい","キャンセル",1,(_dialog,which)->{
                        if (JAlertDialog2.isOk(_dialog,which)){
                            //OKを押した

                            IOJZukeiContent zkall = AppData2.GetZukeidata(0);

                            //シロ点を順番に削除
                            ArrayList<JZukeiContent> snSyZuContent =
                                    zkall.deleteTantenAlldataFromArrayApexDataS(checkMultiAPEX);
                            //アンドゥ保存
                            int _coderev = pappPointa.GetNowOperationCode();
                            m_Undo_cmHen4TantenDelKukeiOperation_undoSystemControl.addBlast2018_ZukeiDel(snSyZuContent,
                                    SYSTEMTIME.GetLocalTimeF(),_coderev);
                            //アンドゥアイコンコンロトール
                            showUndoIconControl();

                            m_ApexList = null;
                            // After deletion the min/max cache is cleared, then the screen's
                            // shapes are reloaded and redrawn.
                            zkall.VecMinMaxCacheClear();

                            pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                            pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.invalidate();

                        }else{
                            //キャンセルを押した
                            m_ApexList = null;
                        }
                    });
                },500);

                // Runs at once, before the delayed dialog opens, so the highlighted points are
                // already visible.
                m_proc_HoldView.invalidate();
            }

        }

    }

    /*****************************************
     ● 全ての単点を取得
     * 　ただし、線に使用されていない単点のみ取得
     ****************************************/
    private ArrayList<ApexFOne> getApexFOneListAll() {

        //全シロートン取得
        IOJZukeiContent nowitall=null;
        // Candidates are the sole apex of a one-apex shape; every apex of a shape with any other
        // apex count has its ID collected in ApexAll.
        nowitall = AppData2.GetZukeidata(0);

        ArrayList<ApexFOne> resArray = new ArrayList<>();

        ArrayList<JZukeiContent> content= nowitall.m_ZData;

        //すべてのアぺぐを取得
        ArrayList<Object> ApexAll= new ArrayList<>();
        ArrayList<ApexFOne> tempApexfarray = null;
        int loop = content.size();
        for(int i=0;i<loop;i++){
            tempApexfarray = content.get(i).m_apexfarray;
            int loopB = tempApexfarray.size();

            if(loopB==1){
                resArray.add(tempApexfarray.get(0));
            }else{

                for (int j = 0; j < loopB; j++) {
                    ApexAll.add(tempApexfarray.get(j).getID());
                }
            }
        }

        //線に使用されている単点をresArrayから除外
        loop = resArray.size();
        // A candidate whose ID also belongs to another shape's apex list is shared with a line and
        // is dropped. Iteration is backward so removals keep unvisited indices valid.
        for( int i=loop-1;i!=-1;i--){
            Object temp = resArray.get(i).getID();
            if(ApexAll.contains(temp)==true){
                resArray.remove(i);
            }
        }

        return resArray;
    }

    /**
     * Counts points used by a compass, those with m_CpsUseCnt above zero; a point lacking either
     * attribute object is not counted.
     */
    private int getStartEndPoint(ArrayList<ApexFOne> apexFOneArrayList ){

        int ContentCount = apexFOneArrayList.size();
        ApexFOne pointer=null;
        int compassCOU =0;
        for(int i=0;i<ContentCount;i++){
            pointer = apexFOneArrayList.get(i);
            if(pointer.m_zokusei!=null){
                if(pointer.m_zokusei.m_apexZokusei!=null){
                    if(pointer.m_zokusei.m_apexZokusei.m_CpsUseCnt>0){
                        compassCOU ++;
                    }
                }
            }
        }

        return compassCOU;
    }

    //範囲スケール変更用
    private boolean isTouchScaleBmp(MotionEvent e) {

        // The hit box is the drawn icon widened by 15 pixels on each side: the icon starts 25
        // pixels inside the corner, the box 40. For a corner at (690, 690) and a 50 pixel icon, x
        // must lie strictly between 650 and 730.
        int _kukeiWidth = (int)m_kukeiWidth;
        int _kukeiHeight = (int)m_kukeiHeight;

        //リサイズbmpの左、上
        int left = ((int)m_x + _kukeiWidth) - 40;
        int top = ((int)m_y + _kukeiHeight) - 40;
        //リサイズbmpの右、下
        int right = (((int)m_x + _kukeiWidth) - 25) + m_bmp.getHeight() + 15;
        int down = (((int)m_y + _kukeiHeight) - 25) + m_bmp.getWidth() + 15;

        int x = (int) e.getX();
        int y = (int) e.getY();

        //リサイズbmpの範囲にタッチイベントがきているか判断
        if(left < x && right > x){
            if(top < y && down > y){
                return true;
            }
        }

        return false;
    }

}
