/*
 * Extends RecyclerView so that scrolling drives an attached VerticalSeekBar. Each scroll sets the
 * bar's progress to the first visible position, or to the bar's maximum once the last item sits
 * flush with the bottom edge. The maximum is measured on a second, hidden "shadow" RecyclerView.
 * makeShadow adds that shadow to the same parent, and it is loaded with up to the last 30 items of
 * this list's adapter. try_shadowList_GetOnTheSeekMaxInitter scrolls the shadow to its end through
 * delayed handler steps, then GetSeekKeisan derives the maximum and DefaultScrollSizeSet applies
 * it. Callers must run setSeekBar and makeShadow before the initializer.
 */
package renraLin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;

import selleNo.be.hm.base2.jbase;

import java.util.ArrayList;

import renraLin.baser.VAdapterHaveData;
import renraLin.baser.VBaseAdapter;
import renraLin.baser.VBaseInterData;
import renraLin.fileopen.AdapterOfCustomFile;
import renraLin.fileopen.AdapterOfCustomFile_InterData;
import renraLin.vseekBar.VerticalSeekBar;

public class RecyclerViewAndSeekbar2 extends RecyclerView {
    /**
     * Context kept from the constructor; used to build the shadow list, its adapters and its
     * layout managers.
     */
    protected Context pappPointa ;
    /**
     * Static counter shared by every instance; the code here only increments it, and no result
     * depends on it.
     */
    static int m_Debug = 0 ;
    /**
     * Last good maximum. It is -1 until a measurement succeeds, is raised by GetSeekKeisan, and is
     * set by the initializer to its result plus one. GetSeekKeisan returns it when the shadow's
     * last child is not the adapter's last item.
     */
    protected int m_backup_of_seekbar_max = -1;
    /**
     * Result of the initializer's measurement; DefaultScrollSizeSet shows the bar with this as its
     * max unless the value is -1 or 0.
     */
    protected int m_initDefault_of_seekbar_max=-1;

    /**
     * Hidden copy of this list created by makeShadow; it is null until then, and every shadow
     * method reads it.
     */
    RecyclerView m_shadowListScroller = null ;
    protected VerticalSeekBar m_seekbar = null ;

    public RecyclerViewAndSeekbar2(Context context) {
        super(context);
        try {
            pappPointa = context;
        }catch(Throwable th){
            //ここは例外処理は要らず
        }
        // All three constructors end in initial(), so one scroll listener is registered per
        // instance; calling initial() again would add a second one.
        initial();
    }

    public RecyclerViewAndSeekbar2(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
        try {
            pappPointa = context;
        }catch(Throwable th){
            //ここは例外処理は要らず
        }
        initial();
    }

