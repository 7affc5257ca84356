/*
 * Binds the br3_popup_window_settei_disp_selecti layout, exposing six RadioButtons, three row
 * LinearLayouts and window_main_contents through final fields, plus the root as mainPopupArea.
 * inflate builds the tree from the layout and passes its root to bind. bind casts the root to
 * FrameLayout, then looks up ten children by ID in a fixed order, returning a filled binding when
 * all exist and otherwise throwing NullPointerException with the resource name of the first ID
 * that had no view.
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

public final class Br3PopupWindowSetteiDispSelectiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the root itself in bind, so it is the same FrameLayout getRoot returns.
   */
  @NonNull
  public final FrameLayout mainPopupArea;

  /**
   * setteiDispRadio1 to setteiDispRadio6 are held as six independent fields; this class does not
   * tie their checked states together.
   */
  @NonNull
  public final RadioButton setteiDispRadio1;

  @NonNull
  public final RadioButton setteiDispRadio2;

  @NonNull
  public final RadioButton setteiDispRadio3;

  @NonNull
  public final RadioButton setteiDispRadio4;

  @NonNull
  public final RadioButton setteiDispRadio5;

  @NonNull
  public final RadioButton setteiDispRadio6;

  /**
   * Rows are looked up after all six radios, so a missing radio is reported before any missing
   * row.
   */
  @NonNull
  public final LinearLayout setteiDispRadioGroupRow1;

  @NonNull
  public final LinearLayout setteiDispRadioGroupRow2;

  @NonNull
  public final LinearLayout setteiDispRadioGroupRow3;

  @NonNull
  public final LinearLayout windowMainContents;

  /**
   * Private; bind is the only caller, so no instance exists with a null field.
   */
  private Br3PopupWindowSetteiDispSelectiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainPopupArea, @NonNull RadioButton setteiDispRadio1,
      @NonNull RadioButton setteiDispRadio2, @NonNull RadioButton setteiDispRadio3,
      @NonNull RadioButton setteiDispRadio4, @NonNull RadioButton setteiDispRadio5,
      @NonNull RadioButton setteiDispRadio6, @NonNull LinearLayout setteiDispRadioGroupRow1,
      @NonNull LinearLayout setteiDispRadioGroupRow2,
      @NonNull LinearLayout setteiDispRadioGroupRow3, @NonNull LinearLayout windowMainContents) {
    this.rootView = rootView;
    this.mainPopupArea = mainPopupArea;
    this.setteiDispRadio1 = setteiDispRadio1;
    this.setteiDispRadio2 = setteiDispRadio2;
    this.setteiDispRadio3 = setteiDispRadio3;
    this.setteiDispRadio4 = setteiDispRadio4;
    this.setteiDispRadio5 = setteiDispRadio5;
    this.setteiDispRadio6 = setteiDispRadio6;
    this.setteiDispRadioGroupRow1 = setteiDispRadioGroupRow1;
    this.setteiDispRadioGroupRow2 = setteiDispRadioGroupRow2;
    this.setteiDispRadioGroupRow3 = setteiDispRadioGroupRow3;
    this.windowMainContents = windowMainContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3PopupWindowSetteiDispSelectiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root has no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3PopupWindowSetteiDispSelectiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to inflate only for layout params and keeps attaching off, so the value
    // returned is this layout's own root; the step below attaches it when requested.
    View root = inflater.inflate(R.layout.br3_popup_window_settei_disp_selecti, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3PopupWindowSetteiDispSelectiBinding bind(@NonNull View rootView) {
    // Set before every lookup so that it still holds the failing ID when a break leaves the block.
    int id;
    // A null result at any lookup breaks out to the throw below; only a full set of ten views
    // reaches the constructor call inside the block.
    missingId: {
      // The cast happens first, so a root that is not a FrameLayout throws ClassCastException
      // before any child is searched.
      FrameLayout mainPopupArea = (FrameLayout) rootView;

      id = R.id.settei_disp_radio1;
      RadioButton setteiDispRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (setteiDispRadio1 == null) {
        break missingId;
      }

      id = R.id.settei_disp_radio2;
      RadioButton setteiDispRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (setteiDispRadio2 == null) {
        break missingId;
      }

      id = R.id.settei_disp_radio3;
      RadioButton setteiDispRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (setteiDispRadio3 == null) {
        break missingId;
      }

      id = R.id.settei_disp_radio4;
      RadioButton setteiDispRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (setteiDispRadio4 == null) {
        break missingId;
      }

      id = R.id.settei_disp_radio5;
      RadioButton setteiDispRadio5 = ViewBindings.findChildViewById(rootView, id);
      if (setteiDispRadio5 == null) {
        break missingId;
      }

      id = R.id.settei_disp_radio6;
      RadioButton setteiDispRadio6 = ViewBindings.findChildViewById(rootView, id);
      if (setteiDispRadio6 == null) {
        break missingId;
      }

      id = R.id.settei_disp_radioGroup_row1;
      LinearLayout setteiDispRadioGroupRow1 = ViewBindings.findChildViewById(rootView, id);
      if (setteiDispRadioGroupRow1 == null) {
        break missingId;
      }

      id = R.id.settei_disp_radioGroup_row2;
      LinearLayout setteiDispRadioGroupRow2 = ViewBindings.findChildViewById(rootView, id);
      if (setteiDispRadioGroupRow2 == null) {
        break missingId;
      }

      id = R.id.settei_disp_radioGroup_row3;
      LinearLayout setteiDispRadioGroupRow3 = ViewBindings.findChildViewById(rootView, id);
      if (setteiDispRadioGroupRow3 == null) {
        break missingId;
      }

      id = R.id.window_main_contents;
      LinearLayout windowMainContents = ViewBindings.findChildViewById(rootView, id);
      if (windowMainContents == null) {
        break missingId;
      }

      return new Br3PopupWindowSetteiDispSelectiBinding((FrameLayout) rootView, mainPopupArea,
          setteiDispRadio1, setteiDispRadio2, setteiDispRadio3, setteiDispRadio4, setteiDispRadio5,
          setteiDispRadio6, setteiDispRadioGroupRow1, setteiDispRadioGroupRow2,
          setteiDispRadioGroupRow3, windowMainContents);
    }
    // getResourceName maps the int ID to its full resource name; an ID unknown to these resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
