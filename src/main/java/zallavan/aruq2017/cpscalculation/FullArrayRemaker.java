/*
 * Edits the measurement list of one compass table in place and recomputes every record's full
 * coordinates after each edit. Insert, update and delete each build or remove a record first, then
 * call RecalTigerSup. RecalTigerSup clears all coordinates and, for each record whose instrument
 * point has a known coordinate, sets the coordinate to that point plus an offset computed from
 * direction, vertical angle and slope distance. The backup methods only store a start point that
 * the recompute does not read.
 */
package zallavan.aruq2017.cpscalculation;

import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.CpsInpData;
import zallavan.aruq2017.basedata.CpsInpDataEdit;
import zallavan.aruq2017.basedata.CpsTableAndroid;
import zallavan.aruq2017.basedata.primitive.JDPointZ;

import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.primitive.JHokoKyori;

import java.util.ArrayList;

public class FullArrayRemaker
{
    /**
     * Held by reference, so every edit and recompute changes the caller's table directly.
     */
    CpsTableAndroid m_BackupTable;
    /**
     * Null until one of the backup methods runs.
     */
    JDPointZ m_startpoint = null;


    public FullArrayRemaker(CpsTableAndroid mainTable)
    {
        m_BackupTable = mainTable;
    }

    /**
     * Converts the apex to a point and delegates. The error builder is local and its contents are
     * discarded.
     */
    public boolean FullArrayHokoKyoriBackup( ApexFOne apextxt, ArrayList<CpsInpDataEdit> extenArray)
    {
        JDPointZ jdapex = new JDPointZ(apextxt.m_x, apextxt.m_y, apextxt.m_z);

        StringBuilder erst = new StringBuilder();

        return FullArrayHokoKyoriBackupJDZ2(jdapex, extenArray, erst);
    }

    public boolean FullArrayHokoKyoriBackupJDZ2( JDPointZ jdapex, ArrayList<CpsInpDataEdit> extenArray, StringBuilder outErst)
    {
        //開始点を保持するだけ
        m_startpoint = new JDPointZ(jdapex.x, jdapex.y, jdapex.z);

        return  true;
    }

    /**
     * Inserts a record built from cloneEdit at insPos, then recomputes the whole table. insPos
     * must be between 0 and the list size, as List.add requires. The attribute list is stored as
     * the same object cloneEdit holds.
     */
    public boolean RecalFullZahyoInsert( int insPos, JCompassPageStruct cloneEdit, StringBuilder erst)
    {

        {
            //まずローカル追加

            CpsInpDataEdit riko = new CpsInpDataEdit();

            riko.m_kikaiName = cloneEdit.m_kikaiten;
            riko.m_MokuName = cloneEdit.m_mokuhyouten;

            riko.m_RecordMode = cloneEdit.m_spinnerMode;
            riko.m_zokusei = (ArrayList) cloneEdit.m_zokuseiArrays;
            riko.m_kuiID  = cloneEdit.m_kuisyuID;

            // Zeroed here and overwritten by the recompute when the record's instrument point has
            // a coordinate.
            riko.m_FullZahyo.z = riko.m_FullZahyo.y = riko.m_FullZahyo.x  = 0;

            if(cloneEdit.m_EndPoint != null)
            {
                riko.m_MokuID=cloneEdit.m_EndPoint.getID();
            }

            riko.m_hoko = cloneEdit.m_houi;
            riko.m_kodo = cloneEdit.m_kodo;
            riko.m_syakyori = cloneEdit.m_syakyori;

            m_BackupTable.m_pointArray.add(insPos, riko);
        }

        return RecalTigerSup( erst);
    }

    /**
     * Replaces the record at HenkouIndex, or appends when it is -1, then recomputes. Any other
     * index must already exist in the list.
     */
    public boolean RecalFullZahyoUpdate( int HenkouIndex, JCompassPageStruct cloneEdit, StringBuilder erst)
    {

        {
            //まずローカル更新（-1なら末尾に追加）

            CpsInpDataEdit riko = new CpsInpDataEdit();

            riko.m_kikaiName = cloneEdit.m_kikaiten;
            riko.m_MokuName = cloneEdit.m_mokuhyouten;

            riko.m_RecordMode = cloneEdit.m_spinnerMode;
            // Deep-copied, so later changes to cloneEdit's attribute lists do not reach the stored
            // record.
            riko.m_zokusei = (ArrayList) cmCopyUtil.deepCopy( cloneEdit.m_zokuseiArrays);
            riko.m_kuiID  = cloneEdit.m_kuisyuID;

            riko.m_FullZahyo.z = riko.m_FullZahyo.y = riko.m_FullZahyo.x  = 0;

            // Without an end point, m_MokuID keeps the default that CpsInpDataEdit gives it.
            if(cloneEdit.m_EndPoint != null)
            {
                riko.m_MokuID=cloneEdit.m_EndPoint.getID();
            }

            riko.m_hoko = cloneEdit.m_houi;
            riko.m_kodo = cloneEdit.m_kodo;
            riko.m_syakyori = cloneEdit.m_syakyori;

            if(HenkouIndex == -1)
                m_BackupTable.m_pointArray.add(riko);
            else
                m_BackupTable.m_pointArray.set(HenkouIndex, riko);
        }

        return RecalTigerSup( erst);
    }

    /**
     * Removes the record at DeleteIndex, which must exist, then recomputes the remaining records.
     */
    public boolean RecalFullZahyoDeleteRecord(int DeleteIndex, StringBuilder erst)
    {
        //ローカルデータ消去
        {
            //まずローカル削除
            m_BackupTable.m_pointArray.remove(DeleteIndex);
        }

        return RecalTigerSup( erst);
    }


    /**
     * Rebuilds every full coordinate from scratch and always returns true, with erst emptied
     * first. It must run after any list edit so that coordinates match the current list order and
     * contents.
     */
    public boolean RecalTigerSup(StringBuilder erst)
    {
        //再計算する

        erst.setLength(0);

        //1. 初期化
        m_BackupTable.FullZahyoClear();



        int endp = m_BackupTable.m_pointArray.size();

        for(int kaz=0;kaz<endp; kaz++ )
        {
            String szKikai = m_BackupTable.m_pointArray.get(kaz).m_kikaiName;

            JDPointZ jdKikai = m_BackupTable.GetKikaiZahyo(true, szKikai);

            //座標が求まらない機械点は除外
            if(jdKikai.x == Double.MAX_VALUE)
                continue;

            JHokoKyori hh = new JHokoKyori();
            hh.m_hoko = m_BackupTable.m_pointArray.get(kaz).m_hoko;
            hh.m_kodo = m_BackupTable.m_pointArray.get(kaz).m_kodo;
            hh.m_sya_kyori = m_BackupTable.m_pointArray.get(kaz).m_syakyori;

            //2.計算
            JDPointZ jdMoku = CpsInpData.OnOffsetOKSubset( hh);

            // The full coordinate is the instrument point plus the offset computed from that
            // record's own direction, vertical angle and slope distance.
            m_BackupTable.m_pointArray.get(kaz).m_FullZahyo.x = jdKikai.x + jdMoku.x;
            m_BackupTable.m_pointArray.get(kaz).m_FullZahyo.y = jdKikai.y + jdMoku.y;
            m_BackupTable.m_pointArray.get(kaz).m_FullZahyo.z = jdKikai.z + jdMoku.z;
        }

        return true;
    }

}
