/*
 * Wraps one inflated settings layout whose root is a LinearLayout and gives typed, non-null access
 * to its child views. Control runs from inflate to bind to the private constructor: inflate builds
 * the view tree from the layout resource, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each child by resource id, stops at the first one it cannot find and throws
 * with that id's resource name. Otherwise it hands all views to the constructor, which stores them
 * in public final fields. An instance holds no state beyond these references into the inflated
 * tree.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.EditTextNextFocus;
import zallavan.broadsupport3.custom.EditTextNextFocusRD;

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * View binding for the {@code brb3prop_cps_settei_view2} layout, rooted at a {@link LinearLayout}.
 */
public final class Brb3propCpsSetteiView2Binding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind casts it to LinearLayout, so binding any other
   * root type fails with a ClassCastException before any child lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child: bind assigns the cast root to both, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout brb3propCpsSetteiView2Layout;

  /**
   * Each public field from here down is set exactly once, by the constructor, from a lookup in
   * bind that must succeed, so once an instance exists none of them is null.
   */
  @NonNull
  public final Button cps19keiDispspinnerA;

  @NonNull
  public final Button cps19keiDispspinnerB;

  @NonNull
  public final LinearLayout cps19keiSelectparent;

  @NonNull
  public final CheckBox cpssetteiBikorenzoku;

  @NonNull
  public final RadioButton cpssetteiChiriinHenkakuautorad1;

  @NonNull
  public final RadioButton cpssetteiChiriinHenkakuautorad2;

  @NonNull
  public final CheckBox cpssetteiCsvoutOldAruq;

  @NonNull
  public final CheckBox cpssetteiDecrimenttenname;

  /**
   * Typed as EditTextNextFocusRD while the field below uses EditTextNextFocus; the lookup's
   * generic result is checked against the declared local type, so a view of another class under
   * this id fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final EditTextNextFocusRD cpssetteiEdeiMakita;

  @NonNull
  public final LinearLayout cpssetteiEdeiMakitaBaselayout;

  @NonNull
  public final TextView cpssetteiEdeiMakitacaption;

  @NonNull
  public final TextView cpssetteiEdeiMakitanoCaption;

  @NonNull
  public final EditTextNextFocus cpssetteiEdtSyakyorioffset;

  @NonNull
  public final CheckBox cpssetteiKuisyurenzoku;

  @NonNull
  public final CheckBox cpssetteiLaserTp1cmError;

  @NonNull
  public final CheckBox cpssetteiOffsetkakunin;

  @NonNull
  public final RadioButton cpssetteiRadioCps;

  @NonNull
  public final RadioButton cpssetteiRadioTran;

  @NonNull
  public final CheckBox cpssetteiTakasahaihu;

  @NonNull
  public final CheckBox cpssetteiTrupulsecmmode;

  @NonNull
  public final TextView gps19keichaneMessage1;

  /**
   * Held as a RadioGroup; which of the radio buttons bound here are its children is decided by the
   * layout resource, not by this class.
   */
  @NonNull
  public final RadioGroup gpsRadioGroup1;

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
  public final Button propGpsBtKaijo;

  @NonNull
  public final Button propGpsBtSelect;

  @NonNull
  public final TextView propGpsMacadd;

  @NonNull
  public final TextView propGpsName;

  @NonNull
  public final Button propGpsOsSetteiCall;

  /**
   * A custom scroll view type; bind requires the view with this id to be an instance of it, the
   * same way as for the platform widget types.
   */
  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle1;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle2;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle3;

  @NonNull
  public final RadioButton tabCpssetteiBt;

  @NonNull
  public final RadioButton tabCpssetteiMakita;

  @NonNull
  public final RadioButton tabCpssetteiOther;

  /**
   * Private, so the only way to get an instance is bind, or inflate, which calls bind, and every
   * argument has already been checked for null there.
   */
  private Brb3propCpsSetteiView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brb3propCpsSetteiView2Layout, @NonNull Button cps19keiDispspinnerA,
      @NonNull Button cps19keiDispspinnerB, @NonNull LinearLayout cps19keiSelectparent,
      @NonNull CheckBox cpssetteiBikorenzoku, @NonNull RadioButton cpssetteiChiriinHenkakuautorad1,
      @NonNull RadioButton cpssetteiChiriinHenkakuautorad2, @NonNull CheckBox cpssetteiCsvoutOldAruq,
      @NonNull CheckBox cpssetteiDecrimenttenname, @NonNull EditTextNextFocusRD cpssetteiEdeiMakita,
      @NonNull LinearLayout cpssetteiEdeiMakitaBaselayout,
      @NonNull TextView cpssetteiEdeiMakitacaption,
      @NonNull TextView cpssetteiEdeiMakitanoCaption,
      @NonNull EditTextNextFocus cpssetteiEdtSyakyorioffset,
      @NonNull CheckBox cpssetteiKuisyurenzoku, @NonNull CheckBox cpssetteiLaserTp1cmError,
      @NonNull CheckBox cpssetteiOffsetkakunin, @NonNull RadioButton cpssetteiRadioCps,
      @NonNull RadioButton cpssetteiRadioTran, @NonNull CheckBox cpssetteiTakasahaihu,
      @NonNull CheckBox cpssetteiTrupulsecmmode, @NonNull TextView gps19keichaneMessage1,
      @NonNull RadioGroup gpsRadioGroup1, @NonNull Button idok, @NonNull Button idokAfter,
      @NonNull LinearLayout layoutBottomTabArea, @NonNull LinearLayout layoutBottomTabs,
      @NonNull LinearLayout linearLayout1, @NonNull Button propGpsBtKaijo,
      @NonNull Button propGpsBtSelect, @NonNull TextView propGpsMacadd,
      @NonNull TextView propGpsName, @NonNull Button propGpsOsSetteiCall,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
      @NonNull LinearLayout prpgpsippanVcscTitle1, @NonNull LinearLayout prpgpsippanVcscTitle2,
      @NonNull LinearLayout prpgpsippanVcscTitle3, @NonNull RadioButton tabCpssetteiBt,
      @NonNull RadioButton tabCpssetteiMakita, @NonNull RadioButton tabCpssetteiOther) {
    // Plain field assignments with no copying or validation; the constructor relies on bind having
    // found every view.
    this.rootView = rootView;
    this.brb3propCpsSetteiView2Layout = brb3propCpsSetteiView2Layout;
    this.cps19keiDispspinnerA = cps19keiDispspinnerA;
    this.cps19keiDispspinnerB = cps19keiDispspinnerB;
    this.cps19keiSelectparent = cps19keiSelectparent;
    this.cpssetteiBikorenzoku = cpssetteiBikorenzoku;
    this.cpssetteiChiriinHenkakuautorad1 = cpssetteiChiriinHenkakuautorad1;
    this.cpssetteiChiriinHenkakuautorad2 = cpssetteiChiriinHenkakuautorad2;
    this.cpssetteiCsvoutOldAruq = cpssetteiCsvoutOldAruq;
    this.cpssetteiDecrimenttenname = cpssetteiDecrimenttenname;
    this.cpssetteiEdeiMakita = cpssetteiEdeiMakita;
    this.cpssetteiEdeiMakitaBaselayout = cpssetteiEdeiMakitaBaselayout;
    this.cpssetteiEdeiMakitacaption = cpssetteiEdeiMakitacaption;
    this.cpssetteiEdeiMakitanoCaption = cpssetteiEdeiMakitanoCaption;
    this.cpssetteiEdtSyakyorioffset = cpssetteiEdtSyakyorioffset;
    this.cpssetteiKuisyurenzoku = cpssetteiKuisyurenzoku;
    this.cpssetteiLaserTp1cmError = cpssetteiLaserTp1cmError;
    this.cpssetteiOffsetkakunin = cpssetteiOffsetkakunin;
    this.cpssetteiRadioCps = cpssetteiRadioCps;
    this.cpssetteiRadioTran = cpssetteiRadioTran;
    this.cpssetteiTakasahaihu = cpssetteiTakasahaihu;
    this.cpssetteiTrupulsecmmode = cpssetteiTrupulsecmmode;
    this.gps19keichaneMessage1 = gps19keichaneMessage1;
    this.gpsRadioGroup1 = gpsRadioGroup1;
    this.idok = idok;
    this.idokAfter = idokAfter;
    this.layoutBottomTabArea = layoutBottomTabArea;
    this.layoutBottomTabs = layoutBottomTabs;
    this.linearLayout1 = linearLayout1;
    this.propGpsBtKaijo = propGpsBtKaijo;
    this.propGpsBtSelect = propGpsBtSelect;
    this.propGpsMacadd = propGpsMacadd;
    this.propGpsName = propGpsName;
    this.propGpsOsSetteiCall = propGpsOsSetteiCall;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.prpgpsippanVcscTitle1 = prpgpsippanVcscTitle1;
    this.prpgpsippanVcscTitle2 = prpgpsippanVcscTitle2;
    this.prpgpsippanVcscTitle3 = prpgpsippanVcscTitle3;
    this.tabCpssetteiBt = tabCpssetteiBt;
    this.tabCpssetteiMakita = tabCpssetteiMakita;
    this.tabCpssetteiOther = tabCpssetteiOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as brb3propCpsSetteiView2Layout, since bind passes the cast root for
    // both parameters.
    return rootView;
  }

  @NonNull
  public static Brb3propCpsSetteiView2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no parent to build layout params from, so
    // the root's layout params from the resource are not generated until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only needed when attachToParent is true or layout params should be generated;
   * passing true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static Brb3propCpsSetteiView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the inflated view when it attaches, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.brb3prop_cps_settei_view2, parent, false);
    // Attaching by hand after inflation keeps the layout params that the inflater built from the
    // parent, while root still refers to the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all lookups and null checks; inflate adds no checks of its own.
    return bind(root);
  }

  /**
   * Takes a view that is already inflated, such as one a list adapter or fragment created, and
   * builds a binding over it without inflating anything.
   */
  @NonNull
  public static Brb3propCpsSetteiView2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block: every failed lookup breaks out to the code after the block, and the only
    // way to skip that code is the return at the end, so a successful bind never reaches the
    // throw.
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails first with
      // a ClassCastException and never reaches the missing-id message.
      LinearLayout brb3propCpsSetteiView2Layout = (LinearLayout) rootView;

      // The lookups run in a fixed sequence and stop at the first miss, so if several ids are
      // absent only the earliest in this sequence is reported; reordering lookups changes which id
      // appears in the error.
      id = R.id.cps_19kei_dispspinner_a;
      // findChildViewById searches the views below rootView rather than rootView itself, so the
      // root's own id never satisfies one of these lookups.
      Button cps19keiDispspinnerA = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists below the root; the break leaves id pointing
      // at this lookup for the error message.
      if (cps19keiDispspinnerA == null) {
        break missingId;
      }

      id = R.id.cps_19kei_dispspinner_b;
      Button cps19keiDispspinnerB = ViewBindings.findChildViewById(rootView, id);
      if (cps19keiDispspinnerB == null) {
        break missingId;
      }

      id = R.id.cps_19kei_selectparent;
      LinearLayout cps19keiSelectparent = ViewBindings.findChildViewById(rootView, id);
      if (cps19keiSelectparent == null) {
        break missingId;
      }

      id = R.id.cpssettei_bikorenzoku;
      CheckBox cpssetteiBikorenzoku = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiBikorenzoku == null) {
        break missingId;
      }

      id = R.id.cpssettei_chiriin_henkakuautorad1;
      RadioButton cpssetteiChiriinHenkakuautorad1 = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiChiriinHenkakuautorad1 == null) {
        break missingId;
      }

      id = R.id.cpssettei_chiriin_henkakuautorad2;
      RadioButton cpssetteiChiriinHenkakuautorad2 = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiChiriinHenkakuautorad2 == null) {
        break missingId;
      }

      id = R.id.cpssettei_csvout_old_aruq;
      CheckBox cpssetteiCsvoutOldAruq = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiCsvoutOldAruq == null) {
        break missingId;
      }

      id = R.id.cpssettei_decrimenttenname;
      CheckBox cpssetteiDecrimenttenname = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiDecrimenttenname == null) {
        break missingId;
      }

      id = R.id.cpssettei_edei_makita;
      EditTextNextFocusRD cpssetteiEdeiMakita = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiEdeiMakita == null) {
        break missingId;
      }

      id = R.id.cpssettei_edei_makita_baselayout;
      LinearLayout cpssetteiEdeiMakitaBaselayout = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiEdeiMakitaBaselayout == null) {
        break missingId;
      }

      id = R.id.cpssettei_edei_makitacaption;
      TextView cpssetteiEdeiMakitacaption = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiEdeiMakitacaption == null) {
        break missingId;
      }

      id = R.id.cpssettei_edei_makitano_caption;
      TextView cpssetteiEdeiMakitanoCaption = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiEdeiMakitanoCaption == null) {
        break missingId;
      }

      id = R.id.cpssettei_edt_syakyorioffset;
      EditTextNextFocus cpssetteiEdtSyakyorioffset = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiEdtSyakyorioffset == null) {
        break missingId;
      }

      id = R.id.cpssettei_kuisyurenzoku;
      CheckBox cpssetteiKuisyurenzoku = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiKuisyurenzoku == null) {
        break missingId;
      }

      id = R.id.cpssettei_laser_tp_1cm_error;
      CheckBox cpssetteiLaserTp1cmError = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiLaserTp1cmError == null) {
        break missingId;
      }

      id = R.id.cpssettei_offsetkakunin;
      CheckBox cpssetteiOffsetkakunin = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiOffsetkakunin == null) {
        break missingId;
      }

      id = R.id.cpssettei_radio_cps;
      RadioButton cpssetteiRadioCps = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiRadioCps == null) {
        break missingId;
      }

      id = R.id.cpssettei_radio_tran;
      RadioButton cpssetteiRadioTran = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiRadioTran == null) {
        break missingId;
      }

      id = R.id.cpssettei_takasahaihu;
      CheckBox cpssetteiTakasahaihu = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiTakasahaihu == null) {
        break missingId;
      }

      id = R.id.cpssettei_trupulsecmmode;
      CheckBox cpssetteiTrupulsecmmode = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiTrupulsecmmode == null) {
        break missingId;
      }

      id = R.id.gps_19keichane_message1;
      TextView gps19keichaneMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (gps19keichaneMessage1 == null) {
        break missingId;
      }

      id = R.id.gps_radioGroup1;
      RadioGroup gpsRadioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (gpsRadioGroup1 == null) {
        break missingId;
      }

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

      id = R.id.prop_gps_btKaijo;
      Button propGpsBtKaijo = ViewBindings.findChildViewById(rootView, id);
      if (propGpsBtKaijo == null) {
        break missingId;
      }

      id = R.id.prop_gps_bt_select;
      Button propGpsBtSelect = ViewBindings.findChildViewById(rootView, id);
      if (propGpsBtSelect == null) {
        break missingId;
      }

      id = R.id.prop_gps_macadd;
      TextView propGpsMacadd = ViewBindings.findChildViewById(rootView, id);
      if (propGpsMacadd == null) {
        break missingId;
      }

      id = R.id.prop_gps_name;
      TextView propGpsName = ViewBindings.findChildViewById(rootView, id);
      if (propGpsName == null) {
        break missingId;
      }

      id = R.id.prop_gps_os_settei_call;
      Button propGpsOsSetteiCall = ViewBindings.findChildViewById(rootView, id);
      if (propGpsOsSetteiCall == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
      // The generic lookup infers vcScrollView2 from the local's type; if a view with this id
      // exists but is another class, the cast fails here instead of yielding null.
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

      id = R.id.tab_cpssettei_bt;
      RadioButton tabCpssetteiBt = ViewBindings.findChildViewById(rootView, id);
      if (tabCpssetteiBt == null) {
        break missingId;
      }

      id = R.id.tab_cpssettei_makita;
      RadioButton tabCpssetteiMakita = ViewBindings.findChildViewById(rootView, id);
      if (tabCpssetteiMakita == null) {
        break missingId;
      }

      // The last lookup; if it succeeds every required view has been found and control falls
      // through to the return.
      id = R.id.tab_cpssettei_other;
      RadioButton tabCpssetteiOther = ViewBindings.findChildViewById(rootView, id);
      if (tabCpssetteiOther == null) {
        break missingId;
      }

      // The root is cast again here; the cast already passed at the start of the block, so this
      // one cannot fail.
      return new Brb3propCpsSetteiView2Binding((LinearLayout) rootView,
          brb3propCpsSetteiView2Layout, cps19keiDispspinnerA, cps19keiDispspinnerB,
          cps19keiSelectparent, cpssetteiBikorenzoku, cpssetteiChiriinHenkakuautorad1,
          cpssetteiChiriinHenkakuautorad2, cpssetteiCsvoutOldAruq, cpssetteiDecrimenttenname,
          cpssetteiEdeiMakita, cpssetteiEdeiMakitaBaselayout, cpssetteiEdeiMakitacaption,
          cpssetteiEdeiMakitanoCaption, cpssetteiEdtSyakyorioffset, cpssetteiKuisyurenzoku,
          cpssetteiLaserTp1cmError, cpssetteiOffsetkakunin, cpssetteiRadioCps, cpssetteiRadioTran,
          cpssetteiTakasahaihu, cpssetteiTrupulsecmmode, gps19keichaneMessage1, gpsRadioGroup1,
          idok, idokAfter, layoutBottomTabArea, layoutBottomTabs, linearLayout1, propGpsBtKaijo,
          propGpsBtSelect, propGpsMacadd, propGpsName, propGpsOsSetteiCall,
          prpgpsippanVcscChildVcScrollView2, prpgpsippanVcscTitle1, prpgpsippanVcscTitle2,
          prpgpsippanVcscTitle3, tabCpssetteiBt, tabCpssetteiMakita, tabCpssetteiOther);
    }
    // Here id still holds the last id tried, which is the first one that was missing.
    // getResourceName gives the full package:type/entry form, for example a missing idok reports
    // as "zallavan.andaruq:id/idok".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name of the first
    // missing id, so callers see which view the layout lacks rather than a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
