/*
 * Binds the br3_popup_window_mapsettei layout: eight RadioButtons, the four LinearLayouts named as
 * radio group rows, and the window_main_contents LinearLayout, all reached through final fields.
 * inflate builds the tree and passes its root to bind, which first casts the root to FrameLayout
 * and then looks up the thirteen children by ID in order. Either every view is found and a binding
 * is returned, or a NullPointerException names the first ID that had no view.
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

public final class Br3PopupWindowMapsetteiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child view: bind fills it with the root itself, so it and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout mainPopupArea;

  /**
   * radio1 to radio8 are separate fields; nothing in this class groups or links them, so any
   * exclusive checking among them is left to the code that uses the binding.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  /**
   * Row containers are looked up after all eight radios, so a missing radio is reported ahead of a
   * missing row.
   */
  @NonNull
  public final LinearLayout radioGroupRow1;

  @NonNull
  public final LinearLayout radioGroupRow2;

  @NonNull
  public final LinearLayout radioGroupRow3;

  @NonNull
  public final LinearLayout radioGroupRow4;

  @NonNull
  public final LinearLayout windowMainContents;

  /**
   * Private; bind is the only path to an instance, which keeps all fifteen fields non-null.
   */
  private Br3PopupWindowMapsetteiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainPopupArea, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5,
      @NonNull RadioButton radio6, @NonNull RadioButton radio7, @NonNull RadioButton radio8,
      @NonNull LinearLayout radioGroupRow1, @NonNull LinearLayout radioGroupRow2,
      @NonNull LinearLayout radioGroupRow3, @NonNull LinearLayout radioGroupRow4,
      @NonNull LinearLayout windowMainContents) {
    this.rootView = rootView;
    this.mainPopupArea = mainPopupArea;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radioGroupRow1 = radioGroupRow1;
    this.radioGroupRow2 = radioGroupRow2;
    this.radioGroupRow3 = radioGroupRow3;
    this.radioGroupRow4 = radioGroupRow4;
    this.windowMainContents = windowMainContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3PopupWindowMapsetteiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3PopupWindowMapsetteiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with a non-null parent the root still gets that parent's
    // layout params, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.br3_popup_window_mapsettei, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3PopupWindowMapsetteiBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the failing ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException at once, ahead of any missing-ID report.
      FrameLayout mainPopupArea = (FrameLayout) rootView;

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio6;
      RadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio7;
      RadioButton radio7 = ViewBindings.findChildViewById(rootView, id);
      if (radio7 == null) {
        break missingId;
      }

      id = R.id.radio8;
      RadioButton radio8 = ViewBindings.findChildViewById(rootView, id);
      if (radio8 == null) {
        break missingId;
      }

      id = R.id.radioGroup_row1;
      LinearLayout radioGroupRow1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRow1 == null) {
        break missingId;
      }

      id = R.id.radioGroup_row2;
      LinearLayout radioGroupRow2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRow2 == null) {
        break missingId;
      }

      id = R.id.radioGroup_row3;
      LinearLayout radioGroupRow3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRow3 == null) {
        break missingId;
      }

      id = R.id.radioGroup_row4;
      LinearLayout radioGroupRow4 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRow4 == null) {
        break missingId;
      }

      // window_main_contents is also an ID name in the other popup bindings here; the lookup is
      // confined to this rootView's tree, so each binding finds its own view.
      id = R.id.window_main_contents;
      LinearLayout windowMainContents = ViewBindings.findChildViewById(rootView, id);
      if (windowMainContents == null) {
        break missingId;
      }

      return new Br3PopupWindowMapsetteiBinding((FrameLayout) rootView, mainPopupArea, radio1,
          radio2, radio3, radio4, radio5, radio6, radio7, radio8, radioGroupRow1, radioGroupRow2,
          radioGroupRow3, radioGroupRow4, windowMainContents);
    }
    // Reached only through a break; getResourceName turns the int ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
