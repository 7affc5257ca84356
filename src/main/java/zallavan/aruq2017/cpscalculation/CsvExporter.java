/*
 * Exports a compass table, looked up by ID, as comma-separated text. GetSaveFileTableName picks an
 * unused numbered file name and SaveFileTableForAssistForm writes a header, start and end point
 * lines and one row per measurement to it. MakeFormat1andID_V2 and MakeFormat1andID_V60 append
 * only the measurement rows to a caller's list, with angles in decimal degrees or in
 * degree-minute-second form. Every row goes through the same steps: subtract an angle offset,
 * round the values, map the record mode to a letter, pad the attribute list to eight entries and
 * split it into columns.
 */
package zallavan.aruq2017.cpscalculation;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.IOCompassContent;
import zallavan.aruq2017.basedata.ZokuseiCollectA;

import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;

import java.io.File;
import java.util.ArrayList;

public class CsvExporter
{
    /**
     * Every export method looks its table up here by ID and fails when the lookup returns null.
     */
    IOCompassContent m_mainCompass;

    public CsvExporter(IOCompassContent mainCompass)
    {
        m_mainCompass = mainCompass;
    }

    /**
     * Pads a deep copy of the attribute list with empty strings up to zokusu entries, then joins
     * it with commas, so the caller's list is left unchanged. For example, ["a","b"] with 8 gives
     * "a,b,,,,,," (eight fields, seven commas). A list already longer than zokusu keeps all its
     * entries.
     */
    protected String ZokuCopyAdding(ArrayList<String> zokuArray, int zokusu)
    {
        ArrayList<String> zoku = (ArrayList<String>) cmCopyUtil.deepCopy(zokuArray);

        int zokuGen = zoku.size();

        if(zokuGen < zokusu)
        {
            int ZZ = zokusu - zokuGen;
            {
                for(int ii=0; ii<ZZ; ii++)
                {
                    zoku.add("");
                }
            }
        }

        StringBuilder stb = new StringBuilder();
        zokuGen = zoku.size();
        for(int ii=0; ii<zokuGen; ii++)
        {
            stb.append(zoku.get(ii));

            if(ii != zokuGen - 1)
                stb.append(",");
        }

        return stb.toString();
    }

    /**
     * Same padding as ZokuCopyAdding, but returns the padded copy as a list so callers can place
     * single entries in separate columns.
     */
    protected ArrayList<String> ZokuAdding(ArrayList<String> zokuSrc, int zokuu)
    {
        ArrayList<String> zoku = (ArrayList<String>) cmCopyUtil.deepCopy(zokuSrc);

        int zokuGen = zoku.size();

        if(zokuGen < zokuu)
        {
            int ZZ = zokuu - zokuGen;
            {
                for(int ii=0; ii<ZZ; ii++)
                {
                    zoku.add("");
                }
            }
        }

        return zoku;
    }

    //現在のファイル保存処理は、ここから、ＡＰＰ依存となる。


    public String GetSaveFileTableName(String tableDirName, String tablmeID)
    {
        // Stays empty until a free name is found; the empty value is what selects the fallback
        // name below.
        String szSaveFileName = "";

        String szDataFolderPath = tableDirName;
        String szTable_ID = tablmeID;

        try
        {
            CpsTableAndroid zandai = m_mainCompass.GetCpsTableAndroidFromTableID(szTable_ID);
            // An unknown table ID gives null, the same result as an exception.
            if(zandai == null)
                return null;

            //未使用の連番ファイル名を探す

            for(int qq = 1; qq != 999;  qq++ )
            {
                // With folder "/d" and table name "A", the loop tries "/d/A_001.csv",
                // "/d/A_002.csv" and so on, up to suffix 998, and stops at the first one that does
                // not exist.
                String szFileName = String.format("%s/%s_%03d.csv",
                        szDataFolderPath,
                        zandai.m_Name,
                        qq);

                //＞ファイルの存在確認＜
                File ifi = new File(szFileName);
                if(!ifi.exists())
                {
                    szSaveFileName = szFileName;
                    break;
                }
            }

            // When all 998 numbered names are taken, this fixed name is returned, whether or not
            // that file already exists.
            if(szSaveFileName == "")
                //ごめんねファイル
                szSaveFileName = String.format("%s/%s_999over_error.csv",
                        szDataFolderPath,
                        zandai.m_Name);

            return szSaveFileName;
        }
        catch (final Throwable e)
        {
            // The exception is only logged, and the method then returns null.
            AppData.SCH2(e.toString());
        }
        return null;
    }


