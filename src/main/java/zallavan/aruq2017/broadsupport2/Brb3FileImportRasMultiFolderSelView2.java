/*
 * Lists the folders under the raster multi-folder root, on internal storage or on the SD card, in
 * a grid, and hands the tapped folder back through the callback before closing. SetRootPath
 * decides which root is in use and writes it into both the zip source path and the output path.
 * The storage button handler therefore calls it before relabelling the button and redrawing the
 * list. GetUseModeFileListOverlide removes the TrashCan entry and tags each folder with the caches
 * it holds, using isFolderinter_AllmapCache3Base. The zip button opens a child view on the same
 * root; when that view reports extracted folders, this view refreshes the list and selects the
 * first one.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.aruq2017.control3.GridViewRaku;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JBoolean;

import java.io.File;
import java.util.ArrayList;

/**
 * ラスタフォルダの選択。ラスタのマルチフォルダ(MyARUQ/rasters、SDはaruqsd/rasters)の下のフォルダを並べ、
 * タップしたフォルダを呼び出し元へ返します（SetCallBack2）。
 * 「Zip解凍」でフォルダ内のzipを解凍し、「内蔵/SD」で場所を切り替えます。
 */
public class Brb3FileImportRasMultiFolderSelView2 extends Brb3FileOpenCommonRaku2_raster implements AdapterView.OnItemClickListener {

	/** 全体図キャッシュのファイル名 */
	public static final String ALLMAP_CACHE_PNG = "allmapcahce.png";
	/**
	 * The two names are checked as a pair: a folder counts as having an all-map cache only when
	 * both files are present.
	 */
	public static final String ALLMAP_CACHE_BMA = "allmapcahce.bma";

	/** SD側を表示中 */
	protected boolean m_SdMode = false;
	/** 二重タップ防止 */
	protected boolean m_nijuutap_bousi = false;

	public Brb3FileImportRasMultiFolderSelView2(Context context) {
		super(context);
		try {
			m_CaptionTitleBase = "ラスタフォルダ選択";
			GridViewRaku gridraku = (GridViewRaku) findViewById(R.id.grid_rakuview_2019);
			// The grid keeps its own item listener and forwards only single-mode taps to this one,
			// so registration must go through setOnItemClickListener2.
			gridraku.setOnItemClickListener2(this);

			findViewById(R.id.raster_zip_multiopen).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.raster_zip_multiopen)).setText("Zip解凍");
			findViewById(R.id.raster_zip_multiopen).setOnClickListener(v -> ZipOpen());

			// SDが無ければ切替ボタンは出さない
			Button2Storage();
			findViewById(R.id.filebtn2).setOnClickListener(v -> {
				// Order matters: SetRootPath may force the flag back to false when no SD root
				// exists, and the button label and list must then follow the resolved flag.
				m_SdMode = !m_SdMode;
				SetRootPath();
				Button2Storage();
				PostPathDisp();
				GridDispStart();
			});
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	@Override
	public void ConstractBreak_Setup() {
		// フォルダだけを並べる
		m_ExtArray = new String[]{"Folder"};
		// m_SdMode starts false, so the first root is always the internal one.
		SetRootPath();
	}

	/** 内蔵のラスタフォルダ */
	public static String GetInternalRoot() {
		// Ends with "/" so folder names can be appended directly, as in m_InitPathZipsrc + folder.
		return jbase.CheckSDCard() + AppData.RASTER_MULTI_FOLDER + "/";
	}

	/** SDのラスタフォルダ（SDが無ければ""） */
	public static String GetSdRoot() {
		String sd = AppData.APP_SDCARD_RASTERS_PATH;
		// A null path, an empty path or one that is not an existing directory all give "", which
		// every caller compares against to mean no SD.
		if (sd == null || sd.compareTo("") == 0 || new File(sd).isDirectory() == false) return "";
		return sd.endsWith("/") ? sd : sd + "/";
	}

	protected void SetRootPath() {
		// SD is used only when the flag is set and an SD root exists; otherwise the internal root
		// is used.
		String root = (m_SdMode && GetSdRoot().compareTo("") != 0) ? GetSdRoot() : GetInternalRoot();
		// Keeps the flag in step with the root actually chosen, e.g. SD mode with the card gone
		// resolves to internal and the flag becomes false.
		if (root.compareTo(GetInternalRoot()) == 0) m_SdMode = false;
		// Both paths get the same root; folder checks, the callback and the zip child all read
		// m_InitPathZipsrc.
		m_InitPathZipsrc = root;
		m_InitPathout = root;
	}

	private void Button2Storage() {
		View b = findViewById(R.id.filebtn2);
		if (GetSdRoot().compareTo("") == 0) {
			// INVISIBLE rather than GONE keeps the button's space in the layout.
			b.setVisibility(View.INVISIBLE);
			return;
		}
		b.setVisibility(View.VISIBLE);
		((TextView) b).setText(m_SdMode ? "内蔵へ" : "SDへ");
	}

