/*
 * Binds one inflated layout to typed fields for three RadioButtons, a ViewFlipper and two
 * LinearLayout containers. inflate creates the tree and hands its root to bind. bind looks up six
 * children by id, stops at the first one missing and throws with its resource name, and otherwise
 * builds the binding through the private constructor. The root, cast to LinearLayout, is stored
 * both as rootView and as mapSettingTabRoot.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Brb3propMapSettingTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomTabArea;

  @NonNull
  public final LinearLayout layoutBottomTabs;

  @NonNull
  public final ViewFlipper mapSettingPageFlipper;

  /**
   * Same object as rootView, taken by casting the root instead of by an id lookup.
   */
  @NonNull
  public final LinearLayout mapSettingTabRoot;

  /**
   * bind only finds the three tab RadioButtons. It sets no checked state and does not connect them
   * to mapSettingPageFlipper.
   */
  @NonNull
  public final RadioButton tabMapSettingBackground;

  @NonNull
  public final RadioButton tabMapSettingOnlineMap;

  @NonNull
  public final RadioButton tabMapSettingRaster;

  /**
   * Arguments are positional. The four LinearLayouts and three RadioButtons share types, so a
   * swapped argument in bind would compile and bind the wrong view.
   */
  private Brb3propMapSettingTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottomTabArea, @NonNull LinearLayout layoutBottomTabs,
      @NonNull ViewFlipper mapSettingPageFlipper, @NonNull LinearLayout mapSettingTabRoot,
      @NonNull RadioButton tabMapSettingBackground,
      @NonNull RadioButton tabMapSettingOnlineMap, @NonNull RadioButton tabMapSettingRaster) {
    this.rootView = rootView;
    this.layoutBottomTabArea = layoutBottomTabArea;
    this.layoutBottomTabs = layoutBottomTabs;
    this.mapSettingPageFlipper = mapSettingPageFlipper;
    this.mapSettingTabRoot = mapSettingTabRoot;
    this.tabMapSettingBackground = tabMapSettingBackground;
    this.tabMapSettingOnlineMap = tabMapSettingOnlineMap;
    this.tabMapSettingRaster = tabMapSettingRaster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3propMapSettingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off, so parent only shapes the root's layout parameters, then
   * attaches the root by hand. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static Brb3propMapSettingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brb3prop_map_setting_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3propMapSettingTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id is set before each search, so after a break it names the missing view. For example, if
    // tab_map_setting_online_map is absent, the four earlier lookups have passed and the exception
    // names that id.
    missingId: {
      id = R.id.layout_bottom_tab_area;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails here
      // with the message for layout_bottom_tab_area.
      LinearLayout layoutBottomTabArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTabArea == null) {
        break missingId;
      }

      id = R.id.layout_bottom_tabs;
      LinearLayout layoutBottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTabs == null) {
        break missingId;
      }

      id = R.id.map_setting_page_flipper;
      ViewFlipper mapSettingPageFlipper = ViewBindings.findChildViewById(rootView, id);
      if (mapSettingPageFlipper == null) {
        break missingId;
      }

      // The cast follows three lookups. A ViewGroup root that is not a LinearLayout reaches this
      // ClassCastException only if those three views exist.
      LinearLayout mapSettingTabRoot = (LinearLayout) rootView;

      id = R.id.tab_map_setting_background;
      RadioButton tabMapSettingBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabMapSettingBackground == null) {
        break missingId;
      }

      id = R.id.tab_map_setting_online_map;
      RadioButton tabMapSettingOnlineMap = ViewBindings.findChildViewById(rootView, id);
      if (tabMapSettingOnlineMap == null) {
        break missingId;
      }

      id = R.id.tab_map_setting_raster;
      RadioButton tabMapSettingRaster = ViewBindings.findChildViewById(rootView, id);
      if (tabMapSettingRaster == null) {
        break missingId;
      }

      return new Brb3propMapSettingTabBinding((LinearLayout) rootView, layoutBottomTabArea,
          layoutBottomTabs, mapSettingPageFlipper, mapSettingTabRoot, tabMapSettingBackground,
          tabMapSettingOnlineMap, tabMapSettingRaster);
    }
    // Reached only by a break; the name comes back in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
