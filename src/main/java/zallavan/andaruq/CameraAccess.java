/*
 * Builds geotagged photos for the app: it converts a surveyed point from plane coordinates to
 * latitude/longitude in degree-minute-second form, picks the next free sequence number in the
 * photo folder, launches the camera to write into a FileProvider URI, checks the written file, and
 * then stamps EXIF data. CameraKido2025Neko ties these steps together: it names the file, hands it
 * to satuei2025StartAndEnd, and in that method's result callback writes EXIF through a
 * CameraFunctions1 or CameraFunctionsEGPS instance. Results go either to the caller's BiConsumer
 * or, when none is given, to toasts. preview2025 separately opens an existing image in an external
 * viewer.
 */
package zallavan.andaruq;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;

import be2.camera2020.CameraFunctions1;
import be2.camera2020.CameraFunctionsEGPS;
import be2.camera2020.cameraprimitve.JLatLonBunkaiCamera;

import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.ApexFOne;

import selleNo.be.hm.base2.JSokutiSeika;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JByte;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JLong;
import selleNo.be.hm.primitive.JShort;

import java.io.File;
import java.util.function.BiConsumer;

public class CameraAccess {
    /**
     * Activity used as the Context for FileProvider URIs, package name and toasts; its
     * m_launch_helperPicture starts the capture.
     */
    public ActAndAruqActivity pappPointa;

    public CameraAccess(ActAndAruqActivity papupPointa) {
        pappPointa = papupPointa;
    }

    /**
     * Static counter shared by every instance, bumped on skipped files and on camera result paths.
     */
    static int m_Debug = 0;

    //【 JLatLonBunkaiCamera】
    public static JLatLonBunkaiCamera gpsdataFromApex(ApexFOne f1)
    {
        // Builds the camera position object from f1: m_x/m_y become longitude/latitude split into
        // degree, minute, second and sign fields, and m_z becomes the elevation.
        JLatLonBunkaiCamera ret_obj;
        JDouble lat = null;
        JDouble lon = null;
        {
            //平面直角座標から緯度経度へ変換

            int zahyou_natabar = 0;

            {
                // The integer read from config is passed straight to doCalcXy2blGRS80 as its
                // coordinate-system number, so a changed setting changes the resulting position.
                zahyou_natabar = AppData.m_Configsys.GetPropInt("p１９座標ナンバー");

                JDouble x = new JDouble(f1.m_x);
                JDouble y = new JDouble(f1.m_y);

                // The holders are converted in place; afterwards x holds the longitude and y the
                // latitude, which is why lon takes x and lat takes y.
                JSokutiSeika.doCalcXy2blGRS80(x, y, zahyou_natabar);

                lon = x;
                lat = y;
            }
        }

        //緯度経度をセット
        {
            // These four holders are filled by rad_to_dms for latitude and then refilled for
            // longitude.
            JShort WadobunDo = new JShort();
            JShort WadobunFun = new JShort();
            JDouble WadobunByo = new JDouble();
            JByte WadobunHugo = new JByte(); // 北と南


            ret_obj = new JLatLonBunkaiCamera();

            {
                //緯度変換
                //緯度をラジアン->DMS変換
                jkeisan.rad_to_dms(lat.getValue(), WadobunDo, WadobunFun, WadobunByo, WadobunHugo);

                // Latitude fields must be copied out before the second rad_to_dms call overwrites
                // the shared holders.
                ret_obj.m_LatDo = WadobunDo.GetValue();
                ret_obj.m_LatFun = WadobunFun.GetValue();
                ret_obj.m_LatByo = WadobunByo.getValue();
                ret_obj.m_LatHugo = WadobunHugo.GetValue();

                //経度変換
                //経度をラジアン->DMS変換
                jkeisan.rad_to_dms(lon.getValue(), WadobunDo, WadobunFun, WadobunByo, WadobunHugo);

                ret_obj.m_LonDo = WadobunDo.GetValue();
                ret_obj.m_LonFun = WadobunFun.GetValue();
                ret_obj.m_LonByo = WadobunByo.getValue();
                ret_obj.m_LonHugo = WadobunHugo.GetValue();


                //各種LatLon詳細設定
                ret_obj.m_pdop = 0;
                // PDOP is fixed at 0 here because no receiver value exists for a point taken from
                // f1.
                ret_obj.m_Hyoko = f1.m_z;
            }
        }

        return ret_obj;
    }

