/*
 * Binds the views of layout brb3_autopolygonkakutei to typed final fields, so callers reach two
 * TextViews, a CheckBox and two Buttons without their own lookups. Both inflate overloads end in
 * bind, and bind can also be called on a root inflated elsewhere. bind checks each required child
 * before building the object, so a returned binding holds no null field; a missing view ends in a
 * NullPointerException instead.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Brb3AutopolygonkakuteiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brBrkEdit2Calkekka;

  @NonNull
  public final LinearLayout brb3BreaketimeAutopolygonkakuteiLayout;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final Button idcancel;

  @NonNull
  public final Button idok;

  @NonNull
  public final TextView txtTitle;

  private Brb3AutopolygonkakuteiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brBrkEdit2Calkekka, @NonNull LinearLayout brb3BreaketimeAutopolygonkakuteiLayout,
      @NonNull CheckBox checkBox1, @NonNull Button idcancel, @NonNull Button idok,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.brBrkEdit2Calkekka = brBrkEdit2Calkekka;
    this.brb3BreaketimeAutopolygonkakuteiLayout = brb3BreaketimeAutopolygonkakuteiLayout;
    this.checkBox1 = checkBox1;
    this.idcancel = idcancel;
    this.idok = idok;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3AutopolygonkakuteiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3AutopolygonkakuteiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for it, while attaching is done
    // separately below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.brb3_autopolygonkakutei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3AutopolygonkakuteiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // missing view.
    missingId: {
      id = R.id.br_brk_edit2_calkekka;
      TextView brBrkEdit2Calkekka = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit2Calkekka == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is taken by a cast instead,
      // which throws ClassCastException if the root is not a LinearLayout.
      LinearLayout brb3BreaketimeAutopolygonkakuteiLayout = (LinearLayout) rootView;

      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.idcancel;
      Button idcancel = ViewBindings.findChildViewById(rootView, id);
      if (idcancel == null) {
        break missingId;
      }

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new Brb3AutopolygonkakuteiBinding((LinearLayout) rootView, brBrkEdit2Calkekka,
          brb3BreaketimeAutopolygonkakuteiLayout, checkBox1, idcancel, idok, txtTitle);
    }
    // Example: if checkBox1 is absent, id still holds R.id.checkBox1 and the message ends with
    // "id/checkBox1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