    /**
     * Writes the whole table to szSaveFileName and returns true on success. On failure it returns
     * false, and erst gets a message for a missing table or a failed write. Exceptions are only
     * logged, with no text added to erst. The start point must be non-null, because it is read
     * without a check.
     */
    public boolean SaveFileTableForAssistForm(String szSaveFileName, String tablmeID, double houi_offset ,StringBuilder erst)
    {
        try {
            CpsTableAndroid zandai = m_mainCompass.GetCpsTableAndroidFromTableID(tablmeID);
            if (zandai == null) {
                erst.append("non data table");
                return false;
            }

            ArrayList<String> mForm2Array = new ArrayList<String>();

            //CSV生成

            {
                //ヘッダ－部分だす
                int izzzuu = 0;
                // Header flag: 0 when there is no end point, 2 when the end point has the same ID
                // as the start point, 1 otherwise.
                if (zandai.m_EndPoint != null) {
                    if (zandai.m_EndPoint.getID().compareTo(zandai.m_StartPoint.getID()) == 0)
                        izzzuu = 2;
                    else
                        izzzuu = 1;
                }

                // For example "#2,1,Name,ID": a fixed tag, the flag, the table name and the table
                // ID.
                mForm2Array.add(String.format("#2,%d,%s,%s",
                        izzzuu,
                        zandai.m_Name,
                        zandai.m_TableID));


                // Creates the holder so GetSokuHoho and m_kuiID can be read below. This changes
                // the stored table, not only the output.
                if (zandai.m_StartPoint.m_zokusei.m_apexZokusei == null)
                    zandai.m_StartPoint.m_zokusei.m_apexZokusei = new ZokuseiCollectA();


                {
                    String zzzuuu9 = ZokuCopyAdding(zandai.m_StartPoint.m_zokusei.m_ZokuInputArray, 8);//CSV形化はしない）


                    Object[] obj = new Object[8];

                    obj[0] = zandai.m_StartPoint.m_tenname;
                    obj[1] = zandai.m_StartPoint.m_x;
                    obj[2] = zandai.m_StartPoint.m_y;
                    obj[3] = zandai.m_StartPoint.m_z;
                    obj[4] = zandai.m_StartPoint.getID();

                    obj[5] = zandai.m_StartPoint.m_zokusei.m_apexZokusei.GetSokuHoho();
                    obj[6] = zandai.m_StartPoint.m_zokusei.m_apexZokusei.m_kuiID;

                    obj[7] = zzzuuu9;

                    // Point line: name, x/y/z to three decimals, ID, the value from GetSokuHoho,
                    // kui ID, then the eight padded attribute fields.
                    mForm2Array.add(String.format("#始点,%s,%.3f,%.3f,%.3f,%s,%d,%d,%s", obj));
                }

                // The end point line is written only when an end point exists. It has the same
                // layout as the start line.
                if (zandai.m_EndPoint != null) {
                    if (zandai.m_EndPoint.m_zokusei.m_apexZokusei == null)
                        zandai.m_EndPoint.m_zokusei.m_apexZokusei = new ZokuseiCollectA();

                    String zzzuuu9 = ZokuCopyAdding(zandai.m_EndPoint.m_zokusei.m_ZokuInputArray, 8);//CSV形化はしない）

                    Object[] obj = new Object[8];
                    obj[0] = zandai.m_EndPoint.m_tenname;
                    obj[1] = zandai.m_EndPoint.m_x;
                    obj[2] = zandai.m_EndPoint.m_y;
                    obj[3] = zandai.m_EndPoint.m_z;
                    obj[4] = zandai.m_EndPoint.getID();

                    obj[5] = zandai.m_EndPoint.m_zokusei.m_apexZokusei.GetSokuHoho();
                    obj[6] = zandai.m_EndPoint.m_zokusei.m_apexZokusei.m_kuiID;

                    obj[7] = zzzuuu9;

                    mForm2Array.add(String.format("#終点,%s,%.3f,%.3f,%.3f,%s,%d,%d,%s", obj));
                }


                int Grg = zandai.m_pointArray.size();

                for (int qq = 0; qq < Grg; qq++)
                {
                    String szZ1 = zandai.m_pointArray.get(qq).m_kikaiName;
                    String szZ11 =  zandai.m_pointArray.get(qq).m_MokuName;

                    // The offset is subtracted before rounding, and AutoKakudo is applied to the
                    // result.
                    double direction = zandai.m_pointArray.get(qq).m_hoko - houi_offset;//オフセット
                    direction = jkeisan.suti_cut(direction, 2, 1);//小数丸め
                    direction = jkeisan.AutoKakudo(direction);

                    double depression = jkeisan.suti_cut(zandai.m_pointArray.get(qq).m_kodo, 2, 1);
                    double slopeDistance = jkeisan.suti_cut(zandai.m_pointArray.get(qq).m_syakyori, 3, 1);

                    //見出し
                    int Smode = zandai.m_pointArray.get(qq).m_RecordMode;

                    String RecMode = "V";

                    // Record mode 1 becomes "-", 2 becomes "K" and any other value becomes "V".
                    if (Smode == 1)
                        RecMode = "-";
                    else if (Smode == 2)
                        RecMode = "K";


                    int kuiID = zandai.m_pointArray.get(qq).m_kuiID;
                    // Padding to eight makes indices 0 and 1 always present and leaves at least
                    // six entries for the trailing columns.
                    ArrayList<String> zzak = ZokuAdding(zandai.m_pointArray.get(qq).m_zokusei, 8);

                    int zzzuuu = zzak.size();

                    StringBuilder zzz9 = new StringBuilder();

                    // Attributes from index 2 onward are joined into the last column. Entries 0
                    // and 1 get their own columns before the kui ID.
                    for(int rrrr=2; rrrr<zzzuuu; rrrr++)
                    {
                        String szddr = zzak.get(rrrr);
                        zzz9.append(szddr);

                        if(rrrr != zzzuuu -1)
                            zzz9.append(",");
                    }

                    Object[] obj = new Object[10];

                    obj[0] = szZ1;
                    obj[1] = szZ11;
                    obj[2] = RecMode;


                    obj[3] = direction;
                    obj[4] = depression;
                    obj[5] = slopeDistance;

                    obj[6] = zzak.get(0);
                    obj[7] = zzak.get(1);

                    obj[8] = kuiID;
                    obj[9] = zzz9.toString();

                    // Row: instrument name, target name, mode, direction and vertical angle to two
                    // decimals, slope distance to three, attributes 0 and 1, kui ID, remaining
                    // attributes.
                    mForm2Array.add(String.format("%s,%s,%s,%.2f,%.2f,%.3f,%s,%s,%d,%s", obj));
                }



                // The file is written only after all lines are built, so a failure partway through
                // the loop writes nothing.
                boolean isComp = jbase.SaveTextFileAll(szSaveFileName, mForm2Array);

                if (isComp == false)
                {
                    erst.append( "コンパスCSV書き込みエラー(1)");
                    return false;
                }

                return true;
            }
        }

        catch (final Throwable e)
        {
            // The exception text goes only to the log, not to erst.
            AppData.SCH2(e.toString());

            return false;
        }
    }


