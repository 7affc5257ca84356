/*
 * Wraps the custim_listbox_intertext layout, whose root is itself a TextView, in a binding whose
 * customlisttextid field is that same root; inflate feeds the inflated root to bind.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zallavan.andaruq.R;

public final class CustimListboxIntertextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customlisttextid;

  private CustimListboxIntertextBinding(@NonNull TextView rootView,
      @NonNull TextView customlisttextid) {
    this.rootView = rootView;
    this.customlisttextid = customlisttextid;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustimListboxIntertextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustimListboxIntertextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custim_listbox_intertext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustimListboxIntertextBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the child lookups, which here would otherwise be the first
    // thing to fail on null; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is searched: the root is cast to TextView and stored in both fields, so a root of
    // another type throws ClassCastException.
    TextView customlisttextid = (TextView) rootView;

    return new CustimListboxIntertextBinding((TextView) rootView, customlisttextid);
  }
}
