/*
 * Edits how new names are formed: the prefixes for points, lines and parcels, the next point
 * number, the zero-padded digit count and the numbering mode. The constructor only inflates the
 * layout and wires the radio group and tabs. After the first layout, OnLayoutInitialAfter loads
 * the stored values (CtrlSet), builds the digit spinner and draws a sample name. DispSample runs
 * again when the spinner changes or the max-number search fills the number field. InData validates
 * the number before anything is written: the prefixes, width and mode go to AppData.m_Configsys,
 * and the number goes to the document.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2026.util.SettingRadioBottomTabGroup;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JMapStringToString;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JLong;

import java.util.ArrayList;

/**
 * 点名・地番名の設定画面。点/路線/地番(ポリゴン)の頭文字、次の点番、点番の桁数、点連番の持続を設定します。
 * 設定はOK(または戻る)でだけ書き込まれ、m_KinouEndCallbackに1(OK)か0(キャンセル)を返します。
 */
public class Brb3PropChibantenmei extends AxViewBase3 implements View.OnClickListener {

	ActAndAruqActivity pappPointa = null;

	/** 画面終了の通知 1:OK 0:キャンセル */
	public Consumer<Integer> m_KinouEndCallback = null;

	RaddioButtonGroup2 m_RenbanRadio = new RaddioButtonGroup2();	//点連番持続モード
	ASpinner m_SpinnerKetasu = new ASpinner();						//点名桁数
	SettingRadioBottomTabGroup m_settingRadioBottomTabGroup = new SettingRadioBottomTabGroup();

	/**
	 * 点名の書式 (頭文字, 点番)。点名桁数が1以上なら点番をその桁数まで0で埋める。
	 * 例: 桁数0→"%s%d"で"P12"、桁数4→"%s%04d"で"P0012"
	 */
	public static String GetformatTenketa() {
		// Zero or a negative stored width means no padding.
		int keta = AppData.m_Configsys.GetPropInt("点名桁数");
		if (keta <= 0) {
			return "%s%d";
		}
		// A width of 1 gives "%s%01d", which prints the same as "%s%d".
		return "%s%0" + keta + "d";
	}

