/*
 * Binds one header row from R.layout.gridrec_veclist_gpsinfo_header, a LinearLayout root with four
 * required TextViews, to final fields. inflate creates the row and optionally attaches it, then
 * defers to bind. bind checks the children one by one and throws on the first one that is absent.
 */
package zallavan.andaruq.databinding;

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

public final class GridrecVeclistGpsinfoHeaderBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind, which has already checked all
   * four TextViews.
   */
  private GridrecVeclistGpsinfoHeaderBinding(@NonNull LinearLayout rootView,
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
  public static GridrecVeclistGpsinfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and false, so the row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridrecVeclistGpsinfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row, while a non-null parent still shapes its
    // layout parameters; the addView below does the attaching.
    View root = inflater.inflate(R.layout.gridrec_veclist_gpsinfo_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, even though parent is @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridrecVeclistGpsinfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break here jumps past the return to the error path, with id naming the child that was
    // missing.
    missingId: {
      // The root doubles as linearRowLayaut; a root of another view type throws ClassCastException
      // here.
      LinearLayout linearRowLayaut = (LinearLayout) rootView;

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

      // Only reached when rowtext4 through rowtext7 were all found.
      return new GridrecVeclistGpsinfoHeaderBinding((LinearLayout) rootView, linearRowLayaut,
          rowtext4, rowtext5, rowtext6, rowtext7);
    }
    // The name has the form package:type/entry, such as "zallavan.andaruq:id/rowtext7".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run rowtext4 to rowtext7 in turn, so with rowtext5 and rowtext7 both gone the
    // message names rowtext5.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
