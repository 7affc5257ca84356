/*
 * Holds typed references to the views of the popup_titlebar_include_compass_measure layout, so
 * callers can reach them without looking up ids again. Both inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called on a view tree inflated elsewhere. bind
 * looks up ten children by id in a fixed order, stops at the first one that is absent, and throws
 * a NullPointerException naming it. The constructor runs only when every lookup succeeds. The root
 * must be a LinearLayout, and layoutMeasureSubArea refers to that root object rather than to a
 * child.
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

public final class PopupTitlebarIncludeCompassMeasureBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same LinearLayout object that is stored in
   * layoutMeasureSubArea.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compassOffsetUseTxt;

  @NonNull
  public final LinearLayout layoutCompassMeasureValues;

  /**
   * bind never searches for this field by id. It stores the cast root here, so this field and
   * getRoot() return one object.
   */
  @NonNull
  public final LinearLayout layoutMeasureSubArea;

  @NonNull
  public final TextView tvMeasureHouiLabel;

  @NonNull
  public final TextView tvMeasureHouiValue;

  @NonNull
  public final TextView tvMeasureKoudoLabel;

  @NonNull
  public final TextView tvMeasureKoudoValue;

  @NonNull
  public final TextView tvMeasureSubLabel;

  @NonNull
  public final TextView tvMeasureSubTitle;

  @NonNull
  public final TextView tvMeasureSyakyoriLabel;

  @NonNull
  public final TextView tvMeasureSyakyoriValue;

  /**
   * Only bind calls this, after all lookups have succeeded. So every field holds a non-null view
   * for the life of the binding.
   */
  private PopupTitlebarIncludeCompassMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView compassOffsetUseTxt, @NonNull LinearLayout layoutCompassMeasureValues,
      @NonNull LinearLayout layoutMeasureSubArea, @NonNull TextView tvMeasureHouiLabel,
      @NonNull TextView tvMeasureHouiValue, @NonNull TextView tvMeasureKoudoLabel,
      @NonNull TextView tvMeasureKoudoValue, @NonNull TextView tvMeasureSubLabel,
      @NonNull TextView tvMeasureSubTitle, @NonNull TextView tvMeasureSyakyoriLabel,
      @NonNull TextView tvMeasureSyakyoriValue) {
    this.rootView = rootView;
    this.compassOffsetUseTxt = compassOffsetUseTxt;
    this.layoutCompassMeasureValues = layoutCompassMeasureValues;
    this.layoutMeasureSubArea = layoutMeasureSubArea;
    this.tvMeasureHouiLabel = tvMeasureHouiLabel;
    this.tvMeasureHouiValue = tvMeasureHouiValue;
    this.tvMeasureKoudoLabel = tvMeasureKoudoLabel;
    this.tvMeasureKoudoValue = tvMeasureKoudoValue;
    this.tvMeasureSubLabel = tvMeasureSubLabel;
    this.tvMeasureSubTitle = tvMeasureSubTitle;
    this.tvMeasureSyakyoriLabel = tvMeasureSyakyoriLabel;
    this.tvMeasureSyakyoriValue = tvMeasureSyakyoriValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTitlebarIncludeCompassMeasureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTitlebarIncludeCompassMeasureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout params for the root. Attaching is
    // left false here and is done by the addView below when requested.
    View root = inflater.inflate(R.layout.popup_titlebar_include_compass_measure, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTitlebarIncludeCompassMeasureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break comes right after an assignment to id. So when control reaches the code after
    // this block, id names the lookup that just returned null.
    missingId: {
      id = R.id.compass_offset_use_txt;
      TextView compassOffsetUseTxt = ViewBindings.findChildViewById(rootView, id);
      if (compassOffsetUseTxt == null) {
        break missingId;
      }

      id = R.id.layout_compass_measure_values;
      LinearLayout layoutCompassMeasureValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompassMeasureValues == null) {
        break missingId;
      }

      // This is a cast, not a search, so id is not updated and there is no null check. If the root
      // is not a LinearLayout, this line throws ClassCastException instead of the
      // NullPointerException further down.
      LinearLayout layoutMeasureSubArea = (LinearLayout) rootView;

      id = R.id.tv_measure_houi_label;
      TextView tvMeasureHouiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureHouiLabel == null) {
        break missingId;
      }

      id = R.id.tv_measure_houi_value;
      TextView tvMeasureHouiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureHouiValue == null) {
        break missingId;
      }

      id = R.id.tv_measure_koudo_label;
      TextView tvMeasureKoudoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureKoudoLabel == null) {
        break missingId;
      }

      id = R.id.tv_measure_koudo_value;
      TextView tvMeasureKoudoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureKoudoValue == null) {
        break missingId;
      }

      id = R.id.tv_measure_sub_label;
      TextView tvMeasureSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureSubLabel == null) {
        break missingId;
      }

      id = R.id.tv_measure_sub_title;
      TextView tvMeasureSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_measure_syakyori_label;
      TextView tvMeasureSyakyoriLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureSyakyoriLabel == null) {
        break missingId;
      }

      id = R.id.tv_measure_syakyori_value;
      TextView tvMeasureSyakyoriValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureSyakyoriValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The second cast of rootView yields the same
      // object as layoutMeasureSubArea.
      return new PopupTitlebarIncludeCompassMeasureBinding((LinearLayout) rootView,
          compassOffsetUseTxt, layoutCompassMeasureValues, layoutMeasureSubArea,
          tvMeasureHouiLabel, tvMeasureHouiValue, tvMeasureKoudoLabel, tvMeasureKoudoValue,
          tvMeasureSubLabel, tvMeasureSubTitle, tvMeasureSyakyoriLabel, tvMeasureSyakyoriValue);
    }
    // getResourceName gives the qualified form, for example
    // "zallavan.andaruq:id/tv_measure_sub_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: tv_measure_houi_label and the views before it are all found, but
    // tv_measure_houi_value is missing. Then id still holds R.id.tv_measure_houi_value, and the
    // exception message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
