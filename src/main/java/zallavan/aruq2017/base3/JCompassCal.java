/*
 * Reads the magnetometer and the accelerometer and turns each matched pair of readings into
 * azimuth, pitch and roll in degrees. E_SensoeOn registers this listener for the first sensor of
 * each type, and E_SensorOff unregisters them. Every event is passed to the nested HouiCCC1, which
 * keeps the latest readings and angles. Azimuth and pitch then go to whichever of the two
 * JObjectCallback receivers is set: the debug receiver gets a CSV string and the system receiver
 * gets an int array.
 */
package zallavan.aruq2017.base3;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import zallavan.andaruq.AppData;

import selleNo.be.hm.base2.JObjectCallback;
import selleNo.be.hm.base2.jkeisan;

import java.util.List;
import java.util.Locale;

public class JCompassCal implements SensorEventListener
{


    JObjectCallback m_callbackSterTest = null;
    JObjectCallback m_callbackSystem = null;
    Context pappPointa = null;
    HouiCCC1 m_houical1 = new HouiCCC1();

    public JCompassCal(Context p1) {
        pappPointa = p1;
    }


    public void SetCallBakcDebug(JObjectCallback p1){
        m_callbackSterTest = p1;
    }

    public void SetCallBakc2(JObjectCallback p1){
        m_callbackSystem = p1;
    }

    /**
     * Set only after both sensors are registered and cleared by E_SensorOff, so a non-null
     * magneticSensor means the compass is running.
     */
    Sensor magneticSensor = null;
    Sensor accelSensor = null;
    public boolean isDigitalCompasPower() {
        return magneticSensor != null;
    }

    public boolean E_SensoeOn(){
        boolean retu = false;


        // Unregisters any earlier registration first so that a second call does not leave the
        // listener registered twice.
        if ( magneticSensor != null || accelSensor != null ) E_SensorOff();
        // The loop body runs once and uses break as an early exit; it returns false when either
        // sensor type is missing or an exception occurs.
        while ( true) {
            try {
                SensorManager sm = (SensorManager) pappPointa.getSystemService(Context.SENSOR_SERVICE);

                magneticSensor = null;
                accelSensor = null;
                if (sm != null ) {
                    List<Sensor> listOrinKeisoku = sm.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
                    List<Sensor> listOrinKeisoku2 = sm.getSensorList(Sensor.TYPE_ACCELEROMETER);


                    // If no magnetic sensor exists, the method leaves before anything is
                    // registered, and both fields stay null.
                    if (listOrinKeisoku != null && listOrinKeisoku.size() > 0) {
                        ;
                    } else {
                        ;
                        break;
                    }

                    if (listOrinKeisoku2 != null && listOrinKeisoku2.size() > 0) {
                        ;
                    } else {
                        ;
                        break;
                    }

                    if (true) {
                        // SENSOR_DELAY_UI asks the system for a rate suited to updating the user
                        // interface.
                        sm.registerListener(this, listOrinKeisoku.get(0), SensorManager.SENSOR_DELAY_UI);

                        sm.registerListener(this, listOrinKeisoku2.get(0), SensorManager.SENSOR_DELAY_UI);
                    }
                    magneticSensor = listOrinKeisoku.get(0);
                    accelSensor = listOrinKeisoku2.get(0);
                }

            } catch (Throwable ee) {
                AppData.SCH2(ee.toString());
                break;
            }
            retu = true;
            break;

        }
        return retu;
    }

