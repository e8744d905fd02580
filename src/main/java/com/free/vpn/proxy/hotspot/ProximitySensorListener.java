/*
 * Turns proximity readings into true or false callbacks posted on a Handler. Only the first value
 * of each event is read.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public final class ProximitySensorListener implements SensorEventListener {
    public final ProximityCallback listener;
    public final Handler handler;

    public ProximitySensorListener(Context context, ProximityCallback listener, ProximityConfig config) {
        this.listener = listener;
        // new Handler() binds to the Looper of the thread that runs the constructor, so the posted
        // callbacks run on that thread.
        this.handler = new Handler();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float f = event.values[0];
        if (this.listener != null) {
            // Readings up to 45 post true, readings from 450 post false, and anything in between
            // posts nothing, e.g. 200 leaves the last posted state standing.
            if (f <= 45.0f) {
                this.handler.post(new CallbackTask(1, true, this));
                return;
            }
            if (f >= 450.0f) {
                this.handler.post(new CallbackTask(1, false, this));
            }
        }
    }
}
