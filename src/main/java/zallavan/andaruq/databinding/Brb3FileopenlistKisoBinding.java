/*
 * Wraps the views of the brb3_fileopenlist_kiso layout in one object so callers can use typed
 * fields instead of calling findViewById themselves. Both inflate overloads create the view tree
 * and pass its root to bind. bind looks up every required child id in a fixed order and stops at
 * the first one it cannot find. Only when all lookups succeed does bind call the private
 * constructor, which stores each view in a final field. getRoot then hands back the top
 * RelativeLayout, which callers attach or display.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

import renraLin.RecyclerViewAndSeekbar2;
import renraLin.vseekBar.VerticalSeekBar;
import renraLin.vseekBar.VerticalSeekBarWrapper;

/**
 * Instances come only from bind, and every field is final, so a binding's views never change after
 * it is created.
 */
public final class Brb3FileopenlistKisoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in brb3FileopenlistKisoLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.Btn_Zip; the underscore in the resource name is dropped in the field name.
   */
  @NonNull
  public final Button BtnZip;

  @NonNull
  public final Button br2fileopenAllsel;

  @NonNull
  public final RadioButton br2fileopenArq;

  @NonNull
  public final RadioButton br2fileopenAsSmr;

  @NonNull
  public final RadioButton br2fileopenBackup;

  @NonNull
  public final LinearLayout br2fileopenBottom;

  @NonNull
  public final Button br2fileopenCancel;

  @NonNull
  public final Button br2fileopenCancel2;

  @NonNull
  public final Button br2fileopenClose;

  /**
   * Filled from R.id.br2fileopen_copy___, not from R.id.br2fileopen_copy; that id goes to
   * br2fileopenCopy1.
   */
  @NonNull
  public final Button br2fileopenCopy;

  /**
   * Filled from R.id.br2fileopen_copy, the id whose name matches br2fileopenCopy more closely than
   * its own field name.
   */
  @NonNull
  public final Button br2fileopenCopy1;

  @NonNull
  public final Button br2fileopenDel;

  @NonNull
  public final Button br2fileopenDelall;

  @NonNull
  public final LinearLayout br2fileopenFolderchangeWaku;

  @NonNull
  public final Button br2fileopenKautyousi;

  @NonNull
  public final TextView br2fileopenPathname;

  @NonNull
  public final LinearLayout br2fileopenPathnameWaku;

  @NonNull
  public final Button br2fileopenRename;

  @NonNull
  public final RadioButton br2fileopenSortofDate;

  @NonNull
  public final RadioButton br2fileopenSortofFile;

  @NonNull
  public final RadioButton br2fileopenSortofSize;

  @NonNull
  public final LinearLayout br2fileopenZipkaitouWaku;

  /**
   * Never looked up by id: bind casts the root view itself to RelativeLayout and stores it here as
   * well as in rootView.
   */
  @NonNull
  public final RelativeLayout brb3FileopenlistKisoLayout;

  @NonNull
  public final CheckBox checkinsertmodeIranai;

  @NonNull
  public final Button filebtn2;

  @NonNull
  public final ImageButton gridHeadKensaku;

  @NonNull
  public final TextView gridrakuMulticheckfilecnt;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2outcell;

  @NonNull
  public final LinearLayout mulchiselectOfOpeIcons;

  @NonNull
  public final LinearLayout mulchiselectOfOpeIcons2;

  @NonNull
  public final TextView nowCountofselect;

  /**
   * Declared as RecyclerViewAndSeekbar2, so the view behind R.id.recyvleview_2025 must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerViewAndSeekbar2 recyvleview2025;

  @NonNull
  public final VerticalSeekBar scrollbartest;

  @NonNull
  public final LinearLayout seekBarContainer0;

  /**
   * Unlike seekBarContainer0, which is a plain LinearLayout, this field's declared type is
   * VerticalSeekBarWrapper, and bind relies on that type for the view behind
   * R.id.seekBarContainer1.
   */
  @NonNull
  public final VerticalSeekBarWrapper seekBarContainer1;

  @NonNull
  public final RelativeLayout splalinearLayout1;

  @NonNull
  public final TextView sqlitedlgtextView1;

  private Brb3FileopenlistKisoBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnZip,
      @NonNull Button br2fileopenAllsel, @NonNull RadioButton br2fileopenArq,
      @NonNull RadioButton br2fileopenAsSmr, @NonNull RadioButton br2fileopenBackup,
      @NonNull LinearLayout br2fileopenBottom, @NonNull Button br2fileopenCancel,
      @NonNull Button br2fileopenCancel2, @NonNull Button br2fileopenClose,
      @NonNull Button br2fileopenCopy, @NonNull Button br2fileopenCopy1, @NonNull Button br2fileopenDel,
      @NonNull Button br2fileopenDelall, @NonNull LinearLayout br2fileopenFolderchangeWaku,
      @NonNull Button br2fileopenKautyousi, @NonNull TextView br2fileopenPathname,
      @NonNull LinearLayout br2fileopenPathnameWaku, @NonNull Button br2fileopenRename,
      @NonNull RadioButton br2fileopenSortofDate, @NonNull RadioButton br2fileopenSortofFile,
      @NonNull RadioButton br2fileopenSortofSize, @NonNull LinearLayout br2fileopenZipkaitouWaku,
      @NonNull RelativeLayout brb3FileopenlistKisoLayout, @NonNull CheckBox checkinsertmodeIranai,
      @NonNull Button filebtn2, @NonNull ImageButton gridHeadKensaku,
      @NonNull TextView gridrakuMulticheckfilecnt, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2outcell, @NonNull LinearLayout mulchiselectOfOpeIcons,
      @NonNull LinearLayout mulchiselectOfOpeIcons2, @NonNull TextView nowCountofselect,
      @NonNull RecyclerViewAndSeekbar2 recyvleview2025, @NonNull VerticalSeekBar scrollbartest,
      @NonNull LinearLayout seekBarContainer0, @NonNull VerticalSeekBarWrapper seekBarContainer1,
      @NonNull RelativeLayout splalinearLayout1, @NonNull TextView sqlitedlgtextView1) {
    // Each argument is stored unchanged, so a field refers to exactly the view object that bind
    // found.
    this.rootView = rootView;
    this.BtnZip = BtnZip;
    this.br2fileopenAllsel = br2fileopenAllsel;
    this.br2fileopenArq = br2fileopenArq;
    this.br2fileopenAsSmr = br2fileopenAsSmr;
    this.br2fileopenBackup = br2fileopenBackup;
    this.br2fileopenBottom = br2fileopenBottom;
    this.br2fileopenCancel = br2fileopenCancel;
    this.br2fileopenCancel2 = br2fileopenCancel2;
    this.br2fileopenClose = br2fileopenClose;
    this.br2fileopenCopy = br2fileopenCopy;
    this.br2fileopenCopy1 = br2fileopenCopy1;
    this.br2fileopenDel = br2fileopenDel;
    this.br2fileopenDelall = br2fileopenDelall;
    this.br2fileopenFolderchangeWaku = br2fileopenFolderchangeWaku;
    this.br2fileopenKautyousi = br2fileopenKautyousi;
    this.br2fileopenPathname = br2fileopenPathname;
    this.br2fileopenPathnameWaku = br2fileopenPathnameWaku;
    this.br2fileopenRename = br2fileopenRename;
    this.br2fileopenSortofDate = br2fileopenSortofDate;
    this.br2fileopenSortofFile = br2fileopenSortofFile;
    this.br2fileopenSortofSize = br2fileopenSortofSize;
    this.br2fileopenZipkaitouWaku = br2fileopenZipkaitouWaku;
    this.brb3FileopenlistKisoLayout = brb3FileopenlistKisoLayout;
    this.checkinsertmodeIranai = checkinsertmodeIranai;
    this.filebtn2 = filebtn2;
    this.gridHeadKensaku = gridHeadKensaku;
    this.gridrakuMulticheckfilecnt = gridrakuMulticheckfilecnt;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2outcell = linearLayout2outcell;
    this.mulchiselectOfOpeIcons = mulchiselectOfOpeIcons;
    this.mulchiselectOfOpeIcons2 = mulchiselectOfOpeIcons2;
    this.nowCountofselect = nowCountofselect;
    this.recyvleview2025 = recyvleview2025;
    this.scrollbartest = scrollbartest;
    this.seekBarContainer0 = seekBarContainer0;
    this.seekBarContainer1 = seekBarContainer1;
    this.splalinearLayout1 = splalinearLayout1;
    this.sqlitedlgtextView1 = sqlitedlgtextView1;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the layout's real
   * root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, which is the inflated layout root and never the parent
    // given to inflate.
    return rootView;
  }

  /**
   * Convenience overload for callers that have no container view.
   */
  @NonNull
  public static Brb3FileopenlistKisoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from any container, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false.
   */
  @NonNull
  public static Brb3FileopenlistKisoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always called with false. With true it would return parent rather than the
    // layout's root, and bind would then look for the child ids in the wrong view. Passing parent
    // still lets the inflater build layout params that suit that container.
    View root = inflater.inflate(R.layout.brb3_fileopenlist_kiso, parent, false);
    // The root is attached here instead of by the inflater. A true flag with a null parent throws
    // a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the root may already be in parent by the time
    // lookups start; the lookups only search below the root.
    return bind(root);
  }

  /**
   * Also usable on a view tree that already exists, such as one inflated elsewhere. rootView must
   * be a RelativeLayout and must contain every id looked up below, or this method throws rather
   * than returning a partly filled binding.
   */
  @NonNull
  public static Brb3FileopenlistKisoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block straight to the throw. The return at the end of
    // the block is reached only when no break ran.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.Btn_Zip;
      // findChildViewById returns a generic type, so the declared type of the local decides the
      // cast. A view with this id but of another class ends bind with a ClassCastException, not
      // with the missing-view message.
      Button BtnZip = ViewBindings.findChildViewById(rootView, id);
      if (BtnZip == null) {
        break missingId;
      }

      // The order of these lookups decides which id the error message names. If both
      // R.id.br2fileopen_allsel and R.id.filebtn2 are absent, only br2fileopen_allsel is reported,
      // because the block is left at the first failure.
      id = R.id.br2fileopen_allsel;
      Button br2fileopenAllsel = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenAllsel == null) {
        break missingId;
      }

      id = R.id.br2fileopen_arq;
      RadioButton br2fileopenArq = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenArq == null) {
        break missingId;
      }

      id = R.id.br2fileopen_as_smr;
      RadioButton br2fileopenAsSmr = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenAsSmr == null) {
        break missingId;
      }

      id = R.id.br2fileopen_backup;
      RadioButton br2fileopenBackup = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenBackup == null) {
        break missingId;
      }

      id = R.id.br2fileopen_bottom;
      LinearLayout br2fileopenBottom = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenBottom == null) {
        break missingId;
      }

      id = R.id.br2fileopen_cancel;
      Button br2fileopenCancel = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenCancel == null) {
        break missingId;
      }

      id = R.id.br2fileopen_cancel2;
      Button br2fileopenCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenCancel2 == null) {
        break missingId;
      }

      id = R.id.br2fileopen_close;
      Button br2fileopenClose = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenClose == null) {
        break missingId;
      }

      // Pairs the id with three trailing underscores with the field br2fileopenCopy; the next
      // lookup uses R.id.br2fileopen_copy for br2fileopenCopy1.
      id = R.id.br2fileopen_copy___;
      Button br2fileopenCopy = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenCopy == null) {
        break missingId;
      }

      id = R.id.br2fileopen_copy;
      Button br2fileopenCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenCopy1 == null) {
        break missingId;
      }

      id = R.id.br2fileopen_del;
      Button br2fileopenDel = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenDel == null) {
        break missingId;
      }

      id = R.id.br2fileopen_delall;
      Button br2fileopenDelall = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenDelall == null) {
        break missingId;
      }

      id = R.id.br2fileopen_folderchange_waku;
      LinearLayout br2fileopenFolderchangeWaku = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenFolderchangeWaku == null) {
        break missingId;
      }

      id = R.id.br2fileopen_kautyousi;
      Button br2fileopenKautyousi = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenKautyousi == null) {
        break missingId;
      }

      id = R.id.br2fileopen_pathname;
      TextView br2fileopenPathname = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenPathname == null) {
        break missingId;
      }

      id = R.id.br2fileopen_pathname_waku;
      LinearLayout br2fileopenPathnameWaku = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenPathnameWaku == null) {
        break missingId;
      }

      id = R.id.br2fileopen_rename;
      Button br2fileopenRename = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenRename == null) {
        break missingId;
      }

      id = R.id.br2fileopen_sortof_date;
      RadioButton br2fileopenSortofDate = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenSortofDate == null) {
        break missingId;
      }

      id = R.id.br2fileopen_sortof_file;
      RadioButton br2fileopenSortofFile = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenSortofFile == null) {
        break missingId;
      }

      id = R.id.br2fileopen_sortof_size;
      RadioButton br2fileopenSortofSize = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenSortofSize == null) {
        break missingId;
      }

      id = R.id.br2fileopen_zipkaitou_waku;
      LinearLayout br2fileopenZipkaitouWaku = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenZipkaitouWaku == null) {
        break missingId;
      }

      // No lookup happens here, so this step never breaks out. If rootView is not a
      // RelativeLayout, the cast throws a ClassCastException, but only after all earlier lookups
      // have found their views.
      RelativeLayout brb3FileopenlistKisoLayout = (RelativeLayout) rootView;

      id = R.id.checkinsertmode_iranai;
      CheckBox checkinsertmodeIranai = ViewBindings.findChildViewById(rootView, id);
      if (checkinsertmodeIranai == null) {
        break missingId;
      }

      id = R.id.filebtn2;
      Button filebtn2 = ViewBindings.findChildViewById(rootView, id);
      if (filebtn2 == null) {
        break missingId;
      }

      id = R.id.grid_head_kensaku;
      ImageButton gridHeadKensaku = ViewBindings.findChildViewById(rootView, id);
      if (gridHeadKensaku == null) {
        break missingId;
      }

      id = R.id.gridraku_multicheckfilecnt;
      TextView gridrakuMulticheckfilecnt = ViewBindings.findChildViewById(rootView, id);
      if (gridrakuMulticheckfilecnt == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2outcell;
      LinearLayout linearLayout2outcell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2outcell == null) {
        break missingId;
      }

      id = R.id.mulchiselect_of_ope_icons;
      LinearLayout mulchiselectOfOpeIcons = ViewBindings.findChildViewById(rootView, id);
      if (mulchiselectOfOpeIcons == null) {
        break missingId;
      }

      id = R.id.mulchiselect_of_ope_icons2;
      LinearLayout mulchiselectOfOpeIcons2 = ViewBindings.findChildViewById(rootView, id);
      if (mulchiselectOfOpeIcons2 == null) {
        break missingId;
      }

      id = R.id.now_countofselect;
      TextView nowCountofselect = ViewBindings.findChildViewById(rootView, id);
      if (nowCountofselect == null) {
        break missingId;
      }

      // A custom view class; as with every other lookup, a view of a different class with this id
      // fails at the assignment rather than at the null check.
      id = R.id.recyvleview_2025;
      RecyclerViewAndSeekbar2 recyvleview2025 = ViewBindings.findChildViewById(rootView, id);
      if (recyvleview2025 == null) {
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

      // The declared type here is VerticalSeekBarWrapper even though the similarly named
      // seekBarContainer0 is a LinearLayout, so each id must hold the matching class.
      id = R.id.seekBarContainer1;
      VerticalSeekBarWrapper seekBarContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer1 == null) {
        break missingId;
      }

      id = R.id.splalinearLayout1;
      RelativeLayout splalinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (splalinearLayout1 == null) {
        break missingId;
      }

      // This is the last required lookup. For example, if only this view were absent, every
      // earlier check would pass and the message would name R.id.sqlitedlgtextView1.
      id = R.id.sqlitedlgtextView1;
      TextView sqlitedlgtextView1 = ViewBindings.findChildViewById(rootView, id);
      if (sqlitedlgtextView1 == null) {
        break missingId;
      }

      // Reached only when no break ran, so no argument is null. rootView is cast again for the
      // first parameter, giving the same object that was stored as brb3FileopenlistKisoLayout.
      return new Brb3FileopenlistKisoBinding((RelativeLayout) rootView, BtnZip, br2fileopenAllsel,
          br2fileopenArq, br2fileopenAsSmr, br2fileopenBackup, br2fileopenBottom, br2fileopenCancel,
          br2fileopenCancel2, br2fileopenClose, br2fileopenCopy, br2fileopenCopy1, br2fileopenDel,
          br2fileopenDelall, br2fileopenFolderchangeWaku, br2fileopenKautyousi, br2fileopenPathname,
          br2fileopenPathnameWaku, br2fileopenRename, br2fileopenSortofDate, br2fileopenSortofFile,
          br2fileopenSortofSize, br2fileopenZipkaitouWaku, brb3FileopenlistKisoLayout,
          checkinsertmodeIranai, filebtn2, gridHeadKensaku, gridrakuMulticheckfilecnt, linearLayout1,
          linearLayout2outcell, mulchiselectOfOpeIcons, mulchiselectOfOpeIcons2, nowCountofselect,
          recyvleview2025, scrollbartest, seekBarContainer0, seekBarContainer1, splalinearLayout1,
          sqlitedlgtextView1);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the readable package:type/name form for the message. Example: a missing share button would
    // read "Missing required view with ID: zallavan.andaruq:id/Btn_Zip".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so a caller of bind or inflate never
    // holds a binding with a missing view. The message is the fixed prefix followed by the
    // resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
