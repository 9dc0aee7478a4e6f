/*
 * Lists the data-access objects the database exposes, with one abstract accessor per area. The
 * areas are trips with their routes, advice, safety events, calls and manual trips; driving
 * contexts for eco-driving, safety, fuel estimation, energy estimation and speed limits; coaching
 * messages; vehicles and odometer history; and badges, rankings, streaks, challenges and groups.
 * The class extends RoomDatabase and stays abstract, so the accessors get their bodies from a
 * subclass and callers never construct this class directly.
 */
package com.melnebex.drivekit.databaseutils;

import com.melnebex.drivekit.databaseutils.dao.achievement.BadgeDao;
import com.melnebex.drivekit.databaseutils.dao.achievement.RankingDao;
import com.melnebex.drivekit.databaseutils.dao.achievement.StreakDao;
import com.melnebex.drivekit.databaseutils.dao.challenge.ChallengeDao;
import com.melnebex.drivekit.databaseutils.dao.challenge.ChallengeDetailDao;
import com.melnebex.drivekit.databaseutils.dao.coaching.CoachingMessageDao;
import com.melnebex.drivekit.databaseutils.dao.group.GroupDao;
import com.melnebex.drivekit.databaseutils.dao.trip.AdvancedEnergyEstimationDao;
import com.melnebex.drivekit.databaseutils.dao.trip.CallDao;
import com.melnebex.drivekit.databaseutils.dao.trip.DBTripDao;
import com.melnebex.drivekit.databaseutils.dao.trip.EcoDrivingContextDao;
import com.melnebex.drivekit.databaseutils.dao.trip.FuelEstimationDrivingContextDao;
import com.melnebex.drivekit.databaseutils.dao.trip.ManualTripDao;
import com.melnebex.drivekit.databaseutils.dao.trip.RouteDao;
import com.melnebex.drivekit.databaseutils.dao.trip.SafetyContextDao;
import com.melnebex.drivekit.databaseutils.dao.trip.SafetyEventDao;
import com.melnebex.drivekit.databaseutils.dao.trip.SpeedLimitContextDao;
import com.melnebex.drivekit.databaseutils.dao.trip.TripAdviceDao;
import com.melnebex.drivekit.databaseutils.dao.vehicle.VehicleDao;
import com.melnebex.drivekit.databaseutils.dao.vehicle.VehicleOdometerDao;
import com.melnebex.drivekit.databaseutils.dao.vehicle.VehicleOdometerHistoryDao;

import androidx.room.RoomDatabase;

public abstract class DriveKitDatabaseManager extends RoomDatabase {
    /**
     * No accessor has a body here; each only returns a DAO. Adding a table means adding one such
     * method with its own DAO type.
     */
    public abstract DBTripDao dbTripDao();

    public abstract RouteDao routeDao();

    public abstract TripAdviceDao tripAdviceDao();

    public abstract SafetyEventDao safetyEventDao();

    public abstract CoachingMessageDao coachingMessageDao();

    public abstract VehicleDao vehicleDao();

    public abstract VehicleOdometerDao vehicleOdometerDao();

    public abstract VehicleOdometerHistoryDao vehicleOdometerHistoryDao();

    public abstract ManualTripDao manualTripDao();

    public abstract BadgeDao badgeDao();

    public abstract RankingDao rankingDao();

    public abstract StreakDao streakDao();

    public abstract ChallengeDao challengeDao();

    public abstract ChallengeDetailDao challengeDetailDao();

    public abstract CallDao callDao();

    public abstract GroupDao groupDao();

    // context
    public abstract EcoDrivingContextDao ecoDrivingDao();

    public abstract SafetyContextDao safetyDao();

    /**
     * The context accessors follow no shared naming scheme, so find them by return type rather
     * than by name.
     */
    public abstract FuelEstimationDrivingContextDao festDao();

    public abstract AdvancedEnergyEstimationDao advancedEnergyEstimationDao();

    public abstract SpeedLimitContextDao speedLimitContext();
}
