/*
 * Binds the br2_prop_online_map_syousai_setting layout, whose root is a vcScrollView2, to typed
 * fields for that root, a message text view, its area and a card root layout. inflate builds the
 * tree and passes it to bind. bind casts the root, looks up the three remaining ids in order and
 * stores them through the private constructor. A missing id raises a NullPointerException naming
 * it.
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

import selleNo.be.hm.base.Control.vcScrollView2;

public final class Br2PropOnlineMapSyousaiSettingBinding implements ViewBinding {
  @NonNull
  private final vcScrollView2 rootView;

  @NonNull
  public final vcScrollView2 br2PropOnlinemapSettingSyousaiViewLayout;

  @NonNull
  public final TextView brBrkDispMsg;

  @NonNull
  public final LinearLayout brBrkDispMsgArea;

  @NonNull
  public final LinearLayout mapSyousaiCardRoot;

  private Br2PropOnlineMapSyousaiSettingBinding(@NonNull vcScrollView2 rootView,
      @NonNull vcScrollView2 br2PropOnlinemapSettingSyousaiViewLayout,
      @NonNull TextView brBrkDispMsg, @NonNull LinearLayout brBrkDispMsgArea,
      @NonNull LinearLayout mapSyousaiCardRoot) {
    this.rootView = rootView;
    this.br2PropOnlinemapSettingSyousaiViewLayout = br2PropOnlinemapSettingSyousaiViewLayout;
    this.brBrkDispMsg = brBrkDispMsg;
    this.brBrkDispMsgArea = brBrkDispMsgArea;
    this.mapSyousaiCardRoot = mapSyousaiCardRoot;
  }

  @Override
  @NonNull
  public vcScrollView2 getRoot() {
    // Returns the root with its vcScrollView2 type. It is the same object held in
    // br2PropOnlinemapSettingSyousaiViewLayout, since bind takes both from one cast.
    return rootView;
  }

  @NonNull
  public static Br2PropOnlineMapSyousaiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2PropOnlineMapSyousaiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root and not the parent; a
    // requested attachment then needs a non-null parent.
    View root = inflater.inflate(R.layout.br2_prop_online_map_syousai_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br2PropOnlineMapSyousaiSettingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root must be a vcScrollView2, or this cast throws ClassCastException before any id is
      // checked.
      vcScrollView2 br2PropOnlinemapSettingSyousaiViewLayout = (vcScrollView2) rootView;

      id = R.id.br_brk_disp_msg;
      TextView brBrkDispMsg = ViewBindings.findChildViewById(rootView, id);
      if (brBrkDispMsg == null) {
        break missingId;
      }

      id = R.id.br_brk_disp_msg_area;
      LinearLayout brBrkDispMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (brBrkDispMsgArea == null) {
        break missingId;
      }

      // Last lookup. If both message views are present and this one is not, the error message ends
      // in id/map_syousai_card_root.
      id = R.id.map_syousai_card_root;
      LinearLayout mapSyousaiCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (mapSyousaiCardRoot == null) {
        break missingId;
      }

      return new Br2PropOnlineMapSyousaiSettingBinding((vcScrollView2) rootView,
          br2PropOnlinemapSettingSyousaiViewLayout, brBrkDispMsg, brBrkDispMsgArea,
          mapSyousaiCardRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
