/*
 * Touch input is ignored unless the start drawer was already open when the gesture began, so a
 * closed drawer cannot be dragged open by touch but an open one can still be handled by
 * DrawerLayout. The flag decided on ACTION_DOWN in onInterceptTouchEvent is reused by onTouchEvent
 * for the rest of that gesture.
 */
package BelviDex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import zallavan.andaruq.AppData;

import selleNo.environment.JTerminalEnviron;

public class NoSwipeDrawerLayout extends DrawerLayout {
    /**
     * Each constructor increments this, so it counts the instances created; it is static, so all
     * instances share one count.
     */
    static int	m_Debug		= 0;

    public NoSwipeDrawerLayout(Context context) {
        super(context);
        m_Debug++;
    }

    public NoSwipeDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_Debug++;
    }

    public NoSwipeDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        m_Debug++;
    }

    private boolean isIntercepting = false;
    /**
     * Set only on ACTION_DOWN and kept for the later events of the same gesture, so the drawer
     * opening or closing mid-gesture does not reroute the rest of it.
     */
    private boolean shouldIntercept = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // In debug mode, the two listed model names get the stock DrawerLayout behaviour for both
        // interception and touch handling.
        if (AppData.GetDebugMode()) {
            if (JTerminalEnviron.m_ModelName.compareTo("Q2") == 0)
                return super.onInterceptTouchEvent(ev);
            if (JTerminalEnviron.m_ModelName.compareTo("P85T_EEA") == 0)
                return super.onInterceptTouchEvent(ev);
        }


        // タッチが始まった時だけ判定を行う
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
            shouldIntercept = isDrawerOpen(Gravity.START);

        // With the drawer closed, the event stays with the children and DrawerLayout's own
        // intercept logic never sees the gesture.
        if(shouldIntercept) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {


        ev.getActionMasked();


        if( AppData.GetDebugMode()) {
            if (JTerminalEnviron.m_ModelName.compareTo("Q2") == 0)
                return super.onTouchEvent(ev);
            if (JTerminalEnviron.m_ModelName.compareTo("P85T_EEA") == 0)
                return super.onTouchEvent(ev);
        }


        // Returning false declines the event, so DrawerLayout does not act on it.
        if(shouldIntercept) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * True for an ACTION_DOWN less than 50 pixels from this view's left edge while the start
     * drawer is closed.
     */
    private boolean shouldBlockSwipe(MotionEvent ev) {
        boolean ret = !isDrawerOpen(Gravity.START) && ev.getActionMasked() == MotionEvent.ACTION_DOWN &&
                ev.getX() < 50;
        return ret;
    }
}
