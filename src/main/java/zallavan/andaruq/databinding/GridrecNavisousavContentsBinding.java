/*
 * Wraps gridrec_navisousav_contents, a LinearLayout row with one ImageView and three TextViews.
 * The inflate overloads create the row and delegate to bind, which resolves each child by id and
 * constructs the binding only when none is absent. Otherwise it throws NullPointerException naming
 * the first absent id. The root is kept as both rootView and linearRowLayaut.
 */
package zallavan.andaruq.databinding;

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

public final class GridrecNavisousavContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  /**
   * The root view itself under a second name; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext1;

  @NonNull
  public final TextView rowtext4;

  @NonNull
  public final TextView rowtext5;

  private GridrecNavisousavContentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImage, @NonNull LinearLayout linearRowLayaut,
      @NonNull TextView rowtext1, @NonNull TextView rowtext4, @NonNull TextView rowtext5) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext1 = rowtext1;
    this.rowtext4 = rowtext4;
    this.rowtext5 = rowtext5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridrecNavisousavContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecNavisousavContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView below runs only for a true attachToParent and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.gridrec_navisousav_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridrecNavisousavContentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // check_image is looked up before the root cast, so a missing check_image is reported even
      // when the root is not a LinearLayout.
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      // Remaining checks run rowtext1, rowtext4, rowtext5; with rowtext4 and rowtext5 both
      // missing, the message names rowtext4.
      id = R.id.rowtext1;
      TextView rowtext1 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext1 == null) {
        break missingId;
      }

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

      return new GridrecNavisousavContentsBinding((LinearLayout) rootView, checkImage,
          linearRowLayaut, rowtext1, rowtext4, rowtext5);
    }
    // If the id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
