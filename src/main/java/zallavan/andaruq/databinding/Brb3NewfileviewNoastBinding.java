/*
 * Binds the brb3_newfileview_noast layout to ten views found by id below a LinearLayout root, plus
 * that root under a second name. The views are a nested LinearLayout, six Buttons, two EditTexts
 * and one TextView. inflate builds the tree and calls bind. bind casts the root first, then checks
 * each id in a fixed order, and either returns an instance holding every view or throws on the
 * first missing one.
 */
package zallavan.andaruq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zallavan.andaruq.R;

/**
 * ビューバインディングの生成クラス<br>
 * @see R.layout.brb3_newfileview_noast
 */
public final class Brb3NewfileviewNoastBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; brb3NewfileviewNoastLayout holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind fills it with the cast root, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout brb3NewfileviewNoastLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button newfilebaseModoru;

  @NonNull
  public final Button newfilebaseModoru0000;

  @NonNull
  public final Button newfilebaseNamekettei;

  @NonNull
  public final EditText newfilebaseNamereadonly;

  @NonNull
  public final EditText newfilebaseNamereadonly00000;

  @NonNull
  public final Button newfilebaseNew;

  @NonNull
  public final Button newfilebaseRasternew;

  @NonNull
  public final Button newfilebaseSmropen;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after all ten lookups have produced non-null views.
   */
  private Brb3NewfileviewNoastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brb3NewfileviewNoastLayout, @NonNull LinearLayout linearLayout1,
      @NonNull Button newfilebaseModoru, @NonNull Button newfilebaseModoru0000,
      @NonNull Button newfilebaseNamekettei, @NonNull EditText newfilebaseNamereadonly,
      @NonNull EditText newfilebaseNamereadonly00000, @NonNull Button newfilebaseNew,
      @NonNull Button newfilebaseRasternew, @NonNull Button newfilebaseSmropen,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.brb3NewfileviewNoastLayout = brb3NewfileviewNoastLayout;
    this.linearLayout1 = linearLayout1;
    this.newfilebaseModoru = newfilebaseModoru;
    this.newfilebaseModoru0000 = newfilebaseModoru0000;
    this.newfilebaseNamekettei = newfilebaseNamekettei;
    this.newfilebaseNamereadonly = newfilebaseNamereadonly;
    this.newfilebaseNamereadonly00000 = newfilebaseNamereadonly00000;
    this.newfilebaseNew = newfilebaseNew;
    this.newfilebaseRasternew = newfilebaseRasternew;
    this.newfilebaseSmropen = newfilebaseSmropen;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes yield no layout parameters, and the caller
   * has to attach the root itself.
   */
  @NonNull
  public static Brb3NewfileviewNoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout parameters and never attaches during inflation. The
   * root is added by addView only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static Brb3NewfileviewNoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brb3_newfileview_noast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout; the very first statement casts it.
   */
  @NonNull
  public static Brb3NewfileviewNoastBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Lookups run in a fixed order, and only the first miss is reported. For example, with
    // newfilebase_modoru0000 and txt_title both absent, id holds R.id.newfilebase_modoru0000 at
    // the break, because the check for txt_title is never reached.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any id
      // is checked. findChildViewById never returns the root itself, so the root cannot be found
      // by id.
      LinearLayout brb3NewfileviewNoastLayout = (LinearLayout) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.newfilebase_modoru;
      Button newfilebaseModoru = ViewBindings.findChildViewById(rootView, id);
      if (newfilebaseModoru == null) {
        break missingId;
      }

      id = R.id.newfilebase_modoru0000;
      Button newfilebaseModoru0000 = ViewBindings.findChildViewById(rootView, id);
      if (newfilebaseModoru0000 == null) {
        break missingId;
      }

      id = R.id.newfilebase_namekettei;
      Button newfilebaseNamekettei = ViewBindings.findChildViewById(rootView, id);
      if (newfilebaseNamekettei == null) {
        break missingId;
      }

      // newfilebase_namereadonly and newfilebase_namereadonly00000 are separate ids; both must be
      // present, each as an EditText, or the assignment cast fails.
      id = R.id.newfilebase_namereadonly;
      EditText newfilebaseNamereadonly = ViewBindings.findChildViewById(rootView, id);
      if (newfilebaseNamereadonly == null) {
        break missingId;
      }

      id = R.id.newfilebase_namereadonly00000;
      EditText newfilebaseNamereadonly00000 = ViewBindings.findChildViewById(rootView, id);
      if (newfilebaseNamereadonly00000 == null) {
        break missingId;
      }

      id = R.id.newfilebase_new;
      Button newfilebaseNew = ViewBindings.findChildViewById(rootView, id);
      if (newfilebaseNew == null) {
        break missingId;
      }

      id = R.id.newfilebase_rasternew;
      Button newfilebaseRasternew = ViewBindings.findChildViewById(rootView, id);
      if (newfilebaseRasternew == null) {
        break missingId;
      }

      id = R.id.newfilebase_smropen;
      Button newfilebaseSmropen = ViewBindings.findChildViewById(rootView, id);
      if (newfilebaseSmropen == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new Brb3NewfileviewNoastBinding((LinearLayout) rootView, brb3NewfileviewNoastLayout,
          linearLayout1, newfilebaseModoru, newfilebaseModoru0000, newfilebaseNamekettei,
          newfilebaseNamereadonly, newfilebaseNamereadonly00000, newfilebaseNew, newfilebaseRasternew,
          newfilebaseSmropen, txtTitle);
    }
    // Reached only by a break; getResourceName turns the int left in id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