    public RecyclerViewAndSeekbar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            pappPointa = context;
        }catch(Throwable th){
            //ここは例外処理は要らず
        }
        initial();
    }

    /**
     * Until a bar is set, onScrolled skips its update, while the other seekbar methods use the
     * field directly.
     */
    public void setSeekBar(VerticalSeekBar seekbar){
        m_seekbar = seekbar ;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        m_Debug ++ ;
    }

    public void initial(){
        m_Debug ++ ;
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if(m_seekbar != null){
                    // No children means nothing is laid out yet, so no position can be read.
                    if (RecyclerViewAndSeekbar2.this.getChildCount() != 0) {
                        int OnTheSeekMax = DispListOfSeekbarIndexRequest2Inter();
                        // -1 marks an empty list or no visible item, and the bar then keeps its
                        // previous progress.
                        if (OnTheSeekMax != -1) {
                            m_seekbar.setProgress(OnTheSeekMax);
                        }
                        m_Debug++;
                    }
                }
            }

        });
    }

    //影リストを作成する
    public RecyclerView makeShadow(){
        RecyclerView retListView;
        // The shadow must sit in this view's parent; a view with no parent gets no shadow, and
        // null is returned.
        ViewGroup pParentView = (ViewGroup)getParent();
        if(pParentView != null){
            retListView = m_shadowListScroller = new RecyclerView(pappPointa);
            // The same LayoutParams object is given to the shadow, so it takes this list's
            // position and size within the parent.
            ViewGroup.LayoutParams paramsReg = getLayoutParams();
            // When the params are not RelativeLayout ones, a warning toast is the only effect; the
            // shadow is still added.
            if(paramsReg.getClass() != RelativeLayout.LayoutParams.class){
                Toast.makeTextPostShow(ActAndAruqActivity.m_stcpappPointa, "makeShadow()のための影Listの親がRelativeLayoutではない",1);
            }
            m_shadowListScroller.setLayoutParams(paramsReg);
            pParentView.addView(m_shadowListScroller);
            // Opaque red background. The initializer hides the shadow with INVISIBLE, so it is
            // still measured and laid out.
            m_shadowListScroller.setBackgroundColor(0xFFFF0000);
        }else{
            retListView = null ;
        }
        return retListView ;
    }

    /**
     * Requires getAdapter() to be an AdapterOfCustomFile and makeShadow to have run. It copies
     * only the tail of the data: with 45 items, indices 15 to 44 go into the shadow; with fewer
     * than 30, all of them.
     */
    public void adapterShadow__AdapterOfCustomFile_InterData(){
        ArrayList<AdapterOfCustomFile_InterData> li = new ArrayList<AdapterOfCustomFile_InterData>();
        AdapterOfCustomFile AdapterThis = (AdapterOfCustomFile) getAdapter();
        ArrayList<AdapterOfCustomFile_InterData> tmpList = AdapterThis.GetAdapterData();
        int tmpListSz = tmpList.size();
        if(tmpListSz < 30){
            li.addAll(tmpList);
        }else{
            for(int index = tmpListSz-30 ; index < tmpListSz ; index++){
                li.add(tmpList.get(index));
            }
        }
        ArrayList<Integer> lnkLi = AdapterThis.m_CtrlIDList;
        AdapterOfCustomFile ShadowAdapter = new AdapterOfCustomFile(pappPointa,li,lnkLi, R.layout.listview_b3_fileopentest2,m_shadowListScroller);
        m_shadowListScroller.setLayoutManager(new LinearLayoutManager(this.pappPointa));
        m_shadowListScroller.setAdapter(ShadowAdapter);
        m_Debug++;
    }

    /**
     * Same tail copy as the AdapterOfCustomFile variant, for a VBaseAdapter main adapter. The page
     * link resource and the view style are taken from the main adapter so that shadow rows are
     * built like the real ones.
     */
    public void adapterShadow__AdapterOfVBaseAdapter_InterData(){
        ArrayList<VBaseInterData> li = new ArrayList<VBaseInterData>();
        VBaseAdapter AdapterThis = (VBaseAdapter) getAdapter();
        ArrayList<VBaseInterData> tmpList = AdapterThis.GetAdapterData();
        int tmpListSz = tmpList.size();
        if(tmpListSz < 30){
            li.addAll(tmpList);
        }else{
            for(int index = tmpListSz-30 ; index < tmpListSz ; index++){
                li.add(tmpList.get(index));
            }
        }
        VAdapterHaveData.resourceOfPagesAll lnkLi = AdapterThis.m_AdpterData.m_PageOfCtrlLink;

        VBaseAdapter ShadowAdapter = new VBaseAdapter(pappPointa,li,lnkLi,m_shadowListScroller);
        // Shadow rows get their holders from VViewLinkResourceITEMHolderTest.
        ShadowAdapter.m_callbackCreate = (View itemView) -> {
            return new VViewLinkResourceITEMHolderTest(itemView);
        };
        ShadowAdapter.m_AdpterData.m_ViewStyle = AdapterThis.m_AdpterData.m_ViewStyle ;
        m_shadowListScroller.setLayoutManager(new LinearLayoutManager(this.pappPointa));
        m_shadowListScroller.setAdapter(ShadowAdapter);
        m_Debug++;
    }

    //影リストを取得する
    public RecyclerView getShadowRecycleView(){
        return m_shadowListScroller;
    }

    /**
     * Measures the seekbar maximum asynchronously; makeShadow and setSeekBar must have been called
     * first.
     */
    public void try_shadowList_GetOnTheSeekMaxInitter(){
        RecyclerView listScroller = getShadowRecycleView() ;   //影listViewを取得する
        try {
            RecyclerView.Adapter AdapterThis = getAdapter();
            if (AdapterThis != null) {
                // The shadow adapter is chosen by the main adapter's runtime type; with any other
                // type the shadow keeps whatever adapter it already had.
                if (AdapterThis instanceof AdapterOfCustomFile) {
                    adapterShadow__AdapterOfCustomFile_InterData();
                }
                if (AdapterThis instanceof VBaseAdapter) {
                    adapterShadow__AdapterOfVBaseAdapter_InterData();
                }
            }

            // Both views stay hidden until DefaultScrollSizeSet decides whether the bar is shown.
            listScroller.setVisibility(View.INVISIBLE);
            m_seekbar.setVisibility(View.INVISIBLE);
        }catch(Throwable th){
            m_Debug++;
        }

        try {

            LinearLayoutManager llm = (LinearLayoutManager) listScroller.getLayoutManager();
            // Captured so that later steps can tell whether either adapter was replaced in the
            // meantime.
            RecyclerView.Adapter shadowAdapter1 = listScroller.getAdapter();   //finalのための代入
            RecyclerView.Adapter OriginalAdaptor = this.getAdapter();

            if (shadowAdapter1 != null) {
                int dat1 = listScroller.getAdapter().getItemCount();
                // Jumps near the end first; the delayed scrollBy calls then push the last row
                // fully into view.
                llm.scrollToPosition(dat1 - 1);
                if (dat1 > 0) {
                    // Chain of handler posts: after 600 ms, then after 200 ms, then after another
                    // 200 ms, the shadow scrolls 10000 px down. 200 ms after the third scroll the
                    // maximum is measured, about 1.2 s in total. Each step first checks that
                    // neither adapter instance has changed; if one has, the chain stops and
                    // nothing is stored.
                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                        {
                            if (listScroller.getAdapter() != shadowAdapter1) return;   //インスタンスが違う場合
                            if (OriginalAdaptor != getAdapter()) {
                                m_Debug++;
                                return;
                            }
                            listScroller.scrollBy(0, 10000);
                            m_Debug++;
                            ActAndAruqActivity.m_handler.postDelayed(() -> {
                                if (listScroller.getAdapter() != shadowAdapter1) return;   //インスタンスが違う場合
                                if (OriginalAdaptor != getAdapter()) {
                                    m_Debug++;
                                    return;
                                }
                                listScroller.scrollBy(0, 10000);
                                m_Debug++;
                                ActAndAruqActivity.m_handler.postDelayed(() -> {
                                    if (listScroller.getAdapter() != shadowAdapter1) return;   //インスタンスが違う場合
                                    if (OriginalAdaptor != getAdapter()) {
                                        m_Debug++;
                                        return;
                                    }
                                    listScroller.scrollBy(0, 10000);
                                    m_Debug++;
                                    ActAndAruqActivity.m_handler.postDelayed(() -> {
                                        if (listScroller.getAdapter() != shadowAdapter1) return;   //インスタンスが違う場合
                                        if (OriginalAdaptor != getAdapter()) {
                                            m_Debug++;
                                            return;
                                        }
                                        // When the shadow is still not at its end this yields -1,
                                        // and DefaultScrollSizeSet then keeps the bar hidden.
                                        int dat2 = GetSeekKeisan();
                                        this.m_initDefault_of_seekbar_max = dat2;
                                        DefaultScrollSizeSet();
                                        if (this.m_initDefault_of_seekbar_max > 0) {
                                            //正しい値が得られれば保存
                                            dat2++;
                                            m_backup_of_seekbar_max = dat2;
                                        }
                                    }, 200);
                                }, 200);
                            }, 200);
                        }
                    }, 600);
                }
            }
        }catch(Throwable th){
            // Any failure while starting the chain is logged, and no delayed step is posted.
            AppData.SCH2(th.toString());
        }
    }

    public void GetSeekKeisanPlusSetMax(){
        try{
            // Whatever GetSeekKeisan returns becomes the bar's max, -1 included; exceptions are
            // swallowed.
            int dat1 = GetSeekKeisan();
            m_seekbar.setMax(dat1);

        }catch(Throwable th){
            ;
        }
    }

    //ここは例外処理、影リストが正しく表示してない可能性アリ
    public int GetSeekKeisan(){
        // Reads the shadow, which must already be scrolled to its end for a usable result.
        RecyclerView listScroller = getShadowRecycleView() ;
        try{
            //listView.getChildCount()は１ページ以内の表示数
            int lastShow = listScroller.getChildCount();
            if(lastShow > 0) {   //null check
                int lastItem = 0;
                View firstChild = listScroller.getChildAt(0);
                firstChild.getHeight();
                jbase.GetControlYpixcel(listScroller, firstChild);
                lastItem = lastShow - 1;
                View lastChild = listScroller.getChildAt(lastItem);
                // Adapter position of the lowest laid-out child; for a measurement it must be the
                // shadow's last item.
                int afterAdapterPot = listScroller.getChildAdapterPosition(lastChild);

                int adapter11 = 0;
                int adapter2 = 0;

                // adapter11 counts the shadow's items (at most 30), and adapter2 counts the main
                // list's items.
                if(listScroller.getAdapter() != null){
                    adapter11 = listScroller.getAdapter().getItemCount();
                }else{
                    adapter11 = 0;
                    m_Debug++;
                }

                RecyclerView.Adapter listAdapter = getAdapter();
                if(listAdapter != null){
                    adapter2 = listAdapter.getItemCount();
                }else{
                    adapter2 = 0;
                    m_Debug++;
                }

                // A measurement is taken only when the last laid-out child is the shadow's last
                // item.
                if(((adapter11 - 1) == afterAdapterPot) ) {
                    int parentBaceH5 = listScroller.getTop();
                    int userViewHeight = listScroller.getHeight();

                    int baseYAxis = jbase.GetControlYpixcel(listScroller, lastChild);    //child行の開始Y軸座標
                    int lastY8 = baseYAxis + (lastChild.getHeight() - 1);    //child行の終端Y軸座標、Y軸長さ-1が実際の終端Y軸座標

                    //リスト下端とのずれ
                    int diffY = lastY8 - (userViewHeight + parentBaceH5);
                    // The last row counts as flush when its bottom is within 1 px of the shadow's
                    // top plus its height. For example, top 100, height 800, row Y 850 and row
                    // height 51 give 900 - 900 = 0.
                    if (Math.abs(diffY) <= 1) {
                        m_Debug++;
                        // Main-list count minus (laid-out children minus one): 100 items with 8
                        // shadow children laid out gives 100 - 7 = 93.
                        int dat3 = adapter2 - lastItem ;

                        if (m_backup_of_seekbar_max < dat3) {
                            //念の為、過去記録が失われる対応
                            m_backup_of_seekbar_max = dat3 ;
                        }

                        m_Debug+=2 ;
                        return dat3;
                    } else {
                        String dbStrPrm = String.format("GetSeekKeisan#%d#完了合わず", diffY);
                        return -1 ;  //計算結果が0以上の正しい値ではない
                    }
                }else{
                    if(AppData.GetDebugMode()){
                        AppData.SCH2("try_shadowList_GetOnTheSeekMax　error");
                    }else{
                        AppData.SCH2NoToast("try_shadowList_GetOnTheSeekMax　error");
                    }
                    return m_backup_of_seekbar_max;   //以前に正しい計算結果がでている可能性を考慮する
                }
            }
        }catch(Throwable th){
            AppData.SCH2(th.toString());
        }
        return -1;  //計算結果が0以上の正しい値ではない
    }

    //デフォルト値のスクロールバー値によるMax値設定処理
    public void DefaultScrollSizeSet(){
        // Any value other than -1 and 0 shows the bar with that max.
        if( (m_initDefault_of_seekbar_max != -1 && m_initDefault_of_seekbar_max != 0) ) {   //スクロールバーの引き数が必要？数値が作れたとき
            m_seekbar.setVisibility(View.VISIBLE);
            m_seekbar.setMax(m_initDefault_of_seekbar_max);
        }else {
            m_seekbar.setVisibility(View.INVISIBLE);
        }
    }

    //スクロールバー値のセットView引き合い
    public void DispListOfSeekbarIndexRequest2(){
        // Same mapping as the scroll listener, for callers that refresh the bar without a scroll.
        int tagetOfMax = DispListOfSeekbarIndexRequest2Inter();
        if(tagetOfMax != -1){
            m_seekbar.setProgress(tagetOfMax);
        }
    }

    //スクロールバー値のセットView引き合い
    public int DispListOfSeekbarIndexRequest2Inter(){

        // Starts at 0, so a failure before the first-visible lookup returns 0, while a later
        // failure returns the position already found.
        int firstItem = 0 ;
        try{
            // Requires a LinearLayoutManager; any other manager fails the cast, and the method
            // logs the failure and returns 0.
            LinearLayoutManager llm = (LinearLayoutManager) RecyclerViewAndSeekbar2.this.getLayoutManager();

            int listMax = llm.getItemCount();
            firstItem = llm.findFirstVisibleItemPosition();
            if (listMax == 0 || firstItem == -1) {
                return -1;
            }
            int childCount = RecyclerViewAndSeekbar2.this.getChildCount();
            int lastRealField = llm.findLastVisibleItemPosition();
            View α = llm.findViewByPosition(lastRealField) ;

            int count1 = RecyclerViewAndSeekbar2.this.getAdapter().getItemCount();
            // The flush-bottom check runs only when the adapter's last item is visible. Otherwise
            // the first visible position is the progress, e.g. 12 when items 12 to 20 show.
            if( (count1-1) == lastRealField ){
                //存在するアイテム最終行を検出だった場合処理を継続する.
                int parentBaceH5 = RecyclerViewAndSeekbar2.this.getTop();
                int userViewHeight = RecyclerViewAndSeekbar2.this.getHeight();
                int firstChildYaxis = jbase.GetControlYpixcel(RecyclerViewAndSeekbar2.this, α);
                int firstChildAllHeight = α.getHeight();
                // firstChildYaxis becomes the bottom Y of α (start plus height minus 1), and then
                // its offset from this view's top plus height.
                firstChildYaxis += firstChildAllHeight ;
                firstChildYaxis = firstChildYaxis - 1 ;
                firstChildYaxis = firstChildYaxis - (userViewHeight + parentBaceH5);

                //正常補正範囲内だと認める
                if( Math.abs(firstChildYaxis) <= 1 ) {
                    m_Debug++;
                    return m_seekbar.getMax();
                }
            }
        }catch(Throwable th){
            AppData.SCH2(th.toString());
        }
        return firstItem ;
    }
}
