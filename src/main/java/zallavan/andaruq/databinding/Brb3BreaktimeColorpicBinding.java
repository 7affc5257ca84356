/*
 * Binds the views of the brb3_breaktime_colorpic layout to typed, final fields: buttons, text
 * views, layouts, an image view and a spinner. The inflate methods build the layout, optionally
 * add it to a parent, and pass the root to bind. bind looks up 22 required children by id in a
 * fixed order and stops at the first absent one; otherwise it hands them, with the root, to the
 * private constructor. The root must be a LinearLayout and is stored twice, as rootView and as
 * brb3BreaktimeColorpicLayout. Nothing in an instance changes after construction.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Holds only final references set once in the private constructor; because bind checks every child
 * before calling it, no field is null in a built instance.
 */
public final class Brb3BreaktimeColorpicBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and it is shared with brb3BreaktimeColorpicLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button brCancel;

  @NonNull
  public final Button brEdtclear;

  @NonNull
  public final Button brOk;

  @NonNull
  public final Button brSavefileModoru;

  @NonNull
  public final Button brSavefileNew;

  @NonNull
  public final Button brSavefileOpen;

  @NonNull
  public final Button brZcommonColorpicCancel;

  @NonNull
  public final Button brZcommonColorpicOK;

  @NonNull
  public final LinearLayout brZcommonColorpicSelcol;

  @NonNull
  public final Button brZcommonColorpicUserPalete;

  @NonNull
  public final LinearLayout brZcommonColorpicUserPaletelayout;

  /**
   * The eight usercol fields are separate TextViews, one for each id from
   * br_zcommonColorpicUsercol1 through br_zcommonColorpicUsercol8. bind requires all eight, so a
   * layout lacking any of them fails to bind.
   */
  @NonNull
  public final TextView brZcommonColorpicUsercol1;

  @NonNull
  public final TextView brZcommonColorpicUsercol2;

  @NonNull
  public final TextView brZcommonColorpicUsercol3;

  @NonNull
  public final TextView brZcommonColorpicUsercol4;

  @NonNull
  public final TextView brZcommonColorpicUsercol5;

  @NonNull
  public final TextView brZcommonColorpicUsercol6;

  @NonNull
  public final TextView brZcommonColorpicUsercol7;

  @NonNull
  public final TextView brZcommonColorpicUsercol8;

  /**
   * Filled from the root rather than by lookup, so the layout needs no child with a matching id
   * for it.
   */
  @NonNull
  public final LinearLayout brb3BreaktimeColorpicLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Typed as Spinner; a view with this id but of another type makes bind fail with a
   * ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final Spinner zoksetteiGenbamei;

  /**
   * Only bind calls this; the arguments are stored in order without checks, so a valid instance
   * depends on bind's own lookups.
   */
  private Brb3BreaktimeColorpicBinding(@NonNull LinearLayout rootView, @NonNull Button brCancel,
      @NonNull Button brEdtclear, @NonNull Button brOk, @NonNull Button brSavefileModoru,
      @NonNull Button brSavefileNew, @NonNull Button brSavefileOpen,
      @NonNull Button brZcommonColorpicCancel, @NonNull Button brZcommonColorpicOK,
      @NonNull LinearLayout brZcommonColorpicSelcol,
      @NonNull Button brZcommonColorpicUserPalete,
      @NonNull LinearLayout brZcommonColorpicUserPaletelayout,
      @NonNull TextView brZcommonColorpicUsercol1, @NonNull TextView brZcommonColorpicUsercol2,
      @NonNull TextView brZcommonColorpicUsercol3, @NonNull TextView brZcommonColorpicUsercol4,
      @NonNull TextView brZcommonColorpicUsercol5, @NonNull TextView brZcommonColorpicUsercol6,
      @NonNull TextView brZcommonColorpicUsercol7, @NonNull TextView brZcommonColorpicUsercol8,
      @NonNull LinearLayout brb3BreaktimeColorpicLayout, @NonNull ImageView imageView1,
      @NonNull LinearLayout linearLayout1, @NonNull Spinner zoksetteiGenbamei) {
    this.rootView = rootView;
    this.brCancel = brCancel;
    this.brEdtclear = brEdtclear;
    this.brOk = brOk;
    this.brSavefileModoru = brSavefileModoru;
    this.brSavefileNew = brSavefileNew;
    this.brSavefileOpen = brSavefileOpen;
    this.brZcommonColorpicCancel = brZcommonColorpicCancel;
    this.brZcommonColorpicOK = brZcommonColorpicOK;
    this.brZcommonColorpicSelcol = brZcommonColorpicSelcol;
    this.brZcommonColorpicUserPalete = brZcommonColorpicUserPalete;
    this.brZcommonColorpicUserPaletelayout = brZcommonColorpicUserPaletelayout;
    this.brZcommonColorpicUsercol1 = brZcommonColorpicUsercol1;
    this.brZcommonColorpicUsercol2 = brZcommonColorpicUsercol2;
    this.brZcommonColorpicUsercol3 = brZcommonColorpicUsercol3;
    this.brZcommonColorpicUsercol4 = brZcommonColorpicUsercol4;
    this.brZcommonColorpicUsercol5 = brZcommonColorpicUsercol5;
    this.brZcommonColorpicUsercol6 = brZcommonColorpicUsercol6;
    this.brZcommonColorpicUsercol7 = brZcommonColorpicUsercol7;
    this.brZcommonColorpicUsercol8 = brZcommonColorpicUsercol8;
    this.brb3BreaktimeColorpicLayout = brb3BreaktimeColorpicLayout;
    this.imageView1 = imageView1;
    this.linearLayout1 = linearLayout1;
    this.zoksetteiGenbamei = zoksetteiGenbamei;
  }

  /**
   * Returns the root stored at construction, which is the same object as
   * brb3BreaktimeColorpicLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static Brb3BreaktimeColorpicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives false so it never attaches; parent, when given, only supplies layout
   * parameters, and any attaching happens below under the caller's control.
   */
  @NonNull
  public static Brb3BreaktimeColorpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brb3_breaktime_colorpic, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    // The root is added before bind runs, so if bind throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order written and throws on the first missing one, so the message names a
   * single id even when several are absent. A root of a ViewGroup type other than LinearLayout
   * fails with a ClassCastException once the cast to LinearLayout is reached.
   */
  @NonNull
  public static Brb3BreaktimeColorpicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.br_cancel;
      // findChildViewById looks among the descendants of rootView, not rootView itself, and gives
      // null when none has the id; that null sends control out of the block.
      Button brCancel = ViewBindings.findChildViewById(rootView, id);
      if (brCancel == null) {
        break missingId;
      }

      id = R.id.br_edtclear;
      Button brEdtclear = ViewBindings.findChildViewById(rootView, id);
      if (brEdtclear == null) {
        break missingId;
      }

      id = R.id.br_ok;
      Button brOk = ViewBindings.findChildViewById(rootView, id);
      if (brOk == null) {
        break missingId;
      }

      id = R.id.br_savefile_modoru;
      Button brSavefileModoru = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileModoru == null) {
        break missingId;
      }

      id = R.id.br_savefile_new;
      Button brSavefileNew = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileNew == null) {
        break missingId;
      }

      id = R.id.br_savefile_open;
      Button brSavefileOpen = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileOpen == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicCancel;
      Button brZcommonColorpicCancel = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicCancel == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicOK;
      Button brZcommonColorpicOK = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicOK == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicSelcol;
      LinearLayout brZcommonColorpicSelcol = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicSelcol == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicUserPalete;
      Button brZcommonColorpicUserPalete = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicUserPalete == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicUserPaletelayout;
      LinearLayout brZcommonColorpicUserPaletelayout = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicUserPaletelayout == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicUsercol1;
      TextView brZcommonColorpicUsercol1 = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicUsercol1 == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicUsercol2;
      TextView brZcommonColorpicUsercol2 = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicUsercol2 == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicUsercol3;
      TextView brZcommonColorpicUsercol3 = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicUsercol3 == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicUsercol4;
      TextView brZcommonColorpicUsercol4 = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicUsercol4 == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicUsercol5;
      TextView brZcommonColorpicUsercol5 = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicUsercol5 == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicUsercol6;
      TextView brZcommonColorpicUsercol6 = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicUsercol6 == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicUsercol7;
      TextView brZcommonColorpicUsercol7 = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicUsercol7 == null) {
        break missingId;
      }

      id = R.id.br_zcommonColorpicUsercol8;
      TextView brZcommonColorpicUsercol8 = ViewBindings.findChildViewById(rootView, id);
      if (brZcommonColorpicUsercol8 == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a LinearLayout but holds the first 19
      // children fails here, before imageView1 is searched for.
      LinearLayout brb3BreaktimeColorpicLayout = (LinearLayout) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.zoksettei_genbamei;
      Spinner zoksetteiGenbamei = ViewBindings.findChildViewById(rootView, id);
      if (zoksetteiGenbamei == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; rootView is cast once more for the root field.
      return new Brb3BreaktimeColorpicBinding((LinearLayout) rootView, brCancel, brEdtclear, brOk,
          brSavefileModoru, brSavefileNew, brSavefileOpen, brZcommonColorpicCancel,
          brZcommonColorpicOK, brZcommonColorpicSelcol, brZcommonColorpicUserPalete,
          brZcommonColorpicUserPaletelayout, brZcommonColorpicUsercol1, brZcommonColorpicUsercol2,
          brZcommonColorpicUsercol3, brZcommonColorpicUsercol4, brZcommonColorpicUsercol5,
          brZcommonColorpicUsercol6, brZcommonColorpicUsercol7, brZcommonColorpicUsercol8,
          brb3BreaktimeColorpicLayout, imageView1, linearLayout1, zoksetteiGenbamei);
    }
    // Only a break reaches this line. For example, if br_zcommonColorpicUsercol5 is absent,
    // usercol1 through usercol4 were found and usercol6 onward were never searched. The message is
    // then the prefix followed by that id's full resource name. If id has no matching resource,
    // getResourceName throws before this exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
