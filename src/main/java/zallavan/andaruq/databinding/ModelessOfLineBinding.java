/*
 * Holds typed references to the views of layout modeless_of_line: four Buttons, twenty-six
 * TextViews and fourteen LinearLayouts, three of these groups being numbered sets of eight.
 * inflate inflates the layout without attaching, attaches it by hand if asked, and passes the root
 * to bind. bind resolves each id in a fixed order, stops at the first one missing and throws a
 * NullPointerException naming it. Otherwise it hands every view to the private constructor, so a
 * binding either has all fields set or does not exist.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(); the class is final
 * and its constructor private, leaving bind as the only way to create it.
 */
@SuppressWarnings("ALL")
public final class ModelessOfLineBinding implements ViewBinding {
  /**
   * The inflated root; bind also stores this same object in modelessOfApex.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id Linear_Zokusei, the first id bind checks; the field name keeps the capital first
   * letter as written.
   */
  @NonNull
  public final LinearLayout LinearZokusei;

  /**
   * Not a child: bind assigns the root itself here, so it and getRoot() return one object and a
   * change made through either affects both.
   */
  @NonNull
  public final LinearLayout modelessOfApex;

  /**
   * Bound from modeless_of_zukeiname_oklay, the first id checked after the root is reused.
   */
  @NonNull
  public final LinearLayout modelessOfZukeinameOklay;

  /**
   * Bound from id modelesschange; modelesschange2 and modelessdel below are two more Buttons
   * looked up the same way, each a separate required id.
   */
  @NonNull
  public final Button modelesschange;

  @NonNull
  public final Button modelesschange2;

  @NonNull
  public final Button modelessdel;

  /**
   * modelesstext01 and modelesstext01c come from ids modelesstext_01 and modelesstext_01c; the
   * underscore in the id is dropped in the field name.
   */
  @NonNull
  public final TextView modelesstext01;

  @NonNull
  public final TextView modelesstext01c;

  /**
   * modelesstextAlllen and modelesstextAllsyalen are TextViews from ids modelesstext_alllen and
   * modelesstext_allsyalen.
   */
  @NonNull
  public final TextView modelesstextAlllen;

  @NonNull
  public final TextView modelesstextAllsyalen;

  /**
   * Unlike its neighbours this one is a LinearLayout, bound from id modelesstext_bsparea; the
   * TextViews modelesstextBspid and modelesstextBspidb come from the two ids checked after it.
   */
  @NonNull
  public final LinearLayout modelesstextBsparea;

  @NonNull
  public final TextView modelesstextBspid;

  @NonNull
  public final TextView modelesstextBspidb;

  /**
   * First of eight TextViews modelesstextCapkzoku1 to 8, each from the id with the same number, so
   * field n maps to id modelesstext_capkzoku followed by n.
   */
  @NonNull
  public final TextView modelesstextCapkzoku1;

  @NonNull
  public final TextView modelesstextCapkzoku2;

  @NonNull
  public final TextView modelesstextCapkzoku3;

  @NonNull
  public final TextView modelesstextCapkzoku4;

  @NonNull
  public final TextView modelesstextCapkzoku5;

  @NonNull
  public final TextView modelesstextCapkzoku6;

  @NonNull
  public final TextView modelesstextCapkzoku7;

  @NonNull
  public final TextView modelesstextCapkzoku8;

  /**
   * A single TextView from modelesstext_capx, looked up right after the eighth capkzoku id.
   */
  @NonNull
  public final TextView modelesstextCapx;

  /**
   * A LinearLayout from id modelesstext_gr2, separate from the eight modelesstextZokinpGr groups.
   */
  @NonNull
  public final LinearLayout modelesstextGr2;

  /**
   * TextView from modelesstext_heigouhi, checked between gr2 and the first kzoku id.
   */
  @NonNull
  public final TextView modelesstextHeigouhi;

  /**
   * First of eight TextViews modelesstextKzoku1 to 8, numbered in parallel with the Capkzoku set
   * above; bind looks them up in ascending order.
   */
  @NonNull
  public final TextView modelesstextKzoku1;

  @NonNull
  public final TextView modelesstextKzoku2;

  @NonNull
  public final TextView modelesstextKzoku3;

