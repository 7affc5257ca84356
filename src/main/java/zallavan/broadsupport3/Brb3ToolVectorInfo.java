/*
 * Shows a panel that reports counts of the vector data in data set 0: points, apexes, lines,
 * polygons, compass records and GNSS records. The counts are filled in once, from the constructor.
 * Before counting, the undo control is cleared and three saitekika passes run over the data. After
 * layout, the free storage size is shown and the raster and background sections are hidden. OK and
 * cancel both just pop the panel, and each step catches Throwable and reports it through
 * AppData.SCH2.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.subfunc.TantenDeleteClass;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JInteger;

public class Brb3ToolVectorInfo extends AxViewBase3 implements View.OnClickListener {
    private ActAndAruqActivity pappPointa = null;

    public Brb3ToolVectorInfo(Context conts1){
        super(conts1);
        // The cast sits outside the try, so a context that is not an ActAndAruqActivity throws out
        // of the constructor instead of being reported.
        pappPointa = (ActAndAruqActivity)conts1;

        try {
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_tool_vector_info,this);
            // setWillNotDraw(false) keeps onDraw from being skipped for this layout-based view.
            this.setWillNotDraw(false);

            View vv = (View)findViewById(R.id.idok);
            if( vv != null ) vv.setOnClickListener(this);

            // The counts are read only here, so they show the data as it was when the panel
            // opened; a later change needs a new panel.
            UpdateViewByVectorData();
        }catch (Throwable tr){
            AppData.SCH2(tr.toString());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b){
        super.onLayout(changed, l, t, r, b);
        LayoutAutoResizeing();
    }
    protected void OnLayoutInitialAfter(){
        try{
            double kuukan = jbaseTerminal.getAvailableSize(jbase.CheckSDCard());
            // The divisor 1024*1024*1024 = 1073741824 still fits in an int. A size of 5368709120
            // prints as "約5.00GiB".
            String smsg = String.format("約%.2fGiB",kuukan / (1024*1024*1024));
            TextView tv = (TextView)findViewById(R.id.vector_info_stragearea);
            if(tv != null)tv.setText(smsg);

            View dd = (View)findViewById(R.id.layout_vector_info_raster);
            // Both sections are hidden unconditionally; a missing view throws and is caught below,
            // so the second section is then left as is.
            dd.setVisibility(GONE);
             dd = (View)findViewById(R.id.layout_vector_info_bg);
            dd.setVisibility(GONE);
        }catch (Throwable tr){
            AppData.SCH2(tr.toString());
        }
    }
    public void onClick(View vv){
        if( R.id.idok == vv.getId())OnOK();
    }
    /**
     * Cancel has nothing to undo, so it takes the same path as OK.
     */
    public void OnCancel(){
        OnOK();
    }
    public void OnOK(){
        m_parentKanriClass2.popView();
    }

    private void UpdateViewByVectorData(){
        try {

            // The undo control is cleared with clearM(true) before the saitekika passes run on the
            // data.
            AppData2.m_undoSystemControl.clearM(true);
            IOJZukeiContent zuke = AppData2.GetZukeidata(0);
            StringBuilder sdd6 = new StringBuilder();
            // The return value of this pass is what the panel shows as the apex count, not a
            // separate count.
            int apexcou = TantenDeleteClass.saitekika_TantenSynchroDelTCHS(pappPointa,zuke,sdd6);
            zuke.saitekika_PolyLineSynchroDel();
            zuke.saitekika_PolygonSynchroDel();
            String stt;
            //点線取得
            JInteger dozn = new JInteger();
            JInteger doza = new JInteger();

            // dozn and doza are out parameters filled by GetTantenCount; they are shown only in
            // debug mode.
            int tncou = IOJZukeiContent.JTanetnContentsControl.GetTantenCount(AppData2.GetZukeidata(0), dozn, doza);

            String stt0 = String.format(" %d",tncou);
            if( AppData.GetDebugMode()){
                stt0 = String.format(" %d(DynaZ:%d,A:%d)",tncou,dozn.GetValue(),doza.GetValue());
            }
            setTextSafe(R.id.vector_info_tantenCount,stt0);

            // The count strings get a leading space, while the compass and GNSS counts below do
            // not.
            stt = String.format(" %d",apexcou);
            setTextSafe(R.id.vector_info_apexCount,stt);

            //線分
            int lcou = IOJZukeiContent.JPolyLineContentsControl.GetLineCount(AppData2.GetZukeidata(0));
            stt = String.format(" %d",lcou);
            setTextSafe(R.id.vector_info_lineCount,stt);

            JInteger pdozn = new JInteger();
            JInteger pdoza = new JInteger();
            int pcou = IOJZukeiContent.JPolygonContentsControl.GetPolygonCount(AppData2.GetZukeidata(0),pdozn,pdoza);
            String stt2 = String.format(" %d",pcou);
            if( AppData.GetDebugMode()){
                stt2 = String.format(" %d(DynaZ:%d,A:%d)",pcou,pdozn.GetValue(),pdoza.GetValue());
            }
            setTextSafe(R.id.vector_info_polygonCount,stt2);

            stt = String.format("%d",AppData2.GetCompassData().m_cpsData.size());
            setTextSafe(R.id.vector_info_cpsCount,stt);

            stt = String.format("%d",AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.size());
            setTextSafe(R.id.vector_info_gnssCount,stt);

        }catch (Throwable tr){
            AppData.SCH2(tr.toString());
        }
    }
    /**
     * Any view id that is missing or fails is skipped and reported, so the remaining fields still
     * get filled.
     */
    private void setTextSafe(int idres,String stt){
        try {
            TextView tv = (TextView) findViewById(idres);
            if (tv != null)
                tv.setText(stt);
        }catch (Throwable tr){
            AppData.SCH2(tr.toString());
        }
    }
}
