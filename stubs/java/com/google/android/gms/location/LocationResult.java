package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play services location's LocationResult (play-services-location) with the shrunk field
 * name the app's code reads (a: the locations, oldest first); the published class has other member
 * names. No fused location provider is here, so only code that builds a result itself gets one.
 */
public final class LocationResult {
    public final List<Location> a;

    public LocationResult(List<Location> locations) {
        this.a = Collections.unmodifiableList(locations);
    }
}
