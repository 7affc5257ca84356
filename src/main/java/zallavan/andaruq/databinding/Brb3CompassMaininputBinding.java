/*
 * Looks up the views of the layout brb3_compass_maininput by id and keeps them in final, typed,
 * non-null fields, so callers can use them without their own findViewById calls and casts. Control
 * starts in either inflate overload, which inflates the layout and can add it to a parent. It then
 * passes to bind, which checks each id in a fixed order and hands the views to the private
 * constructor. A binding can also be built by calling bind on its own over a tree inflated
 * elsewhere. An instance holds only these references, and none of them changes after construction.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Implements the AndroidX ViewBinding contract, whose one method is getRoot. The constructor is
 * private, so the static factories are the only way to get an instance. Because the fields are
 * final, a binding stays tied to the one view tree it was built from. Inflating the layout again
 * needs a new binding, and references taken from an old binding keep pointing at the old views.
 */
public final class Brb3CompassMaininputBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root object here and to br2CompassMaininput, so the
   * two fields hold one instance.
   */
  @NonNull
  private final vcScrollView2 rootView;

  /**
   * Public handle on the root scroll view under its own name. It is the same object as rootView,
   * so br2CompassMaininput == getRoot() holds for any binding this class builds.
   */
  @NonNull
  public final vcScrollView2 br2CompassMaininput;

  /**
   * First of eight buttons numbered 1 to 8, found under ids br_tenzokuchange_btn1 through
   * br_tenzokuchange_btn8. They are separate fields rather than an array, so code that treats the
   * eight alike must name each one. The same numbering repeats in the Cap, Linelay and Zoku fields
   * and in checkRenzokuB1 to checkRenzokuB8.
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
   * Eight TextViews from br_tenzokuchange_cap1 to br_tenzokuchange_cap8, numbered like the buttons
   * above. This class creates no link between same-numbered fields of different groups, so any
   * pairing comes from callers and the layout.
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
   * Eight LinearLayouts from br_tenzokuchange_linelay1 to br_tenzokuchange_linelay8. The layout
   * must declare a LinearLayout or a subclass under each id; any other view type throws
   * ClassCastException when bind assigns the lookup result.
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
   * Eight fields of the custom type EditTextNextFocus from zallavan.broadsupport3.custom, bound
   * from br_tenzokuchange_zoku1 to br_tenzokuchange_zoku8. If the layout declared a plain EditText
   * under one of these ids, the lookup result would fail the implicit cast to EditTextNextFocus
   * when bind assigns it.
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
   * One of a pair of buttons bound from br_zoku_all_displaybtn and br_zoku_all_hidebtn. This class
   * attaches no listeners, so the code holding the binding decides what they do.
   */
  @NonNull
  public final Button brZokuAllDisplaybtn;

  @NonNull
  public final Button brZokuAllHidebtn;

  /**
   * Typed Button even though the neighbouring fields are CheckBoxes, so callers that need
   * isChecked must cast. CheckBox extends Button, so bind still succeeds if the layout puts a
   * CheckBox under checkGyaku. A view that is not a Button there fails the cast.
   */
  @NonNull
  public final Button checkGyaku;

  /**
   * CheckBox under the id checkOffset. This id already has the same camel-case form as the field,
   * unlike the snake_case ids elsewhere, which are converted to camel case.
   */
  @NonNull
  public final CheckBox checkOffset;

  /**
   * First of eight CheckBoxes, checkRenzokuB1 to checkRenzokuB8, each bound from the id of the
   * same name.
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
   * Ninth CheckBox of the checkRenzoku set, bound from checkRenzokuKuisyu and kept outside the B1
   * to B8 numbering.
   */
  @NonNull
  public final CheckBox checkRenzokuKuisyu;

  /**
   * The only ImageView in the binding, bound from cps_bt_connection_icon. Any ImageView subclass
   * declared there also passes the cast.
   */
  @NonNull
  public final ImageView cpsBtConnectionIcon;

  /**
   * Start of a run of Buttons bound from ids prefixed cps_. Each snake_case id becomes the
   * camel-case field name, for example cps_btlinkonoff to cpsBtlinkonoff.
   */
  @NonNull
  public final Button cpsBtlinkonoff;

  @NonNull
  public final Button cpsBtn6;

  @NonNull
  public final Button cpsBtn7;

  @NonNull
  public final Button cpsCpskakutei;

  /**
   * Bound from cps_cpskakutei00. Trailing digits of an id stay in the field name, so this field
   * does not clash with cpsCpskakutei.
   */
  @NonNull
  public final Button cpsCpskakutei00;

  @NonNull
  public final Button cpsHeadbtn2;

  @NonNull
  public final Button cpsHeadmenu;

  @NonNull
  public final Button cpsHousya;

  @NonNull
  public final Button cpsKuisyuselectbtnB;

  /**
   * Typed Button, not TextView, despite the word text in its id cps_kuisyuselecttext_a.
   */
  @NonNull
  public final Button cpsKuisyuselecttextA;

  @NonNull
  public final Button cpsKyokaiselectbtnA;

  @NonNull
  public final Button cpsKyokaiselectbtnB;

  /**
   * Editable field from cps_mainedit1_1, with a separate read-only TextView from
   * cps_mainedit1_1_rdonly below it. Both are bound, and this class neither chooses which of the
   * pair is visible nor keeps their text in step.
   */
  @NonNull
  public final EditText cpsMainedit11;

  @NonNull
  public final TextView cpsMainedit11Rdonly;

  @NonNull
  public final EditText cpsMainedit12;

  @NonNull
  public final TextView cpsMainedit12Rdonly;

  /**
   * Three EditTexts from cps_mainedit1_3, cps_mainedit1_4 and cps_mainedit1_5. Only 1_1 and 1_2
   * have read-only partners bound here.
   */
  @NonNull
  public final EditText cpsMainedit13;

  @NonNull
  public final EditText cpsMainedit14;

  @NonNull
  public final EditText cpsMainedit15;

  /**
   * TextViews from the cps_maintext1_ ids. cps_maintext1_2_d becomes cpsMaintext12D, with the d
   * suffix capitalised by the name conversion.
   */
  @NonNull
  public final TextView cpsMaintext11;

  @NonNull
  public final TextView cpsMaintext12;

  @NonNull
  public final TextView cpsMaintext12D;

  @NonNull
  public final TextView cpsMaintext13;

  @NonNull
  public final TextView cpsMaintext15;

  /**
   * Two buttons from cps_mapdispsenni and cps_mapdispsenni00, kept apart by the 00 suffix.
   */
  @NonNull
  public final Button cpsMapdispsenni;

  @NonNull
  public final Button cpsMapdispsenni00;

  /**
   * A TextView, while the similarly named cpsMeasureOffsetHistory below is a Button. Code that
   * treats the two alike can use only TextView methods, since Button extends TextView.
   */
  @NonNull
  public final TextView cpsMeasureGyakuHistory;

  @NonNull
  public final Button cpsMeasureOffsetHistory;

  /**
   * Container LinearLayout from cps_zokuselist_inputt. The binding holds the container itself, not
   * any children that callers add to it later.
   */
  @NonNull
  public final LinearLayout cpsZokuselistInputt;

  /**
   * Buttons from endten_free and endten_henkakutext.
   */
  @NonNull
  public final Button endtenFree;

  @NonNull
  public final Button endtenHenkakutext;

  /**
   * TextViews from kuuhaku_yohaku and offset_syakyoi_look. They are checked like the rest, so bind
   * fails if either is removed from the layout, even where no code reads it.
   */
  @NonNull
  public final TextView kuuhakuYohaku;

  @NonNull
  public final TextView offsetSyakyoiLook;

  /**
   * TextViews from pagecurrentdisp and pagecurrentdispall. These ids contain no underscore, so the
   * field names match them unchanged.
   */
  @NonNull
  public final TextView pagecurrentdisp;

  @NonNull
  public final TextView pagecurrentdispall;

  /**
   * Last three buttons, from pagemove001, pagemove002 and pagemovenext. pagemovenext is the final
   * lookup in bind.
   */
  @NonNull
  public final Button pagemove001;

  @NonNull
  public final Button pagemove002;

  @NonNull
  public final Button pagemovenext;

  /**
   * Private, so instances come only from bind, which has already checked each view for null. The
   * root is passed twice, once for rootView and once for br2CompassMaininput. Many parameters
   * share a type, so swapping two Buttons or two TextViews in bind's argument list would still
   * compile and silently wire the wrong views. The argument order in bind must therefore match
   * this parameter order exactly.
   */
  private Brb3CompassMaininputBinding(@NonNull vcScrollView2 rootView,
      @NonNull vcScrollView2 br2CompassMaininput, @NonNull Button brTenzokuchangeBtn1,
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
      @NonNull EditTextNextFocus brTenzokuchangeZoku8, @NonNull Button brZokuAllDisplaybtn,
      @NonNull Button brZokuAllHidebtn, @NonNull Button checkGyaku, @NonNull CheckBox checkOffset,
      @NonNull CheckBox checkRenzokuB1, @NonNull CheckBox checkRenzokuB2,
      @NonNull CheckBox checkRenzokuB3, @NonNull CheckBox checkRenzokuB4,
      @NonNull CheckBox checkRenzokuB5, @NonNull CheckBox checkRenzokuB6,
      @NonNull CheckBox checkRenzokuB7, @NonNull CheckBox checkRenzokuB8,
      @NonNull CheckBox checkRenzokuKuisyu, @NonNull ImageView cpsBtConnectionIcon,
      @NonNull Button cpsBtlinkonoff, @NonNull Button cpsBtn6, @NonNull Button cpsBtn7,
      @NonNull Button cpsCpskakutei, @NonNull Button cpsCpskakutei00, @NonNull Button cpsHeadbtn2,
      @NonNull Button cpsHeadmenu, @NonNull Button cpsHousya, @NonNull Button cpsKuisyuselectbtnB,
      @NonNull Button cpsKuisyuselecttextA, @NonNull Button cpsKyokaiselectbtnA,
      @NonNull Button cpsKyokaiselectbtnB, @NonNull EditText cpsMainedit11,
      @NonNull TextView cpsMainedit11Rdonly, @NonNull EditText cpsMainedit12,
      @NonNull TextView cpsMainedit12Rdonly, @NonNull EditText cpsMainedit13,
      @NonNull EditText cpsMainedit14, @NonNull EditText cpsMainedit15,
      @NonNull TextView cpsMaintext11, @NonNull TextView cpsMaintext12,
      @NonNull TextView cpsMaintext12D, @NonNull TextView cpsMaintext13,
      @NonNull TextView cpsMaintext15, @NonNull Button cpsMapdispsenni,
      @NonNull Button cpsMapdispsenni00, @NonNull TextView cpsMeasureGyakuHistory,
      @NonNull Button cpsMeasureOffsetHistory, @NonNull LinearLayout cpsZokuselistInputt,
      @NonNull Button endtenFree, @NonNull Button endtenHenkakutext,
      @NonNull TextView kuuhakuYohaku, @NonNull TextView offsetSyakyoiLook,
      @NonNull TextView pagecurrentdisp, @NonNull TextView pagecurrentdispall,
      @NonNull Button pagemove001, @NonNull Button pagemove002, @NonNull Button pagemovenext) {
    // Plain one-to-one stores that touch no view, so building a binding has no side effect on the
    // tree.
    this.rootView = rootView;
    this.br2CompassMaininput = br2CompassMaininput;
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
    this.brZokuAllDisplaybtn = brZokuAllDisplaybtn;
    this.brZokuAllHidebtn = brZokuAllHidebtn;
    this.checkGyaku = checkGyaku;
    this.checkOffset = checkOffset;
    this.checkRenzokuB1 = checkRenzokuB1;
    this.checkRenzokuB2 = checkRenzokuB2;
    this.checkRenzokuB3 = checkRenzokuB3;
    this.checkRenzokuB4 = checkRenzokuB4;
    this.checkRenzokuB5 = checkRenzokuB5;
    this.checkRenzokuB6 = checkRenzokuB6;
    this.checkRenzokuB7 = checkRenzokuB7;
    this.checkRenzokuB8 = checkRenzokuB8;
    this.checkRenzokuKuisyu = checkRenzokuKuisyu;
    this.cpsBtConnectionIcon = cpsBtConnectionIcon;
    this.cpsBtlinkonoff = cpsBtlinkonoff;
    this.cpsBtn6 = cpsBtn6;
    this.cpsBtn7 = cpsBtn7;
    this.cpsCpskakutei = cpsCpskakutei;
    this.cpsCpskakutei00 = cpsCpskakutei00;
    this.cpsHeadbtn2 = cpsHeadbtn2;
    this.cpsHeadmenu = cpsHeadmenu;
    this.cpsHousya = cpsHousya;
    this.cpsKuisyuselectbtnB = cpsKuisyuselectbtnB;
    this.cpsKuisyuselecttextA = cpsKuisyuselecttextA;
    this.cpsKyokaiselectbtnA = cpsKyokaiselectbtnA;
    this.cpsKyokaiselectbtnB = cpsKyokaiselectbtnB;
    this.cpsMainedit11 = cpsMainedit11;
    this.cpsMainedit11Rdonly = cpsMainedit11Rdonly;
    this.cpsMainedit12 = cpsMainedit12;
    this.cpsMainedit12Rdonly = cpsMainedit12Rdonly;
    this.cpsMainedit13 = cpsMainedit13;
    this.cpsMainedit14 = cpsMainedit14;
    this.cpsMainedit15 = cpsMainedit15;
    this.cpsMaintext11 = cpsMaintext11;
    this.cpsMaintext12 = cpsMaintext12;
    this.cpsMaintext12D = cpsMaintext12D;
    this.cpsMaintext13 = cpsMaintext13;
    this.cpsMaintext15 = cpsMaintext15;
    this.cpsMapdispsenni = cpsMapdispsenni;
    this.cpsMapdispsenni00 = cpsMapdispsenni00;
    this.cpsMeasureGyakuHistory = cpsMeasureGyakuHistory;
    this.cpsMeasureOffsetHistory = cpsMeasureOffsetHistory;
    this.cpsZokuselistInputt = cpsZokuselistInputt;
    this.endtenFree = endtenFree;
    this.endtenHenkakutext = endtenHenkakutext;
    this.kuuhakuYohaku = kuuhakuYohaku;
    this.offsetSyakyoiLook = offsetSyakyoiLook;
    this.pagecurrentdisp = pagecurrentdisp;
    this.pagecurrentdispall = pagecurrentdispall;
    this.pagemove001 = pagemove001;
    this.pagemove002 = pagemove002;
    this.pagemovenext = pagemovenext;
  }

  /**
   * Returns the root given to bind. After the attaching inflate overload, this is the inflated
   * view that was added to the parent, not the parent itself.
   */
  @Override
  @NonNull
  public vcScrollView2 getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach. With a null parent,
   * LayoutInflater builds no LayoutParams for the root. The layout_width and layout_height set on
   * the layout's root are then not applied until a container assigns params when the view is
   * added.
   */
  @NonNull
  public static Brb3CompassMaininputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates brb3_compass_maininput and binds it in one call. parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static Brb3CompassMaininputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make LayoutParams for the root from the layout's
    // attributes. attachToRoot is false so that inflate returns the new root rather than the
    // parent, because the root is what bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.brb3_compass_maininput, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. The lookups search only under root, so the result is the same
    // whether or not the view is in the parent yet.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that already exists, such as one inflated elsewhere. Each id is
   * checked in turn, and the first missing one stops the scan and is named in the exception thrown
   * at the end. A view of the wrong type, or a root that is not a vcScrollView2, throws
   * ClassCastException instead.
   */
  @NonNull
  public static Brb3CompassMaininputBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Each failed lookup breaks out of this block to the code after it. The return at the end of
    // the block is the only way out of the method that does not throw.
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both
      // br_tenzokuchange_btn3 and br_tenzokuchange_cap1 are missing, the btn3 check runs first, so
      // its name is the one in the message.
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

      // The result is assigned to a Button, matching the field type rather than the check prefix
      // of the id.
      id = R.id.checkGyaku;
      Button checkGyaku = ViewBindings.findChildViewById(rootView, id);
      if (checkGyaku == null) {
        break missingId;
      }

      id = R.id.checkOffset;
      CheckBox checkOffset = ViewBindings.findChildViewById(rootView, id);
      if (checkOffset == null) {
        break missingId;
      }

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

      id = R.id.cps_bt_connection_icon;
      ImageView cpsBtConnectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpsBtConnectionIcon == null) {
        break missingId;
      }

      id = R.id.cps_btlinkonoff;
      Button cpsBtlinkonoff = ViewBindings.findChildViewById(rootView, id);
      if (cpsBtlinkonoff == null) {
        break missingId;
      }

      id = R.id.cps_btn6;
      Button cpsBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (cpsBtn6 == null) {
        break missingId;
      }

      id = R.id.cps_btn7;
      Button cpsBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (cpsBtn7 == null) {
        break missingId;
      }

      id = R.id.cps_cpskakutei;
      Button cpsCpskakutei = ViewBindings.findChildViewById(rootView, id);
      if (cpsCpskakutei == null) {
        break missingId;
      }

      id = R.id.cps_cpskakutei00;
      Button cpsCpskakutei00 = ViewBindings.findChildViewById(rootView, id);
      if (cpsCpskakutei00 == null) {
        break missingId;
      }

      id = R.id.cps_headbtn2;
      Button cpsHeadbtn2 = ViewBindings.findChildViewById(rootView, id);
      if (cpsHeadbtn2 == null) {
        break missingId;
      }

      id = R.id.cps_headmenu;
      Button cpsHeadmenu = ViewBindings.findChildViewById(rootView, id);
      if (cpsHeadmenu == null) {
        break missingId;
      }

      id = R.id.cps_housya;
      Button cpsHousya = ViewBindings.findChildViewById(rootView, id);
      if (cpsHousya == null) {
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

      id = R.id.cps_kyokaiselectbtn_a;
      Button cpsKyokaiselectbtnA = ViewBindings.findChildViewById(rootView, id);
      if (cpsKyokaiselectbtnA == null) {
        break missingId;
      }

      id = R.id.cps_kyokaiselectbtn_b;
      Button cpsKyokaiselectbtnB = ViewBindings.findChildViewById(rootView, id);
      if (cpsKyokaiselectbtnB == null) {
        break missingId;
      }

      // Underscores between digits are dropped in the field name: cps_mainedit1_1 becomes
      // cpsMainedit11, and cps_mainedit1_1_rdonly becomes cpsMainedit11Rdonly.
      id = R.id.cps_mainedit1_1;
      EditText cpsMainedit11 = ViewBindings.findChildViewById(rootView, id);
      if (cpsMainedit11 == null) {
        break missingId;
      }

      id = R.id.cps_mainedit1_1_rdonly;
      TextView cpsMainedit11Rdonly = ViewBindings.findChildViewById(rootView, id);
      if (cpsMainedit11Rdonly == null) {
        break missingId;
      }

      id = R.id.cps_mainedit1_2;
      EditText cpsMainedit12 = ViewBindings.findChildViewById(rootView, id);
      if (cpsMainedit12 == null) {
        break missingId;
      }

      id = R.id.cps_mainedit1_2_rdonly;
      TextView cpsMainedit12Rdonly = ViewBindings.findChildViewById(rootView, id);
      if (cpsMainedit12Rdonly == null) {
        break missingId;
      }

      id = R.id.cps_mainedit1_3;
      EditText cpsMainedit13 = ViewBindings.findChildViewById(rootView, id);
      if (cpsMainedit13 == null) {
        break missingId;
      }

      id = R.id.cps_mainedit1_4;
      EditText cpsMainedit14 = ViewBindings.findChildViewById(rootView, id);
      if (cpsMainedit14 == null) {
        break missingId;
      }

      id = R.id.cps_mainedit1_5;
      EditText cpsMainedit15 = ViewBindings.findChildViewById(rootView, id);
      if (cpsMainedit15 == null) {
        break missingId;
      }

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

      id = R.id.cps_maintext1_3;
      TextView cpsMaintext13 = ViewBindings.findChildViewById(rootView, id);
      if (cpsMaintext13 == null) {
        break missingId;
      }

      id = R.id.cps_maintext1_5;
      TextView cpsMaintext15 = ViewBindings.findChildViewById(rootView, id);
      if (cpsMaintext15 == null) {
        break missingId;
      }

      id = R.id.cps_mapdispsenni;
      Button cpsMapdispsenni = ViewBindings.findChildViewById(rootView, id);
      if (cpsMapdispsenni == null) {
        break missingId;
      }

      id = R.id.cps_mapdispsenni00;
      Button cpsMapdispsenni00 = ViewBindings.findChildViewById(rootView, id);
      if (cpsMapdispsenni00 == null) {
        break missingId;
      }

      id = R.id.cps_measure_gyaku_history;
      TextView cpsMeasureGyakuHistory = ViewBindings.findChildViewById(rootView, id);
      if (cpsMeasureGyakuHistory == null) {
        break missingId;
      }

      id = R.id.cps_measure_offset_history;
      Button cpsMeasureOffsetHistory = ViewBindings.findChildViewById(rootView, id);
      if (cpsMeasureOffsetHistory == null) {
        break missingId;
      }

      id = R.id.cps_zokuselist_inputt;
      LinearLayout cpsZokuselistInputt = ViewBindings.findChildViewById(rootView, id);
      if (cpsZokuselistInputt == null) {
        break missingId;
      }

      id = R.id.endten_free;
      Button endtenFree = ViewBindings.findChildViewById(rootView, id);
      if (endtenFree == null) {
        break missingId;
      }

      id = R.id.endten_henkakutext;
      Button endtenHenkakutext = ViewBindings.findChildViewById(rootView, id);
      if (endtenHenkakutext == null) {
        break missingId;
      }

      id = R.id.kuuhaku_yohaku;
      TextView kuuhakuYohaku = ViewBindings.findChildViewById(rootView, id);
      if (kuuhakuYohaku == null) {
        break missingId;
      }

      id = R.id.offset_syakyoi_look;
      TextView offsetSyakyoiLook = ViewBindings.findChildViewById(rootView, id);
      if (offsetSyakyoiLook == null) {
        break missingId;
      }

      id = R.id.pagecurrentdisp;
      TextView pagecurrentdisp = ViewBindings.findChildViewById(rootView, id);
      if (pagecurrentdisp == null) {
        break missingId;
      }

      id = R.id.pagecurrentdispall;
      TextView pagecurrentdispall = ViewBindings.findChildViewById(rootView, id);
      if (pagecurrentdispall == null) {
        break missingId;
      }

      id = R.id.pagemove001;
      Button pagemove001 = ViewBindings.findChildViewById(rootView, id);
      if (pagemove001 == null) {
        break missingId;
      }

      id = R.id.pagemove002;
      Button pagemove002 = ViewBindings.findChildViewById(rootView, id);
      if (pagemove002 == null) {
        break missingId;
      }

      // Last check. Reaching the code after it means none of the lookups returned null.
      id = R.id.pagemovenext;
      Button pagemovenext = ViewBindings.findChildViewById(rootView, id);
      if (pagemovenext == null) {
        break missingId;
      }

      // rootView is cast to vcScrollView2 for both root parameters. The cast runs only after the
      // lookups succeed, so a missing id is reported before a wrong root type would be.
      return new Brb3CompassMaininputBinding((vcScrollView2) rootView, (vcScrollView2) rootView,
          brTenzokuchangeBtn1, brTenzokuchangeBtn2, brTenzokuchangeBtn3, brTenzokuchangeBtn4,
          brTenzokuchangeBtn5, brTenzokuchangeBtn6, brTenzokuchangeBtn7, brTenzokuchangeBtn8,
          brTenzokuchangeCap1, brTenzokuchangeCap2, brTenzokuchangeCap3, brTenzokuchangeCap4,
          brTenzokuchangeCap5, brTenzokuchangeCap6, brTenzokuchangeCap7, brTenzokuchangeCap8,
          brTenzokuchangeLinelay1, brTenzokuchangeLinelay2, brTenzokuchangeLinelay3,
          brTenzokuchangeLinelay4, brTenzokuchangeLinelay5, brTenzokuchangeLinelay6,
          brTenzokuchangeLinelay7, brTenzokuchangeLinelay8, brTenzokuchangeZoku1,
          brTenzokuchangeZoku2, brTenzokuchangeZoku3, brTenzokuchangeZoku4, brTenzokuchangeZoku5,
          brTenzokuchangeZoku6, brTenzokuchangeZoku7, brTenzokuchangeZoku8, brZokuAllDisplaybtn,
          brZokuAllHidebtn, checkGyaku, checkOffset, checkRenzokuB1, checkRenzokuB2,
          checkRenzokuB3, checkRenzokuB4, checkRenzokuB5, checkRenzokuB6, checkRenzokuB7,
          checkRenzokuB8, checkRenzokuKuisyu, cpsBtConnectionIcon, cpsBtlinkonoff, cpsBtn6,
          cpsBtn7, cpsCpskakutei, cpsCpskakutei00, cpsHeadbtn2, cpsHeadmenu, cpsHousya,
          cpsKuisyuselectbtnB, cpsKuisyuselecttextA, cpsKyokaiselectbtnA, cpsKyokaiselectbtnB,
          cpsMainedit11, cpsMainedit11Rdonly, cpsMainedit12, cpsMainedit12Rdonly, cpsMainedit13,
          cpsMainedit14, cpsMainedit15, cpsMaintext11, cpsMaintext12, cpsMaintext12D,
          cpsMaintext13, cpsMaintext15, cpsMapdispsenni, cpsMapdispsenni00, cpsMeasureGyakuHistory,
          cpsMeasureOffsetHistory, cpsZokuselistInputt, endtenFree, endtenHenkakutext,
          kuuhakuYohaku, offsetSyakyoiLook, pagecurrentdisp, pagecurrentdispall, pagemove001,
          pagemove002, pagemovenext);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns the id
    // into its full name in package:type/entry form, so the message names the view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. A missing cap2 view, for example,
    // gives the prefix, then the package name, then :id/br_tenzokuchange_cap2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
