/*
 * Wraps a popup layout that is used only as a FrameLayout, with no child lookups: bind checks for
 * null and stores the root as both rootView and mainPopupArea.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zallavan.andaruq.R;

public final class Br3PopupWindow3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainPopupArea;

  private Br3PopupWindow3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainPopupArea) {
    this.rootView = rootView;
    this.mainPopupArea = mainPopupArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3PopupWindow3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3PopupWindow3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.br3_popup_window3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3PopupWindow3Binding bind(@NonNull View rootView) {
    // There are no child IDs to search, so a null root is the only failure checked here, reported
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than lookup; a root of any other view type throws ClassCastException here.
    FrameLayout mainPopupArea = (FrameLayout) rootView;

    return new Br3PopupWindow3Binding((FrameLayout) rootView, mainPopupArea);
  }
}
