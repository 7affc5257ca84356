/*
 * Binds the item_select_value layout, a LinearLayout root with two TextViews, tv_select_item_name
 * and tv_select_item_value. inflate builds the tree and hands it to bind, which finds both
 * children and returns a holder. If either child is absent, bind throws a NullPointerException
 * that names the first missing id.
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

/**
 * Unlike the row bindings, this class exposes the root only through getRoot, with no public field
 * for it.
 */
public final class ItemSelectValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectItemName;

  @NonNull
  public final TextView tvSelectItemValue;

  private ItemSelectValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectItemName, @NonNull TextView tvSelectItemValue) {
    this.rootView = rootView;
    this.tvSelectItemName = tvSelectItemName;
    this.tvSelectItemValue = tvSelectItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_select_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectValueBinding bind(@NonNull View rootView) {
    // Left with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_select_item_name;
      TextView tvSelectItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItemName == null) {
        break missingId;
      }

      id = R.id.tv_select_item_value;
      TextView tvSelectItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItemValue == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a missing child is reported
      // even when the root is not a LinearLayout. With both children present, a root of another
      // type throws ClassCastException.
      return new ItemSelectValueBinding((LinearLayout) rootView, tvSelectItemName,
          tvSelectItemValue);
    }
    // If tv_select_item_name is absent, id is still its id, so the message names it rather than
    // tv_select_item_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
