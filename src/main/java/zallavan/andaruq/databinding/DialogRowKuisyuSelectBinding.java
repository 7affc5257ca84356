/*
 * Wraps the inflated dialog_row_kuisyu_select layout, whose root must be a LinearLayout, and gives
 * typed access to its KuiView, RadioButton and TextView children. Both inflate overloads end in
 * bind, which looks up each child by id and calls the private constructor only after all three are
 * found, so no public field of an instance is null. The root is held twice, as rootView and as
 * dialogRowKuisyuSelectRoot.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.kuiHanrei.KuiView;

public final class DialogRowKuisyuSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout dialogRowKuisyuSelectRoot;

  @NonNull
  public final KuiView kuiView1;

  @NonNull
  public final RadioButton radioKuisyuSelect;

  @NonNull
  public final TextView txtKuisyuName;

  private DialogRowKuisyuSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogRowKuisyuSelectRoot, @NonNull KuiView kuiView1,
      @NonNull RadioButton radioKuisyuSelect, @NonNull TextView txtKuisyuName) {
    this.rootView = rootView;
    this.dialogRowKuisyuSelectRoot = dialogRowKuisyuSelectRoot;
    this.kuiView1 = kuiView1;
    this.radioKuisyuSelect = radioKuisyuSelect;
    this.txtKuisyuName = txtKuisyuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRowKuisyuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRowKuisyuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used here only to build the
    // root's layout parameters, and attaching happens below when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_row_kuisyu_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRowKuisyuSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with a missing-view error.
      LinearLayout dialogRowKuisyuSelectRoot = (LinearLayout) rootView;

      id = R.id.kuiView1;
      KuiView kuiView1 = ViewBindings.findChildViewById(rootView, id);
      if (kuiView1 == null) {
        break missingId;
      }

      id = R.id.radio_kuisyu_select;
      RadioButton radioKuisyuSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioKuisyuSelect == null) {
        break missingId;
      }

      id = R.id.txt_kuisyu_name;
      TextView txtKuisyuName = ViewBindings.findChildViewById(rootView, id);
      if (txtKuisyuName == null) {
        break missingId;
      }

      return new DialogRowKuisyuSelectBinding((LinearLayout) rootView, dialogRowKuisyuSelectRoot,
          kuiView1, radioKuisyuSelect, txtKuisyuName);
    }
    // Reads the id left by the last assignment before the break, so a missing radio button yields
    // a name ending in id/radio_kuisyu_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
