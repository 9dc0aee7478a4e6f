/*
 * Turns the reply of a vehicle versions request into a list of VehicleVersion for a
 * VehiclePickerListener. A failed request is logged and reported as FAILED_TO_RETRIEVED_DATA, and
 * an empty versions list as NO_RESULT. Otherwise each version is paired with the dq index at the
 * same position and reported as SUCCESS.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;
import com.melnebex.drivekit.vehicle.picker.VehicleVersion;
import com.melnebex.drivekit.vehicle.picker.VehicleVersionsResponse;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class VehicleVersionsRequestListener extends RequestListener {
    public final VehiclePickerListener listener;

    public VehicleVersionsRequestListener(VehiclePickerListener listener) {
        // The token must describe VehicleVersionsResponse, the class onResponse casts the reply
        // to.
        super(new VehicleVersionsResponseType().getType());
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e(
            "DriveKit Vehicle",
            "Failed to get vehicle versions with status code : " + statusCode + ", errorType : " + errorType
                    + " and message : " + message
        );
        listener.onResult(VehiclePickerStatus.FAILED_TO_RETRIEVED_DATA, CollectionsKt.emptyList());
    }

    @Override
    public final void onResponse(Object o) {
        VehicleVersionsResponse response = (VehicleVersionsResponse) o;
        if (!response.getVersions().isEmpty()) {
            // pair each version with the dq index at the same position
            ArrayList list = new ArrayList<>();
            int size = response.getVersions().size();
            // The loop runs over the versions count, so getDqIndexes must hold at least that many
            // entries. For two versions and indexes [3, 7], the first version pairs with 3 and the
            // second with 7. add(i, ...) appends, because i always equals the list's current size.
            for (int i = 0; i < size; i++) {
                list.add(i, new VehicleVersion(response.getVersions().get(i),
                        response.getDqIndexes().get(i)));
            }
            listener.onResult(VehiclePickerStatus.SUCCESS, list);
        } else {
            listener.onResult(VehiclePickerStatus.NO_RESULT, CollectionsKt.emptyList());
        }
    }
}
