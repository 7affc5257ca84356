/*
 * Gives typed access to the views of the br2_fileopenlist_gridraku_ras layout: a custom grid, an
 * included header, two path labels, multi-select controls, and several buttons and text views.
 * inflate creates the tree and hands it to bind, which locates each required view, wraps the
 * include in its own binding and builds the object through the private constructor. The object is
 * either complete or never created, because the first absent id stops bind with an exception that
 * names it. All fields are final and are set once.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.aruq2017.control3.GridViewRakuNoNandoku;

/**
 * Its view set differs from Br2FileopenlistGridrakuBinding: it has two path labels with their
 * containers, a fold-button container, rasterZipMultiopen and two numbered text views, and no zip
 * button.
 */
public final class Br2FileopenlistGridrakuRasBinding implements ViewBinding {
  /**
   * Returned by getRoot; br2FileopenlistGridrakuRas is the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearMultiDel;

  /**
   * Set from the root by cast rather than by id lookup, so it can never differ from rootView.
   */
  @NonNull
  public final RelativeLayout br2FileopenlistGridrakuRas;

  @NonNull
  public final LinearLayout br2fileopenBottom;

  @NonNull
  public final LinearLayout br2fileopenFoldbtnWaku;

  @NonNull
  public final Button br2fileopenModoru;

  @NonNull
  public final TextView br2fileopenPathname;

  @NonNull
  public final TextView br2fileopenPathname2;

  @NonNull
  public final LinearLayout br2fileopenPathname2Waku;

  @NonNull
  public final LinearLayout br2fileopenPathnameWaku;

  @NonNull
  public final Button filebtn2;

  @NonNull
  public final GridViewRakuNoNandoku gridRakuview2019;

  @NonNull
  public final CheckBox gridrakuMulticheck;

  @NonNull
  public final Button gridrakuMulticheckdelete;

  @NonNull
  public final TextView gridrakuMulticheckfilecnt;

  /**
   * A nested binding for the included header; header views are reached through it, not through a
   * View.
   */
  @NonNull
  public final GridrecFilelistHeaderBinding includeViews1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button rasterZipMultiopen;

  @NonNull
  public final LinearLayout splalinearLayout1;

  @NonNull
  public final TextView sqlitedlgtextView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * Called only from bind; the parameters follow field order after the root, so a new view needs
   * the field, this list and the call in bind updated together.
   */
  private Br2FileopenlistGridrakuRasBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearMultiDel, @NonNull RelativeLayout br2FileopenlistGridrakuRas,
      @NonNull LinearLayout br2fileopenBottom, @NonNull LinearLayout br2fileopenFoldbtnWaku,
      @NonNull Button br2fileopenModoru, @NonNull TextView br2fileopenPathname,
      @NonNull TextView br2fileopenPathname2, @NonNull LinearLayout br2fileopenPathname2Waku,
      @NonNull LinearLayout br2fileopenPathnameWaku, @NonNull Button filebtn2,
      @NonNull GridViewRakuNoNandoku gridRakuview2019, @NonNull CheckBox gridrakuMulticheck,
      @NonNull Button gridrakuMulticheckdelete, @NonNull TextView gridrakuMulticheckfilecnt,
      @NonNull GridrecFilelistHeaderBinding includeViews1, @NonNull LinearLayout linearLayout1,
      @NonNull Button rasterZipMultiopen, @NonNull LinearLayout splalinearLayout1,
      @NonNull TextView sqlitedlgtextView1, @NonNull TextView textView10,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.LinearMultiDel = LinearMultiDel;
    this.br2FileopenlistGridrakuRas = br2FileopenlistGridrakuRas;
    this.br2fileopenBottom = br2fileopenBottom;
    this.br2fileopenFoldbtnWaku = br2fileopenFoldbtnWaku;
    this.br2fileopenModoru = br2fileopenModoru;
    this.br2fileopenPathname = br2fileopenPathname;
    this.br2fileopenPathname2 = br2fileopenPathname2;
    this.br2fileopenPathname2Waku = br2fileopenPathname2Waku;
    this.br2fileopenPathnameWaku = br2fileopenPathnameWaku;
    this.filebtn2 = filebtn2;
    this.gridRakuview2019 = gridRakuview2019;
    this.gridrakuMulticheck = gridrakuMulticheck;
    this.gridrakuMulticheckdelete = gridrakuMulticheckdelete;
    this.gridrakuMulticheckfilecnt = gridrakuMulticheckfilecnt;
    this.includeViews1 = includeViews1;
    this.linearLayout1 = linearLayout1;
    this.rasterZipMultiopen = rasterZipMultiopen;
    this.splalinearLayout1 = splalinearLayout1;
    this.sqlitedlgtextView1 = sqlitedlgtextView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  /**
   * Gives the RelativeLayout root; after inflate(inflater) it stays unattached until the caller
   * places it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, leaving the root's XML layout params
   * with no parent to resolve against.
   */
  @NonNull
  public static Br2FileopenlistGridrakuRasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2FileopenlistGridrakuRasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; false keeps the inflater from attaching, which is left
    // to the flag check below.
    View root = inflater.inflate(R.layout.br2_fileopenlist_gridraku_ras, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, so a parent must be
    // supplied whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach; if binding fails, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree whose root is a RelativeLayout holding every required id
   * below it.
   */
  @NonNull
  public static Br2FileopenlistGridrakuRasBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed null check breaks out of this block to the error code after it, while success falls
    // through to the return inside it. Example: with Linear_MultiDel present but
    // br2fileopen_bottom absent, id ends as R.id.br2fileopen_bottom and the message names that
    // entry.
    missingId: {
      id = R.id.Linear_MultiDel;
      LinearLayout LinearMultiDel = ViewBindings.findChildViewById(rootView, id);
      if (LinearMultiDel == null) {
        break missingId;
      }

      // The cast comes after the first lookup: a root that is not a ViewGroup is reported as
      // missing Linear_MultiDel, while a ViewGroup of the wrong type fails here with
      // ClassCastException. The root is cast rather than looked up because the child lookup
      // searches only below it.
      RelativeLayout br2FileopenlistGridrakuRas = (RelativeLayout) rootView;

      id = R.id.br2fileopen_bottom;
      LinearLayout br2fileopenBottom = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenBottom == null) {
        break missingId;
      }

      id = R.id.br2fileopen_foldbtn_waku;
      LinearLayout br2fileopenFoldbtnWaku = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenFoldbtnWaku == null) {
        break missingId;
      }

