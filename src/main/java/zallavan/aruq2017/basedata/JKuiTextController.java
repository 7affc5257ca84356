/*
 * Holds a table of stake kinds, each with a numeric ID, a name, a mark shape code, a color and a
 * display mode, and moves that table between text and the in-memory list m_pKuiArray. KuiRead
 * loads a file and hands its text to KuiReadMain, which rebuilds the list from rows in the layout
 * KuiTextSave writes. The lookup methods search that list linearly by name or ID. DefaultSaveStat
 * writes a ten-entry default table to a file through KuiTextSave but does not load it, so KuiRead
 * must be called afterwards to use it.
 */
package zallavan.aruq2017.basedata;

import android.graphics.Color;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.jbase;

import java.util.ArrayList;

//***************************************
//杭種類設定クラス
//***************************************
public class JKuiTextController {
	//杭種類（小）
    public static final int AS_MARK_ID_NORMAL				=	0x00000000;		//0:
    /**
     * Together with AS_MARK_ID_NORMAL above, these values run consecutively from 0 to 29 and are
     * the shape codes stored in m_apexMarkId; they are separate from stake IDs.
     */
    public static final int AS_MARK_ID_CIRCLE 				=	0x00000001;		//1:まる
    public static final int AS_MARK_ID_3KAKU 				=	0x00000002;		//2:三角
    public static final int AS_MARK_ID_4KAKU 				=	0x00000003;		//3:四角
    public static final int AS_MARK_ID_CIRCLEBIG 			=	0x00000004;		//4:大まる
    public static final int AS_MARK_ID_4KAKUBIG 			=	0x00000005;		//5:大四角
    public static final int AS_MARK_ID_2CIRCLE				=	0x00000006;		//6:2円
    public static final int AS_MARK_ID_BATU					=	0x00000007;		//7:バツ
    public static final int AS_MARK_ID_CIRCLEBATU 			=	0x00000008;		//8:円＋杭
    public static final int AS_MARK_ID_3KAKUBIG 			=	0x00000009;		//9:大三角＋三角
    public static final int AS_MARK_ID_CIRCLEZYUUZI			=	0x0000000A;		//10:十字
    public static final int AS_MARK_ID_4KAKU_SUNA			=	0x0000000B;		//11;四角内砂
    public static final int AS_MARK_ID_4KAKUIN4KAKU			=	0x0000000C;		//12 四角内四角
    public static final int AS_MARK_ID_4KAKUBIGINBATU 		=	0x0000000D; 	//13: 大四角内バツ

    public static final int AS_MARK_ID_CIRCLEHONDA 			=	0x0000000E;		//14:円＋ホンダ
    public static final int AS_MARK_ID_CIRCLETATE 			=	0x0000000F;		//15:円＋縦棒
    public static final int AS_MARK_ID_CIRCLEBIGTATE 		=	0x00000010;		//16:大円＋縦棒

    public static final int AS_MARK_ID_CIRCLEBIGINCIRCLE	=	0x00000011;		//17:大円＋円
    public static final int AS_MARK_ID_3KAKUGYAKU 			=	0x00000012;		//18:逆三角
    public static final int AS_MARK_ID_3KAKUINSAN 			=	0x00000013;		//19:三角内三角;
    public static final int AS_MARK_ID_3KAKUGYAKUINSAN 		=	0x00000014;		//20:逆三角内三角


    public static final int AS_MARK_ID_CHISEKI_HITUKAI 			=	0x00000015;		//21: 地籍筆界
    public static final int AS_MARK_ID_CHISEKI_SANKAKU 			=	0x00000016;		//22: 地籍三角測量
    public static final int AS_MARK_ID_CHISEKI_KIHONTAKA	 	=	0x00000017;		//23:地籍基本多角測量
    public static final int AS_MARK_ID_CHISEKI_ZSANKAKU	 		=	0x00000018;		//24: 地籍補助三角測量
    public static final int AS_MARK_ID_CHISEKI_ZUKONTAKA	 	=	0x00000019;		//25: 地籍補助図根測量
    public static final int AS_MARK_ID_CHISEKI_SAIBUZUKON   	=	0x0000001A;		//26: 地籍末端図根測量
    public static final int AS_MARK_ID_3KAKUGYAKUBIG 		    =   0x0000001B;		//27:大逆三角

