/*
 * Inflates tool_menu_info_top_view and keeps its LinearLayout root and ten required TextView
 * children in final fields. Both inflate overloads pass the inflated root to bind, which resolves
 * the ten IDs in order and, only if each one is found, builds the instance through the private
 * constructor. A missing ID stops the lookups immediately and raises an exception naming that ID,
 * so callers never receive a binding with null children.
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
 * The constructor is private, so all instances come from bind; each field is final and non-null
 * once the instance exists.
 */
public final class ToolMenuInfoTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnToolDeleteKukeiPoint;

  @NonNull
  public final TextView btnToolInfoGnssPoint;

  @NonNull
  public final TextView btnToolInfoLine;

  @NonNull
  public final TextView btnToolInfoPoly;

  @NonNull
  public final TextView btnToolInfoTanten;

  @NonNull
  public final TextView btnToolInfoVector;

  @NonNull
  public final TextView btnToolKensakuTenName;

  @NonNull
  public final TextView btnToolLineSelectKyori;

  @NonNull
  public final TextView btnToolPolySelectMenseki;

  @NonNull
  public final TextView btnToolSakuseiHoukoukyori;

  /**
   * All ten children are TextView and are matched by position, so the order here must match both
   * the field list and the arguments passed from bind.
   */
  private ToolMenuInfoTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnToolDeleteKukeiPoint, @NonNull TextView btnToolInfoGnssPoint,
      @NonNull TextView btnToolInfoLine, @NonNull TextView btnToolInfoPoly,
      @NonNull TextView btnToolInfoTanten, @NonNull TextView btnToolInfoVector,
      @NonNull TextView btnToolKensakuTenName, @NonNull TextView btnToolLineSelectKyori,
      @NonNull TextView btnToolPolySelectMenseki, @NonNull TextView btnToolSakuseiHoukoukyori) {
    this.rootView = rootView;
    this.btnToolDeleteKukeiPoint = btnToolDeleteKukeiPoint;
    this.btnToolInfoGnssPoint = btnToolInfoGnssPoint;
    this.btnToolInfoLine = btnToolInfoLine;
    this.btnToolInfoPoly = btnToolInfoPoly;
    this.btnToolInfoTanten = btnToolInfoTanten;
    this.btnToolInfoVector = btnToolInfoVector;
    this.btnToolKensakuTenName = btnToolKensakuTenName;
    this.btnToolLineSelectKyori = btnToolLineSelectKyori;
    this.btnToolPolySelectMenseki = btnToolPolySelectMenseki;
    this.btnToolSakuseiHoukoukyori = btnToolSakuseiHoukoukyori;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ToolMenuInfoTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller attaches getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolMenuInfoTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only to create layout parameters for the root; attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_menu_info_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolMenuInfoTopViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // id is overwritten before each search, so after a break it holds the failing ID; if
    // btn_tool_info_poly (the fourth) is missing, the message names that resource and the three
    // views already found are dropped.
    missingId: {
      // The data menu binding looks up the same resource ID; each binding searches only below its
      // own root, so the two views are separate.
      id = R.id.btn_tool_delete_kukei_point;
      TextView btnToolDeleteKukeiPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnToolDeleteKukeiPoint == null) {
        break missingId;
      }

      id = R.id.btn_tool_info_gnss_point;
      TextView btnToolInfoGnssPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnToolInfoGnssPoint == null) {
        break missingId;
      }

      id = R.id.btn_tool_info_line;
      TextView btnToolInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (btnToolInfoLine == null) {
        break missingId;
      }

      id = R.id.btn_tool_info_poly;
      TextView btnToolInfoPoly = ViewBindings.findChildViewById(rootView, id);
      if (btnToolInfoPoly == null) {
        break missingId;
      }

      id = R.id.btn_tool_info_tanten;
      TextView btnToolInfoTanten = ViewBindings.findChildViewById(rootView, id);
      if (btnToolInfoTanten == null) {
        break missingId;
      }

      id = R.id.btn_tool_info_vector;
      TextView btnToolInfoVector = ViewBindings.findChildViewById(rootView, id);
      if (btnToolInfoVector == null) {
        break missingId;
      }

      id = R.id.btn_tool_kensaku_ten_name;
      TextView btnToolKensakuTenName = ViewBindings.findChildViewById(rootView, id);
      if (btnToolKensakuTenName == null) {
        break missingId;
      }

      // This ID and the next use mixed case, btn_tool_lineSelectKyori and
      // btn_tool_polySelectMenseki, unlike the lowercase IDs around them.
      id = R.id.btn_tool_lineSelectKyori;
      TextView btnToolLineSelectKyori = ViewBindings.findChildViewById(rootView, id);
      if (btnToolLineSelectKyori == null) {
        break missingId;
      }

      id = R.id.btn_tool_polySelectMenseki;
      TextView btnToolPolySelectMenseki = ViewBindings.findChildViewById(rootView, id);
      if (btnToolPolySelectMenseki == null) {
        break missingId;
      }

      id = R.id.btn_tool_sakusei_houkoukyori;
      TextView btnToolSakuseiHoukoukyori = ViewBindings.findChildViewById(rootView, id);
      if (btnToolSakuseiHoukoukyori == null) {
        break missingId;
      }

      // Reached only after all ten views are found; the cast of the root throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ToolMenuInfoTopViewBinding((LinearLayout) rootView, btnToolDeleteKukeiPoint,
          btnToolInfoGnssPoint, btnToolInfoLine, btnToolInfoPoly, btnToolInfoTanten,
          btnToolInfoVector, btnToolKensakuTenName, btnToolLineSelectKyori, btnToolPolySelectMenseki,
          btnToolSakuseiHoukoukyori);
    }
    // Only a break reaches this line; getResourceName supplies the readable name that is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
