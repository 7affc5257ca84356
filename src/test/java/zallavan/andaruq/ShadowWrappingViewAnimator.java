/*
 * Replaces Robolectric's `ViewAnimator` behaviour so that an index past either end wraps around
 * before the child is shown.
 */
package zallavan.andaruq;

import android.view.ViewGroup;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewAnimator;

// Robolectric's ViewAnimator shadow keeps an index past either end; Android's ViewAnimator wraps it, which the
// app's flippers rely on (setDispPage). Registered for all tests in robolectric.properties.
@Implements(ViewAnimator.class)
public class ShadowWrappingViewAnimator extends ShadowViewAnimator {
    /**
     * Robolectric injects the real `ViewAnimator` here; its child count bounds the wrap.
     */
    @RealObject
    private ViewAnimator real;

    @Implementation
    @Override
    protected void setDisplayedChild(int whichChild) {
        int count = ((ViewGroup) real).getChildCount();
        // With 3 children, 3 becomes 0 and -1 becomes 2. With no children, 0 or more becomes 0.
        if (whichChild >= count) {
            whichChild = 0;
        } else if (whichChild < 0) {
            whichChild = count - 1;
        }
        super.setDisplayedChild(whichChild);
    }
}
