/*
 * Settings panel for up to four raster groups, held as slots 0 to 3 of the shared layer list from
 * AppData2.GetRaster(). Each slot has a name field, a browse button and a detail button, and the
 * panel also has display checkboxes, a zip-after-delete option and a zoom-limit spinner for the
 * whole map. The constructor and OnLayoutInitialAfter copy config values from AppData.m_Configsys
 * into the controls. Browse goes through LoaderModuleCallOnClick to a pushed folder-select view,
 * and detail opens InformationBtn with its submenu of whole-map and delete actions. OK and back
 * run InData, which writes the controls back and trims the list, and then OnOK; cancel runs OnOK
 * alone.
 */
package zallavan.broadsupport3;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.BearAruqPlaceActivity;
import zallavan.andaruq.R;
import zallavan.andaruq.ThreadLoadingRaster2024;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.JDialogDisableBaser;
import zallavan.aruq2017.base3.JDialogToastWaiter;
import zallavan.aruq2017.base3.RaddioButtonGroup2;
import zallavan.aruq2017.base3.RasterAllmapMake;
import zallavan.aruq2017.base3.smallpac.cotrol5.ASpinner;
import zallavan.aruq2017.base3.smallpac.jbaseBitmap;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2017.basedata.IORasterContent;
import zallavan.aruq2017.basedata.RasterAllAreaExplosion;
import zallavan.aruq2017.broadsupport2.Brb3FileImportRasMultiFolderSelView2;
import zallavan.aruq2017.broadsupport2.Brb3FileImportRasMultiFolderSelViewSett;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JBoolean;

import java.io.File;
import java.util.ArrayList;

public class Brb3PropRasterSettei extends AxViewBase3 implements View.OnClickListener {
	static int m_Debug;
	/**
	 * Host activity, set from the constructor's context and used for dialogs, toasts, the 2D map
	 * view and the view stack.
	 */
	BearAruqPlaceActivity pappPointa = null;
	/**
	 * Maps the four group-number radio buttons to indices 0 to 3; the checked index is the current
	 * raster group stored under "ラスタGroup選択カレント".
	 */
	RaddioButtonGroup2 m_radioGroup = new RaddioButtonGroup2();
	/**
	 * Current group index as read at construction; InData compares the new selection with it to
	 * recycle the previous group's bitmaps.
	 */
	int bak_chkcurrentnum = 0;
	/**
	 * Compared in OnOK's save callback with config "pOSM表示"; a redraw is requested only when they
	 * differ. This class never assigns it, so it holds 0 unless set from outside.
	 */
	int bakup_osm_disp = 0;

	/**
	 * Optional callback run with 1 at the end of OnOK, after the view is popped and the document
	 * save has started; null skips it.
	 */
	public Consumer<Integer> m_processEndBack  = null;

	public Brb3PropRasterSettei(Context context) {
		super(context);

		// The cast sits outside the try, so a context that is not a BearAruqPlaceActivity throws
		// out of the constructor instead of being logged.
		final BearAruqPlaceActivity activity = pappPointa = (BearAruqPlaceActivity) context;
		try {
			// Inflating into this view must come first, because every findViewById below looks in
			// the inflated children.
			activity.getLayoutInflater().inflate(R.layout.brb3prop_rastersettei_view, this);
			this.findViewById(R.id.idok).setOnClickListener(this);
			this.findViewById(R.id.idok_after).setOnClickListener(this);

			this.findViewById(R.id.rasset_gr1_sansyou_taikyuu).setOnClickListener(this);
			// In normal mode the button is hidden, but its click listener stays attached.
			if (AppData.GetDebugMode() == false) {
				this.findViewById(R.id.rasset_gr1_sansyou_taikyuu).setVisibility(View.GONE);
			}

			this.findViewById(R.id.rasset_gr1_sansyou).setOnClickListener(this);
			this.findViewById(R.id.rasset_gr2_sansyou).setOnClickListener(this);
			this.findViewById(R.id.rasset_gr3_sansyou).setOnClickListener(this);
			this.findViewById(R.id.rasset_gr4_sansyou).setOnClickListener(this);

			//zipの場合は読み込み後にzipファイルを削除。
			this.findViewById(R.id.rasset_zipreadafterdel).setOnClickListener(view -> {
				// Saves the checkbox to config on every tap, so the setting survives even when the
				// panel is left through OnCancel, which skips InData.
				CheckBox cb = ((CheckBox) findViewById(R.id.rasset_zipreadafterdel));
				boolean akt2 = cb.isChecked();
				AppData.m_Configsys.SetPropBoolean("pm_propa_RasterZipAfterDel", akt2);
			});

			this.findViewById(R.id.rasset_gr1_syousai).setOnClickListener(this);
			this.findViewById(R.id.rasset_gr2_syousai).setOnClickListener(this);
			this.findViewById(R.id.rasset_gr3_syousai).setOnClickListener(this);
			this.findViewById(R.id.rasset_gr4_syousai).setOnClickListener(this);

			// Index order matches the layer slots: radio 1 is slot 0 and radio 4 is slot 3.
			m_radioGroup.setInitialParent(this);
			m_radioGroup.addIdIdexa(R.id.rasset_gr1_number, 0);
			m_radioGroup.addIdIdexa(R.id.rasset_gr2_number, 1);
			m_radioGroup.addIdIdexa(R.id.rasset_gr3_number, 2);
			m_radioGroup.addIdIdexa(R.id.rasset_gr4_number, 3);

			// Only a stored value of exactly 1 ticks a checkbox below; any other value leaves the
			// checkbox in its layout default state rather than clearing it.
			int rs = AppData.m_Configsys.GetPropInt("pAR_RasterLook");
			int kk = AppData.m_Configsys.GetPropInt("pm_propa_RasterBorder");
			int chkcurrentnum = AppData.m_Configsys.GetPropInt("ラスタGroup選択カレント");
			// Kept so that InData can detect a change of current group.
			bak_chkcurrentnum = chkcurrentnum;
			m_radioGroup.setCheckIndexa(chkcurrentnum);
			CheckBox cha = ((CheckBox) findViewById(R.id.rasset_disp));
			CheckBox cha2 = ((CheckBox) findViewById(R.id.rasset_wakudisp));

			if (rs == 1) {
				cha.setChecked(true);
			}

			if (kk == 1) {
				cha2.setChecked(true);
			}

			this.findViewById(R.id.rasset_re_set_test).setOnClickListener(this);

			// Besides filling the name fields, this removes trailing layers with an empty folder
			// name from the shared raster list.
			LayerNameReflesh();
		} catch (Throwable ex) {
			// Any setup failure is only logged, so the panel may be shown partly wired.
			AppData.SCH2(ex.toString());
		}
	}

