/*
 * Binds the brb3_map_select_change_item_select_onlinemap layout, a LinearLayout root containing
 * one TextView, to typed fields. inflate creates the tree and hands it to bind. bind returns an
 * instance only when tv_title exists below the root and otherwise throws NullPointerException
 * carrying that id's resource name.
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

public final class Brb3MapSelectChangeItemSelectOnlinemapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private Brb3MapSelectChangeItemSelectOnlinemapBinding(@NonNull LinearLayout rootView,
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
  public static Brb3MapSelectChangeItemSelectOnlinemapBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. The root is added to it afterwards
   * only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static Brb3MapSelectChangeItemSelectOnlinemapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brb3_map_select_change_item_select_onlinemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3MapSelectChangeItemSelectOnlinemapBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // Same id as in the haikei and raster item bindings; the lookup is confined to this
      // rootView's descendants.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even after tv_title was
      // found.
      return new Brb3MapSelectChangeItemSelectOnlinemapBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
