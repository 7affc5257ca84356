/*
 * Holds typed references to the views of the br2_svsposwin2022 layout: the root RelativeLayout
 * plus the text views, buttons, toggle buttons, linear layouts and edit text found beneath it.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated view to bind. Both routes end in bind, which looks up every view by id and is the only
 * caller of the private constructor. Either every lookup succeeds and a binding with all fields
 * set is returned, or bind stops at the first absent id and throws a NullPointerException naming
 * it.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * Instances are immutable after construction, and every reference they hold points into the one
 * view tree under rootView.
 */
public final class Br2Svsposwin2022Binding implements ViewBinding {
  /**
   * Same object as the public svsposwin field, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once. Since bind builds a binding only after every
   * lookup found its view, none of these fields is null on a constructed instance.
   */
  @NonNull
  public final TextView batteryinfo;

  @NonNull
  public final ToggleButton brsvsposBidCountToggleButton;

  @NonNull
  public final ToggleButton brsvsposGalCountToggleButton;

  @NonNull
  public final ToggleButton brsvsposGloCountToggleButton;

  @NonNull
  public final ToggleButton brsvsposGpsCountToggleButton;

  @NonNull
  public final ToggleButton brsvsposIrnCountToggleButton;

  @NonNull
  public final Button brsvsposNmeaend;

  @NonNull
  public final Button brsvsposNmeastart;

  @NonNull
  public final Button brsvsposQuit;

  @NonNull
  public final ToggleButton brsvsposQzsCountToggleButton;

  @NonNull
  public final ToggleButton brsvsposSbsCountToggleButton;

  @NonNull
  public final ToggleButton brsvsposViewSnrButton;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final TextView gnssPropInfo;

  @NonNull
  public final LinearLayout gpsSvsBargraph;

  @NonNull
  public final LinearLayout gpsSvsCount1;

  @NonNull
  public final LinearLayout gpsSvsCountMaster;

  @NonNull
  public final LinearLayout gpsSvsSkyprop;

  @NonNull
  public final EditText gpsterminal;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView svsCountText;

  /**
   * This view is not looked up. It is the root view itself, cast by bind, so its id can never
   * appear in the missing-view message.
   */
  @NonNull
  public final RelativeLayout svsposwin;

  @NonNull
  public final LinearLayout svsposwinBottmlayout2019;

  @NonNull
  public final LinearLayout svsposwinSousa;

  @NonNull
  public final LinearLayout svsposwinTerminal;

  @NonNull
  public final TextView textView1;

