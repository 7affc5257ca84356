/*
 * Binds the popup_titlebar_refactored layout. inflate loads the resource and hands its root to
 * bind, which requires the root to be a FrameLayout and finds two LinearLayout children by id.
 * mainPopupArea is the root itself, so it and getRoot return the same view. If either child is not
 * found, bind throws a NullPointerException naming the absent id instead of returning a binding.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class PopupTitlebarRefactoredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout floatingHitArea;

  @NonNull
  public final FrameLayout mainPopupArea;

  @NonNull
  public final LinearLayout titlebarContentArea;

  private PopupTitlebarRefactoredBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout floatingHitArea, @NonNull FrameLayout mainPopupArea,
      @NonNull LinearLayout titlebarContentArea) {
    this.rootView = rootView;
    this.floatingHitArea = floatingHitArea;
    this.mainPopupArea = mainPopupArea;
    this.titlebarContentArea = titlebarContentArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTitlebarRefactoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTitlebarRefactoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. parent
    // only supplies LayoutParams, and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.popup_titlebar_refactored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTitlebarRefactoredBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below with its id.
    int id;
    // If floating_hit_area is absent, id still equals R.id.floating_hit_area at the break, so the
    // message names it and titlebar_content_area is never looked up.
    missingId: {
      id = R.id.floating_hit_area;
      LinearLayout floatingHitArea = ViewBindings.findChildViewById(rootView, id);
      if (floatingHitArea == null) {
        break missingId;
      }

      // The root doubles as this field, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout mainPopupArea = (FrameLayout) rootView;

      id = R.id.titlebar_content_area;
      LinearLayout titlebarContentArea = ViewBindings.findChildViewById(rootView, id);
      if (titlebarContentArea == null) {
        break missingId;
      }

      return new PopupTitlebarRefactoredBinding((FrameLayout) rootView, floatingHitArea,
          mainPopupArea, titlebarContentArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
