/*
 * Holds typed references to the children of one inflated row layout, so callers reach them as
 * fields instead of searching by id. Both inflate overloads end in bind, which can also wrap a
 * view inflated elsewhere. bind looks up a check image, seven TextView children and four
 * TextViewFuchiF children in a fixed order, and throws with the resource name of the first one
 * missing, so a returned binding never holds a null field. The constructor is private, so bind is
 * the only way to make one.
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
import zallavan.aruq2017.base3.smallpac.cotrol5.TextViewFuchiF;

/**
 * A view binding class for the layout 'gridrec_veclist_kyori_contentsf.xml'.
 */
public final class GridrecVeclistKyoriContentsfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  /**
   * This is the same object as rootView, because bind assigns both from the one cast of the root
   * view.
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

  /**
   * The views with ids rowtext4 to rowtext7 must be TextViewFuchiF. bind's assignment casts the
   * generic result of findChildViewById, so a view of another class throws ClassCastException
   * there.
   */
  @NonNull
  public final TextViewFuchiF rowtext4;

  @NonNull
  public final TextViewFuchiF rowtext5;

  @NonNull
  public final TextViewFuchiF rowtext6;

  @NonNull
  public final TextViewFuchiF rowtext7;

  @NonNull
  public final TextView rowtext8;

  @NonNull
  public final TextView rowtext9;

  private GridrecVeclistKyoriContentsfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImage, @NonNull LinearLayout linearRowLayaut,
      @NonNull TextView rowtext10, @NonNull TextView rowtext11, @NonNull TextView rowtext12,
      @NonNull TextView rowtext13, @NonNull TextView rowtext14, @NonNull TextViewFuchiF rowtext4,
      @NonNull TextViewFuchiF rowtext5, @NonNull TextViewFuchiF rowtext6,
      @NonNull TextViewFuchiF rowtext7, @NonNull TextView rowtext8, @NonNull TextView rowtext9) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext10 = rowtext10;
    this.rowtext11 = rowtext11;
    this.rowtext12 = rowtext12;
    this.rowtext13 = rowtext13;
    this.rowtext14 = rowtext14;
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
  public static GridrecVeclistKyoriContentsfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistKyoriContentsfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, so inflate returns the new row rather than the parent. A
    // non-null parent still supplies LayoutParams for the root's layout attributes.
    View root = inflater.inflate(R.layout.gridrec_veclist_kyori_contentsf, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingInflatedId")
  @NonNull
  public static GridrecVeclistKyoriContentsfBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it naming the view not found.
      // Skipping one of these assignments would report the previous id instead.
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The cast comes after the check_image lookup, so a root missing check_image is reported by
      // id before a non-LinearLayout root can throw ClassCastException here.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      id = R.id.rowtext10;
      // The first failure in this order wins: with rowtext10 and rowtext9 both absent, the message
      // names rowtext10, since rowtext9 is sought last.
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

      id = R.id.rowtext4;
      TextViewFuchiF rowtext4 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext4 == null) {
        break missingId;
      }

      id = R.id.rowtext5;
      TextViewFuchiF rowtext5 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext5 == null) {
        break missingId;
      }

      id = R.id.rowtext6;
      TextViewFuchiF rowtext6 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext6 == null) {
        break missingId;
      }

      id = R.id.rowtext7;
      TextViewFuchiF rowtext7 = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all twelve lookups succeed. The root goes in twice, as rootView and as
      // linearRowLayaut.
      return new GridrecVeclistKyoriContentsfBinding((LinearLayout) rootView, checkImage,
          linearRowLayaut, rowtext10, rowtext11, rowtext12, rowtext13, rowtext14, rowtext4,
          rowtext5, rowtext6, rowtext7, rowtext8, rowtext9);
    }
    // id still holds the last id tried, which is the first one missing. getResourceName turns it
    // into a name such as "zallavan.andaruq:id/rowtext9".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
