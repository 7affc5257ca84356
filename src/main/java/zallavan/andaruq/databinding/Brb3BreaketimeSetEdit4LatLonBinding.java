/*
 * Binds the views of the brb3_breaketime_set_edit4_lat_lon layout to typed, final fields so
 * callers can reach them without repeated lookups. Either inflate method builds the view tree from
 * that layout resource and hands its root to bind. bind looks up 20 required child views by id in
 * a fixed order, then passes them with the root to the private constructor. The root must be a
 * LinearLayout, and every looked-up child must exist with the expected type; a missing child stops
 * bind with a NullPointerException naming its resource id. Once built, an instance holds no state
 * beyond its fields, which never change.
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

/**
 * Instances are created only by bind, after every required view was found, so none of the view
 * fields is null.
 */
public final class Brb3BreaketimeSetEdit4LatLonBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and brb3BreaketimeSetEdit4LatLonLayout refers
   * to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brBrkDispMsg;

  @NonNull
  public final LinearLayout brBrkDispMsgArea;

  @NonNull
  public final TextView brBrkEdit1Caption;

  @NonNull
  public final TextView brBrkEdit1Caption19;

  /**
   * The four edit fields share the EditTextNextFocus type; the view bind finds under each id must
   * be assignable to it, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditTextNextFocus brBrkEdit1Edit;

  @NonNull
  public final LinearLayout brBrkEdit1Layout;

  @NonNull
  public final TextView brBrkEdit1Title;

  @NonNull
  public final EditTextNextFocus brBrkEdit2Edit;

  @NonNull
  public final LinearLayout brBrkEdit2Layout;

  @NonNull
  public final TextView brBrkEdit2Title;

  @NonNull
  public final EditTextNextFocus brBrkEdit3Edit;

  @NonNull
  public final LinearLayout brBrkEdit3Layout;

  @NonNull
  public final TextView brBrkEdit3Title;

  @NonNull
  public final EditTextNextFocus brBrkEdit4Edit;

  @NonNull
  public final LinearLayout brBrkEdit4Layout;

  @NonNull
  public final TextView brBrkEdit4Title;

  @NonNull
  public final LinearLayout brGpskakuLFooterend;

  /**
   * Not a child view: bind fills this with the root itself, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout brb3BreaketimeSetEdit4LatLonLayout;

  @NonNull
  public final Button idcancel;

  @NonNull
  public final Button idok;

  @NonNull
  public final LinearLayout newfilePrjNewLayout;

  /**
   * Private so that instances come only from bind; it stores each argument as given and does no
   * checks of its own.
   */
  private Brb3BreaketimeSetEdit4LatLonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brBrkDispMsg, @NonNull LinearLayout brBrkDispMsgArea,
      @NonNull TextView brBrkEdit1Caption, @NonNull TextView brBrkEdit1Caption19,
      @NonNull EditTextNextFocus brBrkEdit1Edit, @NonNull LinearLayout brBrkEdit1Layout,
      @NonNull TextView brBrkEdit1Title, @NonNull EditTextNextFocus brBrkEdit2Edit,
      @NonNull LinearLayout brBrkEdit2Layout, @NonNull TextView brBrkEdit2Title,
      @NonNull EditTextNextFocus brBrkEdit3Edit, @NonNull LinearLayout brBrkEdit3Layout,
      @NonNull TextView brBrkEdit3Title, @NonNull EditTextNextFocus brBrkEdit4Edit,
      @NonNull LinearLayout brBrkEdit4Layout, @NonNull TextView brBrkEdit4Title,
      @NonNull LinearLayout brGpskakuLFooterend,
      @NonNull LinearLayout brb3BreaketimeSetEdit4LatLonLayout, @NonNull Button idcancel,
      @NonNull Button idok, @NonNull LinearLayout newfilePrjNewLayout) {
    this.rootView = rootView;
    this.brBrkDispMsg = brBrkDispMsg;
    this.brBrkDispMsgArea = brBrkDispMsgArea;
    this.brBrkEdit1Caption = brBrkEdit1Caption;
    this.brBrkEdit1Caption19 = brBrkEdit1Caption19;
    this.brBrkEdit1Edit = brBrkEdit1Edit;
    this.brBrkEdit1Layout = brBrkEdit1Layout;
    this.brBrkEdit1Title = brBrkEdit1Title;
    this.brBrkEdit2Edit = brBrkEdit2Edit;
    this.brBrkEdit2Layout = brBrkEdit2Layout;
    this.brBrkEdit2Title = brBrkEdit2Title;
    this.brBrkEdit3Edit = brBrkEdit3Edit;
    this.brBrkEdit3Layout = brBrkEdit3Layout;
    this.brBrkEdit3Title = brBrkEdit3Title;
    this.brBrkEdit4Edit = brBrkEdit4Edit;
    this.brBrkEdit4Layout = brBrkEdit4Layout;
    this.brBrkEdit4Title = brBrkEdit4Title;
    this.brGpskakuLFooterend = brGpskakuLFooterend;
    this.brb3BreaketimeSetEdit4LatLonLayout = brb3BreaketimeSetEdit4LatLonLayout;
    this.idcancel = idcancel;
    this.idok = idok;
    this.newfilePrjNewLayout = newfilePrjNewLayout;
  }

  /**
   * Returns the root stored at construction; repeated calls give the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static Brb3BreaketimeSetEdit4LatLonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach, so parent only supplies layout parameters for the
   * root; attaching is done by hand below when asked, and then the root is bound.
   */
  @NonNull
  public static Brb3BreaketimeSetEdit4LatLonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brb3_breaketime_set_edit4_lat_lon, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every required child is found under rootView; rootView must also be
   * a LinearLayout, because it is cast to one partway through.
   */
  @NonNull
  public static Brb3BreaketimeSetEdit4LatLonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.br_brk_disp_msg;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when no view carries the id; its generic result is cast to TextView on assignment.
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

      id = R.id.br_brk_edit1_caption_19;
      TextView brBrkEdit1Caption19 = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Caption19 == null) {
        break missingId;
      }

      id = R.id.br_brk_edit1_edit;
      EditTextNextFocus brBrkEdit1Edit = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Edit == null) {
        break missingId;
      }

      id = R.id.br_brk_edit1_layout;
      LinearLayout brBrkEdit1Layout = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Layout == null) {
        break missingId;
      }

      id = R.id.br_brk_edit1_title;
      TextView brBrkEdit1Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Title == null) {
        break missingId;
      }

      id = R.id.br_brk_edit2_edit;
      EditTextNextFocus brBrkEdit2Edit = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit2Edit == null) {
        break missingId;
      }

      id = R.id.br_brk_edit2_layout;
      LinearLayout brBrkEdit2Layout = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit2Layout == null) {
        break missingId;
      }

      id = R.id.br_brk_edit2_title;
      TextView brBrkEdit2Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit2Title == null) {
        break missingId;
      }

      id = R.id.br_brk_edit3_edit;
      EditTextNextFocus brBrkEdit3Edit = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit3Edit == null) {
        break missingId;
      }

      id = R.id.br_brk_edit3_layout;
      LinearLayout brBrkEdit3Layout = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit3Layout == null) {
        break missingId;
      }

      id = R.id.br_brk_edit3_title;
      TextView brBrkEdit3Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit3Title == null) {
        break missingId;
      }

      id = R.id.br_brk_edit4_edit;
      EditTextNextFocus brBrkEdit4Edit = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit4Edit == null) {
        break missingId;
      }

      id = R.id.br_brk_edit4_layout;
      LinearLayout brBrkEdit4Layout = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit4Layout == null) {
        break missingId;
      }

      id = R.id.br_brk_edit4_title;
      TextView brBrkEdit4Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit4Title == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_l_footerend;
      LinearLayout brGpskakuLFooterend = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuLFooterend == null) {
        break missingId;
      }

      // The root fills this field, so there is no lookup here and id keeps its last value. If
      // rootView is another kind of ViewGroup that holds the first 17 children, the cast throws a
      // ClassCastException at this point, before idcancel is looked up.
      LinearLayout brb3BreaketimeSetEdit4LatLonLayout = (LinearLayout) rootView;

      id = R.id.idcancel;
      Button idcancel = ViewBindings.findChildViewById(rootView, id);
      if (idcancel == null) {
        break missingId;
      }

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.newfile_prj_new_layout;
      LinearLayout newfilePrjNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (newfilePrjNewLayout == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; rootView is cast again for the root field, so
      // both fields hold the same object.
      return new Brb3BreaketimeSetEdit4LatLonBinding((LinearLayout) rootView, brBrkDispMsg,
          brBrkDispMsgArea, brBrkEdit1Caption, brBrkEdit1Caption19, brBrkEdit1Edit,
          brBrkEdit1Layout, brBrkEdit1Title, brBrkEdit2Edit, brBrkEdit2Layout, brBrkEdit2Title,
          brBrkEdit3Edit, brBrkEdit3Layout, brBrkEdit3Title, brBrkEdit4Edit, brBrkEdit4Layout,
          brBrkEdit4Title, brGpskakuLFooterend, brb3BreaketimeSetEdit4LatLonLayout, idcancel, idok,
          newfilePrjNewLayout);
    }
    // Only a break reaches this line. For example, if idok is absent, every earlier view was
    // found, id equals R.id.idok, newfile_prj_new_layout was never searched for, and the message
    // ends with the full resource name of R.id.idok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
