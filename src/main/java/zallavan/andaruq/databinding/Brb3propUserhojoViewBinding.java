/*
 * Binds the views of the brb3prop_userhojo_view layout to typed final fields, following an
 * inflate-then-bind path. Both inflate methods inflate the layout and call bind. bind looks up
 * seven required children by id and builds the binding only when all of them exist. The first
 * missing id stops the lookup and is reported in a NullPointerException, and the root must be a
 * LinearLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.EditTextNextFocus;

public final class Brb3propUserhojoViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, taken from the cast root rather than looked up by id.
     */
    @NonNull
    public final LinearLayout br2PropUserhojoViewLayout;

    @NonNull
    public final EditTextNextFocus brUserjPassword;

    @NonNull
    public final Button idok;

    @NonNull
    public final Button idokAfter;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout prpgpsippanVcscTitle1;

    @NonNull
    public final Button tekiyou;

    @NonNull
    public final TextView textView3;

    /**
     * Private, and reached only from bind after all lookups succeed. The Buttons idok, idokAfter
     * and tekiyou share a type, as do the three LinearLayouts, so the argument order must match
     * the call in bind.
     */
    private Brb3propUserhojoViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout br2PropUserhojoViewLayout,
            @NonNull EditTextNextFocus brUserjPassword, @NonNull Button idok,
            @NonNull Button idokAfter, @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout prpgpsippanVcscTitle1, @NonNull Button tekiyou,
            @NonNull TextView textView3) {
        this.rootView = rootView;
        this.br2PropUserhojoViewLayout = br2PropUserhojoViewLayout;
        this.brUserjPassword = brUserjPassword;
        this.idok = idok;
        this.idokAfter = idokAfter;
        this.linearLayout1 = linearLayout1;
        this.prpgpsippanVcscTitle1 = prpgpsippanVcscTitle1;
        this.tekiyou = tekiyou;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Brb3propUserhojoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Brb3propUserhojoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the layout root comes back, then added to
        // parent by hand. Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.brb3prop_userhojo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Brb3propUserhojoViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        // id is written before each lookup, so a break leaves it naming the absent view.
        missingId: {
            LinearLayout br2PropUserhojoViewLayout = (LinearLayout) rootView;

            id = R.id.br_userj_password;
            EditTextNextFocus brUserjPassword = ViewBindings.findChildViewById(rootView, id);
            if (brUserjPassword == null) {
                break missingId;
            }

            id = R.id.idok;
            Button idok = ViewBindings.findChildViewById(rootView, id);
            if (idok == null) {
                break missingId;
            }

            id = R.id.idok_after;
            Button idokAfter = ViewBindings.findChildViewById(rootView, id);
            if (idokAfter == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.prpgpsippan_vcsc_title1;
            LinearLayout prpgpsippanVcscTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (prpgpsippanVcscTitle1 == null) {
                break missingId;
            }

            id = R.id.tekiyou;
            Button tekiyou = ViewBindings.findChildViewById(rootView, id);
            if (tekiyou == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            return new Brb3propUserhojoViewBinding((LinearLayout) rootView,
                    br2PropUserhojoViewLayout, brUserjPassword, idok, idokAfter, linearLayout1,
                    prpgpsippanVcscTitle1, tekiyou, textView3);
        }
        // For example, if textView3 is the absent view, the message ends with its resource name in
        // the form package:id/textView3. The earlier ids in the order were found first, so only
        // the first gap is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
