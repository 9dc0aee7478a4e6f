/*
 * Names the two connected-car platform types; @Keep preserves them under shrinking.
 */
package com.melnebex.drivekit.tripanalysis.entity;

import androidx.annotation.Keep;

@Keep
public enum ConnectedCarType {

    ANDROID_AUTO,
    AUTOMOTIVE_OS;

}
