/*
 * Binds the views of one inflated layout to typed, final fields, so callers reach them without
 * their own id lookups. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both inflate paths end in bind, which finds each
 * required child by id and builds the binding through the private constructor only when all of
 * them are present. A missing child stops construction with a NullPointerException naming the
 * first absent id, so any binding that exists has every field set. The root is a vcScrollView2,
 * and its children form a header block followed by four parallel groups of per-group controls.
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
import zallavan.broadsupport3.custom.EditTextNextFocus;

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Instances are immutable holders: every field is final and assigned once in the private
 * constructor, so inflate and bind are the only ways to obtain one.
 */
public final class Brb3propHaikeiVectaGrpsetteiViewchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object here and in
   * brb3propHaikeiVectaGrpsetteiViewchLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final vcScrollView2 rootView;

  /**
   * The root itself, exposed under its layout id name. It is not looked up as a child but cast
   * from the view passed to bind.
   */
  @NonNull
  public final vcScrollView2 brb3propHaikeiVectaGrpsetteiViewchLayout;

  /**
   * The first of the controls outside the four groups. bind looks up all of these header views
   * before any group view.
   */
  @NonNull
  public final EditText cpssetteiEdeiKikaitaka;

  @NonNull
  public final LinearLayout grLayout2019;

  @NonNull
  public final LinearLayout grLayout2019b;

  @NonNull
  public final LinearLayout grLayout2019c;

  @NonNull
  public final Button idok;

  @NonNull
  public final Button idokAfter;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button prpHaikeivecgrpChange;

  /**
   * One of four check boxes in the header, numbered 1 to 4. Each must be present in the layout or
   * bind fails.
   */
  @NonNull
  public final CheckBox prpHaikeivecgrpSelchk1;

  @NonNull
  public final CheckBox prpHaikeivecgrpSelchk2;

  @NonNull
  public final CheckBox prpHaikeivecgrpSelchk3;

  @NonNull
  public final CheckBox prpHaikeivecgrpSelchk4;

  @NonNull
  public final CheckBox prpHaikeivecgrpVecdisp;

  @NonNull
  public final CheckBox prpHaikeivecgrpWaku;

  /**
   * Start of the group 1 views. Each group has three color text views, a color parent layout, a
   * name field of type EditTextNextFocus, a name plate layout, a save status text view and Settei,
   * Snsyo and Syousai buttons.
   */
  @NonNull
  public final TextView vecsetGr1Color1;

  @NonNull
  public final TextView vecsetGr1Color2;

  @NonNull
  public final TextView vecsetGr1Color3;

  @NonNull
  public final LinearLayout vecsetGr1ColorParent;

  @NonNull
  public final EditTextNextFocus vecsetGr1Name;

  @NonNull
  public final LinearLayout vecsetGr1NamePlate;

  @NonNull
  public final TextView vecsetGr1Savestatus;

  @NonNull
  public final Button vecsetGr1Settei;

  @NonNull
  public final Button vecsetGr1Snsyo;

  @NonNull
  public final Button vecsetGr1Syousai;

  /**
   * Present only for group 1, with no counterpart in groups 2 to 4. Code that handles the groups
   * uniformly, for example in a loop over arrays of fields, must treat this field separately.
   */
  @NonNull
  public final Button vecsetGr1SyousaiSub;

  /**
   * Group 2 mirrors group 1 field for field, except that it has no SyousaiSub button.
   */
  @NonNull
  public final TextView vecsetGr2Color1;

  @NonNull
  public final TextView vecsetGr2Color2;

  @NonNull
  public final TextView vecsetGr2Color3;

  @NonNull
  public final LinearLayout vecsetGr2ColorParent;

  @NonNull
  public final EditTextNextFocus vecsetGr2Name;

  @NonNull
  public final LinearLayout vecsetGr2NamePlate;

  @NonNull
  public final TextView vecsetGr2Savestatus;

  @NonNull
  public final Button vecsetGr2Settei;

  @NonNull
  public final Button vecsetGr2Snsyo;

  @NonNull
  public final Button vecsetGr2Syousai;

  /**
   * Group 3 has the same shape as group 2.
   */
  @NonNull
  public final TextView vecsetGr3Color1;

  @NonNull
  public final TextView vecsetGr3Color2;

  @NonNull
  public final TextView vecsetGr3Color3;

  @NonNull
  public final LinearLayout vecsetGr3ColorParent;

  @NonNull
  public final EditTextNextFocus vecsetGr3Name;

  @NonNull
  public final LinearLayout vecsetGr3NamePlate;

  @NonNull
  public final TextView vecsetGr3Savestatus;

  @NonNull
  public final Button vecsetGr3Settei;

  @NonNull
  public final Button vecsetGr3Snsyo;

  @NonNull
  public final Button vecsetGr3Syousai;

  /**
   * Group 4 has the same shape as groups 2 and 3. Its Syousai button is the last view that bind
   * looks up.
   */
  @NonNull
  public final TextView vecsetGr4Color1;

  @NonNull
  public final TextView vecsetGr4Color2;

  @NonNull
  public final TextView vecsetGr4Color3;

  @NonNull
  public final LinearLayout vecsetGr4ColorParent;

  @NonNull
  public final EditTextNextFocus vecsetGr4Name;

  @NonNull
  public final LinearLayout vecsetGr4NamePlate;

  @NonNull
  public final TextView vecsetGr4Savestatus;

  @NonNull
  public final Button vecsetGr4Settei;

  @NonNull
  public final Button vecsetGr4Snsyo;

  @NonNull
  public final Button vecsetGr4Syousai;

  /**
   * Private, so only bind can create instances, and bind has already rejected every null before
   * calling this. The parameter order must match the argument list in bind exactly. Many
   * neighbouring parameters share a type, so a swapped pair would still compile and silently bind
   * the wrong view to a field.
   */
  private Brb3propHaikeiVectaGrpsetteiViewchBinding(@NonNull vcScrollView2 rootView,
      @NonNull vcScrollView2 brb3propHaikeiVectaGrpsetteiViewchLayout,
      @NonNull EditText cpssetteiEdeiKikaitaka, @NonNull LinearLayout grLayout2019,
      @NonNull LinearLayout grLayout2019b, @NonNull LinearLayout grLayout2019c,
      @NonNull Button idok, @NonNull Button idokAfter, @NonNull LinearLayout linearLayout1,
      @NonNull Button prpHaikeivecgrpChange, @NonNull CheckBox prpHaikeivecgrpSelchk1,
      @NonNull CheckBox prpHaikeivecgrpSelchk2, @NonNull CheckBox prpHaikeivecgrpSelchk3,
      @NonNull CheckBox prpHaikeivecgrpSelchk4, @NonNull CheckBox prpHaikeivecgrpVecdisp,
      @NonNull CheckBox prpHaikeivecgrpWaku, @NonNull TextView vecsetGr1Color1,
      @NonNull TextView vecsetGr1Color2, @NonNull TextView vecsetGr1Color3,
      @NonNull LinearLayout vecsetGr1ColorParent, @NonNull EditTextNextFocus vecsetGr1Name,
      @NonNull LinearLayout vecsetGr1NamePlate, @NonNull TextView vecsetGr1Savestatus,
      @NonNull Button vecsetGr1Settei, @NonNull Button vecsetGr1Snsyo,
      @NonNull Button vecsetGr1Syousai, @NonNull Button vecsetGr1SyousaiSub,
      @NonNull TextView vecsetGr2Color1, @NonNull TextView vecsetGr2Color2,
      @NonNull TextView vecsetGr2Color3, @NonNull LinearLayout vecsetGr2ColorParent,
      @NonNull EditTextNextFocus vecsetGr2Name, @NonNull LinearLayout vecsetGr2NamePlate,
      @NonNull TextView vecsetGr2Savestatus, @NonNull Button vecsetGr2Settei,
      @NonNull Button vecsetGr2Snsyo, @NonNull Button vecsetGr2Syousai,
      @NonNull TextView vecsetGr3Color1, @NonNull TextView vecsetGr3Color2,
      @NonNull TextView vecsetGr3Color3, @NonNull LinearLayout vecsetGr3ColorParent,
      @NonNull EditTextNextFocus vecsetGr3Name, @NonNull LinearLayout vecsetGr3NamePlate,
      @NonNull TextView vecsetGr3Savestatus, @NonNull Button vecsetGr3Settei,
      @NonNull Button vecsetGr3Snsyo, @NonNull Button vecsetGr3Syousai,
      @NonNull TextView vecsetGr4Color1, @NonNull TextView vecsetGr4Color2,
      @NonNull TextView vecsetGr4Color3, @NonNull LinearLayout vecsetGr4ColorParent,
      @NonNull EditTextNextFocus vecsetGr4Name, @NonNull LinearLayout vecsetGr4NamePlate,
      @NonNull TextView vecsetGr4Savestatus, @NonNull Button vecsetGr4Settei,
      @NonNull Button vecsetGr4Snsyo, @NonNull Button vecsetGr4Syousai) {
    // Plain assignments with no null checks repeated, because each value reaching here was already
    // checked in bind.
    this.rootView = rootView;
    this.brb3propHaikeiVectaGrpsetteiViewchLayout = brb3propHaikeiVectaGrpsetteiViewchLayout;
    this.cpssetteiEdeiKikaitaka = cpssetteiEdeiKikaitaka;
    this.grLayout2019 = grLayout2019;
    this.grLayout2019b = grLayout2019b;
    this.grLayout2019c = grLayout2019c;
    this.idok = idok;
    this.idokAfter = idokAfter;
    this.linearLayout1 = linearLayout1;
    this.prpHaikeivecgrpChange = prpHaikeivecgrpChange;
    this.prpHaikeivecgrpSelchk1 = prpHaikeivecgrpSelchk1;
    this.prpHaikeivecgrpSelchk2 = prpHaikeivecgrpSelchk2;
    this.prpHaikeivecgrpSelchk3 = prpHaikeivecgrpSelchk3;
    this.prpHaikeivecgrpSelchk4 = prpHaikeivecgrpSelchk4;
    this.prpHaikeivecgrpVecdisp = prpHaikeivecgrpVecdisp;
    this.prpHaikeivecgrpWaku = prpHaikeivecgrpWaku;
    this.vecsetGr1Color1 = vecsetGr1Color1;
    this.vecsetGr1Color2 = vecsetGr1Color2;
    this.vecsetGr1Color3 = vecsetGr1Color3;
    this.vecsetGr1ColorParent = vecsetGr1ColorParent;
    this.vecsetGr1Name = vecsetGr1Name;
    this.vecsetGr1NamePlate = vecsetGr1NamePlate;
    this.vecsetGr1Savestatus = vecsetGr1Savestatus;
    this.vecsetGr1Settei = vecsetGr1Settei;
    this.vecsetGr1Snsyo = vecsetGr1Snsyo;
    this.vecsetGr1Syousai = vecsetGr1Syousai;
    this.vecsetGr1SyousaiSub = vecsetGr1SyousaiSub;
    this.vecsetGr2Color1 = vecsetGr2Color1;
    this.vecsetGr2Color2 = vecsetGr2Color2;
    this.vecsetGr2Color3 = vecsetGr2Color3;
    this.vecsetGr2ColorParent = vecsetGr2ColorParent;
    this.vecsetGr2Name = vecsetGr2Name;
    this.vecsetGr2NamePlate = vecsetGr2NamePlate;
    this.vecsetGr2Savestatus = vecsetGr2Savestatus;
    this.vecsetGr2Settei = vecsetGr2Settei;
    this.vecsetGr2Snsyo = vecsetGr2Snsyo;
    this.vecsetGr2Syousai = vecsetGr2Syousai;
    this.vecsetGr3Color1 = vecsetGr3Color1;
    this.vecsetGr3Color2 = vecsetGr3Color2;
    this.vecsetGr3Color3 = vecsetGr3Color3;
    this.vecsetGr3ColorParent = vecsetGr3ColorParent;
    this.vecsetGr3Name = vecsetGr3Name;
    this.vecsetGr3NamePlate = vecsetGr3NamePlate;
    this.vecsetGr3Savestatus = vecsetGr3Savestatus;
    this.vecsetGr3Settei = vecsetGr3Settei;
    this.vecsetGr3Snsyo = vecsetGr3Snsyo;
    this.vecsetGr3Syousai = vecsetGr3Syousai;
    this.vecsetGr4Color1 = vecsetGr4Color1;
    this.vecsetGr4Color2 = vecsetGr4Color2;
    this.vecsetGr4Color3 = vecsetGr4Color3;
    this.vecsetGr4ColorParent = vecsetGr4ColorParent;
    this.vecsetGr4Name = vecsetGr4Name;
    this.vecsetGr4NamePlate = vecsetGr4NamePlate;
    this.vecsetGr4Savestatus = vecsetGr4Savestatus;
    this.vecsetGr4Settei = vecsetGr4Settei;
    this.vecsetGr4Snsyo = vecsetGr4Snsyo;
    this.vecsetGr4Syousai = vecsetGr4Syousai;
  }

  /**
   * Satisfies ViewBinding with the narrower vcScrollView2 return type. Java permits this as a
   * covariant override, so callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public vcScrollView2 getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached view. With no parent and attachToParent false, the root is
   * created without a parent's layout parameters, and the caller must add it to a container.
   */
  @NonNull
  public static Brb3propHaikeiVectaGrpsetteiViewchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout parameters for the root even though
   * the root is not attached in that call. A true attachToParent requires a non-null parent,
   * because the code then calls addView on it.
   */
  @NonNull
  public static Brb3propHaikeiVectaGrpsetteiViewchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. With true, LayoutInflater returns the parent
    // rather than the inflated root, and bind would then try to cast the parent to vcScrollView2.
    View root = inflater.inflate(R.layout.brb3prop_haikei_vecta_grpsettei_viewch, parent, false);
    // Attaching by hand here keeps root referring to the inflated view itself, which is what bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing id therefore surfaces as an exception after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as it is this layout's root. After the root cast,
   * each required child is found by id in turn, and the first failure ends all searching. Example:
   * if gr_layout2019 is absent, the lookups stop there and no later id is ever searched.
   */
  @NonNull
  public static Brb3propHaikeiVectaGrpsetteiViewchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one shared exit. A break leaves the block and
    // falls to the throw below, while success leaves through the return inside it, so code after
    // the block runs only on failure. Each break follows an assignment to id, so the compiler can
    // prove id is set when it is read after the block.
    missingId: {
      // The root is not searched for by id; it is cast and stored as the layout field. A root of
      // any other type fails here with ClassCastException before any child lookup.
      vcScrollView2 brb3propHaikeiVectaGrpsetteiViewchLayout = (vcScrollView2) rootView;

      // findChildViewById searches the root's descendants and yields null when no view with that
      // id is found. It is generic, so the assignment target decides the view type with no
      // explicit cast. A view with this id but of another class would therefore fail with
      // ClassCastException rather than with the missing-id exception.
      id = R.id.cpssettei_edei_kikaitaka;
      EditText cpssetteiEdeiKikaitaka = ViewBindings.findChildViewById(rootView, id);
      if (cpssetteiEdeiKikaitaka == null) {
        break missingId;
      }

      // The lookups run in sorted order of id names, so when several views are missing, only the
      // first in this order is reported. Later missing ids show up only on a later call, once the
      // earlier ones exist.
      id = R.id.gr_layout2019;
      LinearLayout grLayout2019 = ViewBindings.findChildViewById(rootView, id);
      if (grLayout2019 == null) {
        break missingId;
      }

      id = R.id.gr_layout2019b;
      LinearLayout grLayout2019b = ViewBindings.findChildViewById(rootView, id);
      if (grLayout2019b == null) {
        break missingId;
      }

      id = R.id.gr_layout2019c;
      LinearLayout grLayout2019c = ViewBindings.findChildViewById(rootView, id);
      if (grLayout2019c == null) {
        break missingId;
      }

      // The two header buttons are required like every other view here; there are no optional
      // views in this layout, since every lookup ends in the same break on null.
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

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.prp_haikeivecgrp_change;
      Button prpHaikeivecgrpChange = ViewBindings.findChildViewById(rootView, id);
      if (prpHaikeivecgrpChange == null) {
        break missingId;
      }

      id = R.id.prp_haikeivecgrp_selchk1;
      CheckBox prpHaikeivecgrpSelchk1 = ViewBindings.findChildViewById(rootView, id);
      if (prpHaikeivecgrpSelchk1 == null) {
        break missingId;
      }

      id = R.id.prp_haikeivecgrp_selchk2;
      CheckBox prpHaikeivecgrpSelchk2 = ViewBindings.findChildViewById(rootView, id);
      if (prpHaikeivecgrpSelchk2 == null) {
        break missingId;
      }

      id = R.id.prp_haikeivecgrp_selchk3;
      CheckBox prpHaikeivecgrpSelchk3 = ViewBindings.findChildViewById(rootView, id);
      if (prpHaikeivecgrpSelchk3 == null) {
        break missingId;
      }

      id = R.id.prp_haikeivecgrp_selchk4;
      CheckBox prpHaikeivecgrpSelchk4 = ViewBindings.findChildViewById(rootView, id);
      if (prpHaikeivecgrpSelchk4 == null) {
        break missingId;
      }

      // These two check boxes complete the header. A missing one stops bind before any group view
      // is searched.
      id = R.id.prp_haikeivecgrp_vecdisp;
      CheckBox prpHaikeivecgrpVecdisp = ViewBindings.findChildViewById(rootView, id);
      if (prpHaikeivecgrpVecdisp == null) {
        break missingId;
      }

      id = R.id.prp_haikeivecgrp_waku;
      CheckBox prpHaikeivecgrpWaku = ViewBindings.findChildViewById(rootView, id);
      if (prpHaikeivecgrpWaku == null) {
        break missingId;
      }

      // From here the four groups are looked up in order, group 1 first, each with the same
      // sequence of ids.
      id = R.id.vecset_gr1_color1;
      TextView vecsetGr1Color1 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr1Color1 == null) {
        break missingId;
      }

      id = R.id.vecset_gr1_color2;
      TextView vecsetGr1Color2 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr1Color2 == null) {
        break missingId;
      }

      id = R.id.vecset_gr1_color3;
      TextView vecsetGr1Color3 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr1Color3 == null) {
        break missingId;
      }

      id = R.id.vecset_gr1_color_parent;
      LinearLayout vecsetGr1ColorParent = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr1ColorParent == null) {
        break missingId;
      }

      id = R.id.vecset_gr1_name;
      EditTextNextFocus vecsetGr1Name = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr1Name == null) {
        break missingId;
      }

      id = R.id.vecset_gr1_name_plate;
      LinearLayout vecsetGr1NamePlate = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr1NamePlate == null) {
        break missingId;
      }

      id = R.id.vecset_gr1_savestatus;
      TextView vecsetGr1Savestatus = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr1Savestatus == null) {
        break missingId;
      }

      id = R.id.vecset_gr1_settei;
      Button vecsetGr1Settei = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr1Settei == null) {
        break missingId;
      }

      id = R.id.vecset_gr1_snsyo;
      Button vecsetGr1Snsyo = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr1Snsyo == null) {
        break missingId;
      }

      id = R.id.vecset_gr1_syousai;
      Button vecsetGr1Syousai = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr1Syousai == null) {
        break missingId;
      }

      // Only group 1 has this extra lookup. If the view is removed from the layout, every bind
      // call will throw, so the field, this lookup and the constructor parameter must be removed
      // together.
      id = R.id.vecset_gr1_syousai_sub;
      Button vecsetGr1SyousaiSub = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr1SyousaiSub == null) {
        break missingId;
      }

      // Group 2 starts here and follows the group 1 order without the SyousaiSub step.
      id = R.id.vecset_gr2_color1;
      TextView vecsetGr2Color1 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr2Color1 == null) {
        break missingId;
      }

      id = R.id.vecset_gr2_color2;
      TextView vecsetGr2Color2 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr2Color2 == null) {
        break missingId;
      }

      id = R.id.vecset_gr2_color3;
      TextView vecsetGr2Color3 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr2Color3 == null) {
        break missingId;
      }

      id = R.id.vecset_gr2_color_parent;
      LinearLayout vecsetGr2ColorParent = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr2ColorParent == null) {
        break missingId;
      }

      id = R.id.vecset_gr2_name;
      EditTextNextFocus vecsetGr2Name = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr2Name == null) {
        break missingId;
      }

      id = R.id.vecset_gr2_name_plate;
      LinearLayout vecsetGr2NamePlate = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr2NamePlate == null) {
        break missingId;
      }

      id = R.id.vecset_gr2_savestatus;
      TextView vecsetGr2Savestatus = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr2Savestatus == null) {
        break missingId;
      }

      id = R.id.vecset_gr2_settei;
      Button vecsetGr2Settei = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr2Settei == null) {
        break missingId;
      }

      id = R.id.vecset_gr2_snsyo;
      Button vecsetGr2Snsyo = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr2Snsyo == null) {
        break missingId;
      }

      id = R.id.vecset_gr2_syousai;
      Button vecsetGr2Syousai = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr2Syousai == null) {
        break missingId;
      }

      id = R.id.vecset_gr3_color1;
      TextView vecsetGr3Color1 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr3Color1 == null) {
        break missingId;
      }

      id = R.id.vecset_gr3_color2;
      TextView vecsetGr3Color2 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr3Color2 == null) {
        break missingId;
      }

      id = R.id.vecset_gr3_color3;
      TextView vecsetGr3Color3 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr3Color3 == null) {
        break missingId;
      }

      id = R.id.vecset_gr3_color_parent;
      LinearLayout vecsetGr3ColorParent = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr3ColorParent == null) {
        break missingId;
      }

      id = R.id.vecset_gr3_name;
      EditTextNextFocus vecsetGr3Name = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr3Name == null) {
        break missingId;
      }

      id = R.id.vecset_gr3_name_plate;
      LinearLayout vecsetGr3NamePlate = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr3NamePlate == null) {
        break missingId;
      }

      id = R.id.vecset_gr3_savestatus;
      TextView vecsetGr3Savestatus = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr3Savestatus == null) {
        break missingId;
      }

      id = R.id.vecset_gr3_settei;
      Button vecsetGr3Settei = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr3Settei == null) {
        break missingId;
      }

      id = R.id.vecset_gr3_snsyo;
      Button vecsetGr3Snsyo = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr3Snsyo == null) {
        break missingId;
      }

      id = R.id.vecset_gr3_syousai;
      Button vecsetGr3Syousai = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr3Syousai == null) {
        break missingId;
      }

      // Group 4 starts here. Once its last lookup succeeds, every required view has been found.
      id = R.id.vecset_gr4_color1;
      TextView vecsetGr4Color1 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr4Color1 == null) {
        break missingId;
      }

      id = R.id.vecset_gr4_color2;
      TextView vecsetGr4Color2 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr4Color2 == null) {
        break missingId;
      }

      id = R.id.vecset_gr4_color3;
      TextView vecsetGr4Color3 = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr4Color3 == null) {
        break missingId;
      }

      id = R.id.vecset_gr4_color_parent;
      LinearLayout vecsetGr4ColorParent = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr4ColorParent == null) {
        break missingId;
      }

      id = R.id.vecset_gr4_name;
      EditTextNextFocus vecsetGr4Name = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr4Name == null) {
        break missingId;
      }

      id = R.id.vecset_gr4_name_plate;
      LinearLayout vecsetGr4NamePlate = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr4NamePlate == null) {
        break missingId;
      }

      id = R.id.vecset_gr4_savestatus;
      TextView vecsetGr4Savestatus = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr4Savestatus == null) {
        break missingId;
      }

      id = R.id.vecset_gr4_settei;
      Button vecsetGr4Settei = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr4Settei == null) {
        break missingId;
      }

      id = R.id.vecset_gr4_snsyo;
      Button vecsetGr4Snsyo = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr4Snsyo == null) {
        break missingId;
      }

      id = R.id.vecset_gr4_syousai;
      Button vecsetGr4Syousai = ViewBindings.findChildViewById(rootView, id);
      if (vecsetGr4Syousai == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, as rootView and as the
      // layout field, so both fields hold the same object.
      return new Brb3propHaikeiVectaGrpsetteiViewchBinding((vcScrollView2) rootView,
          brb3propHaikeiVectaGrpsetteiViewchLayout, cpssetteiEdeiKikaitaka, grLayout2019,
          grLayout2019b, grLayout2019c, idok, idokAfter, linearLayout1, prpHaikeivecgrpChange,
          prpHaikeivecgrpSelchk1, prpHaikeivecgrpSelchk2, prpHaikeivecgrpSelchk3,
          prpHaikeivecgrpSelchk4, prpHaikeivecgrpVecdisp, prpHaikeivecgrpWaku, vecsetGr1Color1,
          vecsetGr1Color2, vecsetGr1Color3, vecsetGr1ColorParent, vecsetGr1Name,
          vecsetGr1NamePlate, vecsetGr1Savestatus, vecsetGr1Settei, vecsetGr1Snsyo,
          vecsetGr1Syousai, vecsetGr1SyousaiSub, vecsetGr2Color1, vecsetGr2Color2,
          vecsetGr2Color3, vecsetGr2ColorParent, vecsetGr2Name, vecsetGr2NamePlate,
          vecsetGr2Savestatus, vecsetGr2Settei, vecsetGr2Snsyo, vecsetGr2Syousai,
          vecsetGr3Color1, vecsetGr3Color2, vecsetGr3Color3, vecsetGr3ColorParent, vecsetGr3Name,
          vecsetGr3NamePlate, vecsetGr3Savestatus, vecsetGr3Settei, vecsetGr3Snsyo,
          vecsetGr3Syousai, vecsetGr4Color1, vecsetGr4Color2, vecsetGr4Color3,
          vecsetGr4ColorParent, vecsetGr4Name, vecsetGr4NamePlate, vecsetGr4Savestatus,
          vecsetGr4Settei, vecsetGr4Snsyo, vecsetGr4Syousai);
    }
    // id still holds the value set just before the failed lookup. Example: if every header view
    // and all of group 1 exist but vecset_gr2_color1 does not, the break at that check leaves id
    // equal to R.id.vecset_gr2_color1. getResourceName then turns it into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partial binding. The message
    // carries the readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
