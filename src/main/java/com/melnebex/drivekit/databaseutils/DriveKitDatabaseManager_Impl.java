/*
 * Defines the concrete Room database for the abstract database class it extends: it tells Room how
 * to create, drop, check and empty twenty-one SQLite tables, and hands out one lazily built DAO
 * for each of them. When a new file is opened, RoomOpenHelper calls createAllTables and then
 * onCreate. When the stored version differs, it runs the migrations bracketed by onPreMigrate,
 * onValidateSchema and onPostMigrate, or, if the change is destructive, calls dropAllTables and
 * then createAllTables. On every open, RoomOpenHelper checks the identity hash and then runs
 * onOpen, which turns on foreign keys and starts invalidation tracking. The table names used in
 * the SQL, the tracker list, the validation blocks and clearAllTables must stay in step, and the
 * hash inserted into room_master_table must equal the one passed to RoomOpenHelper. Eight
 * trip-detail tables reference DBTrip with cascading deletes, so removing a trip removes its
 * detail rows once onOpen has enabled foreign keys.
 */
package com.melnebex.drivekit.databaseutils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melnebex.drivekit.databaseutils.dao.achievement.BadgeDao;
import com.melnebex.drivekit.databaseutils.dao.achievement.BadgeDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.achievement.RankingDao;
import com.melnebex.drivekit.databaseutils.dao.achievement.RankingDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.achievement.StreakDao;
import com.melnebex.drivekit.databaseutils.dao.achievement.StreakDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.challenge.ChallengeDao;
import com.melnebex.drivekit.databaseutils.dao.challenge.ChallengeDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.challenge.ChallengeDetailDao;
import com.melnebex.drivekit.databaseutils.dao.challenge.ChallengeDetailDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.coaching.CoachingMessageDao;
import com.melnebex.drivekit.databaseutils.dao.coaching.CoachingMessageDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.group.GroupDao;
import com.melnebex.drivekit.databaseutils.dao.group.GroupDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.trip.AdvancedEnergyEstimationDao;
import com.melnebex.drivekit.databaseutils.dao.trip.AdvancedEnergyEstimationDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.trip.CallDao;
import com.melnebex.drivekit.databaseutils.dao.trip.CallDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.trip.DBTripDao;
import com.melnebex.drivekit.databaseutils.dao.trip.DBTripDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.trip.EcoDrivingContextDao;
import com.melnebex.drivekit.databaseutils.dao.trip.EcoDrivingContextDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.trip.FuelEstimationDrivingContextDao;
import com.melnebex.drivekit.databaseutils.dao.trip.FuelEstimationDrivingContextDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.trip.ManualTripDao;
import com.melnebex.drivekit.databaseutils.dao.trip.ManualTripDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.trip.RouteDao;
import com.melnebex.drivekit.databaseutils.dao.trip.RouteDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.trip.SafetyContextDao;
import com.melnebex.drivekit.databaseutils.dao.trip.SafetyContextDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.trip.SafetyEventDao;
import com.melnebex.drivekit.databaseutils.dao.trip.SafetyEventDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.trip.SpeedLimitContextDao;
import com.melnebex.drivekit.databaseutils.dao.trip.SpeedLimitContextDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.trip.TripAdviceDao;
import com.melnebex.drivekit.databaseutils.dao.trip.TripAdviceDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.vehicle.VehicleDao;
import com.melnebex.drivekit.databaseutils.dao.vehicle.VehicleDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.vehicle.VehicleOdometerDao;
import com.melnebex.drivekit.databaseutils.dao.vehicle.VehicleOdometerDao_Impl;
import com.melnebex.drivekit.databaseutils.dao.vehicle.VehicleOdometerHistoryDao;
import com.melnebex.drivekit.databaseutils.dao.vehicle.VehicleOdometerHistoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Silences unchecked and deprecation warnings for the whole class. The class is final, so the
 * schema described here is fixed at this one class; schema changes are made by editing the SQL,
 * the validation blocks and the hashes together rather than by overriding.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DriveKitDatabaseManager_Impl extends DriveKitDatabaseManager {
  // Cache for the DAO that routeDao returns. Each of the twenty-one DAO fields below starts null,
  // is written at most once under the lock on this instance by its accessor, and is never cleared
  // anywhere in this class. volatile is what lets an accessor's unlocked first read see a fully
  // constructed DAO that another thread published; without it the double-checked locking in the
  // accessors would not be sound.
  private volatile RouteDao _routeDao;

  private volatile VehicleDao _vehicleDao;

  private volatile VehicleOdometerDao _vehicleOdometerDao;

  private volatile VehicleOdometerHistoryDao _vehicleOdometerHistoryDao;

  private volatile StreakDao _streakDao;

  private volatile BadgeDao _badgeDao;

  private volatile RankingDao _rankingDao;

  // Cache for the DBTrip DAO, returned by dbTripDao; the field name keeps the capital B from the
  // DAO type name.
  private volatile DBTripDao _dBTripDao;

  private volatile ManualTripDao _manualTripDao;

  private volatile TripAdviceDao _tripAdviceDao;

  // Cache behind festDao; the accessor's short name and this field's long name refer to the same
  // FuelEstimationDrivingContext DAO.
  private volatile FuelEstimationDrivingContextDao _fuelEstimationDrivingContextDao;

  // Cache behind safetyDao, which returns this SafetyContext DAO; the SafetyEvent DAO has its own
  // field and accessor.
  private volatile SafetyContextDao _safetyContextDao;

  private volatile EcoDrivingContextDao _ecoDrivingContextDao;

  private volatile SafetyEventDao _safetyEventDao;

  private volatile CallDao _callDao;

  // Cache behind speedLimitContext, the only accessor here whose name does not end in Dao.
  private volatile SpeedLimitContextDao _speedLimitContextDao;

  private volatile ChallengeDao _challengeDao;

  private volatile ChallengeDetailDao _challengeDetailDao;

  private volatile CoachingMessageDao _coachingMessageDao;

  private volatile AdvancedEnergyEstimationDao _advancedEnergyEstimationDao;

  // Cache behind groupDao; the table this DAO serves is named DKGroup in every SQL statement here.
  private volatile GroupDao _groupDao;

  // Tells Room which tables to watch, so that observers registered on any of them are notified
  // after a transaction writes to it. A table created in createAllTables but left out of this list
  // would still work for ordinary queries, but observable queries on it would never refresh.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Left empty because none of the CREATE statements below builds a full-text-search virtual
    // table, so there are no shadow table names to map back to content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Left empty because the schema defines no SQL views, so no view name has to be expanded into
    // the tables it reads from.
    final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    // The twenty-one names must be spelled exactly as in the CREATE statements, including DKGroup
    // and the backtick-quoted Call. The tracker installs its change triggers against these names
    // when onOpen initialises it, so a renamed table must be renamed here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "Route","Vehicle","VehicleOdometer","VehicleOdometerHistory","Streak","Badge","Ranking","DBTrip","ManualTrip","TripAdvice","FuelEstimationDrivingContext","SafetyContext","EcoDrivingContext","SafetyEvent","Call","SpeedLimitContext","Challenge","ChallengeDetail","CoachingMessage","AdvancedEnergyEstimation","DKGroup");
  }

  // Builds the SupportSQLiteOpenHelper through which Room opens the file. All schema knowledge
  // lives in the anonymous delegate; the rest of the method only places that delegate inside a
  // RoomOpenHelper, wraps it in an open-helper configuration and asks the configured factory for
  // the helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(15) gives the schema version Room records in the file; RoomOpenHelper compares it
    // with the stored version to choose between creating, migrating or destructively recreating.
    // The first string passed after the delegate is the identity hash and must match the value
    // that createAllTables inserts into room_master_table; the second is a further hash that Room
    // also accepts when it checks identity on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs on a brand-new file and again after dropAllTables during a destructive migration.
      // Every CREATE statement uses IF NOT EXISTS, so a table or index that is already present is
      // skipped rather than raising an error. DBTrip is created before its child tables, although
      // SQLite does not need the parent to exist when a foreign key is declared.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Route has one row per itinId. latitude and longitude are TEXT and NOT NULL, so whatever
        // the entity holds for them is written as a single string each; the screen, call and
        // speeding columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Route` (`itinId` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `screenLockedIndex` TEXT, `screenLockedTime` TEXT, `screenStatus` TEXT, `callIndex` TEXT, `callTime` TEXT, `speedingIndex` TEXT, `speedingTime` TEXT, PRIMARY KEY(`itinId`))");
        // Columns with the Beacon_ or Bluetooth_ prefix are the fields of two nested objects
        // flattened into the vehicle row. All six are nullable, so a vehicle with neither device
        // stores NULL in all of them. Numeric settings such as typeIndex, power, mass and
        // consumption are NOT NULL and must be supplied on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`vehicleId` TEXT NOT NULL, `name` TEXT, `brand` TEXT, `model` TEXT, `version` TEXT, `year` TEXT, `typeIndex` INTEGER NOT NULL, `engineIndex` INTEGER NOT NULL, `power` REAL NOT NULL, `mass` REAL NOT NULL, `consumption` REAL NOT NULL, `autoGearboxNumber` INTEGER NOT NULL, `engineDisplacement` REAL NOT NULL, `gearboxIndex` INTEGER NOT NULL, `dqIndex` TEXT, `frontTireSize` TEXT, `rearTireSize` TEXT, `length` REAL, `width` REAL, `height` REAL, `engineCylinderNb` INTEGER NOT NULL, `driveWheels` INTEGER NOT NULL, `detectionMode` INTEGER NOT NULL, `liteConfig` INTEGER NOT NULL, `ptac` REAL, `extraData` TEXT NOT NULL, `Beacon_proximityUuid` TEXT, `Beacon_major` INTEGER, `Beacon_minor` INTEGER, `Beacon_code` TEXT, `Bluetooth_macAddress` TEXT, `Bluetooth_name` TEXT, PRIMARY KEY(`vehicleId`))");
        // The only index on Vehicle, built on its key column. onValidateSchema expects exactly
        // this index name and column, so renaming or dropping it here without the same change in
        // the Vehicle validation block makes Room refuse to open after a migration.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Vehicle_vehicleId` ON `Vehicle` (`vehicleId`)");
        // One odometer row per vehicle, keyed by vehicleId. updateDate is the only column that may
        // be NULL; every distance figure and estimatedYearNbTrip must be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleOdometer` (`vehicleId` TEXT NOT NULL, `analyzedDistance` REAL NOT NULL, `distance` REAL NOT NULL, `estimatedYearDistance` REAL NOT NULL, `estimatedYearNbTrip` INTEGER NOT NULL, `offsetDistance` REAL NOT NULL, `realDistance` REAL NOT NULL, `yearAnalyzedDistance` REAL NOT NULL, `updateDate` INTEGER, PRIMARY KEY(`vehicleId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleOdometer_vehicleId` ON `VehicleOdometer` (`vehicleId`)");
        // The composite key (vehicleId, historyId) lets one vehicle own many history rows. Two
        // entries for the same vehicle need different historyId values; with equal values the
        // second entry collides with the first on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleOdometerHistory` (`vehicleId` TEXT NOT NULL, `historyId` INTEGER NOT NULL, `analyzedDistance` REAL NOT NULL, `distance` REAL NOT NULL, `offsetDistance` REAL NOT NULL, `realDistance` REAL NOT NULL, `updateDate` INTEGER, `yearAnalyzedDistance` REAL NOT NULL, PRIMARY KEY(`vehicleId`, `historyId`))");
        // A separate named index on vehicleId. The VehicleOdometerHistory validation block looks
        // for it under this exact name, so the two must change together.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleOdometerHistory_vehicleId` ON `VehicleOdometerHistory` (`vehicleId`)");
        // One streak row per theme. The Best_ and Current_ prefixes flatten two nested records
        // with the same five fields, all NOT NULL, so both the best and the current record must be
        // filled whenever a streak is written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Streak` (`theme` TEXT NOT NULL, `Best_distance` REAL NOT NULL, `Best_duration` REAL NOT NULL, `Best_startDate` INTEGER NOT NULL, `Best_endDate` INTEGER NOT NULL, `Best_tripNumber` INTEGER NOT NULL, `Current_distance` REAL NOT NULL, `Current_duration` REAL NOT NULL, `Current_startDate` INTEGER NOT NULL, `Current_endDate` INTEGER NOT NULL, `Current_tripNumber` INTEGER NOT NULL, PRIMARY KEY(`theme`))");
        // One badge row per theme. badgeCharacteristics and category are single NOT NULL TEXT
        // values, so any structured content they carry has to be turned into one string before it
        // is stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Badge` (`theme` TEXT NOT NULL, `badgeCharacteristics` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`theme`))");
        // The three-column key means one row per combination of rankingType, rankingPeriod and
        // groupName. For example, two rankings with the same type and period but different group
        // names are separate rows. userPreviousPosition is the only nullable column, and
        // driversRanked is stored as a single TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Ranking` (`rankingType` TEXT NOT NULL, `rankingPeriod` TEXT NOT NULL, `groupName` TEXT NOT NULL, `userPosition` INTEGER NOT NULL, `driversRanked` TEXT NOT NULL, `nbDriverRanked` INTEGER NOT NULL, `userPreviousPosition` INTEGER, PRIMARY KEY(`rankingType`, `rankingPeriod`, `groupName`))");
        // The central trip table, keyed by itinId and referenced by the eight detail tables below.
        // Only itinId, endDate, transportationMode, the two cities, the two addresses, unscored,
        // metaData and safetyEventsSynced are NOT NULL. Every other column may be NULL, including
        // startDate, vehicleId and each prefixed group such as BrakeWear_, EcoDriving_ or
        // FuelEstimation_. A trip without one kind of analysis therefore keeps that whole group
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBTrip` (`itinId` TEXT NOT NULL, `endDate` INTEGER NOT NULL, `startDate` INTEGER, `vehicleId` TEXT, `transportationMode` INTEGER NOT NULL, `departureCity` TEXT NOT NULL, `arrivalCity` TEXT NOT NULL, `departureAddress` TEXT NOT NULL, `arrivalAddress` TEXT NOT NULL, `unscored` INTEGER NOT NULL, `metaData` TEXT NOT NULL, `safetyEventsSynced` INTEGER NOT NULL, `duration` REAL, `drivingDuration` REAL, `idlingDuration` REAL, `drivingPercentage` REAL, `idlingPercentage` REAL, `distance` REAL, `speedMean` REAL, `subdispNb` INTEGER, `day` INTEGER, `meteo` INTEGER, `weekday` INTEGER, `BrakeWear_frontBrakePadWear` INTEGER, `BrakeWear_rearBrakePadWear` INTEGER, `BrakeWear_frontBrakeDistance` INTEGER, `BrakeWear_rearBrakeDistance` INTEGER, `BrakeWear_frontBrakeAutonomy` INTEGER, `BrakeWear_rearBrakeAutonomy` INTEGER, `BrakeWear_frontBrakeTotalWear` REAL, `BrakeWear_rearBrakeTotalWear` REAL, `BrakeWear_frontBrakeWearRate` REAL, `BrakeWear_rearBrakeWearRate` REAL, `EcoDriving_score` REAL, `EcoDriving_scoreAccel` REAL, `EcoDriving_scoreMain` REAL, `EcoDriving_scoreDecel` REAL, `EcoDriving_stdDevAccel` REAL, `EcoDriving_stdDevMain` REAL, `EcoDriving_stdDevDecel` REAL, `EcoDriving_energyClass` INTEGER, `FuelEstimation_co2Mass` REAL, `FuelEstimation_co2Emission` REAL, `FuelEstimation_fuelVolume` REAL, `FuelEstimation_fuelConsumption` REAL, `FuelEstimation_idleFuelVolume` REAL, `FuelEstimation_idleFuelPercentage` REAL, `FuelEstimation_idleFuelConsumption` REAL, `FuelEstimation_idleCo2Emission` REAL, `FuelEstimation_idleCo2Mass` REAL, `FuelEstimation_engineTempStatus` INTEGER, `FuelEstimation_coldFuelVolume` REAL, `Safety_safetyScore` REAL, `Safety_nbAdh` INTEGER, `Safety_nbAccel` INTEGER, `Safety_nbDecel` INTEGER, `Safety_nbAdhCrit` INTEGER, `Safety_nbAccelCrit` INTEGER, `Safety_nbDecelCrit` INTEGER, `TireWear_frontTireWear` INTEGER, `TireWear_rearTireWear` INTEGER, `TireWear_frontTireDistance` INTEGER, `TireWear_rearTireDistance` INTEGER, `TireWear_frontTireAutonomy` INTEGER, `TireWear_rearTireAutonomy` INTEGER, `TireWear_frontTireTotalWear` REAL, `TireWear_rearTireTotalWear` REAL, `TireWear_frontTireWearRate` REAL, `TireWear_rearTireWearRate` REAL, `DriverDistraction_nbUnlock` INTEGER, `DriverDistraction_durationUnlock` REAL, `DriverDistraction_durationPercentUnlock` REAL, `DriverDistraction_distanceUnlock` REAL, `DriverDistraction_distancePercentUnlock` REAL, `DriverDistraction_score` REAL, `DriverDistraction_scoreUnlock` REAL, `DriverDistraction_scoreCall` REAL, `Logbook_status` INTEGER, `Logbook_updateDate` INTEGER, `Pollutants_soot` REAL, `Pollutants_nox` REAL, `Pollutants_hc` REAL, `Pollutants_co` REAL, `DeclaredTransportationMode_transportationMode` INTEGER, `DeclaredTransportationMode_comment` TEXT, `DeclaredTransportationMode_passenger` INTEGER, `ManeuverData_nbStraightReverseDrivings` INTEGER, `ManeuverData_nbCurveReverseDrivings` INTEGER, `ManeuverData_nbTurns` INTEGER, `ManeuverData_nbHillStarts` INTEGER, `ManeuverData_nbRoundAbouts` INTEGER, `ManeuverData_nbEmergencyStops` INTEGER, `ManeuverData_nbAngledParkings` INTEGER, `ManeuverData_nbParallelParkings` INTEGER, `ManeuverData_nbBayParkings` INTEGER, `EvaluationData_evaluation` INTEGER, `EvaluationData_comment` TEXT, `SpeedingStatistics_distance` INTEGER, `SpeedingStatistics_duration` INTEGER, `SpeedingStatistics_speedingDistance` INTEGER, `SpeedingStatistics_speedingDuration` INTEGER, `SpeedingStatistics_score` REAL, `EnergyEstimation_energy` REAL, `EnergyEstimation_energyOpti` REAL, `EnergyEstimation_energyConsumption` REAL, `EnergyEstimation_energyOptiConsumption` REAL, PRIMARY KEY(`itinId`))");
        // Gives SQLite an index to use when trips are filtered or sorted by endDate. The three
        // DBTrip indices must match the three Index entries in the DBTrip validation block, name
        // for name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DBTrip_endDate` ON `DBTrip` (`endDate`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DBTrip_transportationMode` ON `DBTrip` (`transportationMode`)");
        // Indexes the mode held in the nested DeclaredTransportationMode group separately from the
        // transportationMode column above, so either column can be searched through its own index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DBTrip_DeclaredTransportationMode_transportationMode` ON `DBTrip` (`DeclaredTransportationMode_transportationMode`)");
        // ManualTrip reuses the ManeuverData_ and EvaluationData_ column names from DBTrip, but
        // here every column except EvaluationData_comment is NOT NULL. A manual trip must
        // therefore carry every manoeuvre count, the conditions and an evaluation, while on DBTrip
        // the same names may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ManualTrip` (`tripId` TEXT NOT NULL, `InformationData_departureCity` TEXT NOT NULL, `InformationData_arrivalCity` TEXT NOT NULL, `InformationData_departureAddress` TEXT NOT NULL, `InformationData_arrivalAddress` TEXT NOT NULL, `InformationData_departureLatitude` REAL NOT NULL, `InformationData_departureLongitude` REAL NOT NULL, `InformationData_arrivalLatitude` REAL NOT NULL, `InformationData_arrivalLongitude` REAL NOT NULL, `InformationData_startDate` INTEGER NOT NULL, `InformationData_duration` REAL NOT NULL, `InformationData_distance` REAL NOT NULL, `ConditionData_dayTimeTrip` INTEGER NOT NULL, `ConditionData_weekDay` INTEGER NOT NULL, `ConditionData_weather` INTEGER NOT NULL, `ConditionData_context` INTEGER NOT NULL, `ManeuverData_nbStraightReverseDrivings` INTEGER NOT NULL, `ManeuverData_nbCurveReverseDrivings` INTEGER NOT NULL, `ManeuverData_nbTurns` INTEGER NOT NULL, `ManeuverData_nbHillStarts` INTEGER NOT NULL, `ManeuverData_nbRoundAbouts` INTEGER NOT NULL, `ManeuverData_nbEmergencyStops` INTEGER NOT NULL, `ManeuverData_nbAngledParkings` INTEGER NOT NULL, `ManeuverData_nbParallelParkings` INTEGER NOT NULL, `ManeuverData_nbBayParkings` INTEGER NOT NULL, `EvaluationData_evaluation` INTEGER NOT NULL, `EvaluationData_comment` TEXT, PRIMARY KEY(`tripId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManualTrip_tripId` ON `ManualTrip` (`tripId`)");
        // Each of the eight detail tables has this shape. itinId is NOT NULL and points at DBTrip
        // with ON DELETE CASCADE, and uniqueId is an INTEGER PRIMARY KEY AUTOINCREMENT that SQLite
        // assigns when no value is given, so one trip may own any number of rows. With foreign
        // keys on, a row whose itinId has no DBTrip row is rejected, and deleting a trip deletes
        // its rows. The id column here is nullable TEXT and is not a key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TripAdvice` (`id` TEXT, `itinId` TEXT NOT NULL, `title` TEXT, `message` TEXT, `messageId` TEXT, `theme` TEXT, `feedback` INTEGER NOT NULL, `evaluation` INTEGER NOT NULL, `comment` TEXT, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child's itinId. SQLite can use it to find the rows that a cascade must
        // delete when a trip goes, and for per-trip lookups. Each detail table has one such index,
        // and its validation block expects it by name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TripAdvice_itinId` ON `TripAdvice` (`itinId`)");
        // Fuel figures for the separate driving contexts of a trip, told apart by contextId. The
        // key is uniqueId alone, so two rows with the same itinId and contextId are still distinct
        // rows. All measures are NOT NULL REAL values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FuelEstimationDrivingContext` (`itinId` TEXT NOT NULL, `contextId` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `co2Mass` REAL NOT NULL, `co2Emission` REAL NOT NULL, `fuelVolume` REAL NOT NULL, `fuelConsumption` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FuelEstimationDrivingContext_itinId` ON `FuelEstimationDrivingContext` (`itinId`)");
        // Per-context safety counts and score, all NOT NULL. The same field names appear with a
        // Safety_ prefix as nullable columns on DBTrip, so code moving values between the two must
        // handle NULL on the DBTrip side.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SafetyContext` (`itinId` TEXT NOT NULL, `contextId` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `nbAdh` INTEGER NOT NULL, `nbAccel` INTEGER NOT NULL, `nbDecel` INTEGER NOT NULL, `nbAdhCrit` INTEGER NOT NULL, `nbAccelCrit` INTEGER NOT NULL, `nbDecelCrit` INTEGER NOT NULL, `safetyScore` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SafetyContext_itinId` ON `SafetyContext` (`itinId`)");
        // The overall context score is named efficiencyScore here, while the matching DBTrip group
        // calls it EcoDriving_score; mapping code has to account for the different names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EcoDrivingContext` (`itinId` TEXT NOT NULL, `contextId` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `efficiencyScore` REAL NOT NULL, `scoreAccel` REAL NOT NULL, `scoreMain` REAL NOT NULL, `scoreDecel` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_EcoDrivingContext_itinId` ON `EcoDrivingContext` (`itinId`)");
        // One row per safety event, holding position, heading, elevation, velocity, distance, an
        // INTEGER type and level, and a REAL time. Every column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SafetyEvent` (`itinId` TEXT NOT NULL, `velocity` REAL NOT NULL, `value` REAL NOT NULL, `type` INTEGER NOT NULL, `time` REAL NOT NULL, `longitude` REAL NOT NULL, `level` INTEGER NOT NULL, `latitude` REAL NOT NULL, `heading` REAL NOT NULL, `elevation` REAL NOT NULL, `distance` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SafetyEvent_itinId` ON `SafetyEvent` (`itinId`)");
        // Like every identifier here, the table name Call and the column names start and end are
        // quoted with backticks, which keeps end, an SQL keyword, usable as a column name. start
        // and end are REAL, while duration, distance and their percentages are INTEGER. type and
        // audioSystem are NOT NULL TEXT, and isForbidden is stored as an INTEGER flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Call` (`itinId` TEXT NOT NULL, `start` REAL NOT NULL, `end` REAL NOT NULL, `duration` INTEGER NOT NULL, `durationPercent` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `distancePercent` INTEGER NOT NULL, `type` TEXT NOT NULL, `audioSystem` TEXT NOT NULL, `audioInput` TEXT, `audioOutput` TEXT, `audioName` TEXT, `bluetoothClass` INTEGER NOT NULL, `isForbidden` INTEGER NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Call_itinId` ON `Call` (`itinId`)");
        // Unlike the other context tables, distance and duration here are INTEGER, as are
        // speedLimit and the speeding measures; only score is REAL. Each row names its own
        // speedLimit, and every column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SpeedLimitContext` (`itinId` TEXT NOT NULL, `speedLimit` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `speedingDistance` INTEGER NOT NULL, `speedingDuration` INTEGER NOT NULL, `score` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SpeedLimitContext_itinId` ON `SpeedLimitContext` (`itinId`)");
        // Challenge rows are keyed by challengeId. conditions, driverConditions and groups are NOT
        // NULL TEXT, so each structured value is stored as one string and may never be null.
        // conditionsDescription, rankKey, rules and optinText may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Challenge` (`challengeId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `conditionsDescription` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `conditions` TEXT NOT NULL, `rankKey` TEXT, `themeCode` INTEGER NOT NULL, `iconCode` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isRegistered` INTEGER NOT NULL, `conditionsFilled` INTEGER NOT NULL, `driverConditions` TEXT NOT NULL, `groups` TEXT NOT NULL, `rules` TEXT, `optinText` TEXT, `status` TEXT NOT NULL, `nbDriverRegistered` INTEGER NOT NULL, `nbDriverRanked` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`challengeId`))");
        // Uses challengeId as its key, like Challenge, but declares no foreign key, so rows in the
        // two tables are written and deleted independently. driversRanked may be NULL, but itinIds
        // and every DriverStats_ and ChallengeStats_ column may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChallengeDetail` (`challengeId` TEXT NOT NULL, `driversRanked` TEXT, `userIndex` INTEGER NOT NULL, `nbDriverRegistered` INTEGER NOT NULL, `nbDriverRanked` INTEGER NOT NULL, `isRegistered` INTEGER NOT NULL, `conditionsFilled` INTEGER NOT NULL, `itinIds` TEXT NOT NULL, `DriverStats_rank` INTEGER NOT NULL, `DriverStats_numberTrip` INTEGER NOT NULL, `DriverStats_distance` REAL NOT NULL, `DriverStats_duration` REAL NOT NULL, `DriverStats_score` REAL NOT NULL, `ChallengeStats_numberDriver` INTEGER NOT NULL, `ChallengeStats_numberTrip` INTEGER NOT NULL, `ChallengeStats_distance` REAL NOT NULL, `ChallengeStats_duration` REAL NOT NULL, `ChallengeStats_score` REAL NOT NULL, `ChallengeStats_minScore` REAL NOT NULL, `ChallengeStats_maxScore` REAL NOT NULL, PRIMARY KEY(`challengeId`))");
        // Keyed by messageId. read is a NOT NULL INTEGER flag and emissionDate must be present,
        // while startDate, endDate, title and reportType may be NULL. The sender name columns are
        // NOT NULL TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoachingMessage` (`messageId` TEXT NOT NULL, `title` TEXT, `message` TEXT NOT NULL, `emissionDate` INTEGER NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `read` INTEGER NOT NULL, `senderFirstName` TEXT NOT NULL, `senderLastName` TEXT NOT NULL, `type` INTEGER NOT NULL, `theme` INTEGER NOT NULL, `reportType` TEXT, PRIMARY KEY(`messageId`))");
        // Per-context energy figures, all NOT NULL. The same four energy names appear with an
        // EnergyEstimation_ prefix as nullable columns on DBTrip.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdvancedEnergyEstimation` (`itinId` TEXT NOT NULL, `contextId` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `energy` REAL NOT NULL, `energyOpti` REAL NOT NULL, `energyConsumption` REAL NOT NULL, `energyOptiConsumption` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AdvancedEnergyEstimation_itinId` ON `AdvancedEnergyEstimation` (`itinId`)");
        // Group rows keyed by groupId. description is the only nullable column, and joined is an
        // INTEGER flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DKGroup` (`groupId` TEXT NOT NULL, `label` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `description` TEXT, `joined` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        // Room's bookkeeping table, created alongside the application tables; it holds the schema
        // identity hash that RoomOpenHelper reads on open. It is absent from the tracker list and
        // from validation, and neither dropAllTables nor clearAllTables touches it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running this again
        // overwrites the hash instead of adding a second row. The hash here must be the same
        // string passed to RoomOpenHelper as the identity hash; if the schema changes, both must
        // change together, or opening fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa854754b5216fd8e54992d515116cef')");
      }

      // Called by RoomOpenHelper when a version change has no migration path and destructive
      // migration is allowed; createAllTables then rebuilds the schema. Tables are dropped in the
      // listed order, with the parent DBTrip going before its detail tables, and DROP TABLE IF
      // EXISTS ignores tables that are already missing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Route`");
        _db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleOdometer`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleOdometerHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `Streak`");
        _db.execSQL("DROP TABLE IF EXISTS `Badge`");
        _db.execSQL("DROP TABLE IF EXISTS `Ranking`");
        _db.execSQL("DROP TABLE IF EXISTS `DBTrip`");
        _db.execSQL("DROP TABLE IF EXISTS `ManualTrip`");
        _db.execSQL("DROP TABLE IF EXISTS `TripAdvice`");
        _db.execSQL("DROP TABLE IF EXISTS `FuelEstimationDrivingContext`");
        _db.execSQL("DROP TABLE IF EXISTS `SafetyContext`");
        _db.execSQL("DROP TABLE IF EXISTS `EcoDrivingContext`");
        _db.execSQL("DROP TABLE IF EXISTS `SafetyEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `Call`");
        _db.execSQL("DROP TABLE IF EXISTS `SpeedLimitContext`");
        _db.execSQL("DROP TABLE IF EXISTS `Challenge`");
        _db.execSQL("DROP TABLE IF EXISTS `ChallengeDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `CoachingMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `AdvancedEnergyEstimation`");
        _db.execSQL("DROP TABLE IF EXISTS `DKGroup`");
        // mCallbacks is the callback list given to the database builder and is null when none was
        // set. Each callback receives onDestructiveMigration after every table has been dropped
        // but before createAllTables recreates them, so a callback here sees an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new database. It only forwards the event to the builder's
      // callbacks in list order, so any seed data those callbacks insert lands in tables that
      // already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper's identity check. The order matters: the
      // connection is recorded first, foreign keys go on next, the tracker is set up after that,
      // and only then can callbacks run queries, so callback code already sees cascades and change
      // tracking in force.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records this connection in the superclass field mDatabase; from here on the superclass
        // treats the database as open and works through this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker's bookkeeping on this connection so that writes to the
        // listed tables can be observed. It runs after creation or migration, when every table
        // named in createInvalidationTracker exists.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes Room's full-text-search
      // sync triggers if any exist, so they cannot fire while tables are being rewritten.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no CREATE statement here builds a full-text-search table, so there are no sync
      // triggers to recreate after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this after migrations, and on create when the file already held
      // tables. Each block builds the expected TableInfo for one table, reads the actual one with
      // TableInfo.read and returns a failure at the first mismatch, checking tables in creation
      // order. A failed result makes Room throw instead of opening, so any change to a CREATE
      // statement needs the matching change in its block.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 10 equals the number of Route columns put into the map below. It only
        // sizes the map, so a wrong number costs a rehash rather than giving a wrong result.
        final HashMap<String, TableInfo.Column> _columnsRoute = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are the name, the declared type, the NOT NULL flag, the primary-key
        // position (0 for none, and from 1 upward in key order), the default value and where the
        // definition came from. Here itinId is TEXT, NOT NULL and first in the key, matching
        // PRIMARY KEY(itinId) in the Route CREATE statement.
        _columnsRoute.put("itinId", new TableInfo.Column("itinId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("screenLockedIndex", new TableInfo.Column("screenLockedIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("screenLockedTime", new TableInfo.Column("screenLockedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("screenStatus", new TableInfo.Column("screenStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("callIndex", new TableInfo.Column("callIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("callTime", new TableInfo.Column("callTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("speedingIndex", new TableInfo.Column("speedingIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoute.put("speedingTime", new TableInfo.Column("speedingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Route declares no foreign keys and no indices, so both sets stay empty. Adding an index
        // to Route in createAllTables without adding it here would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoute = new TableInfo("Route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        // Reads the table's real columns, foreign keys and indices from the open database. If the
        // table is missing, the result has no columns and cannot equal the expected info.
        final TableInfo _existingRoute = TableInfo.read(_db, "Route");
        // TableInfo equality compares the table name, columns, foreign keys and indices. Any
        // difference in type, nullability or key position in a single column is enough to fail.
        if (! _infoRoute.equals(_existingRoute)) {
          // The message names the table and its entity and prints both the expected and the found
          // shape, so the exception from a failed open shows which columns differ.
          return new RoomOpenHelper.ValidationResult(false, "Route(com.melnebex.drivekit.databaseutils.entity.Route).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        // The 32 entries include the six Beacon_ and Bluetooth_ columns of the nested objects,
        // which are checked like any other column.
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(32);
        _columnsVehicle.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("typeIndex", new TableInfo.Column("typeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("engineIndex", new TableInfo.Column("engineIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("power", new TableInfo.Column("power", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mass", new TableInfo.Column("mass", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("consumption", new TableInfo.Column("consumption", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("autoGearboxNumber", new TableInfo.Column("autoGearboxNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("engineDisplacement", new TableInfo.Column("engineDisplacement", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("gearboxIndex", new TableInfo.Column("gearboxIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("dqIndex", new TableInfo.Column("dqIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("frontTireSize", new TableInfo.Column("frontTireSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("rearTireSize", new TableInfo.Column("rearTireSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("length", new TableInfo.Column("length", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("width", new TableInfo.Column("width", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("height", new TableInfo.Column("height", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("engineCylinderNb", new TableInfo.Column("engineCylinderNb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("driveWheels", new TableInfo.Column("driveWheels", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("detectionMode", new TableInfo.Column("detectionMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("liteConfig", new TableInfo.Column("liteConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ptac", new TableInfo.Column("ptac", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("extraData", new TableInfo.Column("extraData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Beacon_proximityUuid", new TableInfo.Column("Beacon_proximityUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Beacon_major", new TableInfo.Column("Beacon_major", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Beacon_minor", new TableInfo.Column("Beacon_minor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Beacon_code", new TableInfo.Column("Beacon_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Bluetooth_macAddress", new TableInfo.Column("Bluetooth_macAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Bluetooth_name", new TableInfo.Column("Bluetooth_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        // Vehicle has exactly one index, so this set is sized for one entry.
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(1);
        // Index arguments are the name, the unique flag (false, a plain index), the column list
        // and one sort order per column. The name and columns must match the Vehicle CREATE INDEX
        // statement exactly.
        _indicesVehicle.add(new TableInfo.Index("index_Vehicle_vehicleId", false, Arrays.asList("vehicleId"), Arrays.asList("ASC")));
        final TableInfo _infoVehicle = new TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(_db, "Vehicle");
        if (! _infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "Vehicle(com.melnebex.drivekit.databaseutils.entity.Vehicle).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicleOdometer = new HashMap<String, TableInfo.Column>(9);
        _columnsVehicleOdometer.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometer.put("analyzedDistance", new TableInfo.Column("analyzedDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometer.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometer.put("estimatedYearDistance", new TableInfo.Column("estimatedYearDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometer.put("estimatedYearNbTrip", new TableInfo.Column("estimatedYearNbTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometer.put("offsetDistance", new TableInfo.Column("offsetDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometer.put("realDistance", new TableInfo.Column("realDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometer.put("yearAnalyzedDistance", new TableInfo.Column("yearAnalyzedDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometer.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleOdometer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleOdometer = new HashSet<TableInfo.Index>(1);
        // Mirrors the VehicleOdometer index in createAllTables; leaving out either side makes
        // validation fail.
        _indicesVehicleOdometer.add(new TableInfo.Index("index_VehicleOdometer_vehicleId", false, Arrays.asList("vehicleId"), Arrays.asList("ASC")));
        final TableInfo _infoVehicleOdometer = new TableInfo("VehicleOdometer", _columnsVehicleOdometer, _foreignKeysVehicleOdometer, _indicesVehicleOdometer);
        final TableInfo _existingVehicleOdometer = TableInfo.read(_db, "VehicleOdometer");
        if (! _infoVehicleOdometer.equals(_existingVehicleOdometer)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleOdometer(com.melnebex.drivekit.databaseutils.entity.VehicleOdometer).\n"
                  + " Expected:\n" + _infoVehicleOdometer + "\n"
                  + " Found:\n" + _existingVehicleOdometer);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicleOdometerHistory = new HashMap<String, TableInfo.Column>(8);
        // vehicleId has key position 1 and historyId position 2, mirroring PRIMARY KEY(vehicleId,
        // historyId). Swapping the order here or in the CREATE statement makes validation fail.
        _columnsVehicleOdometerHistory.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometerHistory.put("historyId", new TableInfo.Column("historyId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometerHistory.put("analyzedDistance", new TableInfo.Column("analyzedDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometerHistory.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometerHistory.put("offsetDistance", new TableInfo.Column("offsetDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometerHistory.put("realDistance", new TableInfo.Column("realDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometerHistory.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleOdometerHistory.put("yearAnalyzedDistance", new TableInfo.Column("yearAnalyzedDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleOdometerHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleOdometerHistory = new HashSet<TableInfo.Index>(1);
        _indicesVehicleOdometerHistory.add(new TableInfo.Index("index_VehicleOdometerHistory_vehicleId", false, Arrays.asList("vehicleId"), Arrays.asList("ASC")));
        final TableInfo _infoVehicleOdometerHistory = new TableInfo("VehicleOdometerHistory", _columnsVehicleOdometerHistory, _foreignKeysVehicleOdometerHistory, _indicesVehicleOdometerHistory);
        final TableInfo _existingVehicleOdometerHistory = TableInfo.read(_db, "VehicleOdometerHistory");
        if (! _infoVehicleOdometerHistory.equals(_existingVehicleOdometerHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleOdometerHistory(com.melnebex.drivekit.databaseutils.entity.VehicleOdometerHistory).\n"
                  + " Expected:\n" + _infoVehicleOdometerHistory + "\n"
                  + " Found:\n" + _existingVehicleOdometerHistory);
        }
        // Eleven Streak columns, all NOT NULL, with only theme carrying a key position.
        final HashMap<String, TableInfo.Column> _columnsStreak = new HashMap<String, TableInfo.Column>(11);
        _columnsStreak.put("theme", new TableInfo.Column("theme", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreak.put("Best_distance", new TableInfo.Column("Best_distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreak.put("Best_duration", new TableInfo.Column("Best_duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreak.put("Best_startDate", new TableInfo.Column("Best_startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreak.put("Best_endDate", new TableInfo.Column("Best_endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreak.put("Best_tripNumber", new TableInfo.Column("Best_tripNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreak.put("Current_distance", new TableInfo.Column("Current_distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreak.put("Current_duration", new TableInfo.Column("Current_duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreak.put("Current_startDate", new TableInfo.Column("Current_startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreak.put("Current_endDate", new TableInfo.Column("Current_endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreak.put("Current_tripNumber", new TableInfo.Column("Current_tripNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreak = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreak = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreak = new TableInfo("Streak", _columnsStreak, _foreignKeysStreak, _indicesStreak);
        final TableInfo _existingStreak = TableInfo.read(_db, "Streak");
        if (! _infoStreak.equals(_existingStreak)) {
          return new RoomOpenHelper.ValidationResult(false, "Streak(com.melnebex.drivekit.databaseutils.entity.Streak).\n"
                  + " Expected:\n" + _infoStreak + "\n"
                  + " Found:\n" + _existingStreak);
        }
        // Badge has three columns, and theme is its only key column.
        final HashMap<String, TableInfo.Column> _columnsBadge = new HashMap<String, TableInfo.Column>(3);
        _columnsBadge.put("theme", new TableInfo.Column("theme", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadge.put("badgeCharacteristics", new TableInfo.Column("badgeCharacteristics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBadge.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBadge = new TableInfo("Badge", _columnsBadge, _foreignKeysBadge, _indicesBadge);
        final TableInfo _existingBadge = TableInfo.read(_db, "Badge");
        if (! _infoBadge.equals(_existingBadge)) {
          return new RoomOpenHelper.ValidationResult(false, "Badge(com.melnebex.drivekit.databaseutils.entity.Badge).\n"
                  + " Expected:\n" + _infoBadge + "\n"
                  + " Found:\n" + _existingBadge);
        }
        final HashMap<String, TableInfo.Column> _columnsRanking = new HashMap<String, TableInfo.Column>(7);
        // Positions 1, 2 and 3 for rankingType, rankingPeriod and groupName reproduce the order of
        // the three-column primary key.
        _columnsRanking.put("rankingType", new TableInfo.Column("rankingType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRanking.put("rankingPeriod", new TableInfo.Column("rankingPeriod", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRanking.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRanking.put("userPosition", new TableInfo.Column("userPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRanking.put("driversRanked", new TableInfo.Column("driversRanked", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRanking.put("nbDriverRanked", new TableInfo.Column("nbDriverRanked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRanking.put("userPreviousPosition", new TableInfo.Column("userPreviousPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRanking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRanking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRanking = new TableInfo("Ranking", _columnsRanking, _foreignKeysRanking, _indicesRanking);
        final TableInfo _existingRanking = TableInfo.read(_db, "Ranking");
        if (! _infoRanking.equals(_existingRanking)) {
          return new RoomOpenHelper.ValidationResult(false, "Ranking(com.melnebex.drivekit.databaseutils.entity.Ranking).\n"
                  + " Expected:\n" + _infoRanking + "\n"
                  + " Found:\n" + _existingRanking);
        }
        // DBTrip is the widest table, with 106 columns, and the capacity matches the number of
        // puts that follow. Only ten columns, all among the first twelve, are marked NOT NULL;
        // every prefixed column is checked as nullable.
        final HashMap<String, TableInfo.Column> _columnsDBTrip = new HashMap<String, TableInfo.Column>(106);
        _columnsDBTrip.put("itinId", new TableInfo.Column("itinId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("transportationMode", new TableInfo.Column("transportationMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("departureCity", new TableInfo.Column("departureCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("arrivalCity", new TableInfo.Column("arrivalCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("departureAddress", new TableInfo.Column("departureAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("arrivalAddress", new TableInfo.Column("arrivalAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("unscored", new TableInfo.Column("unscored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("metaData", new TableInfo.Column("metaData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("safetyEventsSynced", new TableInfo.Column("safetyEventsSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("drivingDuration", new TableInfo.Column("drivingDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("idlingDuration", new TableInfo.Column("idlingDuration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("drivingPercentage", new TableInfo.Column("drivingPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("idlingPercentage", new TableInfo.Column("idlingPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("speedMean", new TableInfo.Column("speedMean", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("subdispNb", new TableInfo.Column("subdispNb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("meteo", new TableInfo.Column("meteo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("weekday", new TableInfo.Column("weekday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("BrakeWear_frontBrakePadWear", new TableInfo.Column("BrakeWear_frontBrakePadWear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("BrakeWear_rearBrakePadWear", new TableInfo.Column("BrakeWear_rearBrakePadWear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("BrakeWear_frontBrakeDistance", new TableInfo.Column("BrakeWear_frontBrakeDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("BrakeWear_rearBrakeDistance", new TableInfo.Column("BrakeWear_rearBrakeDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("BrakeWear_frontBrakeAutonomy", new TableInfo.Column("BrakeWear_frontBrakeAutonomy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("BrakeWear_rearBrakeAutonomy", new TableInfo.Column("BrakeWear_rearBrakeAutonomy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("BrakeWear_frontBrakeTotalWear", new TableInfo.Column("BrakeWear_frontBrakeTotalWear", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("BrakeWear_rearBrakeTotalWear", new TableInfo.Column("BrakeWear_rearBrakeTotalWear", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("BrakeWear_frontBrakeWearRate", new TableInfo.Column("BrakeWear_frontBrakeWearRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("BrakeWear_rearBrakeWearRate", new TableInfo.Column("BrakeWear_rearBrakeWearRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EcoDriving_score", new TableInfo.Column("EcoDriving_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EcoDriving_scoreAccel", new TableInfo.Column("EcoDriving_scoreAccel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EcoDriving_scoreMain", new TableInfo.Column("EcoDriving_scoreMain", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EcoDriving_scoreDecel", new TableInfo.Column("EcoDriving_scoreDecel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EcoDriving_stdDevAccel", new TableInfo.Column("EcoDriving_stdDevAccel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EcoDriving_stdDevMain", new TableInfo.Column("EcoDriving_stdDevMain", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EcoDriving_stdDevDecel", new TableInfo.Column("EcoDriving_stdDevDecel", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EcoDriving_energyClass", new TableInfo.Column("EcoDriving_energyClass", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("FuelEstimation_co2Mass", new TableInfo.Column("FuelEstimation_co2Mass", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("FuelEstimation_co2Emission", new TableInfo.Column("FuelEstimation_co2Emission", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("FuelEstimation_fuelVolume", new TableInfo.Column("FuelEstimation_fuelVolume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("FuelEstimation_fuelConsumption", new TableInfo.Column("FuelEstimation_fuelConsumption", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("FuelEstimation_idleFuelVolume", new TableInfo.Column("FuelEstimation_idleFuelVolume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("FuelEstimation_idleFuelPercentage", new TableInfo.Column("FuelEstimation_idleFuelPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("FuelEstimation_idleFuelConsumption", new TableInfo.Column("FuelEstimation_idleFuelConsumption", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("FuelEstimation_idleCo2Emission", new TableInfo.Column("FuelEstimation_idleCo2Emission", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("FuelEstimation_idleCo2Mass", new TableInfo.Column("FuelEstimation_idleCo2Mass", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("FuelEstimation_engineTempStatus", new TableInfo.Column("FuelEstimation_engineTempStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("FuelEstimation_coldFuelVolume", new TableInfo.Column("FuelEstimation_coldFuelVolume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Safety_safetyScore", new TableInfo.Column("Safety_safetyScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Safety_nbAdh", new TableInfo.Column("Safety_nbAdh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Safety_nbAccel", new TableInfo.Column("Safety_nbAccel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Safety_nbDecel", new TableInfo.Column("Safety_nbDecel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Safety_nbAdhCrit", new TableInfo.Column("Safety_nbAdhCrit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Safety_nbAccelCrit", new TableInfo.Column("Safety_nbAccelCrit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Safety_nbDecelCrit", new TableInfo.Column("Safety_nbDecelCrit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("TireWear_frontTireWear", new TableInfo.Column("TireWear_frontTireWear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("TireWear_rearTireWear", new TableInfo.Column("TireWear_rearTireWear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("TireWear_frontTireDistance", new TableInfo.Column("TireWear_frontTireDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("TireWear_rearTireDistance", new TableInfo.Column("TireWear_rearTireDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("TireWear_frontTireAutonomy", new TableInfo.Column("TireWear_frontTireAutonomy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("TireWear_rearTireAutonomy", new TableInfo.Column("TireWear_rearTireAutonomy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("TireWear_frontTireTotalWear", new TableInfo.Column("TireWear_frontTireTotalWear", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("TireWear_rearTireTotalWear", new TableInfo.Column("TireWear_rearTireTotalWear", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("TireWear_frontTireWearRate", new TableInfo.Column("TireWear_frontTireWearRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("TireWear_rearTireWearRate", new TableInfo.Column("TireWear_rearTireWearRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("DriverDistraction_nbUnlock", new TableInfo.Column("DriverDistraction_nbUnlock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("DriverDistraction_durationUnlock", new TableInfo.Column("DriverDistraction_durationUnlock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("DriverDistraction_durationPercentUnlock", new TableInfo.Column("DriverDistraction_durationPercentUnlock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("DriverDistraction_distanceUnlock", new TableInfo.Column("DriverDistraction_distanceUnlock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("DriverDistraction_distancePercentUnlock", new TableInfo.Column("DriverDistraction_distancePercentUnlock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("DriverDistraction_score", new TableInfo.Column("DriverDistraction_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("DriverDistraction_scoreUnlock", new TableInfo.Column("DriverDistraction_scoreUnlock", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("DriverDistraction_scoreCall", new TableInfo.Column("DriverDistraction_scoreCall", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Logbook_status", new TableInfo.Column("Logbook_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Logbook_updateDate", new TableInfo.Column("Logbook_updateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Pollutants_soot", new TableInfo.Column("Pollutants_soot", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Pollutants_nox", new TableInfo.Column("Pollutants_nox", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Pollutants_hc", new TableInfo.Column("Pollutants_hc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("Pollutants_co", new TableInfo.Column("Pollutants_co", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The declared-mode column is checked as nullable INTEGER, and it also carries one of the
        // three DBTrip indices below.
        _columnsDBTrip.put("DeclaredTransportationMode_transportationMode", new TableInfo.Column("DeclaredTransportationMode_transportationMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("DeclaredTransportationMode_comment", new TableInfo.Column("DeclaredTransportationMode_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("DeclaredTransportationMode_passenger", new TableInfo.Column("DeclaredTransportationMode_passenger", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("ManeuverData_nbStraightReverseDrivings", new TableInfo.Column("ManeuverData_nbStraightReverseDrivings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("ManeuverData_nbCurveReverseDrivings", new TableInfo.Column("ManeuverData_nbCurveReverseDrivings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("ManeuverData_nbTurns", new TableInfo.Column("ManeuverData_nbTurns", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("ManeuverData_nbHillStarts", new TableInfo.Column("ManeuverData_nbHillStarts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("ManeuverData_nbRoundAbouts", new TableInfo.Column("ManeuverData_nbRoundAbouts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("ManeuverData_nbEmergencyStops", new TableInfo.Column("ManeuverData_nbEmergencyStops", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("ManeuverData_nbAngledParkings", new TableInfo.Column("ManeuverData_nbAngledParkings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("ManeuverData_nbParallelParkings", new TableInfo.Column("ManeuverData_nbParallelParkings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("ManeuverData_nbBayParkings", new TableInfo.Column("ManeuverData_nbBayParkings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EvaluationData_evaluation", new TableInfo.Column("EvaluationData_evaluation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EvaluationData_comment", new TableInfo.Column("EvaluationData_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("SpeedingStatistics_distance", new TableInfo.Column("SpeedingStatistics_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("SpeedingStatistics_duration", new TableInfo.Column("SpeedingStatistics_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("SpeedingStatistics_speedingDistance", new TableInfo.Column("SpeedingStatistics_speedingDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("SpeedingStatistics_speedingDuration", new TableInfo.Column("SpeedingStatistics_speedingDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("SpeedingStatistics_score", new TableInfo.Column("SpeedingStatistics_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EnergyEstimation_energy", new TableInfo.Column("EnergyEstimation_energy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EnergyEstimation_energyOpti", new TableInfo.Column("EnergyEstimation_energyOpti", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EnergyEstimation_energyConsumption", new TableInfo.Column("EnergyEstimation_energyConsumption", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBTrip.put("EnergyEstimation_energyOptiConsumption", new TableInfo.Column("EnergyEstimation_energyOptiConsumption", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // DBTrip declares no foreign keys of its own. The links to it are declared by the detail
        // tables and checked in their blocks.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBTrip = new HashSet<TableInfo.ForeignKey>(0);
        // Three indices, the most of any table here, matching the three CREATE INDEX statements
        // for DBTrip.
        final HashSet<TableInfo.Index> _indicesDBTrip = new HashSet<TableInfo.Index>(3);
        _indicesDBTrip.add(new TableInfo.Index("index_DBTrip_endDate", false, Arrays.asList("endDate"), Arrays.asList("ASC")));
        _indicesDBTrip.add(new TableInfo.Index("index_DBTrip_transportationMode", false, Arrays.asList("transportationMode"), Arrays.asList("ASC")));
        _indicesDBTrip.add(new TableInfo.Index("index_DBTrip_DeclaredTransportationMode_transportationMode", false, Arrays.asList("DeclaredTransportationMode_transportationMode"), Arrays.asList("ASC")));
        final TableInfo _infoDBTrip = new TableInfo("DBTrip", _columnsDBTrip, _foreignKeysDBTrip, _indicesDBTrip);
        final TableInfo _existingDBTrip = TableInfo.read(_db, "DBTrip");
        if (! _infoDBTrip.equals(_existingDBTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "DBTrip(com.melnebex.drivekit.databaseutils.entity.DBTrip).\n"
                  + " Expected:\n" + _infoDBTrip + "\n"
                  + " Found:\n" + _existingDBTrip);
        }
        // Twenty-seven ManualTrip columns; tripId alone has a key position.
        final HashMap<String, TableInfo.Column> _columnsManualTrip = new HashMap<String, TableInfo.Column>(27);
        _columnsManualTrip.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("InformationData_departureCity", new TableInfo.Column("InformationData_departureCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("InformationData_arrivalCity", new TableInfo.Column("InformationData_arrivalCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("InformationData_departureAddress", new TableInfo.Column("InformationData_departureAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("InformationData_arrivalAddress", new TableInfo.Column("InformationData_arrivalAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("InformationData_departureLatitude", new TableInfo.Column("InformationData_departureLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("InformationData_departureLongitude", new TableInfo.Column("InformationData_departureLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("InformationData_arrivalLatitude", new TableInfo.Column("InformationData_arrivalLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("InformationData_arrivalLongitude", new TableInfo.Column("InformationData_arrivalLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("InformationData_startDate", new TableInfo.Column("InformationData_startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("InformationData_duration", new TableInfo.Column("InformationData_duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("InformationData_distance", new TableInfo.Column("InformationData_distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ConditionData_dayTimeTrip", new TableInfo.Column("ConditionData_dayTimeTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ConditionData_weekDay", new TableInfo.Column("ConditionData_weekDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ConditionData_weather", new TableInfo.Column("ConditionData_weather", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ConditionData_context", new TableInfo.Column("ConditionData_context", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The manoeuvre counts are checked as NOT NULL here, while the same names on DBTrip are
        // checked as nullable, so the two blocks are not interchangeable.
        _columnsManualTrip.put("ManeuverData_nbStraightReverseDrivings", new TableInfo.Column("ManeuverData_nbStraightReverseDrivings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ManeuverData_nbCurveReverseDrivings", new TableInfo.Column("ManeuverData_nbCurveReverseDrivings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ManeuverData_nbTurns", new TableInfo.Column("ManeuverData_nbTurns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ManeuverData_nbHillStarts", new TableInfo.Column("ManeuverData_nbHillStarts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ManeuverData_nbRoundAbouts", new TableInfo.Column("ManeuverData_nbRoundAbouts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ManeuverData_nbEmergencyStops", new TableInfo.Column("ManeuverData_nbEmergencyStops", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ManeuverData_nbAngledParkings", new TableInfo.Column("ManeuverData_nbAngledParkings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ManeuverData_nbParallelParkings", new TableInfo.Column("ManeuverData_nbParallelParkings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("ManeuverData_nbBayParkings", new TableInfo.Column("ManeuverData_nbBayParkings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTrip.put("EvaluationData_evaluation", new TableInfo.Column("EvaluationData_evaluation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // EvaluationData_comment is the only ManualTrip column checked as nullable.
        _columnsManualTrip.put("EvaluationData_comment", new TableInfo.Column("EvaluationData_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManualTrip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManualTrip = new HashSet<TableInfo.Index>(1);
        _indicesManualTrip.add(new TableInfo.Index("index_ManualTrip_tripId", false, Arrays.asList("tripId"), Arrays.asList("ASC")));
        final TableInfo _infoManualTrip = new TableInfo("ManualTrip", _columnsManualTrip, _foreignKeysManualTrip, _indicesManualTrip);
        final TableInfo _existingManualTrip = TableInfo.read(_db, "ManualTrip");
        if (! _infoManualTrip.equals(_existingManualTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "ManualTrip(com.melnebex.drivekit.databaseutils.entity.ManualTrip).\n"
                  + " Expected:\n" + _infoManualTrip + "\n"
                  + " Found:\n" + _existingManualTrip);
        }
        final HashMap<String, TableInfo.Column> _columnsTripAdvice = new HashMap<String, TableInfo.Column>(10);
        // id is nullable and has key position 0; uniqueId below is the key.
        _columnsTripAdvice.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripAdvice.put("itinId", new TableInfo.Column("itinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripAdvice.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripAdvice.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripAdvice.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripAdvice.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripAdvice.put("feedback", new TableInfo.Column("feedback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripAdvice.put("evaluation", new TableInfo.Column("evaluation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripAdvice.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uniqueId has key position 1 and itinId has none, so in every detail table the trip id is
        // a plain NOT NULL column and the surrogate number is the key.
        _columnsTripAdvice.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripAdvice = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. CASCADE and NO ACTION match the
        // clause in the TripAdvice CREATE statement, so changing the delete rule in only one place
        // makes validation fail.
        _foreignKeysTripAdvice.add(new TableInfo.ForeignKey("DBTrip", "CASCADE", "NO ACTION", Arrays.asList("itinId"), Arrays.asList("itinId")));
        final HashSet<TableInfo.Index> _indicesTripAdvice = new HashSet<TableInfo.Index>(1);
        _indicesTripAdvice.add(new TableInfo.Index("index_TripAdvice_itinId", false, Arrays.asList("itinId"), Arrays.asList("ASC")));
        final TableInfo _infoTripAdvice = new TableInfo("TripAdvice", _columnsTripAdvice, _foreignKeysTripAdvice, _indicesTripAdvice);
        final TableInfo _existingTripAdvice = TableInfo.read(_db, "TripAdvice");
        if (! _infoTripAdvice.equals(_existingTripAdvice)) {
          return new RoomOpenHelper.ValidationResult(false, "TripAdvice(com.melnebex.drivekit.databaseutils.entity.TripAdvice).\n"
                  + " Expected:\n" + _infoTripAdvice + "\n"
                  + " Found:\n" + _existingTripAdvice);
        }
        // Nine columns, with the same foreign key and itinId index pattern as TripAdvice.
        final HashMap<String, TableInfo.Column> _columnsFuelEstimationDrivingContext = new HashMap<String, TableInfo.Column>(9);
        _columnsFuelEstimationDrivingContext.put("itinId", new TableInfo.Column("itinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelEstimationDrivingContext.put("contextId", new TableInfo.Column("contextId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelEstimationDrivingContext.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelEstimationDrivingContext.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelEstimationDrivingContext.put("co2Mass", new TableInfo.Column("co2Mass", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelEstimationDrivingContext.put("co2Emission", new TableInfo.Column("co2Emission", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelEstimationDrivingContext.put("fuelVolume", new TableInfo.Column("fuelVolume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelEstimationDrivingContext.put("fuelConsumption", new TableInfo.Column("fuelConsumption", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelEstimationDrivingContext.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFuelEstimationDrivingContext = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFuelEstimationDrivingContext.add(new TableInfo.ForeignKey("DBTrip", "CASCADE", "NO ACTION", Arrays.asList("itinId"), Arrays.asList("itinId")));
        final HashSet<TableInfo.Index> _indicesFuelEstimationDrivingContext = new HashSet<TableInfo.Index>(1);
        _indicesFuelEstimationDrivingContext.add(new TableInfo.Index("index_FuelEstimationDrivingContext_itinId", false, Arrays.asList("itinId"), Arrays.asList("ASC")));
        final TableInfo _infoFuelEstimationDrivingContext = new TableInfo("FuelEstimationDrivingContext", _columnsFuelEstimationDrivingContext, _foreignKeysFuelEstimationDrivingContext, _indicesFuelEstimationDrivingContext);
        final TableInfo _existingFuelEstimationDrivingContext = TableInfo.read(_db, "FuelEstimationDrivingContext");
        if (! _infoFuelEstimationDrivingContext.equals(_existingFuelEstimationDrivingContext)) {
          return new RoomOpenHelper.ValidationResult(false, "FuelEstimationDrivingContext(com.melnebex.drivekit.databaseutils.entity.FuelEstimationDrivingContext).\n"
                  + " Expected:\n" + _infoFuelEstimationDrivingContext + "\n"
                  + " Found:\n" + _existingFuelEstimationDrivingContext);
        }
        // Twelve SafetyContext columns, every one checked as NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSafetyContext = new HashMap<String, TableInfo.Column>(12);
        _columnsSafetyContext.put("itinId", new TableInfo.Column("itinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyContext.put("contextId", new TableInfo.Column("contextId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyContext.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyContext.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyContext.put("nbAdh", new TableInfo.Column("nbAdh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyContext.put("nbAccel", new TableInfo.Column("nbAccel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyContext.put("nbDecel", new TableInfo.Column("nbDecel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyContext.put("nbAdhCrit", new TableInfo.Column("nbAdhCrit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyContext.put("nbAccelCrit", new TableInfo.Column("nbAccelCrit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyContext.put("nbDecelCrit", new TableInfo.Column("nbDecelCrit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyContext.put("safetyScore", new TableInfo.Column("safetyScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyContext.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSafetyContext = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSafetyContext.add(new TableInfo.ForeignKey("DBTrip", "CASCADE", "NO ACTION", Arrays.asList("itinId"), Arrays.asList("itinId")));
        final HashSet<TableInfo.Index> _indicesSafetyContext = new HashSet<TableInfo.Index>(1);
        _indicesSafetyContext.add(new TableInfo.Index("index_SafetyContext_itinId", false, Arrays.asList("itinId"), Arrays.asList("ASC")));
        final TableInfo _infoSafetyContext = new TableInfo("SafetyContext", _columnsSafetyContext, _foreignKeysSafetyContext, _indicesSafetyContext);
        final TableInfo _existingSafetyContext = TableInfo.read(_db, "SafetyContext");
        if (! _infoSafetyContext.equals(_existingSafetyContext)) {
          return new RoomOpenHelper.ValidationResult(false, "SafetyContext(com.melnebex.drivekit.databaseutils.entity.SafetyContext).\n"
                  + " Expected:\n" + _infoSafetyContext + "\n"
                  + " Found:\n" + _existingSafetyContext);
        }
        // EcoDrivingContext follows the same detail-table pattern; efficiencyScore must stay REAL
        // and NOT NULL here as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEcoDrivingContext = new HashMap<String, TableInfo.Column>(9);
        _columnsEcoDrivingContext.put("itinId", new TableInfo.Column("itinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcoDrivingContext.put("contextId", new TableInfo.Column("contextId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcoDrivingContext.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcoDrivingContext.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcoDrivingContext.put("efficiencyScore", new TableInfo.Column("efficiencyScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcoDrivingContext.put("scoreAccel", new TableInfo.Column("scoreAccel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcoDrivingContext.put("scoreMain", new TableInfo.Column("scoreMain", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcoDrivingContext.put("scoreDecel", new TableInfo.Column("scoreDecel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcoDrivingContext.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcoDrivingContext = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEcoDrivingContext.add(new TableInfo.ForeignKey("DBTrip", "CASCADE", "NO ACTION", Arrays.asList("itinId"), Arrays.asList("itinId")));
        final HashSet<TableInfo.Index> _indicesEcoDrivingContext = new HashSet<TableInfo.Index>(1);
        _indicesEcoDrivingContext.add(new TableInfo.Index("index_EcoDrivingContext_itinId", false, Arrays.asList("itinId"), Arrays.asList("ASC")));
        final TableInfo _infoEcoDrivingContext = new TableInfo("EcoDrivingContext", _columnsEcoDrivingContext, _foreignKeysEcoDrivingContext, _indicesEcoDrivingContext);
        final TableInfo _existingEcoDrivingContext = TableInfo.read(_db, "EcoDrivingContext");
        if (! _infoEcoDrivingContext.equals(_existingEcoDrivingContext)) {
          return new RoomOpenHelper.ValidationResult(false, "EcoDrivingContext(com.melnebex.drivekit.databaseutils.entity.EcoDrivingContext).\n"
                  + " Expected:\n" + _infoEcoDrivingContext + "\n"
                  + " Found:\n" + _existingEcoDrivingContext);
        }
        // SafetyEvent carries twelve columns and the standard foreign key and itinId index.
        final HashMap<String, TableInfo.Column> _columnsSafetyEvent = new HashMap<String, TableInfo.Column>(12);
        _columnsSafetyEvent.put("itinId", new TableInfo.Column("itinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyEvent.put("velocity", new TableInfo.Column("velocity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyEvent.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyEvent.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyEvent.put("time", new TableInfo.Column("time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyEvent.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyEvent.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyEvent.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyEvent.put("heading", new TableInfo.Column("heading", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyEvent.put("elevation", new TableInfo.Column("elevation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyEvent.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafetyEvent.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSafetyEvent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSafetyEvent.add(new TableInfo.ForeignKey("DBTrip", "CASCADE", "NO ACTION", Arrays.asList("itinId"), Arrays.asList("itinId")));
        final HashSet<TableInfo.Index> _indicesSafetyEvent = new HashSet<TableInfo.Index>(1);
        _indicesSafetyEvent.add(new TableInfo.Index("index_SafetyEvent_itinId", false, Arrays.asList("itinId"), Arrays.asList("ASC")));
        final TableInfo _infoSafetyEvent = new TableInfo("SafetyEvent", _columnsSafetyEvent, _foreignKeysSafetyEvent, _indicesSafetyEvent);
        final TableInfo _existingSafetyEvent = TableInfo.read(_db, "SafetyEvent");
        if (! _infoSafetyEvent.equals(_existingSafetyEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "SafetyEvent(com.melnebex.drivekit.databaseutils.entity.SafetyEvent).\n"
                  + " Expected:\n" + _infoSafetyEvent + "\n"
                  + " Found:\n" + _existingSafetyEvent);
        }
        // Fifteen Call columns. audioInput, audioOutput and audioName are the only nullable ones,
        // while start and end are checked as REAL and duration as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCall = new HashMap<String, TableInfo.Column>(15);
        _columnsCall.put("itinId", new TableInfo.Column("itinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("start", new TableInfo.Column("start", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("end", new TableInfo.Column("end", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("durationPercent", new TableInfo.Column("durationPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("distancePercent", new TableInfo.Column("distancePercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("audioSystem", new TableInfo.Column("audioSystem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("audioInput", new TableInfo.Column("audioInput", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("audioOutput", new TableInfo.Column("audioOutput", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("audioName", new TableInfo.Column("audioName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("bluetoothClass", new TableInfo.Column("bluetoothClass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("isForbidden", new TableInfo.Column("isForbidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCall.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCall = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCall.add(new TableInfo.ForeignKey("DBTrip", "CASCADE", "NO ACTION", Arrays.asList("itinId"), Arrays.asList("itinId")));
        final HashSet<TableInfo.Index> _indicesCall = new HashSet<TableInfo.Index>(1);
        _indicesCall.add(new TableInfo.Index("index_Call_itinId", false, Arrays.asList("itinId"), Arrays.asList("ASC")));
        final TableInfo _infoCall = new TableInfo("Call", _columnsCall, _foreignKeysCall, _indicesCall);
        final TableInfo _existingCall = TableInfo.read(_db, "Call");
        if (! _infoCall.equals(_existingCall)) {
          return new RoomOpenHelper.ValidationResult(false, "Call(com.melnebex.drivekit.databaseutils.entity.Call).\n"
                  + " Expected:\n" + _infoCall + "\n"
                  + " Found:\n" + _existingCall);
        }
        // SpeedLimitContext is checked with INTEGER distance and duration, unlike the REAL ones in
        // the other context blocks.
        final HashMap<String, TableInfo.Column> _columnsSpeedLimitContext = new HashMap<String, TableInfo.Column>(8);
        _columnsSpeedLimitContext.put("itinId", new TableInfo.Column("itinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedLimitContext.put("speedLimit", new TableInfo.Column("speedLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedLimitContext.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedLimitContext.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedLimitContext.put("speedingDistance", new TableInfo.Column("speedingDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedLimitContext.put("speedingDuration", new TableInfo.Column("speedingDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedLimitContext.put("score", new TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeedLimitContext.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpeedLimitContext = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSpeedLimitContext.add(new TableInfo.ForeignKey("DBTrip", "CASCADE", "NO ACTION", Arrays.asList("itinId"), Arrays.asList("itinId")));
        final HashSet<TableInfo.Index> _indicesSpeedLimitContext = new HashSet<TableInfo.Index>(1);
        _indicesSpeedLimitContext.add(new TableInfo.Index("index_SpeedLimitContext_itinId", false, Arrays.asList("itinId"), Arrays.asList("ASC")));
        final TableInfo _infoSpeedLimitContext = new TableInfo("SpeedLimitContext", _columnsSpeedLimitContext, _foreignKeysSpeedLimitContext, _indicesSpeedLimitContext);
        final TableInfo _existingSpeedLimitContext = TableInfo.read(_db, "SpeedLimitContext");
        if (! _infoSpeedLimitContext.equals(_existingSpeedLimitContext)) {
          return new RoomOpenHelper.ValidationResult(false, "SpeedLimitContext(com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext).\n"
                  + " Expected:\n" + _infoSpeedLimitContext + "\n"
                  + " Found:\n" + _existingSpeedLimitContext);
        }
        // Twenty-one Challenge columns; challengeId is the single key column.
        final HashMap<String, TableInfo.Column> _columnsChallenge = new HashMap<String, TableInfo.Column>(21);
        _columnsChallenge.put("challengeId", new TableInfo.Column("challengeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("conditionsDescription", new TableInfo.Column("conditionsDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("conditions", new TableInfo.Column("conditions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("rankKey", new TableInfo.Column("rankKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("themeCode", new TableInfo.Column("themeCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("iconCode", new TableInfo.Column("iconCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("isRegistered", new TableInfo.Column("isRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("conditionsFilled", new TableInfo.Column("conditionsFilled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // driverConditions and groups are checked as NOT NULL TEXT, the form in which their
        // structured values are stored.
        _columnsChallenge.put("driverConditions", new TableInfo.Column("driverConditions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("groups", new TableInfo.Column("groups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("rules", new TableInfo.Column("rules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("optinText", new TableInfo.Column("optinText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("nbDriverRegistered", new TableInfo.Column("nbDriverRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("nbDriverRanked", new TableInfo.Column("nbDriverRanked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallenge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallenge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallenge = new TableInfo("Challenge", _columnsChallenge, _foreignKeysChallenge, _indicesChallenge);
        final TableInfo _existingChallenge = TableInfo.read(_db, "Challenge");
        if (! _infoChallenge.equals(_existingChallenge)) {
          return new RoomOpenHelper.ValidationResult(false, "Challenge(com.melnebex.drivekit.databaseutils.entity.Challenge).\n"
                  + " Expected:\n" + _infoChallenge + "\n"
                  + " Found:\n" + _existingChallenge);
        }
        // Twenty ChallengeDetail columns, with challengeId as the key.
        final HashMap<String, TableInfo.Column> _columnsChallengeDetail = new HashMap<String, TableInfo.Column>(20);
        _columnsChallengeDetail.put("challengeId", new TableInfo.Column("challengeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("driversRanked", new TableInfo.Column("driversRanked", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("userIndex", new TableInfo.Column("userIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("nbDriverRegistered", new TableInfo.Column("nbDriverRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("nbDriverRanked", new TableInfo.Column("nbDriverRanked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("isRegistered", new TableInfo.Column("isRegistered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("conditionsFilled", new TableInfo.Column("conditionsFilled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("itinIds", new TableInfo.Column("itinIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("DriverStats_rank", new TableInfo.Column("DriverStats_rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("DriverStats_numberTrip", new TableInfo.Column("DriverStats_numberTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("DriverStats_distance", new TableInfo.Column("DriverStats_distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("DriverStats_duration", new TableInfo.Column("DriverStats_duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("DriverStats_score", new TableInfo.Column("DriverStats_score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("ChallengeStats_numberDriver", new TableInfo.Column("ChallengeStats_numberDriver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("ChallengeStats_numberTrip", new TableInfo.Column("ChallengeStats_numberTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("ChallengeStats_distance", new TableInfo.Column("ChallengeStats_distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("ChallengeStats_duration", new TableInfo.Column("ChallengeStats_duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("ChallengeStats_score", new TableInfo.Column("ChallengeStats_score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("ChallengeStats_minScore", new TableInfo.Column("ChallengeStats_minScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeDetail.put("ChallengeStats_maxScore", new TableInfo.Column("ChallengeStats_maxScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set confirms that ChallengeDetail is not linked to Challenge at the
        // database level.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeDetail = new TableInfo("ChallengeDetail", _columnsChallengeDetail, _foreignKeysChallengeDetail, _indicesChallengeDetail);
        final TableInfo _existingChallengeDetail = TableInfo.read(_db, "ChallengeDetail");
        if (! _infoChallengeDetail.equals(_existingChallengeDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "ChallengeDetail(com.melnebex.drivekit.databaseutils.entity.ChallengeDetail).\n"
                  + " Expected:\n" + _infoChallengeDetail + "\n"
                  + " Found:\n" + _existingChallengeDetail);
        }
        // Twelve CoachingMessage columns, with messageId as the key.
        final HashMap<String, TableInfo.Column> _columnsCoachingMessage = new HashMap<String, TableInfo.Column>(12);
        _columnsCoachingMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingMessage.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingMessage.put("emissionDate", new TableInfo.Column("emissionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingMessage.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingMessage.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingMessage.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingMessage.put("senderFirstName", new TableInfo.Column("senderFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingMessage.put("senderLastName", new TableInfo.Column("senderLastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingMessage.put("theme", new TableInfo.Column("theme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoachingMessage.put("reportType", new TableInfo.Column("reportType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoachingMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoachingMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoachingMessage = new TableInfo("CoachingMessage", _columnsCoachingMessage, _foreignKeysCoachingMessage, _indicesCoachingMessage);
        final TableInfo _existingCoachingMessage = TableInfo.read(_db, "CoachingMessage");
        if (! _infoCoachingMessage.equals(_existingCoachingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "CoachingMessage(com.melnebex.drivekit.databaseutils.entity.CoachingMessage).\n"
                  + " Expected:\n" + _infoCoachingMessage + "\n"
                  + " Found:\n" + _existingCoachingMessage);
        }
        // AdvancedEnergyEstimation is the last of the eight detail tables checked, with the
        // standard foreign key to DBTrip.
        final HashMap<String, TableInfo.Column> _columnsAdvancedEnergyEstimation = new HashMap<String, TableInfo.Column>(9);
        _columnsAdvancedEnergyEstimation.put("itinId", new TableInfo.Column("itinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedEnergyEstimation.put("contextId", new TableInfo.Column("contextId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedEnergyEstimation.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedEnergyEstimation.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedEnergyEstimation.put("energy", new TableInfo.Column("energy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedEnergyEstimation.put("energyOpti", new TableInfo.Column("energyOpti", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedEnergyEstimation.put("energyConsumption", new TableInfo.Column("energyConsumption", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedEnergyEstimation.put("energyOptiConsumption", new TableInfo.Column("energyOptiConsumption", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedEnergyEstimation.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvancedEnergyEstimation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAdvancedEnergyEstimation.add(new TableInfo.ForeignKey("DBTrip", "CASCADE", "NO ACTION", Arrays.asList("itinId"), Arrays.asList("itinId")));
        final HashSet<TableInfo.Index> _indicesAdvancedEnergyEstimation = new HashSet<TableInfo.Index>(1);
        _indicesAdvancedEnergyEstimation.add(new TableInfo.Index("index_AdvancedEnergyEstimation_itinId", false, Arrays.asList("itinId"), Arrays.asList("ASC")));
        final TableInfo _infoAdvancedEnergyEstimation = new TableInfo("AdvancedEnergyEstimation", _columnsAdvancedEnergyEstimation, _foreignKeysAdvancedEnergyEstimation, _indicesAdvancedEnergyEstimation);
        final TableInfo _existingAdvancedEnergyEstimation = TableInfo.read(_db, "AdvancedEnergyEstimation");
        if (! _infoAdvancedEnergyEstimation.equals(_existingAdvancedEnergyEstimation)) {
          return new RoomOpenHelper.ValidationResult(false, "AdvancedEnergyEstimation(com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation).\n"
                  + " Expected:\n" + _infoAdvancedEnergyEstimation + "\n"
                  + " Found:\n" + _existingAdvancedEnergyEstimation);
        }
        // DKGroup is checked last, in the same position it holds in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsDKGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsDKGroup.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDKGroup.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDKGroup.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDKGroup.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDKGroup.put("joined", new TableInfo.Column("joined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDKGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDKGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDKGroup = new TableInfo("DKGroup", _columnsDKGroup, _foreignKeysDKGroup, _indicesDKGroup);
        final TableInfo _existingDKGroup = TableInfo.read(_db, "DKGroup");
        if (! _infoDKGroup.equals(_existingDKGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "DKGroup(com.melnebex.drivekit.databaseutils.entity.DKGroup).\n"
                  + " Expected:\n" + _infoDKGroup + "\n"
                  + " Found:\n" + _existingDKGroup);
        }
        // Reached only after all twenty-one tables have matched; the message is null because
        // nothing failed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aa854754b5216fd8e54992d515116cef", "e7454f6b533c183ec27ef714363d6ce9");
    // The configuration takes the context and file name from Room's DatabaseConfiguration and uses
    // the RoomOpenHelper built above as its callback, so every create, upgrade and open event from
    // the helper reaches the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration. The helper is returned without opening the
    // file; the delegate methods run when getWritableDatabase or getReadableDatabase is first
    // called on it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from the twenty-one tables in one transaction while keeping the tables,
  // indices and room_master_table. It then checkpoints the write-ahead log and vacuums the file to
  // give the freed space back.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the builder allowed main-thread queries, because
    // the deletes, checkpoint and VACUUM can block for a long time.
    super.assertNotMainThread();
    // Getting the writable database may open the file for the first time, which runs creation or
    // migration before any delete happens.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the superclass rather than on _db directly, so Room's own
      // transaction handling, including the invalidation tracker, takes part and observers are
      // notified after commit.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Route`");
      _db.execSQL("DELETE FROM `Vehicle`");
      _db.execSQL("DELETE FROM `VehicleOdometer`");
      _db.execSQL("DELETE FROM `VehicleOdometerHistory`");
      _db.execSQL("DELETE FROM `Streak`");
      _db.execSQL("DELETE FROM `Badge`");
      _db.execSQL("DELETE FROM `Ranking`");
      // With foreign keys on, deleting DBTrip rows cascades into the eight detail tables, so the
      // DELETE statements that follow remove whatever rows remain in them.
      _db.execSQL("DELETE FROM `DBTrip`");
      _db.execSQL("DELETE FROM `ManualTrip`");
      _db.execSQL("DELETE FROM `TripAdvice`");
      _db.execSQL("DELETE FROM `FuelEstimationDrivingContext`");
      _db.execSQL("DELETE FROM `SafetyContext`");
      _db.execSQL("DELETE FROM `EcoDrivingContext`");
      _db.execSQL("DELETE FROM `SafetyEvent`");
      _db.execSQL("DELETE FROM `Call`");
      _db.execSQL("DELETE FROM `SpeedLimitContext`");
      _db.execSQL("DELETE FROM `Challenge`");
      _db.execSQL("DELETE FROM `ChallengeDetail`");
      _db.execSQL("DELETE FROM `CoachingMessage`");
      _db.execSQL("DELETE FROM `AdvancedEnergyEstimation`");
      _db.execSQL("DELETE FROM `DKGroup`");
      // Reached only if all twenty-one deletes succeed. If any throws, the transaction is never
      // marked successful, endTransaction rolls every delete back, and the exception propagates
      // after the finally block.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. Because it sits in finally, it runs in either case, and so do the
      // checkpoint and VACUUM after it.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log content into the main file; on a database not
      // in WAL mode it does nothing. The cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped when a caller still
      // holds an outer transaction on this connection.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages the deletes freed. It rewrites the whole
        // database, so its cost grows with the size of what remains.
        _db.execSQL("VACUUM");
      }
    }
  }

  // No auto-migrations are defined, so Room knows only the migrations passed to the builder, and
  // the spec map argument goes unused.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // No auto-migration spec class is required, so the returned set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the type-converter classes its implementation declares. Room checks
  // this map against converter instances supplied to the builder. There are twenty-one entries,
  // one per DAO; their order differs from the field order, which does not matter in a HashMap.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // getRequiredConverters is a static call on each implementation class, so building this map
    // creates no DAO instance.
    _typeConvertersMap.put(RouteDao.class, RouteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDao.class, VehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleOdometerDao.class, VehicleOdometerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleOdometerHistoryDao.class, VehicleOdometerHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreakDao.class, StreakDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BadgeDao.class, BadgeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RankingDao.class, RankingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripAdviceDao.class, TripAdviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FuelEstimationDrivingContextDao.class, FuelEstimationDrivingContextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SafetyContextDao.class, SafetyContextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EcoDrivingContextDao.class, EcoDrivingContextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SafetyEventDao.class, SafetyEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DBTripDao.class, DBTripDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManualTripDao.class, ManualTripDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallDao.class, CallDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpeedLimitContextDao.class, SpeedLimitContextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeDao.class, ChallengeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeDetailDao.class, ChallengeDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoachingMessageDao.class, CoachingMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdvancedEnergyEstimationDao.class, AdvancedEnergyEstimationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking. The first read of the volatile field takes no lock and returns an
  // existing DAO at once. Otherwise the method locks this database and checks again, because
  // another thread may have set the field while this one waited. It then creates the DAO if it is
  // still missing and returns it. Every later call takes the unlocked path.
  @Override
  public RouteDao routeDao() {
    if (_routeDao != null) {
      return _routeDao;
    } else {
      // Every accessor locks the same monitor, this database instance, so the first creation of
      // two different DAOs on two threads happens one after the other.
      synchronized(this) {
        if(_routeDao == null) {
          // The DAO receives this database and runs its statements through it, so it is tied to
          // this instance's open helper and invalidation tracker.
          _routeDao = new RouteDao_Impl(this);
        }
        // Returns from inside the lock, so the value is either the one just written or the one
        // another thread wrote before this thread got the lock.
        return _routeDao;
      }
    }
  }

  // Same pattern as routeDao, guarding _vehicleDao; the Vehicle DAO's rows are keyed by vehicleId
  // and also indexed on it.
  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  // Returns the VehicleOdometer DAO, whose table holds at most one row per vehicleId.
  @Override
  public VehicleOdometerDao vehicleOdometerDao() {
    if (_vehicleOdometerDao != null) {
      return _vehicleOdometerDao;
    } else {
      synchronized(this) {
        if(_vehicleOdometerDao == null) {
          _vehicleOdometerDao = new VehicleOdometerDao_Impl(this);
        }
        return _vehicleOdometerDao;
      }
    }
  }

  // Returns the VehicleOdometerHistory DAO, whose rows need a distinct historyId for each entry of
  // the same vehicle.
  @Override
  public VehicleOdometerHistoryDao vehicleOdometerHistoryDao() {
    if (_vehicleOdometerHistoryDao != null) {
      return _vehicleOdometerHistoryDao;
    } else {
      synchronized(this) {
        if(_vehicleOdometerHistoryDao == null) {
          _vehicleOdometerHistoryDao = new VehicleOdometerHistoryDao_Impl(this);
        }
        return _vehicleOdometerHistoryDao;
      }
    }
  }

  // Returns the Streak DAO; each write through it must fill both the Best_ and Current_ column
  // groups.
  @Override
  public StreakDao streakDao() {
    if (_streakDao != null) {
      return _streakDao;
    } else {
      synchronized(this) {
        if(_streakDao == null) {
          _streakDao = new StreakDao_Impl(this);
        }
        return _streakDao;
      }
    }
  }

  // Returns the Badge DAO, whose table has one row per theme.
  @Override
  public BadgeDao badgeDao() {
    if (_badgeDao != null) {
      return _badgeDao;
    } else {
      synchronized(this) {
        if(_badgeDao == null) {
          _badgeDao = new BadgeDao_Impl(this);
        }
        return _badgeDao;
      }
    }
  }

  // Returns the Ranking DAO, whose rows are identified by type, period and group name together.
  @Override
  public RankingDao rankingDao() {
    if (_rankingDao != null) {
      return _rankingDao;
    } else {
      synchronized(this) {
        if(_rankingDao == null) {
          _rankingDao = new RankingDao_Impl(this);
        }
        return _rankingDao;
      }
    }
  }

  // Returns the DAO for DBTrip, the parent table. Deleting trips through it cascades into the
  // eight detail tables once onOpen has turned foreign keys on.
  @Override
  public DBTripDao dbTripDao() {
    if (_dBTripDao != null) {
      return _dBTripDao;
    } else {
      synchronized(this) {
        if(_dBTripDao == null) {
          _dBTripDao = new DBTripDao_Impl(this);
        }
        return _dBTripDao;
      }
    }
  }

  // Returns the ManualTrip DAO, whose columns are almost all NOT NULL.
  @Override
  public ManualTripDao manualTripDao() {
    if (_manualTripDao != null) {
      return _manualTripDao;
    } else {
      synchronized(this) {
        if(_manualTripDao == null) {
          _manualTripDao = new ManualTripDao_Impl(this);
        }
        return _manualTripDao;
      }
    }
  }

  // Returns the TripAdvice DAO. A row inserted through it needs an existing DBTrip row with the
  // same itinId, or the foreign key rejects it.
  @Override
  public TripAdviceDao tripAdviceDao() {
    if (_tripAdviceDao != null) {
      return _tripAdviceDao;
    } else {
      synchronized(this) {
        if(_tripAdviceDao == null) {
          _tripAdviceDao = new TripAdviceDao_Impl(this);
        }
        return _tripAdviceDao;
      }
    }
  }

  // Caches and returns the FuelEstimationDrivingContext DAO in _fuelEstimationDrivingContextDao,
  // even though the accessor is named festDao.
  @Override
  public FuelEstimationDrivingContextDao festDao() {
    if (_fuelEstimationDrivingContextDao != null) {
      return _fuelEstimationDrivingContextDao;
    } else {
      synchronized(this) {
        if(_fuelEstimationDrivingContextDao == null) {
          _fuelEstimationDrivingContextDao = new FuelEstimationDrivingContextDao_Impl(this);
        }
        return _fuelEstimationDrivingContextDao;
      }
    }
  }

  // Returns the SafetyContext DAO, not the SafetyEvent one, which comes from safetyEventDao.
  @Override
  public SafetyContextDao safetyDao() {
    if (_safetyContextDao != null) {
      return _safetyContextDao;
    } else {
      synchronized(this) {
        if(_safetyContextDao == null) {
          _safetyContextDao = new SafetyContextDao_Impl(this);
        }
        return _safetyContextDao;
      }
    }
  }

  // Returns the EcoDrivingContext DAO; its rows, like those of the other detail tables, are
  // removed by cascade when their trip is deleted.
  @Override
  public EcoDrivingContextDao ecoDrivingDao() {
    if (_ecoDrivingContextDao != null) {
      return _ecoDrivingContextDao;
    } else {
      synchronized(this) {
        if(_ecoDrivingContextDao == null) {
          _ecoDrivingContextDao = new EcoDrivingContextDao_Impl(this);
        }
        return _ecoDrivingContextDao;
      }
    }
  }

  // Returns the SafetyEvent DAO, whose rows each hold one event of a trip.
  @Override
  public SafetyEventDao safetyEventDao() {
    if (_safetyEventDao != null) {
      return _safetyEventDao;
    } else {
      synchronized(this) {
        if(_safetyEventDao == null) {
          _safetyEventDao = new SafetyEventDao_Impl(this);
        }
        return _safetyEventDao;
      }
    }
  }

  // Returns the DAO for the backtick-quoted Call table.
  @Override
  public CallDao callDao() {
    if (_callDao != null) {
      return _callDao;
    } else {
      synchronized(this) {
        if(_callDao == null) {
          _callDao = new CallDao_Impl(this);
        }
        return _callDao;
      }
    }
  }

  // Returns the SpeedLimitContext DAO even though the accessor name lacks the Dao suffix.
  @Override
  public SpeedLimitContextDao speedLimitContext() {
    if (_speedLimitContextDao != null) {
      return _speedLimitContextDao;
    } else {
      synchronized(this) {
        if(_speedLimitContextDao == null) {
          _speedLimitContextDao = new SpeedLimitContextDao_Impl(this);
        }
        return _speedLimitContextDao;
      }
    }
  }

  // Returns the Challenge DAO; removing a challenge through it leaves the ChallengeDetail row with
  // the same challengeId in place.
  @Override
  public ChallengeDao challengeDao() {
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDao_Impl(this);
        }
        return _challengeDao;
      }
    }
  }

  // Returns the ChallengeDetail DAO. No foreign key ties its rows to Challenge, so deletes through
  // either DAO leave the other table untouched.
  @Override
  public ChallengeDetailDao challengeDetailDao() {
    if (_challengeDetailDao != null) {
      return _challengeDetailDao;
    } else {
      synchronized(this) {
        if(_challengeDetailDao == null) {
          _challengeDetailDao = new ChallengeDetailDao_Impl(this);
        }
        return _challengeDetailDao;
      }
    }
  }

  // Returns the CoachingMessage DAO, keyed by messageId.
  @Override
  public CoachingMessageDao coachingMessageDao() {
    if (_coachingMessageDao != null) {
      return _coachingMessageDao;
    } else {
      synchronized(this) {
        if(_coachingMessageDao == null) {
          _coachingMessageDao = new CoachingMessageDao_Impl(this);
        }
        return _coachingMessageDao;
      }
    }
  }

  // Returns the AdvancedEnergyEstimation DAO; its rows need an existing DBTrip row with the same
  // itinId.
  @Override
  public AdvancedEnergyEstimationDao advancedEnergyEstimationDao() {
    if (_advancedEnergyEstimationDao != null) {
      return _advancedEnergyEstimationDao;
    } else {
      synchronized(this) {
        if(_advancedEnergyEstimationDao == null) {
          _advancedEnergyEstimationDao = new AdvancedEnergyEstimationDao_Impl(this);
        }
        return _advancedEnergyEstimationDao;
      }
    }
  }

  // Returns the DAO for the table named DKGroup; it is the last accessor and uses the same locking
  // pattern as the rest.
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }
}
