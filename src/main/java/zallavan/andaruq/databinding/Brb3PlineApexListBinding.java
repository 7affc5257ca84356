/*
 * Builds one object that holds typed references to the widgets of the brb3_pline_apex_list layout,
 * so callers reach each widget through a final field instead of searching by id. The inflate
 * methods create the view tree and hand its root to bind, and bind looks up every required id
 * below that root in a fixed order. Only when all lookups succeed does bind call the private
 * constructor, which copies each view into its field. After that the binding never changes, and
 * every field is non-null. The root must be a LinearLayout, and a missing id ends the whole lookup
 * with an exception that names that id.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

import renraLin.Other.HorizontalScrollViewRecycle;
import renraLin.Other.RadioButtonBreakEnable;
import renraLin.RecyclerViewAndSeekbar2ren2;
import renraLin.vseekBar.VerticalSeekBar;
import renraLin.vseekBar.VerticalSeekBarWrapper;

/**
 * ※ プロパティ名は 「ID の camelCase（キャメルケース化）」 で生成されます。
 */
public final class Brb3PlineApexListBinding implements ViewBinding {
  /**
   * The view returned by getRoot. Bind passes the same cast root both here and to
   * brb3PlineApexListLayout, so the two fields always hold one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are final and are set only in the private constructor, each to a view that
   * bind found. They keep pointing at the same widgets for the binding's life, even if the
   * hierarchy is later changed.
   */
  @NonNull
  public final LinearLayout ScrollLineColmnhead;

  /**
   * Declared with a custom view class. Bind assigns the lookup result to this type, so a widget of
   * another class at the same id fails with ClassCastException during bind rather than at first
   * use.
   */
  @NonNull
  public final HorizontalScrollViewRecycle WideScrollListViewContena;

  @NonNull
  public final RelativeLayout WideScrollListViewContenaparentRelat;

  @NonNull
  public final LinearLayout br3InitList22Headder;

  @NonNull
  public final LinearLayout br3InitList23Headder;

  @NonNull
  public final LinearLayout br3InitList24Headder;

  @NonNull
  public final LinearLayout br3InitList2Headder;

  @NonNull
  public final Button br3Scrollbar;

  /**
   * Never looked up by id. Bind casts the root view itself into this field, so it is equal to
   * getRoot().
   */
  @NonNull
  public final LinearLayout brb3PlineApexListLayout;

  @NonNull
  public final LinearLayout floatingSheetDispAreaLineInfo;

  @NonNull
  public final LinearLayout footterBottomlayout;

  @NonNull
  public final TextView hscrollRightDisp;

  @NonNull
  public final LinearLayout linearLayout0;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Bind requires both list views: this one of a custom class and myRecyclerViewOneList of the
   * plain RecyclerView class. A layout holding only one of them makes bind throw.
   */
  @NonNull
  public final RecyclerViewAndSeekbar2ren2 myRecyclerView;

  @NonNull
  public final RecyclerView myRecyclerViewOneList;

  @NonNull
  public final LinearLayout myRecyclerViewOneListHeadder;

  @NonNull
  public final LinearLayout myRecyclerViewOneListbase;

  @NonNull
  public final TextView plineApexApexData;

  @NonNull
  public final TextView plineApexApexTl;

  /**
   * Typed as plain View, so any widget class at this id passes bind. Code that needs a subclass
   * must cast it itself.
   */
  @NonNull
  public final View plineApexCollapsedDispEnd;

  @NonNull
  public final Button plineApexExit;

  @NonNull
  public final TextView plineApexGonDynaTest;

  @NonNull
  public final TextView plineApexGonTitle;

  /**
   * Also typed as plain View, with the same effect as plineApexCollapsedDispEnd: bind checks only
   * that the id exists.
   */
  @NonNull
  public final View plineApexGonTotte;

  @NonNull
  public final TextView plineApexMensekiData;

