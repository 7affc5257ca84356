/*
 * Binds the views of the brb3_imagegallery_rename2 layout, whose root is a RelativeLayout, to
 * typed fields: an EditText, a title view, an image button, three buttons and three LinearLayouts.
 * An inflate overload creates the layout and hands its root to bind. bind checks each required
 * child by id and builds the binding only when all are present; otherwise it throws with the
 * missing id's name. Unlike the LinearLayout-rooted bindings, no field duplicates the root.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Brb3ImagegalleryRename2Binding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout. bind casts the supplied view to that type only
   * after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton brGallaCamera;

  @NonNull
  public final Button brGallaRenamecancel;

  @NonNull
  public final Button brGallaRenameok;

  /**
   * Bound as a plain EditText, so a different widget class with this id would fail the assignment
   * in bind with a ClassCastException.
   */
  @NonNull
  public final EditText brGyallaFilenamEd;

  @NonNull
  public final LinearLayout brGyallaFilenamMovetyousei;

  @NonNull
  public final TextView brGyallaFilenameTitle;

  @NonNull
  public final Button idokAfter;

  @NonNull
  public final LinearLayout plineApexTopbarlayout;

  @NonNull
  public final LinearLayout prpgpsippanVcscTitle1;

  /**
   * Private, so instances come only from bind with every argument already checked non-null.
   */
  private Brb3ImagegalleryRename2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton brGallaCamera, @NonNull Button brGallaRenamecancel,
      @NonNull Button brGallaRenameok, @NonNull EditText brGyallaFilenamEd,
      @NonNull LinearLayout brGyallaFilenamMovetyousei, @NonNull TextView brGyallaFilenameTitle,
      @NonNull Button idokAfter, @NonNull LinearLayout plineApexTopbarlayout,
      @NonNull LinearLayout prpgpsippanVcscTitle1) {
    this.rootView = rootView;
    this.brGallaCamera = brGallaCamera;
    this.brGallaRenamecancel = brGallaRenamecancel;
    this.brGallaRenameok = brGallaRenameok;
    this.brGyallaFilenamEd = brGyallaFilenamEd;
    this.brGyallaFilenamMovetyousei = brGyallaFilenamMovetyousei;
    this.brGyallaFilenameTitle = brGyallaFilenameTitle;
    this.idokAfter = idokAfter;
    this.plineApexTopbarlayout = plineApexTopbarlayout;
    this.prpgpsippanVcscTitle1 = prpgpsippanVcscTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3ImagegalleryRename2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3ImagegalleryRename2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.brb3_imagegallery_rename2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3ImagegalleryRename2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the missing view. There are nine
    // lookups and no root alias, so every field except rootView comes from this search.
    missingId: {
      id = R.id.br_galla_camera;
      ImageButton brGallaCamera = ViewBindings.findChildViewById(rootView, id);
      if (brGallaCamera == null) {
        break missingId;
      }

      id = R.id.br_galla_renamecancel;
      Button brGallaRenamecancel = ViewBindings.findChildViewById(rootView, id);
      if (brGallaRenamecancel == null) {
        break missingId;
      }

      id = R.id.br_galla_renameok;
      Button brGallaRenameok = ViewBindings.findChildViewById(rootView, id);
      if (brGallaRenameok == null) {
        break missingId;
      }

      id = R.id.br_gyalla_filenam_ed;
      EditText brGyallaFilenamEd = ViewBindings.findChildViewById(rootView, id);
      if (brGyallaFilenamEd == null) {
        break missingId;
      }

      id = R.id.br_gyalla_filenam_movetyousei;
      LinearLayout brGyallaFilenamMovetyousei = ViewBindings.findChildViewById(rootView, id);
      if (brGyallaFilenamMovetyousei == null) {
        break missingId;
      }

      id = R.id.br_gyalla_filename_title;
      TextView brGyallaFilenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (brGyallaFilenameTitle == null) {
        break missingId;
      }

      // Example: if br_galla_camera through br_gyalla_filename_title are found but idok_after is
      // missing, the block exits here with id equal to R.id.idok_after, and the last two lookups
      // never run.
      id = R.id.idok_after;
      Button idokAfter = ViewBindings.findChildViewById(rootView, id);
      if (idokAfter == null) {
        break missingId;
      }

      id = R.id.pline_apex_topbarlayout;
      LinearLayout plineApexTopbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (plineApexTopbarlayout == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_title1;
      LinearLayout prpgpsippanVcscTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscTitle1 == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine children were found. A root of another
      // type therefore surfaces as a ClassCastException rather than as the missing-view message.
      return new Brb3ImagegalleryRename2Binding((RelativeLayout) rootView, brGallaCamera,
          brGallaRenamecancel, brGallaRenameok, brGyallaFilenamEd, brGyallaFilenamMovetyousei,
          brGyallaFilenameTitle, idokAfter, plineApexTopbarlayout, prpgpsippanVcscTitle1);
    }
    // Converts the id left by the break into its package:type/entry name so the exception says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
