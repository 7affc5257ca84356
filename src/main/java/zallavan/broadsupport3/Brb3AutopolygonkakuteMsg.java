/*
 * Shows the polygon's area in a confirmation panel and, if the checkbox is ticked on OK, removes
 * edges from the shape dataset. After layout, the area is computed from m_PolygonData's vertex
 * list and shown, and the checkbox starts ticked. On OK with the box ticked, it walks the vertex
 * list and deletes the edge between each vertex and the one at the index jbase.AutoLoop gives, by
 * vertex ID, from the dataset returned by AppData2.GetZukeidata(0). It then reloads and redraws
 * the 2D view. Either button fires its own callback once and pops the panel. SetPolygonData must
 * be called before layout completes, since the area step reads m_PolygonData.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.cpscalculation.JKyoriKeisan;

import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.base2.dcLine_InfoItemsSSBB;
import selleNo.be.hm.base2.jbase;

public class Brb3AutopolygonkakuteMsg extends AxViewBase3  implements View.OnClickListener  {
    BearAruqPlaceActivity pappPointa = null;
    JSimpleCallback m_CallBack_cancel = null;
    JSimpleCallback m_CallBack_syousai = null;
    JSimpleCallback m_CallBack_okbuttin = null;
    JZukeiContent m_PolygonData = null;

    public Brb3AutopolygonkakuteMsg(Context context) {
        super(context);


        // The context must be a BearAruqPlaceActivity. This cast is outside the try, so any other
        // context throws from the constructor.
        pappPointa = ((BearAruqPlaceActivity) context);
        try {
            LayoutInflater inflater = (LayoutInflater) pappPointa
                    .getLayoutInflater();

            inflater.inflate(R.layout.brb3_autopolygonkakutei, this);
            this.findViewById(R.id.idok).setOnClickListener(this);
            this.findViewById(R.id.idcancel).setOnClickListener(this);
        } catch (Throwable e) {
            // Inflation errors are passed as text to AppData.SCH2 instead of propagating, so the
            // buttons may be left without click listeners.
            AppData.SCH2(e.toString());
        }
    }
    /**
     * Each callback may be null, because every call site checks before calling it.
     */
    public void SetCallbackKobetsu(JSimpleCallback callinl_cancel, JSimpleCallback callback_syousai, JSimpleCallback callback_okbutton){
        m_CallBack_cancel = callinl_cancel;
        m_CallBack_syousai = callback_syousai;
        m_CallBack_okbuttin = callback_okbutton;
    }
    public void SetPolygonData(JZukeiContent zukeiData){
        m_PolygonData = zukeiData;
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();
    }

    @Override
    protected void OnLayoutInitialAfter() {
        TextView editwatage = (TextView) findViewById(R.id.br_brk_edit2_calkekka);


        dcLine_InfoItemsSSBB result = new dcLine_InfoItemsSSBB();
        // CalLists fills result from the vertex list, and the area shown below is read from
        // result.m_menseki. A null m_PolygonData fails here.
        JKyoriKeisan.CalLists( m_PolygonData.m_apexfarray, result,1,0.0);
        editwatage.setText(""+ JKyoriKeisan.GetMensekiType( result.m_menseki ).m_DirectmensekiValue +"です。");

        //デフォルトの設定
        CheckBox check = (CheckBox) findViewById(R.id.checkBox1);
        check.setChecked( true );
    }
    @Override
    public void onClick(View view) {
        try {
            switch( view.getId() ) {

                case R.id.idok:
                    if( ((CheckBox)findViewById(R.id.checkBox1)).isChecked() ){

                        IOJZukeiContent dataset = AppData2.GetZukeidata( 0);
                        JZukeiContent ZukeiContent2 = (JZukeiContent) cmCopyUtil.deepCopy(m_PolygonData);
                        int num = ZukeiContent2.m_apexfarray.size();
                        for( int ii = 0; ii < num; ii++ ){
                            String oneID = ZukeiContent2.m_apexfarray .get(ii).getID();
                            String oneID_name = ZukeiContent2.m_apexfarray .get(ii).m_tenname;

                            // The second ID comes from the index jbase.AutoLoop derives from ii +
                            // 1 and num, so a list of num vertices leads to num DeleteHenV2_XVRAST
                            // calls, each with an ID pair.
                            String oneID2 = ZukeiContent2.m_apexfarray.get( jbase.AutoLoop( ii + 1 , num) ).getID();
                            String oneID2_name = ZukeiContent2.m_apexfarray.get( jbase.AutoLoop( ii + 1 , num) ).m_tenname;

                            //隣り合う頂点間の辺を削除する
                            dataset.DeleteHenV2_XVRAST(oneID,oneID2);

                        }


                        //再描画する
                        pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);
                        // The shape reload comes before invalidate, so the redraw is requested
                        // after the reload call has been made.
                        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
                    }
                    else{
                        //とりあえず再描画する
                        pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
                    }

                    //成功
                    if (m_CallBack_okbuttin != null) {
                        m_CallBack_okbuttin.CallbackJump(0);
                        // Clearing the field after the call keeps the OK callback from firing more
                        // than once.
                        m_CallBack_okbuttin = null;
                    }
                    OnOK();
                    break;
                case R.id.idcancel:
                    if (m_CallBack_cancel != null) {
                        m_CallBack_cancel.CallbackJump(0);
                        // Clearing before OnCancel matters: OnCancel fires m_CallBack_cancel
                        // itself when it is non-null, so without this the cancel callback would
                        // run twice.
                        m_CallBack_cancel = null;
                    }
                    OnCancel();
                    break;

            }
        }catch (Throwable e) {
            // Any failure in the handler is logged, and the panel may then stay open because
            // popView is skipped.
            AppData.SCH2(e.toString());
        }
    }

    @Override
    public void OnCancel() {
        if (m_CallBack_cancel != null) {
            m_CallBack_cancel.CallbackJump(0);
            m_CallBack_cancel = null;
        }
        m_parentKanriClass2.popView();
    }

    @Override
    public void OnOK() {
        m_parentKanriClass2.popView();
    }

}