  @NonNull
  public final TextView plineApexMensekiHeihouData;

  @NonNull
  public final TextView plineApexMensekiHeihouTl;

  @NonNull
  public final TextView plineApexMensekiTl;

  @NonNull
  public final LinearLayout plineApexMensekiranLayout0;

  @NonNull
  public final TextView plineApexSuiheikyoriData;

  @NonNull
  public final TextView plineApexSyakyoriData;

  @NonNull
  public final LinearLayout plineApexTopbarlayout;

  @NonNull
  public final TextView plineApexZukeiname;

  @NonNull
  public final Button plineapexDelete;

  @NonNull
  public final LinearLayout plineapexHeadderlay01;

  @NonNull
  public final Button plineapexRecmove1;

  @NonNull
  public final Button plineapexRecmove2;

  @NonNull
  public final TextView plineapexRecmovedisp;

  @NonNull
  public final Button plineapexZokusei;

  /**
   * recyclerPage1 to recyclerPage4 are four separate required lookups. If any one is absent, bind
   * throws and none of them are returned.
   */
  @NonNull
  public final RadioButtonBreakEnable recyclerPage1;

  @NonNull
  public final RadioButtonBreakEnable recyclerPage2;

  @NonNull
  public final RadioButtonBreakEnable recyclerPage3;

  @NonNull
  public final RadioButtonBreakEnable recyclerPage4;

