/*
 * Wraps one header row whose root is a LinearLayout holding three TextViews, and exposes them as
 * final fields. Either inflate builds the row from R.layout.gridrec_veclist_entyoku_header and
 * hands it to bind, or a caller passes an existing row straight to bind. bind looks each child up
 * by id and returns a holder only when all three are found.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class GridrecVeclistEntyokuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext4;

  @NonNull
  public final TextView rowtext5;

  @NonNull
  public final TextView rowtext6;

  private GridrecVeclistEntyokuHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRowLayaut, @NonNull TextView rowtext4,
      @NonNull TextView rowtext5, @NonNull TextView rowtext6) {
    this.rootView = rootView;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext4 = rowtext4;
    this.rowtext5 = rowtext5;
    this.rowtext6 = rowtext6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridrecVeclistEntyokuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is left unattached and the inflater takes no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistEntyokuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout parameters, because attaching is left to
    // addView below, and addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gridrec_veclist_entyoku_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridrecVeclistEntyokuHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the return and reaches the error path, with id
    // still holding the lookup that failed.
    missingId: {
      // The root itself becomes linearRowLayaut, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      id = R.id.rowtext4;
      TextView rowtext4 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext4 == null) {
        break missingId;
      }

      id = R.id.rowtext5;
      TextView rowtext5 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext5 == null) {
        break missingId;
      }

      id = R.id.rowtext6;
      TextView rowtext6 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext6 == null) {
        break missingId;
      }

      return new GridrecVeclistEntyokuHeaderBinding((LinearLayout) rootView, linearRowLayaut,
          rowtext4, rowtext5, rowtext6);
    }
    // For example, this gives "zallavan.andaruq:id/rowtext5".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run rowtext4, rowtext5, rowtext6 in turn, so if rowtext4 and rowtext6 are both
    // absent only rowtext4 is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
