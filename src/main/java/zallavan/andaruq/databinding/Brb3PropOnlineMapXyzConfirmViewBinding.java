/*
 * Holds typed, final references to the views of one inflated layout whose root is a FrameLayout.
 * inflate builds the hierarchy from R.layout.brb3_prop_online_map_xyz_confirm_view and passes the
 * root to bind. bind searches for sixteen required children by id, stops at the first that is
 * absent and throws with its resource name, and otherwise calls the private constructor. The root
 * is kept twice, as rootView for getRoot and as xyzTileConfirmOuter, while xyzTileConfirmRoot is a
 * separate child found by id.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.RoundedPreviewMaskView;

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Built only through bind; because all fields are final, a binding stays tied to the one hierarchy
 * it was created from.
 */
public final class Brb3PropOnlineMapXyzConfirmViewBinding implements ViewBinding {
    /**
     * Same object as xyzTileConfirmOuter. getRoot returns it, and it is the view a caller must add
     * to a screen when inflate was not asked to attach.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnXyzConfirmAdd;

    @NonNull
    public final Button btnXyzConfirmBackEdit;

    @NonNull
    public final LinearLayout layoutXyzConfirmBottomArea;

    @NonNull
    public final LinearLayout layoutXyzConfirmPreviewSpace;

    @NonNull
    public final LinearLayout layoutXyzConfirmPreviewTitle;

    @NonNull
    public final TextView tvXyzConfirmName;

    @NonNull
    public final TextView tvXyzConfirmPreviewTitle;

    @NonNull
    public final TextView tvXyzConfirmPreviewWarning;

    @NonNull
    public final TextView tvXyzConfirmTitle;

    @NonNull
    public final TextView tvXyzConfirmUrl;

    @NonNull
    public final TextView tvXyzConfirmZoom;

    /**
     * Declared with the custom RoundedPreviewMaskView type, so the view under
     * view_xyz_preview_mask must be of that type, or bind throws ClassCastException when assigning
     * the lookup result.
     */
    @NonNull
    public final RoundedPreviewMaskView viewXyzPreviewMask;

    @NonNull
    public final LinearLayout xyzTileConfirmArea;

    /**
     * Not looked up by id: bind fills it with the cast root view.
     */
    @NonNull
    public final FrameLayout xyzTileConfirmOuter;

    /**
     * Despite the name, this is not the binding root but a descendant found by
     * xyz_tile_confirm_root, and bind fails if it is missing.
     */
    @NonNull
    public final LinearLayout xyzTileConfirmRoot;

    @NonNull
    public final LinearLayout xyzTileConfirmScrollChild;

    @NonNull
    public final vcScrollView2 xyzTileConfirmVcScrollView2;

    private Brb3PropOnlineMapXyzConfirmViewBinding(@NonNull FrameLayout rootView, @NonNull Button btnXyzConfirmAdd,
            @NonNull Button btnXyzConfirmBackEdit, @NonNull LinearLayout layoutXyzConfirmBottomArea,
            @NonNull LinearLayout layoutXyzConfirmPreviewSpace, @NonNull LinearLayout layoutXyzConfirmPreviewTitle,
            @NonNull TextView tvXyzConfirmName, @NonNull TextView tvXyzConfirmPreviewTitle,
            @NonNull TextView tvXyzConfirmPreviewWarning, @NonNull TextView tvXyzConfirmTitle,
            @NonNull TextView tvXyzConfirmUrl, @NonNull TextView tvXyzConfirmZoom,
            @NonNull RoundedPreviewMaskView viewXyzPreviewMask, @NonNull LinearLayout xyzTileConfirmArea,
            @NonNull FrameLayout xyzTileConfirmOuter, @NonNull LinearLayout xyzTileConfirmRoot,
            @NonNull LinearLayout xyzTileConfirmScrollChild, @NonNull vcScrollView2 xyzTileConfirmVcScrollView2) {
        this.rootView = rootView;
        this.btnXyzConfirmAdd = btnXyzConfirmAdd;
        this.btnXyzConfirmBackEdit = btnXyzConfirmBackEdit;
        this.layoutXyzConfirmBottomArea = layoutXyzConfirmBottomArea;
        this.layoutXyzConfirmPreviewSpace = layoutXyzConfirmPreviewSpace;
        this.layoutXyzConfirmPreviewTitle = layoutXyzConfirmPreviewTitle;
        this.tvXyzConfirmName = tvXyzConfirmName;
        this.tvXyzConfirmPreviewTitle = tvXyzConfirmPreviewTitle;
        this.tvXyzConfirmPreviewWarning = tvXyzConfirmPreviewWarning;
        this.tvXyzConfirmTitle = tvXyzConfirmTitle;
        this.tvXyzConfirmUrl = tvXyzConfirmUrl;
        this.tvXyzConfirmZoom = tvXyzConfirmZoom;
        this.viewXyzPreviewMask = viewXyzPreviewMask;
        this.xyzTileConfirmArea = xyzTileConfirmArea;
        this.xyzTileConfirmOuter = xyzTileConfirmOuter;
        this.xyzTileConfirmRoot = xyzTileConfirmRoot;
        this.xyzTileConfirmScrollChild = xyzTileConfirmScrollChild;
        this.xyzTileConfirmVcScrollView2 = xyzTileConfirmVcScrollView2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the returned root has no parent until the
     * caller adds it.
     */
    @NonNull
    public static Brb3PropOnlineMapXyzConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Brb3PropOnlineMapXyzConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, since inflating with attach set would return the
        // parent instead of the new root that bind needs; attachment is done below by addView.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.brb3_prop_online_map_xyz_confirm_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout. It is cast partway through the lookups and again when the
     * binding is built.
     */
    @NonNull
    public static Brb3PropOnlineMapXyzConfirmViewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found.
        // For instance, if only tv_xyz_confirm_url is absent, the first nine lookups succeed and
        // the tenth returns null. The message then names tv_xyz_confirm_url, and the six lookups
        // after it are skipped.
        missingId: {
            id = R.id.btn_xyz_confirm_add;
            // findChildViewById looks only below rootView, so none of these ids can match the root
            // itself.
            Button btnXyzConfirmAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnXyzConfirmAdd == null) {
                break missingId;
            }

            id = R.id.btn_xyz_confirm_back_edit;
            Button btnXyzConfirmBackEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnXyzConfirmBackEdit == null) {
                break missingId;
            }

