/*
 * Wraps one inflated copy of the brb3_version_secuup_d layout and exposes twenty of its views as
 * typed final fields, with the root returned by getRoot. Its field set and lookup order match
 * Brb3VersionSecuupBinding, but the layout resource and the root field differ. Both inflate
 * methods build the tree and pass it to bind, and bind can also take an existing tree. bind
 * resolves each required id in a fixed order and throws a NullPointerException that names the
 * first id it cannot find. A built object has no other state and never changes.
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
 * Only bind can create instances, through the private constructor, so every field is non-null once
 * a caller holds the object.
 */
public final class Brb3VersionSecuupDBinding implements ViewBinding {

    /**
     * This is the same object as brb3VersionSecuupDLayout; both come from the view given to bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout brb3VersionSecuupDLayout;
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
     * Assigns each reference once. The argument order in bind must match this parameter list, so a
     * new view needs a field, a parameter and an argument added together.
     */
    private Brb3VersionSecuupDBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout brb3VersionSecuupDLayout, @NonNull Button idok,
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
        this.brb3VersionSecuupDLayout = brb3VersionSecuupDLayout;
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
     * Returns the LinearLayout that bind was given, keeping its LinearLayout type instead of
     * widening it to View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * must add it somewhere itself.
     */
    @NonNull
    public static Brb3VersionSecuupDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params while inflating. attachToParent true needs a
     * non-null parent, since addView is called on it.
     */
    @NonNull
    public static Brb3VersionSecuupDBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses false because with true LayoutInflater returns the parent rather than the layout
        // root, and bind would then search and cast the wrong view. Attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.brb3_version_secuup_d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws even though the root is already in the
        // parent.
        return bind(root);
    }

    /**
     * Verifies that all required ids exist under rootView and gathers them. findChildViewById
     * looks only below rootView, so the root itself is obtained by cast.
     */
    @NonNull
    public static Brb3VersionSecuupDBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the error path knows which one was absent.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and landing on
        // the exception.
        missingId: {
            // If the root is not a LinearLayout, a ClassCastException is thrown before any id is
            // checked.
            LinearLayout brb3VersionSecuupDLayout = (LinearLayout) rootView;

            // Setting id before the lookup keeps the error message pointing at this view if it is
            // the one missing.
            id = R.id.idok;
            Button idok = ViewBindings.findChildViewById(rootView, id);
            // The first absent view ends the search, so later ids are never checked and only one
            // is reported.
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

            // The generic return type of findChildViewById casts on assignment. If this id belongs
            // to a view that is not a CheckBox, a ClassCastException is raised instead of the
            // missing-id error.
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

            // Reached only when all lookups returned views. The root is cast again for the root
            // field, which is the same object as brb3VersionSecuupDLayout.
            return new Brb3VersionSecuupDBinding((LinearLayout) rootView, brb3VersionSecuupDLayout,
                    idok, linearLayout1, newfilePrjNewLayout, secuupAlertmail,
                    secuupHardinfodispHukkyuum, secuupHardinfodispInfo2debugLayout,
                    secuupHardinfodispInfo2fileDisp, secuupHardinfodispInfo2fileDisp16,
                    secuupHardinfodispInfoDouteki, secuupHardinfomakeDisp, secuupServerV2update,
                    secuupServerV2updateArea, secuupServeracces, secuupServeraccesTestch, textView5,
                    versionInfoGone, versionInfoKigenlayout, versionInfoServerchange,
                    versionInfoView);
        }
        // getResourceName yields package:type/entry. For example, if the version_info_view lookup
        // fails, the text becomes "Missing required view with ID:
        // zallavan.andaruq:id/version_info_view".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here guarantees that no half-filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
