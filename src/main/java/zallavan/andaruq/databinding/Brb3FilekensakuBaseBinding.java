/*
 * Binds the brb3_filekensaku_base layout, whose root is a ScrollView, to an object with one final,
 * typed field per named child: check boxes, edit texts, buttons and layouts. inflate creates the
 * tree and delegates to bind. bind resolves each ID in a fixed order and either builds the object
 * through the private constructor or throws a NullPointerException naming the first absent ID. The
 * root ScrollView is returned by getRoot and also stored, as the same reference, in
 * brb3FilekensakuBaseLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Every field is assigned once, in the constructor, from views that bind has already checked, so
 * callers can use any of them without a null check.
 */
public final class Brb3FilekensakuBaseBinding implements ViewBinding {
  /**
   * The ScrollView given to bind, which is also stored as brb3FilekensakuBaseLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout br2verInfoVeccountLayout;

  /**
   * Set from the root, not from an ID lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ScrollView brb3FilekensakuBaseLayout;

  @NonNull
  public final CheckBox fKensakuAndkensakuCps;

  @NonNull
  public final EditText fKensakuAndkensakuCpsE;

  @NonNull
  public final CheckBox fKensakuAndkensakuCpsing;

  @NonNull
  public final CheckBox fKensakuAndkensakuEditlay;

  @NonNull
  public final EditText fKensakuAndkensakuEditlayEdt;

  @NonNull
  public final CheckBox fKensakuAndkensakuGnss;

  @NonNull
  public final EditText fKensakuAndkensakuGnssE;

  @NonNull
  public final CheckBox fKensakuAndkensakuHaikei;

  @NonNull
  public final Button fKensakuAndkensakuHaikeiBtn;

  @NonNull
  public final CheckBox fKensakuAndkensakuLineedit;

  @NonNull
  public final CheckBox fKensakuAndkensakuTegaki;

  @NonNull
  public final Button fKensakuKensaku1;

  @NonNull
  public final Button fKensakuKensaku2;

  @NonNull
  public final Button fKensakuKensaku3;

  @NonNull
  public final Button fKensakuKensaku3not;

  @NonNull
  public final Button fKensakuKensakuCancel;

  @NonNull
  public final Button iddatarefresh;

  @NonNull
  public final Button idmodoru;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout newfilePrjNewLayout;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view; the arguments follow
   * the order of the fields.
   */
  private Brb3FilekensakuBaseBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout br2verInfoVeccountLayout,
      @NonNull ScrollView brb3FilekensakuBaseLayout, @NonNull CheckBox fKensakuAndkensakuCps,
      @NonNull EditText fKensakuAndkensakuCpsE, @NonNull CheckBox fKensakuAndkensakuCpsing,
      @NonNull CheckBox fKensakuAndkensakuEditlay,
      @NonNull EditText fKensakuAndkensakuEditlayEdt, @NonNull CheckBox fKensakuAndkensakuGnss,
      @NonNull EditText fKensakuAndkensakuGnssE, @NonNull CheckBox fKensakuAndkensakuHaikei,
      @NonNull Button fKensakuAndkensakuHaikeiBtn, @NonNull CheckBox fKensakuAndkensakuLineedit,
      @NonNull CheckBox fKensakuAndkensakuTegaki, @NonNull Button fKensakuKensaku1,
      @NonNull Button fKensakuKensaku2, @NonNull Button fKensakuKensaku3,
      @NonNull Button fKensakuKensaku3not, @NonNull Button fKensakuKensakuCancel,
      @NonNull Button iddatarefresh, @NonNull Button idmodoru, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout newfilePrjNewLayout, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.br2verInfoVeccountLayout = br2verInfoVeccountLayout;
    this.brb3FilekensakuBaseLayout = brb3FilekensakuBaseLayout;
    this.fKensakuAndkensakuCps = fKensakuAndkensakuCps;
    this.fKensakuAndkensakuCpsE = fKensakuAndkensakuCpsE;
    this.fKensakuAndkensakuCpsing = fKensakuAndkensakuCpsing;
    this.fKensakuAndkensakuEditlay = fKensakuAndkensakuEditlay;
    this.fKensakuAndkensakuEditlayEdt = fKensakuAndkensakuEditlayEdt;
    this.fKensakuAndkensakuGnss = fKensakuAndkensakuGnss;
    this.fKensakuAndkensakuGnssE = fKensakuAndkensakuGnssE;
    this.fKensakuAndkensakuHaikei = fKensakuAndkensakuHaikei;
    this.fKensakuAndkensakuHaikeiBtn = fKensakuAndkensakuHaikeiBtn;
    this.fKensakuAndkensakuLineedit = fKensakuAndkensakuLineedit;
    this.fKensakuAndkensakuTegaki = fKensakuAndkensakuTegaki;
    this.fKensakuKensaku1 = fKensakuKensaku1;
    this.fKensakuKensaku2 = fKensakuKensaku2;
    this.fKensakuKensaku3 = fKensakuKensaku3;
    this.fKensakuKensaku3not = fKensakuKensaku3not;
    this.fKensakuKensakuCancel = fKensakuKensakuCancel;
    this.iddatarefresh = iddatarefresh;
    this.idmodoru = idmodoru;
    this.linearLayout1 = linearLayout1;
    this.newfilePrjNewLayout = newfilePrjNewLayout;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent; the returned root has no container layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static Brb3FilekensakuBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3FilekensakuBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout root itself; a supplied
    // parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.brb3_filekensaku_base, parent, false);
    // When true, the root is added to parent by hand, which must therefore be non-null in that
    // case; bind still receives the root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any absent ID surfaces here as the exception thrown from bind.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ScrollView containing all the required IDs below it; the
   * root is never found by ID itself.
   */
  @NonNull
  public static Brb3FilekensakuBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID still in "id" for the error message.
    int id;
    // Breaking out skips the return and lands on the error code, with id left at the failed
    // lookup.
    missingId: {
      id = R.id.br2ver_info_veccountLayout;
      // The generic lookup is cast to LinearLayout on assignment, so a view with this ID but of
      // another class throws a ClassCastException instead of the missing-view error.
      LinearLayout br2verInfoVeccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (br2verInfoVeccountLayout == null) {
        break missingId;
      }

      // This cast runs after only one lookup. A root that is not a ScrollView and also lacks
      // br2ver_info_veccountLayout gets the missing-view error for that ID; one that has it fails
      // here with a ClassCastException. id still holds the previous ID.
      ScrollView brb3FilekensakuBaseLayout = (ScrollView) rootView;

      // From here, each remaining lookup follows the same pattern, and the first one that returns
      // null ends the block.
      id = R.id.f_kensaku_andkensaku_cps;
      CheckBox fKensakuAndkensakuCps = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuAndkensakuCps == null) {
        break missingId;
      }

