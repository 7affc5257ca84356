/*
 * A holder that fills its text views from a VBaseInterDataTestData row. For each column in the
 * page table of the adapter's current view style, it reads m_testers at that column's index and
 * shows the value in the matching text view.
 */
package renraLin;

import android.view.View;

import renraLin.baser.VAdapterHaveData;
import renraLin.baser.VViewLinkResourceITEMHolder;

public class VViewLinkResourceITEMHolderTest extends VViewLinkResourceITEMHolder
{
    public VViewLinkResourceITEMHolderTest(View itemView)
    {
        super(itemView);
    }

    static int m_Debug = 0;

    /*********
     * ホルダーのアイテムに合った情報を指す。（継承時に変更）
     *
     * @param position
     */
    @Override
    public void SetViewingDataDefDataOut(int position)
    {
        try {
            VAdapterHaveData.resourceOfPageZero pageTable = m_AdpterInternalData.m_PageOfCtrlLink.m_PageData.get(m_AdpterInternalData.m_ViewStyle);

            VBaseInterDataTestData rdata_i = (VBaseInterDataTestData)m_AdpterInternalData.localDataSet.get(position);//VA:LINKLIST_SENTAKU_RECORD

            int datainn = pageTable.m_CtrlDataColumn.size();
            //■データを割り当てして表示する
            for (int j1 = 0; j1 < datainn; j1++) {
                int clowntag = pageTable.m_CtrlDataColumn.get(j1).m_MainDataHolderOfArrayStringIndex;
                String k1 = rdata_i.m_testers.get(clowntag);
                m_textView[j1].setText(k1);

            }

            m_Debug++;
        } catch(Throwable ee){
            m_Debug++;
        }
    }
}
