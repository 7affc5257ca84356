/*
 * Binds the views of the brb3_floating_frame layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up each required child by id and builds the instance only when every one is
 * found. The root must be a LinearLayout, and it is exposed both through getRoot and through the
 * floatingRoot field.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Brb3FloatingFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button floatingClose;

  @NonNull
  public final FrameLayout floatingContentArea;

  @NonNull
  public final LinearLayout floatingMoveArea;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child, so no id check applies to this field.
   */
  @NonNull
  public final LinearLayout floatingRoot;

  @NonNull
  public final TextView floatingTitle;

  @NonNull
  public final Button floatingTouka;

  private Brb3FloatingFrameBinding(@NonNull LinearLayout rootView, @NonNull Button floatingClose,
      @NonNull FrameLayout floatingContentArea, @NonNull LinearLayout floatingMoveArea,
      @NonNull LinearLayout floatingRoot, @NonNull TextView floatingTitle,
      @NonNull Button floatingTouka) {
    this.rootView = rootView;
    this.floatingClose = floatingClose;
    this.floatingContentArea = floatingContentArea;
    this.floatingMoveArea = floatingMoveArea;
    this.floatingRoot = floatingRoot;
    this.floatingTitle = floatingTitle;
    this.floatingTouka = floatingTouka;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3FloatingFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3FloatingFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind always receives the layout's own root rather
    // than the parent. Passing parent still lets its layout params apply. A true attachToParent
    // needs a non-null parent, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.brb3_floating_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3FloatingFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first missing view.
    // For example, if floating_close exists but floating_content_area does not, the block exits at
    // the second check and the message names floating_content_area.
    missingId: {
      id = R.id.floating_close;
      Button floatingClose = ViewBindings.findChildViewById(rootView, id);
      if (floatingClose == null) {
        break missingId;
      }

      id = R.id.floating_content_area;
      FrameLayout floatingContentArea = ViewBindings.findChildViewById(rootView, id);
      if (floatingContentArea == null) {
        break missingId;
      }

      id = R.id.floating_move_area;
      LinearLayout floatingMoveArea = ViewBindings.findChildViewById(rootView, id);
      if (floatingMoveArea == null) {
        break missingId;
      }

      LinearLayout floatingRoot = (LinearLayout) rootView;

      id = R.id.floating_title;
      TextView floatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatingTitle == null) {
        break missingId;
      }

      id = R.id.floating_touka;
      Button floatingTouka = ViewBindings.findChildViewById(rootView, id);
      if (floatingTouka == null) {
        break missingId;
      }

      return new Brb3FloatingFrameBinding((LinearLayout) rootView, floatingClose,
          floatingContentArea, floatingMoveArea, floatingRoot, floatingTitle, floatingTouka);
    }
    // Turns the numeric id left by the break into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