      id = R.id.br2fileopen_modoru;
      Button br2fileopenModoru = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenModoru == null) {
        break missingId;
      }

      id = R.id.br2fileopen_pathname;
      TextView br2fileopenPathname = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenPathname == null) {
        break missingId;
      }

      id = R.id.br2fileopen_pathname2;
      TextView br2fileopenPathname2 = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenPathname2 == null) {
        break missingId;
      }

      id = R.id.br2fileopen_pathname2_waku;
      LinearLayout br2fileopenPathname2Waku = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenPathname2Waku == null) {
        break missingId;
      }

      id = R.id.br2fileopen_pathname_waku;
      LinearLayout br2fileopenPathnameWaku = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenPathnameWaku == null) {
        break missingId;
      }

      id = R.id.filebtn2;
      Button filebtn2 = ViewBindings.findChildViewById(rootView, id);
      if (filebtn2 == null) {
        break missingId;
      }

      id = R.id.grid_rakuview_2019;
      // The type comes from inference on the generic lookup, so a view of another class with this
      // id fails with ClassCastException here, not at the null check.
      GridViewRakuNoNandoku gridRakuview2019 = ViewBindings.findChildViewById(rootView, id);
      if (gridRakuview2019 == null) {
        break missingId;
      }

      id = R.id.gridraku_multicheck;
      CheckBox gridrakuMulticheck = ViewBindings.findChildViewById(rootView, id);
      if (gridrakuMulticheck == null) {
        break missingId;
      }

      id = R.id.gridraku_multicheckdelete;
      Button gridrakuMulticheckdelete = ViewBindings.findChildViewById(rootView, id);
      if (gridrakuMulticheckdelete == null) {
        break missingId;
      }

      id = R.id.gridraku_multicheckfilecnt;
      TextView gridrakuMulticheckfilecnt = ViewBindings.findChildViewById(rootView, id);
      if (gridrakuMulticheckfilecnt == null) {
        break missingId;
      }

      id = R.id.include_views_1;
      // Looked up as a plain View; the constructor receives the nested binding built from it next.
      View includeViews1 = ViewBindings.findChildViewById(rootView, id);
      if (includeViews1 == null) {
        break missingId;
      }
      // Runs before linearLayout1 and the later views are looked up.
      GridrecFilelistHeaderBinding includeViews1Binding = GridrecFilelistHeaderBinding.bind(includeViews1);

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.raster_zip_multiopen;
      Button rasterZipMultiopen = ViewBindings.findChildViewById(rootView, id);
      if (rasterZipMultiopen == null) {
        break missingId;
      }

      id = R.id.splalinearLayout1;
      LinearLayout splalinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (splalinearLayout1 == null) {
        break missingId;
      }

      id = R.id.sqlitedlgtextView1;
      TextView sqlitedlgtextView1 = ViewBindings.findChildViewById(rootView, id);
      if (sqlitedlgtextView1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root appears both as rootView and as
      // br2FileopenlistGridrakuRas.
      return new Br2FileopenlistGridrakuRasBinding((RelativeLayout) rootView, LinearMultiDel,
          br2FileopenlistGridrakuRas, br2fileopenBottom, br2fileopenFoldbtnWaku, br2fileopenModoru,
          br2fileopenPathname, br2fileopenPathname2, br2fileopenPathname2Waku,
          br2fileopenPathnameWaku, filebtn2, gridRakuview2019, gridrakuMulticheck,
          gridrakuMulticheckdelete, gridrakuMulticheckfilecnt, includeViews1Binding, linearLayout1,
          rasterZipMultiopen, splalinearLayout1, sqlitedlgtextView1, textView10, textView11);
    }
    // id still holds the failing lookup, which is resolved here to a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout out of step with this class fails at bind time rather than at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
