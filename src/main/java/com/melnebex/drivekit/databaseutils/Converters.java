/*
 * Pairs of conversions between app types and a stored form. Enums are stored either through their
 * companion's mapping or by constant name, dates as epoch milliseconds, and lists and maps as JSON
 * text via Gson. Each pair must stay the exact inverse of the other, because one side writes the
 * stored form and the other reads it back. Renaming a constant or changing a companion mapping
 * changes what already stored values decode to.
 */
package com.melnebex.drivekit.databaseutils;

import com.melnebex.drivekit.databaseutils.entity.AudioSystem;
import com.melnebex.drivekit.databaseutils.entity.BadgeCategory;
import com.melnebex.drivekit.databaseutils.entity.BadgeCharacteristics;
import com.melnebex.drivekit.databaseutils.entity.CallType;
import com.melnebex.drivekit.databaseutils.entity.ChallengeDriverRanked;
import com.melnebex.drivekit.databaseutils.entity.ChallengeGroup;
import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus;
import com.melnebex.drivekit.databaseutils.entity.Context;
import com.melnebex.drivekit.databaseutils.entity.DKCoachingTheme;
import com.melnebex.drivekit.databaseutils.entity.DKCoachingType;
import com.melnebex.drivekit.databaseutils.entity.DKReportType;
import com.melnebex.drivekit.databaseutils.entity.DKWeather;
import com.melnebex.drivekit.databaseutils.entity.DetectionMode;
import com.melnebex.drivekit.databaseutils.entity.DriverRanked;
import com.melnebex.drivekit.databaseutils.entity.RankingType;
import com.melnebex.drivekit.databaseutils.entity.StreakTheme;
import com.melnebex.drivekit.databaseutils.entity.TransportationMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class Converters {
    /**
     * Every converter is static, so the single INSTANCE with its private constructor carries no
     * state.
     */
    public static final Converters INSTANCE = new Converters();

    private Converters() {}

    public static final Integer transportationModeToValue(TransportationMode transportationMode) {
        return TransportationMode.Companion.getValue(transportationMode);
    }

    public static final TransportationMode valueToTransportationMode(int value) {
        return TransportationMode.Companion.getEnum(value);
    }

    public static final Integer detectionModeToValue(DetectionMode detectionMode) {
        return DetectionMode.Companion.getValue(detectionMode);
    }

    public static final DetectionMode valueToDetectionMode(int value) {
        return DetectionMode.Companion.getEnum(value);
    }

    public static final Integer contextToInt(Context context) {
        return Context.Companion.getValue(context);
    }

    public static final Context intToContext(int value) {
        return Context.Companion.getEnum(value);
    }

    /**
     * Returns a primitive int, unlike the Integer returned by the transportation, detection and
     * context converters.
     */
    public static final int coachingTypeToValue(DKCoachingType coachingType) {
        return DKCoachingType.Companion.getValue(coachingType);
    }

    public static final DKCoachingType valueToCoachingType(int value) {
        return DKCoachingType.Companion.getEnum(value);
    }

    public static final int coachingThemeToValue(DKCoachingTheme coachingTheme) {
        return DKCoachingTheme.Companion.getValue(coachingTheme);
    }

    public static final DKCoachingTheme valueToCoachingTheme(int value) {
        return DKCoachingTheme.Companion.getEnum(value);
    }

    /**
     * name() and valueOf form an exact-text pair. Renaming a constant makes values stored under
     * the old name throw IllegalArgumentException on read, and a null argument here throws
     * NullPointerException.
     */
    public static final String audioSystemToString(AudioSystem audioSystem) {
        return audioSystem.name();
    }

    public static final AudioSystem stringToAudioSystem(String value) {
        return AudioSystem.valueOf(value);
    }

    /**
     * Null passes through in both directions; otherwise the value is milliseconds since the epoch.
     * For example, new Date(1500) stores 1500 and reads back as an equal Date.
     */
    public static final Long dateToTimestamp(Date date) {
        return date != null ? Long.valueOf(date.getTime()) : null;
    }

    public static final Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value.longValue());
    }

    /**
     * Text that matches no constant throws IllegalArgumentException and null text throws
     * NullPointerException, so the stored value must be a valid constant name.
     */
    public static final BadgeCategory stringToBadgeCategory(String value) {
        return BadgeCategory.valueOf(value);
    }

    public static final String badgeCategoryToString(BadgeCategory badgeCategory) {
        return badgeCategory.name();
    }

    public static final List<BadgeCharacteristics> stringToBadgeCharacteristics(String value) {
        // The anonymous TypeToken subclass keeps the element type at runtime so Gson builds
        // BadgeCharacteristics objects; a raw List would give LinkedTreeMap elements. Null or
        // empty text yields null.
        Type listType = new TypeToken<List<? extends BadgeCharacteristics>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static final String badgeCharacteristicsToString(List<BadgeCharacteristics> list) {
        // Gson writes a null list as the text null, which the reader above turns back into null.
        return new Gson().toJson(list);
    }

    public static final List<DriverRanked> stringToDriverRanked(String value) {
        Type listType = new TypeToken<List<? extends DriverRanked>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static final String driverRankedToString(List<DriverRanked> list) {
        return new Gson().toJson(list);
    }

    public static final List<ChallengeDriverRanked> stringToChallengeDriverRanked(String value) {
        Type listType = new TypeToken<List<? extends ChallengeDriverRanked>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static final String challengeDriverRankedToString(List<ChallengeDriverRanked> list) {
        return new Gson().toJson(list);
    }

    public static final RankingType stringToRankingType(String value) {
        return RankingType.valueOf(value);
    }

    public static final String rankingTypeToString(RankingType rankingType) {
        return rankingType.name();
    }

    public static final StreakTheme stringToStreakTheme(String value) {
        return StreakTheme.valueOf(value);
    }

    public static final String streakThemeToString(StreakTheme streakTheme) {
        return streakTheme.name();
    }

    public static final ChallengeStatus stringToChallengeStatus(String value) {
        return ChallengeStatus.valueOf(value);
    }

    public static final String challengeStatusToString(ChallengeStatus challengeStatus) {
        return challengeStatus.name();
    }

    public static final List<ChallengeGroup> stringToChallengeGroup(String value) {
        Type listType = new TypeToken<List<? extends ChallengeGroup>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static final String challengeGroupToString(List<ChallengeGroup> list) {
        return new Gson().toJson(list);
    }

    public static final CallType stringToCallType(String value) {
        return CallType.valueOf(value);
    }

    public static final String callTypeToString(CallType callType) {
        return callType.name();
    }

    /**
     * Unlike the other name()-based converters, this one accepts a null type and stores it as
     * null.
     */
    public static final String reportTypeToValue(DKReportType type) {
        return type != null ? type.name() : null;
    }

    public static final DKReportType valueToReportType(String value) {
        return DKReportType.Companion.getEnum(value);
    }

    /**
     * A null map becomes an empty string rather than the text null. Gson reads empty text back as
     * null, so the pair still round-trips null.
     */
    public static final String mapToString(Map<String, String> value) {
        if (value == null) return "";
        return new Gson().toJson(value);
    }

    public static final Map<String, String> stringToMap(String value) {
        Type listType = new TypeToken<Map<String, ? extends String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    /**
     * Weather goes through the companion's from and the enum's getValue rather than name(), and
     * storing a null weather throws NullPointerException.
     */
    public static final DKWeather intToWeather(int value) {
        return DKWeather.Companion.from(value);
    }

    public static final int weatherToInt(DKWeather weather) {
        return weather.getValue();
    }

    /**
     * Uses the same TypeToken pattern as above. Each list converter builds a new Gson per call and
     * shares nothing between calls.
     */
    public static final List<Double> stringToDoubleArray(String value) {
        Type listType = new TypeToken<List<? extends Double>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static final String doubleArrayToString(List<Double> list) {
        return new Gson().toJson(list);
    }

    public static final List<Integer> stringToIntArray(String value) {
        Type listType = new TypeToken<List<? extends Integer>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static final String intArrayToString(List<Integer> list) {
        return new Gson().toJson(list);
    }

    public static final List<String> stringToStringArray(String value) {
        Type listType = new TypeToken<List<? extends String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static final String stringArrayToString(List<String> list) {
        return new Gson().toJson(list);
    }
}
