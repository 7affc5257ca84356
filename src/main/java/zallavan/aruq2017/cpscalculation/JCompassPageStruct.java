/*
 * Plain data holder for one compass entry page that other code fills and reads. Strings and lists
 * start empty, numbers start at zero and the end point starts as null.
 */
package zallavan.aruq2017.cpscalculation;

import zallavan.aruq2017.basedata.ApexFOne;

import java.util.ArrayList;

/**
 * コンパス入力の1ページ分（器械点・目標点・観測値・杭種・属性）
 */
public class JCompassPageStruct {
    public String m_kikaiten = "";          //器械点名
    public String m_mokuhyouten = "";       //目標点名
    public int m_spinnerMode = 0;           //記録モード 0:V 1:-(境界無し) 2:K
    public ArrayList<String> m_zokuseiArrays = new ArrayList<String>();  //属性
    public int m_kuisyuID = 0;              //杭種
    public ApexFOne m_EndPoint = null;      //目標点が既存点(終点)の時のその点

    public double m_houi = 0;               //方位角
    public double m_kodo = 0;               //高低角
    public double m_syakyori = 0;           //斜距離
}
