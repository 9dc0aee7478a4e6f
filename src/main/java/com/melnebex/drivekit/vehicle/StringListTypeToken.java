/*
 * Gson TypeToken for List<? extends String>; ModelsRequestListener passes its type to
 * RequestListener so that replies decode as a list of strings.
 */
package com.melnebex.drivekit.vehicle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {}
