/*
 * Measures elapsed time from a start mark to named checkpoints and formats them. Start happens on
 * construction when requested, or otherwise at the first breakTime. Zero in m_starttime means not
 * started.
 */
package zallavan.aruq2017.base3;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;

/**
 * 処理時間（時間差）の計測　区切り(breakTime)ごとに経過秒を記録する
 */
public class JTimesaKeisoku2019 {
    long m_starttime = 0;
    ArrayList<String> m_breakNames = new ArrayList<>();
    ArrayList<Long> m_breakTimes = new ArrayList<>();

    /** @param startNow true:生成と同時に計測開始 */
    public JTimesaKeisoku2019(boolean startNow) {
        if (startNow) m_starttime = SYSTEMTIME.GetLocalTimeF();
    }

    /** 区切り時刻を名前付きで記録 */
    public void breakTime(String name) {
        // If timing has not started, the first checkpoint also starts it, so that checkpoint shows
        // roughly zero.
        if (m_starttime == 0) m_starttime = SYSTEMTIME.GetLocalTimeF();
        m_breakNames.add(name);
        m_breakTimes.add(SYSTEMTIME.GetLocalTimeF());
    }

    /**
     * 区切りごとの開始からの経過秒を文字列にする　例 "[end:0.235]"
     * @param separator 区切りの間の文字（nullなら","）
     */
    public String ReturnMessageMaker2(String separator) {
        String sep = (separator == null) ? "," : separator;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < m_breakNames.size(); i++) {
            if (i > 0) sb.append(sep);
            // The raw difference is divided by SYSTEMTIME.D_Onesec and printed to three decimals.
            double sec = (m_breakTimes.get(i) - m_starttime) / SYSTEMTIME.D_Onesec;
            sb.append(String.format("[%s:%.3f]", m_breakNames.get(i), sec));
        }
        return sb.toString();
    }
}
