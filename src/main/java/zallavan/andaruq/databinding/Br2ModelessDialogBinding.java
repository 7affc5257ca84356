/*
 * Binds the br2_modeless_dialog layout, whose root is a LinearLayout, into eleven public fields.
 * inflate builds the layout, optionally adds it to a parent, and then hands the root to bind. bind
 * finds ten children by id in a fixed order and either returns the filled object or throws a
 * NullPointerException. The root appears twice, through getRoot and through the br2ModelessDialog
 * field.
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

/**
 * Each instance only points into one inflated tree; binding another tree means calling bind or
 * inflate again.
 */
public final class Br2ModelessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout br2KuisyuSetteiCustom;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout br2ModelessDialog;

  @NonNull
  public final Button buttonTouka;

  @NonNull
  public final LinearLayout dialogContentsArea;

  @NonNull
  public final LinearLayout dialogContentsBaseArea;

  /**
   * Typed as TextView here, while the same R.id.idok is bound as a Button in
   * Br2NavisousaViewBinding, so the field type depends on which layout is bound.
   */
  @NonNull
  public final TextView idok;

  @NonNull
  public final Button idok2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView modelessSettingTitle1;

  @NonNull
  public final LinearLayout modelessTitle;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private Br2ModelessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2KuisyuSetteiCustom, @NonNull LinearLayout br2ModelessDialog,
      @NonNull Button buttonTouka, @NonNull LinearLayout dialogContentsArea,
      @NonNull LinearLayout dialogContentsBaseArea, @NonNull TextView idok, @NonNull Button idok2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView modelessSettingTitle1, @NonNull LinearLayout modelessTitle) {
    this.rootView = rootView;
    this.br2KuisyuSetteiCustom = br2KuisyuSetteiCustom;
    this.br2ModelessDialog = br2ModelessDialog;
    this.buttonTouka = buttonTouka;
    this.dialogContentsArea = dialogContentsArea;
    this.dialogContentsBaseArea = dialogContentsBaseArea;
    this.idok = idok;
    this.idok2 = idok2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.modelessSettingTitle1 = modelessSettingTitle1;
    this.modelessTitle = modelessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br2ModelessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2ModelessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; attaching is a separate
    // addView step so the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.br2_modeless_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br2ModelessDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // This lookup comes before the root is cast, so if it fails the method throws the missing-id
      // exception and never reaches the cast.
      id = R.id.br2_kuisyu_settei_custom;
      LinearLayout br2KuisyuSetteiCustom = ViewBindings.findChildViewById(rootView, id);
      if (br2KuisyuSetteiCustom == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, but only once the first child has
      // been found.
      LinearLayout br2ModelessDialog = (LinearLayout) rootView;

      id = R.id.button_touka;
      Button buttonTouka = ViewBindings.findChildViewById(rootView, id);
      if (buttonTouka == null) {
        break missingId;
      }

      id = R.id.dialog_contents_area;
      LinearLayout dialogContentsArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentsArea == null) {
        break missingId;
      }

      id = R.id.dialog_contents_base_area;
      LinearLayout dialogContentsBaseArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentsBaseArea == null) {
        break missingId;
      }

      id = R.id.idok;
      TextView idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.idok2;
      Button idok2 = ViewBindings.findChildViewById(rootView, id);
      if (idok2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.modeless_setting_title1;
      TextView modelessSettingTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (modelessSettingTitle1 == null) {
        break missingId;
      }

      id = R.id.modeless_title;
      LinearLayout modelessTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelessTitle == null) {
        break missingId;
      }

      // The root goes in twice, first as rootView and again as br2ModelessDialog.
      return new Br2ModelessDialogBinding((LinearLayout) rootView, br2KuisyuSetteiCustom,
          br2ModelessDialog, buttonTouka, dialogContentsArea, dialogContentsBaseArea, idok, idok2,
          linearLayout3, linearLayout4, modelessSettingTitle1, modelessTitle);
    }
    // The message carries the full resource name, for example "zallavan.andaruq:id/idok2". It names
    // only the first absent id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare no exceptions, and the caller sees the failure at the
    // first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
