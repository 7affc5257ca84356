/*
 * Binds the brb3_secu_background layout, which needs a single child lookup. inflate builds the
 * layout and passes the root to bind, and bind finds br_seu_end by id, throwing a
 * NullPointerException with that resource name if it is absent. The root LinearLayout is kept both
 * as rootView for getRoot and as brb3SecuBackgroundLayout, one object under two fields.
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

public final class Brb3SecuBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button brSeuEnd;

  @NonNull
  public final LinearLayout brb3SecuBackgroundLayout;

  private Brb3SecuBackgroundBinding(@NonNull LinearLayout rootView, @NonNull Button brSeuEnd,
      @NonNull LinearLayout brb3SecuBackgroundLayout) {
    this.rootView = rootView;
    this.brSeuEnd = brSeuEnd;
    this.brb3SecuBackgroundLayout = brb3SecuBackgroundLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3SecuBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3SecuBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root, not parent, comes back; attaching is
    // then done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.brb3_secu_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3SecuBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.br_seu_end;
      Button brSeuEnd = ViewBindings.findChildViewById(rootView, id);
      if (brSeuEnd == null) {
        break missingId;
      }

      // Cast from the root instead of searched, since findChildViewById looks only below rootView;
      // a root that is not a LinearLayout throws ClassCastException.
      LinearLayout brb3SecuBackgroundLayout = (LinearLayout) rootView;

      return new Brb3SecuBackgroundBinding((LinearLayout) rootView, brSeuEnd,
          brb3SecuBackgroundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
