/*
 * Gson type token that makes the badge request deserialize its body into a list of BadgeResponse.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.driverachievement.badge.BadgeResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BadgeListTypeToken extends TypeToken<List<? extends BadgeResponse>> { }
