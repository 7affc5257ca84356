/*
 * Holds typed references to the views of the gridrec_veclist_online_map_header layout, which has a
 * LinearLayout root and two TextViews, rowtext2 and rowtext4. Either inflate overload turns the
 * layout into a view tree and passes it to bind. bind looks up each required child and builds one
 * holder with final fields. bind can also be called directly on a tree that was inflated
 * elsewhere.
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

public final class GridrecVeclistOnlineMapHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, exposed under the layout root's id
   * name.
   */
  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext2;

  @NonNull
  public final TextView rowtext4;

  private GridrecVeclistOnlineMapHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRowLayaut, @NonNull TextView rowtext2,
      @NonNull TextView rowtext4) {
    this.rootView = rootView;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext2 = rowtext2;
    this.rowtext4 = rowtext4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridrecVeclistOnlineMapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater. It must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static GridrecVeclistOnlineMapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gridrec_veclist_online_map_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridrecVeclistOnlineMapHeaderBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a LinearLayout, before any child lookup
    // is made.
    LinearLayout linearRowLayaut = (LinearLayout) rootView;

    // Left with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.rowtext2;
      TextView rowtext2 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext2 == null) {
        break missingId;
      }

      id = R.id.rowtext4;
      TextView rowtext4 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext4 == null) {
        break missingId;
      }

      return new GridrecVeclistOnlineMapHeaderBinding((LinearLayout) rootView, linearRowLayaut,
          rowtext2, rowtext4);
    }
    // This line is reached only through a break, so id names the first lookup that failed. For
    // example, if rowtext2 is found and rowtext4 is not, the message names rowtext4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
