/*
 * Inflates its popup layout into itself and lets the base class resize it on every layout pass.
 * Once the first layout is done, it registers four radio buttons with a custom radio group at
 * indexes 0 to 3. OK and Cancel both do the same thing: they pop this view from the managing
 * parent, and nothing selected in the group is read here.
 */
package zallavan.broadsupport3.floatingTest;

import android.app.Activity;
import android.content.Context;

import zallavan.andaruq.R;
import zallavan.broadsupport3.AxViewBase3;

public class Br3popup_window_haikeisettei extends AxViewBase3 {


    Activity pappPointa = null;
    boolean m_isSyukusyou = false;        //地図縮小フラグ
    public boolean m_isLayoutAutoResizeingOK = false;        //レイアウトサイズを親sheetサイズにオートリサイズしてOKならtrue
    public boolean m_isSdjustPopupPosition = false;	        //show sheet to popup OK flag

    RaddioButtonGroup2Custom m_radioGroup = new RaddioButtonGroup2Custom();


    /**
     * @param context .
     */
    public Br3popup_window_haikeisettei(Context context) {
          // The context must be an Activity, because the cast below throws a ClassCastException
          // otherwise and init() needs its layout inflater.
          super(context);

        //Activityとして取得して使う
        pappPointa = (Activity) context;

        init();
    }




    private void init() {
        // The layout is inflated with this view as its root, so the radio ids registered later are
        // found among this view's own children.
        pappPointa.getLayoutInflater().inflate(R.layout.br3_popup_window_haikeisettei, this);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Resizing runs after the normal layout on every pass, not only the first, so the size
        // follows any change in the parent.
        LayoutAutoResizeing();
    }





    @Override
    protected void OnLayoutInitialAfter(){
        // The group is given this view as parent before the ids are added, so each id can be
        // looked up here; the second argument is the index each button stands for.
        m_radioGroup.setInitialParent(this);
        m_radioGroup.addIdIdexa(R.id.haikei_radio1,0);
        m_radioGroup.addIdIdexa(R.id.haikei_radio2,1);
        m_radioGroup.addIdIdexa(R.id.haikei_radio3,2);
        m_radioGroup.addIdIdexa(R.id.haikei_radio4,3);

    }


    /**
     * ドラッグで移動する範囲.
     */
    private int getMoveAreaId() {
        return R.id.drag_area;
    }



    @Override
    public void OnCancel() {
        m_parentKanriClass2.popView();
    }



    @Override
    public void OnOK() {
        m_parentKanriClass2.popView();
    }


}
