/*
 * Turns the layout modeless_of_del_kukei_tegaki into a typed holder of its views. Both inflate
 * overloads inflate the layout detached and hand the root to bind. bind looks up each required
 * child by id and fails with a NullPointerException naming the first id it cannot find. Otherwise
 * it calls the private constructor, so every instance comes from bind and has all its final fields
 * non-null.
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

@SuppressWarnings("ALL")
public final class ModelessOfDelKukeiTegakiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout modelessOfMinilistOklay;

  @NonNull
  public final LinearLayout modelessOfNavitenst;

  @NonNull
  public final Button modelessTegakiUndo;

  private ModelessOfDelKukeiTegakiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout modelessOfMinilistOklay, @NonNull LinearLayout modelessOfNavitenst,
      @NonNull Button modelessTegakiUndo) {
    this.rootView = rootView;
    this.modelessOfMinilistOklay = modelessOfMinilistOklay;
    this.modelessOfNavitenst = modelessOfNavitenst;
    this.modelessTegakiUndo = modelessTegakiUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelessOfDelKukeiTegakiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelessOfDelKukeiTegakiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters.
    // Attaching happens below, which means attachToParent true needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.modeless_of_del_kukei_tegaki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelessOfDelKukeiTegakiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modeless_of_minilist_oklay;
      LinearLayout modelessOfMinilistOklay = ViewBindings.findChildViewById(rootView, id);
      if (modelessOfMinilistOklay == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, so it and getRoot() return the same object,
      // and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout modelessOfNavitenst = (LinearLayout) rootView;

      id = R.id.modeless_tegakiUndo;
      Button modelessTegakiUndo = ViewBindings.findChildViewById(rootView, id);
      if (modelessTegakiUndo == null) {
        break missingId;
      }

      return new ModelessOfDelKukeiTegakiBinding((LinearLayout) rootView, modelessOfMinilistOklay,
          modelessOfNavitenst, modelessTegakiUndo);
    }
    // id still holds the last id tried, which is the one that failed, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
