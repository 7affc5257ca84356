/*
 * Maps the views of layout brb3_bbr_namechange onto typed final fields: TextViews, Buttons, two
 * EditTextNextFocus inputs, several LinearLayouts and a vcScrollView2. inflate creates the view
 * tree and hands it to bind, which looks up each required child by ID beneath the root and only
 * then calls the private constructor. A layout missing any of these IDs fails in bind with a
 * NullPointerException naming the first absent one, so callers never receive a partly filled
 * binding.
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

public final class Brb3BbrNamechangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as brb3BbrNamechangeLayout, since bind casts rootView for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbrNameChangeAutoname;

  @NonNull
  public final Button bbrNameChangeAutonameOk;

  @NonNull
  public final EditTextNextFocus bbrNameChangeOpeNameEdt;

  @NonNull
  public final Button bbrNameChangeOpeNameOk;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final LinearLayout brGpskakuLFooterend;

  @NonNull
  public final LinearLayout brb3BbrNamechangeLayout;

  @NonNull
  public final LinearLayout brb3ExportCsvViewLayout2top;

  @NonNull
  public final EditTextNextFocus propVecdispKakuchicolorToukaritu;

  @NonNull
  public final vcScrollView2 scrollView;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so it just stores the
   * references.
   */
  private Brb3BbrNamechangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bbrNameChangeAutoname, @NonNull Button bbrNameChangeAutonameOk,
      @NonNull EditTextNextFocus bbrNameChangeOpeNameEdt, @NonNull Button bbrNameChangeOpeNameOk,
      @NonNull LinearLayout bottomArea, @NonNull LinearLayout brGpskakuLFooterend,
      @NonNull LinearLayout brb3BbrNamechangeLayout,
      @NonNull LinearLayout brb3ExportCsvViewLayout2top,
      @NonNull EditTextNextFocus propVecdispKakuchicolorToukaritu,
      @NonNull vcScrollView2 scrollView, @NonNull LinearLayout topArea,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bbrNameChangeAutoname = bbrNameChangeAutoname;
    this.bbrNameChangeAutonameOk = bbrNameChangeAutonameOk;
    this.bbrNameChangeOpeNameEdt = bbrNameChangeOpeNameEdt;
    this.bbrNameChangeOpeNameOk = bbrNameChangeOpeNameOk;
    this.bottomArea = bottomArea;
    this.brGpskakuLFooterend = brGpskakuLFooterend;
    this.brb3BbrNamechangeLayout = brb3BbrNamechangeLayout;
    this.brb3ExportCsvViewLayout2top = brb3ExportCsvViewLayout2top;
    this.propVecdispKakuchicolorToukaritu = propVecdispKakuchicolorToukaritu;
    this.scrollView = scrollView;
    this.topArea = topArea;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3BbrNamechangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3BbrNamechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater never attaches; attaching is done only by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.brb3_bbr_namechange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static Brb3BbrNamechangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss; id is written before each lookup so
    // it holds that miss when the block is left.
    missingId: {
      id = R.id.bbr_name_change_autoname;
      TextView bbrNameChangeAutoname = ViewBindings.findChildViewById(rootView, id);
      if (bbrNameChangeAutoname == null) {
        break missingId;
      }

      id = R.id.bbr_name_change_autoname_ok;
      Button bbrNameChangeAutonameOk = ViewBindings.findChildViewById(rootView, id);
      if (bbrNameChangeAutonameOk == null) {
        break missingId;
      }

      id = R.id.bbr_name_change_ope_name_edt;
      // findChildViewById returns the view with this ID cast to the declared type, so a view of
      // another class here throws ClassCastException at the assignment rather than a
      // NullPointerException.
      EditTextNextFocus bbrNameChangeOpeNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (bbrNameChangeOpeNameEdt == null) {
        break missingId;
      }

      id = R.id.bbr_name_change_ope_name_ok;
      Button bbrNameChangeOpeNameOk = ViewBindings.findChildViewById(rootView, id);
      if (bbrNameChangeOpeNameOk == null) {
        break missingId;
      }

      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_l_footerend;
      LinearLayout brGpskakuLFooterend = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuLFooterend == null) {
        break missingId;
      }

      // The root is not found by ID, since findChildViewById searches only its descendants; it is
      // cast instead.
      LinearLayout brb3BbrNamechangeLayout = (LinearLayout) rootView;

      id = R.id.brb3_export_csv_view_layout_2top;
      LinearLayout brb3ExportCsvViewLayout2top = ViewBindings.findChildViewById(rootView, id);
      if (brb3ExportCsvViewLayout2top == null) {
        break missingId;
      }

      id = R.id.prop_vecdisp_kakuchicolor_toukaritu;
      EditTextNextFocus propVecdispKakuchicolorToukaritu = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispKakuchicolorToukaritu == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // As with the other lookups, the view carrying scroll_view must be a vcScrollView2 or a
      // subclass of it.
      vcScrollView2 scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new Brb3BbrNamechangeBinding((LinearLayout) rootView, bbrNameChangeAutoname,
          bbrNameChangeAutonameOk, bbrNameChangeOpeNameEdt, bbrNameChangeOpeNameOk, bottomArea,
          brGpskakuLFooterend, brb3BbrNamechangeLayout, brb3ExportCsvViewLayout2top,
          propVecdispKakuchicolorToukaritu, scrollView, topArea, txtTitle);
    }
    // getResourceName turns the integer ID into its full resource name, for example one ending in
    // "id/top_area" when top_area is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
