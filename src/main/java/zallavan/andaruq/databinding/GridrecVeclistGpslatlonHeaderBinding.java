/*
 * Binds one header row from R.layout.gridrec_veclist_gpslatlon_header, a LinearLayout root holding
 * four required TextViews, to final fields. inflate creates the row, optionally attaches it, and
 * calls bind. bind resolves the children in a fixed order and throws on the first one missing.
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

public final class GridrecVeclistGpslatlonHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext4;

  @NonNull
  public final TextView rowtext5;

  @NonNull
  public final TextView rowtext5b;

  @NonNull
  public final TextView rowtext6;

  /**
   * Private, so holders come only from bind after rowtext4, rowtext5, rowtext5b and rowtext6 were
   * all found.
   */
  private GridrecVeclistGpslatlonHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRowLayaut, @NonNull TextView rowtext4,
      @NonNull TextView rowtext5, @NonNull TextView rowtext5b, @NonNull TextView rowtext6) {
    this.rootView = rootView;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext4 = rowtext4;
    this.rowtext5 = rowtext5;
    this.rowtext5b = rowtext5b;
    this.rowtext6 = rowtext6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridrecVeclistGpslatlonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the longer form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistGpslatlonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; a given parent just lets it build fitting
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.gridrec_veclist_gpslatlon_header, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridrecVeclistGpslatlonHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path, with id set to the child that was not found.
    missingId: {
      // The root serves as linearRowLayaut; a root of another type throws ClassCastException
      // rather than the missing-view error.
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

      // Checked between rowtext5 and rowtext6, so a layout missing both rowtext5b and rowtext6
      // reports rowtext5b.
      id = R.id.rowtext5b;
      TextView rowtext5b = ViewBindings.findChildViewById(rootView, id);
      if (rowtext5b == null) {
        break missingId;
      }

      id = R.id.rowtext6;
      TextView rowtext6 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext6 == null) {
        break missingId;
      }

      return new GridrecVeclistGpslatlonHeaderBinding((LinearLayout) rootView, linearRowLayaut,
          rowtext4, rowtext5, rowtext5b, rowtext6);
    }
    // For example, this yields "zallavan.andaruq:id/rowtext5b".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing child in lookup order, not all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
