/*
 * Variant of EditTextNextFocus whose enabled state also switches text entry. Disabling removes
 * focusability, the cursor and the key listener. Enabling restores them, using the key listener
 * captured right after construction.
 */
package zallavan.broadsupport3.custom;

import android.content.Context;
import android.text.method.KeyListener;
import android.util.AttributeSet;

public class EditTextNextFocusRD extends EditTextNextFocus{
    private KeyListener mDefaultKeyListener=null;

    public EditTextNextFocusRD(Context context) {
        super(context);

        // Captured after the superclass constructor has applied the attributes, so it is the
        // listener that setEnabled(true) puts back.
        mDefaultKeyListener = EditTextNextFocusRD.this.getKeyListener();
    }
    public EditTextNextFocusRD(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultKeyListener = EditTextNextFocusRD.this.getKeyListener();
    }

    public EditTextNextFocusRD(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultKeyListener = EditTextNextFocusRD.this.getKeyListener();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Without focusability or a key listener, a disabled field cannot take typed input.
        if( enabled == false ){
            this.setFocusable(false);
            this.setFocusableInTouchMode(false);
            this.setCursorVisible(false);
            this.setKeyListener(null);
        }
        else{
            // The key listener is restored before focusability so the field can edit as soon as it
            // takes focus.
            this.setKeyListener(mDefaultKeyListener);
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);
            this.setCursorVisible(true);
        }
    }
}