  @NonNull
  public final TextView modelesstextKzoku4;

  @NonNull
  public final TextView modelesstextKzoku5;

  @NonNull
  public final TextView modelesstextKzoku6;

  @NonNull
  public final TextView modelesstextKzoku7;

  @NonNull
  public final TextView modelesstextKzoku8;

  /**
   * modelesstextVertexcount is a LinearLayout while the two fields after it, ending in b and text,
   * are TextViews whose ids share the same stem.
   */
  @NonNull
  public final LinearLayout modelesstextVertexcount;

  @NonNull
  public final TextView modelesstextVertexcountb;

  @NonNull
  public final TextView modelesstextVertexcounttext;

  /**
   * First of eight LinearLayouts modelesstextZokinpGr1 to 8 from ids modelesstext_zokinp_gr1 to
   * gr8, looked up just before okbutton.
   */
  @NonNull
  public final LinearLayout modelesstextZokinpGr1;

  @NonNull
  public final LinearLayout modelesstextZokinpGr2;

  @NonNull
  public final LinearLayout modelesstextZokinpGr3;

  @NonNull
  public final LinearLayout modelesstextZokinpGr4;

  @NonNull
  public final LinearLayout modelesstextZokinpGr5;

  @NonNull
  public final LinearLayout modelesstextZokinpGr6;

  @NonNull
  public final LinearLayout modelesstextZokinpGr7;

  @NonNull
  public final LinearLayout modelesstextZokinpGr8;

  /**
   * Bound from id okbutton, the last id bind checks; ModelessOfMinilistBinding uses the same id
   * name, but each lookup stays within its own root.
   */
  @NonNull
  public final Button okbutton;

