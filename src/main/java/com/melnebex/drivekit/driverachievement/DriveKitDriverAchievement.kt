/*
 * Gives the driver-achievement module its public entry points for rankings, streaks, badges and
 * badge statistics, each served from the local achievement store or fetched over the network.
 * Network results come back through request listeners that are registered with
 * NetworkingTaskManager under a sync identifier, which must match the identifier passed to
 * addRequest. For streaks and badges, the object keeps one pending query handler in each shared
 * listener, so calls that overlap share one request and the newest handler replaces the earlier
 * one. On first use the object registers itself with DriveKitListenerManager. It clears its stored
 * data, its saved badge statistics and its pending handlers when the driver disconnects or the
 * account is deleted.
 */
package com.melnebex.drivekit.driverachievement

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitListenerManager
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.core.driver.UpdateUserIdStatus
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.RankingType
import com.melnebex.drivekit.dbachievementaccess.DbAchievementAccess
import com.melnebex.drivekit.driverachievement.BadgeStatisticsKt.computeBadgeStatistics
import com.melnebex.drivekit.driverachievement.badge.model.DKBadgeStatistics
import com.melnebex.drivekit.driverachievement.badge.model.DKBadgeStatisticsData
import com.melnebex.drivekit.driverachievement.ranking.RankingPeriod

object DriveKitDriverAchievement : DriveKitListener {

    /**
     * These listener instances are kept in fields so getStreaks and getBadges can set their
     * pending handler and reset can clear it.
     */
    @JvmField internal val requestStreakListener =
        StreaksRequestListener()
    @JvmField internal val requestBadgeListener =
        BadgesRequestListener()

    init {
        // DriveKit initialization is checked before any listener is registered, the first time the
        // object is accessed.
        DriveKit.checkInitialization()
        DriveKitListenerManager.addListener(this)
        // The unchecked cast is needed because registerRequestListener takes RequestListener<Any>.
        // This identifier string must equal the one getStreaks passes to addRequest, or the
        // response would not reach this listener.
        @Suppress("UNCHECKED_CAST")
        NetworkingTaskManager.registerRequestListener(
            "drive-kit-streak-sync-id",
            requestStreakListener as RequestListener<Any>
        )
        @Suppress("UNCHECKED_CAST")
        NetworkingTaskManager.registerRequestListener(
            "drive-kit-badge-sync-id",
            requestBadgeListener as RequestListener<Any>
        )
    }

    /**
     * Query to get rankings
     *
     * @param rankingType the type of ranking
     * @param groupName the driver group name. If null, "All" is used
     * @param rankingDepth the ranking depth (default: 5)
     * @param rankingPeriod the ranking period (default: [RankingPeriod.WEEKLY])
     * @param synchronizationType the type of synchronization
     * @param listener [RankingQueryListener] listener to handle the result of the query
     * @see [RankingType]
     * @see [RankingQueryListener]
     * @see [SynchronizationType]
     *
     */

    @JvmOverloads
    fun getRanking(
        rankingType: RankingType,
        listener: RankingQueryListener, groupName: String? = null,
        rankingDepth: Int = 5, rankingPeriod: RankingPeriod = RankingPeriod.WEEKLY,
        synchronizationType: SynchronizationType = SynchronizationType.DEFAULT
    ) {
        // A null group falls back to "All", and this same value is used for the cache lookup, the
        // sync identifier and the groupName request parameter.
        val loadGroupName = groupName ?: "All"

        when (synchronizationType) {
            SynchronizationType.CACHE -> {
                val ranking =
                    DbAchievementAccess.INSTANCE.findRankingByTypeAndPeriodAndGroupName(
                        rankingType, rankingPeriod.value,
                        loadGroupName
                    )
                // In cache mode, if no ranking is stored for this type, period and group, the
                // listener is never called.
                ranking?.apply {
                    listener.onResponse(RankingSyncStatus.CACHE_DATA_ONLY, this)
                }
            }
            SynchronizationType.DEFAULT -> {
                // Each call builds its own listener, keyed by ranking type, period and group, so
                // different rankings use separate sync identifiers.
                val rankingRequestListener = RankingRequestListener(
                    rankingType,
                    rankingPeriod,
                    loadGroupName,
                    RankingQueryHandler(rankingType, rankingPeriod, loadGroupName, listener)
                )
                NetworkingTaskManager.registerRequestListener(
                    AchievementUrls.getRankingSyncIdentifier(
                        rankingType.value,
                        rankingPeriod.value,
                        loadGroupName
                    ),
                    rankingRequestListener
                )

                // For example, with the defaults the parameters are rankingDepth "5",
                // rankingPeriod set to RankingPeriod.WEEKLY's value and groupName "All"; the depth
                // is sent as a string.
                val rankingParams =
                    hashMapOf(
                        "rankingDepth" to rankingDepth.toString(),
                        "rankingType" to rankingType.value,
                        "rankingPeriod" to rankingPeriod.value,
                        "groupName" to loadGroupName
                    )

                // The identifier is rebuilt from the same three values as the registration above,
                // so the response is routed to rankingRequestListener.
                NetworkingTaskManager.addRequest(
                    Method.GET,
                    AchievementUrls.rankingUrl,
                    AchievementUrls.getRankingSyncIdentifier(
                        rankingType.value,
                        rankingPeriod.value,
                        loadGroupName
                    ),
                    null,
                    rankingParams,
                    null,
                    true
                )
            }
        }
    }

