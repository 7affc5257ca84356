// Stand-in for com.google.android.material.button.MaterialButton (Material Components, not served
// by the registry), written from its callers: JAlertDialog2 tests a dialog button with
// MaterialButton.class.isInstance and calls setBackgroundTintList(null) (the View member), and a
// layout may create it with (Context, AttributeSet). An AppCompatButton; no Material styling.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MaterialButton extends AppCompatButton {

    /**
     * The library class also has (Context) and defStyleAttr constructors; this stub declares only
     * this one.
     */
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
