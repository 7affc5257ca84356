/*
 * Wraps one inflated copy of the brb3_version_secuup layout and exposes twenty of its views as
 * typed final fields, with the root returned by getRoot. Callers either use one of the two inflate
 * methods, both of which end in bind, or pass an existing view tree straight to bind. bind looks
 * up each required view by id in a fixed order and builds the object only when every lookup
 * succeeds. The first missing id aborts with a NullPointerException that names it. Once built, the
 * object holds no other state and its fields never change.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null by the
 * time a caller sees it.
 */
public final class Brb3VersionSecuupBinding implements ViewBinding {

    /**
     * This is the same LinearLayout object as brb3VersionSecuupLayout; both are set from the view
     * passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout brb3VersionSecuupLayout;
    @NonNull
    public final Button idok;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout newfilePrjNewLayout;
    @NonNull
    public final Button secuupAlertmail;
    @NonNull
    public final Button secuupHardinfodispHukkyuum;
    @NonNull
    public final LinearLayout secuupHardinfodispInfo2debugLayout;
    @NonNull
    public final TextView secuupHardinfodispInfo2fileDisp;
    @NonNull
    public final TextView secuupHardinfodispInfo2fileDisp16;
    @NonNull
    public final TextView secuupHardinfodispInfoDouteki;
    @NonNull
    public final Button secuupHardinfomakeDisp;
    @NonNull
    public final Button secuupServerV2update;
    @NonNull
    public final LinearLayout secuupServerV2updateArea;
    @NonNull
    public final Button secuupServeracces;
    @NonNull
    public final CheckBox secuupServeraccesTestch;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView versionInfoGone;
    @NonNull
    public final LinearLayout versionInfoKigenlayout;
    @NonNull
    public final TextView versionInfoServerchange;
    @NonNull
    public final ScrollView versionInfoView;

    /**
     * Stores each view reference once. bind passes them in parameter order, so adding a view means
     * changing the field, this signature and the call in bind together.
     */
    private Brb3VersionSecuupBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout brb3VersionSecuupLayout, @NonNull Button idok,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout newfilePrjNewLayout,
            @NonNull Button secuupAlertmail, @NonNull Button secuupHardinfodispHukkyuum,
            @NonNull LinearLayout secuupHardinfodispInfo2debugLayout,
            @NonNull TextView secuupHardinfodispInfo2fileDisp,
            @NonNull TextView secuupHardinfodispInfo2fileDisp16,
            @NonNull TextView secuupHardinfodispInfoDouteki,
            @NonNull Button secuupHardinfomakeDisp, @NonNull Button secuupServerV2update,
            @NonNull LinearLayout secuupServerV2updateArea, @NonNull Button secuupServeracces,
            @NonNull CheckBox secuupServeraccesTestch, @NonNull TextView textView5,
            @NonNull TextView versionInfoGone, @NonNull LinearLayout versionInfoKigenlayout,
            @NonNull TextView versionInfoServerchange, @NonNull ScrollView versionInfoView) {
        this.rootView = rootView;
        this.brb3VersionSecuupLayout = brb3VersionSecuupLayout;
        this.idok = idok;
        this.linearLayout1 = linearLayout1;
        this.newfilePrjNewLayout = newfilePrjNewLayout;
        this.secuupAlertmail = secuupAlertmail;
        this.secuupHardinfodispHukkyuum = secuupHardinfodispHukkyuum;
        this.secuupHardinfodispInfo2debugLayout = secuupHardinfodispInfo2debugLayout;
        this.secuupHardinfodispInfo2fileDisp = secuupHardinfodispInfo2fileDisp;
        this.secuupHardinfodispInfo2fileDisp16 = secuupHardinfodispInfo2fileDisp16;
        this.secuupHardinfodispInfoDouteki = secuupHardinfodispInfoDouteki;
        this.secuupHardinfomakeDisp = secuupHardinfomakeDisp;
        this.secuupServerV2update = secuupServerV2update;
        this.secuupServerV2updateArea = secuupServerV2updateArea;
        this.secuupServeracces = secuupServeracces;
        this.secuupServeraccesTestch = secuupServeraccesTestch;
        this.textView5 = textView5;
        this.versionInfoGone = versionInfoGone;
        this.versionInfoKigenlayout = versionInfoKigenlayout;
        this.versionInfoServerchange = versionInfoServerchange;
        this.versionInfoView = versionInfoView;
    }

    /**
     * Returns the LinearLayout that bind received, typed as LinearLayout rather than plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * and the caller must place it itself.
     */
    @NonNull
    public static Brb3VersionSecuupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it supplies layout params during inflation. Passing attachToParent
     * as true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static Brb3VersionSecuupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here because with true LayoutInflater would return the parent instead of
        // the layout root, and bind would then search and cast the wrong view. Attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.brb3_version_secuup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing, the exception is thrown with the root
        // already attached to the parent.
        return bind(root);
    }

    /**
     * Checks that the tree holds every required id and collects the views.
     * ViewBindings.findChildViewById searches below rootView, not rootView itself, so the root is
     * taken by cast rather than looked up by id.
     */
    @NonNull
    public static Brb3VersionSecuupBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it identifies the view that was
        // not found.
        int id;
        // The labeled block lets any failed lookup jump past the return straight to the error
        // path, without nesting twenty ifs.
        missingId: {
            // Throws ClassCastException if the root view is not a LinearLayout; no id lookup is
            // done for it.
            LinearLayout brb3VersionSecuupLayout = (LinearLayout) rootView;

            // id is assigned before each lookup, so if this lookup fails the error reports this id
            // and not the previous one.
            id = R.id.idok;
            Button idok = ViewBindings.findChildViewById(rootView, id);
            // Stops at the first absent view and skips the remaining ids, so each call reports
            // only one missing view.
            if (idok == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.newfile_prj_new_layout;
            LinearLayout newfilePrjNewLayout = ViewBindings.findChildViewById(rootView, id);
            if (newfilePrjNewLayout == null) {
                break missingId;
            }

            id = R.id.secuup_alertmail;
            Button secuupAlertmail = ViewBindings.findChildViewById(rootView, id);
            if (secuupAlertmail == null) {
                break missingId;
            }

            id = R.id.secuup_hardinfodisp_hukkyuum;
            Button secuupHardinfodispHukkyuum = ViewBindings.findChildViewById(rootView, id);
            if (secuupHardinfodispHukkyuum == null) {
                break missingId;
            }

            id = R.id.secuup_hardinfodisp_info2debug_layout;
            LinearLayout secuupHardinfodispInfo2debugLayout = ViewBindings.findChildViewById(rootView, id);
            if (secuupHardinfodispInfo2debugLayout == null) {
                break missingId;
            }

            id = R.id.secuup_hardinfodisp_info2file_disp;
            TextView secuupHardinfodispInfo2fileDisp = ViewBindings.findChildViewById(rootView, id);
            if (secuupHardinfodispInfo2fileDisp == null) {
                break missingId;
            }

            id = R.id.secuup_hardinfodisp_info2file_disp16;
            TextView secuupHardinfodispInfo2fileDisp16 = ViewBindings.findChildViewById(rootView, id);
            if (secuupHardinfodispInfo2fileDisp16 == null) {
                break missingId;
            }

            id = R.id.secuup_hardinfodisp_info_douteki;
            TextView secuupHardinfodispInfoDouteki = ViewBindings.findChildViewById(rootView, id);
            if (secuupHardinfodispInfoDouteki == null) {
                break missingId;
            }

            id = R.id.secuup_hardinfomake_disp;
            Button secuupHardinfomakeDisp = ViewBindings.findChildViewById(rootView, id);
            if (secuupHardinfomakeDisp == null) {
                break missingId;
            }

            id = R.id.secuup_server_v2update;
            Button secuupServerV2update = ViewBindings.findChildViewById(rootView, id);
            if (secuupServerV2update == null) {
                break missingId;
            }

            id = R.id.secuup_server_v2update_area;
            LinearLayout secuupServerV2updateArea = ViewBindings.findChildViewById(rootView, id);
            if (secuupServerV2updateArea == null) {
                break missingId;
            }

            id = R.id.secuup_serveracces;
            Button secuupServeracces = ViewBindings.findChildViewById(rootView, id);
            if (secuupServeracces == null) {
                break missingId;
            }

            // findChildViewById returns a generic type, so the result is cast on assignment. A
            // view of some other type under this id fails with ClassCastException, not through the
            // missing-id path.
            id = R.id.secuup_serveracces_testch;
            CheckBox secuupServeraccesTestch = ViewBindings.findChildViewById(rootView, id);
            if (secuupServeraccesTestch == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.version_info_gone;
            TextView versionInfoGone = ViewBindings.findChildViewById(rootView, id);
            if (versionInfoGone == null) {
                break missingId;
            }

            id = R.id.version_info_kigenlayout;
            LinearLayout versionInfoKigenlayout = ViewBindings.findChildViewById(rootView, id);
            if (versionInfoKigenlayout == null) {
                break missingId;
            }

            id = R.id.version_info_serverchange;
            TextView versionInfoServerchange = ViewBindings.findChildViewById(rootView, id);
            if (versionInfoServerchange == null) {
                break missingId;
            }

            id = R.id.version_info_view;
            ScrollView versionInfoView = ViewBindings.findChildViewById(rootView, id);
            if (versionInfoView == null) {
                break missingId;
            }

            // Reached only if every lookup succeeded. rootView is cast again for the root field,
            // which is the same object as brb3VersionSecuupLayout.
            return new Brb3VersionSecuupBinding((LinearLayout) rootView, brb3VersionSecuupLayout,
                    idok, linearLayout1, newfilePrjNewLayout, secuupAlertmail,
                    secuupHardinfodispHukkyuum, secuupHardinfodispInfo2debugLayout,
                    secuupHardinfodispInfo2fileDisp, secuupHardinfodispInfo2fileDisp16,
                    secuupHardinfodispInfoDouteki, secuupHardinfomakeDisp, secuupServerV2update,
                    secuupServerV2updateArea, secuupServeracces, secuupServeraccesTestch, textView5,
                    versionInfoGone, versionInfoKigenlayout, versionInfoServerchange,
                    versionInfoView);
        }
        // getResourceName returns the full package:type/entry form. For example, if the
        // linearLayout1 lookup fails, the message reads "Missing required view with ID:
        // zallavan.andaruq:id/linearLayout1".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
