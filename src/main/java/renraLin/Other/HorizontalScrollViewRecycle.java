/*
 * A HorizontalScrollView that decides when to take touch gestures away from its children. In
 * normal mode it takes a gesture only once horizontal travel from the down point passes twice the
 * touch slop. If vertical travel passes that limit first, it leaves the rest of the gesture to the
 * children until the next down. When m_nanameMode is set, it takes every event and hands a copy of
 * each event it handles to the RecyclerView given to setListView. overScrollBy is overridden so
 * the view never overscrolls horizontally.
 */
package renraLin.Other;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

/***
 * 横スクロールタイプのリストUI
 */
public class HorizontalScrollViewRecycle extends HorizontalScrollView
{
    Context m_context = null;
    Handler m_han =  new Handler(Looper.getMainLooper()) ;
    /**
     * Gets copies of touch events from onTouchEvent, but only in m_nanameMode. If setListView was
     * never called, the forwarding call throws and the catch in onTouchEvent swallows it, so the
     * event is not forwarded.
     */
    RecyclerView m_ChildRecycleView = null;
    boolean m_init = true;
    static int m_Debug = 0;
    /**
     * Chooses which interception rule onInterceptTouchEvent uses, and whether onTouchEvent
     * forwards events to the child list.
     */
    public boolean m_nanameMode = false;

    public HorizontalScrollViewRecycle(Context context)
    {
        super(context);
        m_context = context;
        //
        this.initial();
    }

    public HorizontalScrollViewRecycle(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        m_context = context;
        //
        this.initial();
    }
    public void initial()
    {
        m_Debug++;

    }

    /**
     * 子供のリスト登録用
     ***/
    public void setListView(RecyclerView child)
    {
        this.m_ChildRecycleView = child;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    /**
     * Calls the base class so the scroll view's own drag tracking stays current, then ignores its
     * answer and intercepts every event. Children get a cancel, and later events come to
     * onTouchEvent, which forwards copies.
     */
    public boolean onInterceptTouchEventNaname(MotionEvent ev)
    {
        boolean haba2 = super.onInterceptTouchEvent(ev);
        return true;
    }

    /**
     * Set only on DOWN and never changed on MOVE, so every distance is measured from where the
     * finger first touched.
     */
    int mLastMotionX = 0;
    int mLastMotionY = 0;
    /**
     * Set once vertical travel wins. It blocks interception for the rest of the gesture and is
     * cleared on the next DOWN.
     */
    boolean init_over_tateOnly = false;
    /**
     * When true, MOVE events are never intercepted, so children keep the whole gesture.
     */
    public boolean m_NotScrollMode = false;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if(m_nanameMode){
            return onInterceptTouchEventNaname(ev);
        }
        return onInterceptTouchEventN(ev);
    }

    /**
     * 横方向の移動がしきい値を超えたときだけイベントを横取りする。
     * 縦方向に先に動いた場合は、次のDOWNまで横取りしない。
     */
    public boolean onInterceptTouchEventN(MotionEvent ev)
    {
        // The base class sees every event first, so its internal drag state stays in step even
        // when this method overrides its answer.
        boolean haba2 = super.onInterceptTouchEvent(ev);

        final int action = ev.getAction();
        // The touch slop is in pixels, and the limit used below is twice that value. For example,
        // a slop of 8 means more than 16 px of travel is needed.
        final int scrollMode = ViewConfiguration.get(m_context).getScaledTouchSlop();
        switch (ev.getActionMasked())  {
            case MotionEvent.ACTION_DOWN: {
                init_over_tateOnly = false;
                mLastMotionX = (int) ev.getX();
                mLastMotionY = (int) ev.getY();
                // DOWN returns the base class answer. It never forces interception here, so
                // children still receive the start of a tap.
                return haba2;
            }
            case MotionEvent.ACTION_MOVE: {
                if(init_over_tateOnly)
                    return false;
                if(m_NotScrollMode)
                    return false;
                // Example: down at x=100, move to x=80 gives ambaX=20, which is over 16, so the
                // gesture is taken. Horizontal is tested first, so it wins when both axes pass the
                // limit on the same move.
                int ambaX = mLastMotionX - (int) ev.getX();
                int ambaY = mLastMotionY - (int) ev.getY();
                if (Math.abs(ambaX) > (scrollMode * 2)) {//横長
                    m_Debug++;
                    return true;
                } else {
                    if (Math.abs(ambaY) > (scrollMode * 2)) {//縦長
                        // Vertical movement passed the limit before horizontal did, so later moves
                        // return false at the start of the MOVE branch.
                        init_over_tateOnly = true;
                        return false;
                    }
                }

                // MOVE below both limits, and every other action such as UP or CANCEL, ends at the
                // false below.
                break;
            }
            default:
            {
            }
        }
        return false;
    }

    /**************
     * サービスの途中省略
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        boolean haba2 = false;
        try
        {
            // The copy is taken before the base class handles ev. The child receives this copy,
            // which holds only the primary pointer's position in this view's coordinates.
            MotionEvent copy = MotionCopy(ev);
            haba2 = super.onTouchEvent(ev);

            // Any Throwable, including a missing child list, is swallowed. The method then returns
            // the base result, or false if the base call itself threw.
            if(m_nanameMode)
                m_ChildRecycleView.dispatchTouchEvent(copy);

        } catch(Throwable ee){}
        return haba2;
    }


//    リスト２中が左側に寄っている場合でも、スクロールが左側へ寄ってしまう。このコードが悪影響？
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Passing 0 as the horizontal overscroll limit stops the base class from moving past
        // either horizontal edge.
        if (maxOverScrollX!=0) {
            m_Debug++;
            maxOverScrollX=0;
        }
        // When the base reports a clamp, a negative scrollX is reset to 0. The method still
        // returns false to its caller whether or not clamping happened.
        if (super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)) {
            if (getScrollX()<0) {
                m_Debug++;
                setScrollX(0);
            }
            m_Debug++;
        }
        return false;
    }


    /**
     * Builds a new single-pointer event with MotionEvent.obtain from the source's times, action,
     * position, pressure, size, meta state, precision, device and edge flags. Extra pointers are
     * not copied, and the caller owns the returned event.
     */
    static MotionEvent MotionCopy(MotionEvent org)
    {
        MotionEvent cpyd = MotionEvent.obtain(
                org.getDownTime(),
                org.getEventTime(),
                org.getAction(),
                org.getX(),
                org.getY(),
                org.getPressure(),
                org.getSize(),
                org.getMetaState(),
                org.getXPrecision(),
                org.getYPrecision(),
                org.getDeviceId(),
                org.getEdgeFlags());
        return cpyd;
    }


}
