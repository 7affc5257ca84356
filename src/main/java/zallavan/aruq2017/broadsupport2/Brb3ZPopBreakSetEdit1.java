/*
 * Provides a popup for editing one text value. SetTitle fills in the caption, title and starting
 * text and stores the callback. OK reads the edit box into a one-element array, pops the view and
 * then sends the array to the callback with false. Cancel only pops the view, and no callback is
 * made.
 */
package zallavan.aruq2017.broadsupport2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.be.hm.base2.JSimpleCallback;

public class Brb3ZPopBreakSetEdit1 extends AxViewBase3 implements View.OnClickListener {

    Activity pappPointa = null;

    /**
     * Null until SetTitle is called; SetTitle must run before OK is pressed, because onClick calls
     * this without a null check.
     */
    private JSimpleCallback.JSimpleCallbackObjectKahen m_callBack = null;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public Brb3ZPopBreakSetEdit1(Context context) {

        super(context);

        try {
            // Unlike the other screens, this cast is inside the try, so a wrong context is only
            // logged.
            pappPointa = (Activity)context;
            inflate(context, R.layout.br2_breaketime_set_edit1, this);


            findViewById(R.id.idok).setOnClickListener(this);
            findViewById(R.id.idcancel).setOnClickListener(this);


        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }

    }



    public void SetTitle(String pcaption,String ptitle,String pvalue,
                         JSimpleCallback.JSimpleCallbackObjectKahen callBack
    ){
        m_callBack = callBack;

        TextView tview = findViewById(R.id.br_brk_edit1_caption);
        TextView tview2 = findViewById(R.id.br_brk_edit1_title);


        tview.setText(pcaption);
        tview2.setText(ptitle);


        // This is the same view that onClick reads back as an EditText.
        TextView tview3 = findViewById(R.id.br_brk_edit1_edit);
        tview3.setText(pvalue);


    }
    @Override
    protected void OnLayoutInitialAfter() {
    }
    /** {@inheritDoc} */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LayoutAutoResizeing();


    }
    @Override
    public void onClick(View v) {

        int idx = v.getId();

        if (idx == R.id.idok) {


            {

                // The callback always receives exactly one value, the edited text.
                Object[] rvas = new Object[1];

                EditText et1 = (EditText) findViewById(R.id.br_brk_edit1_edit);
                rvas[0] = et1.getText().toString();

                // The popup is removed before the callback runs.
                OnOK();

                m_callBack.CallbackJumpSend(false, rvas);



            }


        } else if (idx == R.id.idcancel) {
            // Cancel closes the popup without calling the callback.
            OnCancel();

        }
    }
    @Override
    public void OnOK() {

        m_parentKanriClass2.popView();

    }
    @Override
    public void OnCancel() {

        m_parentKanriClass2.popView();;

    }
}
