/*
 * Gives typed, final access to every view of the R.layout.brb3_fileopenlist_syodai tree, whose
 * root is a RelativeLayout. inflate builds the tree without attaching it, adds it to the parent
 * only on request, and passes the root to bind. bind searches for each required id in a fixed
 * order and builds the binding through the private constructor only when all are present. The root
 * is kept both as rootView and as brb3FileopenlistKisoLayout. The first missing view ends bind
 * with a NullPointerException carrying that view's resource name.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Bindings are only built by bind, so every returned instance has all of its fields set.
 */
public final class Brb3FileopenlistSyodaiBinding implements ViewBinding {
  /**
   * This is the RelativeLayout returned by getRoot, the same object that bind also stores in
   * brb3FileopenlistKisoLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view with the matching id, found under the root by bind. A
   * returned binding never holds null in any of them, and the fields are final, so they keep the
   * views they were given at construction.
   */
  @NonNull
  public final Button BtnZip;

  @NonNull
  public final Button br2fileopenAllsel;

  /**
   * The RadioButton fields use the platform type, so their checked state goes through the standard
   * CompoundButton methods.
   */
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

  @NonNull
  public final Button br2fileopenCopy;

  @NonNull
  public final Button br2fileopenDel;

  @NonNull
  public final Button br2fileopenDelall;

  @NonNull
  public final LinearLayout br2fileopenFolderchangeWaku;

  @NonNull
  public final Button br2fileopenKautyousi;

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
   * Filled with the root view itself rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout brb3FileopenlistKisoLayout;

  @NonNull
  public final Button filebtn2;

  @NonNull
  public final ImageButton gridHeadKensaku;

  @NonNull
  public final TextView gridrakuMulticheckfilecnt;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout mulchiselectOfOpeIcons;

  @NonNull
  public final LinearLayout mulchiselectOfOpeIcons2;

  @NonNull
  public final TextView nowCountofselect;

