/*
 * Base receiver for trip analysis broadcasts that routes each intent to one of two subclass
 * callbacks. A CancelTrip value under tripStatusExtra decides the path. With it, onTripCancelled
 * is called. Without it, the trip data and result extras are read and passed to onTripReceived.
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.melnebex.drivekit.tripanalysis.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.extension.getSerializableExtraCompat
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip

@Keep
abstract class TripAnalysedReceiver : BroadcastReceiver() {

    abstract fun onTripReceived(
        context: Context,
        tripData: PostGeneric,
        tripResult: PostGenericResponse
    )

    abstract fun onTripCancelled(context: Context, cancelTripReason: CancelTrip)

    override fun onReceive(context: Context, intent: Intent) {
        val cancelTripReason = intent.getSerializableExtraCompat(
            "tripStatusExtra",
            CancelTrip::class.java
        )
        // Any non-null status means cancellation, even if trip data extras are also present.
        if (cancelTripReason == null) {
            // Both casts throw if their extra is missing, so a success broadcast must carry both
            // the response and the data.
            val tripResult =
                intent.getSerializableExtraCompat(
                    "postRequestResponseExtra",
                    PostGenericResponse::class.java
                ) as PostGenericResponse
            val tripData =
                intent.getSerializableExtraCompat(
                    "postRequestDataExtra",
                    PostGeneric::class.java
                ) as PostGeneric
            DriveKitLog.i("DriveKit Trip Analysis", "Trip broadcast received")
            onTripReceived(context, tripData, tripResult)
        } else {
            DriveKitLog.i(
                "DriveKit Trip Analysis",
                "Cancel trip broadcast received with status : " + cancelTripReason.name
            )
            onTripCancelled(context, cancelTripReason)
        }
    }
}
