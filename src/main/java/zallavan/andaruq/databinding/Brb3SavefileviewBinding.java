/*
 * Gives the brb3_savefileview layout a binding object. inflate builds the view tree and passes its
 * root to bind, and bind may also be called on a tree inflated elsewhere. bind looks up each
 * required child by id in a fixed sequence and constructs the object only when every one is
 * present; otherwise it throws a NullPointerException naming the first id it failed to find. The
 * resulting fields are final and never re-queried, so they keep pointing at the views found at
 * bind time. The root LinearLayout is held twice, as rootView for getRoot and as
 * brb3SavefileviewLayout.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

import selleNo.be.hm.base.Control.vcScrollView2;

public final class Brb3SavefileviewBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as brb3SavefileviewLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final LinearLayout brGpskakuLFooterend;

  @NonNull
  public final TextView brSavefileMailErrorMsg;

  @NonNull
  public final Button brSavefileMailSend;

  @NonNull
  public final Button brSavefileMailSend2;

  @NonNull
  public final Button brSavefileMainbutton;

  @NonNull
  public final Button brSavefileModoru;

  @NonNull
  public final CheckBox brSavefileTanmatuIdCheck;

  /**
   * Filled by casting the root rather than by an id search, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout brb3SavefileviewLayout;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final Button newfileMakenameBaktotoday;

  /**
   * Typed as EditText, so the view under newfile_makename_genbaedtr must be an EditText or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText newfileMakenameGenbaedtr;

  @NonNull
  public final Button newfileMakenameGenbamodosu;

  @NonNull
  public final Button newfileMakenameInc;

  @NonNull
  public final RadioButton radioButton1;

  /**
   * The view under scroll_view must be a vcScrollView2 for the assignment in bind to succeed.
   */
  @NonNull
  public final vcScrollView2 scrollView;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private Brb3SavefileviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomArea, @NonNull LinearLayout brGpskakuLFooterend,
      @NonNull TextView brSavefileMailErrorMsg, @NonNull Button brSavefileMailSend,
      @NonNull Button brSavefileMailSend2, @NonNull Button brSavefileMainbutton,
      @NonNull Button brSavefileModoru, @NonNull CheckBox brSavefileTanmatuIdCheck,
      @NonNull LinearLayout brb3SavefileviewLayout, @NonNull LinearLayout contentArea,
      @NonNull Button newfileMakenameBaktotoday, @NonNull EditText newfileMakenameGenbaedtr,
      @NonNull Button newfileMakenameGenbamodosu, @NonNull Button newfileMakenameInc,
      @NonNull RadioButton radioButton1, @NonNull vcScrollView2 scrollView,
      @NonNull LinearLayout topArea, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.brGpskakuLFooterend = brGpskakuLFooterend;
    this.brSavefileMailErrorMsg = brSavefileMailErrorMsg;
    this.brSavefileMailSend = brSavefileMailSend;
    this.brSavefileMailSend2 = brSavefileMailSend2;
    this.brSavefileMainbutton = brSavefileMainbutton;
    this.brSavefileModoru = brSavefileModoru;
    this.brSavefileTanmatuIdCheck = brSavefileTanmatuIdCheck;
    this.brb3SavefileviewLayout = brb3SavefileviewLayout;
    this.contentArea = contentArea;
    this.newfileMakenameBaktotoday = newfileMakenameBaktotoday;
    this.newfileMakenameGenbaedtr = newfileMakenameGenbaedtr;
    this.newfileMakenameGenbamodosu = newfileMakenameGenbamodosu;
    this.newfileMakenameInc = newfileMakenameInc;
    this.radioButton1 = radioButton1;
    this.scrollView = scrollView;
    this.topArea = topArea;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3SavefileviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding; with a null parent the inflater builds no LayoutParams from
    // the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3SavefileviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make the inflater return
    // parent rather than the new root. parent is still given so the root receives layout
    // parameters suited to it.
    View root = inflater.inflate(R.layout.brb3_savefileview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    // The root is added before bind runs, so a failed lookup throws while the root stays attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static Brb3SavefileviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and falls to the throw, with id still
    // holding the failed lookup. For example, with bottom_area, br_gpskaku_l_footerend and
    // br_savefile_mail_error_msg present but br_savefile_mail_send absent, the fourth lookup
    // breaks and the message names br_savefile_mail_send. No later view is checked, even if it is
    // missing too.
    missingId: {
      id = R.id.bottom_area;
      // ViewBindings.findChildViewById skips rootView itself and searches only below it.
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.br_gpskaku_l_footerend;
      LinearLayout brGpskakuLFooterend = ViewBindings.findChildViewById(rootView, id);
      if (brGpskakuLFooterend == null) {
        break missingId;
      }

      id = R.id.br_savefile_mail_error_msg;
      TextView brSavefileMailErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileMailErrorMsg == null) {
        break missingId;
      }

      id = R.id.br_savefile_mail_send;
      Button brSavefileMailSend = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileMailSend == null) {
        break missingId;
      }

      id = R.id.br_savefile_mail_send2;
      Button brSavefileMailSend2 = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileMailSend2 == null) {
        break missingId;
      }

      id = R.id.br_savefile_mainbutton;
      Button brSavefileMainbutton = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileMainbutton == null) {
        break missingId;
      }

      id = R.id.br_savefile_modoru;
      Button brSavefileModoru = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileModoru == null) {
        break missingId;
      }

      id = R.id.br_savefile_tanmatu_id_check;
      CheckBox brSavefileTanmatuIdCheck = ViewBindings.findChildViewById(rootView, id);
      if (brSavefileTanmatuIdCheck == null) {
        break missingId;
      }

      // The top view of the layout is the root, so it is cast, not searched; this throws
      // ClassCastException if the root is not a LinearLayout. Where it sits in the sequence does
      // not change which missing id is reported.
      LinearLayout brb3SavefileviewLayout = (LinearLayout) rootView;

      id = R.id.content_area;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.newfile_makename_baktotoday;
      Button newfileMakenameBaktotoday = ViewBindings.findChildViewById(rootView, id);
      if (newfileMakenameBaktotoday == null) {
        break missingId;
      }

      id = R.id.newfile_makename_genbaedtr;
      EditText newfileMakenameGenbaedtr = ViewBindings.findChildViewById(rootView, id);
      if (newfileMakenameGenbaedtr == null) {
        break missingId;
      }

      id = R.id.newfile_makename_genbamodosu;
      Button newfileMakenameGenbamodosu = ViewBindings.findChildViewById(rootView, id);
      if (newfileMakenameGenbamodosu == null) {
        break missingId;
      }

      id = R.id.newfile_makename_inc;
      Button newfileMakenameInc = ViewBindings.findChildViewById(rootView, id);
      if (newfileMakenameInc == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      vcScrollView2 scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; rootView is cast again for the rootView field.
      return new Brb3SavefileviewBinding((LinearLayout) rootView, bottomArea, brGpskakuLFooterend,
          brSavefileMailErrorMsg, brSavefileMailSend, brSavefileMailSend2, brSavefileMainbutton,
          brSavefileModoru, brSavefileTanmatuIdCheck, brb3SavefileviewLayout, contentArea,
          newfileMakenameBaktotoday, newfileMakenameGenbaedtr, newfileMakenameGenbamodosu,
          newfileMakenameInc, radioButton1, scrollView, topArea, txtTitle);
    }
    // Resolves the numeric id to its full resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
