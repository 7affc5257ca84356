/*
 * Splits point names into a head and a trailing run of ASCII digits, and finds the next free
 * number for a given head. It does this by scanning the points of figure data 0 on a background
 * thread and handing the result back through a Handler. SetCallback must be called before
 * startFunf, because the worker uses m_handler and m_callback without checking them.
 */
package zallavan.aruq2017.base3.smallpac;

import android.app.Activity;
import android.os.Handler;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;

import selleNo.be.hm.base2.JSimpleCallback;

/**
 * 点名の番号付け（頭文字＋末尾の数字）
 */
public class jbaseTenName {

    /** 点名末尾の数字部分（"K12" → "12"、数字が無ければ ""） */
    public static String IntKohoSuujiBunri(String name) {
        int i = name.length();
        while (i > 0 && name.charAt(i - 1) >= '0' && name.charAt(i - 1) <= '9') i--;
        return name.substring(i);
    }

    /** 点名を頭文字と末尾の数字に分けたもの */
    public static class MeisyouBunkatsu {
        public String m_strHead = "";   //頭文字（末尾の数字を除いた部分）
    }

    public static MeisyouBunkatsu ProcessMeisyouBunkatsu(String name) {
        MeisyouBunkatsu r = new MeisyouBunkatsu();
        // The head is whatever remains after removing the trailing digits; "K12" gives "K", and an
        // all-digit name gives "".
        r.m_strHead = name.substring(0, name.length() - IntKohoSuujiBunri(name).length());
        return r;
    }

    /**
     * コンパスの目標点番号の開始値を探す
     * 始点名と同じ頭文字の点（作図データ0）の末尾番号の最大＋1 を、ハンドラのスレッドで返す
     * 該当する点が無ければ null を返す
     */
    public static class CompasStartSeacrhing {
        JSimpleCallback.JSimpleCallbackString m_callback = null;
        Handler m_handler = null;

        public void SetCallback(JSimpleCallback.JSimpleCallbackString callback, Handler handler) {
            m_callback = callback;
            m_handler = handler;
        }

        public void startFunf(Activity act, final String startName) {
            new Thread(() -> {
                String result = null;
                try {
                    // Any exception from the search is logged and leaves result null, so the
                    // callback is posted on success and failure alike.
                    result = Search(AppData2.GetZukeidata(0), startName);
                } catch (Throwable e) {
                    AppData.SCH2(e.toString());
                }
                final String out = result;
                // The callback runs on the handler's thread, not on this worker thread.
                m_handler.post(() -> m_callback.CallbackJump(out));
            }).start();
        }

        static String Search(IOJZukeiContent zukei, String startName) {
            String head = ProcessMeisyouBunkatsu(startName).m_strHead;
            long max = -1;
            for (JZukeiContent z : zukei.m_ZData) {
                for (ApexFOne a : z.m_apexfarray) {
                    String num = IntKohoSuujiBunri(a.m_tenname);
                    // Names without a trailing number are skipped. So are names with more than 18
                    // digits, which keeps Long.parseLong inside the long range.
                    if (num.length() == 0 || num.length() > 18) continue;
                    // The head must match exactly, so with head "K" the name "K12" counts but
                    // "KA12" does not.
                    if (a.m_tenname.substring(0, a.m_tenname.length() - num.length()).compareTo(head) != 0) continue;
                    long n = Long.parseLong(num);
                    if (n > max) max = n;
                }
            }
            // For points K3 and K012 with head "K", max is 12 and the result is "13". No matching
            // point leaves max at -1 and returns null.
            return (max < 0) ? null : String.valueOf(max + 1);
        }
    }
}
