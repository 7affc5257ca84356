/*
 * Loads one raster folder into a numbered group of the app's raster content. Tapping a folder asks
 * for confirmation; on yes, LoadToGroup runs LoadRasterFolder on a worker thread behind a wait
 * dialog. AfterLoad then runs on the main handler to store the result in m_RasterLayerAll, release
 * the old group's bitmaps, rebuild the all-map when the folder has that cache, close the view and
 * report the group number. LoadRasterFolder prefers the folder's area cache; if it is missing or
 * unreadable, it builds the layer from the folder's images and writes a new cache.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.base3.JDialogToastWaiter;
import zallavan.aruq2017.base3.RasterAllmapMake;
import zallavan.aruq2017.base3.RasterPrepareRoutineOP;
import zallavan.aruq2017.basedata.IORasterContent;
import zallavan.aruq2017.basedata.RasterAllAreaExplosion;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.primitive.JBoolean;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * ラスタ設定(Brb3PropRasterSettei)の「参照」。選んだフォルダのラスタをグループ(m_RasterLayerAllの番号)に読み込み、
 * 終わったらグループ番号をコールバックへ返します。
 * フォルダに領域キャッシュ(ryouiki_cache.bin)があればそれを読み、無ければフォルダの画像を調べて作ります。
 */
public class Brb3FileImportRasMultiFolderSelViewSett extends Brb3FileImportRasMultiFolderSelView2 {

	/** 読み込み先のグループ */
	protected int m_GroupNumber = 0;
	/** 読み込み後に呼ぶ（グループ番号） */
	protected Consumer<Integer> m_EndCallback = null;

	public Brb3FileImportRasMultiFolderSelViewSett(Context context) {
		super(context);
	}

	/**
	 * 読み込み先のグループ、タイトル、読み込み後のコールバックを決める
	 */
	public void setInitiTitleChange(int groupNumber, String title, Consumer<Integer> endCallback) {
		m_GroupNumber = groupNumber;
		m_CaptionTitleBase = title;
		m_EndCallback = endCallback;
		// Can be called after construction; if the file list already exists, the grid is redrawn.
		if (m_FilesData != null) {
			GridDispStart();
		}
	}

	@Override
	protected void OnFolderSelected(String folder) {
		// Raising the flag before the dialog makes the base onItemClick and this method ignore
		// further taps; either answer lowers it.
		if (m_nijuutap_bousi) return;
		m_nijuutap_bousi = true;
		// Computed now, while m_SdMode matches the tapped folder, so toggling storage before
		// answering does not change the name.
		final String setteiName = GetSetteiFolderName(folder);
		JAlertDialog2.showMessageType2Dismiss(pappPointa, "確認",
				String.format("[%s]をグループ%dに読み込みます。\nよろしいですか？", folder, m_GroupNumber + 1),
				"はい", "キャンセル", (bundle, isOk) -> {
					m_nijuutap_bousi = false;
					if (JAlertDialog2.isOk(bundle, isOk)) {
						LoadToGroup(setteiName);
					}
				});
	}

	/**
	 * フォルダのラスタをグループへ読み込む（待ち表示の間に別スレッドで）
	 */
	protected void LoadToGroup(final String setteiName) {
		// A StringBuilder and a one-element array let the worker lambda hand its results to the
		// completion lambda, since captured locals must be effectively final.
		final StringBuilder err = new StringBuilder();
		final RasterAllAreaExplosion[] made = new RasterAllAreaExplosion[1];
		JDialogToastWaiter.DirectModalThreadAuto(pappPointa, "ラスタ読込", "お待ちください", () -> {
			try {
				made[0] = LoadRasterFolder(setteiName, err);
			} catch (Throwable e) {
				err.append(e.toString());
				AppData.SCH2(e.toString());
			}
		}, r -> ActAndAruqActivity.m_handler.post(() -> AfterLoad(made[0], err)));
	}

