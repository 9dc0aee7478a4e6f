package com.melnebex.drivekit.tripanalysis.service.phonecall;

/**
 * One phone call during a trip; times are seconds since the trip start, duration is the end time
 * once the call ended.
 */
public final class PhoneCall {
    private final double startTime;
    private final CallDirection callStatus;
    /**
     * Null while the call runs. endCall sets it to the end time, so the length is duration minus
     * startTime: a start of 120.0 and an end of 185.5 give 65.5 seconds.
     */
    public Double duration;
    public AudioSystem audioSystem = AudioSystem.UNKNOWN;
    public String deviceName;
    public String deviceAddress;
    public String deviceType;
    public int state;
    /**
     * The ordinal of audioSystem, set together with it in updateCall; until then they stay UNKNOWN
     * and 0.
     */
    public int audioSystemIndex;

    public PhoneCall(double startTime, CallDirection callStatus) {
        this.startTime = startTime;
        this.callStatus = callStatus;
    }

    public double getStartTime() { return startTime; }

    public CallDirection getCallStatus() { return callStatus; }

    public Double getDuration() { return duration; }

    public AudioSystem getAudioSystem() { return audioSystem; }

    public String getDeviceName() { return deviceName; }

    public String getDeviceAddress() { return deviceAddress; }

    public String getDeviceType() { return deviceType; }

    public int getState() { return state; }

    public int getAudioSystemIndex() { return audioSystemIndex; }
}