    public static final int AS_MARK_ID_CIRCLESMALL 		    =   0x0000001C;		//28:まる小
    public static final int AS_MARK_ID_CIRCLESMALLMIN 		    =   0x0000001D;		//29:まる小（最小）

    //杭を設定する
    public ArrayList<JKuiOneData> m_pKuiArray = new ArrayList<JKuiTextController.JKuiOneData>();
    //杭一セットのデータ群
    public static class JKuiOneData {
        /**
         * KuiReadMain never sets m_Ex, so loaded entries keep 0 there, while KuiTextSave writes it
         * as the last column.
         */
        public String m_kuiname = "";				//杭名（プラ杭）
        public int 	 m_kuiID = 0;					//杭ID
        public int 	 m_apexMarkId = 0;				//記号
        /**
         * Holds an Android color int, built by Color.rgb when reading or by jbase.RGBtoJavaColor
         * in DefaultSaveStat, and turned back into RGB(r,g,b) text when saving.
         */
        public int   m_color = 0;					//カラー
        public int	 m_dispMode = 0;				//表示モード
        public int	 m_Ex = 0;						//拡張
    };

    public JKuiTextController(){ // コンストラクタ
    }
    public void clear(){
        // KuiReadMain calls this first, so a read that fails before any row is added leaves the
        // table empty rather than holding the old entries.
        m_pKuiArray.clear();
    }
    //杭名から杭IDを取得する
    public int GetIdFromName(String rKuiName){
        int i, nKuiCou;
        // -1 is returned when no entry has exactly this name; if names repeat, the first entry in
        // list order wins.
        int nID = -1;
        nKuiCou = m_pKuiArray.size();		//杭名の数
        for (i = 0; i < nKuiCou; i ++){
            if(m_pKuiArray.get(i).m_kuiname.compareTo(rKuiName) == 0){
                nID = m_pKuiArray.get(i).m_kuiID;
                break;
            }
        }
        return nID;
    }
    //杭IDから杭名を取得する
    public String GetNameFromID(int nID) {
        // This text is returned when no entry has the ID; with duplicate IDs the first entry in
        // list order wins.
        String stname = "未設定";
        try {
            int	 i, nKuiCou = m_pKuiArray.size();		//杭名の数
            for (i = 0; i < nKuiCou; i++) {
                if (m_pKuiArray.get(i).m_kuiID == nID) {
                    stname = m_pKuiArray.get(i).m_kuiname;
                    break;
                }
            }
        }
        catch(Throwable e){} // エラーとカット
        return stname;
    }



