/*
 * Binds the views of the br2_prop_online_map_license_kokudo_syousai layout, a LinearLayout root
 * holding text views, layouts and two buttons, to typed fields. Inflation and direct binding both
 * end in bind. bind resolves six ids in order and then calls the private constructor once, so
 * every field is set exactly once. Any missing id stops binding with a NullPointerException that
 * names it.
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

public final class Br2PropOnlineMapLicenseKokudoSyousaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button propOnlineMapLicenseLinkZenkoku;

  private Br2PropOnlineMapLicenseKokudoSyousaiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2BreaketimeSetEdit3, @NonNull TextView brBrkDispMsg,
      @NonNull LinearLayout brBrkDispMsgArea, @NonNull TextView brBrkEdit1Caption,
      @NonNull Button idok, @NonNull LinearLayout linearLayout1,
      @NonNull Button propOnlineMapLicenseLinkZenkoku) {
    this.rootView = rootView;
    this.br2BreaketimeSetEdit3 = br2BreaketimeSetEdit3;
    this.brBrkDispMsg = brBrkDispMsg;
    this.brBrkDispMsgArea = brBrkDispMsgArea;
    this.brBrkEdit1Caption = brBrkEdit1Caption;
    this.idok = idok;
    this.linearLayout1 = linearLayout1;
    this.propOnlineMapLicenseLinkZenkoku = propOnlineMapLicenseLinkZenkoku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br2PropOnlineMapLicenseKokudoSyousaiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2PropOnlineMapLicenseKokudoSyousaiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. Attachment, if asked
    // for, happens next and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.br2_prop_online_map_license_kokudo_syousai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br2PropOnlineMapLicenseKokudoSyousaiBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Unlike the other views, this one is the root itself, cast before any lookup. A root that
      // is not a LinearLayout therefore fails with ClassCastException before a missing id could be
      // reported.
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

      // If linearLayout1 is absent, the lookup of prop_online_map_license_link_zenkoku never runs
      // and the message ends in id/linearLayout1.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.prop_online_map_license_link_zenkoku;
      Button propOnlineMapLicenseLinkZenkoku = ViewBindings.findChildViewById(rootView, id);
      if (propOnlineMapLicenseLinkZenkoku == null) {
        break missingId;
      }

      return new Br2PropOnlineMapLicenseKokudoSyousaiBinding((LinearLayout) rootView,
          br2BreaketimeSetEdit3, brBrkDispMsg, brBrkDispMsgArea, brBrkEdit1Caption, idok,
          linearLayout1, propOnlineMapLicenseLinkZenkoku);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name always
    // matches the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
