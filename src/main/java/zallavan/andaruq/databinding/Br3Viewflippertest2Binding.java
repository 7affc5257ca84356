/*
 * Binds the br3_viewflippertest2 layout: four buttons, a caption, a footer, a further layout and a
 * flipper under a LinearLayout root. Both inflate overloads finish in bind, which looks up each
 * child in a fixed order. It either passes all of them to the private constructor or throws a
 * NullPointerException naming the first one absent. Fields are final and set once, and the root is
 * exposed twice, through getRoot and as br3Viewflippertest2Layout.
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
import zallavan.broadsupport3.AxChangeBroadBaseInterFlipper;

public final class Br3Viewflippertest2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button br2fileopenBreak;

  @NonNull
  public final LinearLayout br2viewflipperFotter;

  @NonNull
  public final Button br2viewfliptestupper1;

  @NonNull
  public final Button br2viewfliptestupper2;

  @NonNull
  public final Button br2viewfliptestuppertst;

  /**
   * Assigned from the root cast in bind, so it is the very view getRoot returns.
   */
  @NonNull
  public final LinearLayout br3Viewflippertest2Layout;

  @NonNull
  public final TextView brSavefileCaption;

  @NonNull
  public final LinearLayout newfilePrjNewLayout;

  /**
   * Typed lookup: a view under viewflipper_test_2222 that is not this flipper class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final AxChangeBroadBaseInterFlipper viewflipperTest2222;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private Br3Viewflippertest2Binding(@NonNull LinearLayout rootView,
      @NonNull Button br2fileopenBreak, @NonNull LinearLayout br2viewflipperFotter,
      @NonNull Button br2viewfliptestupper1, @NonNull Button br2viewfliptestupper2,
      @NonNull Button br2viewfliptestuppertst, @NonNull LinearLayout br3Viewflippertest2Layout,
      @NonNull TextView brSavefileCaption, @NonNull LinearLayout newfilePrjNewLayout,
      @NonNull AxChangeBroadBaseInterFlipper viewflipperTest2222) {
    this.rootView = rootView;
    this.br2fileopenBreak = br2fileopenBreak;
    this.br2viewflipperFotter = br2viewflipperFotter;
    this.br2viewfliptestupper1 = br2viewfliptestupper1;
    this.br2viewfliptestupper2 = br2viewfliptestupper2;
    this.br2viewfliptestuppertst = br2viewfliptestuppertst;
    this.br3Viewflippertest2Layout = br3Viewflippertest2Layout;
    this.brSavefileCaption = brSavefileCaption;
    this.newfilePrjNewLayout = newfilePrjNewLayout;
    this.viewflipperTest2222 = viewflipperTest2222;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3Viewflippertest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching forced off so the parent only shapes layout parameters, then attaches
   * through addView when asked; a true flag with a null parent fails on that call. Example:
   * inflate(inflater, null, false) returns a detached binding whose root has no container layout
   * parameters.
   */
  @NonNull
  public static Br3Viewflippertest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.br3_viewflippertest2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3Viewflippertest2Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // Breaking out from here keeps id at the view being sought; for example, a missing caption
    // leaves id at br_savefile_caption.
    missingId: {
      id = R.id.br2fileopen_break;
      Button br2fileopenBreak = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenBreak == null) {
        break missingId;
      }

      id = R.id.br2viewflipper_fotter;
      LinearLayout br2viewflipperFotter = ViewBindings.findChildViewById(rootView, id);
      if (br2viewflipperFotter == null) {
        break missingId;
      }

      id = R.id.br2viewfliptestupper1;
      Button br2viewfliptestupper1 = ViewBindings.findChildViewById(rootView, id);
      if (br2viewfliptestupper1 == null) {
        break missingId;
      }

      id = R.id.br2viewfliptestupper2;
      Button br2viewfliptestupper2 = ViewBindings.findChildViewById(rootView, id);
      if (br2viewfliptestupper2 == null) {
        break missingId;
      }

      id = R.id.br2viewfliptestuppertst;
      Button br2viewfliptestuppertst = ViewBindings.findChildViewById(rootView, id);
      if (br2viewfliptestuppertst == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException once the five earlier lookups have passed.
      LinearLayout br3Viewflippertest2Layout = (LinearLayout) rootView;

      id = R.id.br_savefile_caption;
      TextView brSavefileCaption = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileCaption == null) {
        break missingId;
      }

      id = R.id.newfile_prj_new_layout;
      LinearLayout newfilePrjNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (newfilePrjNewLayout == null) {
        break missingId;
      }

      id = R.id.viewflipper_test_2222;
      AxChangeBroadBaseInterFlipper viewflipperTest2222 = ViewBindings.findChildViewById(rootView, id);
      if (viewflipperTest2222 == null) {
        break missingId;
      }

      // Every local here is non-null, since each lookup above breaks out on null.
      return new Br3Viewflippertest2Binding((LinearLayout) rootView, br2fileopenBreak,
          br2viewflipperFotter, br2viewfliptestupper1, br2viewfliptestupper2,
          br2viewfliptestuppertst, br3Viewflippertest2Layout, brSavefileCaption, newfilePrjNewLayout,
          viewflipperTest2222);
    }
    // Produces package:id/entry text so the message points to the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
