/*
 * Turns the bottom_sheet_layout_mdrless layout into typed fields: a handle view, eleven buttons
 * and three inner LinearLayouts, plus the root. inflate creates the views and hands the root to
 * bind. bind checks fifteen child ids one after another and builds the instance only when all of
 * them resolve, so no field is ever null on a returned binding. Any missing id ends the bind at
 * once with a NullPointerException naming that id. The root must be a LinearLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class BottomSheetLayoutMdrlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSheetHandle;

  /**
   * This is the root LinearLayout again, under the id the root carries, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomSheetLayoutLayout2;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button closeButton1;

  @NonNull
  public final Button closeButton10;

  @NonNull
  public final Button closeButton11;

  @NonNull
  public final Button closeButton12;

  @NonNull
  public final Button closeButton2;

  @NonNull
  public final Button closeButton20;

  @NonNull
  public final Button closeButton21;

  @NonNull
  public final Button closeButton22;

  @NonNull
  public final Button closeButton23;

  @NonNull
  public final Button closeButtonxx;

  @NonNull
  public final LinearLayout layoutKugiri1;

  @NonNull
  public final LinearLayout layoutKugiri2;

  @NonNull
  public final LinearLayout layoutKugiri3;

  /**
   * Private, so bind is the only caller. Eleven parameters share the type Button, so an argument
   * passed in the wrong place would compile and bind the wrong view without any error.
   */
  private BottomSheetLayoutMdrlessBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSheetHandle, @NonNull LinearLayout bottomSheetLayoutLayout2,
      @NonNull Button closeButton, @NonNull Button closeButton1, @NonNull Button closeButton10,
      @NonNull Button closeButton11, @NonNull Button closeButton12, @NonNull Button closeButton2,
      @NonNull Button closeButton20, @NonNull Button closeButton21, @NonNull Button closeButton22,
      @NonNull Button closeButton23, @NonNull Button closeButtonxx,
      @NonNull LinearLayout layoutKugiri1, @NonNull LinearLayout layoutKugiri2,
      @NonNull LinearLayout layoutKugiri3) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.bottomSheetLayoutLayout2 = bottomSheetLayoutLayout2;
    this.closeButton = closeButton;
    this.closeButton1 = closeButton1;
    this.closeButton10 = closeButton10;
    this.closeButton11 = closeButton11;
    this.closeButton12 = closeButton12;
    this.closeButton2 = closeButton2;
    this.closeButton20 = closeButton20;
    this.closeButton21 = closeButton21;
    this.closeButton22 = closeButton22;
    this.closeButton23 = closeButton23;
    this.closeButtonxx = closeButtonxx;
    this.layoutKugiri1 = layoutKugiri1;
    this.layoutKugiri2 = layoutKugiri2;
    this.layoutKugiri3 = layoutKugiri3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutMdrlessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the inflater builds no parent-based
    // layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutMdrlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. The root is
    // then added to parent by hand, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_mdrless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutMdrlessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The sequence is fifteen lookups in the order written; only the first missing one is
    // reported, even when several are absent.
    missingId: {
      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants of the root, so the root's own id is covered
      // by this cast; a root of any other type throws ClassCastException.
      LinearLayout bottomSheetLayoutLayout2 = (LinearLayout) rootView;

      // Assigning id before each lookup is what lets the error after the block name the right
      // view. If closeButton1 and closeButton10 are both absent, the break happens with id set to
      // R.id.closeButton1.
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButton1;
      Button closeButton1 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton1 == null) {
        break missingId;
      }

      id = R.id.closeButton10;
      Button closeButton10 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton10 == null) {
        break missingId;
      }

      id = R.id.closeButton11;
      Button closeButton11 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton11 == null) {
        break missingId;
      }

      id = R.id.closeButton12;
      Button closeButton12 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton12 == null) {
        break missingId;
      }

      id = R.id.closeButton2;
      Button closeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton2 == null) {
        break missingId;
      }

      id = R.id.closeButton20;
      Button closeButton20 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton20 == null) {
        break missingId;
      }

      id = R.id.closeButton21;
      Button closeButton21 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton21 == null) {
        break missingId;
      }

      id = R.id.closeButton22;
      Button closeButton22 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton22 == null) {
        break missingId;
      }

      id = R.id.closeButton23;
      Button closeButton23 = ViewBindings.findChildViewById(rootView, id);
      if (closeButton23 == null) {
        break missingId;
      }

      id = R.id.closeButtonxx;
      Button closeButtonxx = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonxx == null) {
        break missingId;
      }

      id = R.id.layout_kugiri1;
      LinearLayout layoutKugiri1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutKugiri1 == null) {
        break missingId;
      }

      id = R.id.layout_kugiri2;
      LinearLayout layoutKugiri2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutKugiri2 == null) {
        break missingId;
      }

      id = R.id.layout_kugiri3;
      LinearLayout layoutKugiri3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutKugiri3 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since most of the
      // arguments are Buttons and the compiler cannot catch a swap.
      return new BottomSheetLayoutMdrlessBinding((LinearLayout) rootView, bottomSheetHandle,
          bottomSheetLayoutLayout2, closeButton, closeButton1, closeButton10, closeButton11,
          closeButton12, closeButton2, closeButton20, closeButton21, closeButton22, closeButton23,
          closeButtonxx, layoutKugiri1, layoutKugiri2, layoutKugiri3);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into the
    // "package:id/name" text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
