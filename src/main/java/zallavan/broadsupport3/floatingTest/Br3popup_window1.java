/*
 * Inflates a sample floating window with close, shrink/restore and bring-to-front buttons. Closing
 * and shrinking behave differently depending on whether the parent manager reports the floating
 * kind. The first layout pass corrects the position, and each pass then runs LayoutAutoResizeing.
 * OK and cancel pop both this view and the bottom navigation floating view.
 */
package zallavan.broadsupport3.floatingTest;

import android.app.Activity;
import android.content.Context;

import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.AxViewBase3;

public class Br3popup_window1 extends AxViewBase3 {
    Activity pappPointa = null;
    /**
     * Shrunk state, toggled by the shrink/restore button, and only while the parent manager is the
     * floating kind.
     */
    boolean				m_isSyukusyou = false;
    public boolean m_isLayoutAutoResizeingOK = false;
    public boolean m_isSdjustPopupPosition = false;

    public Br3popup_window1(Context context){
        super(context);
        pappPointa = (Activity)context;
        init();
    }
    private void init() {
        pappPointa.getLayoutInflater().inflate(R.layout.br3_popup_window1, this);

        // 閉じるボタン
        findViewById(R.id.close_button).setOnClickListener(v -> {
            // フローティング配置の場合
            if(m_parentKanriClass2.getParentViewKind() == 1){
                ((AxChangeBroadBaseFloating)m_parentKanriClass2).removeViewFloating(this);
                ((BearAruqPlaceActivity) pappPointa).GetCadScreenFromBroad2().m_bottomNaviFloating.popView();
            }else{
                // Outside floating placement, the close button goes through OnOK, which also pops
                // the bottom navigation view.
                OnOK();
            }
        });

        // 縮小／復元ボタン
        findViewById(R.id.kakusyuku_button).setOnClickListener(v -> {
            // Shrink and restore do nothing unless the parent manager reports the floating kind,
            // and the flag changes only then.
            if(m_parentKanriClass2.getParentViewKind() == 1){
                ((AxChangeBroadBaseFloating)m_parentKanriClass2).setKakusyukuSettei(this, m_isSyukusyou, "window_main_contents");
                // setKakusyukuSettei receives the state before the toggle. The first press passes
                // false and then sets the flag to true, and the second passes true and sets it
                // back.
                if(m_isSyukusyou == false){
                    m_isSyukusyou = true;
                }else{
                    m_isSyukusyou = false;
                }
            }
        });

        findViewById(R.id.sample_button).setOnClickListener(v -> {
            // Raises this window above its siblings within its parent.
            bringToFront();
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // フローティング配置時は初回のみ位置を補正する
        if(m_createive_initial == false){
            // The position is corrected on the first qualifying layout only, and only under a
            // floating parent manager.
            if(m_parentKanriClass2 instanceof AxChangeBroadBaseFloating){
                if(m_isSdjustPopupPosition == false){
                    ((AxChangeBroadBaseFloating)m_parentKanriClass2).adjustPopupPosition((AxViewBase3) this);
                    m_isSdjustPopupPosition = true;
                }
            }
        }

        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing( );
    }


    private int getMoveAreaId(){
        return  R.id.drag_area; // 上下に操作しうる領域
    }

    @Override
    public void OnCancel(){
        // OK and cancel are identical and pop the parent view and the bottom navigation floating
        // view.
        m_parentKanriClass2.popView();
        ((BearAruqPlaceActivity) pappPointa).GetCadScreenFromBroad2().m_bottomNaviFloating.popView();
    }

    @Override
    public void OnOK(){
        m_parentKanriClass2.popView();
        ((BearAruqPlaceActivity) pappPointa).GetCadScreenFromBroad2().m_bottomNaviFloating.popView();
    }
    @Override
    protected void OnLayoutInitialAfter() {
    }

}
