/*
 * Binds a FrameLayout-rooted popup holding four radio buttons, two LinearLayout rows and a content
 * LinearLayout, all found by ID beneath the root, with the root itself exposed as mainPopupArea.
 * inflate builds the tree and hands it to bind. bind checks every ID in order and either returns a
 * complete binding or throws naming the first absent ID.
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

public final class Br3PopupWindowHaikeisetteiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton haikeiRadio1;

  @NonNull
  public final RadioButton haikeiRadio2;

  @NonNull
  public final RadioButton haikeiRadio3;

  @NonNull
  public final RadioButton haikeiRadio4;

  @NonNull
  public final LinearLayout haikeiRadioGroupRow1;

  @NonNull
  public final LinearLayout haikeiRadioGroupRow2;

  @NonNull
  public final FrameLayout mainPopupArea;

  @NonNull
  public final LinearLayout windowMainContents;

  /**
   * Private; instances come only from bind, after each argument has been checked for null.
   */
  private Br3PopupWindowHaikeisetteiBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton haikeiRadio1, @NonNull RadioButton haikeiRadio2,
      @NonNull RadioButton haikeiRadio3, @NonNull RadioButton haikeiRadio4,
      @NonNull LinearLayout haikeiRadioGroupRow1, @NonNull LinearLayout haikeiRadioGroupRow2,
      @NonNull FrameLayout mainPopupArea, @NonNull LinearLayout windowMainContents) {
    this.rootView = rootView;
    this.haikeiRadio1 = haikeiRadio1;
    this.haikeiRadio2 = haikeiRadio2;
    this.haikeiRadio3 = haikeiRadio3;
    this.haikeiRadio4 = haikeiRadio4;
    this.haikeiRadioGroupRow1 = haikeiRadioGroupRow1;
    this.haikeiRadioGroupRow2 = haikeiRadioGroupRow2;
    this.mainPopupArea = mainPopupArea;
    this.windowMainContents = windowMainContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3PopupWindowHaikeisetteiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3PopupWindowHaikeisetteiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the new FrameLayout; the later addView attaches
    // it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.br3_popup_window_haikeisettei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3PopupWindowHaikeisetteiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is haikei_radio1 to haikei_radio4, the two row layouts, then
    // window_main_contents. A break leaves id at the ID that failed, so with radio3 and row2 both
    // absent the message names haikei_radio3.
    missingId: {
      id = R.id.haikei_radio1;
      RadioButton haikeiRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (haikeiRadio1 == null) {
        break missingId;
      }

      id = R.id.haikei_radio2;
      RadioButton haikeiRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (haikeiRadio2 == null) {
        break missingId;
      }

      id = R.id.haikei_radio3;
      RadioButton haikeiRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (haikeiRadio3 == null) {
        break missingId;
      }

      id = R.id.haikei_radio4;
      RadioButton haikeiRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (haikeiRadio4 == null) {
        break missingId;
      }

      // The rows are looked up from the root like the radio buttons, not the other way round, so
      // each radio button is found wherever it sits under the root.
      id = R.id.haikei_radioGroup_row1;
      LinearLayout haikeiRadioGroupRow1 = ViewBindings.findChildViewById(rootView, id);
      if (haikeiRadioGroupRow1 == null) {
        break missingId;
      }

      id = R.id.haikei_radioGroup_row2;
      LinearLayout haikeiRadioGroupRow2 = ViewBindings.findChildViewById(rootView, id);
      if (haikeiRadioGroupRow2 == null) {
        break missingId;
      }

      // The root serves as mainPopupArea with no lookup; id still holds the row2 ID here, but the
      // next step replaces it before any break.
      FrameLayout mainPopupArea = (FrameLayout) rootView;

      id = R.id.window_main_contents;
      LinearLayout windowMainContents = ViewBindings.findChildViewById(rootView, id);
      if (windowMainContents == null) {
        break missingId;
      }

      return new Br3PopupWindowHaikeisetteiBinding((FrameLayout) rootView, haikeiRadio1,
          haikeiRadio2, haikeiRadio3, haikeiRadio4, haikeiRadioGroupRow1, haikeiRadioGroupRow2,
          mainPopupArea, windowMainContents);
    }
    // Reached only through a break, so id is the first missing child ID, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
