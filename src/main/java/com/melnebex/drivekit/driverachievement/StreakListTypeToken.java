/*
 * Gson type token that makes the streak request deserialize its body into a list of
 * StreakResponse.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.driverachievement.streak.StreakResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StreakListTypeToken extends TypeToken<List<? extends StreakResponse>> { }