	@Override
	public String SetTitleBX3() {
		return "ラスタ設定";
	}

	@Override
	public void OnActive(int parm) {
		super.OnActive(parm);
	}

	//BackButton が直接実行された場合はここが実行されます。

	@Override
	public int BackButtonPressToOK() {
		// Commits the controls before closing, the same sequence the OK buttons use.
		this.InData();
		OnOK();
		return 2; // BackButtononのOK
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Each layout pass also runs the base class resize logic.
		super.onLayout(changed, l, t, r, b);

		/*
         * レイアウトが変更された場合
         */
		LayoutAutoResizeing();
	}


	@Override
	protected void OnLayoutInitialAfter() {

		//全体図の倍率上限スピナー
		m_rasterAllMapBairitu = new ASpinner();
		// The spinner needs the host activity and parent window before SpinnerSet2025 binds it to
		// the buttons.
		m_rasterAllMapBairitu.pappPointa = pappPointa;
		m_rasterAllMapBairitu.m_parentWindow = this;
		ArrayList<ASpinner.ASpinnerContent> names = new ArrayList<>();
		// Each entry pairs a display label with a tag value; the tag, for example "8", is what
		// InData stores under "ラスタ全体図有効倍率".
		names.add(new ASpinner.ASpinnerContent("2倍", "2"));
		names.add(new ASpinner.ASpinnerContent("4倍", "4"));
		names.add(new ASpinner.ASpinnerContent("8倍", "8"));
		names.add(new ASpinner.ASpinnerContent("16倍", "16"));
		names.add(new ASpinner.ASpinnerContent("32倍", "32"));
		names.add(new ASpinner.ASpinnerContent("64倍", "64"));
		names.add(new ASpinner.ASpinnerContent("128倍", "128"));
		names.add(new ASpinner.ASpinnerContent("256倍", "256"));

		Button bt = (Button) findViewById(R.id.spinner_bairitsu_a);
		Button bt2 = (Button) findViewById(R.id.spinner_bairitsu_b);
		m_rasterAllMapBairitu.SetContents(names, true);
		// The stored zoom limit is passed in as the spinner's initial selection.
		String ss = AppData.m_Configsys.GetPropString("ラスタ全体図有効倍率");
		// The selection callback only reads the tag; the value is written to config later, in
		// InData.
		m_rasterAllMapBairitu.SpinnerSet2025(bt, bt2, "全体図適用　倍率上限", ss, selected -> {
			m_rasterAllMapBairitu.getSpinnerTagValue();
			m_Debug++;
		});

		//「zipRead後にzips削除」
		boolean bl2 = AppData.m_Configsys.GetPropBoolean("pm_propa_RasterZipAfterDel");
		// Loads the zip-after-delete checkbox from config; the constructor's listener writes it
		// back on each tap.
		CheckBox cb = (CheckBox) this.findViewById(R.id.rasset_zipreadafterdel);
		cb.setChecked(bl2);

		//テスト用ボタンは隠す。
		findViewById(R.id.rasset_re_set_test).setVisibility(GONE);

		//9枚表示案内。
		findViewById(R.id.rasset_9mai_disp).setVisibility(View.INVISIBLE);
		// The 9-image notice is shown only when the loader's multi-load maximum is exactly 9;
		// otherwise it stays INVISIBLE and keeps its space in the layout.
		if (ThreadLoadingRaster2024.m_nowloadindMulchiMax == 9) {
			findViewById(R.id.rasset_9mai_disp).setVisibility(View.VISIBLE);
		}


	}

	/**
	 * Reused for every group submenu opened from InformationBtn; its contents are replaced each
	 * time.
	 */
	ASpinner m_rasterContextMenu = new ASpinner();
	/**
	 * OnLayoutInitialAfter replaces this instance, and InData reads whichever instance the field
	 * holds at that point.
	 */
	ASpinner m_rasterAllMapBairitu = new ASpinner();

	@Override
	public void OnCancel() {
		// Closes without InData, so changes to names, checkboxes, radio selection and spinner are
		// dropped; only the zip-after-delete option, saved on tap, persists.
		OnOK();
		return;
	}


