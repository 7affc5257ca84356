/*
 * Holds typed references to the views of the brb3_cps_makita_changeseettei layout: a LinearLayout
 * root, three nested LinearLayouts, eleven TextViews, two EditText fields and seven Buttons. The
 * three-argument inflate builds the tree from that layout, attaches it by hand if asked, and
 * passes the root to bind. bind checks twenty-three child IDs one by one and calls the private
 * constructor only when every one resolves, so every public field of an instance is non-null. The
 * first ID that fails ends binding with a NullPointerException carrying its resource name. The
 * fields are final and set once, and nothing else is stored or changed later.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Class that references the views via automatic binding
 * by Layout name + Binding. This allows specifying views in Sorc without
 * using findViewByID.
 */
public final class Brb3CpsMakitaChangeseetteiBinding implements ViewBinding {
  /**
   * Same object as brb3CpsMakitaChangeseetteiLayout; both come from the single root view given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brBrkEdit1Layout;

  @NonNull
  public final TextView brBrkEdit1Title;

  @NonNull
  public final TextView brBrkEdit2Title;

  @NonNull
  public final TextView brBrkEdit3Title;

  @NonNull
  public final EditText brBrkEdit4Edit;

  @NonNull
  public final LinearLayout brBrkEdit4Layout;

  @NonNull
  public final TextView brBrkEdit4Title;

  /**
   * Filled by casting the root, not by an ID lookup, so it is present whenever bind succeeds.
   */
  @NonNull
  public final LinearLayout brb3CpsMakitaChangeseetteiLayout;

  @NonNull
  public final EditText cpsMakitaMakitavalEdit;

  @NonNull
  public final TextView cpsMakitaMakitavalIdo;

  @NonNull
  public final TextView cpsMakitaMakitavalKeido;

  @NonNull
  public final TextView cpsMakitaMakitavalKensakuKekka;

  @NonNull
  public final TextView cpsMakitaMakitavalX;

  @NonNull
  public final TextView cpsMakitaMakitavalY;

  @NonNull
  public final TextView cpsMakitya19keiDisp;

  @NonNull
  public final Button cpsMakityaConv;

  @NonNull
  public final Button cpsMakityaHannei;

  @NonNull
  public final Button cpsMakityaKensaku;

  @NonNull
  public final Button idcancel;

  @NonNull
  public final Button idcancel000;

  @NonNull
  public final Button idcancel2;

  @NonNull
  public final Button idok;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView vecdataVwTitle;

