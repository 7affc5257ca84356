/*
 * Edit text that, when hosted in ActAndAruqActivity, keeps itself above the soft keyboard inside
 * an ancestor ScrollView. On API levels above 29 the constructor posts a search for that
 * ScrollView and installs a focus listener once it is found. Gaining focus or a touch release then
 * posts a delayed check. The check compares the field's bottom with the root height minus the
 * keyboard inset and scrolls by the overlap. A separate editor-action listener hides the keyboard
 * on Enter or Next and then moves focus and the keyboard to m_edit2.
 */
package zallavan.broadsupport3.custom;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.aruq2017.base3.smallpac.jbaseControlSupport;

import selleNo.be.hm.base2.jbase;

public class EditTextNextFocus extends AppCompatEditText {

    /**
     * Null unless the context is an ActAndAruqActivity; every listener and the touch hook do
     * nothing while it is null.
     */
    ActAndAruqActivity pappPointa=null;
    ScrollView sxView = null;
    int m_ParenTansaku = 0;

    EditText m_edit2 = null;

    /**
     * Consumes Enter key-down or IME Next and returns true. It returns false, leaving the action
     * unhandled, when there is no activity or no m_edit2.
     */
    TextView.OnEditorActionListener m_EnterOfAabsolutetNextFocus = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if( pappPointa == null ){ return false; }
            if( m_edit2 == null ){return false;}
            if( ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) || actionId == EditorInfo.IME_ACTION_NEXT ){
                ActAndAruqActivity.m_handler.post(() -> {
                    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // imm from the outer step is reused to show the keyboard on m_edit2 once focus
                    // has moved, 400 ms after the hide.
                    ActAndAruqActivity.m_handler.postDelayed(
                            () -> {
                                m_edit2.requestFocus();
                                imm.showSoftInput(m_edit2,InputMethodManager.SHOW_IMPLICIT);

                            }
                            ,400 );


                });
                return true;
            }
            return false;
        }
    };

    static int m_Debug=0;

    View.OnFocusChangeListener m_EditFocusChangeListener = new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if( pappPointa == null ){
                return;
            }
            m_Debug++;

            // Reacts only to EditText views gaining focus. The check waits 200 ms when the
            // keyboard already shows and 400 ms otherwise.
            if (EditText.class.isInstance(v)){
                if( hasFocus ){
                    if( pappPointa.isIMEKeybordVisible() ){
                        ActAndAruqActivity.m_handler.postDelayed(() -> AutoMovingOfEdittextBY_IMEKeybordOutSide(sxView,(EditText)v),200);
                    }
                    else{
                        ActAndAruqActivity.m_handler.postDelayed(() -> AutoMovingOfEdittextBY_IMEKeybordOutSide(sxView,(EditText)v),400);
                    }
                    m_Debug++;
                }
            }
        }
    };

    public EditTextNextFocus(Context context) {
        super(context);
        superConst(context);
    }

    public EditTextNextFocus(Context context,AttributeSet attrs) {
        super(context, attrs);
        superConst(context);
    }

    public EditTextNextFocus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        superConst(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A touch release while the keyboard is hidden schedules the same check after 400 ms. If
        // sxView is still null, the check returns at once.
        if( event.getActionMasked() == MotionEvent.ACTION_UP ){
            if( pappPointa != null && pappPointa.isIMEKeybordVisible() == false ){
                ActAndAruqActivity.m_handler.postDelayed(() -> AutoMovingOfEdittextBY_IMEKeybordOutSide(sxView,EditTextNextFocus.this),400);
            }
        }
        return super.onTouchEvent(event);
    }


    protected void superConst(Context context){

        if(context instanceof ActAndAruqActivity ){
            pappPointa = (ActAndAruqActivity)context;

            // The first search runs after 100 ms. While no ScrollView ancestor is found and the
            // view is unattached, it retries every 100 ms, counting tries in m_ParenTansaku. Once
            // attached with no ScrollView found, it stops and sets no listener.
            if( Build.VERSION.SDK_INT > 29){
                // 親のScrollViewを探索し、ウィンドウ未接続の間は接続後に再探索する
                ActAndAruqActivity.m_handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sxView = (ScrollView)jbaseControlSupport.GetViewClassPointaForParentLoop(EditTextNextFocus.this,ScrollView.class.getName());
                        if(sxView != null){
                            EditTextNextFocus.this.setOnFocusChangeListener(m_EditFocusChangeListener);
                        }
                        else if(!EditTextNextFocus.this.isAttachedToWindow()){
                            EditTextNextFocus.this.postDelayed(this,100);
                            m_ParenTansaku++;
                        }
                    }
                }, 100);
                m_Debug++;
            }
        }
    }

    /**
     * Nothing scrolls when the ScrollView is null, the root has no window insets, or the keyboard
     * inset is 0.
     */
    public static void AutoMovingOfEdittextBY_IMEKeybordOutSide(ScrollView prt , EditText edx){
        //check
        if( prt == null ){
            return;
        }
        edx.getTop();

        //edit height
        int edh = edx.getHeight();

        //scroll top
        int uthb = prt.getScrollY();

        //root height
        View rootView = prt.getRootView();
        rootView.getTop();
        rootView.getBottom();
        int ahb = rootView.getHeight();

        // topY adds the field height to jbase.GetControlYpixcel for edx within rootView, then
        // subtracts the ScrollView's current scroll.
        int topY = jbase.GetControlYpixcel(rootView,edx) - uthb + edh;

        WindowInsetsCompat root2nd = ViewCompat.getRootWindowInsets(rootView);
        if(root2nd != null){
            int keyboardPix = root2nd.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            // キーボードが閉じていれば何もしない
            if( keyboardPix != 0 ){
                ahb = ahb - keyboardPix;
                // Root height 2000 and keyboard 800 give ahb 1200. With topY 1350, edtop is -150,
                // so the ScrollView scrolls by 150 px and the field's bottom meets the keyboard's
                // top.
                int edtop = ahb - topY;
                if( edtop < 0 ){
                    prt.smoothScrollBy(0,-edtop);
                }
                m_Debug++;
            }
        }
    }
}
