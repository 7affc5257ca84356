/*
 * Binds the dialog_confirm_custom layout, a LinearLayout root holding three Buttons, an ImageView
 * and two TextViews, to typed fields. inflate inflates the layout and hands the root to bind. bind
 * looks up each child under the root in order and either returns a complete binding or throws with
 * the resource name of the first missing id. Every field is final and non-null once construction
 * succeeds.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class DialogConfirmCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogLeft;

  @NonNull
  public final Button btnDialogMiddle;

  @NonNull
  public final Button btnDialogRight;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, and called only from bind with the views in this parameter order. Three parameters
   * are Buttons and two are TextViews, so reordering them would compile and still swap them.
   */
  private DialogConfirmCustomBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogLeft, @NonNull Button btnDialogMiddle,
      @NonNull Button btnDialogRight, @NonNull ImageView ivDialogClose,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogLeft = btnDialogLeft;
    this.btnDialogMiddle = btnDialogMiddle;
    this.btnDialogRight = btnDialogRight;
    this.ivDialogClose = ivDialogClose;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than the parent; the parent only supplies
    // layout params. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The search starts among the root's children; findChildViewById never matches the root
      // LinearLayout itself.
      id = R.id.btn_dialog_left;
      Button btnDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogLeft == null) {
        break missingId;
      }

      id = R.id.btn_dialog_middle;
      Button btnDialogMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMiddle == null) {
        break missingId;
      }

      id = R.id.btn_dialog_right;
      Button btnDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRight == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException rather than with the missing-view error.
      return new DialogConfirmCustomBinding((LinearLayout) rootView, btnDialogLeft,
          btnDialogMiddle, btnDialogRight, ivDialogClose, tvDialogMessage, tvDialogTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
