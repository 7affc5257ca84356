/*
 * Binds the modeless_of_polygon layout to typed, final fields, so callers reach its buttons, text
 * views and linear layouts without doing their own lookups. Either inflate overload creates the
 * view tree and hands it to bind, and bind may also be called directly on a tree inflated
 * elsewhere. bind looks up each child by id in a fixed order, stops at the first one that is
 * absent and throws a NullPointerException naming it, so an instance exists only when every field
 * is non-null. The root view must be a LinearLayout, since it is cast and held both as rootView
 * and as modelessOfApex.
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
 * Instances are immutable holders: the constructor is private and only bind calls it, and no field
 * is reassigned after construction. A binding therefore stays tied to the one view tree it was
 * built from, and inflating again yields a separate binding.
 */
public final class ModelessOfPolygonBinding implements ViewBinding {
  /**
   * This is the same object as modelessOfApex. It is kept private and exposed through getRoot,
   * which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is looked up first in bind, so when it is missing the exception fires before the
   * root is ever cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout LinearZokusei;

  /**
   * This field is not found by an id lookup: bind assigns the root view itself here, so this field
   * and getRoot return one and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout modelessOfApex;

  @NonNull
  public final LinearLayout modelessOfZukeinameOklay;

  /**
   * modelesschange, modelesschange2, modelessdel and okbutton are the Button fields. The view
   * lookup is generic, so a child with a matching id but a different class would surface as a
   * ClassCastException at the assignment rather than as the missing-view error.
   */
  @NonNull
  public final Button modelesschange;

  @NonNull
  public final Button modelesschange2;

  @NonNull
  public final Button modelessdel;

  @NonNull
  public final TextView modelesstext01;

  @NonNull
  public final TextView modelesstext01c;

  @NonNull
  public final TextView modelesstextAlllen;

  @NonNull
  public final TextView modelesstextAllsyalen;

  /**
   * Bsparea, Gr2 and Vertexcount are LinearLayout fields placed among the TextView fields, and
   * their ids are checked in the same run of lookups as the text views around them.
   */
  @NonNull
  public final LinearLayout modelesstextBsparea;

  @NonNull
  public final TextView modelesstextBspid;

  @NonNull
  public final TextView modelesstextBspidb;