    //杭種類設定ファイルを読む
    public boolean KuiRead(String pathName){
        boolean brc = true;
        StringBuilder pFDT = new StringBuilder();
        ArrayList<String> pBufAr = new ArrayList<String>();
        // Parsing runs only when the load succeeds, so a missing file returns false and leaves the
        // current table untouched because clear is never reached.
        brc = jbase.LoadTextFileAlls(pathName, pFDT);
        if(brc) brc = KuiReadMain(pFDT.toString());
        return brc;
    }
    //杭種類設定ファイルを読む
    public boolean KuiReadMain(String sData){
        String sLine, sText = "";
        boolean brc = true;
        try{
            clear();
            ArrayList<String> pBufAr = new ArrayList<String>();
            // Splits with the same "#2" token that KuiTextSave writes on its own line after the
            // header.
            brc = jbase.ToArray(sData, pBufAr, "#2");
            int i, nCou;
            nCou = pBufAr.size();
            // The table has already been cleared here, so this failure leaves it empty.
            if(!brc || nCou == 0) return false;
            //読み込む
            int nID, nMarkID;
            String sMark = "", sDisp = "";
            for (i = 0; i < nCou; i ++){
                //カンマで区切って取得
                sText = jbase.FindSearchEX(pBufAr.get(i), ',', 0);
                sLine = jbase.FindSearchEX(pBufAr.get(i), ',', 1);
                sMark = jbase.FindSearchEX(pBufAr.get(i), ',', 2);
                sDisp = jbase.FindSearchEX(pBufAr.get(i), ',', 6);
                // Only ID and name are checked for emptiness; an empty or non-numeric mark or
                // display field makes parseInt throw below.
                if (sText.compareTo("") != 0 && sLine.compareTo("") != 0) {
                    try {
                        // A failure anywhere in this row is logged through AppData.SCH2 and drops
                        // only this row; the loop goes on with the next one.
                        nID = Integer.parseInt(sText);
                        //記号
                        nMarkID = Integer.parseInt(sMark);
                        //まずはnameIDを作る
                        JKuiOneData pData = new JKuiOneData();
                        pData.m_kuiID = nID;
                        pData.m_kuiname = new String(sLine);
                        pData.m_apexMarkId = nMarkID;
                        pData.m_color = getRGBtoColor(pBufAr.get(i));
                        pData.m_dispMode = Integer.parseInt(sDisp);
                        m_pKuiArray.add(pData);
                    } catch(Throwable e) {AppData.SCH2(e.toString());}
                }
            }
            // Success means at least one row was kept, even if others were dropped.
            return (m_pKuiArray.size() == 0) ? false : true;
        }
        catch(Throwable e){} // 例外時は無視
        return false;
    }
    /**
     * Finds the first "RGB(" in the row, takes the text up to the next ")", requires exactly three
     * comma parts, strips every non-digit from each and passes them to Color.rgb; for example
     * "RGB( 30, 160, 3)" gives 30, 160, 3. A missing marker, a wrong part count or a part with no
     * digits gives gray 128,128,128, while an exception such as a number too large for int leaves
     * the result 0.
     */
    private int getRGBtoColor(String sText){
        //RGB(r,g,b)
        int nRGB = 0;
        try {
            int nStart = sText.indexOf("RGB(");			//色色のデータはここにある
            if(nStart == -1) return Color.rgb(128, 128, 128);
            nStart += 4;
            String sGuGet = sText.substring(nStart);
            int nEnd = sGuGet.indexOf(")");
            if(nEnd == -1) return Color.rgb(128, 128, 128);
            sGuGet = sGuGet.substring(0, nEnd);
            String [] sData = sGuGet.split(",");				//カラー文字列
            int i, nCou = sData.length;
            if(sData.length != 3) return Color.rgb(128, 128, 128);
            int []rgbi = new int[3];
            for (i = 0; i < nCou; i ++){
                // Removing all non-digits also drops signs and points, so "-5" reads as 5 and
                // "1.5" as 15.
                String solo = sData[i].replaceAll("[^0-9]","");
                if(solo.compareTo("") == 0) return Color.rgb(128, 128, 128);
                rgbi[i] = Integer.parseInt(solo);
            }
            nRGB = Color.rgb(rgbi[0], rgbi[1], rgbi[2]);
        } catch(final Throwable e){
            AppData.SCH2(e.toString());
        }
        return nRGB;
    }
    //既定の杭種類設定ファイルを保存する
    public boolean DefaultSaveStat(String filePath){
        boolean brc = true;
        try {
            // Entries are added out of ID order on purpose-free grounds only as listed here;
            // KuiTextSave sorts them, so the file lists IDs 0, 1, 2, 3, 4, 5, 6, 7, 8, 19.
            ArrayList<JKuiOneData> kuiData = new ArrayList<JKuiOneData>();
            JKuiOneData jk;
            //杭名、ID記号カラーは適当
            jk = new JKuiOneData();
            jk.m_kuiID = 0x00000005;
            jk.m_kuiname = "筆界基準プラ杭";
            jk.m_apexMarkId = AS_MARK_ID_4KAKUBIG;
            jk.m_color = jbase.RGBtoJavaColor(255, 0, 0);
            jk.m_dispMode = 0;
            jk.m_Ex = 0;		//拡張 なし
            kuiData.add(jk);
            jk = new JKuiOneData();
            jk.m_kuiID = 0x00000001;
            jk.m_kuiname = "プラ杭";
            jk.m_apexMarkId = AS_MARK_ID_CIRCLE;
            jk.m_color = jbase.RGBtoJavaColor(255, 0, 0);
            jk.m_dispMode = 0;
            jk.m_Ex = 0;		//拡張 なし
            kuiData.add(jk);
            jk = new JKuiOneData();
            jk.m_kuiID = 0x00000002;
            jk.m_kuiname = "鋲";
            jk.m_apexMarkId = AS_MARK_ID_3KAKU;
            jk.m_color = jbase.RGBtoJavaColor(30, 160, 3);
            jk.m_dispMode = 0;
            jk.m_Ex = 0;		//拡張 なし
            kuiData.add(jk);
            jk = new JKuiOneData();
            jk.m_kuiID = 0x00000003;
            jk.m_kuiname = "プレート";
            jk.m_apexMarkId = AS_MARK_ID_4KAKU;
            jk.m_color = jbase.RGBtoJavaColor(20, 180, 200);
            jk.m_dispMode = 0;
            jk.m_Ex = 0;		//拡張 なし
            kuiData.add(jk);
            jk = new JKuiOneData();
            jk.m_kuiID = 0x00000000;
            jk.m_kuiname = "定義無し";
            jk.m_apexMarkId = AS_MARK_ID_NORMAL;
            jk.m_color = jbase.RGBtoJavaColor(255, 0, 0);
            jk.m_dispMode = 0;
            jk.m_Ex = 0;		//拡張 なし
            kuiData.add(jk);
            jk = new JKuiOneData();
            jk.m_kuiID = 0x00000004;
            jk.m_kuiname = "真鍮筆界基準鋲";
            jk.m_apexMarkId = AS_MARK_ID_CIRCLEBIG;
            jk.m_color = jbase.RGBtoJavaColor(225, 220, 0);
            jk.m_dispMode = 0;
            jk.m_Ex = 0;		//拡張 なし
            kuiData.add(jk);
            jk = new JKuiOneData();	// 過年度点を追加
            // ID 0x13 (19) is a stake ID, not a mark code; the mark is set separately to
            // AS_MARK_ID_CIRCLEZYUUZI (10).
            jk.m_kuiID = 0x00000013;
            jk.m_kuiname = "過年度点";
            jk.m_apexMarkId = AS_MARK_ID_CIRCLEZYUUZI;
            jk.m_color = jbase.RGBtoJavaColor(0, 0, 0);
            jk.m_dispMode = 0;
            jk.m_Ex = 0;		//拡張 なし
            kuiData.add(jk);
            jk = new JKuiOneData();
            jk.m_kuiID = 0x00000007;
            jk.m_kuiname = "ペンキ";
            jk.m_apexMarkId = AS_MARK_ID_BATU;
            jk.m_color = jbase.RGBtoJavaColor(0, 0, 0);
            jk.m_dispMode = 0;
            jk.m_Ex = 0;		//拡張 なし
            kuiData.add(jk);
            jk = new JKuiOneData();
            jk.m_kuiID = 0x00000006;
            jk.m_kuiname = "交点";
            jk.m_apexMarkId = AS_MARK_ID_2CIRCLE;
            jk.m_color = jbase.RGBtoJavaColor(0, 0, 0);
            jk.m_dispMode = 0;
            jk.m_Ex = 0;		//拡張 なし
            kuiData.add(jk);
            jk = new JKuiOneData();
            jk.m_kuiID = 0x00000008;
            jk.m_kuiname = "既設境界";
            jk.m_apexMarkId = AS_MARK_ID_CIRCLEBATU;
            jk.m_color = jbase.RGBtoJavaColor(0, 0, 0);
            jk.m_dispMode = 0;
            jk.m_Ex = 0;		//拡張 なし
            kuiData.add(jk);

            //保存する
            String sStat;
            // Only the file is written; m_pKuiArray is not changed. A null result means the save
            // failed.
            sStat = KuiTextSave(filePath, kuiData);
            if(sStat == null) brc = false;
        } catch(Throwable e){
            AppData.SCH2(e.toString());
            brc = false;
        }
        return brc;
    }

