/*
 * Grid content showing the shared m_pKuiArray two entries per row. contentUpdate rebuilds it
 * whenever the base class's post-layout hook runs or Brb3FloatingFrameView installs it as main
 * content. Each rebuild clears the grid first, so repeated calls replace rows instead of adding to
 * them. The constructor needs an Activity context and only prepares the grid and its record
 * layout; the rows come from contentUpdate.
 */
package zallavan.broadsupport3.kuiHanrei;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.broadsupport3.AxViewBase3;

public class Brb3KuisyuhanreiContents extends AxViewBase3 implements View.OnClickListener, View.OnTouchListener {
    private Activity m_pappPointa = null;

    public Brb3KuisyuhanreiContents(Context context) {
        super(context);
        m_pappPointa = (Activity)context;
        try {
            inflate(context, R.layout.kuisyu_hanrei, this);
            GridViewRakuKui gridkoannnn = (GridViewRakuKui) findViewById(R.id.gridView1);
            gridkoannnn.SetOneRecodLayout(R.layout.gridrec_veclist_kuisyu_hanrei_contents);
            gridkoannnn.setOnItemClickListener2((parent, view, position, id) -> {

                try {
                    gridkoannnn.getCheckedItemPosition();
                } catch (Throwable e2) {
                    AppData.SCH2(e2.toString());
                }
            });
            gridkoannnn.allClearData();

        } catch (Throwable e2) {
            AppData.SCH2(e2.toString());
        }
    }

    /**
     * Always reports the click as handled, whatever the base performClick returned.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int width, int height) {
        super.onLayout(changed, left, top, width, height);
        LayoutAutoResizeing();
    }

    @Override
    protected void OnLayoutInitialAfter() {
        contentUpdate();
    }

    @Override
    public void onClick(View v) {
        v.getId();

    }

    public void contentUpdate(){
        GridViewRakuKui gridkoannnn = findViewById(R.id.gridView1);

        gridkoannnn.allClearData();

        int count = AppData2.m_pKuiControllerl.m_pKuiArray.size();
        // Together with the assignment idx1 = idx2 at the end of the body, the loop's ++ advances
        // two entries per pass. With a count of 3, passes start at 0 and 2 and produce two rows.
        for(int idx1=0; idx1<count; idx1++){
            String stmp;
            int kuiID1,color1,apexMarkId1; String kuiname1;
            kuiID1 = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx1).m_kuiID;
            color1 = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx1).m_color;
            apexMarkId1 = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx1).m_apexMarkId;
            kuiname1 = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx1).m_kuiname;

            int idx2;
            int kuiID2,color2,apexMarkId2; String kuiname2;
            // With an odd count the last row has no partner, so its second half is filled with id
            // 0, color 0, apex mark -1 and an empty name, and idx2 falls back to idx1.
            idx2 = idx1+1;
            if(idx2 < count){
                kuiID2 = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx2).m_kuiID;
                color2 = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx2).m_color;
                apexMarkId2 = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx2).m_apexMarkId;
                kuiname2 = AppData2.m_pKuiControllerl.m_pKuiArray.get(idx2).m_kuiname;
            }else{
                idx2 = idx1;
                kuiID2 = 0;
                color2 = 0;
                apexMarkId2 = -1;
                kuiname2 = "";
            }

            // Example: entries (1,5,0,"A") and (2,6,1,"B") give "1,5,0,A,2,6,1,B"; a lone last
            // entry (3,7,2,"C") gives "3,7,2,C,0,0,-1,".
            stmp = (
                    (String.format("%d,",kuiID1)+
                            String.format("%d,",color1)+
                            String.format("%d,",apexMarkId1)+
                            kuiname1
                    )+
                    (
                            String.format(",%d,",kuiID2)+
                                    String.format("%d,",color2)+
                                    String.format("%d,",apexMarkId2)+
                                    kuiname2
                    ));
            GridViewRakuKui.GridOnelineField tGridS = new GridViewRakuKui.GridOnelineField(
                    stmp,
                    stmp,
                    8);
            gridkoannnn.AddStringData(tGridS);
            // 2系統で処理をするためインクリメント処理をはさむ
            idx1 = idx2;
        }
        gridkoannnn.LayoutAfterToGoGrid(null);
        gridkoannnn.notifyDataSetChanged();
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning false leaves the touch unconsumed, so the event continues to the view's other
        // handlers.
        return false;
    }
}
