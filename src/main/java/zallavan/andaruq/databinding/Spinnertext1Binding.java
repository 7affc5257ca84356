/*
 * Binds the spinnertext1 layout, whose root is itself the single TextViewCustum. text1 and getRoot
 * therefore refer to one view, and bind needs no child lookups.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zallavan.andaruq.R;

import selleNo.be.hm.base.Control.TextViewCustum;

public final class Spinnertext1Binding implements ViewBinding {
  @NonNull
  private final TextViewCustum rootView;

  @NonNull
  public final TextViewCustum text1;

  private Spinnertext1Binding(@NonNull TextViewCustum rootView, @NonNull TextViewCustum text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextViewCustum getRoot() {
    return rootView;
  }

  @NonNull
  public static Spinnertext1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Spinnertext1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. The addView below attaches it only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.spinnertext1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Spinnertext1Binding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException whose message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    TextViewCustum text1 = (TextViewCustum) rootView;

    return new Spinnertext1Binding((TextViewCustum) rootView, text1);
  }
}