            id = R.id.layout_xyz_confirm_bottom_area;
            LinearLayout layoutXyzConfirmBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutXyzConfirmBottomArea == null) {
                break missingId;
            }

            id = R.id.layout_xyz_confirm_preview_space;
            LinearLayout layoutXyzConfirmPreviewSpace = ViewBindings.findChildViewById(rootView, id);
            if (layoutXyzConfirmPreviewSpace == null) {
                break missingId;
            }

            id = R.id.layout_xyz_confirm_preview_title;
            LinearLayout layoutXyzConfirmPreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutXyzConfirmPreviewTitle == null) {
                break missingId;
            }

            id = R.id.tv_xyz_confirm_name;
            TextView tvXyzConfirmName = ViewBindings.findChildViewById(rootView, id);
            if (tvXyzConfirmName == null) {
                break missingId;
            }

            id = R.id.tv_xyz_confirm_preview_title;
            TextView tvXyzConfirmPreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvXyzConfirmPreviewTitle == null) {
                break missingId;
            }

            id = R.id.tv_xyz_confirm_preview_warning;
            TextView tvXyzConfirmPreviewWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvXyzConfirmPreviewWarning == null) {
                break missingId;
            }

            id = R.id.tv_xyz_confirm_title;
            TextView tvXyzConfirmTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvXyzConfirmTitle == null) {
                break missingId;
            }

            id = R.id.tv_xyz_confirm_url;
            TextView tvXyzConfirmUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvXyzConfirmUrl == null) {
                break missingId;
            }

            id = R.id.tv_xyz_confirm_zoom;
            TextView tvXyzConfirmZoom = ViewBindings.findChildViewById(rootView, id);
            if (tvXyzConfirmZoom == null) {
                break missingId;
            }

            id = R.id.view_xyz_preview_mask;
            RoundedPreviewMaskView viewXyzPreviewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewXyzPreviewMask == null) {
                break missingId;
            }

            id = R.id.xyz_tile_confirm_area;
            LinearLayout xyzTileConfirmArea = ViewBindings.findChildViewById(rootView, id);
            if (xyzTileConfirmArea == null) {
                break missingId;
            }

            // The root is cast here, after the first thirteen lookups. A root that is not a
            // FrameLayout therefore throws ClassCastException only when those thirteen views were
            // all found; otherwise the missing-view exception comes first.
            FrameLayout xyzTileConfirmOuter = (FrameLayout) rootView;

            id = R.id.xyz_tile_confirm_root;
            LinearLayout xyzTileConfirmRoot = ViewBindings.findChildViewById(rootView, id);
            if (xyzTileConfirmRoot == null) {
                break missingId;
            }

            id = R.id.xyz_tile_confirm_scroll_child;
            LinearLayout xyzTileConfirmScrollChild = ViewBindings.findChildViewById(rootView, id);
            if (xyzTileConfirmScrollChild == null) {
                break missingId;
            }

            id = R.id.xyz_tile_confirm_vcScrollView2;
            vcScrollView2 xyzTileConfirmVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (xyzTileConfirmVcScrollView2 == null) {
                break missingId;
            }

            // Every lookup succeeded. The root is cast again for rootView and is also passed as
            // xyzTileConfirmOuter, so both fields refer to the same view.
            return new Brb3PropOnlineMapXyzConfirmViewBinding((FrameLayout) rootView, btnXyzConfirmAdd,
                    btnXyzConfirmBackEdit, layoutXyzConfirmBottomArea, layoutXyzConfirmPreviewSpace,
                    layoutXyzConfirmPreviewTitle, tvXyzConfirmName, tvXyzConfirmPreviewTitle,
                    tvXyzConfirmPreviewWarning, tvXyzConfirmTitle, tvXyzConfirmUrl, tvXyzConfirmZoom,
                    viewXyzPreviewMask, xyzTileConfirmArea, xyzTileConfirmOuter, xyzTileConfirmRoot,
                    xyzTileConfirmScrollChild, xyzTileConfirmVcScrollView2);
        }
        // Reached only by a break; the numeric id becomes its full resource name so the exception
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
