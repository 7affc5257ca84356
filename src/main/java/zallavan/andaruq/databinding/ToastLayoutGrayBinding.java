/*
 * Binds the toast_layout_gray layout. bind finds a TextView and an ImageButton by id and stores
 * them with the root, which must be a LinearLayout and also fills toastLayoutRoot. Both lookups
 * must succeed; otherwise a NullPointerException names the first absent id.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class ToastLayoutGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout toastLayoutRoot;

  @NonNull
  public final ImageButton toobtntestGps;

  private ToastLayoutGrayBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull LinearLayout toastLayoutRoot, @NonNull ImageButton toobtntestGps) {
    this.rootView = rootView;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
    this.toobtntestGps = toobtntestGps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.toast_layout_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutGrayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below with its id.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root that is not a LinearLayout therefore
      // fails with ClassCastException once text is found, before toobtntest_gps is checked.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      // If text was found but toobtntest_gps is absent, id holds this value at the break and the
      // message names it.
      id = R.id.toobtntest_gps;
      ImageButton toobtntestGps = ViewBindings.findChildViewById(rootView, id);
      if (toobtntestGps == null) {
        break missingId;
      }

      return new ToastLayoutGrayBinding((LinearLayout) rootView, text, toastLayoutRoot,
          toobtntestGps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
