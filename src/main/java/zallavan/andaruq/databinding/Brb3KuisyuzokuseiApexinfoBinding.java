/*
 * Binds the views of one inflated layout resource to typed, final fields, so callers reach each
 * widget without repeated lookups. The inflate overloads build the view tree from the layout,
 * optionally add it to a parent, and hand the root to bind. bind looks up every child by its
 * resource ID in a fixed order and stops at the first one absent. If all are present, it passes
 * them to the private constructor, and getRoot later returns the outer LinearLayout. The root must
 * itself be a LinearLayout because bind casts it, and brb3KuisyuzokuseiApexinfoLayout is that same
 * root rather than a child.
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
 * Implementing ViewBinding lets generic code call getRoot without knowing the layout. Instances
 * come only from bind, because the constructor is private, so every field is filled before any
 * caller sees the object.
 */
public final class Brb3KuisyuzokuseiApexinfoBinding implements ViewBinding {
  /**
   * Holds the view bind received. It is the same object as brb3KuisyuzokuseiApexinfoLayout, so
   * either reference reaches the outer layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, assigned once in the constructor from a lookup that bind has
   * already checked for null, so it is never null on a constructed binding.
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

  @NonNull
  public final TextView brSavefileCaption;

  /**
   * The eight numbered buttons are separate fields, not an array. Code that selects one by number
   * needs its own mapping from 1..8 to these names.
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
   * The numbered captions, like the other numbered groups, are bound one by one. Adding a ninth
   * needs a new field, constructor parameter, assignment and lookup in bind.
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
   * These eight LinearLayouts are children found by ID. Unlike brb3KuisyuzokuseiApexinfoLayout,
   * none of them is the root.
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

  @NonNull
  public final TextView brTenzokuchangeSyokaidate;

  /**
   * EditTextNextFocus comes from another package, not the platform. bind assigns the lookup result
   * to this type, so the view with this ID in the layout must be that class or a subclass of it.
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
   * Unlike the numbered fields, this button and the next stand alone in the layout's ID set.
   */
  @NonNull
  public final Button brZokuAllDisplaybtn;

  @NonNull
  public final Button brZokuAllHidebtn;

  /**
   * bind never looks this up by ID. It is the root view cast to LinearLayout, identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout brb3KuisyuzokuseiApexinfoLayout;

  /**
   * The eight numbered CheckBoxes follow the same one-field-per-number pattern as the buttons,
   * captions, layouts and edit fields above.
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

  /**
   * This CheckBox is separate from the numbered checkRenzokuB set and is bound by its own ID.
   */
  @NonNull
  public final CheckBox checkRenzokuKuisyu;

  @NonNull
  public final Button cpsKuisyuselectbtnB;

