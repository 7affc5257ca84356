/*
 * Wraps the views of the tracef_yesno layout in one immutable object with a public final field per
 * view. The layout's LinearLayout root holds three ButtonFlk views, a TextView and a nested
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by id and calls the private constructor only after every lookup succeeds, and it can also
 * be called directly on a tree inflated elsewhere.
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

import bear.Place.TraceFlicker.ButtonFlk;

public final class TracefYesnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gomibuttonMovePalate;

  @NonNull
  public final LinearLayout gomibuttonlayout;

  @NonNull
  public final ButtonFlk traceflicModoruBtn;

  @NonNull
  public final ButtonFlk traceflicNo;

  @NonNull
  public final TextView traceflicText;

  @NonNull
  public final ButtonFlk traceflicYes;

  private TracefYesnoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gomibuttonMovePalate, @NonNull LinearLayout gomibuttonlayout,
      @NonNull ButtonFlk traceflicModoruBtn, @NonNull ButtonFlk traceflicNo,
      @NonNull TextView traceflicText, @NonNull ButtonFlk traceflicYes) {
    this.rootView = rootView;
    this.gomibuttonMovePalate = gomibuttonMovePalate;
    this.gomibuttonlayout = gomibuttonlayout;
    this.traceflicModoruBtn = traceflicModoruBtn;
    this.traceflicNo = traceflicNo;
    this.traceflicText = traceflicText;
    this.traceflicYes = traceflicYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TracefYesnoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TracefYesnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tracef_yesno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TracefYesnoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.gomibuttonMovePalate;
      LinearLayout gomibuttonMovePalate = ViewBindings.findChildViewById(rootView, id);
      if (gomibuttonMovePalate == null) {
        break missingId;
      }

      // This is the root itself, not a child, so there is no lookup and id keeps its previous
      // value; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout gomibuttonlayout = (LinearLayout) rootView;

      id = R.id.traceflic_ModoruBtn;
      ButtonFlk traceflicModoruBtn = ViewBindings.findChildViewById(rootView, id);
      if (traceflicModoruBtn == null) {
        break missingId;
      }

      id = R.id.traceflic_no;
      ButtonFlk traceflicNo = ViewBindings.findChildViewById(rootView, id);
      if (traceflicNo == null) {
        break missingId;
      }

      id = R.id.traceflic_Text;
      TextView traceflicText = ViewBindings.findChildViewById(rootView, id);
      if (traceflicText == null) {
        break missingId;
      }

      id = R.id.traceflic_yes;
      ButtonFlk traceflicYes = ViewBindings.findChildViewById(rootView, id);
      if (traceflicYes == null) {
        break missingId;
      }

      return new TracefYesnoBinding((LinearLayout) rootView, gomibuttonMovePalate, gomibuttonlayout,
          traceflicModoruBtn, traceflicNo, traceflicText, traceflicYes);
    }
    // For example, if traceflic_no is absent, id still holds R.id.traceflic_no and the message
    // ends with that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
