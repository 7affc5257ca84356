/*
 * Binds layout brb3_breaketime_set_edit3 to typed final fields: four numbered groups of a
 * LinearLayout, a TextView and an EditTextNextFocus, one extra caption TextView for the first
 * group, two Buttons and further LinearLayouts. The inflate overloads build the view tree and pass
 * its root to bind; bind can also take a root inflated elsewhere. bind finds all seventeen child
 * views under the root, reuses the root itself for the outer layout field, and builds the binding
 * only when every one was found.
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
import zallavan.broadsupport3.custom.EditTextNextFocus;

public final class Brb3BreaketimeSetEdit3Binding implements ViewBinding {
  /**
   * Both getRoot and brb3BreaketimeSetEdit3Layout expose this same LinearLayout, because bind
   * casts rootView for each.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brBrkEdit1Caption;

  @NonNull
  public final EditTextNextFocus brBrkEdit1Edit;

  @NonNull
  public final LinearLayout brBrkEdit1Layout;

  @NonNull
  public final TextView brBrkEdit1Title;

  @NonNull
  public final EditTextNextFocus brBrkEdit2Edit;

  @NonNull
  public final LinearLayout brBrkEdit2Layout;

  @NonNull
  public final TextView brBrkEdit2Title;

  @NonNull
  public final EditTextNextFocus brBrkEdit3Edit;

  @NonNull
  public final LinearLayout brBrkEdit3Layout;

  @NonNull
  public final TextView brBrkEdit3Title;

  @NonNull
  public final EditTextNextFocus brBrkEdit4Edit;

  @NonNull
  public final LinearLayout brBrkEdit4Layout;

  @NonNull
  public final TextView brBrkEdit4Title;

  @NonNull
  public final LinearLayout brGpskakuLFooterend;

  @NonNull
  public final LinearLayout brb3BreaketimeSetEdit3Layout;

  @NonNull
  public final Button idcancel;

  @NonNull
  public final Button idok;

  @NonNull
  public final LinearLayout newfilePrjNewLayout;

  /**
   * Private, so instances only come from bind; the argument order must match the call in bind,
   * since many parameters share a type and a swap would still compile.
   */
  private Brb3BreaketimeSetEdit3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView brBrkEdit1Caption, @NonNull EditTextNextFocus brBrkEdit1Edit,
      @NonNull LinearLayout brBrkEdit1Layout, @NonNull TextView brBrkEdit1Title,
      @NonNull EditTextNextFocus brBrkEdit2Edit, @NonNull LinearLayout brBrkEdit2Layout,
      @NonNull TextView brBrkEdit2Title, @NonNull EditTextNextFocus brBrkEdit3Edit,
      @NonNull LinearLayout brBrkEdit3Layout, @NonNull TextView brBrkEdit3Title,
      @NonNull EditTextNextFocus brBrkEdit4Edit, @NonNull LinearLayout brBrkEdit4Layout,
      @NonNull TextView brBrkEdit4Title, @NonNull LinearLayout brGpskakuLFooterend,
      @NonNull LinearLayout brb3BreaketimeSetEdit3Layout, @NonNull Button idcancel,
      @NonNull Button idok, @NonNull LinearLayout newfilePrjNewLayout) {
    this.rootView = rootView;
    this.brBrkEdit1Caption = brBrkEdit1Caption;
    this.brBrkEdit1Edit = brBrkEdit1Edit;
    this.brBrkEdit1Layout = brBrkEdit1Layout;
    this.brBrkEdit1Title = brBrkEdit1Title;
    this.brBrkEdit2Edit = brBrkEdit2Edit;
    this.brBrkEdit2Layout = brBrkEdit2Layout;
    this.brBrkEdit2Title = brBrkEdit2Title;
    this.brBrkEdit3Edit = brBrkEdit3Edit;
    this.brBrkEdit3Layout = brBrkEdit3Layout;
    this.brBrkEdit3Title = brBrkEdit3Title;
    this.brBrkEdit4Edit = brBrkEdit4Edit;
    this.brBrkEdit4Layout = brBrkEdit4Layout;
    this.brBrkEdit4Title = brBrkEdit4Title;
    this.brGpskakuLFooterend = brGpskakuLFooterend;
    this.brb3BreaketimeSetEdit3Layout = brb3BreaketimeSetEdit3Layout;
    this.idcancel = idcancel;
    this.idok = idok;
    this.newfilePrjNewLayout = newfilePrjNewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static Brb3BreaketimeSetEdit3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3BreaketimeSetEdit3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params; attach is always false here
    // and addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.brb3_breaketime_set_edit3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static Brb3BreaketimeSetEdit3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so leaving the block by break keeps the ID of
    // the first view not found; views are checked groups 1 to 4 first, then brGpskakuLFooterend,
    // the two buttons and newfilePrjNewLayout.
    missingId: {
      id = R.id.br_brk_edit1_caption;
      TextView brBrkEdit1Caption = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Caption == null) {
        break missingId;
      }

      id = R.id.br_brk_edit1_edit;
      // The lookup casts the found view to EditTextNextFocus; a view of a different class under
      // this ID throws ClassCastException, not the NullPointerException below.
      EditTextNextFocus brBrkEdit1Edit = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Edit == null) {
        break missingId;
      }

      id = R.id.br_brk_edit1_layout;
      LinearLayout brBrkEdit1Layout = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Layout == null) {
        break missingId;
      }

      id = R.id.br_brk_edit1_title;
      TextView brBrkEdit1Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Title == null) {
        break missingId;
      }

      id = R.id.br_brk_edit2_edit;
      EditTextNextFocus brBrkEdit2Edit = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit2Edit == null) {
        break missingId;
      }

      id = R.id.br_brk_edit2_layout;
      LinearLayout brBrkEdit2Layout = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit2Layout == null) {
        break missingId;
      }

      id = R.id.br_brk_edit2_title;
      TextView brBrkEdit2Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit2Title == null) {
        break missingId;
      }

      id = R.id.br_brk_edit3_edit;
      EditTextNextFocus brBrkEdit3Edit = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit3Edit == null) {
        break missingId;
      }

      id = R.id.br_brk_edit3_layout;
      LinearLayout brBrkEdit3Layout = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit3Layout == null) {
        break missingId;
      }

      id = R.id.br_brk_edit3_title;
      TextView brBrkEdit3Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit3Title == null) {
        break missingId;
      }

      id = R.id.br_brk_edit4_edit;
      EditTextNextFocus brBrkEdit4Edit = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit4Edit == null) {
        break missingId;
      }

      id = R.id.br_brk_edit4_layout;
      LinearLayout brBrkEdit4Layout = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit4Layout == null) {
        break missingId;
      }

      id = R.id.br_brk_edit4_title;
      TextView brBrkEdit4Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit4Title == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_l_footerend;
      LinearLayout brGpskakuLFooterend = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuLFooterend == null) {
        break missingId;
      }

      // Not looked up by ID: findChildViewById searches only beneath rootView, so the root is
      // cast, and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout brb3BreaketimeSetEdit3Layout = (LinearLayout) rootView;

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

      id = R.id.newfile_prj_new_layout;
      LinearLayout newfilePrjNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (newfilePrjNewLayout == null) {
        break missingId;
      }

      // All seventeen lookups have passed here, so every field is non-null; the root is cast a
      // second time for rootView.
      return new Brb3BreaketimeSetEdit3Binding((LinearLayout) rootView, brBrkEdit1Caption,
          brBrkEdit1Edit, brBrkEdit1Layout, brBrkEdit1Title, brBrkEdit2Edit, brBrkEdit2Layout,
          brBrkEdit2Title, brBrkEdit3Edit, brBrkEdit3Layout, brBrkEdit3Title, brBrkEdit4Edit,
          brBrkEdit4Layout, brBrkEdit4Title, brGpskakuLFooterend, brb3BreaketimeSetEdit3Layout,
          idcancel, idok, newfilePrjNewLayout);
    }
    // Example: if br_brk_edit3_edit and idok are both absent, the break comes at
    // br_brk_edit3_edit, so only that name, ending in "id/br_brk_edit3_edit", reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
