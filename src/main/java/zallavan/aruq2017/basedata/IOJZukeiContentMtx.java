/*
 * Keeps one layer of figure content (a list of JZukeiContent with a name, an external file name, a
 * kind and a bounding box) and turns it into a versioned binary record and back. The record is a
 * version byte, the name, the file name, the min and max points (from version 3 on), the kind, the
 * external flag, an item count and the items. Static helpers read only the header or only the
 * bounds from such a record, and write a whole layer to a file after refreshing its bounds. The
 * nested group holds 16 layers and stores them as a count byte followed by length-prefixed
 * per-layer records. On read, the group also releases each layer's binary block and marks shown
 * external layers 0 to 3 for loading by another thread. Bounds use MAX/-MAX sentinels to mean "no
 * bounds yet".
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppDataF2;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.basedata.primitive.JDMinMaxXY;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.basedata.primitive.StringSV;
import zallavan.aruq2022.jniclass;
import zallavan.aruq2023.FileIOCustomize.ByteArrayOutputStream2;
import zallavan.broadsupport3.Brb3PropHaikeiVectaGrpsetteiViewCh;

import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.primitive.JBoolean;
import selleNo.be.hm.primitive.JInteger;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * IOColZucontentのアレイ並び指定版(図形並び、区画情報及び画面表示用情報データ)
 */
public class IOJZukeiContentMtx {


    //基本クラス（単一レイヤーIoZukeiコンテンツのArray化クラス）
    static int m_Debug = 0;


    /**
     * Written as the first byte of every record; readers reject anything higher and use it to
     * decide whether the bounds are present.
     */
    public final static transient byte m_version = 3;

    /**
     * Serialized only when the layer is not external; an external layer writes a count of 0 in
     * place of its items.
     */
    public ArrayList<JZukeiContent> m_ZData = new ArrayList<JZukeiContent>();
    protected String m_Name = "";
    private int m_Kind = 0;

    /**
     * SetBinalyBlock replaces this block and resets the size below to 0; the group read sets it to
     * null after each layer is parsed.
     */
    public transient byte[] m_VecInternalHoldMemoryMtx = null;
    public transient int m_VecInternalHoldMemoryMtxSizeNDK = 0;

    /**
     * Set only through SetFileBBRName: true for any non-null name, including an empty string.
     */
    private boolean m_OutSideDataFlag = false;
    /**
     * min = MAX and max = -MAX is the empty state; GetMinMaxBackLayer returns null while min x is
     * still MAX, and the group bounds search skips external layers in that state.
     */
    public JDPoint m_minXY = new JDPoint(Double.MAX_VALUE, Double.MAX_VALUE);
    public JDPoint m_maxXY = new JDPoint(-(Double.MAX_VALUE), -(Double.MAX_VALUE));

    private String m_bbrFilename = "";
    /**
     * Start at 1 and are set to the largest found number plus one by GetMaxBangoFromAllVectorMtx;
     * none of them is written to the stream.
     */
    public transient int m_TenmeiIncriRenbanMtx = 1;
    public transient int m_PoygonIncriRenban = 1;
    public transient int m_LineIncriRenban = 1;
    transient String m_ReadError = "";    //文字列読み込み時の読み込みエラーMsg

    //ローディングが別スレッド
    transient public int m_OtherThreadLoading = 0;    //0:初期状態or完了  1:Loading 2:エラー  -1他スレッド未ローディング


    /**
     * Returns the layer to its empty state, with the bounds back at the sentinels; the three
     * numbering counters are left as they are.
     */
    public void clear()
    {
        m_ZData.clear();
        m_bbrFilename = "";
        m_OutSideDataFlag = false;

        m_Kind = 0;
        m_Name = "";
        m_VecInternalHoldMemoryMtx = null;
        m_VecInternalHoldMemoryMtxSizeNDK = 0;

        m_ReadError = "";    //文字列読み込み時の読み込みエラー
        m_OtherThreadLoading = 0;        //0:初期状態or完了  1:Loading 2:エラー
        m_minXY.SetPoint(Double.MAX_VALUE, Double.MAX_VALUE);
        m_maxXY.SetPoint(-(Double.MAX_VALUE), -(Double.MAX_VALUE));
        return;
    }

    /**
     * Swapping the block also zeroes the recorded size, so the size never describes an older
     * block.
     */
    public void SetBinalyBlock(byte[] pData) {
        m_VecInternalHoldMemoryMtx = pData;
        m_VecInternalHoldMemoryMtxSizeNDK = 0;
    }