  /**
   * Private, so bind is the only way to obtain an instance. It stores the arguments without
   * checking them and relies on bind having rejected nulls first.
   */
  private Br2Svsposwin2022Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView batteryinfo, @NonNull ToggleButton brsvsposBidCountToggleButton,
      @NonNull ToggleButton brsvsposGalCountToggleButton,
      @NonNull ToggleButton brsvsposGloCountToggleButton,
      @NonNull ToggleButton brsvsposGpsCountToggleButton,
      @NonNull ToggleButton brsvsposIrnCountToggleButton, @NonNull Button brsvsposNmeaend,
      @NonNull Button brsvsposNmeastart, @NonNull Button brsvsposQuit,
      @NonNull ToggleButton brsvsposQzsCountToggleButton,
      @NonNull ToggleButton brsvsposSbsCountToggleButton,
      @NonNull ToggleButton brsvsposViewSnrButton, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull TextView gnssPropInfo, @NonNull LinearLayout gpsSvsBargraph,
      @NonNull LinearLayout gpsSvsCount1, @NonNull LinearLayout gpsSvsCountMaster,
      @NonNull LinearLayout gpsSvsSkyprop, @NonNull EditText gpsterminal,
      @NonNull LinearLayout linearLayout1, @NonNull TextView svsCountText,
      @NonNull RelativeLayout svsposwin, @NonNull LinearLayout svsposwinBottmlayout2019,
      @NonNull LinearLayout svsposwinSousa, @NonNull LinearLayout svsposwinTerminal,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.batteryinfo = batteryinfo;
    this.brsvsposBidCountToggleButton = brsvsposBidCountToggleButton;
    this.brsvsposGalCountToggleButton = brsvsposGalCountToggleButton;
    this.brsvsposGloCountToggleButton = brsvsposGloCountToggleButton;
    this.brsvsposGpsCountToggleButton = brsvsposGpsCountToggleButton;
    this.brsvsposIrnCountToggleButton = brsvsposIrnCountToggleButton;
    this.brsvsposNmeaend = brsvsposNmeaend;
    this.brsvsposNmeastart = brsvsposNmeastart;
    this.brsvsposQuit = brsvsposQuit;
    this.brsvsposQzsCountToggleButton = brsvsposQzsCountToggleButton;
    this.brsvsposSbsCountToggleButton = brsvsposSbsCountToggleButton;
    this.brsvsposViewSnrButton = brsvsposViewSnrButton;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.gnssPropInfo = gnssPropInfo;
    this.gpsSvsBargraph = gpsSvsBargraph;
    this.gpsSvsCount1 = gpsSvsCount1;
    this.gpsSvsCountMaster = gpsSvsCountMaster;
    this.gpsSvsSkyprop = gpsSvsSkyprop;
    this.gpsterminal = gpsterminal;
    this.linearLayout1 = linearLayout1;
    this.svsCountText = svsCountText;
    this.svsposwin = svsposwin;
    this.svsposwinBottmlayout2019 = svsposwinBottmlayout2019;
    this.svsposwinSousa = svsposwinSousa;
    this.svsposwinTerminal = svsposwinTerminal;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout rather than View, which holds because bind cast the root to that
    // type before building the binding.
    return rootView;
  }

  @NonNull
  public static Br2Svsposwin2022Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to read the root's layout
    // attributes. The caller must add getRoot() to a container itself if it should be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Br2Svsposwin2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attachment
    // is always false here. Adding the view separately below keeps the returned root as the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.br2_svsposwin2022, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and passes them to the
   * constructor. rootView must be a RelativeLayout, or the cast before the return throws
   * ClassCastException.
   */
  @NonNull
  public static Br2Svsposwin2022Binding bind(@NonNull View rootView) {
    // id is written just before each lookup, so after a failed lookup it still holds that view's
    // id for the error message below the block.
    int id;
    // Every break jumps past the return to the throw at the end of the method. Only the first
    // missing view is reported, even when several are absent.
    missingId: {
      id = R.id.batteryinfo;
      // findChildViewById is generic, so a view whose id matches but whose class is not TextView
      // fails with ClassCastException at this assignment instead of being reported as missing.
      TextView batteryinfo = ViewBindings.findChildViewById(rootView, id);
      if (batteryinfo == null) {
        break missingId;
      }

      id = R.id.brsvspos_bid_count_toggle_button;
      ToggleButton brsvsposBidCountToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (brsvsposBidCountToggleButton == null) {
        break missingId;
      }

      id = R.id.brsvspos_gal_count_toggle_button;
      ToggleButton brsvsposGalCountToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (brsvsposGalCountToggleButton == null) {
        break missingId;
      }

      id = R.id.brsvspos_glo_count_toggle_button;
      ToggleButton brsvsposGloCountToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (brsvsposGloCountToggleButton == null) {
        break missingId;
      }

      id = R.id.brsvspos_gps_count_toggle_button;
      ToggleButton brsvsposGpsCountToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (brsvsposGpsCountToggleButton == null) {
        break missingId;
      }

      id = R.id.brsvspos_irn_count_toggle_button;
      ToggleButton brsvsposIrnCountToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (brsvsposIrnCountToggleButton == null) {
        break missingId;
      }

      id = R.id.brsvspos_nmeaend;
      Button brsvsposNmeaend = ViewBindings.findChildViewById(rootView, id);
      if (brsvsposNmeaend == null) {
        break missingId;
      }

      id = R.id.brsvspos_nmeastart;
      Button brsvsposNmeastart = ViewBindings.findChildViewById(rootView, id);
      if (brsvsposNmeastart == null) {
        break missingId;
      }

      id = R.id.brsvspos_quit;
      Button brsvsposQuit = ViewBindings.findChildViewById(rootView, id);
      if (brsvsposQuit == null) {
        break missingId;
      }

      id = R.id.brsvspos_qzs_count_toggle_button;
      ToggleButton brsvsposQzsCountToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (brsvsposQzsCountToggleButton == null) {
        break missingId;
      }

      id = R.id.brsvspos_sbs_count_toggle_button;
      ToggleButton brsvsposSbsCountToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (brsvsposSbsCountToggleButton == null) {
        break missingId;
      }

      id = R.id.brsvspos_view_snr_button;
      ToggleButton brsvsposViewSnrButton = ViewBindings.findChildViewById(rootView, id);
      if (brsvsposViewSnrButton == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.gnssPropInfo;
      TextView gnssPropInfo = ViewBindings.findChildViewById(rootView, id);
      if (gnssPropInfo == null) {
        break missingId;
      }

      id = R.id.gps_svs_bargraph;
      LinearLayout gpsSvsBargraph = ViewBindings.findChildViewById(rootView, id);
      if (gpsSvsBargraph == null) {
        break missingId;
      }

      id = R.id.gps_svs_count1;
      LinearLayout gpsSvsCount1 = ViewBindings.findChildViewById(rootView, id);
      if (gpsSvsCount1 == null) {
        break missingId;
      }

      id = R.id.gps_svs_count_master;
      LinearLayout gpsSvsCountMaster = ViewBindings.findChildViewById(rootView, id);
      if (gpsSvsCountMaster == null) {
        break missingId;
      }

      id = R.id.gps_svs_skyprop;
      LinearLayout gpsSvsSkyprop = ViewBindings.findChildViewById(rootView, id);
      if (gpsSvsSkyprop == null) {
        break missingId;
      }

      id = R.id.gpsterminal;
      EditText gpsterminal = ViewBindings.findChildViewById(rootView, id);
      if (gpsterminal == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.svsCountText;
      TextView svsCountText = ViewBindings.findChildViewById(rootView, id);
      if (svsCountText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step sets no id and cannot trigger the
      // missing-view path.
      RelativeLayout svsposwin = (RelativeLayout) rootView;

      // Lookups follow the field and constructor order, which decides which absent id gets
      // reported. For example, if both svsposwin_sousa and textView1 are absent, only
      // svsposwin_sousa is named.
      id = R.id.svsposwin_bottmlayout2019;
      LinearLayout svsposwinBottmlayout2019 = ViewBindings.findChildViewById(rootView, id);
      if (svsposwinBottmlayout2019 == null) {
        break missingId;
      }

      id = R.id.svsposwin_sousa;
      LinearLayout svsposwinSousa = ViewBindings.findChildViewById(rootView, id);
      if (svsposwinSousa == null) {
        break missingId;
      }

      id = R.id.svsposwin_terminal;
      LinearLayout svsposwinTerminal = ViewBindings.findChildViewById(rootView, id);
      if (svsposwinTerminal == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root appears twice, once as
      // rootView and once as svsposwin.
      return new Br2Svsposwin2022Binding((RelativeLayout) rootView, batteryinfo,
          brsvsposBidCountToggleButton, brsvsposGalCountToggleButton, brsvsposGloCountToggleButton,
          brsvsposGpsCountToggleButton, brsvsposIrnCountToggleButton, brsvsposNmeaend,
          brsvsposNmeastart, brsvsposQuit, brsvsposQzsCountToggleButton,
          brsvsposSbsCountToggleButton, brsvsposViewSnrButton, button1, button2, button3,
          gnssPropInfo, gpsSvsBargraph, gpsSvsCount1, gpsSvsCountMaster, gpsSvsSkyprop, gpsterminal,
          linearLayout1, svsCountText, svsposwin, svsposwinBottmlayout2019, svsposwinSousa,
          svsposwinTerminal, textView1);
    }
    // For example, if no view matched R.id.button2, id still holds R.id.button2, getResourceName
    // returns a name of the form package:id/button2, and the exception message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
