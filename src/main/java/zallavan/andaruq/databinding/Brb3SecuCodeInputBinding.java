/*
 * Wraps one inflated screen layout whose root is a LinearLayout and holds typed references to
 * fifteen views found inside it by id, plus the root itself. Callers either inflate the layout
 * through one of the two inflate methods or hand an existing view to bind. Both paths end in bind,
 * which looks up every view and builds the instance through the private constructor. Once built,
 * every field is final, so the binding reflects the view tree as it stood at bind time.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Brb3SecuCodeInputBinding implements ViewBinding {
  /**
   * The same object as brb3SecuCodeInputLayout, since bind fills both from the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button br2SecuConvertJuurai;

  @NonNull
  public final Button br2SecuConvertV2;

  @NonNull
  public final Button br2SecuHardbtn;

  @NonNull
  public final EditText br2SecuInput;

  @NonNull
  public final TextView br2SecuInputSetumei;

  @NonNull
  public final Button br2SecuKarioutsecu;

  @NonNull
  public final Button br2SecuModoru;

  @NonNull
  public final LinearLayout br2SecuNewLaymode000;

  @NonNull
  public final LinearLayout br2SecuNewLaymode111;

  @NonNull
  public final Button br2SecuOk;

  @NonNull
  public final Button br2SecuServerBtn;

  @NonNull
  public final Button brCancel;

  /**
   * This is not looked up by id. Bind casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout brb3SecuCodeInputLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button traceflicRasselEnd;

  @NonNull
  public final Button traceflicRasselEnd000;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private Brb3SecuCodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button br2SecuConvertJuurai, @NonNull Button br2SecuConvertV2,
      @NonNull Button br2SecuHardbtn, @NonNull EditText br2SecuInput,
      @NonNull TextView br2SecuInputSetumei, @NonNull Button br2SecuKarioutsecu,
      @NonNull Button br2SecuModoru, @NonNull LinearLayout br2SecuNewLaymode000,
      @NonNull LinearLayout br2SecuNewLaymode111, @NonNull Button br2SecuOk,
      @NonNull Button br2SecuServerBtn, @NonNull Button brCancel,
      @NonNull LinearLayout brb3SecuCodeInputLayout, @NonNull LinearLayout linearLayout1,
      @NonNull Button traceflicRasselEnd, @NonNull Button traceflicRasselEnd000) {
    this.rootView = rootView;
    this.br2SecuConvertJuurai = br2SecuConvertJuurai;
    this.br2SecuConvertV2 = br2SecuConvertV2;
    this.br2SecuHardbtn = br2SecuHardbtn;
    this.br2SecuInput = br2SecuInput;
    this.br2SecuInputSetumei = br2SecuInputSetumei;
    this.br2SecuKarioutsecu = br2SecuKarioutsecu;
    this.br2SecuModoru = br2SecuModoru;
    this.br2SecuNewLaymode000 = br2SecuNewLaymode000;
    this.br2SecuNewLaymode111 = br2SecuNewLaymode111;
    this.br2SecuOk = br2SecuOk;
    this.br2SecuServerBtn = br2SecuServerBtn;
    this.brCancel = brCancel;
    this.brb3SecuCodeInputLayout = brb3SecuCodeInputLayout;
    this.linearLayout1 = linearLayout1;
    this.traceflicRasselEnd = traceflicRasselEnd;
    this.traceflicRasselEnd000 = traceflicRasselEnd000;
  }

  /**
   * Returns the root layout, which is the view a caller attaches or sets as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3SecuCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3SecuCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, inflate would return the parent
    // rather than the inflated layout, and bind would then look for the views under the wrong
    // root.
    View root = inflater.inflate(R.layout.brb3_secu_code_input, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException, so
      // callers asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3SecuCodeInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order. When several views are missing, the error names the first one
    // in this order, not all of them.
    missingId: {
      id = R.id.br2_secu_convert_juurai;
      // The result is cast to the declared type on assignment. A view with this id but of another
      // type fails with ClassCastException instead of the missing-view error.
      Button br2SecuConvertJuurai = ViewBindings.findChildViewById(rootView, id);
      if (br2SecuConvertJuurai == null) {
        break missingId;
      }

      id = R.id.br2_secu_convert_v2;
      Button br2SecuConvertV2 = ViewBindings.findChildViewById(rootView, id);
      if (br2SecuConvertV2 == null) {
        break missingId;
      }

      id = R.id.br2_secu_hardbtn;
      Button br2SecuHardbtn = ViewBindings.findChildViewById(rootView, id);
      if (br2SecuHardbtn == null) {
        break missingId;
      }

      id = R.id.br2_secu_input;
      EditText br2SecuInput = ViewBindings.findChildViewById(rootView, id);
      if (br2SecuInput == null) {
        break missingId;
      }

      id = R.id.br2_secu_input_setumei;
      TextView br2SecuInputSetumei = ViewBindings.findChildViewById(rootView, id);
      if (br2SecuInputSetumei == null) {
        break missingId;
      }

      id = R.id.br2_secu_karioutsecu;
      Button br2SecuKarioutsecu = ViewBindings.findChildViewById(rootView, id);
      if (br2SecuKarioutsecu == null) {
        break missingId;
      }

      id = R.id.br2_secu_modoru;
      Button br2SecuModoru = ViewBindings.findChildViewById(rootView, id);
      if (br2SecuModoru == null) {
        break missingId;
      }

      id = R.id.br2_secu_new_laymode000;
      LinearLayout br2SecuNewLaymode000 = ViewBindings.findChildViewById(rootView, id);
      if (br2SecuNewLaymode000 == null) {
        break missingId;
      }

      id = R.id.br2_secu_new_laymode111;
      LinearLayout br2SecuNewLaymode111 = ViewBindings.findChildViewById(rootView, id);
      if (br2SecuNewLaymode111 == null) {
        break missingId;
      }

      id = R.id.br2_secu_ok;
      Button br2SecuOk = ViewBindings.findChildViewById(rootView, id);
      if (br2SecuOk == null) {
        break missingId;
      }

      id = R.id.br2_secu_server_btn;
      Button br2SecuServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (br2SecuServerBtn == null) {
        break missingId;
      }

      id = R.id.br_cancel;
      Button brCancel = ViewBindings.findChildViewById(rootView, id);
      if (brCancel == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException here, after the earlier lookups have already run.
      LinearLayout brb3SecuCodeInputLayout = (LinearLayout) rootView;

      // The only id here that does not share a prefix with the others, which is why the field name
      // mirrors it directly.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_end;
      Button traceflicRasselEnd = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_end000;
      Button traceflicRasselEnd000 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd000 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as brb3SecuCodeInputLayout, so getRoot
      // and that field return the same view.
      return new Brb3SecuCodeInputBinding((LinearLayout) rootView, br2SecuConvertJuurai,
          br2SecuConvertV2, br2SecuHardbtn, br2SecuInput, br2SecuInputSetumei, br2SecuKarioutsecu,
          br2SecuModoru, br2SecuNewLaymode000, br2SecuNewLaymode111, br2SecuOk, br2SecuServerBtn,
          brCancel, brb3SecuCodeInputLayout, linearLayout1, traceflicRasselEnd,
          traceflicRasselEnd000);
    }
    // Reached only through a break, with id still holding the last id tried. getResourceName turns
    // that id into a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so a binding that is handed back
    // always has every view present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
