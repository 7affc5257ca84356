/*
 * Gives typed access to the one required child of the br3_floating_base layout, an
 * AxChangeBroadBaseFloating under view_floating_base_main. inflate builds the tree and passes its
 * root to bind. bind looks that child up and throws NullPointerException naming the id if it is
 * absent. Otherwise it wraps the RelativeLayout root together with the child.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;

public final class Br3FloatingBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AxChangeBroadBaseFloating viewFloatingBaseMain;

  private Br3FloatingBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull AxChangeBroadBaseFloating viewFloatingBaseMain) {
    this.rootView = rootView;
    this.viewFloatingBaseMain = viewFloatingBaseMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3FloatingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3FloatingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done separately so that attachToParent
    // alone decides it, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.br3_floating_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3FloatingBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_floating_base_main;
      AxChangeBroadBaseFloating viewFloatingBaseMain = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatingBaseMain == null) {
        break missingId;
      }

      // Casts the root, so the layout's root must be a RelativeLayout or this throws
      // ClassCastException.
      return new Br3FloatingBaseBinding((RelativeLayout) rootView, viewFloatingBaseMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
