/*
 * Binds the brb3_map_select_change_item_select_haikei layout, a LinearLayout root with one
 * TextView, to typed fields. inflate builds the tree and passes it to bind. bind returns an
 * instance only when tv_title is found below the root and otherwise throws NullPointerException
 * naming that id.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Brb3MapSelectChangeItemSelectHaikeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private Brb3MapSelectChangeItemSelectHaikeiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3MapSelectChangeItemSelectHaikeiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. The root goes into parent by addView only when attachToParent is
   * true, so that case needs a non-null parent.
   */
  @NonNull
  public static Brb3MapSelectChangeItemSelectHaikeiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brb3_map_select_change_item_select_haikei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3MapSelectChangeItemSelectHaikeiBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The onlinemap and raster item bindings look up the same tv_title id; each search is
      // limited to its own rootView, so the trees do not interfere.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // when tv_title was found.
      return new Brb3MapSelectChangeItemSelectHaikeiBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
