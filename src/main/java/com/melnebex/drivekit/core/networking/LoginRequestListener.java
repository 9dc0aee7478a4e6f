/*
 * Handles the login response. On success it stores the token and refresh token, records that a
 * login happened, checks returned device ids, updates access rights when any are granted and
 * reports a connection. On failure it logs the status code. A 401 clears both tokens and the
 * logged-in flag, and reports a disconnection only when both tokens were present beforehand. Every
 * other case, including a 401 without both tokens, is reported as an authentication error.
 */
package com.melnebex.drivekit.core.networking;

import com.melnebex.drivekit.core.DKDeviceIdManager;
import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitListenerManager;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;
import com.melnebex.drivekit.core.access.DriveKitAccess;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequestListener extends RequestListener<LoginResponse> {
  public LoginRequestListener() {
    // Passes LoginResponse.class as the type the JSON body is converted into.
    super(LoginResponse.class);
  }

  @Override
  public final void onResponse(LoginResponse response) {
    Intrinsics.checkNotNullParameter(response, "response");
    DriveKitLog.INSTANCE.i(
        "DriveKit Core", "User registration success"
    );
    DriveKit.INSTANCE.setToken$Core_release(response.getToken());
    DriveKit.INSTANCE.setRefreshToken$Core_release((response.getRefreshToken()));
    DriveKitSharedPreferencesUtils.INSTANCE.setBoolean(
        "drivekit-has-logged-in", true
    );
    if (response.getDeviceIds() != null) {
      (new DKDeviceIdManager()).checkBrokenDeviceIds$Core_release(response.getDeviceIds());
    }

    Collection authorizedAccess = response.getAuthorizedAccess();
    // A null or empty list leaves current access rights untouched.
    if (authorizedAccess != null && !authorizedAccess.isEmpty()) {
      DriveKitAccess.INSTANCE.updateAccessRights$Core_release(response.getAuthorizedAccess());
    }

    DriveKitListenerManager.INSTANCE.onConnected();
  }

  @Override
  public final void onErrorResponse(
      int statusCode, RequestError errorType, String message) {
    Intrinsics.checkNotNullParameter(errorType, "errorType");
    Intrinsics.checkNotNullParameter(message, "message");
    DriveKitLog.INSTANCE.e("DriveKit Core",
        "User registration request failed with status code " +
            statusCode + " and message : " + message);
    if (statusCode == 401) {
      // The non-short-circuit & evaluates both checks; the result is true only when a token and a
      // refresh token were both stored before their removal below.
      boolean shouldDisconnect = DriveKit.INSTANCE.hasToken$Core_release()
          & DriveKit.INSTANCE.hasRefreshToken$Core_release();
      DriveKit.INSTANCE.removeToken$Core_release();
      DriveKit.INSTANCE.removeRefreshToken$Core_release();
      DriveKitSharedPreferencesUtils.INSTANCE.setBoolean(
          "drivekit-has-logged-in", false
      );
      if (shouldDisconnect) {
        DriveKitListenerManager.INSTANCE.onDisconnected();
        return;
      }
    }
    DriveKitListenerManager.INSTANCE.onAuthenticationError(errorType);
  }
}