    public byte[] GetBinalyBlock() {
        return m_VecInternalHoldMemoryMtx;
    }
    public String GetName() {
        return m_Name;
    }
    public  void SetName(String name){
        m_Name = name;
    }

    public String GetFileBBRName() {
        return m_bbrFilename;
    }

    /**
     * A null name makes the layer internal with an empty file name; any other value, even "",
     * makes it external, so its items will not be written.
     */
    public void SetFileBBRName(String bbrfile) {
        if (bbrfile == null) {
            m_bbrFilename = "";
            m_OutSideDataFlag = false;
        } else {
            m_bbrFilename = bbrfile;
            m_OutSideDataFlag = true;
        }
    }

    //拡張子込みのファイルパスからSetnameも同時する名前セットメソッド（）
    public void SetFileBBRNameAndName(String bbrfile) {
        SetFileBBRName(bbrfile);
        // The cut result is trimmed at its first '$'; for example a cut result of "road$2" gives
        // the name "road", and one without '$' is used whole.
        String stmp = jbaseFile.FileCutter3(bbrfile, 4);
        int nDllarposition = stmp.indexOf("$");
        if (nDllarposition != -1) {
            // 「$」文字の前までを名前セットとする
            stmp = stmp.substring(0, nDllarposition);
        }
        SetName(stmp);
    }

    //外部参照型のファイル属性を持っている
    public boolean isOutsideFile()
    {
        return m_OutSideDataFlag;
    }


    /**
     * Only the list reference moves; pfrom receives a fresh list so the two layers never share it,
     * and pto's bounds are not recomputed.
     */
    public static void IOJZukeiContent2IOJZukeiContentMtx(
            IOJZukeiContent pfrom,
            IOJZukeiContentMtx pto) {
        //図形データをpfromからptoへ移し替え、pfromは空にする

        pto.m_ZData = pfrom.m_ZData;
        pfrom.m_ZData = new ArrayList<JZukeiContent>();
    }


    /**
     * Writes fields in the same order ReadSVTh reads them. OutOfMemoryError passes through
     * unchanged, while any other failure is logged and replaced by a generic Exception.
     */
    public void WriteSVTh(DataOutputStream dataOut)
            throws Exception {
        try {

            dataOut.writeByte(m_version);
            StringSV.WriteSVDirectTh(m_Name, dataOut);
            StringSV.WriteSVDirectTh(m_bbrFilename, dataOut);

            m_minXY.WriteSVTh(dataOut);
            m_maxXY.WriteSVTh(dataOut);

            dataOut.writeInt(m_Kind);
            dataOut.writeBoolean(m_OutSideDataFlag);
            // External layers always write count 0 and no items, even if m_ZData holds data, so
            // reading the record back gives an empty list.
            if (m_OutSideDataFlag == true) {
                int ntmpzise = 0; // 外部参照時は0固定
                dataOut.writeInt(ntmpzise);
            } else {
                int ntmpzise = m_ZData.size();
                dataOut.writeInt(ntmpzise);
                for (int i = 0; i < ntmpzise; i++) {
                    m_ZData.get(i).WriteSVThNoH(dataOut);
                }
            }
            m_Debug += 1;
        } catch (OutOfMemoryError o) {            //java.lang.OutOfMemoryError
            throw o;
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            throw new Exception("IOJZukeiContentMtx write error");
        }
    }

