/*
 * Holds a security ID, a license deadline as year, month and day, and two option bytes. A zero
 * year means no usage limit; otherwise GetUseLimit expands the date into a deadline at the last
 * second of that day. Option bits in m_op1 are read by position counted from the most significant
 * bit of the low byte.
 */
package zallavan.aruq2017.kidoSecu;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.SYSTEMTIME;

/// <summary>
    /// セキュリティ情報（ID・利用期限・オプションフラグ）を保持する。
    /// </summary>
    public class SECU2_OUTKOZOO {
        public long m_secu_ID = 0;
      public int m_year = 0;
      public int m_month = 0;
      public int m_day = 0;
      public int m_op1 = 0;
      public int m_op2 = 0;

      public long GetSecuID() {

        try {
          return m_secu_ID;
        }catch(Throwable ee){
          AppData.SCH2(ee.toString());
        }
        return 0;
      }

      /// <summary>
      /// 利用制限はあるか答える
      /// </summary>
      /// <param name="cSystemTime">
      /// 利用制限がある場合、利用限界の時刻が返る
      /// </param>
      /// <returns>true=利用制限有り、false=利用制限無し。</returns>
      public boolean GetUseLimit(SYSTEMTIME cSystemTime) {

        // Only the year is checked, so month and day are copied as they are without validation.
        if(m_year==0)
          return false; //利用制限無し

        // A null argument only asks whether a limit exists and leaves nothing to fill.
        if (cSystemTime != null) { //Nullは時刻を返さないってこと
          cSystemTime.wYear = (short) m_year;
          cSystemTime.wMonth = (short) m_month;
          cSystemTime.wDay = (short) m_day;
          cSystemTime.wHour = 23; //その日の２３時５９分５９秒を期限とする。
          cSystemTime.wMinute = 59;
          cSystemTime.wSecond = 59;
          cSystemTime.wMilliseconds = 0;
        }
        return true;
      }

      //// <summary>
      //// m_op1 の指定ビットが立っているか
      //// </summary>
      //// <param name="pos">ビット位置０オリジン（最上位から）</param>
      public boolean GetOpFlag1B_ChkBy(int pos) {
        // Position 0 tests 0x80 down to position 7 testing 0x01; any other position returns false.
        // Example: m_op1 = 0x21 gives true for positions 2 and 7.
        try {
          if (pos == 0 && (m_op1 & 0x80) != 0) {
            return true;
          }
          if (pos == 1 && (m_op1 & 0x40) != 0) {
            return true;
          }
          if (pos == 2 && (m_op1 & 0x20) != 0) {
            return true;
          }
          if (pos == 3 && (m_op1 & 0x10) != 0) {
            return true;
          }
          if (pos == 4 && (m_op1 & 0x08) != 0) {
            return true;
          }
          if (pos == 5 && (m_op1 & 0x04) != 0) {
            return true;
          }
          if (pos == 6 && (m_op1 & 0x02) != 0) {
            return true;
          }
          if (pos == 7 && (m_op1 & 0x01) != 0) {
            return true;
          }
        }catch(Throwable ee){
          AppData.SCH2(ee.toString());
        }
        return false;
      }
    }