    public void E_SensorOff(){
        try {
            SensorManager sm = (SensorManager) pappPointa.getSystemService(Context.SENSOR_SERVICE);

            // Only the sensors held in the fields are unregistered, and the fields are cleared
            // afterwards even if unregistering throws.
            if ( magneticSensor != null ) sm.unregisterListener(this , magneticSensor);
            if ( accelSensor != null ) sm.unregisterListener(this , accelSensor);


        } catch (Throwable ee) {
            AppData.SCH2(ee.toString());
        }
        magneticSensor = null;
        accelSensor = null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    int m_houi_stack = 0;
    @Override
    public void onSensorChanged(SensorEvent event) {
        // When the event does not complete a pair, HouiCCC1 keeps its earlier angles, so the
        // callbacks still fire on every event with the last computed values.
        m_houical1.onSensorChanged(event);
        int disp_modori = (int)jkeisan.AutoKakudo(m_houical1.m_modori);
        int disp_modori_pitch = (int)(m_houical1.m_modori_pitch);

        float ketka = (float) jkeisan.AutoKakudo(m_houical1.m_modori);

        if ( m_callbackSterTest != null ) {
            // Five fields: azimuth through AutoKakudo, the same azimuth again, pitch cut to an
            // int, 0, and the azimuth once more; JCompassCalBuffaringAvg parses exactly these five
            // in this order.
            String cat1 = String.format(Locale.US, "%d,%d,%d,%d,%d", (int) ketka, disp_modori, disp_modori_pitch, 0,
                    disp_modori);
            (m_callbackSterTest).CallbackJump(1, cat1);
        }

        if (m_callbackSystem != null ) {
            // Index 0 is always 0 and index 1 holds the converted azimuth.
            int[] result = {0,disp_modori};
            (m_callbackSystem).CallbackJump(1,result);
        }
    }


    /**
     * Keeps the latest accelerometer and magnetometer readings and recomputes the angles only when
     * a fresh reading from each has arrived.
     */
    public static class HouiCCC1 {
        // 加速度センサからの加速度値を保持
        float[] accelerometerValues = new float[3];
        // 地磁気センサからの地磁気値を保持
        float[] geomagneticMatrix = new float[3];

        public float m_modori =           0.0f;
        public float m_modori_pitch = 0.0f;
        public float m_modori_roll =  0.0f;
        boolean sensorReady;
        boolean accelReady = false;
        boolean magnetReady = false;
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    System.arraycopy(event.values, 0, accelerometerValues, 0, 3);

                    accelReady = true;
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    System.arraycopy(event.values, 0, geomagneticMatrix, 0, 3);

                    magnetReady = true;
                    break;
                default:
                    // Events from other sensor types leave all state unchanged.
                    return ;
            }
            if (accelReady && magnetReady) {
                // Clearing both flags makes the next computation wait for a new reading from each
                // sensor, so a result never reuses a stale half of the pair.
                accelReady = magnetReady = false;

                // 方位角度を計算
                float[] values = {0.0f, 0.0f, 0.0f};

                float[] inR = new float[16];
                // getRotationMatrix returns false when the readings cannot give a matrix, such as
                // in free fall; the previous angles are then kept.
                if (SensorManager.getRotationMatrix(inR, new float[16], accelerometerValues, geomagneticMatrix) ) {

                    float[] tmpValues = new float[3];
                    SensorManager.getOrientation   (inR, tmpValues);
                    float pitch = tmpValues[1];
                    // Despite its name, accY holds index 2, the z axis; when z and pitch are both
                    // negative, the matrix is remapped to minus X and minus Z before the angles
                    // are read.
                    float accY = accelerometerValues[2];

                    float[] remapR = new float[16];
                    if(accY < 0 && pitch < 0){
                        SensorManager.remapCoordinateSystem(
                                inR,
                                SensorManager.AXIS_MINUS_X,
                                SensorManager.AXIS_MINUS_Z,
                                remapR);
                    } else {
                        System.arraycopy(inR, 0, remapR, 0, 16);
                    }

                    calcActualOrientation(remapR, values);

                    // getOrientation gives radians, so in degrees the azimuth and roll lie in
                    // -180..180 and the pitch in -90..90.
                    m_modori = (float)Math.toDegrees (values[0]);
                    m_modori_pitch = (float)Math.toDegrees (values[1]);
                    m_modori_roll =(float)Math.toDegrees(values[2]);
                }
            }

        }



        private void calcActualOrientation(float[] currentRotation, float[] result) {
            SensorManager.getOrientation(currentRotation, result);
        }
    }
    /**
     * Rounds down rather than toward zero, e.g. 1.0 rad becomes 57.29, giving 57, and -0.5 rad
     * becomes -28.65, giving -29.
     */
    static int radianToDegree( float radian ) {
        return (int)Math.floor( Math.toDegrees( radian ) );
    }

}
