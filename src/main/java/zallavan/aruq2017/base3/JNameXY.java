/*
 * Holds a name with x and y values. GetIndexCompare scans the list in order and returns the index
 * of the first entry with the same m_tenname and with x and y equal by jkeisan.EQ. It returns -1
 * when nothing matches or the scan throws, for example on a null list.
 */
package zallavan.aruq2017.base3;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;

public class JNameXY {
    public   String m_tenname = "";
    public   double m_x = 0;
    public   double m_y = 0;
    //////////////////////////テンネーム ＆　ｘｙ////////////////////////////////////=
    public static int GetIndexCompare(ArrayList<JNameXY> fullzahyo, JNameXY mem) {
        try {

            int maxx = fullzahyo.size();
            for (int i = 0; i < maxx; i++) {
                if (fullzahyo.get(i).m_tenname.compareTo(mem.m_tenname) == 0){
                    if(jkeisan.EQ(fullzahyo.get(i).m_x, mem.m_x) && jkeisan.EQ(fullzahyo.get(i).m_y, mem.m_y) ){
                        return i;
                    }
                }
            }
        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }

        return -1;
    }
}