    /**
     * Query to get a [List] of [Streak]
     * @param synchronizationType the type of synchronization
     * @param listener the listener to handle the result of the query
     * @see [StreaksQueryListener]
     * @see [Streak]
     * @see [SynchronizationType]
     *
     */

    @JvmOverloads
    fun getStreaks(
        listener: StreaksQueryListener,
        synchronizationType: SynchronizationType = SynchronizationType.DEFAULT
    ) {
        when (synchronizationType) {
            SynchronizationType.CACHE -> {
                // The listener is called synchronously with every stored streak, which may be an
                // empty list.
                listener.onResponse(
                    StreakSyncStatus.CACHE_DATA_ONLY,
                    DbAchievementAccess.INSTANCE.findAllStreaks()
                )
            }
            SynchronizationType.DEFAULT -> {
                val streaksQueryHandler = StreaksQueryHandler(listener)
                // A non-null streaksQuery is taken to mean a request is already pending. The new
                // handler replaces the old one and no second request is queued; two calls in a row
                // therefore send one GET, and streaksQuery holds the second handler.
                val requestInFlight = requestStreakListener.streaksQuery != null
                requestStreakListener.streaksQuery = streaksQueryHandler

                if (!requestInFlight) {
                    NetworkingTaskManager.addRequest(
                        Method.GET, AchievementUrls.streaksUrl,
                        "drive-kit-streak-sync-id", null,
                        hashMapOf("version" to "1"), null, true
                    )
                }
            }
        }
    }

    /**
     * Query to get a [List] of [Badge]
     * @param synchronizationType the type of synchronization
     * @param listener the listener to handle the result of the query
     * @see [BadgesQueryListener]
     * @see [Badge]
     * @see [SynchronizationType]
     *
     */

    @JvmOverloads
    fun getBadges(
        listener: BadgesQueryListener,
        synchronizationType: SynchronizationType = SynchronizationType.DEFAULT
    ) {
        when (synchronizationType) {
            SynchronizationType.CACHE -> {
                listener.onResponse(
                    BadgeSyncStatus.CACHE_DATA_ONLY,
                    DbAchievementAccess.INSTANCE.findAllBadges(), 0
                )
            }
            SynchronizationType.DEFAULT -> {
                val badgesQueryResponder = BadgesQueryResponder(listener)
                // Same pattern as streaks: a pending handler suppresses a new request, and the
                // latest responder replaces the previous one.
                val requestInFlight = requestBadgeListener.badgesQuery != null
                requestBadgeListener.badgesQuery = badgesQueryResponder

                if (!requestInFlight) {
                    val badgeParams = hashMapOf(Pair("dkbadgeversion", "2"))
                    NetworkingTaskManager.addRequest(
                        Method.GET, AchievementUrls.badgesUrl,
                        "drive-kit-badge-sync-id", null,
                        badgeParams, null, true
                    )
                }
            }
        }
    }

    /**
     * Get last badge statistics fetched, or compute them from the stored badges.
     * @return [DKBadgeStatistics] containing acquired, remaining & total badges count
     * @see [DKBadgeStatistics]
     */
    fun getBadgeStatistics() : DKBadgeStatistics{
        // Statistics saved under "drivekit-badges-statistics" are preferred. Only when nothing is
        // saved there are they computed from all stored badges, so right after a reset they always
        // come from the database.
        val badgeStatisticsData = DriveKitSharedPreferencesUtils
            .getSerializable("drivekit-badges-statistics", DKBadgeStatisticsData::class.java)
        val badgeStatistics = badgeStatisticsData?.run {
            DKBadgeStatistics(acquired, remaining, total)
        }
        return badgeStatistics ?: computeBadgeStatistics(DbAchievementAccess.INSTANCE.findAllBadges())
    }

    // region DriveKitListener

    override fun onAccountDeleted(status: DeleteAccountStatus) {
        // Only a successful deletion clears the module; any other status leaves stored data in
        // place.
        if (status == DeleteAccountStatus.SUCCESS) {
            reset()
        }
    }

    override fun onAuthenticationError(errorType: RequestError) {
    }

    override fun onConnected() {
    }

    override fun onDisconnected() {
        // Every disconnect clears the module, whatever the reason.
        reset()
    }

    override fun userIdUpdateStatus(status: UpdateUserIdStatus, userId: String?) {
    }

    // endregion

    fun reset(){
        // The achievement store is cleared together with the saved statistics, so
        // getBadgeStatistics falls back to the now-emptied badge table.
        DbAchievementAccess.INSTANCE.reset()
        DriveKitSharedPreferencesUtils.remove("drivekit-badges-statistics")

        // Clearing both pending handlers means the next getStreaks or getBadges call queues a
        // fresh request, even if one was pending before the reset.
        requestStreakListener.streaksQuery = null
        requestBadgeListener.badgesQuery = null
        DriveKitLog.i("DriveKit Driver Achievement", "Module has been reset")
    }
}
