/*
 * A single shared function object that turns a preference key into a readable date. It reads the
 * stored millisecond timestamp through the shared preferences helper.
 */
package com.melnebex.drivekit.tripanalysis;

import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Formats the date stored under the given preference key, or "-" when none is stored
public final class SharedPreferenceDateFormatter extends Lambda implements Function1 {
    public static final SharedPreferenceDateFormatter INSTANCE = new SharedPreferenceDateFormatter();

    public SharedPreferenceDateFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String key; any other type throws ClassCastException.
        String str = (String) obj;
        long timestamp = DriveKitSharedPreferencesUtils.INSTANCE.getLong(str);
        // A stored timestamp of exactly 0 also prints "-". Any other value is shown with
        // Date.toString in the default time zone.
        String formatted = (timestamp == 0L) ? "-" : new Date(timestamp).toString();
        return formatted;
    }
}