	/**
	 * フォルダ名(内蔵はそのまま、SDは"$(sd)/"付き)からラスタのグループを作る。失敗はnull
	 */
	public static RasterAllAreaExplosion LoadRasterFolder(String setteiName, StringBuilder err) {
		RasterAllAreaExplosion layer = new RasterAllAreaExplosion();
		layer.m_RasterFolderName = setteiName;
		// The full path is resolved from the stored-form name, so an SD-prefixed name points at
		// the SD folder.
		String full = layer.GetRasterFolderFullPath2020();
		File cache = new File(full + "/" + AppData2.raster_ryouki_cache_name);
		if (cache.exists()) {
			// 領域キャッシュがあればそれを使う
			DataInputStream in = null;
			try {
				in = new DataInputStream(new FileInputStream(cache));
				RasterAllAreaExplosion cached = IORasterContent.ReadSVThOne(in);
				// The name read from the cache is replaced so the group refers to the folder as it
				// was chosen now.
				cached.m_RasterFolderName = setteiName;
				return cached;
			} catch (Throwable e) {
				// A failed read falls through to rebuilding, and the rebuilt layer then overwrites
				// the cache.
				AppData.SCH2("ryouiki_cache読込失敗#" + e.toString());
			} finally {
				try { if (in != null) in.close(); } catch (Throwable e2) { AppData.SCH2(e2.toString()); }
			}
		}
		// 画像とワールドファイルを調べて作り、領域キャッシュに残す
		if (new RasterPrepareRoutineOP().PrepareRasterLayer(layer, err) == false) {
			return null;
		}
		// The cache is written only after a successful prepare.
		AppData2.RasterRyouikiCacheSaver(full + "/" + AppData2.raster_ryouki_cache_name, layer);
		return layer;
	}

	private void AfterLoad(RasterAllAreaExplosion layer, StringBuilder err) {
		try {
			// A null layer and a layer with no areas are both treated as a failed load.
			if (layer == null || layer.m_RasterArea.size() == 0) {
				JAlertDialog2.showHai(pappPointa, "確認", "ラスタを読み込めませんでした。\n" + err.toString());
				return;
			}
			IORasterContent raster = AppData2.GetRaster();
			// Pads with empty layers so the index exists, e.g. a size of 1 and group 2 adds two
			// layers.
			while (raster.m_RasterLayerAll.size() <= m_GroupNumber) {
				raster.AddLayer("");
			}
			RasterAllAreaExplosion old = raster.m_RasterLayerAll.get(m_GroupNumber);
			// The name falls back from the new layer's own name, to the old group's name, to the
			// folder's last path component.
			if (layer.m_RasterLayerName == null || layer.m_RasterLayerName.compareTo("") == 0) {
				layer.m_RasterLayerName = (old.m_RasterLayerName != null && old.m_RasterLayerName.compareTo("") != 0)
						? old.m_RasterLayerName : new File(layer.GetRasterFolderFullPath2020()).getName();
			}
			// The old group's bitmaps are released before it is replaced in the list.
			old.clearRecycleBitmap();
			raster.m_RasterLayerAll.set(m_GroupNumber, layer);

			// 全体図キャッシュがあれば全体図に使う
			String[] files = new File(layer.GetRasterFolderFullPath2020()).list();
			JBoolean ryouiki = new JBoolean();
			// The all-map is rebuilt only when the layer has none and the folder holds both
			// all-map cache files.
			if (layer.m_RasterAllmap.size() == 0 && isFolderinter_AllmapCache3Base(files, ryouiki)) {
				RasterAllmapMake.AllMapReSet(pappPointa, m_GroupNumber, new StringBuilder());
			}

			// The callback is read before OnOK and called after it, so the receiver runs once this
			// view has closed.
			Consumer<Integer> cb = m_EndCallback;
			OnOK();
			if (cb != null) {
				cb.accept(m_GroupNumber);
			}
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
	}
}
