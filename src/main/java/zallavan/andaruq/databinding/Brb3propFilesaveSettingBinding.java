/*
 * Maps the views of the R.layout.brb3prop_filesave_setting layout onto typed final fields, so
 * callers reach its checkboxes, buttons, text fields, layouts and tab radio buttons without their
 * own ID lookups. Control enters through inflate, which inflates the layout and hands its root to
 * bind; bind can also be called directly on a view that is already inflated. bind looks up the
 * required children by ID in a fixed order and, at the first one not found, stops and throws a
 * NullPointerException naming that ID. Only when every lookup succeeds does it build the binding
 * through the private constructor. The root must be a LinearLayout, and it is stored twice: as the
 * private root and as br2PropVecterDispsettei.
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
import zallavan.broadsupport3.custom.EditTextNextFocus;

import selleNo.be.hm.base.Control.vcScrollView2;

public final class Brb3propFilesaveSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as br2PropVecterDispsettei, because bind passes the
   * cast root view for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field, it is final and set once by the private constructor, which only bind
   * calls after its null checks, so each field keeps for the binding's lifetime the view found at
   * bind time and is never null.
   */
  @NonNull
  public final LinearLayout LinearIppan;

  /**
   * Not found by ID: bind assigns the root view itself here, so changes made through this field
   * act on the whole inflated tree rather than on a child.
   */
  @NonNull
  public final LinearLayout br2PropVecterDispsettei;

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
  public final CheckBox propAutobackupTimecheck;

  @NonNull
  public final EditTextNextFocus propAutobackupTimecheckedt;

  @NonNull
  public final CheckBox propFilesetBaqReloadtest;

  @NonNull
  public final CheckBox propFilesetDbfDefalterCode;

  @NonNull
  public final LinearLayout propFilesetDefaultsaveLayout;

  @NonNull
  public final LinearLayout propFilesetDefaultsaveLayout0;

  @NonNull
  public final CheckBox propFilesetGpsbatte1;

  @NonNull
  public final CheckBox propFilesetGpsbatte2;

  @NonNull
  public final Button propFilesetKuisyu2def;

  @NonNull
  public final Button propFilesetKuisyuclear;

  @NonNull
  public final Button propFilesetRirekiOpen;

  @NonNull
  public final LinearLayout propFilesetRyakusiki1;

  @NonNull
  public final LinearLayout propFilesetRyakusiki2;

  @NonNull
  public final Button propFilesetSmz2def;

  @NonNull
  public final Button propFilesetSmzclear;

  @NonNull
  public final CheckBox propGpgggaLogMakemode;

  @NonNull
  public final EditTextNextFocus propOtherKanri;

  @NonNull
  public final CheckBox propRasGaibuStorageSave;

  @NonNull
  public final CheckBox propSystemcTennameinitial0;

  /**
   * Its lookup is typed to vcScrollView2, so the view under this ID must be of that type;
   * otherwise the assignment in bind fails with a ClassCastException rather than reaching the
   * missing-ID path.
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
  public final Button spinnerGnssggaDelA;

  @NonNull
  public final Button spinnerGnssggaDelB;

  @NonNull
  public final RadioButton tabFilesaveBackup;

  @NonNull
  public final RadioButton tabFilesaveSystem;

  @NonNull
  public final RadioButton tabFilesaveZokusei;

  /**
   * Only bind calls this constructor. Many parameters share a type, such as Button, CheckBox or
   * LinearLayout, so two arguments swapped at the call would still compile but put views in the
   * wrong fields; the argument order in bind must follow this list.
   */
  private Brb3propFilesaveSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearIppan, @NonNull LinearLayout br2PropVecterDispsettei,
      @NonNull Button idok, @NonNull Button idokAfter, @NonNull LinearLayout layoutBottomTabArea,
      @NonNull LinearLayout layoutBottomTabs, @NonNull LinearLayout linearLayout1,
      @NonNull CheckBox propAutobackupTimecheck,
      @NonNull EditTextNextFocus propAutobackupTimecheckedt,
      @NonNull CheckBox propFilesetBaqReloadtest, @NonNull CheckBox propFilesetDbfDefalterCode,
      @NonNull LinearLayout propFilesetDefaultsaveLayout,
      @NonNull LinearLayout propFilesetDefaultsaveLayout0, @NonNull CheckBox propFilesetGpsbatte1,
      @NonNull CheckBox propFilesetGpsbatte2, @NonNull Button propFilesetKuisyu2def,
      @NonNull Button propFilesetKuisyuclear, @NonNull Button propFilesetRirekiOpen,
      @NonNull LinearLayout propFilesetRyakusiki1, @NonNull LinearLayout propFilesetRyakusiki2,
      @NonNull Button propFilesetSmz2def, @NonNull Button propFilesetSmzclear,
      @NonNull CheckBox propGpgggaLogMakemode, @NonNull EditTextNextFocus propOtherKanri,
      @NonNull CheckBox propRasGaibuStorageSave,
      @NonNull CheckBox propSystemcTennameinitial0,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
      @NonNull LinearLayout prpgpskeisanVcscTitle1, @NonNull LinearLayout prpgpskeisanVcscTitle2,
      @NonNull LinearLayout prpgpskeisanVcscTitle3, @NonNull Button spinnerGnssggaDelA,
      @NonNull Button spinnerGnssggaDelB, @NonNull RadioButton tabFilesaveBackup,
      @NonNull RadioButton tabFilesaveSystem, @NonNull RadioButton tabFilesaveZokusei) {
    this.rootView = rootView;
    this.LinearIppan = LinearIppan;
    this.br2PropVecterDispsettei = br2PropVecterDispsettei;
    this.idok = idok;
    this.idokAfter = idokAfter;
    this.layoutBottomTabArea = layoutBottomTabArea;
    this.layoutBottomTabs = layoutBottomTabs;
    this.linearLayout1 = linearLayout1;
    this.propAutobackupTimecheck = propAutobackupTimecheck;
    this.propAutobackupTimecheckedt = propAutobackupTimecheckedt;
    this.propFilesetBaqReloadtest = propFilesetBaqReloadtest;
    this.propFilesetDbfDefalterCode = propFilesetDbfDefalterCode;
    this.propFilesetDefaultsaveLayout = propFilesetDefaultsaveLayout;
    this.propFilesetDefaultsaveLayout0 = propFilesetDefaultsaveLayout0;
    this.propFilesetGpsbatte1 = propFilesetGpsbatte1;
    this.propFilesetGpsbatte2 = propFilesetGpsbatte2;
    this.propFilesetKuisyu2def = propFilesetKuisyu2def;
    this.propFilesetKuisyuclear = propFilesetKuisyuclear;
    this.propFilesetRirekiOpen = propFilesetRirekiOpen;
    this.propFilesetRyakusiki1 = propFilesetRyakusiki1;
    this.propFilesetRyakusiki2 = propFilesetRyakusiki2;
    this.propFilesetSmz2def = propFilesetSmz2def;
    this.propFilesetSmzclear = propFilesetSmzclear;
    this.propGpgggaLogMakemode = propGpgggaLogMakemode;
    this.propOtherKanri = propOtherKanri;
    this.propRasGaibuStorageSave = propRasGaibuStorageSave;
    this.propSystemcTennameinitial0 = propSystemcTennameinitial0;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.prpgpskeisanVcscTitle1 = prpgpskeisanVcscTitle1;
    this.prpgpskeisanVcscTitle2 = prpgpskeisanVcscTitle2;
    this.prpgpskeisanVcscTitle3 = prpgpskeisanVcscTitle3;
    this.spinnerGnssggaDelA = spinnerGnssggaDelA;
    this.spinnerGnssggaDelB = spinnerGnssggaDelB;
    this.tabFilesaveBackup = tabFilesaveBackup;
    this.tabFilesaveSystem = tabFilesaveSystem;
    this.tabFilesaveZokusei = tabFilesaveZokusei;
  }

  /**
   * For objects made by inflate, this is the freshly inflated layout root, which is attached to a
   * parent only when that was requested.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; with a null parent, LayoutInflater does not apply the
   * layout parameters declared on the root element, so the caller must set them if the view is
   * added somewhere later.
   */
  @NonNull
  public static Brb3propFilesaveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build layout parameters for the root. Setting attachToParent
   * to true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static Brb3propFilesaveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the return value as the layout root
    // itself rather than the parent, which is the view bind must start from.
    View root = inflater.inflate(R.layout.brb3prop_filesave_setting, parent, false);
    // The view is attached before bind runs, so if bind then throws for a missing ID, the view
    // stays in the parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs. rootView must be a LinearLayout, since it
   * is cast both for br2PropVecterDispsettei and for the root, or a ClassCastException follows.
   */
  @NonNull
  public static Brb3propFilesaveSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read the ID
    // of the lookup that failed.
    int id;
    // The labeled block serves as a single exit: each failed lookup breaks out of it, so the lines
    // after the block run only when a view is missing, and a complete set of views returns from
    // inside it.
    missingId: {
      id = R.id.Linear_ippan;
      // ViewBindings.findChildViewById searches beneath rootView for this ID, and its result is
      // cast to the declared local type at the assignment.
      LinearLayout LinearIppan = ViewBindings.findChildViewById(rootView, id);
      if (LinearIppan == null) {
        break missingId;
      }

      // This step uses no lookup; the root itself is cast, so a root that is not a LinearLayout
      // fails here with a ClassCastException before any later ID is checked.
      LinearLayout br2PropVecterDispsettei = (LinearLayout) rootView;

      // Lookups run in field order and stop at the first miss. If several IDs are absent, only the
      // earliest in this sequence is reported, so supplying one may expose the next.
      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      // Worked case: if the layout has idok but lacks idok_after, id already holds R.id.idok_after
      // when the break runs, so the exception names idok_after and not idok.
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

      id = R.id.prop_autobackup_timecheck;
      CheckBox propAutobackupTimecheck = ViewBindings.findChildViewById(rootView, id);
      if (propAutobackupTimecheck == null) {
        break missingId;
      }

      id = R.id.prop_autobackup_timecheckedt;
      // The view under this ID must be an EditTextNextFocus; a plain EditText there would pass the
      // null check but fail at this typed assignment.
      EditTextNextFocus propAutobackupTimecheckedt = ViewBindings.findChildViewById(rootView, id);
      if (propAutobackupTimecheckedt == null) {
        break missingId;
      }

      id = R.id.prop_fileset_baq_reloadtest;
      CheckBox propFilesetBaqReloadtest = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetBaqReloadtest == null) {
        break missingId;
      }

      id = R.id.prop_fileset_dbf_defalter_code;
      CheckBox propFilesetDbfDefalterCode = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetDbfDefalterCode == null) {
        break missingId;
      }

      id = R.id.prop_fileset_defaultsave_layout;
      LinearLayout propFilesetDefaultsaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetDefaultsaveLayout == null) {
        break missingId;
      }

      id = R.id.prop_fileset_defaultsave_layout0;
      LinearLayout propFilesetDefaultsaveLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetDefaultsaveLayout0 == null) {
        break missingId;
      }

      id = R.id.prop_fileset_gpsbatte1;
      CheckBox propFilesetGpsbatte1 = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetGpsbatte1 == null) {
        break missingId;
      }

      id = R.id.prop_fileset_gpsbatte2;
      CheckBox propFilesetGpsbatte2 = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetGpsbatte2 == null) {
        break missingId;
      }

      id = R.id.prop_fileset_kuisyu2def;
      Button propFilesetKuisyu2def = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetKuisyu2def == null) {
        break missingId;
      }

      id = R.id.prop_fileset_kuisyuclear;
      Button propFilesetKuisyuclear = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetKuisyuclear == null) {
        break missingId;
      }

      id = R.id.prop_fileset_rireki_open;
      Button propFilesetRirekiOpen = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetRirekiOpen == null) {
        break missingId;
      }

      id = R.id.prop_fileset_ryakusiki1;
      LinearLayout propFilesetRyakusiki1 = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetRyakusiki1 == null) {
        break missingId;
      }

      id = R.id.prop_fileset_ryakusiki2;
      LinearLayout propFilesetRyakusiki2 = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetRyakusiki2 == null) {
        break missingId;
      }

      id = R.id.prop_fileset_smz2def;
      Button propFilesetSmz2def = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetSmz2def == null) {
        break missingId;
      }

      id = R.id.prop_fileset_smzclear;
      Button propFilesetSmzclear = ViewBindings.findChildViewById(rootView, id);
      if (propFilesetSmzclear == null) {
        break missingId;
      }

      id = R.id.prop_gpggga_log_makemode;
      CheckBox propGpgggaLogMakemode = ViewBindings.findChildViewById(rootView, id);
      if (propGpgggaLogMakemode == null) {
        break missingId;
      }

      id = R.id.prop_other_kanri;
      EditTextNextFocus propOtherKanri = ViewBindings.findChildViewById(rootView, id);
      if (propOtherKanri == null) {
        break missingId;
      }

      id = R.id.prop_rasGaibuStorageSave;
      CheckBox propRasGaibuStorageSave = ViewBindings.findChildViewById(rootView, id);
      if (propRasGaibuStorageSave == null) {
        break missingId;
      }

      id = R.id.prop_systemc_tennameinitial0;
      CheckBox propSystemcTennameinitial0 = ViewBindings.findChildViewById(rootView, id);
      if (propSystemcTennameinitial0 == null) {
        break missingId;
      }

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

      id = R.id.spinner_gnssgga_del_a;
      Button spinnerGnssggaDelA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGnssggaDelA == null) {
        break missingId;
      }

      id = R.id.spinner_gnssgga_del_b;
      Button spinnerGnssggaDelB = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGnssggaDelB == null) {
        break missingId;
      }

      // The three tab radio buttons are looked up and stored like any other view; bind does not
      // check or change which one is selected.
      id = R.id.tab_filesave_backup;
      RadioButton tabFilesaveBackup = ViewBindings.findChildViewById(rootView, id);
      if (tabFilesaveBackup == null) {
        break missingId;
      }

      id = R.id.tab_filesave_system;
      RadioButton tabFilesaveSystem = ViewBindings.findChildViewById(rootView, id);
      if (tabFilesaveSystem == null) {
        break missingId;
      }

      id = R.id.tab_filesave_zokusei;
      RadioButton tabFilesaveZokusei = ViewBindings.findChildViewById(rootView, id);
      if (tabFilesaveZokusei == null) {
        break missingId;
      }

      // Every local here has passed its null check, and the root appears twice in the argument
      // list, first as the root and second as br2PropVecterDispsettei.
      return new Brb3propFilesaveSettingBinding((LinearLayout) rootView, LinearIppan,
          br2PropVecterDispsettei, idok, idokAfter, layoutBottomTabArea, layoutBottomTabs,
          linearLayout1, propAutobackupTimecheck, propAutobackupTimecheckedt,
          propFilesetBaqReloadtest, propFilesetDbfDefalterCode, propFilesetDefaultsaveLayout,
          propFilesetDefaultsaveLayout0, propFilesetGpsbatte1, propFilesetGpsbatte2,
          propFilesetKuisyu2def, propFilesetKuisyuclear, propFilesetRirekiOpen,
          propFilesetRyakusiki1, propFilesetRyakusiki2, propFilesetSmz2def, propFilesetSmzclear,
          propGpgggaLogMakemode, propOtherKanri, propRasGaibuStorageSave, propSystemcTennameinitial0,
          prpgpsippanVcscChildVcScrollView2, prpgpskeisanVcscTitle1, prpgpskeisanVcscTitle2,
          prpgpskeisanVcscTitle3, spinnerGnssggaDelA, spinnerGnssggaDelB, tabFilesaveBackup,
          tabFilesaveSystem, tabFilesaveZokusei);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName turns
    // it into a readable resource name for the message, and throws Resources.NotFoundException
    // instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the failure type for a missing view, so callers that want to
    // recover from a layout lacking required IDs must catch this exception rather than a resource
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
