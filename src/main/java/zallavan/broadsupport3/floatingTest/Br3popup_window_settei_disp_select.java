/*
 * Display-selection popup: after the base class's post-layout hook, it registers three radios
 * (indexes 0–2) in a custom group and two more (indexes 0–1) in a RaddioButtonGroup2. The second
 * pair starts on index 0 when a floating view is held in m_kuisyuView and on index 1 otherwise.
 * Clicking the sixth radio removes that view from the main screen's floating container. OK and
 * Cancel only pop the popup from its manager.
 */
package zallavan.broadsupport3.floatingTest;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.broadsupport3.AxViewBase3;

public class Br3popup_window_settei_disp_select extends AxViewBase3   implements View.OnClickListener {

    Activity pappPointa = null;
    boolean m_isSyukusyou = false;

    public boolean m_isLayoutAutoResizeingOK = false;
    public boolean m_isSdjustPopupPosition = false;

    RaddioButtonGroup2Custom m_radioGroup = new RaddioButtonGroup2Custom();
    RaddioButtonGroup2 m_radioGroup2 = new RaddioButtonGroup2();

    /**
     * Must be assigned before OnLayoutInitialAfter runs, because that is when the second radio
     * pair's initial selection is read from it.
     */
    public AxViewBase3 m_kuisyuView = null;

    public Br3popup_window_settei_disp_select(Context context) {
        super(context);

        pappPointa = (Activity) context;
        init();
    }

    private void init() {
        pappPointa.getLayoutInflater().inflate(R.layout.br3_popup_window_settei_disp_selecti, this);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int width, int height) {
        super.onLayout(changed, left, top, width, height);
        LayoutAutoResizeing();
    }

    @Override
    protected void OnLayoutInitialAfter() {

        m_radioGroup.setInitialParent(this);
        m_radioGroup.addIdIdexa(R.id.settei_disp_radio1, 0);
        m_radioGroup.addIdIdexa(R.id.settei_disp_radio2, 1);
        m_radioGroup.addIdIdexa(R.id.settei_disp_radio3, 2);

        m_radioGroup2.setInitialParent(this);
        m_radioGroup2.addIdIdexa(R.id.settei_disp_radio5, 0);
        m_radioGroup2.addIdIdexa(R.id.settei_disp_radio6, 1);

        if (m_kuisyuView == null) {
            m_radioGroup2.setCheckIndexa(1);
        } else {
            m_radioGroup2.setCheckIndexa(0);
        }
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

    /**
     * Also receives clicks on the first three radios, since RaddioButtonGroup2Custom forwards each
     * click to a parent that implements OnClickListener.
     */
    @Override
    public void onClick(View view) {
        int id_check = view.getId();
        if (id_check == R.id.settei_disp_radio5) {
            return;
        } if (id_check == R.id.settei_disp_radio6) {
            // Nulled after removal so that a repeat click, and any later initial selection, see no
            // view attached.
            if (m_kuisyuView != null) {
                Brb3MainCadScreen.m_baseFloating.removeViewFloating(m_kuisyuView);
                m_kuisyuView = null;
            }
        }
    }
}
