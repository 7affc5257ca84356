/*
 * Turns the apexes of one shape into grid rows, with coordinates, attributes and per-segment
 * survey values. SetProcessingContentLGTest selects the shape and sets its polygon flag, and
 * InitialGridDispLinePgn then computes segment data with JKyoriKeisan.CalLists. It formats one
 * comma-joined line per apex and adds each line to a GridViewRakuHAtouka. The static 2025 variant
 * takes segment data already computed and builds column lists (VBaseInterDataTestData) instead of
 * strings. In both methods valutype 1 gives every row segment columns, while otherwise the last
 * apex gets none.
 */
package zallavan.broadsupport3;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.control3.GridViewRakuHAtouka;
import zallavan.aruq2017.cpscalculation.JKyoriKeisan;

import selleNo.be.hm.base2.dcLine_InfoItemsSSBB;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;

import java.util.ArrayList;

import renraLin.VBaseInterDataTestData;
import renraLin.baser.VBaseInterData;

public class Brb3VecdatalgView_subsupport_sub {
    ActAndAruqActivity pappPointa = null;
    static int m_Debug = 0;

    JZukeiContent m_DispingDataOneContent = null;

    public Brb3VecdatalgView_subsupport_sub(ActAndAruqActivity papp){
        pappPointa = papp;
    }

    public String GetChibanName(){
        // Returns an empty string when no shape has been selected yet.
        if(m_DispingDataOneContent == null)return "";
        return m_DispingDataOneContent.GetName();
    }
    /**
     * content must not be null; the flag write would throw a NullPointerException that nothing
     * here catches.
     */
    public void SetProcessingContentLGTest(JZukeiContent content,boolean range){
            m_DispingDataOneContent = content;
            if(range){
                m_DispingDataOneContent.m_polygonflag = true;
            }else{
                m_DispingDataOneContent.m_polygonflag = false;
            }
    }

