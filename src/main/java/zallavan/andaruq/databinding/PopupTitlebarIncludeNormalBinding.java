/*
 * Binds the popup_titlebar_include_normal layout's root LinearLayout, an ImageView and a TextView.
 * lineTitleBar is the root itself. Both inflate overloads inflate the layout and call bind. bind
 * looks up the two child ids and throws a NullPointerException naming the first one missing.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class PopupTitlebarIncludeNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPencil;

  /**
   * Holds the root view, so lineTitleBar and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout lineTitleBar;

  @NonNull
  public final TextView textLineMode;

  private PopupTitlebarIncludeNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconPencil, @NonNull LinearLayout lineTitleBar,
      @NonNull TextView textLineMode) {
    this.rootView = rootView;
    this.iconPencil = iconPencil;
    this.lineTitleBar = lineTitleBar;
    this.textLineMode = textLineMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTitlebarIncludeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTitlebarIncludeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done below by addView.
    View root = inflater.inflate(R.layout.popup_titlebar_include_normal, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTitlebarIncludeNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_pencil;
      ImageView iconPencil = ViewBindings.findChildViewById(rootView, id);
      if (iconPencil == null) {
        break missingId;
      }

      // A cast, not a lookup, so id keeps R.id.icon_pencil. A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout lineTitleBar = (LinearLayout) rootView;

      id = R.id.text_line_mode;
      TextView textLineMode = ViewBindings.findChildViewById(rootView, id);
      if (textLineMode == null) {
        break missingId;
      }

      return new PopupTitlebarIncludeNormalBinding((LinearLayout) rootView, iconPencil, lineTitleBar,
          textLineMode);
    }
    // getResourceName gives the qualified name of the failed id, such as
    // "zallavan.andaruq:id/text_line_mode" when only the TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