  /**
   * Private, so bind is the only way in; it passes a non-null view for every parameter, in the
   * same order as the fields.
   */
  private Brb3CpsMakitaChangeseetteiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brBrkEdit1Layout, @NonNull TextView brBrkEdit1Title,
      @NonNull TextView brBrkEdit2Title, @NonNull TextView brBrkEdit3Title,
      @NonNull EditText brBrkEdit4Edit, @NonNull LinearLayout brBrkEdit4Layout,
      @NonNull TextView brBrkEdit4Title,
      @NonNull LinearLayout brb3CpsMakitaChangeseetteiLayout,
      @NonNull EditText cpsMakitaMakitavalEdit, @NonNull TextView cpsMakitaMakitavalIdo,
      @NonNull TextView cpsMakitaMakitavalKeido,
      @NonNull TextView cpsMakitaMakitavalKensakuKekka, @NonNull TextView cpsMakitaMakitavalX,
      @NonNull TextView cpsMakitaMakitavalY, @NonNull TextView cpsMakitya19keiDisp,
      @NonNull Button cpsMakityaConv, @NonNull Button cpsMakityaHannei,
      @NonNull Button cpsMakityaKensaku, @NonNull Button idcancel, @NonNull Button idcancel000,
      @NonNull Button idcancel2, @NonNull Button idok, @NonNull LinearLayout linearLayout1,
      @NonNull TextView vecdataVwTitle) {
    this.rootView = rootView;
    this.brBrkEdit1Layout = brBrkEdit1Layout;
    this.brBrkEdit1Title = brBrkEdit1Title;
    this.brBrkEdit2Title = brBrkEdit2Title;
    this.brBrkEdit3Title = brBrkEdit3Title;
    this.brBrkEdit4Edit = brBrkEdit4Edit;
    this.brBrkEdit4Layout = brBrkEdit4Layout;
    this.brBrkEdit4Title = brBrkEdit4Title;
    this.brb3CpsMakitaChangeseetteiLayout = brb3CpsMakitaChangeseetteiLayout;
    this.cpsMakitaMakitavalEdit = cpsMakitaMakitavalEdit;
    this.cpsMakitaMakitavalIdo = cpsMakitaMakitavalIdo;
    this.cpsMakitaMakitavalKeido = cpsMakitaMakitavalKeido;
    this.cpsMakitaMakitavalKensakuKekka = cpsMakitaMakitavalKensakuKekka;
    this.cpsMakitaMakitavalX = cpsMakitaMakitavalX;
    this.cpsMakitaMakitavalY = cpsMakitaMakitavalY;
    this.cpsMakitya19keiDisp = cpsMakitya19keiDisp;
    this.cpsMakityaConv = cpsMakityaConv;
    this.cpsMakityaHannei = cpsMakityaHannei;
    this.cpsMakityaKensaku = cpsMakityaKensaku;
    this.idcancel = idcancel;
    this.idcancel000 = idcancel000;
    this.idcancel2 = idcancel2;
    this.idok = idok;
    this.linearLayout1 = linearLayout1;
    this.vecdataVwTitle = vecdataVwTitle;
  }

  /**
   * Returns the top of the inflated tree: the view to show on screen or to hand to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root gets no layout params from a container here, because no parent is given to inflate
   * against.
   */
  @NonNull
  public static Brb3CpsMakitaChangeseetteiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params in all cases; it becomes the root's container only when
   * attachToParent is true.
   */
  @NonNull
  public static Brb3CpsMakitaChangeseetteiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's own root rather than the parent, which
    // bind needs as its starting view.
    View root = inflater.inflate(R.layout.brb3_cps_makita_changeseettei, parent, false);
    // A true flag with a null parent fails on the addView call, so callers that attach must give a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws while the root already sits
    // inside the parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree; if its root is not a LinearLayout, the cast after the
   * seventh lookup throws ClassCastException.
   */
  @NonNull
  public static Brb3CpsMakitaChangeseetteiBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing ID is reported below.
    int id;
    // Every failed check breaks to the lines after this block, where id still holds the ID that
    // was just tried.
    missingId: {
      // id is updated before each lookup; without that, the error would name an earlier view that
      // was in fact found.
      id = R.id.br_brk_edit1_layout;
      LinearLayout brBrkEdit1Layout = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Layout == null) {
        break missingId;
      }

      id = R.id.br_brk_edit1_title;
      TextView brBrkEdit1Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit1Title == null) {
        break missingId;
      }

      id = R.id.br_brk_edit2_title;
      TextView brBrkEdit2Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit2Title == null) {
        break missingId;
      }

      id = R.id.br_brk_edit3_title;
      TextView brBrkEdit3Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit3Title == null) {
        break missingId;
      }

      id = R.id.br_brk_edit4_edit;
      EditText brBrkEdit4Edit = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit4Edit == null) {
        break missingId;
      }

      id = R.id.br_brk_edit4_layout;
      LinearLayout brBrkEdit4Layout = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit4Layout == null) {
        break missingId;
      }

      id = R.id.br_brk_edit4_title;
      TextView brBrkEdit4Title = ViewBindings.findChildViewById(rootView, id);
      if (brBrkEdit4Title == null) {
        break missingId;
      }

      // No ID is looked up for the root, so id is not changed here, and a failure here is a cast
      // error rather than a missing view.
      LinearLayout brb3CpsMakitaChangeseetteiLayout = (LinearLayout) rootView;

      id = R.id.cps_makita_makitaval_edit;
      EditText cpsMakitaMakitavalEdit = ViewBindings.findChildViewById(rootView, id);
      if (cpsMakitaMakitavalEdit == null) {
        break missingId;
      }

      id = R.id.cps_makita_makitaval_ido;
      TextView cpsMakitaMakitavalIdo = ViewBindings.findChildViewById(rootView, id);
      if (cpsMakitaMakitavalIdo == null) {
        break missingId;
      }

      id = R.id.cps_makita_makitaval_keido;
      TextView cpsMakitaMakitavalKeido = ViewBindings.findChildViewById(rootView, id);
      if (cpsMakitaMakitavalKeido == null) {
        break missingId;
      }

      id = R.id.cps_makita_makitaval_kensaku_kekka;
      TextView cpsMakitaMakitavalKensakuKekka = ViewBindings.findChildViewById(rootView, id);
      if (cpsMakitaMakitavalKensakuKekka == null) {
        break missingId;
      }

      id = R.id.cps_makita_makitaval_x;
      TextView cpsMakitaMakitavalX = ViewBindings.findChildViewById(rootView, id);
      if (cpsMakitaMakitavalX == null) {
        break missingId;
      }

      id = R.id.cps_makita_makitaval_y;
      TextView cpsMakitaMakitavalY = ViewBindings.findChildViewById(rootView, id);
      if (cpsMakitaMakitavalY == null) {
        break missingId;
      }

      id = R.id.cps_makitya_19kei_disp;
      TextView cpsMakitya19keiDisp = ViewBindings.findChildViewById(rootView, id);
      if (cpsMakitya19keiDisp == null) {
        break missingId;
      }

      id = R.id.cps_makitya_conv;
      Button cpsMakityaConv = ViewBindings.findChildViewById(rootView, id);
      if (cpsMakityaConv == null) {
        break missingId;
      }

      id = R.id.cps_makitya_hannei;
      Button cpsMakityaHannei = ViewBindings.findChildViewById(rootView, id);
      if (cpsMakityaHannei == null) {
        break missingId;
      }

      id = R.id.cps_makitya_kensaku;
      Button cpsMakityaKensaku = ViewBindings.findChildViewById(rootView, id);
      if (cpsMakityaKensaku == null) {
        break missingId;
      }

      // The four IDs from here on each need their own Button; none is optional, and any that is
      // absent stops binding.
      id = R.id.idcancel;
      Button idcancel = ViewBindings.findChildViewById(rootView, id);
      if (idcancel == null) {
        break missingId;
      }

      id = R.id.idcancel000;
      Button idcancel000 = ViewBindings.findChildViewById(rootView, id);
      if (idcancel000 == null) {
        break missingId;
      }

      id = R.id.idcancel2;
      Button idcancel2 = ViewBindings.findChildViewById(rootView, id);
      if (idcancel2 == null) {
        break missingId;
      }

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      // This ID is resolved within this root only, so the same name in another layout does not
      // affect it.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.vecdata_vw_title;
      TextView vecdataVwTitle = ViewBindings.findChildViewById(rootView, id);
      if (vecdataVwTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root is cast again for the
      // rootView parameter.
      return new Brb3CpsMakitaChangeseetteiBinding((LinearLayout) rootView, brBrkEdit1Layout,
          brBrkEdit1Title, brBrkEdit2Title, brBrkEdit3Title, brBrkEdit4Edit, brBrkEdit4Layout,
          brBrkEdit4Title, brb3CpsMakitaChangeseetteiLayout, cpsMakitaMakitavalEdit,
          cpsMakitaMakitavalIdo, cpsMakitaMakitavalKeido, cpsMakitaMakitavalKensakuKekka,
          cpsMakitaMakitavalX, cpsMakitaMakitavalY, cpsMakitya19keiDisp, cpsMakityaConv,
          cpsMakityaHannei, cpsMakityaKensaku, idcancel, idcancel000, idcancel2, idok, linearLayout1,
          vecdataVwTitle);
    }
    // Example: if idok is absent, the twenty lookups before it succeed, id equals R.id.idok at the
    // break, and getResourceName gives that ID's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that no binding exists with an unset view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
