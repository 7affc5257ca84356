/*
 * Binds the views of the br3_view_iconflippertest_small layout, expecting the same ids and view
 * types as the layout of Br3ViewIconflippertestBinding; only the inflated layout differs. Either
 * inflate overload ends in bind. bind finds the arrow buttons, their side layout, the icon button
 * and icon, the hit area and the flipper in that order, and throws a NullPointerException naming
 * the first one absent. A successful bind yields final, non-null fields, with the root reachable
 * both through getRoot and as br3ViewflippericonLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBaseInterFlipper;

public final class Br3ViewIconflippertestSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton arrowButtonLeft;

  @NonNull
  public final ImageButton arrowButtonRight;

  @NonNull
  public final LinearLayout arrowSideLay;

  /**
   * Holds the root view itself, so it is identical to getRoot(); changes made through either act
   * on the same object.
   */
  @NonNull
  public final LinearLayout br3ViewflippericonLayout;

  @NonNull
  public final FrameLayout cpsBtConnectionMaincadButton;

  @NonNull
  public final ImageView cpsBtConnectionMaincadIcon;

  @NonNull
  public final ConstraintLayout floatingHitArea;

  /**
   * Assigned from the generic lookup, so if the view under viewflipper_test_icon is some other
   * class, bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AxChangeBroadBaseInterFlipper viewflipperTestIcon;

  /**
   * Stores references only; the null checks happen in bind, its sole caller.
   */
  private Br3ViewIconflippertestSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton arrowButtonLeft, @NonNull ImageButton arrowButtonRight,
      @NonNull LinearLayout arrowSideLay, @NonNull LinearLayout br3ViewflippericonLayout,
      @NonNull FrameLayout cpsBtConnectionMaincadButton,
      @NonNull ImageView cpsBtConnectionMaincadIcon, @NonNull ConstraintLayout floatingHitArea,
      @NonNull AxChangeBroadBaseInterFlipper viewflipperTestIcon) {
    this.rootView = rootView;
    this.arrowButtonLeft = arrowButtonLeft;
    this.arrowButtonRight = arrowButtonRight;
    this.arrowSideLay = arrowSideLay;
    this.br3ViewflippericonLayout = br3ViewflippericonLayout;
    this.cpsBtConnectionMaincadButton = cpsBtConnectionMaincadButton;
    this.cpsBtConnectionMaincadIcon = cpsBtConnectionMaincadIcon;
    this.floatingHitArea = floatingHitArea;
    this.viewflipperTestIcon = viewflipperTestIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static Br3ViewIconflippertestSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the following addView is the single place
   * attachment happens; with attachToParent true, a null parent would fail at that call.
   */
  @NonNull
  public static Br3ViewIconflippertestSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.br3_view_iconflippertest_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3ViewIconflippertestSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // When a check fails, control leaves this block with id naming the view last sought, and the
    // code after the block reports it.
    missingId: {
      id = R.id.arrow_button_left;
      ImageButton arrowButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowButtonLeft == null) {
        break missingId;
      }

      id = R.id.arrow_button_right;
      ImageButton arrowButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowButtonRight == null) {
        break missingId;
      }

      id = R.id.arrow_side_lay;
      LinearLayout arrowSideLay = ViewBindings.findChildViewById(rootView, id);
      if (arrowSideLay == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a LinearLayout throws ClassCastException here,
      // after arrow_side_lay has been found.
      LinearLayout br3ViewflippericonLayout = (LinearLayout) rootView;

      id = R.id.cps_bt_connection_maincad_button;
      FrameLayout cpsBtConnectionMaincadButton = ViewBindings.findChildViewById(rootView, id);
      if (cpsBtConnectionMaincadButton == null) {
        break missingId;
      }

      id = R.id.cps_bt_connection_maincad_icon;
      ImageView cpsBtConnectionMaincadIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpsBtConnectionMaincadIcon == null) {
        break missingId;
      }

      id = R.id.floating_hit_area;
      ConstraintLayout floatingHitArea = ViewBindings.findChildViewById(rootView, id);
      if (floatingHitArea == null) {
        break missingId;
      }

      id = R.id.viewflipper_test_icon;
      AxChangeBroadBaseInterFlipper viewflipperTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewflipperTestIcon == null) {
        break missingId;
      }

      return new Br3ViewIconflippertestSmallBinding((LinearLayout) rootView, arrowButtonLeft,
          arrowButtonRight, arrowSideLay, br3ViewflippericonLayout, cpsBtConnectionMaincadButton,
          cpsBtConnectionMaincadIcon, floatingHitArea, viewflipperTestIcon);
    }
    // Resolves the id to package:id/entry text, for example ending in id/floating_hit_area when
    // the hit area is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
