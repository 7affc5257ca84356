/*
 * Binds the brb3_ntp_tsusinlayout layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up seven descendant views by id in a fixed order. bind returns a
 * binding that holds all of them, or throws a NullPointerException naming the first id it did not
 * find. bind also accepts a tree inflated elsewhere, as long as its root is a CoordinatorLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Brb3NtpTsusinlayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout brb3NtpTsusinlayoutLayout;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button ntpModechange;

  @NonNull
  public final Button ntpRetry;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private Brb3NtpTsusinlayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout brb3NtpTsusinlayoutLayout, @NonNull Button button1,
      @NonNull Button button2, @NonNull LinearLayout linearLayout1, @NonNull Button ntpModechange,
      @NonNull Button ntpRetry, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.brb3NtpTsusinlayoutLayout = brb3NtpTsusinlayoutLayout;
    this.button1 = button1;
    this.button2 = button2;
    this.linearLayout1 = linearLayout1;
    this.ntpModechange = ntpModechange;
    this.ntpRetry = ntpRetry;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3NtpTsusinlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3NtpTsusinlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflate returns the layout root rather
    // than the parent, and bind can search that root. The attach happens in the addView call
    // below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.brb3_ntp_tsusinlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3NtpTsusinlayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout throws ClassCastException here, before any lookup
      // runs.
      CoordinatorLayout brb3NtpTsusinlayoutLayout = (CoordinatorLayout) rootView;

      id = R.id.button1;
      // A null result means no view with this id was found below rootView. A found view of another
      // class throws ClassCastException at this assignment instead of being reported as missing.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ntp_modechange;
      Button ntpModechange = ViewBindings.findChildViewById(rootView, id);
      if (ntpModechange == null) {
        break missingId;
      }

      id = R.id.ntp_retry;
      Button ntpRetry = ViewBindings.findChildViewById(rootView, id);
      if (ntpRetry == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new Brb3NtpTsusinlayoutBinding((CoordinatorLayout) rootView,
          brb3NtpTsusinlayoutLayout, button1, button2, linearLayout1, ntpModechange, ntpRetry,
          textView1, textView2);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "zallavan.andaruq:id/ntp_retry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
