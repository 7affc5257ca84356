/*
 * Binds one inflated layout to typed fields. inflate builds the view tree from its layout resource
 * and hands the root to bind. bind looks up each required child by id, stops at the first one it
 * cannot find, and throws an exception that names it. When every lookup succeeds, bind passes the
 * views to the private constructor. The root must be a LinearLayout, and that same object is
 * stored both as rootView and as br2PropHakeilayersetteiTegakiLayout. Every field is final, so a
 * binding never changes which views it points at.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.EditTextNextFocus;

public final class Brb3propHakeilayersetteiTegakiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox backveectDispchiban000;

  @NonNull
  public final Spinner backveectLayerSeltttt;

  @NonNull
  public final LinearLayout backveectSyousai2l;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup, so it can
   * never be missing.
   */
  @NonNull
  public final LinearLayout br2PropHakeilayersetteiTegakiLayout;

  @NonNull
  public final Button idok;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle1;

  @NonNull
  public final Button tegakiLinecolor;

  @NonNull
  public final EditTextNextFocus tegakiLinehaba;

  @NonNull
  public final CheckBox tegakilayerDisp;

  /**
   * Only bind calls this. Arguments are positional, and several share a type: two CheckBoxes, two
   * Buttons and four LinearLayouts besides the root. A swapped argument in bind would still
   * compile and bind the wrong view.
   */
  private Brb3propHakeilayersetteiTegakiBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox backveectDispchiban000, @NonNull Spinner backveectLayerSeltttt,
      @NonNull LinearLayout backveectSyousai2l,
      @NonNull LinearLayout br2PropHakeilayersetteiTegakiLayout, @NonNull Button idok,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout prpgpsippanVcscTitle1,
      @NonNull Button tegakiLinecolor, @NonNull EditTextNextFocus tegakiLinehaba,
      @NonNull CheckBox tegakilayerDisp) {
    this.rootView = rootView;
    this.backveectDispchiban000 = backveectDispchiban000;
    this.backveectLayerSeltttt = backveectLayerSeltttt;
    this.backveectSyousai2l = backveectSyousai2l;
    this.br2PropHakeilayersetteiTegakiLayout = br2PropHakeilayersetteiTegakiLayout;
    this.idok = idok;
    this.linearLayout1 = linearLayout1;
    this.prpgpsippanVcscTitle1 = prpgpsippanVcscTitle1;
    this.tegakiLinecolor = tegakiLinecolor;
    this.tegakiLinehaba = tegakiLinehaba;
    this.tegakilayerDisp = tegakilayerDisp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3propHakeilayersetteiTegakiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off, so parent only supplies the root's layout parameters, then adds
   * the root itself when asked. attachToParent true with a null parent throws at parent.addView.
   */
  @NonNull
  public static Brb3propHakeilayersetteiTegakiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brb3prop_hakeilayersettei_tegaki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3propHakeilayersetteiTegakiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each step stores id before searching, so after a break id names the first view not found.
    // For example, if idok is absent, the three lookups before it have passed and the message
    // carries the resource name of R.id.idok.
    missingId: {
      id = R.id.backveect_dispchiban000;
      // findChildViewById returns null when rootView is not a ViewGroup or no view below it has
      // this id. The result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException.
      CheckBox backveectDispchiban000 = ViewBindings.findChildViewById(rootView, id);
      if (backveectDispchiban000 == null) {
        break missingId;
      }

      id = R.id.backveect_layer_seltttt;
      Spinner backveectLayerSeltttt = ViewBindings.findChildViewById(rootView, id);
      if (backveectLayerSeltttt == null) {
        break missingId;
      }

      id = R.id.backveect_syousai2l;
      LinearLayout backveectSyousai2l = ViewBindings.findChildViewById(rootView, id);
      if (backveectSyousai2l == null) {
        break missingId;
      }

      // This cast sits after three lookups. A root that is a ViewGroup but not a LinearLayout
      // throws ClassCastException here only if those three views were found; otherwise the
      // missing-view error comes first.
      LinearLayout br2PropHakeilayersetteiTegakiLayout = (LinearLayout) rootView;

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_title1;
      LinearLayout prpgpsippanVcscTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscTitle1 == null) {
        break missingId;
      }

      id = R.id.tegaki_linecolor;
      Button tegakiLinecolor = ViewBindings.findChildViewById(rootView, id);
      if (tegakiLinecolor == null) {
        break missingId;
      }

      id = R.id.tegaki_linehaba;
      EditTextNextFocus tegakiLinehaba = ViewBindings.findChildViewById(rootView, id);
      if (tegakiLinehaba == null) {
        break missingId;
      }

      id = R.id.tegakilayer_disp;
      CheckBox tegakilayerDisp = ViewBindings.findChildViewById(rootView, id);
      if (tegakilayerDisp == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast again for the rootView
      // parameter.
      return new Brb3propHakeilayersetteiTegakiBinding((LinearLayout) rootView,
          backveectDispchiban000, backveectLayerSeltttt, backveectSyousai2l,
          br2PropHakeilayersetteiTegakiLayout, idok, linearLayout1, prpgpsippanVcscTitle1,
          tegakiLinecolor, tegakiLinehaba, tegakilayerDisp);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name,
    // and throws Resources.NotFoundException itself if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
