/*
 * Wraps an inflated brb3_versionview layout and exposes eleven of its views as typed final fields,
 * with the root returned by getRoot. Both inflate methods build the tree and pass it to bind,
 * which can also take an existing tree. bind looks up each required id in turn and throws a
 * NullPointerException naming the first one it cannot find, so a returned object always has every
 * field set.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Instances come only from bind through the private constructor, and the fields never change
 * afterward.
 */
public final class Brb3VersionviewBinding implements ViewBinding {

    /**
     * This is the same object as brb3VersionviewLayout; both are taken from the view passed to
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout bottomArea;
    @NonNull
    public final LinearLayout br2verInfoVeccountLayout;
    @NonNull
    public final LinearLayout brb3VersionviewLayout;
    @NonNull
    public final Button idok;
    @NonNull
    public final TextView licenseOpUsedTxt;
    @NonNull
    public final LinearLayout topArea;
    @NonNull
    public final TextView txtCopyRight;
    @NonNull
    public final TextView versionInfoFilever;
    @NonNull
    public final LinearLayout versionInfoKaizoudo;
    @NonNull
    public final TextView versionInfoNumber;
    @NonNull
    public final ScrollView versionInfoView;

    private Brb3VersionviewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomArea, @NonNull LinearLayout br2verInfoVeccountLayout,
            @NonNull LinearLayout brb3VersionviewLayout, @NonNull Button idok,
            @NonNull TextView licenseOpUsedTxt, @NonNull LinearLayout topArea,
            @NonNull TextView txtCopyRight, @NonNull TextView versionInfoFilever,
            @NonNull LinearLayout versionInfoKaizoudo, @NonNull TextView versionInfoNumber,
            @NonNull ScrollView versionInfoView) {
        this.rootView = rootView;
        this.bottomArea = bottomArea;
        this.br2verInfoVeccountLayout = br2verInfoVeccountLayout;
        this.brb3VersionviewLayout = brb3VersionviewLayout;
        this.idok = idok;
        this.licenseOpUsedTxt = licenseOpUsedTxt;
        this.topArea = topArea;
        this.txtCopyRight = txtCopyRight;
        this.versionInfoFilever = versionInfoFilever;
        this.versionInfoKaizoudo = versionInfoKaizoudo;
        this.versionInfoNumber = versionInfoNumber;
        this.versionInfoView = versionInfoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Brb3VersionviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Brb3VersionviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the layout root, not the parent, is returned and searched; attaching is
        // done separately with addView. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.brb3_versionview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches below rootView only, so the root is taken by cast and every other
     * view by id.
     */
    @NonNull
    public static Brb3VersionviewBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the exception below, skipping the return.
        // id always holds the id being looked up at that moment.
        missingId: {
            // Lookups run in this fixed order, and the first absent id is the only one reported.
            id = R.id.bottom_area;
            LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomArea == null) {
                break missingId;
            }

            id = R.id.br2ver_info_veccountLayout;
            LinearLayout br2verInfoVeccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (br2verInfoVeccountLayout == null) {
                break missingId;
            }

            // The cast comes after the bottom_area and br2ver_info_veccountLayout lookups. If one
            // of those is missing, the NullPointerException is raised before a non-LinearLayout
            // root could raise ClassCastException.
            LinearLayout brb3VersionviewLayout = (LinearLayout) rootView;

            id = R.id.idok;
            Button idok = ViewBindings.findChildViewById(rootView, id);
            if (idok == null) {
                break missingId;
            }

            id = R.id.license_op_used_txt;
            TextView licenseOpUsedTxt = ViewBindings.findChildViewById(rootView, id);
            if (licenseOpUsedTxt == null) {
                break missingId;
            }

            id = R.id.top_area;
            LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
            if (topArea == null) {
                break missingId;
            }

            id = R.id.txt_CopyRight;
            TextView txtCopyRight = ViewBindings.findChildViewById(rootView, id);
            if (txtCopyRight == null) {
                break missingId;
            }

            id = R.id.version_info_filever;
            TextView versionInfoFilever = ViewBindings.findChildViewById(rootView, id);
            if (versionInfoFilever == null) {
                break missingId;
            }

            id = R.id.version_info_kaizoudo;
            LinearLayout versionInfoKaizoudo = ViewBindings.findChildViewById(rootView, id);
            if (versionInfoKaizoudo == null) {
                break missingId;
            }

            id = R.id.version_info_number;
            TextView versionInfoNumber = ViewBindings.findChildViewById(rootView, id);
            if (versionInfoNumber == null) {
                break missingId;
            }

            id = R.id.version_info_view;
            ScrollView versionInfoView = ViewBindings.findChildViewById(rootView, id);
            if (versionInfoView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The root is cast again and stored as both
            // rootView and brb3VersionviewLayout.
            return new Brb3VersionviewBinding((LinearLayout) rootView, bottomArea,
                    br2verInfoVeccountLayout, brb3VersionviewLayout, idok, licenseOpUsedTxt,
                    topArea, txtCopyRight, versionInfoFilever, versionInfoKaizoudo,
                    versionInfoNumber, versionInfoView);
        }
        // getResourceName gives package:type/entry. For example, a missing top_area yields
        // "Missing required view with ID: zallavan.andaruq:id/top_area".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
