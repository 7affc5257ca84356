/*
 * Holds the columns read from a .dbf attribute file, one CShpReadDbfContent per field with its
 * name, type, length and one string per record. It also holds the column indices chosen for the
 * chiban, kuisyu and zokusei roles. GetDBFfileS fills m_pShpDbfData after Free,
 * SetZokuseFlg_Index_ToAruq records which column serves which role, and the getters then look up
 * one record's text in the chosen column, returning "" when nothing is selected or an index is out
 * of range.
 */
package zallavan.aruq2017.shpIO;

import java.util.ArrayList;

/**
 * .dbf（属性データ）ファイルを読み込んで保存しておく擬似配列のオブジェクト
 *
 */
public class CShpReadDbfControl {

    /**
     * Index into m_pShpDbfData, meaning a field and not a record; -1 means no field is chosen.
     */
    public int m_chiban_FieldNumberEX;		//属性の地番リスト
    public int m_kuisyu_FieldNumberEX;		//属性の区画種別リスト
    /**
     * Up to eight field indices, one per slot, with -1 marking an unused slot.
     */
    public ArrayList<Integer> m_zokuseiImportIndexarrayEX;	//属性値
    protected ArrayList<CShpReadDbfContent> m_pShpDbfData; //該当のＤＢＦファイルデータが入る

    public CShpReadDbfControl(){
        m_chiban_FieldNumberEX = -1;//未選択状態を避ける
        m_kuisyu_FieldNumberEX = -1;//未選択状態を避ける
        m_zokuseiImportIndexarrayEX = new ArrayList<Integer>();
        m_pShpDbfData = new ArrayList<CShpReadDbfContent>();
        // Free also resets the two indices, so any direct construction starts empty and
        // unselected.
        Free();
    }

    //初期化クリア
    void Free(){
        m_pShpDbfData.clear();
        m_chiban_FieldNumberEX = -1;//未選択状態を避ける
        m_kuisyu_FieldNumberEX = -1;//未選択状態を避ける
        m_zokuseiImportIndexarrayEX.clear();

    }

    /**
     * DBFファイルのフィールド位置を決定する
     * @param src 地番　区画種別　入れ替え警護パターン　８個パターン
     * @param diself 属性のフィールド位置も設定するか
     */
    public void SetZokuseFlg_Index_ToAruq(ArrayList<Integer> src, boolean diself){

        // Consumes the caller's list: the first element becomes the chiban field, the second the
        // kuisyu field, and the rest fill the zokusei slots. Example: src [3,5,7,9] with diself
        // true gives chiban 3, kuisyu 5 and slots [7,9,-1,-1,-1,-1,-1,-1], leaving src as [7,9].
        m_chiban_FieldNumberEX = -1;
        if(src.size()>0){
            m_chiban_FieldNumberEX = src.get(0);
            src.remove(0);
        }

        m_kuisyu_FieldNumberEX = -1;
        if(src.size()>0){
            m_kuisyu_FieldNumberEX = src.get(0);
            src.remove(0);
        }

        //無効で満たしておく
        for(int i=0;i<8;i++){
            // Appends eight entries rather than replacing existing ones, so isZokuseiEXUsed is
            // true after any call here, even when diself is false.
            m_zokuseiImportIndexarrayEX.add(-1);
        }

        if(diself == false){ return; }
        int src_cnt = src.size();
        // At most eight slots are filled; extra indices in src are ignored.
        if(src_cnt > 8) {
            src_cnt = 8;
        }
        for(int i=0;i<src_cnt;i++) {
            m_zokuseiImportIndexarrayEX.set(i, src.get(i));
        }
    }

    /**
     * 地番のレコードを取得する
     * @param index 番号
     * @return 対象の文字列を返す
     */
    public String GetNameEX(int index){
        // Checks that the chosen field index lies within the field count, then returns the
        // record's text; a record index beyond the column length gives "".
        if(GetShpDbfDataCount()>0
                && m_chiban_FieldNumberEX >= 0
                && m_chiban_FieldNumberEX < GetShpDbfDataCount()){
            String[] color = GetShpDbfDataStrings(m_chiban_FieldNumberEX);
            if(index < color.length) {
                return new String(color[index]);//汚いが　数値暗異様を殺して返す部分がないと使いにくい
            }else{ return "";  }
        }
        return "";
    }

    public boolean isKuisyuEXUsed(){
        if(m_kuisyu_FieldNumberEX>=0){ return true; }
        return false;
    }

    public boolean isZokuseiEXUsed(){
        // True as soon as any slot exists, even if every slot holds -1; GetZokuseiEX still returns
        // "" for those.
        if(m_zokuseiImportIndexarrayEX.size()==0){
            return false;
        }else{
            return true;
        }
    }

    public String GetKuisyuEX(int index){
        if(GetShpDbfDataCount()>0
                && m_kuisyu_FieldNumberEX >= 0
                && m_kuisyu_FieldNumberEX < GetShpDbfDataCount()){
            String[] color = GetShpDbfDataStrings(m_kuisyu_FieldNumberEX);
            if(index < color.length)
                return new String(color[index]);
            else
                return "";  //範囲外指定で空白を返す
        }

        return "";
    }

    public String GetZokuseiEX(int index,int zokukukit){
        // zokukukit selects the slot, and index selects the record within that slot's field.
        if(zokukukit >= m_zokuseiImportIndexarrayEX.size()){ return ""; }
        int code = m_zokuseiImportIndexarrayEX.get(zokukukit);
        if(code<0){ return ""; }
        if(GetShpDbfDataCount() >0
                && code >= 0
                && code < GetShpDbfDataCount()){
            String[] color = GetShpDbfDataStrings(code);
            if(index < color.length){
                return new String(color[index]);//汚いが　数値暗異様を殺して返す部分がないと使いにくい
            }
            else {
                return "";  //範囲外指定で空白を返す
            }
        }


        return "";
    }

    public Integer GetRecordCnt(){
        if(m_chiban_FieldNumberEX<0){
            return null;
        }else{
            // The record count is the length of the chiban field's string array, which the reader
            // sizes to the header's record count; null means no chiban field is selected.
            return m_pShpDbfData.get(m_chiban_FieldNumberEX).m_strings.length;
        }
    }

    //フィールド数を返す
    public int GetShpDbfDataCount(){
        return m_pShpDbfData.size();
    }

    //フィールド名を返す
    public String GetShpDbfDataFieldName(int index){
        return m_pShpDbfData.get(index).m_fieldName;
    }

    //レコードフィールドタイプを返す
    public byte GetShpDbfDataFieldType(int index){
        return m_pShpDbfData.get(index).m_fieldType;
    }
    //レコードのフィールドの長さを返す
    public int GetShpDbfDataFieldLeng(int index){
        return m_pShpDbfData.get(index).m_fieldLeng;
    }
    //レコード配列を返す
    public String[] GetShpDbfDataStrings(int index){
        return m_pShpDbfData.get(index).m_strings;
    }

}
