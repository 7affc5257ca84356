/*
 * Wraps the gridrec_filelist_contents layout, a LinearLayout row whose two ImageViews and three
 * TextViews bind fetches by id. A caller either inflates a fresh row through an inflate overload
 * or hands an existing view to bind, and in both cases construction happens only after every
 * lookup returned non-null. rootView and linearRowLayaut hold the same root.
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

public final class GridrecFilelistContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView filetypeImage;

  /**
   * Not a child view: bind fills it with the root cast to LinearLayout, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext1;

  @NonNull
  public final TextView rowtext4;

  @NonNull
  public final TextView rowtext5;

  private GridrecFilelistContentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImage, @NonNull ImageView filetypeImage,
      @NonNull LinearLayout linearRowLayaut, @NonNull TextView rowtext1,
      @NonNull TextView rowtext4, @NonNull TextView rowtext5) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.filetypeImage = filetypeImage;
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
  public static GridrecFilelistContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecFilelistContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the row joins parent below only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.gridrec_filelist_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridrecFilelistContentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks go check_image, filetype_image, rowtext1, rowtext4, rowtext5; if both
      // filetype_image and rowtext5 are absent, the exception names filetype_image.
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.filetype_image;
      ImageView filetypeImage = ViewBindings.findChildViewById(rootView, id);
      if (filetypeImage == null) {
        break missingId;
      }

      // Placed after two lookups, this cast throws ClassCastException only when the root is some
      // other view group that still contains check_image and filetype_image.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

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

      return new GridrecFilelistContentsBinding((LinearLayout) rootView, checkImage, filetypeImage,
          linearRowLayaut, rowtext1, rowtext4, rowtext5);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no entry in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
