/*
 * Callbacks announcing connection and disconnection, the status of a user identifier update,
 * authentication errors and the outcome of an account deletion.
 */
package com.melnebex.drivekit.core.networking;

import com.melnebex.drivekit.core.driver.UpdateUserIdStatus;
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus;

public interface DriveKitListener {

    void onConnected();

    void onDisconnected();

    void userIdUpdateStatus(UpdateUserIdStatus status, String identifier);

    void onAuthenticationError(RequestError error);

    void onAccountDeleted(DeleteAccountStatus status);
}
