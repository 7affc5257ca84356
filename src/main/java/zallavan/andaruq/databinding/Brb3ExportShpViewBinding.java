/*
 * Gives typed access to the views of the brb3_export_shp_view layout so that callers need not look
 * each one up by ID. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up every required child view in a fixed order and stops at the first one it cannot find.
 * The binding is built only when every view is present, so each public field is non-null and fixed
 * for the binding's lifetime. getRoot returns the same LinearLayout that is also exposed as
 * brb3ExportShpViewLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

import selleNo.be.hm.base.Control.vcScrollView2;

public final class Brb3ExportShpViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is the same object as brb3ExportShpViewLayout, so code that
   * uses either field reaches one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout RGroup;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final LinearLayout brGpskakuLFooterend;

  @NonNull
  public final Button brSavefileExp2;

  @NonNull
  public final Button brSavefileModoru;

  @NonNull
  public final LinearLayout brb3ExportShpViewLayout;

  @NonNull
  public final LinearLayout brb3ExportShpViewLayout2top;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final EditText newfileMakenameGenbaedt;

  @NonNull
  public final Button newfileMakenameGenbamodosu;

  @NonNull
  public final Button newfileMakenameInc;

  @NonNull
  public final vcScrollView2 scrollView;

  @NonNull
  public final CheckBox shpoutGpshuka;

  @NonNull
  public final Button shpoutGpshukaGpshukabtn;

  @NonNull
  public final CheckBox shpoutTakasa;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final TextView txtTitle;

  private Brb3ExportShpViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RGroup, @NonNull LinearLayout bottomArea,
      @NonNull LinearLayout brGpskakuLFooterend, @NonNull Button brSavefileExp2,
      @NonNull Button brSavefileModoru, @NonNull LinearLayout brb3ExportShpViewLayout,
      @NonNull LinearLayout brb3ExportShpViewLayout2top, @NonNull LinearLayout contentArea,
      @NonNull EditText newfileMakenameGenbaedt, @NonNull Button newfileMakenameGenbamodosu,
      @NonNull Button newfileMakenameInc, @NonNull vcScrollView2 scrollView,
      @NonNull CheckBox shpoutGpshuka, @NonNull Button shpoutGpshukaGpshukabtn,
      @NonNull CheckBox shpoutTakasa, @NonNull TextView textView1, @NonNull LinearLayout topArea,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.RGroup = RGroup;
    this.bottomArea = bottomArea;
    this.brGpskakuLFooterend = brGpskakuLFooterend;
    this.brSavefileExp2 = brSavefileExp2;
    this.brSavefileModoru = brSavefileModoru;
    this.brb3ExportShpViewLayout = brb3ExportShpViewLayout;
    this.brb3ExportShpViewLayout2top = brb3ExportShpViewLayout2top;
    this.contentArea = contentArea;
    this.newfileMakenameGenbaedt = newfileMakenameGenbaedt;
    this.newfileMakenameGenbamodosu = newfileMakenameGenbamodosu;
    this.newfileMakenameInc = newfileMakenameInc;
    this.scrollView = scrollView;
    this.shpoutGpshuka = shpoutGpshuka;
    this.shpoutGpshukaGpshukabtn = shpoutGpshukaGpshukabtn;
    this.shpoutTakasa = shpoutTakasa;
    this.textView1 = textView1;
    this.topArea = topArea;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3ExportShpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout
    // parameters, and nothing is attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3ExportShpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters of the parent's type, while false
    // keeps inflate from attaching, so attachment happens only through the addView below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.brb3_export_shp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3ExportShpViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the ID of the view that was not found.
    missingId: {
      // The lookups run in this order, so when several views are missing only the first one in the
      // sequence is reported.
      id = R.id.R_Group;
      LinearLayout RGroup = ViewBindings.findChildViewById(rootView, id);
      if (RGroup == null) {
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

      id = R.id.br_savefile_exp2;
      Button brSavefileExp2 = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileExp2 == null) {
        break missingId;
      }

      id = R.id.br_savefile_modoru;
      Button brSavefileModoru = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileModoru == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookups below only search the
      // root's children. A layout whose root is not a LinearLayout fails here with a
      // ClassCastException rather than the missing-ID error.
      LinearLayout brb3ExportShpViewLayout = (LinearLayout) rootView;

      id = R.id.brb3_export_shp_view_layout_2top;
      LinearLayout brb3ExportShpViewLayout2top = ViewBindings.findChildViewById(rootView, id);
      if (brb3ExportShpViewLayout2top == null) {
        break missingId;
      }

      id = R.id.content_area;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.newfile_makename_genbaedt;
      EditText newfileMakenameGenbaedt = ViewBindings.findChildViewById(rootView, id);
      if (newfileMakenameGenbaedt == null) {
        break missingId;
      }

      id = R.id.newfile_makename_genbamodosu;
      Button newfileMakenameGenbamodosu = ViewBindings.findChildViewById(rootView, id);
      if (newfileMakenameGenbamodosu == null) {
        break missingId;
      }

      id = R.id.newfile_makename_inc;
      Button newfileMakenameInc = ViewBindings.findChildViewById(rootView, id);
      if (newfileMakenameInc == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The found view is cast to vcScrollView2 on assignment, so a view with this ID but of
      // another type throws a ClassCastException.
      vcScrollView2 scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shpout_gpshuka;
      CheckBox shpoutGpshuka = ViewBindings.findChildViewById(rootView, id);
      if (shpoutGpshuka == null) {
        break missingId;
      }

      id = R.id.shpout_gpshuka_gpshukabtn;
      Button shpoutGpshukaGpshukabtn = ViewBindings.findChildViewById(rootView, id);
      if (shpoutGpshukaGpshukabtn == null) {
        break missingId;
      }

      id = R.id.shpout_takasa;
      CheckBox shpoutTakasa = ViewBindings.findChildViewById(rootView, id);
      if (shpoutTakasa == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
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

      // Reached only when every lookup above returned a view; the root is passed twice, once as
      // rootView and once as brb3ExportShpViewLayout.
      return new Brb3ExportShpViewBinding((LinearLayout) rootView, RGroup, bottomArea,
          brGpskakuLFooterend, brSavefileExp2, brSavefileModoru, brb3ExportShpViewLayout,
          brb3ExportShpViewLayout2top, contentArea, newfileMakenameGenbaedt,
          newfileMakenameGenbamodosu, newfileMakenameInc, scrollView, shpoutGpshuka,
          shpoutGpshukaGpshukabtn, shpoutTakasa, textView1, topArea, txtTitle);
    }
    // Converts the numeric ID into its full resource name; for example, if scroll_view were
    // missing, the message would end in ":id/scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