    /**
     * Reads a record produced by WriteSVTh. With nobookoption false the item list is replaced;
     * with true the items are appended to the current list. If pbLivingNow turns true, the loop
     * returns normally and keeps a partial list.
     */
    public void ReadSVTh(DataInputStream datain, boolean nobookoption, JBoolean pbLivingNow)
            throws Exception
    {
        int inver = 0;
        try {
            JZukeiContent.pgn = 0;

            inver = datain.readByte();

            // readByte is signed, so a stored byte above 127 arrives negative and is rejected by
            // the second branch as damage rather than as a newer version.
            if (inver > m_version) {
                String stmp = String.format("IOJZukeiContentMtx VersionError(%d)", inver);
                throw new Exception(stmp);
            } else if (inver <= 0) {
                ++m_Debug;

                AppData.SCH2("ReadSVTh inver <= 0 error(破損)");
                throw new Exception("IOJZukeiContentMtx read error");
            }

            JZukeiContent.pgn = 0;

            int nzise2 = 0;
            m_Name = StringSV.ReadSVDirectTh(datain);
            m_bbrFilename = StringSV.ReadSVDirectTh(datain);

            // Records of versions 1 and 2 carry no bounds, so the sentinels are set and the next
            // field read is the kind.
            if (inver >= 3) {
                m_minXY.ReadSVTh(datain);
                m_maxXY.ReadSVTh(datain);
            } else {
                m_minXY.y = m_minXY.x = Double.MAX_VALUE;
                m_maxXY.y = m_maxXY.x = -(Double.MAX_VALUE);
            }

            m_Kind = datain.readInt();
            m_OutSideDataFlag = datain.readBoolean();
            nzise2 = datain.readInt();

            int nMaxadddZukeicontentID = 0;
            if (nobookoption == false) {
                // The initial capacity is capped by the bytes still available, so a damaged huge
                // count does not preallocate; a negative count makes the ArrayList constructor
                // throw, and that is reported as a read error.
                m_ZData = new ArrayList<JZukeiContent>(Math.min(nzise2, datain.available()));
            }

            for (int i = 0; i < nzise2; i++) {
                // Checked before each item, so cancellation takes effect between items and never
                // in the middle of one.
                if (pbLivingNow != null) {
                    if (pbLivingNow.GetValue() == true) {
                        m_Debug += 1;
                        return;
                    }
                }
                JZukeiContent ZData = new JZukeiContent();
                ZData.ReadSVThNoH(datain);

                m_ZData.add(ZData);
                if (ZData.m_id.compareTo("") != 0) {
                    JBspID bspid = JBspID.StringIDtoBspID(ZData.m_id);
                    if (nMaxadddZukeicontentID < bspid.m_incrimentNumber) {
                        nMaxadddZukeicontentID = bspid.m_incrimentNumber;
                    }
                }
            }

            m_Debug += 1;

        } catch (OutOfMemoryError o) {            //java.lang.OutOfMemoryError
            throw o;
        } catch (Throwable e) {
            m_Debug += 1;
            AppData.SCH2(e.toString());
            throw new Exception("IOJZukeiContentMtx read error");
        }
    }


    //小情報取得一つだけ取りだす
    public static boolean ReadSVThDataInformation2024MtxOne(DataInput datain,
                                                 AppDataF2.SmrFileInformation.SmrBackLayerInfo retbackinfinfo,
                                                 StringBuffer error) {
        error.setLength(0);
        try {
            JZukeiContent.pgn = 0;

            byte inver = datain.readByte();
            String VectorName = StringSV.ReadSVDirectTh(datain);
            String bbrfile = StringSV.ReadSVDirectTh(datain);

            if (inver >= 3) {
                JDPoint dummy_minXY = new JDPoint();
                JDPoint dummy_maxXY = new JDPoint();
                dummy_minXY.ReadSVTh(datain);
                dummy_maxXY.ReadSVTh(datain);
            }

            int dummyKind = datain.readInt();
            boolean m_OutSideDataFlag = datain.readBoolean();
            retbackinfinfo.m_bbr_filename = new String(bbrfile);
            retbackinfinfo.m_Name = new String(VectorName);
            // The count as written, which is 0 for external layers whatever their real content.
            retbackinfinfo.m_backLayerDataCount = datain.readInt();
            return true;
        } catch (Throwable e) {
            error.append(e.toString());
            AppData.SCH2(e.toString());
            return false;
        }
    }

    /**
     * Opens a file that starts with a single layer record, skips the two strings and reads the
     * stored bounds into the given points. A version below 3 has no bounds, so it returns false
     * with "ver2" in error.
     */
    public static boolean ReadSVThDataBBR_interAccessMinMax(String  filename,
                                         JDPoint m_minXY, JDPoint m_maxXY,StringBuilder error) {
        error.setLength(0);
        try {
            FileInputStream fin =new FileInputStream(filename);
            DataInputStream datain = new DataInputStream(fin);

            byte inver = datain.readByte();
            String VectorName = StringSV.ReadSVDirectTh(datain);
            String bbrfile = StringSV.ReadSVDirectTh(datain);

            if (inver >= 3) {
                m_minXY.ReadSVTh(datain);
                m_maxXY.ReadSVTh(datain);
                //成功
            } else {
                error.append("ver2");
                return false;
                // エラー
            }

            return true;
        } catch (Throwable e) {
            error.append(e.toString());
            AppData.SCH2(e.toString());
            return false;
        }
    }

