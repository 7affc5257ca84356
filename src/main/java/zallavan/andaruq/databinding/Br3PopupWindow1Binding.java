/*
 * Binds a FrameLayout-rooted popup layout holding two image buttons, a button and two
 * LinearLayouts. bind looks these up by ID in a fixed order before building an instance whose
 * fields never change. The root itself fills mainPopupArea, so getRoot and that field return the
 * same view. inflate produces the tree and always finishes in bind.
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

public final class Br3PopupWindow1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout dragArea;

  @NonNull
  public final ImageButton kakusyukuButton;

  @NonNull
  public final FrameLayout mainPopupArea;

  @NonNull
  public final Button sampleButton;

  @NonNull
  public final LinearLayout windowMainContents;

  private Br3PopupWindow1Binding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
      @NonNull LinearLayout dragArea, @NonNull ImageButton kakusyukuButton,
      @NonNull FrameLayout mainPopupArea, @NonNull Button sampleButton,
      @NonNull LinearLayout windowMainContents) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dragArea = dragArea;
    this.kakusyukuButton = kakusyukuButton;
    this.mainPopupArea = mainPopupArea;
    this.sampleButton = sampleButton;
    this.windowMainContents = windowMainContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3PopupWindow1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are dropped, and the caller must place
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3PopupWindow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.br3_popup_window1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3PopupWindow1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first missing ID the block is left with id still set to that ID, and the code after
    // the block turns it into an exception. The search order is close_button, drag_area,
    // kakusyuku_button, sample_button, window_main_contents.
    missingId: {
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

      id = R.id.kakusyuku_button;
      ImageButton kakusyukuButton = ViewBindings.findChildViewById(rootView, id);
      if (kakusyukuButton == null) {
        break missingId;
      }

      // Cast instead of a lookup; a root that is not a FrameLayout fails here with
      // ClassCastException rather than with the missing-ID message.
      FrameLayout mainPopupArea = (FrameLayout) rootView;

      id = R.id.sample_button;
      Button sampleButton = ViewBindings.findChildViewById(rootView, id);
      if (sampleButton == null) {
        break missingId;
      }

      id = R.id.window_main_contents;
      LinearLayout windowMainContents = ViewBindings.findChildViewById(rootView, id);
      if (windowMainContents == null) {
        break missingId;
      }

      return new Br3PopupWindow1Binding((FrameLayout) rootView, closeButton, dragArea,
          kakusyukuButton, mainPopupArea, sampleButton, windowMainContents);
    }
    // id is never the root's ID here, because the root is never looked up, so the name in the
    // message always belongs to one of the searched children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
