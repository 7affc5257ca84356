/*
 * Gives direct access to the root LinearLayout of the popup_titlebar_include_info_normal layout
 * and to fifteen TextViews. Their ids form three sets, info_colon_row, info_row and
 * info_title_row, each numbered 1 to 5. bind looks them up in that order: the colon set first,
 * then the row set, then the title set, each from 1 to 5. It throws a NullPointerException on the
 * first one not found. Only after all fifteen are found does bind take the root itself as
 * layoutTitleInfoNormal and call the constructor. Both inflate overloads inflate the layout and
 * delegate to bind.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class PopupTitlebarIncludeInfoNormalBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as layoutTitleInfoNormal.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoColonRow1;

  @NonNull
  public final TextView infoColonRow2;

  @NonNull
  public final TextView infoColonRow3;

  @NonNull
  public final TextView infoColonRow4;

  @NonNull
  public final TextView infoColonRow5;

  @NonNull
  public final TextView infoRow1;

  @NonNull
  public final TextView infoRow2;

  @NonNull
  public final TextView infoRow3;

  @NonNull
  public final TextView infoRow4;

  @NonNull
  public final TextView infoRow5;

  @NonNull
  public final TextView infoTitleRow1;

  @NonNull
  public final TextView infoTitleRow2;

  @NonNull
  public final TextView infoTitleRow3;

  @NonNull
  public final TextView infoTitleRow4;

  @NonNull
  public final TextView infoTitleRow5;

  /**
   * Holds the root view, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout layoutTitleInfoNormal;

  /**
   * The fifteen TextView parameters share one type, so swapped arguments in the call from bind
   * would still compile. Keep that call in this parameter order: root, the colon set, the row set,
   * the title set, and then layoutTitleInfoNormal.
   */
  private PopupTitlebarIncludeInfoNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoColonRow1, @NonNull TextView infoColonRow2,
      @NonNull TextView infoColonRow3, @NonNull TextView infoColonRow4,
      @NonNull TextView infoColonRow5, @NonNull TextView infoRow1, @NonNull TextView infoRow2,
      @NonNull TextView infoRow3, @NonNull TextView infoRow4, @NonNull TextView infoRow5,
      @NonNull TextView infoTitleRow1, @NonNull TextView infoTitleRow2,
      @NonNull TextView infoTitleRow3, @NonNull TextView infoTitleRow4,
      @NonNull TextView infoTitleRow5, @NonNull LinearLayout layoutTitleInfoNormal) {
    this.rootView = rootView;
    this.infoColonRow1 = infoColonRow1;
    this.infoColonRow2 = infoColonRow2;
    this.infoColonRow3 = infoColonRow3;
    this.infoColonRow4 = infoColonRow4;
    this.infoColonRow5 = infoColonRow5;
    this.infoRow1 = infoRow1;
    this.infoRow2 = infoRow2;
    this.infoRow3 = infoRow3;
    this.infoRow4 = infoRow4;
    this.infoRow5 = infoRow5;
    this.infoTitleRow1 = infoTitleRow1;
    this.infoTitleRow2 = infoTitleRow2;
    this.infoTitleRow3 = infoTitleRow3;
    this.infoTitleRow4 = infoTitleRow4;
    this.infoTitleRow5 = infoTitleRow5;
    this.layoutTitleInfoNormal = layoutTitleInfoNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTitlebarIncludeInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTitlebarIncludeInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater produce layout params suited to it. Attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.popup_titlebar_include_info_normal, parent, false);
    // Calls addView on parent without a null check, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTitlebarIncludeInfoNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every exit by break follows an assignment to id. The code after the block therefore always
    // knows which lookup failed.
    missingId: {
      id = R.id.info_colon_row1;
      TextView infoColonRow1 = ViewBindings.findChildViewById(rootView, id);
      if (infoColonRow1 == null) {
        break missingId;
      }

      id = R.id.info_colon_row2;
      TextView infoColonRow2 = ViewBindings.findChildViewById(rootView, id);
      if (infoColonRow2 == null) {
        break missingId;
      }

      id = R.id.info_colon_row3;
      TextView infoColonRow3 = ViewBindings.findChildViewById(rootView, id);
      if (infoColonRow3 == null) {
        break missingId;
      }

      id = R.id.info_colon_row4;
      TextView infoColonRow4 = ViewBindings.findChildViewById(rootView, id);
      if (infoColonRow4 == null) {
        break missingId;
      }

      id = R.id.info_colon_row5;
      TextView infoColonRow5 = ViewBindings.findChildViewById(rootView, id);
      if (infoColonRow5 == null) {
        break missingId;
      }

      id = R.id.info_row1;
      TextView infoRow1 = ViewBindings.findChildViewById(rootView, id);
      if (infoRow1 == null) {
        break missingId;
      }

      id = R.id.info_row2;
      TextView infoRow2 = ViewBindings.findChildViewById(rootView, id);
      if (infoRow2 == null) {
        break missingId;
      }

      id = R.id.info_row3;
      TextView infoRow3 = ViewBindings.findChildViewById(rootView, id);
      if (infoRow3 == null) {
        break missingId;
      }

      id = R.id.info_row4;
      TextView infoRow4 = ViewBindings.findChildViewById(rootView, id);
      if (infoRow4 == null) {
        break missingId;
      }

      id = R.id.info_row5;
      TextView infoRow5 = ViewBindings.findChildViewById(rootView, id);
      if (infoRow5 == null) {
        break missingId;
      }

      id = R.id.info_title_row1;
      TextView infoTitleRow1 = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleRow1 == null) {
        break missingId;
      }

      id = R.id.info_title_row2;
      TextView infoTitleRow2 = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleRow2 == null) {
        break missingId;
      }

      id = R.id.info_title_row3;
      TextView infoTitleRow3 = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleRow3 == null) {
        break missingId;
      }

      id = R.id.info_title_row4;
      TextView infoTitleRow4 = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleRow4 == null) {
        break missingId;
      }

      id = R.id.info_title_row5;
      TextView infoTitleRow5 = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleRow5 == null) {
        break missingId;
      }

      // Done last, after every lookup. The root is cast, not searched for, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutTitleInfoNormal = (LinearLayout) rootView;

      // The first and last arguments are the same cast root.
      return new PopupTitlebarIncludeInfoNormalBinding((LinearLayout) rootView, infoColonRow1,
          infoColonRow2, infoColonRow3, infoColonRow4, infoColonRow5, infoRow1, infoRow2, infoRow3,
          infoRow4, infoRow5, infoTitleRow1, infoTitleRow2, infoTitleRow3, infoTitleRow4,
          infoTitleRow5, layoutTitleInfoNormal);
    }
    // The message names the first missing id, for example "zallavan.andaruq:id/info_title_row3".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if info_row4 is missing, the eight lookups before it succeed, info_colon_row1
    // through info_colon_row5 and then info_row1 through info_row3. The ninth returns null, and id
    // holds R.id.info_row4 when the message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
