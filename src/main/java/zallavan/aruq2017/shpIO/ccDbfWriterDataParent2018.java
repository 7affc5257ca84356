/*
 * Keeps the field definitions and record strings of a DBF table being built. Each field's index in
 * m_headders is also its position in every record's m_dataFields, which is how GetFieldNameIndex2
 * finds the slot to fill. Fields added through SetFieldName all get width 64 and type 67, and
 * GetFieldsDataSize turns the widths into a record length.
 */
package zallavan.aruq2017.shpIO;

import selleNo.be.hm.base2.jbase;

import java.util.ArrayList;
import java.util.Arrays;

public class ccDbfWriterDataParent2018{//DBFデーターを収容

    /**
     * Order matters: a field's position here is its column index in every record.
     */
    ArrayList<CDbfDataField2007H> m_headders = new ArrayList<CDbfDataField2007H>();
    ArrayList<CDbfDataRecoed2007h> m_records = new ArrayList<CDbfDataRecoed2007h>();

    ccDbfWriterDataParent2018()
    {
        Free();
    }

    public void Free()
    {
        m_headders.clear();
        m_records.clear();
    }

    /**
     * One byte for the terminator plus the sum of the widths; three 64-wide fields give 1 + 192 =
     * 193.
     */
    public int GetFieldsDataSize()
    {
        int fsize = 1; // 終端
        int len = m_headders.size();
        int i =0;
        for(i =0; i < len; i++){
            fsize += m_headders.get(i).m_moziCount;
        }

        return fsize;
    }

    /**
     * Exact, case-sensitive linear search; with duplicate names the first match wins, and -1 means
     * not found.
     */
    public int GetFieldNameIndex(String fldname)
    {
        int len = m_headders.size();
        if(len == 0) return -1;

        for(int i =0; i < len ; i++)
        {
            if(m_headders.get(i).m_FieldName.compareTo(fldname) == 0) return i;
        }
        return -1;
    }

    /**
     * Record rid must exist and its m_dataFields must already reach the field index, because
     * List.set does not grow the list.
     */
    public boolean GetFieldNameIndex2(int rid,String fldname,String fldtext)
    {
        int ret = GetFieldNameIndex(fldname);
        if( ret != -1){
            m_records.get(rid).m_dataFields.set(ret,fldtext);
            return true;
        }
        return false;
    }

    /**
     * Duplicate names are not checked, and the result is always 1, not the new index.
     */
    public int SetFieldName(String fldname)
    {
        int k =0;
        k = m_headders.size();
        CDbfDataField2007H fld = new CDbfDataField2007H();
        fld.m_FieldName = fldname;
        fld.m_moziCount = 64;
        fld.m_type = 67;
        m_headders.add(fld);
        return 1;
    }

    /**
     * Same result as the instance method when all widths are equal: 1 + fieldcount ×
     * mozi_size_field, so 0 fields give 1.
     */
    public static int GetFieldsDataSize(int fieldcount,int mozi_size_field)
        {
        int len = fieldcount;
        int fsize = 1;

        for(int i =0; i < len; i++){
            fsize += mozi_size_field;
        }
        return fsize;
    }




    //********************
    //データーフィールド
    //********************

    class CDbfDataField2007H{
        String m_FieldName;
        byte m_type;
        byte m_moziCount;
        CDbfDataField2007H(){
            Free();
        }
        public void Free()
        {
            m_FieldName ="";
            m_type = 67;
            m_moziCount = 0;
        }
        public byte[] GetByteDataNHH()
        {
            // A 32-byte descriptor holds at most 10 name bytes at offset 0, a zero at 10, the type
            // at 11 and the width at 16; it returns null if the name cannot be converted.
            byte[] pvData = new byte[32];
            Arrays.fill(pvData,(byte)0);

            byte[] tpn = null;
            tpn = jbase.UnicodeToShiftJisMemoryMaxSize(m_FieldName,10);
            if( tpn == null) return null;

            System.arraycopy(tpn, 0, pvData, 0, tpn.length );//文字データーコピー
            pvData[10] = (byte)0;
            pvData[11] = m_type;//型
            pvData[16] = m_moziCount;//文字数
            return pvData;
        }
    };
    //********************
    //
    //データーレコードの、実際のデーター、サイズはヘッダのフィールド定義に依存する
    //********************
    class CDbfDataRecoed2007h{
        /**
         * One string per field, in m_headders order.
         */
        ArrayList<String> m_dataFields = new ArrayList<String>();
        CDbfDataRecoed2007h()
        {
            Free();
        }
        public void Free()
        {
            m_dataFields.clear();
        }
    };
}
