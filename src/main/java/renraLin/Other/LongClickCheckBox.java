/*
 * A CheckBox that times its own long press instead of using the platform's. A touch listener posts
 * a runnable on DOWN that fires after 900 ms, and UP or CANCEL removes it. When the runnable fires
 * it vibrates briefly, calls the listener given to setOnLongClickListener, and sets a flag. The
 * next performClick consumes that flag and returns without toggling, so the press that became a
 * long press is not also a click. Click listeners set from outside are stored and called through
 * an internal listener installed on the base class in init.
 */
package renraLin.Other;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

public class LongClickCheckBox extends CheckBox
{
    // 既定のロングクリック遅延時間 (ミリ秒)
    private static final long LONG_CLICK_TIMEOUT = 900;

    /**
     * Tied to the main looper, so the long-press runnable runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by longClickRunnable, cleared on each DOWN, and consumed by performClick.
     */
    private boolean longClickExec = false;

    // 外部から登録されたロングクリックリスナー
    private OnLongClickListener externalLongClickListener = null;
    /**
     * Target of the internal relay listener. While null, clicks still toggle the box but nobody is
     * notified.
     */
    OnClickListener m_newListener = null;


    public LongClickCheckBox(Context context) {
        super(context);
        init();
    }

    public LongClickCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LongClickCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setOnClickListener(OnClickListener listener)
    {
        // The listener is not passed to the base class, so the internal relay from init stays
        // installed and only its target changes.
        this.m_newListener = listener;
        m_Debug++;
    }

    static int m_Debug = 0;
    private void init() {
        // 内部用のリスナー（登録された外部リスナーへ中継する）
        OnClickListener internalClickListener = v -> {
            if( m_newListener != null )
            {
                // Passes this rather than the view argument, so listeners always get this
                // checkbox.
                m_newListener.onClick(this); // 外に投げるとき
            }
        };

        // 内部のクリックリスナーを super 側に設定
        super.setOnClickListener(internalClickListener);

        // ロングクリックは無効にして、タッチイベントで独自に判定
        setClickable(true);
        setLongClickable(false);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        longClickExec = false; // ロングクリック未発動の初期化
                        // 既定のタイムアウト後にロングクリック発動処理を遅延実行
                        handler.postDelayed(longClickRunnable, LONG_CLICK_TIMEOUT);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 指を離した場合は、既に遅延実行されているロングクリック処理を取り消す
                        handler.removeCallbacks(longClickRunnable);
                        break;
                }
                // false を返すことで、内部のクリック処理も引き続き機能する。
                return false;
            }
        });
    }

    /**
     * Runs only if the finger stays down past LONG_CLICK_TIMEOUT with no UP or CANCEL in between.
     */
    private final Runnable longClickRunnable = new Runnable() {
        @Override
        public void run() {
            longClickExec = true;
            // ここではオプションの振動フィードバック

            vibrate();
            // 外部から登録されているなら、ロングクリックリスナーを呼び出す
            if (externalLongClickListener != null) {
                externalLongClickListener.onLongClick(LongClickCheckBox.this);
            }
        }
    };

    /**
     * 外部からのロングクリックリスナーを登録する。
     *
     * @param listener ロングクリック用リスナー。
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        // 本来の LongClick は無効化しているため、独自にこのリスナーを呼び出す
        this.externalLongClickListener = listener;
    }

    @Override
    public boolean performClick() {
        m_Debug++;
        // ロングクリックが発動済みの場合、クリックイベントとしての処理をキャンセルする
        if (longClickExec) {
            longClickExec = false;
            m_Debug++;
            return true;
        }
        return super.performClick();
    }

    /**
     * 短い時間だけ振動させる。
     * この動作は、長押しされたことを示すオプションのフィードバックとして使用可能。
     */
    private void vibrate() {
        Vibrator vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Without a vibrator service the feedback is skipped and the long press still proceeds.
        if (vib == null) {
            return;
        }
        vib.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));

    }

}