    /**
     * Same result as VecMinMaxReamker, which it calls directly.
     */
    public void minmaxAutoSearchMixMtxOneLayAll()
    //内部最大最小再検索
    {
        VecMinMaxReamker();
    }

    /**
     * Resets the bounds and widens them over each item's m_minx/m_miny/m_maxx/m_maxy; for example
     * items with minx 5 and 2 give a min x of 2. An empty list leaves the sentinels, which
     * GetMinMaxBackLayer reports as null.
     */
    public void VecMinMaxReamker() {
        int nZsize = m_ZData.size();
        m_minXY.SetPoint(Double.MAX_VALUE, Double.MAX_VALUE);
        m_maxXY.SetPoint(-Double.MAX_VALUE, -Double.MAX_VALUE);
        for (int i = 0; i < nZsize; i++) {
            if (m_minXY.x > (m_ZData.get(i).m_minx)) {
                m_minXY.x = (m_ZData.get(i).m_minx);
            }
            if (m_minXY.y > (m_ZData.get(i).m_miny)) {
                m_minXY.y = (m_ZData.get(i).m_miny);
            }
            if (m_maxXY.x < (m_ZData.get(i).m_maxx)) {
                m_maxXY.x = (m_ZData.get(i).m_maxx);
            }
            if (m_maxXY.y < (m_ZData.get(i).m_maxy)) {
                m_maxXY.y = (m_ZData.get(i).m_maxy);
            }
        }
    }



    /**
     * Returns a new copy, so a caller that changes it does not move the layer's bounds; null means
     * no bounds.
     */
    public JDMinMaxXY GetMinMaxBackLayer() {
        JDMinMaxXY minmaxret = new JDMinMaxXY();
        minmaxret.m_minx = m_minXY.x;
        minmaxret.m_miny = m_minXY.y;
        minmaxret.m_maxx = m_maxXY.x;
        minmaxret.m_maxy = m_maxXY.y;
        if (minmaxret.m_minx == Double.MAX_VALUE)
            return null;
        return minmaxret;
    }

    //バイナリーから内部マトリックスへの読み込み
    public static boolean VectorBlockReadBT2(String  inFileName,
                                                    byte[] m_VecInternalHoldMemoryMtx,
                                                    IOJZukeiContentMtx inproperty,
                                                    StringBuilder error,
                                                    JBoolean pbLivingNow) {
        String getThreadID = Thread.currentThread().toString();
        ByteArrayInputStream streamin = new ByteArrayInputStream(m_VecInternalHoldMemoryMtx);
        DataInputStream datain = new DataInputStream(streamin);
        try {
            int ZDataSize = inproperty.m_ZData.size();
            inproperty.ReadSVTh(datain, false, pbLivingNow);

            inproperty.SetFileBBRName(inFileName);

            datain.close();
            streamin.close();

            return true;
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            error.append("Err[VectorBlockReadBT]");
        }
        return false;
    }

    //*****バイナリーの作成
    public static boolean VectorBlockWritedMtx2BBR(String outFileName,
                                                   IOJZukeiContentMtx outproperty,
                                                   StringBuilder pError) {
        try {
            int nfilaSize = 8000000;
            ByteArrayOutputStream2 streamout = new ByteArrayOutputStream2(nfilaSize, 180000000);
            DataOutputStream dataout = new DataOutputStream(streamout);
            streamout.reset();

            // Refreshing the bounds first means the header holds current bounds, which
            // ReadSVThDataBBR_interAccessMinMax later reads without loading the items.
            outproperty.minmaxAutoSearchMixMtxOneLayAll();

            outproperty.WriteSVTh(dataout);
            dataout.close();
            JInteger nIOUse_DefaultSizenullable = new JInteger();

            // GetBufferXXX hands back the buffer and puts its valid byte count into the JInteger;
            // the array can be longer than the data.
            byte[] wkfiler = streamout.GetBufferXXX(nIOUse_DefaultSizenullable);
            streamout.close();

            int ncountBytes = wkfiler.length;

            FileOutputStream out = new FileOutputStream(outFileName);
            DataOutputStream datafileout = new DataOutputStream(out);
            // Only the valid byte count is written, so no unused tail of the buffer reaches the
            // file.
            datafileout.write(wkfiler, 0, nIOUse_DefaultSizenullable.GetValue());
            datafileout.close();
            out.close();

            return true;
        } catch (OutOfMemoryError memerr) {
            AppData.SCH2(memerr.toString());
            pError.append(memerr);
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
            pError.append(e);
        }
        return false;
    }