    //【CameraKido2025】
    public void CameraKido2025(JLatLonBunkaiCamera llb16558) {
        // Shorthand with no callback, a fixed title and no prefix, so every outcome is reported by
        // toast.
        CameraKido2025Neko(llb16558, null, "撮影画像（今すぐ撮影）", null);
    }


    /**
     * Returns one more than the largest trailing sequence number found in the photo folder,
     * creating the folder if needed; an empty folder gives 1.
     */
    public int CameraKido2025TenmeMakeRenban() {
        String setTargetFolderBONotFoundNew = jbase.CheckSDCard() + AppData.PHOTFOLDER;

        File targetFolder = new File(setTargetFolderBONotFoundNew);//ターゲットフォルダー
        if (targetFolder.exists() == false) {
            targetFolder.mkdirs();//新しく作る
        }

        File[] m_files_tmp = targetFolder.listFiles();

        int renban = 0;
        for (File file : m_files_tmp) {
            String fname = jbaseFile.FileCutter3(file.getName(), 1);

            // Names of 16 characters or fewer after FileCutter3 are skipped as too short to hold
            // the date-time part.
            if (fname.length() <= 16) { //日付データが長さ足らない場合
                m_Debug++;
                continue;
            }

            // The last underscore-separated piece is the sequence number; for a name like
            // aaaaaaaa_bbbbbb_007, "007" parses to 7, so the method returns 8 if 7 is the largest
            // found.
            String[] kugiri = fname.split("\\_");
            if (kugiri.length < 3) { //区切り足らない場合
                m_Debug++;
                continue;
            }

            JLong lrenban = new JLong();
            String tmp = kugiri[kugiri.length - 1];
            // Pieces that are not integers are skipped, so files with other naming schemes do not
            // affect numbering.
            if (jbaseMoji.isSeisuuCheck(tmp, lrenban) == false) {
                continue;
            }

            int lrenban2 = (int) lrenban.GetValue();
            if (renban < lrenban2) {
                renban = lrenban2;
            }
        }

        return renban + 1;
    }

