/*
 * Binds a smaller popup layout whose root is a FrameLayout, holding two LinearLayouts found by ID
 * under it plus the root itself. inflate creates the tree and delegates to bind, which checks both
 * IDs and throws if either is absent.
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

public final class Br3PopupTitlebarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout floatingHitArea;

  @NonNull
  public final FrameLayout mainPopupArea;

  @NonNull
  public final LinearLayout titlebarContentArea;

  private Br3PopupTitlebarBinding(@NonNull FrameLayout rootView,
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
  public static Br3PopupTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3PopupTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated FrameLayout and not parent; attaching,
    // if requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.br3_popup_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3PopupTitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // floating_hit_area is checked before titlebar_content_area, so if both are absent the
      // exception names floating_hit_area.
      id = R.id.floating_hit_area;
      LinearLayout floatingHitArea = ViewBindings.findChildViewById(rootView, id);
      if (floatingHitArea == null) {
        break missingId;
      }

      // The root doubles as mainPopupArea, so it must be a FrameLayout or this cast throws
      // ClassCastException before the second lookup runs.
      FrameLayout mainPopupArea = (FrameLayout) rootView;

      id = R.id.titlebar_content_area;
      LinearLayout titlebarContentArea = ViewBindings.findChildViewById(rootView, id);
      if (titlebarContentArea == null) {
        break missingId;
      }

      return new Br3PopupTitlebarBinding((FrameLayout) rootView, floatingHitArea, mainPopupArea,
          titlebarContentArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
