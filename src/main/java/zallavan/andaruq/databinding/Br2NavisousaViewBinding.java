/*
 * Binds the br2_navisousa_view layout, a LinearLayout root with twenty-three required children,
 * into public final fields so callers can reach each button, the check box, the counter text and
 * the grid without their own lookups. Both inflate methods end in bind, and bind also works alone
 * on a tree inflated elsewhere. bind casts the root, then finds each child by id in the order the
 * fields are declared; the first child not found ends the search and turns into a
 * NullPointerException carrying that id's resource name. The root is exposed twice, through
 * getRoot and through the br2NavisousaView field.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.aruq2017.control3.GridViewRakuNoNandoku;

/**
 * Has no behaviour beyond holding the views; listeners, counts and grid contents are left to
 * whoever uses the fields.
 */
public final class Br2NavisousaViewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by bind with the root itself rather than with a child, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout br2NavisousaView;

  @NonNull
  public final LinearLayout grLayout2019;

  @NonNull
  public final LinearLayout gridLayoutone;

  /**
   * Typed with the project's own grid class, so the view under gridView1 must be of that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridViewRakuNoNandoku gridView1;

  @NonNull
  public final CheckBox gridrakuMulticheck;

  @NonNull
  public final LinearLayout gridrakuMulticheckParent;

  /**
   * A Button here, while Br2ModelessDialogBinding binds the same R.id.idok as a TextView; each
   * binding only sees the view in its own layout.
   */
  @NonNull
  public final Button idok;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout propNavisousaAddLayout;

  @NonNull
  public final Button propNavisousaAddzahyo1;

  @NonNull
  public final Button propNavisousaAddzahyoLatLon;

  @NonNull
  public final Button propNavisousaAllcsvclear;

  /**
   * The one TextView among these action fields; bind only stores it and sets no text.
   */
  @NonNull
  public final TextView propNavisousaCounter;

  @NonNull
  public final Button propNavisousaCsvimport;

  @NonNull
  public final LinearLayout propNavisousaEditLayout;

  @NonNull
  public final Button propNavisousaGuiadd;

  @NonNull
  public final Button propNavisousaMultidel;

  @NonNull
  public final Button propNavisousaOnedel;

  @NonNull
  public final Button propNavisousaReedit;

  @NonNull
  public final Button propNavisousaReeditLatLon;

  @NonNull
  public final Button propNavisousaScrollBtn;

  @NonNull
  public final Button propNavisousaSelectclear;

  @NonNull
  public final Button propNavisousaSettei;

  @NonNull
  public final Button traceflicRasselEnd000;

  /**
   * Private, so instances come only from bind, which passes all twenty-five references in the
   * fixed field order after checking each child for null.
   */
  private Br2NavisousaViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2NavisousaView, @NonNull LinearLayout grLayout2019,
      @NonNull LinearLayout gridLayoutone, @NonNull GridViewRakuNoNandoku gridView1,
      @NonNull CheckBox gridrakuMulticheck, @NonNull LinearLayout gridrakuMulticheckParent,
      @NonNull Button idok, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout propNavisousaAddLayout, @NonNull Button propNavisousaAddzahyo1,
      @NonNull Button propNavisousaAddzahyoLatLon, @NonNull Button propNavisousaAllcsvclear,
      @NonNull TextView propNavisousaCounter, @NonNull Button propNavisousaCsvimport,
      @NonNull LinearLayout propNavisousaEditLayout, @NonNull Button propNavisousaGuiadd,
      @NonNull Button propNavisousaMultidel, @NonNull Button propNavisousaOnedel,
      @NonNull Button propNavisousaReedit, @NonNull Button propNavisousaReeditLatLon,
      @NonNull Button propNavisousaScrollBtn, @NonNull Button propNavisousaSelectclear,
      @NonNull Button propNavisousaSettei, @NonNull Button traceflicRasselEnd000) {
    this.rootView = rootView;
    this.br2NavisousaView = br2NavisousaView;
    this.grLayout2019 = grLayout2019;
    this.gridLayoutone = gridLayoutone;
    this.gridView1 = gridView1;
    this.gridrakuMulticheck = gridrakuMulticheck;
    this.gridrakuMulticheckParent = gridrakuMulticheckParent;
    this.idok = idok;
    this.linearLayout1 = linearLayout1;
    this.propNavisousaAddLayout = propNavisousaAddLayout;
    this.propNavisousaAddzahyo1 = propNavisousaAddzahyo1;
    this.propNavisousaAddzahyoLatLon = propNavisousaAddzahyoLatLon;
    this.propNavisousaAllcsvclear = propNavisousaAllcsvclear;
    this.propNavisousaCounter = propNavisousaCounter;
    this.propNavisousaCsvimport = propNavisousaCsvimport;
    this.propNavisousaEditLayout = propNavisousaEditLayout;
    this.propNavisousaGuiadd = propNavisousaGuiadd;
    this.propNavisousaMultidel = propNavisousaMultidel;
    this.propNavisousaOnedel = propNavisousaOnedel;
    this.propNavisousaReedit = propNavisousaReedit;
    this.propNavisousaReeditLatLon = propNavisousaReeditLatLon;
    this.propNavisousaScrollBtn = propNavisousaScrollBtn;
    this.propNavisousaSelectclear = propNavisousaSelectclear;
    this.propNavisousaSettei = propNavisousaSettei;
    this.traceflicRasselEnd000 = traceflicRasselEnd000;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Br2NavisousaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root gets no parent layout params and is not added
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2NavisousaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns this layout's
    // root and bind receives it rather than the parent.
    View root = inflater.inflate(R.layout.br2_navisousa_view, parent, false);
    // Attaching after inflation needs a non-null parent; a true flag with a null parent ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the same checks whether the tree came from inflate or from elsewhere.
   */
  @NonNull
  public static Br2NavisousaViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout br2NavisousaView = (LinearLayout) rootView;

      // id is updated before each lookup so that, after a break, it names the child that was not
      // found. If the tree holds two views with one id, the lookup binds whichever is found first
      // in traversal order.
      id = R.id.gr_layout2019;
      LinearLayout grLayout2019 = ViewBindings.findChildViewById(rootView, id);
      if (grLayout2019 == null) {
        break missingId;
      }

      id = R.id.grid_layoutone;
      LinearLayout gridLayoutone = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutone == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridViewRakuNoNandoku gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      // Found from the root, not from gridrakuMulticheckParent, so the check box is bound wherever
      // it sits in the tree.
      id = R.id.gridraku_multicheck;
      CheckBox gridrakuMulticheck = ViewBindings.findChildViewById(rootView, id);
      if (gridrakuMulticheck == null) {
        break missingId;
      }

      id = R.id.gridraku_multicheck_parent;
      LinearLayout gridrakuMulticheckParent = ViewBindings.findChildViewById(rootView, id);
      if (gridrakuMulticheckParent == null) {
        break missingId;
      }

      // A view with this id that is not a Button fails at the assignment with ClassCastException
      // rather than leaving the field null.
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

      id = R.id.prop_navisousa_add_layout;
      LinearLayout propNavisousaAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaAddLayout == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_addzahyo1;
      Button propNavisousaAddzahyo1 = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaAddzahyo1 == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_addzahyo_lat_lon;
      Button propNavisousaAddzahyoLatLon = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaAddzahyoLatLon == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_allcsvclear;
      Button propNavisousaAllcsvclear = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaAllcsvclear == null) {
        break missingId;
      }

      // A TextView lookup also accepts any subclass of TextView, since the generic result is only
      // cast on assignment.
      id = R.id.prop_navisousa_counter;
      TextView propNavisousaCounter = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaCounter == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_csvimport;
      Button propNavisousaCsvimport = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaCsvimport == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_edit_layout;
      LinearLayout propNavisousaEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaEditLayout == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_guiadd;
      Button propNavisousaGuiadd = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaGuiadd == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_multidel;
      Button propNavisousaMultidel = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaMultidel == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_onedel;
      Button propNavisousaOnedel = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaOnedel == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_reedit;
      Button propNavisousaReedit = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaReedit == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_reedit_lat_lon;
      Button propNavisousaReeditLatLon = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaReeditLatLon == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_scroll_btn;
      Button propNavisousaScrollBtn = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaScrollBtn == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_selectclear;
      Button propNavisousaSelectclear = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaSelectclear == null) {
        break missingId;
      }

      id = R.id.prop_navisousa_settei;
      Button propNavisousaSettei = ViewBindings.findChildViewById(rootView, id);
      if (propNavisousaSettei == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all twenty-three children were found.
      id = R.id.traceflic_rassel_end000;
      Button traceflicRasselEnd000 = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd000 == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters, and the root is passed once as
      // rootView and again as br2NavisousaView.
      return new Br2NavisousaViewBinding((LinearLayout) rootView, br2NavisousaView, grLayout2019,
          gridLayoutone, gridView1, gridrakuMulticheck, gridrakuMulticheckParent, idok,
          linearLayout1, propNavisousaAddLayout, propNavisousaAddzahyo1, propNavisousaAddzahyoLatLon,
          propNavisousaAllcsvclear, propNavisousaCounter, propNavisousaCsvimport,
          propNavisousaEditLayout, propNavisousaGuiadd, propNavisousaMultidel, propNavisousaOnedel,
          propNavisousaReedit, propNavisousaReeditLatLon, propNavisousaScrollBtn,
          propNavisousaSelectclear, propNavisousaSettei, traceflicRasselEnd000);
    }
    // The message carries the full name of the first absent id, for example "Missing required view
    // with ID: zallavan.andaruq:id/prop_navisousa_counter". Later missing ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and a caller
    // that does not catch it fails at the first bind of a tree that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
