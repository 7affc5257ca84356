/*
 * Binds one row of the gridrec_veclist_zahyo_contents layout. The row has a LinearLayout root, an
 * ImageView check_image and eleven TextViews: rowtext1 and rowtext4 through rowtext13. inflate
 * builds the tree, attaches it to parent only on request, and hands it to bind. bind looks up each
 * child by id, stops at the first absent one, and otherwise passes all twelve child references
 * plus the root to the private constructor. The public final fields then give callers direct
 * access to every view of the row without further lookups.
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

public final class GridrecVeclistZahyoContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first view bind checks; if it is absent, no rowtext lookup is attempted.
   */
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext1;

  @NonNull
  public final TextView rowtext10;

  @NonNull
  public final TextView rowtext11;

  @NonNull
  public final TextView rowtext12;

  @NonNull
  public final TextView rowtext13;

  @NonNull
  public final TextView rowtext4;

  @NonNull
  public final TextView rowtext5;

  @NonNull
  public final TextView rowtext6;

  @NonNull
  public final TextView rowtext7;

  @NonNull
  public final TextView rowtext8;

  @NonNull
  public final TextView rowtext9;

  /**
   * Eleven parameters share the type TextView, so the compiler cannot catch two swapped arguments.
   * Keep this order identical to the call at the end of bind.
   */
  private GridrecVeclistZahyoContentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImage, @NonNull LinearLayout linearRowLayaut,
      @NonNull TextView rowtext1, @NonNull TextView rowtext10, @NonNull TextView rowtext11,
      @NonNull TextView rowtext12, @NonNull TextView rowtext13, @NonNull TextView rowtext4,
      @NonNull TextView rowtext5, @NonNull TextView rowtext6, @NonNull TextView rowtext7,
      @NonNull TextView rowtext8, @NonNull TextView rowtext9) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext1 = rowtext1;
    this.rowtext10 = rowtext10;
    this.rowtext11 = rowtext11;
    this.rowtext12 = rowtext12;
    this.rowtext13 = rowtext13;
    this.rowtext4 = rowtext4;
    this.rowtext5 = rowtext5;
    this.rowtext6 = rowtext6;
    this.rowtext7 = rowtext7;
    this.rowtext8 = rowtext8;
    this.rowtext9 = rowtext9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridrecVeclistZahyoContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistZahyoContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false makes the returned view the row's own
    // LinearLayout root, which bind casts.
    View root = inflater.inflate(R.layout.gridrec_veclist_zahyo_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required child is absent, this throws NullPointerException, and a root added to
    // parent just above stays attached.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that contains views with all twelve ids. The
   * same ids elsewhere in the app's resources do not matter.
   */
  @NonNull
  public static GridrecVeclistZahyoContentsBinding bind(@NonNull View rootView) {
    // Left with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The root cast comes after the check_image lookup. A tree lacking check_image therefore
      // reports that id even when its root is not a LinearLayout, while any other non-LinearLayout
      // root fails here with ClassCastException.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      id = R.id.rowtext1;
      TextView rowtext1 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext1 == null) {
        break missingId;
      }

      // Lookups go rowtext10 through rowtext13 before rowtext4. For example, a layout missing both
      // rowtext4 and rowtext12 is reported as missing rowtext12.
      id = R.id.rowtext10;
      TextView rowtext10 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext10 == null) {
        break missingId;
      }

      id = R.id.rowtext11;
      TextView rowtext11 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext11 == null) {
        break missingId;
      }

      id = R.id.rowtext12;
      TextView rowtext12 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext12 == null) {
        break missingId;
      }

      id = R.id.rowtext13;
      TextView rowtext13 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext13 == null) {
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

      id = R.id.rowtext6;
      TextView rowtext6 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext6 == null) {
        break missingId;
      }

      id = R.id.rowtext7;
      TextView rowtext7 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext7 == null) {
        break missingId;
      }

      id = R.id.rowtext8;
      TextView rowtext8 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext8 == null) {
        break missingId;
      }

      id = R.id.rowtext9;
      TextView rowtext9 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext9 == null) {
        break missingId;
      }

      // This is the same object as linearRowLayaut, cast a second time for the private rootView
      // field that getRoot returns.
      return new GridrecVeclistZahyoContentsBinding((LinearLayout) rootView, checkImage,
          linearRowLayaut, rowtext1, rowtext10, rowtext11, rowtext12, rowtext13, rowtext4, rowtext5,
          rowtext6, rowtext7, rowtext8, rowtext9);
    }
    // id holds the failing lookup's id, and getResourceName turns it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
