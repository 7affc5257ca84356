/*
 * Inflates tool_menu_navi_top_view and keeps its LinearLayout root and eight required TextView
 * children in final fields. Inflate passes the new root to bind, which resolves the eight IDs in a
 * fixed order and then calls the private constructor. If any ID is missing, bind throws with its
 * resource name instead of returning. Each call does its own lookups, and no state is shared
 * between instances.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * All references are final and non-null, and because the constructor is private, bind is the only
 * way to create an instance.
 */
public final class ToolMenuNaviTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTool0000;

  @NonNull
  public final TextView btnToolCpskuiuchi;

  @NonNull
  public final TextView btnToolNaviEndGnssPointCalc;

  @NonNull
  public final TextView btnToolNaviItiranMokuhyou;

  @NonNull
  public final TextView btnToolNaviKaijoMokuhyou;

  @NonNull
  public final TextView btnToolNaviKinLineCalc;

  @NonNull
  public final TextView btnToolNaviMokuhyouSelectViewChange;

  @NonNull
  public final TextView btnToolNaviSelectMokuhyou;

  /**
   * The eight TextView parameters are matched by position, so their order must match the arguments
   * in bind.
   */
  private ToolMenuNaviTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTool0000,
      @NonNull TextView btnToolCpskuiuchi, @NonNull TextView btnToolNaviEndGnssPointCalc,
      @NonNull TextView btnToolNaviItiranMokuhyou, @NonNull TextView btnToolNaviKaijoMokuhyou,
      @NonNull TextView btnToolNaviKinLineCalc, @NonNull TextView btnToolNaviMokuhyouSelectViewChange,
      @NonNull TextView btnToolNaviSelectMokuhyou) {
    this.rootView = rootView;
    this.btnTool0000 = btnTool0000;
    this.btnToolCpskuiuchi = btnToolCpskuiuchi;
    this.btnToolNaviEndGnssPointCalc = btnToolNaviEndGnssPointCalc;
    this.btnToolNaviItiranMokuhyou = btnToolNaviItiranMokuhyou;
    this.btnToolNaviKaijoMokuhyou = btnToolNaviKaijoMokuhyou;
    this.btnToolNaviKinLineCalc = btnToolNaviKinLineCalc;
    this.btnToolNaviMokuhyouSelectViewChange = btnToolNaviMokuhyouSelectViewChange;
    this.btnToolNaviSelectMokuhyou = btnToolNaviSelectMokuhyou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind; after the three-argument inflate with attachToParent true,
    // this view has already been added to the parent.
    return rootView;
  }

  @NonNull
  public static ToolMenuNaviTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are built for the root and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolMenuNaviTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent provide layout parameters
    // without the inflater attaching the root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_menu_navi_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolMenuNaviTopViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Before each search, id is set to the ID being looked up, so a break leaves it on the failing
    // lookup; for example, if btn_tool_0000 is found and btn_tool_cpskuiuchi is not, the message
    // names btn_tool_cpskuiuchi.
    missingId: {
      id = R.id.btn_tool_0000;
      TextView btnTool0000 = ViewBindings.findChildViewById(rootView, id);
      if (btnTool0000 == null) {
        break missingId;
      }

      id = R.id.btn_tool_cpskuiuchi;
      TextView btnToolCpskuiuchi = ViewBindings.findChildViewById(rootView, id);
      if (btnToolCpskuiuchi == null) {
        break missingId;
      }

      id = R.id.btn_tool_navi_end_gnss_point_calc;
      TextView btnToolNaviEndGnssPointCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnToolNaviEndGnssPointCalc == null) {
        break missingId;
      }

      id = R.id.btn_tool_navi_itiran_mokuhyou;
      TextView btnToolNaviItiranMokuhyou = ViewBindings.findChildViewById(rootView, id);
      if (btnToolNaviItiranMokuhyou == null) {
        break missingId;
      }

      id = R.id.btn_tool_navi_kaijo_mokuhyou;
      TextView btnToolNaviKaijoMokuhyou = ViewBindings.findChildViewById(rootView, id);
      if (btnToolNaviKaijoMokuhyou == null) {
        break missingId;
      }

      id = R.id.btn_tool_navi_kin_line_calc;
      TextView btnToolNaviKinLineCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnToolNaviKinLineCalc == null) {
        break missingId;
      }

      id = R.id.btn_tool_navi_mokuhyou_select_view_change;
      TextView btnToolNaviMokuhyouSelectViewChange = ViewBindings.findChildViewById(rootView, id);
      if (btnToolNaviMokuhyouSelectViewChange == null) {
        break missingId;
      }

      id = R.id.btn_tool_navi_select_mokuhyou;
      TextView btnToolNaviSelectMokuhyou = ViewBindings.findChildViewById(rootView, id);
      if (btnToolNaviSelectMokuhyou == null) {
        break missingId;
      }

      // Reached only when all eight lookups return a view; the cast of the root throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ToolMenuNaviTopViewBinding((LinearLayout) rootView, btnTool0000,
          btnToolCpskuiuchi, btnToolNaviEndGnssPointCalc, btnToolNaviItiranMokuhyou,
          btnToolNaviKaijoMokuhyou, btnToolNaviKinLineCalc, btnToolNaviMokuhyouSelectViewChange,
          btnToolNaviSelectMokuhyou);
    }
    // Only a break reaches this line, since the block ends in a return; the ID is turned into its
    // resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
