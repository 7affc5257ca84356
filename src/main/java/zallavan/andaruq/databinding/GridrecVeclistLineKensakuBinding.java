/*
 * Binds one inflated search row: the row itself, three TextView children and a ToggleButton. Both
 * inflate overloads lead to bind. bind casts the root, looks up each child by id in a fixed order
 * and throws NullPointerException naming the first id it cannot find, so a returned binding holds
 * no null field.
 */
package zallavan.andaruq.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * A view binding class for the layout 'gridrec_veclist_line_kensaku.xml'.
 */
public final class GridrecVeclistLineKensakuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext5;

  @NonNull
  public final TextView rowtext5b;

  @NonNull
  public final TextView rowtext6;

  /**
   * The view with id tgl_tenmei must be a ToggleButton. bind's assignment casts
   * findChildViewById's generic result, so a view of another class throws ClassCastException.
   */
  @NonNull
  public final ToggleButton tglTenmei;

  private GridrecVeclistLineKensakuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRowLayaut, @NonNull TextView rowtext5,
      @NonNull TextView rowtext5b, @NonNull TextView rowtext6, @NonNull ToggleButton tglTenmei) {
    this.rootView = rootView;
    this.linearRowLayaut = linearRowLayaut;
    this.rowtext5 = rowtext5;
    this.rowtext5b = rowtext5b;
    this.rowtext6 = rowtext6;
    this.tglTenmei = tglTenmei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridrecVeclistLineKensakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistLineKensakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attach false so the result is the row, not the parent. A given
    // parent still shapes the row's LayoutParams.
    View root = inflater.inflate(R.layout.gridrec_veclist_line_kensaku, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingInflatedId")
  @NonNull
  public static GridrecVeclistLineKensakuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than a missing-id error.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      // With rowtext5b and tgl_tenmei both absent, the message names rowtext5b, because id holds
      // the value set just before the first failed lookup.
      id = R.id.rowtext5;
      TextView rowtext5 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext5 == null) {
        break missingId;
      }

      id = R.id.rowtext5b;
      TextView rowtext5b = ViewBindings.findChildViewById(rootView, id);
      if (rowtext5b == null) {
        break missingId;
      }

      id = R.id.rowtext6;
      TextView rowtext6 = ViewBindings.findChildViewById(rootView, id);
      if (rowtext6 == null) {
        break missingId;
      }

      id = R.id.tgl_tenmei;
      ToggleButton tglTenmei = ViewBindings.findChildViewById(rootView, id);
      if (tglTenmei == null) {
        break missingId;
      }

      return new GridrecVeclistLineKensakuBinding((LinearLayout) rootView, linearRowLayaut,
          rowtext5, rowtext5b, rowtext6, tglTenmei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message shows a name like "zallavan.andaruq:id/rowtext5b".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
