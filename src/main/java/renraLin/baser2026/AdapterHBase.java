/*
 * Refreshes the rows a RecyclerView adapter currently shows, taking the window from the
 * LinearLayoutManager's first and last visible positions. notifyItemChangedOfList also refreshes
 * linked positions outside that window. Both methods log any exception through AppData.SCH2
 * instead of throwing, and their finally blocks count every call in m_Debug, failed ones included.
 */
package renraLin.baser2026;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zallavan.andaruq.AppData;

import renraLin.baser.VAdapterHaveData;

public abstract class AdapterHBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    static int m_Debug = 0;

    /** 表示をしている部分の詳細リフレッシュ処理 */
    public void notifyItemChangedOfList(LinearLayoutManager listmng, VAdapterHaveData.LinkingSlaveAdapterOgNotifyRungage focusLinkingInfos){
        try {

            int vs = listmng.findFirstVisibleItemPosition();
            int ve = listmng.findLastVisibleItemPosition();
            for(int pos = vs ;pos <= ve ;pos++) {
                this.notifyItemChanged(pos);
            }
            if( focusLinkingInfos != null ) {
                // linking対象アイテムも更新する
                int linksize = focusLinkingInfos.m_NotifyList.size();
                for(int pos = 0 ;pos < linksize ;pos++) {
                    int nodeno = focusLinkingInfos.m_NotifyList.get(pos);
                    // Positions inside vs..ve were already notified by the first loop, so only
                    // positions outside it are sent here. Example: with rows 5 to 9 visible and a
                    // list of 3, 7, 12, rows 5 through 9 are notified, then 3 and 12, and 7 is
                    // skipped.
                    if( nodeno < vs || nodeno > ve ){
                        this.notifyItemChanged(nodeno);
                    }
                }
            }
        }catch ( Throwable ee ){
            AppData.SCH2( ee.toString() );
            return;
        }finally {
            m_Debug++;
        }
    }
    /** 表示をしている部分のリフレッシュ処理 */
    public void notifyItemChangedLooking(LinearLayoutManager listmng){
        try {

            int vs = listmng.findFirstVisibleItemPosition();
            int ve = listmng.findLastVisibleItemPosition();
            for(int pos = vs ;pos <= ve ;pos++) {
                this.notifyItemChanged(pos);
            }
        }catch ( Throwable ee ){
            AppData.SCH2( ee.toString() );
            return;
        }finally {
            m_Debug++;
        }
    }


}
