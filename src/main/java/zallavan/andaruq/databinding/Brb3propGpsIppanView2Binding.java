/*
 * Binds the views of the brb3prop_gps_ippan_view2 layout to typed, final references, so callers
 * can reach each widget without calling findViewById themselves. Callers get an instance from
 * either inflate overload, which inflates the layout and passes its root to bind, or by calling
 * bind on a root that is already inflated. bind looks up each required child by id in a fixed
 * order and builds the instance only if every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id it could not find. After construction no reference
 * changes, and the root also serves as the br2PropGpsIppanView2Layout field.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.EditTextNextFocus;

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Implements ViewBinding so that getRoot exposes the root of the bound tree. An instance holds no
 * state beyond the view references, and the private constructor sets each of them once.
 */
public final class Brb3propGpsIppanView2Binding implements ViewBinding {
  /**
   * Root of the bound tree as passed to bind. bind also puts this same object in
   * br2PropGpsIppanView2Layout, so both fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout br2DamKijutenkansokuBottomlay;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so it is identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout br2PropGpsIppanView2Layout;

  @NonNull
  public final Button gpsIppanCursorspinnerA;

  @NonNull
  public final Button gpsIppanCursorspinnerB;

  @NonNull
  public final Button gpsIppanDispspinnerA;

  @NonNull
  public final Button gpsIppanDispspinnerB;

  /**
   * EditTextNextFocus is a custom view class. If the layout put a different view class at this id,
   * the generic lookup in bind would fail with a ClassCastException at the assignment.
   */
  @NonNull
  public final EditTextNextFocus gpsIppanHeikincount;

  @NonNull
  public final CheckBox gpsIppanHeikinkaseigenChk;

  @NonNull
  public final RadioButton gpsIppanHensaHyoujun;

  @NonNull
  public final RadioButton gpsIppanHensaKakusa;

  @NonNull
  public final RadioButton gpsIppanKansokutriggerRad1;

  @NonNull
  public final RadioButton gpsIppanKansokutriggerRad2;

  @NonNull
  public final RadioButton gpsIppanKansokutriggerRad3;

  @NonNull
  public final EditTextNextFocus gpsIppanKansokutriggercount;

  @NonNull
  public final EditTextNextFocus gpsIppanKeikokuvalH;

  @NonNull
  public final EditTextNextFocus gpsIppanKeikokuvalP;

  @NonNull
  public final EditTextNextFocus gpsIppanKeikokuxy;

  @NonNull
  public final EditTextNextFocus gpsIppanKeikokuz;

  @NonNull
  public final CheckBox gpsIppanMihoseichk;

  @NonNull
  public final RadioButton gpsIppanRadhdop;

  @NonNull
  public final RadioButton gpsIppanRadpdop;

  @NonNull
  public final CheckBox gpsIppanSvskeikoku;

  @NonNull
  public final EditTextNextFocus gpsIppanSvskeikokuEdt;

  @NonNull
  public final Button gpsKskSelectA;

  @NonNull
  public final Button gpsKskSelectB;

  @NonNull
  public final CheckBox gpsKskZyogen;

  @NonNull
  public final Button idok;

  @NonNull
  public final Button idokAfter;

  @NonNull
  public final LinearLayout layoutBottomTabArea;

  @NonNull
  public final LinearLayout layoutBottomTabs;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView propGpgggaLogTextarea;

  @NonNull
  public final CheckBox prpgpsippanKakutiKakuninHidden;

  @NonNull
  public final CheckBox prpgpsippanTenmeiKuuhaku;

  @NonNull
  public final LinearLayout prpgpsippanVcscChildLayout1;

  /**
   * Holds a custom vcScrollView2 instance. As with the other fields, a view of another class at
   * this id makes bind throw a ClassCastException instead of returning null.
   */
  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle1;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle2;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle3;

  /**
   * These three tab radio buttons are the last lookups in bind. A layout that lacks one of them
   * fails only after every earlier id has been found.
   */
  @NonNull
  public final RadioButton tabGpsippanDisp;

  @NonNull
  public final RadioButton tabGpsippanGet;

  @NonNull
  public final RadioButton tabGpsippanKiseki;

