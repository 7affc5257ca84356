/*
 * Gives typed access to the views of the brb3_export_sima_view layout, which holds a name field,
 * check boxes, two sets of radio buttons and several buttons. Inflating the layout and binding it
 * follow the same path: inflate builds the view tree, and bind searches the root's children for
 * each required ID in sequence. If any required view is absent, bind throws instead of returning a
 * partly filled binding. The binding only holds references; reading or changing the state of the
 * check boxes and radio buttons is left to the caller.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

import selleNo.be.hm.base.Control.vcScrollView2;

public final class Brb3ExportSimaViewBinding implements ViewBinding {
  /**
   * Root of the layout; bind stores the same object here and in brb3ExportSimaViewLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final LinearLayout brGpskakuLFooterend;

  @NonNull
  public final Button brSavefileExp1;

  @NonNull
  public final Button brSavefileModoru;

  @NonNull
  public final Button brSavefileSave;

  @NonNull
  public final LinearLayout brb3ExportSimaViewLayout;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final EditText newfileMakenameGenbaedt;

  @NonNull
  public final Button newfileMakenameGenbamodosu;

  @NonNull
  public final Button newfileMakenameInc;

  @NonNull
  public final vcScrollView2 scrollView;

  @NonNull
  public final CheckBox simaExpoGenba;

  @NonNull
  public final RadioButton simaExpoLine1;

  @NonNull
  public final RadioButton simaExpoLine2;

  @NonNull
  public final RadioButton simaExpoPgnLeft;

  @NonNull
  public final RadioButton simaExpoPgnNormal;

  @NonNull
  public final RadioButton simaExpoPgnRight;

  @NonNull
  public final CheckBox simaExpoTenname;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this constructor, and only after all twenty-one child lookups have returned
   * views, so no field can be null.
   */
  private Brb3ExportSimaViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomArea, @NonNull LinearLayout brGpskakuLFooterend,
      @NonNull Button brSavefileExp1, @NonNull Button brSavefileModoru,
      @NonNull Button brSavefileSave, @NonNull LinearLayout brb3ExportSimaViewLayout,
      @NonNull LinearLayout contentArea, @NonNull EditText newfileMakenameGenbaedt,
      @NonNull Button newfileMakenameGenbamodosu, @NonNull Button newfileMakenameInc,
      @NonNull vcScrollView2 scrollView, @NonNull CheckBox simaExpoGenba,
      @NonNull RadioButton simaExpoLine1, @NonNull RadioButton simaExpoLine2,
      @NonNull RadioButton simaExpoPgnLeft, @NonNull RadioButton simaExpoPgnNormal,
      @NonNull RadioButton simaExpoPgnRight, @NonNull CheckBox simaExpoTenname,
      @NonNull TextView textView4, @NonNull LinearLayout topArea, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.brGpskakuLFooterend = brGpskakuLFooterend;
    this.brSavefileExp1 = brSavefileExp1;
    this.brSavefileModoru = brSavefileModoru;
    this.brSavefileSave = brSavefileSave;
    this.brb3ExportSimaViewLayout = brb3ExportSimaViewLayout;
    this.contentArea = contentArea;
    this.newfileMakenameGenbaedt = newfileMakenameGenbaedt;
    this.newfileMakenameGenbamodosu = newfileMakenameGenbamodosu;
    this.newfileMakenameInc = newfileMakenameInc;
    this.scrollView = scrollView;
    this.simaExpoGenba = simaExpoGenba;
    this.simaExpoLine1 = simaExpoLine1;
    this.simaExpoLine2 = simaExpoLine2;
    this.simaExpoPgnLeft = simaExpoPgnLeft;
    this.simaExpoPgnNormal = simaExpoPgnNormal;
    this.simaExpoPgnRight = simaExpoPgnRight;
    this.simaExpoTenname = simaExpoTenname;
    this.textView4 = textView4;
    this.topArea = topArea;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was inflated or passed to bind; adding it to a window or parent is up
    // to the caller, unless inflate was told to attach it.
    return rootView;
  }

  @NonNull
  public static Brb3ExportSimaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching; the result still has to be
    // placed in a view tree by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3ExportSimaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attachment is done by hand below, so a null
    // parent with attachToParent true fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.brb3_export_sima_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any layout file that lacks a required ID makes bind throw here, even though inflation itself
    // succeeded.
    return bind(root);
  }

  @NonNull
  public static Brb3ExportSimaViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a break from any check skips construction and falls through to the error path
    // below, with id still set to the last ID that was tried.
    missingId: {
      // bottom_area is checked first, so it is the ID reported whenever it is missing, whatever
      // else is also absent.
      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_l_footerend;
      LinearLayout brGpskakuLFooterend = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuLFooterend == null) {
        break missingId;
      }

      id = R.id.br_savefile_exp1;
      Button brSavefileExp1 = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileExp1 == null) {
        break missingId;
      }

      id = R.id.br_savefile_modoru;
      Button brSavefileModoru = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileModoru == null) {
        break missingId;
      }

      id = R.id.br_savefile_save;
      Button brSavefileSave = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileSave == null) {
        break missingId;
      }

      // The root is taken by a cast because the child search does not return the root itself. id
      // is not updated for this step, so if the root is not a LinearLayout the ClassCastException
      // carries no resource name.
      LinearLayout brb3ExportSimaViewLayout = (LinearLayout) rootView;

      id = R.id.content_area;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.newfile_makename_genbaedt;
      EditText newfileMakenameGenbaedt = ViewBindings.findChildViewById(rootView, id);
      if (newfileMakenameGenbaedt == null) {
        break missingId;
      }

      id = R.id.newfile_makename_genbamodosu;
      Button newfileMakenameGenbamodosu = ViewBindings.findChildViewById(rootView, id);
      if (newfileMakenameGenbamodosu == null) {
        break missingId;
      }

      id = R.id.newfile_makename_inc;
      Button newfileMakenameInc = ViewBindings.findChildViewById(rootView, id);
      if (newfileMakenameInc == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      vcScrollView2 scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sima_expo_genba;
      CheckBox simaExpoGenba = ViewBindings.findChildViewById(rootView, id);
      if (simaExpoGenba == null) {
        break missingId;
      }

      // The five radio buttons from here on are bound one by one. The binding neither groups them
      // nor enforces which one is checked; their checked state is whatever the layout and later
      // code set.
      id = R.id.sima_expo_line1;
      RadioButton simaExpoLine1 = ViewBindings.findChildViewById(rootView, id);
      if (simaExpoLine1 == null) {
        break missingId;
      }

      id = R.id.sima_expo_line2;
      RadioButton simaExpoLine2 = ViewBindings.findChildViewById(rootView, id);
      if (simaExpoLine2 == null) {
        break missingId;
      }

      id = R.id.sima_expo_pgn_left;
      RadioButton simaExpoPgnLeft = ViewBindings.findChildViewById(rootView, id);
      if (simaExpoPgnLeft == null) {
        break missingId;
      }

      id = R.id.sima_expo_pgn_normal;
      RadioButton simaExpoPgnNormal = ViewBindings.findChildViewById(rootView, id);
      if (simaExpoPgnNormal == null) {
        break missingId;
      }

      id = R.id.sima_expo_pgn_right;
      RadioButton simaExpoPgnRight = ViewBindings.findChildViewById(rootView, id);
      if (simaExpoPgnRight == null) {
        break missingId;
      }

      id = R.id.sima_expo_tenname;
      CheckBox simaExpoTenname = ViewBindings.findChildViewById(rootView, id);
      if (simaExpoTenname == null) {
        break missingId;
      }

      // The required set includes plain labels such as textView4 and txtTitle, so removing one
      // from the layout breaks bind just as removing a button would.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All lookups succeeded; the root appears twice in the argument list, as rootView and as
      // brb3ExportSimaViewLayout.
      return new Brb3ExportSimaViewBinding((LinearLayout) rootView, bottomArea,
          brGpskakuLFooterend, brSavefileExp1, brSavefileModoru, brSavefileSave,
          brb3ExportSimaViewLayout, contentArea, newfileMakenameGenbaedt, newfileMakenameGenbamodosu,
          newfileMakenameInc, scrollView, simaExpoGenba, simaExpoLine1, simaExpoLine2,
          simaExpoPgnLeft, simaExpoPgnNormal, simaExpoPgnRight, simaExpoTenname, textView4, topArea,
          txtTitle);
    }
    // Turns the failed ID into its resource name; for example, a missing sima_expo_pgn_left gives
    // a message ending in ":id/sima_expo_pgn_left".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a checked exception, so a layout mismatch surfaces
    // at runtime when the view is first bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
