/*
 * Inflates tool_menu_data_top_view and keeps its LinearLayout root and ten required TextView
 * children as final fields. The no-parent inflate delegates to the three-argument inflate, which
 * inflates without attaching, optionally adds the root to the parent, and hands it to bind. Bind
 * resolves the ten IDs one after another and either builds the instance through the private
 * constructor or throws on the first ID it cannot find. No state is shared between instances; each
 * bind call performs fresh lookups on the view it is given.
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
 * Every field is non-null and final, and the constructor is private, so callers obtain instances
 * only through inflate or bind.
 */
public final class ToolMenuDataTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnToolDelete1hen;

  @NonNull
  public final TextView btnToolDeleteKukeiPoint;

  @NonNull
  public final TextView btnToolDeleteTanten;

  @NonNull
  public final TextView btnToolDeleteZukei;

  @NonNull
  public final TextView btnToolDummyData;

  @NonNull
  public final TextView btnToolSakuseiGnssRenzoku;

  @NonNull
  public final TextView btnToolSakuseiHeikin;

  @NonNull
  public final TextView btnToolSakuseiLinePoint;

  @NonNull
  public final TextView btnToolTenidou;

  @NonNull
  public final TextView btnToolZahyouInput;

  /**
   * Takes the root and the ten children in the order bind found them; argument order must match
   * the parameter list because all ten children share the type TextView.
   */
  private ToolMenuDataTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnToolDelete1hen, @NonNull TextView btnToolDeleteKukeiPoint,
      @NonNull TextView btnToolDeleteTanten, @NonNull TextView btnToolDeleteZukei,
      @NonNull TextView btnToolDummyData, @NonNull TextView btnToolSakuseiGnssRenzoku,
      @NonNull TextView btnToolSakuseiHeikin, @NonNull TextView btnToolSakuseiLinePoint,
      @NonNull TextView btnToolTenidou, @NonNull TextView btnToolZahyouInput) {
    this.rootView = rootView;
    this.btnToolDelete1hen = btnToolDelete1hen;
    this.btnToolDeleteKukeiPoint = btnToolDeleteKukeiPoint;
    this.btnToolDeleteTanten = btnToolDeleteTanten;
    this.btnToolDeleteZukei = btnToolDeleteZukei;
    this.btnToolDummyData = btnToolDummyData;
    this.btnToolSakuseiGnssRenzoku = btnToolSakuseiGnssRenzoku;
    this.btnToolSakuseiHeikin = btnToolSakuseiHeikin;
    this.btnToolSakuseiLinePoint = btnToolSakuseiLinePoint;
    this.btnToolTenidou = btnToolTenidou;
    this.btnToolZahyouInput = btnToolZahyouInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, so it is the root that inflate may have added
    // to the parent.
    return rootView;
  }

  @NonNull
  public static ToolMenuDataTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and attachToParent
    // false; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolMenuDataTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when a parent exists, lets the parent supply layout parameters
    // while attaching is done by the explicit addView; a null parent combined with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.tool_menu_data_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolMenuDataTopViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // id always holds the ID of the lookup in progress; for example, if btn_tool_delete_zukei (the
    // fourth) is missing, the loop breaks with id set to it, and the first three views found are
    // discarded.
    missingId: {
      id = R.id.btn_tool_delete_1hen;
      TextView btnToolDelete1hen = ViewBindings.findChildViewById(rootView, id);
      if (btnToolDelete1hen == null) {
        break missingId;
      }

      id = R.id.btn_tool_delete_kukei_point;
      TextView btnToolDeleteKukeiPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnToolDeleteKukeiPoint == null) {
        break missingId;
      }

      id = R.id.btn_tool_delete_tanten;
      TextView btnToolDeleteTanten = ViewBindings.findChildViewById(rootView, id);
      if (btnToolDeleteTanten == null) {
        break missingId;
      }

      id = R.id.btn_tool_delete_zukei;
      TextView btnToolDeleteZukei = ViewBindings.findChildViewById(rootView, id);
      if (btnToolDeleteZukei == null) {
        break missingId;
      }

      id = R.id.btn_tool_dummy_data;
      TextView btnToolDummyData = ViewBindings.findChildViewById(rootView, id);
      if (btnToolDummyData == null) {
        break missingId;
      }

      id = R.id.btn_tool_sakusei_gnss_renzoku;
      TextView btnToolSakuseiGnssRenzoku = ViewBindings.findChildViewById(rootView, id);
      if (btnToolSakuseiGnssRenzoku == null) {
        break missingId;
      }

      id = R.id.btn_tool_sakusei_heikin;
      TextView btnToolSakuseiHeikin = ViewBindings.findChildViewById(rootView, id);
      if (btnToolSakuseiHeikin == null) {
        break missingId;
      }

      id = R.id.btn_tool_sakusei_line_point;
      TextView btnToolSakuseiLinePoint = ViewBindings.findChildViewById(rootView, id);
      if (btnToolSakuseiLinePoint == null) {
        break missingId;
      }

      id = R.id.btn_tool_tenidou;
      TextView btnToolTenidou = ViewBindings.findChildViewById(rootView, id);
      if (btnToolTenidou == null) {
        break missingId;
      }

      id = R.id.btn_tool_zahyou_input;
      TextView btnToolZahyouInput = ViewBindings.findChildViewById(rootView, id);
      if (btnToolZahyouInput == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; the root is cast, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ToolMenuDataTopViewBinding((LinearLayout) rootView, btnToolDelete1hen,
          btnToolDeleteKukeiPoint, btnToolDeleteTanten, btnToolDeleteZukei, btnToolDummyData,
          btnToolSakuseiGnssRenzoku, btnToolSakuseiHeikin, btnToolSakuseiLinePoint,
          btnToolTenidou, btnToolZahyouInput);
    }
    // Reachable only through a break; the ID is converted to its resource name so the message
    // identifies which required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
