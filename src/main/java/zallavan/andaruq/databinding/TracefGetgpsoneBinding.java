/*
 * Gives typed access to the views of the tracef_getgpsone layout. The inflate methods build the
 * tree and pass its root to bind. bind looks up thirteen children by id: Buttons, TextViews, a
 * LinearLayout, and one view each of the ButtonFlk and ButtonFlk2 types. It passes them, with the
 * root, to the private constructor. The root also fills gomibuttonlayout without any lookup. If an
 * id is not found, bind stops at the first such id and throws a NullPointerException naming it.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

import bear.Place.TraceFlicker.ButtonFlk;
import bear.Place.TraceFlicker.ButtonFlk2;

public final class TracefGetgpsoneBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the same object is also stored in gomibuttonlayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button getgpsRealtime1;

  @NonNull
  public final Button getgpsRealtime2;

  @NonNull
  public final LinearLayout gomibuttonMovePalate;

  @NonNull
  public final LinearLayout gomibuttonlayout;

  @NonNull
  public final TextView traceflicCountText;

  @NonNull
  public final TextView traceflicGpshx;

  @NonNull
  public final TextView traceflicGpshx2;

  @NonNull
  public final TextView traceflicGpshy;

  @NonNull
  public final TextView traceflicGpshy2;

  @NonNull
  public final TextView traceflicGpshz;

  @NonNull
  public final TextView traceflicGpshz2;

  /**
   * bind assigns the found view to the ButtonFlk type, so a view of a different class under this
   * id raises a ClassCastException.
   */
  @NonNull
  public final ButtonFlk traceflicModoruBtn;

  @NonNull
  public final TextView traceflicSeigengetcheck;

  /**
   * Bound the same way as the field above, with type ButtonFlk2.
   */
  @NonNull
  public final ButtonFlk2 traceflicYes;

  /**
   * Private: only bind constructs instances, after checking each looked-up view for null.
   */
  private TracefGetgpsoneBinding(@NonNull LinearLayout rootView, @NonNull Button getgpsRealtime1,
      @NonNull Button getgpsRealtime2, @NonNull LinearLayout gomibuttonMovePalate,
      @NonNull LinearLayout gomibuttonlayout, @NonNull TextView traceflicCountText,
      @NonNull TextView traceflicGpshx, @NonNull TextView traceflicGpshx2,
      @NonNull TextView traceflicGpshy, @NonNull TextView traceflicGpshy2,
      @NonNull TextView traceflicGpshz, @NonNull TextView traceflicGpshz2,
      @NonNull ButtonFlk traceflicModoruBtn, @NonNull TextView traceflicSeigengetcheck,
      @NonNull ButtonFlk2 traceflicYes) {
    this.rootView = rootView;
    this.getgpsRealtime1 = getgpsRealtime1;
    this.getgpsRealtime2 = getgpsRealtime2;
    this.gomibuttonMovePalate = gomibuttonMovePalate;
    this.gomibuttonlayout = gomibuttonlayout;
    this.traceflicCountText = traceflicCountText;
    this.traceflicGpshx = traceflicGpshx;
    this.traceflicGpshx2 = traceflicGpshx2;
    this.traceflicGpshy = traceflicGpshy;
    this.traceflicGpshy2 = traceflicGpshy2;
    this.traceflicGpshz = traceflicGpshz;
    this.traceflicGpshz2 = traceflicGpshz2;
    this.traceflicModoruBtn = traceflicModoruBtn;
    this.traceflicSeigengetcheck = traceflicSeigengetcheck;
    this.traceflicYes = traceflicYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static TracefGetgpsoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static TracefGetgpsoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params here, and
    // attaching happens in the branch below.
    View root = inflater.inflate(R.layout.tracef_getgpsone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static TracefGetgpsoneBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id that came back
    // null.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    missingId: {
      id = R.id.getgps_realtime1;
      Button getgpsRealtime1 = ViewBindings.findChildViewById(rootView, id);
      if (getgpsRealtime1 == null) {
        break missingId;
      }

      id = R.id.getgps_realtime2;
      Button getgpsRealtime2 = ViewBindings.findChildViewById(rootView, id);
      if (getgpsRealtime2 == null) {
        break missingId;
      }

      id = R.id.gomibuttonMovePalate;
      LinearLayout gomibuttonMovePalate = ViewBindings.findChildViewById(rootView, id);
      if (gomibuttonMovePalate == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout and used directly, so gomibuttonlayout
      // and getRoot return the same view. A root of another class fails at this point with a
      // ClassCastException, before the remaining lookups run.
      LinearLayout gomibuttonlayout = (LinearLayout) rootView;

      // The lookups continue in the listed order, and only the first missing id is reported.
      id = R.id.traceflic_countText;
      TextView traceflicCountText = ViewBindings.findChildViewById(rootView, id);
      if (traceflicCountText == null) {
        break missingId;
      }

      id = R.id.traceflic_gpshx;
      TextView traceflicGpshx = ViewBindings.findChildViewById(rootView, id);
      if (traceflicGpshx == null) {
        break missingId;
      }

      id = R.id.traceflic_gpshx2;
      TextView traceflicGpshx2 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicGpshx2 == null) {
        break missingId;
      }

      id = R.id.traceflic_gpshy;
      TextView traceflicGpshy = ViewBindings.findChildViewById(rootView, id);
      if (traceflicGpshy == null) {
        break missingId;
      }

      id = R.id.traceflic_gpshy2;
      TextView traceflicGpshy2 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicGpshy2 == null) {
        break missingId;
      }

      id = R.id.traceflic_gpshz;
      TextView traceflicGpshz = ViewBindings.findChildViewById(rootView, id);
      if (traceflicGpshz == null) {
        break missingId;
      }

      id = R.id.traceflic_gpshz2;
      TextView traceflicGpshz2 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicGpshz2 == null) {
        break missingId;
      }

      id = R.id.traceflic_ModoruBtn;
      ButtonFlk traceflicModoruBtn = ViewBindings.findChildViewById(rootView, id);
      if (traceflicModoruBtn == null) {
        break missingId;
      }

      id = R.id.traceflic_seigengetcheck;
      TextView traceflicSeigengetcheck = ViewBindings.findChildViewById(rootView, id);
      if (traceflicSeigengetcheck == null) {
        break missingId;
      }

      id = R.id.traceflic_yes;
      ButtonFlk2 traceflicYes = ViewBindings.findChildViewById(rootView, id);
      if (traceflicYes == null) {
        break missingId;
      }

      // rootView is cast again; the cast for gomibuttonlayout has already confirmed that it is a
      // LinearLayout.
      return new TracefGetgpsoneBinding((LinearLayout) rootView, getgpsRealtime1, getgpsRealtime2,
          gomibuttonMovePalate, gomibuttonlayout, traceflicCountText, traceflicGpshx,
          traceflicGpshx2, traceflicGpshy, traceflicGpshy2, traceflicGpshz, traceflicGpshz2,
          traceflicModoruBtn, traceflicSeigengetcheck, traceflicYes);
    }
    // For example, if only traceflic_yes is missing, the message ends with
    // zallavan.andaruq:id/traceflic_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
