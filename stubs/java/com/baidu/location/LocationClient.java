package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Plain stand-in for the Baidu location SDK's client (not the real SDK). Each start() reads the
 * newest last-known location over Android's enabled providers and posts one BDLocation to the
 * registered listeners on the main looper. No location (none known, no provider, or no
 * permission) gives a BDLocation without an address. A result is dropped if the client was
 * stopped or started again before it ran. restart() is stop() then start().
 */
public class LocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int startCount;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        int thisStart = ++startCount;
        BDLocation result = locate();
        mainHandler.post(() -> {
            if (!started || thisStart != startCount) {
                return;
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(result);
            }
        });
    }

    public void stop() {
        started = false;
    }

    public void restart() {
        stop();
        start();
    }

    private BDLocation locate() {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) {
            return new BDLocation();
        }
        String address = option.needAddress
                ? String.format(Locale.US, "%.6f,%.6f", best.getLatitude(), best.getLongitude())
                : null;
        return new BDLocation(best.getLatitude(), best.getLongitude(), best.getAccuracy(),
                best.getBearing(), address);
    }
}