    //全コンテンツ(vector)を表示されている全ての自由輪郭vectorから最大番号を取得する関数
    //新しく追加されるVectorにつけるべきIDのもとになる番号(最大値を出す)
    //TenmeiMaxnumberを取得する
    public void GetMaxBangoFromAllVectorMtx() {
        int nRetMaxnumber = 0;
        int nRetLineMaxnumber = 0;
        int nRetPolygonMaxnumber = 0;
        int nalllarray = m_ZData.size();
        for (int  lay = 0;lay < nalllarray; lay++) {
            int chremaxindex = m_ZData.get(lay).m_apexfarray.size();
            for (int i = 0; i < chremaxindex; i++) {
                // Null vertex names are skipped before the jbase checks.
                if (m_ZData.get(lay).m_apexfarray.get(i).m_tenname != null) {
                    if (jbase.isStringToBackSuuzModorii(m_ZData.get(lay).m_apexfarray.get(i).m_tenname)) {
                        int nVectex = jbase.StringToBackSuuzi(m_ZData.get(lay).m_apexfarray.get(i).m_tenname);
                        if (nRetMaxnumber<nVectex) {
                            nRetMaxnumber=nVectex;
                        }
                    }
                }
            }

            // Only items with more than one vertex add their name; the polygon flag decides
            // whether it counts toward the line counter or the polygon counter.
            if (chremaxindex>1) {
                if (m_ZData.get(lay).GetName() != null) {
                    if (jbase.isStringToBackSuuzModorii(m_ZData.get(lay).GetName())) {
                        int niVectex = jbase.StringToBackSuuzi(m_ZData.get(lay).GetName());
                        if(m_ZData.get(lay).m_polygonflag == false)
                        {
                            if (nRetLineMaxnumber<niVectex) {
                                nRetLineMaxnumber=niVectex;
                            }
                        }
                        else
                        {
                            if (nRetPolygonMaxnumber<niVectex) {
                                nRetPolygonMaxnumber=niVectex;
                            }
                        }
                    }
                }
            }
        }
        m_TenmeiIncriRenbanMtx = nRetMaxnumber+1;
        m_LineIncriRenban = nRetLineMaxnumber+1;
        m_PoygonIncriRenban = nRetPolygonMaxnumber+1;
    }




    /**
     * 多層化に伴って追加するクラス
     * 16枚のレイヤー(IOJZukeiContentMtx)を格納する
     */
    public static class IOJZukeiContentMtxGroup {

        static int m_Debug = 0;
        /**
         * Always 16 layers, created in the constructor; other methods index it without null
         * checks.
         */
        IOJZukeiContentMtx[] m_Main2LayerData = null;

        /**
         * Each layer starts empty and internal, with bounds at the sentinels and a name from its
         * 1-based index formatted to two digits, for example "レイヤ 01" up to "レイヤ 16".
         */
        public IOJZukeiContentMtxGroup() //コンストラクタ
        {
            //レイヤー情報整理
            int ntmpzise = 16;
            m_Main2LayerData = new IOJZukeiContentMtx[ntmpzise];
            for (int i = 0; i < ntmpzise; i++) {
                m_Main2LayerData[i] = new IOJZukeiContentMtx();
                m_Main2LayerData[i].m_Kind = 0;
                String stmp = String.format("レイヤ %02d", i + 1);
                m_Main2LayerData[i].m_Name = stmp;
                m_Main2LayerData[i].m_VecInternalHoldMemoryMtx = null;
                m_Main2LayerData[i].m_OutSideDataFlag = false;
                m_Main2LayerData[i].m_minXY.SetPoint(Double.MAX_VALUE, Double.MAX_VALUE);
                m_Main2LayerData[i].m_maxXY.SetPoint(-(Double.MAX_VALUE), -(Double.MAX_VALUE));
            }
        }

        //マルチスレッド（別スレッド）ローディング用

