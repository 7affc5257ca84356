/*
 * Binds the gridrec_veclist_kuisyu_hanrei_contents row layout. The row holds two KuiView widgets
 * and eight rowtext children, of which rowtext3 and rowtext7 are LinearLayouts rather than
 * TextViews. Both inflate overloads funnel into bind, which finds every child by ID in a fixed
 * order. bind constructs the binding only when all ten are present, and otherwise throws a
 * NullPointerException naming the first missing ID. The root LinearLayout is stored twice, as
 * rootView and as linearRowLayaut.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.kuiHanrei.KuiView;

/**
 * Final and created only through bind, so each instance refers to exactly one inflated row.
 */
public final class GridrecVeclistKuisyuHanreiContentsBinding
        implements ViewBinding {
    /**
     * ルートビュー
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * 杭view1
     */
    @androidx.annotation.NonNull
    public final KuiView kuiView1;

    /**
     * 杭View2
     */
    @androidx.annotation.NonNull
    public final KuiView kuiView2;
    /**
     * 行レイアウト
     */
    @androidx.annotation.NonNull
    public final LinearLayout linearRowLayaut;
    /**
     * テキスト1
     */
    @androidx.annotation.NonNull
    public final TextView rowtext1;

    /**
     * テキスト2
     */
    @androidx.annotation.NonNull
    public final TextView rowtext2;
    /**
     * テキスト3
     */
    @androidx.annotation.NonNull
    public final LinearLayout rowtext3;
    /**
     * テキスト4
     */
    @androidx.annotation.NonNull
    public final TextView rowtext4;
    /**
     * テキスト5
     */
    @androidx.annotation.NonNull
    public final TextView rowtext5;
    /**
     * テキスト6
     */
    @androidx.annotation.NonNull
    public final TextView rowtext6;

    /**
     * テキスト7
     */
    @androidx.annotation.NonNull
    public final LinearLayout rowtext7;

    /**
     * テキスト8
     */
    @androidx.annotation.NonNull
    public final TextView rowtext8;

    /**
     * Private; bind is the only caller and passes non-null views, with the root cast passed both
     * as rootView and as linearRowLayaut.
     */
    private GridrecVeclistKuisyuHanreiContentsBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                                      @androidx.annotation.NonNull KuiView kuiView1,
                                                      @androidx.annotation.NonNull KuiView kuiView2,
                                                      @androidx.annotation.NonNull LinearLayout linearRowLayaut,
                                                      @androidx.annotation.NonNull TextView rowtext1,
                                                      @androidx.annotation.NonNull TextView rowtext2,
                                                      @androidx.annotation.NonNull LinearLayout rowtext3,
                                                      @androidx.annotation.NonNull TextView rowtext4,
                                                      @androidx.annotation.NonNull TextView rowtext5,
                                                      @androidx.annotation.NonNull TextView rowtext6,
                                                      @androidx.annotation.NonNull LinearLayout rowtext7,
                                                      @androidx.annotation.NonNull TextView rowtext8) {
        this.rootView = rootView;
        this.kuiView1 = kuiView1;
        this.kuiView2 = kuiView2;
        this.linearRowLayaut = linearRowLayaut;
        this.rowtext1 = rowtext1;
        this.rowtext2 = rowtext2;
        this.rowtext3 = rowtext3;
        this.rowtext4 = rowtext4;
        this.rowtext5 = rowtext5;
        this.rowtext6 = rowtext6;
        this.rowtext7 = rowtext7;
        this.rowtext8 = rowtext8;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the root row, which is the same object as linearRowLayaut.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistKuisyuHanreiContentsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from the inflater.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistKuisyuHanreiContentsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; passing false keeps the returned view the row
        // root even when attaching.
        View root = inflater.inflate(R.layout.gridrec_veclist_kuisyu_hanrei_contents, parent, false);
        // When attachToParent is true, parent must not be null; the row is appended as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistKuisyuHanreiContentsBinding bind(@androidx.annotation.NonNull View rootView) {
        // After a failed lookup, id is left holding the ID that was missing, for use in the
        // message.
        int id;
        // Each failed lookup breaks to the throw after this block; only a complete set of views
        // reaches the return inside it.
        missingId:
        {
            // KuiView lookups come first, so a missing kuiView1 is reported before any missing
            // text view.
            id = R.id.kuiView1;
            // The explicit cast means a view with this ID that is not a KuiView throws
            // ClassCastException instead of being reported as missing.
            KuiView kuiView1 = (KuiView) ViewBindings.findChildViewById(rootView, id);
            if (kuiView1 == null) {
                break missingId;
            }

            id = R.id.kuiView2;
            KuiView kuiView2 = (KuiView) ViewBindings.findChildViewById(rootView, id);
            if (kuiView2 == null) {
                break missingId;
            }

            // The root is the row layout itself and is never looked up; a non-LinearLayout root
            // fails this cast.
            LinearLayout linearRowLayaut = (LinearLayout) rootView;

            id = R.id.rowtext1;
            TextView rowtext1 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext1 == null) {
                break missingId;
            }

            id = R.id.rowtext2;
            TextView rowtext2 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext2 == null) {
                break missingId;
            }

            id = R.id.rowtext3;
            // Despite the name, rowtext3 must be a LinearLayout; a TextView with this ID would
            // fail the cast.
            LinearLayout rowtext3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowtext3 == null) {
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
            // rowtext7 is likewise bound as a LinearLayout, not a TextView.
            LinearLayout rowtext7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowtext7 == null) {
                break missingId;
            }

            id = R.id.rowtext8;
            TextView rowtext8 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext8 == null) {
                break missingId;
            }

            // Runs only when all ten child lookups (two KuiViews and eight rowtext views) found a
            // view.
            return new GridrecVeclistKuisyuHanreiContentsBinding((LinearLayout) rootView, kuiView1, kuiView2,
                    linearRowLayaut, rowtext1, rowtext2, rowtext3, rowtext4, rowtext5, rowtext6,
                    rowtext7, rowtext8);
        }
        // Maps the missing ID to its package:id/entry resource name; an ID with no resource name
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
