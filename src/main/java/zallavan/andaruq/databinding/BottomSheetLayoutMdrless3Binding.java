/*
 * Turns the bottom_sheet_layout_mdrless3 layout into typed fields, including a
 * BottomNavigationView and an InterceptTouchLinearLayout. An inflate method creates the views, and
 * bind checks five required children in a fixed order before calling the private constructor. A
 * successful bind leaves every field non-null. A missing child aborts the bind with a
 * NullPointerException naming the first id not found, and a root that is not a LinearLayout fails
 * the cast.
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

import zallavan.andaruq.InterceptTouchLinearLayout;
import zallavan.andaruq.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomSheetLayoutMdrless3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final InterceptTouchLinearLayout bottomSheetLayoutAfter3a;

  /**
   * This is the root LinearLayout again, under the id the root carries; it holds the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomSheetLayoutLayoutxx2;

  @NonNull
  public final Button bottomsheet1MancadClosebtn;

  @NonNull
  public final Button bottomsheet1MancadClosebtn000;

  @NonNull
  public final LinearLayout bottomsheet1MancadHirakuTest;

  /**
   * Both close buttons share the type Button, so swapping their arguments would still compile; the
   * call in bind passes them in declaration order.
   */
  private BottomSheetLayoutMdrless3Binding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull InterceptTouchLinearLayout bottomSheetLayoutAfter3a,
      @NonNull LinearLayout bottomSheetLayoutLayoutxx2, @NonNull Button bottomsheet1MancadClosebtn,
      @NonNull Button bottomsheet1MancadClosebtn000,
      @NonNull LinearLayout bottomsheet1MancadHirakuTest) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomSheetLayoutAfter3a = bottomSheetLayoutAfter3a;
    this.bottomSheetLayoutLayoutxx2 = bottomSheetLayoutLayoutxx2;
    this.bottomsheet1MancadClosebtn = bottomsheet1MancadClosebtn;
    this.bottomsheet1MancadClosebtn000 = bottomsheet1MancadClosebtn000;
    this.bottomsheet1MancadHirakuTest = bottomsheet1MancadHirakuTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutMdrless3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached, and the inflater has no parent from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutMdrless3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand lets this method always return the
    // layout's own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_mdrless3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutMdrless3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. If bottom_navigation is found but
    // bottom_sheet_layout_after3a is not, id still holds R.id.bottom_sheet_layout_after3a when
    // control jumps out.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout_after3a;
      InterceptTouchLinearLayout bottomSheetLayoutAfter3a = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutAfter3a == null) {
        break missingId;
      }

      // The root is never searched by findChildViewById, so its field comes from this cast. That
      // throws ClassCastException, not the missing-view error, if the root is not a LinearLayout.
      LinearLayout bottomSheetLayoutLayoutxx2 = (LinearLayout) rootView;

      id = R.id.bottomsheet1_mancad_closebtn;
      Button bottomsheet1MancadClosebtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet1MancadClosebtn == null) {
        break missingId;
      }

      id = R.id.bottomsheet1_mancad_closebtn000;
      Button bottomsheet1MancadClosebtn000 = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet1MancadClosebtn000 == null) {
        break missingId;
      }

      id = R.id.bottomsheet1_mancad_hiraku_test;
      LinearLayout bottomsheet1MancadHirakuTest = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet1MancadHirakuTest == null) {
        break missingId;
      }

      return new BottomSheetLayoutMdrless3Binding((LinearLayout) rootView, bottomNavigation,
          bottomSheetLayoutAfter3a, bottomSheetLayoutLayoutxx2, bottomsheet1MancadClosebtn,
          bottomsheet1MancadClosebtn000, bottomsheet1MancadHirakuTest);
    }
    // Only reached through a break, when id holds the missing view's id; getResourceName gives the
    // "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
