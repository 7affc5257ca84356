/*
 * Binds the views of the vsb_text_row_item2 row layout, whose root is a LinearLayout, to typed
 * final fields: a LongClickCheckBox, a single TextView and several container layouts. inflate
 * produces the row and delegates to bind, which can also be called on an already inflated root.
 * bind looks up each required view by id in a fixed order, and returns a binding only when all of
 * them are present. Otherwise it throws, naming the first id it did not find.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

import renraLin.Other.LongClickCheckBox;

public final class VsbTextRowItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listviewInterItem2Mainwnd;

  @NonNull
  public final LongClickCheckBox listviewInterItemChk;

  @NonNull
  public final TextView listviewInterItemChk0;

  @NonNull
  public final LinearLayout listviewInterItemDummy00;

  /**
   * The root itself, assigned by cast in bind; it is the same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout listviewInterItemLayout;

  /**
   * Unlike the other row bindings, this layout also requires listview_inter_item_linearLayout000,
   * and bind fails if it is absent.
   */
  @NonNull
  public final LinearLayout listviewInterItemLinearLayout000;

  @NonNull
  public final RelativeLayout listviewInterItemRelativeLayout;

  private VsbTextRowItem2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listviewInterItem2Mainwnd,
      @NonNull LongClickCheckBox listviewInterItemChk, @NonNull TextView listviewInterItemChk0,
      @NonNull LinearLayout listviewInterItemDummy00, @NonNull LinearLayout listviewInterItemLayout,
      @NonNull LinearLayout listviewInterItemLinearLayout000,
      @NonNull RelativeLayout listviewInterItemRelativeLayout) {
    this.rootView = rootView;
    this.listviewInterItem2Mainwnd = listviewInterItem2Mainwnd;
    this.listviewInterItemChk = listviewInterItemChk;
    this.listviewInterItemChk0 = listviewInterItemChk0;
    this.listviewInterItemDummy00 = listviewInterItemDummy00;
    this.listviewInterItemLayout = listviewInterItemLayout;
    this.listviewInterItemLinearLayout000 = listviewInterItemLinearLayout000;
    this.listviewInterItemRelativeLayout = listviewInterItemRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsbTextRowItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row: the caller must add getRoot() to a container, and the root's XML
    // layout params are not applied until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsbTextRowItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root rather than the parent, which
    // bind requires. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.vsb_text_row_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsbTextRowItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id set to the id just tried, skipping the return. For
    // example, a layout lacking listview_inter_item_dummy00 stops at that check, and the
    // linearLayout000 and relativeLayout lookups never run.
    missingId: {
      id = R.id.listview_inter_item2_mainwnd;
      LinearLayout listviewInterItem2Mainwnd = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItem2Mainwnd == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_chk;
      LongClickCheckBox listviewInterItemChk = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemChk == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_chk0;
      TextView listviewInterItemChk0 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemChk0 == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_dummy00;
      LinearLayout listviewInterItemDummy00 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemDummy00 == null) {
        break missingId;
      }

      // Taken by cast, not lookup, so it cannot trigger the missing-view path. A non-LinearLayout
      // root throws ClassCastException here instead.
      LinearLayout listviewInterItemLayout = (LinearLayout) rootView;

      id = R.id.listview_inter_item_linearLayout000;
      LinearLayout listviewInterItemLinearLayout000 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemLinearLayout000 == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_relativeLayout;
      RelativeLayout listviewInterItemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemRelativeLayout == null) {
        break missingId;
      }

      return new VsbTextRowItem2Binding((LinearLayout) rootView, listviewInterItem2Mainwnd,
          listviewInterItemChk, listviewInterItemChk0, listviewInterItemDummy00,
          listviewInterItemLayout, listviewInterItemLinearLayout000, listviewInterItemRelativeLayout);
    }
    // Converts the failed numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
