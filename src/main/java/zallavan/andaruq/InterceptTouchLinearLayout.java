/*
 * A LinearLayout that, while m_requestDisallowInterceptTouchEventTrue is set, asks its parent on
 * every intercept check not to intercept touches, so gestures stay with this layout's children; it
 * otherwise keeps the default intercept behaviour.
 */
package zallavan.andaruq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.LinearLayout;

public class InterceptTouchLinearLayout extends LinearLayout {

    public InterceptTouchLinearLayout(Context context) {


        super(context);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {


        super(context, attrs, defStyleAttr);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr,defStyleRes);
    }


    public boolean m_requestDisallowInterceptTouchEventTrue=false;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {


        if(m_requestDisallowInterceptTouchEventTrue){
            ViewParent pare = getParent();
            // This runs on each intercept check because the parent clears the disallow request
            // when a gesture ends.
            pare.requestDisallowInterceptTouchEvent(true);
        }

        boolean ret = super.onInterceptTouchEvent(event);

        return ret;
    }
}
