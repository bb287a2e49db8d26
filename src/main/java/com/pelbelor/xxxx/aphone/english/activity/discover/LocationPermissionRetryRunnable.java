package com.pelbelor.xxxx.aphone.english.activity.discover;

/**
 * Opens the print device screen with the status saved in the permission callback, after the
 * location permission request.
 */
class LocationPermissionRetryRunnable implements Runnable {
    final LocationPermissionCallback owner;

    LocationPermissionRetryRunnable(LocationPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LocationPermissionCallback locationPermissionCallback = this.owner;
        locationPermissionCallback.callback.activity.startDeviceActivity(locationPermissionCallback.status);
    }
}