  /**
   * The project view type is enforced when bind assigns the generic lookup result, so another view
   * class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final RecyclerViewAndSeekbar2 recyvleview2025;

  @NonNull
  public final VerticalSeekBar scrollbartest;

  @NonNull
  public final LinearLayout seekBarContainer0;

  @NonNull
  public final VerticalSeekBarWrapper seekBarContainer1;

  @NonNull
  public final RelativeLayout splalinearLayout1;

  @NonNull
  public final TextView sqlitedlgtextView1;

  /**
   * Private so that creation always passes through bind's checks first; the arguments are stored
   * as given.
   */
  private Brb3FileopenlistSyodaiBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnZip,
      @NonNull Button br2fileopenAllsel, @NonNull RadioButton br2fileopenArq,
      @NonNull RadioButton br2fileopenAsSmr, @NonNull RadioButton br2fileopenBackup,
      @NonNull LinearLayout br2fileopenBottom, @NonNull Button br2fileopenCancel,
      @NonNull Button br2fileopenCancel2, @NonNull Button br2fileopenClose,
      @NonNull Button br2fileopenCopy, @NonNull Button br2fileopenDel,
      @NonNull Button br2fileopenDelall, @NonNull LinearLayout br2fileopenFolderchangeWaku,
      @NonNull Button br2fileopenKautyousi, @NonNull Button br2fileopenRename,
      @NonNull RadioButton br2fileopenSortofDate, @NonNull RadioButton br2fileopenSortofFile,
      @NonNull RadioButton br2fileopenSortofSize, @NonNull LinearLayout br2fileopenZipkaitouWaku,
      @NonNull RelativeLayout brb3FileopenlistKisoLayout, @NonNull Button filebtn2,
      @NonNull ImageButton gridHeadKensaku, @NonNull TextView gridrakuMulticheckfilecnt,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout mulchiselectOfOpeIcons,
      @NonNull LinearLayout mulchiselectOfOpeIcons2, @NonNull TextView nowCountofselect,
      @NonNull RecyclerViewAndSeekbar2 recyvleview2025, @NonNull VerticalSeekBar scrollbartest,
      @NonNull LinearLayout seekBarContainer0, @NonNull VerticalSeekBarWrapper seekBarContainer1,
      @NonNull RelativeLayout splalinearLayout1, @NonNull TextView sqlitedlgtextView1) {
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
    this.br2fileopenDel = br2fileopenDel;
    this.br2fileopenDelall = br2fileopenDelall;
    this.br2fileopenFolderchangeWaku = br2fileopenFolderchangeWaku;
    this.br2fileopenKautyousi = br2fileopenKautyousi;
    this.br2fileopenRename = br2fileopenRename;
    this.br2fileopenSortofDate = br2fileopenSortofDate;
    this.br2fileopenSortofFile = br2fileopenSortofFile;
    this.br2fileopenSortofSize = br2fileopenSortofSize;
    this.br2fileopenZipkaitouWaku = br2fileopenZipkaitouWaku;
    this.brb3FileopenlistKisoLayout = brb3FileopenlistKisoLayout;
    this.filebtn2 = filebtn2;
    this.gridHeadKensaku = gridHeadKensaku;
    this.gridrakuMulticheckfilecnt = gridrakuMulticheckfilecnt;
    this.linearLayout1 = linearLayout1;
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
   * Narrows ViewBinding's View return to the RelativeLayout that bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-built layout params and stays detached.
   */
  @NonNull
  public static Brb3FileopenlistSyodaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3FileopenlistSyodaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent, and the parent only shapes layout params.
    View root = inflater.inflate(R.layout.brb3_fileopenlist_syodai, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a RelativeLayout with every required
   * id in its subtree.
   */
  @NonNull
  public static Brb3FileopenlistSyodaiBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the lines after the block can still read it
    // once a lookup breaks out.
    int id;
    // A null result from any lookup breaks out to the shared throw. Only the path where every
    // lookup succeeds gets to the return inside the block.
    missingId: {
      id = R.id.Btn_Zip;
      // findChildViewById looks through the root's children and their descendants, skipping the
      // root itself, and gives null when no view has the id.
      Button BtnZip = ViewBindings.findChildViewById(rootView, id);
      if (BtnZip == null) {
        break missingId;
      }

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

      // Checks follow the written order, so when both br2fileopen_cancel and filebtn2 are absent,
      // the error names br2fileopen_cancel, which is reached first.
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

      id = R.id.br2fileopen_copy;
      Button br2fileopenCopy = ViewBindings.findChildViewById(rootView, id);
      if (br2fileopenCopy == null) {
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

      // The root is cast here rather than found by id. A root that is not a RelativeLayout throws
      // ClassCastException at this point, before any missing-view check further down runs.
      RelativeLayout brb3FileopenlistKisoLayout = (RelativeLayout) rootView;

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

      // R.id.linearLayout1, scrollbartest and both seekBarContainer ids are also used by the other
      // binding in this package. Each search runs under its own root, so each binding gets the
      // view from its own tree.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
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

      id = R.id.sqlitedlgtextView1;
      TextView sqlitedlgtextView1 = ViewBindings.findChildViewById(rootView, id);
      if (sqlitedlgtextView1 == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed. The root appears twice, cast as rootView and
      // again as brb3FileopenlistKisoLayout.
      return new Brb3FileopenlistSyodaiBinding((RelativeLayout) rootView, BtnZip, br2fileopenAllsel,
          br2fileopenArq, br2fileopenAsSmr, br2fileopenBackup, br2fileopenBottom, br2fileopenCancel,
          br2fileopenCancel2, br2fileopenClose, br2fileopenCopy, br2fileopenDel, br2fileopenDelall,
          br2fileopenFolderchangeWaku, br2fileopenKautyousi, br2fileopenRename,
          br2fileopenSortofDate, br2fileopenSortofFile, br2fileopenSortofSize,
          br2fileopenZipkaitouWaku, brb3FileopenlistKisoLayout, filebtn2, gridHeadKensaku,
          gridrakuMulticheckfilecnt, linearLayout1, mulchiselectOfOpeIcons,
          mulchiselectOfOpeIcons2, nowCountofselect, recyvleview2025, scrollbartest,
          seekBarContainer0, seekBarContainer1, splalinearLayout1, sqlitedlgtextView1);
    }
    // The resource name has the form package:type/entry, for example zallavan.andaruq:id/filebtn2.
    // The id held here is always the last one assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name of the first view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
