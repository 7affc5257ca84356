/*
 * Grid content listing every entry of the shared AppData2.m_pKuiControllerl.m_pKuiArray, one row
 * per entry. createContents is private and run only from the constructor, so the rows show the
 * array as it was when this view was built. Failures while inflating or filling are logged through
 * AppData.SCH2.
 */
package zallavan.broadsupport3.kuiHanrei;

import android.content.Context;
import android.view.View;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.broadsupport3.AxViewBase3;

public class Brb3KuisyuHanreiFloatingContent extends AxViewBase3 {
    public Brb3KuisyuHanreiFloatingContent(Context context) {
        super(context);
        try {

            inflate(context, R.layout.brb3_kuisyu_hanrei_content, this);

            GridViewRakuKui gridkoannnn = (GridViewRakuKui) findViewById(R.id.gridView1);
            gridkoannnn.SetOneRecodLayout(R.layout.gridrec_veclist_kuisyu_hanrei_contents);
            createContents(gridkoannnn);
        } catch (Throwable e2) {
            AppData.SCH2(e2.toString());
        }
    }

    /**
     * コンテンツを新規作成する
     */
    private void createContents(GridViewRakuKui grid){
        grid.allClearData();
        int count = AppData2.m_pKuiControllerl.m_pKuiArray.size();
        for(int idx1=0; idx1<count; idx1++){
            int kuiID1,color1,apexMarkId1;String kuiname1;
            String stmp;

            kuiID1      = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx1).m_kuiID;
            color1      = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx1).m_color;
            apexMarkId1 = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx1).m_apexMarkId;
            kuiname1    = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx1).m_kuiname;

            // Each row's text is id, color, apex mark id and name joined by commas, for example
            // "3,255,2,A", and it is passed as both text fields of the grid record.
            stmp = String.format("%d,%d,%d,%s", kuiID1, color1, apexMarkId1, kuiname1);
            GridViewRakuKui.GridOnelineField tGridS = new GridViewRakuKui.GridOnelineField(
                    stmp,
                    stmp,
                    8);
            grid.AddStringData(tGridS);
        }
        grid.LayoutAfterToGoGrid(null);
        grid.notifyDataSetChanged();
    }
}