  /**
   * Takes the root plus 44 views in field order and only stores them; it checks nothing, because
   * bind has already rejected every null before calling it.
   */
  private ModelessOfLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearZokusei, @NonNull LinearLayout modelessOfApex,
      @NonNull LinearLayout modelessOfZukeinameOklay, @NonNull Button modelesschange,
      @NonNull Button modelesschange2, @NonNull Button modelessdel,
      @NonNull TextView modelesstext01, @NonNull TextView modelesstext01c,
      @NonNull TextView modelesstextAlllen, @NonNull TextView modelesstextAllsyalen,
      @NonNull LinearLayout modelesstextBsparea, @NonNull TextView modelesstextBspid,
      @NonNull TextView modelesstextBspidb, @NonNull TextView modelesstextCapkzoku1,
      @NonNull TextView modelesstextCapkzoku2, @NonNull TextView modelesstextCapkzoku3,
      @NonNull TextView modelesstextCapkzoku4, @NonNull TextView modelesstextCapkzoku5,
      @NonNull TextView modelesstextCapkzoku6, @NonNull TextView modelesstextCapkzoku7,
      @NonNull TextView modelesstextCapkzoku8, @NonNull TextView modelesstextCapx,
      @NonNull LinearLayout modelesstextGr2, @NonNull TextView modelesstextHeigouhi,
      @NonNull TextView modelesstextKzoku1, @NonNull TextView modelesstextKzoku2,
      @NonNull TextView modelesstextKzoku3, @NonNull TextView modelesstextKzoku4,
      @NonNull TextView modelesstextKzoku5, @NonNull TextView modelesstextKzoku6,
      @NonNull TextView modelesstextKzoku7, @NonNull TextView modelesstextKzoku8,
      @NonNull LinearLayout modelesstextVertexcount,
      @NonNull TextView modelesstextVertexcountb,
      @NonNull TextView modelesstextVertexcounttext,
      @NonNull LinearLayout modelesstextZokinpGr1,
      @NonNull LinearLayout modelesstextZokinpGr2,
      @NonNull LinearLayout modelesstextZokinpGr3,
      @NonNull LinearLayout modelesstextZokinpGr4,
      @NonNull LinearLayout modelesstextZokinpGr5,
      @NonNull LinearLayout modelesstextZokinpGr6,
      @NonNull LinearLayout modelesstextZokinpGr7,
      @NonNull LinearLayout modelesstextZokinpGr8, @NonNull Button okbutton) {
    this.rootView = rootView;
    this.LinearZokusei = LinearZokusei;
    this.modelessOfApex = modelessOfApex;
    this.modelessOfZukeinameOklay = modelessOfZukeinameOklay;
    this.modelesschange = modelesschange;
    this.modelesschange2 = modelesschange2;
    this.modelessdel = modelessdel;
    this.modelesstext01 = modelesstext01;
    this.modelesstext01c = modelesstext01c;
    this.modelesstextAlllen = modelesstextAlllen;
    this.modelesstextAllsyalen = modelesstextAllsyalen;
    this.modelesstextBsparea = modelesstextBsparea;
    this.modelesstextBspid = modelesstextBspid;
    this.modelesstextBspidb = modelesstextBspidb;
    this.modelesstextCapkzoku1 = modelesstextCapkzoku1;
    this.modelesstextCapkzoku2 = modelesstextCapkzoku2;
    this.modelesstextCapkzoku3 = modelesstextCapkzoku3;
    this.modelesstextCapkzoku4 = modelesstextCapkzoku4;
    this.modelesstextCapkzoku5 = modelesstextCapkzoku5;
    this.modelesstextCapkzoku6 = modelesstextCapkzoku6;
    this.modelesstextCapkzoku7 = modelesstextCapkzoku7;
    this.modelesstextCapkzoku8 = modelesstextCapkzoku8;
    this.modelesstextCapx = modelesstextCapx;
    this.modelesstextGr2 = modelesstextGr2;
    this.modelesstextHeigouhi = modelesstextHeigouhi;
    this.modelesstextKzoku1 = modelesstextKzoku1;
    this.modelesstextKzoku2 = modelesstextKzoku2;
    this.modelesstextKzoku3 = modelesstextKzoku3;
    this.modelesstextKzoku4 = modelesstextKzoku4;
    this.modelesstextKzoku5 = modelesstextKzoku5;
    this.modelesstextKzoku6 = modelesstextKzoku6;
    this.modelesstextKzoku7 = modelesstextKzoku7;
    this.modelesstextKzoku8 = modelesstextKzoku8;
    this.modelesstextVertexcount = modelesstextVertexcount;
    this.modelesstextVertexcountb = modelesstextVertexcountb;
    this.modelesstextVertexcounttext = modelesstextVertexcounttext;
    this.modelesstextZokinpGr1 = modelesstextZokinpGr1;
    this.modelesstextZokinpGr2 = modelesstextZokinpGr2;
    this.modelesstextZokinpGr3 = modelesstextZokinpGr3;
    this.modelesstextZokinpGr4 = modelesstextZokinpGr4;
    this.modelesstextZokinpGr5 = modelesstextZokinpGr5;
    this.modelesstextZokinpGr6 = modelesstextZokinpGr6;
    this.modelesstextZokinpGr7 = modelesstextZokinpGr7;
    this.modelesstextZokinpGr8 = modelesstextZokinpGr8;
    this.okbutton = okbutton;
  }

  /**
   * Returns the root LinearLayout, the very object also held in modelessOfApex.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and is not attached to
   * anything.
   */
  @NonNull
  public static ModelessOfLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static ModelessOfLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, if given, only supplies layout parameters, and
    // the addView below does the attaching, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.modeless_of_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, as long as it is a LinearLayout holding
   * every required id; otherwise the first failing step throws, either ClassCastException at the
   * root cast or NullPointerException for a missing id.
   */
  @NonNull
  public static ModelessOfLineBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed, for the error message.
    int id;
    // Each break missingId jumps past the return to the throw; reaching the return means all 43
    // lookups succeeded.
    missingId: {
      id = R.id.Linear_Zokusei;
      // findChildViewById infers its return type from the variable, so a view of another class
      // under this id fails with ClassCastException at this assignment.
      LinearLayout LinearZokusei = ViewBindings.findChildViewById(rootView, id);
      if (LinearZokusei == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step never breaks; a root of another
      // class throws ClassCastException instead.
      LinearLayout modelessOfApex = (LinearLayout) rootView;

      // From here each step repeats the pattern: set id, look it up, break on null. Steps run in
      // field order, so when several ids are missing only the first one in this order is reported.
      id = R.id.modeless_of_zukeiname_oklay;
      LinearLayout modelessOfZukeinameOklay = ViewBindings.findChildViewById(rootView, id);
      if (modelessOfZukeinameOklay == null) {
        break missingId;
      }

      id = R.id.modelesschange;
      Button modelesschange = ViewBindings.findChildViewById(rootView, id);
      if (modelesschange == null) {
        break missingId;
      }

      id = R.id.modelesschange2;
      Button modelesschange2 = ViewBindings.findChildViewById(rootView, id);
      if (modelesschange2 == null) {
        break missingId;
      }

      id = R.id.modelessdel;
      Button modelessdel = ViewBindings.findChildViewById(rootView, id);
      if (modelessdel == null) {
        break missingId;
      }

      id = R.id.modelesstext_01;
      TextView modelesstext01 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstext01 == null) {
        break missingId;
      }

      id = R.id.modelesstext_01c;
      TextView modelesstext01c = ViewBindings.findChildViewById(rootView, id);
      if (modelesstext01c == null) {
        break missingId;
      }

      id = R.id.modelesstext_alllen;
      TextView modelesstextAlllen = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextAlllen == null) {
        break missingId;
      }

      id = R.id.modelesstext_allsyalen;
      TextView modelesstextAllsyalen = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextAllsyalen == null) {
        break missingId;
      }

      id = R.id.modelesstext_bsparea;
      LinearLayout modelesstextBsparea = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextBsparea == null) {
        break missingId;
      }

      id = R.id.modelesstext_bspid;
      TextView modelesstextBspid = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextBspid == null) {
        break missingId;
      }

      id = R.id.modelesstext_bspidb;
      TextView modelesstextBspidb = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextBspidb == null) {
        break missingId;
      }

      // The eight capkzoku ids are checked in ascending order, so a layout missing both capkzoku3
      // and capkzoku5 reports capkzoku3.
      id = R.id.modelesstext_capkzoku1;
      TextView modelesstextCapkzoku1 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextCapkzoku1 == null) {
        break missingId;
      }

      id = R.id.modelesstext_capkzoku2;
      TextView modelesstextCapkzoku2 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextCapkzoku2 == null) {
        break missingId;
      }

      id = R.id.modelesstext_capkzoku3;
      TextView modelesstextCapkzoku3 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextCapkzoku3 == null) {
        break missingId;
      }

      id = R.id.modelesstext_capkzoku4;
      TextView modelesstextCapkzoku4 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextCapkzoku4 == null) {
        break missingId;
      }

      id = R.id.modelesstext_capkzoku5;
      TextView modelesstextCapkzoku5 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextCapkzoku5 == null) {
        break missingId;
      }

      id = R.id.modelesstext_capkzoku6;
      TextView modelesstextCapkzoku6 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextCapkzoku6 == null) {
        break missingId;
      }

      id = R.id.modelesstext_capkzoku7;
      TextView modelesstextCapkzoku7 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextCapkzoku7 == null) {
        break missingId;
      }

      id = R.id.modelesstext_capkzoku8;
      TextView modelesstextCapkzoku8 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextCapkzoku8 == null) {
        break missingId;
      }

      id = R.id.modelesstext_capx;
      TextView modelesstextCapx = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextCapx == null) {
        break missingId;
      }

      id = R.id.modelesstext_gr2;
      LinearLayout modelesstextGr2 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextGr2 == null) {
        break missingId;
      }

      id = R.id.modelesstext_heigouhi;
      TextView modelesstextHeigouhi = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextHeigouhi == null) {
        break missingId;
      }

      // The eight kzoku lookups mirror the capkzoku ones above, again stopping at the first number
      // that is absent.
      id = R.id.modelesstext_kzoku1;
      TextView modelesstextKzoku1 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextKzoku1 == null) {
        break missingId;
      }

      id = R.id.modelesstext_kzoku2;
      TextView modelesstextKzoku2 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextKzoku2 == null) {
        break missingId;
      }

      id = R.id.modelesstext_kzoku3;
      TextView modelesstextKzoku3 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextKzoku3 == null) {
        break missingId;
      }

      id = R.id.modelesstext_kzoku4;
      TextView modelesstextKzoku4 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextKzoku4 == null) {
        break missingId;
      }

      id = R.id.modelesstext_kzoku5;
      TextView modelesstextKzoku5 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextKzoku5 == null) {
        break missingId;
      }

      id = R.id.modelesstext_kzoku6;
      TextView modelesstextKzoku6 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextKzoku6 == null) {
        break missingId;
      }

      id = R.id.modelesstext_kzoku7;
      TextView modelesstextKzoku7 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextKzoku7 == null) {
        break missingId;
      }

      id = R.id.modelesstext_kzoku8;
      TextView modelesstextKzoku8 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextKzoku8 == null) {
        break missingId;
      }

      id = R.id.modelesstext_vertexcount;
      LinearLayout modelesstextVertexcount = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextVertexcount == null) {
        break missingId;
      }

      id = R.id.modelesstext_vertexcountb;
      TextView modelesstextVertexcountb = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextVertexcountb == null) {
        break missingId;
      }

      id = R.id.modelesstext_vertexcounttext;
      TextView modelesstextVertexcounttext = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextVertexcounttext == null) {
        break missingId;
      }

      // These eight variables are LinearLayouts, so the inferred lookup type is LinearLayout for
      // each zokinp_gr step.
      id = R.id.modelesstext_zokinp_gr1;
      LinearLayout modelesstextZokinpGr1 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextZokinpGr1 == null) {
        break missingId;
      }

      id = R.id.modelesstext_zokinp_gr2;
      LinearLayout modelesstextZokinpGr2 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextZokinpGr2 == null) {
        break missingId;
      }

      id = R.id.modelesstext_zokinp_gr3;
      LinearLayout modelesstextZokinpGr3 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextZokinpGr3 == null) {
        break missingId;
      }

      id = R.id.modelesstext_zokinp_gr4;
      LinearLayout modelesstextZokinpGr4 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextZokinpGr4 == null) {
        break missingId;
      }

      id = R.id.modelesstext_zokinp_gr5;
      LinearLayout modelesstextZokinpGr5 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextZokinpGr5 == null) {
        break missingId;
      }

      id = R.id.modelesstext_zokinp_gr6;
      LinearLayout modelesstextZokinpGr6 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextZokinpGr6 == null) {
        break missingId;
      }

      id = R.id.modelesstext_zokinp_gr7;
      LinearLayout modelesstextZokinpGr7 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextZokinpGr7 == null) {
        break missingId;
      }

      id = R.id.modelesstext_zokinp_gr8;
      LinearLayout modelesstextZokinpGr8 = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextZokinpGr8 == null) {
        break missingId;
      }

      // okbutton is the last check; passing it leads straight to the constructor.
      id = R.id.okbutton;
      Button okbutton = ViewBindings.findChildViewById(rootView, id);
      if (okbutton == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter list exactly; many neighbours share a
      // type, so a swap would still compile and bind the wrong view to a field.
      return new ModelessOfLineBinding((LinearLayout) rootView, LinearZokusei, modelessOfApex,
          modelessOfZukeinameOklay, modelesschange, modelesschange2, modelessdel, modelesstext01,
          modelesstext01c, modelesstextAlllen, modelesstextAllsyalen, modelesstextBsparea,
          modelesstextBspid, modelesstextBspidb, modelesstextCapkzoku1, modelesstextCapkzoku2,
          modelesstextCapkzoku3, modelesstextCapkzoku4, modelesstextCapkzoku5,
          modelesstextCapkzoku6, modelesstextCapkzoku7, modelesstextCapkzoku8, modelesstextCapx,
          modelesstextGr2, modelesstextHeigouhi, modelesstextKzoku1, modelesstextKzoku2,
          modelesstextKzoku3, modelesstextKzoku4, modelesstextKzoku5, modelesstextKzoku6,
          modelesstextKzoku7, modelesstextKzoku8, modelesstextVertexcount, modelesstextVertexcountb,
          modelesstextVertexcounttext, modelesstextZokinpGr1, modelesstextZokinpGr2,
          modelesstextZokinpGr3, modelesstextZokinpGr4, modelesstextZokinpGr5, modelesstextZokinpGr6,
          modelesstextZokinpGr7, modelesstextZokinpGr8, okbutton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, so callers never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
