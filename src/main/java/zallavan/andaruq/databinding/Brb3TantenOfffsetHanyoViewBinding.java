/*
 * Binds the views of the brb3_tanten_offfset_hanyo_view layout to typed fields, so callers can
 * reach them without their own id lookups. Callers either call inflate, which builds the layout
 * and can attach it to a parent, or call bind on a view tree that is already inflated. Both paths
 * end in bind. bind looks up each id in a fixed order and builds the object only once every lookup
 * has succeeded, so a constructed binding never holds a null view. The first id that cannot be
 * found stops the lookups and is reported by name in a NullPointerException. The root view itself
 * must be a LinearLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.EditTextNextFocus;

import selleNo.be.hm.base.Control.vcScrollView2;

public final class Brb3TantenOfffsetHanyoViewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts it from the View it was
   * given, so it is always a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextNextFocus br2tanoffChangeHikousa;

  @NonNull
  public final EditTextNextFocus br2tanoffChangeKaku;

  @NonNull
  public final TextView br2tanoffChangeKakuMoto;

  @NonNull
  public final EditTextNextFocus br2tanoffChangeKoudokaku;

  @NonNull
  public final RadioButton br2tanoffChangeRad1;

  @NonNull
  public final RadioButton br2tanoffChangeRad2;

  @NonNull
  public final EditTextNextFocus br2tanoffChangeSuiheikyori;

  @NonNull
  public final EditTextNextFocus br2tanoffChangeSyakyori;

  @NonNull
  public final TextView br2tanoffMotox;

  @NonNull
  public final TextView br2tanoffMotoxBake;

  @NonNull
  public final TextView br2tanoffMotoy;

  @NonNull
  public final TextView br2tanoffMotoyBake;

  @NonNull
  public final TextView br2tanoffMotoz;

  @NonNull
  public final TextView br2tanoffMotozBake;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields rather than
   * looking up a child id.
   */
  @NonNull
  public final LinearLayout brb3TantenOfffsetHanyoViewLayout;

  @NonNull
  public final Button idcancel;

  @NonNull
  public final Button idok;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout newfilePrjNewLayout;

  @NonNull
  public final LinearLayout newfileviewTop;

  @NonNull
  public final LinearLayout newfileviewTop000;

  @NonNull
  public final vcScrollView2 prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final Button traceflicRasselEnd;

  @NonNull
  public final Button traceflicRasselEnd000;

  /**
   * Private, so bind is the only way to get an instance. Every argument has already passed the
   * null checks in bind.
   */
  private Brb3TantenOfffsetHanyoViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextNextFocus br2tanoffChangeHikousa,
      @NonNull EditTextNextFocus br2tanoffChangeKaku, @NonNull TextView br2tanoffChangeKakuMoto,
      @NonNull EditTextNextFocus br2tanoffChangeKoudokaku,
      @NonNull RadioButton br2tanoffChangeRad1, @NonNull RadioButton br2tanoffChangeRad2,
      @NonNull EditTextNextFocus br2tanoffChangeSuiheikyori,
      @NonNull EditTextNextFocus br2tanoffChangeSyakyori, @NonNull TextView br2tanoffMotox,
      @NonNull TextView br2tanoffMotoxBake, @NonNull TextView br2tanoffMotoy,
      @NonNull TextView br2tanoffMotoyBake, @NonNull TextView br2tanoffMotoz,
      @NonNull TextView br2tanoffMotozBake, @NonNull LinearLayout brb3TantenOfffsetHanyoViewLayout,
      @NonNull Button idcancel, @NonNull Button idok, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout newfilePrjNewLayout, @NonNull LinearLayout newfileviewTop,
      @NonNull LinearLayout newfileviewTop000,
      @NonNull vcScrollView2 prpgpsippanVcscChildVcScrollView2, @NonNull Button traceflicRasselEnd,
      @NonNull Button traceflicRasselEnd000) {
    this.rootView = rootView;
    this.br2tanoffChangeHikousa = br2tanoffChangeHikousa;
    this.br2tanoffChangeKaku = br2tanoffChangeKaku;
    this.br2tanoffChangeKakuMoto = br2tanoffChangeKakuMoto;
    this.br2tanoffChangeKoudokaku = br2tanoffChangeKoudokaku;
    this.br2tanoffChangeRad1 = br2tanoffChangeRad1;
    this.br2tanoffChangeRad2 = br2tanoffChangeRad2;
    this.br2tanoffChangeSuiheikyori = br2tanoffChangeSuiheikyori;
    this.br2tanoffChangeSyakyori = br2tanoffChangeSyakyori;
    this.br2tanoffMotox = br2tanoffMotox;
    this.br2tanoffMotoxBake = br2tanoffMotoxBake;
    this.br2tanoffMotoy = br2tanoffMotoy;
    this.br2tanoffMotoyBake = br2tanoffMotoyBake;
    this.br2tanoffMotoz = br2tanoffMotoz;
    this.br2tanoffMotozBake = br2tanoffMotozBake;
    this.brb3TantenOfffsetHanyoViewLayout = brb3TantenOfffsetHanyoViewLayout;
    this.idcancel = idcancel;
    this.idok = idok;
    this.linearLayout1 = linearLayout1;
    this.newfilePrjNewLayout = newfilePrjNewLayout;
    this.newfileviewTop = newfileviewTop;
    this.newfileviewTop000 = newfileviewTop000;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.traceflicRasselEnd = traceflicRasselEnd;
    this.traceflicRasselEnd000 = traceflicRasselEnd000;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use LinearLayout methods without
   * casting the result of the ViewBinding interface method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the attach branch in the three-argument
   * overload is skipped. The root then gets no layout params from a parent.
   */
  @NonNull
  public static Brb3TantenOfffsetHanyoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3TantenOfffsetHanyoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so LayoutInflater can build layout params for the root.
    // attachToRoot stays false so that adding the view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.brb3_tanten_offfset_hanyo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses bind for the lookups, so a layout lacking any required id fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and holds all required ids beneath it. The
   * lookups run in field order, so when several ids are missing only the first one is named.
   */
  @NonNull
  public static Brb3TantenOfffsetHanyoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Each break leaves this block with id still holding the failed lookup, and the return at the
    // end of the block is then skipped. Control falls through to the exception below.
    missingId: {
      id = R.id.br2tanoff_change_hikousa;
      // findChildViewById is generic, so the result is cast to the declared type when it is
      // assigned. A view that has this id but is of another class throws ClassCastException here,
      // not the missing-view exception.
      EditTextNextFocus br2tanoffChangeHikousa = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffChangeHikousa == null) {
        break missingId;
      }

      id = R.id.br2tanoff_change_kaku;
      EditTextNextFocus br2tanoffChangeKaku = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffChangeKaku == null) {
        break missingId;
      }

      id = R.id.br2tanoff_change_kaku_moto;
      TextView br2tanoffChangeKakuMoto = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffChangeKakuMoto == null) {
        break missingId;
      }

      id = R.id.br2tanoff_change_koudokaku;
      EditTextNextFocus br2tanoffChangeKoudokaku = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffChangeKoudokaku == null) {
        break missingId;
      }

      id = R.id.br2tanoff_change_rad1;
      RadioButton br2tanoffChangeRad1 = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffChangeRad1 == null) {
        break missingId;
      }

      id = R.id.br2tanoff_change_rad2;
      RadioButton br2tanoffChangeRad2 = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffChangeRad2 == null) {
        break missingId;
      }

      id = R.id.br2tanoff_change_suiheikyori;
      EditTextNextFocus br2tanoffChangeSuiheikyori = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffChangeSuiheikyori == null) {
        break missingId;
      }

      id = R.id.br2tanoff_change_syakyori;
      EditTextNextFocus br2tanoffChangeSyakyori = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffChangeSyakyori == null) {
        break missingId;
      }

      id = R.id.br2tanoff_motox;
      TextView br2tanoffMotox = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffMotox == null) {
        break missingId;
      }

      id = R.id.br2tanoff_motox_bake;
      TextView br2tanoffMotoxBake = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffMotoxBake == null) {
        break missingId;
      }

      id = R.id.br2tanoff_motoy;
      TextView br2tanoffMotoy = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffMotoy == null) {
        break missingId;
      }

      id = R.id.br2tanoff_motoy_bake;
      TextView br2tanoffMotoyBake = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffMotoyBake == null) {
        break missingId;
      }

      id = R.id.br2tanoff_motoz;
      TextView br2tanoffMotoz = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffMotoz == null) {
        break missingId;
      }

      id = R.id.br2tanoff_motoz_bake;
      TextView br2tanoffMotozBake = ViewBindings.findChildViewById(rootView, id);
      if (br2tanoffMotozBake == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here. This happens only after
      // all the earlier lookups have passed.
      LinearLayout brb3TantenOfffsetHanyoViewLayout = (LinearLayout) rootView;

      id = R.id.idcancel;
      Button idcancel = ViewBindings.findChildViewById(rootView, id);
      if (idcancel == null) {
        break missingId;
      }

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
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

      id = R.id.newfileview_top;
      LinearLayout newfileviewTop = ViewBindings.findChildViewById(rootView, id);
      if (newfileviewTop == null) {
        break missingId;
      }

      id = R.id.newfileview_top000;
      LinearLayout newfileviewTop000 = ViewBindings.findChildViewById(rootView, id);
      if (newfileviewTop000 == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
      vcScrollView2 prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildVcScrollView2 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_end;
      Button traceflicRasselEnd = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_end000;
      Button traceflicRasselEnd000 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd000 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again for the
      // rootView parameter, and the layout field receives the same object.
      return new Brb3TantenOfffsetHanyoViewBinding((LinearLayout) rootView,
          br2tanoffChangeHikousa, br2tanoffChangeKaku, br2tanoffChangeKakuMoto,
          br2tanoffChangeKoudokaku, br2tanoffChangeRad1, br2tanoffChangeRad2,
          br2tanoffChangeSuiheikyori, br2tanoffChangeSyakyori, br2tanoffMotox,
          br2tanoffMotoxBake, br2tanoffMotoy, br2tanoffMotoyBake, br2tanoffMotoz,
          br2tanoffMotozBake, brb3TantenOfffsetHanyoViewLayout, idcancel, idok, linearLayout1,
          newfilePrjNewLayout, newfileviewTop, newfileviewTop000, prpgpsippanVcscChildVcScrollView2,
          traceflicRasselEnd, traceflicRasselEnd000);
    }
    // Turns the id into its full resource name. For example, if br2tanoff_change_kaku is absent,
    // id still holds R.id.br2tanoff_change_kaku, and the name has the form
    // zallavan.andaruq:id/br2tanoff_change_kaku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