    /**
     * Appends one row per measurement to outCsv, with kyori subtracted from each direction. There
     * are no header or point lines. Rows added before an exception stay in outCsv, and the
     * exception text goes to erst.
     */
    public boolean MakeFormat1andID_V2(String szTable_ID, ArrayList<String> outCsv,  double kyori, StringBuilder erst)
    {
        try{
            CpsTableAndroid zandai = m_mainCompass.GetCpsTableAndroidFromTableID(szTable_ID);
            if(zandai == null) {
                erst.append("[wm_cps]non data table");
                return false;
            }

            int Grg = zandai.m_pointArray.size();

            for (int qq = 0; qq < Grg; qq++) {
                String szZ1 = zandai.m_pointArray.get(qq).m_kikaiName;
                String szZ11 =  zandai.m_pointArray.get(qq).m_MokuName;

                double direction = zandai.m_pointArray.get(qq).m_hoko  - kyori;//オフセット
                direction = jkeisan.suti_cut(direction, 2, 1);//小数丸め
                direction = jkeisan.AutoKakudo(direction);

                double depression = jkeisan.suti_cut(zandai.m_pointArray.get(qq).m_kodo, 2, 1);
                double slopeDistance = jkeisan.suti_cut(zandai.m_pointArray.get(qq).m_syakyori, 3, 1);

                //見出し  （rereco)
                int Smode = zandai.m_pointArray.get(qq).m_RecordMode;

                String RecMode = "V";

                if (Smode == 1)
                    RecMode = "-";
                else if (Smode == 2)
                    RecMode = "K";

                int kuiID = zandai.m_pointArray.get(qq).m_kuiID;
                ArrayList<String> zzak = ZokuAdding(zandai.m_pointArray.get(qq).m_zokusei, 8);

                int zzzuuu = zzak.size();

                StringBuilder zzz9 = new StringBuilder();

                for(int rrrr=2; rrrr<zzzuuu; rrrr++)
                {
                    String szddr = zzak.get(rrrr);
                    zzz9.append(szddr);

                    if(rrrr != zzzuuu -1)
                        zzz9.append(",");
                }

                Object[] obj = new Object[10];

                obj[0] = szZ1;
                obj[1] = szZ11;
                obj[2] = RecMode;


                obj[3] = direction;
                obj[4] = depression;
                obj[5] = slopeDistance;

                obj[6] = zzak.get(0);
                obj[7] = zzak.get(1);

                obj[8] = kuiID;
                obj[9] = zzz9.toString();

                // Same columns as the file export, but direction and vertical angle are printed to
                // one decimal instead of two.
                outCsv.add(String.format("%s,%s,%s,%.1f,%.1f,%.3f,%s,%s,%d,%s", obj));
            }

            return true;
        }

        catch (final Throwable e)
        {
            erst.append( e.toString());
            return false;
        }
    }

