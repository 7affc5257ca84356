/*
 * Holds typed references to four TextView children of one inflated header row, plus the row
 * itself. inflate creates the row and passes it to bind. bind casts the root, finds each child by
 * id in a fixed order and throws naming the first absent id, so a returned binding has no null
 * field.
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
 * A view binding class for the layout 'gridrec_veclist_kyori_header2.xml'.
 */
public final class GridrecVeclistKyoriHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind casts the root once and passes it as both.
   */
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

  private GridrecVeclistKyoriHeader2Binding(@NonNull LinearLayout rootView,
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
  public static GridrecVeclistKyoriHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistKyoriHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that the call returns the row itself. parent, when given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.gridrec_veclist_kyori_header2, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingInflatedId")
  @NonNull
  public static GridrecVeclistKyoriHeader2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast precedes every lookup here, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child is reported.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      // Setting id before each lookup keeps the reported name right: a missing rowtext5 with
      // rowtext4 present breaks out while id holds rowtext5's id.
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

      return new GridrecVeclistKyoriHeader2Binding((LinearLayout) rootView, linearRowLayaut,
          rowtext4, rowtext5, rowtext6, rowtext7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a resource name such as "zallavan.andaruq:id/rowtext6" rather than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
