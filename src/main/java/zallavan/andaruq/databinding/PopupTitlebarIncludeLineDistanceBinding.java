/*
 * Binds the popup_titlebar_include_line_distance layout: its root LinearLayout, plus a button, a
 * FrameLayout, a ScrollView, a nested LinearLayout and five TextViews found under it by id. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up nine ids one after
 * another and throws a NullPointerException that names the first one it cannot find.
 * layoutLineSelectDistance is the root itself, so it and getRoot() return one object.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class PopupTitlebarIncludeLineDistanceBinding implements ViewBinding {
  /**
   * Exposed through getRoot(). bind stores this same object in layoutLineSelectDistance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLineSelectDistanceMode;

  /**
   * Filled from the root view by a cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutLineSelectDistance;

  @NonNull
  public final LinearLayout layoutLineSelectItems;

  @NonNull
  public final FrameLayout layoutLineSelectScrollArea;

  @NonNull
  public final ScrollView scrollLineSelectItems;

  @NonNull
  public final TextView tvLineAllCount;

  @NonNull
  public final TextView tvLineScrollMore;

  @NonNull
  public final TextView tvLineSelectAllDistance;

  @NonNull
  public final TextView tvLineSelectCount;

  @NonNull
  public final TextView tvLineSelectTotalDistance;

  /**
   * Only bind calls this constructor, once all nine lookups have returned views. Five parameters
   * share the TextView type, so their order must match the call in bind.
   */
  private PopupTitlebarIncludeLineDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLineSelectDistanceMode,
      @NonNull LinearLayout layoutLineSelectDistance, @NonNull LinearLayout layoutLineSelectItems,
      @NonNull FrameLayout layoutLineSelectScrollArea, @NonNull ScrollView scrollLineSelectItems,
      @NonNull TextView tvLineAllCount, @NonNull TextView tvLineScrollMore,
      @NonNull TextView tvLineSelectAllDistance, @NonNull TextView tvLineSelectCount,
      @NonNull TextView tvLineSelectTotalDistance) {
    this.rootView = rootView;
    this.btnLineSelectDistanceMode = btnLineSelectDistanceMode;
    this.layoutLineSelectDistance = layoutLineSelectDistance;
    this.layoutLineSelectItems = layoutLineSelectItems;
    this.layoutLineSelectScrollArea = layoutLineSelectScrollArea;
    this.scrollLineSelectItems = scrollLineSelectItems;
    this.tvLineAllCount = tvLineAllCount;
    this.tvLineScrollMore = tvLineScrollMore;
    this.tvLineSelectAllDistance = tvLineSelectAllDistance;
    this.tvLineSelectCount = tvLineSelectCount;
    this.tvLineSelectTotalDistance = tvLineSelectTotalDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTitlebarIncludeLineDistanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTitlebarIncludeLineDistanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater choose layout params for the root. Attaching always happens
    // separately, through addView.
    View root = inflater.inflate(R.layout.popup_titlebar_include_line_distance, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTitlebarIncludeLineDistanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that came back null.
    missingId: {
      id = R.id.btn_line_select_distance_mode;
      // The result of findChildViewById is cast to the declared type when it is assigned. A view
      // with this id that is not an AppCompatButton throws ClassCastException instead of breaking
      // out.
      AppCompatButton btnLineSelectDistanceMode = ViewBindings.findChildViewById(rootView, id);
      if (btnLineSelectDistanceMode == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id keeps the button's id and no null check is needed.
      LinearLayout layoutLineSelectDistance = (LinearLayout) rootView;

      id = R.id.layout_line_select_items;
      LinearLayout layoutLineSelectItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineSelectItems == null) {
        break missingId;
      }

      id = R.id.layout_line_select_scroll_area;
      FrameLayout layoutLineSelectScrollArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineSelectScrollArea == null) {
        break missingId;
      }

      id = R.id.scroll_line_select_items;
      ScrollView scrollLineSelectItems = ViewBindings.findChildViewById(rootView, id);
      if (scrollLineSelectItems == null) {
        break missingId;
      }

      id = R.id.tv_line_all_count;
      TextView tvLineAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLineAllCount == null) {
        break missingId;
      }

      id = R.id.tv_line_scroll_more;
      TextView tvLineScrollMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLineScrollMore == null) {
        break missingId;
      }

      id = R.id.tv_line_select_all_distance;
      TextView tvLineSelectAllDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSelectAllDistance == null) {
        break missingId;
      }

      id = R.id.tv_line_select_count;
      TextView tvLineSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_line_select_total_distance;
      TextView tvLineSelectTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSelectTotalDistance == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both layoutLineSelectDistance and the rootView field
      // end up holding it.
      return new PopupTitlebarIncludeLineDistanceBinding((LinearLayout) rootView,
          btnLineSelectDistanceMode, layoutLineSelectDistance, layoutLineSelectItems,
          layoutLineSelectScrollArea, scrollLineSelectItems, tvLineAllCount, tvLineScrollMore,
          tvLineSelectAllDistance, tvLineSelectCount, tvLineSelectTotalDistance);
    }
    // The message names the first missing id, for example
    // "zallavan.andaruq:id/tv_line_select_count".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_line_select_total_distance is missing, the eight earlier lookups pass.
    // The ninth sets id before the break, and the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
