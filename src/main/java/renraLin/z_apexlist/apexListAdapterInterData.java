/*
 * Holds one row of text values; most constructors hand their values straight to the base class,
 * while one fills the inherited m_testers list itself.
 */
package renraLin.z_apexlist;

import java.util.ArrayList;

import renraLin.baser.VBaseInterData;

public class apexListAdapterInterData extends VBaseInterData {
    public int dummy=100;
    public apexListAdapterInterData(ArrayList<String> _strarr) { super(_strarr); }
    public apexListAdapterInterData(String _str) { super(_str); }
    public apexListAdapterInterData(int id,String _s1,String _s2,String _s3) { super(id,_s1,_s2,_s3); }
    public apexListAdapterInterData(int id,String _s1,String _s2,String _s3,String _s4) { super(id,_s1,_s2,_s3,_s4); }
    public apexListAdapterInterData(int id,String _s1,String _s2,String _s3,String _s4,String _s5) { super(id,_s1,_s2,_s3,_s4,_s5); }
    public apexListAdapterInterData() {
    }
    /**
     * Appends eight entries to m_testers in a fixed order: the name at index 0, the three numbers
     * at 1 to 3, then imgurl1, url, pcode and subitem at 4 to 7.
     */
    public apexListAdapterInterData(
            String _reimname, double _lastch, double _perchstF,
            double _prechstS, String imgurl1, String url, String pcode,String subitem) {
        m_testers.add(_reimname);
        // Each double is stored as text with three decimals in the default locale, so 1.23456
        // becomes "1.235".
        m_testers.add(String.format("%.3f",_lastch));
        m_testers.add(String.format("%.3f",_perchstF));
        m_testers.add(String.format("%.3f", _prechstS));
        m_testers.add(imgurl1);
        m_testers.add(url);
        m_testers.add(pcode);
        m_testers.add(subitem);
    }
}
