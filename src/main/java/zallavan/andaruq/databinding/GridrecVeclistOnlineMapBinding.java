/*
 * Binds one inflated list row to typed fields: a check image, two TextView children and the row
 * itself. inflate creates the row and passes it to bind. bind looks each child up by id in a fixed
 * order and throws NullPointerException naming the first id it cannot find, so a returned binding
 * has no null field.
 */
package zallavan.andaruq.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * A view binding class for the layout 'gridrec_veclist_online_map.xml'.
 */
public final class GridrecVeclistOnlineMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id check_image must be an ImageView in the layout. bind's assignment casts
   * findChildViewById's generic result and throws ClassCastException otherwise.
   */
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext2;

  @NonNull
  public final TextView rowtext4;

  private GridrecVeclistOnlineMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImage, @NonNull LinearLayout linearRowLayaut,
      @NonNull TextView rowtext2, @NonNull TextView rowtext4) {
    this.rootView = rootView;
    this.checkImage = checkImage;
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
  public static GridrecVeclistOnlineMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistOnlineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is the row rather than parent. parent, if any,
    // only gives LayoutParams.
    View root = inflater.inflate(R.layout.gridrec_veclist_online_map, parent, false);
    if (attachToParent) {
      // If parent is null when attachToParent is true, this throws NullPointerException, so true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingInflatedId")
  @NonNull
  public static GridrecVeclistOnlineMapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The cast comes after the check_image lookup, so a root lacking check_image is reported as
      // a missing id before a non-LinearLayout root can fail this cast.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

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

      // Reached only when check_image, rowtext2 and rowtext4 were all found. The root is passed
      // both as rootView and as linearRowLayaut.
      return new GridrecVeclistOnlineMapBinding((LinearLayout) rootView, checkImage,
          linearRowLayaut, rowtext2, rowtext4);
    }
    // id is the first one not found, for example "zallavan.andaruq:id/rowtext4" once resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
