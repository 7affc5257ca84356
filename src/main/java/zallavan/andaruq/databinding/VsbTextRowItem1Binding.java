/*
 * Binds the views of the vsb_text_row_item1 row layout, whose root is a LinearLayout, to typed
 * final fields: a LongClickCheckBox, eight TextViews numbered 0 to 7, and several container
 * layouts. inflate creates the layout and passes the new root to bind, while callers holding an
 * already inflated root call bind directly. bind runs twelve lookups by id under the root in a
 * fixed order. It builds the binding only when all twelve succeed, and otherwise throws naming the
 * first id that was not found.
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

public final class VsbTextRowItem1Binding implements ViewBinding {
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

  /**
   * The fields for chk3 to chk7 are what this binding adds over the three-TextView row binding,
   * and bind requires each of them just as strictly as the others.
   */
  @NonNull
  public final TextView listviewInterItemChk3;

  @NonNull
  public final TextView listviewInterItemChk4;

  @NonNull
  public final TextView listviewInterItemChk5;

  @NonNull
  public final TextView listviewInterItemChk6;

  @NonNull
  public final TextView listviewInterItemChk7;

  @NonNull
  public final LinearLayout listviewInterItemDummy00;

  /**
   * Holds the root view itself, taken by cast in bind rather than found by id, so it is identical
   * to what getRoot returns.
   */
  @NonNull
  public final LinearLayout listviewInterItemLayout;

  @NonNull
  public final RelativeLayout listviewInterItemRelativeLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view. The first
   * and thirteenth arguments are therefore the same root object.
   */
  private VsbTextRowItem1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listviewInterItem2Mainwnd,
      @NonNull LongClickCheckBox listviewInterItemChk, @NonNull TextView listviewInterItemChk0,
      @NonNull TextView listviewInterItemChk1, @NonNull TextView listviewInterItemChk2,
      @NonNull TextView listviewInterItemChk3, @NonNull TextView listviewInterItemChk4,
      @NonNull TextView listviewInterItemChk5, @NonNull TextView listviewInterItemChk6,
      @NonNull TextView listviewInterItemChk7, @NonNull LinearLayout listviewInterItemDummy00,
      @NonNull LinearLayout listviewInterItemLayout,
      @NonNull RelativeLayout listviewInterItemRelativeLayout) {
    this.rootView = rootView;
    this.listviewInterItem2Mainwnd = listviewInterItem2Mainwnd;
    this.listviewInterItemChk = listviewInterItemChk;
    this.listviewInterItemChk0 = listviewInterItemChk0;
    this.listviewInterItemChk1 = listviewInterItemChk1;
    this.listviewInterItemChk2 = listviewInterItemChk2;
    this.listviewInterItemChk3 = listviewInterItemChk3;
    this.listviewInterItemChk4 = listviewInterItemChk4;
    this.listviewInterItemChk5 = listviewInterItemChk5;
    this.listviewInterItemChk6 = listviewInterItemChk6;
    this.listviewInterItemChk7 = listviewInterItemChk7;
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
  public static VsbTextRowItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way is detached, and its root's XML layout params are not applied
    // against any container until the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsbTextRowItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. attachToRoot stays false so
    // that inflate returns the row root, not the parent. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.vsb_text_row_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsbTextRowItem1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives all twelve checks one shared exit. A break skips the return and
    // reaches the throw, with id naming the lookup that failed. Because the checks run in order,
    // only the first missing id is reported. For example, if chk0 to chk4 exist but chk5 and chk7
    // are both missing, the break happens at chk5 and the message names listview_inter_item_chk5.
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

      id = R.id.listview_inter_item_chk4;
      TextView listviewInterItemChk4 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemChk4 == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_chk5;
      TextView listviewInterItemChk5 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemChk5 == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_chk6;
      TextView listviewInterItemChk6 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemChk6 == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_chk7;
      TextView listviewInterItemChk7 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemChk7 == null) {
        break missingId;
      }

      id = R.id.listview_inter_item_dummy00;
      LinearLayout listviewInterItemDummy00 = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemDummy00 == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null by contract. A root of another type
      // throws ClassCastException here, before the relativeLayout lookup runs.
      LinearLayout listviewInterItemLayout = (LinearLayout) rootView;

      id = R.id.listview_inter_item_relativeLayout;
      RelativeLayout listviewInterItemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (listviewInterItemRelativeLayout == null) {
        break missingId;
      }

      return new VsbTextRowItem1Binding((LinearLayout) rootView, listviewInterItem2Mainwnd,
          listviewInterItemChk, listviewInterItemChk0, listviewInterItemChk1, listviewInterItemChk2,
          listviewInterItemChk3, listviewInterItemChk4, listviewInterItemChk5, listviewInterItemChk6,
          listviewInterItemChk7, listviewInterItemDummy00, listviewInterItemLayout,
          listviewInterItemRelativeLayout);
    }
    // Resolved only on failure, so a successful bind never pays for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as NullPointerException, with the full resource name appended
    // to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
