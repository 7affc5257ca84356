/*
 * Holds typed references to the views of the br3_bottom_tool_menu_main layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. If every lookup succeeds, it hands all
 * references to the private constructor. The root must be a FrameLayout, and the root is exposed
 * twice, through getRoot and through br2TenmeiKensakuViewLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of a binding
 * has passed the lookup checks there.
 */
public final class Br3BottomToolMenuMainBinding implements ViewBinding {
  /**
   * The same FrameLayout object that br2TenmeiKensakuViewLayout holds; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridLayout bottomMenuGrid;

  @NonNull
  public final LinearLayout bottomMenuRoot;

  @NonNull
  public final TextView bottomToolTitleText;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field equals
   * getRoot().
   */
  @NonNull
  public final FrameLayout br2TenmeiKensakuViewLayout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView iconData;

  @NonNull
  public final ImageView iconFile;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconNavi;

  @NonNull
  public final ImageView iconOther;

  @NonNull
  public final TextView labelCamera;

  @NonNull
  public final TextView labelData;

  @NonNull
  public final TextView labelFile;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelNavi;

  @NonNull
  public final TextView labelOther;

  /**
   * Typed as a plain View, so bind accepts a view of any class under margin_bottom_dummy.
   */
  @NonNull
  public final View marginBottomDummy;

  @NonNull
  public final LinearLayout mockToolRoot;

  @NonNull
  public final LinearLayout toolMenuCamera;

  @NonNull
  public final LinearLayout toolMenuData;

  @NonNull
  public final LinearLayout toolMenuFile;

  @NonNull
  public final LinearLayout toolMenuInfo;

  @NonNull
  public final LinearLayout toolMenuNavi;

  @NonNull
  public final LinearLayout toolMenuOther;

  @NonNull
  public final FrameLayout topToolContainer;

  @NonNull
  public final ScrollView topToolScroll;

  /**
   * Only stores the references; every null check happens in bind before this runs.
   */
  private Br3BottomToolMenuMainBinding(@NonNull FrameLayout rootView,
      @NonNull GridLayout bottomMenuGrid, @NonNull LinearLayout bottomMenuRoot,
      @NonNull TextView bottomToolTitleText, @NonNull FrameLayout br2TenmeiKensakuViewLayout,
      @NonNull ImageButton btnClose, @NonNull ImageView iconCamera, @NonNull ImageView iconData,
      @NonNull ImageView iconFile, @NonNull ImageView iconInfo, @NonNull ImageView iconNavi,
      @NonNull ImageView iconOther, @NonNull TextView labelCamera, @NonNull TextView labelData,
      @NonNull TextView labelFile, @NonNull TextView labelInfo, @NonNull TextView labelNavi,
      @NonNull TextView labelOther, @NonNull View marginBottomDummy,
      @NonNull LinearLayout mockToolRoot, @NonNull LinearLayout toolMenuCamera,
      @NonNull LinearLayout toolMenuData, @NonNull LinearLayout toolMenuFile,
      @NonNull LinearLayout toolMenuInfo, @NonNull LinearLayout toolMenuNavi,
      @NonNull LinearLayout toolMenuOther, @NonNull FrameLayout topToolContainer,
      @NonNull ScrollView topToolScroll) {
    this.rootView = rootView;
    this.bottomMenuGrid = bottomMenuGrid;
    this.bottomMenuRoot = bottomMenuRoot;
    this.bottomToolTitleText = bottomToolTitleText;
    this.br2TenmeiKensakuViewLayout = br2TenmeiKensakuViewLayout;
    this.btnClose = btnClose;
    this.iconCamera = iconCamera;
    this.iconData = iconData;
    this.iconFile = iconFile;
    this.iconInfo = iconInfo;
    this.iconNavi = iconNavi;
    this.iconOther = iconOther;
    this.labelCamera = labelCamera;
    this.labelData = labelData;
    this.labelFile = labelFile;
    this.labelInfo = labelInfo;
    this.labelNavi = labelNavi;
    this.labelOther = labelOther;
    this.marginBottomDummy = marginBottomDummy;
    this.mockToolRoot = mockToolRoot;
    this.toolMenuCamera = toolMenuCamera;
    this.toolMenuData = toolMenuData;
    this.toolMenuFile = toolMenuFile;
    this.toolMenuInfo = toolMenuInfo;
    this.toolMenuNavi = toolMenuNavi;
    this.toolMenuOther = toolMenuOther;
    this.topToolContainer = topToolContainer;
    this.topToolScroll = topToolScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3BottomToolMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, and the inflater has no container to build the
    // root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3BottomToolMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without adding the view. Adding happens on the next line, so only attachToParent
    // decides it. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.br3_bottom_tool_menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br3BottomToolMenuMainBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it still names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the block exits
    // normally only through its return. Lookups run in a fixed order, so when several views are
    // absent only the first is reported. For example, if btn_close and icon_data are both missing,
    // the message names btn_close.
    missingId: {
      id = R.id.bottomMenuGrid;
      // findChildViewById searches the root's descendants and returns the match cast to the
      // inferred type. A view of another class under this id would fail that cast with
      // ClassCastException.
      GridLayout bottomMenuGrid = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuGrid == null) {
        break missingId;
      }

      id = R.id.bottomMenuRoot;
      LinearLayout bottomMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuRoot == null) {
        break missingId;
      }

