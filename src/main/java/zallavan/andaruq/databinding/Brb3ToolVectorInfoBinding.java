/*
 * Binds the views of the brb3_tool_vector_info layout to typed final fields: a Button idok,
 * several LinearLayout containers, a ScrollView and a set of count TextViews. Among these are
 * apex, line and polygon counts for bg1 to bg4 and raster1 to raster4. Callers use an inflate
 * overload, or call bind on a root that is already inflated. bind checks each required child in a
 * fixed order and either builds the instance or throws, naming the first id it could not find. The
 * binding holds only view references, and nothing here sets their text.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Construction goes only through bind, which calls the private constructor after every null check
 * has passed, so each instance has all view fields non-null.
 */
public final class Brb3ToolVectorInfoBinding implements ViewBinding {
  /**
   * This is the root passed to bind and returned by getRoot. It is the same object as
   * brb3ToolVectorInfoLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first view bind looks up. If the layout lacks several views including this one,
   * its id is the one reported.
   */
  @NonNull
  public final LinearLayout br2verInfoVeccountLayout;

  /**
   * Not found by id: it is the root itself, assigned by cast in bind.
   */
  @NonNull
  public final LinearLayout brb3ToolVectorInfoLayout;

  @NonNull
  public final Button idok;

  /**
   * layoutVectorInfoBg and layoutVectorInfoRaster are containers that bind only requires to exist.
   * bind does not check that the bg or raster TextViews sit inside them.
   */
  @NonNull
  public final LinearLayout layoutVectorInfoBg;

  @NonNull
  public final LinearLayout layoutVectorInfoRaster;

  @NonNull
  public final LinearLayout topArea;

  /**
   * An ungrouped count TextView, looked up right after topArea and before the bg rows.
   */
  @NonNull
  public final TextView vectorInfoApexCount;

  /**
   * bg1 to bg4 each contribute an apex, a line and a polygon count TextView, twelve fields in all.
   * bind looks them up row by row: all three for bg1, then bg2, and so on.
   */
  @NonNull
  public final TextView vectorInfoBg1ApexCount;

  @NonNull
  public final TextView vectorInfoBg1LineCount;

  @NonNull
  public final TextView vectorInfoBg1PolygonCount;

  @NonNull
  public final TextView vectorInfoBg2ApexCount;

  @NonNull
  public final TextView vectorInfoBg2LineCount;

  @NonNull
  public final TextView vectorInfoBg2PolygonCount;

  @NonNull
  public final TextView vectorInfoBg3ApexCount;

  @NonNull
  public final TextView vectorInfoBg3LineCount;

  @NonNull
  public final TextView vectorInfoBg3PolygonCount;

  @NonNull
  public final TextView vectorInfoBg4ApexCount;

  @NonNull
  public final TextView vectorInfoBg4LineCount;

  @NonNull
  public final TextView vectorInfoBg4PolygonCount;

  @NonNull
  public final TextView vectorInfoCpsCount;

  @NonNull
  public final TextView vectorInfoGnssCount;

  @NonNull
  public final TextView vectorInfoLineCount;

  @NonNull
  public final TextView vectorInfoPolygonCount;

  /**
   * raster1 to raster4 repeat the apex, line and polygon pattern of the bg rows, again twelve
   * fields looked up in row order.
   */
  @NonNull
  public final TextView vectorInfoRaster1ApexCount;

  @NonNull
  public final TextView vectorInfoRaster1LineCount;

  @NonNull
  public final TextView vectorInfoRaster1PolygonCount;

  @NonNull
  public final TextView vectorInfoRaster2ApexCount;

  @NonNull
  public final TextView vectorInfoRaster2LineCount;

  @NonNull
  public final TextView vectorInfoRaster2PolygonCount;

  @NonNull
  public final TextView vectorInfoRaster3ApexCount;

  @NonNull
  public final TextView vectorInfoRaster3LineCount;

  @NonNull
  public final TextView vectorInfoRaster3PolygonCount;

  @NonNull
  public final TextView vectorInfoRaster4ApexCount;

  @NonNull
  public final TextView vectorInfoRaster4LineCount;

  @NonNull
  public final TextView vectorInfoRaster4PolygonCount;

  @NonNull
  public final TextView vectorInfoStragearea;

  @NonNull
  public final TextView vectorInfoTantenCount;

  /**
   * The only ScrollView field. Its lookup is typed by the local variable in bind, so a view of
   * another class with this id fails there with ClassCastException.
   */
  @NonNull
  public final ScrollView vectorInfoView;

