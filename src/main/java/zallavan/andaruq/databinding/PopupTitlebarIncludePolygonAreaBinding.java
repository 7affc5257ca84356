/*
 * Binds the views of the popup_titlebar_include_polygon_area layout to typed fields. inflate loads
 * the layout resource and hands its root to bind. bind looks up each required child by id, checks
 * that it was found, and passes all of them to the private constructor. The root must be a
 * LinearLayout, and it fills both rootView and layoutPolySelectMenseki, so those two fields refer
 * to one view. A lookup that finds nothing stops binding with a NullPointerException naming that
 * id, so no binding is ever returned with a view left unset.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class PopupTitlebarIncludePolygonAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPolySelectItems;

  @NonNull
  public final LinearLayout layoutPolySelectMenseki;

  @NonNull
  public final FrameLayout layoutPolySelectScrollArea;

  @NonNull
  public final ScrollView scrollPolySelectItems;

  @NonNull
  public final TextView tvPolyAllCount;

  @NonNull
  public final TextView tvPolyScrollMore;

  @NonNull
  public final TextView tvPolySelectAllValue;

  @NonNull
  public final TextView tvPolySelectCount;

  @NonNull
  public final TextView tvPolySelectTotalValue;

  private PopupTitlebarIncludePolygonAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPolySelectItems, @NonNull LinearLayout layoutPolySelectMenseki,
      @NonNull FrameLayout layoutPolySelectScrollArea, @NonNull ScrollView scrollPolySelectItems,
      @NonNull TextView tvPolyAllCount, @NonNull TextView tvPolyScrollMore,
      @NonNull TextView tvPolySelectAllValue, @NonNull TextView tvPolySelectCount,
      @NonNull TextView tvPolySelectTotalValue) {
    this.rootView = rootView;
    this.layoutPolySelectItems = layoutPolySelectItems;
    this.layoutPolySelectMenseki = layoutPolySelectMenseki;
    this.layoutPolySelectScrollArea = layoutPolySelectScrollArea;
    this.scrollPolySelectItems = scrollPolySelectItems;
    this.tvPolyAllCount = tvPolyAllCount;
    this.tvPolyScrollMore = tvPolyScrollMore;
    this.tvPolySelectAllValue = tvPolySelectAllValue;
    this.tvPolySelectCount = tvPolySelectCount;
    this.tvPolySelectTotalValue = tvPolySelectTotalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTitlebarIncludePolygonAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into LayoutParams and the
    // root is not attached; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTitlebarIncludePolygonAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent instead of the layout root. Passing parent only lets the root's layout attributes
    // become LayoutParams of that parent's type, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.popup_titlebar_include_polygon_area, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTitlebarIncludePolygonAreaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below with its id.
    int id;
    // id always holds the id of the lookup being made, so a break still names the view that was
    // missing. Example: if only tv_poly_scroll_more is absent, the first four lookups pass and id
    // is set to R.id.tv_poly_scroll_more. The null check then breaks, and the message ends with
    // that id's resource name.
    missingId: {
      id = R.id.layout_poly_select_items;
      LinearLayout layoutPolySelectItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolySelectItems == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, cast to LinearLayout. A root of another
      // type fails with ClassCastException before the remaining lookups run.
      LinearLayout layoutPolySelectMenseki = (LinearLayout) rootView;

      id = R.id.layout_poly_select_scroll_area;
      FrameLayout layoutPolySelectScrollArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolySelectScrollArea == null) {
        break missingId;
      }

      id = R.id.scroll_poly_select_items;
      ScrollView scrollPolySelectItems = ViewBindings.findChildViewById(rootView, id);
      if (scrollPolySelectItems == null) {
        break missingId;
      }

      id = R.id.tv_poly_all_count;
      TextView tvPolyAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPolyAllCount == null) {
        break missingId;
      }

      id = R.id.tv_poly_scroll_more;
      TextView tvPolyScrollMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPolyScrollMore == null) {
        break missingId;
      }

      id = R.id.tv_poly_select_all_value;
      TextView tvPolySelectAllValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPolySelectAllValue == null) {
        break missingId;
      }

      id = R.id.tv_poly_select_count;
      TextView tvPolySelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPolySelectCount == null) {
        break missingId;
      }

      id = R.id.tv_poly_select_total_value;
      TextView tvPolySelectTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPolySelectTotalValue == null) {
        break missingId;
      }

      // This root cast repeats the earlier one, so it cannot fail at this point.
      return new PopupTitlebarIncludePolygonAreaBinding((LinearLayout) rootView,
          layoutPolySelectItems, layoutPolySelectMenseki, layoutPolySelectScrollArea,
          scrollPolySelectItems, tvPolyAllCount, tvPolyScrollMore, tvPolySelectAllValue,
          tvPolySelectCount, tvPolySelectTotalValue);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
