/*
 * Wraps the layout modeless_of_minilist. inflate inflates it detached, optionally adds it to a
 * parent, and calls bind. bind resolves the list view, an inner LinearLayout and a Button by id
 * before building the holder. A missing id ends bind with a NullPointerException naming that id,
 * so callers get either a full set of non-null views or no binding at all.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.aruq2017.modelessdlg.ExpandableHeightListView;

@SuppressWarnings("ALL")
public final class ModelessOfMinilistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ExpandableHeightListView from another package; bind assigns the looked-up view to
   * this type, so a view of another class under id listView1 fails there with ClassCastException.
   */
  @NonNull
  public final ExpandableHeightListView listView1;

  @NonNull
  public final LinearLayout modelessOfMinilist;

  @NonNull
  public final LinearLayout modelessOfMinilistOklay;

  @NonNull
  public final Button okbutton;

  private ModelessOfMinilistBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableHeightListView listView1, @NonNull LinearLayout modelessOfMinilist,
      @NonNull LinearLayout modelessOfMinilistOklay, @NonNull Button okbutton) {
    this.rootView = rootView;
    this.listView1 = listView1;
    this.modelessOfMinilist = modelessOfMinilist;
    this.modelessOfMinilistOklay = modelessOfMinilistOklay;
    this.okbutton = okbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelessOfMinilistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelessOfMinilistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modeless_of_minilist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelessOfMinilistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView1;
      ExpandableHeightListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      // Not looked up: it is the root cast to LinearLayout, so this field and getRoot() refer to
      // one object.
      LinearLayout modelessOfMinilist = (LinearLayout) rootView;

      id = R.id.modeless_of_minilist_oklay;
      LinearLayout modelessOfMinilistOklay = ViewBindings.findChildViewById(rootView, id);
      if (modelessOfMinilistOklay == null) {
        break missingId;
      }

      // The id okbutton is also used in ModelessOfLineBinding; lookups are scoped to this root, so
      // the two do not clash.
      id = R.id.okbutton;
      Button okbutton = ViewBindings.findChildViewById(rootView, id);
      if (okbutton == null) {
        break missingId;
      }

      return new ModelessOfMinilistBinding((LinearLayout) rootView, listView1, modelessOfMinilist,
          modelessOfMinilistOklay, okbutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
