/*
 * Wraps a view tree inflated from the polygon_information layout so callers get typed, non-null
 * references to its widgets instead of looking each one up. A caller either uses an inflate
 * method, which builds the tree and passes it to bind, or hands an existing tree to bind directly.
 * bind looks up every required child by id in a fixed order and builds the object only when all of
 * them are found; otherwise it throws, naming the first id that was not found. Every reference is
 * final and set once in the private constructor, so the object never changes after bind returns.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Instances can only be made by bind, because the constructor is private; an instance keeps no
 * state beyond the view references it was built with.
 */
public final class PolygonInformationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as
   * polygonInformationLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout polygonInfoGridLayout;

  @NonNull
  public final GridView polygonInfoGridView;

  @NonNull
  public final LinearLayout polygonInfoInputIntersecotr;

  @NonNull
  public final ScrollView polygonInfoScroll;

  @NonNull
  public final Button polygonInforChangePage;

  @NonNull
  public final TextView polygonInforChibanName;

  @NonNull
  public final TextView polygonInforChibanTitle;

  @NonNull
  public final TextView polygonInforDate;

  @NonNull
  public final Button polygonInforEdit;

  @NonNull
  public final TextView polygonInforGridTitle1;

  @NonNull
  public final TextView polygonInforGridTitle2;

  @NonNull
  public final TextView polygonInforGridTitle3;

  @NonNull
  public final TextView polygonInforGridTitle4;

  @NonNull
  public final TextView polygonInforMensekiTaggroup;

  @NonNull
  public final TextView polygonInforMensekiTaggroup2;

  @NonNull
  public final Button polygonInforOK;

  /**
   * The root view cast to LinearLayout, so this field and rootView point at one view; it is never
   * looked up by id.
   */
  @NonNull
  public final LinearLayout polygonInformationLayout;

  private PolygonInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout polygonInfoGridLayout, @NonNull GridView polygonInfoGridView,
      @NonNull LinearLayout polygonInfoInputIntersecotr, @NonNull ScrollView polygonInfoScroll,
      @NonNull Button polygonInforChangePage, @NonNull TextView polygonInforChibanName,
      @NonNull TextView polygonInforChibanTitle, @NonNull TextView polygonInforDate,
      @NonNull Button polygonInforEdit, @NonNull TextView polygonInforGridTitle1,
      @NonNull TextView polygonInforGridTitle2, @NonNull TextView polygonInforGridTitle3,
      @NonNull TextView polygonInforGridTitle4, @NonNull TextView polygonInforMensekiTaggroup,
      @NonNull TextView polygonInforMensekiTaggroup2, @NonNull Button polygonInforOK,
      @NonNull LinearLayout polygonInformationLayout) {
    this.rootView = rootView;
    this.polygonInfoGridLayout = polygonInfoGridLayout;
    this.polygonInfoGridView = polygonInfoGridView;
    this.polygonInfoInputIntersecotr = polygonInfoInputIntersecotr;
    this.polygonInfoScroll = polygonInfoScroll;
    this.polygonInforChangePage = polygonInforChangePage;
    this.polygonInforChibanName = polygonInforChibanName;
    this.polygonInforChibanTitle = polygonInforChibanTitle;
    this.polygonInforDate = polygonInforDate;
    this.polygonInforEdit = polygonInforEdit;
    this.polygonInforGridTitle1 = polygonInforGridTitle1;
    this.polygonInforGridTitle2 = polygonInforGridTitle2;
    this.polygonInforGridTitle3 = polygonInforGridTitle3;
    this.polygonInforGridTitle4 = polygonInforGridTitle4;
    this.polygonInforMensekiTaggroup = polygonInforMensekiTaggroup;
    this.polygonInforMensekiTaggroup2 = polygonInforMensekiTaggroup2;
    this.polygonInforOK = polygonInforOK;
    this.polygonInformationLayout = polygonInformationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolygonInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is not attached anywhere and the root's layout
    // params from the XML are not applied; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolygonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the root's layout params are
    // created for that container. When attachToRoot is true, inflate returns the parent, so
    // attaching manually below keeps the inflated root, not the parent, as the view handed to
    // bind.
    View root = inflater.inflate(R.layout.polygon_information, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required child is absent from the new tree, this throws, and the view may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static PolygonInformationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and reaches the
    // throw after the block. The only way to leave the block normally is through its return.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported. For example, if both polygon_infoGridView and polygon_inforOK are missing, the
      // break happens at the second lookup and the message names polygon_infoGridView.
      id = R.id.polygon_infoGridLayout;
      LinearLayout polygonInfoGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (polygonInfoGridLayout == null) {
        break missingId;
      }

      id = R.id.polygon_infoGridView;
      GridView polygonInfoGridView = ViewBindings.findChildViewById(rootView, id);
      if (polygonInfoGridView == null) {
        break missingId;
      }

      id = R.id.polygon_info_inputIntersecotr;
      LinearLayout polygonInfoInputIntersecotr = ViewBindings.findChildViewById(rootView, id);
      if (polygonInfoInputIntersecotr == null) {
        break missingId;
      }

      id = R.id.polygon_info_scroll;
      ScrollView polygonInfoScroll = ViewBindings.findChildViewById(rootView, id);
      if (polygonInfoScroll == null) {
        break missingId;
      }

      id = R.id.polygon_inforChangePage;
      Button polygonInforChangePage = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforChangePage == null) {
        break missingId;
      }

      id = R.id.polygon_infor_ChibanName;
      TextView polygonInforChibanName = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforChibanName == null) {
        break missingId;
      }

      id = R.id.polygon_infor_ChibanTitle;
      TextView polygonInforChibanTitle = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforChibanTitle == null) {
        break missingId;
      }

      id = R.id.polygon_infor_Date;
      TextView polygonInforDate = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforDate == null) {
        break missingId;
      }

      id = R.id.polygon_inforEdit;
      Button polygonInforEdit = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforEdit == null) {
        break missingId;
      }

      id = R.id.polygon_inforGridTitle1;
      TextView polygonInforGridTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforGridTitle1 == null) {
        break missingId;
      }

      id = R.id.polygon_inforGridTitle2;
      TextView polygonInforGridTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforGridTitle2 == null) {
        break missingId;
      }

      id = R.id.polygon_inforGridTitle3;
      TextView polygonInforGridTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforGridTitle3 == null) {
        break missingId;
      }

      id = R.id.polygon_inforGridTitle4;
      TextView polygonInforGridTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforGridTitle4 == null) {
        break missingId;
      }

      id = R.id.polygon_inforMensekiTaggroup;
      TextView polygonInforMensekiTaggroup = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforMensekiTaggroup == null) {
        break missingId;
      }

      id = R.id.polygon_inforMensekiTaggroup2;
      TextView polygonInforMensekiTaggroup2 = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforMensekiTaggroup2 == null) {
        break missingId;
      }

      id = R.id.polygon_inforOK;
      Button polygonInforOK = ViewBindings.findChildViewById(rootView, id);
      if (polygonInforOK == null) {
        break missingId;
      }

      // The root is used directly instead of being found by id; this cast and the one in the
      // constructor call run only after all fifteen child lookups have succeeded.
      LinearLayout polygonInformationLayout = (LinearLayout) rootView;

      return new PolygonInformationBinding((LinearLayout) rootView, polygonInfoGridLayout,
          polygonInfoGridView, polygonInfoInputIntersecotr, polygonInfoScroll,
          polygonInforChangePage, polygonInforChibanName, polygonInforChibanTitle,
          polygonInforDate, polygonInforEdit, polygonInforGridTitle1, polygonInforGridTitle2,
          polygonInforGridTitle3, polygonInforGridTitle4, polygonInforMensekiTaggroup,
          polygonInforMensekiTaggroup2, polygonInforOK, polygonInformationLayout);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns that number into its full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns a binding: a NullPointerException carrying the resource name is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
