/*
 * Wraps the br2_fileopenlist_gridraku layout so callers get typed references to its buttons, text
 * views, linear layouts, custom grid and included header instead of searching by id. Both inflate
 * overloads lead into bind, which resolves every required view in a fixed order and then passes
 * them all to the private constructor in one call. An instance therefore holds only non-null
 * references, and because the fields are final they stay tied to the views found at bind time. A
 * layout that lacks any required id never yields an object, because bind throws instead.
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
 * Instances come only from the static inflate and bind methods, since the constructor is private.
 */
public final class Br2FileopenlistGridrakuBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it, and fileopenactivitylayout refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnZip;

  @NonNull
  public final LinearLayout LinearMultiDel;

  @NonNull
  public final LinearLayout br2fileopenBottom;

  @NonNull
  public final LinearLayout br2fileopenFolderchangeWaku;

  @NonNull
  public final Button br2fileopenModoru;

  @NonNull
  public final TextView br2fileopenPathname;

  @NonNull
  public final LinearLayout br2fileopenPathnameWaku;

  @NonNull
  public final LinearLayout br2fileopenZipkaitouWaku;

  @NonNull
  public final Button filebtn2;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout fileopenactivitylayout;

  /**
   * Typed as the custom grid class; a view of another class under grid_rakuview_2019 makes bind
   * fail with ClassCastException at the assignment rather than at the null check.
   */
  @NonNull
  public final GridViewRakuNoNandoku gridRakuview2019;

  @NonNull
  public final CheckBox gridrakuMulticheck;

  @NonNull
  public final Button gridrakuMulticheckdelete;

  @NonNull
  public final TextView gridrakuMulticheckfilecnt;

  @NonNull
  public final Button gridrakuMultiopen;

  @NonNull
  public final TextView gridrakuShpefilemessage;

  /**
   * Holds a binding for the included header rather than a View, so its inner views are reached
   * through that object's own fields.
   */
  @NonNull
  public final GridrecFilelistHeaderBinding includeViews1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2outcell;

  @NonNull
  public final LinearLayout splalinearLayout1;

  @NonNull
  public final TextView sqlitedlgtextView1;

  /**
   * Only bind calls this, passing the root first and the rest in field order, so adding a view
   * means changing the field list, this parameter list and the call in bind together.
   */
  private Br2FileopenlistGridrakuBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnZip,
      @NonNull LinearLayout LinearMultiDel, @NonNull LinearLayout br2fileopenBottom,
      @NonNull LinearLayout br2fileopenFolderchangeWaku, @NonNull Button br2fileopenModoru,
      @NonNull TextView br2fileopenPathname, @NonNull LinearLayout br2fileopenPathnameWaku,
      @NonNull LinearLayout br2fileopenZipkaitouWaku, @NonNull Button filebtn2,
      @NonNull RelativeLayout fileopenactivitylayout, @NonNull GridViewRakuNoNandoku gridRakuview2019,
      @NonNull CheckBox gridrakuMulticheck, @NonNull Button gridrakuMulticheckdelete,
      @NonNull TextView gridrakuMulticheckfilecnt, @NonNull Button gridrakuMultiopen,
      @NonNull TextView gridrakuShpefilemessage, @NonNull GridrecFilelistHeaderBinding includeViews1,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2outcell,
      @NonNull LinearLayout splalinearLayout1, @NonNull TextView sqlitedlgtextView1) {
    this.rootView = rootView;
    this.BtnZip = BtnZip;
    this.LinearMultiDel = LinearMultiDel;
    this.br2fileopenBottom = br2fileopenBottom;
    this.br2fileopenFolderchangeWaku = br2fileopenFolderchangeWaku;
    this.br2fileopenModoru = br2fileopenModoru;
    this.br2fileopenPathname = br2fileopenPathname;
    this.br2fileopenPathnameWaku = br2fileopenPathnameWaku;
    this.br2fileopenZipkaitouWaku = br2fileopenZipkaitouWaku;
    this.filebtn2 = filebtn2;
    this.fileopenactivitylayout = fileopenactivitylayout;
    this.gridRakuview2019 = gridRakuview2019;
    this.gridrakuMulticheck = gridrakuMulticheck;
    this.gridrakuMulticheckdelete = gridrakuMulticheckdelete;
    this.gridrakuMulticheckfilecnt = gridrakuMulticheckfilecnt;
    this.gridrakuMultiopen = gridrakuMultiopen;
    this.gridrakuShpefilemessage = gridrakuShpefilemessage;
    this.includeViews1 = includeViews1;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2outcell = linearLayout2outcell;
    this.splalinearLayout1 = splalinearLayout1;
    this.sqlitedlgtextView1 = sqlitedlgtextView1;
  }

  /**
   * Returns the root that was inflated or passed to bind; after inflate(inflater) it has no parent
   * until the caller adds it to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's XML layout params have no parent
   * to be resolved against.
   */
  @NonNull
  public static Br2FileopenlistGridrakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2FileopenlistGridrakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater gets parent only so the root receives layout
    // params suited to it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.br2_fileopenlist_gridraku, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static Br2FileopenlistGridrakuBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this labeled block on a null result, so the code
    // after the block runs only when a view is missing. Example: if Btn_Zip is found but
    // Linear_MultiDel is not, the break leaves id as R.id.Linear_MultiDel and no later lookup
    // runs.
    missingId: {
      id = R.id.Btn_Zip;
      // This lookup runs before the root is cast, so a root that is not a ViewGroup yields null
      // here and bind reports Btn_Zip as missing rather than failing on the cast.
      Button BtnZip = ViewBindings.findChildViewById(rootView, id);
      if (BtnZip == null) {
        break missingId;
      }

      id = R.id.Linear_MultiDel;
      LinearLayout LinearMultiDel = ViewBindings.findChildViewById(rootView, id);
      if (LinearMultiDel == null) {
        break missingId;
      }

      id = R.id.br2fileopen_bottom;
      LinearLayout br2fileopenBottom = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenBottom == null) {
        break missingId;
      }

      id = R.id.br2fileopen_folderchange_waku;
      LinearLayout br2fileopenFolderchangeWaku = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenFolderchangeWaku == null) {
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

      id = R.id.br2fileopen_pathname_waku;
      LinearLayout br2fileopenPathnameWaku = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenPathnameWaku == null) {
        break missingId;
      }

      id = R.id.br2fileopen_zipkaitou_waku;
      LinearLayout br2fileopenZipkaitouWaku = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenZipkaitouWaku == null) {
        break missingId;
      }

      id = R.id.filebtn2;
      Button filebtn2 = ViewBindings.findChildViewById(rootView, id);
      if (filebtn2 == null) {
        break missingId;
      }

      // The root needs no null check; because findChildViewById searches only below the root, the
      // root is taken by cast, which throws ClassCastException if it is not a RelativeLayout.
      RelativeLayout fileopenactivitylayout = (RelativeLayout) rootView;

      id = R.id.grid_rakuview_2019;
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

      id = R.id.gridraku_multiopen;
      Button gridrakuMultiopen = ViewBindings.findChildViewById(rootView, id);
      if (gridrakuMultiopen == null) {
        break missingId;
      }

      id = R.id.gridraku_shpefilemessage;
      TextView gridrakuShpefilemessage = ViewBindings.findChildViewById(rootView, id);
      if (gridrakuShpefilemessage == null) {
        break missingId;
      }

      id = R.id.include_views_1;
      // Fetched as a plain View, since only the nested binding created next needs it.
      View includeViews1 = ViewBindings.findChildViewById(rootView, id);
      if (includeViews1 == null) {
        break missingId;
      }
      // Runs as soon as the include is found, ahead of the lookups for linearLayout1 and the views
      // after it.
      GridrecFilelistHeaderBinding includeViews1Binding = GridrecFilelistHeaderBinding.bind(includeViews1);

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2outcell;
      LinearLayout linearLayout2outcell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2outcell == null) {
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

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as fileopenactivitylayout.
      return new Br2FileopenlistGridrakuBinding((RelativeLayout) rootView, BtnZip, LinearMultiDel,
          br2fileopenBottom, br2fileopenFolderchangeWaku, br2fileopenModoru, br2fileopenPathname,
          br2fileopenPathnameWaku, br2fileopenZipkaitouWaku, filebtn2, fileopenactivitylayout,
          gridRakuview2019, gridrakuMulticheck, gridrakuMulticheckdelete, gridrakuMulticheckfilecnt,
          gridrakuMultiopen, gridrakuShpefilemessage, includeViews1Binding, linearLayout1,
          linearLayout2outcell, splalinearLayout1, sqlitedlgtextView1);
    }
    // Turns the numeric id of the first missing view into its resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it; it signals a layout that no longer matches this
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
