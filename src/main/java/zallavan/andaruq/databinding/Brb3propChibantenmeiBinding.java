/*
 * Wraps the views of the brb3prop_chibantenmei layout so callers can reach each one through a
 * typed field. Callers obtain an instance through either inflate method, which inflates the layout
 * and passes its root to bind, or by calling bind directly on a view they already hold. bind
 * searches the root's descendants for each required id in a fixed order and stops at the first one
 * it cannot find, throwing a NullPointerException that names that id. Only when all 24 lookups
 * succeed does it call the private constructor, so every field of a returned instance is set and
 * non-null.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class Brb3propChibantenmeiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as
   * brb3propChibantenmeiLayout, since bind casts the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is assigned once in the constructor and never changes, so
   * callers may cache a binding's views for as long as the binding itself lives.
   */
  @NonNull
  public final EditTextNextFocus brChibantenmeBango;

  @NonNull
  public final EditTextNextFocus brChibantenmeLinekashira;

  @NonNull
  public final EditTextNextFocus brChibantenmePgnkashira;

  @NonNull
  public final EditTextNextFocus brChibantenmeTenkashira;

  @NonNull
  public final RadioButton brChibantenmeTenrembanRad1;

  @NonNull
  public final RadioButton brChibantenmeTenrembanRad2;

  @NonNull
  public final Button brChibantenmeTenrembansch;

  @NonNull
  public final Button brChibantenmeTenrembansch2;

  @NonNull
  public final Button brChibantenmeTenrembansch3;

  @NonNull
  public final LinearLayout brChibantenmeTenrembanschGone;

  /**
   * Not found by id lookup: bind fills this with the root view itself, cast to LinearLayout, so it
   * always equals getRoot().
   */
  @NonNull
  public final LinearLayout brb3propChibantenmeiLayout;

  @NonNull
  public final Button gpsIppanCursorspinnerA;

  @NonNull
  public final Button gpsIppanCursorspinnerB;

  @NonNull
  public final Button idok;

  @NonNull
  public final LinearLayout layoutBottomTabArea;

  @NonNull
  public final LinearLayout layoutBottomTabs;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView propGpgggaLogTextarea;

  /**
   * Typed as the custom vcScrollView2 class, so the view under this id in the layout must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle1;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle1a;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle2;

  @NonNull
  public final RadioButton tabChibanKashira;

  @NonNull
  public final RadioButton tabChibanOther;

  @NonNull
  public final TextView textView3;

  /**
   * Private so that bind is the only path to an instance, which keeps the rule that no field is
   * null; it only stores the arguments and does no checks of its own.
   */
  private Brb3propChibantenmeiBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextNextFocus brChibantenmeBango,
      @NonNull EditTextNextFocus brChibantenmeLinekashira,
      @NonNull EditTextNextFocus brChibantenmePgnkashira,
      @NonNull EditTextNextFocus brChibantenmeTenkashira,
      @NonNull RadioButton brChibantenmeTenrembanRad1,
      @NonNull RadioButton brChibantenmeTenrembanRad2, @NonNull Button brChibantenmeTenrembansch,
      @NonNull Button brChibantenmeTenrembansch2, @NonNull Button brChibantenmeTenrembansch3,
      @NonNull LinearLayout brChibantenmeTenrembanschGone,
      @NonNull LinearLayout brb3propChibantenmeiLayout, @NonNull Button gpsIppanCursorspinnerA,
      @NonNull Button gpsIppanCursorspinnerB, @NonNull Button idok,
      @NonNull LinearLayout layoutBottomTabArea, @NonNull LinearLayout layoutBottomTabs,
      @NonNull LinearLayout linearLayout1, @NonNull TextView propGpgggaLogTextarea,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
      @NonNull LinearLayout prpgpsippanVcscTitle1, @NonNull LinearLayout prpgpsippanVcscTitle1a,
      @NonNull LinearLayout prpgpsippanVcscTitle2, @NonNull RadioButton tabChibanKashira,
      @NonNull RadioButton tabChibanOther, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.brChibantenmeBango = brChibantenmeBango;
    this.brChibantenmeLinekashira = brChibantenmeLinekashira;
    this.brChibantenmePgnkashira = brChibantenmePgnkashira;
    this.brChibantenmeTenkashira = brChibantenmeTenkashira;
    this.brChibantenmeTenrembanRad1 = brChibantenmeTenrembanRad1;
    this.brChibantenmeTenrembanRad2 = brChibantenmeTenrembanRad2;
    this.brChibantenmeTenrembansch = brChibantenmeTenrembansch;
    this.brChibantenmeTenrembansch2 = brChibantenmeTenrembansch2;
    this.brChibantenmeTenrembansch3 = brChibantenmeTenrembansch3;
    this.brChibantenmeTenrembanschGone = brChibantenmeTenrembanschGone;
    this.brb3propChibantenmeiLayout = brb3propChibantenmeiLayout;
    this.gpsIppanCursorspinnerA = gpsIppanCursorspinnerA;
    this.gpsIppanCursorspinnerB = gpsIppanCursorspinnerB;
    this.idok = idok;
    this.layoutBottomTabArea = layoutBottomTabArea;
    this.layoutBottomTabs = layoutBottomTabs;
    this.linearLayout1 = linearLayout1;
    this.propGpgggaLogTextarea = propGpgggaLogTextarea;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.prpgpsippanVcscTitle1 = prpgpsippanVcscTitle1;
    this.prpgpsippanVcscTitle1a = prpgpsippanVcscTitle1a;
    this.prpgpsippanVcscTitle2 = prpgpsippanVcscTitle2;
    this.tabChibanKashira = tabChibanKashira;
    this.tabChibanOther = tabChibanOther;
    this.textView3 = textView3;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot resolve the root's layout_ attributes
   * against a container; the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static Brb3propChibantenmeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it and
   * a null parent would throw a NullPointerException.
   */
  @NonNull
  public static Brb3propChibantenmeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching, so inflate returns the layout's own
    // root rather than the parent; the parent is still passed so the root gets layout params
    // generated by that parent.
    View root = inflater.inflate(R.layout.brb3prop_chibantenmei, parent, false);
    // Adding the view by hand after inflating keeps root pointing at the layout's own root, which
    // bind requires in order to cast it to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a view inflated elsewhere, but that view must be a LinearLayout containing
   * all 24 ids below as descendants, and each view must have the field's type or a subtype.
   */
  @NonNull
  public static Brb3propChibantenmeiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw below,
    // using the id assigned just before it; for example, if br_chibantenme_tenrembansch2 is
    // missing, id holds that value and the fifteen lookups after it are never made.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself, so
      // an id that is present only on the root counts as missing.
      id = R.id.br_chibantenme_bango;
      EditTextNextFocus brChibantenmeBango = ViewBindings.findChildViewById(rootView, id);
      if (brChibantenmeBango == null) {
        break missingId;
      }

      id = R.id.br_chibantenme_linekashira;
      EditTextNextFocus brChibantenmeLinekashira = ViewBindings.findChildViewById(rootView, id);
      if (brChibantenmeLinekashira == null) {
        break missingId;
      }

      id = R.id.br_chibantenme_pgnkashira;
      EditTextNextFocus brChibantenmePgnkashira = ViewBindings.findChildViewById(rootView, id);
      if (brChibantenmePgnkashira == null) {
        break missingId;
      }

      id = R.id.br_chibantenme_tenkashira;
      EditTextNextFocus brChibantenmeTenkashira = ViewBindings.findChildViewById(rootView, id);
      if (brChibantenmeTenkashira == null) {
        break missingId;
      }

      id = R.id.br_chibantenme_tenremban_rad1;
      RadioButton brChibantenmeTenrembanRad1 = ViewBindings.findChildViewById(rootView, id);
      if (brChibantenmeTenrembanRad1 == null) {
        break missingId;
      }

      id = R.id.br_chibantenme_tenremban_rad2;
      RadioButton brChibantenmeTenrembanRad2 = ViewBindings.findChildViewById(rootView, id);
      if (brChibantenmeTenrembanRad2 == null) {
        break missingId;
      }

      id = R.id.br_chibantenme_tenrembansch;
      Button brChibantenmeTenrembansch = ViewBindings.findChildViewById(rootView, id);
      if (brChibantenmeTenrembansch == null) {
        break missingId;
      }

      id = R.id.br_chibantenme_tenrembansch2;
      Button brChibantenmeTenrembansch2 = ViewBindings.findChildViewById(rootView, id);
      if (brChibantenmeTenrembansch2 == null) {
        break missingId;
      }

      id = R.id.br_chibantenme_tenrembansch3;
      Button brChibantenmeTenrembansch3 = ViewBindings.findChildViewById(rootView, id);
      if (brChibantenmeTenrembansch3 == null) {
        break missingId;
      }

      id = R.id.br_chibantenme_tenrembansch_gone;
      LinearLayout brChibantenmeTenrembanschGone = ViewBindings.findChildViewById(rootView, id);
      if (brChibantenmeTenrembanschGone == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root view is not a LinearLayout; that failure
      // is not caught by the missing-id path.
      LinearLayout brb3propChibantenmeiLayout = (LinearLayout) rootView;

      id = R.id.gps_ippan_cursorspinner_a;
      Button gpsIppanCursorspinnerA = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanCursorspinnerA == null) {
        break missingId;
      }

      id = R.id.gps_ippan_cursorspinner_b;
      Button gpsIppanCursorspinnerB = ViewBindings.findChildViewById(rootView, id);
      if (gpsIppanCursorspinnerB == null) {
        break missingId;
      }

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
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

      id = R.id.prpgpsippan_vcsc_title1a;
      LinearLayout prpgpsippanVcscTitle1a = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscTitle1a == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_title2;
      LinearLayout prpgpsippanVcscTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscTitle2 == null) {
        break missingId;
      }

      id = R.id.tab_chiban_kashira;
      RadioButton tabChibanKashira = ViewBindings.findChildViewById(rootView, id);
      if (tabChibanKashira == null) {
        break missingId;
      }

      id = R.id.tab_chiban_other;
      RadioButton tabChibanOther = ViewBindings.findChildViewById(rootView, id);
      if (tabChibanOther == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when none of the 24 lookups above returned null, so each constructor argument
      // is non-null; the root is cast a second time here for the rootView field.
      return new Brb3propChibantenmeiBinding((LinearLayout) rootView, brChibantenmeBango,
          brChibantenmeLinekashira, brChibantenmePgnkashira, brChibantenmeTenkashira,
          brChibantenmeTenrembanRad1, brChibantenmeTenrembanRad2, brChibantenmeTenrembansch,
          brChibantenmeTenrembansch2, brChibantenmeTenrembansch3, brChibantenmeTenrembanschGone,
          brb3propChibantenmeiLayout, gpsIppanCursorspinnerA, gpsIppanCursorspinnerB, idok,
          layoutBottomTabArea, layoutBottomTabs, linearLayout1, propGpgggaLogTextarea,
          prpgpsippanVcscChildVcScrollView2, prpgpsippanVcscTitle1, prpgpsippanVcscTitle1a,
          prpgpsippanVcscTitle2, tabChibanKashira, tabChibanOther, textView3);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "zallavan.andaruq:id/idok". This makes the message point to the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not returned as null, so callers of bind and inflate either
    // get a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