  /**
   * Private, so instances come only from bind, which passes only non-null views. Many parameters
   * share a type, so a swapped argument in bind's call would still compile; the order of that call
   * must match this parameter list exactly.
   */
  private Brb3propGpsIppanView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2DamKijutenkansokuBottomlay,
      @NonNull LinearLayout br2PropGpsIppanView2Layout, @NonNull Button gpsIppanCursorspinnerA,
      @NonNull Button gpsIppanCursorspinnerB, @NonNull Button gpsIppanDispspinnerA,
      @NonNull Button gpsIppanDispspinnerB, @NonNull EditTextNextFocus gpsIppanHeikincount,
      @NonNull CheckBox gpsIppanHeikinkaseigenChk, @NonNull RadioButton gpsIppanHensaHyoujun,
      @NonNull RadioButton gpsIppanHensaKakusa, @NonNull RadioButton gpsIppanKansokutriggerRad1,
      @NonNull RadioButton gpsIppanKansokutriggerRad2,
      @NonNull RadioButton gpsIppanKansokutriggerRad3,
      @NonNull EditTextNextFocus gpsIppanKansokutriggercount,
      @NonNull EditTextNextFocus gpsIppanKeikokuvalH, @NonNull EditTextNextFocus gpsIppanKeikokuvalP,
      @NonNull EditTextNextFocus gpsIppanKeikokuxy, @NonNull EditTextNextFocus gpsIppanKeikokuz,
      @NonNull CheckBox gpsIppanMihoseichk, @NonNull RadioButton gpsIppanRadhdop,
      @NonNull RadioButton gpsIppanRadpdop, @NonNull CheckBox gpsIppanSvskeikoku,
      @NonNull EditTextNextFocus gpsIppanSvskeikokuEdt, @NonNull Button gpsKskSelectA,
      @NonNull Button gpsKskSelectB, @NonNull CheckBox gpsKskZyogen, @NonNull Button idok,
      @NonNull Button idokAfter, @NonNull LinearLayout layoutBottomTabArea,
      @NonNull LinearLayout layoutBottomTabs, @NonNull LinearLayout linearLayout1,
      @NonNull TextView propGpgggaLogTextarea, @NonNull CheckBox prpgpsippanKakutiKakuninHidden,
      @NonNull CheckBox prpgpsippanTenmeiKuuhaku,
      @NonNull LinearLayout prpgpsippanVcscChildLayout1,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
      @NonNull LinearLayout prpgpsippanVcscTitle1, @NonNull LinearLayout prpgpsippanVcscTitle2,
      @NonNull LinearLayout prpgpsippanVcscTitle3, @NonNull RadioButton tabGpsippanDisp,
      @NonNull RadioButton tabGpsippanGet, @NonNull RadioButton tabGpsippanKiseki) {
    // Plain stores with no checks or copying. Each field keeps the exact view object from the
    // inflated tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.br2DamKijutenkansokuBottomlay = br2DamKijutenkansokuBottomlay;
    this.br2PropGpsIppanView2Layout = br2PropGpsIppanView2Layout;
    this.gpsIppanCursorspinnerA = gpsIppanCursorspinnerA;
    this.gpsIppanCursorspinnerB = gpsIppanCursorspinnerB;
    this.gpsIppanDispspinnerA = gpsIppanDispspinnerA;
    this.gpsIppanDispspinnerB = gpsIppanDispspinnerB;
    this.gpsIppanHeikincount = gpsIppanHeikincount;
    this.gpsIppanHeikinkaseigenChk = gpsIppanHeikinkaseigenChk;
    this.gpsIppanHensaHyoujun = gpsIppanHensaHyoujun;
    this.gpsIppanHensaKakusa = gpsIppanHensaKakusa;
    this.gpsIppanKansokutriggerRad1 = gpsIppanKansokutriggerRad1;
    this.gpsIppanKansokutriggerRad2 = gpsIppanKansokutriggerRad2;
    this.gpsIppanKansokutriggerRad3 = gpsIppanKansokutriggerRad3;
    this.gpsIppanKansokutriggercount = gpsIppanKansokutriggercount;
    this.gpsIppanKeikokuvalH = gpsIppanKeikokuvalH;
    this.gpsIppanKeikokuvalP = gpsIppanKeikokuvalP;
    this.gpsIppanKeikokuxy = gpsIppanKeikokuxy;
    this.gpsIppanKeikokuz = gpsIppanKeikokuz;
    this.gpsIppanMihoseichk = gpsIppanMihoseichk;
    this.gpsIppanRadhdop = gpsIppanRadhdop;
    this.gpsIppanRadpdop = gpsIppanRadpdop;
    this.gpsIppanSvskeikoku = gpsIppanSvskeikoku;
    this.gpsIppanSvskeikokuEdt = gpsIppanSvskeikokuEdt;
    this.gpsKskSelectA = gpsKskSelectA;
    this.gpsKskSelectB = gpsKskSelectB;
    this.gpsKskZyogen = gpsKskZyogen;
    this.idok = idok;
    this.idokAfter = idokAfter;
    this.layoutBottomTabArea = layoutBottomTabArea;
    this.layoutBottomTabs = layoutBottomTabs;
    this.linearLayout1 = linearLayout1;
    this.propGpgggaLogTextarea = propGpgggaLogTextarea;
    this.prpgpsippanKakutiKakuninHidden = prpgpsippanKakutiKakuninHidden;
    this.prpgpsippanTenmeiKuuhaku = prpgpsippanTenmeiKuuhaku;
    this.prpgpsippanVcscChildLayout1 = prpgpsippanVcscChildLayout1;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.prpgpsippanVcscTitle1 = prpgpsippanVcscTitle1;
    this.prpgpsippanVcscTitle2 = prpgpsippanVcscTitle2;
    this.prpgpsippanVcscTitle3 = prpgpsippanVcscTitle3;
    this.tabGpsippanDisp = tabGpsippanDisp;
    this.tabGpsippanGet = tabGpsippanGet;
    this.tabGpsippanKiseki = tabGpsippanKiseki;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, already typed as LinearLayout. This is the view a
    // caller adds to a window or parent when it used the parent-less inflate.
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. The inflater then has no parent from which to build
   * layout params for the root, and the caller must add the returned root wherever it belongs.
   */
  @NonNull
  public static Brb3propGpsIppanView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates a binding for a freshly inflated copy of the layout. Each call makes a new,
   * independent view tree.
   */
  @NonNull
  public static Brb3propGpsIppanView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so inflate returns the layout's
    // own root rather than parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.brb3prop_gps_ippan_view2, parent, false);
    // Attachment is done by hand after inflation so that bind always receives the layout root.
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws. If attachToParent was true, the root stays
    // in parent even when bind throws.
    return bind(root);
  }

  /**
   * Expects the root of this layout, not a container holding it. The root is cast to LinearLayout,
   * so any other root class makes the cast throw, and every child is searched for beneath it.
   */
  @NonNull
  public static Brb3propGpsIppanView2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The success path returns inside this labeled block, so only a break ends it. Code after the
    // block therefore runs only when some lookup returned null.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself. A null result
      // means no view with this id exists below the root.
      id = R.id.br2_dam_kijutenkansoku_bottomlay;
      LinearLayout br2DamKijutenkansokuBottomlay = ViewBindings.findChildViewById(rootView, id);
      if (br2DamKijutenkansokuBottomlay == null) {
        break missingId;
      }

      // The cast needs no null check because rootView is the argument itself. This is the only
      // field filled without a lookup, and its position in the sequence does not affect failure
      // order.
      LinearLayout br2PropGpsIppanView2Layout = (LinearLayout) rootView;

      id = R.id.gps_ippan_cursorspinner_a;
      Button gpsIppanCursorspinnerA = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanCursorspinnerA == null) {
        break missingId;
      }

      // Example: if the layout lacked gps_ippan_cursorspinner_b, the two lookups before it
      // succeed, id becomes that id, and the null check breaks out. The exception then names
      // gps_ippan_cursorspinner_b, and none of the later lookups runs.
      id = R.id.gps_ippan_cursorspinner_b;
      Button gpsIppanCursorspinnerB = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanCursorspinnerB == null) {
        break missingId;
      }

      id = R.id.gps_ippan_dispspinner_a;
      Button gpsIppanDispspinnerA = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanDispspinnerA == null) {
        break missingId;
      }

      id = R.id.gps_ippan_dispspinner_b;
      Button gpsIppanDispspinnerB = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanDispspinnerB == null) {
        break missingId;
      }

      id = R.id.gps_ippan_heikincount;
      EditTextNextFocus gpsIppanHeikincount = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanHeikincount == null) {
        break missingId;
      }

      id = R.id.gps_ippan_heikinkaseigenChk;
      CheckBox gpsIppanHeikinkaseigenChk = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanHeikinkaseigenChk == null) {
        break missingId;
      }

      id = R.id.gps_ippan_hensa_hyoujun;
      RadioButton gpsIppanHensaHyoujun = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanHensaHyoujun == null) {
        break missingId;
      }

      id = R.id.gps_ippan_hensa_kakusa;
      RadioButton gpsIppanHensaKakusa = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanHensaKakusa == null) {
        break missingId;
      }

      id = R.id.gps_ippan_kansokutrigger_rad1;
      RadioButton gpsIppanKansokutriggerRad1 = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanKansokutriggerRad1 == null) {
        break missingId;
      }

      id = R.id.gps_ippan_kansokutrigger_rad2;
      RadioButton gpsIppanKansokutriggerRad2 = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanKansokutriggerRad2 == null) {
        break missingId;
      }

      id = R.id.gps_ippan_kansokutrigger_rad3;
      RadioButton gpsIppanKansokutriggerRad3 = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanKansokutriggerRad3 == null) {
        break missingId;
      }

      id = R.id.gps_ippan_kansokutriggercount;
      EditTextNextFocus gpsIppanKansokutriggercount = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanKansokutriggercount == null) {
        break missingId;
      }

      id = R.id.gps_ippan_keikokuval_h;
      EditTextNextFocus gpsIppanKeikokuvalH = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanKeikokuvalH == null) {
        break missingId;
      }

      id = R.id.gps_ippan_keikokuval_p;
      EditTextNextFocus gpsIppanKeikokuvalP = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanKeikokuvalP == null) {
        break missingId;
      }

      id = R.id.gps_ippan_keikokuxy;
      EditTextNextFocus gpsIppanKeikokuxy = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanKeikokuxy == null) {
        break missingId;
      }

      id = R.id.gps_ippan_keikokuz;
      EditTextNextFocus gpsIppanKeikokuz = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanKeikokuz == null) {
        break missingId;
      }

      id = R.id.gps_ippan_mihoseichk;
      CheckBox gpsIppanMihoseichk = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanMihoseichk == null) {
        break missingId;
      }

      id = R.id.gps_ippan_radhdop;
      RadioButton gpsIppanRadhdop = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanRadhdop == null) {
        break missingId;
      }

      id = R.id.gps_ippan_radpdop;
      RadioButton gpsIppanRadpdop = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanRadpdop == null) {
        break missingId;
      }

      id = R.id.gps_ippan_svskeikoku;
      CheckBox gpsIppanSvskeikoku = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanSvskeikoku == null) {
        break missingId;
      }

      id = R.id.gps_ippan_svskeikoku_edt;
      EditTextNextFocus gpsIppanSvskeikokuEdt = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanSvskeikokuEdt == null) {
        break missingId;
      }

      id = R.id.gps_ksk_select_a;
      Button gpsKskSelectA = ViewBindings.findChildViewById(rootView, id);
      if (gpsKskSelectA == null) {
        break missingId;
      }

      id = R.id.gps_ksk_select_b;
      Button gpsKskSelectB = ViewBindings.findChildViewById(rootView, id);
      if (gpsKskSelectB == null) {
        break missingId;
      }

      id = R.id.gps_ksk_zyogen;
      CheckBox gpsKskZyogen = ViewBindings.findChildViewById(rootView, id);
      if (gpsKskZyogen == null) {
        break missingId;
      }

      // The ids from here on do not share the gps_ippan prefix, but the pattern is the same: set
      // id first, then look up, then break on null. Setting id before each lookup is what lets the
      // error message name the right view.
      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.idok_after;
      Button idokAfter = ViewBindings.findChildViewById(rootView, id);
      if (idokAfter == null) {
        break missingId;
      }

      id = R.id.layout_bottom_tab_area;
      LinearLayout layoutBottomTabArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTabArea == null) {
        break missingId;
      }

      id = R.id.layout_bottom_tabs;
      LinearLayout layoutBottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTabs == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.prop_gpggga_log_textarea;
      TextView propGpgggaLogTextarea = ViewBindings.findChildViewById(rootView, id);
      if (propGpgggaLogTextarea == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_kakuti_kakunin_hidden;
      CheckBox prpgpsippanKakutiKakuninHidden = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanKakutiKakuninHidden == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_tenmei_kuuhaku;
      CheckBox prpgpsippanTenmeiKuuhaku = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanTenmeiKuuhaku == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_child_layout1;
      LinearLayout prpgpsippanVcscChildLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildLayout1 == null) {
        break missingId;
      }

      // The lookup result is typed to the custom vcScrollView2 class. A plain view at this id
      // would fail the cast rather than break out of the block.
      id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
      vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildVcScrollView2 == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_title1;
      LinearLayout prpgpsippanVcscTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscTitle1 == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_title2;
      LinearLayout prpgpsippanVcscTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscTitle2 == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_title3;
      LinearLayout prpgpsippanVcscTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscTitle3 == null) {
        break missingId;
      }

      id = R.id.tab_gpsippan_disp;
      RadioButton tabGpsippanDisp = ViewBindings.findChildViewById(rootView, id);
      if (tabGpsippanDisp == null) {
        break missingId;
      }

      id = R.id.tab_gpsippan_get;
      RadioButton tabGpsippanGet = ViewBindings.findChildViewById(rootView, id);
      if (tabGpsippanGet == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local in this block is non-null, which the
      // constructor's @NonNull parameters rely on.
      id = R.id.tab_gpsippan_kiseki;
      RadioButton tabGpsippanKiseki = ViewBindings.findChildViewById(rootView, id);
      if (tabGpsippanKiseki == null) {
        break missingId;
      }

      // (LinearLayout) rootView repeats the cast already done for br2PropGpsIppanView2Layout, so
      // the first two arguments are the same object. The argument order must follow the
      // constructor's parameter list.
      return new Brb3propGpsIppanView2Binding((LinearLayout) rootView,
          br2DamKijutenkansokuBottomlay, br2PropGpsIppanView2Layout, gpsIppanCursorspinnerA,
          gpsIppanCursorspinnerB, gpsIppanDispspinnerA, gpsIppanDispspinnerB, gpsIppanHeikincount,
          gpsIppanHeikinkaseigenChk, gpsIppanHensaHyoujun, gpsIppanHensaKakusa,
          gpsIppanKansokutriggerRad1, gpsIppanKansokutriggerRad2, gpsIppanKansokutriggerRad3,
          gpsIppanKansokutriggercount, gpsIppanKeikokuvalH, gpsIppanKeikokuvalP, gpsIppanKeikokuxy,
          gpsIppanKeikokuz, gpsIppanMihoseichk, gpsIppanRadhdop, gpsIppanRadpdop,
          gpsIppanSvskeikoku, gpsIppanSvskeikokuEdt, gpsKskSelectA, gpsKskSelectB, gpsKskZyogen,
          idok, idokAfter, layoutBottomTabArea, layoutBottomTabs, linearLayout1,
          propGpgggaLogTextarea, prpgpsippanKakutiKakuninHidden, prpgpsippanTenmeiKuuhaku,
          prpgpsippanVcscChildLayout1, prpgpsippanVcscChildVcScrollView2, prpgpsippanVcscTitle1,
          prpgpsippanVcscTitle2, prpgpsippanVcscTitle3, tabGpsippanDisp, tabGpsippanGet,
          tabGpsippanKiseki);
    }
    // Turns the numeric id left in id into its full resource name, in the package:type/entry form.
    // For example, the name ends in id/tab_gpsippan_kiseki when that view was the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException. Callers never receive a partly bound
    // instance, so any field of a returned binding can be used without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
