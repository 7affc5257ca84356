/*
 * Wraps a LinearLayout-rooted screen in typed references to five buttons, an edit field and an
 * inner LinearLayout, all held in final fields. inflate builds the tree and passes it to bind,
 * which casts the root, looks up the seven children by id in order, and either constructs the
 * binding or throws naming the first id absent.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Br2ExportviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout br2Exportviewlayout;

  @NonNull
  public final Button brSavefileExp1;

  @NonNull
  public final Button brSavefileExp2;

  @NonNull
  public final Button brSavefileModoru;

  @NonNull
  public final EditText newfileMakenameGenbaedt;

  @NonNull
  public final Button newfileMakenameGenbamodosu;

  @NonNull
  public final Button newfileMakenameInc;

  /**
   * A nested LinearLayout that, unlike br2Exportviewlayout, is found by id, so it can be the view
   * reported missing.
   */
  @NonNull
  public final LinearLayout newfilePrjNewLayout;

  private Br2ExportviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2Exportviewlayout, @NonNull Button brSavefileExp1,
      @NonNull Button brSavefileExp2, @NonNull Button brSavefileModoru,
      @NonNull EditText newfileMakenameGenbaedt, @NonNull Button newfileMakenameGenbamodosu,
      @NonNull Button newfileMakenameInc, @NonNull LinearLayout newfilePrjNewLayout) {
    this.rootView = rootView;
    this.br2Exportviewlayout = br2Exportviewlayout;
    this.brSavefileExp1 = brSavefileExp1;
    this.brSavefileExp2 = brSavefileExp2;
    this.brSavefileModoru = brSavefileModoru;
    this.newfileMakenameGenbaedt = newfileMakenameGenbaedt;
    this.newfileMakenameGenbamodosu = newfileMakenameGenbamodosu;
    this.newfileMakenameInc = newfileMakenameInc;
    this.newfilePrjNewLayout = newfilePrjNewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br2ExportviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2ExportviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a given parent only lends layout params, and
    // attachToParent true needs it non-null because addView is called on it.
    View root = inflater.inflate(R.layout.br2_exportview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Br2ExportviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // The cast comes before any lookup here, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child could be reported.
      LinearLayout br2Exportviewlayout = (LinearLayout) rootView;

      id = R.id.br_savefile_exp1;
      // findChildViewById returns null when nothing below the root has this id; a view of another
      // class under the id would fail with ClassCastException at this assignment.
      Button brSavefileExp1 = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileExp1 == null) {
        break missingId;
      }

      id = R.id.br_savefile_exp2;
      Button brSavefileExp2 = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileExp2 == null) {
        break missingId;
      }

      id = R.id.br_savefile_modoru;
      Button brSavefileModoru = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileModoru == null) {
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

      id = R.id.newfile_prj_new_layout;
      LinearLayout newfilePrjNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (newfilePrjNewLayout == null) {
        break missingId;
      }

      return new Br2ExportviewBinding((LinearLayout) rootView, br2Exportviewlayout, brSavefileExp1,
          brSavefileExp2, brSavefileModoru, newfileMakenameGenbaedt, newfileMakenameGenbamodosu,
          newfileMakenameInc, newfilePrjNewLayout);
    }
    // Reached only by a break, with id holding the failed lookup's id; it is resolved to a
    // readable resource name for the NullPointerException message, so callers never get a binding
    // with an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