    //杭種別一覧を保存する
    public static String KuiTextSave(String pathName, ArrayList<JKuiOneData> pData){
        boolean brc = true;
        String sLine = "", sAllText = "";
        try {
            ArrayList<String> pFDT = new ArrayList<String>();	//出力用
            int i, j, nCou = pData.size();
            // The header and the "#2" line go only into the file lines, not into the returned
            // text.
            sLine = "ID(数),杭種名前(TEXT),記号種別(数),カラー(RGB(,,)),表示状況(数),拡張部(数)";
            pFDT.add(sLine);
            sLine = "#2";
            pFDT.add(sLine);
            //まず整列する
            JKuiOneData kdata;
            // Exchange sort ascending by m_kuiID, done in place, so the caller's list is reordered
            // too; equal IDs are never swapped because the test is strict.
            for (i = 0; i < nCou - 1; i ++) {
                for (j = i + 1; j < nCou; j++) {
                    if (pData.get(i).m_kuiID > pData.get(j).m_kuiID) {
                        kdata = pData.get(i);
                        pData.set(i, pData.get(j));
                        pData.set(j, kdata);
                    }
                }
            }
            String stColor = "RGB(,,)";
            jbase.RGB rgb;
            for (i = 0; i < nCou; i ++){
                // Splits the stored color back into components so the row carries RGB(r,g,b) text
                // that getRGBtoColor can read.
                rgb = jbase.JavaColortoRGB(pData.get(i).m_color);
                stColor = String.format("RGB(%d,%d,%d)", rgb.r, rgb.g, rgb.b);
                sLine = String.format("%d,%s,%d,%s,%d,%d", pData.get(i).m_kuiID,
                        pData.get(i).m_kuiname, pData.get(i).m_apexMarkId, stColor,
                        pData.get(i).m_dispMode, pData.get(i).m_Ex);
                // With a null path no file lines are collected or saved, and only the row text,
                // without header, is returned.
                if(pathName != null) pFDT.add(sLine);
                sAllText += sLine + "\r\n";
            }
            if(pathName != null) brc = jbase.SaveTextFileAll(pathName, pFDT);
            // A failed save returns null, the same result as the exception path below.
            if(brc == false) return null;
        }
        catch(final Throwable e)
        {
            AppData.SCH2(e.toString());
            sAllText = null;
        }
        return sAllText;
    }

