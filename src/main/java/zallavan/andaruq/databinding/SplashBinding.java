/*
 * Binds the splash layout. inflate loads the resource and passes its root to bind, which finds an
 * ImageButton, a TextView and a LinearLayout by id and stores them with the root, which must be a
 * LinearLayout. Each child comes from its own lookup, so none of the fields shares the root
 * object. A missing child stops binding with a NullPointerException naming its id.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton splaImageButton1;

  @NonNull
  public final TextView splaNokoriStrageinfo;

  @NonNull
  public final LinearLayout splalinearLayout1;

  private SplashBinding(@NonNull LinearLayout rootView, @NonNull ImageButton splaImageButton1,
      @NonNull TextView splaNokoriStrageinfo, @NonNull LinearLayout splalinearLayout1) {
    this.rootView = rootView;
    this.splaImageButton1 = splaImageButton1;
    this.splaNokoriStrageinfo = splaNokoriStrageinfo;
    this.splalinearLayout1 = splalinearLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams from the parent while
    // bind still receives the root itself.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below with its id.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first is reported.
    // With spla_nokori_strageinfo and splalinearLayout1 both absent, the break happens at the
    // second lookup and the message names spla_nokori_strageinfo.
    missingId: {
      id = R.id.spla_imageButton1;
      ImageButton splaImageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (splaImageButton1 == null) {
        break missingId;
      }

      id = R.id.spla_nokori_strageinfo;
      TextView splaNokoriStrageinfo = ViewBindings.findChildViewById(rootView, id);
      if (splaNokoriStrageinfo == null) {
        break missingId;
      }

      id = R.id.splalinearLayout1;
      LinearLayout splalinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (splalinearLayout1 == null) {
        break missingId;
      }

      // This LinearLayout cast is the only type check on the root, and it runs only after all
      // three children are found.
      return new SplashBinding((LinearLayout) rootView, splaImageButton1, splaNokoriStrageinfo,
          splalinearLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
