/*
 * Holds typed references to the views in the brb3_vecdata_view layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind is the only place that finds each required child, wraps the six
 * included headers in their own binding objects, and calls the private constructor. Every field is
 * final and set once, so a built binding never changes which views it points to. bind either finds
 * every child or throws a NullPointerException naming the first id it could not find, so a caller
 * never gets a partly filled binding.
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
import zallavan.aruq2017.control3.GridViewRakuHANoNandoku;

import renraLin.Other.RadioButtonBreakEnable;

public final class Brb3VecdataViewBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is the same LinearLayout object that is also
   * exposed as brb3VecdataViewLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind fills it by casting the root itself, so it and getRoot() always refer to
   * one object.
   */
  @NonNull
  public final LinearLayout brb3VecdataViewLayout;

  @NonNull
  public final LinearLayout grLayout2019;

  @NonNull
  public final LinearLayout gridLayoutone;

  /**
   * Declared as the custom grid type, so bind's lookup must find a view of that class under
   * gridView1; a view of another class with that id fails the assignment with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final GridViewRakuHANoNandoku gridView1;

  @NonNull
  public final CheckBox gridrakuMulticheck;

  @NonNull
  public final TextView gridrakuMulticheckText;

  @NonNull
  public final Button idok;

  /**
   * The six header fields hold binding objects rather than views; each comes from the matching
   * binding class's bind, applied to the included layout's root that was found by id.
   */
  @NonNull
  public final GridrecVeclistZahyoHeaderBinding includeHeader1;

  @NonNull
  public final GridrecVeclistHokoHeaderBinding includeHeader2;

  @NonNull
  public final GridrecVeclistKyoriHeaderBinding includeHeader3;

  @NonNull
  public final GridrecVeclistEntyokuHeaderBinding includeHeader4;

  @NonNull
  public final GridrecVeclistGpsinfoHeaderBinding includeHeader5;

  @NonNull
  public final GridrecVeclistGpslatlonHeaderBinding includeHeaderGpslatlon;

  @NonNull
  public final LinearLayout plineApexTopbarlayout;

  @NonNull
  public final LinearLayout vecdataVwDataBtnbarLay;

  @NonNull
  public final LinearLayout vecdataVwDataBtnbarLay2tanten;

  @NonNull
  public final LinearLayout vecdataVwDataLine1bLay;

  @NonNull
  public final LinearLayout vecdataVwDataLine2Lay;

  @NonNull
  public final TextView vecdataVwDataMenseki;

  @NonNull
  public final TextView vecdataVwDataPtncnt;

  @NonNull
  public final TextView vecdataVwDataPtncnttitle;

  @NonNull
  public final TextView vecdataVwDataSuihekyori;

  @NonNull
  public final TextView vecdataVwDataSyakyori;

  @NonNull
  public final Button vecdataVwDataZahyo1del;

  @NonNull
  public final Button vecdataVwDataZahyoEdit;

  /**
   * The seven radio fields use the RadioButtonBreakEnable type, so the layout must declare that
   * class for each of these ids or the assignment in bind fails.
   */
  @NonNull
  public final RadioButtonBreakEnable vecdataVwRadEntyoku;

  @NonNull
  public final RadioButtonBreakEnable vecdataVwRadGpslist;

  @NonNull
  public final RadioButtonBreakEnable vecdataVwRadHoko;

  @NonNull
  public final RadioButtonBreakEnable vecdataVwRadKyori;

  @NonNull
  public final RadioButtonBreakEnable vecdataVwRadLatlonlist;

  @NonNull
  public final RadioButtonBreakEnable vecdataVwRadZahyo;

  @NonNull
  public final RadioButtonBreakEnable vecdataVwRadZahyo2;

  @NonNull
  public final Button vecdataVwRightkaiten;

  @NonNull
  public final TextView vecdataVwTitle;

  @NonNull
  public final TextView vecdataVwTitle2;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every lookup has
   * returned non-null. The parameter order must match the argument list at the end of bind
   * exactly; several neighbours share a type (for example the many LinearLayout and TextView
   * arguments), so a swap would still compile but wire fields to the wrong views.
   */
  private Brb3VecdataViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brb3VecdataViewLayout, @NonNull LinearLayout grLayout2019,
      @NonNull LinearLayout gridLayoutone, @NonNull GridViewRakuHANoNandoku gridView1,
      @NonNull CheckBox gridrakuMulticheck, @NonNull TextView gridrakuMulticheckText,
      @NonNull Button idok, @NonNull GridrecVeclistZahyoHeaderBinding includeHeader1,
      @NonNull GridrecVeclistHokoHeaderBinding includeHeader2,
      @NonNull GridrecVeclistKyoriHeaderBinding includeHeader3,
      @NonNull GridrecVeclistEntyokuHeaderBinding includeHeader4,
      @NonNull GridrecVeclistGpsinfoHeaderBinding includeHeader5,
      @NonNull GridrecVeclistGpslatlonHeaderBinding includeHeaderGpslatlon,
      @NonNull LinearLayout plineApexTopbarlayout, @NonNull LinearLayout vecdataVwDataBtnbarLay,
      @NonNull LinearLayout vecdataVwDataBtnbarLay2tanten,
      @NonNull LinearLayout vecdataVwDataLine1bLay, @NonNull LinearLayout vecdataVwDataLine2Lay,
      @NonNull TextView vecdataVwDataMenseki, @NonNull TextView vecdataVwDataPtncnt,
      @NonNull TextView vecdataVwDataPtncnttitle, @NonNull TextView vecdataVwDataSuihekyori,
      @NonNull TextView vecdataVwDataSyakyori, @NonNull Button vecdataVwDataZahyo1del,
      @NonNull Button vecdataVwDataZahyoEdit, @NonNull RadioButtonBreakEnable vecdataVwRadEntyoku,
      @NonNull RadioButtonBreakEnable vecdataVwRadGpslist,
      @NonNull RadioButtonBreakEnable vecdataVwRadHoko,
      @NonNull RadioButtonBreakEnable vecdataVwRadKyori,
      @NonNull RadioButtonBreakEnable vecdataVwRadLatlonlist,
      @NonNull RadioButtonBreakEnable vecdataVwRadZahyo,
      @NonNull RadioButtonBreakEnable vecdataVwRadZahyo2, @NonNull Button vecdataVwRightkaiten,
      @NonNull TextView vecdataVwTitle, @NonNull TextView vecdataVwTitle2) {
    // Plain assignments with no checks or copies; the non-null guarantee rests entirely on the
    // null tests done in bind beforehand.
    this.rootView = rootView;
    this.brb3VecdataViewLayout = brb3VecdataViewLayout;
    this.grLayout2019 = grLayout2019;
    this.gridLayoutone = gridLayoutone;
    this.gridView1 = gridView1;
    this.gridrakuMulticheck = gridrakuMulticheck;
    this.gridrakuMulticheckText = gridrakuMulticheckText;
    this.idok = idok;
    this.includeHeader1 = includeHeader1;
    this.includeHeader2 = includeHeader2;
    this.includeHeader3 = includeHeader3;
    this.includeHeader4 = includeHeader4;
    this.includeHeader5 = includeHeader5;
    this.includeHeaderGpslatlon = includeHeaderGpslatlon;
    this.plineApexTopbarlayout = plineApexTopbarlayout;
    this.vecdataVwDataBtnbarLay = vecdataVwDataBtnbarLay;
    this.vecdataVwDataBtnbarLay2tanten = vecdataVwDataBtnbarLay2tanten;
    this.vecdataVwDataLine1bLay = vecdataVwDataLine1bLay;
    this.vecdataVwDataLine2Lay = vecdataVwDataLine2Lay;
    this.vecdataVwDataMenseki = vecdataVwDataMenseki;
    this.vecdataVwDataPtncnt = vecdataVwDataPtncnt;
    this.vecdataVwDataPtncnttitle = vecdataVwDataPtncnttitle;
    this.vecdataVwDataSuihekyori = vecdataVwDataSuihekyori;
    this.vecdataVwDataSyakyori = vecdataVwDataSyakyori;
    this.vecdataVwDataZahyo1del = vecdataVwDataZahyo1del;
    this.vecdataVwDataZahyoEdit = vecdataVwDataZahyoEdit;
    this.vecdataVwRadEntyoku = vecdataVwRadEntyoku;
    this.vecdataVwRadGpslist = vecdataVwRadGpslist;
    this.vecdataVwRadHoko = vecdataVwRadHoko;
    this.vecdataVwRadKyori = vecdataVwRadKyori;
    this.vecdataVwRadLatlonlist = vecdataVwRadLatlonlist;
    this.vecdataVwRadZahyo = vecdataVwRadZahyo;
    this.vecdataVwRadZahyo2 = vecdataVwRadZahyo2;
    this.vecdataVwRightkaiten = vecdataVwRightkaiten;
    this.vecdataVwTitle = vecdataVwTitle;
    this.vecdataVwTitle2 = vecdataVwTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same LinearLayout passed in as both the root and
    // brb3VecdataViewLayout.
    return rootView;
  }

  @NonNull
  public static Brb3VecdataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not resolved against a container and
    // nothing is attached; use the three-argument overload when the view will be placed into a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static Brb3VecdataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is wanted. With true, LayoutInflater
    // returns the parent instead of the inflated root, and bind would then search the wrong tree.
    // Passing the parent still lets the root get LayoutParams generated from it.
    View root = inflater.inflate(R.layout.brb3_vecdata_view, parent, false);
    // The attach is done by hand after inflation so the inflated root, not the parent, is what
    // gets bound below.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, for example one inflated elsewhere. The root
   * must be a LinearLayout, because it is cast twice below.
   */
  @NonNull
  public static Brb3VecdataViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is declared outside this labeled block so that, after any break missingId, it still holds
    // the resource id of the view that was not found, for use in the message below. Falling
    // through the whole block is impossible because the block ends in a return.
    missingId: {
      // The root needs no lookup; casting it here throws ClassCastException before any child is
      // searched if the root is not a LinearLayout.
      LinearLayout brb3VecdataViewLayout = (LinearLayout) rootView;

      // id is updated before each lookup, so its value at a break is always the id just tried.
      // Lookups run in a fixed order; if, for example, both idok and vecdata_vw_title were absent,
      // the message would name idok, because it is checked first.
      id = R.id.gr_layout2019;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing carries the id; that null is what triggers the break.
      LinearLayout grLayout2019 = ViewBindings.findChildViewById(rootView, id);
      if (grLayout2019 == null) {
        break missingId;
      }

      id = R.id.grid_layoutone;
      LinearLayout gridLayoutone = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutone == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridViewRakuHANoNandoku gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.gridraku_multicheck;
      CheckBox gridrakuMulticheck = ViewBindings.findChildViewById(rootView, id);
      if (gridrakuMulticheck == null) {
        break missingId;
      }

      id = R.id.gridraku_multicheck_text;
      TextView gridrakuMulticheckText = ViewBindings.findChildViewById(rootView, id);
      if (gridrakuMulticheckText == null) {
        break missingId;
      }

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      // Each included header is first fetched as a plain View, because its binding type is chosen
      // here rather than by the view's class.
      id = R.id.include_header_1;
      View includeHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader1 == null) {
        break missingId;
      }
      // The header is bound right after its own null check, before the next lookup. If a later id
      // is missing, this binding object is simply dropped along with the others.
      GridrecVeclistZahyoHeaderBinding binding_includeHeader1 = GridrecVeclistZahyoHeaderBinding.bind(includeHeader1);

      id = R.id.include_header_2;
      View includeHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader2 == null) {
        break missingId;
      }
      GridrecVeclistHokoHeaderBinding binding_includeHeader2 = GridrecVeclistHokoHeaderBinding.bind(includeHeader2);

      id = R.id.include_header_3;
      View includeHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader3 == null) {
        break missingId;
      }
      GridrecVeclistKyoriHeaderBinding binding_includeHeader3 = GridrecVeclistKyoriHeaderBinding.bind(includeHeader3);

      id = R.id.include_header_4;
      View includeHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader4 == null) {
        break missingId;
      }
      GridrecVeclistEntyokuHeaderBinding binding_includeHeader4 = GridrecVeclistEntyokuHeaderBinding.bind(includeHeader4);

      id = R.id.include_header_5;
      View includeHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader5 == null) {
        break missingId;
      }
      GridrecVeclistGpsinfoHeaderBinding binding_includeHeader5 = GridrecVeclistGpsinfoHeaderBinding.bind(includeHeader5);

      id = R.id.include_header_gpslatlon;
      View includeHeaderGpslatlon = ViewBindings.findChildViewById(rootView, id);
      if (includeHeaderGpslatlon == null) {
        break missingId;
      }
      // This is the sixth and last header binding; after it only direct child views remain to be
      // found.
      GridrecVeclistGpslatlonHeaderBinding binding_includeHeaderGpslatlon = GridrecVeclistGpslatlonHeaderBinding.bind(includeHeaderGpslatlon);

      // From here on the lookups are direct casts to LinearLayout, TextView, Button or
      // RadioButtonBreakEnable, each stopping at the first null in the same way.
      id = R.id.pline_apex_topbarlayout;
      LinearLayout plineApexTopbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (plineApexTopbarlayout == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_btnbar_lay;
      LinearLayout vecdataVwDataBtnbarLay = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataBtnbarLay == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_btnbar_lay2tanten;
      LinearLayout vecdataVwDataBtnbarLay2tanten = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataBtnbarLay2tanten == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_line1b_lay;
      LinearLayout vecdataVwDataLine1bLay = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataLine1bLay == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_line2_lay;
      LinearLayout vecdataVwDataLine2Lay = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataLine2Lay == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_menseki;
      TextView vecdataVwDataMenseki = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataMenseki == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_ptncnt;
      TextView vecdataVwDataPtncnt = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataPtncnt == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_ptncnttitle;
      TextView vecdataVwDataPtncnttitle = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataPtncnttitle == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_suihekyori;
      TextView vecdataVwDataSuihekyori = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataSuihekyori == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_syakyori;
      TextView vecdataVwDataSyakyori = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataSyakyori == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_zahyo_1del;
      Button vecdataVwDataZahyo1del = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataZahyo1del == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_zahyo_edit;
      Button vecdataVwDataZahyoEdit = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataZahyoEdit == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_rad_entyoku;
      RadioButtonBreakEnable vecdataVwRadEntyoku = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwRadEntyoku == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_rad_gpslist;
      RadioButtonBreakEnable vecdataVwRadGpslist = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwRadGpslist == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_rad_hoko;
      RadioButtonBreakEnable vecdataVwRadHoko = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwRadHoko == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_rad_kyori;
      RadioButtonBreakEnable vecdataVwRadKyori = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwRadKyori == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_rad_latlonlist;
      RadioButtonBreakEnable vecdataVwRadLatlonlist = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwRadLatlonlist == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_rad_zahyo;
      RadioButtonBreakEnable vecdataVwRadZahyo = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwRadZahyo == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_rad_zahyo2;
      RadioButtonBreakEnable vecdataVwRadZahyo2 = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwRadZahyo2 == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_rightkaiten;
      Button vecdataVwRightkaiten = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwRightkaiten == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_title;
      TextView vecdataVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means every required view was found.
      id = R.id.vecdata_vw_title2;
      TextView vecdataVwTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwTitle2 == null) {
        break missingId;
      }

      // Reached only when all the checks passed. rootView is cast again and passed twice, as the
      // private root and as brb3VecdataViewLayout, which is why those two fields always match.
      return new Brb3VecdataViewBinding((LinearLayout) rootView, brb3VecdataViewLayout, grLayout2019,
          gridLayoutone, gridView1, gridrakuMulticheck, gridrakuMulticheckText, idok,
          binding_includeHeader1, binding_includeHeader2, binding_includeHeader3,
          binding_includeHeader4, binding_includeHeader5, binding_includeHeaderGpslatlon,
          plineApexTopbarlayout, vecdataVwDataBtnbarLay, vecdataVwDataBtnbarLay2tanten,
          vecdataVwDataLine1bLay, vecdataVwDataLine2Lay, vecdataVwDataMenseki, vecdataVwDataPtncnt,
          vecdataVwDataPtncnttitle, vecdataVwDataSuihekyori, vecdataVwDataSyakyori,
          vecdataVwDataZahyo1del, vecdataVwDataZahyoEdit, vecdataVwRadEntyoku, vecdataVwRadGpslist,
          vecdataVwRadHoko, vecdataVwRadKyori, vecdataVwRadLatlonlist, vecdataVwRadZahyo,
          vecdataVwRadZahyo2, vecdataVwRightkaiten, vecdataVwTitle, vecdataVwTitle2);
    }
    // The name comes back in "package:type/entry" form, for example "zallavan.andaruq:id/idok", so
    // the message shows which layout id was not found rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return of bind and both inflate overloads
    // always holds. For the idok case above, the message would read "Missing required view with
    // ID: " followed by the full resource name of idok.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
