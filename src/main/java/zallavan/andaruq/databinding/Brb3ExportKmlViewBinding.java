/*
 * Wraps the brb3_export_kml_view layout in a binding object whose final fields point at its
 * buttons, check boxes, text views and containers. The inflate overloads produce the view tree and
 * pass it to bind, which resolves 23 child ids in a fixed order and uses the root itself for the
 * remaining layout field. A binding exists only if every lookup succeeds; otherwise bind throws,
 * naming the first absent id. Each instance is tied to the single tree it was built from, and
 * getRoot returns that tree's top view.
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

public final class Brb3ExportKmlViewBinding implements ViewBinding {
  /**
   * Set to the same LinearLayout as brb3ExportKmlViewLayout; both come from the one cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view carrying R_Group must be that class; a different class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout RGroup;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final Button brCancel;

  @NonNull
  public final LinearLayout brGpskakuLFooterend;

  /**
   * Not found by id: bind assigns the root view, so this field and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout brb3ExportKmlViewLayout;

  @NonNull
  public final LinearLayout brb3ExportKmlViewLayout2top;

  @NonNull
  public final CheckBox checkBoxGoogleearth;

  /**
   * Paired in lookup order with kmlexportLineName; the point and polygon fields below follow the
   * same check box then text view order.
   */
  @NonNull
  public final CheckBox kmlexportLine;

  @NonNull
  public final TextView kmlexportLineName;

  @NonNull
  public final CheckBox kmlexportPoint;

  @NonNull
  public final TextView kmlexportPointName;

  @NonNull
  public final CheckBox kmlexportPolygon;

  @NonNull
  public final TextView kmlexportPolygonName;

  @NonNull
  public final Button kmlexportSave;

  @NonNull
  public final CheckBox kmlout3typeBetsu;

  @NonNull
  public final CheckBox kmloutGpshuka;

  @NonNull
  public final Button kmloutGpshukaGpshukabtn;

  @NonNull
  public final EditText newfileMakenameGenbaedt;

  @NonNull
  public final Button newfileMakenameGenbamodosu;

  @NonNull
  public final Button newfileMakenameInc;

  /**
   * The layout must use vcScrollView2 (or a subclass) under scroll_view, or the cast in bind
   * fails.
   */
  @NonNull
  public final vcScrollView2 scrollView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final TextView txtTitle;

  private Brb3ExportKmlViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout RGroup,
      @NonNull LinearLayout bottomArea, @NonNull Button brCancel,
      @NonNull LinearLayout brGpskakuLFooterend, @NonNull LinearLayout brb3ExportKmlViewLayout,
      @NonNull LinearLayout brb3ExportKmlViewLayout2top, @NonNull CheckBox checkBoxGoogleearth,
      @NonNull CheckBox kmlexportLine, @NonNull TextView kmlexportLineName,
      @NonNull CheckBox kmlexportPoint, @NonNull TextView kmlexportPointName,
      @NonNull CheckBox kmlexportPolygon, @NonNull TextView kmlexportPolygonName,
      @NonNull Button kmlexportSave, @NonNull CheckBox kmlout3typeBetsu,
      @NonNull CheckBox kmloutGpshuka, @NonNull Button kmloutGpshukaGpshukabtn,
      @NonNull EditText newfileMakenameGenbaedt, @NonNull Button newfileMakenameGenbamodosu,
      @NonNull Button newfileMakenameInc, @NonNull vcScrollView2 scrollView,
      @NonNull TextView textView1, @NonNull LinearLayout topArea, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.RGroup = RGroup;
    this.bottomArea = bottomArea;
    this.brCancel = brCancel;
    this.brGpskakuLFooterend = brGpskakuLFooterend;
    this.brb3ExportKmlViewLayout = brb3ExportKmlViewLayout;
    this.brb3ExportKmlViewLayout2top = brb3ExportKmlViewLayout2top;
    this.checkBoxGoogleearth = checkBoxGoogleearth;
    this.kmlexportLine = kmlexportLine;
    this.kmlexportLineName = kmlexportLineName;
    this.kmlexportPoint = kmlexportPoint;
    this.kmlexportPointName = kmlexportPointName;
    this.kmlexportPolygon = kmlexportPolygon;
    this.kmlexportPolygonName = kmlexportPolygonName;
    this.kmlexportSave = kmlexportSave;
    this.kmlout3typeBetsu = kmlout3typeBetsu;
    this.kmloutGpshuka = kmloutGpshuka;
    this.kmloutGpshukaGpshukabtn = kmloutGpshukaGpshukabtn;
    this.newfileMakenameGenbaedt = newfileMakenameGenbaedt;
    this.newfileMakenameGenbamodosu = newfileMakenameGenbamodosu;
    this.newfileMakenameInc = newfileMakenameInc;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.topArea = topArea;
    this.txtTitle = txtTitle;
  }

  /**
   * Implements ViewBinding by returning the top view of the bound tree, the view a caller places
   * into a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not applied until
   * a container adds it.
   */
  @NonNull
  public static Brb3ExportKmlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView throws on
   * null.
   */
  @NonNull
  public static Brb3ExportKmlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; a non-null
    // parent still supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.brb3_export_kml_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout containing every required id. Lookups run top to
   * bottom and stop at the first null, e.g. a tree lacking kmlexport_save but holding all earlier
   * ids leaves id equal to R.id.kmlexport_save for the error.
   */
  @NonNull
  public static Brb3ExportKmlViewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // Leaving the labelled block through break goes to the error path; success returns from inside
    // it.
    missingId: {
      id = R.id.R_Group;
      // Returns null rather than throwing when no descendant has the id, which is why each step
      // checks for null.
      LinearLayout RGroup = ViewBindings.findChildViewById(rootView, id);
      if (RGroup == null) {
        break missingId;
      }

      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.br_Cancel;
      Button brCancel = ViewBindings.findChildViewById(rootView, id);
      if (brCancel == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_l_footerend;
      LinearLayout brGpskakuLFooterend = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuLFooterend == null) {
        break missingId;
      }

      // This cast follows only four lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException unless one of R_Group, bottom_area, br_Cancel or br_gpskaku_l_footerend
      // is missing first.
      LinearLayout brb3ExportKmlViewLayout = (LinearLayout) rootView;

      id = R.id.brb3_export_kml_view_layout_2top;
      LinearLayout brb3ExportKmlViewLayout2top = ViewBindings.findChildViewById(rootView, id);
      if (brb3ExportKmlViewLayout2top == null) {
        break missingId;
      }

      id = R.id.checkBox_googleearth;
      CheckBox checkBoxGoogleearth = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGoogleearth == null) {
        break missingId;
      }

      id = R.id.kmlexport_line;
      CheckBox kmlexportLine = ViewBindings.findChildViewById(rootView, id);
      if (kmlexportLine == null) {
        break missingId;
      }

      id = R.id.kmlexport_line_name;
      TextView kmlexportLineName = ViewBindings.findChildViewById(rootView, id);
      if (kmlexportLineName == null) {
        break missingId;
      }

      id = R.id.kmlexport_point;
      CheckBox kmlexportPoint = ViewBindings.findChildViewById(rootView, id);
      if (kmlexportPoint == null) {
        break missingId;
      }

      id = R.id.kmlexport_point_name;
      TextView kmlexportPointName = ViewBindings.findChildViewById(rootView, id);
      if (kmlexportPointName == null) {
        break missingId;
      }

      id = R.id.kmlexport_polygon;
      CheckBox kmlexportPolygon = ViewBindings.findChildViewById(rootView, id);
      if (kmlexportPolygon == null) {
        break missingId;
      }

      id = R.id.kmlexport_polygon_name;
      TextView kmlexportPolygonName = ViewBindings.findChildViewById(rootView, id);
      if (kmlexportPolygonName == null) {
        break missingId;
      }

      id = R.id.kmlexport_save;
      Button kmlexportSave = ViewBindings.findChildViewById(rootView, id);
      if (kmlexportSave == null) {
        break missingId;
      }

      id = R.id.kmlout_3type_betsu;
      CheckBox kmlout3typeBetsu = ViewBindings.findChildViewById(rootView, id);
      if (kmlout3typeBetsu == null) {
        break missingId;
      }

      id = R.id.kmlout_gpshuka;
      CheckBox kmloutGpshuka = ViewBindings.findChildViewById(rootView, id);
      if (kmloutGpshuka == null) {
        break missingId;
      }

      id = R.id.kmlout_gpshuka_gpshukabtn;
      Button kmloutGpshukaGpshukabtn = ViewBindings.findChildViewById(rootView, id);
      if (kmloutGpshukaGpshukabtn == null) {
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
      vcScrollView2 scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Runs only after all lookups are non-null; the root goes in both as rootView and as
      // brb3ExportKmlViewLayout.
      return new Brb3ExportKmlViewBinding((LinearLayout) rootView, RGroup, bottomArea, brCancel,
          brGpskakuLFooterend, brb3ExportKmlViewLayout, brb3ExportKmlViewLayout2top,
          checkBoxGoogleearth, kmlexportLine, kmlexportLineName, kmlexportPoint, kmlexportPointName,
          kmlexportPolygon, kmlexportPolygonName, kmlexportSave, kmlout3typeBetsu, kmloutGpshuka,
          kmloutGpshukaGpshukabtn, newfileMakenameGenbaedt, newfileMakenameGenbamodosu,
          newfileMakenameInc, scrollView, textView1, topArea, txtTitle);
    }
    // Resolved only on failure, turning the int id into its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, so a layout missing any required view stops binding
    // outright instead of yielding a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
