/*
 * Wraps gridrec_veclist_entyoku_contents, a LinearLayout row with one ImageView and thirteen
 * TextViews named rowtext4 through rowtext16. Callers inflate it through either inflate overload
 * or pass an existing row to bind, which looks up every child by id and returns an instance only
 * when all are present. The first absent id ends the lookups with a NullPointerException. The
 * fields are public and final, set once by the private constructor, and rootView and
 * linearRowLayaut are the same root.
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

public final class GridrecVeclistEntyokuContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  /**
   * The root LinearLayout, not a child; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext10;

  @NonNull
  public final TextView rowtext11;

  @NonNull
  public final TextView rowtext12;

  @NonNull
  public final TextView rowtext13;

  @NonNull
  public final TextView rowtext14;

  @NonNull
  public final TextView rowtext15;

  @NonNull
  public final TextView rowtext16;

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
   * Arguments bind by position, and all thirteen TextView parameters share a type, so a swapped
   * pair in the call from bind compiles and silently puts the wrong view in a field.
   */
  private GridrecVeclistEntyokuContentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImage, @NonNull LinearLayout linearRowLayaut,
      @NonNull TextView rowtext10, @NonNull TextView rowtext11, @NonNull TextView rowtext12,
      @NonNull TextView rowtext13, @NonNull TextView rowtext14, @NonNull TextView rowtext15,
      @NonNull TextView rowtext16, @NonNull TextView rowtext4, @NonNull TextView rowtext5,
      @NonNull TextView rowtext6, @NonNull TextView rowtext7, @NonNull TextView rowtext8,
      @NonNull TextView rowtext9) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext10 = rowtext10;
    this.rowtext11 = rowtext11;
    this.rowtext12 = rowtext12;
    this.rowtext13 = rowtext13;
    this.rowtext14 = rowtext14;
    this.rowtext15 = rowtext15;
    this.rowtext16 = rowtext16;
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
  public static GridrecVeclistEntyokuContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistEntyokuContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies the root's layout parameters.
    // addView below runs when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gridrec_veclist_entyoku_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridrecVeclistEntyokuContentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // Cast after check_image is found, so a root of another ViewGroup type that contains
      // check_image fails here with ClassCastException.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      // Lookups go rowtext10 to rowtext16, then rowtext4 to rowtext9; if rowtext5 and rowtext12
      // are both missing, rowtext12 is the id reported because it is checked first.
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

      id = R.id.rowtext14;
      TextView rowtext14 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext14 == null) {
        break missingId;
      }

      id = R.id.rowtext15;
      TextView rowtext15 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext15 == null) {
        break missingId;
      }

      id = R.id.rowtext16;
      TextView rowtext16 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext16 == null) {
        break missingId;
      }

      // rowtext4 comes after rowtext16 in this sequence, so it is reported only when all of
      // rowtext10 to rowtext16 were found.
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

      // Argument order must follow the constructor's parameter list exactly, which differs from
      // the numeric order of the names.
      return new GridrecVeclistEntyokuContentsBinding((LinearLayout) rootView, checkImage,
          linearRowLayaut, rowtext10, rowtext11, rowtext12, rowtext13, rowtext14, rowtext15,
          rowtext16, rowtext4, rowtext5, rowtext6, rowtext7, rowtext8, rowtext9);
    }
    // id still holds the value from the failed lookup, since each check sets it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
