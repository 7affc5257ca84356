package zallavan.andaruq;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.core.util.Consumer;
import zallavan.aruq2017.base3.JVersionInfoDownload;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.broadsupport2.Brb3MainCadScreen;
import zallavan.aruq2017.kidoSecu.JSecuStatic;
import zallavan.aruq2026.util.NaviPointArrayUtil;
import zallavan.broadsupport3.Brb3FileOpenlist_3File;
import zallavan.broadsupport3.Brb3NewfileviewNoAssist;
import zallavan.broadsupport3.Brb3PropGpsIppanSet;

import selleNo.ChildDialog.Dismiss2;
import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ActAndAruqActivity extends AiBearAruqZanteiActivity implements SensorEventListener {

	public static volatile ActAndAruqActivity m_stcpappPointa;

	public static Handler m_handler = new Handler(Looper.getMainLooper());

	public void onCreateAfterH4() {
		String saishinFileName = AppData.m_Configsys.GetPropString("最終使用ファイル名");

		if (AppData.m_Configsys.GetPropInt("prop_dispset_kuisyu_hanrei") == 1) {
			setFrameFloatingDialog();
		}
		AppBearuqApplication.SetLifeCycleServiceInitial("ActAndAruqActivity_kido");

		boolean loadFileExist = false;
		String fullPass = AppData.GetDataFolder() + saishinFileName;

		//	起動後ファイル自動OPENが無効
		boolean bStartUpAutoFileOpenDisable = !AppData.m_Configsys.GetPropBoolean("起動後ファイル自動OPEN");

		if (bStartUpAutoFileOpenDisable) {
			//	起動時ファイル作成
			if( AppData.m_Configsys.GetPropInt("起動時ファイル作成")==0 ){
				Brb3NewfileviewNoAssist.EasyAutoOpen(this);
				return;
			}
			AppData.m_Configsys.SetPropVal("最終使用ファイル名","");
			AppData.ConfigsysSave();
			m_handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						Brb3NewfileviewNoAssist brb = AxBroadPushView_FileNewWindow(false);
						brb.m_initAotoKidoMode0 =true;

					} catch (Throwable er) {
					}

				}
			});
		} else {
			//	自動OPEN
			AppDataF2.SmrFileInformation smrinfo = AppDataF2.GetFileTest(AppData.GetDataFolder() + saishinFileName, new StringBuffer());
			boolean AiBearVer1File = false;
			if (!smrinfo.m_loadError) {
				if (smrinfo.m_Assist8Output || smrinfo.m_ScansurveyOutput) {
					AiBearVer1File = true;
				}
			}

			String extBaq = jbaseFile.FileCutter3(saishinFileName, 2).toLowerCase();
			if (extBaq.compareTo(".baq") == 0) {
				AiBearVer1File = true;
			}

			File f = new File(fullPass);
			if (f.exists() && saishinFileName.compareTo("") != 0 && !AiBearVer1File) {
				loadFileExist = true;
			}

			if (loadFileExist) {
				//	起動時ファイル自動OPEN バージョンチェック
				String auchmsg = AppDataF.IsVersionCheck(AppData.GetDataFolder() + saishinFileName);
				if (auchmsg.compareTo("success") != 0) {
					m_handler.post(new Runnable() {
						@Override
						public void run() {
							try {
								Brb3NewfileviewNoAssist brb = AxBroadPushView_FileNewWindow(false);
								brb.m_initAotoKidoMode0 =true;

							} catch (Throwable er) {
							}

						}
					});
					Toast.makeTextPostShow(this, auchmsg, 0);
					return;
				}

				//	読み込みに失敗した場合は新規作成画面を表示
				OpenFileExecDocumentOpenCruise(saishinFileName, result -> {
					try {
						if (!result) {
							m_handler.post(new Runnable() {
								@Override
								public void run() {
									try {
										Brb3NewfileviewNoAssist brb = AxBroadPushView_FileNewWindow(false);
										brb.m_initAotoKidoMode0 =true;
									} catch (Throwable er) {
									}
								}
							});
						}
					} catch (Throwable e) {
						AppData.SCH2(e.toString());
					}
				}, null);
			} else {
				if (AiBearVer1File) {
					AppData.m_Configsys.SetPropVal("最終使用ファイル名","");
					Toast.makeTextPostShow(this, String.format("[%s]は自動で開けないため、手動で開いてください",saishinFileName), 1);

				} else if (saishinFileName.compareTo("") != 0) {
					AppData.m_Configsys.SetPropVal("最終使用ファイル名", "");
					Toast.makeTextPostShow(this, String.format("[%s]はありません", saishinFileName), 1);
				}
				//	新規作成
				m_handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							Brb3NewfileviewNoAssist brb = AxBroadPushView_FileNewWindow(false);
							brb.m_initAotoKidoMode0 =true;

						} catch (Throwable er) {
						}

					}
				});
			}

		}




	}


	protected boolean TrimbleMobileManagerOpenyesno(JSimpleCallback modori) {


		if (AppData.m_Configsys.GetPropBoolean("GPS_INNER_TMM")) {

			JAlertDialog2.showMessageType2Dismiss(m_stcpappPointa,
				"起動確認", "TMMを起動します。\nよろしいですか？", "はい", "いいえ",
				new Dismiss2() {
					@Override
					public void DissmasFunction(Bundle r, boolean exectFlag) {
						if (JAlertDialog2.isOk(r, exectFlag)) {
							try {
								Intent intent = new Intent();
								intent.setClassName("com.trimble.trimblemobilemanager",
									"crc642b32f7dc0c0df38d.SplashActivity");
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								m_stcpappPointa.startActivity(intent);
								modori.CallbackJump(1);
								return;

							} catch (Throwable e) {

								try {
									Intent intent = new Intent();
									intent.setClassName("com.trimble.trimblemobilemanager",
										"crc649a9cdfc4d7a9baf4.MainActivity");
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									m_stcpappPointa.startActivity(intent);
									modori.CallbackJump(1);
									return;

								} catch (Throwable er) {
									AppData.SCH2NoToast(er.toString());
								}

							}

						}
						modori.CallbackJump(0);

					}
				});

			return true;
		} else {
			return false;
		}
	}

	static int m_Debug = 0;

	public boolean SD_YuuyoTimeFromServerResponse(JVersionInfoDownload.SertVerResponseGMT m_serverTimeGMT) {
		if (m_serverTimeGMT == null) {
			return false;
		}
		try {
			if (!m_serverTimeGMT.m_responseServerDateWithin5Min) {
				String strm = "端末時刻とInternetサーバの時刻の差が5分を超えているため更新しません。";
				AppData.SCH2NoToast(strm);
				Toast.makeTextPostShow(this, "このAndroid端末の日付時刻が大きくずれています。\n修正してください。", 1);
				return false;

			}
			long retDate = m_serverTimeGMT.m_responseServerDateMillis;

			SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			f.setTimeZone(TimeZone.getTimeZone("Japan"));
			String jpDateTime = f.format(new Date(retDate));
			SYSTEMTIME m_serverTime = new SYSTEMTIME();
			m_serverTime.ParseTime2(jpDateTime);

			m_Debug++;

			StringBuffer resultDate = new StringBuffer();

			if (!JSecuStatic.UpdateResetYuuyoTimeFromHanyo(m_serverTime, resultDate)) {
				Toast.makeTextPostShow(this, resultDate.toString(), 1);
			} else {
				String strm = "有効期限確認のための規準日時をサーバから取得##" + resultDate.toString();
				AppData.SCH2NoToast(strm);
				Toast.makeTextPostShow(this, "有効期限確認のための規準日時をサーバから取得", 1);
			}
			return true;
		} catch (Throwable e) {
			AppData.SCH2NoToast("猶予更新失敗#" + e.toString());
			return false;
		}

	}

	public void OnClickVersionLookBtn() {
		String message = "最新バージョンがあるか確認しますか？\n"
				+ "現バージョンの更新内容を確認しますか？";
		JAlertDialog2.showMessageType3B2_3(this,
				"確認", message, "更新確認", "情報(ブラウザ)", "キャンセル", true, wakefuri -> {
					if (wakefuri == -1) {// info
						try {
							String infoPag = "https://info-site.example/index_aruqv2_im.html";

							AppData.SCH2NoToastmm("TOOL_VersionUp->" + "情報(ブラウザ)");
							Uri uri = Uri.parse(infoPag);
							ActAndAruqActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
						} catch (Throwable er) {

						}

					} else if (wakefuri == 1) {//OK
						AppData.SCH2NoToastmm("TOOL_VersionUp->" + "更新確認");

						JVersionInfoDownload versionlook = new JVersionInfoDownload(m_handler);
						versionlook.m_serverTimeGMT = new JVersionInfoDownload.SertVerResponseGMT();
						versionlook.CheckApplyVersion(ActAndAruqActivity.this, "https://update-server.example/update/readversion.txt",
								jbase.CheckSDCard() + "versioninfo.txt", "ARUQV2", new JSimpleCallback.JSimpleCallbackObjectKahenWx() {

									@Override
									public void CallbackJump(Object[] msg) {
										try {
											if (msg == null) {
												return;
											}
											if (msg[0] == null) {
												return;
											}
											JVersionInfoDownload.JApplyVerMode mode = (JVersionInfoDownload.JApplyVerMode) msg[0];

											long litinakun;
											litinakun = SYSTEMTIME.SystemTimeToFiletime(SYSTEMTIME.ParseDate("2026/11/18"));
											String strseiron = "";
											if (mode.m_Date.toLowerCase().indexOf("ver") == 0) {
												strseiron = mode.m_Date.substring(3);
											}

											boolean flag = AppBearuqApplication.m_optionFlag.GetUseLimit(null);
											if (versionlook.m_serverTimeGMT.m_responseServerDateMillis != 0 && flag) {
												SD_YuuyoTimeFromServerResponse(versionlook.m_serverTimeGMT);
											}

											long downnakun = SYSTEMTIME.SystemTimeToFiletime(SYSTEMTIME.ParseDate(strseiron));

											String strURL = mode.m_DownloadURL;

											if (litinakun >= downnakun || strURL.indexOf("http") != 0) {

												JAlertDialog2.showHai(ActAndAruqActivity.this, "確認", "最新バージョンはありません");

												return;
											}
											String strm = String.format( "[%s]があります。\nストレージに自動ダウンロードを行いますか？",mode.m_Date);

											JAlertDialog2.showMessageType2Dismiss(ActAndAruqActivity.this,
													"DownLoad確認", strm, "はい", "キャンセル",
													new Dismiss2() {
														@Override
														public void DissmasFunction(Bundle r, boolean exectFlag) {
															if (JAlertDialog2.isOk(r, exectFlag)) {
																ApkFileDowlLoad(strURL, null);
															}

														}
													});
											return;
										} catch (Throwable e) {
											AppData.SCH2(e.toString());
										}

									}
								});

					}

				});
	}

	public Brb3NewfileviewNoAssist AxBroadPushView_FileNewWindow(boolean SaveAsMessageStrong) {
		try {
			Brb3NewfileviewNoAssist p = (Brb3NewfileviewNoAssist) m_axBroad3Change.PushView(Brb3NewfileviewNoAssist.class.toString());
			p.m_SaveAsMessageStrong = SaveAsMessageStrong;
			return p;
		} catch (Throwable e) {
			AppData.SCH2(e.toString());
		}
		return null;
	}


	//	概要： ファイルOPEN（起動時ファイル自動OPENからも使用）
	public void OpenFileExecDocumentOpenCruise(String filename,
											   Consumer<Boolean> resultCallback, Brb3FileOpenlist_3File openListWindow) {
		try {
			//	PCで使用できない文字を含むファイル名の警告
			int next = jbaseFile.FileNameUseablenameCharactorC2(filename);
			if (next != -1) {
				String strm = String.format("ファイル名の%d文字目はPCでは使用できません", next + 1);
				m_handler.postDelayed(() -> {
					Toast.makeTextPostShow(this, strm, 0);
				}, 1000);
			}


			final File dattaFile = new File(AppData.GetDataFolder() + filename);

			long filesize = dattaFile.length();
			boolean fzlookFz = AppData.m_Configsys.GetPropBoolean("起動後ファイル自動OPENFZLOOK");
			ActFileLoadSupport2026 fileload2 = new ActFileLoadSupport2026(ActAndAruqActivity.this);
			if (dattaFile.length() > 10000000 && fzlookFz) {
				String asayake = String.format("ファイルサイズが大きいです。\n[%dMB]\n時間がかかることがありますがよろしいですか？", (int) (filesize / (1024 * 1024)));
				JAlertDialog2.showMessageType2Dismiss(ActAndAruqActivity.this,
						"Load確認", asayake, "開く", "キャンセル", new Dismiss2() {
							@Override
							public void DissmasFunction(Bundle r, boolean exectFlag) {
								if (JAlertDialog2.isOk(r, exectFlag)) {
									fileload2.Rungs(AppData.GetDataFolder() + filename, resultCallback, openListWindow);

								} else {

									Toast.makeTextPostShow(ActAndAruqActivity.this, "キャンセルしました", 0);
									if (resultCallback != null) {
										resultCallback.accept(false);

									}
								}
							}
						});

				return;
			}
			fileload2.Rungs(AppData.GetDataFolder() + filename, resultCallback, openListWindow);

		} catch (Throwable er) {
			AppData.SCH2(er.toString());
		}
	}

	public void OpenFileExecDocumentZeroNCruiseASSIST(String filename, Consumer<Boolean> resultCallback, Brb3FileOpenlist_3File openListWindow) {
		ActFileLoadSupport2026 fileload2 = new ActFileLoadSupport2026(ActAndAruqActivity.this);
		fileload2.Rungs(AppData.GetDataFolder() + filename,
				resultCallback, openListWindow);
	}






	public void InitFileNewAfter() {
		AppData.m_Configsys.SetPropVal("表示DISP_GPS補助案内計算", "0");
		String strSub = "[背景レイヤ1]$&$1$,$[背景レイヤ2]$&$0$,$[背景レイヤ3]$&$0$,$[背景レイヤ4]$&$0";
		AppData.m_Configsys.SetPropVal("背景レイヤ同時表示", strSub);

		Brb3PropGpsIppanSet.copy2copy_GpsIppan(new StringBuilder());

		commonDRT_part1();
		int OpenStreetMapTezo = AppData.m_Configsys.GetPropInt("pOSM表示");
		commonDRT_part2();
		commonDRT_part3(OpenStreetMapTezo);

		InitFileLoadAfterDrtAfter();

		NaviPointArrayUtil.clearCurrentNaviPoint();
		NaviPointArrayUtil.clearCurrentNaviPointArray();
		Brb3MainCadScreen c = GetCadScreenFromBroad2();
		c.setGnssTopNaviAria();


		//	メニューをニュートラルに戻す
		c.m_Br3BottomNaviArea.BottomSeetMock_neutral(false);

		AppBearuqApplication.m_xOperationalHandling = 40;

	}


}
