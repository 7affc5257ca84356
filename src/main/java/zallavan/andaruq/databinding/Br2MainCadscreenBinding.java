/*
 * Collects the views of the br2_main_cadscreen layout into one object whose public final fields
 * point straight at them. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes a tree inflated elsewhere directly to bind. bind
 * looks up twelve children by id in a fixed order and builds the object only when every one is
 * found; otherwise it throws a NullPointerException naming the first id that was absent. The root
 * must be a RelativeLayout, and it is exposed both by getRoot and by the br2mainMapviewlayout
 * field.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.aruq2017.control3.ImageViewChienInVisi;
import zallavan.broadsupport3.AxChangeBroadBaseFloating;
import zallavan.broadsupport3.AxChangeBroadBaseFloatingSheet;

/**
 * Holds only references into the inflated tree and keeps no other state, so the views stay owned
 * by that tree and the binding lives as long as whoever keeps it.
 */
public final class Br2MainCadscreenBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which narrows the ViewBinding return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout br2mainMapviewlayout;

  @NonNull
  public final ImageViewChienInVisi checkThreadVectoriconZiR;

  @NonNull
  public final ImageViewChienInVisi checkThreadVectoriconZiV;

  @NonNull
  public final RelativeLayout checkThreadWaitContena1;

  @NonNull
  public final LinearLayout checkThreadWaitContenasetz;

  @NonNull
  public final TextView checkThreadWaitlavel0;

  @NonNull
  public final TextView checkThreadWaitlavel1;

  @NonNull
  public final LinearLayout gpsLinkAikonYohaukCtrview2;

  @NonNull
  public final AxChangeBroadBaseFloating mainFloatingBottomArea;

  @NonNull
  public final EditText textCheckzoomritu;

  @NonNull
  public final EditText textCheckzoomrituGo;

  @NonNull
  public final AxChangeBroadBaseFloating viewFloatingBaseMain;

  @NonNull
  public final AxChangeBroadBaseFloatingSheet viewFloatingSheetBaseMain;

  /**
   * Private, so the only instances in this class come from bind, which passes the constructor only
   * non-null views.
   */
  private Br2MainCadscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout br2mainMapviewlayout, @NonNull ImageViewChienInVisi checkThreadVectoriconZiR,
      @NonNull ImageViewChienInVisi checkThreadVectoriconZiV,
      @NonNull RelativeLayout checkThreadWaitContena1,
      @NonNull LinearLayout checkThreadWaitContenasetz, @NonNull TextView checkThreadWaitlavel0,
      @NonNull TextView checkThreadWaitlavel1, @NonNull LinearLayout gpsLinkAikonYohaukCtrview2,
      @NonNull AxChangeBroadBaseFloating mainFloatingBottomArea, @NonNull EditText textCheckzoomritu,
      @NonNull EditText textCheckzoomrituGo, @NonNull AxChangeBroadBaseFloating viewFloatingBaseMain,
      @NonNull AxChangeBroadBaseFloatingSheet viewFloatingSheetBaseMain) {
    this.rootView = rootView;
    this.br2mainMapviewlayout = br2mainMapviewlayout;
    this.checkThreadVectoriconZiR = checkThreadVectoriconZiR;
    this.checkThreadVectoriconZiV = checkThreadVectoriconZiV;
    this.checkThreadWaitContena1 = checkThreadWaitContena1;
    this.checkThreadWaitContenasetz = checkThreadWaitContenasetz;
    this.checkThreadWaitlavel0 = checkThreadWaitlavel0;
    this.checkThreadWaitlavel1 = checkThreadWaitlavel1;
    this.gpsLinkAikonYohaukCtrview2 = gpsLinkAikonYohaukCtrview2;
    this.mainFloatingBottomArea = mainFloatingBottomArea;
    this.textCheckzoomritu = textCheckzoomritu;
    this.textCheckzoomrituGo = textCheckzoomrituGo;
    this.viewFloatingBaseMain = viewFloatingBaseMain;
    this.viewFloatingSheetBaseMain = viewFloatingSheetBaseMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br2MainCadscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout are not applied, and the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2MainCadscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.br2_main_cadscreen, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views; it only finds them in a tree that already exists.
   */
  @NonNull
  public static Br2MainCadscreenBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a RelativeLayout, before any child is looked
      // up.
      RelativeLayout br2mainMapviewlayout = (RelativeLayout) rootView;

      // id is set before each lookup so that, on break, it still holds the id that failed. The
      // generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of yielding null.
      id = R.id.check_thread_vectoricon_zi_r;
      ImageViewChienInVisi checkThreadVectoriconZiR = ViewBindings.findChildViewById(rootView, id);
      if (checkThreadVectoriconZiR == null) {
        break missingId;
      }

      id = R.id.check_thread_vectoricon_zi_v;
      ImageViewChienInVisi checkThreadVectoriconZiV = ViewBindings.findChildViewById(rootView, id);
      if (checkThreadVectoriconZiV == null) {
        break missingId;
      }

      id = R.id.check_thread_wait_contena1;
      RelativeLayout checkThreadWaitContena1 = ViewBindings.findChildViewById(rootView, id);
      if (checkThreadWaitContena1 == null) {
        break missingId;
      }

      id = R.id.check_thread_wait_contenasetz;
      LinearLayout checkThreadWaitContenasetz = ViewBindings.findChildViewById(rootView, id);
      if (checkThreadWaitContenasetz == null) {
        break missingId;
      }

      id = R.id.check_thread_waitlavel0;
      TextView checkThreadWaitlavel0 = ViewBindings.findChildViewById(rootView, id);
      if (checkThreadWaitlavel0 == null) {
        break missingId;
      }

      id = R.id.check_thread_waitlavel1;
      TextView checkThreadWaitlavel1 = ViewBindings.findChildViewById(rootView, id);
      if (checkThreadWaitlavel1 == null) {
        break missingId;
      }

      id = R.id.gps_link_aikon_yohauk_ctrview2;
      LinearLayout gpsLinkAikonYohaukCtrview2 = ViewBindings.findChildViewById(rootView, id);
      if (gpsLinkAikonYohaukCtrview2 == null) {
        break missingId;
      }

      id = R.id.main_floating_bottom_area;
      AxChangeBroadBaseFloating mainFloatingBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (mainFloatingBottomArea == null) {
        break missingId;
      }

      // bind reads no text from either EditText; it only keeps the references.
      id = R.id.textCheckzoomritu;
      EditText textCheckzoomritu = ViewBindings.findChildViewById(rootView, id);
      if (textCheckzoomritu == null) {
        break missingId;
      }

      id = R.id.textCheckzoomritu_go;
      EditText textCheckzoomrituGo = ViewBindings.findChildViewById(rootView, id);
      if (textCheckzoomrituGo == null) {
        break missingId;
      }

      id = R.id.view_floating_base_main;
      AxChangeBroadBaseFloating viewFloatingBaseMain = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatingBaseMain == null) {
        break missingId;
      }

      id = R.id.view_floating_sheet_base_main;
      AxChangeBroadBaseFloatingSheet viewFloatingSheetBaseMain = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatingSheetBaseMain == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is passed twice, as rootView and
      // as br2mainMapviewlayout.
      return new Br2MainCadscreenBinding((RelativeLayout) rootView, br2mainMapviewlayout,
          checkThreadVectoriconZiR, checkThreadVectoriconZiV, checkThreadWaitContena1,
          checkThreadWaitContenasetz, checkThreadWaitlavel0, checkThreadWaitlavel1,
          gpsLinkAikonYohaukCtrview2, mainFloatingBottomArea, textCheckzoomritu, textCheckzoomrituGo,
          viewFloatingBaseMain, viewFloatingSheetBaseMain);
    }
    // getResourceName gives the full name, so a missing text box is reported as "Missing required
    // view with ID: zallavan.andaruq:id/textCheckzoomritu".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause or
    // catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
