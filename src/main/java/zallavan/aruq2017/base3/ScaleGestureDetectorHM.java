/*
 * Wraps the platform ScaleGestureDetector so that pinch callbacks reach a listener typed on this
 * wrapper instead of the platform class. The constructor's inner listener forwards begin, scale
 * and end, passing this wrapper each time. The listener reads span and focus back through the
 * getters, which delegate to the same inner detector. Touch events must be fed through
 * onTouchEvent for any callback to fire.
 */
package zallavan.aruq2017.base3;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ピンチズーム検出　android.view.ScaleGestureDetector を包んで、
 * 自前のリスナー(SimpleOnScaleGestureListenerHM)にこのクラス自身を渡す
 */
public class ScaleGestureDetectorHM {

    /** ピンチの開始・途中・終了を受け取る */
    public interface SimpleOnScaleGestureListenerHM {
        boolean onScaleBegin(ScaleGestureDetectorHM detector);
        boolean onScale(ScaleGestureDetectorHM detector);
        void onScaleEnd(ScaleGestureDetectorHM detector);
    }

    final ScaleGestureDetector m_detector;

    public ScaleGestureDetectorHM(Context context, final SimpleOnScaleGestureListenerHM listener) {
        // The listener's return values pass straight back to the platform detector, so false from
        // onScaleBegin ends that gesture.
        m_detector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return listener.onScale(ScaleGestureDetectorHM.this);
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return listener.onScaleBegin(ScaleGestureDetectorHM.this);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                listener.onScaleEnd(ScaleGestureDetectorHM.this);
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        return m_detector.onTouchEvent(event);
    }

    /**
     * These report the inner detector's current two-finger state and are meant to be read during a
     * callback.
     */
    public float getCurrentSpan() { return m_detector.getCurrentSpan(); }

    public float getCurrentSpanX() { return m_detector.getCurrentSpanX(); }

    public float getCurrentSpanY() { return m_detector.getCurrentSpanY(); }

    public float getFocusX() { return m_detector.getFocusX(); }

    public float getFocusY() { return m_detector.getFocusY(); }
}
