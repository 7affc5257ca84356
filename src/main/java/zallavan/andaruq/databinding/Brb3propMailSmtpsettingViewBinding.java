/*
 * Binds one inflated layout to 28 typed public fields. inflate builds the tree from its layout
 * resource and passes the root to bind. bind first casts the root to LinearLayout, then looks up
 * 27 children by id in a fixed order. The first child not found ends the search and raises a
 * NullPointerException carrying that id's resource name. When every lookup succeeds, the views go
 * positionally to the private constructor, which stores them in final fields. The root is held
 * twice, as rootView and as br2PropMailSmtpsettingViewLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.EditTextNextFocus;

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * one of the two inflate overloads.
 */
public final class Brb3propMailSmtpsettingViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is filled by the cast at the top of bind rather than by an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout br2PropMailSmtpsettingViewLayout;

  /**
   * idok and idok2 are separate Buttons under different ids, and both are required. A layout
   * carrying only one of them fails in bind.
   */
  @NonNull
  public final Button idok;

  @NonNull
  public final Button idok2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Declared with the custom vcScrollView2 type. The view found under this id must be an instance
   * of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle1;

  /**
   * Like the other EditTextNextFocus fields, this one requires the layout to use that class, or a
   * subclass of it, at this id. A plain EditText there would fail the cast in bind.
   */
  @NonNull
  public final EditTextNextFocus smtpSettingAccountEdit;

  @NonNull
  public final Button smtpSettingAutosousin;

  @NonNull
  public final EditTextNextFocus smtpSettingFromAddressEdit;

  @NonNull
  public final EditTextNextFocus smtpSettingPasswordEdit;

  /**
   * Typed as plain EditText, unlike most text fields here. The layout may therefore use EditText
   * or any subclass at this id, and callers see only EditText members through this field.
   */
  @NonNull
  public final EditText smtpSettingPopPortEdit;

  @NonNull
  public final EditText smtpSettingPopServerEdit;

  /**
   * The three smtpSettingSendCodeRadio fields and the two smtpSettingSendRadio fields are each
   * looked up on their own. bind sets no checked state and links none of them to one another.
   */
  @NonNull
  public final RadioButton smtpSettingSendCodeRadio0;

  @NonNull
  public final RadioButton smtpSettingSendCodeRadio1;

  @NonNull
  public final RadioButton smtpSettingSendCodeRadio2;

  /**
   * The three smtpSettingSendMailEdit fields are searched from the root, not from inside this
   * container, so they are found wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout smtpSettingSendMail;

  @NonNull
  public final EditTextNextFocus smtpSettingSendMailEdit1;

  @NonNull
  public final EditTextNextFocus smtpSettingSendMailEdit2;

  @NonNull
  public final EditTextNextFocus smtpSettingSendMailEdit3;

  @NonNull
  public final RadioButton smtpSettingSendRadio0;

  @NonNull
  public final RadioButton smtpSettingSendRadio1;

  @NonNull
  public final EditTextNextFocus smtpSettingSmtpPortEdit;

  @NonNull
  public final EditTextNextFocus smtpSettingSmtpServerEdit;

  @NonNull
  public final Button smtpSettingTestSendMailBtn;

  @NonNull
  public final CheckBox smtpSettingZipCheckbox;

  /**
   * Parameter order must match the single call in bind. Eight EditTextNextFocus, five RadioButton,
   * four Button and eight LinearLayout parameters share types, so a swap still compiles and
   * silently binds the wrong view.
   */
  private Brb3propMailSmtpsettingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2PropMailSmtpsettingViewLayout, @NonNull Button idok,
      @NonNull Button idok2, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
      @NonNull LinearLayout prpgpsippanVcscTitle1, @NonNull EditTextNextFocus smtpSettingAccountEdit,
      @NonNull Button smtpSettingAutosousin, @NonNull EditTextNextFocus smtpSettingFromAddressEdit,
      @NonNull EditTextNextFocus smtpSettingPasswordEdit,
      @NonNull EditText smtpSettingPopPortEdit, @NonNull EditText smtpSettingPopServerEdit,
      @NonNull RadioButton smtpSettingSendCodeRadio0,
      @NonNull RadioButton smtpSettingSendCodeRadio1,
      @NonNull RadioButton smtpSettingSendCodeRadio2, @NonNull LinearLayout smtpSettingSendMail,
      @NonNull EditTextNextFocus smtpSettingSendMailEdit1,
      @NonNull EditTextNextFocus smtpSettingSendMailEdit2,
      @NonNull EditTextNextFocus smtpSettingSendMailEdit3,
      @NonNull RadioButton smtpSettingSendRadio0, @NonNull RadioButton smtpSettingSendRadio1,
      @NonNull EditTextNextFocus smtpSettingSmtpPortEdit,
      @NonNull EditTextNextFocus smtpSettingSmtpServerEdit,
      @NonNull Button smtpSettingTestSendMailBtn, @NonNull CheckBox smtpSettingZipCheckbox) {
    this.rootView = rootView;
    this.br2PropMailSmtpsettingViewLayout = br2PropMailSmtpsettingViewLayout;
    this.idok = idok;
    this.idok2 = idok2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.prpgpsippanVcscTitle1 = prpgpsippanVcscTitle1;
    this.smtpSettingAccountEdit = smtpSettingAccountEdit;
    this.smtpSettingAutosousin = smtpSettingAutosousin;
    this.smtpSettingFromAddressEdit = smtpSettingFromAddressEdit;
    this.smtpSettingPasswordEdit = smtpSettingPasswordEdit;
    this.smtpSettingPopPortEdit = smtpSettingPopPortEdit;
    this.smtpSettingPopServerEdit = smtpSettingPopServerEdit;
    this.smtpSettingSendCodeRadio0 = smtpSettingSendCodeRadio0;
    this.smtpSettingSendCodeRadio1 = smtpSettingSendCodeRadio1;
    this.smtpSettingSendCodeRadio2 = smtpSettingSendCodeRadio2;
    this.smtpSettingSendMail = smtpSettingSendMail;
    this.smtpSettingSendMailEdit1 = smtpSettingSendMailEdit1;
    this.smtpSettingSendMailEdit2 = smtpSettingSendMailEdit2;
    this.smtpSettingSendMailEdit3 = smtpSettingSendMailEdit3;
    this.smtpSettingSendRadio0 = smtpSettingSendRadio0;
    this.smtpSettingSendRadio1 = smtpSettingSendRadio1;
    this.smtpSettingSmtpPortEdit = smtpSettingSmtpPortEdit;
    this.smtpSettingSmtpServerEdit = smtpSettingSmtpServerEdit;
    this.smtpSettingTestSendMailBtn = smtpSettingTestSendMailBtn;
    this.smtpSettingZipCheckbox = smtpSettingZipCheckbox;
  }

  /**
   * Returns the exact view bind received, so getRoot() == br2PropMailSmtpsettingViewLayout holds
   * for every instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attachment. With no parent, the inflater builds no layout
   * parameters for the root from the layout's own attributes.
   */
  @NonNull
  public static Brb3propMailSmtpsettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachment off lets the inflater derive the root's layout parameters from
   * parent without adding it. The addView below attaches the root only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static Brb3propMailSmtpsettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brb3prop_mail_smtpsetting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView. If a view is missing, the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view, inflated here or elsewhere, as long as it is a LinearLayout whose subtree
   * holds all 27 ids with views of the declared classes.
   */
  @NonNull
  public static Brb3propMailSmtpsettingViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each step stores id before its search, so after a break id still names the view that was not
    // found. For example, if smtp_setting_pop_port_edit is absent, the 12 earlier lookups have
    // passed and the message carries that entry's resource name.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even when every child would be found.
      LinearLayout br2PropMailSmtpsettingViewLayout = (LinearLayout) rootView;

      id = R.id.idok;
      // The cast above succeeded, so rootView is a ViewGroup, and a null here means no view below
      // the root has this id. A view of another class under the id fails the cast on assignment.
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.idok2;
      Button idok2 = ViewBindings.findChildViewById(rootView, id);
      if (idok2 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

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

      id = R.id.smtp_setting_account_edit;
      EditTextNextFocus smtpSettingAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingAccountEdit == null) {
        break missingId;
      }

      id = R.id.smtp_setting_autosousin;
      Button smtpSettingAutosousin = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingAutosousin == null) {
        break missingId;
      }

      id = R.id.smtp_setting_from_address_edit;
      EditTextNextFocus smtpSettingFromAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingFromAddressEdit == null) {
        break missingId;
      }

      id = R.id.smtp_setting_password_edit;
      EditTextNextFocus smtpSettingPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingPasswordEdit == null) {
        break missingId;
      }

      id = R.id.smtp_setting_pop_port_edit;
      EditText smtpSettingPopPortEdit = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingPopPortEdit == null) {
        break missingId;
      }

      id = R.id.smtp_setting_pop_server_edit;
      EditText smtpSettingPopServerEdit = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingPopServerEdit == null) {
        break missingId;
      }

      id = R.id.smtp_setting_send_code_radio_0;
      RadioButton smtpSettingSendCodeRadio0 = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingSendCodeRadio0 == null) {
        break missingId;
      }

      id = R.id.smtp_setting_send_code_radio_1;
      RadioButton smtpSettingSendCodeRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingSendCodeRadio1 == null) {
        break missingId;
      }

      id = R.id.smtp_setting_send_code_radio_2;
      RadioButton smtpSettingSendCodeRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingSendCodeRadio2 == null) {
        break missingId;
      }

      id = R.id.smtp_setting_send_mail;
      LinearLayout smtpSettingSendMail = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingSendMail == null) {
        break missingId;
      }

      id = R.id.smtp_setting_send_mail_edit1;
      EditTextNextFocus smtpSettingSendMailEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingSendMailEdit1 == null) {
        break missingId;
      }

      id = R.id.smtp_setting_send_mail_edit2;
      EditTextNextFocus smtpSettingSendMailEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingSendMailEdit2 == null) {
        break missingId;
      }

      id = R.id.smtp_setting_send_mail_edit3;
      EditTextNextFocus smtpSettingSendMailEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingSendMailEdit3 == null) {
        break missingId;
      }

      id = R.id.smtp_setting_send_radio_0;
      RadioButton smtpSettingSendRadio0 = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingSendRadio0 == null) {
        break missingId;
      }

      id = R.id.smtp_setting_send_radio_1;
      RadioButton smtpSettingSendRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingSendRadio1 == null) {
        break missingId;
      }

      id = R.id.smtp_setting_smtp_port_edit;
      EditTextNextFocus smtpSettingSmtpPortEdit = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingSmtpPortEdit == null) {
        break missingId;
      }

      id = R.id.smtp_setting_smtp_server_edit;
      EditTextNextFocus smtpSettingSmtpServerEdit = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingSmtpServerEdit == null) {
        break missingId;
      }

      id = R.id.smtp_setting_test_send_mail_btn;
      Button smtpSettingTestSendMailBtn = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingTestSendMailBtn == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 27 views were found.
      id = R.id.smtp_setting_zip_checkbox;
      CheckBox smtpSettingZipCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (smtpSettingZipCheckbox == null) {
        break missingId;
      }

      // The root is cast once more for the rootView parameter, so that parameter and
      // br2PropMailSmtpsettingViewLayout receive the same object.
      return new Brb3propMailSmtpsettingViewBinding((LinearLayout) rootView,
          br2PropMailSmtpsettingViewLayout, idok, idok2, linearLayout1, linearLayout2, linearLayout3,
          linearLayout4, prpgpsippanVcscChildVcScrollView2, prpgpsippanVcscTitle1,
          smtpSettingAccountEdit, smtpSettingAutosousin, smtpSettingFromAddressEdit,
          smtpSettingPasswordEdit, smtpSettingPopPortEdit, smtpSettingPopServerEdit,
          smtpSettingSendCodeRadio0, smtpSettingSendCodeRadio1, smtpSettingSendCodeRadio2,
          smtpSettingSendMail, smtpSettingSendMailEdit1, smtpSettingSendMailEdit2,
          smtpSettingSendMailEdit3, smtpSettingSendRadio0, smtpSettingSendRadio1,
          smtpSettingSmtpPortEdit, smtpSettingSmtpServerEdit, smtpSettingTestSendMailBtn,
          smtpSettingZipCheckbox);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form and throws
    // Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers of bind and inflate never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
