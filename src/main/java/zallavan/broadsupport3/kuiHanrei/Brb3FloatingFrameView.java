/*
 * Floating window frame: it inflates a layout with a title, a content area and close and
 * transparency buttons, stays invisible until a posted task has sized it, and hosts one content
 * view at a time. setMainContent swaps the content in, hands it this frame's manager and, on a
 * later UI pass, refreshes it and marks the frame visible. Closing hides the frame with GONE and
 * notifies m_EndCallback; setVisibleON shows it again.
 */
package zallavan.broadsupport3.kuiHanrei;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.environment.JTerminalEnviron;

public class Brb3FloatingFrameView extends AxViewBase3 implements View.OnClickListener {
    private boolean m_touka = false; // 透過モード
    private FrameLayout m_contentArea;
    /**
     * Given 1 by both OnOK and OnCancel, so the receiver cannot tell the two apart.
     */
    public Consumer<Integer> m_EndCallback = null;
    public boolean m_isVisible = false; //VISIBLEではなく、GONEの状態
    public boolean m_isSetContent = false;
    /**
     * Base size before setFloatingInitSize scales it through
     * JTerminalEnviron.GetResolutionRatioKantan.
     */
    private int m_initWidth = 430;
    private int m_initHeight = 260;


    public Brb3FloatingFrameView(Context context) {
        super(context);
        try {
            inflate(context, R.layout.brb3_floating_frame, this);
            // サイズ設定までは非表示にする
            setVisibility(INVISIBLE);
            // Posting defers sizing to a later UI-thread pass. If the frame still has no layout
            // params then, setFloatingInitSize returns early, yet the frame is made VISIBLE
            // anyway.
            this.post(new Runnable() {
                @Override
                public void run() {
                    // 初期サイズを設定する
                    setFloatingInitSize();
                    // サイズ設定後に表示にする
                    setVisibility(VISIBLE);
                }
            });



            m_contentArea = findViewById(R.id.floating_content_area);
            // ヘッダの×ボタン
            Button floating_close = findViewById(R.id.floating_close);
            Button floating_touka = findViewById(R.id.floating_touka);

            floating_close.setOnClickListener(this);
            floating_touka.setOnClickListener(this);

        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }

    public void setTitle(String title) {
        TextView floating_title = findViewById(R.id.floating_title);
        floating_title.setText(title);
    }

    public void setMainContent(View view) {
        m_contentArea.removeAllViews();
        if (view instanceof AxViewBase3) {
            AxViewBase3 v3 = (AxViewBase3) view;
            // Lets the content's OnOK or OnCancel call popView on the same manager as this frame.
            // The reference is copied at this moment, so the frame's m_parentKanriClass2 must be
            // set before this call.
            v3.m_parentKanriClass2 = m_parentKanriClass2;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        m_contentArea.addView(view, lp);
        // The flags are set inside the posted task, so right after setMainContent returns,
        // m_isVisible and m_isSetContent can still be false. Brb3KuisyuhanreiContents content is
        // rebuilt from the shared array in that same pass.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.requestLayout();
                view.invalidate();
                if (view instanceof Brb3KuisyuhanreiContents){
                    Brb3KuisyuhanreiContents contents = (Brb3KuisyuhanreiContents) view;
                    contents.contentUpdate();
                }
                m_isVisible = true;
                m_isSetContent = true;
            }
        });
    }

    public void setVisibleON() {
        setVisibility(VISIBLE);
        m_isVisible = true;
    }

    @Override
    public void OnCancel() {
        // 閉じる時の処理　後処理の実行
        m_isVisible = false;
        setVisibility(GONE);
        if(m_EndCallback != null) {
            m_EndCallback.accept(1);
        }
    }
    /**
     * Same effect as OnCancel, except that exceptions from hiding or from the callback are logged
     * instead of propagated.
     */
    @Override
    public void OnOK(){
        try {
            // 閉じる時の処理　後処理の実行
            setVisibility(GONE);
            m_isVisible = false;
            if (m_EndCallback != null) {
                m_EndCallback.accept(1);
            }
        }catch (Throwable e2){
            AppData.SCH2(e2.toString());
        }
    }

    @Override
    public void onClick(View view) {
        int id_check = view.getId();
        if (id_check == R.id.floating_close) {
            OnOK();
        }
        if (id_check == R.id.floating_touka) {
            View root = findViewById(R.id.floating_root);
            findViewById(R.id.floating_move_area);

            // Switches between the opaque background with a white, fully opaque content area and
            // the see-through background with a transparent content area at 65% alpha.
            if (m_touka == true) {
                m_touka = false;
                root.setBackgroundResource(R.drawable.brb3_floating_dialog_bg);
                m_contentArea.setBackgroundColor(Color.WHITE);
                m_contentArea.setAlpha(1.0f);
            } else {
                m_touka = true;
                root.setBackgroundResource(R.drawable.brb3_floating_dialog_bg_touka);
                m_contentArea.setBackgroundColor(Color.TRANSPARENT);
                m_contentArea.setAlpha(0.65f);
            }
        }
    }

    /**
     * フローティングウィンドの初期サイズを設定する
     */
    private void setFloatingInitSize(){
        try {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // With no layout params there is nothing to resize, so the frame keeps whatever size
            // its layout gives it.
            if (lp == null) return;
            lp.width = (int) JTerminalEnviron.GetResolutionRatioKantan(m_initWidth);
            lp.height = (int) JTerminalEnviron.GetResolutionRatioKantan(m_initHeight);
            setLayoutParams(lp);
        } catch (Throwable e2){
            AppData.SCH2(e2.toString());
        }
    }
}
