/*
 * Handles picker years requests: the response body is parsed as a list of strings and reported to
 * a YearsListener with a status.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;
import java.util.Collections;
import java.util.List;

/**
 * Turns a raw years response into SUCCESS, NO_RESULT or FAILED_TO_RETRIEVED_DATA.
 */
public final class YearsRequestListener extends RequestListener {
    public final YearsListener listener;

    public YearsRequestListener(YearsListener listener) {
        // The type from StringListTypeToken makes the parsed response a List<String>, which
        // onResponse casts to.
        super(new StringListTypeToken().getType());
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Vehicle", "Failed to get vehicle years with status code : " + statusCode + ", errorType : " + errorType + " and message : " + message);
        listener.onYears(VehiclePickerStatus.FAILED_TO_RETRIEVED_DATA, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(Object o) {
        List<String> response = (List<String>) o;
        // An empty list yields NO_RESULT; a non-empty one yields SUCCESS with the list itself, so
        // ["2019", "2020"] is passed on as is.
        if (!response.isEmpty()) {
            listener.onYears(VehiclePickerStatus.SUCCESS, response);
        } else {
            listener.onYears(VehiclePickerStatus.NO_RESULT, Collections.<String>emptyList());
        }
    }
}
