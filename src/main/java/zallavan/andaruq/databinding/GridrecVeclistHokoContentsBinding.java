/*
 * Holds typed references to one content row from R.layout.gridrec_veclist_hoko_contents: a
 * LinearLayout root, one ImageView and eleven TextViews. inflate creates the row, adds it to a
 * parent only when asked, and passes it to bind, which can also be used on a row that already
 * exists. bind performs twelve lookups in a fixed order and builds the holder only if none comes
 * back null. Otherwise it throws with the resource name of the first missing child. Every field is
 * final, so a holder never switches to other views.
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

public final class GridrecVeclistHokoContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.check_image below the root; every other required child besides the root is a
   * TextView.
   */
  @NonNull
  public final ImageView checkImage;

  /**
   * Set to the root view itself, not to a looked-up child, so it matches what getRoot returns.
   */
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
   * Private, so callers obtain instances only from bind, after all twelve lookups have succeeded.
   */
  private GridrecVeclistHokoContentsBinding(@NonNull LinearLayout rootView,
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
  public static GridrecVeclistHokoContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is returned detached and its layout parameters come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistHokoContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent to build layout parameters; the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.gridrec_veclist_hoko_contents, parent, false);
    if (attachToParent) {
      // parent may be null by its annotation, but here it must not be, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridrecVeclistHokoContentsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path, with id left on the resource
    // that was missing.
    missingId: {
      // The image is checked first, so a row without it fails before any TextView lookup runs.
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // Uses the root directly; a root that is not a LinearLayout throws ClassCastException rather
      // than the missing-view error.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      id = R.id.rowtext1;
      TextView rowtext1 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext1 == null) {
        break missingId;
      }

      // From here the order is rowtext10 to rowtext13, then rowtext4 to rowtext9, which decides
      // the id named when more than one child is absent.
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

      // Reached only after every lookup returned a view, so none of the constructor arguments is
      // null.
      return new GridrecVeclistHokoContentsBinding((LinearLayout) rootView, checkImage,
          linearRowLayaut, rowtext1, rowtext10, rowtext11, rowtext12, rowtext13, rowtext4, rowtext5,
          rowtext6, rowtext7, rowtext8, rowtext9);
    }
    // The name is package:type/entry, for example "zallavan.andaruq:id/rowtext13".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failure is reported: with rowtext12 and rowtext5 both missing, the message
    // names rowtext12.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
