/*
 * Smooths the compass output over time. The CSV sent by JCompassCal's debug callback fills five
 * JDoubleAverage buffers, one for each field. A 100 ms timer publishes the averaged first field as
 * whole-degree text in m_str1 and then trims each buffer using a 1000 ms window.
 * DigitalCompassStart connects the sensors, the timer and the callback, and DigitalCompassStop
 * halts the timer and the sensors.
 */
package zallavan.aruq2017.base3;

import android.content.Context;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.JDoubleAverage;

import selleNo.be.hm.base2.OntimerInterface;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.Locale;

public class JCompassCalBuffaringAvg  implements OntimerInterface.OntimerInterfaceOnTimer {
    static int m_Debug = 0;
    JCompassCal m_SensoreStatus = null;

    public boolean isDigitalCompasActive(){
        return m_SensoreStatus.isDigitalCompasPower();
    }

    public JCompassCalBuffaringAvg(Context contex) {
        m_AvgData = new JDoubleAverage[5];
        m_AvgData[0] = new JDoubleAverage();
        m_AvgData[1] = new JDoubleAverage();
        m_AvgData[2] = new JDoubleAverage();
        m_AvgData[3] = new JDoubleAverage();
        m_AvgData[4] = new JDoubleAverage();

        m_SensoreStatus = new JCompassCal(contex);
    }

    public boolean DigitalCompassStart() {
        // If the sensors are already registered, it returns true without clearing the buffers or
        // restarting the timer.
        if (isDigitalCompasActive()) {
            m_Debug++;
            return true;
        }

        for (int i1 = 0; i1 < m_AvgData.length; i1++) {
            m_AvgData[i1].clear();
        }
        m_DispTime = SYSTEMTIME.GetLocalTimeF();
        boolean retu = m_SensoreStatus.E_SensoeOn();
        // Killing timer 0 before setting it means a restart never leaves two timers running.
        m_timer.KillTimer(0);
        m_timer.SetTimer(0, UPDATE_INTERVAL_MS);
        m_timer.SetTimerEvent(this);
        // A payload with fewer than five fields or a field that is not a number is logged, and
        // that sample is dropped.
        m_SensoreStatus.SetCallBakcDebug((code,payload1)->{
            try {
                String[] kakudos = ((String) payload1).split(",");
                m_AvgData[0].SetData(Double.parseDouble(kakudos[0]));
                m_AvgData[1].SetData(Double.parseDouble(kakudos[1]));
                m_AvgData[2].SetData(Double.parseDouble(kakudos[2]));
                m_AvgData[3].SetData(Double.parseDouble(kakudos[3]));
                m_AvgData[4].SetData(Double.parseDouble(kakudos[4]));
            }catch (Throwable e1){
                AppData.SCH2(e1.toString());
            }
        });
        // Returns the sensor registration result, but the timer and the callback are set up even
        // when registration failed.
        return retu;
    }

    JDoubleAverage[] m_AvgData = null;
    @Override
    public boolean OnTimer(int sys_internal) {
        if (sys_internal == 0 ) {
            // The int cast drops the fraction, e.g. an average of 123.7 is shown as "123".
            m_str1 = String.format(Locale.US, "%d", (int)m_AvgData[0].GetAvarageKakudo());
            // Each trim is given the time of the previous tick, and m_DispTime moves to now only
            // after all five buffers are trimmed.
            m_AvgData[0].TimeDeleter2(m_DispTime, AVERAGE_TIME_MS);
            m_AvgData[1].TimeDeleter2(m_DispTime, AVERAGE_TIME_MS);
            m_AvgData[2].TimeDeleter2(m_DispTime, AVERAGE_TIME_MS);
            m_AvgData[3].TimeDeleter2(m_DispTime, AVERAGE_TIME_MS);
            m_AvgData[4].TimeDeleter2(m_DispTime, AVERAGE_TIME_MS);

            m_DispTime = SYSTEMTIME.GetLocalTimeF();
            return true;
        } else {
            return false;
        }
    }

    private static final int AVERAGE_TIME_MS = (1000);
    private static final int UPDATE_INTERVAL_MS = (100);
    public String m_str1 = "";
    OntimerInterface m_timer = new OntimerInterface();
    public void DigitalCompassStop(){
        m_timer.KillTimer(0);
        m_SensoreStatus.E_SensorOff();
    }

    long m_DispTime = 0;
}
