/*
 * Checks the service lifecycle through the StepCounterExample harness. Starting should register a
 * listener for the step sensor, and readings should be visible through a fresh service instance.
 * Stopping should send a stop request and unregister, and a starter with a null context should
 * start and stop nothing. JUnit builds a new harness for each test, so sensors and started
 * services belong to that test's application.
 */
package com.valsavik.stepcounter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StepCounterServiceTest {
    final StepCounterExample phone = new StepCounterExample();
    final ServiceStarter starter = new ServiceStarter(phone.application);

    @Test
    public void startListens() {
        assertTrue(shadowOf(phone.sensorManager).hasListener(phone.start(starter), phone.sensor));
    }

    @Test
    public void readsLatestReading() {
        phone.start(starter);
        phone.report(1234);
        assertEquals(1234, new StepCounterService().GetStepCount());
        // An event carrying no values is expected to read as -1.
        phone.report();
        assertEquals(-1, new StepCounterService().GetStepCount());
    }

    @Test
    public void stopEndsListening() {
        StepCounterService service = phone.start(starter);
        phone.stop(starter);
        assertEquals(StepCounterService.class.getName(),
                shadowOf(phone.application).getNextStoppedService().getComponent().getClassName());
        // Checks the destroyed instance itself, not only its sensor.
        assertFalse(shadowOf(phone.sensorManager).hasListener(service));
    }

    @Test
    public void nullContextDoesNothing() {
        new ServiceStarter(null).StartStepCounterService();
        new ServiceStarter(null).StopStepCounterService();
        assertNull(shadowOf(phone.application).getNextStartedService());
        assertNull(shadowOf(phone.application).getNextStoppedService());
    }
}