        public int GetThreadingLoadingIndex() {
            //-1なし　0から3あり
            int nret = -1;
            // Only layers 0 to 3 are checked, and later checks overwrite earlier ones, so the
            // highest index in state 1 or 2 wins; for example, layers 1 and 3 loading give 3.
            // State -1 is not counted.
            try {
                if ((m_Main2LayerData[0].m_OtherThreadLoading == 1) || (m_Main2LayerData[0].m_OtherThreadLoading == 2)) {
                    nret = 0;
                }
                if ((m_Main2LayerData[1].m_OtherThreadLoading == 1) || (m_Main2LayerData[1].m_OtherThreadLoading == 2)) {
                    nret = 1;
                }
                if ((m_Main2LayerData[2].m_OtherThreadLoading == 1) || (m_Main2LayerData[2].m_OtherThreadLoading == 2)) {
                    nret = 2;
                }
                if ((m_Main2LayerData[3].m_OtherThreadLoading == 1) || (m_Main2LayerData[3].m_OtherThreadLoading == 2)) {
                    nret = 3;
                }
            } catch (Throwable e) {
                AppData.SCH2(e.toString());
            }
            return nret;
        }

        //文字列読み込み時の読み込みエラーMsgを各レイヤー分から一括取得
        public String getReadErrMsgs() {
            // Each layer with a non-empty message adds "[i]message" and a newline, where i is the
            // 0-based index (one less than the number in the default layer name).
            StringBuilder error = new StringBuilder();
            int ntmpzise = m_Main2LayerData.length;
            for (int i = 0; i < ntmpzise; i++) {
                if(m_Main2LayerData[i].m_ReadError.compareTo("") != 0)
                {
                    error.append(String.format("[%d]%s", i, (m_Main2LayerData[i].m_ReadError + "\n")));
                }
            }
            return error.toString();
        }

        //MainLayerGroup 中のi番目のレイヤーおクラスクラスを持ってきます、
        //存在しないインデックス番号にnulを返す
        public IOJZukeiContentMtx GetMtxLayer(int i) {
            // Out-of-range indexes give null rather than an exception.
            if ((i < 0) || (i >= m_Main2LayerData.length)) {
                return null;
            }
            return m_Main2LayerData[i];
        }

        //全ベクターの数をカウント全レイヤーのZの数を足す
        public int GetAllCount() {
            // Sums the in-memory item counts, so external layers count only what has been loaded
            // into m_ZData.
            int allsum = 0;
            int nMainCount = m_Main2LayerData.length;
            for (int i = 0; i < nMainCount; i++) {
                allsum += m_Main2LayerData[i].m_ZData.size();
            }
            return allsum;
        }

        //全ての自由輪郭Vector
        public void GetMaxBangoFromAllVectorMtx() {
            // Each layer gets its own counters; nothing is combined across layers.
            int ncount = m_Main2LayerData.length;
            for (int i = 0; i < ncount; i++) {
                m_Main2LayerData[i].GetMaxBangoFromAllVectorMtx();
            }
        }


        //全レイヤーをクリアーする
        public void clear() {
            // Uses the fixed count 16, which matches the array built by the constructor.
            for (int i = 0; i < 16; i++) {
                m_Main2LayerData[i].clear();
            }
            return;
        }

