/*
 * Binds the views of the brb3_tool_support_info_send layout to typed final fields, so callers
 * reach the three send buttons, the idok button, the caption and the two area containers without
 * doing their own lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up each required child and builds the instance only when all are found;
 * otherwise it throws, naming the first id it could not find.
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

public final class Brb3ToolSupportInfoSendBinding implements ViewBinding {
  /**
   * This is the root passed to bind and returned by getRoot. It is the same object as
   * brb3ToolSupportInfoSendLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final LinearLayout brb3ToolSupportInfoSendLayout;

  @NonNull
  public final Button btnSendSupportBackup;

  @NonNull
  public final Button btnSendSupportCatchInfo;

  @NonNull
  public final Button btnSendSupportGnssRawdata;

  @NonNull
  public final Button idok;

  @NonNull
  public final TextView supportInfoSendCaption;

  @NonNull
  public final LinearLayout topArea;

  private Brb3ToolSupportInfoSendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomArea, @NonNull LinearLayout brb3ToolSupportInfoSendLayout,
      @NonNull Button btnSendSupportBackup, @NonNull Button btnSendSupportCatchInfo,
      @NonNull Button btnSendSupportGnssRawdata, @NonNull Button idok,
      @NonNull TextView supportInfoSendCaption, @NonNull LinearLayout topArea) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.brb3ToolSupportInfoSendLayout = brb3ToolSupportInfoSendLayout;
    this.btnSendSupportBackup = btnSendSupportBackup;
    this.btnSendSupportCatchInfo = btnSendSupportCatchInfo;
    this.btnSendSupportGnssRawdata = btnSendSupportGnssRawdata;
    this.idok = idok;
    this.supportInfoSendCaption = supportInfoSendCaption;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3ToolSupportInfoSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3ToolSupportInfoSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // always false, so the returned view is the layout root rather than the parent, and attaching
    // happens below. A true attachToParent needs a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.brb3_tool_support_info_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing it throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static Brb3ToolSupportInfoSendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each lookup sets id before searching, so on a break id still holds the first missing view in
    // this order. For example, if both idok and top_area are absent, the message names idok.
    missingId: {
      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      // The root is taken by cast instead of by id, because findChildViewById searches only below
      // rootView. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout brb3ToolSupportInfoSendLayout = (LinearLayout) rootView;

      id = R.id.btn_send_support_backup;
      Button btnSendSupportBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSupportBackup == null) {
        break missingId;
      }

      id = R.id.btn_send_support_catch_info;
      Button btnSendSupportCatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSupportCatchInfo == null) {
        break missingId;
      }

      id = R.id.btn_send_support_gnss_rawdata;
      Button btnSendSupportGnssRawdata = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSupportGnssRawdata == null) {
        break missingId;
      }

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.support_info_send_caption;
      TextView supportInfoSendCaption = ViewBindings.findChildViewById(rootView, id);
      if (supportInfoSendCaption == null) {
        break missingId;
      }

      id = R.id.top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      return new Brb3ToolSupportInfoSendBinding((LinearLayout) rootView, bottomArea,
          brb3ToolSupportInfoSendLayout, btnSendSupportBackup, btnSendSupportCatchInfo,
          btnSendSupportGnssRawdata, idok, supportInfoSendCaption, topArea);
    }
    // getResourceName turns the numeric id into a name of the form package:id/top_area for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
