/*
 * Binds the views of the brb3_polygoninfo_changeview layout to typed fields, so callers can reach
 * them without their own findViewById calls. Either inflate method builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by id in a fixed order and
 * hands them all to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Every lookup must succeed: the first id not found stops the search, and bind throws a
 * NullPointerException naming that id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.EditTextNextFocus;

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Immutable holder: all fields are final and set once by the private constructor, so a binding
 * always reflects the tree it was built from, and a freshly inflated tree needs a new binding.
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class Brb3PolygoninfoChangeviewBinding implements ViewBinding {

    /**
     * The layout's top view, returned by getRoot; it is the same object as
     * brb3PolygoninfoChangeviewlayout, because bind casts rootView itself for both.
     */
    private final LinearLayout rootView;

    /**
     * Filled from the id br2Namecaption; nothing here sets text or listeners on this or the other
     * fields, so callers configure the views after binding.
     */
    public final TextView br2Namecaption;

    public final Button br2cancel;

    public final EditText br2editPolygonName;

    public final Button br2ok;

    /**
     * br2ok and br2ok2 are separate buttons found by separate ids, so a handler attached to one
     * does not reach the other.
     */
    public final Button br2ok2;

    /**
     * The field name is the camel-case form of the id br_savefile_caption that bind looks up;
     * renaming the id in the layout changes both the lookup and this name.
     */
    public final TextView brSavefileCaption;

    /**
     * Eight numbered groups follow, each a Button, a TextView, a LinearLayout, an
     * EditTextNextFocus and a CheckBox sharing a suffix from 1 to 8. bind fetches each member by
     * the matching numbered id; for example, brTenzokuchangeBtn3 comes from
     * R.id.br_tenzokuchange_btn3. The suffix is the only link between members of a group, so code
     * that walks these views must pair them by number.
     */
    public final Button brTenzokuchangeBtn1;

    public final Button brTenzokuchangeBtn2;

    public final Button brTenzokuchangeBtn3;

    public final Button brTenzokuchangeBtn4;

    public final Button brTenzokuchangeBtn5;

    public final Button brTenzokuchangeBtn6;

    public final Button brTenzokuchangeBtn7;

    public final Button brTenzokuchangeBtn8;

    public final TextView brTenzokuchangeCap1;

    public final TextView brTenzokuchangeCap2;

    public final TextView brTenzokuchangeCap3;

    public final TextView brTenzokuchangeCap4;

    public final TextView brTenzokuchangeCap5;

    public final TextView brTenzokuchangeCap6;

    public final TextView brTenzokuchangeCap7;

    public final TextView brTenzokuchangeCap8;

    public final LinearLayout brTenzokuchangeLinelay1;

    public final LinearLayout brTenzokuchangeLinelay2;

    public final LinearLayout brTenzokuchangeLinelay3;

    public final LinearLayout brTenzokuchangeLinelay4;

    public final LinearLayout brTenzokuchangeLinelay5;

    public final LinearLayout brTenzokuchangeLinelay6;

    public final LinearLayout brTenzokuchangeLinelay7;

    public final LinearLayout brTenzokuchangeLinelay8;

    /**
     * Typed as the custom EditTextNextFocus; the typed lookup in bind means the view with id
     * br_tenzokuchange_zokuN must be that class or a subclass, otherwise the assignment fails with
     * ClassCastException instead of the missing-id error.
     */
    public final EditTextNextFocus brTenzokuchangeZoku1;

    public final EditTextNextFocus brTenzokuchangeZoku2;

    public final EditTextNextFocus brTenzokuchangeZoku3;

    public final EditTextNextFocus brTenzokuchangeZoku4;

    public final EditTextNextFocus brTenzokuchangeZoku5;

    public final EditTextNextFocus brTenzokuchangeZoku6;

    public final EditTextNextFocus brTenzokuchangeZoku7;

    public final EditTextNextFocus brTenzokuchangeZoku8;

    /**
     * Not looked up by id: bind sets it to the root view cast to LinearLayout, so it aliases
     * rootView rather than naming a separate child.
     */
    public final LinearLayout brb3PolygoninfoChangeviewlayout;

    /**
     * The field names match the ids checkRenzokuB1 to checkRenzokuB8 exactly, since those ids are
     * already camel case; the number pairs each box with the same-numbered group above.
     */
    public final CheckBox checkRenzokuB1;

    public final CheckBox checkRenzokuB2;

    public final CheckBox checkRenzokuB3;

    public final CheckBox checkRenzokuB4;

    public final CheckBox checkRenzokuB5;

    public final CheckBox checkRenzokuB6;

    public final CheckBox checkRenzokuB7;

    public final CheckBox checkRenzokuB8;

    public final LinearLayout cpsZokuselistInputt;

    public final TextView kuuhakuYohaku;

    public final LinearLayout linearLayout1;

    public final LinearLayout prpgpsippanVcscChildLayout1;

    /**
     * Typed as vcScrollView2 from another package; as with EditTextNextFocus, the view carrying
     * this id must be of that type for bind to succeed.
     */
    public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

    public final Button traceflicRasselEnd;

    /**
     * Receives every view already resolved and non-null, because bind calls it only after all
     * lookups pass. The parameters follow field order, so adding a view means inserting it at the
     * same position here, in the field list and in bind's constructor call.
     */
    private Brb3PolygoninfoChangeviewBinding(LinearLayout rootView,
        TextView br2Namecaption, Button br2cancel, EditText br2editPolygonName, Button br2ok,
        Button br2ok2, TextView brSavefileCaption, Button brTenzokuchangeBtn1,
        Button brTenzokuchangeBtn2, Button brTenzokuchangeBtn3, Button brTenzokuchangeBtn4,
        Button brTenzokuchangeBtn5, Button brTenzokuchangeBtn6, Button brTenzokuchangeBtn7,
        Button brTenzokuchangeBtn8, TextView brTenzokuchangeCap1, TextView brTenzokuchangeCap2,
        TextView brTenzokuchangeCap3, TextView brTenzokuchangeCap4, TextView brTenzokuchangeCap5,
        TextView brTenzokuchangeCap6, TextView brTenzokuchangeCap7, TextView brTenzokuchangeCap8,
        LinearLayout brTenzokuchangeLinelay1, LinearLayout brTenzokuchangeLinelay2,
        LinearLayout brTenzokuchangeLinelay3, LinearLayout brTenzokuchangeLinelay4,
        LinearLayout brTenzokuchangeLinelay5, LinearLayout brTenzokuchangeLinelay6,
        LinearLayout brTenzokuchangeLinelay7, LinearLayout brTenzokuchangeLinelay8,
        EditTextNextFocus brTenzokuchangeZoku1, EditTextNextFocus brTenzokuchangeZoku2,
        EditTextNextFocus brTenzokuchangeZoku3, EditTextNextFocus brTenzokuchangeZoku4,
        EditTextNextFocus brTenzokuchangeZoku5, EditTextNextFocus brTenzokuchangeZoku6,
        EditTextNextFocus brTenzokuchangeZoku7, EditTextNextFocus brTenzokuchangeZoku8,
        LinearLayout brb3PolygoninfoChangeviewlayout, CheckBox checkRenzokuB1, CheckBox checkRenzokuB2,
        CheckBox checkRenzokuB3, CheckBox checkRenzokuB4, CheckBox checkRenzokuB5,
        CheckBox checkRenzokuB6, CheckBox checkRenzokuB7, CheckBox checkRenzokuB8,
        LinearLayout cpsZokuselistInputt, TextView kuuhakuYohaku, LinearLayout linearLayout1,
        LinearLayout prpgpsippanVcscChildLayout1, vcScrollView2 prpgpsippanVcscChildVcScrollView2,
        Button traceflicRasselEnd) {
      this.rootView = rootView;
      this.br2Namecaption = br2Namecaption;
      this.br2cancel = br2cancel;
      this.br2editPolygonName = br2editPolygonName;
      this.br2ok = br2ok;
      this.br2ok2 = br2ok2;
      this.brSavefileCaption = brSavefileCaption;
      this.brTenzokuchangeBtn1 = brTenzokuchangeBtn1;
      this.brTenzokuchangeBtn2 = brTenzokuchangeBtn2;
      this.brTenzokuchangeBtn3 = brTenzokuchangeBtn3;
      this.brTenzokuchangeBtn4 = brTenzokuchangeBtn4;
      this.brTenzokuchangeBtn5 = brTenzokuchangeBtn5;
      this.brTenzokuchangeBtn6 = brTenzokuchangeBtn6;
      this.brTenzokuchangeBtn7 = brTenzokuchangeBtn7;
      this.brTenzokuchangeBtn8 = brTenzokuchangeBtn8;
      this.brTenzokuchangeCap1 = brTenzokuchangeCap1;
      this.brTenzokuchangeCap2 = brTenzokuchangeCap2;
      this.brTenzokuchangeCap3 = brTenzokuchangeCap3;
      this.brTenzokuchangeCap4 = brTenzokuchangeCap4;
      this.brTenzokuchangeCap5 = brTenzokuchangeCap5;
      this.brTenzokuchangeCap6 = brTenzokuchangeCap6;
      this.brTenzokuchangeCap7 = brTenzokuchangeCap7;
      this.brTenzokuchangeCap8 = brTenzokuchangeCap8;
      this.brTenzokuchangeLinelay1 = brTenzokuchangeLinelay1;
      this.brTenzokuchangeLinelay2 = brTenzokuchangeLinelay2;
      this.brTenzokuchangeLinelay3 = brTenzokuchangeLinelay3;
      this.brTenzokuchangeLinelay4 = brTenzokuchangeLinelay4;
      this.brTenzokuchangeLinelay5 = brTenzokuchangeLinelay5;
      this.brTenzokuchangeLinelay6 = brTenzokuchangeLinelay6;
      this.brTenzokuchangeLinelay7 = brTenzokuchangeLinelay7;
      this.brTenzokuchangeLinelay8 = brTenzokuchangeLinelay8;
      this.brTenzokuchangeZoku1 = brTenzokuchangeZoku1;
      this.brTenzokuchangeZoku2 = brTenzokuchangeZoku2;
      this.brTenzokuchangeZoku3 = brTenzokuchangeZoku3;
      this.brTenzokuchangeZoku4 = brTenzokuchangeZoku4;
      this.brTenzokuchangeZoku5 = brTenzokuchangeZoku5;
      this.brTenzokuchangeZoku6 = brTenzokuchangeZoku6;
      this.brTenzokuchangeZoku7 = brTenzokuchangeZoku7;
      this.brTenzokuchangeZoku8 = brTenzokuchangeZoku8;
      this.brb3PolygoninfoChangeviewlayout = brb3PolygoninfoChangeviewlayout;
      this.checkRenzokuB1 = checkRenzokuB1;
      this.checkRenzokuB2 = checkRenzokuB2;
      this.checkRenzokuB3 = checkRenzokuB3;
      this.checkRenzokuB4 = checkRenzokuB4;
      this.checkRenzokuB5 = checkRenzokuB5;
      this.checkRenzokuB6 = checkRenzokuB6;
      this.checkRenzokuB7 = checkRenzokuB7;
      this.checkRenzokuB8 = checkRenzokuB8;
      this.cpsZokuselistInputt = cpsZokuselistInputt;
      this.kuuhakuYohaku = kuuhakuYohaku;
      this.linearLayout1 = linearLayout1;
      this.prpgpsippanVcscChildLayout1 = prpgpsippanVcscChildLayout1;
      this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
      this.traceflicRasselEnd = traceflicRasselEnd;
    }

    /**
     * The covariant return type narrows View to LinearLayout, so callers can use LinearLayout
     * methods on the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Form with no parent: the tree is created detached, and since the inflater gets no parent it
     * cannot build LayoutParams from the root's layout_ attributes in the XML; the caller supplies
     * params when it adds the view somewhere.
     */
    public static Brb3PolygoninfoChangeviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, parent.addView throws NullPointerException.
     */
    public static Brb3PolygoninfoChangeviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
      // Always passes false, so the inflater returns the layout's own root instead of the parent;
      // a non-null parent still lets the inflater create matching LayoutParams for that root.
      View root = inflater.inflate(R.layout.brb3_polygoninfo_changeview, parent, false);
      // Adding the view here gives the same attached result as letting the inflater attach it,
      // while root still refers to the layout's top view that bind expects.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind may still throw if the layout lacks a required id; when attachToParent was true, the
      // root has by then already been added to parent and stays there.
      return bind(root);
    }

    /**
     * Works on any view tree, not only one made by inflate, as long as rootView is a LinearLayout
     * whose descendants carry every required id with the right view types.
     * ViewBindings.findChildViewById searches below rootView and returns null when nothing
     * matches; each null jumps straight to the error path, so the constructor is never reached
     * with a missing view.
     */
    public static Brb3PolygoninfoChangeviewBinding bind(View rootView) {
      // id keeps the last looked-up view id so a missing view can be reported by name.
      int id;
      // The labeled block serves as a forward jump. break missingId leaves it with id still
      // holding the failed lookup, and the code after the block runs only on failure, because the
      // success path returns from inside it. Example: if every view up to br2ok exists but br2ok2
      // does not, the search stops there with id equal to R.id.br2ok2. br_savefile_caption and
      // later ids are never searched, so only the first missing view is reported even when several
      // are absent.
      missingId: {
        id = R.id.br2Namecaption;
        TextView br2Namecaption = ViewBindings.findChildViewById(rootView, id);
        if (br2Namecaption == null) {
          break missingId;
        }

        id = R.id.br2cancel;
        Button br2cancel = ViewBindings.findChildViewById(rootView, id);
        if (br2cancel == null) {
          break missingId;
        }

        id = R.id.br2editPolygonName;
        EditText br2editPolygonName = ViewBindings.findChildViewById(rootView, id);
        if (br2editPolygonName == null) {
          break missingId;
        }

        id = R.id.br2ok;
        Button br2ok = ViewBindings.findChildViewById(rootView, id);
        if (br2ok == null) {
          break missingId;
        }

        id = R.id.br2ok2;
        Button br2ok2 = ViewBindings.findChildViewById(rootView, id);
        if (br2ok2 == null) {
          break missingId;
        }

        id = R.id.br_savefile_caption;
        TextView brSavefileCaption = ViewBindings.findChildViewById(rootView, id);
        if (brSavefileCaption == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_btn1;
        Button brTenzokuchangeBtn1 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeBtn1 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_btn2;
        Button brTenzokuchangeBtn2 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeBtn2 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_btn3;
        Button brTenzokuchangeBtn3 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeBtn3 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_btn4;
        Button brTenzokuchangeBtn4 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeBtn4 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_btn5;
        Button brTenzokuchangeBtn5 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeBtn5 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_btn6;
        Button brTenzokuchangeBtn6 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeBtn6 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_btn7;
        Button brTenzokuchangeBtn7 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeBtn7 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_btn8;
        Button brTenzokuchangeBtn8 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeBtn8 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_cap1;
        TextView brTenzokuchangeCap1 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeCap1 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_cap2;
        TextView brTenzokuchangeCap2 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeCap2 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_cap3;
        TextView brTenzokuchangeCap3 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeCap3 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_cap4;
        TextView brTenzokuchangeCap4 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeCap4 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_cap5;
        TextView brTenzokuchangeCap5 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeCap5 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_cap6;
        TextView brTenzokuchangeCap6 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeCap6 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_cap7;
        TextView brTenzokuchangeCap7 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeCap7 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_cap8;
        TextView brTenzokuchangeCap8 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeCap8 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_linelay1;
        LinearLayout brTenzokuchangeLinelay1 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeLinelay1 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_linelay2;
        LinearLayout brTenzokuchangeLinelay2 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeLinelay2 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_linelay3;
        LinearLayout brTenzokuchangeLinelay3 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeLinelay3 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_linelay4;
        LinearLayout brTenzokuchangeLinelay4 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeLinelay4 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_linelay5;
        LinearLayout brTenzokuchangeLinelay5 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeLinelay5 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_linelay6;
        LinearLayout brTenzokuchangeLinelay6 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeLinelay6 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_linelay7;
        LinearLayout brTenzokuchangeLinelay7 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeLinelay7 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_linelay8;
        LinearLayout brTenzokuchangeLinelay8 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeLinelay8 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_zoku1;
        EditTextNextFocus brTenzokuchangeZoku1 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeZoku1 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_zoku2;
        EditTextNextFocus brTenzokuchangeZoku2 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeZoku2 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_zoku3;
        EditTextNextFocus brTenzokuchangeZoku3 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeZoku3 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_zoku4;
        EditTextNextFocus brTenzokuchangeZoku4 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeZoku4 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_zoku5;
        EditTextNextFocus brTenzokuchangeZoku5 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeZoku5 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_zoku6;
        EditTextNextFocus brTenzokuchangeZoku6 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeZoku6 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_zoku7;
        EditTextNextFocus brTenzokuchangeZoku7 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeZoku7 == null) {
          break missingId;
        }

        id = R.id.br_tenzokuchange_zoku8;
        EditTextNextFocus brTenzokuchangeZoku8 = ViewBindings.findChildViewById(rootView, id);
        if (brTenzokuchangeZoku8 == null) {
          break missingId;
        }

        // The cast runs only after the lookups above have succeeded; if rootView is some other
        // kind of view, bind fails here with ClassCastException rather than the missing-id error.
        LinearLayout brb3PolygoninfoChangeviewlayout = (LinearLayout) rootView;

        id = R.id.checkRenzokuB1;
        CheckBox checkRenzokuB1 = ViewBindings.findChildViewById(rootView, id);
        if (checkRenzokuB1 == null) {
          break missingId;
        }

        id = R.id.checkRenzokuB2;
        CheckBox checkRenzokuB2 = ViewBindings.findChildViewById(rootView, id);
        if (checkRenzokuB2 == null) {
          break missingId;
        }

        id = R.id.checkRenzokuB3;
        CheckBox checkRenzokuB3 = ViewBindings.findChildViewById(rootView, id);
        if (checkRenzokuB3 == null) {
          break missingId;
        }

        id = R.id.checkRenzokuB4;
        CheckBox checkRenzokuB4 = ViewBindings.findChildViewById(rootView, id);
        if (checkRenzokuB4 == null) {
          break missingId;
        }

        id = R.id.checkRenzokuB5;
        CheckBox checkRenzokuB5 = ViewBindings.findChildViewById(rootView, id);
        if (checkRenzokuB5 == null) {
          break missingId;
        }

        id = R.id.checkRenzokuB6;
        CheckBox checkRenzokuB6 = ViewBindings.findChildViewById(rootView, id);
        if (checkRenzokuB6 == null) {
          break missingId;
        }

        id = R.id.checkRenzokuB7;
        CheckBox checkRenzokuB7 = ViewBindings.findChildViewById(rootView, id);
        if (checkRenzokuB7 == null) {
          break missingId;
        }

        id = R.id.checkRenzokuB8;
        CheckBox checkRenzokuB8 = ViewBindings.findChildViewById(rootView, id);
        if (checkRenzokuB8 == null) {
          break missingId;
        }

        id = R.id.cps_zokuselist_inputt;
        LinearLayout cpsZokuselistInputt = ViewBindings.findChildViewById(rootView, id);
        if (cpsZokuselistInputt == null) {
          break missingId;
        }

        id = R.id.kuuhaku_yohaku;
        TextView kuuhakuYohaku = ViewBindings.findChildViewById(rootView, id);
        if (kuuhakuYohaku == null) {
          break missingId;
        }

        id = R.id.linearLayout1;
        LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout1 == null) {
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

        id = R.id.traceflic_rassel_end;
        Button traceflicRasselEnd = ViewBindings.findChildViewById(rootView, id);
        if (traceflicRasselEnd == null) {
          break missingId;
        }

        // Reached only when all lookups returned non-null. rootView is cast again for the rootView
        // field, so rootView and brb3PolygoninfoChangeviewlayout hold the same object.
        return new Brb3PolygoninfoChangeviewBinding((LinearLayout) rootView, br2Namecaption,
            br2cancel, br2editPolygonName, br2ok, br2ok2, brSavefileCaption, brTenzokuchangeBtn1,
            brTenzokuchangeBtn2, brTenzokuchangeBtn3, brTenzokuchangeBtn4, brTenzokuchangeBtn5,
            brTenzokuchangeBtn6, brTenzokuchangeBtn7, brTenzokuchangeBtn8, brTenzokuchangeCap1,
            brTenzokuchangeCap2, brTenzokuchangeCap3, brTenzokuchangeCap4, brTenzokuchangeCap5,
            brTenzokuchangeCap6, brTenzokuchangeCap7, brTenzokuchangeCap8, brTenzokuchangeLinelay1,
            brTenzokuchangeLinelay2, brTenzokuchangeLinelay3, brTenzokuchangeLinelay4,
            brTenzokuchangeLinelay5, brTenzokuchangeLinelay6, brTenzokuchangeLinelay7,
            brTenzokuchangeLinelay8, brTenzokuchangeZoku1, brTenzokuchangeZoku2, brTenzokuchangeZoku3,
            brTenzokuchangeZoku4, brTenzokuchangeZoku5, brTenzokuchangeZoku6, brTenzokuchangeZoku7,
            brTenzokuchangeZoku8, brb3PolygoninfoChangeviewlayout, checkRenzokuB1, checkRenzokuB2,
            checkRenzokuB3, checkRenzokuB4, checkRenzokuB5, checkRenzokuB6, checkRenzokuB7,
            checkRenzokuB8, cpsZokuselistInputt, kuuhakuYohaku, linearLayout1,
            prpgpsippanVcscChildLayout1, prpgpsippanVcscChildVcScrollView2, traceflicRasselEnd);
      }
      // getResourceName turns the numeric id left in id into its full name in package:type/entry
      // form, so the message names the view instead of printing a number. rootView's resources are
      // used because the id comes from this app's R class.
      String missingId = rootView.getResources().getResourceName(id);
      // The failure is a NullPointerException with the prefix joined by concat, so a missing view
      // shows up when the binding is created, not later when some field would otherwise be null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
