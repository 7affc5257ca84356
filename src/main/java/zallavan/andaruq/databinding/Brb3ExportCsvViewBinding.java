/*
 * Builds a typed handle over the brb3_export_csv_view layout so callers reach its widgets through
 * final fields instead of repeated findViewById calls. Both inflate overloads end in bind, and
 * bind is also the entry point for a view tree that is already inflated. bind looks up 23 child
 * ids in a fixed order and treats the root itself as the remaining layout field. If any id is
 * absent it throws before a binding object exists. The root must be a LinearLayout, because bind
 * casts it.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

import selleNo.be.hm.base.Control.vcScrollView2;

public final class Brb3ExportCsvViewBinding implements ViewBinding {
  /**
   * Holds the same object as brb3ExportCsvViewLayout, since bind passes the cast root for both;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type here must match the view found under R_Group. The generic lookup in bind casts to
   * this type at assignment, so a view of another class fails with ClassCastException rather than
   * a missing-view error.
   */
  @NonNull
  public final LinearLayout RGroup;

  @NonNull
  public final RadioButton RadioAllApex;

  @NonNull
  public final RadioButton RadioAllZahyou;

  @NonNull
  public final RadioButton RadioTime1;

  @NonNull
  public final RadioButton RadioTime2;

  @NonNull
  public final RadioButton RadioTime3;

  @NonNull
  public final RadioButton RadioXYZ;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final Button br2ExpCsvGpsoption;

  @NonNull
  public final Button brCancel;

  @NonNull
  public final LinearLayout brGpskakuLFooterend;

  @NonNull
  public final Button brSavefile;

  @NonNull
  public final Button brSavefileGga;

  /**
   * Never looked up by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout brb3ExportCsvViewLayout;

  @NonNull
  public final LinearLayout brb3ExportCsvViewLayout2top;

  @NonNull
  public final CheckBox checkBoxAddTime;

  @NonNull
  public final CheckBox checkBoxSatelliteCnt;

  @NonNull
  public final EditText newfileMakenameGenbaedt;

  @NonNull
  public final Button newfileMakenameGenbamodosu;

  @NonNull
  public final Button newfileMakenameInc;

  /**
   * Uses the custom vcScrollView2 class, so the layout must declare that exact class, or a
   * subclass of it, under scroll_view for the cast in bind to succeed.
   */
  @NonNull
  public final vcScrollView2 scrollView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final TextView txtTitle;

  private Brb3ExportCsvViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout RGroup,
      @NonNull RadioButton RadioAllApex, @NonNull RadioButton RadioAllZahyou,
      @NonNull RadioButton RadioTime1, @NonNull RadioButton RadioTime2,
      @NonNull RadioButton RadioTime3, @NonNull RadioButton RadioXYZ,
      @NonNull LinearLayout bottomArea, @NonNull Button br2ExpCsvGpsoption,
      @NonNull Button brCancel, @NonNull LinearLayout brGpskakuLFooterend,
      @NonNull Button brSavefile, @NonNull Button brSavefileGga,
      @NonNull LinearLayout brb3ExportCsvViewLayout,
      @NonNull LinearLayout brb3ExportCsvViewLayout2top, @NonNull CheckBox checkBoxAddTime,
      @NonNull CheckBox checkBoxSatelliteCnt, @NonNull EditText newfileMakenameGenbaedt,
      @NonNull Button newfileMakenameGenbamodosu, @NonNull Button newfileMakenameInc,
      @NonNull vcScrollView2 scrollView, @NonNull TextView textView1,
      @NonNull LinearLayout topArea, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.RGroup = RGroup;
    this.RadioAllApex = RadioAllApex;
    this.RadioAllZahyou = RadioAllZahyou;
    this.RadioTime1 = RadioTime1;
    this.RadioTime2 = RadioTime2;
    this.RadioTime3 = RadioTime3;
    this.RadioXYZ = RadioXYZ;
    this.bottomArea = bottomArea;
    this.br2ExpCsvGpsoption = br2ExpCsvGpsoption;
    this.brCancel = brCancel;
    this.brGpskakuLFooterend = brGpskakuLFooterend;
    this.brSavefile = brSavefile;
    this.brSavefileGga = brSavefileGga;
    this.brb3ExportCsvViewLayout = brb3ExportCsvViewLayout;
    this.brb3ExportCsvViewLayout2top = brb3ExportCsvViewLayout2top;
    this.checkBoxAddTime = checkBoxAddTime;
    this.checkBoxSatelliteCnt = checkBoxSatelliteCnt;
    this.newfileMakenameGenbaedt = newfileMakenameGenbaedt;
    this.newfileMakenameGenbamodosu = newfileMakenameGenbamodosu;
    this.newfileMakenameInc = newfileMakenameInc;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.topArea = topArea;
    this.txtTitle = txtTitle;
  }

  /**
   * Satisfies the ViewBinding contract by returning the tree's top view, which is what a caller
   * attaches to a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes from XML have nothing to resolve against, so
   * the caller's container decides the root's size.
   */
  @NonNull
  public static Brb3ExportCsvViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static Brb3ExportCsvViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not the parent,
    // and bind receives the right view; parent still supplies layout params, and attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.brb3_export_csv_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout whose descendants carry every required id. For example,
   * if R_Group is found but Radio_AllApex is not, id still holds R.id.Radio_AllApex when the block
   * is left, and the error names that entry.
   */
  @NonNull
  public static Brb3ExportCsvViewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    // Returning from inside the labelled block skips the error path, so code after the block runs
    // only on a failed lookup.
    missingId: {
      id = R.id.R_Group;
      // findChildViewById searches rootView's descendants and yields null when the id is absent;
      // that null is the signal for the break.
      LinearLayout RGroup = ViewBindings.findChildViewById(rootView, id);
      if (RGroup == null) {
        break missingId;
      }

      id = R.id.Radio_AllApex;
      RadioButton RadioAllApex = ViewBindings.findChildViewById(rootView, id);
      if (RadioAllApex == null) {
        break missingId;
      }

      id = R.id.Radio_AllZahyou;
      RadioButton RadioAllZahyou = ViewBindings.findChildViewById(rootView, id);
      if (RadioAllZahyou == null) {
        break missingId;
      }

      id = R.id.Radio_Time_1;
      RadioButton RadioTime1 = ViewBindings.findChildViewById(rootView, id);
      if (RadioTime1 == null) {
        break missingId;
      }

      id = R.id.Radio_Time_2;
      RadioButton RadioTime2 = ViewBindings.findChildViewById(rootView, id);
      if (RadioTime2 == null) {
        break missingId;
      }

      id = R.id.Radio_Time_3;
      RadioButton RadioTime3 = ViewBindings.findChildViewById(rootView, id);
      if (RadioTime3 == null) {
        break missingId;
      }

      id = R.id.Radio_XYZ;
      RadioButton RadioXYZ = ViewBindings.findChildViewById(rootView, id);
      if (RadioXYZ == null) {
        break missingId;
      }

      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.br2_Exp_csv_gpsoption;
      Button br2ExpCsvGpsoption = ViewBindings.findChildViewById(rootView, id);
      if (br2ExpCsvGpsoption == null) {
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

      id = R.id.br_savefile;
      Button brSavefile = ViewBindings.findChildViewById(rootView, id);
      if (brSavefile == null) {
        break missingId;
      }

      id = R.id.br_savefile_gga;
      Button brSavefileGga = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileGga == null) {
        break missingId;
      }

      // This cast runs after the first 13 lookups, so a missing earlier id is reported before a
      // non-LinearLayout root raises ClassCastException here.
      LinearLayout brb3ExportCsvViewLayout = (LinearLayout) rootView;

      id = R.id.brb3_export_csv_view_layout_2top;
      LinearLayout brb3ExportCsvViewLayout2top = ViewBindings.findChildViewById(rootView, id);
      if (brb3ExportCsvViewLayout2top == null) {
        break missingId;
      }

      id = R.id.checkBox_Add_Time;
      CheckBox checkBoxAddTime = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAddTime == null) {
        break missingId;
      }

      id = R.id.checkBox_SatelliteCnt;
      CheckBox checkBoxSatelliteCnt = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSatelliteCnt == null) {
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

      // Reached only when all 23 lookups succeeded; the root is passed twice, as rootView and as
      // the layout field.
      return new Brb3ExportCsvViewBinding((LinearLayout) rootView, RGroup, RadioAllApex,
          RadioAllZahyou, RadioTime1, RadioTime2, RadioTime3, RadioXYZ, bottomArea,
          br2ExpCsvGpsoption, brCancel, brGpskakuLFooterend, brSavefile, brSavefileGga,
          brb3ExportCsvViewLayout, brb3ExportCsvViewLayout2top, checkBoxAddTime, checkBoxSatelliteCnt,
          newfileMakenameGenbaedt, newfileMakenameGenbamodosu, newfileMakenameInc, scrollView,
          textView1, topArea, txtTitle);
    }
    // getResourceName converts the numeric id into its "package:type/entry" name so the message is
    // readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that guard bind must catch that type to handle a
    // layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
