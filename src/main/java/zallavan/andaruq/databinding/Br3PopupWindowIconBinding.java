/*
 * Wraps the br3_popup_window_icon layout so callers reach its child views through final fields
 * instead of repeated ID lookups. Either inflate method builds the view tree and passes its root
 * to bind, which finds each required child by ID and returns a full binding or throws naming the
 * first missing one. The root must be a FrameLayout, and it doubles as mainPopupArea.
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

public final class Br3PopupWindowIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton icon8current;

  @NonNull
  public final ImageButton icon8zoomin;

  @NonNull
  public final ImageButton icon8zoomout;

  /**
   * Same object as rootView, taken from the cast in bind rather than found by ID.
   */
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
   * Private, so only bind creates instances and every field holds a non-null view.
   */
  private Br3PopupWindowIconBinding(@NonNull FrameLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static Br3PopupWindowIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3PopupWindowIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent so the layout params fit that container, but passes false so the returned view
    // is this layout's root, not the parent; attaching happens below only on request.
    View root = inflater.inflate(R.layout.br3_popup_window_icon, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3PopupWindowIconBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the throw below can name the missing view.
    int id;
    // Any null lookup breaks out of this block to the throw; only a complete set reaches the
    // return. Lookups run in the order shown, so if several views are absent, only the first is
    // reported.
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

      // Casts without a lookup; a root that is not a FrameLayout throws ClassCastException, but
      // only after the three icon lookups above succeed.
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

      return new Br3PopupWindowIconBinding((FrameLayout) rootView, icon8current, icon8zoomin,
          icon8zoomout, mainPopupArea, toobtntestGps, toobtntestGpsoff, toobtntestGpsofftext,
          toobtntestGpstext, toobtntestMapsetting);
    }
    // Turns the numeric ID into its resource name so the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