    public dcLine_InfoItemsSSBB InitialGridDispLinePgn(GridViewRakuHAtouka gv, int valutype){
        try {
            double mag_tht = AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");

            dcLine_InfoItemsSSBB tt = new dcLine_InfoItemsSSBB();

            // With no shape, the grid is still laid out, now with no rows, and an empty result
            // object is returned.
            if (m_DispingDataOneContent == null) {
                gv.LayoutAfterToGoGrid(null);
                return tt;
            }

            // valutype 1 passes 1 to CalLists; any other value, such as 2, passes 0.
            int bzusen = (valutype == 1) ? 1 : 0;
            JKyoriKeisan.CalLists(m_DispingDataOneContent.m_apexfarray
                , tt, bzusen,mag_tht);

            //モニタに表示の処理
            int mm = m_DispingDataOneContent.m_apexfarray.size();
            JInteger xcurdeg = new JInteger();
            JInteger xmindeg = new JInteger();
            JDouble xbyo  = new JDouble();
            int max = 2;
            for (int p = 0; p < mm; p++) {
                Object[] data = new Object[4];
                //先頭共通部のコメントを作る
                data[0] = m_DispingDataOneContent.m_apexfarray.get(p).m_tenname;
                data[1] = m_DispingDataOneContent.m_apexfarray.get(p).m_x;
                data[2] = m_DispingDataOneContent.m_apexfarray.get(p).m_y;
                data[3] = m_DispingDataOneContent.m_apexfarray.get(p).m_z;
                // The name is followed by x and y at width 12 with 3 decimals and z at width 9.
                // For example, x = 1234.5 becomes "    1234.500".
                String ll = String.format("%s,%12.3f,%12.3f,%9.3f", data);
                //属性情報か何かあるなら
                String szokusei = "";
                // Only the first attribute entry is shown; a null attribute, a null list or an
                // empty list leaves the column empty.
                if(  m_DispingDataOneContent.m_apexfarray.get(p).m_zokusei != null
                        && m_DispingDataOneContent.m_apexfarray.get(p).m_zokusei.m_ZokuInputArray != null)
                {
                    if( m_DispingDataOneContent.m_apexfarray.get(p).m_zokusei.m_ZokuInputArray.size() > 0)
                    szokusei = m_DispingDataOneContent.m_apexfarray.get(p).m_zokusei.m_ZokuInputArray.get(0);
                }
                //最終点は区間情報を空欄にする(閉合時を除く)
                String tmp1 ,tmp2,tmp3;
                // These placeholders stand in for the segment columns on rows that get no segment
                // data.
                tmp1 = ",,";
                tmp2 = ",,,";
                tmp3 = ",";
                // For 4 apexes with valutype 0, rows 0 to 2 get segment values and row 3 keeps the
                // placeholders. With valutype 1, all 4 rows get values.
                if( (valutype == 1) || p != (mm - 1) )
                {
                    //角度情報等加える
                    //方位角
                    double eh = tt.m_Apex.get(p).m_houi;
                    // xcurdeg, xmindeg and xbyo are reused out parameters. Degrees 45, minutes 30
                    // and seconds 15.8 format as "045-30-15", because the int cast drops the
                    // fraction of the seconds.
                    jkeisan.AngleToDoFunByo(eh,xcurdeg, xmindeg, xbyo, max);

                    String sdeg = String.format("%03d-%02d-%02d"
                        , xcurdeg.GetValue() , xmindeg.GetValue(), (int)xbyo.getValue());

                    //子午線
                    eh = tt.m_Apex.get(p).m_zihoku;

                    jkeisan.AngleToDoFunByo(eh,xcurdeg, xmindeg, xbyo, max);

                    String szihoku = String.format("%03d-%02d-%02d"
                            , xcurdeg.GetValue() , xmindeg.GetValue(), (int)xbyo.getValue());

                    // m_h_kyori appears both here and in tmp2, so the line carries it twice.
                    tmp1 = "," + sdeg + "," + szihoku + String.format(",%10.3f", tt.m_Apex.get(p).m_h_kyori);

                    tmp2 = "," + String.format("%10.3f,%10.3f,%8.3f",
                            tt.m_Apex.get(p).m_syakyori,
                            tt.m_Apex.get(p).m_h_kyori,
                            tt.m_Apex.get(p).m_hitaka
                    );

                    tmp3 = String.format("%6.2f,%10.3f",
                            jkeisan.suti_cut(tt.m_Apex.get(p).m_EntyokuKaku,2,1),
                            tt.m_Apex.get(p).m_syakyori);
                }
                String hh ,hh2;
                hh = ll + "," + szokusei + tmp1 + tmp2;

                hh2 = hh + "," + tmp3;

                //append要求を行う
                //===================================
                GridViewRakuHAtouka.GridOnelineField gof = new GridViewRakuHAtouka.GridOnelineField(hh2,hh2,13);
                // The apex ID goes into m_FreePointa, which ties the grid row back to its apex.
                gof.m_FreePointa  = m_DispingDataOneContent.m_apexfarray.get(p).getID();
                gv.AddStringData(gof);
            }

            // The grid is laid out once, after all rows are added.
            gv.LayoutAfterToGoGrid(null);
            return tt;
        }catch (Throwable tr){
            AppData.SCH2(tr.toString());
            // Callers get null on any failure and must check for it.
            return null;
        }
    }

