/*
 * Reposts saved trips one file at a time and builds the payload that is posted for a trip.
 * repostTrips reads the file at the current index off the main thread and passes it to
 * TripPoster.postTrip. The success and error callbacks each launch a coroutine that carries on to
 * the next file, so files are handled strictly in order. A failed file is also queued for later
 * repost work. createPostGeneric gathers route, account, battery, itinerary, phone-call and
 * logbook data from TripRecorder and config state into one PostGeneric.
 */
package com.melnebex.drivekit.tripanalysis.networking

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.android.volley.VolleyError
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.geocoder.DKLocation
import com.melnebex.drivekit.core.geocoder.ReverseGeocoder
import com.melnebex.drivekit.core.networking.errorMessage
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig
import com.melnebex.drivekit.tripanalysis.entity.Account
import com.melnebex.drivekit.tripanalysis.entity.ItineraryData
import com.melnebex.drivekit.tripanalysis.entity.LogbookType
import com.melnebex.drivekit.tripanalysis.entity.PhoneCallRequest
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.entity.PostLogbook
import com.melnebex.drivekit.tripanalysis.entity.Route
import com.melnebex.drivekit.tripanalysis.entity.SmartphoneData
import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener
import com.melnebex.drivekit.tripanalysis.service.recorder.TripData
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder
import com.melnebex.drivekit.tripanalysis.service.workinghours.WorkingHoursHelper
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object TripReposter {

    /**
     * Walks the list by index rather than by loop. An empty list, or an index past the end, calls
     * onCheckRepostFinished at once and does nothing else.
     */
    suspend fun repostTrips(filenames: List<String>, index: Int, listener: CheckRepostListener) {
        if (index >= filenames.size) {
            listener.onCheckRepostFinished()
            return
        }

        val filename = filenames[index]
        val genericData = withContext(Dispatchers.IO) {
            // File reading runs on the IO dispatcher so the calling context is not blocked.
            PostGenericFileReader(filename).read()
        }

        if (genericData != null) {
            DriveKitLog.i("DriveKit Trip Analysis", "Reposting trip : ${filenames[index]}")

            TripPoster.postTrip(
                    genericData,
                    { onRepostResponse(filenames, index, listener, it) },
                    { onRepostError(filenames, index, listener, it) },
                    true
            )
        } else {
            // A file that reads as null is skipped without logging, and the method recurses
            // straight to the next index.
            repostTrips(filenames, index + 1, listener)
        }
    }

    /**
     * The response body is ignored. Success only moves the walk forward, on the IO dispatcher.
     */
    fun onRepostResponse(filenames: List<String>, index: Int, listener: CheckRepostListener, response: PostGenericResponse) {
        DriveKitTripAnalysis.coroutineScope.launch(Dispatchers.IO) {
            repostNextTrip(filenames, index, listener)
        }
    }

    fun onRepostError(filenames: List<String>, index: Int, listener: CheckRepostListener, volleyError: VolleyError) {
        DriveKitLog.i("DriveKit Trip Analysis", volleyError.errorMessage("Failed to repost trip \"${filenames[index]}\""))

        // The failed file is queued for retry before the walk continues, so one failure does not
        // stop the remaining files.
        TripPoster.enqueueRepostWork(filenames[index])

        // No dispatcher is given here, so this runs in the scope's own default context.
        DriveKitTripAnalysis.coroutineScope.launch {
            repostNextTripAfter(
                filenames,
                index,
                listener
            )
        }
    }

    suspend fun createItineraryData(route: Route, tripData: TripData, withAddresses: Boolean): ItineraryData {
        // Requires a non-null lastDate. createPostGeneric checks this before calling.
        val itineraryData = ItineraryData(tripData.lastDate!!)
        if (withAddresses) {
            // The first and last route points are used as the start and end locations, so both
            // coordinate lists must be non-empty or first() and last() throw.
            val locationList = listOf(
                    DKLocation(route.latitude.first(), route.longitude.first()),
                    DKLocation(route.latitude.last(), route.longitude.last())
            )
            // The callback writes the addresses into the same itineraryData object that is
            // returned below.
            ReverseGeocoder.getAddressesKtx(
                    DriveKit.applicationContext,
                    locationList,
                    { SetItineraryAddressesFunction(itineraryData).invoke(it) }
            )
        }
        return itineraryData
    }

    suspend fun createPostGeneric(tripData: TripData, previousTripData: TripData?, timestamp: Date, sensorState: Boolean, locationState: Boolean, withAddresses: Boolean): PostGeneric? {
        if(tripData.lastDate != null) {
            // The previous trip, if any, is converted to a route first and passed into this trip's
            // route conversion.
            val route = tripData.toRoute(previousTripData?.toRoute(null))
            val account = Account(DriveKit.config.apiKey!!, DriveKit.config.userId!!, TripAnalysisConfig.INSTANCE.vehicleId)
            val vehicle = TripAnalysisConfig.INSTANCE.vehicle
            val applicationStartMode = TripRecorder.startMode.intValue

            // Battery level in percent, or -1 when the sticky battery intent gives no level or scale
            val batteryIntent = DriveKit.applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!
            val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // Float division avoids integer truncation. For example, level 45 and scale 50 give
            // 0.9 * 100 = 90.
            val batteryLevel = if (level != -1 && scale != -1) (level.toFloat() / scale * 100).toInt() else -1

            val smartphoneData = SmartphoneData(
                    tripData.lastDate!!, timestamp, applicationStartMode, batteryLevel, locationState, sensorState, beacon = TripRecorder.beaconState.beacon, bluetoothDeviceData = TripRecorder.gpsState.bluetoothDeviceData, connectedCarData = TripRecorder.connectedCarData, localTripId = TripRecorder.tripId
            )
            val itineraryData = createItineraryData(route, tripData, withAddresses)
            val tripMetaData = DriveKitTripAnalysis.getTripMetaData()

            val phoneWarnings = ArrayList<PhoneCallRequest>()
            tripData.auxiliaryValues?.let { phoneEventList ->
                phoneEventList.forEach{ phoneEvent ->
                    val endTime: Double = phoneEvent.duration ?: tripData.timestamps.last()
                    // Events that end at or before the trip's first timestamp are dropped. Start
                    // times are clamped to the trip start, so a call from 80 to 130 in a trip
                    // starting at 100 is sent as 100 to 130.
                    if (endTime > tripData.timestamps.first()) {
                        val phoneStartTime: Double = maxOf(phoneEvent.startTime, tripData.timestamps.first())
                        phoneWarnings.add(
                                PhoneCallRequest(
                                        start = phoneStartTime,
                                        end = endTime,
                                        status = phoneEvent.callStatus.name,
                                        audioSystem = phoneEvent.audioSystem.name,
                                        audioInput = phoneEvent.deviceName,
                                        audioOutput = phoneEvent.deviceAddress,
                                        audioName = phoneEvent.deviceType,
                                        proximity = phoneEvent.state,
                                        bluetoothClass = phoneEvent.audioSystemIndex
                                )
                        )
                    }
                }
            }

            // A logbook entry is only built when working hours are enabled. Its type comes from
            // the last recorded timestamp, and a null or UNKNOWN type yields no logbook.
            val logbook: PostLogbook? = if (WorkingHoursHelper.getWorkingHours()?.enable == true) {
                val lastTripCalendar = Calendar.getInstance()
                lastTripCalendar.timeInMillis = TripRecorder.lastTimestamp
                val type: LogbookType? = WorkingHoursHelper.getLogbookType(lastTripCalendar)
                if (type != null && type != LogbookType.UNKNOWN) {
                    PostLogbook(type.status)
                } else null
            } else null

            return PostGeneric(
                    route, account, smartphoneData, vehicle, itineraryData, tripMetaData, phoneWarnings, logbook)
        } else {
            // Without a lastDate no payload can be built, so the caller gets null.
            return null
        }
    }
}
