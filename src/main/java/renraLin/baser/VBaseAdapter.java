/*
 * RecyclerView adapter whose row holders are built by VViewLinkResourceITEMHolder from the shared
 * VAdapterHaveData and the optional factory m_callbackCreate. Outside master mode, binding hides
 * the row and copies the data row's stored height onto a check TextView. It then shows the row
 * again in a task posted to the main-thread handler, so the new size is laid out first. If the
 * height or the item's layout flag is not ready, a task polls every 8 ms until both are.
 * Exceptions in create and bind are caught and not passed to the RecyclerView.
 */
package renraLin.baser;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;

import java.util.ArrayList;

import renraLin.Other.RecycleListOneItemLinerBase;
import renraLin.VBaseInterDataTestData;
import renraLin.baser2026.AdapterHBase;

public class VBaseAdapter extends AdapterHBase<VViewLinkResourceITEMHolder> {
    static int m_Debug = 0;
    public VViewLinkResourceITEMHolder.HolderFactory m_callbackCreate = null;
    public VAdapterHaveData m_AdpterData = null;
    /**
     * The context is cast to Activity, so a non-Activity context throws here; pageOfCtrlLink
     * replaces the empty page table that the new VAdapterHaveData created.
     */
    public VBaseAdapter(Context context, ArrayList<VBaseInterData> dataSet, VAdapterHaveData.resourceOfPagesAll pageOfCtrlLink, RecyclerView parentLayout) {
        super();
        m_AdpterData = new VAdapterHaveData();
        m_AdpterData.papp_Pointa =  (Activity) context;
        m_AdpterData.localDataSet = dataSet;
        m_AdpterData.m_parentLisView = parentLayout;
        m_AdpterData.m_parentAdapter = this;

        m_AdpterData.m_PageOfCtrlLink = pageOfCtrlLink;
    }
    // 表示エリアの作成、置き換え...複製ができる

