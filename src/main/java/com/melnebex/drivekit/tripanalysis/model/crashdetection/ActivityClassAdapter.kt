package com.melnebex.drivekit.tripanalysis.model.crashdetection

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Stores an activity class by its name, so a crash feedback configuration can be kept in the
 * preferences.
 */
internal class ActivityClassAdapter : TypeAdapter<Class<*>>() {
    override fun write(out: JsonWriter, value: Class<*>?) {
        out.value(value?.name)
    }

    /**
     * Class.forName throws ClassNotFoundException when a stored name no longer resolves to a
     * class.
     */
    override fun read(reader: JsonReader): Class<*> = Class.forName(reader.nextString())
}
