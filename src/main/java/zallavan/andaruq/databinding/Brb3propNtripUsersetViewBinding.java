/*
 * Wraps one inflated layout so callers reach its buttons, text views, containers, a custom grid
 * view and a nested header binding through typed final fields instead of repeated id lookups.
 * Callers start with inflate, which inflates the layout resource and passes the root to bind, or
 * they call bind directly on a view inflated elsewhere. bind resolves every child by id in a fixed
 * order and wraps the included header in its own binding. Only after all of that does it call the
 * private constructor, so an instance never holds a null field, and a layout lacking any id makes
 * bind throw instead of returning.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.aruq2017.control3.GridViewRakuHANoNandoku;

public final class Brb3propNtripUsersetViewBinding implements ViewBinding {
  /**
   * Same object as br2PropNtripEdit, because bind passes the root view for both; getRoot returns
   * this one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout br2PropNtripEdit;

  @NonNull
  public final Button brPropNtripEditTitle;

  @NonNull
  public final LinearLayout gridLayoutone;

  @NonNull
  public final GridViewRakuHANoNandoku gridView1;

  @NonNull
  public final Button idok;

  /**
   * A nested binding rather than a view; its own fields give access to the children of the
   * included header layout.
   */
  @NonNull
  public final GridrecVeclistNtripHeaderBinding includeHeader4;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button ntripCancel;

  @NonNull
  public final Button ntripOther;

  @NonNull
  public final TextView propNtripCounter;

  @NonNull
  public final TextView propNtripSelectAddress;

  @NonNull
  public final TextView propNtripSelectMtp;

  @NonNull
  public final TextView propNtripSelectValue;

  @NonNull
  public final LinearLayout prpgpsippanVcscChildVcScrollView2;

  @NonNull
  public final LinearLayout prpgpskeisanVcscTitle1;

  @NonNull
  public final Button traceflicRasselEnd;

  @NonNull
  public final Button vecdataNtripDel;

  @NonNull
  public final Button vecdataNtripEdit;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * found and is non-null.
   */
  private Brb3propNtripUsersetViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2PropNtripEdit, @NonNull Button brPropNtripEditTitle,
      @NonNull LinearLayout gridLayoutone, @NonNull GridViewRakuHANoNandoku gridView1,
      @NonNull Button idok, @NonNull GridrecVeclistNtripHeaderBinding includeHeader4,
      @NonNull LinearLayout linearLayout1, @NonNull Button ntripCancel, @NonNull Button ntripOther,
      @NonNull TextView propNtripCounter, @NonNull TextView propNtripSelectAddress,
      @NonNull TextView propNtripSelectMtp, @NonNull TextView propNtripSelectValue,
      @NonNull LinearLayout prpgpsippanVcscChildVcScrollView2,
      @NonNull LinearLayout prpgpskeisanVcscTitle1, @NonNull Button traceflicRasselEnd,
      @NonNull Button vecdataNtripDel, @NonNull Button vecdataNtripEdit) {
    this.rootView = rootView;
    this.br2PropNtripEdit = br2PropNtripEdit;
    this.brPropNtripEditTitle = brPropNtripEditTitle;
    this.gridLayoutone = gridLayoutone;
    this.gridView1 = gridView1;
    this.idok = idok;
    this.includeHeader4 = includeHeader4;
    this.linearLayout1 = linearLayout1;
    this.ntripCancel = ntripCancel;
    this.ntripOther = ntripOther;
    this.propNtripCounter = propNtripCounter;
    this.propNtripSelectAddress = propNtripSelectAddress;
    this.propNtripSelectMtp = propNtripSelectMtp;
    this.propNtripSelectValue = propNtripSelectValue;
    this.prpgpsippanVcscChildVcScrollView2 = prpgpsippanVcscChildVcScrollView2;
    this.prpgpskeisanVcscTitle1 = prpgpskeisanVcscTitle1;
    this.traceflicRasselEnd = traceflicRasselEnd;
    this.vecdataNtripDel = vecdataNtripDel;
    this.vecdataNtripEdit = vecdataNtripEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it somewhere.
   */
  @NonNull
  public static Brb3propNtripUsersetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3propNtripUsersetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, because attaching here would make
    // inflate return the parent instead of the layout root; the parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.brb3prop_ntrip_userset_view, parent, false);
    // Attaching is done by hand after inflation, so the binding below is built on the layout's own
    // root whichever choice the caller made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Brb3propNtripUsersetViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception; id still holds the resource id that failed.
    missingId: {
      // Throws ClassCastException before any lookup if the view is not a LinearLayout.
      LinearLayout br2PropNtripEdit = (LinearLayout) rootView;

      id = R.id.br_prop_ntrip_edit_title;
      // findChildViewById searches the descendants of the root, not the root itself; the lookups
      // run in this order, so when several ids are missing only the first one in this sequence is
      // reported.
      Button brPropNtripEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (brPropNtripEditTitle == null) {
        break missingId;
      }

      id = R.id.grid_layoutone;
      LinearLayout gridLayoutone = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutone == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridViewRakuHANoNandoku gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.include_header_4;
      // Fetched as a plain View because the included layout's root type is handled by the nested
      // binding, not by this class.
      View includeHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader4 == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included header and can throw its own
      // missing-view exception before the remaining ids here are checked.
      GridrecVeclistNtripHeaderBinding binding_includeHeader4 = GridrecVeclistNtripHeaderBinding.bind(includeHeader4);

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ntrip_cancel;
      Button ntripCancel = ViewBindings.findChildViewById(rootView, id);
      if (ntripCancel == null) {
        break missingId;
      }

      id = R.id.ntrip_other;
      Button ntripOther = ViewBindings.findChildViewById(rootView, id);
      if (ntripOther == null) {
        break missingId;
      }

      id = R.id.prop_ntrip_counter;
      TextView propNtripCounter = ViewBindings.findChildViewById(rootView, id);
      if (propNtripCounter == null) {
        break missingId;
      }

      id = R.id.prop_ntrip_select_address;
      TextView propNtripSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (propNtripSelectAddress == null) {
        break missingId;
      }

      id = R.id.prop_ntrip_select_mtp;
      TextView propNtripSelectMtp = ViewBindings.findChildViewById(rootView, id);
      if (propNtripSelectMtp == null) {
        break missingId;
      }

      id = R.id.prop_ntrip_select_value;
      TextView propNtripSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (propNtripSelectValue == null) {
        break missingId;
      }

      id = R.id.prpgpsippan_vcsc_child_vcScrollView2;
      LinearLayout prpgpsippanVcscChildVcScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpsippanVcscChildVcScrollView2 == null) {
        break missingId;
      }

      id = R.id.prpgpskeisan_vcsc_title1;
      LinearLayout prpgpskeisanVcscTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (prpgpskeisanVcscTitle1 == null) {
        break missingId;
      }

      id = R.id.traceflic_rassel_end;
      Button traceflicRasselEnd = ViewBindings.findChildViewById(rootView, id);
      if (traceflicRasselEnd == null) {
        break missingId;
      }

      id = R.id.vecdata_ntrip_del;
      Button vecdataNtripDel = ViewBindings.findChildViewById(rootView, id);
      if (vecdataNtripDel == null) {
        break missingId;
      }

      id = R.id.vecdata_ntrip_edit;
      Button vecdataNtripEdit = ViewBindings.findChildViewById(rootView, id);
      if (vecdataNtripEdit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again because the constructor
      // takes it separately from br2PropNtripEdit.
      return new Brb3propNtripUsersetViewBinding((LinearLayout) rootView, br2PropNtripEdit,
          brPropNtripEditTitle, gridLayoutone, gridView1, idok, binding_includeHeader4,
          linearLayout1, ntripCancel, ntripOther, propNtripCounter, propNtripSelectAddress,
          propNtripSelectMtp, propNtripSelectValue, prpgpsippanVcscChildVcScrollView2,
          prpgpskeisanVcscTitle1, traceflicRasselEnd, vecdataNtripDel, vecdataNtripEdit);
    }
    // Turns the numeric id of the first missing view into its resource name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so code catching that type will also catch a layout that
    // does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
