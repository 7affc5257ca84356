/*
 * Wraps the views of the brb3_savefile_out_strage layout in one object of typed, final references,
 * so callers avoid repeated id lookups. An instance comes from inflate, which inflates the layout
 * and hands its root to bind, or from calling bind directly on a view inflated elsewhere. bind
 * resolves every required child by id in a fixed order and builds the object only when all of them
 * are found. The first absent view stops the work and is reported by resource name in a
 * NullPointerException. The root LinearLayout is reachable through getRoot and through
 * brb3SavefileOutStrageLayout, which hold the same object.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

import selleNo.be.hm.base.Control.vcScrollView2;

public final class Brb3SavefileOutStrageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in brb3SavefileOutStrageLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final LinearLayout brb3ExportCsvViewLayout2top;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout brb3SavefileOutStrageLayout;

  @NonNull
  public final Button hozonOutmemoryModoru;

  @NonNull
  public final TextView hozonOutmemorySaveTestmessage;

  @NonNull
  public final Button hozonOutmemorySaveUsbchk;

  @NonNull
  public final Button hozonOutmemorySavetenso;

  @NonNull
  public final RadioButton radioButton0;

  @NonNull
  public final TextView radioButton0Tpath;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final Button radioButton1Junbi0;

  @NonNull
  public final Button radioButton1Junbi1;

  @NonNull
  public final Button radioButton1Junbi2;

  @NonNull
  public final RadioButton radioButton2;

  /**
   * bind assigns the view found under scroll_view to a vcScrollView2 variable, so the layout must
   * declare that view with this class or bind fails with a ClassCastException.
   */
  @NonNull
  public final vcScrollView2 scrollView;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private Brb3SavefileOutStrageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomArea, @NonNull LinearLayout brb3ExportCsvViewLayout2top,
      @NonNull LinearLayout brb3SavefileOutStrageLayout, @NonNull Button hozonOutmemoryModoru,
      @NonNull TextView hozonOutmemorySaveTestmessage, @NonNull Button hozonOutmemorySaveUsbchk,
      @NonNull Button hozonOutmemorySavetenso, @NonNull RadioButton radioButton0,
      @NonNull TextView radioButton0Tpath, @NonNull RadioButton radioButton1,
      @NonNull Button radioButton1Junbi0, @NonNull Button radioButton1Junbi1,
      @NonNull Button radioButton1Junbi2, @NonNull RadioButton radioButton2,
      @NonNull vcScrollView2 scrollView, @NonNull LinearLayout topArea, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.brb3ExportCsvViewLayout2top = brb3ExportCsvViewLayout2top;
    this.brb3SavefileOutStrageLayout = brb3SavefileOutStrageLayout;
    this.hozonOutmemoryModoru = hozonOutmemoryModoru;
    this.hozonOutmemorySaveTestmessage = hozonOutmemorySaveTestmessage;
    this.hozonOutmemorySaveUsbchk = hozonOutmemorySaveUsbchk;
    this.hozonOutmemorySavetenso = hozonOutmemorySavetenso;
    this.radioButton0 = radioButton0;
    this.radioButton0Tpath = radioButton0Tpath;
    this.radioButton1 = radioButton1;
    this.radioButton1Junbi0 = radioButton1Junbi0;
    this.radioButton1Junbi1 = radioButton1Junbi1;
    this.radioButton1Junbi2 = radioButton1Junbi2;
    this.radioButton2 = radioButton2;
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
  public static Brb3SavefileOutStrageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root from its layout_
    // attributes, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3SavefileOutStrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root. The parent is still passed so the
    // root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.brb3_savefile_out_strage, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The root is attached before binding, so if a required view is missing the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static Brb3SavefileOutStrageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block past the return, leaving id set to the view
    // that was not found. For example, if bottom_area and brb3_export_csv_view_layout_2top resolve
    // but hozon_outmemory_modoru does not, id holds R.id.hozon_outmemory_modoru and the message
    // names that entry; later views are never searched.
    missingId: {
      id = R.id.bottom_area;
      // findChildViewById searches the root's descendants rather than the root itself, which is
      // why the root layout is taken by cast further down.
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.brb3_export_csv_view_layout_2top;
      LinearLayout brb3ExportCsvViewLayout2top = ViewBindings.findChildViewById(rootView, id);
      if (brb3ExportCsvViewLayout2top == null) {
        break missingId;
      }

      // The root is the layout's own top view, so it is cast instead of searched; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout brb3SavefileOutStrageLayout = (LinearLayout) rootView;

      id = R.id.hozon_outmemory_modoru;
      Button hozonOutmemoryModoru = ViewBindings.findChildViewById(rootView, id);
      if (hozonOutmemoryModoru == null) {
        break missingId;
      }

      id = R.id.hozon_outmemory_save_testmessage;
      TextView hozonOutmemorySaveTestmessage = ViewBindings.findChildViewById(rootView, id);
      if (hozonOutmemorySaveTestmessage == null) {
        break missingId;
      }

      id = R.id.hozon_outmemory_save_usbchk;
      Button hozonOutmemorySaveUsbchk = ViewBindings.findChildViewById(rootView, id);
      if (hozonOutmemorySaveUsbchk == null) {
        break missingId;
      }

      id = R.id.hozon_outmemory_savetenso;
      Button hozonOutmemorySavetenso = ViewBindings.findChildViewById(rootView, id);
      if (hozonOutmemorySavetenso == null) {
        break missingId;
      }

      id = R.id.radioButton0;
      RadioButton radioButton0 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton0 == null) {
        break missingId;
      }

      id = R.id.radioButton0_tpath;
      TextView radioButton0Tpath = ViewBindings.findChildViewById(rootView, id);
      if (radioButton0Tpath == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton1_junbi0;
      Button radioButton1Junbi0 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1Junbi0 == null) {
        break missingId;
      }

      id = R.id.radioButton1_junbi1;
      Button radioButton1Junbi1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1Junbi1 == null) {
        break missingId;
      }

      id = R.id.radioButton1_junbi2;
      Button radioButton1Junbi2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1Junbi2 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded, so every argument is non-null; rootView is cast
      // again and is the same object as brb3SavefileOutStrageLayout.
      return new Brb3SavefileOutStrageBinding((LinearLayout) rootView, bottomArea,
          brb3ExportCsvViewLayout2top, brb3SavefileOutStrageLayout, hozonOutmemoryModoru,
          hozonOutmemorySaveTestmessage, hozonOutmemorySaveUsbchk, hozonOutmemorySavetenso,
          radioButton0, radioButton0Tpath, radioButton1, radioButton1Junbi0, radioButton1Junbi1,
          radioButton1Junbi2, radioButton2, scrollView, topArea, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
