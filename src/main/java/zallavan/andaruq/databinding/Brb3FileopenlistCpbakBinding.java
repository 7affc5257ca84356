/*
 * Ties one inflated layout to typed final fields, so callers reach each child view without
 * repeating lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing root to bind, and both paths end in bind. bind looks up each required child by
 * id in a fixed order and builds an instance only when all of them are found. If any lookup comes
 * back null, bind stops at that id and throws a NullPointerException naming the resource. The root
 * must be a RelativeLayout, and the same root object is stored both as rootView and as
 * brb3FileopenlistKisoLayout.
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
 * A view binding class for the {@code R.layout.brb3_fileopenlist_cpbak} layout.
 */
public final class Brb3FileopenlistCpbakBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same cast root for this field and for
   * brb3FileopenlistKisoLayout, so both refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on is set once in the private constructor and never reassigned;
   * none can be null, because bind throws before constructing whenever a lookup fails.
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
   * Unlike the other fields, this one is not looked up by id: bind fills it with the root view
   * itself.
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
   * Typed as the custom RecyclerViewAndSeekbar2 class, so the view at this id in the layout must
   * be that class or a subclass, or bind fails with a ClassCastException.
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
   * Private, so instances come only from bind; it performs no null checks of its own and relies on
   * bind having verified every argument, which arrive in field declaration order.
   */
  private Brb3FileopenlistCpbakBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnZip,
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
    // Only references are stored, so the binding and the view tree share the same view objects;
    // changes made through a field show up in the displayed layout.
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
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false; with no parent, LayoutInflater cannot build
   * LayoutParams for the root, so the root's layout_ attributes are not applied until it is added
   * somewhere.
   */
  @NonNull
  public static Brb3FileopenlistCpbakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it supplies LayoutParams for the inflated root even if attachToParent
   * is false.
   */
  @NonNull
  public static Brb3FileopenlistCpbakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.brb3_fileopenlist_cpbak, parent, false);
    // attachToParent true with a null parent makes addView fail with a NullPointerException; the
    // root is added before bind runs, so a missing child still throws after the root is already in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and the failure case are handled in bind, shared with callers that inflate
    // the layout themselves.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids; if the lookups succeed but the root is not
   * a RelativeLayout, the cast below throws a ClassCastException instead of the
   * NullPointerException used for missing ids.
   */
  @NonNull
  public static Brb3FileopenlistCpbakBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    // Lookups run in field order and the first missing one wins: if both br2fileopen_copy and
    // filebtn2 are absent, the error names br2fileopen_copy, because that check breaks out before
    // filebtn2 is searched.
    missingId: {
      id = R.id.Btn_Zip;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // casts the result to the assigned type, so a view of a different class at this id throws a
      // ClassCastException rather than returning null.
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

      // The root is taken as this field directly, with no lookup and no null check; nothing can be
      // missing here, so id keeps its previous value.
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
      // The view must be an instance of RecyclerViewAndSeekbar2 for the assignment to succeed.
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

      // Reached only after every one of the 32 id lookups found its view; rootView is cast again
      // here, which is why rootView and brb3FileopenlistKisoLayout end up as the same object.
      return new Brb3FileopenlistCpbakBinding((RelativeLayout) rootView, BtnZip, br2fileopenAllsel,
          br2fileopenArq, br2fileopenAsSmr, br2fileopenBackup, br2fileopenBottom,
          br2fileopenCancel, br2fileopenCancel2, br2fileopenClose, br2fileopenCopy, br2fileopenDel,
          br2fileopenDelall, br2fileopenFolderchangeWaku, br2fileopenKautyousi, br2fileopenRename,
          br2fileopenSortofDate, br2fileopenSortofFile, br2fileopenSortofSize,
          br2fileopenZipkaitouWaku, brb3FileopenlistKisoLayout, filebtn2, gridHeadKensaku,
          gridrakuMulticheckfilecnt, linearLayout1, mulchiselectOfOpeIcons,
          mulchiselectOfOpeIcons2, nowCountofselect, recyvleview2025, scrollbartest,
          seekBarContainer0, seekBarContainer1, splalinearLayout1, sqlitedlgtextView1);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one;
    // getResourceName returns the full resource name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a partly
    // filled binding, and the message tells them which id to add to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
