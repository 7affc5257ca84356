/*
 * Wraps gridrec_filelist_header, a LinearLayout row holding an ImageButton, a ToggleButton, three
 * TextViews and a Button. Each inflate overload builds the row from the layout and passes it to
 * bind, which may also be called on a row inflated elsewhere. bind looks up the six children in a
 * fixed order and throws on the first absent one, so a constructed instance has no null fields.
 * linearRowLayaut and rootView refer to one object.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class GridrecFilelistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton gridHeadKensaku;

  @NonNull
  public final ToggleButton gridHeadSortcheck;

  @NonNull
  public final TextView gridHeadSortcolm1;

  @NonNull
  public final TextView gridHeadSortcolm2;

  @NonNull
  public final TextView gridHeadSortcolm3;

  @NonNull
  public final Button gridHeadSubmenu;

  /**
   * Filled from the root itself, not from a child lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearRowLayaut;

  private GridrecFilelistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton gridHeadKensaku, @NonNull ToggleButton gridHeadSortcheck,
      @NonNull TextView gridHeadSortcolm1, @NonNull TextView gridHeadSortcolm2,
      @NonNull TextView gridHeadSortcolm3, @NonNull Button gridHeadSubmenu,
      @NonNull LinearLayout linearRowLayaut) {
    this.rootView = rootView;
    this.gridHeadKensaku = gridHeadKensaku;
    this.gridHeadSortcheck = gridHeadSortcheck;
    this.gridHeadSortcolm1 = gridHeadSortcolm1;
    this.gridHeadSortcolm2 = gridHeadSortcolm2;
    this.gridHeadSortcolm3 = gridHeadSortcolm3;
    this.gridHeadSubmenu = gridHeadSubmenu;
    this.linearRowLayaut = linearRowLayaut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridrecFilelistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecFilelistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decided by attachToParent alone, below; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.gridrec_filelist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridrecFilelistHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here sets which id the error names: if grid_head_sortcolm2 and grid_head_submenu
      // are both missing, only grid_head_sortcolm2 is reported.
      id = R.id.grid_head_kensaku;
      ImageButton gridHeadKensaku = ViewBindings.findChildViewById(rootView, id);
      if (gridHeadKensaku == null) {
        break missingId;
      }

      id = R.id.grid_head_sortcheck;
      // The result is cast to ToggleButton on assignment, so a view of another class under this id
      // throws ClassCastException, not the missing-view exception.
      ToggleButton gridHeadSortcheck = ViewBindings.findChildViewById(rootView, id);
      if (gridHeadSortcheck == null) {
        break missingId;
      }

      id = R.id.grid_head_sortcolm1;
      TextView gridHeadSortcolm1 = ViewBindings.findChildViewById(rootView, id);
      if (gridHeadSortcolm1 == null) {
        break missingId;
      }

      id = R.id.grid_head_sortcolm2;
      TextView gridHeadSortcolm2 = ViewBindings.findChildViewById(rootView, id);
      if (gridHeadSortcolm2 == null) {
        break missingId;
      }

      id = R.id.grid_head_sortcolm3;
      TextView gridHeadSortcolm3 = ViewBindings.findChildViewById(rootView, id);
      if (gridHeadSortcolm3 == null) {
        break missingId;
      }

      id = R.id.grid_head_submenu;
      Button gridHeadSubmenu = ViewBindings.findChildViewById(rootView, id);
      if (gridHeadSubmenu == null) {
        break missingId;
      }

      // Cast last, after all six lookups succeed, so a root of another ViewGroup type that still
      // holds them fails here with ClassCastException.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

      return new GridrecFilelistHeaderBinding((LinearLayout) rootView, gridHeadKensaku,
          gridHeadSortcheck, gridHeadSortcolm1, gridHeadSortcolm2, gridHeadSortcolm3,
          gridHeadSubmenu, linearRowLayaut);
    }
    // Runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
