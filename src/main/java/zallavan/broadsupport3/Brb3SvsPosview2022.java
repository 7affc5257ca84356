/*
 * Shows GNSS satellite positions and signal strength from the receiver's NMEA text. After layout,
 * a one-second handler loop calls Renew, which fetches the latest GSV and GGA strings and parses
 * the GSV into m_SvsList. DispSvs then filters that list by the system toggles into one list that
 * the sky plot and the SNR bars share. Renew also fills the GGA and battery text and, while NMEA
 * display is on, appends the raw sentences to a capped terminal box. The loop runs only while
 * m_TimerRun is true; OK, cancel, quit and OnClose all stop it, and a start first removes any
 * pending run.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.gpspac.JGpsDataStaticGroundS;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 衛星配置画面。接続中のGNSSのGSVから衛星の方位・仰角・SNRを読み、天空図とSNR棒グラフに描きます。
 * 衛星系ごとのトグルで表示する系を選び、NMEA表示開始/終了で受信文を端末欄に流します。
 */
public class Brb3SvsPosview2022 extends AxViewBase3 implements View.OnClickListener {

	/**
	 * Incremented once for each GSV line that threw while being parsed.
	 */
	static int m_Debug = 0;
	ActAndAruqActivity pappPointa = null;

	/** 衛星系 (GSV2018のm_kindと同じ番号) */
	static final int KIND_GPS = 1;
	static final int KIND_SBS = 2;
	static final int KIND_GLO = 3;
	static final int KIND_QZS = 4;
	static final int KIND_GAL = 5;
	static final int KIND_BID = 6;
	static final int KIND_IRN = 7;
	static final int KIND_OTHER = 8;

	/**
	 * 衛星1つ
	 */
	static class SvsOne {
		int m_kind = KIND_OTHER;
		int m_id = 0;
		int m_elevation = 0;	//仰角
		int m_azimuth = 0;		//方位角
		int m_snr = 0;
	}

	/** 最新の衛星一覧 */
	ArrayList<SvsOne> m_SvsList = new ArrayList<>();

	boolean m_NmeaTerminalRun = false;
	boolean m_TimerRun = false;
	static final int TIMER_MS = 1000;
	/**
	 * The limit counts characters of terminal text, not lines.
	 */
	static final int TERMINAL_MAX = 6000;

	SkyPropView m_SkyView = null;
	SnrBarView m_BarView = null;

	final Runnable m_Timer = new Runnable() {
		@Override
		public void run() {
			// The flag is checked before any work and before reposting, so clearing it ends the
			// chain even if a run is already queued.
			if (m_TimerRun == false) return;
			Renew();
			// The next run is posted after Renew finishes, so the actual period is one second plus
			// the time Renew takes.
			ActAndAruqActivity.m_handler.postDelayed(this, TIMER_MS);
		}
	};