	@Override
	public void OnOK() {
		try {
			// Steps run in order: clear the raster screen buffer, clear the raster loading thread,
			// restart loading, invalidate the map, and only then pop this view.
			pappPointa.m_Aruq2DContenaView.m2DView.m_ScreenBufferRasMapEX.BufferMap4ClearRasBuff();
			pappPointa.m_Aruq2DContenaView.m2DView.m_RasLoadThread2024.Clear_OfThreadLoadingRaster2024();//ラスタ読み込みを一旦クリア。
			pappPointa.m_Aruq2DContenaView.m2DView.LoadShapeOfScreenOut2Thread(true);    //読み込みスレッドを起動。
			pappPointa.m_Aruq2DContenaView.m2DView.invalidate();
			m_parentKanriClass2.popView();
			AppData.SCH2NoToast("DocumentSaveUpdate2 from OnOK(Brb3PropRasterSettei)");
			// The save completes through this callback, which redraws only if the OSM display
			// setting differs from bakup_osm_disp.
			pappPointa.DocumentSaveUpdate2(vb -> {
				int rss = AppData.m_Configsys.GetPropInt("pOSM表示");
				if (this.bakup_osm_disp != rss) { //状態変化した場合だけ再描画
					try {
						pappPointa.m_Aruq2DContenaView.m2DView.RecalRedrawOn(true);
					} catch (Throwable ex2) {
					}
				}
			});

			// Reads the field into a local once, so the null check and the call use the same
			// reference.
			Consumer<Integer> endCallback = m_processEndBack;
			if (endCallback != null) {
				endCallback.accept(1);
			}


		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
	}


	/**
	 * Checks that the group exists and that its first area holds more than one raster, then asks
	 * for confirmation and runs RasterAllmapMake.AllMapMake2. For example, with two layers and
	 * groupLayer 2 the first check stops it, and a first area holding one raster gives the "not
	 * needed" toast.
	 */
	public void AllMapMake(int groupLayer) {

		try {
			IORasterContent liraster = AppData2.GetRaster();

			if (liraster.m_RasterLayerAll.size() <= groupLayer) {
				Toast.makeTextPostShow(pappPointa, "レイヤデータは存在しません。［参照］をタップしてください", 0);
				return;
			}

			if (liraster.m_RasterLayerAll.get(groupLayer).m_RasterArea.size() < 1) {
				Toast.makeTextPostShow(pappPointa, "レイヤデータは存在しません(2)。［参照］をタップしてください", 0);
				return;
			}

			if (liraster.m_RasterLayerAll.get(groupLayer).m_RasterArea.get(0).m_RasterArrays.size() == 0) {
				Toast.makeTextPostShow(pappPointa, "レイヤデータは存在しません(3)。［参照］をタップしてください", 0);
				return;
			}

			if (liraster.m_RasterLayerAll.get(groupLayer).m_RasterArea.get(0).m_RasterArrays.size() == 1) {
				Toast.makeTextPostShow(pappPointa, "1枚ものラスタなので再作成は不要です。", 0);
				return;
			}

			//0番目だけを見ている。
			RasterAllAreaExplosion ea = liraster.m_RasterLayerAll.get(groupLayer);

			if (ea.m_RasterArea.size() <= 0) {
				Toast.makeTextPostShow(pappPointa, "レイヤデータは空です。［参照］をタップしてください", 0);
				return;
			}

			// The image count shown to the user comes from area 0 only.
			int aruqpicnum = ea.m_RasterArea.get(0).m_RasterArrays.size();

			// The whole-map cache file lives inside the group's raster folder.
			String p = liraster.m_RasterLayerAll.get(groupLayer).GetRasterFolderFullPath2020();
			String make = p + "/allmapcahce.png";

			File ch = new File(make);

			String lastConf = "";
			// The wording changes to ask about re-creating when the cache file already exists.
			if (ch.exists() == true) {
				lastConf = String.format("グループ[%s]は[%d]枚あります。\n[allmapcahce.png]は存在します。\n再作成を開始しますか？", ea.m_RasterLayerName, aruqpicnum);
			} else {
				lastConf = String.format("グループ[%s]は[%d]枚あります。\n開始してよろしいですか？", ea.m_RasterLayerName, aruqpicnum);
			}

			JAlertDialog2.showMessageType2Dismiss(pappPointa,
					"確認",
					lastConf,
					"はい",
					"キャンセル",
					new Dismiss2.Dismiss2B(new Integer(groupLayer)) {
						@Override
						public void DissmasFunction(Bundle bd, boolean ret) {
							if (JAlertDialog2.isOk(bd, ret) == true) {
								// The group index comes from the holder object handed to
								// Dismiss2B, not from a captured variable.
								Integer gv = (Integer) this.m_HolderObject;
								RasterAllmapMake.AllMapMake2(pappPointa, gv, null, true);
							}

						}

					});

		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}


	}

	/**
	 * Pads the shared layer list with empty-named layers until slot groupLayer exists, so a loader
	 * can fill that slot. For example, with count 1 and groupLayer 3, three layers are added to
	 * reach four. Existing layers are never removed, and values above 3 or below 0 change nothing.
	 */
	protected void AutoDataKakutyou(int groupLayer) {

		if (groupLayer > 3) {
			return;
		}
		try {
			IORasterContent liraster = AppData2.GetRaster();

			// Each branch adds exactly as many layers as are missing for that slot and then
			// returns.
			if (groupLayer == 0) {
				if (liraster.m_RasterLayerAll.size() == 0) {
					liraster.AddLayer("");
				}
				return;
			}

			if (groupLayer == 1) {
				//データの数が足りなかったら拡張。
				int count = liraster.m_RasterLayerAll.size();
				if (count == 0) {
					liraster.AddLayer("");
					liraster.AddLayer("");
				} else if (count == 1) {
					liraster.AddLayer("");
				}
				return;
			}

			if (groupLayer == 2) {
				//データの数が足りなかったら拡張。
				int count = liraster.m_RasterLayerAll.size();
				if (count == 0) {
					liraster.AddLayer("");
					liraster.AddLayer("");
					liraster.AddLayer("");
				} else if (count == 1) {
					liraster.AddLayer("");
					liraster.AddLayer("");
				} else if (count == 2) {
					liraster.AddLayer("");
				}
				return;
			}

			if (groupLayer == 3) {
				//データの数が足りなかったら拡張。
				int count = liraster.m_RasterLayerAll.size();
				if (count == 0) {
					liraster.AddLayer("");
					liraster.AddLayer("");
					liraster.AddLayer("");
					liraster.AddLayer("");
				} else if (count == 1) {
					liraster.AddLayer("");
					liraster.AddLayer("");
					liraster.AddLayer("");
				} else if (count == 2) {
					liraster.AddLayer("");
					liraster.AddLayer("");
				} else if (count == 3) {
					liraster.AddLayer("");
				}
				return;
			}

		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
	}


	/**
	 * Clears only the whole-map setting of the given layer; an out-of-range index does nothing and
	 * shows no dialog. The confirmation dialog appears only when echoFlag is true and the layer
	 * exists.
	 */
	protected static void AllMapClear(final BearAruqPlaceActivity act, int groupLayer, boolean echoFlag) {
		try {
			IORasterContent liraster = AppData2.GetRaster();
			if (liraster.m_RasterLayerAll.size() > groupLayer) {
				liraster.m_RasterLayerAll.get(groupLayer).m_RasterAllmap.clear();
				if (echoFlag == true) {
					JAlertDialog2.showHai(act, "確認", "全体図の設定を除去しました。");
				}
			}
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
	}


	/**
	 * Shows the group's detail text. The "サブメニュー" button builds and opens a context menu of
	 * actions for that group.
	 */
	protected void InformationBtn(int chkcurrentnum) {
		String pp = this.SyousaiDisptoString(chkcurrentnum);

		// An empty string from SyousaiDisptoString covers a missing layer, a layer without a
		// raster and a failure while building the text.
		if (pp.compareTo("") == 0) {
			pp = "このレイヤにラスタ設定はありません。";
		}

		JAlertDialog2.showMessageType2Dismiss_NextClick(
				pappPointa,
				"確認 " + "レイヤ" + String.valueOf(chkcurrentnum + 1),
				pp,
				"サブメニュー",
				"戻る",
				(ad, view) -> {

					// The detail dialog is dismissed before the submenu is built.
					ad.dismiss();
					final IORasterContent allRas = AppData2.GetRaster();

					if (allRas.m_RasterLayerAll.size() > chkcurrentnum) {
						//コンテキストメニュー表示
						m_rasterContextMenu.pappPointa = pappPointa;
						m_rasterContextMenu.m_parentWindow = this;


						ArrayList<ASpinner.ASpinnerContent> valueArray = new ArrayList<>();

						String contextMenuA = String.format("全体図再作成");
						String contextMenuB = String.format("全体図再セットのみ");
						String contextMenuC = String.format("全体図の設定を解除");
						String contextMenuC2 = String.format("ryouiki_cache.bin(ｷｬｯｼｭ)削除");
						String contextMenuD = String.format("設定の削除");
						String contextMenuE = String.format("設定及びﾗｽﾀﾌｧｲﾙ(zip含む)の全削除");


						// Menu entries are added only when the layer has a non-empty folder name;
						// otherwise the list stays empty and the "not set" dialog is shown.
						boolean dataArica = false;
						if (AppData2.GetRaster().m_RasterLayerAll.size() > chkcurrentnum) {
							if (AppData2.GetRaster().m_RasterLayerAll.get(chkcurrentnum).m_RasterFolderName.compareTo("") != 0) {
								dataArica = true;
							}
						}

						if (dataArica == true) {
							ASpinner.ASpinnerContent t22 = new ASpinner.ASpinnerContent(contextMenuB, contextMenuB);
							ASpinner.ASpinnerContent t222 = new ASpinner.ASpinnerContent(contextMenuC, contextMenuC);
							ASpinner.ASpinnerContent t223 = new ASpinner.ASpinnerContent(contextMenuC2, contextMenuC2);
							ASpinner.ASpinnerContent t2222 = new ASpinner.ASpinnerContent(contextMenuA, contextMenuA);
							ASpinner.ASpinnerContent t2223 = new ASpinner.ASpinnerContent(contextMenuD, contextMenuD);
							ASpinner.ASpinnerContent t2224 = new ASpinner.ASpinnerContent(contextMenuE, contextMenuE);


							ASpinner.ASpinnerContent ta = new ASpinner.ASpinnerContent("", "");


							// Order: rebuild, reset only, clear setting, delete region cache,
							// delete setting, separator, delete everything, separator. The
							// separators' value is "", which matches no action below.
							valueArray.add(t2222);
							valueArray.add(t22);
							valueArray.add(t222);
							valueArray.add(t223);
							valueArray.add(t2223);

							valueArray.add(new ASpinner.ASpinnerContent("━━━━━━━━━━━━━━━━", ""));
							valueArray.add(t2224);
							valueArray.add(new ASpinner.ASpinnerContent("━━━━━━━━━━━━━━━━", ""));
						}

						if (valueArray.size() == 0) {
							JAlertDialog2.showHai(pappPointa, "確認", String.format("グループ%dにラスタがセットされていません。", chkcurrentnum + 1));
							return;
						}

						m_rasterContextMenu.SetContents(valueArray, false);
						// Each entry uses the same string as label and value, and the selection
						// handler compares the chosen value against those menu strings.
						m_rasterContextMenu.SpinnerSet2025(view, null,
								String.format("グループ%dのメニュー", chkcurrentnum + 1),
								"★nomarlmenu",
								view1 -> {

									view.setOnClickListener(this);

									m_rasterContextMenu.getSpinnerTagValue();
									String rs2 = (String) view.getTag(R.id.contextmenuOfValue);

									if (rs2.compareTo(contextMenuA) == 0) {

										AllMapMake(chkcurrentnum);
										m_Debug++;
										return;

									}

									// Delete-everything path: it needs a layer with at least one
									// area. It runs inside a JDialogDisableBaser, and
									// baser.dismiss is reached on each exit: either cancel, or
									// after the worker finishes.
									if (rs2.compareTo(contextMenuE) == 0) {

										if (allRas.m_RasterLayerAll.size() > chkcurrentnum) {
											if (allRas.m_RasterLayerAll.get(chkcurrentnum).m_RasterArea.size() == 0) {
												Toast.makeTextPostShow(pappPointa, "レイヤデータは空です。", 0);
												return;
											}
											new JDialogDisableBaser(0).BaseOfDisableRunMode(pappPointa,
													baser -> JAlertDialog2.showMessageType2Dismiss(pappPointa,
															"確認",
															"グループ" + String.valueOf(chkcurrentnum + 1) + "の設定とラスタファイルを削除します。\n" +
																	"元に戻せなくなますが、よろしいですか？",
															"はい",
															"キャンセル",
															new Dismiss2() {
																@Override
																public void DissmasFunction(Bundle bd, boolean ret) {
																	if (JAlertDialog2.isOk(bd, ret) == true) {
																		// An empty result means no external SD, and the SD
																		// import folder is then not searched for a zip.
																		String gv = jbaseTerminal.getOutsideSD();
																		// True when the layer's folder name starts with the
																		// "$(sd)/" prefix.
																		boolean usingExSd = (allRas.m_RasterLayerAll.get(chkcurrentnum)
																				.m_RasterFolderName
																				.indexOf("$(sd)/") == 0);

																		// The zip name is derived from the layer's full
																		// folder path by FileCutter3, with ".zip" appended.
																		String filname = jbaseFile.FileCutter3(allRas.m_RasterLayerAll.get(chkcurrentnum)
																				.GetRasterFolderFullPath2020(),
																				1);
																		filname += ".zip";

																		File zipflistS = null;
																		if (gv.compareTo("") != 0) {
																			String t = AppData.ZIP_ON_SD_IMPORT_PATH + "/" + filname;
																			File c = new File(t);
																			if (c.exists()) {
																				zipflistS = c;
																			}
																		}

																		// The internal multi-folder location is always
																		// checked, whether or not an SD card exists.
																		File zipflistS2 = null;
																		{
																			String t = jbaseFile.CheckInternalSDCard()
																					+ AppData.RASTER_MULTI_FOLDER
																					+ "/" + filname;
																			File c = new File(t);
																			if (c.exists()) {
																				zipflistS2 = c;
																			}
																		}

																		// The message depends on where the zip was found.
																		// When only the internal copy exists, its message is
																		// used only if an external SD is present or the
																		// folder uses the $(sd)/ prefix; otherwise msg stays
																		// empty.
																		String msg = "";
																		if (zipflistS != null && zipflistS2 != null) {
																			msg = String.format("[%s]が内蔵ストレージと\nMicroSDの2か所にありました。両方削除対象にします。よろしいですか？",
																					filname,
																					zipflistS2,
																					zipflistS);
																		} else if (zipflistS != null) {
																			msg = String.format("[%s]がMicroSDにありました。削除してよろしいですか？",
																					filname);
																		} else if (zipflistS2 != null) {
																			String internalMsg = String.format("[%s]が内蔵strageにありました。削除してよろしいですか？",
																					filname);
																			if (gv.compareTo("") != 0 || usingExSd == true) {
																				msg = internalMsg;
																			}
																		} else {
																			msg = String.format("[%s]ファイルは見つからないのでラスタ全ファイルのみを削除します。",
																					filname);
																		}

																		// Final copies so the worker lambda can delete
																		// whichever zips were found.
																		final File zipflistS3 = zipflistS;
																		final File zipflistS4 = zipflistS2;


																		JAlertDialog2.showMessageType2DismissNULLST_autoresult(pappPointa, "ラスタzip削除確認",
																				msg,
																				"はい",
																				"キャンセル",
																				(bd2, ret2) -> {
																					if (JAlertDialog2.isOk(bd2, ret2) == true) {

																						//実行
																						JDialogToastWaiter.DirectModalThreadAuto(pappPointa,
																								"ファイル削除",
																								"お待ちください",
																								() -> {

																									try {

																										// The folder path is read before the clear is
																										// posted, so the deletion target does not depend on
																										// when the posted clear runs.
																										String zz = AppData2.GetRaster().m_RasterLayerAll.get(chkcurrentnum).GetRasterFolderFullPath2020();
																										// The in-memory clear and name refresh are posted to
																										// the UI handler because LayerNameReflesh changes
																										// views.
																										ActAndAruqActivity.m_handler.post(() -> {
																											IORasterContent liraster = AppData2.GetRaster();
																											liraster.m_RasterLayerAll.get(chkcurrentnum).clearRecycleBitmap();
																											liraster.m_RasterLayerAll.get(chkcurrentnum).clear();
																											LayerNameReflesh();
																										});

																										IORasterContent liraster = AppData2.GetRaster();

																										//リスト一覧まとめ。
																										ArrayList<String> argPaths = new ArrayList<String>();
																										argPaths.add(zz);

																										//4秒待機。
																										Thread.sleep(4000);
																										//削除。
																										jbaseFile.DeleteEngineD(argPaths);

																										{
																											File c3 = new File(zz);
																											// A folder that still exists after the delete call
																											// is reported as a partial failure.
																											if (c3.exists() && c3.isDirectory()) {
																												Toast.makeTextPostShow(pappPointa, "ファイルのいくつかの削除に失敗しました。", 1);
																											}
																										}
																										// The zip copies are deleted after the folder, each
																										// only if it was found earlier.
																										if (zipflistS3 != null) {
																											zipflistS3.delete();
																										}
																										if (zipflistS4 != null) {
																											zipflistS4.delete();
																										}
																										m_Debug++;
																									} catch (Throwable ex) {
																										AppData.SCH2(ex.toString());
																									}
																								},
																								r -> baser.dismiss());
																					} else {
																						baser.dismiss();
																					}
																				});
																	} else {
																		baser.dismiss();
																	}

																	m_Debug++;
																}
															}));

										} else {
											Toast.makeTextPostShow(pappPointa, "レイヤデータは存在しません", 0);
										}

										m_Debug++;
										return;

									}

									// Delete-setting path: it clears the layer in memory and
									// refreshes the names, but leaves the files on disk. A layer
									// with no areas is refused with a toast.
									if (rs2.compareTo(contextMenuD) == 0) {

										if (allRas.m_RasterLayerAll.size() > chkcurrentnum) {
											if (allRas.m_RasterLayerAll.get(chkcurrentnum).m_RasterArea.size() == 0) {
												Toast.makeTextPostShow(pappPointa, "レイヤデータは空です。", 0);
												return;
											}


											JAlertDialog2.showMessageType2Dismiss(pappPointa,
													"確認",
													"グループ" + String.valueOf(chkcurrentnum + 1) + "の設定を削除します。\n" +
															"（ファイルは削除されません）\n" +
															"よろしいですか？",
													"はい",
													"キャンセル",
													new Dismiss2() {
														@Override
														public void DissmasFunction(Bundle bd, boolean ret) {
															if (JAlertDialog2.isOk(bd, ret) == true) {
																IORasterContent liraster = AppData2.GetRaster();
																liraster.m_RasterLayerAll.get(chkcurrentnum).clearRecycleBitmap();
																liraster.m_RasterLayerAll.get(chkcurrentnum).clear();
																LayerNameReflesh();
															}
														}
													});

										} else {
											Toast.makeTextPostShow(pappPointa, "レイヤデータは存在しません", 0);
										}

										m_Debug++;
										return;

									}

									// Reset-only path: AllMapReSet fills the log. On success the
									// log is shown in a dialog, otherwise in a long toast.
									if (rs2.compareTo(contextMenuB) == 0) {
										StringBuilder log = new StringBuilder();
										boolean suc = RasterAllmapMake.AllMapReSet(pappPointa, chkcurrentnum, log);
										if (suc == true) {
											JAlertDialog2.showHai(pappPointa, "確認", log.toString());
										} else {
											Toast.makeTextPostShow(pappPointa, log.toString(), 1);
										}
									}

									// The whole-map setting is cleared at once, with its own
									// confirmation; the follow-up question then decides whether
									// the cached .png and .bma files in the folder are deleted
									// too.
									if (rs2.compareTo(contextMenuC) == 0) {
										AllMapClear(pappPointa, chkcurrentnum, true);
										JAlertDialog2.showMessageType2Dismiss(pappPointa,
												"確認", "allmapcahce.pngも削除しますか？", "はい", "キャンセル",
												(b, ret) -> {
													if (JAlertDialog2.isOk(b, ret) == true) {
														IORasterContent liraster2 = allRas;
														if (liraster2.m_RasterLayerAll.size() > chkcurrentnum) {
															{
																String p2 = liraster2.m_RasterLayerAll.get(chkcurrentnum).GetRasterFolderFullPath2020();
																String make2 = p2 + "/allmapcahce.png";
																jbase.deleteFile(make2);
															}
															{
																String p2 = liraster2.m_RasterLayerAll.get(chkcurrentnum).GetRasterFolderFullPath2020();
																String make2 = p2 + "/allmapcahce.bma";
																jbase.deleteFile(make2);
															}

														}
													}
												});
									}

									// The region cache deletion is offered only when the file
									// exists in the group's folder; otherwise a toast says there
									// is none.
									if (rs2.compareTo(contextMenuC2) == 0) {

										String pp2 = allRas.m_RasterLayerAll.get(chkcurrentnum).GetRasterFolderFullPath2020();
										String ryou = pp2 + "/ryouiki_cache.bin";
										File c = new File(ryou);
										if (c.exists() == true) {
											JAlertDialog2.showMessageType2Dismiss(pappPointa,
													"確認", "領域binキャッシュ(ryouiki_cache.bin)を削除しますか？", "はい", "キャンセル",
													(dc, ret) -> {
														if (JAlertDialog2.isOk(dc, ret) == true) {
															if (allRas.m_RasterLayerAll.size() > chkcurrentnum) {
																String make2 = ryou;
																jbase.deleteFile(make2);
															}

															JAlertDialog2.showHai(pappPointa, "確認", "ryouiki_cache.binを削除しました");
														}
													});
										}else{
											Toast.makeTextPostShow(pappPointa, "領域キャッシュはありません", 0);
										}
									}


								});
						// Clicks the view the menu was just attached to, firing the listener
						// SpinnerSet2025 installed on it.
						view.performClick();

					} else {
						Toast.makeTextPostShow(pappPointa, "そのナンバーにラスタ設定はありません。", 0);
					}


				});

	}

	@Override
	public void onClick(View v) {
		try {
			final IORasterContent allRas = AppData2.GetRaster();

			int i = v.getId();
			// Dispatches on view ID; each matched button returns at once, and any exception is
			// only logged.
			if (i == R.id.rasset_re_set_test) {
				Brb3PropRasterSettei_Sub_Re_Set_sub.StartOnClickButton(pappPointa);
				return;
			}

			if (i == R.id.rasset_gr1_syousai) {
				InformationBtn(0);
				m_Debug++;
				return;
			}

			if (i == R.id.rasset_gr2_syousai) {
				InformationBtn(1);
				m_Debug++;
				return;
			}

			if (i == R.id.rasset_gr3_syousai) {
				InformationBtn(2);
				m_Debug++;
				return;
			}

			if (i == R.id.rasset_gr4_syousai) {
				InformationBtn(3);
				m_Debug++;
				return;
			}

			if (i == R.id.rasset_gr1_sansyou_taikyuu) {
				int ind = R.id.rasset_gr1_name;
				return;
			}

			// Browse buttons pass both the slot index and the name field to clear for that slot.
			if (i == R.id.rasset_gr1_sansyou) {
				LoaderModuleCallOnClick(0, R.id.rasset_gr1_name);
				return;
			}

			if (i == R.id.rasset_gr2_sansyou) {
				LoaderModuleCallOnClick(1, R.id.rasset_gr2_name);
				return;
			}

			if (i == R.id.rasset_gr3_sansyou) {
				LoaderModuleCallOnClick(2, R.id.rasset_gr3_name);
				return;
			}

			if (i == R.id.rasset_gr4_sansyou) {
				LoaderModuleCallOnClick(3, R.id.rasset_gr4_name);
				return;
			}

			// Both OK buttons do the same thing: commit the controls, then close.
			if (i == R.id.idok || i == R.id.idok_after) {
				this.InData();
				OnOK();
				return;
			}
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}
	}

	/**
	 * Writes the panel's state to config and to the shared raster list. It trims trailing layers
	 * that have no areas, saves the config map and, if the current group changed, recycles the
	 * bitmaps of the previous one.
	 */
	protected void InData() {
		IORasterContent liraster = AppData2.GetRaster();

		int index = m_radioGroup.getCheckIndexa();
		// The index is stored as a string under the same key the constructor reads.
		AppData.m_Configsys.SetPropVal("ラスタGroup選択カレント", String.valueOf(index));

		CheckBox cha = ((CheckBox) findViewById(R.id.rasset_disp));
		// Checkboxes are written as "1" or "0", the same values the constructor checks for.
		if (cha.isChecked() == true) {
			AppData.m_Configsys.SetPropVal("pAR_RasterLook", "1");
		} else {
			AppData.m_Configsys.SetPropVal("pAR_RasterLook", "0");
		}

		CheckBox cha2 = ((CheckBox) findViewById(R.id.rasset_wakudisp));
		if (cha2.isChecked() == true) {
			AppData.m_Configsys.SetPropVal("pm_propa_RasterBorder", "1");
		} else {
			AppData.m_Configsys.SetPropVal("pm_propa_RasterBorder", "0");
		}
		EditText et1 = (EditText) findViewById(R.id.rasset_gr1_name);
		EditText et2 = (EditText) findViewById(R.id.rasset_gr2_name);
		EditText et3 = (EditText) findViewById(R.id.rasset_gr3_name);
		EditText et4 = (EditText) findViewById(R.id.rasset_gr4_name);

		int sizeSummary = liraster.m_RasterLayerAll.size();
		// Names are copied only into layers that exist, so text in fields for missing slots is
		// ignored. Each value is trimmed and then has newlines removed; for example " Map\nA "
		// becomes "MapA".
		if (sizeSummary >= 1) {
			liraster.m_RasterLayerAll.get(0).m_RasterLayerName = et1.getText().toString().trim().replace("\n", "");
		}
		if (sizeSummary >= 2) {
			liraster.m_RasterLayerAll.get(1).m_RasterLayerName = et2.getText().toString().trim().replace("\n", "");
		}
		if (sizeSummary >= 3) {
			liraster.m_RasterLayerAll.get(2).m_RasterLayerName = et3.getText().toString().trim().replace("\n", "");
		}
		if (sizeSummary >= 4) {
			liraster.m_RasterLayerAll.get(3).m_RasterLayerName = et4.getText().toString().trim().replace("\n", "");
		}

		CheckBox cb = (CheckBox) this.findViewById(R.id.rasset_zipreadafterdel);
		boolean akt2 = cb.isChecked();
		AppData.m_Configsys.SetPropBoolean("pm_propa_RasterZipAfterDel", akt2);

		// Stores the spinner's tag value, such as "16", not its label.
		String btv = this.m_rasterAllMapBairitu.getSpinnerTagValue();
		AppData.m_Configsys.SetPropVal("ラスタ全体図有効倍率", btv);

		//末尾の空RASTERを削除。
		IORasterContent ae = liraster;
		// Walks from the end and removes layers with no areas, stopping at the first non-empty
		// one. For example, area counts [3,0,2,0,0] become [3,0,2]; an empty middle layer is kept.
		for (int i = ae.m_RasterLayerAll.size() - 1; i != -1; i--) {
			if (ae.m_RasterLayerAll.get(i).m_RasterArea.size() == 0) {
				ae.m_RasterLayerAll.remove(i);
			} else {
				break;
			}
		}

		AppData.m_Configsys.SaveMap();

		// The check runs after trimming, so a previous group that was just removed is skipped.
		if (index != bak_chkcurrentnum) {
			if (liraster.m_RasterLayerAll.size() > bak_chkcurrentnum) {
				liraster.m_RasterLayerAll.get(bak_chkcurrentnum).clearRecycleBitmap();
			}
		}

	}

	//情報文字列を返す。
	protected String SyousaiDisptoString(int chkcurrentnum) {
		// Builds a multi-line summary: path, whole-map status with cache flags, total image count
		// and a bitmap config summary. It returns "" for a missing layer, a layer without a raster
		// or any exception.
		try {
			if (AppData2.GetRaster().m_RasterLayerAll.size() <= chkcurrentnum) {
				return "";
			}

			if (AppData2.GetRaster().m_RasterLayerAll.get(chkcurrentnum).isRasterSet() != true) {
				return "";
			}

			String disp = "";
			disp += "Path:" + AppData2.GetRaster().m_RasterLayerAll.get(chkcurrentnum).GetRasterFolderFullPath2020() + "\n";

			// The cache flags are checked only when a whole-map setting exists.
			if (AppData2.GetRaster().m_RasterLayerAll.get(chkcurrentnum).m_RasterAllmap.size() > 0) {
				disp += "全体図設定済み.";

				{
					String p2 = AppData2.GetRaster().m_RasterLayerAll.get(chkcurrentnum).GetRasterFolderFullPath2020();
					String make2 = p2 + "/allmapcahce.png";
					String[] array = (new File(AppData2.GetRaster().m_RasterLayerAll.get(chkcurrentnum).GetRasterFolderFullPath2020())).list();
					JBoolean jb = new JBoolean();
					// The helper scans the folder listing and sets jb, which decides whether the
					// region cache note is added.
					Brb3FileImportRasMultiFolderSelView2.isFolderinter_AllmapCache3Base(array, jb);

					if ((new File(make2)).exists() == true) {
						disp += "allpmapキャッシュあり.";
					} else {
						disp += "allpmapキャッシュなし.";
					}

					if (jb.GetValue() == true) {
						disp += "領域binキャッシュあり.";
					}

				}
			} else {
				disp += "全体図設定なし.";
			}
			disp += String.format("総合%d枚", AppData2.GetRaster().m_RasterLayerAll.get(chkcurrentnum).GetRasterAllMaisuu());

			// Feeds every non-null bitmap of the layer into the looker, whose toString forms the
			// last line.
			jbaseBitmap.BitmapConfigListLooker re2 = new jbaseBitmap.BitmapConfigListLooker();
			ArrayList<Bitmap> lis = AppData2.GetRaster().m_RasterLayerAll.get(chkcurrentnum).GetAllBimapIcihira_Pointer();
			int sz = lis.size();
			for (int i = 0; i < sz; i++) {
				if (lis.get(i) != null) {
					re2.LookSetConfigBitmap(lis.get(i));
				}
			}

			disp += "\n" + re2.toString();

			return disp;
		} catch (Throwable ex) {
			AppData.SCH2(ex.toString());
		}

		return "";
	}

	/**
	 * Starts loading rasters into a slot. If the slot already has areas, the user must confirm the
	 * overwrite first. Either way the slot is cleared and its name field emptied before
	 * LoaderModuleCallSub opens the picker.
	 */
	protected void LoaderModuleCallOnClick(int chickNum, int edittextID) {

		final IORasterContent allRas = AppData2.GetRaster();

		if (allRas.m_RasterLayerAll.size() > chickNum) {
			if (allRas.m_RasterLayerAll.get(chickNum).m_RasterArea.size() > 0) {
				JAlertDialog2.showMessageType2Dismiss(pappPointa,
						"確認",
						"既存の設定を上書きします。\n" +
								"よろしいですか？",
						"はい",
						"キャンセル",
						(bd, ret) -> {
							if (JAlertDialog2.isOk(bd, ret) == true) {
								allRas.m_RasterLayerAll.get(chickNum).clear();
								((EditText) this.findViewById(edittextID)).setText("");
								LoaderModuleCallSub(chickNum, edittextID);
							}
						});

				return;
			}
		}

		// When the slot has no areas or does not exist yet, it is cleared without asking.
		if (allRas.m_RasterLayerAll.size() > chickNum) {
			allRas.m_RasterLayerAll.get(chickNum).clear();
		}
		((EditText)
				this.findViewById(edittextID)).

				setText("");
		LoaderModuleCallSub(chickNum, edittextID);
	}


	/**
	 * Ensures the slot exists, then pushes the folder-select view titled with the 1-based group
	 * number. Its callback refreshes the names and selects this group's radio button.
	 */
	protected void LoaderModuleCallSub(int chickNum, int edittextID) {

		IORasterContent liraster = AppData2.GetRaster();
		// AutoDataKakutyou may add empty layers here; LayerNameReflesh and InData later remove
		// them again from the end of the list when they stay empty.
		AutoDataKakutyou(chickNum);
		Brb3FileImportRasMultiFolderSelViewSett flle = (Brb3FileImportRasMultiFolderSelViewSett) pappPointa.m_axBroad3Change.PushView(Brb3FileImportRasMultiFolderSelViewSett.class.getName());
		flle.setInitiTitleChange(chickNum, String.format("ラスタを開く(No%dグループへのセット)", chickNum + 1),
                (Integer vc) -> {
                    LayerNameReflesh();
                    m_radioGroup.setCheckIndexa(chickNum);
                    return;
                });
    }

    /**
     * Hides all four name plates and empties their fields, then trims trailing layers whose folder
     * name is empty from the shared list. It then shows the plate and name for each of the first
     * four layers that has a non-empty name.
     */
    protected void LayerNameReflesh() {
		this.findViewById(R.id.rasset_gr1_name_plate).setVisibility(View.GONE);
		this.findViewById(R.id.rasset_gr2_name_plate).setVisibility(View.GONE);
		this.findViewById(R.id.rasset_gr3_name_plate).setVisibility(View.GONE);
		this.findViewById(R.id.rasset_gr4_name_plate).setVisibility(View.GONE);
		((EditText) this.findViewById(R.id.rasset_gr1_name)).setText("");
		((EditText) this.findViewById(R.id.rasset_gr2_name)).setText("");
		((EditText) this.findViewById(R.id.rasset_gr3_name)).setText("");
		((EditText) this.findViewById(R.id.rasset_gr4_name)).setText("");

		// Trimming stops at the first layer with a folder name, so empty layers between set ones
		// remain.
		for (int b = AppData2.GetRaster().m_RasterLayerAll.size() - 1; b != -1; b--) {
			if (AppData2.GetRaster().m_RasterLayerAll.get(b).m_RasterFolderName.compareTo("") == 0) {
				AppData2.GetRaster().m_RasterLayerAll.remove(b);
			} else {
				break;
			}
		}

		int sizeSummary = AppData2.GetRaster().m_RasterLayerAll.size();
		// Layers past the fourth have no plate and are skipped by the index checks below.
		for (int i = 0; i < sizeSummary; i++) {
			String str = AppData2.GetRaster().m_RasterLayerAll.get(i).m_RasterLayerName;

			if (str.compareTo("") == 0) {
				continue;
			}

			if (i == 0) {
				this.findViewById(R.id.rasset_gr1_name_plate).setVisibility(View.VISIBLE);
				((EditText) this.findViewById(R.id.rasset_gr1_name)).setText(str);
				continue;
			}

			if (i == 1) {
				this.findViewById(R.id.rasset_gr2_name_plate).setVisibility(View.VISIBLE);
				((EditText) this.findViewById(R.id.rasset_gr2_name)).setText(str);
				continue;
			}

			if (i == 2) {
				this.findViewById(R.id.rasset_gr3_name_plate).setVisibility(View.VISIBLE);
				((EditText) this.findViewById(R.id.rasset_gr3_name)).setText(str);
				continue;
			}

			if (i == 3) {
				this.findViewById(R.id.rasset_gr4_name_plate).setVisibility(View.VISIBLE);
				((EditText) this.findViewById(R.id.rasset_gr4_name)).setText(str);
				continue;
			}
		}
	}
}
