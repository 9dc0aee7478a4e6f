/*
 * Names the two link kinds, Bluetooth and GPS, as constants.
 */
package com.melnebex.drivekit.core.utils;

public enum ConnectivityType {

    BLUETOOTH, GPS
}
