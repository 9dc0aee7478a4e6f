/*
 * Helpers that classify a Volley error as a RequestError and build a log message from it.
 * errorMessage relies on requestError to pick the no-network wording and returns startMessage
 * alone for a null error.
 */
package com.melnebex.drivekit.core.networking;

import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;

import kotlin.jvm.internal.Intrinsics;

public final class VolleyErrorExtensionKt {
  public static final String errorMessage(VolleyError error, String startMessage) {
    Intrinsics.checkNotNullParameter(startMessage, "startMessage");
    String result;
    if (error != null) {
      if (requestError(error) == RequestError.NO_NETWORK) {
        result = startMessage + " because the phone has no " +
            "internet connection or a bad one. Will try again later.";
      } else {
        Object reason = error.getLocalizedMessage();
        if (reason == null) {
          // Without a localized message, the error object itself is concatenated through its
          // toString.
          reason = error;
        }

        result = startMessage + " (reason: " + reason + "). Will try again later.";
      }
    } else
      result = startMessage;

    return result;
  }

  public static final RequestError requestError(VolleyError error) {
    // ClientError is tested before ServerError because in Volley it is a subclass of ServerError;
    // reversing the order would label client errors as SERVER_ERROR. A null error matches no
    // instanceof and yields UNKNOWN_ERROR.
    return error instanceof TimeoutError || error instanceof NoConnectionError
        || error instanceof NetworkError ? RequestError.NO_NETWORK :
        (error instanceof AuthFailureError || error instanceof ClientError
            ? RequestError.CLIENT_ERROR : (error instanceof ServerError
            ? RequestError.SERVER_ERROR : RequestError.UNKNOWN_ERROR));
  }
}