        //群の書き込み アプリ向き　***
        //各レイヤーを「サイズ(int)+データ」の形で無圧縮で書き込む
        public void WriteSVTh(DataOutputStream dataOut)
                throws Exception {
            // Names the current layer and phase so the rethrown Exception says where the write
            // failed.
            String stepname = "";

            try {
                //InnerByteのバッファー
                ByteArrayOutputStream2 onebuffer = new ByteArrayOutputStream2(10000000);
                // One buffer and stream serve all layers; the buffer is reset before each layer so
                // that each layer's bytes are measured on their own.
                DataOutputStream oneBufferOut = new DataOutputStream(onebuffer);
                int allCount = m_Main2LayerData.length;

                // The layer count is stored as a single byte (16), and the group reader rejects
                // any count above the array length.
                dataOut.writeByte((byte) allCount);
                for (int i = 0; i < allCount; i++) {
                    stepname = "onebuffer(i) = " + String.valueOf(i);
                    //まず必ずバッファーをクリアーする
                    onebuffer.reset();
                    // A failing layer stops the group write; the catch below reports it with
                    // the step name.
                    try {
                        m_Main2LayerData[i].WriteSVTh(oneBufferOut);
                    } catch (Throwable e) {
                        ++m_Debug;
                        AppData.SCH2(e.toString());
                        throw e;
                    }
                    oneBufferOut.close(); //バッファー閉じる

                    JInteger nIOUse_DefaultSizenullable = new JInteger();
                    // The valid length comes back through the JInteger and is used for both the
                    // length prefix and the copy.
                    byte[] wkfiler = onebuffer.GetBufferXXX(nIOUse_DefaultSizenullable);
                    int ncountBytes = nIOUse_DefaultSizenullable.GetValue();

                    stepname = "mainbuffer grp(i) = " + String.valueOf(i);
                    dataOut.size();
                    // The length prefix lets readers isolate each layer record, or seek past it as
                    // the information reader does.
                    dataOut.writeInt(ncountBytes);
                    dataOut.size();
                    dataOut.write(wkfiler, 0, ncountBytes);
                    dataOut.size();
                    ++m_Debug;
                }
            }
            catch (OutOfMemoryError memerr) {            //java.lang.OutOfMemoryError
                // OutOfMemoryError becomes a plain Exception whose message joins the class name,
                // the step name and the error with '$'.
                throw new Exception("IOJZukeiContentMtxGroup$" + stepname + "$" + memerr.toString());
            }
            catch (Throwable e) {
                String stmp = e.toString();
                if (stmp.indexOf("OutOfMemoryError") != -1) {
                    AppData.SCH2NoToast(e.toString() + ":" + stepname);
                    throw new Exception("IOJZukeiContentMtxGroup write OutOfMemoryError:" + stepname);
                } else {
                    throw new Exception("IOJZukeiContentMtxGroup write error:" + stepname);
                }
            }
        }

        /**
         * 各レイヤーのコンテンツ（サイズ+バイナリーの並び）を読み込む
         */
        public void ReadSVTh(DataInputStream datain)
                throws Exception {
            // idebug records how far the current layer got, and it is logged with the index when
            // reading fails.
            int idebug = 0;
            int i = 0;
            try {
                // A count above 16 is an error; a byte read as negative runs no iterations. Layers
                // at or above the count keep their existing contents.
                int ncount = datain.readByte();
                if (ncount > m_Main2LayerData.length) {
                    throw new Exception(String.format("layer count error(%d)", ncount));
                }
                for (; i < ncount; i++) {
                    int readlength = datain.readInt();
                    if (readlength < 0) {
                        throw new Exception(String.format("layer size error(%d)", readlength));
                    }
                    byte[] abuf = new byte[readlength];
                    int nreadcount = 0;
                    if (readlength > 0) {
                        nreadcount = datain.read(abuf, 0, readlength);
                    }

                    //bufferメモリ作成
                    ByteArrayInputStream streamin = new ByteArrayInputStream(abuf);
                    DataInputStream dataIn = new DataInputStream(streamin);
                    // Each layer is parsed from its own copied buffer, so a layer that reads too
                    // little or too much cannot shift the position of the next one.
                    m_Main2LayerData[i].ReadSVTh(dataIn, false, null);
                    idebug = 1;
                    dataIn.close();
                    streamin.close();
                    idebug = 2;

                    boolean bEditenable = AppData.m_Configsys.GetPropIndexBoolean(i, "LayMtxEditenable");

                    // Any held binary block is dropped once the layer has been parsed.
                    m_Main2LayerData[i].SetBinalyBlock(null);

                    // Layers 0 to 3 also call the native NdkMemFreeBackVecLayCall with their
                    // index.
                    if ((i == 0) || (i == 1) || (i == 2) || (i == 3)) {
                        jniclass.NdkMemFreeBackVecLayCall(i);
                    }

                    idebug = 5;
                    // An external layer 0 to 3 that getDispOnBackLayer reports as shown is set to
                    // -1, the "not yet loaded by another thread" state that
                    // GetThreadingLoadingIndex does not count.
                    if ((m_Main2LayerData[i].isOutsideFile() == true)
                            && ((i == 0) || (i == 1) || (i == 2) || (i == 3))
                            && (Brb3PropHaikeiVectaGrpsetteiViewCh.getDispOnBackLayer(i) == true))
                    {
                        m_Main2LayerData[i].m_OtherThreadLoading = -1;    //-1ローディング前
                    }
                    idebug = 5;
                }

                ++m_Debug;

            } catch (Throwable e) {
                AppData.SCH2(e.toString() + String.format("##i==%d,LV%d", i, idebug));
                throw new Exception("IOJZukeiContentMtxGroup read error");
            }
        }


