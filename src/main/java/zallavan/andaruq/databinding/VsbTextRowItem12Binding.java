/*
 * Binds the vsb_text_row_item1_2 layout into one immutable object. Its public final fields hold
 * two nested LinearLayouts, a LongClickCheckBox, four TextViews numbered chk0 to chk3 and a
 * RelativeLayout, all under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind looks up eight children by id in declaration order and reuses the root for one more field.
 * It constructs the object only when all lookups succeed and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class VsbTextRowItem12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listviewInterItem2Mainwnd;

  @NonNull
  public final LongClickCheckBox listviewInterItemChk;

  @NonNull
  public final TextView listviewInterItemChk0;

  @NonNull
  public final TextView listviewInterItemChk1;

  @NonNull
  public final TextView listviewInterItemChk2;

  @NonNull
  public final TextView listviewInterItemChk3;

  @NonNull
  public final LinearLayout listviewInterItemDummy00;

  @NonNull
  public final LinearLayout listviewInterItemLayout;

  @NonNull
  public final RelativeLayout listviewInterItemRelativeLayout;

  private VsbTextRowItem12Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listviewInterItem2Mainwnd,
      @NonNull LongClickCheckBox listviewInterItemChk, @NonNull TextView listviewInterItemChk0,
      @NonNull TextView listviewInterItemChk1, @NonNull TextView listviewInterItemChk2,
      @NonNull TextView listviewInterItemChk3, @NonNull LinearLayout listviewInterItemDummy00,
      @NonNull LinearLayout listviewInterItemLayout,
      @NonNull RelativeLayout listviewInterItemRelativeLayout) {
    this.rootView = rootView;
    this.listviewInterItem2Mainwnd = listviewInterItem2Mainwnd;
    this.listviewInterItemChk = listviewInterItemChk;
    this.listviewInterItemChk0 = listviewInterItemChk0;
    this.listviewInterItemChk1 = listviewInterItemChk1;
    this.listviewInterItemChk2 = listviewInterItemChk2;
    this.listviewInterItemChk3 = listviewInterItemChk3;
    this.listviewInterItemDummy00 = listviewInterItemDummy00;
    this.listviewInterItemLayout = listviewInterItemLayout;
    this.listviewInterItemRelativeLayout = listviewInterItemRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsbTextRowItem12Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout params for the root, so its layout
    // attributes go unused and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsbTextRowItem12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and the root is added below instead, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vsb_text_row_item1_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsbTextRowItem12Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Seven lookups run before the root cast and one after it; the first that returns null ends
    // the block, so with chk2 and chk3 both gone the message names chk2.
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
      // The returned view is typed for this variable, so a view that has this id but a different
      // class fails with ClassCastException rather than with the missing-view message.
      TextView listviewInterItemChk0 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemChk0 == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_chk1;
      TextView listviewInterItemChk1 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemChk1 == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_chk2;
      TextView listviewInterItemChk2 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemChk2 == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_chk3;
      TextView listviewInterItemChk3 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemChk3 == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_dummy00;
      LinearLayout listviewInterItemDummy00 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemDummy00 == null) {
        break missingId;
      }

      // The root fills this field directly without a lookup, leaving id unchanged; if the root is
      // not a LinearLayout the cast throws ClassCastException.
      LinearLayout listviewInterItemLayout = (LinearLayout) rootView;

      id = R.id.listview_inter_item_relativeLayout;
      RelativeLayout listviewInterItemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemRelativeLayout == null) {
        break missingId;
      }

      // Reaching here means every lookup returned a view, so all the @NonNull fields receive real
      // views.
      return new VsbTextRowItem12Binding((LinearLayout) rootView, listviewInterItem2Mainwnd,
          listviewInterItemChk, listviewInterItemChk0, listviewInterItemChk1, listviewInterItemChk2,
          listviewInterItemChk3, listviewInterItemDummy00, listviewInterItemLayout,
          listviewInterItemRelativeLayout);
    }
    // With id set to the failed lookup, getResourceName returns the package:type/entry form, so a
    // missing listview_inter_item_relativeLayout shows its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
