/*
 * Binds one inflated header row, keeping the row as its root and as linearRowLayaut, plus four
 * TextView children found by id. inflate builds the row and calls bind. bind stops at the first
 * child it cannot find and throws NullPointerException naming that id, so any instance it returns
 * has every field set.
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
 * A view binding class for the layout 'gridrec_veclist_kyori_header.xml'.
 */
public final class GridrecVeclistKyoriHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext4;

  @NonNull
  public final TextView rowtext5;

  @NonNull
  public final TextView rowtext6;

  @NonNull
  public final TextView rowtext7;

  /**
   * The constructor is private, so instances come only from bind after all lookups succeed. The
   * fields are final and never change afterward.
   */
  private GridrecVeclistKyoriHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRowLayaut, @NonNull TextView rowtext4,
      @NonNull TextView rowtext5, @NonNull TextView rowtext6, @NonNull TextView rowtext7) {
    this.rootView = rootView;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext4 = rowtext4;
    this.rowtext5 = rowtext5;
    this.rowtext6 = rowtext6;
    this.rowtext7 = rowtext7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridrecVeclistKyoriHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistKyoriHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. Passing false makes inflate return the new
    // row, which is then added by hand below when requested.
    View root = inflater.inflate(R.layout.gridrec_veclist_kyori_header, parent, false);
    // A non-null parent is required when this is true; a null parent reaches addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingInflatedId")
  @NonNull
  public static GridrecVeclistKyoriHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails this cast with ClassCastException before any child
      // is looked up.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      // Order matters only for reporting: if rowtext4 and rowtext7 are both absent, the error
      // names rowtext4.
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

      return new GridrecVeclistKyoriHeaderBinding((LinearLayout) rootView, linearRowLayaut,
          rowtext4, rowtext5, rowtext6, rowtext7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource entry name, for example "zallavan.andaruq:id/rowtext7".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
