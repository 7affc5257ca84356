/*
 * Binds the root LinearLayout of the popup_titlebar_include_info_navi_distance layout and six
 * TextViews found under it by id. Both inflate overloads inflate the layout and hand the root to
 * bind. bind checks the six ids in a fixed order and throws a NullPointerException that names the
 * first one missing. layoutTitleInfoNaviDistance and getRoot() return the same root object.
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

public final class PopupTitlebarIncludeInfoNaviDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout layoutTitleInfoNaviDistance;

  @NonNull
  public final TextView naviInfoColonRow1;

  @NonNull
  public final TextView naviInfoColonRow2;

  @NonNull
  public final TextView naviInfoRow1;

  @NonNull
  public final TextView naviInfoRow2;

  @NonNull
  public final TextView naviInfoTitleRow1;

  @NonNull
  public final TextView naviInfoTitleRow2;

  /**
   * Only bind calls this constructor, and it does so only after all six TextViews have been found.
   */
  private PopupTitlebarIncludeInfoNaviDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTitleInfoNaviDistance, @NonNull TextView naviInfoColonRow1,
      @NonNull TextView naviInfoColonRow2, @NonNull TextView naviInfoRow1,
      @NonNull TextView naviInfoRow2, @NonNull TextView naviInfoTitleRow1,
      @NonNull TextView naviInfoTitleRow2) {
    this.rootView = rootView;
    this.layoutTitleInfoNaviDistance = layoutTitleInfoNaviDistance;
    this.naviInfoColonRow1 = naviInfoColonRow1;
    this.naviInfoColonRow2 = naviInfoColonRow2;
    this.naviInfoRow1 = naviInfoRow1;
    this.naviInfoRow2 = naviInfoRow2;
    this.naviInfoTitleRow1 = naviInfoTitleRow1;
    this.naviInfoTitleRow2 = naviInfoTitleRow2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTitlebarIncludeInfoNaviDistanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTitlebarIncludeInfoNaviDistanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root. Attaching is
    // handled below.
    View root = inflater.inflate(R.layout.popup_titlebar_include_info_navi_distance, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTitlebarIncludeInfoNaviDistanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each of the six null checks. After a break, it holds the id whose
    // lookup failed.
    missingId: {
      // Taken first, with no lookup, so it needs no id. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout layoutTitleInfoNaviDistance = (LinearLayout) rootView;

      id = R.id.navi_info_colon_row1;
      TextView naviInfoColonRow1 = ViewBindings.findChildViewById(rootView, id);
      if (naviInfoColonRow1 == null) {
        break missingId;
      }

      id = R.id.navi_info_colon_row2;
      TextView naviInfoColonRow2 = ViewBindings.findChildViewById(rootView, id);
      if (naviInfoColonRow2 == null) {
        break missingId;
      }

      id = R.id.navi_info_row1;
      TextView naviInfoRow1 = ViewBindings.findChildViewById(rootView, id);
      if (naviInfoRow1 == null) {
        break missingId;
      }

      id = R.id.navi_info_row2;
      TextView naviInfoRow2 = ViewBindings.findChildViewById(rootView, id);
      if (naviInfoRow2 == null) {
        break missingId;
      }

      id = R.id.navi_info_title_row1;
      TextView naviInfoTitleRow1 = ViewBindings.findChildViewById(rootView, id);
      if (naviInfoTitleRow1 == null) {
        break missingId;
      }

      id = R.id.navi_info_title_row2;
      TextView naviInfoTitleRow2 = ViewBindings.findChildViewById(rootView, id);
      if (naviInfoTitleRow2 == null) {
        break missingId;
      }

      // The rootView field and layoutTitleInfoNaviDistance both receive this same cast root.
      return new PopupTitlebarIncludeInfoNaviDistanceBinding((LinearLayout) rootView,
          layoutTitleInfoNaviDistance, naviInfoColonRow1, naviInfoColonRow2, naviInfoRow1,
          naviInfoRow2, naviInfoTitleRow1, naviInfoTitleRow2);
    }
    // The message names the first missing id, for example "zallavan.andaruq:id/navi_info_row2".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if navi_info_title_row1 is absent, the four lookups before it pass. The fifth
    // returns null, and the message names navi_info_title_row1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
