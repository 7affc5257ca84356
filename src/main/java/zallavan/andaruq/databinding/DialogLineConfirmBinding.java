/*
 * Binds the dialog_line_confirm layout, a LinearLayout root with one Button, three
 * AppCompatButtons and a TextView, to typed fields. inflate hands the inflated root to bind. bind
 * resolves each id under the root in order, then returns a complete binding or throws naming the
 * first missing id.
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

public final class DialogLineConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain Button, while the other three buttons are AppCompatButton. Each lookup casts
   * to its declared type, so changing a view's class in the layout must be matched here.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatButton btnLine;

  @NonNull
  public final AppCompatButton btnPolygon;

  @NonNull
  public final AppCompatButton lineKakuteiOkButtonDummy;

  @NonNull
  public final TextView selectModeTitle;

  private DialogLineConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull AppCompatButton btnLine, @NonNull AppCompatButton btnPolygon,
      @NonNull AppCompatButton lineKakuteiOkButtonDummy, @NonNull TextView selectModeTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLine = btnLine;
    this.btnPolygon = btnPolygon;
    this.lineKakuteiOkButtonDummy = lineKakuteiOkButtonDummy;
    this.selectModeTitle = selectModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLineConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLineConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root itself rather than the parent. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_line_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLineConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLine;
      // The result is cast to AppCompatButton at this assignment, so a view with this id that is
      // not an AppCompatButton raises ClassCastException rather than the missing-view error.
      AppCompatButton btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btnPolygon;
      AppCompatButton btnPolygon = ViewBindings.findChildViewById(rootView, id);
      if (btnPolygon == null) {
        break missingId;
      }

      id = R.id.line_kakutei_ok_button_dummy;
      AppCompatButton lineKakuteiOkButtonDummy = ViewBindings.findChildViewById(rootView, id);
      if (lineKakuteiOkButtonDummy == null) {
        break missingId;
      }

      id = R.id.select_mode_title;
      TextView selectModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectModeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast to LinearLayout here.
      return new DialogLineConfirmBinding((LinearLayout) rootView, btnCancel, btnLine, btnPolygon,
          lineKakuteiOkButtonDummy, selectModeTitle);
    }
    // The message carries the failed id's resource name rather than its number, and
    // getResourceName throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
