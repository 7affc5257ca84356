/*
 * A RadioButton that can ignore touches while still looking enabled. It ignores them for a period
 * after setBreakEnable, or for as long as setDisable2(true) holds. Ignored touches are reported as
 * consumed, so the button neither changes state nor passes the touch on.
 */
package renraLin.Other;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;

/*********
 * クリックしても、活性化がわかるコントロール RadioButtonBreakEnable
 */
public class RadioButtonBreakEnable extends RadioButton
{

    /**
     * Timed block: set by setBreakEnable and cleared by the posted reset.
     */
    boolean m_disable0 = false;
    /**
     * Fixed block that stays until setDisable2(false).
     */
    boolean m_disableFix = false;
    Handler m_handler = new Handler(Looper.getMainLooper());
    public RadioButtonBreakEnable(Context context) {
        super(context);
        initter();
    }

    public RadioButtonBreakEnable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initter();
    }

    public RadioButtonBreakEnable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initter(

        );
    }

    public RadioButtonBreakEnable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initter();
    }

    void initter()
    {

    }

    public void setDisable2(boolean newmode)
    {
        m_disableFix = newmode;
    }

    public void setBreakEnable(int sec)
    {
        m_disable0 = true;
        // sec goes straight to postDelayed, so it is in milliseconds; 500 blocks touches for half
        // a second. Each call posts its own reset, so the earliest reset clears the block even if
        // a later call asked for longer.
        m_handler.postDelayed(() -> {
            m_disable0 = false;
        } ,sec);
    }

    /**********
     * スキップモード
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Returning true without calling the base class swallows the touch: no check change and no
        // click.
        if(m_disable0)//レスポンスがよすぎ対策
            return true;

        if(m_disableFix)//市販化モードのレスポンスよすぎ対策
            return true;

        return super.onTouchEvent(ev);
    }

}
