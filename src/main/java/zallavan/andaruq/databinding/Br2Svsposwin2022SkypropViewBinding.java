/*
 * Binds the br2_svsposwin2022_skyprop_view layout, whose RelativeLayout root must contain one
 * LinearLayout found by id. It follows the same inflate-then-bind path and the same missing-view
 * exception as the larger binding above.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Br2Svsposwin2022SkypropViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout svsSkyprop;

  @NonNull
  public final LinearLayout svsSkypropMain;

  private Br2Svsposwin2022SkypropViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout svsSkyprop, @NonNull LinearLayout svsSkypropMain) {
    this.rootView = rootView;
    this.svsSkyprop = svsSkyprop;
    this.svsSkypropMain = svsSkypropMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br2Svsposwin2022SkypropViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2Svsposwin2022SkypropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so the binding always wraps the
    // inflated root. Passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.br2_svsposwin2022_skyprop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br2Svsposwin2022SkypropViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes svsSkyprop, so that field and getRoot return the same object. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout svsSkyprop = (RelativeLayout) rootView;

      id = R.id.svs_skyprop_main;
      LinearLayout svsSkypropMain = ViewBindings.findChildViewById(rootView, id);
      if (svsSkypropMain == null) {
        break missingId;
      }

      return new Br2Svsposwin2022SkypropViewBinding((RelativeLayout) rootView, svsSkyprop,
          svsSkypropMain);
    }
    // Only svs_skyprop_main can reach this point, because it is the single id that is set before a
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
