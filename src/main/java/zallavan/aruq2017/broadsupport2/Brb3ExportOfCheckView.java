/*
 * Writes each shape in AppData2.GetZukeidataAR(0), with its apex entries, as lines of a text file,
 * and can then hand that file to another app to view. The constructor inflates the layout, wires
 * the buttons and fills the name box from the configuration; one second after the first layout the
 * write button is clicked automatically. The write and view actions each build the path from the
 * name box's current text, so viewing opens the last written file only if the name has not changed
 * since. OnCancel and OnOK pop the view and report 0 or 1 to m_OnOK_Callback.
 */
package zallavan.aruq2017.broadsupport2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.R;
import zallavan.andaruq.Toast;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.be.hm.base2.jbase;
import selleNo.environment.JTerminalEnviron;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class Brb3ExportOfCheckView extends AxViewBase3 implements View.OnClickListener
{
    Activity pappPointa = null;
    public Brb3ExportOfCheckView(Context context)
    {
        super(context);

        // The context must be an Activity, or the cast throws ClassCastException; it is kept for
        // inflating, starting intents, media scans and toasts.
        pappPointa = (Activity)context;
        try {
            pappPointa.getLayoutInflater().inflate(R.layout.br2_exportview, this);
        }catch (Exception e){
        }
        this.setWillNotDraw(false);
        findViewById(R.id.br_savefile_exp1).setOnClickListener(this);

        findViewById(R.id.br_savefile_exp2).setOnClickListener(this);

        findViewById(R.id.br_savefile_modoru).setOnClickListener(this);

        // The default name is the configured value passed through FileCutter3 with "_export"
        // appended; it is also stored in m_base_fileName so the reset button can restore it.
        String fbase = jbase.FileCutter3(AppData.m_Configsys.GetPropString("最終使用ファイル名"), 1) + "_export";
        ((EditText)findViewById(R.id.newfile_makename_genbaedt)).setText(fbase);
        m_base_fileName = fbase;

        findViewById(R.id.newfile_makename_inc).setOnClickListener(this);

        findViewById(R.id.newfile_makename_genbamodosu).setOnClickListener(this);

    }

    /**
     * Gets 1 from OnOK and 0 from OnCancel; it must be set before either runs, because both call
     * it without a null check.
     */
    public Consumer<Integer> m_OnOK_Callback = null;
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LayoutAutoResizeing();
    }

    @Override
    protected void OnLayoutInitialAfter()
    {
        // Simulates a press of the write button 1000 ms after layout, so the export file is
        // produced without user action.
        ActAndAruqActivity.m_handler.postDelayed(() -> findViewById(R.id.br_savefile_exp1).performClick(), 1000);
    }


    String m_base_fileName = "";
    @Override public void onClick(View view) {
        try {
            int viewid = view.getId();
            // Increment button: bumps a trailing number in the name, or appends "2" when the
            // helpers find none to bump.
            if (viewid == R.id.newfile_makename_inc) {
                String fine = ((TextView)findViewById(R.id.newfile_makename_genbaedt)).getText().toString().trim();
                if(jbase.isStringToBackSuuzModorii(fine) == false){
                    fine += "2";
                    ((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(fine);
                    return;
                }

                int orikae = jbase.StringToBackSuuzi(fine);
                orikae++;
                String s = jbase.StringToBackSuuzModorii(fine);
                if(s.length() == fine.length()){
                    fine += "2";
                    ((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(fine);
                    return;
                }
                try {
                    // The digit width is the number of characters that s lacks compared with fine.
                    // For example, with a 9-character fine, a 7-character s and orikae 8, the
                    // format is "%02d": the first 7 characters are kept and "08" is appended. %0Nd
                    // never truncates, so 99 + 1 at width 2 gives "100" and the name grows by one
                    // character.
                    String curformat = String.format("%%0%dd",fine.length()-s.length());
                    int kerowas = fine.length()-s.length();
                    fine = fine.substring(0,fine.length()-kerowas);
                    fine += String.format(curformat,orikae);
                    ((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(fine);


                }catch(Throwable t2) {
                    // If formatting fails, this falls back to the same "2" suffix as the other
                    // branches.
                    fine +="2";
                    ((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(fine);
                }
                return;
            }

            if(viewid == R.id.newfile_makename_genbamodosu){
                String fine = m_base_fileName;
                ((TextView)findViewById(R.id.newfile_makename_genbaedt)).setText(fine);
                return;
            }

            //もどる
            if(viewid == R.id.br_savefile_modoru){
                OnCancel();
                return;
            }
            if(viewid == R.id.br_savefile_exp1) {
                ArrayList<String> obuject = new ArrayList<>();
                String fbase = ((EditText) findViewById(R.id.newfile_makename_genbaedt)).getText().toString().trim();
                // The same path rule is repeated for the view button: data folder + FileCutter3 of
                // the trimmed name + ".txt".
                fbase = AppData.GetDataFolder() + jbase.FileCutter3(fbase, 1) + ".txt";
                ArrayList<JZukeiContent> tralist = AppData2.GetZukeidataAR(0);
                int max = tralist.size();

                // apeuekari de-duplicates apex entries by their "@" suffix, and its size becomes
                // the footer count. cntcc counts how often each apex ID has been seen across all
                // shapes so far.
                HashMap<String, String> apeuekari = new HashMap();
                HashMap<String, testModori100> cntcc = new HashMap();

                for (int i = 0; i < max; i++) {
                    String spid = tralist.get(i).toString();
                    // The identifier is the toString text from its first "@" on; if there is no
                    // "@", indexOf gives -1, substring throws, and the whole export ends in the
                    // catch at the bottom.
                    spid = spid.substring(spid.indexOf("@"));
                    String spraku = "";
                    // Tag choice: exactly one apex gives T; otherwise polygon-flagged shapes give
                    // G and all others give L.
                    if (tralist.get(i).m_apexfarray.size() == 1) {
                        spraku = String.format("■ZUKEI:%s(T),%s", tralist.get(i).m_id, spid);
                    } else {
                        if (tralist.get(i).m_polygonflag) {
                            spraku = String.format("■ZUKEI:%s(G),%s", tralist.get(i).m_id, spid);
                        } else {
                            spraku = String.format("■ZUKEI:%s(L),%s", tralist.get(i).m_id, spid);
                        }
                    }

                    if (tralist.get(i).m_DynamicUsedFlag) {
                        spraku += ",Dynamic";
                    }


                    obuject.add(spraku);
                    //apexdata生成
                    int maxapex = tralist.get(i).m_apexfarray.size();
                    for (int zh = 0; zh < maxapex; zh++) {
                        ApexFOne tracapex = tralist.get(i).m_apexfarray.get(zh);
                        spid = tracapex.toString();
                        spid = spid.substring(spid.indexOf("@"));

                        //反復回数もカウント
                        {
                            // The count is cumulative: the first sighting of an ID stores 1, and
                            // each later one replaces the holder with count + 1 and the newest
                            // suffix.
                            if (cntcc.get(tracapex.getID()) == null) {
                                cntcc.put(tracapex.getID(), new testModori100(spid, 1));
                            } else {
                                int kaisuu = cntcc.get(tracapex.getID()).m_kaisuu + 1;
                                cntcc.put(tracapex.getID(), new testModori100(spid, kaisuu));
                            }
                        }
                        testModori100 tatac = cntcc.get(tracapex.getID());
                        apeuekari.put(spid,spid);
                        int apexinsutansukazu = tatac.m_kaisuu;

                        // %12.4f right-aligns each coordinate in 12 characters with 4 decimals;
                        // for example, 1.5 becomes "      1.5000".
                        String apexzu = String.format("%s,%12.4f,%12.4f,%12.4f,%s,%s",
                                tracapex.m_tenname, tracapex.m_x, tracapex.m_y, tracapex.m_z,tracapex.getID(),spid);
                        if (tracapex.m_DynamicApexUsedFlag) {
                            apexzu = String.format("%s,%12.4f,%12.4f,%12.4f,%s,%s,Dynamic",
                                    tracapex.m_tenname, tracapex.m_x, tracapex.m_y, tracapex.m_z,tracapex.getID(),spid);
                        }

                        // Only repeats are marked. If an ID is shared by three shapes, its first
                        // line has no marker, its second ends in #2 and its third ends in #3.
                        if (apexinsutansukazu > 1){
                            apexzu += ",複数あり★#" + String.valueOf(apexinsutansukazu);
                        }
                        obuject.add(apexzu);
                    }

                    //apexdata生成ここまで
                }


                // The footer follows all shape blocks; its count is the number of distinct
                // suffixes, not the number of apex lines.
                obuject.add("====apex====");
                String ss = String.format("頂点インスタンス数：%d",apeuekari.size());
                obuject.add(ss);

                // The file is written in one call, then media-scanned so other apps can see it,
                // and a toast confirms the write.
                jbase.SaveTextFileAll(fbase, obuject);
                jbaseFile.MediaScanA(pappPointa, fbase);

                Toast.makeTextPostShow(pappPointa, "WriteOK", 0);

                return;
            }


            if (viewid == R.id.br_savefile_exp2) {
                {
                    {
                        String fbase = ((EditText) findViewById(R.id.newfile_makename_genbaedt)).getText().toString().trim();
                        fbase = AppData.GetDataFolder() + jbase.FileCutter3(fbase, 1) + ".txt";
                        {
                            String format = "text/plain";
                            int irast = JTerminalEnviron.m_Os_Version;
                            if (irast >= 24) {
                                String stt = Uri.fromFile(new File(fbase)).toString();
                                String packagename = pappPointa.getApplicationContext().getPackageName();

                                // The authority is the package name + ".provider". getUriForFile
                                // throws IllegalArgumentException if the file lies outside the
                                // provider's configured paths, and that is then reported by the
                                // catch below.
                                Uri uri = FileProvider.getUriForFile(pappPointa, packagename + ".provider"
                                        , new File(Uri.parse(stt.toString()).getPath()));
                                Intent intent = new Intent();
                                intent.setDataAndType(uri, format);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setAction(Intent.ACTION_VIEW);
                                pappPointa.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.parse("file://" + fbase), format);
                                intent.putExtra(Intent.ACTION_VIEW, intent.getDataString());

                                pappPointa.startActivity(intent);

                            }
                        }
                    }
                }
            }
         }
        catch(Throwable ttt) {
            // Any failure from any button is reported as text through AppData.SCH2 rather than
            // propagated.
            AppData.SCH2(ttt.toString());
        }
    }

    /**
     * Holds, for one apex ID, the most recent "@" suffix and the number of times the ID has
     * appeared so far during one export.
     */
    public static class testModori100
    {
        public testModori100(String inso, int kaisuu) {
            m_instance = inso;
            m_kaisuu = kaisuu;
        }
        String m_instance;
        int m_kaisuu;
    }

    /**
     * The view is popped before the callback runs, so the callback sees the parent state without
     * this view.
     */
    @Override public void OnCancel(){
        m_parentKanriClass2.popView();
        m_OnOK_Callback.accept(0);
    }
    @Override public void OnOK(){
        m_parentKanriClass2.popView();
        m_OnOK_Callback.accept(1);
    }
}
