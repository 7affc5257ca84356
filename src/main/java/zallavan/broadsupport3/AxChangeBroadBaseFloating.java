/*
 * Floating panels are hosted inside this container and kept in two registries: popupMap maps each
 * view to its config, and popupMapCaption maps the key "classname.caption" to the view.
 * PushFloating builds a panel by reflection from a class name, docks it with margins, can add a
 * transparent overlay that closes it on an outside touch, attaches dragging and registers it.
 * Dragging clamps the panel to the parent minus dp limits, then steps pixel by pixel so it stops
 * before overlapping another visible floating, including those in the activity's bottom-navigation
 * floating container. adjustPopupPosition places a panel by its view type and re-adjusts panels
 * listed in m_viewAdJustOk, with m_reAdjusting stopping nested re-adjustment. removeViewFloating
 * undoes the registration and removes the views.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import zallavan.andaruq.AppData;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.broadsupport3.floatingTest.LayoutMargin;

import selleNo.environment.JTerminalEnviron;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class AxChangeBroadBaseFloating extends AxChangeBroadBase3 implements View.OnTouchListener{
	/**
	 * Log tag for the overlap report written by isHitOtherFloatingMap each time a hit is found.
	 */
	private static final String TAG_HIT_FLOATING = "FloatingMove";
	/**
	 * Static, so it is shared by all instances; it only counts PushFloating calls.
	 */
	static int m_Debug = 0;

	/**
	 * The same instance is stored as the value in popupMap, and its key is derived from the
	 * wrapped FloatingSetting.
	 */
	public static class SetFloatingConfig {

		public SetFloatingConfig(FloatingSetting pfloatingSetting){
			m_floatingSetting = pfloatingSetting;
		}
		public FloatingSetting m_floatingSetting;

		/**
		 * Builds "classname.caption", for example "a.B" and "Map" give "a.B.Map";
		 * GetInterManageView and m_setOyaViewKEY must use this same form to find the view.
		 */
		public String getViewKEY(){
			return m_floatingSetting.m_classname + "." +m_floatingSetting.m_caption;
		}

		//回覧用のフローティング画面表示構造体（フローティングするフラグメント・メッセージを表示）
		public static class FloatingSetting{
			public String m_classname="";    //フローティング表示するフラグメントのクラス名
			/**
			 * m_bottom and m_right choose which parent edges PushFloating aligns to and which
			 * m_margin sides it applies.
			 */
			public boolean m_bottom=false;
			public boolean m_right=false;
			/**
			 * PushFloating reads this on every call, so it must be non-null before a push.
			 */
			public LayoutMargin m_margin = null; //フローティング画面のマージン(ｐｘ)
			public boolean m_shiftRight=false;//重なったときに右へ変位するときtrue。falseは下へ変位する。
			public String m_moveAreaId=""; //フローティング画面ムーブ可能な画面エリアＩＤ
			public String m_caption="";    //フローティング画面の見出しキャプション。ポップアップ検索用
			public String m_setOyaViewKEY="";    //フローティングの親ビューのKEY クラス名＋キャプション
			public boolean	m_closeOnOutsideTouch = false; // 外側タッチで閉じ
			/**
			 * Compared with the FLOATING_DISP_* constants; any other value takes the
			 * overlap-shifting path in adjustPopupPosition.
			 */
			public int m_viewType = 0;//フローティングのタイプ
			/**
			 * Filled in by PushFloating and read by removeViewFloating to take the overlay away
			 * with its panel.
			 */
			public android.view.View m_closeOnOutsideTouchView = null; // 外側タッチ用のオーバーレイView
			public String m_dispAreaId=""; // 画面表示エリアID
			/**
			 * These four limits are converted to pixels on every drag move, not once.
			 */
			public int m_limitLeft=0; // 左端からの制限距離(dp)
			public int m_limitTop=0; // 上端からの制限距離(dp)
			public int m_limitRight=0; // 右端からの制限距離(dp)
			public int m_limitBottom=0; // 下端からの制限距離(dp)
		}

		public static final int FLOATING_DISP_NORMAL = 0;

		public static final int FLOATING_DISP_JOUBU_KOTEI = 1;//常に上部固定
		public static final int FLOATING_DISP_OYA_VIEW_SITA = 2;//常に指定フローティングの下側に配置

	}

	/**
	 * Public because isHitOtherFloating also reads another instance's map to test overlaps across
	 * containers.
	 */
	public final HashMap<AxViewBase3, SetFloatingConfig> popupMap = new HashMap<>();
	/**
	 * One view per key; PushFloating returns the existing entry instead of creating a second one.
	 */
	public final HashMap<String, AxViewBase3> popupMapCaption= new HashMap<>();
	/**
	 * Views already positioned at least once; only these are re-adjusted when a top-fixed or
	 * below-parent panel is placed.
	 */
	public final ArrayList<AxViewBase3> m_viewAdJustOk= new ArrayList<>();


	public AxChangeBroadBaseFloating(Activity context){
		super(context);
		constracyCommon( context);
	}
	public AxChangeBroadBaseFloating(Context context){
		super(context);
		constracyCommon( context);
	}
	public AxChangeBroadBaseFloating(Context context, AttributeSet attrs){
		super(context, attrs);
		constracyCommon( context);
	}
	/**
	 * The cast throws ClassCastException for a Context that is not an Activity; later code casts
	 * pappPointa further to BearAruqPlaceActivity.
	 */
	public void constracyCommon(Context context){
		pappPointa = (Activity)context;
	}

	@Override
	public int getParentViewKind() {
		return 1;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Returns the registered view, or null on any failure; a repeated key returns the existing
	 * view without reapplying layout or overlay.
	 */
	public AxViewBase3 PushFloating(SetFloatingConfig pfloatingWa){
		AxViewBase3 popupView =null;
		try {
			m_Debug++;
			AppData.SCH2NoToast("addPopup()#" + pfloatingWa.m_floatingSetting.m_classname  );
			// Class.toString() yields "class a.B"; the prefix is stripped so Class.forName accepts
			// "a.B". The caller's setting is changed in place, so the key also uses the stripped
			// name.
			if(pfloatingWa.m_floatingSetting.m_classname.startsWith("class ")){
				pfloatingWa.m_floatingSetting.m_classname = pfloatingWa.m_floatingSetting.m_classname.substring("class ".length());
			}
			String SEQ = pfloatingWa.getViewKEY();

			if(popupMapCaption.containsKey(SEQ)){
				return popupMapCaption.get(SEQ);
			}

			//クラス作成
			final Class cls;
			try {
				cls = Class.forName(pfloatingWa.m_floatingSetting.m_classname);
			}catch(Throwable e){AppData.SCH2(e.toString() +" $$$$ Class.forName(classname) でエラー"); return null;}
			final Constructor constructor;
			try {
				// The floating class must have a public constructor taking exactly one Context.
				constructor = cls.getConstructor(Context.class);
			}catch(Throwable e){AppData.SCH2(e.toString() +" $$$$ cls.getConstructor(constructorArgs) でエラー"); return null;}

			{
				// One-element array so the anonymous Runnable can hand its result back.
				final AxViewBase3[] popupViewRef=new AxViewBase3[1];
				try {
					// join() blocks until the worker finishes, so the call stays synchronous; an
					// exception in the constructor is only logged inside the thread and leaves
					// null, which the check below turns into a null return.
					Thread t = new Thread(new Runnable() {
						public void run() {
							try {
								popupViewRef[0] =(AxViewBase3) constructor.newInstance(getContext());
							} catch (Throwable e) {
								AppData.SCH2(e.toString() + " $$$$ newInstance() サブスレッドでエラー");
							}
						}
					});

					t.start();
					t.join();
					popupView = popupViewRef[0];
				}catch (Throwable e) {
					AppData.SCH2(e.toString() + " $$$$ newInstance() でエラー"); return null;
				}
			}
			if(popupView == null){
					return null;
			}
			// Back reference from the panel to the container that manages it.
			popupView.m_parentKanriClass2 = this;

			// 新しい View のレイアウトパラメータを設定（例：幅と高さ）
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT
			);

			// Right docking aligns to the parent's right edge and uses the right margin; otherwise
			// the panel sits from the left with the left margin.
			if(pfloatingWa.m_floatingSetting.m_right) {// 右側ドッキングのとき
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 親ビューの右端に制約を追加
				layoutParams.rightMargin =  pfloatingWa.m_floatingSetting.m_margin.right;
			}else{//左側ドッキング
				layoutParams.leftMargin =  pfloatingWa.m_floatingSetting.m_margin.left;
			}
			// 下側ドッキングなのか上側ドッキングなのか、なら、マージンはとりあえず指定値をセット
			if(pfloatingWa.m_floatingSetting.m_bottom){//下部ドッキング
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.bottomMargin = pfloatingWa.m_floatingSetting.m_margin.bottom;
			}else{
				layoutParams.topMargin = pfloatingWa.m_floatingSetting.m_margin.top;
			}
			// Effectively final copy so the overlay lambda can capture the panel.
			AxViewBase3 mx = popupView;
			View overlay = null;
			// 選択状態で、フローティング画面外側（背景）直接タッチで閉じるときのOnTouchListener設定
			if(pfloatingWa.m_floatingSetting.m_closeOnOutsideTouch) {
				// Full-size transparent view underneath the panel that catches touches landing
				// outside it.
				final View overlayView = new View(getContext());
				overlayView.setLayoutParams(new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT
				));
				overlayView.setBackgroundColor(0x00000000); // 完全透明
				// On ACTION_DOWN it unregisters and removes the panel, removes the overlay, then
				// calls GetCadScreenFromBroad2 on the activity and ignores the result.
				overlayView.setOnTouchListener((v, event) -> {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						removeViewFloating(mx);
						removeView(overlayView);
						((zallavan.andaruq.BearAruqPlaceActivity)pappPointa).GetCadScreenFromBroad2();

					}
					return true; // 範囲外タッチでも描画系を動かしたくないのでtrueを返す
				});
				pfloatingWa.m_floatingSetting.m_closeOnOutsideTouchView = overlayView;
				addView(overlayView);//オーバーレイViewをAxChangeBroadBaseFloatingに追加
				overlay = overlayView;
			}

			// Overlay at Z 0 and panel at Z 1, so the panel draws and takes touches above its own
			// overlay.
			if(overlay != null){
				overlay.setZ(0.0f);
			}
			popupView.setZ(1.0f);
			addView(popupView, layoutParams);//新しく作ったViewをセット

			// --- ドラッグ処理を安全に追加 ---
			addDragFunctionality(popupView, pfloatingWa.m_floatingSetting.m_moveAreaId, pfloatingWa);

			// Registration happens only after addView, so an earlier failure leaves neither map
			// holding the view.
			popupMap.put(popupView,	pfloatingWa);
			popupMapCaption.put(SEQ, popupView);
		} catch (Exception e) {
			AppData.SCH2(e.toString() + "PushFloating() でエラー");
			return null;
		}
		return popupView;
	}

	/**
	 * An empty id means the panel is not draggable. Otherwise the id name is resolved through R.id
	 * by reflection, and the view found must be a LinearLayout.
	 */
	private void addDragFunctionality(AxViewBase3 popupView, String pdragAreaId, SetFloatingConfig pFloatingWa) {
		if (pdragAreaId.compareTo("") == 0) {
			return;
		}
		LinearLayout dragArea = (LinearLayout) popupView.findViewById(getIdByReflection(pdragAreaId));

		dragArea.setOnTouchListener(new View.OnTouchListener() {
			// Start positions recorded on ACTION_DOWN; each move is computed from them, not from
			// the previous move.
			private int initialX, initialY;
			private float initialTouchX, initialTouchY;
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// 移動開始時の座標を記録
						initialTouchX = event.getRawX();
						initialTouchY = event.getRawY();
						// AxViewBase3自身の現在の位置を取得
						initialX = (int) popupView.getX();
						initialY = (int) popupView.getY();
						// Consuming ACTION_DOWN is what makes the following ACTION_MOVE events
						// reach this listener.
						return true;

					case MotionEvent.ACTION_MOVE:
						// 指の移動量を計算
						float deltaX = event.getRawX() - initialTouchX;
						float deltaY = event.getRawY() - initialTouchY;
						
						// 新しい位置を計算
						int newX = (int) (initialX + deltaX);
						int newY = (int) (initialY + deltaY);
						// Parent size bounds the drag area.
						int shw = ((View)popupView.getParent() ).getWidth();
						int shh = ((View)popupView.getParent() ).getHeight();
						int w = popupView.getWidth();
						int h = popupView.getHeight();

						int limitLeft = JTerminalEnviron.DpToPixcel( pFloatingWa.m_floatingSetting.m_limitLeft );
						int limitTop = JTerminalEnviron.DpToPixcel( pFloatingWa.m_floatingSetting.m_limitTop );
						int limitRight = JTerminalEnviron.DpToPixcel( pFloatingWa.m_floatingSetting.m_limitRight );
						int limitBottom = JTerminalEnviron.DpToPixcel( pFloatingWa.m_floatingSetting.m_limitBottom );
						// When the panel is wider than the space left, max_x drops below min_x and
						// is raised to it, pinning the panel at the left limit. Example: shw 1000,
						// limits 0 and 20, w 300 gives max_x 680.
						int min_x = limitLeft;
						int max_x = shw - limitRight - w; if(max_x < min_x){ max_x = min_x; };
						int min_y = limitTop;
						int max_y = shh - limitBottom - h; if(max_y < min_y){ max_y = min_y; };

						// Clamps into [min, max]; with the numbers above, a target of 800 becomes
						// 680 and -5 becomes 0.
						int newX0 = Math.max(min_x, Math.min(newX, max_x));
						int newY0 = Math.max(min_y, Math.min(newY, max_y));

						// Current position, used as the starting point of the step-by-step walks.
						int nowX = (int)popupView.getX();
						int nowY = (int)popupView.getY();
						isHitOtherFloating(popupView, newX0, nowY);
						isHitOtherFloating(popupView, nowX , newY0);

						// 1) 現在位置で既に重なっているときは制限せずに移動する
						int nowX1 = (int)popupView.getX();
						int nowY1 = (int)popupView.getY();

						// If the panel already overlaps something where it stands, it moves
						// straight to the clamped target so it can get free instead of being held.
						boolean hitOrthogonal = isHitOtherFloating(popupView, nowX1, nowY1);
						if (hitOrthogonal) {
							popupView.setX(newX0);
							popupView.setY(newY0);
							return true;
						}

						//基準のnowXと違っていたら、横方向移動を１個ずつの移動で移動確認して止ってよい位置があればそこで移動とする
						if (isHitOtherFloating(popupView, newX0, nowY1)) {
							// Walks one pixel at a time from nowX1 toward newX0 and keeps the last
							// free x. Example: nowX1 100, newX0 110, first hit at 106 gives 105.
							int step = (newX0 > nowX1) ? 1 : -1;
							int x = nowX1;
							while (x != newX0) {
								int next = x + step;
								if (isHitOtherFloating(popupView, next, nowY1)) {
									break;
								}
								x = next;
							}
							newX0 = x;
						}
						//基準のnowYと違っていたら、縦方向移動を１個ずつの移動で移動確認して止ってよい位置があればそこで移動とする（両辺が当たっていた場合の対策）
						if (isHitOtherFloating(popupView, newX0, newY0)) {
							// Same walk on y using the x just settled, which handles a target
							// blocked on both axes; each step calls isHitOtherFloating, so the
							// cost grows with the distance.
							int step = (newY0 > nowY1) ? 1 : -1;
							int y = nowY1;
							while (y != newY0) {
								int next = y + step;
								if (isHitOtherFloating(popupView, newX0, next)) {
									break;
								}
								y = next;
							}
							newY0 = y;
						}
						popupView.setX(newX0);
						popupView.setY(newY0);
						return true;
				}
				// ACTION_UP, ACTION_CANCEL and other actions are not consumed.
				return false;
			}
		});
	}
	/**
	 * Reads the static int field of R.id with the given name; returns 0 after printing the stack
	 * trace when no such field exists.
	 */
	public static int getIdByReflection(String testname) {
		try {
			Field field = R.id.class.getDeclaredField(testname);
			return field.getInt(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public void adjustPopupPosition( AxViewBase3 popupView){
		adjustPopupPosition(popupView, false);
	}

	/**
	 * Returns without effect for null or unregistered views. Type 1 goes to the top, type 2 goes
	 * under its parent panel, and everything else is shifted away from the first overlap found.
	 */
	public void adjustPopupPosition( AxViewBase3 popupView, boolean force){
		if(popupView == null) return;
		SetFloatingConfig pSetFloatingConfig = popupMap.get(popupView);
		if(pSetFloatingConfig == null) return;
		if(pSetFloatingConfig.m_floatingSetting.m_viewType == SetFloatingConfig.FLOATING_DISP_JOUBU_KOTEI) {
			adjustTopPosition(popupView);
			for (AxViewBase3 popup : popupMap.keySet()) {
				if (popup == popupView) {
					continue; // 自分自身はスキップ
				}
				if(m_viewAdJustOk.contains(popup) == true){
					// reAdjustOther is guarded by m_reAdjusting, so only the outermost call
					// re-adjusts the others; calls nested inside it return at once.
					reAdjustOther(popup);
					popup.requestLayout();
					popup.invalidate();
				}
			}
			return;
		}else if(pSetFloatingConfig.m_floatingSetting.m_viewType == SetFloatingConfig.FLOATING_DISP_OYA_VIEW_SITA){
			// The panel goes directly below its parent panel: a parent at (40, 100) with height
			// 200 puts it at (40, 300).
			String smOyaViewKey = pSetFloatingConfig.m_floatingSetting.m_setOyaViewKEY;
			//popupMapCaption からpoupViewを取得
			AxViewBase3 pSmOyaView = popupMapCaption.get(smOyaViewKey);
			if(pSmOyaView != null) {
				int pox = (int) pSmOyaView.getX();
				int poyJyo = (int) (pSmOyaView.getY() + pSmOyaView.getHeight());
				popupView.setX(pox);
				popupView.setY(poyJyo);
				popupView.requestLayout();
				popupView.invalidate();

				for (AxViewBase3 popup : popupMap.keySet()) {
					if (popup == popupView || popup == pSmOyaView) {
						continue; // 自分自身はスキップ
					}
					if (m_viewAdJustOk.contains(popup) == true) {
						reAdjustOther(popup);
						popup.requestLayout();
						popup.invalidate();
					}
				}
				return;
			}else{
				//オヤViewがなければ、上部固定表示
				adjustTopPosition(popupView);
				for (AxViewBase3 popup : popupMap.keySet()) {
					if (popup == popupView) {
						continue; // 自分自身はスキップ
					}
					if(m_viewAdJustOk.contains(popup) == true){
						reAdjustOther(popup);
						popup.requestLayout();
						popup.invalidate();
					}
				}
				return;
			}
		}
		// Uses measured sizes, so these are only meaningful after a measure pass; areaWidth and
		// areaHeight are the container's current size.
		boolean shiftRight = pSetFloatingConfig.m_floatingSetting.m_shiftRight;
		int areaWidth = getWidth();
		int areaHeight = getHeight();
		// ポップアップのサイズを取得
		int popupWidth = popupView.getMeasuredWidth();
		int popupHeight = popupView.getMeasuredHeight();
		int poX = (int) popupView.getX();
		int poY = (int) popupView.getY();

		// 他のポップアップウィンドウと重なるかチェックし、並列表示
		boolean isOverlapping = false;
		int newX = poX;
		int newY = poY;
		for (AxViewBase3 popup : popupMap.keySet()) {
			if (popup == popupView) {
				continue; // 自分自身はスキップ
			}
			int x = (int) popup.getX();
			int y = (int) popup.getY();
			int popupW = popup.getMeasuredWidth();
			int popupH = popup.getMeasuredHeight();

			// 重複しているか確認
			if (poX < x + popupW &&
					poX + popupWidth > x &&
					poY < y + popupH &&
					poY + popupHeight > y) {

				// Strict comparisons, so touching edges are not an overlap: a panel at x 0 with
				// width 100 and another at x 100 do not overlap.
				isOverlapping = true;

				// Places the panel below the overlapping one, then pulls it back inside the bottom
				// edge. Example: other y 50 and height 120 give 170; with area 600 and popup 500
				// it becomes 100.
				if (!shiftRight) {
					// 下方向に並べる
					newY = y + popupH;
					// 画面下端を超えないようにする
					if (newY + popupHeight > areaHeight) {
						newY = areaHeight - popupHeight;
					}
				} else {
					// 右方向に並べる
					newX = x + popupW;
					// 画面右端を超えないようにする
					if (newX + popupWidth > areaWidth) {
						newX = areaWidth - popupWidth;
					}
				}
				// Only the first overlap is handled in a pass; the recursive call below deals with
				// the next one.
				break;
			}
		}

		// 画面右端を超えないようにする
		newX = Math.min(newX, areaWidth - popupWidth);
		// 画面下端を超えないようにする
		newY = Math.min(newY, areaHeight - popupHeight);

		// 最終的な位置を設定
		popupView.setX(newX);
		popupView.setY(newY);
		if(isOverlapping){
			popupView.requestLayout();
			popupView.invalidate();
		}
		// Repeats from the new position until there is no overlap or clamping leaves the position
		// unchanged.
		if(isOverlapping && (newX != poX || newY != poY)){
			// 本来の位置から移動した！もう一回考える
			adjustPopupPosition(popupView);
		}
		// Recorded once, so later top-fixed or below-parent placements re-adjust this panel too.
		if(m_viewAdJustOk.contains(popupView) == false){
			m_viewAdJustOk.add(popupView);
		}
	}
	/**
	 * Sets only y to 0; x keeps its current value.
	 */
	public void adjustTopPosition( AxViewBase3 popupView){
		if(popupView == null) return;
		{
			popupView.setY(0);
			popupView.requestLayout();
			popupView.invalidate();
		}
		if(m_viewAdJustOk.contains(popupView) == false){
			m_viewAdJustOk.add(popupView);
		}
	}

	/**
	 * The argument is looked up in popupMapCaption, so it must be the full "classname.caption"
	 * key; an unknown key does nothing.
	 */
	public void setFloatingVisible(String pClassName){
		//1)popupMapCaption からSeqを取得
		AxViewBase3 popupView = popupMapCaption.get(pClassName);
		if(popupView != null){
			popupView.setVisibility(View.VISIBLE);
		}
	}

	public void hidePopup(String pClassName){
		//1)popupMapCaption からSeqを取得
		AxViewBase3 popupView = popupMapCaption.get(pClassName);
		if(popupView != null){
			// GONE panels are also skipped by the overlap tests, which ignore anything not
			// VISIBLE.
			popupView.setVisibility(View.GONE);
		}
	}
	public void removeViewFloating(AxViewBase3 muVisibleFloatingViewKobutu){
		// Unregistered views make this a no-op. Otherwise the overlay, the caption entry and the
		// view are all removed.
		SetFloatingConfig hinyoFloatingWa = popupMap.remove(muVisibleFloatingViewKobutu);
		if(hinyoFloatingWa == null) return;
		if(hinyoFloatingWa.m_floatingSetting.m_closeOnOutsideTouchView != null) {
			removeView(hinyoFloatingWa.m_floatingSetting.m_closeOnOutsideTouchView);
		}
		String SEQ = hinyoFloatingWa.getViewKEY();
		popupMapCaption.remove(SEQ);
		if(hinyoFloatingWa!= null) {
			removeView(muVisibleFloatingViewKobutu);
		}
	}

	//保持するフローティングViewを クラス名＋キャプション名で取得
	public AxViewBase3 GetInterManageView(String class_name, String caption){
		AxViewBase3 popupView = null;
		try {
			// Rebuilds the key the same way as getViewKEY; returns null when nothing is registered
			// under it.
			String seq = class_name + "." + caption;
			popupView = popupMapCaption.get(seq);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
			return null;
		}

		return popupView;
	}
	public void setKakusyukuSettei(AxViewBase3 pfra, boolean bDispState, String pDragAreaID){
		try {
			AxViewBase3 popupView = this.popupMapCaption.get(pfra);
			View dragArea = pfra.findViewById(R.id.drag_area);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pfra.getLayoutParams();
			int drHeight = pfra.getHeight();
			int dhd = dragArea.getHeight();
			LinearLayout dragArea2 = (LinearLayout) pfra.findViewById(AxChangeBroadBaseFloating.getIdByReflection(pDragAreaID));
			// Collapses the panel to the height of R.id.drag_area and adds the removed height to
			// bottomMargin. Example: 600 high with a drag area of 80 gives height 80 and
			// bottomMargin plus 520, which keeps the top edge in place for a bottom-docked panel.
			// The original values are saved per view for restoring.
			if (bDispState == false) {
				// 表示バーのみにする
				this.originalHeight = drHeight;
				// dragAreaの高さを設定
				layoutParams.height = dhd;
				this.originalBottomMargin = layoutParams.bottomMargin;
				m_originalSizes.put(pfra, new int[]{this.originalHeight, this.originalBottomMargin});
				layoutParams.bottomMargin = this.originalBottomMargin + (drHeight - dhd);
				pfra.setLayoutParams(layoutParams);
				// 2. portestFlobingMapの子要素を非表示にする
				setVisibilityForAllChildren(dragArea2, View.GONE);

			} else {
				// Restores from the per-view map; when nothing was saved, for example on a second
				// expand, the current parameters are reapplied unchanged. Any exception, such as a
				// missing drag_area, is only logged.
				int[] orig = m_originalSizes.remove(pfra);
				if (orig != null) {
					layoutParams.height = orig[0];
					layoutParams.bottomMargin = orig[1];
				}
				pfra.setLayoutParams(layoutParams);
				// 2. portestFlobingMapの子要素を表示する
				setVisibilityForAllChildren(dragArea2, View.VISIBLE);

			}
			pfra.invalidate();
			pfra.requestLayout();
		}catch(Throwable e){
			AppData.SCH2(e.toString());
		}
	}
	/**
	 * Recurses, so every descendant is set, not just the direct children.
	 */
	private void setVisibilityForAllChildren(ViewGroup viewGroup, int visibility) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View child = viewGroup.getChildAt(i);
			child.setVisibility(visibility);

			// 再帰的に子要素も処理
			if (child instanceof ViewGroup) {
				setVisibilityForAllChildren((ViewGroup) child, visibility);
			}
		}
	}
	/**
	 * Last collapsed values; the restore reads the per-view copy in m_originalSizes instead.
	 */
	private int originalHeight = -1;
	private int originalBottomMargin = -1;
	private final HashMap<AxViewBase3, int[]> m_originalSizes = new HashMap<>();
	/**
	 * Re-entry guard for reAdjustOther.
	 */
	private boolean m_reAdjusting = false;

	private void reAdjustOther(AxViewBase3 popup){
		if(m_reAdjusting) return;
		m_reAdjusting = true;
		try {
			adjustPopupPosition(popup);
		} finally {
			m_reAdjusting = false;
		}
	}

	/**
	 * 指定座標にフローティング重なりがないかチェック
	 * 自分以外だけでなく、背面図フロアの分もチェックする
	 */
	private boolean isHitOtherFloating(View movingView, int newX, int newY) {
		try {
			// A panel that has not been laid out yet never counts as hitting anything.
			if (movingView.getWidth() <= 0 || movingView.getHeight() <= 0) return false;

			int[] parentLocationOnScreen = new int[2];
			getLocationOnScreen(parentLocationOnScreen);

			// An optional floating_hit_area child narrows the test to that child; if it is hidden
			// or has zero size, the panel never hits anything.
			View hitTarget = movingView.findViewById(R.id.floating_hit_area);

			int hitOffsetX = 0;
			int hitOffsetY = 0;
			int hitWidth = movingView.getWidth();
			int hitHeight = movingView.getHeight();

			if (hitTarget != null) {
				if (hitTarget.getVisibility() != View.VISIBLE || hitTarget.getWidth() <= 0 || hitTarget.getHeight() <= 0) {
					return false;
				}

				int[] movingViewLocation = new int[2];
				int[] hitTargetLocation = new int[2];

				movingView.getLocationOnScreen(movingViewLocation);
				hitTarget.getLocationOnScreen(hitTargetLocation);

				// Offset of the hit area inside the panel, in screen pixels.
				hitOffsetX = hitTargetLocation[0] - movingViewLocation[0];
				hitOffsetY = hitTargetLocation[1] - movingViewLocation[1];

				hitWidth = hitTarget.getWidth();
				hitHeight = hitTarget.getHeight();
			}

			// Candidate rectangle in screen coordinates. Example: parent at (0, 200), position
			// (50, 30), offset (0, 10) and size 300x40 give (50, 240, 350, 280).
			Rect movingRect = new Rect(
					parentLocationOnScreen[0] + newX + hitOffsetX,
					parentLocationOnScreen[1] + newY + hitOffsetY,
					parentLocationOnScreen[0] + newX + hitOffsetX + hitWidth,
					parentLocationOnScreen[1] + newY + hitOffsetY + hitHeight
			);

			if (isHitOtherFloatingMap(movingView, movingRect, popupMap)) {
				return true;
			}

			// 背面図側のフローティングとの重なりもチェックする
			AxChangeBroadBaseFloating otherFoatingView = ((BearAruqPlaceActivity) pappPointa).GetCadScreenFromBroad2().m_bottomNaviFloating;
			if (otherFoatingView != null) {
				HashMap<AxViewBase3, SetFloatingConfig> otherPopupMap = otherFoatingView.popupMap;
				if (otherPopupMap != null && otherFoatingView != this) {
					if (isHitOtherFloatingMap(movingView, movingRect, otherPopupMap)) {
						return true;
					}
				}
			}
		} catch (Throwable e) {
			// Any exception reports no hit.
			AppData.SCH2(e.toString());
		}

		return false;
	}
	/**
	 * Each other panel's rectangle comes from getGlobalVisibleRect, so only its visible part
	 * counts and a fully clipped panel is skipped.
	 */
	private boolean isHitOtherFloatingMap(View movingView, Rect movingRect, HashMap<AxViewBase3, SetFloatingConfig> pPopupMap) {
		if (pPopupMap == null) return false;

		try {
			for (AxViewBase3 otherFloating : pPopupMap.keySet()) {
				if (otherFloating == null || otherFloating == movingView) continue;
				if (otherFloating.getVisibility() != View.VISIBLE) continue;

				View otherHitTarget = otherFloating.findViewById(R.id.floating_hit_area);

				if (otherHitTarget != null) {
					if (otherHitTarget.getVisibility() != View.VISIBLE || otherHitTarget.getWidth() <= 0 || otherHitTarget.getHeight() <= 0) {
						continue;
					}
				} else {
					otherHitTarget = otherFloating;
				}
				Rect otherRect = new Rect();
				if (!otherHitTarget.getGlobalVisibleRect(otherRect)) {
					continue;
				}

				// Rect.intersects needs a positive overlap, so a shared edge is not a hit; the
				// overlap rectangle is built only for the log line.
				if (Rect.intersects(movingRect, otherRect)) {
					Rect overlapRect = new Rect();
					overlapRect.left = Math.max(movingRect.left, otherRect.left);
					overlapRect.top = Math.max(movingRect.top, otherRect.top);
					overlapRect.right = Math.min(movingRect.right, otherRect.right);
					overlapRect.bottom = Math.min(movingRect.bottom, otherRect.bottom);

					Log.d(TAG_HIT_FLOATING,
							"HIT_FLOATING moving=" + movingView.getClass().getSimpleName() +
									" other=" + otherFloating.getClass().getSimpleName() +
									" hitTarget=" + otherHitTarget.getClass().getSimpleName() +
									" movingRect=" + movingRect.toString() +
									" otherRect=" + otherRect.toString() +
									" hitRect=" + overlapRect.toString() +
									" hitSize=(" + overlapRect.width() + "," + overlapRect.height() + ")" +
									" otherSize=(" + otherRect.width() + "," + otherRect.height() + ")"
					);

					return true;
				}
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}

		return false;
	}
}
