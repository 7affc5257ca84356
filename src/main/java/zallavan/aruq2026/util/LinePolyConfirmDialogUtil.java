/*
 * Shows a dialog at the bottom centre of the screen that offers polygon, line or cancel, and
 * reports the choice through a three-method callback. show inflates the layout, sets the title,
 * creates and shows the AlertDialog, then sizes, offsets and clears the background of its window.
 * Each button dismisses the dialog before calling the listener, and a null listener is allowed.
 */
package zallavan.aruq2026.util;

import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.R;

import selleNo.environment.JTerminalEnviron;

public class LinePolyConfirmDialogUtil {

    public interface OnSelectListener {
        void onPolygon();
        void onLine();
        void onCancel();
    }

    public static void show(ActAndAruqActivity activity, String title, OnSelectListener listener) {

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = dm.density;

        // The inflated view becomes the dialog's whole content, so the title and all three buttons
        // are looked up on this view.
        View v1 = activity.getLayoutInflater().inflate(R.layout.dialog_line_confirm, null);

        TextView title_v = v1.findViewById(R.id.select_mode_title);
        title_v.setText(title);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(v1)
                .create();

        // The window is adjusted after show(), once the dialog already has a live window to size
        // and place.
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            // 画面下中央に表示
            window.setGravity(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);

            int widthDp = 280;
            // A fixed width of 280 dp is converted with the screen density; for example, density
            // 2.0 gives 560 px, and the height wraps the content.
            int widthPx = (int) (widthDp * density);

            window.setLayout(widthPx, android.view.WindowManager.LayoutParams.WRAP_CONTENT);

            int marginBottomDp = 15;
            // The bottom margin is scaled through JTerminalEnviron's helper rather than by
            // density, then truncated to an int.
            int offsetY = (int) JTerminalEnviron.GetResolutionRatioKantan(marginBottomDp);

            WindowManager.LayoutParams lp = window.getAttributes();
            // With BOTTOM gravity, lp.y lifts the window by this many pixels above the bottom
            // edge.
            lp.y = offsetY;

            window.setAttributes(lp);

            // A transparent window background lets only the inflated layout's own drawing show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        v1.findViewById(R.id.btnPolygon).setOnClickListener(x -> {
            // The dialog closes before the callback runs, so the listener can open another dialog
            // without this one still showing.
            dialog.dismiss();
            if (listener != null) listener.onPolygon();
        });

        v1.findViewById(R.id.btnLine).setOnClickListener(x -> {
            dialog.dismiss();
            if (listener != null) listener.onLine();
        });

        v1.findViewById(R.id.btnCancel).setOnClickListener(x -> {
            dialog.dismiss();
            if (listener != null) listener.onCancel();
        });
    }
}
