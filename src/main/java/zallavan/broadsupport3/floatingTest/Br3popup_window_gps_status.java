/*
 * Shows the top status layout of the main CAD screen as a floating popup. On first layout under a
 * floating parent it corrects its position, and it runs LayoutAutoResizeing after every base
 * layout. OK and cancel pop it from the parent manager.
 */
package zallavan.broadsupport3.floatingTest;

import android.app.Activity;
import android.content.Context;

import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.AxViewBase3;

public class Br3popup_window_gps_status extends AxViewBase3 {
    Activity pappPointa = null;
    public boolean m_isSdjustPopupPosition = false;

    public Br3popup_window_gps_status(Context context){
        super(context);
        pappPointa = (Activity)context;
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // フローティング配置時は初回のみ位置を補正する
        if(m_createive_initial == false){
            // The correction happens once, before the base layout, and only under the floating
            // manager.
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
    protected void OnLayoutInitialAfter() {
        // Only bumps the inherited m_Debug counter, and any Throwable raised here is swallowed so
        // the initial layout continues.
        try {
            m_Debug = m_Debug + 1;

        } catch (Throwable ttt) {
        }
    }

    private void init(){
        // Inflates br2_main_cadscreen_sub_topstatus, which is named after the main screen's top
        // status area.
        pappPointa.getLayoutInflater().inflate(R.layout.br2_main_cadscreen_sub_topstatus,this);
    }


    private int getMoveAreaId(){
        return R.id.drag_area;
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

}
