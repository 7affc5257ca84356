/*
 * Binds the views of the brb3_imagegallery_view layout to typed fields: image buttons, a
 * RecyclerView, two EditTextNextFocus inputs, text views, buttons and nested LinearLayouts.
 * Callers inflate the layout through either inflate overload, or pass an existing root to bind.
 * bind looks up each required child by id in field order and returns a binding only when all are
 * found. A missing view stops the search and raises an exception naming that view's resource. The
 * root must be a LinearLayout and is exposed both by getRoot and by brb3ImagegalleryViewLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.EditTextNextFocus;

public final class Brb3ImagegalleryViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the supplied view to LinearLayout both for this field and
   * for brb3ImagegalleryViewLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton brGallaCamera;

  @NonNull
  public final ImageButton brGallaDelete;

  @NonNull
  public final ImageButton brGallaRename;

  @NonNull
  public final Button brGyallaBorwsviewer;

  /**
   * Declared as EditTextNextFocus, so the view with id br_gyalla_filenam_ed must be of that class
   * or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditTextNextFocus brGyallaFilenamEd;

  @NonNull
  public final TextView brGyallaFilename;

  @NonNull
  public final LinearLayout brGyallaFilenameContena;

  @NonNull
  public final LinearLayout brGyallaFilenameContena2;

  /**
   * Bound as found; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView brGyallaFilenameRecyclerView;

  @NonNull
  public final TextView brGyallaFilenameTitle;

  @NonNull
  public final TextView brGyallaPhotMaisuu;

  @NonNull
  public final EditTextNextFocus brUserjPassword;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout brb3ImagegalleryViewLayout;

  @NonNull
  public final LinearLayout linearLayout0;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button plineApexExit;

  /**
   * Typed only as View, so callers that need methods of a more specific class must cast it
   * themselves.
   */
  @NonNull
  public final View plineApexGonTotte;

  @NonNull
  public final LinearLayout plineApexTopbarlayout;

  @NonNull
  public final Button tekiyou;

  /**
   * Private, reached only from bind with every argument checked non-null.
   */
  private Brb3ImagegalleryViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton brGallaCamera, @NonNull ImageButton brGallaDelete,
      @NonNull ImageButton brGallaRename, @NonNull Button brGyallaBorwsviewer,
      @NonNull EditTextNextFocus brGyallaFilenamEd, @NonNull TextView brGyallaFilename,
      @NonNull LinearLayout brGyallaFilenameContena,
      @NonNull LinearLayout brGyallaFilenameContena2,
      @NonNull RecyclerView brGyallaFilenameRecyclerView,
      @NonNull TextView brGyallaFilenameTitle, @NonNull TextView brGyallaPhotMaisuu,
      @NonNull EditTextNextFocus brUserjPassword,
      @NonNull LinearLayout brb3ImagegalleryViewLayout, @NonNull LinearLayout linearLayout0,
      @NonNull LinearLayout linearLayout1, @NonNull Button plineApexExit,
      @NonNull View plineApexGonTotte, @NonNull LinearLayout plineApexTopbarlayout,
      @NonNull Button tekiyou) {
    this.rootView = rootView;
    this.brGallaCamera = brGallaCamera;
    this.brGallaDelete = brGallaDelete;
    this.brGallaRename = brGallaRename;
    this.brGyallaBorwsviewer = brGyallaBorwsviewer;
    this.brGyallaFilenamEd = brGyallaFilenamEd;
    this.brGyallaFilename = brGyallaFilename;
    this.brGyallaFilenameContena = brGyallaFilenameContena;
    this.brGyallaFilenameContena2 = brGyallaFilenameContena2;
    this.brGyallaFilenameRecyclerView = brGyallaFilenameRecyclerView;
    this.brGyallaFilenameTitle = brGyallaFilenameTitle;
    this.brGyallaPhotMaisuu = brGyallaPhotMaisuu;
    this.brUserjPassword = brUserjPassword;
    this.brb3ImagegalleryViewLayout = brb3ImagegalleryViewLayout;
    this.linearLayout0 = linearLayout0;
    this.linearLayout1 = linearLayout1;
    this.plineApexExit = plineApexExit;
    this.plineApexGonTotte = plineApexGonTotte;
    this.plineApexTopbarlayout = plineApexTopbarlayout;
    this.tekiyou = tekiyou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3ImagegalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3ImagegalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so bind receives the layout root itself. Attaching happens
    // afterwards through addView and therefore requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.brb3_imagegallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3ImagegalleryViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the id being searched, so leaving the block by break keeps
    // id on the first view that was not found. Later views are then never checked.
    missingId: {
      id = R.id.br_galla_camera;
      ImageButton brGallaCamera = ViewBindings.findChildViewById(rootView, id);
      if (brGallaCamera == null) {
        break missingId;
      }

      id = R.id.br_galla_delete;
      ImageButton brGallaDelete = ViewBindings.findChildViewById(rootView, id);
      if (brGallaDelete == null) {
        break missingId;
      }

      id = R.id.br_galla_rename;
      ImageButton brGallaRename = ViewBindings.findChildViewById(rootView, id);
      if (brGallaRename == null) {
        break missingId;
      }

      id = R.id.br_gyalla_borwsviewer;
      Button brGyallaBorwsviewer = ViewBindings.findChildViewById(rootView, id);
      if (brGyallaBorwsviewer == null) {
        break missingId;
      }

      id = R.id.br_gyalla_filenam_ed;
      EditTextNextFocus brGyallaFilenamEd = ViewBindings.findChildViewById(rootView, id);
      if (brGyallaFilenamEd == null) {
        break missingId;
      }

      id = R.id.br_gyalla_filename;
      TextView brGyallaFilename = ViewBindings.findChildViewById(rootView, id);
      if (brGyallaFilename == null) {
        break missingId;
      }

      id = R.id.br_gyalla_filename_contena;
      LinearLayout brGyallaFilenameContena = ViewBindings.findChildViewById(rootView, id);
      if (brGyallaFilenameContena == null) {
        break missingId;
      }

      id = R.id.br_gyalla_filename_contena2;
      LinearLayout brGyallaFilenameContena2 = ViewBindings.findChildViewById(rootView, id);
      if (brGyallaFilenameContena2 == null) {
        break missingId;
      }

      // Example: if the first eight lookups succeed and this one returns null, id stays
      // R.id.br_gyalla_filename_recyclerView and the exception message names that entry.
      id = R.id.br_gyalla_filename_recyclerView;
      RecyclerView brGyallaFilenameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brGyallaFilenameRecyclerView == null) {
        break missingId;
      }

      id = R.id.br_gyalla_filename_title;
      TextView brGyallaFilenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (brGyallaFilenameTitle == null) {
        break missingId;
      }

      id = R.id.br_gyalla_phot_maisuu;
      TextView brGyallaPhotMaisuu = ViewBindings.findChildViewById(rootView, id);
      if (brGyallaPhotMaisuu == null) {
        break missingId;
      }

      id = R.id.br_userj_password;
      EditTextNextFocus brUserjPassword = ViewBindings.findChildViewById(rootView, id);
      if (brUserjPassword == null) {
        break missingId;
      }

      // This root alias is taken by a cast, not a lookup, so id is left unchanged. A root that is
      // not a LinearLayout fails here with a ClassCastException before linearLayout0 is searched.
      LinearLayout brb3ImagegalleryViewLayout = (LinearLayout) rootView;

      id = R.id.linearLayout0;
      LinearLayout linearLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout0 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.pline_apex_exit;
      Button plineApexExit = ViewBindings.findChildViewById(rootView, id);
      if (plineApexExit == null) {
        break missingId;
      }

      id = R.id.pline_apex_gon_totte;
      // Any View class is accepted for this id, so only the view's absence, not its type, can fail
      // this step.
      View plineApexGonTotte = ViewBindings.findChildViewById(rootView, id);
      if (plineApexGonTotte == null) {
        break missingId;
      }

      id = R.id.pline_apex_topbarlayout;
      LinearLayout plineApexTopbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (plineApexTopbarlayout == null) {
        break missingId;
      }

      id = R.id.tekiyou;
      Button tekiyou = ViewBindings.findChildViewById(rootView, id);
      if (tekiyou == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The root is passed twice, as
      // rootView and as brb3ImagegalleryViewLayout.
      return new Brb3ImagegalleryViewBinding((LinearLayout) rootView, brGallaCamera,
          brGallaDelete, brGallaRename, brGyallaBorwsviewer, brGyallaFilenamEd, brGyallaFilename,
          brGyallaFilenameContena, brGyallaFilenameContena2, brGyallaFilenameRecyclerView,
          brGyallaFilenameTitle, brGyallaPhotMaisuu, brUserjPassword, brb3ImagegalleryViewLayout,
          linearLayout0, linearLayout1, plineApexExit, plineApexGonTotte, plineApexTopbarlayout,
          tekiyou);
    }
    // Resolves the id left by the break to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
