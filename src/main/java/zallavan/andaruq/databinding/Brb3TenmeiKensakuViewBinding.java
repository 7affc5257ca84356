/*
 * Binds the views of the brb3_tenmei_kensaku_view layout to typed fields, including three included
 * header layouts. Each header is held as its own nested binding rather than as a View. inflate
 * builds the layout and hands it to bind, and bind can also be called on a tree that is already
 * inflated. bind checks the root cast first, then looks up each id in field order. It hands each
 * included header root to that header's binding before moving on to the next id, and it builds the
 * object only after every lookup has succeeded. A missing id stops the lookups and is reported by
 * its resource name in a NullPointerException.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.aruq2017.control3.GridViewRakuHANoNandoku;

public final class Brb3TenmeiKensakuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout brb3TenmeiKensakuViewLayout;

  @NonNull
  public final Button btnLineKensaku;

  @NonNull
  public final Button btnPolygonKensaku;

  @NonNull
  public final Button btnTenmeiKensaku;

  @NonNull
  public final EditText cpssetteiEdeiKikaitaka;

  @NonNull
  public final EditText editMeisyou;

  @NonNull
  public final LinearLayout grLayout2019;

  @NonNull
  public final LinearLayout gridLayoutone;

  @NonNull
  public final GridViewRakuHANoNandoku gridView1;

  @NonNull
  public final Button idok;

  @NonNull
  public final Button idok00;

  /**
   * Holds the binding built from the include_header_1 view, not the view itself. The header's root
   * is reached through this binding.
   */
  @NonNull
  public final GridrecVeclistTenmeiKensakuBinding includeHeader1;

  @NonNull
  public final GridrecVeclistLineKensakuBinding includeHeader2;

  /**
   * Each of the three header fields uses a different binding class, which matches the layout
   * included under include_header_1, include_header_2 or include_header_3.
   */
  @NonNull
  public final GridrecVeclistPolygonKensakuBinding includeHeader3;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout plineApexTopbarlayout;

  @NonNull
  public final Button propGpsBtKaijo;

  @NonNull
  public final TextView propNavisousaCounter;

  @NonNull
  public final Button tenmeiKensakuBtn;

  @NonNull
  public final Button tenmeiKensakuKomebtn;

  @NonNull
  public final LinearLayout vecdataVwDataBtnbarLay;

  @NonNull
  public final TextView vecdataVwTitle;

  /**
   * Private, so bind is the only way to get an instance. The header arguments are bindings that
   * bind has already built, not raw views.
   */
  private Brb3TenmeiKensakuViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brb3TenmeiKensakuViewLayout, @NonNull Button btnLineKensaku,
      @NonNull Button btnPolygonKensaku, @NonNull Button btnTenmeiKensaku,
      @NonNull EditText cpssetteiEdeiKikaitaka, @NonNull EditText editMeisyou,
      @NonNull LinearLayout grLayout2019, @NonNull LinearLayout gridLayoutone,
      @NonNull GridViewRakuHANoNandoku gridView1, @NonNull Button idok, @NonNull Button idok00,
      @NonNull GridrecVeclistTenmeiKensakuBinding includeHeader1,
      @NonNull GridrecVeclistLineKensakuBinding includeHeader2,
      @NonNull GridrecVeclistPolygonKensakuBinding includeHeader3,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout plineApexTopbarlayout,
      @NonNull Button propGpsBtKaijo, @NonNull TextView propNavisousaCounter,
      @NonNull Button tenmeiKensakuBtn, @NonNull Button tenmeiKensakuKomebtn,
      @NonNull LinearLayout vecdataVwDataBtnbarLay, @NonNull TextView vecdataVwTitle) {
    this.rootView = rootView;
    this.brb3TenmeiKensakuViewLayout = brb3TenmeiKensakuViewLayout;
    this.btnLineKensaku = btnLineKensaku;
    this.btnPolygonKensaku = btnPolygonKensaku;
    this.btnTenmeiKensaku = btnTenmeiKensaku;
    this.cpssetteiEdeiKikaitaka = cpssetteiEdeiKikaitaka;
    this.editMeisyou = editMeisyou;
    this.grLayout2019 = grLayout2019;
    this.gridLayoutone = gridLayoutone;
    this.gridView1 = gridView1;
    this.idok = idok;
    this.idok00 = idok00;
    this.includeHeader1 = includeHeader1;
    this.includeHeader2 = includeHeader2;
    this.includeHeader3 = includeHeader3;
    this.linearLayout1 = linearLayout1;
    this.plineApexTopbarlayout = plineApexTopbarlayout;
    this.propGpsBtKaijo = propGpsBtKaijo;
    this.propNavisousaCounter = propNavisousaCounter;
    this.tenmeiKensakuBtn = tenmeiKensakuBtn;
    this.tenmeiKensakuKomebtn = tenmeiKensakuKomebtn;
    this.vecdataVwDataBtnbarLay = vecdataVwDataBtnbarLay;
    this.vecdataVwTitle = vecdataVwTitle;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers need not cast the interface result.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3TenmeiKensakuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3TenmeiKensakuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params, and attachToRoot stays false. When
    // attachToParent is true, the view is attached by the explicit addView below.
    View root = inflater.inflate(R.layout.brb3_tenmei_kensaku_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and each id must exist beneath it. When several ids are
   * missing, the exception names only the first in this order.
   */
  @NonNull
  public static Brb3TenmeiKensakuViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // Unlike the other bindings in this package, the root cast is the first step here. A root of
      // another class therefore fails with ClassCastException before any id is checked.
      LinearLayout brb3TenmeiKensakuViewLayout = (LinearLayout) rootView;

      id = R.id.btn_line_kensaku;
      Button btnLineKensaku = ViewBindings.findChildViewById(rootView, id);
      if (btnLineKensaku == null) {
        break missingId;
      }

      id = R.id.btn_polygon_kensaku;
      Button btnPolygonKensaku = ViewBindings.findChildViewById(rootView, id);
      if (btnPolygonKensaku == null) {
        break missingId;
      }

      id = R.id.btn_tenmei_kensaku;
      Button btnTenmeiKensaku = ViewBindings.findChildViewById(rootView, id);
      if (btnTenmeiKensaku == null) {
        break missingId;
      }

      id = R.id.cpssettei_edei_kikaitaka;
      EditText cpssetteiEdeiKikaitaka = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiEdeiKikaitaka == null) {
        break missingId;
      }

      id = R.id.edit_meisyou;
      EditText editMeisyou = ViewBindings.findChildViewById(rootView, id);
      if (editMeisyou == null) {
        break missingId;
      }

      id = R.id.gr_layout2019;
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

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.idok00;
      Button idok00 = ViewBindings.findChildViewById(rootView, id);
      if (idok00 == null) {
        break missingId;
      }

      id = R.id.include_header_1;
      // The include is fetched as a plain View because the field holds a binding, not the included
      // view's own class.
      View includeHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader1 == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the next id is checked. Any failure inside it
      // therefore happens ahead of the lookups that follow.
      GridrecVeclistTenmeiKensakuBinding binding_includeHeader1 = GridrecVeclistTenmeiKensakuBinding.bind(includeHeader1);

      id = R.id.include_header_2;
      View includeHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader2 == null) {
        break missingId;
      }
      GridrecVeclistLineKensakuBinding binding_includeHeader2 = GridrecVeclistLineKensakuBinding.bind(includeHeader2);

      id = R.id.include_header_3;
      View includeHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader3 == null) {
        break missingId;
      }
      GridrecVeclistPolygonKensakuBinding binding_includeHeader3 = GridrecVeclistPolygonKensakuBinding.bind(includeHeader3);

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.pline_apex_topbarlayout;
      LinearLayout plineApexTopbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (plineApexTopbarlayout == null) {
        break missingId;
      }

      id = R.id.prop_gps_btKaijo;
      Button propGpsBtKaijo = ViewBindings.findChildViewById(rootView, id);
      if (propGpsBtKaijo == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_counter;
      TextView propNavisousaCounter = ViewBindings.findChildViewById(rootView, id);
      // Assigning the result to a TextView casts it. A view with this id but of another class
      // throws ClassCastException rather than the missing-view exception.
      if (propNavisousaCounter == null) {
        break missingId;
      }

      id = R.id.tenmei_kensaku_btn;
      Button tenmeiKensakuBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenmeiKensakuBtn == null) {
        break missingId;
      }

      id = R.id.tenmei_kensaku_komebtn;
      Button tenmeiKensakuKomebtn = ViewBindings.findChildViewById(rootView, id);
      if (tenmeiKensakuKomebtn == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_data_btnbar_lay;
      LinearLayout vecdataVwDataBtnbarLay = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwDataBtnbarLay == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_title;
      TextView vecdataVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The three nested bindings are passed in the
      // positions of includeHeader1 to includeHeader3.
      return new Brb3TenmeiKensakuViewBinding((LinearLayout) rootView, brb3TenmeiKensakuViewLayout,
          btnLineKensaku, btnPolygonKensaku, btnTenmeiKensaku, cpssetteiEdeiKikaitaka, editMeisyou,
          grLayout2019, gridLayoutone, gridView1, idok, idok00, binding_includeHeader1,
          binding_includeHeader2, binding_includeHeader3, linearLayout1, plineApexTopbarlayout,
          propGpsBtKaijo, propNavisousaCounter, tenmeiKensakuBtn, tenmeiKensakuKomebtn,
          vecdataVwDataBtnbarLay, vecdataVwTitle);
    }
    // id still holds the failed lookup. For example, a missing include_header_2 gives a name of
    // the form zallavan.andaruq:id/include_header_2 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