  /**
   * The eight Capkzoku, eight Kzoku and eight ZokinpGr fields form three numbered sets. Number n
   * in each set is bound from the id ending in n; for example, modelesstextKzoku3 comes from
   * modelesstext_kzoku3.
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

  @NonNull
  public final TextView modelesstextCapx;

  @NonNull
  public final LinearLayout modelesstextGr2;

  @NonNull
  public final TextView modelesstextHeigouhi;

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

  @NonNull
  public final TextView modelesstextMenseki;

  @NonNull
  public final TextView modelesstextMensekiTitle;

  @NonNull
  public final LinearLayout modelesstextVertexcount;

  @NonNull
  public final TextView modelesstextVertexcountb;

  @NonNull
  public final TextView modelesstextVertexcounttext;

  /**
   * These are LinearLayout containers, unlike the TextView Capkzoku and Kzoku sets. bind checks
   * all eight of them after the Kzoku set and before okbutton.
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

  @NonNull
  public final Button okbutton;

  /**
   * The constructor takes the root first and then every child in the same order as the field
   * declarations and bind's lookups. Many parameters share a type, so swapping two arguments of
   * the same type still compiles; the order here and at the call in bind must be kept in step.
   */
  private ModelessOfPolygonBinding(@NonNull LinearLayout rootView,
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
      @NonNull TextView modelesstextMenseki, @NonNull TextView modelesstextMensekiTitle,
      @NonNull LinearLayout modelesstextVertexcount, @NonNull TextView modelesstextVertexcountb,
      @NonNull TextView modelesstextVertexcounttext, @NonNull LinearLayout modelesstextZokinpGr1,
      @NonNull LinearLayout modelesstextZokinpGr2, @NonNull LinearLayout modelesstextZokinpGr3,
      @NonNull LinearLayout modelesstextZokinpGr4, @NonNull LinearLayout modelesstextZokinpGr5,
      @NonNull LinearLayout modelesstextZokinpGr6, @NonNull LinearLayout modelesstextZokinpGr7,
      @NonNull LinearLayout modelesstextZokinpGr8, @NonNull Button okbutton) {
    // These are plain field assignments and no view is touched or configured here, so any
    // listeners or text must be set by the caller after bind returns.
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
    this.modelesstextMenseki = modelesstextMenseki;
    this.modelesstextMensekiTitle = modelesstextMensekiTitle;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is created detached and gets no layout parameters
   * from a parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ModelessOfPolygonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but always with attachToRoot false, which lets the inflater build
   * layout parameters from parent while the explicit addView below decides attachment.
   * attachToParent true therefore needs a non-null parent. Attaching happens before bind, so a
   * missing child throws after the view is already in parent.
   */
  @NonNull
  public static ModelessOfPolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated fresh on every call, so two calls give two independent trees and two
    // separate bindings.
    View root = inflater.inflate(R.layout.modeless_of_polygon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the whole tree in one pass and builds the binding only after every lookup succeeds.
   * Nothing is cached, so calling bind again on the same tree searches it again and returns a new
   * instance.
   */
  @NonNull
  public static ModelessOfPolygonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Leaving this block by any break skips the constructor call and falls through to the error
    // path; the only normal exit is the return at the end of the block.
    missingId: {
      // Each step assigns id before its lookup, so at a break id still holds the id that just
      // failed. Reordering these two lines would report the previous view's id instead.
      id = R.id.Linear_Zokusei;
      LinearLayout LinearZokusei = ViewBindings.findChildViewById(rootView, id);
      if (LinearZokusei == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for by id; a root that is not a
      // LinearLayout throws ClassCastException here, after LinearZokusei has been found.
      LinearLayout modelessOfApex = (LinearLayout) rootView;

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

      // Lookups stop at the first absence, so only one missing id is ever reported. If both
      // modelesstext_capkzoku2 and okbutton are absent, the break at capkzoku2 ends the search and
      // okbutton is never checked.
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

      // The Kzoku set follows Heigouhi in the same check-and-break pattern. No lookup depends on a
      // view found earlier, only on rootView, so the order decides which missing id is reported
      // first, not which lookups succeed.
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

      id = R.id.modelesstext_menseki;
      TextView modelesstextMenseki = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextMenseki == null) {
        break missingId;
      }

      id = R.id.modelesstext_menseki_title;
      TextView modelesstextMensekiTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelesstextMensekiTitle == null) {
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

      // okbutton is the last check. Reaching the return below means every lookup succeeded, so
      // every constructor argument is non-null, as the field annotations promise.
      id = R.id.okbutton;
      Button okbutton = ViewBindings.findChildViewById(rootView, id);
      if (okbutton == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, which gives the same object
      // already held in modelessOfApex. The argument list mirrors the constructor's parameter
      // order exactly.
      return new ModelessOfPolygonBinding((LinearLayout) rootView, LinearZokusei, modelessOfApex,
          modelessOfZukeinameOklay, modelesschange, modelesschange2, modelessdel, modelesstext01,
          modelesstext01c, modelesstextAlllen, modelesstextAllsyalen, modelesstextBsparea,
          modelesstextBspid, modelesstextBspidb, modelesstextCapkzoku1, modelesstextCapkzoku2,
          modelesstextCapkzoku3, modelesstextCapkzoku4, modelesstextCapkzoku5, modelesstextCapkzoku6,
          modelesstextCapkzoku7, modelesstextCapkzoku8, modelesstextCapx, modelesstextGr2,
          modelesstextHeigouhi, modelesstextKzoku1, modelesstextKzoku2, modelesstextKzoku3,
          modelesstextKzoku4, modelesstextKzoku5, modelesstextKzoku6, modelesstextKzoku7,
          modelesstextKzoku8, modelesstextMenseki, modelesstextMensekiTitle, modelesstextVertexcount,
          modelesstextVertexcountb, modelesstextVertexcounttext, modelesstextZokinpGr1,
          modelesstextZokinpGr2, modelesstextZokinpGr3, modelesstextZokinpGr4, modelesstextZokinpGr5,
          modelesstextZokinpGr6, modelesstextZokinpGr7, modelesstextZokinpGr8, okbutton);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name; for example, it gives the name of modelesstext_kzoku5 when that view is
    // the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it; the message joins
    // the fixed prefix and the resource name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
