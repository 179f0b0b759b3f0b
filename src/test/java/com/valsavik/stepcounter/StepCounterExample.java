/*
 * Drives the step counter service under Robolectric in place of a real phone. start adds a fake
 * step-counter sensor, asks ServiceStarter to start the service, then builds and starts the
 * service from the intent it sent. report pushes readings to registered listeners. stop asks the
 * starter to stop and destroys the service. The run test replays a comma-separated steps property
 * and prints the count after each reading.
 */
package com.valsavik.stepcounter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;

// Plays the app and the phone.
@RunWith(RobolectricTestRunner.class)
public class StepCounterExample {
    final Application application = RuntimeEnvironment.getApplication();
    final SensorManager sensorManager = application.getSystemService(SensorManager.class);
    final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    ServiceController<StepCounterService> controller;

    StepCounterService start(ServiceStarter starter) {
        // The sensor is added first so it exists when the service is created.
        shadowOf(sensorManager).addSensor(sensor);
        starter.StartStepCounterService();
        controller = Robolectric.buildService(StepCounterService.class, shadowOf(application).getNextStartedService());
        // Passes flags 0 and start id 1; get returns the running service.
        return controller.create().startCommand(0, 1).get();
    }

    void report(float... values) {
        shadowOf(sensorManager).sendSensorEventToListeners(new SensorEvent(sensor, 0, 0, values));
    }

    void stop(ServiceStarter starter) {
        starter.StopStepCounterService();
        controller.destroy();
    }

    @Test
    public void run() {
        ServiceStarter starter = new ServiceStarter(application);
        start(starter);
        // The steps property must be set; for example steps=100,250 gives two readings and two
        // printed counts.
        for (String steps : System.getProperty("steps").split(",")) {
            report(Float.parseFloat(steps));
            System.out.println(new StepCounterService().GetStepCount());
        }
        stop(starter);
    }
}
