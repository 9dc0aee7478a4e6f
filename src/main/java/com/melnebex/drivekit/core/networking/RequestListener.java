/*
 * Base class for request callbacks: subclasses implement onResponse and onErrorResponse, and
 * convertToType hands onResponse the parsed object.
 */
package com.melnebex.drivekit.core.networking;

import java.lang.reflect.Type;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener of a request whose JSON response is converted to the given type
 */
public abstract class RequestListener<T> {
  private final Type type;

  public abstract void onResponse(T response);

  public abstract void onErrorResponse(
      int statusCode, RequestError errorType, String message
  );

  @SuppressWarnings("unchecked")
  public final void convertToType(String json) {
    Intrinsics.checkNotNullParameter(json, "json");
    // A new Gson is built on each call, and dates must carry milliseconds and a numeric zone
    // offset. A parse error throws before onResponse runs, and an empty string reaches onResponse
    // as null.
    T convertedResponse = (T) (new GsonBuilder()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create().fromJson(json, this.type);
    onResponse(convertedResponse);
  }

  public RequestListener(Type type) {
    Intrinsics.checkNotNullParameter(type, "type");
    this.type = type;
  }
}
