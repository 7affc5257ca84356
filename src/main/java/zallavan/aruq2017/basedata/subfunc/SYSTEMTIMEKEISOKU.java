/*
 * Measures elapsed time between KeisokuStart and KeisokuEnd using SYSTEMTIME.GetLocalTimeF, and
 * toString prints the difference divided by D_Onesec as seconds with three decimals.
 */
package zallavan.aruq2017.basedata.subfunc;

import selleNo.be.hm.base2.SYSTEMTIME;

public class SYSTEMTIMEKEISOKU {
    long starttime = SYSTEMTIME.GetLocalTimeF();
    long endtime = SYSTEMTIME.GetLocalTimeF();
    public static final double D_Onesec = 10000000f;

    //-------------------------------------------
    /* 計測スタート */
    public void KeisokuStart() {
        this.starttime = SYSTEMTIME.GetLocalTimeF(); /*現在時刻？*/
    }

    //-------------------------------------------
    /* 計測エンド＆ret:自分自身擬似コンポーザ */
    public SYSTEMTIMEKEISOKU KeisokuEnd() {
        // Returning this lets a caller write KeisokuEnd().toString() in one expression.
        this.endtime = SYSTEMTIME.GetLocalTimeF();

        return this;
    }
    //-------------------------------------------
    /** sample :
     *     処理時間[0.235]
     **/
    @Override
    public String toString(){
        // Both fields are set at construction, so toString before any start/end call prints close
        // to zero; a difference of 2350000 gives 0.235.
        double timesecond = (double)(this.endtime - this.starttime)/D_Onesec;
        return String.format("#処理時間[%.3f]",timesecond);
    }

}
