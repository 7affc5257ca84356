/*
 * Holds the point-mark size table and two private debug helpers. testKuisyuTextSave writes a fixed
 * kui-type table to AppData.PATH_OF_KUI and reloads it into AppData2.m_pKuiControllerl.
 * createTestData calls it, then adds one named single point per loaded entry to the first figure
 * data set, laid out on a grid so the marks do not pile up, each point carrying its entry's kui
 * ID. The size table maps the MARK_SCALE_* codes to scale factors.
 */
package zallavan.broadsupport3;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.ZokuseiCollectA;

import selleNo.be.hm.base2.jbase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Brb3PropVecterDispsettei_TenSyousai {
    //点マーク表示サイズ
    public final static int MARK_SCALE_NOT_DISP = 0;      //表示しない
    public final static int MARK_SCALE_NORMAL = 1;        //1.0
    public final static int MARK_SCALE_BIG = 2;              //2.0
    public final static int MARK_SCALE_BIG_DEBUG = 3;      //5.0　デバッグ用
    /**
     * Code-to-factor lookup: MARK_SCALE_BIG gives 2.0 and the debug code 3 gives 5.0; the map
     * cannot be changed, and get on any other code returns null.
     */
    public final static Map<Integer,Double> MARK_SIZE_MAP =
            Collections.unmodifiableMap(new HashMap<Integer,Double>() {{
                put(MARK_SCALE_NOT_DISP, 0.0);
                put(MARK_SCALE_NORMAL, 1.0);
                put(MARK_SCALE_BIG, 2.0);
                put(MARK_SCALE_BIG_DEBUG, 5.0);
            }});

    //---------------------------------------------------------------------------------
    //デバッグ用、ＡＰＥＸに図工（杭種ID）入れる、真ん中にかたまるのを避ける
    //---------------------------------------------------------------------------------
    private void createTestData() {
        IOJZukeiContent ZukeiPointa = AppData2.GetZukeidata(0);

        // A true result for the first grid position makes the method return before anything is
        // written or added.
        boolean bln = ZukeiPointa.GetOnaziPoint(-101417.256    ,   -71568.785  );
        if(bln== true){
            return;
        }

        // Must run before the loop, since the loop's count and IDs come from the array that
        // KuiRead refills.
        testKuisyuTextSave();

        int iCount = AppData2.m_pKuiControllerl.m_pKuiArray.size();
        for(int i=0;i<iCount;i++){

            // The ID is read from the entry rather than taken from i, so the points do not rely on
            // entries being stored in ID order.
            int iKuiId = AppData2.m_pKuiControllerl.m_pKuiArray.get(i).m_kuiID;

            double dblZahyou_X = 0;
            double dblZahyou_Y = 0;

            //15点ずつ4列に並べる
            if(i < 15){
                dblZahyou_X = -101417.256    - (i*10);
                dblZahyou_Y = -71568.785;
            }else if(i < 30){
                dblZahyou_X = -101417.256    - ((i - 15)*10);
                dblZahyou_Y = -71568.785  + 20;
            }else if(i < 45){
                dblZahyou_X = -101417.256    - ((i - 30)*10);
                dblZahyou_Y = -71568.785  + 40;
            }else{
                dblZahyou_X = -101417.256    - ((i - 45)*10);
                dblZahyou_Y = -71568.785  + 60;
            }

            JZukeiContent Z = JZukeiContent.Make1Zukei1TantenDYNA("杭テスト_" + String.valueOf(i),dblZahyou_X, dblZahyou_Y,0,46);

            ZokuseiCollectA ZokuseiA = new ZokuseiCollectA();
            ZokuseiA.m_kuiID = iKuiId;

            // Only the first apex receives the attribute, which holds that entry's kui ID.
            Z.m_apexfarray.get(0).m_zokusei.m_apexZokusei = ZokuseiA;

            ZukeiPointa.Add_ZData(Z);

        }


    }


    private void testKuisyuTextSave() {
        // Collects a header line naming six columns, a #2 line, then 60 rows with IDs 0 to 59,
        // where 59 comes second rather than last; the lines are saved to AppData.PATH_OF_KUI and
        // then read back from the same path, so the kui controller reflects this table.
        ArrayList<String> tn = new ArrayList<>();

        // 杭種TextData
        String kuisyutext = "ID(数),杭種名前(TEXT),記号種別(数),カラー(RGB(,,)),表示状況(数),拡張部(数)\n" +
                "#2\n" +
                "0,定義無し(赤),0,RGB(255,0,0),0,0\n" +
                "59,定義無し(黒),0,RGB(0,0,0),1,0\n" +
                "1,通常円(赤),1,RGB(255,0,0),0,0\n" +
                "2,通常円(紫),1,RGB(255,0,255),0,0\n" +
                "3,通常三角(深緑),2,RGB(30,160,3),0,0\n" +
                "4,通常三角(黄),2,RGB(255,255,0),0,0\n" +
                "5,通常四角(水色),3,RGB(20,180,200),0,0\n" +
                "6,通常四角(茶),3,RGB(128,0,0),0,0\n" +
                "7,円大(山吹),4,RGB(225,220,0),0,0\n" +
                "8,円大(緑),4,RGB(0,128,0),0,0\n" +
                "9,四角大(赤),5,RGB(255,0,0),0,0\n" +
                "10,四角大(銀),5,RGB(192,192,192),0,0\n" +
                "11,円2重(黒),6,RGB(0,0,0),0,0\n" +
                "12,円2重(灰),6,RGB(128,128,128),0,0\n" +
                "13,バツ(黒),7,RGB(0,0,0),0,0\n" +
                "14,バツ(ライム),7,RGB(0,255,0),0,0\n" +
                "15,円バツ(黒),8,RGB(0,0,0),0,0\n" +
                "16,円バツ(ホットピンク),8,RGB(255,105,180),0,0\n" +
                "17,三角大(黒),9,RGB(0,0,0),0,0\n" +
                "18,三角大(青),9,RGB(0,0,255),0,0\n" +
                "19,円十字(黒),10,RGB(0,0,0),0,0\n" +
                "20,円十字(ピンク),10,RGB(255,192,203),0,0\n" +
                "21,四角砂(黒),11,RGB(0,0,0),0,0\n" +
                "22,四角砂(緑黄),11,RGB(173,255,47),0,0\n" +
                "23,四角2重(黒),12,RGB(0,0,0),0,0\n" +
                "24,四角2重(チョコ),12,RGB(210,105,30),0,0\n" +
                "25,四角バツ(黒),13,RGB(0,0,0),0,0\n" +
                "26,四角バツ(深紫),13,RGB(148,0,211),0,0\n" +
                "27,円円弧(黒),14,RGB(0,0,0),0,0\n" +
                "28,円円弧(深灰),14,RGB(47,79,79),0,0\n" +
                "29,円縦ライン(黒),15,RGB(0,0,0),0,0\n" +
                "30,円縦ライン(シアン),15,RGB(0,255,255),0,0\n" +
                "31,円大縦ライン(黒),16,RGB(0,0,0),0,0\n" +
                "32,円大縦ライン(オレンジ),16,RGB(255,165,0),0,0\n" +
                "33,円大2重(黒),17,RGB(0,0,0),0,0\n" +
                "34,円大2重(クリムゾン),17,RGB(220,20,60),0,0\n" +
                "35,三角逆(黒),18,RGB(0,0,0),0,0\n" +
                "36,三角逆(オリーブ),18,RGB(128,128,0),0,0\n" +
                "37,三角2重(黒),19,RGB(0,0,0),0,0\n" +
                "38,三角2重(深赤),19,RGB(139,0,0),0,0\n" +
                "39,三角逆2重(黒),20,RGB(0,0,0),0,0\n" +
                "40,三角逆2重(トマト),20,RGB(255,99,71),0,0\n" +
                "41,円地籍(黒),21,RGB(0,0,0),0,0\n" +
                "42,円地籍(薄黄),21,RGB(255,255,224),0,0\n" +
                "43,三角地籍(黒),22,RGB(0,0,0),0,0\n" +
                "44,三角地籍(肌色),22,RGB(255,239,213),0,0\n" +
                "45,円+点地籍(黒),23,RGB(0,0,0),0,0\n" +
                "46,円+点地籍(深オレンジ),23,RGB(255,140,0),0,0\n" +
                "47,三角+点地籍(黒),24,RGB(0,0,0),0,0\n" +
                "48,三角+点地籍(サーモン),24,RGB(250,128,114),0,0\n" +
                "49,円縦ライン地籍(黒),25,RGB(0,0,0),0,0\n" +
                "50,円縦ライン地籍(深青),25,RGB(72,61,139),0,0\n" +
                "51,円縦横ライン地籍(黒),26,RGB(0,0,0),0,0\n" +
                "52,円縦横ライン地籍(薄青),26,RGB(135,206,250),0,0\n" +
                "53,三角逆大(黒),27,RGB(0,0,0),0,0\n" +
                "54,三角逆大(木),27,RGB(222,184,135),0,0\n" +
                "55,点丸(黒),28,RGB(0,0,0),0,0\n" +
                "56,点丸(コーラル),28,RGB(255,127,80),0,0\n" +
                "57,点丸小(黒),29,RGB(0,0,0),0,0\n" +
                "58,点丸小(薄緑),29,RGB(144,238,144),0,0";

        // 改行区切りでコンテンツを分割し、挿入
        for (String line : kuisyutext.split("\r?\n|\r")) {
            // The split pattern accepts CRLF, LF or a lone CR, giving 62 lines in order.
            tn.add(line);
        }

        // 杭種テキストファイルを保存
        jbase.SaveTextFileAll( AppData.PATH_OF_KUI,tn);
        // 杭種データを読み込み
        AppData2.m_pKuiControllerl.KuiRead(AppData.PATH_OF_KUI);
    }

}
