package com.melnebex.drivekit.vehicle;

// Marker type for callbacks that receive the result of a beacon lookup.
public interface VehicleBeaconListener {}
