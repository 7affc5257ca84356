/*
 * Holds typed references to the views of the brb3prop_gps_baseset_view2 layout so callers need not
 * look each one up. Either inflate method inflates the layout, optionally attaches it to a parent,
 * and passes the root to bind. bind casts the root to LinearLayout, fetches every other required
 * child by resource ID in a fixed order, and hands them all to the private constructor. If any
 * lookup returns null, bind throws and builds no binding, so a returned instance always has every
 * field set. The object holds no other state: each field is final, and getRoot returns the same
 * root for the life of the instance.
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
 * An instance belongs to exactly one inflated view tree; the fields point into that tree, so a
 * second inflation needs a second bind call and a second instance.
 */
public final class Brb3propGpsBasesetView2Binding implements ViewBinding {
  /**
   * Backs getRoot; bind puts the same object into br2PropGpsBasesetView2Layout, so both names
   * refer to one view.
   */
  private final LinearLayout rootView;

  /**
   * Found by ID under the root; the capitalised field name follows the resource ID LinearLayout03
   * as it stands.
   */
  public final LinearLayout LinearLayout03;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the root LinearLayout itself
   * and not one of its descendants.
   */
  public final LinearLayout br2PropGpsBasesetView2Layout;

  /**
   * Paired A and B buttons, like the other A/B pairs below, are separate views with separate IDs,
   * and each one is checked on its own in bind.
   */
  public final Button cps19keiDispspinnerA;

  public final Button cps19keiDispspinnerB;

  /**
   * Declared with the custom EditTextNextFocus type, so bind needs the view under this ID to be
   * that class or a subclass, or the assignment cast fails.
   */
  public final EditTextNextFocus gpsAntenaHeight;

  public final CheckBox gpsNmeasetteiGgaquality;

  public final CheckBox gpsNmeasetteiGngnson;

  public final CheckBox gpsNmeasetteiNmea1hz;

  /**
   * Only the group view is held here; this class sets no checked child and adds no listener to it.
   */
  public final RadioGroup gpsRadioGroup1;

  public final Button gpskaisenJeoidSelectA;

  public final Button gpskaisenJeoidSelectB;

  public final Button gpskaisenNamalogSelectA;

  public final Button gpskaisenNamalogSelectB;

  public final Button idok;

  public final Button idokAfter;

  public final LinearLayout layoutBottomTabArea;

  public final LinearLayout layoutBottomTabs;

  public final LinearLayout linearLayout1;

  public final Button propGpsBtKaijo;

  public final Button propGpsBtSelect;

  public final CheckBox propGpsDemoModechk;

  public final RadioButton propGpsDemoModechklv1;

  public final RadioButton propGpsDemoModechklv2;

  public final TextView propGpsMacadd;

  /**
   * Uses EditTextNextFocusRD, a different custom type from the other edit fields, so the layout
   * must declare that exact class or a subclass for this ID.
   */
  public final EditTextNextFocusRD propGpsMakitaOffset;

  public final LinearLayout propGpsMakitaOffsetLayout;

  public final Button propGpsMtripSet;

  public final TextView propGpsName;

  public final LinearLayout propGpsNmeaLinearlayout;

  public final Button propGpsNmeaSet000;

  public final LinearLayout propGpsNtripLinearlayout;

  public final LinearLayout propGpsNtripLinearlayoutTcp;

  public final Button propGpsOsSetteiCall;

  public final CheckBox propGpsSimuNMEAEnable;

  public final CheckBox propGpsTcpipyusen;

  public final CheckBox propGpsTmmmode;

  /**
   * Typed as the external vcScrollView2 class; the layout element under this ID must be an
   * instance of it for bind to succeed.
   */
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  public final LinearLayout prpgpskeisanVcscTitle1;

  public final LinearLayout prpgpskeisanVcscTitle12;

  public final LinearLayout prpgpskeisanVcscTitle2;

  public final LinearLayout prpgpskeisanVcscTitle3;

  public final LinearLayout prpgpskeisanVcscTitle4;

  public final RadioButton sokuchimode1;

  public final RadioButton sokuchimode2;

