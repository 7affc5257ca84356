/*
 * Holds typed references to the views of the brb3_compass_offset layout: a LinearLayout root, four
 * EditText fields, a CheckBox, five Buttons, three TextViews and a nested LinearLayout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up every child by
 * ID and hands them all to the private constructor, so an instance exists only when every view was
 * found. A missing child stops binding with a NullPointerException naming the first absent ID, so
 * nothing is ever partly bound.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Class that references the views via automatic binding
 * by Layout name + Binding. This allows specifying views in Sorc without
 * using findViewByID.
 */
public final class Brb3CompassOffsetBinding implements ViewBinding {
  /**
   * Top of the inflated tree; brb3CompassOffsetLayout holds this very same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button brCancel;

  @NonNull
  public final EditText brCpsoffsetKisuihei;

  @NonNull
  public final EditText brCpsoffsetKitaka;

  @NonNull
  public final EditText brCpsoffsetMokusuihei;

  @NonNull
  public final EditText brCpsoffsetMokutaka;

  @NonNull
  public final CheckBox brCpsoffsetRenzoku;

  @NonNull
  public final Button brEdtclear;

  @NonNull
  public final Button brOk;

  /**
   * Not found by ID: bind casts the root view itself into this field, so it equals what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout brb3CompassOffsetLayout;

  @NonNull
  public final TextView cpsMaintext11;

  @NonNull
  public final TextView cpsMaintext12;

  @NonNull
  public final TextView cpsMaintext12D;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button traceflicRasselEnd;

  @NonNull
  public final Button traceflicRasselEnd000;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private Brb3CompassOffsetBinding(@NonNull LinearLayout rootView, @NonNull Button brCancel,
      @NonNull EditText brCpsoffsetKisuihei, @NonNull EditText brCpsoffsetKitaka,
      @NonNull EditText brCpsoffsetMokusuihei, @NonNull EditText brCpsoffsetMokutaka,
      @NonNull CheckBox brCpsoffsetRenzoku, @NonNull Button brEdtclear, @NonNull Button brOk,
      @NonNull LinearLayout brb3CompassOffsetLayout, @NonNull TextView cpsMaintext11,
      @NonNull TextView cpsMaintext12, @NonNull TextView cpsMaintext12D,
      @NonNull LinearLayout linearLayout1, @NonNull Button traceflicRasselEnd,
      @NonNull Button traceflicRasselEnd000) {
    this.rootView = rootView;
    this.brCancel = brCancel;
    this.brCpsoffsetKisuihei = brCpsoffsetKisuihei;
    this.brCpsoffsetKitaka = brCpsoffsetKitaka;
    this.brCpsoffsetMokusuihei = brCpsoffsetMokusuihei;
    this.brCpsoffsetMokutaka = brCpsoffsetMokutaka;
    this.brCpsoffsetRenzoku = brCpsoffsetRenzoku;
    this.brEdtclear = brEdtclear;
    this.brOk = brOk;
    this.brb3CompassOffsetLayout = brb3CompassOffsetLayout;
    this.cpsMaintext11 = cpsMaintext11;
    this.cpsMaintext12 = cpsMaintext12;
    this.cpsMaintext12D = cpsMaintext12D;
    this.linearLayout1 = linearLayout1;
    this.traceflicRasselEnd = traceflicRasselEnd;
    this.traceflicRasselEnd000 = traceflicRasselEnd000;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container; use the three-argument form
   * when a target ViewGroup is known.
   */
  @NonNull
  public static Brb3CompassOffsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3CompassOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.brb3_compass_offset, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a LinearLayout containing every required ID; any other root type throws
   * ClassCastException once the first eight lookups succeed.
   */
  @NonNull
  public static Brb3CompassOffsetBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing ID is reported below.
    int id;
    // Each null result breaks out of this block with id still holding the ID just tried; full
    // success returns from inside the block.
    missingId: {
      // Setting id before each lookup is what lets the error message name the view that was not
      // found.
      id = R.id.br_cancel;
      Button brCancel = ViewBindings.findChildViewById(rootView, id);
      if (brCancel == null) {
        break missingId;
      }

      id = R.id.br_cpsoffset_kisuihei;
      EditText brCpsoffsetKisuihei = ViewBindings.findChildViewById(rootView, id);
      if (brCpsoffsetKisuihei == null) {
        break missingId;
      }

      id = R.id.br_cpsoffset_kitaka;
      EditText brCpsoffsetKitaka = ViewBindings.findChildViewById(rootView, id);
      if (brCpsoffsetKitaka == null) {
        break missingId;
      }

      id = R.id.br_cpsoffset_mokusuihei;
      EditText brCpsoffsetMokusuihei = ViewBindings.findChildViewById(rootView, id);
      if (brCpsoffsetMokusuihei == null) {
        break missingId;
      }

      id = R.id.br_cpsoffset_mokutaka;
      EditText brCpsoffsetMokutaka = ViewBindings.findChildViewById(rootView, id);
      if (brCpsoffsetMokutaka == null) {
        break missingId;
      }

      id = R.id.br_cpsoffset_renzoku;
      CheckBox brCpsoffsetRenzoku = ViewBindings.findChildViewById(rootView, id);
      if (brCpsoffsetRenzoku == null) {
        break missingId;
      }

      id = R.id.br_edtclear;
      Button brEdtclear = ViewBindings.findChildViewById(rootView, id);
      if (brEdtclear == null) {
        break missingId;
      }

      id = R.id.br_ok;
      Button brOk = ViewBindings.findChildViewById(rootView, id);
      if (brOk == null) {
        break missingId;
      }

      LinearLayout brb3CompassOffsetLayout = (LinearLayout) rootView;

      id = R.id.cps_maintext1_1;
      TextView cpsMaintext11 = ViewBindings.findChildViewById(rootView, id);
      if (cpsMaintext11 == null) {
        break missingId;
      }

      id = R.id.cps_maintext1_2;
      TextView cpsMaintext12 = ViewBindings.findChildViewById(rootView, id);
      if (cpsMaintext12 == null) {
        break missingId;
      }

      id = R.id.cps_maintext1_2_d;
      TextView cpsMaintext12D = ViewBindings.findChildViewById(rootView, id);
      if (cpsMaintext12D == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_end;
      Button traceflicRasselEnd = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_end000;
      Button traceflicRasselEnd000 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd000 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new Brb3CompassOffsetBinding((LinearLayout) rootView, brCancel, brCpsoffsetKisuihei,
          brCpsoffsetKitaka, brCpsoffsetMokusuihei, brCpsoffsetMokutaka, brCpsoffsetRenzoku,
          brEdtclear, brOk, brb3CompassOffsetLayout, cpsMaintext11, cpsMaintext12, cpsMaintext12D,
          linearLayout1, traceflicRasselEnd, traceflicRasselEnd000);
    }
    // Example: if br_ok is absent, the first seven lookups succeed, id equals R.id.br_ok at the
    // break, and getResourceName turns that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
