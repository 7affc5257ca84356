/*
 * Inflates one popup layout and holds typed references to its root LinearLayout and to the
 * buttons, image buttons, text views and nested LinearLayouts inside it, so callers reach each
 * view through a final field instead of searching by ID. Callers either let inflate create the
 * view tree or hand an existing tree to bind, and both routes end in bind. bind looks up each
 * required ID under the root and passes the results to the private constructor. An instance exists
 * only once every lookup has succeeded, and its fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Br3PopupGpsMenuBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as mainPopupArea because
   * bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSettingButtons;

  @NonNull
  public final LinearLayout bottomSheetRoot;

  @NonNull
  public final Button buttonCalcSetting;

  @NonNull
  public final Button buttonNavSetting;

  @NonNull
  public final Button buttonNtripsetting;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout dragArea;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageButton kakusyukuButton;

  /**
   * Not found by ID: bind casts the root view itself into this field, so it and getRoot() point at
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout mainPopupArea;

  @NonNull
  public final LinearLayout threeIconRow;

  @NonNull
  public final LinearLayout topEmptyArea;

  @NonNull
  public final ImageButton traceflicGetgpssettei;

  @NonNull
  public final ImageButton traceflicGpsUnlink;

  @NonNull
  public final LinearLayout traceflicGpsUnlinklay;

  @NonNull
  public final TextView traceflicRasselText1;

  @NonNull
  public final TextView traceflicRasselText2;

  @NonNull
  public final LinearLayout traceflicRasselWaku1;

  @NonNull
  public final LinearLayout traceflicRasselWaku2;

  @NonNull
  public final LinearLayout traceflicRasselWakuParent1;

  @NonNull
  public final LinearLayout traceflicRasselWakuParent2;

  @NonNull
  public final LinearLayout traceflicRasselWakuParent3;

  @NonNull
  public final ImageButton traceflicSvsposwin;

  @NonNull
  public final LinearLayout windowMainContents;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores each view.
   */
  private Br3PopupGpsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSettingButtons, @NonNull LinearLayout bottomSheetRoot,
      @NonNull Button buttonCalcSetting, @NonNull Button buttonNavSetting,
      @NonNull Button buttonNtripsetting, @NonNull Button closeButton,
      @NonNull LinearLayout dragArea, @NonNull TextView headerTitle,
      @NonNull ImageButton kakusyukuButton, @NonNull LinearLayout mainPopupArea,
      @NonNull LinearLayout threeIconRow, @NonNull LinearLayout topEmptyArea,
      @NonNull ImageButton traceflicGetgpssettei, @NonNull ImageButton traceflicGpsUnlink,
      @NonNull LinearLayout traceflicGpsUnlinklay, @NonNull TextView traceflicRasselText1,
      @NonNull TextView traceflicRasselText2, @NonNull LinearLayout traceflicRasselWaku1,
      @NonNull LinearLayout traceflicRasselWaku2, @NonNull LinearLayout traceflicRasselWakuParent1,
      @NonNull LinearLayout traceflicRasselWakuParent2,
      @NonNull LinearLayout traceflicRasselWakuParent3, @NonNull ImageButton traceflicSvsposwin,
      @NonNull LinearLayout windowMainContents) {
    this.rootView = rootView;
    this.bottomSettingButtons = bottomSettingButtons;
    this.bottomSheetRoot = bottomSheetRoot;
    this.buttonCalcSetting = buttonCalcSetting;
    this.buttonNavSetting = buttonNavSetting;
    this.buttonNtripsetting = buttonNtripsetting;
    this.closeButton = closeButton;
    this.dragArea = dragArea;
    this.headerTitle = headerTitle;
    this.kakusyukuButton = kakusyukuButton;
    this.mainPopupArea = mainPopupArea;
    this.threeIconRow = threeIconRow;
    this.topEmptyArea = topEmptyArea;
    this.traceflicGetgpssettei = traceflicGetgpssettei;
    this.traceflicGpsUnlink = traceflicGpsUnlink;
    this.traceflicGpsUnlinklay = traceflicGpsUnlinklay;
    this.traceflicRasselText1 = traceflicRasselText1;
    this.traceflicRasselText2 = traceflicRasselText2;
    this.traceflicRasselWaku1 = traceflicRasselWaku1;
    this.traceflicRasselWaku2 = traceflicRasselWaku2;
    this.traceflicRasselWakuParent1 = traceflicRasselWakuParent1;
    this.traceflicRasselWakuParent2 = traceflicRasselWakuParent2;
    this.traceflicRasselWakuParent3 = traceflicRasselWakuParent3;
    this.traceflicSvsposwin = traceflicSvsposwin;
    this.windowMainContents = windowMainContents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br3PopupGpsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br3PopupGpsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build layout parameters, and root is
    // the inflated layout rather than parent, which inflating with attach set to true would
    // return; bind needs the layout's own root.
    View root = inflater.inflate(R.layout.br3_popup_gps_menu, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, and the lookups search the inflated subtree whether or not it
    // was added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, for example one included in another
   * layout. The root must be a LinearLayout, or the casts below throw ClassCastException. If a
   * required child is absent it throws NullPointerException naming the ID instead of returning a
   * partial binding.
   */
  @NonNull
  public static Br3PopupGpsMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before searching, then breaks out of this block on the first
    // null, so after the block id holds exactly the ID that was missing; only the return inside
    // the block succeeds, and falling out of it is the failure path.
    missingId: {
      // Lookups run in a fixed order, so when several IDs are absent the error names the earliest;
      // with both header_title and three_icon_row missing, id stops at header_title and
      // three_icon_row is never searched.
      id = R.id.bottom_setting_buttons;
      LinearLayout bottomSettingButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomSettingButtons == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_root;
      LinearLayout bottomSheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRoot == null) {
        break missingId;
      }

      id = R.id.button_calc_setting;
      Button buttonCalcSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalcSetting == null) {
        break missingId;
      }

      id = R.id.button_nav_setting;
      Button buttonNavSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavSetting == null) {
        break missingId;
      }

      id = R.id.button_ntripsetting;
      Button buttonNtripsetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonNtripsetting == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.drag_area;
      LinearLayout dragArea = ViewBindings.findChildViewById(rootView, id);
      if (dragArea == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.kakusyuku_button;
      ImageButton kakusyukuButton = ViewBindings.findChildViewById(rootView, id);
      if (kakusyukuButton == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused as mainPopupArea, and id is not updated
      // here, which is harmless because the next lookup assigns it before any break.
      LinearLayout mainPopupArea = (LinearLayout) rootView;

      id = R.id.three_icon_row;
      LinearLayout threeIconRow = ViewBindings.findChildViewById(rootView, id);
      if (threeIconRow == null) {
        break missingId;
      }

      id = R.id.top_empty_area;
      LinearLayout topEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (topEmptyArea == null) {
        break missingId;
      }

      id = R.id.traceflic_getgpssettei;
      ImageButton traceflicGetgpssettei = ViewBindings.findChildViewById(rootView, id);
      if (traceflicGetgpssettei == null) {
        break missingId;
      }

      id = R.id.traceflic_gps_unlink;
      ImageButton traceflicGpsUnlink = ViewBindings.findChildViewById(rootView, id);
      if (traceflicGpsUnlink == null) {
        break missingId;
      }

      id = R.id.traceflic_gps_unlinklay;
      LinearLayout traceflicGpsUnlinklay = ViewBindings.findChildViewById(rootView, id);
      if (traceflicGpsUnlinklay == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_text1;
      TextView traceflicRasselText1 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselText1 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_text2;
      TextView traceflicRasselText2 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselText2 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku1;
      LinearLayout traceflicRasselWaku1 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWaku1 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku2;
      LinearLayout traceflicRasselWaku2 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWaku2 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku_parent1;
      LinearLayout traceflicRasselWakuParent1 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWakuParent1 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku_parent2;
      LinearLayout traceflicRasselWakuParent2 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWakuParent2 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_waku_parent3;
      LinearLayout traceflicRasselWakuParent3 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselWakuParent3 == null) {
        break missingId;
      }

      id = R.id.traceflic_svsposwin;
      ImageButton traceflicSvsposwin = ViewBindings.findChildViewById(rootView, id);
      if (traceflicSvsposwin == null) {
        break missingId;
      }

      id = R.id.window_main_contents;
      LinearLayout windowMainContents = ViewBindings.findChildViewById(rootView, id);
      if (windowMainContents == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each @NonNull field of the new
      // binding holds a view; the root is cast again for the rootView parameter.
      return new Br3PopupGpsMenuBinding((LinearLayout) rootView, bottomSettingButtons,
          bottomSheetRoot, buttonCalcSetting, buttonNavSetting, buttonNtripsetting, closeButton,
          dragArea, headerTitle, kakusyukuButton, mainPopupArea, threeIconRow, topEmptyArea,
          traceflicGetgpssettei, traceflicGpsUnlink, traceflicGpsUnlinklay, traceflicRasselText1,
          traceflicRasselText2, traceflicRasselWaku1, traceflicRasselWaku2, traceflicRasselWakuParent1,
          traceflicRasselWakuParent2, traceflicRasselWakuParent3, traceflicSvsposwin,
          windowMainContents);
    }
    // getResourceName gives the full "package:type/name" form, for example
    // "zallavan.andaruq:id/drag_area" when drag_area is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than returning null, so callers never receive a binding with
    // absent views; it signals that the view tree does not match this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
