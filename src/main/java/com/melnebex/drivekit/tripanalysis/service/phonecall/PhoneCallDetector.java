package com.melnebex.drivekit.tripanalysis.service.phonecall;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Follows the phone's call state from the audio mode at each fix: state 1 idle, 2 ringing, 3 in
 * call. Ended calls are kept in calls.
 */
public final class PhoneCallDetector {
    /**
     * Starts idle, and endCall sets it back to idle.
     */
    public int state = 1;
    public final AudioManager audioManager;
    public boolean stopped;
    public PhoneCall currentCall;
    public Number volumeLevel;
    public Boolean quiet;
    public double quietStartTime;
    public double quietDuration;
    public final Collection<PhoneCall> calls = new ArrayList<>();

    public PhoneCallDetector(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    /** Clears the silence figures of the previous call. */
    public void prepareCall() {
        quiet = null;
        quietStartTime = 0.0;
        quietDuration = 0.0;
    }

    /** Reads the call's audio route and volume. */
    public void updateCall(AudioManager am, boolean recording) {
        PhoneCall call = currentCall;
        // Nothing is read without a current call or while not recording, and the previous route
        // then stays.
        if (call == null || !recording) return;
        volumeLevel = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        // Checked in this order: speakerphone wins over Bluetooth SCO, then the wired headset;
        // when none of these is on, the route counts as the micro.
        if (am.isSpeakerphoneOn()) {
            call.audioSystem = AudioSystem.SPEAKER;
        } else if (am.isBluetoothScoOn()) {
            call.audioSystem = AudioSystem.BLUETOOTH;
        } else if (am.isWiredHeadsetOn()) {
            call.audioSystem = AudioSystem.HEADSET;
        } else {
            call.audioSystem = AudioSystem.MICRO;
        }
        call.audioSystemIndex = call.audioSystem.ordinal();
    }

    /** Ends the current call at the given trip time. */
    public void endCall(double timestamp) {
        PhoneCall call = currentCall;
        if (call != null) {
            call.duration = timestamp;
            calls.add(call);
        }
        // Cleared even without a current call, so a second endCall adds nothing to calls.
        currentCall = null;
        state = 1;
    }
}
