/*
 * Binds the gridrec_veclist_hoko_contentsf row layout to typed references: a check image, the row
 * layout, and eleven text views, four of them TextViewFuchiF. Callers get an instance from either
 * inflate overload, which inflates the layout and passes the new root to bind, or by calling bind
 * on a view already inflated from that layout. bind looks up each child by ID and builds the
 * binding only when every lookup succeeds. The first ID not found ends the lookup with a
 * NullPointerException naming that resource. All fields are final and set once in the private
 * constructor, so an instance stays tied to one view tree.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.cotrol5.TextViewFuchiF;

/** Gridrec_veclist_hoko_contentsf用のバインダー */
public final class GridrecVeclistHokoContentsfBinding
        implements ViewBinding {
    /** ルートビュー */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /** チェックイメージ
     * */
    @androidx.annotation.NonNull
    public final ImageView checkImage;
    /** 行レイアウト */
    @androidx.annotation.NonNull
    public final LinearLayout linearRowLayaut;
    /** テキスト1(ふち付き) */
    @androidx.annotation.NonNull
    public final TextViewFuchiF rowtext1;

    /** テキスト10 */
    @androidx.annotation.NonNull
    public final TextView rowtext10;

    /** テキスト11 */
    @androidx.annotation.NonNull
    public final TextView rowtext11;

    /** テキスト12 */
    @androidx.annotation.NonNull
    public final TextView rowtext12;

    /** テキスト13 */
    @androidx.annotation.NonNull
    public final TextView rowtext13;

    /** テキスト4(ふち付き) */
    @androidx.annotation.NonNull
    public final TextViewFuchiF rowtext4;

    /** テキスト5(ふち付き) */
    @androidx.annotation.NonNull
    public final TextViewFuchiF rowtext5;

    /** テキスト6(ふち付き) */
    @androidx.annotation.NonNull
    public final TextViewFuchiF rowtext6;

    /** テキスト7 */
    @androidx.annotation.NonNull
    public final TextView rowtext7;
    /** テキスト8 */
    @androidx.annotation.NonNull
    public final TextView rowtext8;

    /** テキスト9 */
    @androidx.annotation.NonNull
    public final TextView rowtext9;

    /**
     * Private, so instances come only from bind, which passes only views it has already checked
     * for null; rootView and linearRowLayaut receive the same object there.
     */
    private GridrecVeclistHokoContentsfBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                               @androidx.annotation.NonNull ImageView checkImage,
                                               @androidx.annotation.NonNull LinearLayout linearRowLayaut,
                                               @androidx.annotation.NonNull TextViewFuchiF rowtext1,
                                               @androidx.annotation.NonNull TextView rowtext10,
                                               @androidx.annotation.NonNull TextView rowtext11,
                                               @androidx.annotation.NonNull TextView rowtext12,
                                               @androidx.annotation.NonNull TextView rowtext13,
                                               @androidx.annotation.NonNull TextViewFuchiF rowtext4,
                                               @androidx.annotation.NonNull TextViewFuchiF rowtext5,
                                               @androidx.annotation.NonNull TextViewFuchiF rowtext6,
                                               @androidx.annotation.NonNull TextView rowtext7,
                                               @androidx.annotation.NonNull TextView rowtext8,
                                               @androidx.annotation.NonNull TextView rowtext9) {
        // Plain reference assignments; no view is created, copied or changed here.
        this.rootView = rootView;
        this.checkImage = checkImage;
        this.linearRowLayaut = linearRowLayaut;
        this.rowtext1 = rowtext1;
        this.rowtext10 = rowtext10;
        this.rowtext11 = rowtext11;
        this.rowtext12 = rowtext12;
        this.rowtext13 = rowtext13;
        this.rowtext4 = rowtext4;
        this.rowtext5 = rowtext5;
        this.rowtext6 = rowtext6;
        this.rowtext7 = rowtext7;
        this.rowtext8 = rowtext8;
        this.rowtext9 = rowtext9;
    }

    /**
     * Returns the LinearLayout that bind cast from its argument, the same object held in
     * linearRowLayaut, for the caller to place in a list or container.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment; with a null parent the inflater has nothing to
     * build layout params for the root from, so the caller must supply them when adding the row.
     */
    @androidx.annotation.NonNull
    public static GridrecVeclistHokoContentsfBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistHokoContentsfBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent while leaving
        // attachment to the step below, so root is always the layout's own root view, never
        // parent.
        View root = inflater.inflate(R.layout.gridrec_veclist_hoko_contentsf, parent, false);
        // attachToParent true needs a non-null parent; addView then appends the row as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as any view passed to bind
        // directly.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds every required ID; rootView itself must be a LinearLayout
     * or the casts below throw ClassCastException.
     */
    @androidx.annotation.NonNull
    public static GridrecVeclistHokoContentsfBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the ID being looked up at each moment, so after a break it identifies the view
        // that was not found.
        int id;
        // A break leaves this block and falls through to the throw below; if every lookup
        // succeeds, the method returns from inside the block instead.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first failure, so the exception
            // always names the earliest missing view in this sequence.
            id = R.id.check_image;
            ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage == null) {
                break missingId;
            }

            // The row layout is the root itself, not a child, so it needs no lookup and cannot be
            // missing.
            LinearLayout linearRowLayaut = (LinearLayout) rootView;

            id = R.id.rowtext1;
            TextViewFuchiF rowtext1 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext1 == null) {
                break missingId;
            }

            // Order is textual, so rowtext10 is checked before rowtext4; if both are absent, the
            // message names rowtext10.
            id = R.id.rowtext10;
            TextView rowtext10 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext10 == null) {
                break missingId;
            }

            id = R.id.rowtext11;
            TextView rowtext11 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext11 == null) {
                break missingId;
            }

            id = R.id.rowtext12;
            TextView rowtext12 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext12 == null) {
                break missingId;
            }

            id = R.id.rowtext13;
            TextView rowtext13 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext13 == null) {
                break missingId;
            }

            id = R.id.rowtext4;
            TextViewFuchiF rowtext4 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext4 == null) {
                break missingId;
            }

            id = R.id.rowtext5;
            TextViewFuchiF rowtext5 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext5 == null) {
                break missingId;
            }

            id = R.id.rowtext6;
            TextViewFuchiF rowtext6 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext6 == null) {
                break missingId;
            }

            id = R.id.rowtext7;
            TextView rowtext7 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext7 == null) {
                break missingId;
            }

            id = R.id.rowtext8;
            TextView rowtext8 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext8 == null) {
                break missingId;
            }

            id = R.id.rowtext9;
            TextView rowtext9 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext9 == null) {
                break missingId;
            }

            // Reached only after all twelve child lookups (the check image and eleven texts)
            // returned non-null views.
            return new GridrecVeclistHokoContentsfBinding((LinearLayout) rootView, checkImage, linearRowLayaut,
                    rowtext1, rowtext10, rowtext11, rowtext12, rowtext13, rowtext4, rowtext5, rowtext6,
                    rowtext7, rowtext8, rowtext9);
        }
        // Turns the numeric ID into its full resource name (package:id/entry form) so the message
        // reads as a name; getResourceName throws Resources.NotFoundException if the ID has no
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers receive either a fully populated
        // binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
