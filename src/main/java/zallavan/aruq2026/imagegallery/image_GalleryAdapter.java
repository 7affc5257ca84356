/*
 * Binds a list of file paths to items placed side by side along the horizontal axis, each showing
 * a thumbnail and a name, and it can scroll a chosen item to the center. Empty strings in the list
 * are placeholder slots that keep their size but are drawn invisible. Thumbnails come from
 * m_ThumbnailController. While a thumbnail is not ready, the holder polls on
 * ActAndAruqActivity.m_handler every 800 ms and asks for a rebind when the thumbnail appears. Each
 * item root is a Brb3image_GalleryLinearLayout that rescales its own views once after its first
 * layout and then runs the adapter's one-shot layout callbacks.
 */
package zallavan.aruq2026.imagegallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseFile;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;
import selleNo.environment.JTerminalEnviron;

import java.util.List;
import java.util.function.Consumer;

public class image_GalleryAdapter extends RecyclerView.Adapter<image_GalleryAdapter.VH> {

    public image_GalleryAdapter(ActAndAruqActivity pa, List<String> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        pappPointa = pa;
    }
    /**
     * The activity creates and inflates item views, and the poll checks it so polling stops after
     * the activity is destroyed.
     */
    ActAndAruqActivity pappPointa;
    /**
     * Indexes in this list are adapter positions, and an empty string marks an empty slot; the
     * poll and both centering methods read it directly.
     */
    public List<String> items;
    private OnItemClickListener listener;
    private RecyclerView recyclerView;
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        // Both centering methods dereference this field, so they only work after the adapter has
        // been attached.
        recyclerView = rv;
    }
    static int m_Debug = 0;
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        // The item root is built in code and the layout is inflated into it; inflate with a parent
        // attaches the views, so VH can find them under rl.
        Brb3image_GalleryLinearLayout rl = new Brb3image_GalleryLinearLayout(pappPointa);
        pappPointa.getLayoutInflater().inflate(R.layout.vsb_imagerecycle_hd1,rl);
        return new VH(rl);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        String name0 = "";
        if(position==1){
            m_Debug++;
        }
        // Holders are recycled, so a poll left over from the previous item is removed first;
        // otherwise two polls could run for one holder.
        if (h.m_pollRunnable != null) {
            ActAndAruqActivity.m_handler.removeCallbacks(h.m_pollRunnable);
            h.m_pollRunnable = null;
        }
        try {
            String filen = items.get(position);
            if(filen.compareTo("")!=0) {
                h.root.setVisibility(View.VISIBLE);
                name0 = jbaseFile.FileCutter3(filen, 1);
                JInteger ji = new JInteger();
                // LookAt writes a status code into ji; -3 means an empty path or a missing file,
                // so a fixed placeholder is shown and no poll is started.
                Bitmap bitmap = m_ThumbnailController.LookAt(filen, ji);
                if (ji.GetValue() == -3) {
                    h.image.setImageResource(R.drawable.nolookfilemini);
                    h.m_bitmapSetEndedFile = "";
                } else {
                    if (bitmap != null) {
                        // Setting the bitmap is skipped when this holder already shows this file,
                        // for example when the poll's notifyItemChanged rebinds the same item.
                        if (h.m_bitmapSetEndedFile.compareTo(filen) != 0) {
                            h.image.setImageBitmap(bitmap);
                        } else {
                            m_Debug++;
                        }
                        h.m_bitmapSetEndedFile = filen;
                    } else {
                        h.image.setImageBitmap(null);
                        // Clearing the marker makes the next bind that finds a bitmap set it, even
                        // for the same file.
                        h.m_bitmapSetEndedFile = "";
                        // No thumbnail yet, so poll every 800 ms. Each run re-reads the holder's
                        // current position because the holder may have been rebound to another
                        // item since this bind. When LookAt returns a bitmap, notifyItemChanged
                        // rebinds that row. Polling stops once the holder no longer shows this
                        // file or the activity is destroyed; otherwise the runnable reposts itself.
                        final String pollFile = filen;
                        h.m_pollRunnable = new Runnable() {
                            @Override
                            public void run() {
                                int pos = h.getBindingAdapterPosition();
                                boolean matc = false;
                                if (pos == RecyclerView.NO_POSITION || pappPointa.isDestroyed()
                                        || items.get(pos).compareTo(pollFile) != 0) {
                                    matc = true;
                                } else {
                                    JInteger ji = new JInteger();
                                    Bitmap bitmap = m_ThumbnailController.LookAt(pollFile, ji);
                                    if (bitmap != null) {
                                        // notifyItemChanged leads to onBindViewHolder for pos,
                                        // which now finds the bitmap and sets it on the image.
                                        notifyItemChanged(pos);
                                        matc = true;
                                    }
                                }
                                // The identity check stops this runnable from clearing a newer
                                // runnable that a later bind stored in the holder.
                                if (!matc) ActAndAruqActivity.m_handler.postDelayed(this, 800);
                                else if (h.m_pollRunnable == this) h.m_pollRunnable = null;
                            }
                        };
                        ActAndAruqActivity.m_handler.postDelayed(h.m_pollRunnable, 800);
                    }
                }
            }else{
                // INVISIBLE rather than GONE, so the empty slot keeps its size in the layout.
                h.image.setImageBitmap(null);
                h.m_bitmapSetEndedFile = "";
                h.root.setVisibility(View.INVISIBLE);
            }
            // name0 stays empty for empty slots; if anything above throws, this line is skipped
            // and the holder keeps its old text.
            h.name0.setText(name0);
        }catch(Throwable ee){
            m_Debug++;
        }

        // 子Viewクリック
        h.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it reflects any moves since binding; while
            // the holder is being removed it is NO_POSITION and the click is ignored.
            int pos = h.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null)
                listener.onClick(pos);
        });
    }

    @Override
    public int getItemCount() { return items.size(); }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public static class VH extends RecyclerView.ViewHolder {
        ImageView image; TextView name0;
        RelativeLayout root;
        /**
         * Path whose bitmap is currently set in image, or an empty string when none is set.
         */
        String m_bitmapSetEndedFile = "";
        /**
         * Pending poll posted on m_handler for this holder, or null when no poll is pending.
         */
        Runnable m_pollRunnable = null;
        public VH(@NonNull View v) {
            super(v);
            root = (RelativeLayout) v.findViewById(R.id.listview_inter_item_relativeLayout);
            image = (ImageView) v.findViewById(R.id.listview_inter_item_image0);
            name0 = (TextView) v.findViewById(R.id.listview_inter_item_chk0);
        }
    };

    /**
     * Picks the attached child whose horizontal center is closest to the RecyclerView's center.
     * For example, with a width of 1000 the center is 500, and a child at left 420 with width 200
     * has its center at 520, a distance of 20. It returns that child's adapter position, or
     * NO_POSITION when no children are attached.
     */
    public int cnetrSeachView(){
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int centerX = recyclerView.getWidth() / 2;
        int minDistance = Integer.MAX_VALUE;
        View centerView = null;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            int childCenter = child.getLeft() + child.getWidth() / 2;
            int distance = Math.abs(childCenter - centerX);
            if (distance < minDistance) {
                minDistance = distance;
                centerView = child;
            }
        }
        if(centerView!=null){
            int pos = lm.getPosition(centerView);
            return pos;
        }else {
            return RecyclerView.NO_POSITION;
        }
    }
    /**
     * Scrolls item pos to the horizontal center, writes the needed offset to jiout and returns the
     * position that was actually used. An empty slot is redirected to a real item: for a list of
     * 10 and pos 1, 10/2 = 5 > 1, so the search runs forward for the first non-empty path;
     * otherwise it runs backward for the last one.
     */
    public int setCenterPos2(int mode,int pos,JInteger jiout){
        if(pos ==RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION;
        try {
            if(items.get(pos).compareTo("")==0){
                if((items.size()/2) > pos){
                    int size = items.size();
                    int i = 0;
                    for (i = 0; i < size; i++) {
                        if (items.get(i).compareTo("") != 0) {
                            pos = i;
                            break;
                        }
                    }
                    // The loop only reaches size when every path is empty, so there is nothing to
                    // center.
                    if(i==size)
                        return RecyclerView.NO_POSITION;
                }else{
                    int i = 0;
                    for (i = items.size()-1; i != -1; i--) {
                        if (items.get(i).compareTo("") != 0) {
                            pos = i;
                            break;
                        }
                    }
                    if(i==-1)
                        return RecyclerView.NO_POSITION;
                }
            }

            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (lm == null) return RecyclerView.NO_POSITION;
            View child;
            child = lm.findViewByPosition(pos);
            // findViewByPosition only returns attached views, so an item that is not laid out
            // returns NO_POSITION without scrolling.
            if (child == null) return RecyclerView.NO_POSITION;

            int centerX = recyclerView.getWidth() / 2;
            int childCenter = child.getLeft() + child.getWidth() / 2;
            // A positive dx means the item sits to the right of the center; scrolling by dx moves
            // it left onto the center. A child centered at 620 with the center at 500 gives dx
            // 120.
            int dx = childCenter - centerX;
            if(jiout!=null)
                jiout.SetValue(dx);
            // スクロール（すぐ中央へ補正）
            switch(mode) {
                case 0:
                    recyclerView.scrollBy(dx, 0);
                    break;
                case 1:
                    // Three steps of dx/3, spaced 7 ms apart. Integer division drops the
                    // remainder, so dx 100 scrolls 33 three times, 99 in total.
                    recyclerView.scrollBy((dx / 3), 0);
                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                        recyclerView.scrollBy((dx / 3), 0);
                        ActAndAruqActivity.m_handler.postDelayed(() -> {
                            recyclerView.scrollBy((dx / 3), 0);
                        }, 7);
                    }, 7);

                    break;
                default:
                    // Any other mode uses four steps of dx/4, spaced 7 ms apart; dx 120 gives four
                    // steps of 30.
                    recyclerView.scrollBy((dx / 4), 0);
                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                        recyclerView.scrollBy((dx / 4), 0);
                        ActAndAruqActivity.m_handler.postDelayed(() -> {
                            recyclerView.scrollBy((dx / 4), 0);
                            ActAndAruqActivity.m_handler.postDelayed(() -> {
                                recyclerView.scrollBy((dx / 4), 0);
                            }, 7);
                        }, 7);
                    }, 7);

                    break;
            }

            AppData.SCH2NoToastmm(String.format("pos:%d,dx:%d#smoothScrollBy", pos,dx));
            return pos;
        }catch(Throwable tr){
            AppData.SCH2(tr.toString());
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * These callbacks are shared by all item roots and run only once: the first item to reach that
     * point runs the callback and clears it.
     */
    public Consumer<View> m_InitLayoutAfterBack = null;//layout処理後に実行
    public Consumer<View> m_FinishLayoutAfterBack = null;//layoutが完了したら諸々の処理が入る
    /**
     * An inner class, so each item root can read and clear the adapter's two callbacks.
     */
    public class Brb3image_GalleryLinearLayout extends LinearLayout {

        Activity pappPointa = null;
        Handler m_han = new Handler(Looper.getMainLooper());
        public Brb3image_GalleryLinearLayout(Context context) {
            super(context);
            // The context must be an Activity, or the cast throws.
            pappPointa = (Activity)context;
        }

        public Brb3image_GalleryLinearLayout(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            pappPointa = (Activity)context;
        }

        public Brb3image_GalleryLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            pappPointa = (Activity)context;

        }

        public Brb3image_GalleryLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            pappPointa = (Activity)context;

        }
        /**
         * Makes sure the rescaling runs only on the first layout of this view.
         */
        boolean m_initial_layout = true;

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if(m_initial_layout){
                // The view stays hidden until the posted rescaling runs, so it is never drawn at
                // its unscaled size.
                setVisibility(View.INVISIBLE);
                m_initial_layout = false;
                // The rescaling is posted so it runs after the current layout pass instead of
                // inside onLayout.
                m_han.post(()-> {

                    JDouble jfontdbg = new JDouble();
                    JDouble jwhdbg = new JDouble();
                    JTerminalEnviron.GetResolutionRatio(jfontdbg, jwhdbg);
                    jbase.GetAllViewsOfResizeingFontsize(this, (float) jfontdbg.getValue());
                    jbase.GetAllViewsOfResizeingWH(this, (float) jwhdbg.getValue());
                    int vv = this.getVisibility();

                    setVisibility(View.VISIBLE);
                    if (m_InitLayoutAfterBack != null) {
                        m_InitLayoutAfterBack.accept(this);
                        m_InitLayoutAfterBack = null;
                    }
                });

                // Removing the runnable first keeps at most one pending copy of this item's finish
                // runnable.
                ActAndAruqActivity.m_handler.removeCallbacks(m_endingostChileLayout);
                ActAndAruqActivity.m_handler.postDelayed(m_endingostChileLayout,100);
            }
        }
        /**
         * Runs 100 ms after this item's first layout and hands the view to m_FinishLayoutAfterBack
         * if one is still set.
         */
        Runnable m_endingostChileLayout = new Runnable() {
            @Override
            public void run() {
                if(m_FinishLayoutAfterBack!=null){
                    m_FinishLayoutAfterBack.accept(Brb3image_GalleryLinearLayout.this);
                    m_FinishLayoutAfterBack = null;
                    AppData.SCH2NoToastmm("m_FinishLayoutAfterBack");
                    m_Debug++;
                }
            }
        };

    }
    /**
     * Must be assigned before items are bound, because onBindViewHolder and the poll call LookAt
     * on it.
     */
    public jmiddleFileThumbnail m_ThumbnailController = null;
}
