/*
 * Binds the br3_viewflippert_icon_base layout, whose LinearLayout root wraps one required flipper
 * with id viewflipper_icon. Inflation goes through bind, which returns a binding only when that
 * flipper is present and otherwise throws a NullPointerException naming its resource.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBaseInterFlipper;

public final class Br3ViewflippertIconBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout br3ViewflippertestIcon;

  @NonNull
  public final AxChangeBroadBaseInterFlipper viewflipperIcon;

  private Br3ViewflippertIconBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br3ViewflippertestIcon,
      @NonNull AxChangeBroadBaseInterFlipper viewflipperIcon) {
    this.rootView = rootView;
    this.br3ViewflippertestIcon = br3ViewflippertestIcon;
    this.viewflipperIcon = viewflipperIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3ViewflippertIconBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static Br3ViewflippertIconBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.br3_viewflippert_icon_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3ViewflippertIconBaseBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, breaking out can only mean viewflipper_icon is missing; the cast comes
    // first, so a root that is not a LinearLayout throws ClassCastException before any lookup.
    missingId: {
      LinearLayout br3ViewflippertestIcon = (LinearLayout) rootView;

      id = R.id.viewflipper_icon;
      AxChangeBroadBaseInterFlipper viewflipperIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewflipperIcon == null) {
        break missingId;
      }

      return new Br3ViewflippertIconBaseBinding((LinearLayout) rootView, br3ViewflippertestIcon,
          viewflipperIcon);
    }
    // Yields a name of the form package:id/viewflipper_icon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
