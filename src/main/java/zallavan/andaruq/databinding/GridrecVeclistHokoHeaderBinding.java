/*
 * Binds the gridrec_veclist_hoko_header layout: the root LinearLayout doubles as the header row,
 * and four text views (rowtext4, rowtext5, rowtext5b, rowtext6) are found under it. Both inflate
 * overloads end in bind, which checks each text view in turn. bind throws a NullPointerException
 * naming the first ID it cannot find.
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

/** Gridrec_veclist_hoko_header用のバインダー */
public final class GridrecVeclistHokoHeaderBinding
        implements ViewBinding {
    /** ルートビュー */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /** ヘッダ */
    @androidx.annotation.NonNull
    public final LinearLayout linearRowLayaut;

    /** テキスト4 */
    @androidx.annotation.NonNull
    public final TextView rowtext4;

    /** テキスト5 */
    @androidx.annotation.NonNull
    public final TextView rowtext5;

    /** テキスト5b */
    @androidx.annotation.NonNull
    public final TextView rowtext5b;

    /** テキスト6 */
    @androidx.annotation.NonNull
    public final TextView rowtext6;

    /**
     * Called only from bind with views already checked; rootView and linearRowLayaut are the same
     * object.
     */
    private GridrecVeclistHokoHeaderBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                            @androidx.annotation.NonNull LinearLayout linearRowLayaut,
                                            @androidx.annotation.NonNull TextView rowtext4,
                                            @androidx.annotation.NonNull TextView rowtext5,
                                            @androidx.annotation.NonNull TextView rowtext5b,
                                            @androidx.annotation.NonNull TextView rowtext6) {
        this.rootView = rootView;
        this.linearRowLayaut = linearRowLayaut;
        this.rowtext4 = rowtext4;
        this.rowtext5 = rowtext5;
        this.rowtext5b = rowtext5b;
        this.rowtext6 = rowtext6;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistHokoHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent means no layout params are generated for the header root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistHokoHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false lets parent shape the root's layout params; attachment,
        // if any, happens next.
        View root = inflater.inflate(R.layout.gridrec_veclist_hoko_header, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GridrecVeclistHokoHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            // The header row is the root view itself; a root that is not a LinearLayout fails here
            // with ClassCastException.
            LinearLayout linearRowLayaut = (LinearLayout) rootView;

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

            // rowtext5b is looked up after rowtext5, so if both are missing, the message names
            // rowtext5.
            id = R.id.rowtext5b;
            TextView rowtext5b = ViewBindings.findChildViewById(rootView, id);
            if (rowtext5b == null) {
                break missingId;
            }

            id = R.id.rowtext6;
            TextView rowtext6 = ViewBindings.findChildViewById(rootView, id);
            if (rowtext6 == null) {
                break missingId;
            }

            // Reached only when all four text views exist.
            return new GridrecVeclistHokoHeaderBinding((LinearLayout) rootView, linearRowLayaut, rowtext4,
                    rowtext5, rowtext5b, rowtext6);
        }
        // id still holds the failed lookup's ID, and here it is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
