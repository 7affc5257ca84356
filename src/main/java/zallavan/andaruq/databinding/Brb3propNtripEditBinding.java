/*
 * Binds the views of the brb3prop_ntrip_edit layout to typed final fields, so callers reach each
 * view without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which pass the new root to bind, or hands an inflated root straight to bind.
 * bind casts the root to LinearLayout and looks up every other child by resource id in a fixed
 * order. It builds the object only after every lookup has succeeded, so every field of a returned
 * binding is non-null. The root object fills both rootView and br2PropNtripEdit.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Holds only final view references, set once by the private constructor, so a binding never
 * changes after bind returns and reading a field costs no lookup.
 */
public final class Brb3propNtripEditBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind passes this same object to br2PropNtripEdit as
   * well.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by an id lookup: bind fills it by casting the root view itself, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final LinearLayout br2PropNtripEdit;

  /**
   * Filled from R.id.br_ntrip_meisyou_edit; each of the fields below comes from the id that bind
   * assigns just before its own lookup.
   */
  @NonNull
  public final EditTextNextFocus brNtripMeisyouEdit;

  @NonNull
  public final TextView brNtripMeisyouEditTitle;

  @NonNull
  public final EditTextNextFocus brNtripMtpEdit;

  @NonNull
  public final LinearLayout brNtripMtpEditLayout;

  @NonNull
  public final Button brNtripMtpEditSelect;

  @NonNull
  public final TextView brNtripMtpEditTitle;

  /**
   * No EditTextNextFocus field shares this Mtp userid prefix, and the same holds for the
   * userpassword layout below, so any input inside these layouts is not exposed by this binding.
   */
  @NonNull
  public final LinearLayout brNtripMtpUseridLayout;

  @NonNull
  public final LinearLayout brNtripMtpUserpasswordLayout;

  /**
   * Typed as LinearLayout, unlike most of the other Title fields, which are TextViews; code that
   * treats it as text will not compile.
   */
  @NonNull
  public final LinearLayout brNtripNameEditTitle;

  @NonNull
  public final EditTextNextFocus brNtripPassEdit;

  @NonNull
  public final LinearLayout brNtripPasswordEditLayout;

  @NonNull
  public final TextView brNtripPasswordEditTitle;

  @NonNull
  public final EditTextNextFocus brNtripPortEdit;

  @NonNull
  public final LinearLayout brNtripPortEditLayout;

  @NonNull
  public final TextView brNtripPortEditTitle;

  @NonNull
  public final EditTextNextFocus brNtripServerEdit;

  @NonNull
  public final LinearLayout brNtripServerEditLayout;

  @NonNull
  public final TextView brNtripServerEditTitle;

  /**
   * One of the two CheckBox fields, with brNtripVrsCheckbox; this class attaches no listeners, so
   * any tie between a box and its layout is left to callers.
   */
  @NonNull
  public final CheckBox brNtripTcpipCheckbox;

  @NonNull
  public final LinearLayout brNtripTcpipEditLayout;

  @NonNull
  public final EditTextNextFocus brNtripUserEdit;

  @NonNull
  public final LinearLayout brNtripUserEditLayout;

  @NonNull
  public final TextView brNtripUserEditTitle;

  @NonNull
  public final CheckBox brNtripVrsCheckbox;

  @NonNull
  public final LinearLayout brNtripVrsEditLayout;

  @NonNull
  public final TextView brNtripVrsEditTitle;

  /**
   * Despite the Title in its name, this is a Button, like idcancel, idok and ntripEditOther.
   */
  @NonNull
  public final Button brPropNtripEditTitle;

  @NonNull
  public final Button idcancel;

  @NonNull
  public final Button idok;

  /**
   * Its id is R.id.linearLayout1, written in camel case, and the field keeps that spelling.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button ntripEditOther;

  /**
   * Typed as vcScrollView2 from an outside package; a view of any other class under this id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final LinearLayout prpgpskeisanVcscTitle1;

  /**
   * Looked up last in bind, so a layout missing only this view fails after all the others were
   * found.
   */
  @NonNull
  public final Button traceflicRasselEnd;

  private Brb3propNtripEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2PropNtripEdit, @NonNull EditTextNextFocus brNtripMeisyouEdit,
      @NonNull TextView brNtripMeisyouEditTitle, @NonNull EditTextNextFocus brNtripMtpEdit,
      @NonNull LinearLayout brNtripMtpEditLayout, @NonNull Button brNtripMtpEditSelect,
      @NonNull TextView brNtripMtpEditTitle, @NonNull LinearLayout brNtripMtpUseridLayout,
      @NonNull LinearLayout brNtripMtpUserpasswordLayout,
      @NonNull LinearLayout brNtripNameEditTitle, @NonNull EditTextNextFocus brNtripPassEdit,
      @NonNull LinearLayout brNtripPasswordEditLayout, @NonNull TextView brNtripPasswordEditTitle,
      @NonNull EditTextNextFocus brNtripPortEdit, @NonNull LinearLayout brNtripPortEditLayout,
      @NonNull TextView brNtripPortEditTitle, @NonNull EditTextNextFocus brNtripServerEdit,
      @NonNull LinearLayout brNtripServerEditLayout, @NonNull TextView brNtripServerEditTitle,
      @NonNull CheckBox brNtripTcpipCheckbox, @NonNull LinearLayout brNtripTcpipEditLayout,
      @NonNull EditTextNextFocus brNtripUserEdit, @NonNull LinearLayout brNtripUserEditLayout,
      @NonNull TextView brNtripUserEditTitle, @NonNull CheckBox brNtripVrsCheckbox,
      @NonNull LinearLayout brNtripVrsEditLayout, @NonNull TextView brNtripVrsEditTitle,
      @NonNull Button brPropNtripEditTitle, @NonNull Button idcancel, @NonNull Button idok,
      @NonNull LinearLayout linearLayout1, @NonNull Button ntripEditOther,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
      @NonNull LinearLayout prpgpskeisanVcscTitle1, @NonNull Button traceflicRasselEnd) {
    // Many parameters share a type, so a swapped argument in bind's call would still compile but
    // bind the wrong view; the order there must match this parameter list.
    this.rootView = rootView;
    this.br2PropNtripEdit = br2PropNtripEdit;
    this.brNtripMeisyouEdit = brNtripMeisyouEdit;
    this.brNtripMeisyouEditTitle = brNtripMeisyouEditTitle;
    this.brNtripMtpEdit = brNtripMtpEdit;
    this.brNtripMtpEditLayout = brNtripMtpEditLayout;
    this.brNtripMtpEditSelect = brNtripMtpEditSelect;
    this.brNtripMtpEditTitle = brNtripMtpEditTitle;
    this.brNtripMtpUseridLayout = brNtripMtpUseridLayout;
    this.brNtripMtpUserpasswordLayout = brNtripMtpUserpasswordLayout;
    this.brNtripNameEditTitle = brNtripNameEditTitle;
    this.brNtripPassEdit = brNtripPassEdit;
    this.brNtripPasswordEditLayout = brNtripPasswordEditLayout;
    this.brNtripPasswordEditTitle = brNtripPasswordEditTitle;
    this.brNtripPortEdit = brNtripPortEdit;
    this.brNtripPortEditLayout = brNtripPortEditLayout;
    this.brNtripPortEditTitle = brNtripPortEditTitle;
    this.brNtripServerEdit = brNtripServerEdit;
    this.brNtripServerEditLayout = brNtripServerEditLayout;
    this.brNtripServerEditTitle = brNtripServerEditTitle;
    this.brNtripTcpipCheckbox = brNtripTcpipCheckbox;
    this.brNtripTcpipEditLayout = brNtripTcpipEditLayout;
    this.brNtripUserEdit = brNtripUserEdit;
    this.brNtripUserEditLayout = brNtripUserEditLayout;
    this.brNtripUserEditTitle = brNtripUserEditTitle;
    this.brNtripVrsCheckbox = brNtripVrsCheckbox;
    this.brNtripVrsEditLayout = brNtripVrsEditLayout;
    this.brNtripVrsEditTitle = brNtripVrsEditTitle;
    this.brPropNtripEditTitle = brPropNtripEditTitle;
    this.idcancel = idcancel;
    this.idok = idok;
    this.linearLayout1 = linearLayout1;
    this.ntripEditOther = ntripEditOther;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.prpgpskeisanVcscTitle1 = prpgpskeisanVcscTitle1;
    this.traceflicRasselEnd = traceflicRasselEnd;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, which Java allows
   * as a covariant return, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root is detached and receives no layout
   * parameters generated from a parent.
   */
  @NonNull
  public static Brb3propNtripEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root with addView only when asked;
   * passing parent to inflate still lets the inflater build the root's layout parameters from it.
   * When attachToParent is true, parent must be non-null, or addView is called on null and throws
   * NullPointerException.
   */
  @NonNull
  public static Brb3propNtripEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brb3prop_ntrip_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws while the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast with no check; any other type throws
   * ClassCastException before the first lookup runs.
   */
  @NonNull
  public static Brb3propNtripEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    // The labeled block acts as a forward jump. Each break skips the remaining lookups and the
    // return and lands on the error code after the block, and the block can only end normally
    // through its return. id is assigned before every break, so the compiler sees it as definitely
    // assigned there.
    missingId: {
      // The root is cast here for br2PropNtripEdit and again at the constructor call for rootView;
      // both casts yield the same object.
      LinearLayout br2PropNtripEdit = (LinearLayout) rootView;

      // Each step assigns id first and then does the lookup, so at a break id names the view that
      // was just not found. Because the lookups run in this fixed order, that order decides which
      // id is reported when several views are absent.
      id = R.id.br_ntrip_meisyou_edit;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null rather than throwing when nothing matches. Its generic
      // result is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException here instead of reaching the null check.
      EditTextNextFocus brNtripMeisyouEdit = ViewBindings.findChildViewById(rootView, id);
      if (brNtripMeisyouEdit == null) {
        break missingId;
      }

      id = R.id.br_ntrip_meisyou_edit_title;
      TextView brNtripMeisyouEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (brNtripMeisyouEditTitle == null) {
        break missingId;
      }

      id = R.id.br_ntrip_mtp_edit;
      EditTextNextFocus brNtripMtpEdit = ViewBindings.findChildViewById(rootView, id);
      if (brNtripMtpEdit == null) {
        break missingId;
      }

      id = R.id.br_ntrip_mtp_edit_layout;
      LinearLayout brNtripMtpEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (brNtripMtpEditLayout == null) {
        break missingId;
      }

      id = R.id.br_ntrip_mtp_edit_select;
      Button brNtripMtpEditSelect = ViewBindings.findChildViewById(rootView, id);
      if (brNtripMtpEditSelect == null) {
        break missingId;
      }

      id = R.id.br_ntrip_mtp_edit_title;
      TextView brNtripMtpEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (brNtripMtpEditTitle == null) {
        break missingId;
      }

      id = R.id.br_ntrip_mtp_userid_layout;
      LinearLayout brNtripMtpUseridLayout = ViewBindings.findChildViewById(rootView, id);
      if (brNtripMtpUseridLayout == null) {
        break missingId;
      }

      id = R.id.br_ntrip_mtp_userpassword_layout;
      LinearLayout brNtripMtpUserpasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (brNtripMtpUserpasswordLayout == null) {
        break missingId;
      }

      id = R.id.br_ntrip_name_edit_title;
      LinearLayout brNtripNameEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (brNtripNameEditTitle == null) {
        break missingId;
      }

      id = R.id.br_ntrip_pass_edit;
      EditTextNextFocus brNtripPassEdit = ViewBindings.findChildViewById(rootView, id);
      if (brNtripPassEdit == null) {
        break missingId;
      }

      id = R.id.br_ntrip_password_edit_layout;
      LinearLayout brNtripPasswordEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (brNtripPasswordEditLayout == null) {
        break missingId;
      }

      id = R.id.br_ntrip_password_edit_title;
      TextView brNtripPasswordEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (brNtripPasswordEditTitle == null) {
        break missingId;
      }

      id = R.id.br_ntrip_port_edit;
      EditTextNextFocus brNtripPortEdit = ViewBindings.findChildViewById(rootView, id);
      if (brNtripPortEdit == null) {
        break missingId;
      }

      id = R.id.br_ntrip_port_edit_layout;
      LinearLayout brNtripPortEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (brNtripPortEditLayout == null) {
        break missingId;
      }

      id = R.id.br_ntrip_port_edit_title;
      TextView brNtripPortEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (brNtripPortEditTitle == null) {
        break missingId;
      }

      id = R.id.br_ntrip_server_edit;
      EditTextNextFocus brNtripServerEdit = ViewBindings.findChildViewById(rootView, id);
      if (brNtripServerEdit == null) {
        break missingId;
      }

      id = R.id.br_ntrip_server_edit_layout;
      LinearLayout brNtripServerEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (brNtripServerEditLayout == null) {
        break missingId;
      }

      id = R.id.br_ntrip_server_edit_title;
      TextView brNtripServerEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (brNtripServerEditTitle == null) {
        break missingId;
      }

      id = R.id.br_ntrip_tcpip_checkbox;
      CheckBox brNtripTcpipCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (brNtripTcpipCheckbox == null) {
        break missingId;
      }

      id = R.id.br_ntrip_tcpip_edit_layout;
      LinearLayout brNtripTcpipEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (brNtripTcpipEditLayout == null) {
        break missingId;
      }

      id = R.id.br_ntrip_user_edit;
      EditTextNextFocus brNtripUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (brNtripUserEdit == null) {
        break missingId;
      }

      id = R.id.br_ntrip_user_edit_layout;
      LinearLayout brNtripUserEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (brNtripUserEditLayout == null) {
        break missingId;
      }

      id = R.id.br_ntrip_user_edit_title;
      TextView brNtripUserEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (brNtripUserEditTitle == null) {
        break missingId;
      }

      id = R.id.br_ntrip_vrs_checkbox;
      CheckBox brNtripVrsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (brNtripVrsCheckbox == null) {
        break missingId;
      }

      id = R.id.br_ntrip_vrs_edit_layout;
      LinearLayout brNtripVrsEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (brNtripVrsEditLayout == null) {
        break missingId;
      }

      id = R.id.br_ntrip_vrs_edit_title;
      TextView brNtripVrsEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (brNtripVrsEditTitle == null) {
        break missingId;
      }

      id = R.id.br_prop_ntrip_edit_title;
      Button brPropNtripEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (brPropNtripEditTitle == null) {
        break missingId;
      }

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

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ntrip_edit_other;
      Button ntripEditOther = ViewBindings.findChildViewById(rootView, id);
      if (ntripEditOther == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
      vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildVcScrollView2 == null) {
        break missingId;
      }

      id = R.id.prpgpskeisan_vcsc_title1;
      LinearLayout prpgpskeisanVcscTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpskeisanVcscTitle1 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_end;
      Button traceflicRasselEnd = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; the arguments must follow the constructor's
      // parameter order exactly, since many neighbors share a type.
      return new Brb3propNtripEditBinding((LinearLayout) rootView, br2PropNtripEdit,
          brNtripMeisyouEdit, brNtripMeisyouEditTitle, brNtripMtpEdit, brNtripMtpEditLayout,
          brNtripMtpEditSelect, brNtripMtpEditTitle, brNtripMtpUseridLayout,
          brNtripMtpUserpasswordLayout, brNtripNameEditTitle, brNtripPassEdit,
          brNtripPasswordEditLayout, brNtripPasswordEditTitle, brNtripPortEdit,
          brNtripPortEditLayout, brNtripPortEditTitle, brNtripServerEdit, brNtripServerEditLayout,
          brNtripServerEditTitle, brNtripTcpipCheckbox, brNtripTcpipEditLayout, brNtripUserEdit,
          brNtripUserEditLayout, brNtripUserEditTitle, brNtripVrsCheckbox, brNtripVrsEditLayout,
          brNtripVrsEditTitle, brPropNtripEditTitle, idcancel, idok, linearLayout1, ntripEditOther,
          prpgpsippanVcscChildVcScrollView2, prpgpskeisanVcscTitle1, traceflicRasselEnd);
    }
    // The id is always the one assigned just before the failed lookup, so the message names the
    // first view that is absent. For example, a layout without the OK button reports "Missing
    // required view with ID: zallavan.andaruq:id/idok". Any later missing ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though nothing was dereferenced, so
    // callers that catch errors by type must catch this one. The local missingId shares its name
    // with the block label, but labels and variables live in separate namespaces, so the two do
    // not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
