/*
 * Binds one inflated header row to typed fields: the row itself and four TextView children found
 * by id. inflate creates the row and calls bind. bind casts the root, checks each child in a fixed
 * order and throws NullPointerException naming the first id missing, so a returned binding has no
 * null field.
 */
package zallavan.andaruq.databinding;

import android.annotation.SuppressLint;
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

/**
 * A view binding class for the layout 'gridrec_veclist_ntrip_header.xml'.
 */
public final class GridrecVeclistNtripHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its object with rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext2;

  @NonNull
  public final TextView rowtext4;

  @NonNull
  public final TextView rowtext5;

  @NonNull
  public final TextView rowtextName;

  /**
   * The constructor is private, so only bind creates instances, after every lookup has succeeded.
   */
  private GridrecVeclistNtripHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRowLayaut, @NonNull TextView rowtext2,
      @NonNull TextView rowtext4, @NonNull TextView rowtext5, @NonNull TextView rowtextName) {
    this.rootView = rootView;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext2 = rowtext2;
    this.rowtext4 = rowtext4;
    this.rowtext5 = rowtext5;
    this.rowtextName = rowtextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridrecVeclistNtripHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistNtripHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the row itself. A non-null parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.gridrec_veclist_ntrip_header, parent, false);
    // This step needs a non-null parent; a null parent here would throw NullPointerException in
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingInflatedId")
  @NonNull
  public static GridrecVeclistNtripHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // A root of any class other than LinearLayout throws ClassCastException here, before any
      // child lookup.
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

      id = R.id.rowtext5;
      TextView rowtext5 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext5 == null) {
        break missingId;
      }

      // rowtext_name is sought last. If rowtext2 were also absent, the error would name rowtext2
      // instead, since id is reset before each lookup.
      id = R.id.rowtext_name;
      TextView rowtextName = ViewBindings.findChildViewById(rootView, id);
      if (rowtextName == null) {
        break missingId;
      }

      return new GridrecVeclistNtripHeaderBinding((LinearLayout) rootView, linearRowLayaut,
          rowtext2, rowtext4, rowtext5, rowtextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name looks like "zallavan.andaruq:id/rowtext_name" rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