    /**
     * This variant is static and ignores the selected shape. tt must already hold the CalLists
     * results for one, and one row per apex is appended to listAtouka2Sup.
     */
    public static dcLine_InfoItemsSSBB InitialGridDispLinePgn2025(JZukeiContent one,
           dcLine_InfoItemsSSBB tt,
           ArrayList<VBaseInterData> listAtouka2Sup,
           int valutype){
        try {
            AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");

            // The same tt object passed in is what gets returned.
            dcLine_InfoItemsSSBB t = tt;
            //モニタに表示の処理
            int mm = one.m_apexfarray.size();
            JInteger xcurdeg = new JInteger();
            JInteger xmindeg = new JInteger();
            JDouble xbyo  = new JDouble();
            int max = 2;
            for (int p = 0; p < mm; p++) {
                VBaseInterDataTestData vbs = new VBaseInterDataTestData();

                ApexFOne oFone = one.m_apexfarray.get(p);
                String ddName = oFone.m_tenname;
                String ddX = String.format("%12.3f", oFone.m_x);
                String ddY = String.format("%12.3f", oFone.m_y);
                String ddZ = String.format("%9.3f", oFone.m_z);

                vbs.m_testers.add( ddName );
                vbs.m_testers.add( ddX );
                vbs.m_testers.add( ddY );
                vbs.m_testers.add( ddZ );

                //属性情報か何かあるなら
                String szokusei = "";
                String szokusei2 = "";
                String szokusei3 = "";
                String viewSoku = "";
                // viewSoku needs m_apexZokusei. The three attribute columns are copied only when
                // at least 3 entries exist; otherwise all three stay empty.
                if( oFone.m_zokusei != null && oFone.m_zokusei.m_apexZokusei != null){
                    viewSoku = oFone.m_zokusei.m_apexZokusei.GetSokuHohoString();
                    if( oFone.m_zokusei.m_ZokuInputArray.size() >= 3){
                        szokusei = oFone.m_zokusei.m_ZokuInputArray.get(0);
                        szokusei2 = oFone.m_zokusei.m_ZokuInputArray.get(1);
                        szokusei3 = oFone.m_zokusei.m_ZokuInputArray.get(2);
                    }
                }
                // Every row has 8 columns up to here: name, x, y, z, viewSoku and three
                // attributes.
                vbs.m_testers.add( viewSoku );
                vbs.m_testers.add( szokusei );
                vbs.m_testers.add( szokusei2 );
                vbs.m_testers.add( szokusei3 );

                //最終点は区間情報を持たない(閉合時を除く)
                if( (valutype == 1) || (p != (mm - 1)) )
                {
                    //角度情報等加える
                    //方位角
                    double eh = t.m_Apex.get(p).m_houi;
                    jkeisan.AngleToDoFunByo(eh,xcurdeg, xmindeg, xbyo, max);

                    String tmp1 = String.format("%03d-%02d-%02d"
                            , xcurdeg.GetValue() , xmindeg.GetValue(), (int)xbyo.getValue());

                    //子午線
                    eh = t.m_Apex.get(p).m_zihoku;

                    jkeisan.AngleToDoFunByo(eh,xcurdeg, xmindeg, xbyo, max);

                    String tmp2 = String.format("%03d-%02d-%02d"
                            , xcurdeg.GetValue() , xmindeg.GetValue(), (int)xbyo.getValue());

                    String tmp3 = String.format("%10.3f", t.m_Apex.get(p).m_h_kyori);

                    String tmp4 = String.format("%10.3f",
                            t.m_Apex.get(p).m_syakyori
                    );
                    String tmp4_1 = String.format("%8.3f",
                            t.m_Apex.get(p).m_hitaka
                    );

                    String tmp5 = String.format("%6.2f",
                            jkeisan.suti_cut(t.m_Apex.get(p).m_EntyokuKaku,2,1));

                    // Six segment columns follow: bearing, m_zihoku angle, m_h_kyori, m_syakyori,
                    // m_hitaka and the cut m_EntyokuKaku.
                    vbs.m_testers.add( tmp1 );
                    vbs.m_testers.add( tmp2 );
                    vbs.m_testers.add( tmp3 );
                    vbs.m_testers.add( tmp4 );
                    vbs.m_testers.add( tmp4_1 );
                    vbs.m_testers.add( tmp5 );
                }
                else if(valutype == 2)
                {
                    //座標無し空白表現をいれる
                    for( int ii = 0; ii < 6; ii++)vbs.m_testers.add("");
                }
                // Rows end up with 14 entries. The exception is the last row of an open shape,
                // which keeps 8 entries unless valutype is 2, in which case six empty strings pad
                // it to 14.
                listAtouka2Sup.add(vbs);
            }
            return t;
        }catch (Throwable tr){
            AppData.SCH2(tr.toString());
            return null;
        }
    }

}
