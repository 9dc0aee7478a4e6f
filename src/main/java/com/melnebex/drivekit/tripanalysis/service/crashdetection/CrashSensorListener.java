/*
 * Buffers IMU samples and drives the crash state machine from them; samples lacking accelerometer,
 * linear acceleration or quaternion data are ignored. In the monitoring state, linear acceleration
 * held at or above the squared threshold for at least 40 ms moves the state to crash detected.
 * That state then waits on later samples: after 10 s for the IMU snapshot and after 20 s for the
 * GPS and rotation snapshots. It then returns to monitoring and hands the crash timestamp to the
 * manager. Durations use the wall clock, not the sample timestamps.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection;

import com.melnebex.drivekit.core.sensor.SensorType;
import com.melnebex.drivekit.tripanalysis.entity.SensorEventData;
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder;
import com.melnebex.drivekit.tripanalysis.service.sensor.SensorListener;

import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;

public final class CrashSensorListener implements SensorListener {

    @Override
    public final Set getSensorTypes() {
        return SetsKt.setOf(new SensorType[]{SensorType.ACCELEROMETER, SensorType.LINEAR_ACCELERATION,
                SensorType.GYROSCOPE, SensorType.PRESSURE, SensorType.QUATERNION});
    }

    @Override
    public final void onSensorData(SensorEventData accelerometer, SensorEventData accelerometerLinear,
            SensorEventData gyroscope, SensorEventData quaternion, Integer pressure, long timeStamp) {
        // Timestamps, accelerations and quaternions are inserted one each per accepted sample.
        // Pressure and gyroscope entries are added only when present, so those lists may be
        // shorter.
        if (accelerometer != null && accelerometerLinear != null && quaternion != null) {
            CrashDetectionBuffers buffers = CrashDetectionManager.buffers;
            // Without a buffers object nothing is stored, though the state checks below still run.
            if (buffers != null) {
                buffers.imuTimestamps.insert(timeStamp);
                buffers.accelerationItems.insert(accelerometer);
                if (pressure != null) {
                    // Pressure is stored as a Float, the type the crash report reads.
                    buffers.pressureItems.insert(pressure.floatValue());
                }
                if (gyroscope != null) {
                    buffers.auxiliaryItems.add(gyroscope);
                }
                buffers.quaternionItems.insert(quaternion);
            }
            CrashDetectionState state = CrashDetectionManager.state;
            // In the idle state, samples are only buffered.
            if (!Objects.equals(state, IdleState.INSTANCE)) {
                MonitoringState monitoringState = MonitoringState.INSTANCE;
                if (Objects.equals(state, monitoringState)) {
                    CrashDetectionState currentState = CrashDetectionManager.state;
                    if (!(currentState instanceof IdleState) && !(currentState instanceof CrashDetectedState)) {
                        if (!(currentState instanceof MonitoringState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Each square is computed in double, cast to float and summed, then
                        // compared with the double constant. Example: (15, 12, 5) gives 225 + 144
                        // + 25 = 394, which is at least 19.62² ≈ 384.94; (10, 10, 10) gives 300,
                        // which clears the start time.
                        double x = accelerometerLinear.getX$TripAnalysis_release();
                        double exponent = 2;
                        Long startTime;
                        // The linear acceleration must stay above the threshold for at least 40 ms
                        if ((float) Math.pow(x, exponent)
                                + (float) Math.pow(accelerometerLinear.getY$TripAnalysis_release(), exponent)
                                + (float) Math.pow(accelerometerLinear.getZ$TripAnalysis_release(), exponent)
                                >= CrashDetectionConstants.ACCELERATION_THRESHOLD_SQUARED) {
                            Number thresholdStartTime = CrashDetectionConstants.thresholdStartTime;
                            // The start time is kept while under 40 ms have passed. Example: with
                            // a start at 1000 ms, a sample at 1030 ms returns unchanged and one at
                            // 1045 ms declares the crash.
                            if (thresholdStartTime != null) {
                                long start = thresholdStartTime.longValue();
                                if (System.currentTimeMillis() - start >= 40.0) {
                                    CrashDetectionManager.sendImmediately = CrashDetectionStates.recordingStates
                                            .contains(TripRecorder.recorderStateManager.getState());
                                    CrashDetectionManager.state = new CrashDetectedState(System.currentTimeMillis());
                                }
                                return;
                            }
                            // The first sample above the threshold opens the 40 ms window.
                            startTime = System.currentTimeMillis();
                        } else {
                            // Any sample below the threshold clears the window, so the 40 ms must
                            // be continuous.
                            startTime = null;
                        }
                        CrashDetectionConstants.thresholdStartTime = startTime;
                    }
                } else if (state instanceof CrashDetectedState) {
                    // This branch only raises the flag, so a crash is still marked for immediate
                    // sending if recording starts during the wait.
                    if (!CrashDetectionManager.sendImmediately
                            && CrashDetectionStates.recordingStates.contains(TripRecorder.recorderStateManager.getState())) {
                        CrashDetectionManager.sendImmediately = true;
                    }
                    long currentTime = System.currentTimeMillis();
                    CrashDetectionBuffers crashBuffers = CrashDetectionManager.buffers;
                    if (crashBuffers != null) {
                        CrashDetectedState crashDetectedState = (CrashDetectedState) state;
                        // Each snapshot is taken once; the null checks keep the first one.
                        if (currentTime - crashDetectedState.timestamp > 20000L) {
                            if (crashBuffers.gpsBuffers == null) {
                                crashBuffers.gpsBuffers = new GpsBuffers(crashBuffers.gpsTimestamps.snapshot(),
                                        crashBuffers.tripPoints.snapshot(), crashBuffers.screenLocked.snapshot(),
                                        crashBuffers.callStates.snapshot(), crashBuffers.activities.snapshot());
                            }
                            if (crashBuffers.rotationsBuffer == null) {
                                crashBuffers.rotationsBuffer = new RotationsBuffer(crashBuffers.rotationSamples.snapshot());
                            }
                        }
                        // Example: for a crash at 0 s, a sample at 10.5 s snapshots the IMU data,
                        // and one at 20.5 s adds the GPS and rotation snapshots and completes the
                        // set.
                        if (currentTime - crashDetectedState.timestamp > 10000L && crashBuffers.imuBuffers == null) {
                            crashBuffers.imuBuffers = new ImuBuffers(crashBuffers.imuTimestamps.snapshot(),
                                    crashBuffers.accelerationItems.snapshot(), crashBuffers.quaternionItems.snapshot(),
                                    crashBuffers.pressureItems.snapshot());
                        }
                        // The state returns to monitoring before processing, so later samples do
                        // not enter this branch again for the same crash.
                        if (crashBuffers.gpsBuffers != null && crashBuffers.imuBuffers != null
                                && crashBuffers.rotationsBuffer != null) {
                            CrashDetectionManager.state = monitoringState;
                            CrashDetectionManager.processCrashDetection(crashDetectedState.timestamp);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int getSampleRate() {
        return 100;
    }
}
