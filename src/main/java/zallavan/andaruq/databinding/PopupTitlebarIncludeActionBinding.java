/*
 * Gives typed references to the widgets in the popup_titlebar_include_action layout: two buttons,
 * one of them an AppCompatButton, a LinearLayout, two text views, and the root itself. The inflate
 * methods build the tree and pass it to bind, which checks each required id in order and either
 * builds the object or throws naming the first id that was not found.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class PopupTitlebarIncludeActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMeasureRecalc;

  @NonNull
  public final LinearLayout btnMeasureRecalcArea;

  @NonNull
  public final AppCompatButton btnTitleModeAction;

  /**
   * The root cast to LinearLayout, so this is the same view as rootView; it is not found by id.
   */
  @NonNull
  public final LinearLayout lineTitleBarAction;

  @NonNull
  public final TextView textLineModeAction;

  @NonNull
  public final TextView tvSaisokuLongPress;

  /**
   * Called only from bind once every child lookup has succeeded, so every stored reference is
   * non-null.
   */
  private PopupTitlebarIncludeActionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMeasureRecalc, @NonNull LinearLayout btnMeasureRecalcArea,
      @NonNull AppCompatButton btnTitleModeAction, @NonNull LinearLayout lineTitleBarAction,
      @NonNull TextView textLineModeAction, @NonNull TextView tvSaisokuLongPress) {
    this.rootView = rootView;
    this.btnMeasureRecalc = btnMeasureRecalc;
    this.btnMeasureRecalcArea = btnMeasureRecalcArea;
    this.btnTitleModeAction = btnTitleModeAction;
    this.lineTitleBarAction = lineTitleBarAction;
    this.textLineModeAction = textLineModeAction;
    this.tvSaisokuLongPress = tvSaisokuLongPress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTitlebarIncludeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTitlebarIncludeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not the parent, is returned; a non-null
    // parent still supplies layout params. attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.popup_titlebar_include_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTitlebarIncludeActionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block and reaches the throw, skipping the return.
    missingId: {
      id = R.id.btn_measure_recalc;
      Button btnMeasureRecalc = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureRecalc == null) {
        break missingId;
      }

      id = R.id.btn_measure_recalc_area;
      LinearLayout btnMeasureRecalcArea = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureRecalcArea == null) {
        break missingId;
      }

      id = R.id.btn_title_mode_action;
      AppCompatButton btnTitleModeAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleModeAction == null) {
        break missingId;
      }

      // This cast sits between the button checks and the text-view checks. A root that is not a
      // LinearLayout therefore fails here with ClassCastException, even if a later text view is
      // also missing.
      LinearLayout lineTitleBarAction = (LinearLayout) rootView;

      id = R.id.text_line_mode_action;
      TextView textLineModeAction = ViewBindings.findChildViewById(rootView, id);
      if (textLineModeAction == null) {
        break missingId;
      }

      id = R.id.tv_saisoku_long_press;
      TextView tvSaisokuLongPress = ViewBindings.findChildViewById(rootView, id);
      if (tvSaisokuLongPress == null) {
        break missingId;
      }

      return new PopupTitlebarIncludeActionBinding((LinearLayout) rootView, btnMeasureRecalc,
          btnMeasureRecalcArea, btnTitleModeAction, lineTitleBarAction, textLineModeAction,
          tvSaisokuLongPress);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