    //【CameraKido2025Neko】
    public void CameraKido2025Neko(JLatLonBunkaiCamera llb16558, BiConsumer<Boolean, String> callback,
                                   String imageTitle2, String prefix_token_syonarlnull) {

        try {
            {
                // The name is the date-time part, an underscore, and the sequence number padded by
                // %03d (5 becomes "005", 1000 stays "1000"); a non-null prefix is put in front
                // with another underscore.
                String datetimename = jbaseFile.GetDateTimeOfName();
                String strint3 = String.format("%03d", CameraKido2025TenmeMakeRenban());
                String fullfilename = datetimename + "_" + strint3 + ".jpg";
                if (prefix_token_syonarlnull != null)
                    fullfilename = prefix_token_syonarlnull + "_" + datetimename + "_" + strint3 + ".jpg";

                String setTargetFolderBONotFoundNew = jbase.CheckSDCard() + AppData.PHOTFOLDER;
                File targetFolder = new File(setTargetFolderBONotFoundNew);//ターゲットフォルダー
                if (targetFolder.exists() == false) {
                    targetFolder.mkdirs();//新しく作る
                }


                Uri OutputFileURI = null;
                {
                    File newfile = new File(targetFolder, fullfilename);
                    // The authority is the package name plus ".provider", which must match the
                    // app's FileProvider declaration, or getUriForFile throws and the catch below
                    // handles it.
                    OutputFileURI = androidx.core.content.FileProvider.getUriForFile(pappPointa,
                            pappPointa.getPackageName() + ".provider", newfile);

                    //撮影後に結果を判定し、成功ならEXIFを書き込む
                    {
                        // The camera result arrives later through this lambda, with c2 telling
                        // whether a non-empty file exists and s2 holding a message.
                        satuei2025StartAndEnd(newfile.getAbsolutePath(), OutputFileURI, (c2, s2) -> {
                            Boolean c1 = c2;
                            String f1 = s2;
                            // On failure the message from satuei2025StartAndEnd goes to the
                            // callback if one is given, otherwise to a toast.
                            if (c1 == false) {
                                if (callback == null)
                                    Toast.makeTextPostShow(pappPointa, f1, 0);
                                else
                                    callback.accept(c1, f1);
                                return;
                            }

                            if (c1 == true) {
                                String outputFileStringName = newfile.getAbsolutePath();
                                JLatLonBunkaiCamera nowphotpoint2 = llb16558;

                                CameraFunctions1 lCameraFunctionsEZ = null;
                                // When the config flag is set, the base CameraFunctions1 is used;
                                // otherwise the CameraFunctionsEGPS subclass writes the EXIF data.
                                if (AppData.m_Configsys.GetPropBoolean("独自EXIF書込停止")) {
                                    lCameraFunctionsEZ = new CameraFunctions1();
                                } else {
                                    lCameraFunctionsEZ = new CameraFunctionsEGPS();
                                }


                                lCameraFunctionsEZ.SetLatLon(nowphotpoint2);

                                lCameraFunctionsEZ.SetSatueiGazouTitle(imageTitle2);

                                CameraFunctions1.String2B x0 = new CameraFunctions1.String2B();
                                x0 = lCameraFunctionsEZ.ExifExport(pappPointa, x0, outputFileStringName);

                                // ExifExport signals success only through m_err_message being
                                // exactly "success"; any warning text is shown before the saved
                                // path.
                                if (x0.m_err_message.compareTo("success") == 0) {
                                    String wb = String.format("[%s]\nを保存", outputFileStringName);
                                    wb = x0.m_warningMessage + "\n" + wb;

                                    if (callback == null)
                                        Toast.getNotSetViewByPostrun(wb, s -> {
                                            m_Debug++;
                                            Toast.makeTextPostShow(pappPointa, s, 1);
                                        });
                                    else
                                        callback.accept(c2, outputFileStringName);

                                    return;
                                }

                                // Even when the EXIF write fails, the callback still receives true
                                // and the path, because the photo file itself exists.
                                Toast.makeTextPostShow(pappPointa, "Exif書き込み失敗", 0);
                                if (callback != null)
                                    callback.accept(c2, outputFileStringName);
                            }
                        });
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            // Exceptions thrown while the name and URI are prepared or the capture is started are
            // passed to AppData.SCH2 as text.
            AppData.SCH2(e.toString());
        }
    }

    //【satuei2025_StartAndEnd】
    //カメラを起動し、撮影結果のファイルを判定して返す
    protected void satuei2025StartAndEnd(String outputFileStringName,
                                         Uri OutputFileURI, BiConsumer<Boolean, String> callback) {
        try {
            // success is the flag from the capture launcher; the file on disk is checked as well,
            // since the flag alone does not say whether data was written.
            pappPointa.m_launch_helperPicture.launch2(OutputFileURI, success -> {
                File jpegFile = new File(outputFileStringName);
                File mainExportPhotFile = jpegFile;
                m_Debug++;
                if (mainExportPhotFile.exists() == true) {
                    m_Debug++;
                    // A zero-length file is deleted; it is reported as an error when success was
                    // true and with the cancel message when success was false.
                    if (mainExportPhotFile.length() == 0) {
                        {
                            selleNo.be.hm.base2.jbase.deleteFile(outputFileStringName);
                        }

                        if (success) {
                            callback.accept(false, ("0 ByteFile Error"));
                        } else {
                            callback.accept(false, "撮影キャンセル");
                        }
                    } else
                        {
                            // A non-empty file counts as a successful capture whatever the success
                            // flag says.
                            callback.accept(true, "撮影成功");
                            return;
                        }
                } else {
                    m_Debug++;
                    // A missing file gives the cancel message when success is false, and "No File
                    // Error" when success is true.
                    if (!success) {
                        callback.accept(false, "撮影キャンセル");
                    } else {
                        callback.accept(false, "No File Error");
                    }
                }
            });
        } catch (Throwable e3) {
        }
    }

    //【preview2025】
    public static void preview2025(AppCompatActivity2 pappPointa, String path, Consumer<Boolean> callback) {
        try {
            {
                // Opens the image at path in an external viewer through a content URI with read
                // permission granted, so the viewer can read the app's private file.
                Intent lintentx = new Intent(Intent.ACTION_VIEW);//プレビューの時

                Uri lphotUri = FileProvider.getUriForFile(pappPointa, pappPointa.getPackageName() + ".provider", new File(path));

                lintentx.setDataAndType(lphotUri, "image/*");
                lintentx.putExtra(Intent.EXTRA_STREAM, lphotUri);
                lintentx.addCategory(Intent.CATEGORY_DEFAULT);
                lintentx.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// URIの読み取り権限を付与

                // The callback gets true whenever the viewer returns, whatever the ActivityResult
                // contains.
                pappPointa.m_launch_helperNormal.launch2(lintentx, (ActivityResult result) -> {
                    callback.accept(true);
                });
            }
        } catch (Throwable e3) {
            Toast.makeTextPostShow(pappPointa, "Intent起動例外", 0);
        }
    }
}
