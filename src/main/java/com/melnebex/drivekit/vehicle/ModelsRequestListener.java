/*
 * Decodes a models reply as a list of strings and reports it to a ModelsListener with a picker
 * status. Errors are logged and mapped to FAILED_TO_RETRIEVED_DATA. An empty list is reported as
 * NO_RESULT, and any other list as SUCCESS.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;

import java.util.Collections;
import java.util.List;

public final class ModelsRequestListener extends RequestListener {

    public final ModelsListener listener;

    public ModelsRequestListener(ModelsListener listener) {
        // StringListTypeToken makes RequestListener decode the body as a list of strings, which is
        // what onResponse casts it to.
        super(new StringListTypeToken().getType());
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Vehicle", "Failed to get vehicle models with status code : " + statusCode + ", errorType : " + errorType + " and message : " + message);
        // The listener always gets a list, never the missing body: an empty one here, with the
        // failure status.
        listener.onModels(VehiclePickerStatus.FAILED_TO_RETRIEVED_DATA, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(Object o) {
        List<String> response = (List<String>) o;
        // An empty reply is not an error: a reply of [] gives NO_RESULT with an empty list, while
        // ["A", "B"] gives SUCCESS with that same list object.
        if (!response.isEmpty()) {
            listener.onModels(VehiclePickerStatus.SUCCESS, response);
        } else {
            listener.onModels(VehiclePickerStatus.NO_RESULT, Collections.<String>emptyList());
        }
    }
}