        //[大情報取得]::::背景レイヤー群の情報を取得する::::::

        public static AppDataF2.SmrFileInformation.SmrBackLayerInfo[] ReadSVThDataInformation2024Mtx(RandomAccessFile dataIn,
                                                                                                     StringBuffer error) {
            // Collects the header data of every layer without parsing the items, by reading each
            // length prefix and seeking past the record. A negative count byte makes the array
            // allocation throw, so the method returns null, as it does on any per-layer failure.
            error.setLength(0);
            try {
                int ncount = dataIn.readByte();
                AppDataF2.SmrFileInformation.SmrBackLayerInfo[] smrbacklayinfo = new AppDataF2.SmrFileInformation.SmrBackLayerInfo[ncount];
                for (int i = 0; i < ncount; i++) {
                    smrbacklayinfo[i] = new AppDataF2.SmrFileInformation.SmrBackLayerInfo();
                    int nbufferSize = dataIn.readInt();
                    // The position after the length prefix plus the length gives the start of the
                    // next prefix, whatever the header read consumed; for example, position 1000
                    // with length 250 seeks to 1250.
                    long nSeekPos = dataIn.getFilePointer();
                    smrbacklayinfo[i].m_backLayerDataSize = nbufferSize;    //次のデータチャンクサイズ
                    boolean bbret = ReadSVThDataInformation2024MtxOne(dataIn, smrbacklayinfo[i], error);
                    if (bbret == false) {
                        return null;
                    }
                    nSeekPos += nbufferSize;
                    dataIn.seek(nSeekPos); //確実に読み込みオフチセットを修正
                }

                return smrbacklayinfo;
            } catch (Throwable e) {
                error.append(e.toString());
                AppData.SCH2(e.toString());
                return null;
            }
        }


        //binitがfalseならsourceminmaxに追加する
        public JDMinMaxXY GetminmaxAutoSearchMixAllMtxV1(JDMinMaxXY sourceminmax, boolean binit)
        //全コンテンツ(vector)(以下Z)からminmaxを検索する*
        //ラインとして処理されるものも含む
        {
            // With binit true a new JDMinMaxXY is filled; otherwise sourceminmax itself is
            // widened. External layers 0 to 3 with stored bounds add those bounds without scanning
            // their items, and every other layer is scanned. If an exception occurs, sourceminmax
            // is returned, and when binit was false it may already be partly widened.
            try {
                JDMinMaxXY findminmax = sourceminmax;
                if (binit == true) {
                    findminmax = new JDMinMaxXY();
                }
                int main2layerlen = m_Main2LayerData.length;
                for (int i0 = 0; i0 < main2layerlen; i0++) {
                    int layerfno = i0;
                    if ((layerfno == 0) || (layerfno == 1) || (layerfno == 2) || (layerfno == 3))
                    {
                        if (m_Main2LayerData[layerfno].isOutsideFile() == true) {
                            //外部ファイルは保持しているminmaxを使う
                            if (m_Main2LayerData[layerfno].m_minXY.x != Double.MAX_VALUE) {
                                if (findminmax.m_minx > (m_Main2LayerData[layerfno].m_minXY.x)) {
                                    findminmax.m_minx = (m_Main2LayerData[layerfno].m_minXY.x);
                                }
                                if (findminmax.m_maxx < (m_Main2LayerData[layerfno].m_maxXY.x)) {
                                    findminmax.m_maxx = (m_Main2LayerData[layerfno].m_maxXY.x);
                                }
                                if (findminmax.m_miny > (m_Main2LayerData[layerfno].m_minXY.y)) {
                                    findminmax.m_miny = (m_Main2LayerData[layerfno].m_minXY.y);
                                }
                                if (findminmax.m_maxy < (m_Main2LayerData[layerfno].m_maxXY.y)) {
                                    findminmax.m_maxy = (m_Main2LayerData[layerfno].m_maxXY.y);
                                }
                                continue;
                            }
                            ++m_Debug;
                        }
                        ++m_Debug;
                    }
                    JZukeiContent.GetminmaxAutoSearchMixAllV1(m_Main2LayerData[layerfno].m_ZData, findminmax, binit);
                    // Only the first scanned layer gets the caller's binit; later layers
                    // accumulate into the same result instead of resetting it.
                    binit = false;
                }
                return findminmax;
            } catch (Throwable e) {
                AppData.SCH2(e.toString());
            }
            return sourceminmax;
        }
    }


}
