/*
 * Extends RecyclerViewAndSeekbar2 to keep a second RecyclerView, m_rendo_List, aligned with this
 * one. On each scroll it copies the first visible position and that row's top offset to the linked
 * list, and moves m_seekbar to the index from DispListOfSeekbarIndexRequest2Inter. When dragging
 * starts it stops the linked list. When scrolling stops it re-aligns after 140 ms. Both lists need
 * a LinearLayoutManager; a failed cast or any other error is swallowed by the listener's catch
 * blocks.
 */
package renraLin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zallavan.andaruq.ActAndAruqActivity;

/****
 * リスト２枚の連動スクロールクラス。アクロマット＋バー連動型
 */
public class RecyclerViewAndSeekbar2ren2 extends RecyclerViewAndSeekbar2{
    /**
     * While null, only the seekbar is updated. Position i here maps to position i in the linked
     * list, so both adapters must line up by index.
     */
    public RecyclerView m_rendo_List = null;
    static Handler m_han =  new Handler(Looper.getMainLooper()) ;
    private VelocityTracker velocityTracker = null;
    static int m_Debug = 0;

    @Override
    public void initial()
    {
        //以下のonScrollListener処理が、連動リストとのスクロール連動コードになる。
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            int post_delay = 150;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//ストップしてもすぐに連動されないようにする
                        if(m_rendo_List != null) {
                            // Stops any scroll still running in the linked list, so it does not
                            // move against the positions copied from this list.
                            m_rendo_List.stopScroll();
                        }
                        m_Debug++;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//ストップした
                        m_Debug++;

                        if(m_rendo_List != null) {
                            // Repeats the alignment 140 ms after this list goes idle, so the final
                            // resting position is copied even if the last onScrolled call came
                            // before the list settled.
                            ActAndAruqActivity.m_handler.postDelayed(() -> {
                                LinearLayoutManager llm_1 = (LinearLayoutManager) getLayoutManager();//アースバー
                                LinearLayoutManager llm_2 = (LinearLayoutManager) m_rendo_List.getLayoutManager();//フリック・Atekoレストブロック

                                int firstItem2 = llm_1.findFirstVisibleItemPosition();//最初にみえてたアースバーのポジション
                                View firstView = llm_1.findViewByPosition(firstItem2);
                                if (firstView != null) {
                                    // Example: item 5 first visible with top -30 makes the linked
                                    // list show item 5 shifted up by 30 px, so both lists cut the
                                    // same row at the same point.
                                    int delta = firstView.getTop();
                                    llm_2.scrollToPositionWithOffset(firstItem2, delta);
                                }
                            }, 140);
                        }
                    }
                } catch (Throwable ee) {
                }
                m_Debug++;

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {

                    LinearLayoutManager llm_1 = (LinearLayoutManager) getLayoutManager();//アースバー

                    if(m_rendo_List != null) {
                        LinearLayoutManager llm_2 = (LinearLayoutManager) m_rendo_List.getLayoutManager();//フリック・Atekoレストブロック

                        int firstItem2 = llm_1.findFirstVisibleItemPosition();//最初にみえてたアースバーのポジション
                        View firstView = llm_1.findViewByPosition(firstItem2);
                        if (firstView != null) {
                            int delta = firstView.getTop();
                            llm_2.scrollToPositionWithOffset(firstItem2, delta);
                        }
                    }

                    //シークバーの位置を表示中のリスト位置に合わせる
                    if(m_seekbar != null) {
                        // A result of -1 leaves the seekbar where it was.
                        int index1_20 = DispListOfSeekbarIndexRequest2Inter();
                        if(index1_20 != -1)
                            m_seekbar.setProgress(index1_20);
                    }
                } catch(Throwable ee){
                }
                m_Debug++;

            }
        });
    }

    private float lastY;
    public RecyclerViewAndSeekbar2ren2(Context context)
    {
        super(context);
        // Each call to initial adds another scroll listener, so it is called once per constructor.
        initial();
    }
    public RecyclerViewAndSeekbar2ren2(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        initial();
    }



}
