/*
 * Handles the badge network request. On success it maps each response to a stored Badge, choosing
 * the category from the theme key, then replaces the stored badges and the saved statistics and
 * notifies the pending responder with the number of newly acquired levels. On failure it logs the
 * error and notifies the responder with a cache-only status. The badgesQuery field links this
 * listener to the responder, and the responder sets it back to null after notifying.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.databaseutils.entity.Badge;
import com.melnebex.drivekit.databaseutils.entity.BadgeCategory;
import com.melnebex.drivekit.databaseutils.entity.BadgeCharacteristics;
import com.melnebex.drivekit.databaseutils.entity.Level;
import com.melnebex.drivekit.dbachievementaccess.DbAchievementAccess;
import com.melnebex.drivekit.driverachievement.badge.BadgeLevel;
import com.melnebex.drivekit.driverachievement.badge.BadgeResponse;
import com.melnebex.drivekit.driverachievement.badge.model.DKBadgeStatistics;
import com.melnebex.drivekit.driverachievement.badge.model.DKBadgeStatisticsData;

import java.util.ArrayList;
import java.util.List;

public final class BadgesRequestListener extends RequestListener {

    /**
     * Responder for the pending query. When it is null, no caller is waiting, so both callbacks
     * skip notification.
     */
    public BadgesQueryResponder badgesQuery;

    public BadgesRequestListener() {
        // Gives the base class the list-of-BadgeResponse type for deserializing the body.
        super(new BadgeListTypeToken().getType());
    }

    @Override
    public void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e(
                "DriveKit Driver Achievement",
                "Failed to synchronize Badges with status code : " + statusCode
                    + ", errorType : " + errorType
                    + " and message : " + message
        );

        // The field is copied into a local once, so the null check and the call use the same
        // reference.
        BadgesQueryResponder badgesQuery = this.badgesQuery;
        if (badgesQuery != null) {
            badgesQuery.notifyBadgesListener(false, 0);
        }
    }

    @Override
    public void onResponse(Object response) {
        List<BadgeResponse> responseList = (List<BadgeResponse>) response;
        List<Badge> badges = new ArrayList<>();
        for (BadgeResponse badgeResponse: responseList){
            Badge badge = null;
            BadgeCategory category;
            // Theme keys are matched exactly. Any key not listed here falls to the default case,
            // gets a null category, and is left out of the saved badges.
            switch(badgeResponse.getThemeKey()) {
                case "badge_distance_beginer_theme":
                case "badge_distance_intermediate_theme":
                case "badge_distance_expert_theme":
                case "badge_trip_number_theme":
                case "badge_urban_distance_theme":
                case "badge_extra_urban_distance_theme":
                case "badge_expressway_distance_theme":
                case "badge_range_short_theme":
                case "badge_range_average_theme":
                case "badge_range_long_theme":
                case "badge_night_trip_theme":
                case "badge_rain_trip_theme":
                    category = BadgeCategory.GENERIC;
                    break;

                case "badge_adherence_theme":
                case "badge_safety_theme":
                case "badge_braking_theme":
                case "badge_acceleration_theme":
                    category = BadgeCategory.SAFETY;
                    break;

                case "badge_efficiency_expressway_theme":
                case "badge_efficiency_extra_urban_theme":
                case "badge_efficiency_urban_theme":
                    category = BadgeCategory.ECO_DRIVING;
                    break;

                case "badge_phone_call_theme":
                    category = BadgeCategory.CALL;
                    break;

                case "badge_phone_distraction_theme":
                    category = BadgeCategory.PHONE_DISTRACTION;
                    break;
                default:
                    category = null;
            }

            if(category != null){
                List<BadgeCharacteristics> badgeCharacteristics = new ArrayList<>();
                for(BadgeLevel badgeLevel : badgeResponse.getLevels()) {
                    // The Level value comes from the level's position in the response list,
                    // starting at 0 for the first. indexOf returns the first equal entry, so
                    // levels that compare equal all get the first one's index.
                    BadgeCharacteristics characteristics = new BadgeCharacteristics(
                        Level.Companion.getEnum(badgeResponse.getLevels().indexOf(badgeLevel)),
                        badgeLevel.getNameKey(),
                        badgeLevel.getIconKey(),
                        badgeLevel.getDefaultIconKey(),
                        badgeLevel.getDescriptionKey(),
                        badgeLevel.getProgressKey(),
                        badgeLevel.getProgressValue(),
                        badgeLevel.getCongratsKey(),
                        badgeLevel.getThreshold()
                    );
                    badgeCharacteristics.add(characteristics);
                }
                badge = new Badge(badgeResponse.getThemeKey(), badgeCharacteristics, category);
            }

            if (badge != null){
                badges.add(badge);
            }
        }

        // Read before anything is saved, so it serves as the baseline for counting newly acquired
        // levels.
        DKBadgeStatistics oldStatistics = DriveKitDriverAchievement.INSTANCE.getBadgeStatistics();
        DKBadgeStatistics newStatistics = BadgeStatisticsKt.computeBadgeStatistics(badges);

        // An empty result leaves the stored badges and the saved statistics untouched, but the
        // responder below is still notified with NO_ERROR and a count of at most zero.
        if (badges.size() != 0){
            DbAchievementAccess access = DbAchievementAccess.INSTANCE;
            // Deleting first turns the save into a full replacement, so badges missing from this
            // response do not remain stored.
            access.deleteAllBadges();
            access.saveBadges(badges);

            DriveKitSharedPreferencesUtils.INSTANCE.setSerializable(
                    "drivekit-badges-statistics",
                    new DKBadgeStatisticsData(newStatistics.getAcquired(), newStatistics.getRemaining(),
                            newStatistics.getTotal()));
        }

        BadgesQueryResponder badgesQuery = this.badgesQuery;
        if (badgesQuery != null) {
            // Example: 7 acquired before and 9 now gives 2. If the count fell, for example from 9
            // to 7, max clamps the result to 0.
            badgesQuery.notifyBadgesListener(
                    true,
                    Math.max(newStatistics.getAcquired() - oldStatistics.getAcquired(), 0)
            );
        }
    }
}
