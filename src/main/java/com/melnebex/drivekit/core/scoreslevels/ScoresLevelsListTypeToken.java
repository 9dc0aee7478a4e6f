/*
 * Carries the full generic List-of-DKScore type for Gson deserialization.
 */
package com.melnebex.drivekit.core.scoreslevels;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ScoresLevelsListTypeToken extends TypeToken<List<? extends DKScore>> {
}
