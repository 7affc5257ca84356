/*
 * Turns the bottom_sheet_layout_mdrless2 layout into typed fields. Either inflate method builds
 * the view tree and passes its root to bind. bind finds each required child by id and creates the
 * instance through the private constructor, so every field is non-null after a successful bind.
 * The first child found missing stops the lookups and raises a NullPointerException that names its
 * id.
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
import zallavan.broadsupport3.AxChangeBroadBase3;

public final class BottomSheetLayoutMdrless2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final LinearLayout bottomSheetLayoutAfter2a;

  /**
   * This is the same LinearLayout object as rootView, because the root view carries this id; it is
   * not looked up on its own.
   */
  @NonNull
  public final LinearLayout bottomSheetLayoutLayoutxx;

  @NonNull
  public final Button bottomsheet1MancadClosebtn;

  @NonNull
  public final AxChangeBroadBase3 layoutAx3;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private BottomSheetLayoutMdrless2Binding(@NonNull LinearLayout rootView,
      @NonNull View bottomSheetHandle, @NonNull LinearLayout bottomSheetLayoutAfter2a,
      @NonNull LinearLayout bottomSheetLayoutLayoutxx, @NonNull Button bottomsheet1MancadClosebtn,
      @NonNull AxChangeBroadBase3 layoutAx3) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.bottomSheetLayoutAfter2a = bottomSheetLayoutAfter2a;
    this.bottomSheetLayoutLayoutxx = bottomSheetLayoutLayoutxx;
    this.bottomsheet1MancadClosebtn = bottomsheet1MancadClosebtn;
    this.layoutAx3 = layoutAx3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutMdrless2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutMdrless2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_mdrless2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutMdrless2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view in this order.
    missingId: {
      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout_after2a;
      LinearLayout bottomSheetLayoutAfter2a = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutAfter2a == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id is covered by this
      // cast; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout bottomSheetLayoutLayoutxx = (LinearLayout) rootView;

      id = R.id.bottomsheet1_mancad_closebtn;
      Button bottomsheet1MancadClosebtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet1MancadClosebtn == null) {
        break missingId;
      }

      id = R.id.layout_ax3;
      AxChangeBroadBase3 layoutAx3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAx3 == null) {
        break missingId;
      }

      return new BottomSheetLayoutMdrless2Binding((LinearLayout) rootView, bottomSheetHandle,
          bottomSheetLayoutAfter2a, bottomSheetLayoutLayoutxx, bottomsheet1MancadClosebtn,
          layoutAx3);
    }
    // getResourceName turns the int id into a "package:type/name" string. For example, a missing
    // close button gives "Missing required view with ID:
    // <package>:id/bottomsheet1_mancad_closebtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