  /**
   * Its declared type is Button, so the layout must give this ID to a Button or a subclass,
   * whatever its name suggests.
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
   * vcScrollView2 comes from another package, so the layout's view with this ID must be that class
   * for bind's assignment to succeed.
   */
  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final Button traceflicRasselEnd;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbours share a type
   * (for example Button br2ok and Button br2ok2), so a swap would still compile and would silently
   * bind the wrong view to a field.
   */
  private Brb3KuisyuzokuseiApexinfoBinding(@NonNull LinearLayout rootView, @NonNull Button br2cancel,
      @NonNull Button br2ok, @NonNull Button br2ok2, @NonNull Button brEdtclear,
      @NonNull Button brOk, @NonNull TextView brSavefileCaption,
      @NonNull Button brTenzokuchangeBtn1, @NonNull Button brTenzokuchangeBtn2,
      @NonNull Button brTenzokuchangeBtn3, @NonNull Button brTenzokuchangeBtn4,
      @NonNull Button brTenzokuchangeBtn5, @NonNull Button brTenzokuchangeBtn6,
      @NonNull Button brTenzokuchangeBtn7, @NonNull Button brTenzokuchangeBtn8,
      @NonNull TextView brTenzokuchangeCap1, @NonNull TextView brTenzokuchangeCap2,
      @NonNull TextView brTenzokuchangeCap3, @NonNull TextView brTenzokuchangeCap4,
      @NonNull TextView brTenzokuchangeCap5, @NonNull TextView brTenzokuchangeCap6,
      @NonNull TextView brTenzokuchangeCap7, @NonNull TextView brTenzokuchangeCap8,
      @NonNull LinearLayout brTenzokuchangeLinelay1, @NonNull LinearLayout brTenzokuchangeLinelay2,
      @NonNull LinearLayout brTenzokuchangeLinelay3, @NonNull LinearLayout brTenzokuchangeLinelay4,
      @NonNull LinearLayout brTenzokuchangeLinelay5, @NonNull LinearLayout brTenzokuchangeLinelay6,
      @NonNull LinearLayout brTenzokuchangeLinelay7, @NonNull LinearLayout brTenzokuchangeLinelay8,
      @NonNull TextView brTenzokuchangeSyokaidate, @NonNull EditTextNextFocus brTenzokuchangeZoku1,
      @NonNull EditTextNextFocus brTenzokuchangeZoku2,
      @NonNull EditTextNextFocus brTenzokuchangeZoku3,
      @NonNull EditTextNextFocus brTenzokuchangeZoku4,
      @NonNull EditTextNextFocus brTenzokuchangeZoku5,
      @NonNull EditTextNextFocus brTenzokuchangeZoku6,
      @NonNull EditTextNextFocus brTenzokuchangeZoku7,
      @NonNull EditTextNextFocus brTenzokuchangeZoku8, @NonNull Button brZokuAllDisplaybtn,
      @NonNull Button brZokuAllHidebtn, @NonNull LinearLayout brb3KuisyuzokuseiApexinfoLayout,
      @NonNull CheckBox checkRenzokuB1, @NonNull CheckBox checkRenzokuB2,
      @NonNull CheckBox checkRenzokuB3, @NonNull CheckBox checkRenzokuB4,
      @NonNull CheckBox checkRenzokuB5, @NonNull CheckBox checkRenzokuB6,
      @NonNull CheckBox checkRenzokuB7, @NonNull CheckBox checkRenzokuB8,
      @NonNull CheckBox checkRenzokuKuisyu, @NonNull Button cpsKuisyuselectbtnB,
      @NonNull Button cpsKuisyuselecttextA, @NonNull LinearLayout cpsZokuselistInputt,
      @NonNull TextView kuuhakuYohaku, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout prpgpsippanVcscChildLayout1,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
      @NonNull Button traceflicRasselEnd) {
    // No null checks are done here. The non-null guarantee rests on bind having tested each lookup
    // before calling this constructor.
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
    this.brTenzokuchangeSyokaidate = brTenzokuchangeSyokaidate;
    this.brTenzokuchangeZoku1 = brTenzokuchangeZoku1;
    this.brTenzokuchangeZoku2 = brTenzokuchangeZoku2;
    this.brTenzokuchangeZoku3 = brTenzokuchangeZoku3;
    this.brTenzokuchangeZoku4 = brTenzokuchangeZoku4;
    this.brTenzokuchangeZoku5 = brTenzokuchangeZoku5;
    this.brTenzokuchangeZoku6 = brTenzokuchangeZoku6;
    this.brTenzokuchangeZoku7 = brTenzokuchangeZoku7;
    this.brTenzokuchangeZoku8 = brTenzokuchangeZoku8;
    this.brZokuAllDisplaybtn = brZokuAllDisplaybtn;
    this.brZokuAllHidebtn = brZokuAllHidebtn;
    this.brb3KuisyuzokuseiApexinfoLayout = brb3KuisyuzokuseiApexinfoLayout;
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
  }

  /**
   * The return type narrows the interface's View to LinearLayout, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. The root comes back detached, and its
   * layout attributes have no parent to be resolved against until the caller adds it somewhere.
   */
  @NonNull
  public static Brb3KuisyuzokuseiApexinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the root. With attachToParent true the root
   * is also added to it, and in that case parent must not be null, or the addView call throws.
   */
  @NonNull
  public static Brb3KuisyuzokuseiApexinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachment is wanted. That makes it return the layout's
    // own root rather than the parent, which is the view bind needs. Attachment happens on the
    // next lines instead.
    View root = inflater.inflate(R.layout.brb3_kuisyuzokusei_apexinfo, parent, false);
    if (attachToParent) {
      // Adding after inflation places the root as the last child of parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view check in bind applies to every binding
    // created by inflation.
    return bind(root);
  }

