/*
 * Start screen that offers a new project, opening an existing one, or going back. On first layout
 * the read-only name box gets either a date-based unused name from TimerOfAutoFilename or the name
 * passed in m_initisetFilename. New stores that name as the last used file, clears the document
 * and the raster buffer, and closes the view. Open closes this view and pushes the file list; if
 * the list reports 0, a fresh copy of this screen is pushed that carries over the name and the
 * auto-start flag. In auto-start mode, backing out asks to end the application instead of just
 * popping; the static helpers search for the first numbered file name not yet on disk.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.kidoSecu.JSecuStatic;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;

import java.io.File;

public class Brb3NewfileviewNoAssist  extends AxViewBase3 implements View.OnClickListener  {
	ActAndAruqActivity pappPointa = null;
	/**
	 * When true, OnCancel asks to quit the application instead of just closing; the open branch
	 * clears it before closing.
	 */
	public boolean m_initAotoKidoMode0 = false;			//自動起動モードの初期設定
	/**
	 * Empty means OnLayoutInitialAfter generates a date-based name instead.
	 */
	public String m_initisetFilename = "";
	/**
	 * The overwrite dialog appears only if the map's display scale is also nonzero.
	 */
	public boolean m_SaveAsMessageStrong = false;		//上書き保存確認ダイヤログを表示する

	/**
	 * view用constructor
	 */
	public Brb3NewfileviewNoAssist(Context context) {
		super(context);

		pappPointa = (ActAndAruqActivity) context;
		try {
			//LayoutInflaterを取得
			LayoutInflater inflater = pappPointa.getLayoutInflater();
			//レイアウトXMLを指定
			inflater.inflate(R.layout.brb3_newfileview_noast, this);

			findViewById(R.id.newfilebase_namekettei).setOnClickListener(this);
			findViewById(R.id.newfilebase_new).setOnClickListener(this);
			findViewById(R.id.newfilebase_rasternew).setOnClickListener(this);
			findViewById(R.id.newfilebase_smropen).setOnClickListener(this);
			findViewById(R.id.newfilebase_modoru).setOnClickListener(this);

			//有効期限切れの場合は[新規][開く]を無効化
			if (JSecuStatic.GetUseKadouTimeLimitOK3() == 0) {
				findViewById(R.id.newfilebase_new).setEnabled(false);
				findViewById(R.id.newfilebase_smropen).setEnabled(false);
				Toast.makeTextPostShow(pappPointa,"ARUQV2の有効期限が切れています。\n[開く][新規]の機能は使用できません", 1);
			}

		}catch (Throwable e){

		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LayoutAutoResizeing();
	}


	@Override
	protected void OnLayoutInitialAfter() {

		//ファイル名読み取り専用
		EditText etPolygon = (EditText)findViewById(R.id.newfilebase_namereadonly);
		if(m_initisetFilename.compareTo("") == 0){
			String timefilename = TimerOfAutoFilename("新規");
			etPolygon.setText(timefilename);
		}else{
			String timefilename = jbase.FileCutter3(m_initisetFilename,4);		//拡張子取り外し
			etPolygon.setText(timefilename);
		}


		try {
			double m_hyouziritu = pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.mp_mapDisp.m_Hyouzidat.m_hyouziritu;
			//上書き保存確認
			if (m_SaveAsMessageStrong && m_hyouziritu != 0) {
				String smsg = "既存のデータを上書き保存しますか？";
				JAlertDialog2.showMessageType2Dismiss(pappPointa, "保存確認",
						smsg, "OK", "保存はしない",
						(dmy, goDissmas) -> {
							if (JAlertDialog2.isOk(dmy, goDissmas)) {
								AppData.SCH2NoToast("DocumentSaveUpdate2 from 保存確認(Brb3NewfileviewNoAssist)");
								pappPointa.DocumentSaveUpdate2(null);
							}
						});
			}
		}catch (Throwable e){
			AppData.SCH2(e.toString());
		}

	}



	@Override
	public void onClick(View v) {

		int id = v.getId();

		//***************************************
		//*	ファイル名決定
		//***************************************
		if (id == R.id.newfilebase_namekettei){
			Toast.makeTextPostShow(pappPointa, "この機能は削減されました。",0);
			return;

		//***************************************
		//*	戻る
		//***************************************
		}else if (id == R.id.newfilebase_modoru){
			OnCancel();
			return;

		//***************************************
		//*	新規作成
		//***************************************
		} else if (id == R.id.newfilebase_new){

			// The box is read-only, so this is the generated or carried-over name, shaped like
			// yyyyMMdd_1_新規, to which the data extension is added.
			String timefilename = ((EditText)findViewById(R.id.newfilebase_namereadonly)).getText().toString();
			String datafilefullname = timefilename + "." + AppData.DATA_EXT ;
			// The config is recorded and saved before the document is cleared, so it already names
			// the new file.
			AppData.m_Configsys.SetPropVal("最終使用ファイル名",  datafilefullname);
			AppData.ConfigsysSave();			//正常系

	    //ラスタバッファクリア
			pappPointa.GetCadScreenFromBroad2().m_Aruq2DContenaView.m2DView.m_ScreenBufferVectorEX.BufferMap4ClearRasBuffTH(true);

			AppData2.m_MainDocument.clear();

			pappPointa.InitFileNewAfter();
			m_Debug++;

			OnOK();
			return;

		} else if (id == R.id.newfilebase_rasternew){
			return;
		//***************************************
		//*	開く
		//***************************************
		}else if (id == R.id.newfilebase_smropen){
			// The flag is copied and cleared before OnCancel, so closing here just pops the view
			// instead of asking to quit, and the replacement screen can still inherit it.
			final boolean m_initAotoKidoMode0b = m_initAotoKidoMode0;
			m_initAotoKidoMode0 = false;

			OnCancel();		//このViewを閉じる
			Brb3FileOpenlist_3File abview = (Brb3FileOpenlist_3File)pappPointa.m_axBroad3Change.PushView(Brb3FileOpenlist_3File.class.getName());

			// Captured now so the callback can hand the same name to the replacement screen.
			final String tmpofile = ((EditText)findViewById(R.id.newfilebase_namereadonly)).getText().toString();
			abview.SetCallback((integer) -> {
				// Result 0 from the file list reopens this start screen; any other result leaves
				// it closed.
				if(integer == 0){
					try {
						Brb3NewfileviewNoAssist g = pappPointa.AxBroadPushView_FileNewWindow(false);
						if(g != null){
							g.m_initisetFilename = tmpofile;		//新規ファイル名を継続
							g.m_initAotoKidoMode0 = m_initAotoKidoMode0b;
						}
					}catch (Throwable e){
						AppData.SCH2(e.toString());
					}
				}
			});

			return;

		}

	}

	@Override
	public void OnOK() {
		m_parentKanriClass2.popView();
	}

	@Override
	public void OnCancel() {
		// In auto-start mode this confirms and ends the application; cancelling the dialog keeps
		// this view on screen.
		if(m_initAotoKidoMode0){
        	JAlertDialog2.showMessageType2Dismiss(pappPointa, "終了確認",
        			"プロジェクトを作成(開く)していないので、ARUQ V2を終了します。\nよろしいですか？", "はい", "キャンセル",
            		new Dismiss2(){
                           @Override
                           public void DissmasFunction(Bundle bundles, boolean bplus) {
                               if (JAlertDialog2.isOk(bundles, bplus)) {
                            	   AppBearuqApplication.UserEnd(false);
                            	   pappPointa.appEnd();
                               }
                           }
            	});
			return;
		}

		m_parentKanriClass2.popView();
	}

    /**
     * 日付と連番から未使用のファイル名を作成
     * @param fileHeader　ファイルヘッダー名
     * @return 拡張子なしのファイル名
     */
    public static String TimerOfAutoFilename(String fileHeader){
    	String makeName = "";

		SYSTEMTIME st = SYSTEMTIME.GetLocalTime();

    	// Names take the form yyyyMMdd_n_header, where n starts at 1 and rises until no file with
    	// that name and the data extension exists in the data folder. The loop ends only when a
    	// free name is found.
    	String fhd = String.format("%4d%02d%02d", st.wYear, st.wMonth, st.wDay);
    	AppData.m_Configsys.GetPropInt("PDA管理番号ファイル名使用");
    	for (int nn = 1;  ; nn++){
    		String filename = String.format("%s_%d_%s", fhd, nn, fileHeader);
    		String fileNameFullPath = AppData.GetDataFolder() + filename + "." + AppData.DATA_EXT;
	    	File fa = new File(fileNameFullPath);
    		if (fa.exists() == false){
    			makeName = filename;
    			break;
    		}
    	}
		return makeName;
    }


    /**
     * ファイル名ヘッダーに連番を付けた未使用のファイル名を作成
     * @param fileHeader　ファイルヘッダー
     * @return ファイル名＋拡張子
     */
    public static String MakeAutoNumberFilenameExt(String savedir, String fileHeader, String ext){
    	String makeName = "";
    	// The first candidate is the bare header, then header2, header3 and so on. Example: if
    	// savedir holds report.csv but not report2.csv, the call with ext ".csv" returns
    	// "report2.csv".
    	for (int nn = 1; ; nn++){
    		String filename;
    		if(nn == 1){
    			filename = String.format("%s", fileHeader, nn);
    		}else{
    			filename = String.format("%s%d", fileHeader, nn);
    		}
    		String fileNameFullPath = savedir + filename + ext;
	    	File fa = new File(fileNameFullPath);
    		if (fa.exists() == false){
    			makeName = filename;
    			break;
    		}
    	}
		return makeName + ext;
    }

	/**
	 * 自動で利用可能な[新規]ファイルを開く
	 * @param pappPointa
	 */
	public static void EasyAutoOpen(ActAndAruqActivity pappPointa)
	{
		// Runs the same steps as the new button, but without clearing the raster buffer or closing
		// any view: it picks a free name, records it, clears the document and reinitialises.
		String timefilename = TimerOfAutoFilename("新規");
		String  datafilefullname = timefilename + "." + AppData.DATA_EXT ;
		AppData.m_Configsys.SetPropVal("最終使用ファイル名",  datafilefullname);
		AppData.ConfigsysSave();
		AppData2.m_MainDocument.clear();

		pappPointa.InitFileNewAfter();
	}






}
