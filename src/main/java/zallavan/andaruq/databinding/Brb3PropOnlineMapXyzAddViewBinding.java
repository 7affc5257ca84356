/*
 * Holds typed, final references to the views of one inflated layout whose root is a LinearLayout.
 * Either inflate method builds the hierarchy from R.layout.brb3_prop_online_map_xyz_add_view and
 * hands the root to bind, or a caller passes an existing root to bind directly. bind looks up
 * thirteen required children by id and stops at the first one absent, throwing with that id's
 * resource name; only when every lookup succeeds does it call the private constructor. The root
 * itself is stored twice, as rootView for getRoot and as brb3PropOnlineMapXyzAddViewLayout.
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

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Instances come only from bind, since the constructor is private. Every view field is final, so a
 * binding never points at a different view once built; to bind a new hierarchy, call bind or
 * inflate again.
 */
public final class Brb3PropOnlineMapXyzAddViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as brb3PropOnlineMapXyzAddViewLayout because bind
     * passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout brb3PropOnlineMapXyzAddViewLayout;

    @NonNull
    public final Button btnXyzTileRegisterConfirm;

    @NonNull
    public final Button btnXyzTileSettingDelete;

    /**
     * The four text inputs use the custom EditTextNextFocus type, so the layout must put these ids
     * on views of that type. A plain view under the same id would make bind throw
     * ClassCastException when it assigns the lookup result.
     */
    @NonNull
    public final EditTextNextFocus edtXyzTileName;

    @NonNull
    public final EditTextNextFocus edtXyzTileUrl;

    @NonNull
    public final EditTextNextFocus edtXyzTileZoomMax;

    @NonNull
    public final EditTextNextFocus edtXyzTileZoomMin;

    @NonNull
    public final LinearLayout prpcpsMapTitle1;

    @NonNull
    public final LinearLayout prpcpsVcscChildLayout1;

    @NonNull
    public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

    @NonNull
    public final TextView tvXyzTileRegisterState;

    @NonNull
    public final TextView tvXyzTileScreenTitle;

    @NonNull
    public final TextView tvXyzTileZoomMinNotice;

    @NonNull
    public final TextView tvXyzTileZoomMinNotice2;

    private Brb3PropOnlineMapXyzAddViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout brb3PropOnlineMapXyzAddViewLayout, @NonNull Button btnXyzTileRegisterConfirm,
            @NonNull Button btnXyzTileSettingDelete, @NonNull EditTextNextFocus edtXyzTileName,
            @NonNull EditTextNextFocus edtXyzTileUrl, @NonNull EditTextNextFocus edtXyzTileZoomMax,
            @NonNull EditTextNextFocus edtXyzTileZoomMin, @NonNull LinearLayout prpcpsMapTitle1,
            @NonNull LinearLayout prpcpsVcscChildLayout1, @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
            @NonNull TextView tvXyzTileRegisterState, @NonNull TextView tvXyzTileScreenTitle,
            @NonNull TextView tvXyzTileZoomMinNotice, @NonNull TextView tvXyzTileZoomMinNotice2) {
        this.rootView = rootView;
        this.brb3PropOnlineMapXyzAddViewLayout = brb3PropOnlineMapXyzAddViewLayout;
        this.btnXyzTileRegisterConfirm = btnXyzTileRegisterConfirm;
        this.btnXyzTileSettingDelete = btnXyzTileSettingDelete;
        this.edtXyzTileName = edtXyzTileName;
        this.edtXyzTileUrl = edtXyzTileUrl;
        this.edtXyzTileZoomMax = edtXyzTileZoomMax;
        this.edtXyzTileZoomMin = edtXyzTileZoomMin;
        this.prpcpsMapTitle1 = prpcpsMapTitle1;
        this.prpcpsVcscChildLayout1 = prpcpsVcscChildLayout1;
        this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
        this.tvXyzTileRegisterState = tvXyzTileRegisterState;
        this.tvXyzTileScreenTitle = tvXyzTileScreenTitle;
        this.tvXyzTileZoomMinNotice = tvXyzTileZoomMinNotice;
        this.tvXyzTileZoomMinNotice2 = tvXyzTileZoomMinNotice2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no parent-generated
     * layout params and stays detached for the caller to add.
     */
    @NonNull
    public static Brb3PropOnlineMapXyzAddViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Brb3PropOnlineMapXyzAddViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the attach is done by hand, because
        // inflating with attach set would return the parent rather than the new root that bind
        // needs. The parent is still passed so layout params are made for it. When attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.brb3_prop_online_map_xyz_add_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, since it is cast without a check; a root of another type
     * throws ClassCastException before any lookup runs.
     */
    @NonNull
    public static Brb3PropOnlineMapXyzAddViewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Each lookup writes its id before searching, so a break leaves id naming the first view
        // not found. For example, if only edt_xyz_tile_url is absent, the first three lookups
        // succeed, the fourth returns null, and the exception names edt_xyz_tile_url; the nine
        // later ids are never checked.
        missingId: {
            LinearLayout brb3PropOnlineMapXyzAddViewLayout = (LinearLayout) rootView;

            id = R.id.btn_xyz_tile_register_confirm;
            // findChildViewById searches only the descendants of rootView, so an id placed on the
            // root itself would not match here.
            Button btnXyzTileRegisterConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnXyzTileRegisterConfirm == null) {
                break missingId;
            }

            id = R.id.btn_xyz_tile_setting_delete;
            Button btnXyzTileSettingDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnXyzTileSettingDelete == null) {
                break missingId;
            }

            id = R.id.edt_xyz_tile_name;
            EditTextNextFocus edtXyzTileName = ViewBindings.findChildViewById(rootView, id);
            if (edtXyzTileName == null) {
                break missingId;
            }

            id = R.id.edt_xyz_tile_url;
            EditTextNextFocus edtXyzTileUrl = ViewBindings.findChildViewById(rootView, id);
            if (edtXyzTileUrl == null) {
                break missingId;
            }

            id = R.id.edt_xyz_tile_zoom_max;
            EditTextNextFocus edtXyzTileZoomMax = ViewBindings.findChildViewById(rootView, id);
            if (edtXyzTileZoomMax == null) {
                break missingId;
            }

            id = R.id.edt_xyz_tile_zoom_min;
            EditTextNextFocus edtXyzTileZoomMin = ViewBindings.findChildViewById(rootView, id);
            if (edtXyzTileZoomMin == null) {
                break missingId;
            }

            id = R.id.prpcps_map_title1;
            LinearLayout prpcpsMapTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (prpcpsMapTitle1 == null) {
                break missingId;
            }

            id = R.id.prpcps_vcsc_child_layout1;
            LinearLayout prpcpsVcscChildLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (prpcpsVcscChildLayout1 == null) {
                break missingId;
            }

            id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
            vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (prpgpsippanVcscChildVcScrollView2 == null) {
                break missingId;
            }

            id = R.id.tv_xyz_tile_register_state;
            TextView tvXyzTileRegisterState = ViewBindings.findChildViewById(rootView, id);
            if (tvXyzTileRegisterState == null) {
                break missingId;
            }

            id = R.id.tv_xyz_tile_screen_title;
            TextView tvXyzTileScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvXyzTileScreenTitle == null) {
                break missingId;
            }

            id = R.id.tv_xyz_tile_zoom_min_notice;
            TextView tvXyzTileZoomMinNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvXyzTileZoomMinNotice == null) {
                break missingId;
            }

            id = R.id.tv_xyz_tile_zoom_min_notice2;
            TextView tvXyzTileZoomMinNotice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvXyzTileZoomMinNotice2 == null) {
                break missingId;
            }

            return new Brb3PropOnlineMapXyzAddViewBinding((LinearLayout) rootView, brb3PropOnlineMapXyzAddViewLayout, btnXyzTileRegisterConfirm, btnXyzTileSettingDelete, edtXyzTileName, edtXyzTileUrl, edtXyzTileZoomMax, edtXyzTileZoomMin, prpcpsMapTitle1, prpcpsVcscChildLayout1, prpgpsippanVcscChildVcScrollView2, tvXyzTileRegisterState, tvXyzTileScreenTitle, tvXyzTileZoomMinNotice, tvXyzTileZoomMinNotice2);
        }
        // Reached only by a break; getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
