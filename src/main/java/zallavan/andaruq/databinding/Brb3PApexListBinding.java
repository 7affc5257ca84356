/*
 * Binds the brb3_p_apex_list layout to typed, final fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes its root to bind. bind looks up
 * forty-five descendants by id in a fixed order. It either builds the binding through the private
 * constructor or throws a NullPointerException naming the first id it could not find. The root
 * must be a LinearLayout and is stored twice, once as rootView and once as brb3PApexListLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;
import zallavan.broadsupport3.custom.EditTextNextFocusRDinfo;

/**
 * Every field is final and set only in the private constructor, so a binding cannot be pointed at
 * other views. To bind a different tree, call bind or inflate again.
 */
public final class Brb3PApexListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same LinearLayout as brb3PApexListLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public alias of the root, so callers can reach it under a name of its own without going
   * through getRoot.
   */
  @NonNull
  public final LinearLayout brb3PApexListLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout pApexDispDTest;

  @NonNull
  public final LinearLayout pApexDispRelativeLayoutbase;

  @NonNull
  public final ScrollView pApexDispScrollview;

  @NonNull
  public final TextView pApexDispdmlat;

  @NonNull
  public final TextView pApexDispdmlatTest1;

  @NonNull
  public final TextView pApexDispdmlon;

  @NonNull
  public final TextView pApexDispdmlonTest1;

  @NonNull
  public final TextView pApexDispdmslat;

  @NonNull
  public final TextView pApexDispdmslon;

  @NonNull
  public final LinearLayout pApexDispwakux;

  @NonNull
  public final LinearLayout pApexDispwakuy;

  @NonNull
  public final LinearLayout pApexDispwakuz;

  /**
   * Declared as EditTextNextFocusRDinfo from the zallavan.broadsupport3.custom package, like
   * pApexDispy and pApexDispz. The view with this id in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final EditTextNextFocusRDinfo pApexDispx;

  @NonNull
  public final EditTextNextFocusRDinfo pApexDispy;

  @NonNull
  public final EditTextNextFocusRDinfo pApexDispz;

  @NonNull
  public final LinearLayout pApexGnssGnssAlldataarea;

  @NonNull
  public final TextView pApexGnssInfoDoph;

  @NonNull
  public final TextView pApexGnssInfoDopp;

  @NonNull
  public final TextView pApexGnssInfodebug;

  @NonNull
  public final TextView pApexGnssInfognssHose;

  @NonNull
  public final TextView pApexGnssInfognsscnt;

  @NonNull
  public final TextView pApexGnssInfohensa2d;

  @NonNull
  public final TextView pApexGnssInfohensax;

  @NonNull
  public final TextView pApexGnssInfohensay;

  @NonNull
  public final TextView pApexGnssInfokakusax;

  @NonNull
  public final TextView pApexGnssInfokakusay;

  @NonNull
  public final TextView pApexGnssInfosvs;

  @NonNull
  public final LinearLayout pApexGnssNoTitlemode;

  @NonNull
  public final TextView pApexIdDisp1;

  @NonNull
  public final TextView pApexIdDisp2;

  @NonNull
  public final TextView plineApexCpscntTest;

  @NonNull
  public final TextView plineApexDynaTest;

  @NonNull
  public final Button plineApexExit;

  @NonNull
  public final TextView plineApexGonTitle;

  /**
   * Declared only as View, so a view of any class with this id passes the lookup. Callers must
   * cast it to use methods beyond those of View.
   */
  @NonNull
  public final View plineApexGonTotte;

  @NonNull
  public final LinearLayout plineApexTopbarlayout;

  @NonNull
  public final EditText plineApexZukeiname;

  @NonNull
  public final Button plineapexDelete;

  @NonNull
  public final RelativeLayout plineapexHeadderlay01;

  @NonNull
  public final Button plineapexPPhot;

  @NonNull
  public final Button plineapexPPhotDdd;

  /**
   * An ImageButton, unlike the Button-typed plineapex fields around it, and the lookup checks
   * against that type.
   */
  @NonNull
  public final ImageButton plineapexPPhotbrows;

  @NonNull
  public final Button plineapexZokusei;

  @NonNull
  public final LinearLayout syukusyouDispArea;

  /**
   * Private, so bind is the only way to create an instance. The parameters are positional and many
   * share a type, so their order must match the argument list in bind exactly. Swapping two
   * TextView parameters would still compile and silently bind the wrong view to a field.
   */
  private Brb3PApexListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brb3PApexListLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout pApexDispDTest, @NonNull LinearLayout pApexDispRelativeLayoutbase,
      @NonNull ScrollView pApexDispScrollview, @NonNull TextView pApexDispdmlat,
      @NonNull TextView pApexDispdmlatTest1, @NonNull TextView pApexDispdmlon,
      @NonNull TextView pApexDispdmlonTest1, @NonNull TextView pApexDispdmslat,
      @NonNull TextView pApexDispdmslon, @NonNull LinearLayout pApexDispwakux,
      @NonNull LinearLayout pApexDispwakuy, @NonNull LinearLayout pApexDispwakuz,
      @NonNull EditTextNextFocusRDinfo pApexDispx, @NonNull EditTextNextFocusRDinfo pApexDispy,
      @NonNull EditTextNextFocusRDinfo pApexDispz, @NonNull LinearLayout pApexGnssGnssAlldataarea,
      @NonNull TextView pApexGnssInfoDoph, @NonNull TextView pApexGnssInfoDopp,
      @NonNull TextView pApexGnssInfodebug, @NonNull TextView pApexGnssInfognssHose,
      @NonNull TextView pApexGnssInfognsscnt, @NonNull TextView pApexGnssInfohensa2d,
      @NonNull TextView pApexGnssInfohensax, @NonNull TextView pApexGnssInfohensay,
      @NonNull TextView pApexGnssInfokakusax, @NonNull TextView pApexGnssInfokakusay,
      @NonNull TextView pApexGnssInfosvs, @NonNull LinearLayout pApexGnssNoTitlemode,
      @NonNull TextView pApexIdDisp1, @NonNull TextView pApexIdDisp2,
      @NonNull TextView plineApexCpscntTest, @NonNull TextView plineApexDynaTest,
      @NonNull Button plineApexExit, @NonNull TextView plineApexGonTitle,
      @NonNull View plineApexGonTotte, @NonNull LinearLayout plineApexTopbarlayout,
      @NonNull EditText plineApexZukeiname, @NonNull Button plineapexDelete,
      @NonNull RelativeLayout plineapexHeadderlay01, @NonNull Button plineapexPPhot,
      @NonNull Button plineapexPPhotDdd, @NonNull ImageButton plineapexPPhotbrows,
      @NonNull Button plineapexZokusei, @NonNull LinearLayout syukusyouDispArea) {
    this.rootView = rootView;
    this.brb3PApexListLayout = brb3PApexListLayout;
    this.linearLayout1 = linearLayout1;
    this.pApexDispDTest = pApexDispDTest;
    this.pApexDispRelativeLayoutbase = pApexDispRelativeLayoutbase;
    this.pApexDispScrollview = pApexDispScrollview;
    this.pApexDispdmlat = pApexDispdmlat;
    this.pApexDispdmlatTest1 = pApexDispdmlatTest1;
    this.pApexDispdmlon = pApexDispdmlon;
    this.pApexDispdmlonTest1 = pApexDispdmlonTest1;
    this.pApexDispdmslat = pApexDispdmslat;
    this.pApexDispdmslon = pApexDispdmslon;
    this.pApexDispwakux = pApexDispwakux;
    this.pApexDispwakuy = pApexDispwakuy;
    this.pApexDispwakuz = pApexDispwakuz;
    this.pApexDispx = pApexDispx;
    this.pApexDispy = pApexDispy;
    this.pApexDispz = pApexDispz;
    this.pApexGnssGnssAlldataarea = pApexGnssGnssAlldataarea;
    this.pApexGnssInfoDoph = pApexGnssInfoDoph;
    this.pApexGnssInfoDopp = pApexGnssInfoDopp;
    this.pApexGnssInfodebug = pApexGnssInfodebug;
    this.pApexGnssInfognssHose = pApexGnssInfognssHose;
    this.pApexGnssInfognsscnt = pApexGnssInfognsscnt;
    this.pApexGnssInfohensa2d = pApexGnssInfohensa2d;
    this.pApexGnssInfohensax = pApexGnssInfohensax;
    this.pApexGnssInfohensay = pApexGnssInfohensay;
    this.pApexGnssInfokakusax = pApexGnssInfokakusax;
    this.pApexGnssInfokakusay = pApexGnssInfokakusay;
    this.pApexGnssInfosvs = pApexGnssInfosvs;
    this.pApexGnssNoTitlemode = pApexGnssNoTitlemode;
    this.pApexIdDisp1 = pApexIdDisp1;
    this.pApexIdDisp2 = pApexIdDisp2;
    this.plineApexCpscntTest = plineApexCpscntTest;
    this.plineApexDynaTest = plineApexDynaTest;
    this.plineApexExit = plineApexExit;
    this.plineApexGonTitle = plineApexGonTitle;
    this.plineApexGonTotte = plineApexGonTotte;
    this.plineApexTopbarlayout = plineApexTopbarlayout;
    this.plineApexZukeiname = plineApexZukeiname;
    this.plineapexDelete = plineapexDelete;
    this.plineapexHeadderlay01 = plineapexHeadderlay01;
    this.plineapexPPhot = plineapexPPhot;
    this.plineapexPPhotDdd = plineapexPPhotDdd;
    this.plineapexPPhotbrows = plineapexPPhotbrows;
    this.plineapexZokusei = plineapexZokusei;
    this.syukusyouDispArea = syukusyouDispArea;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The tree is created detached, and the root's layout
   * parameters from the XML are not applied because there is no parent to generate them.
   */
  @NonNull
  public static Brb3PApexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static Brb3PApexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout
    // parameters suited to that parent, and the explicit addView below performs the attach. As a
    // result the returned view is the inflated LinearLayout rather than the parent, which is what
    // bind needs to search.
    View root = inflater.inflate(R.layout.brb3_p_apex_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the tree has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a LinearLayout, not only one made by inflate.
   * Each call searches the tree again and returns a new binding.
   */
  @NonNull
  public static Brb3PApexListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of another class throws ClassCastException
      // before any missing id could be reported.
      LinearLayout brb3PApexListLayout = (LinearLayout) rootView;

      id = R.id.linearLayout1;
      // findChildViewById returns null when no view with this id is found below rootView. Its
      // result is generic, so the cast to LinearLayout happens at this assignment: a view of the
      // wrong class throws ClassCastException instead of being treated as missing. The same holds
      // for every lookup below.
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.p_apex_disp_d_test;
      LinearLayout pApexDispDTest = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispDTest == null) {
        break missingId;
      }

      id = R.id.p_apex_disp_relativeLayoutbase;
      LinearLayout pApexDispRelativeLayoutbase = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispRelativeLayoutbase == null) {
        break missingId;
      }

      id = R.id.p_apex_disp_scrollview;
      ScrollView pApexDispScrollview = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispScrollview == null) {
        break missingId;
      }

      id = R.id.p_apex_dispdmlat;
      TextView pApexDispdmlat = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispdmlat == null) {
        break missingId;
      }

      id = R.id.p_apex_dispdmlat_test1;
      TextView pApexDispdmlatTest1 = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispdmlatTest1 == null) {
        break missingId;
      }

      id = R.id.p_apex_dispdmlon;
      TextView pApexDispdmlon = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispdmlon == null) {
        break missingId;
      }

      id = R.id.p_apex_dispdmlon_test1;
      TextView pApexDispdmlonTest1 = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispdmlonTest1 == null) {
        break missingId;
      }

      id = R.id.p_apex_dispdmslat;
      TextView pApexDispdmslat = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispdmslat == null) {
        break missingId;
      }

      id = R.id.p_apex_dispdmslon;
      TextView pApexDispdmslon = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispdmslon == null) {
        break missingId;
      }

      id = R.id.p_apex_dispwakux;
      LinearLayout pApexDispwakux = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispwakux == null) {
        break missingId;
      }

      id = R.id.p_apex_dispwakuy;
      LinearLayout pApexDispwakuy = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispwakuy == null) {
        break missingId;
      }

      id = R.id.p_apex_dispwakuz;
      LinearLayout pApexDispwakuz = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispwakuz == null) {
        break missingId;
      }

      // A view with this id must be EditTextNextFocusRDinfo or a subclass of it, or this
      // assignment throws ClassCastException.
      id = R.id.p_apex_dispx;
      EditTextNextFocusRDinfo pApexDispx = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispx == null) {
        break missingId;
      }

      id = R.id.p_apex_dispy;
      EditTextNextFocusRDinfo pApexDispy = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispy == null) {
        break missingId;
      }

      id = R.id.p_apex_dispz;
      EditTextNextFocusRDinfo pApexDispz = ViewBindings.findChildViewById(rootView, id);
      if (pApexDispz == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure. If both
      // p_apex_gnss_gnss_alldataarea and syukusyou_disp_area were absent, the exception would name
      // only p_apex_gnss_gnss_alldataarea. The later one would surface only once the first is
      // present.
      id = R.id.p_apex_gnss_gnss_alldataarea;
      LinearLayout pApexGnssGnssAlldataarea = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssGnssAlldataarea == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_info_doph;
      TextView pApexGnssInfoDoph = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssInfoDoph == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_info_dopp;
      TextView pApexGnssInfoDopp = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssInfoDopp == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_infodebug;
      TextView pApexGnssInfodebug = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssInfodebug == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_infognss_hose;
      TextView pApexGnssInfognssHose = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssInfognssHose == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_infognsscnt;
      TextView pApexGnssInfognsscnt = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssInfognsscnt == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_infohensa2d;
      TextView pApexGnssInfohensa2d = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssInfohensa2d == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_infohensax;
      TextView pApexGnssInfohensax = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssInfohensax == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_infohensay;
      TextView pApexGnssInfohensay = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssInfohensay == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_infokakusax;
      TextView pApexGnssInfokakusax = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssInfokakusax == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_infokakusay;
      TextView pApexGnssInfokakusay = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssInfokakusay == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_infosvs;
      TextView pApexGnssInfosvs = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssInfosvs == null) {
        break missingId;
      }

      id = R.id.p_apex_gnss_no_titlemode;
      LinearLayout pApexGnssNoTitlemode = ViewBindings.findChildViewById(rootView, id);
      if (pApexGnssNoTitlemode == null) {
        break missingId;
      }

      id = R.id.p_apex_id_disp1;
      TextView pApexIdDisp1 = ViewBindings.findChildViewById(rootView, id);
      if (pApexIdDisp1 == null) {
        break missingId;
      }

      id = R.id.p_apex_id_disp2;
      TextView pApexIdDisp2 = ViewBindings.findChildViewById(rootView, id);
      if (pApexIdDisp2 == null) {
        break missingId;
      }

      id = R.id.pline_apex_cpscnt_test;
      TextView plineApexCpscntTest = ViewBindings.findChildViewById(rootView, id);
      if (plineApexCpscntTest == null) {
        break missingId;
      }

      id = R.id.pline_apex_dyna_test;
      TextView plineApexDynaTest = ViewBindings.findChildViewById(rootView, id);
      if (plineApexDynaTest == null) {
        break missingId;
      }

      id = R.id.pline_apex_exit;
      Button plineApexExit = ViewBindings.findChildViewById(rootView, id);
      if (plineApexExit == null) {
        break missingId;
      }

      id = R.id.pline_apex_gon_title;
      TextView plineApexGonTitle = ViewBindings.findChildViewById(rootView, id);
      if (plineApexGonTitle == null) {
        break missingId;
      }

      id = R.id.pline_apex_gon_totte;
      // Typed as View, so the implicit cast always succeeds once a view is found, and only absence
      // can fail this step.
      View plineApexGonTotte = ViewBindings.findChildViewById(rootView, id);
      if (plineApexGonTotte == null) {
        break missingId;
      }

      id = R.id.pline_apex_topbarlayout;
      LinearLayout plineApexTopbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (plineApexTopbarlayout == null) {
        break missingId;
      }

      id = R.id.pline_apex_zukeiname;
      EditText plineApexZukeiname = ViewBindings.findChildViewById(rootView, id);
      if (plineApexZukeiname == null) {
        break missingId;
      }

      id = R.id.plineapex_delete;
      Button plineapexDelete = ViewBindings.findChildViewById(rootView, id);
      if (plineapexDelete == null) {
        break missingId;
      }

      id = R.id.plineapex_headderlay01;
      RelativeLayout plineapexHeadderlay01 = ViewBindings.findChildViewById(rootView, id);
      if (plineapexHeadderlay01 == null) {
        break missingId;
      }

      id = R.id.plineapex_p_phot;
      Button plineapexPPhot = ViewBindings.findChildViewById(rootView, id);
      if (plineapexPPhot == null) {
        break missingId;
      }

      id = R.id.plineapex_p_phot_ddd;
      Button plineapexPPhotDdd = ViewBindings.findChildViewById(rootView, id);
      if (plineapexPPhotDdd == null) {
        break missingId;
      }

      id = R.id.plineapex_p_photbrows;
      // Checked as ImageButton, so a Button with this id would fail the cast, since Button is not
      // an ImageButton.
      ImageButton plineapexPPhotbrows = ViewBindings.findChildViewById(rootView, id);
      if (plineapexPPhotbrows == null) {
        break missingId;
      }

      id = R.id.plineapex_zokusei;
      Button plineapexZokusei = ViewBindings.findChildViewById(rootView, id);
      if (plineapexZokusei == null) {
        break missingId;
      }

      id = R.id.syukusyou_disp_area;
      // Last lookup. Getting past it means all forty-five views were found.
      LinearLayout syukusyouDispArea = ViewBindings.findChildViewById(rootView, id);
      if (syukusyouDispArea == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. rootView is cast again here for the
      // rootView field, giving the same object that was stored in brb3PApexListLayout.
      return new Brb3PApexListBinding((LinearLayout) rootView, brb3PApexListLayout, linearLayout1,
          pApexDispDTest, pApexDispRelativeLayoutbase, pApexDispScrollview, pApexDispdmlat,
          pApexDispdmlatTest1, pApexDispdmlon, pApexDispdmlonTest1, pApexDispdmslat,
          pApexDispdmslon, pApexDispwakux, pApexDispwakuy, pApexDispwakuz, pApexDispx, pApexDispy,
          pApexDispz, pApexGnssGnssAlldataarea, pApexGnssInfoDoph, pApexGnssInfoDopp,
          pApexGnssInfodebug, pApexGnssInfognssHose, pApexGnssInfognsscnt, pApexGnssInfohensa2d,
          pApexGnssInfohensax, pApexGnssInfohensay, pApexGnssInfokakusax, pApexGnssInfokakusay,
          pApexGnssInfosvs, pApexGnssNoTitlemode, pApexIdDisp1, pApexIdDisp2, plineApexCpscntTest,
          plineApexDynaTest, plineApexExit, plineApexGonTitle, plineApexGonTotte,
          plineApexTopbarlayout, plineApexZukeiname, plineapexDelete, plineapexHeadderlay01,
          plineapexPPhot, plineapexPPhotDdd, plineapexPPhotbrows, plineapexZokusei,
          syukusyouDispArea);
    }
    // id still holds the last value assigned before the break, so the printed name is the view
    // that failed. If only the final lookup failed, the name would be
    // "zallavan.andaruq:id/syukusyou_disp_area".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch only other exception types will not intercept this NullPointerException.
    // The message joins a fixed prefix with the resource name, for example "Missing required view
    // with ID: zallavan.andaruq:id/pline_apex_exit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
