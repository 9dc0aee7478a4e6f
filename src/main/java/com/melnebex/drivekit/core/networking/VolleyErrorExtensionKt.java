package com.melnebex.drivekit.core.networking;

import d8.ServerError;
import d8.VolleyError;
import d8.a_2;
import d8.d_2;
import d8.j_2;
import d8.l_2;
import d8.t_2;

import yj.Intrinsics;

public final class VolleyErrorExtensionKt {
  public static final String errorMessage(VolleyError error, String startMessage) {
    Intrinsics.checkNotNullParameter(startMessage, "startMessage");
    String result;
    if (error != null) {
      // Network failures get a fixed message instead of the error text.
      if (requestError(error) == RequestError.NO_NETWORK) {
        result = startMessage + " because the phone has no " +
            "internet connection or a bad one. Will try again later.";
      } else {
        Object reason = error.getLocalizedMessage();
        // Falls back to the error's toString when there is no localized message.
        if (reason == null) {
          reason = error;
        }

        result = startMessage + " (reason: " + reason + "). Will try again later.";
      }
    } else
      result = startMessage;

    return result;
  }

  public static final RequestError requestError(VolleyError error) {
    // Checks are ordered: network types first, then client, then ServerError, anything else is
    // unknown.
    return error instanceof t_2 || error instanceof l_2
        || error instanceof j_2 ? RequestError.NO_NETWORK :
        (error instanceof a_2 || error instanceof d_2
            ? RequestError.CLIENT_ERROR : (error instanceof ServerError
            ? RequestError.SERVER_ERROR : RequestError.UNKNOWN_ERROR));
  }
}
