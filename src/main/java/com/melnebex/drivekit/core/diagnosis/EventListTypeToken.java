/*
 * Gson type token capturing List<? extends Event> for generic deserialization.
 */
package com.melnebex.drivekit.core.diagnosis;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class EventListTypeToken extends TypeToken<List<? extends Event>> { }