  /**
   * The four tab_gpsbase RadioButtons are bound like any other view; which one starts checked
   * comes from the layout, not from this class.
   */
  public final RadioButton tabGpsbaseBt;

  public final RadioButton tabGpsbaseKeisan;

  public final RadioButton tabGpsbaseNmea;

  public final RadioButton tabGpsbaseOther;

  public final EditTextNextFocus tcpipLingkgpsIpaddress;

  public final EditTextNextFocus tcpipLingkgpsPort;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null. The parameter order must match the argument list at the end of bind
   * exactly; many neighbours share a type, so a swap still compiles and silently binds the wrong
   * view.
   */
  private Brb3propGpsBasesetView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout br2PropGpsBasesetView2Layout,
      @NonNull Button cps19keiDispspinnerA, @NonNull Button cps19keiDispspinnerB,
      @NonNull EditTextNextFocus gpsAntenaHeight, @NonNull CheckBox gpsNmeasetteiGgaquality,
      @NonNull CheckBox gpsNmeasetteiGngnson, @NonNull CheckBox gpsNmeasetteiNmea1hz,
      @NonNull RadioGroup gpsRadioGroup1, @NonNull Button gpskaisenJeoidSelectA,
      @NonNull Button gpskaisenJeoidSelectB, @NonNull Button gpskaisenNamalogSelectA,
      @NonNull Button gpskaisenNamalogSelectB, @NonNull Button idok, @NonNull Button idokAfter,
      @NonNull LinearLayout layoutBottomTabArea, @NonNull LinearLayout layoutBottomTabs,
      @NonNull LinearLayout linearLayout1, @NonNull Button propGpsBtKaijo,
      @NonNull Button propGpsBtSelect, @NonNull CheckBox propGpsDemoModechk,
      @NonNull RadioButton propGpsDemoModechklv1, @NonNull RadioButton propGpsDemoModechklv2,
      @NonNull TextView propGpsMacadd, @NonNull EditTextNextFocusRD propGpsMakitaOffset,
      @NonNull LinearLayout propGpsMakitaOffsetLayout, @NonNull Button propGpsMtripSet,
      @NonNull TextView propGpsName, @NonNull LinearLayout propGpsNmeaLinearlayout,
      @NonNull Button propGpsNmeaSet000, @NonNull LinearLayout propGpsNtripLinearlayout,
      @NonNull LinearLayout propGpsNtripLinearlayoutTcp, @NonNull Button propGpsOsSetteiCall,
      @NonNull CheckBox propGpsSimuNMEAEnable, @NonNull CheckBox propGpsTcpipyusen,
      @NonNull CheckBox propGpsTmmmode,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
      @NonNull LinearLayout prpgpskeisanVcscTitle1, @NonNull LinearLayout prpgpskeisanVcscTitle12,
      @NonNull LinearLayout prpgpskeisanVcscTitle2, @NonNull LinearLayout prpgpskeisanVcscTitle3,
      @NonNull LinearLayout prpgpskeisanVcscTitle4, @NonNull RadioButton sokuchimode1,
      @NonNull RadioButton sokuchimode2, @NonNull RadioButton tabGpsbaseBt,
      @NonNull RadioButton tabGpsbaseKeisan, @NonNull RadioButton tabGpsbaseNmea,
      @NonNull RadioButton tabGpsbaseOther, @NonNull EditTextNextFocus tcpipLingkgpsIpaddress,
      @NonNull EditTextNextFocus tcpipLingkgpsPort, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    // Plain reference copies: no view is cloned, changed or given a listener here, so any state
    // the views have comes from the layout or later caller code.
    this.rootView = rootView;
    this.LinearLayout03 = LinearLayout03;
    this.br2PropGpsBasesetView2Layout = br2PropGpsBasesetView2Layout;
    this.cps19keiDispspinnerA = cps19keiDispspinnerA;
    this.cps19keiDispspinnerB = cps19keiDispspinnerB;
    this.gpsAntenaHeight = gpsAntenaHeight;
    this.gpsNmeasetteiGgaquality = gpsNmeasetteiGgaquality;
    this.gpsNmeasetteiGngnson = gpsNmeasetteiGngnson;
    this.gpsNmeasetteiNmea1hz = gpsNmeasetteiNmea1hz;
    this.gpsRadioGroup1 = gpsRadioGroup1;
    this.gpskaisenJeoidSelectA = gpskaisenJeoidSelectA;
    this.gpskaisenJeoidSelectB = gpskaisenJeoidSelectB;
    this.gpskaisenNamalogSelectA = gpskaisenNamalogSelectA;
    this.gpskaisenNamalogSelectB = gpskaisenNamalogSelectB;
    this.idok = idok;
    this.idokAfter = idokAfter;
    this.layoutBottomTabArea = layoutBottomTabArea;
    this.layoutBottomTabs = layoutBottomTabs;
    this.linearLayout1 = linearLayout1;
    this.propGpsBtKaijo = propGpsBtKaijo;
    this.propGpsBtSelect = propGpsBtSelect;
    this.propGpsDemoModechk = propGpsDemoModechk;
    this.propGpsDemoModechklv1 = propGpsDemoModechklv1;
    this.propGpsDemoModechklv2 = propGpsDemoModechklv2;
    this.propGpsMacadd = propGpsMacadd;
    this.propGpsMakitaOffset = propGpsMakitaOffset;
    this.propGpsMakitaOffsetLayout = propGpsMakitaOffsetLayout;
    this.propGpsMtripSet = propGpsMtripSet;
    this.propGpsName = propGpsName;
    this.propGpsNmeaLinearlayout = propGpsNmeaLinearlayout;
    this.propGpsNmeaSet000 = propGpsNmeaSet000;
    this.propGpsNtripLinearlayout = propGpsNtripLinearlayout;
    this.propGpsNtripLinearlayoutTcp = propGpsNtripLinearlayoutTcp;
    this.propGpsOsSetteiCall = propGpsOsSetteiCall;
    this.propGpsSimuNMEAEnable = propGpsSimuNMEAEnable;
    this.propGpsTcpipyusen = propGpsTcpipyusen;
    this.propGpsTmmmode = propGpsTmmmode;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.prpgpskeisanVcscTitle1 = prpgpskeisanVcscTitle1;
    this.prpgpskeisanVcscTitle12 = prpgpskeisanVcscTitle12;
    this.prpgpskeisanVcscTitle2 = prpgpskeisanVcscTitle2;
    this.prpgpskeisanVcscTitle3 = prpgpskeisanVcscTitle3;
    this.prpgpskeisanVcscTitle4 = prpgpskeisanVcscTitle4;
    this.sokuchimode1 = sokuchimode1;
    this.sokuchimode2 = sokuchimode2;
    this.tabGpsbaseBt = tabGpsbaseBt;
    this.tabGpsbaseKeisan = tabGpsbaseKeisan;
    this.tabGpsbaseNmea = tabGpsbaseNmea;
    this.tabGpsbaseOther = tabGpsbaseOther;
    this.tcpipLingkgpsIpaddress = tcpipLingkgpsIpaddress;
    this.tcpipLingkgpsPort = tcpipLingkgpsPort;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Fulfils the ViewBinding contract; the return type is narrowed to LinearLayout because bind has
   * already cast the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call, the one given to bind.
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; the root gets no LayoutParams from a parent, and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static Brb3propGpsBasesetView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the parent.addView branch in the three-argument
    // overload is never taken from here.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called without a check and a null parent throws NullPointerException.
   */
  @NonNull
  public static Brb3propGpsBasesetView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the inflater can build LayoutParams
    // from the parent's type while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.brb3prop_gps_baseset_view2, parent, false);
    // Attaching happens before bind, so if a required view is missing, the exception from bind
    // comes after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the freshly inflated root; inflate adds no checks of its own, so
    // all failure cases are those of bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout holding every required ID below. A root of
   * another class fails with ClassCastException at the cast, but only after LinearLayout03 is
   * found, because that lookup runs first. Returns a fully populated binding or throws; it never
   * returns null.
   */
  @NonNull
  public static Brb3propGpsBasesetView2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block: each break skips the remaining lookups and the return and jumps to the error
    // code after the block, with id still holding the ID that failed. For example, if only
    // cps_19kei_dispspinner_b is absent, the three lookups before it succeed, id is set to
    // R.id.cps_19kei_dispspinner_b, and the thrown message names that resource.
    missingId: {
      id = R.id.LinearLayout03;
      // findChildViewById searches the descendants of rootView and yields null when no match
      // exists; its generic return is cast to the declared type, so a view with the right ID but
      // an unrelated class throws ClassCastException instead of the missing-view message.
      LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout03 == null) {
        break missingId;
      }