	public Brb3SvsPosview2022(Context context) {
		super(context);
		pappPointa = (ActAndAruqActivity) context;
		try {
			pappPointa.getLayoutInflater().inflate(R.layout.br2_svsposwin2022, this);

			//天空図
			LinearLayout skyWaku = findViewById(R.id.gps_svs_skyprop);
			// Inflated with attachToRoot false, and then added to skyWaku by hand on the next
			// line.
			View skyprop = pappPointa.getLayoutInflater().inflate(R.layout.br2_svsposwin2022_skyprop_view, skyWaku, false);
			skyWaku.addView(skyprop);
			LinearLayout skyMain = skyprop.findViewById(R.id.svs_skyprop_main);
			m_SkyView = new SkyPropView(context);
			skyMain.addView(m_SkyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			//SNR棒グラフ
			LinearLayout barWaku = findViewById(R.id.gps_svs_bargraph);
			m_BarView = new SnrBarView(context);
			barWaku.addView(m_BarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			int[] toggles = {
					R.id.brsvspos_gps_count_toggle_button, R.id.brsvspos_glo_count_toggle_button,
					R.id.brsvspos_gal_count_toggle_button, R.id.brsvspos_bid_count_toggle_button,
					R.id.brsvspos_qzs_count_toggle_button, R.id.brsvspos_sbs_count_toggle_button,
					R.id.brsvspos_irn_count_toggle_button};
			for (int id : toggles) {
				ToggleButton tb = findViewById(id);
				// Every system starts checked, while the SNR toggle starts off with its graph
				// hidden to match.
				tb.setChecked(true);
				tb.setOnClickListener(this);
			}
			ToggleButton snr = findViewById(R.id.brsvspos_view_snr_button);
			snr.setChecked(false);
			snr.setOnClickListener(this);
			barWaku.setVisibility(View.GONE);

			findViewById(R.id.brsvspos_quit).setOnClickListener(this);
			findViewById(R.id.brsvspos_nmeastart).setOnClickListener(this);
			findViewById(R.id.brsvspos_nmeaend).setOnClickListener(this);
			// The end button stays disabled until start is pressed, and the two buttons are always
			// set to opposite states.
			findViewById(R.id.brsvspos_nmeaend).setEnabled(false);
			//使わないボタン
			findViewById(R.id.button1).setVisibility(View.GONE);
			findViewById(R.id.button2).setVisibility(View.GONE);
			findViewById(R.id.button3).setVisibility(View.GONE);

			((EditText) findViewById(R.id.gpsterminal)).setKeyListener(null);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	public String SetTitleBX3() {
		return "衛星配置";
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LayoutAutoResizeing();
	}

	@Override
	protected void OnLayoutInitialAfter() {
		m_TimerRun = true;
		// Any queued run is removed before posting, so a second layout pass cannot start a second
		// loop.
		ActAndAruqActivity.m_handler.removeCallbacks(m_Timer);
		ActAndAruqActivity.m_handler.post(m_Timer);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.brsvspos_quit) {
			OnCancel();
			return;
		}
		if (id == R.id.brsvspos_nmeastart) {
			m_NmeaTerminalRun = true;
			findViewById(R.id.brsvspos_nmeastart).setEnabled(false);
			findViewById(R.id.brsvspos_nmeaend).setEnabled(true);
			return;
		}
		if (id == R.id.brsvspos_nmeaend) {
			m_NmeaTerminalRun = false;
			findViewById(R.id.brsvspos_nmeastart).setEnabled(true);
			findViewById(R.id.brsvspos_nmeaend).setEnabled(false);
			return;
		}
		if (id == R.id.brsvspos_view_snr_button) {
			boolean on = ((ToggleButton) v).isChecked();
			findViewById(R.id.gps_svs_bargraph).setVisibility(on ? View.VISIBLE : View.GONE);
			return;
		}
		// 衛星系の表示切替
		DispSvs();
	}

	@Override
	public void OnCancel() {
		StopTimer();
		m_parentKanriClass2.popView();
	}

	@Override
	public void OnOK() {
		StopTimer();
		m_parentKanriClass2.popView();
	}

	@Override
	public void OnClose() {
		// Only stops the loop and does not pop the view.
		StopTimer();
	}

	private void StopTimer() {
		m_TimerRun = false;
		ActAndAruqActivity.m_handler.removeCallbacks(m_Timer);
	}

	/**
	 * 受信データを読み直して表示
	 */
	void Renew() {
		try {
			JGpsDataStaticGroundS.GetGSVAndGGA_Result rt = JGpsDataStaticGroundS.GetGSVAndGGA2025();
			String gsv = rt.gsv2018.toString();
			String gga = rt.gga.toString();

			m_SvsList = ParseGsv(gsv);
			DispSvs();

			((TextView) findViewById(R.id.gnssPropInfo)).setText(GgaInfo(gga));
			((TextView) findViewById(R.id.batteryinfo)).setText(rt.battInfo.toString().trim());

			if (m_NmeaTerminalRun) {
				EditText term = findViewById(R.id.gpsterminal);
				StringBuilder sb = new StringBuilder(term.getText().toString());
				// Each tick appends GGA first and then GSV, and skips whichever is empty.
				if (gga.length() > 0) sb.append(gga.trim()).append("\n");
				if (gsv.length() > 0) sb.append(gsv.trim()).append("\n");
				// 長くなったら古い方を捨てる
				if (sb.length() > TERMINAL_MAX) sb.delete(0, sb.length() - TERMINAL_MAX);
				term.setText(sb.toString());
				// Moves the caret to the end so the newest lines stay in view.
				term.setSelection(term.getText().length());
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * 衛星系ごとの数をトグルに出し、選ばれた系だけを図に描く
	 */
	void DispSvs() {
		// The kinds and ids arrays are parallel and must stay in the same order, which also sets
		// the order of the bars.
		int[] kinds = {KIND_GPS, KIND_GLO, KIND_GAL, KIND_BID, KIND_QZS, KIND_SBS, KIND_IRN};
		int[] ids = {
				R.id.brsvspos_gps_count_toggle_button, R.id.brsvspos_glo_count_toggle_button,
				R.id.brsvspos_gal_count_toggle_button, R.id.brsvspos_bid_count_toggle_button,
				R.id.brsvspos_qzs_count_toggle_button, R.id.brsvspos_sbs_count_toggle_button,
				R.id.brsvspos_irn_count_toggle_button};
		ArrayList<SvsOne> shown = new ArrayList<>();
		int total = 0;
		for (int k = 0; k < kinds.length; k++) {
			int cnt = 0;
			for (SvsOne s : m_SvsList) {
				if (s.m_kind == kinds[k]) cnt++;
			}
			total += cnt;
			ToggleButton tb = findViewById(ids[k]);
			String cap = String.format("%s\n%d", KindName(kinds[k]), cnt);
			tb.setText(cap);
			tb.setTextOn(cap);
			tb.setTextOff(cap);
			if (tb.isChecked()) {
				for (SvsOne s : m_SvsList) {
					if (s.m_kind == kinds[k]) shown.add(s);
				}
			}
		}
		// KIND_OTHER has no toggle, so those satellites are always counted and shown, after all
		// the others.
		for (SvsOne s : m_SvsList) {
			if (s.m_kind == KIND_OTHER) {
				total++;
				shown.add(s);
			}
		}
		((TextView) findViewById(R.id.svsCountText)).setText(String.format("衛星数:%d (表示%d)", total, shown.size()));
		// Both views get the same list instance, so they always draw the same set.
		m_SkyView.m_Svs = shown;
		m_BarView.m_Svs = shown;
		m_SkyView.invalidate();
		m_BarView.invalidate();
	}

	static String KindName(int kind) {
		switch (kind) {
			case KIND_GPS: return "GPS";
			case KIND_SBS: return "SBAS";
			case KIND_GLO: return "GLO";
			case KIND_QZS: return "QZS";
			case KIND_GAL: return "GAL";
			case KIND_BID: return "BDS";
			case KIND_IRN: return "IRN";
		}
		return "他";
	}

	static int KindColor(int kind) {
		switch (kind) {
			case KIND_GPS: return Color.rgb(30, 110, 230);
			case KIND_SBS: return Color.rgb(120, 120, 120);
			case KIND_GLO: return Color.rgb(220, 40, 40);
			case KIND_QZS: return Color.rgb(240, 150, 0);
			case KIND_GAL: return Color.rgb(30, 160, 60);
			case KIND_BID: return Color.rgb(150, 60, 200);
			case KIND_IRN: return Color.rgb(0, 160, 170);
		}
		return Color.rgb(60, 60, 60);
	}

	/**
	 * $GPGSV等の番号から衛星系を決める (NMEA 0183の衛星番号の範囲)
	 */
	static int KindFromNmeaId(int id) {
		// No number maps to KIND_IRN, which comes only from the GI talker in KindFromTalker.
		if (id >= 1 && id <= 32) return KIND_GPS;
		if (id >= 33 && id <= 64) return KIND_SBS;
		if (id >= 65 && id <= 96) return KIND_GLO;
		if (id >= 193 && id <= 202) return KIND_QZS;
		if (id >= 301 && id <= 336) return KIND_GAL;
		if (id >= 401 && id <= 437) return KIND_BID;
		return KIND_OTHER;
	}

	static int KindFromTalker(String talker, int id) {
		// The talker ID decides first; GP, GN or any other talker falls back to the satellite
		// number.
		if (talker.compareTo("GL") == 0) return KIND_GLO;
		if (talker.compareTo("GA") == 0) return KIND_GAL;
		if (talker.compareTo("GB") == 0 || talker.compareTo("BD") == 0) return KIND_BID;
		if (talker.compareTo("GQ") == 0 || talker.compareTo("QZ") == 0) return KIND_QZS;
		if (talker.compareTo("GI") == 0) return KIND_IRN;
		if (talker.compareTo("GS") == 0) return KIND_SBS;
		return KindFromNmeaId(id);
	}

	/**
	 * GSV文（複数行）を衛星一覧にする。同じ衛星が複数の信号で来た時は最大のSNRを残す。
	 * 仰角・方位角がどちらも0の衛星は位置不明として除く
	 */
	static ArrayList<SvsOne> ParseGsv(String gsv) {
		LinkedHashMap<String, SvsOne> map = new LinkedHashMap<>();
		// Splitting on runs of CR and LF drops the blank lines between sentences.
		String[] lines = gsv.split("[\\r\\n]+");
		for (String line : lines) {
			try {
				// Any text before the $ is cut off.
				int dl = line.indexOf('$');
				if (dl == -1) continue;
				String sentence = line.substring(dl);
				// Characters 3 to 5 must read GSV, and characters 1 and 2 are the talker; e.g.
				// "$GLGSV,..." gives GL.
				if (sentence.length() < 7 || sentence.substring(3, 6).compareTo("GSV") != 0) continue;
				String talker = sentence.substring(1, 3);
				int ast = sentence.indexOf('*');
				// The checksum is cut off so that the last SNR field does not read like "38*7A".
				if (ast != -1) sentence = sentence.substring(0, ast);
				// A limit of -1 keeps trailing empty fields, so the group positions stay aligned.
				String[] f = sentence.split(",", -1);
				// 4項目のヘッダの後に衛星4項目ずつ。余り1項目は信号ID
				for (int i = 4; i + 3 < f.length; i += 4) {
					// An empty number slot skips only that group.
					if (f[i].trim().compareTo("") == 0) continue;
					SvsOne s = new SvsOne();
					s.m_id = Math.abs(Integer.parseInt(f[i].trim()));
					s.m_elevation = ToInt(f[i + 1]);
					s.m_azimuth = ToInt(f[i + 2]);
					s.m_snr = ToInt(f[i + 3]);
					s.m_kind = KindFromTalker(talker, s.m_id);
					// Elevation and azimuth both 0, including both fields empty, drop the
					// satellite.
					if (s.m_elevation == 0 && s.m_azimuth == 0) continue;
					// The key holds the kind, so the same number in two systems stays as two
					// entries.
					String key = s.m_kind + ":" + s.m_id;
					SvsOne old = map.get(key);
					// Only a higher SNR replaces an entry, and LinkedHashMap keeps the first-seen
					// position when a key is replaced.
					if (old == null || old.m_snr < s.m_snr) {
						map.put(key, s);
					}
				}
			} catch (Throwable e) {
				// A throw drops the rest of that line, but satellites already put in the map from
				// it remain.
				m_Debug++;
			}
		}
		return new ArrayList<>(map.values());
	}

	static int ToInt(String s) {
		String t = s.trim();
		if (t.compareTo("") == 0) return 0;
		// Parsing through Double accepts decimals and truncates them, e.g. "45.7" becomes 45.
		return (int) Double.parseDouble(t);
	}

	/**
	 * GGAから時刻・品質・衛星数・HDOPの表示文字列を作る
	 */
	static String GgaInfo(String gga) {
		if (gga == null || gga.trim().compareTo("") == 0) {
			return "GNSS未受信";
		}
		try {
			String s = gga.trim();
			int ast = s.indexOf('*');
			if (ast != -1) s = s.substring(0, ast);
			String[] f = s.split(",", -1);
			// With fewer than 9 fields, the sentence is shown without its checksum and not
			// decoded.
			if (f.length < 9) return s;
			String time = f[1];
			if (time.length() >= 6) {
				// hhmmss.ss becomes hh:mm:ss, e.g. "012345.00" gives "01:23:45".
				time = time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
			}
			String q;
			// Field 6 is the fix quality, and codes with no label, such as "6", are shown as they
			// are.
			switch (f[6]) {
				case "0": q = "測位なし"; break;
				case "1": q = "単独"; break;
				case "2": q = "DGPS"; break;
				case "4": q = "FIX"; break;
				case "5": q = "FLOAT"; break;
				default: q = f[6]; break;
			}
			// Field 7 is the number of satellites used and field 8 is the HDOP, both shown as raw
			// text.
			return String.format("UTC %s  %s  使用衛星:%s  HDOP:%s", time, q, f[7], f[8]);
		} catch (Throwable e) {
			return gga;
		}
	}

	/**
	 * 天空図（中心が天頂、外周が仰角0度、上が北）
	 */
	static class SkyPropView extends View {
		ArrayList<SvsOne> m_Svs = new ArrayList<>();

		SkyPropView(Context c) {
			super(c);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			float w = getWidth();
			float h = getHeight();
			// The label margin is taken from the radius; e.g. in 440x440, textSize is 20 and r is
			// 220 - 30 = 190.
			float textSize = Math.max(12f, Math.min(w, h) / 22f);
			float r = Math.min(w, h) / 2f - textSize * 1.5f;
			if (r <= 0) return;
			float cx = w / 2f;
			float cy = h / 2f;

			Paint line = new Paint();
			line.setAntiAlias(true);
			line.setStyle(Paint.Style.STROKE);
			line.setColor(Color.rgb(150, 150, 150));
			line.setStrokeWidth(2f);
			// 仰角0,30,60度の円
			canvas.drawCircle(cx, cy, r, line);
			// By the dist formula below, the ring at 2r/3 is 30 degrees of elevation and the ring
			// at r/3 is 60 degrees.
			canvas.drawCircle(cx, cy, r * 2f / 3f, line);
			canvas.drawCircle(cx, cy, r / 3f, line);
			canvas.drawLine(cx - r, cy, cx + r, cy, line);
			canvas.drawLine(cx, cy - r, cx, cy + r, line);

			Paint text = new Paint();
			text.setAntiAlias(true);
			text.setColor(Color.BLACK);
			text.setTextSize(textSize);
			text.setTextAlign(Paint.Align.CENTER);
			canvas.drawText("N", cx, cy - r - textSize * 0.3f, text);
			canvas.drawText("S", cx, cy + r + textSize, text);
			canvas.drawText("E", cx + r + textSize * 0.6f, cy + textSize / 3f, text);
			canvas.drawText("W", cx - r - textSize * 0.6f, cy + textSize / 3f, text);

			Paint dot = new Paint();
			dot.setAntiAlias(true);
			float dotR = textSize * 0.8f;
			for (SvsOne s : m_Svs) {
				// Elevation is clamped to 0..90 and mapped from the edge to the centre; e.g. 60
				// degrees with r=190 gives a distance of about 63.
				double dist = r * (90.0 - Math.max(0, Math.min(90, s.m_elevation))) / 90.0;
				double rad = Math.toRadians(s.m_azimuth);
				// x uses sin and y subtracts cos, so azimuth 0 is straight up and 90 is to the
				// right.
				float x = (float) (cx + dist * Math.sin(rad));
				float y = (float) (cy - dist * Math.cos(rad));
				dot.setColor(KindColor(s.m_kind));
				// SNRがない衛星は輪だけ
				dot.setStyle(s.m_snr > 0 ? Paint.Style.FILL : Paint.Style.STROKE);
				dot.setStrokeWidth(3f);
				canvas.drawCircle(x, y, dotR, dot);
				Paint idText = new Paint(text);
				idText.setTextSize(textSize * 0.8f);
				idText.setColor(s.m_snr > 0 ? Color.WHITE : KindColor(s.m_kind));
				// The 0.28 x textSize offset moves the baseline down to roughly centre the number
				// on the dot.
				canvas.drawText(String.valueOf(s.m_id), x, y + textSize * 0.28f, idText);
			}
		}
	}

	/**
	 * SNRの棒グラフ（0～60dB-Hz）
	 */
	static class SnrBarView extends View {
		ArrayList<SvsOne> m_Svs = new ArrayList<>();

		SnrBarView(Context c) {
			super(c);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			float w = getWidth();
			float h = getHeight();
			int n = m_Svs.size();
			// The return on n == 0 also prevents the divisions by n below.
			if (n == 0 || w <= 0 || h <= 0) return;
			// E.g. with w=600, h=400 and 10 satellites, min(30, 50) gives a text size of 30.
			float textSize = Math.max(10f, Math.min(w / (n * 2f), h / 8f));
			float bottom = h - textSize * 1.2f;
			float top = textSize * 1.2f;
			float slot = w / n;

			Paint bar = new Paint();
			bar.setStyle(Paint.Style.FILL);
			Paint text = new Paint();
			text.setAntiAlias(true);
			text.setColor(Color.BLACK);
			text.setTextSize(textSize);
			text.setTextAlign(Paint.Align.CENTER);
			for (int i = 0; i < n; i++) {
				SvsOne s = m_Svs.get(i);
				// Each bar leaves 15% of its slot empty on both sides.
				float x0 = slot * i + slot * 0.15f;
				float x1 = slot * (i + 1) - slot * 0.15f;
				float snr = Math.max(0, Math.min(60, s.m_snr));
				// SNR is clamped to 0..60; e.g. with top 36 and bottom 364, an SNR of 30 gives y =
				// 364 - 328 * 0.5 = 200.
				float y = bottom - (bottom - top) * snr / 60f;
				bar.setColor(KindColor(s.m_kind));
				canvas.drawRect(x0, y, x1, bottom, bar);
				// The label shows the unclamped SNR, so a value over 60 still prints its own
				// number.
				canvas.drawText(String.valueOf(s.m_snr), (x0 + x1) / 2f, y - textSize * 0.2f, text);
				canvas.drawText(String.valueOf(s.m_id), (x0 + x1) / 2f, h - textSize * 0.2f, text);
			}
		}
	}
}
