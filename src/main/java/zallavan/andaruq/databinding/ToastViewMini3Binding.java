/*
 * Binds the toast_view_mini3 layout. bind requires the root to be a LinearLayout, finds
 * toast_caption and toast_message as CustomTextView and two LinearLayouts by id, and passes them
 * with the root to the constructor. toastViewLayout and rootView hold the same root view. The
 * lookups run in a fixed order, and the first id that finds nothing ends binding with a
 * NullPointerException naming it. No binding is returned with a missing view.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.CustomTextView;

public final class ToastViewMini3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView toastCaption;

  @NonNull
  public final CustomTextView toastMessage;

  @NonNull
  public final LinearLayout toastViewLayout;

  @NonNull
  public final LinearLayout toastViewLayout0001;

  @NonNull
  public final LinearLayout toastmini2Toplayone;

  private ToastViewMini3Binding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView toastCaption, @NonNull CustomTextView toastMessage,
      @NonNull LinearLayout toastViewLayout, @NonNull LinearLayout toastViewLayout0001,
      @NonNull LinearLayout toastmini2Toplayone) {
    this.rootView = rootView;
    this.toastCaption = toastCaption;
    this.toastMessage = toastMessage;
    this.toastViewLayout = toastViewLayout;
    this.toastViewLayout0001 = toastViewLayout0001;
    this.toastmini2Toplayone = toastmini2Toplayone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewMini3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewMini3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root even when a parent is given; the
    // parent then only supplies LayoutParams.
    View root = inflater.inflate(R.layout.toast_view_mini3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewMini3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below with its id.
    int id;
    missingId: {
      id = R.id.toast_caption;
      // The generic result of findChildViewById is checked against CustomTextView at this
      // assignment. A view with this id of another type fails with ClassCastException rather than
      // the missing-id message.
      CustomTextView toastCaption = ViewBindings.findChildViewById(rootView, id);
      if (toastCaption == null) {
        break missingId;
      }

      id = R.id.toast_message;
      CustomTextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      // Cast after both text views are found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout toastViewLayout = (LinearLayout) rootView;

      id = R.id.toast_view_layout0001;
      LinearLayout toastViewLayout0001 = ViewBindings.findChildViewById(rootView, id);
      if (toastViewLayout0001 == null) {
        break missingId;
      }

      id = R.id.toastmini2_toplayone;
      LinearLayout toastmini2Toplayone = ViewBindings.findChildViewById(rootView, id);
      if (toastmini2Toplayone == null) {
        break missingId;
      }

      return new ToastViewMini3Binding((LinearLayout) rootView, toastCaption, toastMessage,
          toastViewLayout, toastViewLayout0001, toastmini2Toplayone);
    }
    // id still holds the last lookup attempted, which is the one that found nothing, and
    // getResourceName turns it into the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
