/*
 * Binds the vsb_imagerecycle_hd2 layout into one object whose public final fields hold a
 * LongClickCheckBox, two TextViews, an ImageView and a RelativeLayout under a LinearLayout root.
 * Either inflate overload builds the tree and passes it to bind. bind finds each child by id in a
 * fixed order and builds the object only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. The constructor is private, so bind is the only
 * way to obtain an instance.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

import renraLin.Other.LongClickCheckBox;

public final class VsbImagerecycleHd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LongClickCheckBox listviewInterItemChk;

  @NonNull
  public final TextView listviewInterItemChk0;

  @NonNull
  public final TextView listviewInterItemChk1;

  @NonNull
  public final ImageView listviewInterItemImage0;

  @NonNull
  public final LinearLayout listviewInterItemLayout;

  @NonNull
  public final RelativeLayout listviewInterItemRelativeLayout;

  private VsbImagerecycleHd2Binding(@NonNull LinearLayout rootView,
      @NonNull LongClickCheckBox listviewInterItemChk, @NonNull TextView listviewInterItemChk0,
      @NonNull TextView listviewInterItemChk1, @NonNull ImageView listviewInterItemImage0,
      @NonNull LinearLayout listviewInterItemLayout,
      @NonNull RelativeLayout listviewInterItemRelativeLayout) {
    this.rootView = rootView;
    this.listviewInterItemChk = listviewInterItemChk;
    this.listviewInterItemChk0 = listviewInterItemChk0;
    this.listviewInterItemChk1 = listviewInterItemChk1;
    this.listviewInterItemImage0 = listviewInterItemImage0;
    this.listviewInterItemLayout = listviewInterItemLayout;
    this.listviewInterItemRelativeLayout = listviewInterItemRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsbImagerecycleHd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsbImagerecycleHd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from it; the manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vsb_imagerecycle_hd2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsbImagerecycleHd2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are gone only
      // the earliest is reported; for example, with chk1 and image0 both absent the message names
      // chk1.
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

      id = R.id.listview_inter_item_chk1;
      TextView listviewInterItemChk1 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemChk1 == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_image0;
      ImageView listviewInterItemImage0 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemImage0 == null) {
        break missingId;
      }

      // The root is used as is, without a lookup, so id is not updated here; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout listviewInterItemLayout = (LinearLayout) rootView;

      id = R.id.listview_inter_item_relativeLayout;
      RelativeLayout listviewInterItemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemRelativeLayout == null) {
        break missingId;
      }

      return new VsbImagerecycleHd2Binding((LinearLayout) rootView, listviewInterItemChk,
          listviewInterItemChk0, listviewInterItemChk1, listviewInterItemImage0,
          listviewInterItemLayout, listviewInterItemRelativeLayout);
    }
    // getResourceName gives the full form package:type/entry, so a missing
    // listview_inter_item_chk1 yields a message ending in that name with the package and id type
    // before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
