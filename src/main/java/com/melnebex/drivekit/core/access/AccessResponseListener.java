/*
 * Handles the reply to the access request. A failure is only logged. A success first forwards any
 * device IDs to DKDeviceIdManager for its broken-ID check, then hands a non-empty list of
 * authorized access to DriveKitAccess.
 */
package com.melnebex.drivekit.core.access;

import com.melnebex.drivekit.core.DKDeviceIdManager;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class AccessResponseListener extends RequestListener {

    public AccessResponseListener() {
        // Passes AccessResponse.class to RequestListener; onResponse casts its argument to that
        // same type.
        super(AccessResponse.class);
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        Intrinsics.checkNotNullParameter(message, "message");
        DriveKitLog.INSTANCE.e("DriveKit Core", "Access request failed with status code " + statusCode + " and message : " + message);
    }

    @Override
    public final void onResponse(Object object) {
        // A null object passes the cast and is then rejected by the not-null check below.
        AccessResponse response = (AccessResponse) object;

        Intrinsics.checkNotNullParameter(response,"response");
        DriveKitLog.INSTANCE.i("DriveKit Core", "Access request success");
        if (response.getDeviceIds() != null) {
            // A new manager is created for each response; a null device ID list skips the check
            // entirely.
            new DKDeviceIdManager().checkBrokenDeviceIds$Core_release(response.getDeviceIds());
        }
        Collection authorizedAccess = response.getAuthorizedAccess();
        // A null or empty list leaves the current access rights as they are instead of clearing
        // them.
        if (!(authorizedAccess == null || authorizedAccess.isEmpty())) {
            DriveKitAccess.INSTANCE.updateAccessRights$Core_release(response.getAuthorizedAccess());
        }
    }
}