  /**
   * This field and the two seekBarContainer fields use custom seekbar classes. As with the other
   * custom types, the class in the layout must match the declared one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final VerticalSeekBar scrollbartest;

  @NonNull
  public final LinearLayout seekBarContainer0;

  @NonNull
  public final VerticalSeekBarWrapper seekBarContainer1;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null. Many
   * parameters share a type, such as the LinearLayout ones, so the argument order in bind must
   * match this parameter order exactly; a swap would compile and silently wire the wrong widget to
   * a field.
   */
  private Brb3PlineApexListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ScrollLineColmnhead,
      @NonNull HorizontalScrollViewRecycle WideScrollListViewContena,
      @NonNull RelativeLayout WideScrollListViewContenaparentRelat,
      @NonNull LinearLayout br3InitList22Headder, @NonNull LinearLayout br3InitList23Headder,
      @NonNull LinearLayout br3InitList24Headder, @NonNull LinearLayout br3InitList2Headder,
      @NonNull Button br3Scrollbar, @NonNull LinearLayout brb3PlineApexListLayout,
      @NonNull LinearLayout floatingSheetDispAreaLineInfo, @NonNull LinearLayout footterBottomlayout,
      @NonNull TextView hscrollRightDisp, @NonNull LinearLayout linearLayout0,
      @NonNull LinearLayout linearLayout1, @NonNull RecyclerViewAndSeekbar2ren2 myRecyclerView,
      @NonNull RecyclerView myRecyclerViewOneList,
      @NonNull LinearLayout myRecyclerViewOneListHeadder,
      @NonNull LinearLayout myRecyclerViewOneListbase, @NonNull TextView plineApexApexData,
      @NonNull TextView plineApexApexTl, @NonNull View plineApexCollapsedDispEnd,
      @NonNull Button plineApexExit, @NonNull TextView plineApexGonDynaTest,
      @NonNull TextView plineApexGonTitle, @NonNull View plineApexGonTotte,
      @NonNull TextView plineApexMensekiData, @NonNull TextView plineApexMensekiHeihouData,
      @NonNull TextView plineApexMensekiHeihouTl, @NonNull TextView plineApexMensekiTl,
      @NonNull LinearLayout plineApexMensekiranLayout0, @NonNull TextView plineApexSuiheikyoriData,
      @NonNull TextView plineApexSyakyoriData, @NonNull LinearLayout plineApexTopbarlayout,
      @NonNull TextView plineApexZukeiname, @NonNull Button plineapexDelete,
      @NonNull LinearLayout plineapexHeadderlay01, @NonNull Button plineapexRecmove1,
      @NonNull Button plineapexRecmove2, @NonNull TextView plineapexRecmovedisp,
      @NonNull Button plineapexZokusei, @NonNull RadioButtonBreakEnable recyclerPage1,
      @NonNull RadioButtonBreakEnable recyclerPage2, @NonNull RadioButtonBreakEnable recyclerPage3,
      @NonNull RadioButtonBreakEnable recyclerPage4, @NonNull VerticalSeekBar scrollbartest,
      @NonNull LinearLayout seekBarContainer0,
      @NonNull VerticalSeekBarWrapper seekBarContainer1) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.ScrollLineColmnhead = ScrollLineColmnhead;
    this.WideScrollListViewContena = WideScrollListViewContena;
    this.WideScrollListViewContenaparentRelat = WideScrollListViewContenaparentRelat;
    this.br3InitList22Headder = br3InitList22Headder;
    this.br3InitList23Headder = br3InitList23Headder;
    this.br3InitList24Headder = br3InitList24Headder;
    this.br3InitList2Headder = br3InitList2Headder;
    this.br3Scrollbar = br3Scrollbar;
    this.brb3PlineApexListLayout = brb3PlineApexListLayout;
    this.floatingSheetDispAreaLineInfo = floatingSheetDispAreaLineInfo;
    this.footterBottomlayout = footterBottomlayout;
    this.hscrollRightDisp = hscrollRightDisp;
    this.linearLayout0 = linearLayout0;
    this.linearLayout1 = linearLayout1;
    this.myRecyclerView = myRecyclerView;
    this.myRecyclerViewOneList = myRecyclerViewOneList;
    this.myRecyclerViewOneListHeadder = myRecyclerViewOneListHeadder;
    this.myRecyclerViewOneListbase = myRecyclerViewOneListbase;
    this.plineApexApexData = plineApexApexData;
    this.plineApexApexTl = plineApexApexTl;
    this.plineApexCollapsedDispEnd = plineApexCollapsedDispEnd;
    this.plineApexExit = plineApexExit;
    this.plineApexGonDynaTest = plineApexGonDynaTest;
    this.plineApexGonTitle = plineApexGonTitle;
    this.plineApexGonTotte = plineApexGonTotte;
    this.plineApexMensekiData = plineApexMensekiData;
    this.plineApexMensekiHeihouData = plineApexMensekiHeihouData;
    this.plineApexMensekiHeihouTl = plineApexMensekiHeihouTl;
    this.plineApexMensekiTl = plineApexMensekiTl;
    this.plineApexMensekiranLayout0 = plineApexMensekiranLayout0;
    this.plineApexSuiheikyoriData = plineApexSuiheikyoriData;
    this.plineApexSyakyoriData = plineApexSyakyoriData;
    this.plineApexTopbarlayout = plineApexTopbarlayout;
    this.plineApexZukeiname = plineApexZukeiname;
    this.plineapexDelete = plineapexDelete;
    this.plineapexHeadderlay01 = plineapexHeadderlay01;
    this.plineapexRecmove1 = plineapexRecmove1;
    this.plineapexRecmove2 = plineapexRecmove2;
    this.plineapexRecmovedisp = plineapexRecmovedisp;
    this.plineapexZokusei = plineapexZokusei;
    this.recyclerPage1 = recyclerPage1;
    this.recyclerPage2 = recyclerPage2;
    this.recyclerPage3 = recyclerPage3;
    this.recyclerPage4 = recyclerPage4;
    this.scrollbartest = scrollbartest;
    this.seekBarContainer0 = seekBarContainer0;
    this.seekBarContainer1 = seekBarContainer1;
  }

  /**
   * Fulfils ViewBinding. Returns the LinearLayout root, which cannot be null once the binding
   * exists.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent. The root therefore gets no layout params
   * from a parent and is not attached anywhere.
   */
  @NonNull
  public static Brb3PlineApexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, then binds it. When attachToParent is true, parent must be non-null,
   * because it is used directly to add the view.
   */
  @NonNull
  public static Brb3PlineApexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params for the root, while
    // adding the view happens only on request below. The add comes before bind, so if bind then
    // throws, the root has already been added to parent.
    View root = inflater.inflate(R.layout.brb3_pline_apex_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated root and can be used on any view whose tree holds all the required
   * ids. A missing id throws NullPointerException, a root that is not a LinearLayout throws
   * ClassCastException at its cast, and a widget of the wrong class throws ClassCastException at
   * its assignment.
   */
  @NonNull
  public static Brb3PlineApexListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each failed check breaks out of this labelled block to the error code after it, with id
    // still holding the id that failed. Reaching the return inside the block means every lookup
    // passed. Example: if br3_init_list2_3_headder is absent, the four checks before it pass, id
    // is left at that id, the code after the block reports it, and later ids are never looked up.
    missingId: {
      id = R.id.Scroll_line_colmnhead;
      LinearLayout ScrollLineColmnhead = ViewBindings.findChildViewById(rootView, id);
      if (ScrollLineColmnhead == null) {
        break missingId;
      }

      id = R.id.WideScroll_ListViewContena;
      HorizontalScrollViewRecycle WideScrollListViewContena = ViewBindings.findChildViewById(rootView, id);
      if (WideScrollListViewContena == null) {
        break missingId;
      }

      id = R.id.WideScroll_ListViewContenaparent_relat;
      RelativeLayout WideScrollListViewContenaparentRelat = ViewBindings.findChildViewById(rootView, id);
      if (WideScrollListViewContenaparentRelat == null) {
        break missingId;
      }

      id = R.id.br3_init_list2_2_headder;
      LinearLayout br3InitList22Headder = ViewBindings.findChildViewById(rootView, id);
      if (br3InitList22Headder == null) {
        break missingId;
      }

      id = R.id.br3_init_list2_3_headder;
      LinearLayout br3InitList23Headder = ViewBindings.findChildViewById(rootView, id);
      if (br3InitList23Headder == null) {
        break missingId;
      }

      id = R.id.br3_init_list2_4_headder;
      LinearLayout br3InitList24Headder = ViewBindings.findChildViewById(rootView, id);
      if (br3InitList24Headder == null) {
        break missingId;
      }

      id = R.id.br3_init_list2_headder;
      LinearLayout br3InitList2Headder = ViewBindings.findChildViewById(rootView, id);
      if (br3InitList2Headder == null) {
        break missingId;
      }

      id = R.id.br3_scrollbar;
      Button br3Scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (br3Scrollbar == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a LinearLayout
      // therefore fails at this point only after the eight lookups before it have all succeeded;
      // otherwise the missing-id error is reported first.
      LinearLayout brb3PlineApexListLayout = (LinearLayout) rootView;

      id = R.id.floating_sheet_disp_area_line_info;
      LinearLayout floatingSheetDispAreaLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (floatingSheetDispAreaLineInfo == null) {
        break missingId;
      }

      // Lookups follow the field order. That order decides only which id gets reported when
      // several are absent, since the first gap stops the search.
      id = R.id.footter_bottomlayout;
      LinearLayout footterBottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (footterBottomlayout == null) {
        break missingId;
      }

      id = R.id.hscroll_right_disp;
      TextView hscrollRightDisp = ViewBindings.findChildViewById(rootView, id);
      if (hscrollRightDisp == null) {
        break missingId;
      }

      id = R.id.linearLayout0;
      LinearLayout linearLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout0 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerViewAndSeekbar2ren2 myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_recycler_view_one_list;
      RecyclerView myRecyclerViewOneList = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerViewOneList == null) {
        break missingId;
      }

      id = R.id.my_recycler_view_one_list_headder;
      LinearLayout myRecyclerViewOneListHeadder = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerViewOneListHeadder == null) {
        break missingId;
      }

      id = R.id.my_recycler_view_one_listbase;
      LinearLayout myRecyclerViewOneListbase = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerViewOneListbase == null) {
        break missingId;
      }

      id = R.id.pline_apex_apex_data;
      TextView plineApexApexData = ViewBindings.findChildViewById(rootView, id);
      if (plineApexApexData == null) {
        break missingId;
      }

      id = R.id.pline_apex_apex_tl;
      TextView plineApexApexTl = ViewBindings.findChildViewById(rootView, id);
      if (plineApexApexTl == null) {
        break missingId;
      }

      // Looked up as a plain View, like plineApexGonTotte, so the widget class at this id is not
      // checked.
      id = R.id.pline_apex_collapsed_disp_end;
      View plineApexCollapsedDispEnd = ViewBindings.findChildViewById(rootView, id);
      if (plineApexCollapsedDispEnd == null) {
        break missingId;
      }

      id = R.id.pline_apex_exit;
      Button plineApexExit = ViewBindings.findChildViewById(rootView, id);
      if (plineApexExit == null) {
        break missingId;
      }

      id = R.id.pline_apex_gon_dyna_test;
      TextView plineApexGonDynaTest = ViewBindings.findChildViewById(rootView, id);
      if (plineApexGonDynaTest == null) {
        break missingId;
      }

      id = R.id.pline_apex_gon_title;
      TextView plineApexGonTitle = ViewBindings.findChildViewById(rootView, id);
      if (plineApexGonTitle == null) {
        break missingId;
      }

      id = R.id.pline_apex_gon_totte;
      View plineApexGonTotte = ViewBindings.findChildViewById(rootView, id);
      if (plineApexGonTotte == null) {
        break missingId;
      }

      id = R.id.pline_apex_menseki_data;
      TextView plineApexMensekiData = ViewBindings.findChildViewById(rootView, id);
      if (plineApexMensekiData == null) {
        break missingId;
      }

      id = R.id.pline_apex_menseki_heihou_data;
      TextView plineApexMensekiHeihouData = ViewBindings.findChildViewById(rootView, id);
      if (plineApexMensekiHeihouData == null) {
        break missingId;
      }

      id = R.id.pline_apex_menseki_heihou_tl;
      TextView plineApexMensekiHeihouTl = ViewBindings.findChildViewById(rootView, id);
      if (plineApexMensekiHeihouTl == null) {
        break missingId;
      }

      id = R.id.pline_apex_menseki_tl;
      TextView plineApexMensekiTl = ViewBindings.findChildViewById(rootView, id);
      if (plineApexMensekiTl == null) {
        break missingId;
      }

      id = R.id.pline_apex_mensekiranLayout0;
      LinearLayout plineApexMensekiranLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (plineApexMensekiranLayout0 == null) {
        break missingId;
      }

      id = R.id.pline_apex_suiheikyori_data;
      TextView plineApexSuiheikyoriData = ViewBindings.findChildViewById(rootView, id);
      if (plineApexSuiheikyoriData == null) {
        break missingId;
      }

      id = R.id.pline_apex_syakyori_data;
      TextView plineApexSyakyoriData = ViewBindings.findChildViewById(rootView, id);
      if (plineApexSyakyoriData == null) {
        break missingId;
      }

      id = R.id.pline_apex_topbarlayout;
      LinearLayout plineApexTopbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (plineApexTopbarlayout == null) {
        break missingId;
      }

      id = R.id.pline_apex_zukeiname;
      TextView plineApexZukeiname = ViewBindings.findChildViewById(rootView, id);
      if (plineApexZukeiname == null) {
        break missingId;
      }

      id = R.id.plineapex_delete;
      Button plineapexDelete = ViewBindings.findChildViewById(rootView, id);
      if (plineapexDelete == null) {
        break missingId;
      }

      id = R.id.plineapex_headderlay01;
      LinearLayout plineapexHeadderlay01 = ViewBindings.findChildViewById(rootView, id);
      if (plineapexHeadderlay01 == null) {
        break missingId;
      }

      id = R.id.plineapex_recmove1;
      Button plineapexRecmove1 = ViewBindings.findChildViewById(rootView, id);
      if (plineapexRecmove1 == null) {
        break missingId;
      }

      id = R.id.plineapex_recmove2;
      Button plineapexRecmove2 = ViewBindings.findChildViewById(rootView, id);
      if (plineapexRecmove2 == null) {
        break missingId;
      }

      id = R.id.plineapex_recmovedisp;
      TextView plineapexRecmovedisp = ViewBindings.findChildViewById(rootView, id);
      if (plineapexRecmovedisp == null) {
        break missingId;
      }

      id = R.id.plineapex_zokusei;
      Button plineapexZokusei = ViewBindings.findChildViewById(rootView, id);
      if (plineapexZokusei == null) {
        break missingId;
      }

      id = R.id.recycler_page1;
      RadioButtonBreakEnable recyclerPage1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPage1 == null) {
        break missingId;
      }

      id = R.id.recycler_page2;
      RadioButtonBreakEnable recyclerPage2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPage2 == null) {
        break missingId;
      }

      id = R.id.recycler_page3;
      RadioButtonBreakEnable recyclerPage3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPage3 == null) {
        break missingId;
      }

      id = R.id.recycler_page4;
      RadioButtonBreakEnable recyclerPage4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPage4 == null) {
        break missingId;
      }

      id = R.id.scrollbartest;
      VerticalSeekBar scrollbartest = ViewBindings.findChildViewById(rootView, id);
      if (scrollbartest == null) {
        break missingId;
      }

      id = R.id.seekBarContainer0;
      LinearLayout seekBarContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer0 == null) {
        break missingId;
      }

      id = R.id.seekBarContainer1;
      VerticalSeekBarWrapper seekBarContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer1 == null) {
        break missingId;
      }

      // Reached only when every id was found. rootView is cast again for the root field, giving
      // the same object as brb3PlineApexListLayout. The argument order mirrors the constructor's
      // parameters one for one.
      return new Brb3PlineApexListBinding((LinearLayout) rootView, ScrollLineColmnhead,
          WideScrollListViewContena, WideScrollListViewContenaparentRelat, br3InitList22Headder,
          br3InitList23Headder, br3InitList24Headder, br3InitList2Headder, br3Scrollbar,
          brb3PlineApexListLayout, floatingSheetDispAreaLineInfo, footterBottomlayout,
          hscrollRightDisp, linearLayout0, linearLayout1, myRecyclerView, myRecyclerViewOneList,
          myRecyclerViewOneListHeadder, myRecyclerViewOneListbase, plineApexApexData, plineApexApexTl,
          plineApexCollapsedDispEnd, plineApexExit, plineApexGonDynaTest, plineApexGonTitle,
          plineApexGonTotte, plineApexMensekiData, plineApexMensekiHeihouData,
          plineApexMensekiHeihouTl, plineApexMensekiTl, plineApexMensekiranLayout0,
          plineApexSuiheikyoriData, plineApexSyakyoriData, plineApexTopbarlayout, plineApexZukeiname,
          plineapexDelete, plineapexHeadderlay01, plineapexRecmove1, plineapexRecmove2,
          plineapexRecmovedisp, plineapexZokusei, recyclerPage1, recyclerPage2, recyclerPage3,
          recyclerPage4, scrollbartest, seekBarContainer0, seekBarContainer1);
    }
    // Only reached through a break, so id holds the id that failed. getResourceName turns it into
    // its package:type/entry form, for example one ending in id/br3_scrollbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Here NullPointerException means a required view was absent from the inflated tree, not that
    // a null argument was passed. Anyone handling it can read the message to learn which id was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
