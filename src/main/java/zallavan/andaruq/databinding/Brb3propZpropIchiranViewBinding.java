/*
 * Turns the brb3prop_zprop_ichiran_view layout into one object that holds typed references to its
 * ScrollView root and to its named descendants, so callers need not call findViewById repeatedly.
 * Both inflate overloads inflate the layout and pass its root to bind. bind is the only path to
 * the private constructor. It looks up each required view under the root in a fixed order, then
 * either returns a fully populated binding or throws, naming the first id it could not find. Every
 * public field is final and set once, so the binding keeps the views that were present when bind
 * ran.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class Brb3propZpropIchiranViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearCompassGroup;

  @NonNull
  public final LinearLayout LinearGPSGroup;

  @NonNull
  public final ScrollView calibJuukisetteiLv1Layout;

  @NonNull
  public final Button idok;

  @NonNull
  public final Button idok2;

  @NonNull
  public final Button idokAfter;

  @NonNull
  public final Button idokSetteiIchiranTst1;

  @NonNull
  public final Button idokSetteiIchiranTst2;

  @NonNull
  public final Button idokSetteiIchiranTst3;

  @NonNull
  public final LinearLayout ippansetteLeftTesttest;

  @NonNull
  public final ImageButton ippansetteLeftTesttestBtn;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView setteiIchiranTestcap;

  @NonNull
  public final ImageButton setteiichiranCps1;

  @NonNull
  public final ImageButton setteiichiranGps1;

  @NonNull
  public final ImageButton setteiichiranGps2;

  @NonNull
  public final ImageButton setteiichiranGps3;

  @NonNull
  public final ImageButton setteiichiranHaikeibacklay;

  @NonNull
  public final ImageButton setteiichiranIppan000003;

  @NonNull
  public final ImageButton setteiichiranIppan1;

  @NonNull
  public final ImageButton setteiichiranIppan2;

  @NonNull
  public final ImageButton setteiichiranIppan200000;

  @NonNull
  public final ImageButton setteiichiranIppan3;

  @NonNull
  public final ImageButton setteiichiranIppan4;

  @NonNull
  public final ImageButton setteiichiranIppan5;

  @NonNull
  public final ImageButton setteiichiranIppan500000;

  @NonNull
  public final ImageButton setteiichiranIppanXcxcxcxc;

  @NonNull
  public final ImageButton setteiichiranMlSosin;

  @NonNull
  public final ImageButton setteiichiranOnlineMapAuto;

  @NonNull
  public final ImageButton setteiichiranOther3;

  @NonNull
  public final ImageButton setteiichiranSavesettei;

  @NonNull
  public final ImageButton setteiichiranUserhojo;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   * Many parameters share a type, so bind's argument list must keep exactly this order; swapping
   * two of them would still compile but would bind the wrong views.
   */
  private Brb3propZpropIchiranViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearCompassGroup, @NonNull LinearLayout LinearGPSGroup,
      @NonNull ScrollView calibJuukisetteiLv1Layout, @NonNull Button idok, @NonNull Button idok2,
      @NonNull Button idokAfter, @NonNull Button idokSetteiIchiranTst1,
      @NonNull Button idokSetteiIchiranTst2, @NonNull Button idokSetteiIchiranTst3,
      @NonNull LinearLayout ippansetteLeftTesttest,
      @NonNull ImageButton ippansetteLeftTesttestBtn, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView setteiIchiranTestcap, @NonNull ImageButton setteiichiranCps1,
      @NonNull ImageButton setteiichiranGps1, @NonNull ImageButton setteiichiranGps2,
      @NonNull ImageButton setteiichiranGps3, @NonNull ImageButton setteiichiranHaikeibacklay,
      @NonNull ImageButton setteiichiranIppan000003, @NonNull ImageButton setteiichiranIppan1,
      @NonNull ImageButton setteiichiranIppan2, @NonNull ImageButton setteiichiranIppan200000,
      @NonNull ImageButton setteiichiranIppan3, @NonNull ImageButton setteiichiranIppan4,
      @NonNull ImageButton setteiichiranIppan5, @NonNull ImageButton setteiichiranIppan500000,
      @NonNull ImageButton setteiichiranIppanXcxcxcxc, @NonNull ImageButton setteiichiranMlSosin,
      @NonNull ImageButton setteiichiranOnlineMapAuto, @NonNull ImageButton setteiichiranOther3,
      @NonNull ImageButton setteiichiranSavesettei, @NonNull ImageButton setteiichiranUserhojo) {
    this.rootView = rootView;
    this.LinearCompassGroup = LinearCompassGroup;
    this.LinearGPSGroup = LinearGPSGroup;
    this.calibJuukisetteiLv1Layout = calibJuukisetteiLv1Layout;
    this.idok = idok;
    this.idok2 = idok2;
    this.idokAfter = idokAfter;
    this.idokSetteiIchiranTst1 = idokSetteiIchiranTst1;
    this.idokSetteiIchiranTst2 = idokSetteiIchiranTst2;
    this.idokSetteiIchiranTst3 = idokSetteiIchiranTst3;
    this.ippansetteLeftTesttest = ippansetteLeftTesttest;
    this.ippansetteLeftTesttestBtn = ippansetteLeftTesttestBtn;
    this.linearLayout1 = linearLayout1;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.setteiIchiranTestcap = setteiIchiranTestcap;
    this.setteiichiranCps1 = setteiichiranCps1;
    this.setteiichiranGps1 = setteiichiranGps1;
    this.setteiichiranGps2 = setteiichiranGps2;
    this.setteiichiranGps3 = setteiichiranGps3;
    this.setteiichiranHaikeibacklay = setteiichiranHaikeibacklay;
    this.setteiichiranIppan000003 = setteiichiranIppan000003;
    this.setteiichiranIppan1 = setteiichiranIppan1;
    this.setteiichiranIppan2 = setteiichiranIppan2;
    this.setteiichiranIppan200000 = setteiichiranIppan200000;
    this.setteiichiranIppan3 = setteiichiranIppan3;
    this.setteiichiranIppan4 = setteiichiranIppan4;
    this.setteiichiranIppan5 = setteiichiranIppan5;
    this.setteiichiranIppan500000 = setteiichiranIppan500000;
    this.setteiichiranIppanXcxcxcxc = setteiichiranIppanXcxcxcxc;
    this.setteiichiranMlSosin = setteiichiranMlSosin;
    this.setteiichiranOnlineMapAuto = setteiichiranOnlineMapAuto;
    this.setteiichiranOther3 = setteiichiranOther3;
    this.setteiichiranSavesettei = setteiichiranSavesettei;
    this.setteiichiranUserhojo = setteiichiranUserhojo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Brb3propZpropIchiranViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to apply to and
    // the root is not attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Brb3propZpropIchiranViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind would then receive the wrong view. The parent is
    // still used here to build the root's layout params.
    View root = inflater.inflate(R.layout.brb3prop_zprop_ichiran_view, parent, false);
    // Attaching happens only after inflation. attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups are left to bind, so inflate fails in the same way as bind when a required id is
    // absent.
    return bind(root);
  }

  @NonNull
  public static Brb3propZpropIchiranViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code. id
    // is declared outside the block so that, after the jump, it still holds the id that failed;
    // for example, if linearLayout3 is absent, id equals R.id.linearLayout3 when the block is
    // left.
    missingId: {
      // Lookups run in declaration order starting here, so when several views are missing, only
      // the first one reached is reported.
      id = R.id.Linear_CompassGroup;
      // findChildViewById searches the root's child subtrees, skips the root itself, and returns
      // null if none holds the id. The target type comes from the assignment, so a view with this
      // id but of another class fails with ClassCastException, not with the missing-view error.
      LinearLayout LinearCompassGroup = ViewBindings.findChildViewById(rootView, id);
      if (LinearCompassGroup == null) {
        break missingId;
      }

      id = R.id.Linear_GPSGroup;
      LinearLayout LinearGPSGroup = ViewBindings.findChildViewById(rootView, id);
      if (LinearGPSGroup == null) {
        break missingId;
      }

      // Because findChildViewById never matches the root, this field is bound by casting rootView
      // directly. The cast throws ClassCastException if the root is not a ScrollView.
      ScrollView calibJuukisetteiLv1Layout = (ScrollView) rootView;

      id = R.id.idok;
      Button idok = ViewBindings.findChildViewById(rootView, id);
      if (idok == null) {
        break missingId;
      }

      id = R.id.idok2;
      Button idok2 = ViewBindings.findChildViewById(rootView, id);
      if (idok2 == null) {
        break missingId;
      }

      id = R.id.idok_after;
      Button idokAfter = ViewBindings.findChildViewById(rootView, id);
      if (idokAfter == null) {
        break missingId;
      }

      id = R.id.idok_settei_ichiran_tst1;
      Button idokSetteiIchiranTst1 = ViewBindings.findChildViewById(rootView, id);
      if (idokSetteiIchiranTst1 == null) {
        break missingId;
      }

      id = R.id.idok_settei_ichiran_tst2;
      Button idokSetteiIchiranTst2 = ViewBindings.findChildViewById(rootView, id);
      if (idokSetteiIchiranTst2 == null) {
        break missingId;
      }

      id = R.id.idok_settei_ichiran_tst3;
      Button idokSetteiIchiranTst3 = ViewBindings.findChildViewById(rootView, id);
      if (idokSetteiIchiranTst3 == null) {
        break missingId;
      }

      id = R.id.ippansette_left_testtest;
      LinearLayout ippansetteLeftTesttest = ViewBindings.findChildViewById(rootView, id);
      if (ippansetteLeftTesttest == null) {
        break missingId;
      }

      id = R.id.ippansette_left_testtest_btn;
      ImageButton ippansetteLeftTesttestBtn = ViewBindings.findChildViewById(rootView, id);
      if (ippansetteLeftTesttestBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.settei_ichiran_testcap;
      // A null result here still aborts the whole bind even though earlier lookups succeeded, so
      // no partly filled binding is ever returned.
      TextView setteiIchiranTestcap = ViewBindings.findChildViewById(rootView, id);
      if (setteiIchiranTestcap == null) {
        break missingId;
      }

      id = R.id.setteiichiran_cps_1;
      ImageButton setteiichiranCps1 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranCps1 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_gps_1;
      ImageButton setteiichiranGps1 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranGps1 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_gps_2;
      ImageButton setteiichiranGps2 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranGps2 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_gps_3;
      ImageButton setteiichiranGps3 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranGps3 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_haikeibacklay;
      ImageButton setteiichiranHaikeibacklay = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranHaikeibacklay == null) {
        break missingId;
      }

      id = R.id.setteiichiran_ippan_000003;
      ImageButton setteiichiranIppan000003 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranIppan000003 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_ippan_1;
      ImageButton setteiichiranIppan1 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranIppan1 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_ippan_2;
      ImageButton setteiichiranIppan2 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranIppan2 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_ippan_200000;
      ImageButton setteiichiranIppan200000 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranIppan200000 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_ippan_3;
      ImageButton setteiichiranIppan3 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranIppan3 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_ippan_4;
      ImageButton setteiichiranIppan4 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranIppan4 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_ippan_5;
      ImageButton setteiichiranIppan5 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranIppan5 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_ippan_500000;
      ImageButton setteiichiranIppan500000 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranIppan500000 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_ippan_xcxcxcxc;
      ImageButton setteiichiranIppanXcxcxcxc = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranIppanXcxcxcxc == null) {
        break missingId;
      }

      id = R.id.setteiichiran_ml_sosin;
      ImageButton setteiichiranMlSosin = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranMlSosin == null) {
        break missingId;
      }

      id = R.id.setteiichiran_online_map_auto;
      ImageButton setteiichiranOnlineMapAuto = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranOnlineMapAuto == null) {
        break missingId;
      }

      id = R.id.setteiichiran_other_3;
      ImageButton setteiichiranOther3 = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranOther3 == null) {
        break missingId;
      }

      id = R.id.setteiichiran_savesettei;
      ImageButton setteiichiranSavesettei = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranSavesettei == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means every lookup returned non-null.
      id = R.id.setteiichiran_userhojo;
      ImageButton setteiichiranUserhojo = ViewBindings.findChildViewById(rootView, id);
      if (setteiichiranUserhojo == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the earlier cast calibJuukisetteiLv1Layout,
      // which is why both fields refer to one object.
      return new Brb3propZpropIchiranViewBinding((ScrollView) rootView, LinearCompassGroup,
          LinearGPSGroup, calibJuukisetteiLv1Layout, idok, idok2, idokAfter, idokSetteiIchiranTst1,
          idokSetteiIchiranTst2, idokSetteiIchiranTst3, ippansetteLeftTesttest,
          ippansetteLeftTesttestBtn, linearLayout1, linearLayout3, linearLayout4,
          setteiIchiranTestcap, setteiichiranCps1, setteiichiranGps1, setteiichiranGps2,
          setteiichiranGps3, setteiichiranHaikeibacklay, setteiichiranIppan000003,
          setteiichiranIppan1, setteiichiranIppan2, setteiichiranIppan200000, setteiichiranIppan3,
          setteiichiranIppan4, setteiichiranIppan5, setteiichiranIppan500000,
          setteiichiranIppanXcxcxcxc, setteiichiranMlSosin, setteiichiranOnlineMapAuto,
          setteiichiranOther3, setteiichiranSavesettei, setteiichiranUserhojo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException itself if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException that names the absent view, so a layout change that
    // removes or renames a required id shows up at bind time rather than later, when the field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
