/*
 * Inflates tool_menu_file_top_view and keeps the LinearLayout root, eight TextView children and
 * one nested LinearLayout in final fields. Inflate delegates to bind, which looks up nine children
 * by ID in a fixed order and throws at the first one that is absent. The tenth field is not looked
 * up; it is the root itself, so the binding holds the root under two names. Instances come only
 * from bind through the private constructor.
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

/**
 * rootView and toolMenuFileTopViewLayout both reference the view given to bind, so getRoot() and
 * toolMenuFileTopViewLayout return the same object.
 */
public final class ToolMenuFileTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnToolExportCsv;

  @NonNull
  public final TextView btnToolExportKml;

  @NonNull
  public final TextView btnToolExportShape;

  @NonNull
  public final TextView btnToolExportSima;

  @NonNull
  public final TextView btnToolExportSima00;

  @NonNull
  public final TextView btnToolImportHaikeiVector;

  @NonNull
  public final TextView btnToolImportHensyuVector;

  @NonNull
  public final TextView menuFileNiseCsvExport;

  /**
   * Unlike the other children, this one is typed LinearLayout, so the view with its ID in the
   * layout must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout toolMenuFileTokusyuBtnDisp;

  @NonNull
  public final LinearLayout toolMenuFileTopViewLayout;

  /**
   * The final two parameters are both LinearLayout and, like the eight TextView parameters, are
   * matched only by position.
   */
  private ToolMenuFileTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnToolExportCsv, @NonNull TextView btnToolExportKml,
      @NonNull TextView btnToolExportShape, @NonNull TextView btnToolExportSima,
      @NonNull TextView btnToolExportSima00, @NonNull TextView btnToolImportHaikeiVector,
      @NonNull TextView btnToolImportHensyuVector, @NonNull TextView menuFileNiseCsvExport,
      @NonNull LinearLayout toolMenuFileTokusyuBtnDisp,
      @NonNull LinearLayout toolMenuFileTopViewLayout) {
    this.rootView = rootView;
    this.btnToolExportCsv = btnToolExportCsv;
    this.btnToolExportKml = btnToolExportKml;
    this.btnToolExportShape = btnToolExportShape;
    this.btnToolExportSima = btnToolExportSima;
    this.btnToolExportSima00 = btnToolExportSima00;
    this.btnToolImportHaikeiVector = btnToolImportHaikeiVector;
    this.btnToolImportHensyuVector = btnToolImportHensyuVector;
    this.menuFileNiseCsvExport = menuFileNiseCsvExport;
    this.toolMenuFileTokusyuBtnDisp = toolMenuFileTokusyuBtnDisp;
    this.toolMenuFileTopViewLayout = toolMenuFileTopViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolMenuFileTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build layout parameters for the root from a
    // container, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolMenuFileTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater; when it is true, the
    // parent must not be null.
    View root = inflater.inflate(R.layout.tool_menu_file_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolMenuFileTopViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // On a break, id names the lookup that failed; for example, if the first five views are found
    // and btn_tool_import_haikei_vector is not, id holds that ID when the message is built.
    missingId: {
      id = R.id.btn_tool_export_csv;
      TextView btnToolExportCsv = ViewBindings.findChildViewById(rootView, id);
      if (btnToolExportCsv == null) {
        break missingId;
      }

      id = R.id.btn_tool_export_kml;
      TextView btnToolExportKml = ViewBindings.findChildViewById(rootView, id);
      if (btnToolExportKml == null) {
        break missingId;
      }

      id = R.id.btn_tool_export_shape;
      TextView btnToolExportShape = ViewBindings.findChildViewById(rootView, id);
      if (btnToolExportShape == null) {
        break missingId;
      }

      id = R.id.btn_tool_export_sima;
      TextView btnToolExportSima = ViewBindings.findChildViewById(rootView, id);
      if (btnToolExportSima == null) {
        break missingId;
      }

      // The resource ID is btn_tool_export_sima__00, with a double underscore, and it fills the
      // btnToolExportSima00 field.
      id = R.id.btn_tool_export_sima__00;
      TextView btnToolExportSima00 = ViewBindings.findChildViewById(rootView, id);
      if (btnToolExportSima00 == null) {
        break missingId;
      }

      id = R.id.btn_tool_import_haikei_vector;
      TextView btnToolImportHaikeiVector = ViewBindings.findChildViewById(rootView, id);
      if (btnToolImportHaikeiVector == null) {
        break missingId;
      }

      id = R.id.btn_tool_import_hensyu_vector;
      TextView btnToolImportHensyuVector = ViewBindings.findChildViewById(rootView, id);
      if (btnToolImportHensyuVector == null) {
        break missingId;
      }

      id = R.id.menu_file_nise_csv_export;
      TextView menuFileNiseCsvExport = ViewBindings.findChildViewById(rootView, id);
      if (menuFileNiseCsvExport == null) {
        break missingId;
      }

      id = R.id.tool_menu_file_tokusyu_btn_disp;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment; a view
      // of another type under this ID throws ClassCastException rather than being treated as
      // missing.
      LinearLayout toolMenuFileTokusyuBtnDisp = ViewBindings.findChildViewById(rootView, id);
      if (toolMenuFileTokusyuBtnDisp == null) {
        break missingId;
      }

      // The root is cast rather than searched for by ID, so this step cannot break; a root that is
      // not a LinearLayout throws ClassCastException instead.
      LinearLayout toolMenuFileTopViewLayout = (LinearLayout) rootView;

      return new ToolMenuFileTopViewBinding((LinearLayout) rootView, btnToolExportCsv,
          btnToolExportKml, btnToolExportShape, btnToolExportSima, btnToolExportSima00,
          btnToolImportHaikeiVector, btnToolImportHensyuVector, menuFileNiseCsvExport,
          toolMenuFileTokusyuBtnDisp, toolMenuFileTopViewLayout);
    }
    // Reachable only through a break; the numeric ID is converted to its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
