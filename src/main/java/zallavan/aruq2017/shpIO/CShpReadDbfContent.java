/*
 * Holds one .dbf field: its name, type byte and length in bytes, plus the value of every record in
 * record-number order. Free resets all of them to the empty defaults.
 */
package zallavan.aruq2017.shpIO;

/**
 * .dbf の1フィールド分（フィールド定義と全レコードの値）
 */
public class CShpReadDbfContent {
    public String m_fieldName = "";         //フィールド名
    public byte m_fieldType = 0;            //フィールドタイプ（'C','N','F'…）
    public int m_fieldLeng = 0;             //フィールドの長さ（バイト）
    public String[] m_strings = new String[0];  //レコードごとの値（レコード番号順）

    //初期化クリア
    public void Free(){
        m_fieldName = "";
        m_fieldType = 0;
        m_fieldLeng = 0;
        m_strings = new String[0];
    }
}
