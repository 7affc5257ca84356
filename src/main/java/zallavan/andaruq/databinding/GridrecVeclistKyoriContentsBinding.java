/*
 * Binds the gridrec_veclist_kyori_contents row layout to a check image, the row layout, and eleven
 * TextViews, rowtext4 to rowtext14. The inflate overloads create the row and pass its root to
 * bind; bind can also be called directly on an existing row view. bind looks up twelve children by
 * ID in a fixed order, and the first one missing stops it with a NullPointerException naming that
 * ID. Otherwise it passes them, with the root cast to LinearLayout, to the private constructor,
 * which stores them in final fields.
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

/** Gridrec_veclist_kyori_contents用のバインダー */
public final class GridrecVeclistKyoriContentsBinding
        implements ViewBinding {
    /** ルートビュー */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /** チェックイメージ */
    @androidx.annotation.NonNull
    public final ImageView checkImage;

    /** 行レイアウト */
    @androidx.annotation.NonNull
    public final LinearLayout linearRowLayaut;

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

    /** テキスト14 */
    @androidx.annotation.NonNull
    public final TextView rowtext14;

    /** テキスト4 */
    @androidx.annotation.NonNull
    public final TextView rowtext4;

    /** テキスト5 */
    @androidx.annotation.NonNull
    public final TextView rowtext5;

    /** テキスト6 */
    @androidx.annotation.NonNull
    public final TextView rowtext6;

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
     * Reachable only from bind, which has already confirmed every argument is non-null; rootView
     * and linearRowLayaut are the same view.
     */
    private GridrecVeclistKyoriContentsBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                               @androidx.annotation.NonNull ImageView checkImage,
                                               @androidx.annotation.NonNull LinearLayout linearRowLayaut,
                                               @androidx.annotation.NonNull TextView rowtext10,
                                               @androidx.annotation.NonNull TextView rowtext11,
                                               @androidx.annotation.NonNull TextView rowtext12,
                                               @androidx.annotation.NonNull TextView rowtext13,
                                               @androidx.annotation.NonNull TextView rowtext14,
                                               @androidx.annotation.NonNull TextView rowtext4,
                                               @androidx.annotation.NonNull TextView rowtext5,
                                               @androidx.annotation.NonNull TextView rowtext6,
                                               @androidx.annotation.NonNull TextView rowtext7,
                                               @androidx.annotation.NonNull TextView rowtext8,
                                               @androidx.annotation.NonNull TextView rowtext9) {
        // Each field is assigned exactly once here and never changes afterwards.
        this.rootView = rootView;
        this.checkImage = checkImage;
        this.linearRowLayaut = linearRowLayaut;
        this.rowtext10 = rowtext10;
        this.rowtext11 = rowtext11;
        this.rowtext12 = rowtext12;
        this.rowtext13 = rowtext13;
        this.rowtext14 = rowtext14;
        this.rowtext4 = rowtext4;
        this.rowtext5 = rowtext5;
        this.rowtext6 = rowtext6;
        this.rowtext7 = rowtext7;
        this.rowtext8 = rowtext8;
        this.rowtext9 = rowtext9;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the row root, identical to linearRowLayaut, for the caller to attach or display.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistKyoriContentsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root receives no
        // inflater-generated layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistKyoriContentsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params; the false flag defers
        // attachment to the check below.
        View root = inflater.inflate(R.layout.gridrec_veclist_kyori_contents, parent, false);
        // A true attachToParent with a null parent would fail at addView, so callers pair true
        // with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistKyoriContentsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Tracks the ID of the current lookup so that the throw after a break can report it.
        int id;
        // Any failed lookup breaks out of this block to the throw below; finishing every lookup
        // returns from inside.
        missingId:
        {
            // The check image is looked up first, so a missing check image is reported even when
            // text views are missing too.
            id = R.id.check_image;
            ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage == null) {
                break missingId;
            }

            // The row layout is the root itself, so it needs no ID lookup; a non-LinearLayout root
            // throws ClassCastException here.
            LinearLayout linearRowLayaut = (LinearLayout) rootView;

            // Text views are checked in textual order, rowtext10 to rowtext14 and then rowtext4 to
            // rowtext9; with rowtext14 and rowtext5 both missing, the message names rowtext14.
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

            id = R.id.rowtext14;
            TextView rowtext14 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext14 == null) {
                break missingId;
            }

            id = R.id.rowtext4;
            TextView rowtext4 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext4 == null) {
                break missingId;
            }

            id = R.id.rowtext5;
            TextView rowtext5 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext5 == null) {
                break missingId;
            }

            id = R.id.rowtext6;
            TextView rowtext6 = ViewBindings.findChildViewById(rootView, id);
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

            // Reached only when all twelve child lookups (the check image and eleven text views)
            // found a view.
            return new GridrecVeclistKyoriContentsBinding((LinearLayout) rootView, checkImage,
                    linearRowLayaut, rowtext10, rowtext11, rowtext12, rowtext13, rowtext14,
                    rowtext4, rowtext5, rowtext6, rowtext7, rowtext8, rowtext9);
        }
        // Looks up the full resource name for the ID left in id; an ID with no name would raise
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers therefore get a complete binding or an exception, never a binding with null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
