/*
 * Gives typed access to the one required child of the br3_floating_test layout, an
 * AxChangeBroadBaseFloating under view_popup_test_main. inflate builds the tree and passes its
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

public final class Br3FloatingTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AxChangeBroadBaseFloating viewPopupTestMain;

  private Br3FloatingTestBinding(@NonNull RelativeLayout rootView,
      @NonNull AxChangeBroadBaseFloating viewPopupTestMain) {
    this.rootView = rootView;
    this.viewPopupTestMain = viewPopupTestMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3FloatingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3FloatingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens on the next line, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.br3_floating_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3FloatingTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_popup_test_main;
      AxChangeBroadBaseFloating viewPopupTestMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupTestMain == null) {
        break missingId;
      }

      // The root is cast, so it must be a RelativeLayout or this throws ClassCastException.
      return new Br3FloatingTestBinding((RelativeLayout) rootView, viewPopupTestMain);
    }
    // Reports the missing view by resource name rather than by number, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
