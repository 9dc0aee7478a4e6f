/*
 * Gson type token that makes the ranking request deserialize into one RankingResponse.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.driverachievement.ranking.RankingResponse;
import com.google.gson.reflect.TypeToken;

public final class RankingResponseTypeToken extends TypeToken<RankingResponse> { }
