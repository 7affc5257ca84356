/*
 * Binds the br2_lockmodewindow layout: bind finds a button, a text view and two linear layouts
 * under a RelativeLayout root and passes them, with the root, to the private constructor. Both
 * inflate overloads create the tree and delegate to bind. A missing view makes bind throw rather
 * than return a partial object.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Br2LockmodewindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button br2LockmodeCpssaisoku;

  @NonNull
  public final LinearLayout br2LockmodeCpssaisokuLayout;

  @NonNull
  public final TextView br2LockmodeCpssaisokuText;

  @NonNull
  public final RelativeLayout br2Lockmodewindowlayout;

  @NonNull
  public final LinearLayout newfilePrjNewLayout;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private Br2LockmodewindowBinding(@NonNull RelativeLayout rootView,
      @NonNull Button br2LockmodeCpssaisoku,
      @NonNull LinearLayout br2LockmodeCpssaisokuLayout,
      @NonNull TextView br2LockmodeCpssaisokuText,
      @NonNull RelativeLayout br2Lockmodewindowlayout,
      @NonNull LinearLayout newfilePrjNewLayout) {
    this.rootView = rootView;
    this.br2LockmodeCpssaisoku = br2LockmodeCpssaisoku;
    this.br2LockmodeCpssaisokuLayout = br2LockmodeCpssaisokuLayout;
    this.br2LockmodeCpssaisokuText = br2LockmodeCpssaisokuText;
    this.br2Lockmodewindowlayout = br2Lockmodewindowlayout;
    this.newfilePrjNewLayout = newfilePrjNewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br2LockmodewindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2LockmodewindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the flag check, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.br2_lockmodewindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br2LockmodewindowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null result breaks to the error code below with id naming that view. Example: a
    // layout lacking newfile_prj_new_layout gets past the first three lookups and the cast, then
    // fails with that id.
    missingId: {
      id = R.id.br2_lockmode_cpssaisoku;
      Button br2LockmodeCpssaisoku = ViewBindings.findChildViewById(rootView, id);
      if (br2LockmodeCpssaisoku == null) {
        break missingId;
      }

      id = R.id.br2_lockmode_cpssaisoku_layout;
      LinearLayout br2LockmodeCpssaisokuLayout = ViewBindings.findChildViewById(rootView, id);
      if (br2LockmodeCpssaisokuLayout == null) {
        break missingId;
      }

      id = R.id.br2_lockmode_cpssaisoku_text;
      TextView br2LockmodeCpssaisokuText = ViewBindings.findChildViewById(rootView, id);
      if (br2LockmodeCpssaisokuText == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child lookup searches only below it;
      // br2Lockmodewindowlayout and rootView are the same object.
      RelativeLayout br2Lockmodewindowlayout = (RelativeLayout) rootView;

      id = R.id.newfile_prj_new_layout;
      LinearLayout newfilePrjNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (newfilePrjNewLayout == null) {
        break missingId;
      }

      return new Br2LockmodewindowBinding((RelativeLayout) rootView, br2LockmodeCpssaisoku,
          br2LockmodeCpssaisokuLayout, br2LockmodeCpssaisokuText, br2Lockmodewindowlayout,
          newfilePrjNewLayout);
    }
    // Converts the stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