    /**
     * Splits a decimal angle, after AutoKakudo, into whole degrees, whole minutes and seconds to
     * one decimal, returned through the three holders. Each step multiplies the leftover fraction
     * by 60. For example, 12.5 with 12 whole degrees leaves 0.5, which gives 30 minutes and 0
     * seconds.
     */
    protected void KakudoToDofunByo1(double kakudo, JInteger firstDigit, JInteger secondDigit, JDouble thirdDigit) {

        kakudo = jkeisan.AutoKakudo(kakudo);

        // The 1e-10 nudge keeps a value stored a tiny amount below a whole number from being cut
        // down to the number below it.
        int firstNum = (int) jkeisan.suti_cut(kakudo+1e-10, 0, 3);

        double secPlusThird = (kakudo - firstNum) * 60.0;

        int secondNum = (int) jkeisan.suti_cut(secPlusThird + 1e-10, 0, 3);

        double thirdNum = (secPlusThird - secondNum) * 60.0;
        thirdNum = jkeisan.suti_cut(thirdNum + 1e-10, 1, 1);

        firstDigit.SetValue (firstNum);
        secondDigit.SetValue( secondNum);
        thirdDigit.SetValue( thirdNum);
    }


    /**
     * Same rows as MakeFormat1andID_V2, but direction and vertical angle are written as
     * degree.minutesseconds text instead of decimal degrees. The distance and attribute columns
     * are unchanged.
     */
    public boolean MakeFormat1andID_V60(String szTable_ID, ArrayList<String> outCsv,  double kyori, StringBuilder erst)
    {
        try{
            CpsTableAndroid zandai = m_mainCompass.GetCpsTableAndroidFromTableID(szTable_ID);
            if(zandai == null) {
                erst.append("[wm_cps60]non data table");
                return false;
            }

            int Grg = zandai.m_pointArray.size();

            for (int qq = 0; qq < Grg; qq++) {

                String szZ1 = zandai.m_pointArray.get(qq).m_kikaiName;
                String szZ11 =  zandai.m_pointArray.get(qq).m_MokuName;

                double direction = zandai.m_pointArray.get(qq).m_hoko  - kyori;//オフセット
                direction = jkeisan.suti_cut(direction, 2, 1);//小数丸め
                direction = jkeisan.AutoKakudo(direction);

                double depression = jkeisan.suti_cut(zandai.m_pointArray.get(qq).m_kodo, 2, 1);
                double slopeDistance = jkeisan.suti_cut(zandai.m_pointArray.get(qq).m_syakyori, 3, 1);

                //見出し  （rereco)
                int Smode = zandai.m_pointArray.get(qq).m_RecordMode;

                String RecMode = "V";

                if (Smode == 1)
                    RecMode = "-";
                else if (Smode == 2)
                    RecMode = "K";

                int kuiID = zandai.m_pointArray.get(qq).m_kuiID;

                Object[] ob = new Object[3];

                JInteger out1 = new JInteger();
                JInteger out2 = new JInteger();
                JDouble out3 = new JDouble();

                KakudoToDofunByo1(direction, out1, out2, out3);

                // Seconds are cut to a whole number, because the text format has room only for two
                // digits.
                int out33 = (int) jkeisan.suti_cut(out3.getValue(), 0, 3);
                ob[0] = out1.GetValue();
                ob[1] = out2.GetValue();
                ob[2] = out33;
                // Degrees are padded to width 3, minutes and seconds to two digits. For example,
                // 45°30'15" gives " 45.3015".
                String szDir = String.format("%3d.%02d%02d", ob);

                out1 = new JInteger();
                out2 = new JInteger();
                out3 = new JDouble();

                // The sign is removed before conversion so minutes and seconds are computed from
                // the magnitude. Only the degree part gets the sign back.
                boolean isMinus = false;

                if(depression < 0)
                    isMinus = true;

                depression = Math.abs(depression);

                KakudoToDofunByo1(depression, out1, out2, out3);

                int out33_ = (int) jkeisan.suti_cut(out3.getValue(), 0, 3);

                //符号は度の部分にだけ付ける
                if(isMinus)
                {
                    out1.SetValue(0-out1.GetValue());
                }

                ob = new Object[3];
                ob[0] = out1.GetValue();
                ob[1] = out2.GetValue();
                ob[2] = out33_;

                String szTea = String.format("%2d.%02d%02d", ob);
                // A negative angle under one degree has 0 degrees, which cannot carry a minus
                // sign, so the sign is added to the text. For example, -0.5 gives " 0.3000", which
                // becomes "-0.3000".
                if(isMinus && out1.GetValue() == 0)
                    szTea = "-" + szTea.trim();

                ArrayList<String> zzak = ZokuAdding(zandai.m_pointArray.get(qq).m_zokusei, 8);

                int zzzuuu = zzak.size();

                StringBuilder zzz9 = new StringBuilder();

                for(int rrrr=2; rrrr<zzzuuu; rrrr++)
                {
                    String szddr = zzak.get(rrrr);
                    zzz9.append(szddr);

                    if(rrrr != zzzuuu -1)
                        zzz9.append(",");
                }

                Object[] obj = new Object[10];

                obj[0] = szZ1;
                obj[1] = szZ11;
                obj[2] = RecMode;

                obj[3] = szDir;
                obj[4] = szTea;

                obj[5] = slopeDistance;
                obj[6] = zzak.get(0);
                obj[7] = zzak.get(1);

                obj[8] = kuiID;
                obj[9] = zzz9.toString();

                // Angle columns are pre-formatted strings here, so only the distance keeps a
                // numeric format.
                outCsv.add(String.format("%s,%s,%s,%s,%s,%.3f,%s,%s,%d,%s", obj));
            }

            return true;
        }

        catch (final Throwable e)
        {
            erst.append( e.toString());
            return false;
        }
    }
}