    @Override
    public VViewLinkResourceITEMHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // On any Throwable the message goes to AppData.SCH2 and null is returned as the holder.
        try {
            return VViewLinkResourceITEMHolder.adapter_onCreateViewHolderLink_New(m_callbackCreate, m_AdpterData, viewType);

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            return null;
        }
    }

    @Override
    public void onBindViewHolder(VViewLinkResourceITEMHolder holder, final int position) {
        try {

            // Each row's data must be a VBaseInterDataTestData; otherwise the cast throws and the
            // catch below skips SetViewingData for that row.
            if (m_AdpterData.m_Master) {
                VBaseInterDataTestData DataSet = (VBaseInterDataTestData) m_AdpterData.localDataSet.get(position);
                View ittv = holder.m_TopItemLayout;
                ittv.setTag(DataSet);
            } else {

                // The row stays hidden until its stored height has been applied, so it is never
                // seen at a stale size.
                holder.m_TopItemLayout.setVisibility(View.INVISIBLE);
                // The immediate path needs both a nonzero stored height and the item view
                // reporting m_on_lay_after; otherwise the polling branch below waits for them.
                if ((((VBaseInterDataTestData) m_AdpterData.localDataSet.get(position)).m_Height!=0)&& ((RecycleListOneItemLinerBase) holder.itemView).m_on_lay_after) {
                    // すぐに実行（コントロールレイアウトからは、手一杯なのでLayoutRequestの、次の実行で・・・）

                    final int bindingAdapterPosition = holder.getBindingAdapterPosition();


                    TextView checkIDbChk = holder.m_TopItemLayout.findViewById(R.id.listview_inter_item_chk0);
                    String dstext0 = checkIDbChk.getText().toString();
                    if (bindingAdapterPosition != position) {
                        m_Debug++;
                    }
                    // NO_POSITION means the holder is no longer bound to an item; returning here
                    // also skips SetViewingData.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                        return;//編集か、あるいは、すでに消えている
                    }
                    m_Debug++;


                    // Data is read at the binding position, which can differ from the position
                    // argument.
                    VBaseInterDataTestData Dk0 = (VBaseInterDataTestData) m_AdpterData.localDataSet.get(bindingAdapterPosition);

                    int ChhHight = checkIDbChk.getHeight();

                    ViewGroup.LayoutParams pa = checkIDbChk.getLayoutParams();
                    // LayoutParams.height is in pixels, so m_Height is applied as a pixel height;
                    // setLayoutParams requests a new layout.
                    pa.height = Dk0.m_Height;// 現在のサイズにこのサイズを反映

                    checkIDbChk.setLayoutParams(pa);

                    holder.m_TopItemLayout.setVisibility(View.INVISIBLE);

                    // Posting defers the show until the current message, including the pending
                    // layout, has finished; the position check is repeated because the holder may
                    // be unbound by then.
                    ActAndAruqActivity.m_handler.post((Runnable) () -> {
                        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;//編集か、あるいは、すでに消えている
                        }
                        TextView checkIDbChkd0 = holder.m_TopItemLayout.findViewById(R.id.listview_inter_item_chk0);
                        int ChhHightf = checkIDbChkd0.getHeight();
                        holder.m_TopItemLayout.setVisibility(View.VISIBLE);
                    });

                } else {
                    View pointk = holder.itemView;
                    // The first check runs 8 ms after binding, posted on the item view itself.
                    holder.itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int bindingAdapterPosition = holder.getBindingAdapterPosition();
                            if (bindingAdapterPosition != position) {
                                TextView checkIDbChk = holder.m_TopItemLayout.findViewById(R.id.listview_inter_item_chk0);
                                String dstext0 = checkIDbChk.getText().toString();
                                m_Debug++;
                            }
                            if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                                return;//編集か、あるいは、すでに消えている
                            }
                            VBaseInterDataTestData Dk0 = (VBaseInterDataTestData) m_AdpterData.localDataSet.get(bindingAdapterPosition);
                            // The task reposts itself every 8 ms with no retry limit; polling
                            // stops only when both conditions hold or the holder loses its
                            // position.
                            if (Dk0.m_Height == 0 || ((RecycleListOneItemLinerBase) holder.itemView).m_on_lay_after == false) {
                                // レイアウト完了まで再試行
                                holder.itemView.postDelayed(this, 8);
                                m_Debug++;
                            } else {
                                TextView checkIDbChk = holder.m_TopItemLayout.findViewById(R.id.listview_inter_item_chk0);
                                int ChhHight = checkIDbChk.getHeight();
                                ViewGroup.LayoutParams pa = checkIDbChk.getLayoutParams();
                                pa.height = Dk0.m_Height;// 現在のサイズにこのサイズを反映
                                checkIDbChk.setLayoutParams(pa);
                                // The row becomes visible only in a later main-thread task, after
                                // the resize has been laid out.
                                ActAndAruqActivity.m_handler.post(() -> {
                                    holder.m_TopItemLayout.setVisibility(View.VISIBLE);
                                });
                            }
                        }
                    }, 8);
                }
            }
            // Runs right after the resize or polling is scheduled, so text is filled while the row
            // is still hidden outside master mode.
            holder.SetViewingData(position);
            
        } catch (Throwable ea) {
            // Errors during binding are swallowed, so a row hidden above may stay invisible.
            m_Debug++;
        }

        m_Debug++;
    }


    @Override
    public int getItemViewType( int position2) {
        // The position is ignored; see m_ViewStyle.
        return m_AdpterData.m_ViewStyle;
    }

    @Override
    public int getItemCount() {
        return m_AdpterData.localDataSet.size();
    }
    /**
     * Returns the list the adapter itself reads, so changes to it appear only after a RecyclerView
     * notify call.
     */
    public ArrayList<VBaseInterData> GetAdapterData() {
        return m_AdpterData.localDataSet;
    }
}
