/*
 * Binds the views of the br3_view_icon_menu_test layout to typed fields so callers can reach them
 * without repeated id lookups. Both inflate overloads end in bind. bind finds every required child
 * under the root, casts the root itself to LinearLayout and passes everything to the private
 * constructor, so bind is the only way to get an instance. A missing child stops binding with a
 * NullPointerException naming that child's resource. A returned binding therefore has every field
 * non-null, and each field is set once and never reassigned.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.AxChangeBroadBaseInterFlipper;

/**
 * Holds final references to the inflated views; the root is kept privately for getRoot and is also
 * public as br3Viewflippertest2Layout.
 */
public final class Br3ViewIconMenuTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout br2viewflipperFotter;

  /**
   * Refers to the same object as rootView, because bind takes both from the root view rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout br3Viewflippertest2Layout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout iconMenuHead;

  @NonNull
  public final LinearLayout iconMenuSelectArea;

  @NonNull
  public final TextView iconMenuText;

  @NonNull
  public final RadioButton menuRadio1;

  @NonNull
  public final RadioButton menuRadio2;

  @NonNull
  public final RadioButton menuRadio3;

  @NonNull
  public final RadioButton menuRadio4;

  @NonNull
  public final RadioGroup menuRadioGroup;

  @NonNull
  public final LinearLayout newfilePrjNewLayout;

  /**
   * The generic lookup assigns into this flipper type, so if the view under
   * viewflipper_test_icon_menu is of another class, bind fails with a ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final AxChangeBroadBaseInterFlipper viewflipperTestIconMenu;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself just stores the references.
   */
  private Br3ViewIconMenuTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2viewflipperFotter, @NonNull LinearLayout br3Viewflippertest2Layout,
      @NonNull ImageButton closeButton, @NonNull LinearLayout iconMenuHead,
      @NonNull LinearLayout iconMenuSelectArea, @NonNull TextView iconMenuText,
      @NonNull RadioButton menuRadio1, @NonNull RadioButton menuRadio2,
      @NonNull RadioButton menuRadio3, @NonNull RadioButton menuRadio4,
      @NonNull RadioGroup menuRadioGroup, @NonNull LinearLayout newfilePrjNewLayout,
      @NonNull AxChangeBroadBaseInterFlipper viewflipperTestIconMenu) {
    this.rootView = rootView;
    this.br2viewflipperFotter = br2viewflipperFotter;
    this.br3Viewflippertest2Layout = br3Viewflippertest2Layout;
    this.closeButton = closeButton;
    this.iconMenuHead = iconMenuHead;
    this.iconMenuSelectArea = iconMenuSelectArea;
    this.iconMenuText = iconMenuText;
    this.menuRadio1 = menuRadio1;
    this.menuRadio2 = menuRadio2;
    this.menuRadio3 = menuRadio3;
    this.menuRadio4 = menuRadio4;
    this.menuRadioGroup = menuRadioGroup;
    this.newfilePrjNewLayout = newfilePrjNewLayout;
    this.viewflipperTestIconMenu = viewflipperTestIconMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3ViewIconMenuTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching forced off, so parent only supplies layout parameters, then adds the
   * root by hand when asked; attachToParent true therefore requires a non-null parent. Example:
   * inflate(inflater, container, true) leaves the new root as container's last child and returns
   * its binding.
   */
  @NonNull
  public static Br3ViewIconMenuTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.br3_view_icon_menu_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3ViewIconMenuTestBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by id.
    int id;
    // The labelled block lets each failed lookup break out with id still holding the resource
    // being sought; only a complete set of views reaches the return.
    missingId: {
      id = R.id.br2viewflipper_fotter;
      LinearLayout br2viewflipperFotter = ViewBindings.findChildViewById(rootView, id);
      if (br2viewflipperFotter == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after the footer lookup has already succeeded.
      LinearLayout br3Viewflippertest2Layout = (LinearLayout) rootView;

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon_menu_head;
      LinearLayout iconMenuHead = ViewBindings.findChildViewById(rootView, id);
      if (iconMenuHead == null) {
        break missingId;
      }

      id = R.id.icon_menu_select_area;
      LinearLayout iconMenuSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (iconMenuSelectArea == null) {
        break missingId;
      }

      id = R.id.icon_menu_text;
      TextView iconMenuText = ViewBindings.findChildViewById(rootView, id);
      if (iconMenuText == null) {
        break missingId;
      }

      id = R.id.menu_radio1;
      RadioButton menuRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (menuRadio1 == null) {
        break missingId;
      }

      id = R.id.menu_radio2;
      RadioButton menuRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (menuRadio2 == null) {
        break missingId;
      }

      id = R.id.menu_radio3;
      RadioButton menuRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (menuRadio3 == null) {
        break missingId;
      }

      id = R.id.menu_radio4;
      RadioButton menuRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (menuRadio4 == null) {
        break missingId;
      }

      id = R.id.menu_radioGroup;
      RadioGroup menuRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuRadioGroup == null) {
        break missingId;
      }

      id = R.id.newfile_prj_new_layout;
      LinearLayout newfilePrjNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (newfilePrjNewLayout == null) {
        break missingId;
      }

      id = R.id.viewflipper_test_icon_menu;
      AxChangeBroadBaseInterFlipper viewflipperTestIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewflipperTestIconMenu == null) {
        break missingId;
      }

      return new Br3ViewIconMenuTestBinding((LinearLayout) rootView, br2viewflipperFotter, br3Viewflippertest2Layout,
          closeButton, iconMenuHead, iconMenuSelectArea, iconMenuText, menuRadio1, menuRadio2,
          menuRadio3, menuRadio4, menuRadioGroup, newfilePrjNewLayout, viewflipperTestIconMenu);
    }
    // Turns the failing id into its full resource name, of the form package:id/close_button when
    // the close button is absent, so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
