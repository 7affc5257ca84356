/*
 * Wraps one inflated screen, whose root is a LinearLayout, in typed references to its child views:
 * eight numbered buttons, eight numbered radio buttons, four edit fields, a text view and a dozen
 * further buttons. The flow runs from inflate, which builds the view tree from the layout
 * resource, to bind, which looks up each required child by id in a fixed order. bind either passes
 * them all to the private constructor or throws naming the first id it could not find. Every field
 * is final and set once, so a binding never changes after it is built.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Instances come only from bind, since the constructor is private; implementing ViewBinding lets
 * generic code reach the tree through getRoot.
 */
public final class Br2BreaktimeColormakeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and it is the same object
   * as br2breaktimecolormake.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of eight numbered buttons, colbtn1 through colbtn8, each looked up on its own in bind;
   * like every public view field here it is non-null once the binding exists.
   */
  @NonNull
  public final Button br2bkcmColbtn1;

  @NonNull
  public final Button br2bkcmColbtn2;

  @NonNull
  public final Button br2bkcmColbtn3;

  @NonNull
  public final Button br2bkcmColbtn4;

  @NonNull
  public final Button br2bkcmColbtn5;

  @NonNull
  public final Button br2bkcmColbtn6;

  @NonNull
  public final Button br2bkcmColbtn7;

  @NonNull
  public final Button br2bkcmColbtn8;

  /**
   * First of eight numbered radio buttons; bind looks these up only after all eight numbered
   * buttons are found, so a missing radio button is reported only when the buttons are all
   * present.
   */
  @NonNull
  public final RadioButton br2bkcmColrad1;

  @NonNull
  public final RadioButton br2bkcmColrad2;

  @NonNull
  public final RadioButton br2bkcmColrad3;

  @NonNull
  public final RadioButton br2bkcmColrad4;

  @NonNull
  public final RadioButton br2bkcmColrad5;

  @NonNull
  public final RadioButton br2bkcmColrad6;

  @NonNull
  public final RadioButton br2bkcmColrad7;

  @NonNull
  public final RadioButton br2bkcmColrad8;

  @NonNull
  public final Button br2bkcmCurrent;

  @NonNull
  public final Button br2bkcmCurrentTekiyo;

  @NonNull
  public final EditText br2bkcmGomiedit;

  @NonNull
  public final Button br2bkcmHColor;

  @NonNull
  public final TextView br2bkcmHColorValue;

  @NonNull
  public final EditText br2bkcmMakecolBEdt;

  @NonNull
  public final Button br2bkcmMakecolBLl;

  @NonNull
  public final Button br2bkcmMakecolBRr;

  @NonNull
  public final EditText br2bkcmMakecolGEdt;

  @NonNull
  public final Button br2bkcmMakecolGLl;

  @NonNull
  public final Button br2bkcmMakecolGRr;

  @NonNull
  public final EditText br2bkcmMakecolREdt;

  @NonNull
  public final Button br2bkcmMakecolRLl;

  @NonNull
  public final Button br2bkcmMakecolRRr;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always equals rootView and can
   * never be the view reported missing.
   */
  @NonNull
  public final LinearLayout br2breaktimecolormake;

  @NonNull
  public final Button idcancel;

  @NonNull
  public final Button idok;

  @NonNull
  public final Button save;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null; it
   * stores them without checking anything itself.
   */
  private Br2BreaktimeColormakeBinding(@NonNull LinearLayout rootView,
      @NonNull Button br2bkcmColbtn1, @NonNull Button br2bkcmColbtn2,
      @NonNull Button br2bkcmColbtn3, @NonNull Button br2bkcmColbtn4,
      @NonNull Button br2bkcmColbtn5, @NonNull Button br2bkcmColbtn6,
      @NonNull Button br2bkcmColbtn7, @NonNull Button br2bkcmColbtn8,
      @NonNull RadioButton br2bkcmColrad1, @NonNull RadioButton br2bkcmColrad2,
      @NonNull RadioButton br2bkcmColrad3, @NonNull RadioButton br2bkcmColrad4,
      @NonNull RadioButton br2bkcmColrad5, @NonNull RadioButton br2bkcmColrad6,
      @NonNull RadioButton br2bkcmColrad7, @NonNull RadioButton br2bkcmColrad8,
      @NonNull Button br2bkcmCurrent, @NonNull Button br2bkcmCurrentTekiyo,
      @NonNull EditText br2bkcmGomiedit, @NonNull Button br2bkcmHColor,
      @NonNull TextView br2bkcmHColorValue, @NonNull EditText br2bkcmMakecolBEdt,
      @NonNull Button br2bkcmMakecolBLl, @NonNull Button br2bkcmMakecolBRr,
      @NonNull EditText br2bkcmMakecolGEdt, @NonNull Button br2bkcmMakecolGLl,
      @NonNull Button br2bkcmMakecolGRr, @NonNull EditText br2bkcmMakecolREdt,
      @NonNull Button br2bkcmMakecolRLl, @NonNull Button br2bkcmMakecolRRr,
      @NonNull LinearLayout br2breaktimecolormake, @NonNull Button idcancel, @NonNull Button idok,
      @NonNull Button save) {
    this.rootView = rootView;
    this.br2bkcmColbtn1 = br2bkcmColbtn1;
    this.br2bkcmColbtn2 = br2bkcmColbtn2;
    this.br2bkcmColbtn3 = br2bkcmColbtn3;
    this.br2bkcmColbtn4 = br2bkcmColbtn4;
    this.br2bkcmColbtn5 = br2bkcmColbtn5;
    this.br2bkcmColbtn6 = br2bkcmColbtn6;
    this.br2bkcmColbtn7 = br2bkcmColbtn7;
    this.br2bkcmColbtn8 = br2bkcmColbtn8;
    this.br2bkcmColrad1 = br2bkcmColrad1;
    this.br2bkcmColrad2 = br2bkcmColrad2;
    this.br2bkcmColrad3 = br2bkcmColrad3;
    this.br2bkcmColrad4 = br2bkcmColrad4;
    this.br2bkcmColrad5 = br2bkcmColrad5;
    this.br2bkcmColrad6 = br2bkcmColrad6;
    this.br2bkcmColrad7 = br2bkcmColrad7;
    this.br2bkcmColrad8 = br2bkcmColrad8;
    this.br2bkcmCurrent = br2bkcmCurrent;
    this.br2bkcmCurrentTekiyo = br2bkcmCurrentTekiyo;
    this.br2bkcmGomiedit = br2bkcmGomiedit;
    this.br2bkcmHColor = br2bkcmHColor;
    this.br2bkcmHColorValue = br2bkcmHColorValue;
    this.br2bkcmMakecolBEdt = br2bkcmMakecolBEdt;
    this.br2bkcmMakecolBLl = br2bkcmMakecolBLl;
    this.br2bkcmMakecolBRr = br2bkcmMakecolBRr;
    this.br2bkcmMakecolGEdt = br2bkcmMakecolGEdt;
    this.br2bkcmMakecolGLl = br2bkcmMakecolGLl;
    this.br2bkcmMakecolGRr = br2bkcmMakecolGRr;
    this.br2bkcmMakecolREdt = br2bkcmMakecolREdt;
    this.br2bkcmMakecolRLl = br2bkcmMakecolRLl;
    this.br2bkcmMakecolRRr = br2bkcmMakecolRRr;
    this.br2breaktimecolormake = br2breaktimecolormake;
    this.idcancel = idcancel;
    this.idok = idok;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root whether or not inflate attached it to a parent.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to produce layout
   * params from and the tree stays unattached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static Br2BreaktimeColormakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2BreaktimeColormakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of the parent; a
    // given parent only supplies layout params here, and attaching is done by hand below so that
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.br2_breaktime_colormake, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout: if every child is found but the root has another class, the
   * cast before the idcancel lookup throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public static Br2BreaktimeColormakeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its id.
    int id;
    // The label marks a block, not a loop: each break skips the remaining lookups and the return,
    // landing on the resource-name lookup with id still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup so that on a break it names exactly the view that was
      // not found; for a tree lacking both colrad3 and save, the search stops at colrad3 and only
      // that id is named.
      id = R.id.br2bkcm_colbtn1;
      // findChildViewById searches below rootView and returns null when no view has the id; its
      // result is generic, so a view of another class under this id fails with ClassCastException
      // at this assignment rather than being reported as missing.
      Button br2bkcmColbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColbtn1 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colbtn2;
      Button br2bkcmColbtn2 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColbtn2 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colbtn3;
      Button br2bkcmColbtn3 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColbtn3 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colbtn4;
      Button br2bkcmColbtn4 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColbtn4 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colbtn5;
      Button br2bkcmColbtn5 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColbtn5 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colbtn6;
      Button br2bkcmColbtn6 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColbtn6 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colbtn7;
      Button br2bkcmColbtn7 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColbtn7 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colbtn8;
      Button br2bkcmColbtn8 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColbtn8 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colrad1;
      RadioButton br2bkcmColrad1 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColrad1 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colrad2;
      RadioButton br2bkcmColrad2 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColrad2 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colrad3;
      RadioButton br2bkcmColrad3 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColrad3 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colrad4;
      RadioButton br2bkcmColrad4 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColrad4 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colrad5;
      RadioButton br2bkcmColrad5 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColrad5 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colrad6;
      RadioButton br2bkcmColrad6 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColrad6 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colrad7;
      RadioButton br2bkcmColrad7 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColrad7 == null) {
        break missingId;
      }

      id = R.id.br2bkcm_colrad8;
      RadioButton br2bkcmColrad8 = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmColrad8 == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern; their order fixes which id is named when
      // several views are absent.
      id = R.id.br2bkcm_current;
      Button br2bkcmCurrent = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmCurrent == null) {
        break missingId;
      }

      id = R.id.br2bkcm_current_tekiyo;
      Button br2bkcmCurrentTekiyo = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmCurrentTekiyo == null) {
        break missingId;
      }

      id = R.id.br2bkcm_gomiedit;
      EditText br2bkcmGomiedit = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmGomiedit == null) {
        break missingId;
      }

      id = R.id.br2bkcm_h_color;
      Button br2bkcmHColor = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmHColor == null) {
        break missingId;
      }

      id = R.id.br2bkcm_h_color_value;
      TextView br2bkcmHColorValue = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmHColorValue == null) {
        break missingId;
      }

      id = R.id.br2bkcm_makecol_b_edt;
      EditText br2bkcmMakecolBEdt = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmMakecolBEdt == null) {
        break missingId;
      }

      id = R.id.br2bkcm_makecol_b_ll;
      Button br2bkcmMakecolBLl = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmMakecolBLl == null) {
        break missingId;
      }

      id = R.id.br2bkcm_makecol_b_rr;
      Button br2bkcmMakecolBRr = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmMakecolBRr == null) {
        break missingId;
      }

      id = R.id.br2bkcm_makecol_g_edt;
      EditText br2bkcmMakecolGEdt = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmMakecolGEdt == null) {
        break missingId;
      }

      id = R.id.br2bkcm_makecol_g_ll;
      Button br2bkcmMakecolGLl = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmMakecolGLl == null) {
        break missingId;
      }

      id = R.id.br2bkcm_makecol_g_rr;
      Button br2bkcmMakecolGRr = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmMakecolGRr == null) {
        break missingId;
      }

      id = R.id.br2bkcm_makecol_r_edt;
      EditText br2bkcmMakecolREdt = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmMakecolREdt == null) {
        break missingId;
      }

      id = R.id.br2bkcm_makecol_r_ll;
      Button br2bkcmMakecolRLl = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmMakecolRLl == null) {
        break missingId;
      }

      id = R.id.br2bkcm_makecol_r_rr;
      Button br2bkcmMakecolRRr = ViewBindings.findChildViewById(rootView, id);
      if (br2bkcmMakecolRRr == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so this step cannot break out of the block.
      LinearLayout br2breaktimecolormake = (LinearLayout) rootView;

      id = R.id.idcancel;
      Button idcancel = ViewBindings.findChildViewById(rootView, id);
      if (idcancel == null) {
        break missingId;
      }

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast once more here, the same object
      // already held as br2breaktimecolormake.
      return new Br2BreaktimeColormakeBinding((LinearLayout) rootView, br2bkcmColbtn1,
          br2bkcmColbtn2, br2bkcmColbtn3, br2bkcmColbtn4, br2bkcmColbtn5, br2bkcmColbtn6,
          br2bkcmColbtn7, br2bkcmColbtn8, br2bkcmColrad1, br2bkcmColrad2, br2bkcmColrad3,
          br2bkcmColrad4, br2bkcmColrad5, br2bkcmColrad6, br2bkcmColrad7, br2bkcmColrad8,
          br2bkcmCurrent, br2bkcmCurrentTekiyo, br2bkcmGomiedit, br2bkcmHColor, br2bkcmHColorValue,
          br2bkcmMakecolBEdt, br2bkcmMakecolBLl, br2bkcmMakecolBRr, br2bkcmMakecolGEdt,
          br2bkcmMakecolGLl, br2bkcmMakecolGRr, br2bkcmMakecolREdt, br2bkcmMakecolRLl,
          br2bkcmMakecolRRr, br2breaktimecolormake, idcancel, idok, save);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view; the message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
