/*
 * Turns the br2_breaketime_waitoriginal layout into a ProgressBar and a message TextView under a
 * LinearLayout root. inflate creates the views and bind looks up both children by id. A missing
 * child raises a NullPointerException naming its id.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Br2BreaketimeWaitoriginalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressMessage;

  private Br2BreaketimeWaitoriginalBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressMessage = progressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br2BreaketimeWaitoriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2BreaketimeWaitoriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.br2_breaketime_waitoriginal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br2BreaketimeWaitoriginalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The progress bar is checked first, so if both views are missing the error names progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      // Unlike the cast in the other bind methods, the root cast here runs only after both lookups
      // succeed. A missing child is therefore reported before a wrong root type would surface as
      // ClassCastException.
      return new Br2BreaketimeWaitoriginalBinding((LinearLayout) rootView, progress,
          progressMessage);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the "package:id/name"
    // text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
