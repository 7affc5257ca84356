/*
 * Binds the toast_view_middle layout. bind finds toast_caption and toast_message as TextViews and
 * two LinearLayouts by id, then builds the binding with all of them and the root. The root must be
 * a LinearLayout and is stored twice, as rootView and as toastViewLayout, so those return the same
 * view. The four child lookups run in a fixed order. The first one that finds nothing ends binding
 * with a NullPointerException naming that id.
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

public final class ToastViewMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastCaption;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final LinearLayout toastViewLayout;

  @NonNull
  public final LinearLayout toastViewLayout0001;

  @NonNull
  public final LinearLayout toastmini2Toplayone;

  private ToastViewMiddleBinding(@NonNull LinearLayout rootView, @NonNull TextView toastCaption,
      @NonNull TextView toastMessage, @NonNull LinearLayout toastViewLayout,
      @NonNull LinearLayout toastViewLayout0001, @NonNull LinearLayout toastmini2Toplayone) {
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
  public static ToastViewMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is this layout's root;
    // attaching, if asked for, is the addView below.
    View root = inflater.inflate(R.layout.toast_view_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewMiddleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below with its id.
    int id;
    missingId: {
      id = R.id.toast_caption;
      TextView toastCaption = ViewBindings.findChildViewById(rootView, id);
      if (toastCaption == null) {
        break missingId;
      }

      id = R.id.toast_message;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once both TextViews are found.
      LinearLayout toastViewLayout = (LinearLayout) rootView;

      id = R.id.toast_view_layout0001;
      LinearLayout toastViewLayout0001 = ViewBindings.findChildViewById(rootView, id);
      if (toastViewLayout0001 == null) {
        break missingId;
      }

      // Example: with every view present except toastmini2_toplayone, the first three lookups pass
      // and id becomes R.id.toastmini2_toplayone. The null check then breaks, and the message
      // names that id.
      id = R.id.toastmini2_toplayone;
      LinearLayout toastmini2Toplayone = ViewBindings.findChildViewById(rootView, id);
      if (toastmini2Toplayone == null) {
        break missingId;
      }

      return new ToastViewMiddleBinding((LinearLayout) rootView, toastCaption, toastMessage,
          toastViewLayout, toastViewLayout0001, toastmini2Toplayone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
