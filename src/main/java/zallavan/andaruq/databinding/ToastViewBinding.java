/*
 * Binds the toast_view layout. bind finds two TextViews, toast_caption and toast_message, under
 * the root and stores them with the root. The root must be a LinearLayout and is also kept as
 * toastViewLayout. If either TextView is missing, binding ends with a NullPointerException naming
 * that id.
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

public final class ToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastCaption;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final LinearLayout toastViewLayout;

  private ToastViewBinding(@NonNull LinearLayout rootView, @NonNull TextView toastCaption,
      @NonNull TextView toastMessage, @NonNull LinearLayout toastViewLayout) {
    this.rootView = rootView;
    this.toastCaption = toastCaption;
    this.toastMessage = toastMessage;
    this.toastViewLayout = toastViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the inflated root. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below with its id.
    int id;
    missingId: {
      id = R.id.toast_caption;
      TextView toastCaption = ViewBindings.findChildViewById(rootView, id);
      if (toastCaption == null) {
        break missingId;
      }

      // Looked up only after toast_caption is found, so with both views absent the message names
      // toast_caption.
      id = R.id.toast_message;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root of another type then fails with
      // ClassCastException.
      LinearLayout toastViewLayout = (LinearLayout) rootView;

      return new ToastViewBinding((LinearLayout) rootView, toastCaption, toastMessage,
          toastViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
