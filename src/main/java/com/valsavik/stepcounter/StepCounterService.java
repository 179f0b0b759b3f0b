/*
 * Keeps the latest step-counter sensor reading in a static field that GetStepCount returns. Each
 * start command looks up the default step counter sensor and registers this service as its
 * listener; onSensorChanged stores each reading, and onDestroy unregisters the listener.
 */
package com.valsavik.stepcounter;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

public class StepCounterService extends Service implements SensorEventListener {
    /**
     * Static, so every instance of the service in this process reads and writes the same value.
     */
    private static int stepCount = 0;
    private SensorManager sensorManager;
    private Sensor stepCounterSensor;

    public StepCounterService() {
    }

    public int GetStepCount() {
        Log.d("Android Studio", "GetStepCount()");
        return StepCounterService.stepCount;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("AroundCat", "onStart()");

        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
        stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        sensorManager.registerListener(this, stepCounterSensor, SensorManager.SENSOR_DELAY_FASTEST);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Log.d("Android Studio", "onSensorChanged()");

        // -1 marks an event that carries no value
        stepCount = -1;
        // The step counter reports the steps since the last reboot in values[0] as a float; for
        // example, 1234.0 is stored as 1234.
        if(event.values.length > 0)
            stepCount = (int)event.values[0];

        if(event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
        }
    }

    @Override
    public void onDestroy() {
        // sensorManager is only assigned in onStartCommand, so this relies on that having run; one
        // call removes every registration of this listener, including ones added by repeated
        // starts.
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
