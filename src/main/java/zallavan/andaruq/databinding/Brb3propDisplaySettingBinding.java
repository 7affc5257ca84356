/*
 * Gives typed access to the views of one inflated settings screen, so callers can reach its
 * layouts, check boxes, radio buttons, buttons and one custom scroll view without looking up ids
 * again. An instance comes either from one of the two inflate methods, which inflate the layout
 * resource and then delegate to bind, or from passing an already inflated root straight to bind.
 * bind resolves forty-five child ids in a fixed order and passes them, with the root, to the
 * private constructor, so an instance exists only when every lookup succeeded. The object holds no
 * state beyond those final view references, all set once in the constructor.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Immutable holder of forty-seven view references: the private root plus forty-six public fields,
 * made up of seventeen LinearLayouts, sixteen CheckBoxes, seven RadioButtons, five Buttons and one
 * vcScrollView2. Instances are created only through bind, because the constructor is private.
 */
public final class Brb3propDisplaySettingBinding implements ViewBinding {
  /**
   * The same object that getRoot returns and that brb3propDisplaySettingLayout holds; it is kept
   * private so that the ViewBinding contract exposes it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearGpsSetting;

  @NonNull
  public final LinearLayout LinearIppan;

  @NonNull
  public final LinearLayout LinearSubSetting;

  @NonNull
  public final LinearLayout LinearZukeiEdit;

  @NonNull
  public final LinearLayout LinearZukeiJouhou;

  /**
   * Not found by id: bind fills this with the root view itself, cast to LinearLayout, so it always
   * refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout brb3propDisplaySettingLayout;

  @NonNull
  public final Button dispSetteMensekimodeSelectA;

  @NonNull
  public final Button dispSetteMensekimodeSelectB;

  @NonNull
  public final Button idok;

  @NonNull
  public final Button idokAfter;

  @NonNull
  public final LinearLayout layoutBottomTabArea;

  @NonNull
  public final LinearLayout layoutBottomTabs;

  @NonNull
  public final LinearLayout layoutZukeiEditArea;

  @NonNull
  public final LinearLayout layoutZukeiInfoArea;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final CheckBox propDispsetCpsRosenlook;

  @NonNull
  public final CheckBox propDispsetGpsKako4tenDisp;

  @NonNull
  public final CheckBox propDispsetGpscursolSmall;

  @NonNull
  public final CheckBox propDispsetGpsscroll;

  @NonNull
  public final CheckBox propDispsetHanreiJouhou;

  /**
   * One of three RadioButton fields whose names start with propDispsetKido; the other two are
   * propDispsetKidoNewfile and propDispsetKidoNonetype. Which button is checked is read from these
   * view objects and is not stored in this class.
   */
  @NonNull
  public final RadioButton propDispsetKidoAutoopen;

  @NonNull
  public final CheckBox propDispsetKidoFullscreen;

  @NonNull
  public final RadioButton propDispsetKidoNewfile;

  @NonNull
  public final RadioButton propDispsetKidoNonetype;

  @NonNull
  public final CheckBox propDispsetKidoOpenmaxlook;

  @NonNull
  public final CheckBox propDispsetKyoriSyuukeiCalc;

  @NonNull
  public final CheckBox propDispsetLineKyoriSetting;

  @NonNull
  public final CheckBox propDispsetLinkMessagekakunin;

  @NonNull
  public final CheckBox propDispsetLinkUraStatusDisp;

  @NonNull
  public final CheckBox propDispsetMiniInfoWindBig;

  @NonNull
  public final Button propDispsetSaitekika;

  @NonNull
  public final CheckBox propDispsetSideiconSmall;

  @NonNull
  public final CheckBox propDispsetStateBattery;

  @NonNull
  public final CheckBox propDispsetStateFldLv3;

  @NonNull
  public final CheckBox propDispsetStateFldZOrDop;

  @NonNull
  public final LinearLayout propFilesetDefaultsaveLayout0;

  @NonNull
  public final LinearLayout prpgpsippanVcscChildLayout1;

  /**
   * Its type comes from the imported base control package rather than the Android widget set, so
   * bind's lookup for this id succeeds only if the view inflated with that id is an instance of
   * this class.
   */
  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final LinearLayout prpgpskeisanVcscTitle1;

  @NonNull
  public final LinearLayout prpgpskeisanVcscTitle2;

  @NonNull
  public final LinearLayout prpgpskeisanVcscTitle3;

  @NonNull
  public final LinearLayout prpgpskeisanVcscTitle4;

