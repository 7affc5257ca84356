/*
 * Binds the modeless_of_naviten_select layout to final fields for its list view, spinner, text
 * view and two linear layouts. The inflate overloads build the view tree and pass it to bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null field. The root must be a LinearLayout,
 * and it is held both as rootView and as modelessOfNavitenst.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class ModelessOfNavitenSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final LinearLayout modelessOfMinilistOklay;

  @NonNull
  public final LinearLayout modelessOfNavitenst;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextView textView1;

  private ModelessOfNavitenSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView1, @NonNull LinearLayout modelessOfMinilistOklay,
      @NonNull LinearLayout modelessOfNavitenst, @NonNull Spinner spinner1,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.listView1 = listView1;
    this.modelessOfMinilistOklay = modelessOfMinilistOklay;
    this.modelessOfNavitenst = modelessOfNavitenst;
    this.spinner1 = spinner1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelessOfNavitenSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelessOfNavitenSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout parameters;
    // attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.modeless_of_naviten_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelessOfNavitenSelectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.modeless_of_minilist_oklay;
      LinearLayout modelessOfMinilistOklay = ViewBindings.findChildViewById(rootView, id);
      if (modelessOfMinilistOklay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this field and getRoot return the same object;
      // a root that is not a LinearLayout throws ClassCastException here, after the first two
      // lookups have succeeded.
      LinearLayout modelessOfNavitenst = (LinearLayout) rootView;

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new ModelessOfNavitenSelectBinding((LinearLayout) rootView, listView1,
          modelessOfMinilistOklay, modelessOfNavitenst, spinner1, textView1);
    }
    // If spinner1 is absent, listView1 and modelessOfMinilistOklay have already been found and id
    // still holds spinner1's id, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
