/*
 * Binds the views of the brb3_gettime_initial_view layout to typed fields, including three
 * DevelopmentStatus and four br2gpsstatus text views, ok and cancel buttons, a vcScrollView2 and
 * several layouts. Callers get an instance from an inflate overload, or from bind for a view that
 * is already inflated. bind looks up every required view by id and either returns a fully
 * populated binding or throws. The root must be a LinearLayout and appears twice, as getRoot and
 * as brb3GettimeInitialViewLayout.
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

import selleNo.be.hm.base.Control.vcScrollView2;

public final class Brb3GettimeInitialViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is set from the view passed to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DevelopmentStatus1;

  @NonNull
  public final TextView DevelopmentStatus2;

  @NonNull
  public final TextView DevelopmentStatus3;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final TextView br2gpsstatus1;

  @NonNull
  public final TextView br2gpsstatus2;

  @NonNull
  public final TextView br2gpsstatus3;

  @NonNull
  public final TextView br2gpsstatus4;

  @NonNull
  public final LinearLayout brGpskakuLFooterend;

  @NonNull
  public final LinearLayout brb3ExportCsvViewLayout2top;

  /**
   * Same object as rootView, since bind takes it from the cast root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout brb3GettimeInitialViewLayout;

  @NonNull
  public final Button idcancel;

  @NonNull
  public final Button idok;

  /**
   * Typed as vcScrollView2, so bind assigns the lookup result to that type. A view with this id of
   * another class would fail that assignment with a ClassCastException.
   */
  @NonNull
  public final vcScrollView2 scrollView;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private Brb3GettimeInitialViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView DevelopmentStatus1, @NonNull TextView DevelopmentStatus2,
      @NonNull TextView DevelopmentStatus3, @NonNull LinearLayout bottomArea,
      @NonNull TextView br2gpsstatus1, @NonNull TextView br2gpsstatus2,
      @NonNull TextView br2gpsstatus3, @NonNull TextView br2gpsstatus4,
      @NonNull LinearLayout brGpskakuLFooterend,
      @NonNull LinearLayout brb3ExportCsvViewLayout2top,
      @NonNull LinearLayout brb3GettimeInitialViewLayout, @NonNull Button idcancel,
      @NonNull Button idok, @NonNull vcScrollView2 scrollView, @NonNull LinearLayout topArea,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.DevelopmentStatus1 = DevelopmentStatus1;
    this.DevelopmentStatus2 = DevelopmentStatus2;
    this.DevelopmentStatus3 = DevelopmentStatus3;
    this.bottomArea = bottomArea;
    this.br2gpsstatus1 = br2gpsstatus1;
    this.br2gpsstatus2 = br2gpsstatus2;
    this.br2gpsstatus3 = br2gpsstatus3;
    this.br2gpsstatus4 = br2gpsstatus4;
    this.brGpskakuLFooterend = brGpskakuLFooterend;
    this.brb3ExportCsvViewLayout2top = brb3ExportCsvViewLayout2top;
    this.brb3GettimeInitialViewLayout = brb3GettimeInitialViewLayout;
    this.idcancel = idcancel;
    this.idok = idok;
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
  public static Brb3GettimeInitialViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3GettimeInitialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects.
    // Attaching is done separately below and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.brb3_gettime_initial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3GettimeInitialViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at any break it holds the id that was not found.
    // Checks run in field order, so only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.DevelopmentStatus1;
      TextView DevelopmentStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (DevelopmentStatus1 == null) {
        break missingId;
      }

      id = R.id.DevelopmentStatus2;
      TextView DevelopmentStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (DevelopmentStatus2 == null) {
        break missingId;
      }

      id = R.id.DevelopmentStatus3;
      TextView DevelopmentStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (DevelopmentStatus3 == null) {
        break missingId;
      }

      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.br2gpsstatus1;
      TextView br2gpsstatus1 = ViewBindings.findChildViewById(rootView, id);
      if (br2gpsstatus1 == null) {
        break missingId;
      }

      id = R.id.br2gpsstatus2;
      TextView br2gpsstatus2 = ViewBindings.findChildViewById(rootView, id);
      if (br2gpsstatus2 == null) {
        break missingId;
      }

      id = R.id.br2gpsstatus3;
      TextView br2gpsstatus3 = ViewBindings.findChildViewById(rootView, id);
      if (br2gpsstatus3 == null) {
        break missingId;
      }

      id = R.id.br2gpsstatus4;
      TextView br2gpsstatus4 = ViewBindings.findChildViewById(rootView, id);
      if (br2gpsstatus4 == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_l_footerend;
      LinearLayout brGpskakuLFooterend = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuLFooterend == null) {
        break missingId;
      }

      id = R.id.brb3_export_csv_view_layout_2top;
      LinearLayout brb3ExportCsvViewLayout2top = ViewBindings.findChildViewById(rootView, id);
      if (brb3ExportCsvViewLayout2top == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the root itself is this field. A root
      // that is not a LinearLayout fails this cast with a ClassCastException before idcancel and
      // the later views are checked.
      LinearLayout brb3GettimeInitialViewLayout = (LinearLayout) rootView;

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

      // Example: if every view up to idok is found but scroll_view is missing, id still equals
      // R.id.scroll_view when the block exits. The exception message then ends with that entry's
      // resource name.
      id = R.id.scroll_view;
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

      // Reached only after all fifteen lookups returned non-null. The root is passed twice, as
      // rootView and as brb3GettimeInitialViewLayout.
      return new Brb3GettimeInitialViewBinding((LinearLayout) rootView, DevelopmentStatus1,
          DevelopmentStatus2, DevelopmentStatus3, bottomArea, br2gpsstatus1, br2gpsstatus2,
          br2gpsstatus3, br2gpsstatus4, brGpskakuLFooterend, brb3ExportCsvViewLayout2top,
          brb3GettimeInitialViewLayout, idcancel, idok, scrollView, topArea, txtTitle);
    }
    // Resolves the stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
