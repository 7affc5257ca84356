/*
 * Binds the brb3_map_select_change_disp_sheet layout to seventeen views found by id below a
 * LinearLayout root, plus that root under a second name. The views are five LinearLayout
 * containers, one Button, three TextViews, four ImageButtons, three plain Views and one
 * RecyclerView. inflate builds the tree and calls bind. bind checks every id in a fixed order and
 * either returns an instance holding all of them or throws on the first one missing. Callers then
 * reach each view through the public final fields, which stay tied to that one tree.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * ビューバインディングの生成クラス<br>
 * @see R.layout.brb3_map_select_change_disp_sheet
 */
public final class Brb3MapSelectChangeDispSheetBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; mapDispSheetRoot holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listCardWrap;

  @NonNull
  public final Button mapDispExit;

  @NonNull
  public final LinearLayout mapDispIconRow;

  @NonNull
  public final LinearLayout mapDispSheetPanel;

  /**
   * Not found by id: bind sets it to the cast root, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout mapDispSheetRoot;

  @NonNull
  public final LinearLayout mapDispSheetSpacer;

  @NonNull
  public final TextView mapDispTitle;

  @NonNull
  public final LinearLayout mapDispTopbar;

  @NonNull
  public final ImageButton mapSelectHaikeiKirikae;

  /**
   * Typed only as View, like the other two fields ending in SelectBar, so widget-specific methods
   * need a cast.
   */
  @NonNull
  public final View mapSelectHaikeiSelectBar;

  @NonNull
  public final ImageButton mapSelectOnlinemapKirikae;

  @NonNull
  public final View mapSelectOnlinemapSelectBar;

  @NonNull
  public final ImageButton mapSelectRasterKirikae;

  @NonNull
  public final View mapSelectRasterSelectBar;

  @NonNull
  public final ImageButton mapSelectSettingKirikae;

  @NonNull
  public final TextView mapSelectSettingText;

  /**
   * bind only locates this view. It sets neither an adapter nor a layout manager, and the caller
   * must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerSelectList;

  @NonNull
  public final TextView tvDispTitle;

  /**
   * Private, so the only way to get an instance is through bind, after all seventeen lookups have
   * succeeded.
   */
  private Brb3MapSelectChangeDispSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listCardWrap, @NonNull Button mapDispExit,
      @NonNull LinearLayout mapDispIconRow, @NonNull LinearLayout mapDispSheetPanel,
      @NonNull LinearLayout mapDispSheetRoot, @NonNull LinearLayout mapDispSheetSpacer,
      @NonNull TextView mapDispTitle, @NonNull LinearLayout mapDispTopbar,
      @NonNull ImageButton mapSelectHaikeiKirikae, @NonNull View mapSelectHaikeiSelectBar,
      @NonNull ImageButton mapSelectOnlinemapKirikae, @NonNull View mapSelectOnlinemapSelectBar,
      @NonNull ImageButton mapSelectRasterKirikae, @NonNull View mapSelectRasterSelectBar,
      @NonNull ImageButton mapSelectSettingKirikae, @NonNull TextView mapSelectSettingText,
      @NonNull RecyclerView recyclerSelectList, @NonNull TextView tvDispTitle) {
    this.rootView = rootView;
    this.listCardWrap = listCardWrap;
    this.mapDispExit = mapDispExit;
    this.mapDispIconRow = mapDispIconRow;
    this.mapDispSheetPanel = mapDispSheetPanel;
    this.mapDispSheetRoot = mapDispSheetRoot;
    this.mapDispSheetSpacer = mapDispSheetSpacer;
    this.mapDispTitle = mapDispTitle;
    this.mapDispTopbar = mapDispTopbar;
    this.mapSelectHaikeiKirikae = mapSelectHaikeiKirikae;
    this.mapSelectHaikeiSelectBar = mapSelectHaikeiSelectBar;
    this.mapSelectOnlinemapKirikae = mapSelectOnlinemapKirikae;
    this.mapSelectOnlinemapSelectBar = mapSelectOnlinemapSelectBar;
    this.mapSelectRasterKirikae = mapSelectRasterKirikae;
    this.mapSelectRasterSelectBar = mapSelectRasterSelectBar;
    this.mapSelectSettingKirikae = mapSelectSettingKirikae;
    this.mapSelectSettingText = mapSelectSettingText;
    this.recyclerSelectList = recyclerSelectList;
    this.tvDispTitle = tvDispTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes produce no layout parameters, and the caller must
   * attach the root itself.
   */
  @NonNull
  public static Brb3MapSelectChangeDispSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get suitable layout parameters and never attaches during
   * inflation. The root is added by addView only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static Brb3MapSelectChangeDispSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brb3_map_select_change_disp_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static Brb3MapSelectChangeDispSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Each lookup's result is cast to the declared local type. An id that resolves to a view of
    // another class therefore throws ClassCastException at that assignment instead of breaking
    // out.
    missingId: {
      id = R.id.list_card_wrap;
      LinearLayout listCardWrap = ViewBindings.findChildViewById(rootView, id);
      if (listCardWrap == null) {
        break missingId;
      }

      id = R.id.map_disp_exit;
      Button mapDispExit = ViewBindings.findChildViewById(rootView, id);
      if (mapDispExit == null) {
        break missingId;
      }

      id = R.id.map_disp_icon_row;
      LinearLayout mapDispIconRow = ViewBindings.findChildViewById(rootView, id);
      if (mapDispIconRow == null) {
        break missingId;
      }

      id = R.id.map_disp_sheet_panel;
      LinearLayout mapDispSheetPanel = ViewBindings.findChildViewById(rootView, id);
      if (mapDispSheetPanel == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only the root's children and
      // their descendants, never the root itself.
      LinearLayout mapDispSheetRoot = (LinearLayout) rootView;

      id = R.id.map_disp_sheet_spacer;
      LinearLayout mapDispSheetSpacer = ViewBindings.findChildViewById(rootView, id);
      if (mapDispSheetSpacer == null) {
        break missingId;
      }

      id = R.id.map_disp_title;
      TextView mapDispTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapDispTitle == null) {
        break missingId;
      }

      id = R.id.map_disp_topbar;
      LinearLayout mapDispTopbar = ViewBindings.findChildViewById(rootView, id);
      if (mapDispTopbar == null) {
        break missingId;
      }

      id = R.id.map_select_haikei_kirikae;
      ImageButton mapSelectHaikeiKirikae = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectHaikeiKirikae == null) {
        break missingId;
      }

      id = R.id.map_select_haikei_select_bar;
      View mapSelectHaikeiSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectHaikeiSelectBar == null) {
        break missingId;
      }

      id = R.id.map_select_onlinemap_kirikae;
      ImageButton mapSelectOnlinemapKirikae = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectOnlinemapKirikae == null) {
        break missingId;
      }

      id = R.id.map_select_onlinemap_select_bar;
      View mapSelectOnlinemapSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectOnlinemapSelectBar == null) {
        break missingId;
      }

      id = R.id.map_select_raster_kirikae;
      ImageButton mapSelectRasterKirikae = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectRasterKirikae == null) {
        break missingId;
      }

      id = R.id.map_select_raster_select_bar;
      View mapSelectRasterSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectRasterSelectBar == null) {
        break missingId;
      }

      id = R.id.map_select_setting_kirikae;
      ImageButton mapSelectSettingKirikae = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectSettingKirikae == null) {
        break missingId;
      }

      id = R.id.map_select_setting_text;
      TextView mapSelectSettingText = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectSettingText == null) {
        break missingId;
      }

      // Needs the AndroidX RecyclerView widget, not a plain ViewGroup; any other view class under
      // this id fails the cast.
      id = R.id.recycler_select_list;
      RecyclerView recyclerSelectList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectList == null) {
        break missingId;
      }

      id = R.id.tv_disp_title;
      TextView tvDispTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDispTitle == null) {
        break missingId;
      }

      return new Brb3MapSelectChangeDispSheetBinding((LinearLayout) rootView, listCardWrap,
          mapDispExit, mapDispIconRow, mapDispSheetPanel, mapDispSheetRoot, mapDispSheetSpacer,
          mapDispTitle, mapDispTopbar, mapSelectHaikeiKirikae, mapSelectHaikeiSelectBar,
          mapSelectOnlinemapKirikae, mapSelectOnlinemapSelectBar, mapSelectRasterKirikae,
          mapSelectRasterSelectBar, mapSelectSettingKirikae, mapSelectSettingText,
          recyclerSelectList, tvDispTitle);
    }
    // Reached only through a break, with id naming the first failed lookup. For a missing
    // tv_disp_title the message ends with the full name of the form package:id/tv_disp_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
