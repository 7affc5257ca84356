/*
 * Gives typed access to the views of the layout R.layout.brb3_gps_getkakunin2. Either inflate
 * method inflates that layout and hands its root to bind. bind looks up every required child id
 * under the root, casts each result to its field's type, and stops with a NullPointerException at
 * the first id it cannot find. Only when every lookup succeeds does bind call the private
 * constructor, so each public field of an instance holds a non-null reference and the root is
 * reachable through getRoot. The object keeps no state beyond these final references, and it never
 * changes them after construction.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.EditTextNextFocus;

import selleNo.be.hm.base.Control.vcScrollView2;

/**
 * Implements ViewBinding, which here asks only for getRoot; all other access goes through the
 * public final fields. Most fields are named in camel case from the id they bind. Fields appear in
 * character-code order of their names, which is why the brZoku fields come before
 * brb3GpsGetkakunin2Layout. The constructor parameters, the lookups in bind and the argument list
 * passed to the constructor all follow that same order.
 */
public final class Brb3GpsGetkakunin2Binding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to RelativeLayout, and getRoot returns it. The field
   * brb3GpsGetkakunin2Layout holds the same object, not a separate child.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from a view that bind found
   * under the root. It is never null for an instance obtained from inflate or bind.
   */
  @NonNull
  public final TextView brGpskakuGetcounttextcnt;

  @NonNull
  public final Button brGpskakuHaki;

  /**
   * The kakusa fields and the kakusa2d caption are separate TextViews, each resolved by its own
   * id. The layout must contain all of them for bind to succeed.
   */
  @NonNull
  public final TextView brGpskakuKakusa2d;

  @NonNull
  public final TextView brGpskakuKakusa2dCap;

  @NonNull
  public final TextView brGpskakuKakusamode;

  @NonNull
  public final TextView brGpskakuKakusax;

  @NonNull
  public final TextView brGpskakuKakusay;

  @NonNull
  public final TextView brGpskakuKakusaz;

  /**
   * LinearLayout fields are typed as that class, so the layout must use LinearLayout or a subclass
   * at these ids; any other layout class makes the cast in bind throw.
   */
  @NonNull
  public final LinearLayout brGpskakuLFooterfirst;

  @NonNull
  public final LinearLayout brGpskakuLay1;

  @NonNull
  public final LinearLayout brGpskakuLay2;

  /**
   * Declared as CheckBox, so the view with id br_gpskaku_offset must be a CheckBox or a subclass.
   * Otherwise bind fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CheckBox brGpskakuOffset;

  @NonNull
  public final Button brGpskakuOk;

  @NonNull
  public final Button brGpskakuSaisoku;

  /**
   * Typed as EditTextNextFocus from another package. bind casts the found view to that type, so
   * the layout must place that class or a subclass at this id.
   */
  @NonNull
  public final EditTextNextFocus brGpskakuTenname;

  @NonNull
  public final Button brGpskakuValMoto;

  /**
   * Three TextViews with separate ids. bind checks them in x, y, z order, so if several are absent
   * only the x one is reported.
   */
  @NonNull
  public final TextView brGpskakuX;

  @NonNull
  public final TextView brGpskakuY;

  @NonNull
  public final TextView brGpskakuZ;

  @NonNull
  public final LinearLayout brMainMapviewlayout;

  /**
   * First of eight numbered buttons. The Btn, Cap, Linelay, Zoku and checkRenzokuB families each
   * run from 1 to 8, and only the shared digit links entries of one index across families. Code
   * that works by index must map each number to the right field itself.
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
   * Two further required buttons, looked up after the eight Zoku fields.
   */
  @NonNull
  public final Button brZokuAllDisplaybtn;

  @NonNull
  public final Button brZokuAllHidebtn;

  /**
   * The same reference as rootView. bind casts the root itself instead of searching for it, so
   * both fields always point at one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout brb3GpsGetkakunin2Layout;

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
   * Held as a Button even though its name ends in textA, so the view with id
   * cps_kuisyuselecttext_a must be a Button or a subclass.
   */
  @NonNull
  public final Button cpsKuisyuselecttextA;

  @NonNull
  public final TextView getkakuGpstenTitle;

  /**
   * TextViews found by id like the others. bind checks them after the cps buttons, in field order.
   */
  @NonNull
  public final TextView gnssKakuninDop;

  @NonNull
  public final TextView gnssKakuninGnsssuu;

  @NonNull
  public final TextView kuuhakuYohaku;

  /**
   * Typed as vcScrollView2 from another package. The view at prpgpsippan_vcsc_child_vcScrollView2
   * must be an instance of that class, or bind fails on the cast.
   */
  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final TextView textView2;

  private Brb3GpsGetkakunin2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView brGpskakuGetcounttextcnt, @NonNull Button brGpskakuHaki,
      @NonNull TextView brGpskakuKakusa2d, @NonNull TextView brGpskakuKakusa2dCap,
      @NonNull TextView brGpskakuKakusamode, @NonNull TextView brGpskakuKakusax,
      @NonNull TextView brGpskakuKakusay, @NonNull TextView brGpskakuKakusaz,
      @NonNull LinearLayout brGpskakuLFooterfirst, @NonNull LinearLayout brGpskakuLay1,
      @NonNull LinearLayout brGpskakuLay2, @NonNull CheckBox brGpskakuOffset,
      @NonNull Button brGpskakuOk, @NonNull Button brGpskakuSaisoku,
      @NonNull EditTextNextFocus brGpskakuTenname, @NonNull Button brGpskakuValMoto,
      @NonNull TextView brGpskakuX, @NonNull TextView brGpskakuY, @NonNull TextView brGpskakuZ,
      @NonNull LinearLayout brMainMapviewlayout, @NonNull Button brTenzokuchangeBtn1,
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
      @NonNull LinearLayout brTenzokuchangeLinelay8, @NonNull EditTextNextFocus brTenzokuchangeZoku1,
      @NonNull EditTextNextFocus brTenzokuchangeZoku2, @NonNull EditTextNextFocus brTenzokuchangeZoku3,
      @NonNull EditTextNextFocus brTenzokuchangeZoku4, @NonNull EditTextNextFocus brTenzokuchangeZoku5,
      @NonNull EditTextNextFocus brTenzokuchangeZoku6, @NonNull EditTextNextFocus brTenzokuchangeZoku7,
      @NonNull EditTextNextFocus brTenzokuchangeZoku8, @NonNull Button brZokuAllDisplaybtn,
      @NonNull Button brZokuAllHidebtn, @NonNull RelativeLayout brb3GpsGetkakunin2Layout,
      @NonNull CheckBox checkRenzokuB1, @NonNull CheckBox checkRenzokuB2,
      @NonNull CheckBox checkRenzokuB3, @NonNull CheckBox checkRenzokuB4,
      @NonNull CheckBox checkRenzokuB5, @NonNull CheckBox checkRenzokuB6,
      @NonNull CheckBox checkRenzokuB7, @NonNull CheckBox checkRenzokuB8,
      @NonNull CheckBox checkRenzokuKuisyu, @NonNull Button cpsKuisyuselectbtnB,
      @NonNull Button cpsKuisyuselecttextA, @NonNull TextView getkakuGpstenTitle,
      @NonNull TextView gnssKakuninDop, @NonNull TextView gnssKakuninGnsssuu,
      @NonNull TextView kuuhakuYohaku, @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2,
      @NonNull TextView textView2) {
    // rootView and brb3GpsGetkakunin2Layout both receive the same object from bind.
    this.rootView = rootView;
    this.brGpskakuGetcounttextcnt = brGpskakuGetcounttextcnt;
    this.brGpskakuHaki = brGpskakuHaki;
    this.brGpskakuKakusa2d = brGpskakuKakusa2d;
    this.brGpskakuKakusa2dCap = brGpskakuKakusa2dCap;
    this.brGpskakuKakusamode = brGpskakuKakusamode;
    this.brGpskakuKakusax = brGpskakuKakusax;
    this.brGpskakuKakusay = brGpskakuKakusay;
    this.brGpskakuKakusaz = brGpskakuKakusaz;
    this.brGpskakuLFooterfirst = brGpskakuLFooterfirst;
    this.brGpskakuLay1 = brGpskakuLay1;
    this.brGpskakuLay2 = brGpskakuLay2;
    this.brGpskakuOffset = brGpskakuOffset;
    this.brGpskakuOk = brGpskakuOk;
    this.brGpskakuSaisoku = brGpskakuSaisoku;
    this.brGpskakuTenname = brGpskakuTenname;
    this.brGpskakuValMoto = brGpskakuValMoto;
    this.brGpskakuX = brGpskakuX;
    this.brGpskakuY = brGpskakuY;
    this.brGpskakuZ = brGpskakuZ;
    this.brMainMapviewlayout = brMainMapviewlayout;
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
    this.brb3GpsGetkakunin2Layout = brb3GpsGetkakunin2Layout;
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
    this.getkakuGpstenTitle = getkakuGpstenTitle;
    this.gnssKakuninDop = gnssKakuninDop;
    this.gnssKakuninGnsssuu = gnssKakuninGnsssuu;
    this.kuuhakuYohaku = kuuhakuYohaku;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.textView2 = textView2;
  }

  /**
   * Returns the root that bind received. When inflate was used, this is the root of the inflated
   * layout, not the parent passed to inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater builds no layout
   * params from the root element's layout attributes, so a caller adding the view later supplies
   * its own params.
   */
  @NonNull
  public static Brb3GpsGetkakunin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. If attachToParent is true, parent must
   * be non-null, because parent.addView is then called directly.
   */
  @NonNull
  public static Brb3GpsGetkakunin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. With true, LayoutInflater would attach the view and return the parent
    // instead of the layout root, and bind would then search and cast the wrong view. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.brb3_gps_getkakunin2, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing view, the view stays
      // attached to parent.
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so this method never returns a partly
    // filled one.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and builds the binding from the
   * results. rootView must be a RelativeLayout because it is cast twice; any other type throws
   * ClassCastException. bind inflates nothing, so it also works on a view inflated elsewhere,
   * provided that view holds all the required ids.
   */
  @NonNull
  public static Brb3GpsGetkakunin2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break.
    // Lookups run in the order written and stop at the first null, so later ids are never checked.
    // Example: if both br_gpskaku_haki and textView2 were absent, the message would name only
    // br_gpskaku_haki, because it is looked up first.
    missingId: {
      id = R.id.br_gpskaku_getcounttextcnt;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when no view has the id, and also when rootView is
      // not a ViewGroup. Its generic result is cast to the declared type on assignment, so a view
      // of the wrong class throws ClassCastException here instead of reaching the missing-view
      // error.
      TextView brGpskakuGetcounttextcnt = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuGetcounttextcnt == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_haki;
      Button brGpskakuHaki = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuHaki == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_kakusa2d;
      TextView brGpskakuKakusa2d = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuKakusa2d == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_kakusa2d_cap;
      TextView brGpskakuKakusa2dCap = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuKakusa2dCap == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_kakusamode;
      TextView brGpskakuKakusamode = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuKakusamode == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_kakusax;
      TextView brGpskakuKakusax = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuKakusax == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_kakusay;
      TextView brGpskakuKakusay = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuKakusay == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_kakusaz;
      TextView brGpskakuKakusaz = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuKakusaz == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_l_footerfirst;
      LinearLayout brGpskakuLFooterfirst = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuLFooterfirst == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_lay1;
      LinearLayout brGpskakuLay1 = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuLay1 == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_lay2;
      LinearLayout brGpskakuLay2 = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuLay2 == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_offset;
      CheckBox brGpskakuOffset = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuOffset == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_ok;
      Button brGpskakuOk = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuOk == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_saisoku;
      Button brGpskakuSaisoku = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuSaisoku == null) {
        break missingId;
      }

      // Cast to EditTextNextFocus; a plain EditText at this id would fail the cast.
      id = R.id.br_gpskaku_tenname;
      EditTextNextFocus brGpskakuTenname = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuTenname == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_val_moto;
      Button brGpskakuValMoto = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuValMoto == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_x;
      TextView brGpskakuX = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuX == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_y;
      TextView brGpskakuY = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuY == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_z;
      TextView brGpskakuZ = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuZ == null) {
        break missingId;
      }

      id = R.id.br_main_mapviewlayout;
      LinearLayout brMainMapviewlayout = ViewBindings.findChildViewById(rootView, id);
      if (brMainMapviewlayout == null) {
        break missingId;
      }

      // The eight numbered buttons are looked up in index order, then the captions, the linear
      // layouts and the zoku fields, each family from 1 to 8. A gap at index 3 of any family is
      // reported even if indexes 4 to 8 are also missing.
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

      // These eight lookups cast to EditTextNextFocus, so the layout must declare that class at
      // each zoku id.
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

      // The root is the layout view itself, so it is cast instead of looked up; findChildViewById
      // would not find it, because the search skips rootView. id is not updated for this step. A
      // root that is not a RelativeLayout fails here with ClassCastException, not with the
      // missing-view error.
      RelativeLayout brb3GpsGetkakunin2Layout = (RelativeLayout) rootView;

      // Nine CheckBoxes follow, the eight numbered ones and then checkRenzokuKuisyu, and each is
      // required like the views above.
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

      // Cast to Button, so a TextView that is not a Button at this id would throw
      // ClassCastException.
      id = R.id.cps_kuisyuselecttext_a;
      Button cpsKuisyuselecttextA = ViewBindings.findChildViewById(rootView, id);
      if (cpsKuisyuselecttextA == null) {
        break missingId;
      }

      id = R.id.getkaku_gpsten_title;
      TextView getkakuGpstenTitle = ViewBindings.findChildViewById(rootView, id);
      if (getkakuGpstenTitle == null) {
        break missingId;
      }

      id = R.id.gnss_kakunin_dop;
      TextView gnssKakuninDop = ViewBindings.findChildViewById(rootView, id);
      if (gnssKakuninDop == null) {
        break missingId;
      }

      id = R.id.gnss_kakunin_gnsssuu;
      TextView gnssKakuninGnsssuu = ViewBindings.findChildViewById(rootView, id);
      if (gnssKakuninGnsssuu == null) {
        break missingId;
      }

      id = R.id.kuuhaku_yohaku;
      TextView kuuhakuYohaku = ViewBindings.findChildViewById(rootView, id);
      if (kuuhakuYohaku == null) {
        break missingId;
      }

      // The found view is cast to vcScrollView2, so only that class or a subclass satisfies this
      // id.
      id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
      vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildVcScrollView2 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required id was found.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // All lookups succeeded, so every argument is non-null. rootView is cast again for the first
      // parameter, giving the same object already passed as brb3GpsGetkakunin2Layout.
      return new Brb3GpsGetkakunin2Binding((RelativeLayout) rootView, brGpskakuGetcounttextcnt,
          brGpskakuHaki, brGpskakuKakusa2d, brGpskakuKakusa2dCap, brGpskakuKakusamode,
          brGpskakuKakusax, brGpskakuKakusay, brGpskakuKakusaz, brGpskakuLFooterfirst, brGpskakuLay1,
          brGpskakuLay2, brGpskakuOffset, brGpskakuOk, brGpskakuSaisoku, brGpskakuTenname,
          brGpskakuValMoto, brGpskakuX, brGpskakuY, brGpskakuZ, brMainMapviewlayout,
          brTenzokuchangeBtn1, brTenzokuchangeBtn2, brTenzokuchangeBtn3, brTenzokuchangeBtn4,
          brTenzokuchangeBtn5, brTenzokuchangeBtn6, brTenzokuchangeBtn7, brTenzokuchangeBtn8,
          brTenzokuchangeCap1, brTenzokuchangeCap2, brTenzokuchangeCap3, brTenzokuchangeCap4,
          brTenzokuchangeCap5, brTenzokuchangeCap6, brTenzokuchangeCap7, brTenzokuchangeCap8,
          brTenzokuchangeLinelay1, brTenzokuchangeLinelay2, brTenzokuchangeLinelay3,
          brTenzokuchangeLinelay4, brTenzokuchangeLinelay5, brTenzokuchangeLinelay6,
          brTenzokuchangeLinelay7, brTenzokuchangeLinelay8, brTenzokuchangeZoku1, brTenzokuchangeZoku2,
          brTenzokuchangeZoku3, brTenzokuchangeZoku4, brTenzokuchangeZoku5, brTenzokuchangeZoku6,
          brTenzokuchangeZoku7, brTenzokuchangeZoku8, brZokuAllDisplaybtn, brZokuAllHidebtn,
          brb3GpsGetkakunin2Layout, checkRenzokuB1, checkRenzokuB2, checkRenzokuB3, checkRenzokuB4,
          checkRenzokuB5, checkRenzokuB6, checkRenzokuB7, checkRenzokuB8, checkRenzokuKuisyu,
          cpsKuisyuselectbtnB, cpsKuisyuselecttextA, getkakuGpstenTitle, gnssKakuninDop,
          gnssKakuninGnsssuu, kuuhakuYohaku, prpgpsippanVcscChildVcScrollView2, textView2);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    // getResourceName turns it into the full resource name in package:type/entry form, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException, and the caller receives no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
