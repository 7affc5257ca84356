/*
 * Raster-setting popup: it inflates its layout into itself and, once the base class's post-layout
 * hook runs, registers four radio buttons in a RaddioButtonGroup2Custom that maps them to indexes
 * 0 through 3. OK and Cancel both only pop this view from its manager, so no selection is read
 * here.
 */
package zallavan.broadsupport3.floatingTest;

import android.app.Activity;
import android.content.Context;

import zallavan.andaruq.R;
import zallavan.broadsupport3.AxViewBase3;

public class Br3popup_window_rastersettei extends AxViewBase3 {

    Activity pappPointa = null;
    boolean m_isSyukusyou = false;

    public boolean m_isLayoutAutoResizeingOK = false;
    public boolean m_isSdjustPopupPosition = false;

    RaddioButtonGroup2Custom m_radioGroup = new RaddioButtonGroup2Custom();

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public Br3popup_window_rastersettei(Context context) {
        super(context);

        pappPointa = (Activity) context;
        init();
    }

    private void init() {

        pappPointa.getLayoutInflater().inflate(R.layout.br3_popup_window_rastersettei, this);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int width, int height) {
        super.onLayout(changed, left, top, width, height);
        LayoutAutoResizeing();
    }

    @Override
    protected void OnLayoutInitialAfter() {

        // The parent must be set before addIdIdexa, which looks each id up in it to attach a click
        // listener; an id missing from the inflated layout fails there.
        m_radioGroup.setInitialParent(this);
        m_radioGroup.addIdIdexa(R.id.raster_radio1, 0);
        m_radioGroup.addIdIdexa(R.id.raster_radio2, 1);
        m_radioGroup.addIdIdexa(R.id.raster_radio3, 2);
        m_radioGroup.addIdIdexa(R.id.raster_radio4, 3);

    }


    private int getMoveAreaId() {
        return R.id.drag_area;
    }

    @Override
    public void OnCancel() {
        m_parentKanriClass2.popView();
        return;
    }

    @Override
    public void OnOK() {
        m_parentKanriClass2.popView();
        return;
    }

}