      // The root itself, obtained by casting; this is where a non-LinearLayout root fails.
      LinearLayout br2PropGpsBasesetView2Layout = (LinearLayout) rootView;

      id = R.id.cps_19kei_dispspinner_a;
      Button cps19keiDispspinnerA = ViewBindings.findChildViewById(rootView, id);
      if (cps19keiDispspinnerA == null) {
        break missingId;
      }

      id = R.id.cps_19kei_dispspinner_b;
      Button cps19keiDispspinnerB = ViewBindings.findChildViewById(rootView, id);
      if (cps19keiDispspinnerB == null) {
        break missingId;
      }

      // The assignment target is the custom edit type, so the check below catches only an absent
      // ID; a plain EditText under this ID would fail the cast first.
      id = R.id.gps_antenaHeight;
      EditTextNextFocus gpsAntenaHeight = ViewBindings.findChildViewById(rootView, id);
      if (gpsAntenaHeight == null) {
        break missingId;
      }

      id = R.id.gps_nmeasettei_ggaquality;
      CheckBox gpsNmeasetteiGgaquality = ViewBindings.findChildViewById(rootView, id);
      if (gpsNmeasetteiGgaquality == null) {
        break missingId;
      }

      id = R.id.gps_nmeasettei_gngnson;
      CheckBox gpsNmeasetteiGngnson = ViewBindings.findChildViewById(rootView, id);
      if (gpsNmeasetteiGngnson == null) {
        break missingId;
      }

