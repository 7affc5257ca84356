/*
 * Binds the gridrec_veclist_polygon_kensaku layout, a LinearLayout root that holds three TextViews
 * and a ToggleButton. Inflation goes through the overload that takes a parent, which passes the
 * new tree to bind. bind checks the children in the order rowtext5, rowtext5b, rowtext6,
 * tgl_tenmei. It either returns a holder with all four or throws on the first one that is absent.
 * The holder's fields are final, so a binding stays tied to the tree it was built from.
 */
package zallavan.andaruq.databinding;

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

public final class GridrecVeclistPolygonKensakuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child: it is the root view itself, cast once at the top of bind.
   */
  @NonNull
  public final LinearLayout linearRowLayaut;

  @NonNull
  public final TextView rowtext5;

  @NonNull
  public final TextView rowtext5b;

  @NonNull
  public final TextView rowtext6;

  @NonNull
  public final ToggleButton tglTenmei;

  private GridrecVeclistPolygonKensakuBinding(@NonNull LinearLayout rootView,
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
  public static GridrecVeclistPolygonKensakuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistPolygonKensakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. The inflater therefore returns the layout's
    // own root rather than parent, which is the view bind expects; addView then attaches it.
    View root = inflater.inflate(R.layout.gridrec_veclist_polygon_kensaku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridrecVeclistPolygonKensakuBinding bind(@NonNull View rootView) {
    LinearLayout linearRowLayaut = (LinearLayout) rootView;

    // Left with the id of the first child view that is missing.
    int id;
    missingId: {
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
      // findChildViewById is generic, so if the view with this id is not a ToggleButton, this
      // assignment throws ClassCastException instead of reaching the missing-id path.
      ToggleButton tglTenmei = ViewBindings.findChildViewById(rootView, id);
      if (tglTenmei == null) {
        break missingId;
      }

      return new GridrecVeclistPolygonKensakuBinding((LinearLayout) rootView, linearRowLayaut,
          rowtext5, rowtext5b, rowtext6, tglTenmei);
    }
    // getResourceName gives the id in package:type/name form, so the message names which required
    // view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