  /**
   * The first of four RadioButton fields whose names start with tabDispset. Like every other field
   * here, it is a direct reference to a view inside the inflated tree, so changes made through it
   * show on screen immediately.
   */
  @NonNull
  public final RadioButton tabDispsetGnss;

  @NonNull
  public final RadioButton tabDispsetIppan;

  @NonNull
  public final RadioButton tabDispsetOther;

  @NonNull
  public final RadioButton tabDispsetZukei;

  private Brb3propDisplaySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearGpsSetting, @NonNull LinearLayout LinearIppan,
      @NonNull LinearLayout LinearSubSetting, @NonNull LinearLayout LinearZukeiEdit,
      @NonNull LinearLayout LinearZukeiJouhou, @NonNull LinearLayout brb3propDisplaySettingLayout,
      @NonNull Button dispSetteMensekimodeSelectA, @NonNull Button dispSetteMensekimodeSelectB,
      @NonNull Button idok, @NonNull Button idokAfter, @NonNull LinearLayout layoutBottomTabArea,
      @NonNull LinearLayout layoutBottomTabs, @NonNull LinearLayout layoutZukeiEditArea,
      @NonNull LinearLayout layoutZukeiInfoArea, @NonNull LinearLayout linearLayout1,
      @NonNull CheckBox propDispsetCpsRosenlook, @NonNull CheckBox propDispsetGpsKako4tenDisp,
      @NonNull CheckBox propDispsetGpscursolSmall, @NonNull CheckBox propDispsetGpsscroll,
      @NonNull CheckBox propDispsetHanreiJouhou, @NonNull RadioButton propDispsetKidoAutoopen,
      @NonNull CheckBox propDispsetKidoFullscreen, @NonNull RadioButton propDispsetKidoNewfile,
      @NonNull RadioButton propDispsetKidoNonetype, @NonNull CheckBox propDispsetKidoOpenmaxlook,
      @NonNull CheckBox propDispsetKyoriSyuukeiCalc, @NonNull CheckBox propDispsetLineKyoriSetting,
      @NonNull CheckBox propDispsetLinkMessagekakunin,
      @NonNull CheckBox propDispsetLinkUraStatusDisp,
      @NonNull CheckBox propDispsetMiniInfoWindBig, @NonNull Button propDispsetSaitekika,
      @NonNull CheckBox propDispsetSideiconSmall, @NonNull CheckBox propDispsetStateBattery,
      @NonNull CheckBox propDispsetStateFldLv3, @NonNull CheckBox propDispsetStateFldZOrDop,
      @NonNull LinearLayout propFilesetDefaultsaveLayout0,
      @NonNull LinearLayout prpgpsippanVcscChildLayout1,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
      @NonNull LinearLayout prpgpskeisanVcscTitle1, @NonNull LinearLayout prpgpskeisanVcscTitle2,
      @NonNull LinearLayout prpgpskeisanVcscTitle3, @NonNull LinearLayout prpgpskeisanVcscTitle4,
      @NonNull RadioButton tabDispsetGnss, @NonNull RadioButton tabDispsetIppan,
      @NonNull RadioButton tabDispsetOther, @NonNull RadioButton tabDispsetZukei) {
    // Plain field assignments with no checks or copies: the binding shares each view with the view
    // tree rather than owning a separate copy.
    this.rootView = rootView;
    this.LinearGpsSetting = LinearGpsSetting;
    this.LinearIppan = LinearIppan;
    this.LinearSubSetting = LinearSubSetting;
    this.LinearZukeiEdit = LinearZukeiEdit;
    this.LinearZukeiJouhou = LinearZukeiJouhou;
    this.brb3propDisplaySettingLayout = brb3propDisplaySettingLayout;
    this.dispSetteMensekimodeSelectA = dispSetteMensekimodeSelectA;
    this.dispSetteMensekimodeSelectB = dispSetteMensekimodeSelectB;
    this.idok = idok;
    this.idokAfter = idokAfter;
    this.layoutBottomTabArea = layoutBottomTabArea;
    this.layoutBottomTabs = layoutBottomTabs;
    this.layoutZukeiEditArea = layoutZukeiEditArea;
    this.layoutZukeiInfoArea = layoutZukeiInfoArea;
    this.linearLayout1 = linearLayout1;
    this.propDispsetCpsRosenlook = propDispsetCpsRosenlook;
    this.propDispsetGpsKako4tenDisp = propDispsetGpsKako4tenDisp;
    this.propDispsetGpscursolSmall = propDispsetGpscursolSmall;
    this.propDispsetGpsscroll = propDispsetGpsscroll;
    this.propDispsetHanreiJouhou = propDispsetHanreiJouhou;
    this.propDispsetKidoAutoopen = propDispsetKidoAutoopen;
    this.propDispsetKidoFullscreen = propDispsetKidoFullscreen;
    this.propDispsetKidoNewfile = propDispsetKidoNewfile;
    this.propDispsetKidoNonetype = propDispsetKidoNonetype;
    this.propDispsetKidoOpenmaxlook = propDispsetKidoOpenmaxlook;
    this.propDispsetKyoriSyuukeiCalc = propDispsetKyoriSyuukeiCalc;
    this.propDispsetLineKyoriSetting = propDispsetLineKyoriSetting;
    this.propDispsetLinkMessagekakunin = propDispsetLinkMessagekakunin;
    this.propDispsetLinkUraStatusDisp = propDispsetLinkUraStatusDisp;
    this.propDispsetMiniInfoWindBig = propDispsetMiniInfoWindBig;
    this.propDispsetSaitekika = propDispsetSaitekika;
    this.propDispsetSideiconSmall = propDispsetSideiconSmall;
    this.propDispsetStateBattery = propDispsetStateBattery;
    this.propDispsetStateFldLv3 = propDispsetStateFldLv3;
    this.propDispsetStateFldZOrDop = propDispsetStateFldZOrDop;
    this.propFilesetDefaultsaveLayout0 = propFilesetDefaultsaveLayout0;
    this.prpgpsippanVcscChildLayout1 = prpgpsippanVcscChildLayout1;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.prpgpskeisanVcscTitle1 = prpgpskeisanVcscTitle1;
    this.prpgpskeisanVcscTitle2 = prpgpskeisanVcscTitle2;
    this.prpgpskeisanVcscTitle3 = prpgpskeisanVcscTitle3;
    this.prpgpskeisanVcscTitle4 = prpgpskeisanVcscTitle4;
    this.tabDispsetGnss = tabDispsetGnss;
    this.tabDispsetIppan = tabDispsetIppan;
    this.tabDispsetOther = tabDispsetOther;
    this.tabDispsetZukei = tabDispsetZukei;
  }

  /**
   * Satisfies ViewBinding; the return type is narrowed to LinearLayout because bind has already
   * cast the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for screens that attach the view themselves, for example through
   * setContentView. With a null parent, the inflater cannot supply parent layout parameters for
   * the root.
   */
  @NonNull
  public static Brb3propDisplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource and binds it in one call. When attachToParent is true, parent
   * must be non-null, or the addView call below throws a NullPointerException.
   */
  @NonNull
  public static Brb3propDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the new root itself; with true and a non-null
    // parent, inflate would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.brb3prop_display_setting, parent, false);
    // Attaching is done here, after inflation, so the parent's layout parameters still apply to
    // the root but bind still receives the root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id makes bind throw, so when attachToParent is true the root has already
    // been added to parent before that exception can occur.
    return bind(root);
  }

  /**
   * Resolves every required child of an already inflated root and throws if any is absent; it
   * never returns null. The root must be a LinearLayout, or the cast further down throws a
   * ClassCastException.
   */
  @NonNull
  public static Brb3propDisplaySettingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break out of the labeled block it still
        // names the id that failed, which the error message then reports.
        int id;
        // Labeled block used as a single exit: each failed lookup breaks here and skips the
        // return, so all failures share one error path after the block instead of one throw per
        // view.
        missingId: {
            // ViewBindings.findChildViewById searches the views below rootView and returns null
            // when none has the id. Its result is cast to the declared variable type, so a view
            // with the right id but a different class fails with a ClassCastException rather than
            // breaking out.
            id = R.id.Linear_GpsSetting;
            LinearLayout LinearGpsSetting = ViewBindings.findChildViewById(rootView, id);
            if (LinearGpsSetting == null) {
                break missingId;
            }
            id = R.id.Linear_ippan;
            LinearLayout LinearIppan = ViewBindings.findChildViewById(rootView, id);
            if (LinearIppan == null) {
                break missingId;
            }
            id = R.id.Linear_SubSetting;
            LinearLayout LinearSubSetting = ViewBindings.findChildViewById(rootView, id);
            if (LinearSubSetting == null) {
                break missingId;
            }
            id = R.id.Linear_ZukeiEdit;
            LinearLayout LinearZukeiEdit = ViewBindings.findChildViewById(rootView, id);
            if (LinearZukeiEdit == null) {
                break missingId;
            }
            id = R.id.Linear_ZukeiJouhou;
            LinearLayout LinearZukeiJouhou = ViewBindings.findChildViewById(rootView, id);
            if (LinearZukeiJouhou == null) {
                break missingId;
            }
            // Taken from the root cast, not from an id lookup, so it cannot trigger the missing-id
            // path; it sits between lookups but does not affect their order.
            LinearLayout brb3propDisplaySettingLayout = (LinearLayout) rootView;
            // Lookups run in a fixed sequence and stop at the first miss. If both this id and idok
            // were absent, the exception would name only this one, because it is checked first.
            id = R.id.disp_sette_mensekimode_select_a;
            Button dispSetteMensekimodeSelectA = ViewBindings.findChildViewById(rootView, id);
            if (dispSetteMensekimodeSelectA == null) {
                break missingId;
            }
            id = R.id.disp_sette_mensekimode_select_b;
            Button dispSetteMensekimodeSelectB = ViewBindings.findChildViewById(rootView, id);
            if (dispSetteMensekimodeSelectB == null) {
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
            id = R.id.layout_zukei_edit_area;
            LinearLayout layoutZukeiEditArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutZukeiEditArea == null) {
                break missingId;
            }
            id = R.id.layout_zukei_info_area;
            LinearLayout layoutZukeiInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutZukeiInfoArea == null) {
                break missingId;
            }
            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }
            // The sixteen CheckBox lookups, starting here, are typed only by the local variable
            // declarations, so changing a widget's class in the layout requires changing the
            // matching variable type and field type together.
            id = R.id.prop_dispset_cps_rosenlook;
            CheckBox propDispsetCpsRosenlook = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetCpsRosenlook == null) {
                break missingId;
            }
            id = R.id.prop_dispset_gps_kako4ten_disp;
            CheckBox propDispsetGpsKako4tenDisp = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetGpsKako4tenDisp == null) {
                break missingId;
            }
            id = R.id.prop_dispset_gpscursol_small;
            CheckBox propDispsetGpscursolSmall = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetGpscursolSmall == null) {
                break missingId;
            }
            id = R.id.prop_dispset_gpsscroll;
            CheckBox propDispsetGpsscroll = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetGpsscroll == null) {
                break missingId;
            }
            id = R.id.prop_dispset_HanreiJouhou;
            CheckBox propDispsetHanreiJouhou = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetHanreiJouhou == null) {
                break missingId;
            }
            // The three RadioButton lookups whose ids contain kido are mixed with CheckBox lookups
            // that share the same prefix; each variable's type must match its own view's class,
            // not its neighbours'.
            id = R.id.prop_dispset_kido_autoopen;
            RadioButton propDispsetKidoAutoopen = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetKidoAutoopen == null) {
                break missingId;
            }
            id = R.id.prop_dispset_kido_fullscreen;
            CheckBox propDispsetKidoFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetKidoFullscreen == null) {
                break missingId;
            }
            id = R.id.prop_dispset_kido_newfile;
            RadioButton propDispsetKidoNewfile = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetKidoNewfile == null) {
                break missingId;
            }
            id = R.id.prop_dispset_kido_nonetype;
            RadioButton propDispsetKidoNonetype = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetKidoNonetype == null) {
                break missingId;
            }
            id = R.id.prop_dispset_kido_openmaxlook;
            CheckBox propDispsetKidoOpenmaxlook = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetKidoOpenmaxlook == null) {
                break missingId;
            }
            id = R.id.prop_dispset_kyori_syuukei_calc;
            CheckBox propDispsetKyoriSyuukeiCalc = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetKyoriSyuukeiCalc == null) {
                break missingId;
            }
            id = R.id.prop_dispset_line_kyori_setting;
            CheckBox propDispsetLineKyoriSetting = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetLineKyoriSetting == null) {
                break missingId;
            }
            id = R.id.prop_dispset_link_messagekakunin;
            CheckBox propDispsetLinkMessagekakunin = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetLinkMessagekakunin == null) {
                break missingId;
            }
            id = R.id.prop_dispset_link_ura_status_disp;
            CheckBox propDispsetLinkUraStatusDisp = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetLinkUraStatusDisp == null) {
                break missingId;
            }
            id = R.id.prop_dispset_mini_info_wind_big;
            CheckBox propDispsetMiniInfoWindBig = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetMiniInfoWindBig == null) {
                break missingId;
            }
            // The only Button lookup among the prop_dispset ids; the other nineteen ids with that
            // prefix resolve to CheckBox or RadioButton views.
            id = R.id.prop_dispset_saitekika;
            Button propDispsetSaitekika = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetSaitekika == null) {
                break missingId;
            }
            id = R.id.prop_dispset_sideicon_small;
            CheckBox propDispsetSideiconSmall = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetSideiconSmall == null) {
                break missingId;
            }
            id = R.id.prop_dispset_state_battery;
            CheckBox propDispsetStateBattery = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetStateBattery == null) {
                break missingId;
            }
            id = R.id.prop_dispset_state_fld_lv3;
            CheckBox propDispsetStateFldLv3 = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetStateFldLv3 == null) {
                break missingId;
            }
            id = R.id.prop_dispset_state_fld_z_or_dop;
            CheckBox propDispsetStateFldZOrDop = ViewBindings.findChildViewById(rootView, id);
            if (propDispsetStateFldZOrDop == null) {
                break missingId;
            }
            id = R.id.prop_fileset_defaultsave_layout0;
            LinearLayout propFilesetDefaultsaveLayout0 = ViewBindings.findChildViewById(rootView, id);
            if (propFilesetDefaultsaveLayout0 == null) {
                break missingId;
            }
            id = R.id.prpgpsippan_vcsc_child_layout1;
            LinearLayout prpgpsippanVcscChildLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (prpgpsippanVcscChildLayout1 == null) {
                break missingId;
            }
            // Resolves to the custom vcScrollView2 type; views nested inside it are still found,
            // because the lookup reaches views at any depth below the root.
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
            // The four tab lookups close the sequence; a layout missing only tab_dispset_zukei
            // would pass forty-four checks and fail only at the last.
            id = R.id.tab_dispset_gnss;
            RadioButton tabDispsetGnss = ViewBindings.findChildViewById(rootView, id);
            if (tabDispsetGnss == null) {
                break missingId;
            }
            id = R.id.tab_dispset_ippan;
            RadioButton tabDispsetIppan = ViewBindings.findChildViewById(rootView, id);
            if (tabDispsetIppan == null) {
                break missingId;
            }
            id = R.id.tab_dispset_other;
            RadioButton tabDispsetOther = ViewBindings.findChildViewById(rootView, id);
            if (tabDispsetOther == null) {
                break missingId;
            }
            id = R.id.tab_dispset_zukei;
            RadioButton tabDispsetZukei = ViewBindings.findChildViewById(rootView, id);
            if (tabDispsetZukei == null) {
                break missingId;
            }

            // Reached only when all forty-five lookups found a view. The root is cast to
            // LinearLayout a second time here for the rootView parameter, and the argument order
            // must match the constructor's parameter order exactly.
            return new Brb3propDisplaySettingBinding((LinearLayout) rootView, LinearGpsSetting,
                LinearIppan, LinearSubSetting, LinearZukeiEdit, LinearZukeiJouhou,
                brb3propDisplaySettingLayout, dispSetteMensekimodeSelectA,
                dispSetteMensekimodeSelectB, idok, idokAfter, layoutBottomTabArea, layoutBottomTabs,
                layoutZukeiEditArea, layoutZukeiInfoArea, linearLayout1, propDispsetCpsRosenlook,
                propDispsetGpsKako4tenDisp, propDispsetGpscursolSmall, propDispsetGpsscroll,
                propDispsetHanreiJouhou, propDispsetKidoAutoopen, propDispsetKidoFullscreen,
                propDispsetKidoNewfile, propDispsetKidoNonetype, propDispsetKidoOpenmaxlook,
                propDispsetKyoriSyuukeiCalc, propDispsetLineKyoriSetting,
                propDispsetLinkMessagekakunin, propDispsetLinkUraStatusDisp,
                propDispsetMiniInfoWindBig, propDispsetSaitekika, propDispsetSideiconSmall,
                propDispsetStateBattery, propDispsetStateFldLv3, propDispsetStateFldZOrDop,
                propFilesetDefaultsaveLayout0, prpgpsippanVcscChildLayout1,
                prpgpsippanVcscChildVcScrollView2, prpgpskeisanVcscTitle1, prpgpskeisanVcscTitle2,
                prpgpskeisanVcscTitle3, prpgpskeisanVcscTitle4, tabDispsetGnss, tabDispsetIppan,
                tabDispsetOther, tabDispsetZukei);
        }
        // Converts the failed numeric id into its resource name, in the form package:id/entry, so
        // the message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown on every failed lookup, before any binding object exists, so callers never
        // receive a partly filled instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
