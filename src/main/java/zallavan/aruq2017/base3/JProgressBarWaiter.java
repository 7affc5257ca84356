/*
 * Shows a dialog that cannot be canceled while a shared JBoolean stays true, and calls the
 * callback with 1 once it turns false. The caller hands over its flag with SetWaitFlag, and a
 * JInteger progress holder with setProgress if it wants a bar. It keeps both references and
 * changes their values from its own worker. WaiterOfSintyokuKanri polls them on the main looper,
 * first after 300 ms and then every 100 ms. The fields are swapped by reference, so call
 * SetWaitFlag and setProgress before WaiterOfSintyokuKanri.
 */
package zallavan.aruq2017.base3;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Consumer;

import selleNo.be.hm.primitive.JBoolean;
import selleNo.be.hm.primitive.JInteger;

public class JProgressBarWaiter {
    ProgressBar m_progressBar = null;
    JBoolean dameFlag = new JBoolean();
    JInteger m_progressCnt = new JInteger();
    String m_Title = "";
    String m_ContentText = "お待ちください...";

    public JProgressBarWaiter(){ }

    public void SetWaitFlag(JBoolean flag) {
        dameFlag = flag;
    }

    public void setProgress(JInteger progressCnt){
        m_progressCnt = progressCnt;
    }

    public void SetText(String title, String text) {
        m_Title = title;  // タイトル設定
        if (text!=null) m_ContentText = text;
    }

    /**
     * If the flag is already false, the callback runs at once on the calling thread and no dialog
     * is built. Otherwise the views and dialog are built here, so call this on the UI thread.
     */
    public void WaiterOfSintyokuKanri(Activity activity, boolean sintyoku, Consumer<Integer> callback) {
        if (!dameFlag.GetValue()) {
            callback.accept(1);
            return;
        }

        final Dialog progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);

        // メインの縦LinerLayout
        LinearLayout mainLayout = new LinearLayout(activity);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setPadding(50, 50, 50, 50);
        mainLayout.setGravity(Gravity.CENTER);

        // タイトル
        TextView titleTextView = new TextView(activity);
        titleTextView.setText(m_Title);
        titleTextView.setTypeface(null, android.graphics.Typeface.BOLD);
        titleTextView.setTextSize(18);
        titleTextView.setPadding(0, 0, 0, 30);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        // 区切り線
        View dividerView = new View(activity);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 2);
        dividerParams.setMargins(0, 0, 0, 30);
        dividerView.setLayoutParams(dividerParams);
        dividerView.setBackgroundColor(0xFFCCCCCC); // 薄いグレー

        // コンテンツテキスト
        TextView contentTextView = new TextView(activity);
        contentTextView.setText(m_ContentText);
        contentTextView.setTextSize(16);
        contentTextView.setPadding(0, 0, 0, 30);
        contentTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        // スピナー追加
        ProgressBar spinnerBar = null;
        m_progressBar = null;
        // False shows a single indeterminate spinner. True adds a horizontal bar from 0 to 100
        // below the spinner, so m_progressCnt should hold a percentage; for example, 45 fills 45%
        // of the bar.
        if (sintyoku==false) {
            // 円グルグルだけ
            m_progressBar = new ProgressBar(activity);
            m_progressBar.setIndeterminate(true);  // グルグル回転するプログレスバー
        } else {
            // 円＋進捗%の２つ表示
            spinnerBar = new ProgressBar(activity);  // プログレスバー作成
            spinnerBar.setIndeterminate(true);  // グルグル回転するプログレスバー

            // プログレスバー作成
            m_progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            m_progressBar.setIndeterminate(false);  // 確定的なプログレスバー
            m_progressBar.setMax(100);  // 最大値設定
        }


        // レイアウトに追加
        mainLayout.addView(titleTextView);
        mainLayout.addView(dividerView);
        mainLayout.addView(contentTextView);
        if (spinnerBar!=null) mainLayout.addView(spinnerBar);
        mainLayout.addView(m_progressBar);

        progressDialog.setContentView(mainLayout);

        // ダイアログのサイズを固定
        android.view.Window window = progressDialog.getWindow();
        if (window != null) {
            // The dialog takes 88% of the screen width. For example, 1080 px gives 950 px, because
            // 950.4 is truncated.
            int dialogWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.88);
            window.setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        // 表示
        progressDialog.show();

        // 定期的に完了フラグをチェック
        m_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reposts itself while the flag stays true, so the loop ends only when the flag
                // turns false. The callback is posted rather than called, so it runs on a later
                // main-loop pass after the dismiss.
                if (!dameFlag.GetValue()) {
                    progressDialog.dismiss();
                    m_handler.post(() -> callback.accept(1));
                } else {
                    // 進捗%更新
                    if (sintyoku) m_progressBar.setProgress(m_progressCnt.GetValue());
                    m_handler.postDelayed(this, 100);
                }
            }
        }, 300);
    }
    /**
     * Static handler on the main looper, shared by all instances, so polling always runs on the
     * main thread whatever thread the caller is on.
     */
    static Handler m_handler = new Handler(Looper.getMainLooper());


}
