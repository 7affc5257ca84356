/*
 * Looks up the child widgets of the brb3prop_hakeilayersettei_mtx1 layout once and keeps them in
 * final fields, so callers reach each widget through a field instead of searching by id again.
 * Callers come in through inflate, which builds the view tree from the layout resource and then
 * hands it to bind, or they call bind directly with a tree they already hold. bind checks the
 * child ids one at a time in a fixed order. It either returns an instance with every field filled
 * or throws NullPointerException naming the first id it could not find, so a returned binding
 * never holds a null widget. getRoot returns the top LinearLayout, which is also stored a second
 * time under the layout-named field.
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
 * Final and built only through the private constructor, which bind alone calls, so each instance
 * comes from one successful pass of bind over a single view tree.
 */
public final class Brb3propHakeilayersetteiMtx1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as
   * brb3propHakeilayersetteiMtx1Layout, since bind passes the one cast root view into both
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public widget field is final and set once in the constructor. Callers may change a
   * widget's state, but they cannot swap the widget for another.
   */
  @NonNull
  public final CheckBox backveectDispKakutiZokusei;

  @NonNull
  public final CheckBox backveectDispLineName;

  @NonNull
  public final CheckBox backveectDispLineZokusei;

  @NonNull
  public final CheckBox backveectDispchiban;

  @NonNull
  public final TextView backveectItem1;

  @NonNull
  public final TextView backveectItem3;

  @NonNull
  public final Button backveectKakuchicolor;

  @NonNull
  public final CheckBox backveectKakuchicolor0;

  @NonNull
  public final Button backveectLinecolor;

  /**
   * Typed as EditTextNextFocus rather than a platform class, so the layout must declare that class
   * for this id. Otherwise the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final EditTextNextFocus backveectLinehaba;

  @NonNull
  public final Button backveectMarucolor;

  @NonNull
  public final LinearLayout backveectOutfilectrolBaser;

  @NonNull
  public final LinearLayout backveectSenyoSetteTextlook;

  @NonNull
  public final LinearLayout backveectSyousai1l;

  @NonNull
  public final CheckBox backveectTennamedisp;

  @NonNull
  public final CheckBox backveectVecdispNakanuki;

  /**
   * Not found by id like the other fields. It is the root itself, cast in bind, so it always
   * refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout brb3propHakeilayersetteiMtx1Layout;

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
  public final EditTextNextFocus propBackveectKakuchicolorToukaritu;

  @NonNull
  public final Button propBglayDelete;

  @NonNull
  public final Button propBglayOutsidefile;

  /**
   * The A and B buttons of each pair here are looked up under separate ids, so they are two
   * distinct views. bind needs both, and the same holds for the four other A/B pairs that follow,
   * ten buttons in all.
   */
  @NonNull
  public final Button propVecdispDispbackChibanSpinnerA;

  @NonNull
  public final Button propVecdispDispbackChibanSpinnerB;

  @NonNull
  public final Button propVecdispDispbackLinenameSpinnerA;

  @NonNull
  public final Button propVecdispDispbackLinenameSpinnerB;

  @NonNull
  public final Button propVecdispDispbackTenSpinnerA;

  @NonNull
  public final Button propVecdispDispbackTenSpinnerB;

  @NonNull
  public final Button propVecdispDispplineZokuselSpinnerA;

  @NonNull
  public final Button propVecdispDispplineZokuselSpinnerB;

  @NonNull
  public final Button propVecdispDispplygonZokuselSpinnerA;

  @NonNull
  public final Button propVecdispDispplygonZokuselSpinnerB;

  @NonNull
  public final LinearLayout propVecdispDispzoku;

  @NonNull
  public final CheckBox prpHaikeivecgrpVecdisp;

  @NonNull
  public final LinearLayout prpHaikeivecgrpVecdispParent;

  @NonNull
  public final CheckBox prpHaikeivecgrpWaku;

  @NonNull
  public final LinearLayout prpTenzukeiVcscTitle1;

  @NonNull
  public final LinearLayout prpTenzukeiVcscTitle2;

  @NonNull
  public final LinearLayout prpTenzukeiVcscTitle3;

  /**
   * The declared type is vcScrollView2, so the view under this id in the layout must be that class
   * or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final TextView setpropBacklayDataokiba;

  /**
   * The three RadioButton fields are held one by one. The binding keeps no reference to any group
   * they may belong to, so code that needs one must reach it through the view tree.
   */
  @NonNull
  public final RadioButton tabBackveectColor;

  @NonNull
  public final RadioButton tabBackveectIppan;

  @NonNull
  public final RadioButton tabBackveectZokusei;

  @NonNull
  public final TextView textView9;

  private Brb3propHakeilayersetteiMtx1Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox backveectDispKakutiZokusei, @NonNull CheckBox backveectDispLineName,
      @NonNull CheckBox backveectDispLineZokusei, @NonNull CheckBox backveectDispchiban,
      @NonNull TextView backveectItem1, @NonNull TextView backveectItem3,
      @NonNull Button backveectKakuchicolor, @NonNull CheckBox backveectKakuchicolor0,
      @NonNull Button backveectLinecolor, @NonNull EditTextNextFocus backveectLinehaba,
      @NonNull Button backveectMarucolor, @NonNull LinearLayout backveectOutfilectrolBaser,
      @NonNull LinearLayout backveectSenyoSetteTextlook,
      @NonNull LinearLayout backveectSyousai1l, @NonNull CheckBox backveectTennamedisp,
      @NonNull CheckBox backveectVecdispNakanuki,
      @NonNull LinearLayout brb3propHakeilayersetteiMtx1Layout, @NonNull Button idok,
      @NonNull Button idokAfter, @NonNull LinearLayout layoutBottomTabArea,
      @NonNull LinearLayout layoutBottomTabs, @NonNull LinearLayout linearLayout1,
      @NonNull EditTextNextFocus propBackveectKakuchicolorToukaritu, @NonNull Button propBglayDelete,
      @NonNull Button propBglayOutsidefile,
      @NonNull Button propVecdispDispbackChibanSpinnerA,
      @NonNull Button propVecdispDispbackChibanSpinnerB,
      @NonNull Button propVecdispDispbackLinenameSpinnerA,
      @NonNull Button propVecdispDispbackLinenameSpinnerB,
      @NonNull Button propVecdispDispbackTenSpinnerA,
      @NonNull Button propVecdispDispbackTenSpinnerB,
      @NonNull Button propVecdispDispplineZokuselSpinnerA,
      @NonNull Button propVecdispDispplineZokuselSpinnerB,
      @NonNull Button propVecdispDispplygonZokuselSpinnerA,
      @NonNull Button propVecdispDispplygonZokuselSpinnerB,
      @NonNull LinearLayout propVecdispDispzoku, @NonNull CheckBox prpHaikeivecgrpVecdisp,
      @NonNull LinearLayout prpHaikeivecgrpVecdispParent,
      @NonNull CheckBox prpHaikeivecgrpWaku, @NonNull LinearLayout prpTenzukeiVcscTitle1,
      @NonNull LinearLayout prpTenzukeiVcscTitle2, @NonNull LinearLayout prpTenzukeiVcscTitle3,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
      @NonNull TextView setpropBacklayDataokiba, @NonNull RadioButton tabBackveectColor,
      @NonNull RadioButton tabBackveectIppan, @NonNull RadioButton tabBackveectZokusei,
      @NonNull TextView textView9) {
    // Assignment order does not matter here, since each field is independent and nothing reads the
    // fields until the constructor returns.
    this.rootView = rootView;
    this.backveectDispKakutiZokusei = backveectDispKakutiZokusei;
    this.backveectDispLineName = backveectDispLineName;
    this.backveectDispLineZokusei = backveectDispLineZokusei;
    this.backveectDispchiban = backveectDispchiban;
    this.backveectItem1 = backveectItem1;
    this.backveectItem3 = backveectItem3;
    this.backveectKakuchicolor = backveectKakuchicolor;
    this.backveectKakuchicolor0 = backveectKakuchicolor0;
    this.backveectLinecolor = backveectLinecolor;
    this.backveectLinehaba = backveectLinehaba;
    this.backveectMarucolor = backveectMarucolor;
    this.backveectOutfilectrolBaser = backveectOutfilectrolBaser;
    this.backveectSenyoSetteTextlook = backveectSenyoSetteTextlook;
    this.backveectSyousai1l = backveectSyousai1l;
    this.backveectTennamedisp = backveectTennamedisp;
    this.backveectVecdispNakanuki = backveectVecdispNakanuki;
    this.brb3propHakeilayersetteiMtx1Layout = brb3propHakeilayersetteiMtx1Layout;
    this.idok = idok;
    this.idokAfter = idokAfter;
    this.layoutBottomTabArea = layoutBottomTabArea;
    this.layoutBottomTabs = layoutBottomTabs;
    this.linearLayout1 = linearLayout1;
    this.propBackveectKakuchicolorToukaritu = propBackveectKakuchicolorToukaritu;
    this.propBglayDelete = propBglayDelete;
    this.propBglayOutsidefile = propBglayOutsidefile;
    this.propVecdispDispbackChibanSpinnerA = propVecdispDispbackChibanSpinnerA;
    this.propVecdispDispbackChibanSpinnerB = propVecdispDispbackChibanSpinnerB;
    this.propVecdispDispbackLinenameSpinnerA = propVecdispDispbackLinenameSpinnerA;
    this.propVecdispDispbackLinenameSpinnerB = propVecdispDispbackLinenameSpinnerB;
    this.propVecdispDispbackTenSpinnerA = propVecdispDispbackTenSpinnerA;
    this.propVecdispDispbackTenSpinnerB = propVecdispDispbackTenSpinnerB;
    this.propVecdispDispplineZokuselSpinnerA = propVecdispDispplineZokuselSpinnerA;
    this.propVecdispDispplineZokuselSpinnerB = propVecdispDispplineZokuselSpinnerB;
    this.propVecdispDispplygonZokuselSpinnerA = propVecdispDispplygonZokuselSpinnerA;
    this.propVecdispDispplygonZokuselSpinnerB = propVecdispDispplygonZokuselSpinnerB;
    this.propVecdispDispzoku = propVecdispDispzoku;
    this.prpHaikeivecgrpVecdisp = prpHaikeivecgrpVecdisp;
    this.prpHaikeivecgrpVecdispParent = prpHaikeivecgrpVecdispParent;
    this.prpHaikeivecgrpWaku = prpHaikeivecgrpWaku;
    this.prpTenzukeiVcscTitle1 = prpTenzukeiVcscTitle1;
    this.prpTenzukeiVcscTitle2 = prpTenzukeiVcscTitle2;
    this.prpTenzukeiVcscTitle3 = prpTenzukeiVcscTitle3;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.setpropBacklayDataokiba = setpropBacklayDataokiba;
    this.tabBackveectColor = tabBackveectColor;
    this.tabBackveectIppan = tabBackveectIppan;
    this.tabBackveectZokusei = tabBackveectZokusei;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the same LinearLayout instance every time, never a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static Brb3propHakeilayersetteiMtx1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the LayoutInflater cannot resolve the root element's layout attributes
    // against any container, so the returned root is left unattached and carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3propHakeilayersetteiMtx1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams that
    // suit the parent without adding the view yet. The root returned here is therefore the
    // layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.brb3prop_hakeilayersettei_mtx1, parent, false);
    // Attaching happens in this method rather than in the inflater. A true attachToParent with a
    // null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If bind then throws, the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static Brb3propHakeilayersetteiMtx1Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    // A break anywhere inside this labeled block jumps past the return to the error path below.
    // Falling off the end of the block never happens, because the last statement inside it
    // returns.
    missingId: {
      // Setting id before each lookup is what lets the error path report the exact id that failed.
      // For that reason, each assignment must stay ahead of its findChildViewById call.
      id = R.id.backveect_disp_kakuti_zokusei;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // carries the id. Its generic return is cast to the declared type, so a view of the wrong
      // class under a right id throws ClassCastException instead of taking the null path.
      CheckBox backveectDispKakutiZokusei = ViewBindings.findChildViewById(rootView, id);
      if (backveectDispKakutiZokusei == null) {
        break missingId;
      }

      id = R.id.backveect_disp_line_name;
      CheckBox backveectDispLineName = ViewBindings.findChildViewById(rootView, id);
      if (backveectDispLineName == null) {
        break missingId;
      }

      id = R.id.backveect_disp_line_zokusei;
      CheckBox backveectDispLineZokusei = ViewBindings.findChildViewById(rootView, id);
      if (backveectDispLineZokusei == null) {
        break missingId;
      }

      id = R.id.backveect_dispchiban;
      CheckBox backveectDispchiban = ViewBindings.findChildViewById(rootView, id);
      if (backveectDispchiban == null) {
        break missingId;
      }

      // Lookups run strictly in this written order, and the first miss wins. If both
      // backveect_item1 and textView9 were absent, only backveect_item1 would be named, because
      // its check comes first.
      id = R.id.backveect_item1;
      TextView backveectItem1 = ViewBindings.findChildViewById(rootView, id);
      if (backveectItem1 == null) {
        break missingId;
      }

      id = R.id.backveect_item3;
      TextView backveectItem3 = ViewBindings.findChildViewById(rootView, id);
      if (backveectItem3 == null) {
        break missingId;
      }

      id = R.id.backveect_kakuchicolor;
      Button backveectKakuchicolor = ViewBindings.findChildViewById(rootView, id);
      if (backveectKakuchicolor == null) {
        break missingId;
      }

      id = R.id.backveect_kakuchicolor_0;
      CheckBox backveectKakuchicolor0 = ViewBindings.findChildViewById(rootView, id);
      if (backveectKakuchicolor0 == null) {
        break missingId;
      }

      id = R.id.backveect_linecolor;
      Button backveectLinecolor = ViewBindings.findChildViewById(rootView, id);
      if (backveectLinecolor == null) {
        break missingId;
      }

      id = R.id.backveect_linehaba;
      EditTextNextFocus backveectLinehaba = ViewBindings.findChildViewById(rootView, id);
      if (backveectLinehaba == null) {
        break missingId;
      }

      id = R.id.backveect_marucolor;
      Button backveectMarucolor = ViewBindings.findChildViewById(rootView, id);
      if (backveectMarucolor == null) {
        break missingId;
      }

      id = R.id.backveect_outfilectrol_baser;
      LinearLayout backveectOutfilectrolBaser = ViewBindings.findChildViewById(rootView, id);
      if (backveectOutfilectrolBaser == null) {
        break missingId;
      }

      id = R.id.backveect_senyo_sette_textlook;
      LinearLayout backveectSenyoSetteTextlook = ViewBindings.findChildViewById(rootView, id);
      if (backveectSenyoSetteTextlook == null) {
        break missingId;
      }

      id = R.id.backveect_syousai1l;
      LinearLayout backveectSyousai1l = ViewBindings.findChildViewById(rootView, id);
      if (backveectSyousai1l == null) {
        break missingId;
      }

      id = R.id.backveect_tennamedisp;
      CheckBox backveectTennamedisp = ViewBindings.findChildViewById(rootView, id);
      if (backveectTennamedisp == null) {
        break missingId;
      }

      id = R.id.backveect_vecdisp_nakanuki;
      CheckBox backveectVecdispNakanuki = ViewBindings.findChildViewById(rootView, id);
      if (backveectVecdispNakanuki == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById only looks below the
      // root. A root that is not a LinearLayout throws ClassCastException here, before any of the
      // later lookups run.
      LinearLayout brb3propHakeilayersetteiMtx1Layout = (LinearLayout) rootView;

      // Checks resume after the cast with the same pattern, and id is reassigned before each one,
      // so a failure in this second half is still reported under its own id.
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

      // Like backveectLinehaba, this field must be an EditTextNextFocus in the layout, and a plain
      // EditText here would fail the cast in the lookup.
      id = R.id.prop_backveect_kakuchicolor_toukaritu;
      EditTextNextFocus propBackveectKakuchicolorToukaritu = ViewBindings.findChildViewById(rootView, id);
      if (propBackveectKakuchicolorToukaritu == null) {
        break missingId;
      }

      id = R.id.prop_bglay_delete;
      Button propBglayDelete = ViewBindings.findChildViewById(rootView, id);
      if (propBglayDelete == null) {
        break missingId;
      }

      id = R.id.prop_bglay_outsidefile;
      Button propBglayOutsidefile = ViewBindings.findChildViewById(rootView, id);
      if (propBglayOutsidefile == null) {
        break missingId;
      }

      // The ten A and B lookups below follow the same rule as the rest. A missing B variant fails
      // bind even when its matching A was found.
      id = R.id.prop_vecdisp_dispback_chiban_spinner_a;
      Button propVecdispDispbackChibanSpinnerA = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispDispbackChibanSpinnerA == null) {
        break missingId;
      }

      id = R.id.prop_vecdisp_dispback_chiban_spinner_b;
      Button propVecdispDispbackChibanSpinnerB = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispDispbackChibanSpinnerB == null) {
        break missingId;
      }

      id = R.id.prop_vecdisp_dispback_linename_spinner_a;
      Button propVecdispDispbackLinenameSpinnerA = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispDispbackLinenameSpinnerA == null) {
        break missingId;
      }

      id = R.id.prop_vecdisp_dispback_linename_spinner_b;
      Button propVecdispDispbackLinenameSpinnerB = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispDispbackLinenameSpinnerB == null) {
        break missingId;
      }

      id = R.id.prop_vecdisp_dispback_ten_spinner_a;
      Button propVecdispDispbackTenSpinnerA = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispDispbackTenSpinnerA == null) {
        break missingId;
      }

      id = R.id.prop_vecdisp_dispback_ten_spinner_b;
      Button propVecdispDispbackTenSpinnerB = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispDispbackTenSpinnerB == null) {
        break missingId;
      }

      id = R.id.prop_vecdisp_disppline_zokusel_spinner_a;
      Button propVecdispDispplineZokuselSpinnerA = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispDispplineZokuselSpinnerA == null) {
        break missingId;
      }

      id = R.id.prop_vecdisp_disppline_zokusel_spinner_b;
      Button propVecdispDispplineZokuselSpinnerB = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispDispplineZokuselSpinnerB == null) {
        break missingId;
      }

      id = R.id.prop_vecdisp_dispplygon_zokusel_spinner_a;
      Button propVecdispDispplygonZokuselSpinnerA = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispDispplygonZokuselSpinnerA == null) {
        break missingId;
      }

      id = R.id.prop_vecdisp_dispplygon_zokusel_spinner_b;
      Button propVecdispDispplygonZokuselSpinnerB = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispDispplygonZokuselSpinnerB == null) {
        break missingId;
      }

      id = R.id.prop_vecdisp_dispzoku;
      LinearLayout propVecdispDispzoku = ViewBindings.findChildViewById(rootView, id);
      if (propVecdispDispzoku == null) {
        break missingId;
      }

      id = R.id.prp_haikeivecgrp_vecdisp;
      CheckBox prpHaikeivecgrpVecdisp = ViewBindings.findChildViewById(rootView, id);
      if (prpHaikeivecgrpVecdisp == null) {
        break missingId;
      }

      id = R.id.prp_haikeivecgrp_vecdisp_parent;
      LinearLayout prpHaikeivecgrpVecdispParent = ViewBindings.findChildViewById(rootView, id);
      if (prpHaikeivecgrpVecdispParent == null) {
        break missingId;
      }

      id = R.id.prp_haikeivecgrp_waku;
      CheckBox prpHaikeivecgrpWaku = ViewBindings.findChildViewById(rootView, id);
      if (prpHaikeivecgrpWaku == null) {
        break missingId;
      }

      id = R.id.prp_tenzukei_vcsc_title1;
      LinearLayout prpTenzukeiVcscTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (prpTenzukeiVcscTitle1 == null) {
        break missingId;
      }

      id = R.id.prp_tenzukei_vcsc_title2;
      LinearLayout prpTenzukeiVcscTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (prpTenzukeiVcscTitle2 == null) {
        break missingId;
      }

      id = R.id.prp_tenzukei_vcsc_title3;
      LinearLayout prpTenzukeiVcscTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (prpTenzukeiVcscTitle3 == null) {
        break missingId;
      }

      // This is the only lookup typed as vcScrollView2. Any view under this id that is not that
      // class stops bind with ClassCastException instead of a missing-view report.
      id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
      vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildVcScrollView2 == null) {
        break missingId;
      }

      id = R.id.setprop_backlay_dataokiba;
      TextView setpropBacklayDataokiba = ViewBindings.findChildViewById(rootView, id);
      if (setpropBacklayDataokiba == null) {
        break missingId;
      }

      id = R.id.tab_backveect_color;
      RadioButton tabBackveectColor = ViewBindings.findChildViewById(rootView, id);
      if (tabBackveectColor == null) {
        break missingId;
      }

      id = R.id.tab_backveect_ippan;
      RadioButton tabBackveectIppan = ViewBindings.findChildViewById(rootView, id);
      if (tabBackveectIppan == null) {
        break missingId;
      }

      id = R.id.tab_backveect_zokusei;
      RadioButton tabBackveectZokusei = ViewBindings.findChildViewById(rootView, id);
      if (tabBackveectZokusei == null) {
        break missingId;
      }

      // Last of the checks. Passing it means every local below is non-null, so control reaches the
      // constructor call.
      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type such as
      // Button or CheckBox, so swapping two of them would still compile but would bind fields to
      // the wrong widgets.
      return new Brb3propHakeilayersetteiMtx1Binding((LinearLayout) rootView,
          backveectDispKakutiZokusei, backveectDispLineName, backveectDispLineZokusei,
          backveectDispchiban, backveectItem1, backveectItem3, backveectKakuchicolor,
          backveectKakuchicolor0, backveectLinecolor, backveectLinehaba, backveectMarucolor,
          backveectOutfilectrolBaser, backveectSenyoSetteTextlook, backveectSyousai1l,
          backveectTennamedisp, backveectVecdispNakanuki, brb3propHakeilayersetteiMtx1Layout, idok,
          idokAfter, layoutBottomTabArea, layoutBottomTabs, linearLayout1,
          propBackveectKakuchicolorToukaritu, propBglayDelete, propBglayOutsidefile,
          propVecdispDispbackChibanSpinnerA, propVecdispDispbackChibanSpinnerB,
          propVecdispDispbackLinenameSpinnerA, propVecdispDispbackLinenameSpinnerB,
          propVecdispDispbackTenSpinnerA, propVecdispDispbackTenSpinnerB,
          propVecdispDispplineZokuselSpinnerA, propVecdispDispplineZokuselSpinnerB,
          propVecdispDispplygonZokuselSpinnerA, propVecdispDispplygonZokuselSpinnerB,
          propVecdispDispzoku, prpHaikeivecgrpVecdisp, prpHaikeivecgrpVecdispParent,
          prpHaikeivecgrpWaku, prpTenzukeiVcscTitle1, prpTenzukeiVcscTitle2, prpTenzukeiVcscTitle3,
          prpgpsippanVcscChildVcScrollView2, setpropBacklayDataokiba, tabBackveectColor,
          tabBackveectIppan, tabBackveectZokusei, textView9);
    }
    // id still holds the value set just before the failed check, so this names the first missing
    // view, for example "zallavan.andaruq:id/idok" when only idok is absent. The name comes from
    // the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException rather than returning null, so callers of bind and inflate
    // either get a complete binding or an exception. The message joins the fixed text with the
    // resource name through String.concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
