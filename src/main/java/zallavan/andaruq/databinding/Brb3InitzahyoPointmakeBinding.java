/*
 * Binds the brb3_initzahyo_pointmake layout to typed fields: two EditText views, four Button views
 * and a nested LinearLayout, all found by id below a LinearLayout root, plus that root under a
 * second name. Either inflate overload builds the view tree and passes it to bind. bind checks
 * each required id in turn and either returns an instance holding every view or throws on the
 * first missing one, so an instance is never partly bound.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Brb3InitzahyoPointmakeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; brb3InitzahyoPointmakeLayout refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText br2editx;

  @NonNull
  public final EditText br2edity;

  @NonNull
  public final Button br2ok;

  @NonNull
  public final Button brCancel;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout brb3InitzahyoPointmakeLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button traceflicRasselEnd;

  @NonNull
  public final Button traceflicRasselEnd000;

  private Brb3InitzahyoPointmakeBinding(@NonNull LinearLayout rootView, @NonNull EditText br2editx,
      @NonNull EditText br2edity, @NonNull Button br2ok, @NonNull Button brCancel,
      @NonNull LinearLayout brb3InitzahyoPointmakeLayout, @NonNull LinearLayout linearLayout1,
      @NonNull Button traceflicRasselEnd, @NonNull Button traceflicRasselEnd000) {
    this.rootView = rootView;
    this.br2editx = br2editx;
    this.br2edity = br2edity;
    this.br2ok = br2ok;
    this.brCancel = brCancel;
    this.brb3InitzahyoPointmakeLayout = brb3InitzahyoPointmakeLayout;
    this.linearLayout1 = linearLayout1;
    this.traceflicRasselEnd = traceflicRasselEnd;
    this.traceflicRasselEnd000 = traceflicRasselEnd000;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes have no parent to build layout
   * parameters from, and the caller must add the root to a container itself.
   */
  @NonNull
  public static Brb3InitzahyoPointmakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get matching layout parameters, always with attach false. The
   * root is added by addView only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static Brb3InitzahyoPointmakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brb3_initzahyo_pointmake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3InitzahyoPointmakeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported.
    // For example, with br2edity and br2ok both absent, id still holds R.id.br2edity at the break,
    // and that name goes into the message.
    missingId: {
      id = R.id.br2editx;
      EditText br2editx = ViewBindings.findChildViewById(rootView, id);
      if (br2editx == null) {
        break missingId;
      }

      id = R.id.br2edity;
      EditText br2edity = ViewBindings.findChildViewById(rootView, id);
      if (br2edity == null) {
        break missingId;
      }

      id = R.id.br2ok;
      Button br2ok = ViewBindings.findChildViewById(rootView, id);
      if (br2ok == null) {
        break missingId;
      }

      id = R.id.br_cancel;
      Button brCancel = ViewBindings.findChildViewById(rootView, id);
      if (brCancel == null) {
        break missingId;
      }

      // Cast instead of looked up, since findChildViewById searches only below rootView; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout brb3InitzahyoPointmakeLayout = (LinearLayout) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_end;
      Button traceflicRasselEnd = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_end000;
      Button traceflicRasselEnd000 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd000 == null) {
        break missingId;
      }

      return new Brb3InitzahyoPointmakeBinding((LinearLayout) rootView, br2editx, br2edity, br2ok,
          brCancel, brb3InitzahyoPointmakeLayout, linearLayout1, traceflicRasselEnd,
          traceflicRasselEnd000);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