      id = R.id.bottom_tool_title_text;
      TextView bottomToolTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolTitleText == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only below the root and
      // could not match the root's own id. This cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      FrameLayout br2TenmeiKensakuViewLayout = (FrameLayout) rootView;

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.icon_camera;
      ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.icon_data;
      ImageView iconData = ViewBindings.findChildViewById(rootView, id);
      if (iconData == null) {
        break missingId;
      }

      id = R.id.icon_file;
      ImageView iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.icon_navi;
      ImageView iconNavi = ViewBindings.findChildViewById(rootView, id);
      if (iconNavi == null) {
        break missingId;
      }

      id = R.id.icon_other;
      ImageView iconOther = ViewBindings.findChildViewById(rootView, id);
      if (iconOther == null) {
        break missingId;
      }

      id = R.id.label_camera;
      TextView labelCamera = ViewBindings.findChildViewById(rootView, id);
      if (labelCamera == null) {
        break missingId;
      }

      id = R.id.label_data;
      TextView labelData = ViewBindings.findChildViewById(rootView, id);
      if (labelData == null) {
        break missingId;
      }

      id = R.id.label_file;
      TextView labelFile = ViewBindings.findChildViewById(rootView, id);
      if (labelFile == null) {
        break missingId;
      }

      id = R.id.label_info;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.label_navi;
      TextView labelNavi = ViewBindings.findChildViewById(rootView, id);
      if (labelNavi == null) {
        break missingId;
      }

      id = R.id.label_other;
      TextView labelOther = ViewBindings.findChildViewById(rootView, id);
      if (labelOther == null) {
        break missingId;
      }

      // No type check beyond View applies here, so this lookup fails only when the id is absent.
      id = R.id.margin_bottom_dummy;
      View marginBottomDummy = ViewBindings.findChildViewById(rootView, id);
      if (marginBottomDummy == null) {
        break missingId;
      }

      id = R.id.mock_tool_root;
      LinearLayout mockToolRoot = ViewBindings.findChildViewById(rootView, id);
      if (mockToolRoot == null) {
        break missingId;
      }

      id = R.id.tool_menu_camera;
      LinearLayout toolMenuCamera = ViewBindings.findChildViewById(rootView, id);
      if (toolMenuCamera == null) {
        break missingId;
      }

      id = R.id.tool_menu_data;
      LinearLayout toolMenuData = ViewBindings.findChildViewById(rootView, id);
      if (toolMenuData == null) {
        break missingId;
      }

      id = R.id.tool_menu_file;
      LinearLayout toolMenuFile = ViewBindings.findChildViewById(rootView, id);
      if (toolMenuFile == null) {
        break missingId;
      }

      id = R.id.tool_menu_info;
      LinearLayout toolMenuInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolMenuInfo == null) {
        break missingId;
      }

      id = R.id.tool_menu_navi;
      LinearLayout toolMenuNavi = ViewBindings.findChildViewById(rootView, id);
      if (toolMenuNavi == null) {
        break missingId;
      }

      id = R.id.tool_menu_other;
      LinearLayout toolMenuOther = ViewBindings.findChildViewById(rootView, id);
      if (toolMenuOther == null) {
        break missingId;
      }

      // The two top-level containers are checked last, so a missing one is reported only when
      // every earlier view was found.
      id = R.id.topToolContainer;
      FrameLayout topToolContainer = ViewBindings.findChildViewById(rootView, id);
      if (topToolContainer == null) {
        break missingId;
      }

      id = R.id.topToolScroll;
      ScrollView topToolScroll = ViewBindings.findChildViewById(rootView, id);
      if (topToolScroll == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the private rootView
      // field, which is the same object as br2TenmeiKensakuViewLayout.
      return new Br3BottomToolMenuMainBinding((FrameLayout) rootView, bottomMenuGrid,
          bottomMenuRoot, bottomToolTitleText, br2TenmeiKensakuViewLayout, btnClose, iconCamera,
          iconData, iconFile, iconInfo, iconNavi, iconOther, labelCamera, labelData, labelFile,
          labelInfo, labelNavi, labelOther, marginBottomDummy, mockToolRoot, toolMenuCamera,
          toolMenuData, toolMenuFile, toolMenuInfo, toolMenuNavi, toolMenuOther, topToolContainer,
          topToolScroll);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of building a binding with a null field keeps every @NonNull field of
    // an existing binding set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
