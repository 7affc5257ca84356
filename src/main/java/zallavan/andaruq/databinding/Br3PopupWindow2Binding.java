/*
 * Binds a FrameLayout-rooted popup layout with one image button, one LinearLayout and one button,
 * found by ID under the root. It exposes the root as both getRoot and mainPopupArea. Both inflate
 * overloads end in bind, which throws if any of the three IDs is absent.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Br3PopupWindow2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout dragArea;

  @NonNull
  public final FrameLayout mainPopupArea;

  @NonNull
  public final Button sampleButton;

  private Br3PopupWindow2Binding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
      @NonNull LinearLayout dragArea, @NonNull FrameLayout mainPopupArea,
      @NonNull Button sampleButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dragArea = dragArea;
    this.mainPopupArea = mainPopupArea;
    this.sampleButton = sampleButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3PopupWindow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3PopupWindow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; with attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.br3_popup_window2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3PopupWindow2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked in the order close_button, drag_area, sample_button; if drag_area and
      // sample_button are both absent, the message names drag_area.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.drag_area;
      LinearLayout dragArea = ViewBindings.findChildViewById(rootView, id);
      if (dragArea == null) {
        break missingId;
      }

      // The root is cast into mainPopupArea without a search, so no separate child view backs that
      // field.
      FrameLayout mainPopupArea = (FrameLayout) rootView;

      id = R.id.sample_button;
      Button sampleButton = ViewBindings.findChildViewById(rootView, id);
      if (sampleButton == null) {
        break missingId;
      }

      return new Br3PopupWindow2Binding((FrameLayout) rootView, closeButton, dragArea,
          mainPopupArea, sampleButton);
    }
    // Runs only after a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
