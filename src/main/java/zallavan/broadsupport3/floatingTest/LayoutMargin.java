/*
 * Holds four margins given in dp and converted once in the constructor through
 * jbaseTerminal.DpToPixcel, so the public fields are read as pixel values.
 */
package zallavan.broadsupport3.floatingTest;

import android.content.Context;

import zallavan.aruq2017.base3.smallpac.jbaseTerminal;

public class  LayoutMargin {

    public int left;
    public int top;
    public int right;
    public int bottom;
    public LayoutMargin(int left, int top, int right, int bottom, Context pappPointa) {
        this.left = jbaseTerminal.DpToPixcel(left);
        this.top = jbaseTerminal.DpToPixcel(top);
        this.right = jbaseTerminal.DpToPixcel(right);
        this.bottom = jbaseTerminal.DpToPixcel(bottom);
    }

}