      id = R.id.gps_nmeasettei_nmea1hz;
      CheckBox gpsNmeasetteiNmea1hz = ViewBindings.findChildViewById(rootView, id);
      if (gpsNmeasetteiNmea1hz == null) {
        break missingId;
      }

      // The RadioGroup is checked like any other view; its RadioButton children are not looked up
      // through it but by their own IDs, where any have fields here.
      id = R.id.gps_radioGroup1;
      RadioGroup gpsRadioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (gpsRadioGroup1 == null) {
        break missingId;
      }

      id = R.id.gpskaisen_jeoid_select_a;
      Button gpskaisenJeoidSelectA = ViewBindings.findChildViewById(rootView, id);
      if (gpskaisenJeoidSelectA == null) {
        break missingId;
      }

      id = R.id.gpskaisen_jeoid_select_b;
      Button gpskaisenJeoidSelectB = ViewBindings.findChildViewById(rootView, id);
      if (gpskaisenJeoidSelectB == null) {
        break missingId;
      }

      id = R.id.gpskaisen_namalog_select_a;
      Button gpskaisenNamalogSelectA = ViewBindings.findChildViewById(rootView, id);
      if (gpskaisenNamalogSelectA == null) {
        break missingId;
      }

      id = R.id.gpskaisen_namalog_select_b;
      Button gpskaisenNamalogSelectB = ViewBindings.findChildViewById(rootView, id);
      if (gpskaisenNamalogSelectB == null) {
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

      id = R.id.prop_gps_DemoModechk;
      CheckBox propGpsDemoModechk = ViewBindings.findChildViewById(rootView, id);
      if (propGpsDemoModechk == null) {
        break missingId;
      }

      id = R.id.prop_gps_DemoModechklv1;
      RadioButton propGpsDemoModechklv1 = ViewBindings.findChildViewById(rootView, id);
      if (propGpsDemoModechklv1 == null) {
        break missingId;
      }

      id = R.id.prop_gps_DemoModechklv2;
      RadioButton propGpsDemoModechklv2 = ViewBindings.findChildViewById(rootView, id);
      if (propGpsDemoModechklv2 == null) {
        break missingId;
      }

      id = R.id.prop_gps_macadd;
      TextView propGpsMacadd = ViewBindings.findChildViewById(rootView, id);
      if (propGpsMacadd == null) {
        break missingId;
      }

      // Same pattern with the RD edit type; the matching layout element must use that class.
      id = R.id.prop_gps_makita_offset;
      EditTextNextFocusRD propGpsMakitaOffset = ViewBindings.findChildViewById(rootView, id);
      if (propGpsMakitaOffset == null) {
        break missingId;
      }

      id = R.id.prop_gps_makita_offset_layout;
      LinearLayout propGpsMakitaOffsetLayout = ViewBindings.findChildViewById(rootView, id);
      if (propGpsMakitaOffsetLayout == null) {
        break missingId;
      }

      id = R.id.prop_gps_mtrip_set;
      Button propGpsMtripSet = ViewBindings.findChildViewById(rootView, id);
      if (propGpsMtripSet == null) {
        break missingId;
      }

      id = R.id.prop_gps_name;
      TextView propGpsName = ViewBindings.findChildViewById(rootView, id);
      if (propGpsName == null) {
        break missingId;
      }

      id = R.id.prop_gps_nmea_linearlayout;
      LinearLayout propGpsNmeaLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (propGpsNmeaLinearlayout == null) {
        break missingId;
      }

      id = R.id.prop_gps_nmea_set000;
      Button propGpsNmeaSet000 = ViewBindings.findChildViewById(rootView, id);
      if (propGpsNmeaSet000 == null) {
        break missingId;
      }

      id = R.id.prop_gps_ntrip_linearlayout;
      LinearLayout propGpsNtripLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (propGpsNtripLinearlayout == null) {
        break missingId;
      }

      id = R.id.prop_gps_ntrip_linearlayout_tcp;
      LinearLayout propGpsNtripLinearlayoutTcp = ViewBindings.findChildViewById(rootView, id);
      if (propGpsNtripLinearlayoutTcp == null) {
        break missingId;
      }

      id = R.id.prop_gps_os_settei_call;
      Button propGpsOsSetteiCall = ViewBindings.findChildViewById(rootView, id);
      if (propGpsOsSetteiCall == null) {
        break missingId;
      }

      id = R.id.prop_gps_SimuNMEAEnable;
      CheckBox propGpsSimuNMEAEnable = ViewBindings.findChildViewById(rootView, id);
      if (propGpsSimuNMEAEnable == null) {
        break missingId;
      }

      id = R.id.prop_gps_tcpipyusen;
      CheckBox propGpsTcpipyusen = ViewBindings.findChildViewById(rootView, id);
      if (propGpsTcpipyusen == null) {
        break missingId;
      }

      id = R.id.prop_gps_tmmmode;
      CheckBox propGpsTmmmode = ViewBindings.findChildViewById(rootView, id);
      if (propGpsTmmmode == null) {
        break missingId;
      }

      // The vcScrollView2 lookup works the same way: a null result means the ID is absent under
      // the root, and a different class fails at the cast.
      id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
      vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildVcScrollView2 == null) {
        break missingId;
      }

