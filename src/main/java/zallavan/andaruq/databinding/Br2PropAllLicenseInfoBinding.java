/*
 * Binds the views of the br2_prop_all_license_info layout to typed fields, so callers reach its
 * text views, buttons and areas without repeated id lookups. Both inflate methods build the view
 * tree and hand it to bind, and bind can also be called directly on an existing tree. bind checks
 * each required id in a fixed order, collects the matches and passes them to the private
 * constructor. Every field is assigned once there and no other state is kept, so a binding always
 * reflects the tree it was built from. The first id that cannot be found ends binding with a
 * NullPointerException naming that id.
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

public final class Br2PropAllLicenseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomArea;

  /**
   * Not looked up by id: bind takes it from the root view itself, so it and getRoot always refer
   * to the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout br2BreaketimeSetEdit3;

  @NonNull
  public final TextView brBrkDispMsg;

  @NonNull
  public final LinearLayout brBrkDispMsgArea;

  @NonNull
  public final TextView brBrkEdit1Caption;

  @NonNull
  public final Button idok;

  @NonNull
  public final Button nextkidoNowgetNmpsyokika;

  @NonNull
  public final Button nextkidoYuuyotimeclear;

  @NonNull
  public final Button propOnlineMapLicenseKokudoLink;

  @NonNull
  public final Button propOnlineMapLicenseKokudoSyousai;

  @NonNull
  public final Button propOnlineMapLicenseOsmLink;

  @NonNull
  public final TextView secuUpHdinfo2static;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final TextView versionHardinfoWrite;

  @NonNull
  public final LinearLayout versionInfoKigenlayout;

  @NonNull
  public final TextView versionSeikizikokuget;

  @NonNull
  public final TextView versionUsedKigen;

  @NonNull
  public final TextView versionYuuyoKigen;

  @NonNull
  public final LinearLayout versionYuuyoKigenLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null; the constructor only stores them.
   */
  private Br2PropAllLicenseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomArea, @NonNull LinearLayout br2BreaketimeSetEdit3,
      @NonNull TextView brBrkDispMsg, @NonNull LinearLayout brBrkDispMsgArea,
      @NonNull TextView brBrkEdit1Caption, @NonNull Button idok,
      @NonNull Button nextkidoNowgetNmpsyokika, @NonNull Button nextkidoYuuyotimeclear,
      @NonNull Button propOnlineMapLicenseKokudoLink,
      @NonNull Button propOnlineMapLicenseKokudoSyousai,
      @NonNull Button propOnlineMapLicenseOsmLink, @NonNull TextView secuUpHdinfo2static,
      @NonNull LinearLayout topArea, @NonNull TextView versionHardinfoWrite,
      @NonNull LinearLayout versionInfoKigenlayout, @NonNull TextView versionSeikizikokuget,
      @NonNull TextView versionUsedKigen, @NonNull TextView versionYuuyoKigen,
      @NonNull LinearLayout versionYuuyoKigenLayout) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.br2BreaketimeSetEdit3 = br2BreaketimeSetEdit3;
    this.brBrkDispMsg = brBrkDispMsg;
    this.brBrkDispMsgArea = brBrkDispMsgArea;
    this.brBrkEdit1Caption = brBrkEdit1Caption;
    this.idok = idok;
    this.nextkidoNowgetNmpsyokika = nextkidoNowgetNmpsyokika;
    this.nextkidoYuuyotimeclear = nextkidoYuuyotimeclear;
    this.propOnlineMapLicenseKokudoLink = propOnlineMapLicenseKokudoLink;
    this.propOnlineMapLicenseKokudoSyousai = propOnlineMapLicenseKokudoSyousai;
    this.propOnlineMapLicenseOsmLink = propOnlineMapLicenseOsmLink;
    this.secuUpHdinfo2static = secuUpHdinfo2static;
    this.topArea = topArea;
    this.versionHardinfoWrite = versionHardinfoWrite;
    this.versionInfoKigenlayout = versionInfoKigenlayout;
    this.versionSeikizikokuget = versionSeikizikokuget;
    this.versionUsedKigen = versionUsedKigen;
    this.versionYuuyoKigen = versionYuuyoKigen;
    this.versionYuuyoKigenLayout = versionYuuyoKigenLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, narrowing the View return type of the ViewBinding interface, so
    // callers need no cast to use LinearLayout methods.
    return rootView;
  }

  @NonNull
  public static Br2PropAllLicenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout params from a parent, and the
    // caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2PropAllLicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the View returned is the layout's own root; with
    // true the inflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.br2_prop_all_license_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br2PropAllLicenseInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottom_area;
      // findChildViewById returns null when no view under the root has this id, which triggers the
      // break. The generic result is cast to the declared type on assignment, so a view with the
      // right id but another class throws ClassCastException instead.
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      // The root itself is cast rather than searched. A root that is not a LinearLayout throws
      // ClassCastException here, but only after bottom_area has been found, since that lookup
      // comes first.
      LinearLayout br2BreaketimeSetEdit3 = (LinearLayout) rootView;

      id = R.id.br_brk_disp_msg;
      TextView brBrkDispMsg = ViewBindings.findChildViewById(rootView, id);
      if (brBrkDispMsg == null) {
        break missingId;
      }

      id = R.id.br_brk_disp_msg_area;
      LinearLayout brBrkDispMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (brBrkDispMsgArea == null) {
        break missingId;
      }

      id = R.id.br_brk_edit1_caption;
      TextView brBrkEdit1Caption = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Caption == null) {
        break missingId;
      }

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.nextkido_nowget_nmpsyokika;
      Button nextkidoNowgetNmpsyokika = ViewBindings.findChildViewById(rootView, id);
      if (nextkidoNowgetNmpsyokika == null) {
        break missingId;
      }

      id = R.id.nextkido_yuuyotimeclear;
      Button nextkidoYuuyotimeclear = ViewBindings.findChildViewById(rootView, id);
      if (nextkidoYuuyotimeclear == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if both idok and prop_online_map_license_kokudo_link
      // were absent, the error would name idok and the later ids would never be checked.
      id = R.id.prop_online_map_license_kokudo_link;
      Button propOnlineMapLicenseKokudoLink = ViewBindings.findChildViewById(rootView, id);
      if (propOnlineMapLicenseKokudoLink == null) {
        break missingId;
      }

      id = R.id.prop_online_map_license_kokudo_syousai;
      Button propOnlineMapLicenseKokudoSyousai = ViewBindings.findChildViewById(rootView, id);
      if (propOnlineMapLicenseKokudoSyousai == null) {
        break missingId;
      }

      id = R.id.prop_online_map_license_osm_link;
      Button propOnlineMapLicenseOsmLink = ViewBindings.findChildViewById(rootView, id);
      if (propOnlineMapLicenseOsmLink == null) {
        break missingId;
      }

      id = R.id.secu_up_hdinfo2static;
      TextView secuUpHdinfo2static = ViewBindings.findChildViewById(rootView, id);
      if (secuUpHdinfo2static == null) {
        break missingId;
      }

      id = R.id.top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.version_hardinfo_write;
      TextView versionHardinfoWrite = ViewBindings.findChildViewById(rootView, id);
      if (versionHardinfoWrite == null) {
        break missingId;
      }

      id = R.id.version_info_kigenlayout;
      LinearLayout versionInfoKigenlayout = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoKigenlayout == null) {
        break missingId;
      }

      id = R.id.version_seikizikokuget;
      TextView versionSeikizikokuget = ViewBindings.findChildViewById(rootView, id);
      if (versionSeikizikokuget == null) {
        break missingId;
      }

      id = R.id.version_used_kigen;
      TextView versionUsedKigen = ViewBindings.findChildViewById(rootView, id);
      if (versionUsedKigen == null) {
        break missingId;
      }

      id = R.id.version_yuuyo_kigen;
      TextView versionYuuyoKigen = ViewBindings.findChildViewById(rootView, id);
      if (versionYuuyoKigen == null) {
        break missingId;
      }

      id = R.id.version_yuuyo_kigen_layout;
      LinearLayout versionYuuyoKigenLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionYuuyoKigenLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView
      // parameter; it is the same object passed as br2BreaketimeSetEdit3.
      return new Br2PropAllLicenseInfoBinding((LinearLayout) rootView, bottomArea,
          br2BreaketimeSetEdit3, brBrkDispMsg, brBrkDispMsgArea, brBrkEdit1Caption, idok,
          nextkidoNowgetNmpsyokika, nextkidoYuuyotimeclear, propOnlineMapLicenseKokudoLink,
          propOnlineMapLicenseKokudoSyousai, propOnlineMapLicenseOsmLink, secuUpHdinfo2static,
          topArea, versionHardinfoWrite, versionInfoKigenlayout, versionSeikizikokuget,
          versionUsedKigen, versionYuuyoKigen, versionYuuyoKigenLayout);
    }
    // getResourceName gives the package:type/entry form, e.g. zallavan.andaruq:id/idok.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a partly bound object. For
    // example, a missing top_area gives a message ending in id/top_area.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
