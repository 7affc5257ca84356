/*
 * Inflates the tool_menu_camera_top_view layout and keeps its LinearLayout root and four required
 * TextView children in final fields. Both inflate overloads end in bind, which finds each child by
 * ID in a fixed order and only then calls the private constructor, so an instance always has all
 * five references set. If any of the four IDs is absent, bind throws rather than returning a
 * partial binding.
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
 * Instances come only from bind, because the constructor is private; the fields are final and are
 * never reassigned after construction.
 */
public final class ToolMenuCameraTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnToolCameraNowSatuei;

  @NonNull
  public final TextView btnToolCameraTenLinkEturan;

  @NonNull
  public final TextView btnToolCameraTenLinkSatuei;

  @NonNull
  public final TextView btnToolNaviItiranDummy;

  private ToolMenuCameraTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnToolCameraNowSatuei, @NonNull TextView btnToolCameraTenLinkEturan,
      @NonNull TextView btnToolCameraTenLinkSatuei, @NonNull TextView btnToolNaviItiranDummy) {
    this.rootView = rootView;
    this.btnToolCameraNowSatuei = btnToolCameraNowSatuei;
    this.btnToolCameraTenLinkEturan = btnToolCameraTenLinkEturan;
    this.btnToolCameraTenLinkSatuei = btnToolCameraTenLinkSatuei;
    this.btnToolNaviItiranDummy = btnToolNaviItiranDummy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolMenuCameraTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolMenuCameraTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters; attaching happens in the next
    // step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_menu_camera_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolMenuCameraTopViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the lookup that
    // failed; if the third search returns null, the message names btn_tool_camera_ten_link_satuei.
    missingId: {
      id = R.id.btn_tool_camera_now_satuei;
      TextView btnToolCameraNowSatuei = ViewBindings.findChildViewById(rootView, id);
      if (btnToolCameraNowSatuei == null) {
        break missingId;
      }

      id = R.id.btn_tool_camera_ten_link_eturan;
      TextView btnToolCameraTenLinkEturan = ViewBindings.findChildViewById(rootView, id);
      if (btnToolCameraTenLinkEturan == null) {
        break missingId;
      }

      id = R.id.btn_tool_camera_ten_link_satuei;
      TextView btnToolCameraTenLinkSatuei = ViewBindings.findChildViewById(rootView, id);
      if (btnToolCameraTenLinkSatuei == null) {
        break missingId;
      }

      id = R.id.btn_tool_navi_itiran_dummy;
      TextView btnToolNaviItiranDummy = ViewBindings.findChildViewById(rootView, id);
      if (btnToolNaviItiranDummy == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ToolMenuCameraTopViewBinding((LinearLayout) rootView, btnToolCameraNowSatuei,
          btnToolCameraTenLinkEturan, btnToolCameraTenLinkSatuei, btnToolNaviItiranDummy);
    }
    // Only a break reaches this line, since the block ends in a return; getResourceName turns the
    // numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
