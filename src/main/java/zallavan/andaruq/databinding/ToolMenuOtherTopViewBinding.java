/*
 * Gives typed access to the views of the tool_menu_other_top_view layout. Both inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up eleven TextView
 * children by id in a fixed order and hands them, with the root, to the private constructor. The
 * first id that is not found ends bind with a NullPointerException naming that resource, so an
 * instance exists only when every child was found. getRoot returns the root LinearLayout so a
 * caller can place it on screen.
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

public final class ToolMenuOtherTopViewBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed out by getRoot; every public field below is a view found under
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final TextView btnToolOtherLicenseCheck;

  @NonNull
  public final TextView btnToolOtherLicenseUpdate;

  @NonNull
  public final TextView btnToolOtherMemoryYouryou;

  @NonNull
  public final TextView btnToolOtherSetteiDisp;

  @NonNull
  public final TextView btnToolOtherSupportGuide;

  @NonNull
  public final TextView btnToolOtherSupportInfoSend;

  @NonNull
  public final TextView btnToolOtherSystemInfo;

  @NonNull
  public final TextView btnToolOtherTcpBt;

  @NonNull
  public final TextView btnToolOtherVersionInfo;

  @NonNull
  public final TextView btnToolOtherVersionInfoTitle;

  @NonNull
  public final TextView btnToolOtherVersionUp;

  /**
   * Private, so instances come only from bind, which has ensured that every argument is non-null.
   */
  private ToolMenuOtherTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnToolOtherLicenseCheck, @NonNull TextView btnToolOtherLicenseUpdate,
      @NonNull TextView btnToolOtherMemoryYouryou, @NonNull TextView btnToolOtherSetteiDisp,
      @NonNull TextView btnToolOtherSupportGuide, @NonNull TextView btnToolOtherSupportInfoSend,
      @NonNull TextView btnToolOtherSystemInfo, @NonNull TextView btnToolOtherTcpBt,
      @NonNull TextView btnToolOtherVersionInfo, @NonNull TextView btnToolOtherVersionInfoTitle,
      @NonNull TextView btnToolOtherVersionUp) {
    this.rootView = rootView;
    this.btnToolOtherLicenseCheck = btnToolOtherLicenseCheck;
    this.btnToolOtherLicenseUpdate = btnToolOtherLicenseUpdate;
    this.btnToolOtherMemoryYouryou = btnToolOtherMemoryYouryou;
    this.btnToolOtherSetteiDisp = btnToolOtherSetteiDisp;
    this.btnToolOtherSupportGuide = btnToolOtherSupportGuide;
    this.btnToolOtherSupportInfoSend = btnToolOtherSupportInfoSend;
    this.btnToolOtherSystemInfo = btnToolOtherSystemInfo;
    this.btnToolOtherTcpBt = btnToolOtherTcpBt;
    this.btnToolOtherVersionInfo = btnToolOtherVersionInfo;
    this.btnToolOtherVersionInfoTitle = btnToolOtherVersionInfoTitle;
    this.btnToolOtherVersionUp = btnToolOtherVersionUp;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ToolMenuOtherTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ToolMenuOtherTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still supplies its
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.tool_menu_other_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is absent; a child of the wrong class fails
   * the implicit cast to TextView with a ClassCastException.
   */
  @NonNull
  public static ToolMenuOtherTopViewBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Labeled block: any break leaves it with id still set, skips the return and reaches the
    // exception code.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported.
      id = R.id.btn_tool_other_license_check;
      TextView btnToolOtherLicenseCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnToolOtherLicenseCheck == null) {
        break missingId;
      }

      id = R.id.btn_tool_other_license_update;
      TextView btnToolOtherLicenseUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnToolOtherLicenseUpdate == null) {
        break missingId;
      }

      id = R.id.btn_tool_other_memory_youryou;
      TextView btnToolOtherMemoryYouryou = ViewBindings.findChildViewById(rootView, id);
      if (btnToolOtherMemoryYouryou == null) {
        break missingId;
      }

      id = R.id.btn_tool_other_settei_disp;
      TextView btnToolOtherSetteiDisp = ViewBindings.findChildViewById(rootView, id);
      if (btnToolOtherSetteiDisp == null) {
        break missingId;
      }

      id = R.id.btn_tool_other_support_guide;
      TextView btnToolOtherSupportGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnToolOtherSupportGuide == null) {
        break missingId;
      }

      id = R.id.btn_tool_other_support_info_send;
      TextView btnToolOtherSupportInfoSend = ViewBindings.findChildViewById(rootView, id);
      if (btnToolOtherSupportInfoSend == null) {
        break missingId;
      }

      id = R.id.btn_tool_other_system_info;
      TextView btnToolOtherSystemInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnToolOtherSystemInfo == null) {
        break missingId;
      }

      id = R.id.btn_tool_other_tcp_bt;
      TextView btnToolOtherTcpBt = ViewBindings.findChildViewById(rootView, id);
      if (btnToolOtherTcpBt == null) {
        break missingId;
      }

      id = R.id.btn_tool_other_version_info;
      TextView btnToolOtherVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnToolOtherVersionInfo == null) {
        break missingId;
      }

      id = R.id.btn_tool_other_version_info_title;
      TextView btnToolOtherVersionInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnToolOtherVersionInfoTitle == null) {
        break missingId;
      }

      id = R.id.btn_tool_other_version_up;
      TextView btnToolOtherVersionUp = ViewBindings.findChildViewById(rootView, id);
      if (btnToolOtherVersionUp == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed; a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new ToolMenuOtherTopViewBinding((LinearLayout) rootView, btnToolOtherLicenseCheck,
          btnToolOtherLicenseUpdate, btnToolOtherMemoryYouryou, btnToolOtherSetteiDisp,
          btnToolOtherSupportGuide, btnToolOtherSupportInfoSend, btnToolOtherSystemInfo,
          btnToolOtherTcpBt, btnToolOtherVersionInfo, btnToolOtherVersionInfoTitle,
          btnToolOtherVersionUp);
    }
    // getResourceName gives the full package:type/entry name, for example
    // zallavan.andaruq:id/btn_tool_other_license_check when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
