/*
 * Publishes the device location as LiveData. While an observer is active, it posts the last known
 * location and requests periodic fused updates, and it stops them when the last observer leaves. A
 * missing location permission is posted as a PERMISSION_REQUIRED value with no location rather
 * than requested. The active flag, set by the lifecycle callbacks, gates enable so that calling it
 * without observers cannot start updates.
 */
package es.seldatro.android.qractivation.livedata;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationLiveData extends LiveData<LocationLiveData.LocationData> {

    public static final int NO_FLAGS = 0;

    private boolean active = false;
    private final Context context;
    private LocationCallback locationListener;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;

    public LocationLiveData(Context context) {
        this.context = context;
        createLocationListener();
    }

    private void createLocationListener() {

        int priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        // Asks for balanced-power accuracy every 60,000 ms, but accepts deliveries as often as
        // every 10,000 ms when fixes arrive sooner.
        locationRequest = new LocationRequest.Builder(priority, /* interval */ 60 * 1000)
                .setMinUpdateIntervalMillis(/* min interval */ 10 * 1000)
                .build();

        locationListener = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                LocationData data = new LocationData(
                        LocationData.Status.LOCATION_ACQUIRED,
                        locationResult.getLastLocation(),
                        NO_FLAGS
                );
                // postValue hands the value to the main thread, so it works from whichever thread
                // delivers the callback.
                postValue(data);
            }
        };
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (hasPermisions()) {
            // The success value can be null when the provider has no cached fix, so observers may
            // get LOCATION_ACQUIRED with a null location.
            fusedLocationClient.getLastLocation().addOnSuccessListener(this::acquireLocation);
        } else {
            postValue(
                    new LocationData(
                            LocationData.Status.PERMISSION_REQUIRED,
                            null,
                            NO_FLAGS
                    )
            );
        }
    }

    private boolean hasPermisions() {
        // Either fine or coarse permission is enough to request locations.
        return  ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void acquireLocation(Location lastLocation) {
        postValue(
            new LocationData(
                LocationData.Status.LOCATION_ACQUIRED,
                lastLocation,
                NO_FLAGS
            )
        );
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (hasPermisions()) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationListener, null);
        } else {
            postValue(
                    new LocationData(
                            LocationData.Status.PERMISSION_REQUIRED,
                            null,
                            NO_FLAGS
                    )
            );
        }
    }

    public void disable() {
        fusedLocationClient.removeLocationUpdates(locationListener);
    }

    public void enable() {
        // Removing updates first keeps repeated calls from registering the same callback twice;
        // while inactive, this removal is all that happens.
        disable();
        if (active) {
            // Without permission, both calls post PERMISSION_REQUIRED. Since postValue keeps only
            // the latest pending value, main-thread observers usually see it once.
            getLastLocation();
            startLocationUpdates();
        }
    }

    @Override
    public void onActive() {
        active = true;
        enable();
    }

    @Override
    public void onInactive() {
        // With the flag cleared, later enable calls only remove updates until an observer returns.
        super.onInactive();
        active = false;
        disable();
    }

    /**
     * Value posted to observers: a status plus an optional location, fixed by the constructor
     * because the setters are private.
     */
    public static class LocationData {
        public enum Status {
            PERMISSION_REQUIRED, LOCATION_ACQUIRED
        }

        private Location location;
        private Status status;

        public Location getLocation() {
            return location;
        }

        public Status getStatus() {
            return status;
        }

        private void setLocation(Location location) {
            this.location = location;
        }

        private void setStatus(Status status) {
            this.status = status;
        }

        public LocationData(Status status, Location location, int flags) {
            setStatus(status);
            setLocation(location);
        }
    }
}
