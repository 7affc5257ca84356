/*
 * Holds typed references to the views of one content row built from
 * R.layout.gridrec_veclist_gpsinfo_contents: a LinearLayout root, one ImageView and eleven
 * TextViews. inflate creates the row, optionally adds it to a parent, and passes it to bind, which
 * can also be called directly on an existing row. bind resolves each child by id in a fixed order.
 * It either returns a holder with every field filled or throws, naming the first id it could not
 * find. All fields are final, so a holder keeps pointing at the same views for its whole life.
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

public final class GridrecVeclistGpsinfoContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.check_image below the root; it is the only child bind requires that is not a
   * TextView.
   */
  @NonNull
  public final ImageView checkImage;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same LinearLayout.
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
  public final TextView rowtext80000;

  @NonNull
  public final TextView rowtext9;

  /**
   * Private, so instances come only from bind, after every view argument has passed its null
   * check.
   */
  private GridrecVeclistGpsinfoContentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImage, @NonNull LinearLayout linearRowLayaut,
      @NonNull TextView rowtext1, @NonNull TextView rowtext10, @NonNull TextView rowtext11,
      @NonNull TextView rowtext12, @NonNull TextView rowtext4, @NonNull TextView rowtext5,
      @NonNull TextView rowtext6, @NonNull TextView rowtext7, @NonNull TextView rowtext8,
      @NonNull TextView rowtext80000, @NonNull TextView rowtext9) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext1 = rowtext1;
    this.rowtext10 = rowtext10;
    this.rowtext11 = rowtext11;
    this.rowtext12 = rowtext12;
    this.rowtext4 = rowtext4;
    this.rowtext5 = rowtext5;
    this.rowtext6 = rowtext6;
    this.rowtext7 = rowtext7;
    this.rowtext8 = rowtext8;
    this.rowtext80000 = rowtext80000;
    this.rowtext9 = rowtext9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridrecVeclistGpsinfoContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: no parent is given, so nothing is attached and no container
    // supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistGpsinfoContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit that parent
    // without adding the row; adding happens only through addView below.
    View root = inflater.inflate(R.layout.gridrec_veclist_gpsinfo_contents, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but this call needs it non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridrecVeclistGpsinfoContentsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the resource that was not
    // found.
    missingId: {
      // check_image is tried first, so a row lacking it fails before any TextView is looked up.
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // Cast with no lookup; a root of any other type throws ClassCastException rather than the
      // missing-view NullPointerException.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      // TextViews are checked in the order written here, where rowtext10 to rowtext12 come before
      // rowtext4 and rowtext80000 comes before rowtext9.
      id = R.id.rowtext1;
      TextView rowtext1 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext1 == null) {
        break missingId;
      }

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

      id = R.id.rowtext80000;
      TextView rowtext80000 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext80000 == null) {
        break missingId;
      }

      id = R.id.rowtext9;
      TextView rowtext9 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext9 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded, so none of the arguments is null.
      return new GridrecVeclistGpsinfoContentsBinding((LinearLayout) rootView, checkImage,
          linearRowLayaut, rowtext1, rowtext10, rowtext11, rowtext12, rowtext4, rowtext5, rowtext6,
          rowtext7, rowtext8, rowtext80000, rowtext9);
    }
    // The message carries the full resource name, for example "zallavan.andaruq:id/rowtext80000".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported: with rowtext1 and rowtext9 both absent, the message
    // names rowtext1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
