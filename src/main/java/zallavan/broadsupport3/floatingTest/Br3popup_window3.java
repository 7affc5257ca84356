/*
 * Inflates a third sample floating window with no button handlers of its own. Its first layout
 * under a floating parent corrects its position, and each pass then runs LayoutAutoResizeing. OK
 * and cancel pop it from the parent manager, and nothing extra runs after the initial layout.
 */
package zallavan.broadsupport3.floatingTest;

import android.app.Activity;
import android.content.Context;

import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.AxViewBase3;

public class Br3popup_window3 extends AxViewBase3 {
    Activity pappPointa = null;
    public boolean m_isSdjustPopupPosition = false;

    public Br3popup_window3(Context context){
        super(context);
        pappPointa = (Activity)context;
        init();
    }
    private void init() {
        pappPointa.getLayoutInflater().inflate(R.layout.br3_popup_window3, this);

    }

    private int getMoveAreaId(){
        return R.id.drag_area;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // フローティング配置時は初回のみ位置を補正する
        if(m_createive_initial == false){
            // The correction happens on the first qualifying layout only, guarded by
            // m_isSdjustPopupPosition.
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
    @Override
    public void OnCancel(){
        // OK and cancel behave the same.
        m_parentKanriClass2.popView();
    }

    @Override
    public void OnOK(){
        m_parentKanriClass2.popView();
    }
    @Override
    protected void OnLayoutInitialAfter() {
    }

}
