/*
 * Binds one inflated layout to typed references for a navigation settings screen: its root
 * LinearLayout plus nineteen descendant views, namely buttons, check boxes, radio buttons, an
 * image, a text view, an input field and nested layouts. Both inflate overloads route into bind,
 * which looks up each required view by resource ID and builds an instance only when every lookup
 * succeeds. The first missing view aborts the whole bind with an exception naming that ID, so no
 * half-filled binding is ever returned. Every field is assigned once in the constructor and is
 * final, so callers can read the views directly without null checks.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public final class Brb3propNaviSetteiViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as br2PropNaviSetteiView, because bind passes the
   * one rootView cast to LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID. It is the root view itself, so writing to it or reading it affects the
   * same view as getRoot().
   */
  @NonNull
  public final LinearLayout br2PropNaviSetteiView;

  @NonNull
  public final ImageView brMainTopsDirectionIcon;

  @NonNull
  public final RadioButton brNaviSelectDisp1;

  @NonNull
  public final RadioButton brNaviSelectDisp2;

  @NonNull
  public final RadioButton brNaviSelectDisp3;

  @NonNull
  public final CheckBox brNavisetCurallow;

  @NonNull
  public final CheckBox brNavisetDensiCpsUse;

  @NonNull
  public final CheckBox brNavisetKinpenenable;

  @NonNull
  public final RadioButton brNavisetMarkHoko;

  @NonNull
  public final RadioButton brNavisetMarkSinko;

  @NonNull
  public final CheckBox brNavisetSelpoint;

  @NonNull
  public final EditTextNextFocus brNavisetTenname;

  @NonNull
  public final Button idok;

  @NonNull
  public final Button idokAfter;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button naviKinpenkakudaizoomDispspinnerA;

  @NonNull
  public final Button naviKinpenkakudaizoomDispspinnerB;

  @NonNull
  public final LinearLayout prpgpsippanVcscChildLayout1;

  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so instances only come from bind, which passes non-null views that it has already
   * checked. Argument order must match the field list one to one, since several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private Brb3propNaviSetteiViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2PropNaviSetteiView, @NonNull ImageView brMainTopsDirectionIcon,
      @NonNull RadioButton brNaviSelectDisp1, @NonNull RadioButton brNaviSelectDisp2,
      @NonNull RadioButton brNaviSelectDisp3, @NonNull CheckBox brNavisetCurallow,
      @NonNull CheckBox brNavisetDensiCpsUse, @NonNull CheckBox brNavisetKinpenenable,
      @NonNull RadioButton brNavisetMarkHoko, @NonNull RadioButton brNavisetMarkSinko,
      @NonNull CheckBox brNavisetSelpoint, @NonNull EditTextNextFocus brNavisetTenname,
      @NonNull Button idok, @NonNull Button idokAfter, @NonNull LinearLayout linearLayout1,
      @NonNull Button naviKinpenkakudaizoomDispspinnerA,
      @NonNull Button naviKinpenkakudaizoomDispspinnerB,
      @NonNull LinearLayout prpgpsippanVcscChildLayout1,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.br2PropNaviSetteiView = br2PropNaviSetteiView;
    this.brMainTopsDirectionIcon = brMainTopsDirectionIcon;
    this.brNaviSelectDisp1 = brNaviSelectDisp1;
    this.brNaviSelectDisp2 = brNaviSelectDisp2;
    this.brNaviSelectDisp3 = brNaviSelectDisp3;
    this.brNavisetCurallow = brNavisetCurallow;
    this.brNavisetDensiCpsUse = brNavisetDensiCpsUse;
    this.brNavisetKinpenenable = brNavisetKinpenenable;
    this.brNavisetMarkHoko = brNavisetMarkHoko;
    this.brNavisetMarkSinko = brNavisetMarkSinko;
    this.brNavisetSelpoint = brNavisetSelpoint;
    this.brNavisetTenname = brNavisetTenname;
    this.idok = idok;
    this.idokAfter = idokAfter;
    this.linearLayout1 = linearLayout1;
    this.naviKinpenkakudaizoomDispspinnerA = naviKinpenkakudaizoomDispspinnerA;
    this.naviKinpenkakudaizoomDispspinnerB = naviKinpenkakudaizoomDispspinnerB;
    this.prpgpsippanVcscChildLayout1 = prpgpsippanVcscChildLayout1;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.textView3 = textView3;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root layout parameters come from no
   * container; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static Brb3propNaviSetteiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3propNaviSetteiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked for attachment, so the
    // inflater returns the layout's own root rather than the parent; passing parent still lets the
    // root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.brb3prop_navi_settei_view, parent, false);
    // Attaching here instead of inside inflate keeps root as the layout's own root view for bind.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a LinearLayout; otherwise the cast below throws ClassCastException before
   * any ID is checked. The nineteen child lookups run in a fixed order, and the first one that
   * comes back null decides the error.
   */
  @NonNull
  public static Brb3propNaviSetteiViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found; the exception message depends on this ordering.
    int id;
    // Each break jumps past the return to the throw after this block; reaching the end of the
    // block normally is impossible because it ends in a return.
    missingId: {
      LinearLayout br2PropNaviSetteiView = (LinearLayout) rootView;

      // Each step follows the same pattern: store the ID, search the descendants of rootView for a
      // view with that ID, and stop at the first null. A view of the wrong class would fail on the
      // implicit cast, not on this null check.
      id = R.id.br_main_tops_direction_icon;
      ImageView brMainTopsDirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (brMainTopsDirectionIcon == null) {
        break missingId;
      }

      id = R.id.br_navi_select_disp1;
      RadioButton brNaviSelectDisp1 = ViewBindings.findChildViewById(rootView, id);
      if (brNaviSelectDisp1 == null) {
        break missingId;
      }

      id = R.id.br_navi_select_disp2;
      RadioButton brNaviSelectDisp2 = ViewBindings.findChildViewById(rootView, id);
      if (brNaviSelectDisp2 == null) {
        break missingId;
      }

      id = R.id.br_navi_select_disp3;
      RadioButton brNaviSelectDisp3 = ViewBindings.findChildViewById(rootView, id);
      if (brNaviSelectDisp3 == null) {
        break missingId;
      }

      id = R.id.br_naviset_curallow;
      CheckBox brNavisetCurallow = ViewBindings.findChildViewById(rootView, id);
      if (brNavisetCurallow == null) {
        break missingId;
      }

      id = R.id.br_naviset_densi_cps_use;
      CheckBox brNavisetDensiCpsUse = ViewBindings.findChildViewById(rootView, id);
      if (brNavisetDensiCpsUse == null) {
        break missingId;
      }

      id = R.id.br_naviset_kinpenenable;
      CheckBox brNavisetKinpenenable = ViewBindings.findChildViewById(rootView, id);
      if (brNavisetKinpenenable == null) {
        break missingId;
      }

      id = R.id.br_naviset_mark_hoko;
      RadioButton brNavisetMarkHoko = ViewBindings.findChildViewById(rootView, id);
      if (brNavisetMarkHoko == null) {
        break missingId;
      }

      id = R.id.br_naviset_mark_sinko;
      RadioButton brNavisetMarkSinko = ViewBindings.findChildViewById(rootView, id);
      if (brNavisetMarkSinko == null) {
        break missingId;
      }

      id = R.id.br_naviset_selpoint;
      CheckBox brNavisetSelpoint = ViewBindings.findChildViewById(rootView, id);
      if (brNavisetSelpoint == null) {
        break missingId;
      }

      // For example, if only this input field is absent from the layout, the ten earlier lookups
      // succeed, id keeps R.id.br_naviset_tenname, and the message ends in the entry name
      // br_naviset_tenname.
      id = R.id.br_naviset_tenname;
      EditTextNextFocus brNavisetTenname = ViewBindings.findChildViewById(rootView, id);
      if (brNavisetTenname == null) {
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

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.navi_kinpenkakudaizoom_dispspinner_a;
      Button naviKinpenkakudaizoomDispspinnerA = ViewBindings.findChildViewById(rootView, id);
      if (naviKinpenkakudaizoomDispspinnerA == null) {
        break missingId;
      }

      id = R.id.navi_kinpenkakudaizoom_dispspinner_b;
      Button naviKinpenkakudaizoomDispspinnerB = ViewBindings.findChildViewById(rootView, id);
      if (naviKinpenkakudaizoomDispspinnerB == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_child_layout1;
      LinearLayout prpgpsippanVcscChildLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildLayout1 == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
      vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildVcScrollView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view, so every constructor argument here
      // is non-null.
      return new Brb3propNaviSetteiViewBinding((LinearLayout) rootView, br2PropNaviSetteiView,
          brMainTopsDirectionIcon, brNaviSelectDisp1, brNaviSelectDisp2, brNaviSelectDisp3,
          brNavisetCurallow, brNavisetDensiCpsUse, brNavisetKinpenenable, brNavisetMarkHoko,
          brNavisetMarkSinko, brNavisetSelpoint, brNavisetTenname, idok, idokAfter, linearLayout1,
          naviKinpenkakudaizoomDispspinnerA, naviKinpenkakudaizoomDispspinnerB,
          prpgpsippanVcscChildLayout1, prpgpsippanVcscChildVcScrollView2, textView3);
    }
    // getResourceName gives the full name in package:type/entry form, so the error names the
    // layout ID and not just its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that the layout lacks a view this binding requires; callers
    // get no partial binding and no null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
