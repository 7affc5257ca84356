// Stand-in for com.google.android.material.appbar.AppBarLayout (Material Components, not served by
// the registry), written from its callers: the layout app_bar_main (through its binding) creates it
// with (Context, AttributeSet); the code calls no other member. Like the real one it is a vertical
// LinearLayout (scroll behaviours and elevation animation are not reproduced).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    /**
     * Attributes such as app:expanded are ignored here, unlike in the Material view, which applies
     * them.
     */
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