      id = R.id.prpgpskeisan_vcsc_title1;
      LinearLayout prpgpskeisanVcscTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpskeisanVcscTitle1 == null) {
        break missingId;
      }

      id = R.id.prpgpskeisan_vcsc_title1_2;
      LinearLayout prpgpskeisanVcscTitle12 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpskeisanVcscTitle12 == null) {
        break missingId;
      }

      id = R.id.prpgpskeisan_vcsc_title2;
      LinearLayout prpgpskeisanVcscTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpskeisanVcscTitle2 == null) {
        break missingId;
      }

      id = R.id.prpgpskeisan_vcsc_title3;
      LinearLayout prpgpskeisanVcscTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpskeisanVcscTitle3 == null) {
        break missingId;
      }

      id = R.id.prpgpskeisan_vcsc_title4;
      LinearLayout prpgpskeisanVcscTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpskeisanVcscTitle4 == null) {
        break missingId;
      }

      id = R.id.sokuchimode1;
      RadioButton sokuchimode1 = ViewBindings.findChildViewById(rootView, id);
      if (sokuchimode1 == null) {
        break missingId;
      }

      id = R.id.sokuchimode2;
      RadioButton sokuchimode2 = ViewBindings.findChildViewById(rootView, id);
      if (sokuchimode2 == null) {
        break missingId;
      }

      // The four tab lookups run in this order, so if several tabs are missing, the first one in
      // this order is the one reported.
      id = R.id.tab_gpsbase_bt;
      RadioButton tabGpsbaseBt = ViewBindings.findChildViewById(rootView, id);
      if (tabGpsbaseBt == null) {
        break missingId;
      }

      id = R.id.tab_gpsbase_keisan;
      RadioButton tabGpsbaseKeisan = ViewBindings.findChildViewById(rootView, id);
      if (tabGpsbaseKeisan == null) {
        break missingId;
      }

      id = R.id.tab_gpsbase_nmea;
      RadioButton tabGpsbaseNmea = ViewBindings.findChildViewById(rootView, id);
      if (tabGpsbaseNmea == null) {
        break missingId;
      }

      id = R.id.tab_gpsbase_other;
      RadioButton tabGpsbaseOther = ViewBindings.findChildViewById(rootView, id);
      if (tabGpsbaseOther == null) {
        break missingId;
      }

      id = R.id.tcpip_lingkgps_ipaddress;
      EditTextNextFocus tcpipLingkgpsIpaddress = ViewBindings.findChildViewById(rootView, id);
      if (tcpipLingkgpsIpaddress == null) {
        break missingId;
      }

      id = R.id.tcpip_lingkgps_port;
      EditTextNextFocus tcpipLingkgpsPort = ViewBindings.findChildViewById(rootView, id);
      if (tcpipLingkgpsPort == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Last required lookup; passing it means every field has a non-null view and the constructor
      // call below cannot receive null.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it cannot fail here, because the same
      // cast already succeeded earlier. Arguments follow the constructor's parameter order one to
      // one.
      return new Brb3propGpsBasesetView2Binding((LinearLayout) rootView, LinearLayout03,
          br2PropGpsBasesetView2Layout, cps19keiDispspinnerA, cps19keiDispspinnerB,
          gpsAntenaHeight, gpsNmeasetteiGgaquality, gpsNmeasetteiGngnson, gpsNmeasetteiNmea1hz,
          gpsRadioGroup1, gpskaisenJeoidSelectA, gpskaisenJeoidSelectB, gpskaisenNamalogSelectA,
          gpskaisenNamalogSelectB, idok, idokAfter, layoutBottomTabArea, layoutBottomTabs,
          linearLayout1, propGpsBtKaijo, propGpsBtSelect, propGpsDemoModechk, propGpsDemoModechklv1,
          propGpsDemoModechklv2, propGpsMacadd, propGpsMakitaOffset, propGpsMakitaOffsetLayout,
          propGpsMtripSet, propGpsName, propGpsNmeaLinearlayout, propGpsNmeaSet000,
          propGpsNtripLinearlayout, propGpsNtripLinearlayoutTcp, propGpsOsSetteiCall,
          propGpsSimuNMEAEnable, propGpsTcpipyusen, propGpsTmmmode,
          prpgpsippanVcscChildVcScrollView2, prpgpskeisanVcscTitle1, prpgpskeisanVcscTitle12,
          prpgpskeisanVcscTitle2, prpgpskeisanVcscTitle3, prpgpskeisanVcscTitle4, sokuchimode1,
          sokuchimode2, tabGpsbaseBt, tabGpsbaseKeisan, tabGpsbaseNmea, tabGpsbaseOther,
          tcpipLingkgpsIpaddress, tcpipLingkgpsPort, textView1, textView2, textView3);
    }
    // Runs only after a break. getResourceName turns the integer ID into its full resource name so
    // the message is readable; it throws Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means no caller ever holds a partly
    // filled binding; the message carries only the first missing ID, so fixing it may expose the
    // next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
