/*
 * Connects the layout resource brb3_kuisyuzokusei_defview to typed references for its root
 * LinearLayout and each child view the class exposes. Either inflate overload creates the view
 * tree and hands its root to bind, and bind can also be called on a tree built elsewhere. bind
 * finds each child by its resource ID in a fixed order, stops at the first one not found and
 * throws a NullPointerException naming that ID. Only when all are found does it call the private
 * constructor, which stores every reference in a final field. The object keeps no other state, so
 * the views it holds are exactly those found when bind ran.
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
import zallavan.broadsupport3.custom.EditTextNextFocus;

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Holds final references to the views of one inflated tree. The constructor is private, so
 * instances come only from bind, directly or through inflate, and each looked-up field has already
 * passed a null check once an object exists.
 */
public final class Brb3KuisyuzokuseiDefviewBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind and returned by getRoot. It is the same object as
   * brb3KuisyuzokuseiDefviewLayout, since bind casts the root and passes it for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five Button fields from br2cancel to brOk are each found by their own ID. This class
   * attaches no listeners to them or to any other view, so whatever a tap does is set up by the
   * code that takes this binding.
   */
  @NonNull
  public final Button br2cancel;

  @NonNull
  public final Button br2ok;

  @NonNull
  public final Button br2ok2;

  @NonNull
  public final Button brEdtclear;

  @NonNull
  public final Button brOk;

  /**
   * Typed as TextView, so the view under br_savefile_caption may be a TextView or any subclass of
   * it.
   */
  @NonNull
  public final TextView brSavefileCaption;

  /**
   * Buttons 1 to 8 share their numbering with the Cap, Linelay, Zoku and checkRenzokuB fields.
   * Each number maps to its own ID; for example, brTenzokuchangeBtn3 is found under
   * R.id.br_tenzokuchange_btn3.
   */
  @NonNull
  public final Button brTenzokuchangeBtn1;

  @NonNull
  public final Button brTenzokuchangeBtn2;

  @NonNull
  public final Button brTenzokuchangeBtn3;

  @NonNull
  public final Button brTenzokuchangeBtn4;

  @NonNull
  public final Button brTenzokuchangeBtn5;

  @NonNull
  public final Button brTenzokuchangeBtn6;

  @NonNull
  public final Button brTenzokuchangeBtn7;

  @NonNull
  public final Button brTenzokuchangeBtn8;

  /**
   * TextViews numbered 1 to 8, found under br_tenzokuchange_cap1 to br_tenzokuchange_cap8.
   */
  @NonNull
  public final TextView brTenzokuchangeCap1;

  @NonNull
  public final TextView brTenzokuchangeCap2;

  @NonNull
  public final TextView brTenzokuchangeCap3;

  @NonNull
  public final TextView brTenzokuchangeCap4;

  @NonNull
  public final TextView brTenzokuchangeCap5;

  @NonNull
  public final TextView brTenzokuchangeCap6;

  @NonNull
  public final TextView brTenzokuchangeCap7;

  @NonNull
  public final TextView brTenzokuchangeCap8;

  /**
   * Typed LinearLayout, so the view under each of these eight IDs must be a LinearLayout or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout brTenzokuchangeLinelay1;

  @NonNull
  public final LinearLayout brTenzokuchangeLinelay2;

  @NonNull
  public final LinearLayout brTenzokuchangeLinelay3;

  @NonNull
  public final LinearLayout brTenzokuchangeLinelay4;

  @NonNull
  public final LinearLayout brTenzokuchangeLinelay5;

  @NonNull
  public final LinearLayout brTenzokuchangeLinelay6;

  @NonNull
  public final LinearLayout brTenzokuchangeLinelay7;

  @NonNull
  public final LinearLayout brTenzokuchangeLinelay8;

  /**
   * EditTextNextFocus fields 1 to 8, of the type imported from zallavan.broadsupport3.custom. The
   * assignment in bind requires each found view to be that class or a subclass.
   */
  @NonNull
  public final EditTextNextFocus brTenzokuchangeZoku1;

  @NonNull
  public final EditTextNextFocus brTenzokuchangeZoku2;

  @NonNull
  public final EditTextNextFocus brTenzokuchangeZoku3;

  @NonNull
  public final EditTextNextFocus brTenzokuchangeZoku4;

  @NonNull
  public final EditTextNextFocus brTenzokuchangeZoku5;

  @NonNull
  public final EditTextNextFocus brTenzokuchangeZoku6;

  @NonNull
  public final EditTextNextFocus brTenzokuchangeZoku7;

  @NonNull
  public final EditTextNextFocus brTenzokuchangeZoku8;

  /**
   * Not looked up by ID. bind casts the root itself into this field, so it and rootView are always
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout brb3KuisyuzokuseiDefviewLayout;

  /**
   * CheckBoxes numbered 1 to 8, plus checkRenzokuKuisyu below. Each is found by an ID spelled the
   * same as its field, such as R.id.checkRenzokuB1.
   */
  @NonNull
  public final CheckBox checkRenzokuB1;

  @NonNull
  public final CheckBox checkRenzokuB2;

  @NonNull
  public final CheckBox checkRenzokuB3;

  @NonNull
  public final CheckBox checkRenzokuB4;

  @NonNull
  public final CheckBox checkRenzokuB5;

  @NonNull
  public final CheckBox checkRenzokuB6;

  @NonNull
  public final CheckBox checkRenzokuB7;

  @NonNull
  public final CheckBox checkRenzokuB8;

  @NonNull
  public final CheckBox checkRenzokuKuisyu;

  @NonNull
  public final Button cpsKuisyuselectbtnB;

  /**
   * Typed Button, so the lookup in bind needs a Button or a subclass under cps_kuisyuselecttext_a.
   */
  @NonNull
  public final Button cpsKuisyuselecttextA;

  @NonNull
  public final LinearLayout cpsZokuselistInputt;

  @NonNull
  public final TextView kuuhakuYohaku;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout prpgpsippanVcscChildLayout1;

  /**
   * Declared with the vcScrollView2 type from selleNo.be.hm.base.Control; the view found under its
   * ID is cast to that type.
   */
  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  /**
   * These two Buttons are the last views bind searches for, so either is reported missing only
   * when every earlier view was found.
   */
  @NonNull
  public final Button traceflicRasselEnd;

  @NonNull
  public final Button traceflicRasselEnd000;

  /**
   * Only stores its arguments and checks nothing. It relies on bind to have rejected missing views
   * before calling it.
   */
  private Brb3KuisyuzokuseiDefviewBinding(@NonNull LinearLayout rootView, @NonNull Button br2cancel,
      @NonNull Button br2ok, @NonNull Button br2ok2, @NonNull Button brEdtclear,
      @NonNull Button brOk, @NonNull TextView brSavefileCaption, @NonNull Button brTenzokuchangeBtn1,
      @NonNull Button brTenzokuchangeBtn2, @NonNull Button brTenzokuchangeBtn3,
      @NonNull Button brTenzokuchangeBtn4, @NonNull Button brTenzokuchangeBtn5,
      @NonNull Button brTenzokuchangeBtn6, @NonNull Button brTenzokuchangeBtn7,
      @NonNull Button brTenzokuchangeBtn8, @NonNull TextView brTenzokuchangeCap1,
      @NonNull TextView brTenzokuchangeCap2, @NonNull TextView brTenzokuchangeCap3,
      @NonNull TextView brTenzokuchangeCap4, @NonNull TextView brTenzokuchangeCap5,
      @NonNull TextView brTenzokuchangeCap6, @NonNull TextView brTenzokuchangeCap7,
      @NonNull TextView brTenzokuchangeCap8, @NonNull LinearLayout brTenzokuchangeLinelay1,
      @NonNull LinearLayout brTenzokuchangeLinelay2, @NonNull LinearLayout brTenzokuchangeLinelay3,
      @NonNull LinearLayout brTenzokuchangeLinelay4, @NonNull LinearLayout brTenzokuchangeLinelay5,
      @NonNull LinearLayout brTenzokuchangeLinelay6, @NonNull LinearLayout brTenzokuchangeLinelay7,
      @NonNull LinearLayout brTenzokuchangeLinelay8,
      @NonNull EditTextNextFocus brTenzokuchangeZoku1,
      @NonNull EditTextNextFocus brTenzokuchangeZoku2,
      @NonNull EditTextNextFocus brTenzokuchangeZoku3,
      @NonNull EditTextNextFocus brTenzokuchangeZoku4,
      @NonNull EditTextNextFocus brTenzokuchangeZoku5,
      @NonNull EditTextNextFocus brTenzokuchangeZoku6,
      @NonNull EditTextNextFocus brTenzokuchangeZoku7,
      @NonNull EditTextNextFocus brTenzokuchangeZoku8,
      @NonNull LinearLayout brb3KuisyuzokuseiDefviewLayout, @NonNull CheckBox checkRenzokuB1,
      @NonNull CheckBox checkRenzokuB2, @NonNull CheckBox checkRenzokuB3,
      @NonNull CheckBox checkRenzokuB4, @NonNull CheckBox checkRenzokuB5,
      @NonNull CheckBox checkRenzokuB6, @NonNull CheckBox checkRenzokuB7,
      @NonNull CheckBox checkRenzokuB8, @NonNull CheckBox checkRenzokuKuisyu,
      @NonNull Button cpsKuisyuselectbtnB, @NonNull Button cpsKuisyuselecttextA,
      @NonNull LinearLayout cpsZokuselistInputt, @NonNull TextView kuuhakuYohaku,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout prpgpsippanVcscChildLayout1,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2, @NonNull Button traceflicRasselEnd,
      @NonNull Button traceflicRasselEnd000) {
    // Arguments are bound by position, and many neighbours share a type. Swapping two Buttons or
    // two CheckBoxes in the call from bind would still compile but attach each field to the wrong
    // view, so this order and that call's order must stay in step.
    this.rootView = rootView;
    this.br2cancel = br2cancel;
    this.br2ok = br2ok;
    this.br2ok2 = br2ok2;
    this.brEdtclear = brEdtclear;
    this.brOk = brOk;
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
    this.brb3KuisyuzokuseiDefviewLayout = brb3KuisyuzokuseiDefviewLayout;
    this.checkRenzokuB1 = checkRenzokuB1;
    this.checkRenzokuB2 = checkRenzokuB2;
    this.checkRenzokuB3 = checkRenzokuB3;
    this.checkRenzokuB4 = checkRenzokuB4;
    this.checkRenzokuB5 = checkRenzokuB5;
    this.checkRenzokuB6 = checkRenzokuB6;
    this.checkRenzokuB7 = checkRenzokuB7;
    this.checkRenzokuB8 = checkRenzokuB8;
    this.checkRenzokuKuisyu = checkRenzokuKuisyu;
    this.cpsKuisyuselectbtnB = cpsKuisyuselectbtnB;
    this.cpsKuisyuselecttextA = cpsKuisyuselecttextA;
    this.cpsZokuselistInputt = cpsZokuselistInputt;
    this.kuuhakuYohaku = kuuhakuYohaku;
    this.linearLayout1 = linearLayout1;
    this.prpgpsippanVcscChildLayout1 = prpgpsippanVcscChildLayout1;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.traceflicRasselEnd = traceflicRasselEnd;
    this.traceflicRasselEnd000 = traceflicRasselEnd000;
  }

  /**
   * Returns the LinearLayout that bind received, narrowing the View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root is left unattached and
   * the inflater has no parent from which to build its layout parameters.
   */
  @NonNull
  public static Brb3KuisyuzokuseiDefviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the root. With attachToParent false, parent is only passed to the inflater for layout
   * parameters and may be null.
   */
  @NonNull
  public static Brb3KuisyuzokuseiDefviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs; attaching, if asked for, is done by hand just after.
    View root = inflater.inflate(R.layout.brb3_kuisyuzokusei_defview, parent, false);
    // The root is added as the last child of parent before bind runs, so if bind then throws, the
    // root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the root cast throws ClassCastException. Every listed ID
   * must also be present under it with a compatible type.
   */
  @NonNull
  public static Brb3KuisyuzokuseiDefviewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each step first writes the ID it is about to look up into id, then breaks out of this
    // labeled block on a null result, so id still names the missing view afterwards. For example,
    // if br2cancel and br2ok are found but br2ok2 is not, the break happens with id equal to
    // R.id.br2ok2, and nothing after it is searched.
    missingId: {
      id = R.id.br2cancel;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when none has the ID. If rootView is not a ViewGroup, every lookup returns
      // null, so br2cancel is reported missing. The generic result is cast on assignment, so a
      // view of the wrong class throws ClassCastException instead of reaching the null check.
      Button br2cancel = ViewBindings.findChildViewById(rootView, id);
      if (br2cancel == null) {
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

      id = R.id.br_savefile_caption;
      TextView brSavefileCaption = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileCaption == null) {
        break missingId;
      }

      // The eight numbered Buttons are looked up from 1 to 8, followed by the TextViews,
      // LinearLayouts and EditTextNextFocus views, each run in the same numeric order. With two
      // views missing, the one in the earlier run or with the lower number is reported.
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

      // The root is cast here rather than looked up, after all the numbered views. A missing
      // numbered view is therefore reported before a root that is not a LinearLayout is caught.
      LinearLayout brb3KuisyuzokuseiDefviewLayout = (LinearLayout) rootView;

      // The nine CheckBoxes come next: 1 to 8, then checkRenzokuKuisyu.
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

      id = R.id.checkRenzokuKuisyu;
      CheckBox checkRenzokuKuisyu = ViewBindings.findChildViewById(rootView, id);
      if (checkRenzokuKuisyu == null) {
        break missingId;
      }

      id = R.id.cps_kuisyuselectbtn_b;
      Button cpsKuisyuselectbtnB = ViewBindings.findChildViewById(rootView, id);
      if (cpsKuisyuselectbtnB == null) {
        break missingId;
      }

      id = R.id.cps_kuisyuselecttext_a;
      Button cpsKuisyuselecttextA = ViewBindings.findChildViewById(rootView, id);
      if (cpsKuisyuselecttextA == null) {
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

      // The found view must be a vcScrollView2 or a subclass for this assignment to succeed.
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

      // Last lookup: reaching the return below means each view listed above has been found.
      id = R.id.traceflic_rassel_end000;
      Button traceflicRasselEnd000 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd000 == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once for brb3KuisyuzokuseiDefviewLayout, then
      // the found views in the constructor's parameter order.
      return new Brb3KuisyuzokuseiDefviewBinding((LinearLayout) rootView, br2cancel, br2ok, br2ok2,
          brEdtclear, brOk, brSavefileCaption, brTenzokuchangeBtn1, brTenzokuchangeBtn2,
          brTenzokuchangeBtn3, brTenzokuchangeBtn4, brTenzokuchangeBtn5, brTenzokuchangeBtn6,
          brTenzokuchangeBtn7, brTenzokuchangeBtn8, brTenzokuchangeCap1, brTenzokuchangeCap2,
          brTenzokuchangeCap3, brTenzokuchangeCap4, brTenzokuchangeCap5, brTenzokuchangeCap6,
          brTenzokuchangeCap7, brTenzokuchangeCap8, brTenzokuchangeLinelay1, brTenzokuchangeLinelay2,
          brTenzokuchangeLinelay3, brTenzokuchangeLinelay4, brTenzokuchangeLinelay5,
          brTenzokuchangeLinelay6, brTenzokuchangeLinelay7, brTenzokuchangeLinelay8,
          brTenzokuchangeZoku1, brTenzokuchangeZoku2, brTenzokuchangeZoku3, brTenzokuchangeZoku4,
          brTenzokuchangeZoku5, brTenzokuchangeZoku6, brTenzokuchangeZoku7, brTenzokuchangeZoku8,
          brb3KuisyuzokuseiDefviewLayout, checkRenzokuB1, checkRenzokuB2, checkRenzokuB3,
          checkRenzokuB4, checkRenzokuB5, checkRenzokuB6, checkRenzokuB7, checkRenzokuB8,
          checkRenzokuKuisyu, cpsKuisyuselectbtnB, cpsKuisyuselecttextA, cpsZokuselistInputt,
          kuuhakuYohaku, linearLayout1, prpgpsippanVcscChildLayout1, prpgpsippanVcscChildVcScrollView2,
          traceflicRasselEnd, traceflicRasselEnd000);
    }
    // Reached only through a break, with id holding the ID that was not found. getResourceName
    // turns it into its full resource name, so the message shows a readable name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here instead of returning null, no binding with a null looked-up field
    // is ever created, and a layout that lacks one of these IDs fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