	/**
	 * 設定に記録するフォルダ名。SDのフォルダには"$(sd)/"を付ける
	 */
	protected String GetSetteiFolderName(String folder) {
		// Only SD folders get the prefix: internal "abc" stays "abc", while on SD it becomes the
		// prefix followed by "abc", so the stored name tells the two locations apart.
		return m_SdMode ? AppBearuqApplication.APP_RASTER_SDSIKIBETSU + folder : folder;
	}

	/**
	 * フォルダのファイル一覧から全体図キャッシュ(png,bma)があるかを返し、
	 * 領域キャッシュ(ryouiki_cache.bin)があればryouikiCacheをtrueにする
	 */
	public static boolean isFolderinter_AllmapCache3Base(String[] fileList, JBoolean ryouikiCache) {
		boolean png = false;
		boolean bma = false;
		// Reset first so an earlier true never carries over, including when the list is null.
		ryouikiCache.SetValue(false);
		// File.list gives null for a path that is not a readable directory, which counts as no
		// caches.
		if (fileList == null) return false;
		for (String f : fileList) {
			// Exact names compared ignoring case.
			if (f.compareToIgnoreCase(ALLMAP_CACHE_PNG) == 0) png = true;
			if (f.compareToIgnoreCase(ALLMAP_CACHE_BMA) == 0) bma = true;
			if (f.compareToIgnoreCase(AppData2.raster_ryouki_cache_name) == 0) ryouikiCache.SetValue(true);
		}
		return png && bma;
	}

	@Override
	public void GetUseModeFileListOverlide(ArrayList<FileDataInfo> list) {
		// ごみ箱は出さない。キャッシュの有無を書き添える
		for (int i = list.size() - 1; i >= 0; i--) {
			FileDataInfo fi = list.get(i);
			if (fi.m_strFileName.compareTo("TrashCan") == 0) {
				list.remove(i);
				continue;
			}
			JBoolean ryouiki = new JBoolean();
			boolean allmap = isFolderinter_AllmapCache3Base(new File(m_InitPathZipsrc + fi.m_strFileName).list(), ryouiki);
			String c = "";
			// A folder with the area cache and both all-map files gets "[領域][全体図]"; one with only
			// the png gets "".
			if (ryouiki.GetValue()) c += "[領域]";
			if (allmap) c += "[全体図]";
			fi.m_OtherComment = c;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (m_nijuutap_bousi) return;
		try {
			GridView gv = (GridView) parent;
			GridViewRaku.GridOnelineField field = (GridViewRaku.GridOnelineField) gv.getAdapter().getItem(position);
			// Column 0 of each row holds the folder name.
			String folder = field.m_FiledDatas.get(0);
			// Rechecked on disk at tap time, since the folder may have gone since the list was
			// built.
			if (new File(m_InitPathZipsrc + folder).isDirectory() == false) {
				Toast.makeText(pappPointa, "フォルダではありません", Toast.LENGTH_SHORT).show();
				return;
			}
			OnFolderSelected(folder);
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}

	/**
	 * フォルダが選ばれた。呼び出し元へ場所とフォルダ名を返して閉じる
	 */
	protected void OnFolderSelected(String folder) {
		ArrayList<String> names = new ArrayList<>();
		names.add(GetSetteiFolderName(folder));
		if (m_onCallBack2 != null) {
			// The caller receives the current root and a one-element list holding the stored-form
			// name.
			m_onCallBack2.ResultSousin(m_InitPathZipsrc, names, 1);
		}
		// Closes whether or not a callback was set.
		OnOK();
	}

	/**
	 * この場所のzipを解凍する画面へ。解凍してすぐ開くなら最初のフォルダを選んだことにする
	 */
	protected void ZipOpen() {
		Brb3FileImportRasMultiFolderSelViewZip zip = (Brb3FileImportRasMultiFolderSelViewZip)
				pappPointa.m_axBroad3Change.PushView(Brb3FileImportRasMultiFolderSelViewZip.class.getName(), true);
		// PushView can return null, in which case nothing is wired up.
		if (zip == null) return;
		// The child works in the same root so its extracted folders land where this list reads.
		zip.m_InitPathZipsrc = m_InitPathZipsrc;
		zip.m_InitPathout = m_InitPathout;
		zip.SetCallBack2((folderPath, names, okorcan) -> {
			// Rescans and redraws so new folders appear, then takes only the last path component
			// of the first name. It selects that folder only if it exists as a directory under the
			// current root; OnFolderSelected is overridable, so a subclass may confirm first.
			FileRetrySearch(0);
			GridDispStart();
			if (names != null && names.size() > 0) {
				String first = new File(names.get(0)).getName();
				if (new File(m_InitPathZipsrc + first).isDirectory()) {
					OnFolderSelected(first);
				}
			}
		});
	}
}
