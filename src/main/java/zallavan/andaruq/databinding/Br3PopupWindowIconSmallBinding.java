/*
 * Binds the br3_popup_window_icon_small layout with the same nine public view fields, under the
 * same names, as Br3PopupWindowIconBinding; only the layout resource differs. inflate creates the
 * view tree and passes its root to bind, which looks up each child by ID in a fixed order and
 * throws on the first one absent. The root is cast to FrameLayout and stored twice, as rootView
 * and mainPopupArea.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Br3PopupWindowIconSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton icon8current;

  @NonNull
  public final ImageButton icon8zoomin;

  @NonNull
  public final ImageButton icon8zoomout;

  @NonNull
  public final FrameLayout mainPopupArea;

  @NonNull
  public final ImageButton toobtntestGps;

  @NonNull
  public final ImageButton toobtntestGpsoff;

  @NonNull
  public final TextView toobtntestGpsofftext;

  @NonNull
  public final TextView toobtntestGpstext;

  @NonNull
  public final ImageButton toobtntestMapsetting;

  /**
   * Private, so a binding exists only after bind has found every required view.
   */
  private Br3PopupWindowIconSmallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton icon8current, @NonNull ImageButton icon8zoomin,
      @NonNull ImageButton icon8zoomout, @NonNull FrameLayout mainPopupArea,
      @NonNull ImageButton toobtntestGps, @NonNull ImageButton toobtntestGpsoff,
      @NonNull TextView toobtntestGpsofftext, @NonNull TextView toobtntestGpstext,
      @NonNull ImageButton toobtntestMapsetting) {
    this.rootView = rootView;
    this.icon8current = icon8current;
    this.icon8zoomin = icon8zoomin;
    this.icon8zoomout = icon8zoomout;
    this.mainPopupArea = mainPopupArea;
    this.toobtntestGps = toobtntestGps;
    this.toobtntestGpsoff = toobtntestGpsoff;
    this.toobtntestGpsofftext = toobtntestGpsofftext;
    this.toobtntestGpstext = toobtntestGpstext;
    this.toobtntestMapsetting = toobtntestMapsetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the layout's own root, the same object as mainPopupArea.
    return rootView;
  }

  @NonNull
  public static Br3PopupWindowIconSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3PopupWindowIconSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the small layout's root, not parent; parent, when
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.br3_popup_window_icon_small, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3PopupWindowIconSmallBinding bind(@NonNull View rootView) {
    // Records each ID just before its lookup so the throw can name whichever one failed.
    int id;
    // Labeled block: a null lookup breaks straight to the throw after it, while success returns
    // from inside. With two views absent, say icon8zoomout and toobtntest_mapsetting, only
    // icon8zoomout is reported.
    missingId: {
      id = R.id.icon8current;
      ImageButton icon8current = ViewBindings.findChildViewById(rootView, id);
      if (icon8current == null) {
        break missingId;
      }

      id = R.id.icon8zoomin;
      ImageButton icon8zoomin = ViewBindings.findChildViewById(rootView, id);
      if (icon8zoomin == null) {
        break missingId;
      }

      id = R.id.icon8zoomout;
      ImageButton icon8zoomout = ViewBindings.findChildViewById(rootView, id);
      if (icon8zoomout == null) {
        break missingId;
      }

      // Root cast, done after the three icon lookups; a root that is not a FrameLayout throws
      // ClassCastException once those succeed.
      FrameLayout mainPopupArea = (FrameLayout) rootView;

      id = R.id.toobtntest_gps;
      ImageButton toobtntestGps = ViewBindings.findChildViewById(rootView, id);
      if (toobtntestGps == null) {
        break missingId;
      }

      id = R.id.toobtntest_gpsoff;
      ImageButton toobtntestGpsoff = ViewBindings.findChildViewById(rootView, id);
      if (toobtntestGpsoff == null) {
        break missingId;
      }

      id = R.id.toobtntest_gpsofftext;
      TextView toobtntestGpsofftext = ViewBindings.findChildViewById(rootView, id);
      if (toobtntestGpsofftext == null) {
        break missingId;
      }

      id = R.id.toobtntest_gpstext;
      TextView toobtntestGpstext = ViewBindings.findChildViewById(rootView, id);
      if (toobtntestGpstext == null) {
        break missingId;
      }

      id = R.id.toobtntest_mapsetting;
      ImageButton toobtntestMapsetting = ViewBindings.findChildViewById(rootView, id);
      if (toobtntestMapsetting == null) {
        break missingId;
      }

      return new Br3PopupWindowIconSmallBinding((FrameLayout) rootView, icon8current, icon8zoomin,
          icon8zoomout, mainPopupArea, toobtntestGps, toobtntestGpsoff, toobtntestGpsofftext,
          toobtntestGpstext, toobtntestMapsetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException carrying the resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
