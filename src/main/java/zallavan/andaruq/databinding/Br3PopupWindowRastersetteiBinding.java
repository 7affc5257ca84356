/*
 * Binds the br3_popup_window_rastersettei layout, giving direct fields for four raster
 * RadioButtons, two raster row LinearLayouts and window_main_contents. inflate builds the view
 * tree and hands its root to bind, which casts the root to FrameLayout and then finds the seven
 * children by ID, stopping at the first one absent. The result is a binding whose fields are all
 * non-null, or an exception carrying the missing ID's name.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Br3PopupWindowRastersetteiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root FrameLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout mainPopupArea;

  @NonNull
  public final RadioButton rasterRadio1;

  @NonNull
  public final RadioButton rasterRadio2;

  @NonNull
  public final RadioButton rasterRadio3;

  @NonNull
  public final RadioButton rasterRadio4;

  @NonNull
  public final LinearLayout rasterRadioGroupRow1;

  @NonNull
  public final LinearLayout rasterRadioGroupRow2;

  @NonNull
  public final LinearLayout windowMainContents;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private Br3PopupWindowRastersetteiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainPopupArea, @NonNull RadioButton rasterRadio1,
      @NonNull RadioButton rasterRadio2, @NonNull RadioButton rasterRadio3,
      @NonNull RadioButton rasterRadio4, @NonNull LinearLayout rasterRadioGroupRow1,
      @NonNull LinearLayout rasterRadioGroupRow2, @NonNull LinearLayout windowMainContents) {
    this.rootView = rootView;
    this.mainPopupArea = mainPopupArea;
    this.rasterRadio1 = rasterRadio1;
    this.rasterRadio2 = rasterRadio2;
    this.rasterRadio3 = rasterRadio3;
    this.rasterRadio4 = rasterRadio4;
    this.rasterRadioGroupRow1 = rasterRadioGroupRow1;
    this.rasterRadioGroupRow2 = rasterRadioGroupRow2;
    this.windowMainContents = windowMainContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3PopupWindowRastersetteiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root stays detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3PopupWindowRastersetteiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when a parent is given, so inflate returns this layout's
    // root rather than parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.br3_popup_window_rastersettei, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3PopupWindowRastersetteiBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling to the
    // throw with id still set to that lookup's ID; for example, a layout without raster_radio3 is
    // reported as raster_radio3 even if later views are missing too.
    missingId: {
      // Checked before any lookup; a non-FrameLayout root throws ClassCastException rather than a
      // missing-ID error.
      FrameLayout mainPopupArea = (FrameLayout) rootView;

      id = R.id.raster_radio1;
      RadioButton rasterRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (rasterRadio1 == null) {
        break missingId;
      }

      id = R.id.raster_radio2;
      RadioButton rasterRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (rasterRadio2 == null) {
        break missingId;
      }

      id = R.id.raster_radio3;
      RadioButton rasterRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (rasterRadio3 == null) {
        break missingId;
      }

      id = R.id.raster_radio4;
      RadioButton rasterRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (rasterRadio4 == null) {
        break missingId;
      }

      id = R.id.raster_radioGroup_row1;
      LinearLayout rasterRadioGroupRow1 = ViewBindings.findChildViewById(rootView, id);
      if (rasterRadioGroupRow1 == null) {
        break missingId;
      }

      id = R.id.raster_radioGroup_row2;
      LinearLayout rasterRadioGroupRow2 = ViewBindings.findChildViewById(rootView, id);
      if (rasterRadioGroupRow2 == null) {
        break missingId;
      }

      id = R.id.window_main_contents;
      LinearLayout windowMainContents = ViewBindings.findChildViewById(rootView, id);
      if (windowMainContents == null) {
        break missingId;
      }

      return new Br3PopupWindowRastersetteiBinding((FrameLayout) rootView, mainPopupArea,
          rasterRadio1, rasterRadio2, rasterRadio3, rasterRadio4, rasterRadioGroupRow1,
          rasterRadioGroupRow2, windowMainContents);
    }
    // Builds the message from the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
