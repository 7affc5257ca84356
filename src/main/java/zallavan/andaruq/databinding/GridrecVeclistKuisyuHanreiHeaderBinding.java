/*
 * Binds the gridrec_veclist_kuisyu_hanrei_header layout, whose root LinearLayout is the header row
 * holding eight TextViews, rowtext1 to rowtext8. Both inflate overloads hand the inflated root to
 * bind. bind checks the text views in numeric order and either returns a binding holding all of
 * them or throws a NullPointerException naming the first one absent.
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

/** Gridrec_veclist_kuisyu_hanrei_header用のバインダー */
public final class GridrecVeclistKuisyuHanreiHeaderBinding
        implements ViewBinding {
    /** ルートビュー */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /** ヘッダ */
    @androidx.annotation.NonNull
    public final LinearLayout linearRowLayaut;

    /** テキスト1 */
    @androidx.annotation.NonNull
    public final TextView rowtext1;

    /** テキスト2 */
    @androidx.annotation.NonNull
    public final TextView rowtext2;

    /** テキスト3 */
    @androidx.annotation.NonNull
    public final TextView rowtext3;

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

    /**
     * Only bind calls this, passing the root cast twice (rootView and linearRowLayaut) plus eight
     * text views already checked for null.
     */
    private GridrecVeclistKuisyuHanreiHeaderBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                                    @androidx.annotation.NonNull LinearLayout linearRowLayaut,
                                                    @androidx.annotation.NonNull TextView rowtext1,
                                                    @androidx.annotation.NonNull TextView rowtext2,
                                                    @androidx.annotation.NonNull TextView rowtext3,
                                                    @androidx.annotation.NonNull TextView rowtext4,
                                                    @androidx.annotation.NonNull TextView rowtext5,
                                                    @androidx.annotation.NonNull TextView rowtext6,
                                                    @androidx.annotation.NonNull TextView rowtext7,
                                                    @androidx.annotation.NonNull TextView rowtext8) {
        this.rootView = rootView;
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
        // Returns the same LinearLayout stored in linearRowLayaut.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistKuisyuHanreiHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the header root gets no generated layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistKuisyuHanreiHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params; false keeps the returned view the
        // header root.
        View root = inflater.inflate(R.layout.gridrec_veclist_kuisyu_hanrei_header, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; the header is added as its last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistKuisyuHanreiHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was not found.
        int id;
        // Breaking out of this block skips the return and lands on the exception code below.
        missingId:
        {
            // The header row is the root view, so it is never missing; a root of another type
            // fails here with ClassCastException.
            LinearLayout linearRowLayaut = (LinearLayout) rootView;

            // Numeric order here means, for example, that with rowtext2 and rowtext6 both absent,
            // the message names rowtext2.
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
            TextView rowtext3 = ViewBindings.findChildViewById(rootView, id);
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
            TextView rowtext7 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext7 == null) {
                break missingId;
            }

            id = R.id.rowtext8;
            TextView rowtext8 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext8 == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null views.
            return new GridrecVeclistKuisyuHanreiHeaderBinding((LinearLayout) rootView, linearRowLayaut,
                    rowtext1, rowtext2, rowtext3, rowtext4, rowtext5, rowtext6, rowtext7, rowtext8);
        }
        // Converts the numeric ID into a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view by exception rather than returning null, so a binding is never
        // partly filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
