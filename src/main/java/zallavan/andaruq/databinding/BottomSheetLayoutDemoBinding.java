/*
 * Binds the views of the bottom_sheet_layout_demo layout to typed fields so callers can reach each
 * widget without their own findViewById calls. Either inflate overload inflates the layout and
 * hands the root to bind, which looks up every required child by ID in a fixed order and passes
 * all results to the private constructor. If any lookup returns null, bind stops at that ID and
 * throws a NullPointerException naming it, so no half-filled binding is ever returned. The root
 * view is also exposed as bottomSheetLayoutLayouMock, so the layout's root must be a LinearLayout
 * for the casts in bind to succeed.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Every field is final and set once in the constructor, so an instance is a fixed snapshot of one
 * inflated view tree; inflating again yields a new binding whose fields point at different views.
 */
public final class BottomSheetLayoutDemoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for both this field and
   * bottomSheetLayoutLayouMock, so the two refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout apexNapshotNew;

  @NonNull
  public final LinearLayout bottomRow;

  /**
   * A container row; its buttons below are found by searching from the root, not from this
   * container, so bind does not check that they sit inside it.
   */
  @NonNull
  public final LinearLayout bottomSheetCompassSub;

  @NonNull
  public final Button bottomSheetCompassSubCenteredCompass;

  @NonNull
  public final Button bottomSheetCompassSubSaihen;

  @NonNull
  public final LinearLayout bottomSheetFreeSub;

  @NonNull
  public final Button bottomSheetFreeSubInputPoly;

  @NonNull
  public final Button bottomSheetFreeSubKuisyuBikou;

  @NonNull
  public final Button bottomSheetFreeSubMakeApex;

  @NonNull
  public final Button bottomSheetFreeSubMakeLine;

  @NonNull
  public final Button bottomSheetFreeSubTegaki;

  @NonNull
  public final LinearLayout bottomSheetGpsSub;

  @NonNull
  public final Button bottomSheetGpsSubKiseki;

  @NonNull
  public final Button bottomSheetGpsSubLineKakutei;

  @NonNull
  public final Button bottomSheetGpsSubLineKititen;

  @NonNull
  public final Button bottomSheetGpsSubMakeGpsApex;

  @NonNull
  public final Button bottomSheetGpsSubMakeGpsLine;

  @NonNull
  public final LinearLayout bottomSheetLayoutAfter3aMock;

  /**
   * Unlike the other public fields, this is not a child found by ID but the root view itself, cast
   * to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout bottomSheetLayoutLayouMock;

  @NonNull
  public final Button bottomsheet1MancadClosebtn0001;

  @NonNull
  public final Button bottomsheet1MancadClosebtn000Mock;

  @NonNull
  public final LinearLayout bottomsheet1MancadHirakuTest1Mock;

  @NonNull
  public final LinearLayout bottomsheet1MancadHirakuTestMock;

  @NonNull
  public final LinearLayout bottomsheetGroupContainer;

  @NonNull
  public final LinearLayout bottomsheetMockCompass;

  @NonNull
  public final ImageView bottomsheetMockCompassIcon;

  @NonNull
  public final TextView bottomsheetMockCompassText;

  @NonNull
  public final LinearLayout bottomsheetMockFree;

  @NonNull
  public final ImageView bottomsheetMockFreeIcon;

  @NonNull
  public final TextView bottomsheetMockFreeText;

  @NonNull
  public final LinearLayout bottomsheetMockGps;

  @NonNull
  public final ImageView bottomsheetMockGpsIcon;

  @NonNull
  public final TextView bottomsheetMockGpsText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomsheetMockKugiri;

  @NonNull
  public final LinearLayout bottomsheetMockTool;

  @NonNull
  public final ImageView bottomsheetMockToolIcon;

  @NonNull
  public final TextView bottomsheetMockToolText;

  /**
   * Declared as a FrameLayout, so the layout must use a FrameLayout or a subclass for this ID, or
   * the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout bottomsheetTabViewUp;

  @NonNull
  public final LinearLayout br2MaincadUndoIconMock;

  @NonNull
  public final LinearLayout floatingHitArea;

  @NonNull
  public final Button mainmapvIcongpslinecnttext;

  /**
   * Typed as AppCompatButton rather than Button, so the view with this ID must be an
   * AppCompatButton or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatButton mainmapvOpeend;

  @NonNull
  public final AppCompatButton mainmapvOpefree;

  @NonNull
  public final Button mainmapvOpefreeNew1;

  @NonNull
  public final Button mainmapvOpefreeNew2;

  @NonNull
  public final LinearLayout opeButtonRoot;

  @NonNull
  public final LinearLayout opeHanyouButtonArea;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView undoIcon;

  @NonNull
  public final TextView undoText;

  /**
   * Private and without null checks: only bind calls it, and bind reaches this call only after
   * every lookup returned a non-null view.
   */
  private BottomSheetLayoutDemoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout apexNapshotNew, @NonNull LinearLayout bottomRow,
      @NonNull LinearLayout bottomSheetCompassSub, @NonNull Button bottomSheetCompassSubCenteredCompass,
      @NonNull Button bottomSheetCompassSubSaihen, @NonNull LinearLayout bottomSheetFreeSub,
      @NonNull Button bottomSheetFreeSubInputPoly, @NonNull Button bottomSheetFreeSubKuisyuBikou,
      @NonNull Button bottomSheetFreeSubMakeApex, @NonNull Button bottomSheetFreeSubMakeLine,
      @NonNull Button bottomSheetFreeSubTegaki, @NonNull LinearLayout bottomSheetGpsSub,
      @NonNull Button bottomSheetGpsSubKiseki, @NonNull Button bottomSheetGpsSubLineKakutei,
      @NonNull Button bottomSheetGpsSubLineKititen, @NonNull Button bottomSheetGpsSubMakeGpsApex,
      @NonNull Button bottomSheetGpsSubMakeGpsLine,
      @NonNull LinearLayout bottomSheetLayoutAfter3aMock,
      @NonNull LinearLayout bottomSheetLayoutLayouMock,
      @NonNull Button bottomsheet1MancadClosebtn0001,
      @NonNull Button bottomsheet1MancadClosebtn000Mock,
      @NonNull LinearLayout bottomsheet1MancadHirakuTest1Mock,
      @NonNull LinearLayout bottomsheet1MancadHirakuTestMock,
      @NonNull LinearLayout bottomsheetGroupContainer,
      @NonNull LinearLayout bottomsheetMockCompass, @NonNull ImageView bottomsheetMockCompassIcon,
      @NonNull TextView bottomsheetMockCompassText, @NonNull LinearLayout bottomsheetMockFree,
      @NonNull ImageView bottomsheetMockFreeIcon, @NonNull TextView bottomsheetMockFreeText,
      @NonNull LinearLayout bottomsheetMockGps, @NonNull ImageView bottomsheetMockGpsIcon,
      @NonNull TextView bottomsheetMockGpsText, @NonNull View bottomsheetMockKugiri,
      @NonNull LinearLayout bottomsheetMockTool, @NonNull ImageView bottomsheetMockToolIcon,
      @NonNull TextView bottomsheetMockToolText, @NonNull FrameLayout bottomsheetTabViewUp,
      @NonNull LinearLayout br2MaincadUndoIconMock, @NonNull LinearLayout floatingHitArea,
      @NonNull Button mainmapvIcongpslinecnttext, @NonNull AppCompatButton mainmapvOpeend,
      @NonNull AppCompatButton mainmapvOpefree, @NonNull Button mainmapvOpefreeNew1,
      @NonNull Button mainmapvOpefreeNew2, @NonNull LinearLayout opeButtonRoot,
      @NonNull LinearLayout opeHanyouButtonArea, @NonNull TextView tvState,
      @NonNull TextView tvTitle, @NonNull ImageView undoIcon, @NonNull TextView undoText) {
    // Each argument is stored in the field of the same name; because many parameters share a type,
    // swapping two Button arguments in bind would still compile but bind the wrong widget to a
    // field.
    this.rootView = rootView;
    this.apexNapshotNew = apexNapshotNew;
    this.bottomRow = bottomRow;
    this.bottomSheetCompassSub = bottomSheetCompassSub;
    this.bottomSheetCompassSubCenteredCompass = bottomSheetCompassSubCenteredCompass;
    this.bottomSheetCompassSubSaihen = bottomSheetCompassSubSaihen;
    this.bottomSheetFreeSub = bottomSheetFreeSub;
    this.bottomSheetFreeSubInputPoly = bottomSheetFreeSubInputPoly;
    this.bottomSheetFreeSubKuisyuBikou = bottomSheetFreeSubKuisyuBikou;
    this.bottomSheetFreeSubMakeApex = bottomSheetFreeSubMakeApex;
    this.bottomSheetFreeSubMakeLine = bottomSheetFreeSubMakeLine;
    this.bottomSheetFreeSubTegaki = bottomSheetFreeSubTegaki;
    this.bottomSheetGpsSub = bottomSheetGpsSub;
    this.bottomSheetGpsSubKiseki = bottomSheetGpsSubKiseki;
    this.bottomSheetGpsSubLineKakutei = bottomSheetGpsSubLineKakutei;
    this.bottomSheetGpsSubLineKititen = bottomSheetGpsSubLineKititen;
    this.bottomSheetGpsSubMakeGpsApex = bottomSheetGpsSubMakeGpsApex;
    this.bottomSheetGpsSubMakeGpsLine = bottomSheetGpsSubMakeGpsLine;
    this.bottomSheetLayoutAfter3aMock = bottomSheetLayoutAfter3aMock;
    this.bottomSheetLayoutLayouMock = bottomSheetLayoutLayouMock;
    this.bottomsheet1MancadClosebtn0001 = bottomsheet1MancadClosebtn0001;
    this.bottomsheet1MancadClosebtn000Mock = bottomsheet1MancadClosebtn000Mock;
    this.bottomsheet1MancadHirakuTest1Mock = bottomsheet1MancadHirakuTest1Mock;
    this.bottomsheet1MancadHirakuTestMock = bottomsheet1MancadHirakuTestMock;
    this.bottomsheetGroupContainer = bottomsheetGroupContainer;
    this.bottomsheetMockCompass = bottomsheetMockCompass;
    this.bottomsheetMockCompassIcon = bottomsheetMockCompassIcon;
    this.bottomsheetMockCompassText = bottomsheetMockCompassText;
    this.bottomsheetMockFree = bottomsheetMockFree;
    this.bottomsheetMockFreeIcon = bottomsheetMockFreeIcon;
    this.bottomsheetMockFreeText = bottomsheetMockFreeText;
    this.bottomsheetMockGps = bottomsheetMockGps;
    this.bottomsheetMockGpsIcon = bottomsheetMockGpsIcon;
    this.bottomsheetMockGpsText = bottomsheetMockGpsText;
    this.bottomsheetMockKugiri = bottomsheetMockKugiri;
    this.bottomsheetMockTool = bottomsheetMockTool;
    this.bottomsheetMockToolIcon = bottomsheetMockToolIcon;
    this.bottomsheetMockToolText = bottomsheetMockToolText;
    this.bottomsheetTabViewUp = bottomsheetTabViewUp;
    this.br2MaincadUndoIconMock = br2MaincadUndoIconMock;
    this.floatingHitArea = floatingHitArea;
    this.mainmapvIcongpslinecnttext = mainmapvIcongpslinecnttext;
    this.mainmapvOpeend = mainmapvOpeend;
    this.mainmapvOpefree = mainmapvOpefree;
    this.mainmapvOpefreeNew1 = mainmapvOpefreeNew1;
    this.mainmapvOpefreeNew2 = mainmapvOpefreeNew2;
    this.opeButtonRoot = opeButtonRoot;
    this.opeHanyouButtonArea = opeHanyouButtonArea;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.undoIcon = undoIcon;
    this.undoText = undoText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to resolve the root's layout_ attributes
   * against, so those attributes are not applied to the returned root.
   */
  @NonNull
  public static BottomSheetLayoutDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static BottomSheetLayoutDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, while still passing parent so suitable layout
    // params are built; attaching is then done by hand below, which keeps root pointing at the
    // layout's own root rather than at parent.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_demo, parent, false);
    // For example, calling inflate(inflater, null, true) inflates successfully and then throws a
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the lookups below search the same tree whether or
    // not it was attached.
    return bind(root);
  }

  /**
   * Accepts a view that was inflated elsewhere; it must be the root of this layout and a
   * LinearLayout, since it is cast without a check.
   */
  @NonNull
  public static BottomSheetLayoutDemoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup.
    int id;
    // A labeled block: any break jumps past the return to the code after the block, and id still
    // holds the ID of the lookup that failed, which the message below uses.
    missingId: {
      // Each step sets id before the lookup, so when a break happens id always names the view that
      // was not found.
      id = R.id.apex_napshot_new;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of the wrong type ends bind with a ClassCastException here, not with a break.
      LinearLayout apexNapshotNew = ViewBindings.findChildViewById(rootView, id);
      if (apexNapshotNew == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss; if apex_napshot_new exists but
      // bottom_row does not, bind breaks here and the remaining IDs are never searched.
      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_compass_sub;
      LinearLayout bottomSheetCompassSub = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCompassSub == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_compass_sub_centered_compass;
      Button bottomSheetCompassSubCenteredCompass = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCompassSubCenteredCompass == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_compass_sub_saihen;
      Button bottomSheetCompassSubSaihen = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCompassSubSaihen == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_free_sub;
      LinearLayout bottomSheetFreeSub = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFreeSub == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_free_sub_input_poly;
      Button bottomSheetFreeSubInputPoly = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFreeSubInputPoly == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_free_sub_kuisyu_bikou;
      Button bottomSheetFreeSubKuisyuBikou = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFreeSubKuisyuBikou == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_free_sub_make_apex;
      Button bottomSheetFreeSubMakeApex = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFreeSubMakeApex == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_free_sub_make_line;
      Button bottomSheetFreeSubMakeLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFreeSubMakeLine == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_free_sub_tegaki;
      Button bottomSheetFreeSubTegaki = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFreeSubTegaki == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_gps_sub;
      LinearLayout bottomSheetGpsSub = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGpsSub == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_gps_sub_kiseki;
      Button bottomSheetGpsSubKiseki = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGpsSubKiseki == null) {
        break missingId;
      }

      // The resource name uses a capital L in Line, and R.id names keep that case, so the XML ID
      // must match it exactly.
      id = R.id.bottom_sheet_gps_sub_Line_kakutei;
      Button bottomSheetGpsSubLineKakutei = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGpsSubLineKakutei == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_gps_sub_Line_kititen;
      Button bottomSheetGpsSubLineKititen = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGpsSubLineKititen == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_gps_sub_make_gps_apex;
      Button bottomSheetGpsSubMakeGpsApex = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGpsSubMakeGpsApex == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_gps_sub_make_gps_line;
      Button bottomSheetGpsSubMakeGpsLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGpsSubMakeGpsLine == null) {
        break missingId;
      }

      // The after3a and layou mock fields are the only pair where one is looked up by ID and the
      // next is taken from the root.
      id = R.id.bottom_sheet_layout_after3a_mock;
      LinearLayout bottomSheetLayoutAfter3aMock = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutAfter3aMock == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this field, and id is not changed, so a
      // ClassCastException here is not turned into a missing-view message.
      LinearLayout bottomSheetLayoutLayouMock = (LinearLayout) rootView;

      // Both close buttons are required; having one of them in the layout does not let bind skip
      // the other.
      id = R.id.bottomsheet1_mancad_closebtn0001;
      Button bottomsheet1MancadClosebtn0001 = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet1MancadClosebtn0001 == null) {
        break missingId;
      }

      id = R.id.bottomsheet1_mancad_closebtn000_mock;
      Button bottomsheet1MancadClosebtn000Mock = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet1MancadClosebtn000Mock == null) {
        break missingId;
      }

      id = R.id.bottomsheet1_mancad_hiraku_test1_mock;
      LinearLayout bottomsheet1MancadHirakuTest1Mock = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet1MancadHirakuTest1Mock == null) {
        break missingId;
      }

      id = R.id.bottomsheet1_mancad_hiraku_test_mock;
      LinearLayout bottomsheet1MancadHirakuTestMock = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet1MancadHirakuTestMock == null) {
        break missingId;
      }

      id = R.id.bottomsheet_group_container;
      LinearLayout bottomsheetGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetGroupContainer == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mock_compass;
      LinearLayout bottomsheetMockCompass = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockCompass == null) {
        break missingId;
      }

      // Each mock tab is bound as a group of container, icon and text, and each of the three parts
      // is checked separately.
      id = R.id.bottomsheet_mock_compass_icon;
      ImageView bottomsheetMockCompassIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockCompassIcon == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mock_compass_text;
      TextView bottomsheetMockCompassText = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockCompassText == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mock_free;
      LinearLayout bottomsheetMockFree = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockFree == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mock_free_icon;
      ImageView bottomsheetMockFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockFreeIcon == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mock_free_text;
      TextView bottomsheetMockFreeText = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockFreeText == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mock_gps;
      LinearLayout bottomsheetMockGps = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockGps == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mock_gps_icon;
      ImageView bottomsheetMockGpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockGpsIcon == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mock_gps_text;
      TextView bottomsheetMockGpsText = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockGpsText == null) {
        break missingId;
      }

      // Declared as View, so any widget type with this ID satisfies the lookup; only its absence
      // ends bind.
      id = R.id.bottomsheet_mock_kugiri;
      View bottomsheetMockKugiri = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockKugiri == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mock_tool;
      LinearLayout bottomsheetMockTool = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockTool == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mock_tool_icon;
      ImageView bottomsheetMockToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockToolIcon == null) {
        break missingId;
      }

      id = R.id.bottomsheet_mock_tool_text;
      TextView bottomsheetMockToolText = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMockToolText == null) {
        break missingId;
      }

      // The generic lookup returns this as a FrameLayout; a different container type under this ID
      // fails with a ClassCastException rather than the missing-view exception.
      id = R.id.bottomsheet_tab_view_up;
      FrameLayout bottomsheetTabViewUp = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetTabViewUp == null) {
        break missingId;
      }

      id = R.id.br2_maincad_undo_icon_mock;
      LinearLayout br2MaincadUndoIconMock = ViewBindings.findChildViewById(rootView, id);
      if (br2MaincadUndoIconMock == null) {
        break missingId;
      }

      id = R.id.floating_hit_area;
      LinearLayout floatingHitArea = ViewBindings.findChildViewById(rootView, id);
      if (floatingHitArea == null) {
        break missingId;
      }

      id = R.id.mainmapv_icongpslinecnttext;
      Button mainmapvIcongpslinecnttext = ViewBindings.findChildViewById(rootView, id);
      if (mainmapvIcongpslinecnttext == null) {
        break missingId;
      }

      // The lookup result is assigned to an AppCompatButton, so a view of another type under this
      // ID fails with a ClassCastException rather than a break.
      id = R.id.mainmapv_opeend;
      AppCompatButton mainmapvOpeend = ViewBindings.findChildViewById(rootView, id);
      if (mainmapvOpeend == null) {
        break missingId;
      }

      id = R.id.mainmapv_opefree;
      AppCompatButton mainmapvOpefree = ViewBindings.findChildViewById(rootView, id);
      if (mainmapvOpefree == null) {
        break missingId;
      }

      id = R.id.mainmapv_opefree_new1;
      Button mainmapvOpefreeNew1 = ViewBindings.findChildViewById(rootView, id);
      if (mainmapvOpefreeNew1 == null) {
        break missingId;
      }

      id = R.id.mainmapv_opefree_new2;
      Button mainmapvOpefreeNew2 = ViewBindings.findChildViewById(rootView, id);
      if (mainmapvOpefreeNew2 == null) {
        break missingId;
      }

      id = R.id.ope_button_root;
      LinearLayout opeButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (opeButtonRoot == null) {
        break missingId;
      }

      id = R.id.ope_hanyou_button_area;
      LinearLayout opeHanyouButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (opeHanyouButtonArea == null) {
        break missingId;
      }

      // This ID is written in camelCase in the layout, so the field name matches the resource name
      // letter for letter.
      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.undo_icon;
      ImageView undoIcon = ViewBindings.findChildViewById(rootView, id);
      if (undoIcon == null) {
        break missingId;
      }

      // The last required lookup; once it passes, every local below is non-null and the
      // constructor call is reached.
      id = R.id.undo_text;
      TextView undoText = ViewBindings.findChildViewById(rootView, id);
      if (undoText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time for the rootView field; the argument order
      // must follow the constructor's parameter order exactly.
      return new BottomSheetLayoutDemoBinding((LinearLayout) rootView, apexNapshotNew, bottomRow,
          bottomSheetCompassSub, bottomSheetCompassSubCenteredCompass,
          bottomSheetCompassSubSaihen, bottomSheetFreeSub, bottomSheetFreeSubInputPoly,
          bottomSheetFreeSubKuisyuBikou, bottomSheetFreeSubMakeApex, bottomSheetFreeSubMakeLine,
          bottomSheetFreeSubTegaki, bottomSheetGpsSub, bottomSheetGpsSubKiseki,
          bottomSheetGpsSubLineKakutei, bottomSheetGpsSubLineKititen, bottomSheetGpsSubMakeGpsApex,
          bottomSheetGpsSubMakeGpsLine, bottomSheetLayoutAfter3aMock, bottomSheetLayoutLayouMock,
          bottomsheet1MancadClosebtn0001, bottomsheet1MancadClosebtn000Mock,
          bottomsheet1MancadHirakuTest1Mock, bottomsheet1MancadHirakuTestMock,
          bottomsheetGroupContainer, bottomsheetMockCompass, bottomsheetMockCompassIcon,
          bottomsheetMockCompassText, bottomsheetMockFree, bottomsheetMockFreeIcon,
          bottomsheetMockFreeText, bottomsheetMockGps, bottomsheetMockGpsIcon, bottomsheetMockGpsText,
          bottomsheetMockKugiri, bottomsheetMockTool, bottomsheetMockToolIcon, bottomsheetMockToolText,
          bottomsheetTabViewUp, br2MaincadUndoIconMock, floatingHitArea,
          mainmapvIcongpslinecnttext, mainmapvOpeend, mainmapvOpefree, mainmapvOpefreeNew1,
          mainmapvOpefreeNew2, opeButtonRoot, opeHanyouButtonArea, tvState, tvTitle, undoIcon,
          undoText);
    }
    // Reached only through a break, so id is the ID of the first missing view; getResourceName
    // turns it into the package:type/entry form, such as one ending in id/bottom_row.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that resource name, so a missing bottom_row
    // surfaces as "Missing required view with ID: " followed by a name ending in id/bottom_row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