  /**
   * Private, and called only from bind once every lookup has succeeded. All arguments are
   * positional and many share the TextView type, so swapping two of them still compiles but binds
   * fields to the wrong views. Keep this order in step with the call in bind.
   */
  private Brb3ToolVectorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout br2verInfoVeccountLayout, @NonNull LinearLayout brb3ToolVectorInfoLayout,
      @NonNull Button idok, @NonNull LinearLayout layoutVectorInfoBg,
      @NonNull LinearLayout layoutVectorInfoRaster, @NonNull LinearLayout topArea,
      @NonNull TextView vectorInfoApexCount, @NonNull TextView vectorInfoBg1ApexCount,
      @NonNull TextView vectorInfoBg1LineCount, @NonNull TextView vectorInfoBg1PolygonCount,
      @NonNull TextView vectorInfoBg2ApexCount, @NonNull TextView vectorInfoBg2LineCount,
      @NonNull TextView vectorInfoBg2PolygonCount, @NonNull TextView vectorInfoBg3ApexCount,
      @NonNull TextView vectorInfoBg3LineCount, @NonNull TextView vectorInfoBg3PolygonCount,
      @NonNull TextView vectorInfoBg4ApexCount, @NonNull TextView vectorInfoBg4LineCount,
      @NonNull TextView vectorInfoBg4PolygonCount, @NonNull TextView vectorInfoCpsCount,
      @NonNull TextView vectorInfoGnssCount, @NonNull TextView vectorInfoLineCount,
      @NonNull TextView vectorInfoPolygonCount, @NonNull TextView vectorInfoRaster1ApexCount,
      @NonNull TextView vectorInfoRaster1LineCount,
      @NonNull TextView vectorInfoRaster1PolygonCount,
      @NonNull TextView vectorInfoRaster2ApexCount,
      @NonNull TextView vectorInfoRaster2LineCount,
      @NonNull TextView vectorInfoRaster2PolygonCount,
      @NonNull TextView vectorInfoRaster3ApexCount,
      @NonNull TextView vectorInfoRaster3LineCount,
      @NonNull TextView vectorInfoRaster3PolygonCount,
      @NonNull TextView vectorInfoRaster4ApexCount,
      @NonNull TextView vectorInfoRaster4LineCount,
      @NonNull TextView vectorInfoRaster4PolygonCount, @NonNull TextView vectorInfoStragearea,
      @NonNull TextView vectorInfoTantenCount, @NonNull ScrollView vectorInfoView) {
    // Fields are final and set once here. Views swapped into the hierarchy later are not picked
    // up, so a fresh bind is needed to see them.
    this.rootView = rootView;
    this.br2verInfoVeccountLayout = br2verInfoVeccountLayout;
    this.brb3ToolVectorInfoLayout = brb3ToolVectorInfoLayout;
    this.idok = idok;
    this.layoutVectorInfoBg = layoutVectorInfoBg;
    this.layoutVectorInfoRaster = layoutVectorInfoRaster;
    this.topArea = topArea;
    this.vectorInfoApexCount = vectorInfoApexCount;
    this.vectorInfoBg1ApexCount = vectorInfoBg1ApexCount;
    this.vectorInfoBg1LineCount = vectorInfoBg1LineCount;
    this.vectorInfoBg1PolygonCount = vectorInfoBg1PolygonCount;
    this.vectorInfoBg2ApexCount = vectorInfoBg2ApexCount;
    this.vectorInfoBg2LineCount = vectorInfoBg2LineCount;
    this.vectorInfoBg2PolygonCount = vectorInfoBg2PolygonCount;
    this.vectorInfoBg3ApexCount = vectorInfoBg3ApexCount;
    this.vectorInfoBg3LineCount = vectorInfoBg3LineCount;
    this.vectorInfoBg3PolygonCount = vectorInfoBg3PolygonCount;
    this.vectorInfoBg4ApexCount = vectorInfoBg4ApexCount;
    this.vectorInfoBg4LineCount = vectorInfoBg4LineCount;
    this.vectorInfoBg4PolygonCount = vectorInfoBg4PolygonCount;
    this.vectorInfoCpsCount = vectorInfoCpsCount;
    this.vectorInfoGnssCount = vectorInfoGnssCount;
    this.vectorInfoLineCount = vectorInfoLineCount;
    this.vectorInfoPolygonCount = vectorInfoPolygonCount;
    this.vectorInfoRaster1ApexCount = vectorInfoRaster1ApexCount;
    this.vectorInfoRaster1LineCount = vectorInfoRaster1LineCount;
    this.vectorInfoRaster1PolygonCount = vectorInfoRaster1PolygonCount;
    this.vectorInfoRaster2ApexCount = vectorInfoRaster2ApexCount;
    this.vectorInfoRaster2LineCount = vectorInfoRaster2LineCount;
    this.vectorInfoRaster2PolygonCount = vectorInfoRaster2PolygonCount;
    this.vectorInfoRaster3ApexCount = vectorInfoRaster3ApexCount;
    this.vectorInfoRaster3LineCount = vectorInfoRaster3LineCount;
    this.vectorInfoRaster3PolygonCount = vectorInfoRaster3PolygonCount;
    this.vectorInfoRaster4ApexCount = vectorInfoRaster4ApexCount;
    this.vectorInfoRaster4LineCount = vectorInfoRaster4LineCount;
    this.vectorInfoRaster4PolygonCount = vectorInfoRaster4PolygonCount;
    this.vectorInfoStragearea = vectorInfoStragearea;
    this.vectorInfoTantenCount = vectorInfoTantenCount;
    this.vectorInfoView = vectorInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3ToolVectorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3ToolVectorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attach is
    // always false, so the returned view is the layout root, and attaching happens below. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.brb3_tool_vector_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any inflated root of this layout, not only one from inflate. The root must be a
   * LinearLayout, since it is cast both for the root field and for brb3ToolVectorInfoLayout.
   */
  @NonNull
  public static Brb3ToolVectorInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // The label lets each failed lookup jump past the return with id still holding the view that
    // was not found, so the first missing view in lookup order is reported. For example, if both
    // vector_info_cpsCount and vector_info_view are absent, the message names
    // vector_info_cpsCount.
    missingId: {
      id = R.id.br2ver_info_veccountLayout;
      // findChildViewById walks the root's children in index order, searching each subtree depth
      // first, and returns the first match or null; it never matches the root itself. Its result
      // is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException rather than the NullPointerException at the end.
      LinearLayout br2verInfoVeccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (br2verInfoVeccountLayout == null) {
        break missingId;
      }

      // The root is cast rather than found, since the search skips it. No id is set for this step,
      // so a wrong root type surfaces as ClassCastException, not as a missing-view message.
      LinearLayout brb3ToolVectorInfoLayout = (LinearLayout) rootView;

      // R.id.idok and R.id.top_area are the same constants the support-info binding uses, because
      // R.id values are app-wide. Each binding finds its own views only because the search is
      // limited to the root it is given.
      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.layout_vector_info_bg;
      LinearLayout layoutVectorInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutVectorInfoBg == null) {
        break missingId;
      }

      id = R.id.layout_vector_info_raster;
      LinearLayout layoutVectorInfoRaster = ViewBindings.findChildViewById(rootView, id);
      if (layoutVectorInfoRaster == null) {
        break missingId;
      }

      id = R.id.top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      // From here every lookup is a TextView until the ScrollView at the end.
      id = R.id.vector_info_apexCount;
      TextView vectorInfoApexCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoApexCount == null) {
        break missingId;
      }

      // The bg rows follow in row order, apex then line then polygon. This order decides which id
      // is reported when several are missing.
      id = R.id.vector_info_bg1_apexCount;
      TextView vectorInfoBg1ApexCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg1ApexCount == null) {
        break missingId;
      }

      id = R.id.vector_info_bg1_lineCount;
      TextView vectorInfoBg1LineCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg1LineCount == null) {
        break missingId;
      }

      id = R.id.vector_info_bg1_polygonCount;
      TextView vectorInfoBg1PolygonCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg1PolygonCount == null) {
        break missingId;
      }

      id = R.id.vector_info_bg2_apexCount;
      TextView vectorInfoBg2ApexCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg2ApexCount == null) {
        break missingId;
      }

      id = R.id.vector_info_bg2_lineCount;
      TextView vectorInfoBg2LineCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg2LineCount == null) {
        break missingId;
      }

      id = R.id.vector_info_bg2_polygonCount;
      TextView vectorInfoBg2PolygonCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg2PolygonCount == null) {
        break missingId;
      }

      id = R.id.vector_info_bg3_apexCount;
      TextView vectorInfoBg3ApexCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg3ApexCount == null) {
        break missingId;
      }

      id = R.id.vector_info_bg3_lineCount;
      TextView vectorInfoBg3LineCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg3LineCount == null) {
        break missingId;
      }

      id = R.id.vector_info_bg3_polygonCount;
      TextView vectorInfoBg3PolygonCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg3PolygonCount == null) {
        break missingId;
      }

      id = R.id.vector_info_bg4_apexCount;
      TextView vectorInfoBg4ApexCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg4ApexCount == null) {
        break missingId;
      }

      id = R.id.vector_info_bg4_lineCount;
      TextView vectorInfoBg4LineCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg4LineCount == null) {
        break missingId;
      }

      id = R.id.vector_info_bg4_polygonCount;
      TextView vectorInfoBg4PolygonCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoBg4PolygonCount == null) {
        break missingId;
      }

      // Four ungrouped counts sit between the bg rows and the raster rows.
      id = R.id.vector_info_cpsCount;
      TextView vectorInfoCpsCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoCpsCount == null) {
        break missingId;
      }

      id = R.id.vector_info_gnssCount;
      TextView vectorInfoGnssCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoGnssCount == null) {
        break missingId;
      }

      id = R.id.vector_info_lineCount;
      TextView vectorInfoLineCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoLineCount == null) {
        break missingId;
      }

      id = R.id.vector_info_polygonCount;
      TextView vectorInfoPolygonCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoPolygonCount == null) {
        break missingId;
      }

      // The raster rows repeat the bg pattern, row by row.
      id = R.id.vector_info_raster1_apexCount;
      TextView vectorInfoRaster1ApexCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster1ApexCount == null) {
        break missingId;
      }

      id = R.id.vector_info_raster1_lineCount;
      TextView vectorInfoRaster1LineCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster1LineCount == null) {
        break missingId;
      }

      id = R.id.vector_info_raster1_polygonCount;
      TextView vectorInfoRaster1PolygonCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster1PolygonCount == null) {
        break missingId;
      }

      id = R.id.vector_info_raster2_apexCount;
      TextView vectorInfoRaster2ApexCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster2ApexCount == null) {
        break missingId;
      }

      id = R.id.vector_info_raster2_lineCount;
      TextView vectorInfoRaster2LineCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster2LineCount == null) {
        break missingId;
      }

      id = R.id.vector_info_raster2_polygonCount;
      TextView vectorInfoRaster2PolygonCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster2PolygonCount == null) {
        break missingId;
      }

      id = R.id.vector_info_raster3_apexCount;
      TextView vectorInfoRaster3ApexCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster3ApexCount == null) {
        break missingId;
      }

      id = R.id.vector_info_raster3_lineCount;
      TextView vectorInfoRaster3LineCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster3LineCount == null) {
        break missingId;
      }

      id = R.id.vector_info_raster3_polygonCount;
      TextView vectorInfoRaster3PolygonCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster3PolygonCount == null) {
        break missingId;
      }

      id = R.id.vector_info_raster4_apexCount;
      TextView vectorInfoRaster4ApexCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster4ApexCount == null) {
        break missingId;
      }

      id = R.id.vector_info_raster4_lineCount;
      TextView vectorInfoRaster4LineCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster4LineCount == null) {
        break missingId;
      }

      id = R.id.vector_info_raster4_polygonCount;
      TextView vectorInfoRaster4PolygonCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoRaster4PolygonCount == null) {
        break missingId;
      }

      id = R.id.vector_info_stragearea;
      TextView vectorInfoStragearea = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoStragearea == null) {
        break missingId;
      }

      id = R.id.vector_info_tantenCount;
      TextView vectorInfoTantenCount = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoTantenCount == null) {
        break missingId;
      }

      // The last lookup. If only this view is missing, every earlier lookup succeeded and the
      // message names vector_info_view.
      id = R.id.vector_info_view;
      ScrollView vectorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (vectorInfoView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the root field, so
      // getRoot and brb3ToolVectorInfoLayout return the same object.
      return new Brb3ToolVectorInfoBinding((LinearLayout) rootView, br2verInfoVeccountLayout,
          brb3ToolVectorInfoLayout, idok, layoutVectorInfoBg, layoutVectorInfoRaster, topArea,
          vectorInfoApexCount, vectorInfoBg1ApexCount, vectorInfoBg1LineCount,
          vectorInfoBg1PolygonCount, vectorInfoBg2ApexCount, vectorInfoBg2LineCount,
          vectorInfoBg2PolygonCount, vectorInfoBg3ApexCount, vectorInfoBg3LineCount,
          vectorInfoBg3PolygonCount, vectorInfoBg4ApexCount, vectorInfoBg4LineCount,
          vectorInfoBg4PolygonCount, vectorInfoCpsCount, vectorInfoGnssCount, vectorInfoLineCount,
          vectorInfoPolygonCount, vectorInfoRaster1ApexCount, vectorInfoRaster1LineCount,
          vectorInfoRaster1PolygonCount, vectorInfoRaster2ApexCount, vectorInfoRaster2LineCount,
          vectorInfoRaster2PolygonCount, vectorInfoRaster3ApexCount, vectorInfoRaster3LineCount,
          vectorInfoRaster3PolygonCount, vectorInfoRaster4ApexCount, vectorInfoRaster4LineCount,
          vectorInfoRaster4PolygonCount, vectorInfoStragearea, vectorInfoTantenCount, vectorInfoView);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, such as one ending in id/vector_info_view, so the message shows the layout
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so a caller that
    // handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
