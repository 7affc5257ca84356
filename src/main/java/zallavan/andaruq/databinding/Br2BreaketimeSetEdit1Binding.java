/*
 * Turns the br2_breaketime_set_edit1 layout into typed fields: a title and caption TextView, an
 * EditText, OK and cancel buttons, and an inner LinearLayout. inflate creates the view tree and
 * bind resolves each child by id before calling the private constructor. A missing child raises a
 * NullPointerException naming its id, so a returned binding never holds a null field.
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

public final class Br2BreaketimeSetEdit1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout again, under the id the root carries; it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout br2BreaketimeSetEdit1;

  @NonNull
  public final TextView brBrkEdit1Caption;

  @NonNull
  public final EditText brBrkEdit1Edit;

  @NonNull
  public final TextView brBrkEdit1Title;

  @NonNull
  public final Button idcancel;

  @NonNull
  public final Button idok;

  @NonNull
  public final LinearLayout linearLayout1;

  private Br2BreaketimeSetEdit1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2BreaketimeSetEdit1, @NonNull TextView brBrkEdit1Caption,
      @NonNull EditText brBrkEdit1Edit, @NonNull TextView brBrkEdit1Title, @NonNull Button idcancel,
      @NonNull Button idok, @NonNull LinearLayout linearLayout1) {
    this.rootView = rootView;
    this.br2BreaketimeSetEdit1 = br2BreaketimeSetEdit1;
    this.brBrkEdit1Caption = brBrkEdit1Caption;
    this.brBrkEdit1Edit = brBrkEdit1Edit;
    this.brBrkEdit1Title = brBrkEdit1Title;
    this.idcancel = idcancel;
    this.idok = idok;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br2BreaketimeSetEdit1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2BreaketimeSetEdit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this method can return it directly; it is added to parent
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.br2_breaketime_set_edit1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br2BreaketimeSetEdit1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast is the first step, before id is ever assigned. A root that is not a LinearLayout
      // throws ClassCastException before any child lookup runs.
      LinearLayout br2BreaketimeSetEdit1 = (LinearLayout) rootView;

      // From here each lookup sets id first, so a break leaves id naming the view that was not
      // found. If br_brk_edit1_caption is present but br_brk_edit1_edit is missing, the message
      // names br_brk_edit1_edit.
      id = R.id.br_brk_edit1_caption;
      TextView brBrkEdit1Caption = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Caption == null) {
        break missingId;
      }

      id = R.id.br_brk_edit1_edit;
      EditText brBrkEdit1Edit = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Edit == null) {
        break missingId;
      }

      id = R.id.br_brk_edit1_title;
      TextView brBrkEdit1Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Title == null) {
        break missingId;
      }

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

      // Because findChildViewById searches below the root, this id must belong to a descendant; a
      // root that carried it would not match.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as br2BreaketimeSetEdit1, so both fields refer
      // to one view.
      return new Br2BreaketimeSetEdit1Binding((LinearLayout) rootView, br2BreaketimeSetEdit1,
          brBrkEdit1Caption, brBrkEdit1Edit, brBrkEdit1Title, idcancel, idok, linearLayout1);
    }
    // getResourceName gives the "package:id/name" form of the missing id used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