      id = R.id.f_kensaku_andkensaku_cps_e;
      EditText fKensakuAndkensakuCpsE = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuAndkensakuCpsE == null) {
        break missingId;
      }

      id = R.id.f_kensaku_andkensaku_cpsing;
      CheckBox fKensakuAndkensakuCpsing = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuAndkensakuCpsing == null) {
        break missingId;
      }

      id = R.id.f_kensaku_andkensaku_editlay;
      CheckBox fKensakuAndkensakuEditlay = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuAndkensakuEditlay == null) {
        break missingId;
      }

      id = R.id.f_kensaku_andkensaku_editlay_edt;
      EditText fKensakuAndkensakuEditlayEdt = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuAndkensakuEditlayEdt == null) {
        break missingId;
      }

      id = R.id.f_kensaku_andkensaku_gnss;
      CheckBox fKensakuAndkensakuGnss = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuAndkensakuGnss == null) {
        break missingId;
      }

      id = R.id.f_kensaku_andkensaku_gnss_e;
      EditText fKensakuAndkensakuGnssE = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuAndkensakuGnssE == null) {
        break missingId;
      }

      id = R.id.f_kensaku_andkensaku_haikei;
      CheckBox fKensakuAndkensakuHaikei = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuAndkensakuHaikei == null) {
        break missingId;
      }

      id = R.id.f_kensaku_andkensaku_haikei_btn;
      Button fKensakuAndkensakuHaikeiBtn = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuAndkensakuHaikeiBtn == null) {
        break missingId;
      }

      id = R.id.f_kensaku_andkensaku_lineedit;
      CheckBox fKensakuAndkensakuLineedit = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuAndkensakuLineedit == null) {
        break missingId;
      }

      id = R.id.f_kensaku_andkensaku_tegaki;
      CheckBox fKensakuAndkensakuTegaki = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuAndkensakuTegaki == null) {
        break missingId;
      }

      id = R.id.f_kensaku_kensaku1;
      Button fKensakuKensaku1 = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuKensaku1 == null) {
        break missingId;
      }

      id = R.id.f_kensaku_kensaku2;
      Button fKensakuKensaku2 = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuKensaku2 == null) {
        break missingId;
      }

      id = R.id.f_kensaku_kensaku3;
      Button fKensakuKensaku3 = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuKensaku3 == null) {
        break missingId;
      }

      id = R.id.f_kensaku_kensaku3not;
      Button fKensakuKensaku3not = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuKensaku3not == null) {
        break missingId;
      }

      id = R.id.f_kensaku_kensaku_cancel;
      Button fKensakuKensakuCancel = ViewBindings.findChildViewById(rootView, id);
      if (fKensakuKensakuCancel == null) {
        break missingId;
      }

      id = R.id.iddatarefresh;
      Button iddatarefresh = ViewBindings.findChildViewById(rootView, id);
      if (iddatarefresh == null) {
        break missingId;
      }

      id = R.id.idmodoru;
      Button idmodoru = ViewBindings.findChildViewById(rootView, id);
      if (idmodoru == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.newfile_prj_new_layout;
      LinearLayout newfilePrjNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (newfilePrjNewLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded; rootView is cast again to the
      // same ScrollView that was assigned above.
      return new Brb3FilekensakuBaseBinding((ScrollView) rootView, br2verInfoVeccountLayout,
          brb3FilekensakuBaseLayout, fKensakuAndkensakuCps, fKensakuAndkensakuCpsE,
          fKensakuAndkensakuCpsing, fKensakuAndkensakuEditlay, fKensakuAndkensakuEditlayEdt,
          fKensakuAndkensakuGnss, fKensakuAndkensakuGnssE, fKensakuAndkensakuHaikei,
          fKensakuAndkensakuHaikeiBtn, fKensakuAndkensakuLineedit, fKensakuAndkensakuTegaki,
          fKensakuKensaku1, fKensakuKensaku2, fKensakuKensaku3, fKensakuKensaku3not,
          fKensakuKensakuCancel, iddatarefresh, idmodoru, linearLayout1, newfilePrjNewLayout,
          txtTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name. For example, if
    // txt_title is the only absent view, every earlier lookup passes and the message ends with
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