  /**
   * bind can also wrap a view tree inflated elsewhere, as long as its root is a LinearLayout and
   * every required ID exists somewhere beneath it.
   */
  @NonNull
  public static Brb3KuisyuzokuseiApexinfoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends in an exception naming its ID.
    int id;
    // The labeled block replaces a chain of early throws. Each failed check breaks out to the
    // shared error code below. The block's only normal exit is the return of the finished binding,
    // so code after it runs only after a break.
    missingId: {
      id = R.id.br2cancel;
      // Lookups run top to bottom. If br2ok and br_ok were both missing, the exception would name
      // br2ok, because it is checked first and the method stops there.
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

      // From here, eight button lookups run by number. A layout lacking br_tenzokuchange_btn3
      // fails with that ID, even if later numbers are also absent.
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

      // The caption lookups repeat the same check for numbers 1 through 8, each producing a
      // TextView.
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

      // Each numbered container must be a LinearLayout in the layout, because the result is
      // assigned to that type.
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

      // This single TextView sits between the numbered groups in the check order, so its absence
      // is reported before any missing edit field.
      id = R.id.br_tenzokuchange_syokaidate;
      TextView brTenzokuchangeSyokaidate = ViewBindings.findChildViewById(rootView, id);
      if (brTenzokuchangeSyokaidate == null) {
        break missingId;
      }

      // The assignment to EditTextNextFocus needs the view with this ID to be that class. A plain
      // EditText with the same ID would fail with a ClassCastException here rather than the
      // missing-view message.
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

      id = R.id.br_zoku_all_displaybtn;
      Button brZokuAllDisplaybtn = ViewBindings.findChildViewById(rootView, id);
      if (brZokuAllDisplaybtn == null) {
        break missingId;
      }

      id = R.id.br_zoku_all_hidebtn;
      Button brZokuAllHidebtn = ViewBindings.findChildViewById(rootView, id);
      if (brZokuAllHidebtn == null) {
        break missingId;
      }

      // A cast, not a lookup, and id is left unchanged. A root that is not a LinearLayout ends in
      // a ClassCastException, not the missing-view exception. That happens only after all earlier
      // lookups have succeeded.
      LinearLayout brb3KuisyuzokuseiApexinfoLayout = (LinearLayout) rootView;

      // The numbered CheckBox lookups continue the same first-missing-wins order.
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

      // Both of these IDs are bound as Button, so a TextView with either ID would fail on
      // assignment.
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

      // This lookup expects a LinearLayout, unlike most of its neighbours, which are Buttons or
      // TextViews.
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

      // The plain generated-style ID is still required like any other. Removing it from the layout
      // makes bind fail with its name.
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

      // The last non-platform view type in the list. The layout must declare the vcScrollView2
      // class for this ID.
      id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
      vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildVcScrollView2 == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means every one of the required child views
      // was found.
      id = R.id.traceflic_rassel_end;
      Button traceflicRasselEnd = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and the same object also fills
      // brb3KuisyuzokuseiApexinfoLayout, so both fields point to one view.
      return new Brb3KuisyuzokuseiApexinfoBinding((LinearLayout) rootView, br2cancel, br2ok, br2ok2,
          brEdtclear, brOk, brSavefileCaption, brTenzokuchangeBtn1, brTenzokuchangeBtn2,
          brTenzokuchangeBtn3, brTenzokuchangeBtn4, brTenzokuchangeBtn5, brTenzokuchangeBtn6,
          brTenzokuchangeBtn7, brTenzokuchangeBtn8, brTenzokuchangeCap1, brTenzokuchangeCap2,
          brTenzokuchangeCap3, brTenzokuchangeCap4, brTenzokuchangeCap5, brTenzokuchangeCap6,
          brTenzokuchangeCap7, brTenzokuchangeCap8, brTenzokuchangeLinelay1,
          brTenzokuchangeLinelay2, brTenzokuchangeLinelay3, brTenzokuchangeLinelay4,
          brTenzokuchangeLinelay5, brTenzokuchangeLinelay6, brTenzokuchangeLinelay7,
          brTenzokuchangeLinelay8, brTenzokuchangeSyokaidate, brTenzokuchangeZoku1,
          brTenzokuchangeZoku2, brTenzokuchangeZoku3, brTenzokuchangeZoku4, brTenzokuchangeZoku5,
          brTenzokuchangeZoku6, brTenzokuchangeZoku7, brTenzokuchangeZoku8, brZokuAllDisplaybtn,
          brZokuAllHidebtn, brb3KuisyuzokuseiApexinfoLayout, checkRenzokuB1, checkRenzokuB2,
          checkRenzokuB3, checkRenzokuB4, checkRenzokuB5, checkRenzokuB6, checkRenzokuB7,
          checkRenzokuB8, checkRenzokuKuisyu, cpsKuisyuselectbtnB, cpsKuisyuselecttextA,
          cpsZokuselistInputt, kuuhakuYohaku, linearLayout1, prpgpsippanVcscChildLayout1,
          prpgpsippanVcscChildVcScrollView2, traceflicRasselEnd);
    }
    // Reached only through a break, with id set to the lookup that came back null. getResourceName
    // turns it into a package:type/entry string, for example one ending in id/br2ok.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with that resource
    // name, so callers cannot tell it apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
