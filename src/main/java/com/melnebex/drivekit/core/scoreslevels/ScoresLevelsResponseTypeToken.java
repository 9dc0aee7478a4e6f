/*
 * Gives Gson the ScoresLevelsResponse type for parsing the sync reply.
 */
package com.melnebex.drivekit.core.scoreslevels;

import com.google.gson.reflect.TypeToken;

public final class ScoresLevelsResponseTypeToken extends TypeToken<ScoresLevelsResponse> {
}