    //*************************
    // その杭IDのカラーを拾う
    //*************************
    public int getKuisyuColor(int nSensyu){
        // Linear search where the first matching ID wins; 0 is returned when the ID is absent,
        // which cannot be told apart from a stored color of 0.
        int i, nCou = m_pKuiArray.size();
        for (i = 0; i < nCou; i ++){
            if(nSensyu == m_pKuiArray.get(i).m_kuiID) return m_pKuiArray.get(i).m_color;
        }
        return 0;
    }
    //*************************
    // その杭IDの表示モードを拾う
    //*************************
    public int getKuisyuDispMode(int nSensyu){
        // Same search as getKuisyuColor; the 0 returned for an unknown ID equals the display mode
        // every default entry uses.
        int i, nCou = m_pKuiArray.size();
        for (i = 0; i < nCou; i ++){
            if(nSensyu == m_pKuiArray.get(i).m_kuiID) return m_pKuiArray.get(i).m_dispMode;
        }
        return 0;
    }
    //*************************
    // その杭IDの記号を拾う
    //*************************
    public int getKuisyuMarkId(int nSensyu){
        // Same search again; the 0 returned for an unknown ID equals AS_MARK_ID_NORMAL.
        int i, nCou = m_pKuiArray.size();
        for (i = 0; i < nCou; i ++){
            if(nSensyu == m_pKuiArray.get(i).m_kuiID) return m_pKuiArray.get(i).m_apexMarkId;
        }
        return 0;
    }

}
