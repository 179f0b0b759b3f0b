/*
 * Starts and stops StepCounterService through the Context given to the constructor, building an
 * explicit Intent for that class on each call; with a null context both calls do nothing.
 */
package com.valsavik.stepcounter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ServiceStarter {
    private Context context;

    private final String serviceName = "service.demoapp.example";
    public String getServiceName() { return serviceName; }

    public ServiceStarter(Context context) {
        this.context = context;
    }

    public void StartStepCounterService() {
        if(null != context) {
            Log.d("AroundCat", "service start");
            Intent intent = new Intent(context, StepCounterService.class);
            // Starting a service that is already running creates no second instance; Android
            // delivers another onStartCommand to it instead.
            context.startService(intent);
        }
    }

    public void StopStepCounterService() {
        if(null != context) {
            Log.d("AroundCat", "service stop");
            Intent intent = new Intent(context, StepCounterService.class);
            context.stopService(intent);
        }
    }
}
