/*
 * Holds typed references to the children of one inflated list row: a check image, eleven TextView
 * children and the row itself, so callers use fields instead of repeated id searches. inflate
 * creates the row and hands it to bind, which can also wrap a row inflated elsewhere. bind looks
 * up every child in a fixed order and throws NullPointerException naming the first id it cannot
 * find. Otherwise it builds the binding through the private constructor, so every field of a
 * returned binding is set.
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
 * A view binding class for the layout 'gridrec_veclist_ntrip_contents.xml'.
 */
public final class GridrecVeclistNtripContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  /**
   * This is the same object as rootView; bind takes both from a single cast of the root.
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
  public final TextView rowtext2;

  @NonNull
  public final TextView rowtext4;

  @NonNull
  public final TextView rowtext5;

  @NonNull
  public final TextView rowtext8;

  @NonNull
  public final TextView rowtext9;

  @NonNull
  public final TextView rowtextName;

  private GridrecVeclistNtripContentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImage, @NonNull LinearLayout linearRowLayaut,
      @NonNull TextView rowtext1, @NonNull TextView rowtext10, @NonNull TextView rowtext11,
      @NonNull TextView rowtext12, @NonNull TextView rowtext13, @NonNull TextView rowtext2,
      @NonNull TextView rowtext4, @NonNull TextView rowtext5, @NonNull TextView rowtext8,
      @NonNull TextView rowtext9, @NonNull TextView rowtextName) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext1 = rowtext1;
    this.rowtext10 = rowtext10;
    this.rowtext11 = rowtext11;
    this.rowtext12 = rowtext12;
    this.rowtext13 = rowtext13;
    this.rowtext2 = rowtext2;
    this.rowtext4 = rowtext4;
    this.rowtext5 = rowtext5;
    this.rowtext8 = rowtext8;
    this.rowtext9 = rowtext9;
    this.rowtextName = rowtextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's XML layout attributes produce no LayoutParams. A container that
   * adds the row later applies its own defaults unless given some.
   */
  @NonNull
  public static GridrecVeclistNtripContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistNtripContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached so the returned view is the row itself, which the next
    // step adds to parent when asked. parent is used here only to create LayoutParams.
    View root = inflater.inflate(R.layout.gridrec_veclist_ntrip_contents, parent, false);
    // parent must be non-null in this case, because a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingInflatedId")
  @NonNull
  public static GridrecVeclistNtripContentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The check image is sought before the root is cast, so a root lacking check_image is
      // reported by id before a non-LinearLayout root would throw ClassCastException.
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      // Lookups follow this fixed order and the first failure ends the block: with rowtext1 and
      // rowtextName both absent, only rowtext1 is reported.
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

      id = R.id.rowtext13;
      TextView rowtext13 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext13 == null) {
        break missingId;
      }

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

      id = R.id.rowtext5;
      TextView rowtext5 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext5 == null) {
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

      id = R.id.rowtextName;
      TextView rowtextName = ViewBindings.findChildViewById(rootView, id);
      if (rowtextName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have found their views. The root is passed as both
      // rootView and linearRowLayaut.
      return new GridrecVeclistNtripContentsBinding((LinearLayout) rootView, checkImage,
          linearRowLayaut, rowtext1, rowtext10, rowtext11, rowtext12, rowtext13, rowtext2, rowtext4,
          rowtext5, rowtext8, rowtext9, rowtextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name is given in package:type/entry form, such as "zallavan.andaruq:id/rowtext13".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
