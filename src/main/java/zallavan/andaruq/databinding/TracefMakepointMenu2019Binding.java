/*
 * Gives typed access to the views of the tracef_makepoint_menu2019 layout: Buttons, TextViews and
 * a set of LinearLayout containers. The inflate methods create the tree from that layout and hand
 * its root to bind. bind looks up seventeen children by id in a fixed order and stores them, with
 * the root, through the private constructor. The root is also stored under gomibuttonlayout
 * without any lookup. A missing child stops bind at the first absent id and turns it into a
 * NullPointerException message, so a returned binding always has every field set.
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

public final class TracefMakepointMenu2019Binding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and gomibuttonlayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, unlike gomibuttonlayout below, which is the root itself.
   */
  @NonNull
  public final LinearLayout gomibuttonMovePalate;

  /**
   * Set from a cast of rootView rather than a lookup, so it cannot be absent; it fails only if the
   * root is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout gomibuttonlayout;

  @NonNull
  public final Button traceflicMokuhyoTenmake000;

  @NonNull
  public final Button traceflicMokuhyoZahyoinputTen000;

  @NonNull
  public final TextView traceflicRasselEnd;

  @NonNull
  public final TextView traceflicRasselTextcap;

  /**
   * The traceflicRasselWaku and traceflicRasselWakuParent fields are LinearLayout containers. bind
   * requires each one to exist under the root, and a view of another class under any of these ids
   * raises a ClassCastException on assignment.
   */
  @NonNull
  public final LinearLayout traceflicRasselWaku1;

  @NonNull
  public final LinearLayout traceflicRasselWaku3;

  @NonNull
  public final LinearLayout traceflicRasselWaku4;

  @NonNull
  public final LinearLayout traceflicRasselWaku6;

  @NonNull
  public final LinearLayout traceflicRasselWakuParent1;

  @NonNull
  public final LinearLayout traceflicRasselWakuParent3;

  @NonNull
  public final LinearLayout traceflicRasselWakuParent4;

  @NonNull
  public final LinearLayout traceflicRasselWakuParent5;

  @NonNull
  public final LinearLayout traceflicRasselWakuParent6;

  @NonNull
  public final Button traceflicTenmake;

  @NonNull
  public final Button traceflicZahyoinputLatlon;

  @NonNull
  public final Button traceflicZahyoinputTen;

  /**
   * Takes the root plus the eighteen views in field order; only bind calls it, after every lookup
   * has returned non-null.
   */
  private TracefMakepointMenu2019Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gomibuttonMovePalate, @NonNull LinearLayout gomibuttonlayout,
      @NonNull Button traceflicMokuhyoTenmake000,
      @NonNull Button traceflicMokuhyoZahyoinputTen000, @NonNull TextView traceflicRasselEnd,
      @NonNull TextView traceflicRasselTextcap, @NonNull LinearLayout traceflicRasselWaku1,
      @NonNull LinearLayout traceflicRasselWaku3, @NonNull LinearLayout traceflicRasselWaku4,
      @NonNull LinearLayout traceflicRasselWaku6,
      @NonNull LinearLayout traceflicRasselWakuParent1,
      @NonNull LinearLayout traceflicRasselWakuParent3,
      @NonNull LinearLayout traceflicRasselWakuParent4,
      @NonNull LinearLayout traceflicRasselWakuParent5,
      @NonNull LinearLayout traceflicRasselWakuParent6, @NonNull Button traceflicTenmake,
      @NonNull Button traceflicZahyoinputLatlon, @NonNull Button traceflicZahyoinputTen) {
    this.rootView = rootView;
    this.gomibuttonMovePalate = gomibuttonMovePalate;
    this.gomibuttonlayout = gomibuttonlayout;
    this.traceflicMokuhyoTenmake000 = traceflicMokuhyoTenmake000;
    this.traceflicMokuhyoZahyoinputTen000 = traceflicMokuhyoZahyoinputTen000;
    this.traceflicRasselEnd = traceflicRasselEnd;
    this.traceflicRasselTextcap = traceflicRasselTextcap;
    this.traceflicRasselWaku1 = traceflicRasselWaku1;
    this.traceflicRasselWaku3 = traceflicRasselWaku3;
    this.traceflicRasselWaku4 = traceflicRasselWaku4;
    this.traceflicRasselWaku6 = traceflicRasselWaku6;
    this.traceflicRasselWakuParent1 = traceflicRasselWakuParent1;
    this.traceflicRasselWakuParent3 = traceflicRasselWakuParent3;
    this.traceflicRasselWakuParent4 = traceflicRasselWakuParent4;
    this.traceflicRasselWakuParent5 = traceflicRasselWakuParent5;
    this.traceflicRasselWakuParent6 = traceflicRasselWakuParent6;
    this.traceflicTenmake = traceflicTenmake;
    this.traceflicZahyoinputLatlon = traceflicZahyoinputLatlon;
    this.traceflicZahyoinputTen = traceflicZahyoinputTen;
  }

  /**
   * Returns the LinearLayout root that bind received, the same view as gomibuttonlayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static TracefMakepointMenu2019Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the method calls parent.addView
   * itself.
   */
  @NonNull
  public static TracefMakepointMenu2019Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only guides the layout params, and the
    // explicit addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.tracef_makepoint_menu2019, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Returns only when all seventeen ids are found; otherwise it throws NullPointerException for
   * the first absent one.
   */
  @NonNull
  public static TracefMakepointMenu2019Binding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; when a lookup breaks out, this is the id reported.
    int id;
    // Labeled block; a break leaves it and skips the constructor call.
    missingId: {
      id = R.id.gomibuttonMovePalate;
      LinearLayout gomibuttonMovePalate = ViewBindings.findChildViewById(rootView, id);
      if (gomibuttonMovePalate == null) {
        break missingId;
      }

      // The root doubles as gomibuttonlayout; if the root is not a LinearLayout, this cast fails
      // with a ClassCastException before any later lookup.
      LinearLayout gomibuttonlayout = (LinearLayout) rootView;

      // The remaining lookups run in this order. For example, if both traceflic_rassel_end and
      // traceflic_tenmake are missing, only traceflic_rassel_end appears in the exception.
      id = R.id.traceflic_mokuhyo_tenmake000;
      Button traceflicMokuhyoTenmake000 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicMokuhyoTenmake000 == null) {
        break missingId;
      }

      id = R.id.traceflic_mokuhyo_zahyoinput_ten000;
      Button traceflicMokuhyoZahyoinputTen000 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicMokuhyoZahyoinputTen000 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_end;
      TextView traceflicRasselEnd = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_textcap;
      TextView traceflicRasselTextcap = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselTextcap == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku1;
      LinearLayout traceflicRasselWaku1 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWaku1 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku3;
      LinearLayout traceflicRasselWaku3 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWaku3 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku4;
      LinearLayout traceflicRasselWaku4 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWaku4 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku6;
      LinearLayout traceflicRasselWaku6 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWaku6 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku_parent1;
      LinearLayout traceflicRasselWakuParent1 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWakuParent1 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku_parent3;
      LinearLayout traceflicRasselWakuParent3 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWakuParent3 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku_parent4;
      LinearLayout traceflicRasselWakuParent4 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWakuParent4 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku_parent5;
      LinearLayout traceflicRasselWakuParent5 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWakuParent5 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku_parent6;
      LinearLayout traceflicRasselWakuParent6 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWakuParent6 == null) {
        break missingId;
      }

      id = R.id.traceflic_tenmake;
      Button traceflicTenmake = ViewBindings.findChildViewById(rootView, id);
      if (traceflicTenmake == null) {
        break missingId;
      }

      id = R.id.traceflic_zahyoinput_latlon;
      Button traceflicZahyoinputLatlon = ViewBindings.findChildViewById(rootView, id);
      if (traceflicZahyoinputLatlon == null) {
        break missingId;
      }

      id = R.id.traceflic_zahyoinput_ten;
      Button traceflicZahyoinputTen = ViewBindings.findChildViewById(rootView, id);
      if (traceflicZahyoinputTen == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; the earlier cast has already established
      // its type.
      return new TracefMakepointMenu2019Binding((LinearLayout) rootView, gomibuttonMovePalate,
          gomibuttonlayout, traceflicMokuhyoTenmake000, traceflicMokuhyoZahyoinputTen000,
          traceflicRasselEnd, traceflicRasselTextcap, traceflicRasselWaku1, traceflicRasselWaku3,
          traceflicRasselWaku4, traceflicRasselWaku6, traceflicRasselWakuParent1,
          traceflicRasselWakuParent3, traceflicRasselWakuParent4, traceflicRasselWakuParent5,
          traceflicRasselWakuParent6, traceflicTenmake, traceflicZahyoinputLatlon,
          traceflicZahyoinputTen);
    }
    // getResourceName turns the int id into package:type/entry form, such as
    // zallavan.andaruq:id/traceflic_zahyoinput_ten.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, matching the null that findChildViewById returned for this
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
