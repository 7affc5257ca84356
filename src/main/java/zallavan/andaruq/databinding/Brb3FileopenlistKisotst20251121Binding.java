/*
 * Gives typed, final access to every view of one inflated layout so callers avoid repeated id
 * lookups. The inflate methods build the view tree from
 * R.layout.brb3_fileopenlist_kisotst20251121, optionally add it to a parent, and then hand the
 * root to bind. bind looks up each required view by id and calls the private constructor only if
 * every lookup succeeds. The root must be a LinearLayout, and it is stored twice: as rootView for
 * getRoot and as br2Lockmodewindow2layout. A missing id ends bind with a NullPointerException that
 * names the first view not found.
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
 * Instances come only from bind, either directly or through inflate, so a caller never receives a
 * partly filled binding.
 */
public final class Brb3FileopenlistKisotst20251121Binding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot, and it is the same object as
   * br2Lockmodewindow2layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on holds the view with the matching id in the layout. Because bind
   * returns only after every lookup succeeds, none of them is null on a returned binding.
   */
  @NonNull
  public final LinearLayout ScrollLineColmnhead;

  @NonNull
  public final HorizontalScrollViewRecycle WideScrollListViewContena;

  @NonNull
  public final RelativeLayout WideScrollListViewContenaparentRelat;

  /**
   * This field is not found by id: bind stores the root view itself here, so this field and
   * getRoot refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout br2Lockmodewindow2layout;

  @NonNull
  public final Button br3Bairitu;

  @NonNull
  public final Button br3Floatused;

  @NonNull
  public final LinearLayout br3InitList22Headder;

  @NonNull
  public final LinearLayout br3InitList23Headder;

  @NonNull
  public final LinearLayout br3InitList2Headder;

  @NonNull
  public final Button br3Scrollbar;

  @NonNull
  public final TextView footterBottom;

  @NonNull
  public final LinearLayout footterBottomlayout;

  @NonNull
  public final TextView hscrollRightDisp;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * The declared type is checked only when bind assigns the generic lookup result, so a view of
   * another class under this id raises ClassCastException inside bind.
   */
  @NonNull
  public final RecyclerViewAndSeekbar2ren2 myRecyclerView;

  @NonNull
  public final RecyclerView myRecyclerViewOneList;

  @NonNull
  public final LinearLayout myRecyclerViewOneListbase;

  @NonNull
  public final RadioButtonBreakEnable recyclerPage1;

  @NonNull
  public final RadioButtonBreakEnable recyclerPage2;

  @NonNull
  public final RadioButtonBreakEnable recyclerPage3;

  @NonNull
  public final VerticalSeekBar scrollbartest;

  @NonNull
  public final LinearLayout seekBarContainer0;

  @NonNull
  public final VerticalSeekBarWrapper seekBarContainer1;

  /**
   * The constructor is private, so only bind can create an instance, and only after it has checked
   * every view; the arguments are stored as given.
   */
  private Brb3FileopenlistKisotst20251121Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ScrollLineColmnhead,
      @NonNull HorizontalScrollViewRecycle WideScrollListViewContena,
      @NonNull RelativeLayout WideScrollListViewContenaparentRelat,
      @NonNull LinearLayout br2Lockmodewindow2layout, @NonNull Button br3Bairitu,
      @NonNull Button br3Floatused, @NonNull LinearLayout br3InitList22Headder,
      @NonNull LinearLayout br3InitList23Headder, @NonNull LinearLayout br3InitList2Headder,
      @NonNull Button br3Scrollbar, @NonNull TextView footterBottom,
      @NonNull LinearLayout footterBottomlayout, @NonNull TextView hscrollRightDisp,
      @NonNull LinearLayout linearLayout1, @NonNull RecyclerViewAndSeekbar2ren2 myRecyclerView,
      @NonNull RecyclerView myRecyclerViewOneList, @NonNull LinearLayout myRecyclerViewOneListbase,
      @NonNull RadioButtonBreakEnable recyclerPage1, @NonNull RadioButtonBreakEnable recyclerPage2,
      @NonNull RadioButtonBreakEnable recyclerPage3, @NonNull VerticalSeekBar scrollbartest,
      @NonNull LinearLayout seekBarContainer0,
      @NonNull VerticalSeekBarWrapper seekBarContainer1) {
    this.rootView = rootView;
    this.ScrollLineColmnhead = ScrollLineColmnhead;
    this.WideScrollListViewContena = WideScrollListViewContena;
    this.WideScrollListViewContenaparentRelat = WideScrollListViewContenaparentRelat;
    this.br2Lockmodewindow2layout = br2Lockmodewindow2layout;
    this.br3Bairitu = br3Bairitu;
    this.br3Floatused = br3Floatused;
    this.br3InitList22Headder = br3InitList22Headder;
    this.br3InitList23Headder = br3InitList23Headder;
    this.br3InitList2Headder = br3InitList2Headder;
    this.br3Scrollbar = br3Scrollbar;
    this.footterBottom = footterBottom;
    this.footterBottomlayout = footterBottomlayout;
    this.hscrollRightDisp = hscrollRightDisp;
    this.linearLayout1 = linearLayout1;
    this.myRecyclerView = myRecyclerView;
    this.myRecyclerViewOneList = myRecyclerViewOneList;
    this.myRecyclerViewOneListbase = myRecyclerViewOneListbase;
    this.recyclerPage1 = recyclerPage1;
    this.recyclerPage2 = recyclerPage2;
    this.recyclerPage3 = recyclerPage3;
    this.scrollbartest = scrollbartest;
    this.seekBarContainer0 = seekBarContainer0;
    this.seekBarContainer1 = seekBarContainer1;
  }

  /**
   * Narrows the View declared by ViewBinding to LinearLayout, the type that bind casts the root
   * to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no parent-built layout params, and the view
   * stays detached.
   */
  @NonNull
  public static Brb3FileopenlistKisotst20251121Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3FileopenlistKisotst20251121Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and the view is attached by hand below. The parent therefore
    // only shapes layout params, and the result is the layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.brb3_fileopenlist_kisotst20251121, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception comes when the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, provided it is a LinearLayout with every required id
   * among its descendants.
   */
  @NonNull
  public static Brb3FileopenlistKisotst20251121Binding bind(@NonNull View rootView) {
    // Each step sets this to the id it is about to search for, so that after a break it still
    // holds the id of the view not found.
    int id;
    // Any null result breaks out of this block to the single throw after it, and only a complete
    // pass reaches the return inside it.
    missingId: {
      id = R.id.Scroll_line_colmnhead;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and gives null when no view carries the id.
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

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before any missing-view check further down runs.
      LinearLayout br2Lockmodewindow2layout = (LinearLayout) rootView;

      id = R.id.br3_bairitu;
      Button br3Bairitu = ViewBindings.findChildViewById(rootView, id);
      if (br3Bairitu == null) {
        break missingId;
      }

      id = R.id.br3_floatused;
      Button br3Floatused = ViewBindings.findChildViewById(rootView, id);
      if (br3Floatused == null) {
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

      // Lookups run in a fixed sequence, so when several ids are absent, the error names the
      // earliest one. For example, if both br3_bairitu and footter_bottom are gone, the message
      // names br3_bairitu.
      id = R.id.footter_bottom;
      TextView footterBottom = ViewBindings.findChildViewById(rootView, id);
      if (footterBottom == null) {
        break missingId;
      }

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

      id = R.id.my_recycler_view_one_listbase;
      LinearLayout myRecyclerViewOneListbase = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerViewOneListbase == null) {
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

      // Reached only when all 22 lookups found a view. The root is passed twice, cast as rootView
      // and again as br2Lockmodewindow2layout.
      return new Brb3FileopenlistKisotst20251121Binding((LinearLayout) rootView, ScrollLineColmnhead,
          WideScrollListViewContena, WideScrollListViewContenaparentRelat, br2Lockmodewindow2layout,
          br3Bairitu, br3Floatused, br3InitList22Headder, br3InitList23Headder,
          br3InitList2Headder, br3Scrollbar, footterBottom, footterBottomlayout, hscrollRightDisp,
          linearLayout1, myRecyclerView, myRecyclerViewOneList, myRecyclerViewOneListbase,
          recyclerPage1, recyclerPage2, recyclerPage3, scrollbartest, seekBarContainer0,
          seekBarContainer1);
    }
    // The resource name has the form package:type/entry, for example
    // zallavan.andaruq:id/footter_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
