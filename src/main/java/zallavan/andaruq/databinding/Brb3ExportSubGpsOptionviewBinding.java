/*
 * Wraps one inflated brb3_export_sub_gps_optionview layout in an object that holds a typed, final
 * reference to each of its named views, so callers can read the check boxes and wire the buttons
 * without repeated lookups. Both inflate methods build the view tree and pass its root to bind.
 * bind looks up every required child by ID, throws a NullPointerException naming the first one
 * that is absent, and otherwise hands them all to the private constructor. The root LinearLayout
 * is returned by getRoot and is also stored, as the same object, in
 * brb3ExportSubGpsOptionviewLayout.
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

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Instances only come from bind, either directly or through inflate, so every public field refers
 * to a view that was found in the tree and none is ever null.
 */
public final class Brb3ExportSubGpsOptionviewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; brb3ExportSubGpsOptionviewLayout holds
   * the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button brCancel;

  @NonNull
  public final Button brCancelSsss;

  @NonNull
  public final CheckBox brExpotCsvshpGpsGetcnt;

  @NonNull
  public final CheckBox brExpotCsvshpGpsdate;

  @NonNull
  public final CheckBox brExpotCsvshpGpshdop;

  @NonNull
  public final CheckBox brExpotCsvshpGpshosei;

  @NonNull
  public final CheckBox brExpotCsvshpGpshyoujunhensa;

  @NonNull
  public final CheckBox brExpotCsvshpGpshyoujunhensaX;

  @NonNull
  public final CheckBox brExpotCsvshpGpshyoujunhensaY;

  @NonNull
  public final CheckBox brExpotCsvshpGpshyoujunhensaZ;

  @NonNull
  public final CheckBox brExpotCsvshpGpspdop;

  @NonNull
  public final CheckBox brExpotCsvshpGpssvs;

  @NonNull
  public final LinearLayout brGpskakuLFooterend;

  @NonNull
  public final CheckBox brNavisetCurallowAaaaaaa;

  @NonNull
  public final CheckBox brNavisetCurallowDaentaikou;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout brb3ExportSubGpsOptionviewLayout;

  @NonNull
  public final LinearLayout brb3ExportSubGpsOptionviewLayout2top;

  @NonNull
  public final TextView idok;

  @NonNull
  public final Button idokDddd;

  @NonNull
  public final LinearLayout newfilePrjNewLayout;

  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  /**
   * Private so that only bind can create an instance, after every lookup has succeeded; it stores
   * the references in the order bind passes them.
   */
  private Brb3ExportSubGpsOptionviewBinding(@NonNull LinearLayout rootView, @NonNull Button brCancel,
      @NonNull Button brCancelSsss, @NonNull CheckBox brExpotCsvshpGpsGetcnt,
      @NonNull CheckBox brExpotCsvshpGpsdate, @NonNull CheckBox brExpotCsvshpGpshdop,
      @NonNull CheckBox brExpotCsvshpGpshosei, @NonNull CheckBox brExpotCsvshpGpshyoujunhensa,
      @NonNull CheckBox brExpotCsvshpGpshyoujunhensaX,
      @NonNull CheckBox brExpotCsvshpGpshyoujunhensaY,
      @NonNull CheckBox brExpotCsvshpGpshyoujunhensaZ, @NonNull CheckBox brExpotCsvshpGpspdop,
      @NonNull CheckBox brExpotCsvshpGpssvs, @NonNull LinearLayout brGpskakuLFooterend,
      @NonNull CheckBox brNavisetCurallowAaaaaaa,
      @NonNull CheckBox brNavisetCurallowDaentaikou,
      @NonNull LinearLayout brb3ExportSubGpsOptionviewLayout,
      @NonNull LinearLayout brb3ExportSubGpsOptionviewLayout2top, @NonNull TextView idok,
      @NonNull Button idokDddd, @NonNull LinearLayout newfilePrjNewLayout,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2) {
    this.rootView = rootView;
    this.brCancel = brCancel;
    this.brCancelSsss = brCancelSsss;
    this.brExpotCsvshpGpsGetcnt = brExpotCsvshpGpsGetcnt;
    this.brExpotCsvshpGpsdate = brExpotCsvshpGpsdate;
    this.brExpotCsvshpGpshdop = brExpotCsvshpGpshdop;
    this.brExpotCsvshpGpshosei = brExpotCsvshpGpshosei;
    this.brExpotCsvshpGpshyoujunhensa = brExpotCsvshpGpshyoujunhensa;
    this.brExpotCsvshpGpshyoujunhensaX = brExpotCsvshpGpshyoujunhensaX;
    this.brExpotCsvshpGpshyoujunhensaY = brExpotCsvshpGpshyoujunhensaY;
    this.brExpotCsvshpGpshyoujunhensaZ = brExpotCsvshpGpshyoujunhensaZ;
    this.brExpotCsvshpGpspdop = brExpotCsvshpGpspdop;
    this.brExpotCsvshpGpssvs = brExpotCsvshpGpssvs;
    this.brGpskakuLFooterend = brGpskakuLFooterend;
    this.brNavisetCurallowAaaaaaa = brNavisetCurallowAaaaaaa;
    this.brNavisetCurallowDaentaikou = brNavisetCurallowDaentaikou;
    this.brb3ExportSubGpsOptionviewLayout = brb3ExportSubGpsOptionviewLayout;
    this.brb3ExportSubGpsOptionviewLayout2top = brb3ExportSubGpsOptionviewLayout2top;
    this.idok = idok;
    this.idokDddd = idokDddd;
    this.newfilePrjNewLayout = newfilePrjNewLayout;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
  }

  /**
   * Returns the root of the bound tree, which callers add to a container themselves when they
   * inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() where it belongs.
   */
  @NonNull
  public static Brb3ExportSubGpsOptionviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3ExportSubGpsOptionviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.brb3_export_sub_gps_optionview, parent, false);
    // Attaching by hand keeps the new root, not the parent, as the view given to bind; parent must
    // be non-null whenever attachToParent is true, since it is used here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required ID is absent, so a layout that lacks one fails here, at
    // inflation time.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout holding every
   * required ID. The lookups search below rootView, so the root itself is never matched by ID.
   */
  @NonNull
  public static Brb3ExportSubGpsOptionviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID still in "id" for the error message.
    int id;
    // A break from anywhere inside jumps past the return to the error code below; the block cannot
    // fall through because it ends in a return.
    missingId: {
      id = R.id.br_Cancel;
      // findChildViewById is generic, so its result is cast to Button on assignment; a view with
      // this ID but of another class fails with a ClassCastException rather than the missing-view
      // error.
      Button brCancel = ViewBindings.findChildViewById(rootView, id);
      if (brCancel == null) {
        break missingId;
      }

      id = R.id.br_Cancel_ssss;
      Button brCancelSsss = ViewBindings.findChildViewById(rootView, id);
      if (brCancelSsss == null) {
        break missingId;
      }

      id = R.id.br_expot_csvshp_gps_getcnt;
      CheckBox brExpotCsvshpGpsGetcnt = ViewBindings.findChildViewById(rootView, id);
      if (brExpotCsvshpGpsGetcnt == null) {
        break missingId;
      }

      id = R.id.br_expot_csvshp_gpsdate;
      CheckBox brExpotCsvshpGpsdate = ViewBindings.findChildViewById(rootView, id);
      if (brExpotCsvshpGpsdate == null) {
        break missingId;
      }

      id = R.id.br_expot_csvshp_gpshdop;
      CheckBox brExpotCsvshpGpshdop = ViewBindings.findChildViewById(rootView, id);
      if (brExpotCsvshpGpshdop == null) {
        break missingId;
      }

      id = R.id.br_expot_csvshp_gpshosei;
      CheckBox brExpotCsvshpGpshosei = ViewBindings.findChildViewById(rootView, id);
      if (brExpotCsvshpGpshosei == null) {
        break missingId;
      }

      id = R.id.br_expot_csvshp_gpshyoujunhensa;
      CheckBox brExpotCsvshpGpshyoujunhensa = ViewBindings.findChildViewById(rootView, id);
      if (brExpotCsvshpGpshyoujunhensa == null) {
        break missingId;
      }

      id = R.id.br_expot_csvshp_gpshyoujunhensa_x;
      CheckBox brExpotCsvshpGpshyoujunhensaX = ViewBindings.findChildViewById(rootView, id);
      if (brExpotCsvshpGpshyoujunhensaX == null) {
        break missingId;
      }

      id = R.id.br_expot_csvshp_gpshyoujunhensa_y;
      CheckBox brExpotCsvshpGpshyoujunhensaY = ViewBindings.findChildViewById(rootView, id);
      if (brExpotCsvshpGpshyoujunhensaY == null) {
        break missingId;
      }

      id = R.id.br_expot_csvshp_gpshyoujunhensa_z;
      CheckBox brExpotCsvshpGpshyoujunhensaZ = ViewBindings.findChildViewById(rootView, id);
      if (brExpotCsvshpGpshyoujunhensaZ == null) {
        break missingId;
      }

      id = R.id.br_expot_csvshp_gpspdop;
      CheckBox brExpotCsvshpGpspdop = ViewBindings.findChildViewById(rootView, id);
      if (brExpotCsvshpGpspdop == null) {
        break missingId;
      }

      id = R.id.br_expot_csvshp_gpssvs;
      CheckBox brExpotCsvshpGpssvs = ViewBindings.findChildViewById(rootView, id);
      if (brExpotCsvshpGpssvs == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_l_footerend;
      LinearLayout brGpskakuLFooterend = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuLFooterend == null) {
        break missingId;
      }

      id = R.id.br_naviset_curallow_aaaaaaa;
      CheckBox brNavisetCurallowAaaaaaa = ViewBindings.findChildViewById(rootView, id);
      if (brNavisetCurallowAaaaaaa == null) {
        break missingId;
      }

      id = R.id.br_naviset_curallow_daentaikou;
      CheckBox brNavisetCurallowDaentaikou = ViewBindings.findChildViewById(rootView, id);
      if (brNavisetCurallowDaentaikou == null) {
        break missingId;
      }

      // The root takes this role, so no ID is set here and id keeps its previous value. If
      // rootView is not a LinearLayout, this cast throws a ClassCastException only after the
      // fifteen lookups above have succeeded.
      LinearLayout brb3ExportSubGpsOptionviewLayout = (LinearLayout) rootView;

      id = R.id.brb3_export_sub_gps_optionview_layout_2top;
      LinearLayout brb3ExportSubGpsOptionviewLayout2top = ViewBindings.findChildViewById(rootView, id);
      if (brb3ExportSubGpsOptionviewLayout2top == null) {
        break missingId;
      }

      id = R.id.idok;
      TextView idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.idok_dddd;
      Button idokDddd = ViewBindings.findChildViewById(rootView, id);
      if (idokDddd == null) {
        break missingId;
      }

      id = R.id.newfile_prj_new_layout;
      LinearLayout newfilePrjNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (newfilePrjNewLayout == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
      vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildVcScrollView2 == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast repeats the one above on the same
      // object.
      return new Brb3ExportSubGpsOptionviewBinding((LinearLayout) rootView, brCancel, brCancelSsss,
          brExpotCsvshpGpsGetcnt, brExpotCsvshpGpsdate, brExpotCsvshpGpshdop,
          brExpotCsvshpGpshosei, brExpotCsvshpGpshyoujunhensa, brExpotCsvshpGpshyoujunhensaX,
          brExpotCsvshpGpshyoujunhensaY, brExpotCsvshpGpshyoujunhensaZ, brExpotCsvshpGpspdop,
          brExpotCsvshpGpssvs, brGpskakuLFooterend, brNavisetCurallowAaaaaaa,
          brNavisetCurallowDaentaikou, brb3ExportSubGpsOptionviewLayout,
          brb3ExportSubGpsOptionviewLayout2top, idok, idokDddd, newfilePrjNewLayout,
          prpgpsippanVcscChildVcScrollView2);
    }
    // id holds the last ID tried, which is the one that came back null. For example, if both idok
    // and idok_dddd are missing, idok is checked first, so only its name, in package:type/entry
    // form, appears in the message and idok_dddd is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
