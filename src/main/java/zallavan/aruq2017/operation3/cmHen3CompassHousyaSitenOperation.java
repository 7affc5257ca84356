/*
 * Lets the user pick, by tapping the map, the surveyed point that becomes the radiation instrument
 * point for the compass data being edited. Each tap looks for the nearest line point or start
 * point within a small screen radius and stores it in m_SelectorApex, which VirualDraw then
 * circles. A delayed confirmation dialog follows the tap. Accepting it passes the point name to
 * the compass input panel and ends the operation, which returns the screen to the compass main
 * input view.
 */
package zallavan.aruq2017.operation3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import zallavan.andaruq.A2DView;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.CpsInpDataEdit;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.broadsupport2.Brb3CompassMaininput;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JDrawSp;
import selleNo.be.hm.base2.Runnable2;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JFPoint;
import selleNo.environment.JTerminalEnviron;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class cmHen3CompassHousyaSitenOperation extends cmHenS2DirectScInterCaller{
	/**
	 * Shared across instances and only incremented, once per construction.
	 */
	static int m_Debug=0;
	public cmHen3CompassHousyaSitenOperation( BearAruqPlaceActivity appPointa, A2DView screen ) {
		super(appPointa, screen);
        m_Debug++;
	}
	@Override
	public String GetModeName() {
		return "コンパス放射点始点指示";
	}
	@Override
	public boolean isUndoStock(){
		return false;
	}
	/**
	 * CAD coordinates of the currently highlighted candidate, or null when nothing is highlighted;
	 * written by the search and cleared when the point is rejected or the dialog is cancelled.
	 */
	JDPoint m_SelectorApex=null;

	@Override
	public void InitialingStart(){
		// These flags are set before super.InitialingStart() so the base class sees them when it
		// builds the panel.
		m_mainmapv_opeend_buttonenable=true;//終了ボタン使用可
		m_mainmapv_apexsnap_switchenable=false;//頂点スナップスイッチ禁止
		m_mainmapv_opePanelAllbuttonHide=true;//全てのボタン使用禁止

		super.InitialingStart();
        // Called after super.InitialingStart(), so the base setup cannot re-show the confirm
        // button.
        pappPointa.GetCadScreenFromBroad2().showKakuteiOrSyuryouButtonSet(0); //確定を使用禁止にする

		//終了または中断に割り当てたボタンを行う
        FreeButtonCtrl(true, true, "野帳\nに戻る");
        // The free button is the only way out besides cancel; it ends the operation without
        // choosing a point.
        SetOpeFreeButtonEvent(new View.OnClickListener() { // リスナ登録
            @Override
            public void onClick(View v) {
                onFinish();
            }
        });
	}

	@Override
	public void onCancel(){
		// Any failure while ending is logged rather than thrown, so a cancel never crashes the
		// gesture or dialog path.
		try{
			onFinish();
		}
		catch(Throwable e){
            AppData.SCH2(e.toString());
		}
	}
	@Override
	public  void onFinish(){
		// Ends this operation first, then switches the panel back to the compass main input view.
		m_proc_HoldView.m_pOperationSystem.OperationEND();
        pappPointa.m_axBroad3Change.PushView(Brb3CompassMaininput.class.getName(),true);
	}
	@Override
    public boolean onSingleTapUp(MotionEvent e) {
        float UpdateX = e.getX();
        float UpdateY = e.getY();
        JDPoint ud = new JDPoint();
        m_proc_HoldView.GetCalZahyoCtoK(UpdateX, UpdateY, ud);
        ud.x = jkeisan.suti_cut(ud.x, 3, 1);
        ud.y = jkeisan.suti_cut(ud.y, 3, 1);
        // Besides returning the name, the search sets m_SelectorApex, so the invalidate below
        // draws the highlight before the dialog appears.
        final String searchname=SearchApexSelecterLLDarkWhite(UpdateX, UpdateY);
        if(searchname==null)
            return true;
        m_proc_HoldView.invalidate();

        // The 200 ms delay lets the highlight circle paint before the dialog opens; the tapped
        // name travels in the Runnable2 holder.
        BearAruqPlaceActivity.m_handler.postDelayed(new Runnable2(searchname){
            @Override
            public void run() {
                String holder=(String)m_HolderObject;
                CpsInpDataEdit recd =  AppData2.GetEdittingCompassData().GetMokuhyoRecord(true, holder);
                // Records in mode 1 were generated without a boundary and are refused. A null
                // record is not refused and goes on to the confirmation dialog.
                if(recd!=null && recd.m_RecordMode==1){
                    JAlertDialog2.showHai(pappPointa, "確認", "境界無しレコードで生成した点は指定できません");
                    m_SelectorApex=null;
                    return;
                }

                JAlertDialog2.showMessageType2Dismiss(pappPointa,"確認", "この点を放射器械点にしてよろしいですか？", "はい", "キャンセル",
                        new Dismiss2.Dismiss2B(m_HolderObject){
                    @Override
                    public void DissmasFunction(Bundle args, boolean _m_objIns) {
                        if(false==JAlertDialog2.isOk(args, _m_objIns)){
                            m_SelectorApex=null;
                            m_proc_HoldView.invalidate();
                            return;
                        }
                        //選択点をセットする
                        pappPointa.GetCompassInputFromBroad2().SetHousyaSet((String)m_HolderObject);
                        onFinish();
                    }
                });
            }
        },200);
        return true;
	}

    /**コンパス点から一番近いＬＬ点を探す*/
	private String SearchApexSelecterLLDarkWhite(double dx,double dy){
        JDPoint u_k = new JDPoint();
        JDPoint v_k = new JDPoint();
        JDPoint ud = new JDPoint();
        try{
            // Half-width of the tap tolerance square, 10 units scaled to the device resolution.
            int sriver=(int)JTerminalEnviron.GetResolutionRatioKantan(10);
            m_proc_HoldView.GetCalZahyoCtoK(dx - sriver, dy - sriver, u_k);
            m_proc_HoldView.GetCalZahyoCtoK(dx + sriver, dy + sriver, v_k);
            m_proc_HoldView.GetCalZahyoCtoK(dx, dy, ud);
            // The search radius is the diagonal of the tolerance square in CAD units. For example,
            // if sriver is 10 px and 1 px equals 0.05 m, the corners lie 20 px apart on each axis,
            // so the radius is sqrt(2)·1 m ≈ 1.41 m.
            double k_size = Math.sqrt( Math.pow(u_k.x - v_k.x, 2) + Math.pow(u_k.y - v_k.y,2) );

            //コンパスの座標点集合を用意してＣａｄ層に持っていく
            IOJZukeiContent contena = new IOJZukeiContent();
            CpsTableAndroid tablea=AppData2.GetEdittingCompassData();
            ArrayList<CpsInpDataEdit> ldatf = tablea.GetLinePointOnlyApexesK();
                //点が無い場合は無視
            if(ldatf !=null) {
                JZukeiContent zukei=new JZukeiContent();
                zukei.m_apexfarray = new ArrayList<>();
                zukei.m_apexfarray.add(tablea.m_StartPoint); //始点を追加
                int tcnt = ldatf.size();
                for (int ix = 0; ix < tcnt; ix++) {
                    ApexFOne apex = new ApexFOne();
                    apex.m_tenname = ldatf.get(ix).m_MokuName;
                    // Double.MAX_VALUE in x marks a record with no computed coordinate, such as
                    // one without a boundary; it is left out of the candidates.
                    if(ldatf.get(ix).m_FullZahyo.x== Double.MAX_VALUE)
                        continue; //境界無しなど
                    apex.m_x = ldatf.get(ix).m_FullZahyo.x;
                    apex.m_y = ldatf.get(ix).m_FullZahyo.y;
                    zukei.m_apexfarray.add(apex);
                }
                contena.Attach(zukei);
            }

            ApexFOne[] result=contena.SearchApexSelecterLL(ud.x, ud.y, k_size).toArray(new ApexFOne[0]);
            //近い順でソートする
            Arrays.sort(result, new cmOperationBASEforZulook.SearchKyoriComparator(ud));
            ArrayList<ApexFOne> objs = new ArrayList<ApexFOne>();
            Collections.addAll(objs, result);
            if(objs.size()>0) {
                m_SelectorApex=new JDPoint(objs.get(0).m_x,objs.get(0).m_y);
                return objs.get(0).m_tenname;
            }
        }
        catch(Throwable e){
            AppData.SCH2(e.toString());
        }
        return null;
    }
	@Override
	public void VirualDraw(Canvas canvas) {
		JFPoint scls;
		super.VirualDraw(canvas); //前の処理
		try{
			scls=GetScrollSabun();
			JDPoint kuro=null;
            if( m_SelectorApex!=null){
                kuro = m_SelectorApex;
                // The circle is drawn in dark green at the selected point, offset by the current
                // scroll difference so it tracks panning.
                JDrawSp.CircleDraw1(canvas, kuro.x, kuro.y, m_proc_HoldView, Color.rgb(4, 78, 0), scls.x, scls.y);
            }
	    } 
		catch (Throwable e) {
            AppData.SCH2(e.toString());
		}
	}

}