	public Brb3PropChibantenmei(Context context) {
		super(context);
		// The cast is outside the try block, so the context must be an ActAndAruqActivity or the
		// constructor throws.
		pappPointa = (ActAndAruqActivity) context;
		try {
			pappPointa.getLayoutInflater().inflate(R.layout.brb3prop_chibantenmei, this);

			findViewById(R.id.idok).setOnClickListener(this);
			findViewById(R.id.br_chibantenme_tenrembansch).setOnClickListener(this);
			// 表示しない検索ボタン群
			findViewById(R.id.br_chibantenme_tenrembansch_gone).setVisibility(View.GONE);

			// 0:最大点番の次から(ファイル読込時に最大+1) 1:点番を持続
			m_RenbanRadio.setInitialParent(this);
			// These indexes are what getCheckIndexa returns and what InData stores as 点連番持続モード.
			m_RenbanRadio.addIdIdexa(R.id.br_chibantenme_tenremban_rad1, 0);
			m_RenbanRadio.addIdIdexa(R.id.br_chibantenme_tenremban_rad2, 1);

			m_settingRadioBottomTabGroup.setInitialParent(this);
			// Tab index 0 is the prefix page and 1 is the other settings; OnLayoutInitialAfter
			// selects index 0 again after the controls are filled.
			m_settingRadioBottomTabGroup.addTab(R.id.tab_chiban_kashira, R.id.prpgpsippan_vcsc_title1, 0);
			m_settingRadioBottomTabGroup.addTab(R.id.tab_chiban_other, R.id.prpgpsippan_vcsc_title2, 1);
			m_settingRadioBottomTabGroup.setScrollTopTarget(R.id.prpgpsippan_vcsc_child_vcScrollView2);
			m_settingRadioBottomTabGroup.setInitCheckIndex(0);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	public String SetTitleBX3() {
		return "点名・地番名";
	}

	@Override
	public void OnActive(int in) {
		super.OnActive(in);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LayoutAutoResizeing();
	}

	@Override
	protected void OnLayoutInitialAfter() {
		try {
			CtrlSet();
			SpinnerSetKetasu();
			m_settingRadioBottomTabGroup.setInitCheckIndex(0);
			DispSample();
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * 設定値を画面へ
	 */
	private void CtrlSet() {
		((EditText) findViewById(R.id.br_chibantenme_tenkashira)).setText(AppData.m_Configsys.GetPropString("p頂点名頭文字"));
		((EditText) findViewById(R.id.br_chibantenme_linekashira)).setText(AppData.m_Configsys.GetPropString("p路線名頭文字"));
		((EditText) findViewById(R.id.br_chibantenme_pgnkashira)).setText(AppData.m_Configsys.GetPropString("p地番名頭文字"));
		((EditText) findViewById(R.id.br_chibantenme_bango)).setText(String.valueOf(AppData2.m_MainDocument.m_TenmeiIncriRenban));
		// Any nonzero stored mode maps to index 1, so a stored 2 shows as the second choice and is
		// saved back as "1".
		m_RenbanRadio.setCheckIndexa(AppData.m_Configsys.GetPropInt("点連番持続モード") == 0 ? 0 : 1);
	}

	private void SpinnerSetKetasu() {
		m_SpinnerKetasu.pappPointa = pappPointa;
		m_SpinnerKetasu.m_parentWindow = this;

		ArrayList<ASpinner.ASpinnerContent> cont = new ArrayList<ASpinner.ASpinnerContent>();
		// Tag "0" is no padding, followed by 2 to 6 digits; there is no 1-digit entry because one
		// digit pads nothing.
		cont.add(new ASpinner.ASpinnerContent("桁揃えなし", "0"));
		for (int i = 2; i <= 6; i++) {
			cont.add(new ASpinner.ASpinnerContent(String.format("%d桁", i), String.valueOf(i)));
		}
		Button btnA = (Button) findViewById(R.id.gps_ippan_cursorspinner_a);
		Button btnB = (Button) findViewById(R.id.gps_ippan_cursorspinner_b);
		m_SpinnerKetasu.SetContents(cont, true);
		// A negative stored width is offered to the spinner as "0".
		String sel = String.valueOf(Math.max(0, AppData.m_Configsys.GetPropInt("点名桁数")));
		// The callback redraws the sample on every choice, before anything is saved.
		m_SpinnerKetasu.SpinnerSet2025(btnA, btnB, "点番の桁数", sel, integer -> DispSample());
	}

	/**
	 * 次に付く点名の見本を表示
	 */
	private void DispSample() {
		try {
			String head = ((EditText) findViewById(R.id.br_chibantenme_tenkashira)).getText().toString().trim();
			// IntCheckControl gives null for text that is not an integer, and the sample then
			// shows ---.
			Integer bango = jbase.IntCheckControl((EditText) findViewById(R.id.br_chibantenme_bango));
			String ketaStr = m_SpinnerKetasu.getSpinnerTagValue();
			int keta = 0;
			if (ketaStr != null && jbase.IntCheck(ketaStr)) keta = Integer.parseInt(ketaStr);
			// Same rule as GetformatTenketa, but it reads the unsaved spinner choice; e.g. head
			// "P", number 7, width 3 gives "P007".
			String fmt = (keta <= 0) ? "%s%d" : "%s%0" + keta + "d";
			String sample = (bango == null) ? "---" : String.format(fmt, head, bango);
			((TextView) findViewById(R.id.prop_gpggga_log_textarea)).setText(String.format("次の点名：%s", sample));
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	@Override
	public void onClick(View v) {
		try {
			int id = v.getId();
			if (id == R.id.tab_chiban_kashira || id == R.id.tab_chiban_other) {
				// Tab clicks are handled first and return, so they never reach the save path.
				m_settingRadioBottomTabGroup.onClickTab();
				return;
			}
			if (id == R.id.br_chibantenme_tenrembansch) {
				// 編集レイヤの最大点番の次を入れる
				JLong in_max = new JLong();
				JLong lin_max = new JLong();
				JLong poly_max = new JLong();
				// Only layer 0 is searched, and only the point maximum in in_max is used here; the
				// line and polygon maxima are ignored.
				AppData2.GetZukeidata(0).GetMaxBangoFromAllVector(in_max, lin_max, poly_max,
						AppData.m_Configsys.GetPropBoolean("tanname_renban_start0"));
				long next = in_max.GetValue() + 1;
				// A negative value, or one past int range, becomes 0; e.g. a max of 2147483647
				// gives 2147483648, which is reset, so the field always holds an int.
				if (next < 0 || next > Integer.MAX_VALUE) next = 0;
				((EditText) findViewById(R.id.br_chibantenme_bango)).setText(String.valueOf(next));
				DispSample();
				return;
			}
			if (id == R.id.idok) {
				// On invalid input InData has already shown a dialog, and the screen stays open.
				if (InData() == false) {
					return;
				}
				OnOK();
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * 画面の値を設定へ書き込み保存する。入力が正しくない時はダイアログを出してfalse
	 */
	private boolean InData() {
		Integer bango = jbase.IntCheckControl((EditText) findViewById(R.id.br_chibantenme_bango));
		// The check runs before any SetPropVal, so a rejected number leaves every setting
		// unchanged.
		if (bango == null || bango < 0) {
			JAlertDialog2.showHai(pappPointa, "確認", "点番は0以上の整数にしてください");
			return false;
		}
		String tenHead = ((EditText) findViewById(R.id.br_chibantenme_tenkashira)).getText().toString().trim();
		String lineHead = ((EditText) findViewById(R.id.br_chibantenme_linekashira)).getText().toString().trim();
		String pgnHead = ((EditText) findViewById(R.id.br_chibantenme_pgnkashira)).getText().toString().trim();

		AppData.m_Configsys.SetPropVal("p頂点名頭文字", tenHead);
		AppData.m_Configsys.SetPropVal("p路線名頭文字", lineHead);
		AppData.m_Configsys.SetPropVal("p地番名頭文字", pgnHead);
		// 全角マイナスは半角ハイフンへ
		JMapStringToString.ErrStrongConvert(AppData.m_Configsys);

		String keta = m_SpinnerKetasu.getSpinnerTagValue();
		// A null or empty spinner tag leaves the stored 点名桁数 as it was.
		if (keta != null && keta.compareTo("") != 0) {
			AppData.m_Configsys.SetPropVal("点名桁数", keta);
		}
		AppData.m_Configsys.SetPropVal("点連番持続モード", m_RenbanRadio.getCheckIndexa() == 1 ? "1" : "0");
		// SaveMap runs after all config writes, so the prefixes, the width and the mode are saved
		// together.
		AppData.m_Configsys.SaveMap();

		// The number goes to the main document rather than to m_Configsys, so SaveMap does not
		// persist it.
		AppData2.m_MainDocument.m_TenmeiIncriRenban = bango;
		return true;
	}

	@Override
	public int BackButtonPressToOK() {
		// Back saves like OK: it returns 1 when the input is rejected and the screen stays, and 2
		// after OnOK has popped it.
		if (InData() == false) {
			return 1;
		}
		OnOK();
		return 2;
	}

	@Override
	public void OnOK() {
		// The view is popped before the callback, so the callback runs with this screen already
		// removed.
		m_parentKanriClass2.popView();
		if (m_KinouEndCallback != null) {
			m_KinouEndCallback.accept(1);
		}
	}

	@Override
	public void OnCancel() {
		m_parentKanriClass2.popView();
		if (m_KinouEndCallback != null) {
			m_KinouEndCallback.accept(0);
		}
	}
}
