/*
 * Holds the Room schema upgrades for a local database, with one Migration object per version step
 * from 1 to 15, each running raw SQL on the SupportSQLiteDatabase it is handed. The steps are
 * gathered in ALL_MIGRATIONS in ascending order so they can be handed to Room together, and Room
 * then chains them by start and end version. Each step assumes the schema that the earlier steps
 * left behind, so a table altered in one step must already exist by then. Where SQLite's ALTER
 * TABLE cannot express a change, a step creates a replacement table, copies the rows, drops the
 * old table, renames the copy and recreates its indexes. The class keeps no state beyond these
 * constants.
 */
package com.melnebex.drivekit.databaseutils;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Constants-only holder: it is final and has a private constructor, so it cannot be subclassed or
 * instantiated from outside.
 */
public final class DatabaseMigrationHelper {

    /**
     * Single shared instance. Its only instance method returns the static ALL_MIGRATIONS array.
     */
    public static final DatabaseMigrationHelper INSTANCE = new DatabaseMigrationHelper();

    /**
     * Version 1 to 2 adds the Vehicle and Streak tables. Both use IF NOT EXISTS, so on a database
     * that already has a table of that name the step still succeeds, and it neither checks nor
     * alters that table's columns.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Column names, types and NULL/NOT NULL flags must match what the Vehicle entity
            // expects, because Room compares the migrated schema with its entity definitions after
            // upgrading and fails the open on any difference.
            db.execSQL("CREATE TABLE IF NOT EXISTS Vehicle (vehicleId TEXT PRIMARY KEY NOT NULL, name TEXT NULL, brand TEXT NULL, model TEXT NULL, version TEXT NULL, year TEXT NULL, typeIndex INTEGER NOT NULL, engineIndex INTEGER NOT NULL, power REAL NOT NULL, mass REAL NOT NULL, consumption REAL NOT NULL, autoGearboxNumber INTEGER NOT NULL, engineDisplacement REAL NOT NULL, gearboxIndex INTEGER NOT NULL, dqIndex TEXT NULL, frontTireSize TEXT NULL, rearTireSize TEXT NULL, length REAL NULL, width REAL NULL, height REAL NULL, engineCylinderNb INTEGER NOT NULL, driveWheels INTEGER NOT NULL, detectionMode INTEGER NOT NULL, liteConfig INTEGER NOT NULL, Beacon_code TEXT NULL, Beacon_major INTEGER NULL, Beacon_minor INTEGER NULL, Beacon_proximityUuid TEXT NULL, Bluetooth_macAddress TEXT NULL, Bluetooth_name TEXT NULL)");
            // Secondary index on the primary key column. The 2-to-3 rebuild recreates it under the
            // same name after the table swap.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_Vehicle_vehicleId on Vehicle(vehicleId)");
            // Streak is keyed by theme, so it holds one row per theme. The Best_ and Current_
            // column groups each hold a distance, duration, start and end date, and trip count.
            db.execSQL("CREATE TABLE IF NOT EXISTS Streak (theme TEXT PRIMARY KEY NOT NULL, Best_distance REAL NOT NULL, Best_duration REAL NOT NULL, Best_startDate INTEGER NOT NULL, Best_endDate INTEGER NOT NULL, Best_tripNumber INTEGER NOT NULL, Current_distance REAL NOT NULL, Current_duration REAL NOT NULL, Current_startDate INTEGER NOT NULL, Current_endDate INTEGER NOT NULL, Current_tripNumber INTEGER NOT NULL)");
        }
    };

    /**
     * Version 2 to 3 rebuilds Vehicle to add the NOT NULL extraData column, then adds the odometer
     * tables. SQLite's ALTER TABLE ADD COLUMN cannot add a NOT NULL column that has no default
     * value, so Vehicle is copied into a new table rather than altered in place.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Vehicle
            db.execSQL("CREATE TABLE Vehicle_new  (vehicleId TEXT NOT NULL, name TEXT NULL, brand TEXT NULL, model TEXT NULL, version TEXT NULL, year TEXT NULL, typeIndex INTEGER NOT NULL, engineIndex INTEGER NOT NULL, power REAL NOT NULL, mass REAL NOT NULL, consumption REAL NOT NULL, autoGearboxNumber INTEGER NOT NULL, engineDisplacement REAL NOT NULL, gearboxIndex INTEGER NOT NULL, dqIndex TEXT NULL, frontTireSize TEXT NULL, rearTireSize TEXT NULL, length REAL NULL, width REAL NULL, height REAL NULL, engineCylinderNb INTEGER NOT NULL, driveWheels INTEGER NOT NULL, detectionMode INTEGER NOT NULL, liteConfig INTEGER NOT NULL, extraData TEXT NOT NULL, Beacon_code TEXT NULL, Beacon_major INTEGER NULL, Beacon_minor INTEGER NULL, Beacon_proximityUuid TEXT NULL, Bluetooth_macAddress TEXT NULL, Bluetooth_name TEXT NULL, PRIMARY KEY(vehicleId))");
            // extraData is new and gets an empty map. Every other column is copied by name from
            // the old table.
            db.execSQL("INSERT INTO Vehicle_new (vehicleId, name, brand, model, version, year, typeIndex, engineIndex, power, mass, consumption, autoGearboxNumber, engineDisplacement, gearboxIndex, dqIndex, frontTireSize, rearTireSize, length, width, height, engineCylinderNb, driveWheels, detectionMode, liteConfig, extraData, Beacon_code, Beacon_major, Beacon_minor, Beacon_proximityUuid, Bluetooth_macAddress, Bluetooth_name) SELECT vehicleId, name, brand, model, version, year, typeIndex, engineIndex, power, mass, consumption, autoGearboxNumber, engineDisplacement, gearboxIndex, dqIndex, frontTireSize, rearTireSize, length, width, height, engineCylinderNb, driveWheels, detectionMode, liteConfig, '{}', Beacon_code, Beacon_major, Beacon_minor, Beacon_proximityUuid, Bluetooth_macAddress, Bluetooth_name FROM vehicle");
            // The drop comes only after the copy above has read every row, since dropping first
            // would lose the data. Dropping the table also removes index_Vehicle_vehicleId with
            // it.
            db.execSQL("DROP TABLE Vehicle");
            // The rename must follow the drop, because SQLite refuses to rename a table onto a
            // name that is still in use.
            db.execSQL("ALTER TABLE Vehicle_new RENAME TO Vehicle");
            // Recreates the index that was lost with the dropped table, since the renamed table
            // carries no index of its own.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_Vehicle_vehicleId on Vehicle(vehicleId)");

            // Vehicle ODOMETER
            db.execSQL("CREATE TABLE IF NOT EXISTS VehicleOdometer (vehicleId TEXT NOT NULL, analyzedDistance REAL NOT NULL, distance REAL NOT NULL, estimatedYearDistance REAL NOT NULL, estimatedYearNbTrip INTEGER NOT NULL, offsetDistance REAL NOT NULL, realDistance REAL NOT NULL, yearAnalyzedDistance REAL NOT NULL, updateDate INTEGER NULL, PRIMARY KEY(vehicleId))");
            // There is one odometer row per vehicle: vehicleId is the whole primary key, so a
            // second insert for the same vehicle conflicts.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_VehicleOdometer_vehicleId on VehicleOdometer(vehicleId)");

            // Vehicle ODOMETER HISTORY
            db.execSQL("CREATE TABLE IF NOT EXISTS VehicleOdometerHistory (vehicleId TEXT NOT NULL, historyId INTEGER NOT NULL, analyzedDistance REAL NOT NULL, distance REAL NOT NULL, offsetDistance REAL NOT NULL, realDistance REAL NOT NULL, yearAnalyzedDistance REAL NOT NULL, updateDate INTEGER NULL, PRIMARY KEY(vehicleId, historyId))");
            // History rows are keyed by the pair (vehicleId, historyId), so one vehicle can have
            // many rows as long as each historyId differs. For example, ("v1", 1) and ("v1", 2)
            // coexist, while a second ("v1", 1) conflicts.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_VehicleOdometerHistory_vehicleId on VehicleOdometerHistory(vehicleId)");
        }
    };

    /**
     * Version 3 to 4 adds Badge, keyed by theme, and a ptac column on Vehicle. ptac is a nullable
     * REAL with no default, so every existing vehicle row reads NULL for it, and Vehicle must
     * already exist when this runs.
     */
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // BADGE
            db.execSQL("CREATE TABLE IF NOT EXISTS Badge (theme TEXT NOT NULL, badgeCharacteristics TEXT NOT NULL, category TEXT NOT NULL, PRIMARY KEY(theme))");

            // PTAC
            db.execSQL("ALTER TABLE Vehicle ADD COLUMN ptac REAL");
        }
    };

    /**
     * Version 4 to 5 adds Ranking. Its primary key spans rankingType, rankingPeriod and groupName,
     * so there is at most one row per combination, and the same type and period in two groups are
     * separate rows. userPreviousPosition is the only nullable column.
     */
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // RANKING
            db.execSQL("CREATE TABLE IF NOT EXISTS Ranking (rankingType TEXT NOT NULL, rankingPeriod TEXT NOT NULL, groupName TEXT NOT NULL, userPosition INTEGER NOT NULL, driversRanked TEXT NOT NULL, nbDriverRanked INTEGER NOT NULL, userPreviousPosition INTEGER NULL, PRIMARY KEY(rankingType, rankingPeriod, groupName))");
        }
    };

    /**
     * Version 5 to 6 adds declared transportation mode, maneuver counters and evaluation columns
     * to Trip. All of them are nullable, so existing trips get NULL in each. Trip must exist at
     * version 5, otherwise the first ALTER throws and the upgrade stops. The next step drops Trip
     * entirely, so these columns last only while the database stays at version 6.
     */
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // TRIP TABLE
            db.execSQL("ALTER TABLE Trip ADD COLUMN DeclaredTransportationMode_transportationMode INTEGER NULL");
            // Each ALTER adds a single column, because SQLite's ADD COLUMN accepts only one column
            // per statement.
            db.execSQL("ALTER TABLE Trip ADD COLUMN DeclaredTransportationMode_comment TEXT NULL");
            db.execSQL("ALTER TABLE Trip ADD COLUMN DeclaredTransportationMode_passenger INTEGER NULL");
            // The index comes after the ALTER that adds its column. Moving it above that ALTER
            // would fail with no such column.
            db.execSQL("CREATE INDEX IF NOT EXISTS index_Trip_DeclaredTransportationMode_transportationMode on Trip(DeclaredTransportationMode_transportationMode)");
            // The maneuver counters are nullable integers with no default, so NULL rather than
            // zero marks a trip stored before this step.
            db.execSQL("ALTER TABLE Trip ADD COLUMN ManeuverData_nbStraightReverseDrivings INTEGER NULL");
            db.execSQL("ALTER TABLE Trip ADD COLUMN ManeuverData_nbCurveReverseDrivings INTEGER NULL");
            db.execSQL("ALTER TABLE Trip ADD COLUMN ManeuverData_nbTurns INTEGER NULL");
            db.execSQL("ALTER TABLE Trip ADD COLUMN ManeuverData_nbHillStarts INTEGER NULL");
            db.execSQL("ALTER TABLE Trip ADD COLUMN ManeuverData_nbRoundAbouts INTEGER NULL");
            db.execSQL("ALTER TABLE Trip ADD COLUMN ManeuverData_nbEmergencyStops INTEGER NULL");
            db.execSQL("ALTER TABLE Trip ADD COLUMN ManeuverData_nbAngledParkings INTEGER NULL");
            db.execSQL("ALTER TABLE Trip ADD COLUMN ManeuverData_nbParallelParkings INTEGER NULL");
            db.execSQL("ALTER TABLE Trip ADD COLUMN ManeuverData_nbBayParkings INTEGER NULL");
            // The evaluation pair mirrors the declared-mode pair: an integer value plus an
            // optional text comment.
            db.execSQL("ALTER TABLE Trip ADD COLUMN EvaluationData_evaluation INTEGER NULL");
            db.execSQL("ALTER TABLE Trip ADD COLUMN EvaluationData_comment TEXT NULL");
        }
    };
    /**
     * Version 6 to 7 replaces Trip with DBTrip and adds per-trip detail tables linked by itinId.
     * Trip is dropped without a copy, so trips stored before this step are not carried into
     * DBTrip, which starts empty. Each detail table uses an AUTOINCREMENT uniqueId as its key, so
     * any number of rows may share one itinId.
     */
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // TRIP TABLE
            db.execSQL("DROP TABLE Trip");
            // SAFETY EVENT TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS `SafetyEvent` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itinId` TEXT NOT NULL, `velocity` REAL NOT NULL, `value` REAL NOT NULL, `type` INTEGER NOT NULL, `time` REAL NOT NULL, `longitude` REAL NOT NULL, `level` INTEGER NOT NULL, `latitude` REAL NOT NULL, `heading` REAL NOT NULL, `elevation` REAL NOT NULL, `distance` REAL NOT NULL)");
            // ECO DRIVING CONTEXT TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS `EcoDrivingContext` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itinId` TEXT NOT NULL, `contextId` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `efficiencyScore` REAL NOT NULL, `scoreAccel` REAL NOT NULL, `scoreMain` REAL NOT NULL, `scoreDecel` REAL NOT NULL)");
            // SAFETY CONTEXT TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS `SafetyContext` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itinId` TEXT NOT NULL, `contextId` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `nbAdh` INTEGER NOT NULL, `nbAccel` INTEGER NOT NULL, `nbDecel` INTEGER NOT NULL, `nbAdhCrit` INTEGER NOT NULL, `nbAccelCrit` INTEGER NOT NULL, `nbDecelCrit` INTEGER NOT NULL, `safetyScore` REAL NOT NULL)");
            // FUEL ESTIMATION DRIVING CONTEXT TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS `FuelEstimationDrivingContext` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itinId` TEXT NOT NULL, `contextId` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `co2Mass` REAL NOT NULL, `co2Emission` REAL NOT NULL, `fuelVolume` REAL NOT NULL, `fuelConsumption` REAL NOT NULL)");
            // TRIP ADVICE TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS `TripAdvice` (`feedback` INTEGER NOT NULL, `evaluation` INTEGER NOT NULL, `comment` TEXT, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `itinId` TEXT NOT NULL, `title` TEXT, `message` TEXT, `messageId` TEXT, `theme` TEXT)");
            // TRIP TABLE
            db.execSQL("CREATE TABLE IF NOT EXISTS `DBTrip` (`endDate` INTEGER NOT NULL, `startDate` INTEGER, `vehicleId` TEXT, `transportationMode` INTEGER NOT NULL, `departureCity` TEXT NOT NULL, `arrivalCity` TEXT NOT NULL, `departureAddress` TEXT NOT NULL, `safetyEventsSynced` INTEGER NOT NULL, `arrivalAddress` TEXT NOT NULL, `unscored` INTEGER NOT NULL, `metaData` TEXT NOT NULL, `itinId` TEXT NOT NULL, `duration` REAL, `drivingDuration` REAL, `idlingDuration` REAL, `drivingPercentage` REAL, `idlingPercentage` REAL, `distance` REAL, `speedMean` REAL, `subdispNb` INTEGER, `day` INTEGER, `meteo` INTEGER, `weekday` INTEGER, `BrakeWear_frontBrakePadWear` INTEGER, `BrakeWear_rearBrakePadWear` INTEGER, `BrakeWear_frontBrakeDistance` INTEGER, `BrakeWear_rearBrakeDistance` INTEGER, `BrakeWear_frontBrakeAutonomy` INTEGER, `BrakeWear_rearBrakeAutonomy` INTEGER, `BrakeWear_frontBrakeTotalWear` REAL, `BrakeWear_rearBrakeTotalWear` REAL, `BrakeWear_frontBrakeWearRate` REAL, `BrakeWear_rearBrakeWearRate` REAL, `EcoDriving_score` REAL, `EcoDriving_scoreAccel` REAL, `EcoDriving_scoreMain` REAL, `EcoDriving_scoreDecel` REAL, `EcoDriving_stdDevAccel` REAL, `EcoDriving_stdDevMain` REAL, `EcoDriving_stdDevDecel` REAL, `EcoDriving_energyClass` INTEGER, `FuelEstimation_co2Mass` REAL, `FuelEstimation_co2Emission` REAL, `FuelEstimation_fuelVolume` REAL, `FuelEstimation_fuelConsumption` REAL, `FuelEstimation_idleFuelVolume` REAL, `FuelEstimation_idleFuelPercentage` REAL, `FuelEstimation_idleFuelConsumption` REAL, `FuelEstimation_idleCo2Emission` REAL, `FuelEstimation_idleCo2Mass` REAL, `FuelEstimation_engineTempStatus` INTEGER, `FuelEstimation_coldFuelVolume` REAL, `Safety_safetyScore` REAL, `Safety_nbAdh` INTEGER, `Safety_nbAccel` INTEGER, `Safety_nbDecel` INTEGER, `Safety_nbAdhCrit` INTEGER, `Safety_nbAccelCrit` INTEGER, `Safety_nbDecelCrit` INTEGER, `TireWear_frontTireWear` INTEGER, `TireWear_rearTireWear` INTEGER, `TireWear_frontTireDistance` INTEGER, `TireWear_rearTireDistance` INTEGER, `TireWear_frontTireAutonomy` INTEGER, `TireWear_rearTireAutonomy` INTEGER, `TireWear_frontTireTotalWear` REAL, `TireWear_rearTireTotalWear` REAL, `TireWear_frontTireWearRate` REAL, `TireWear_rearTireWearRate` REAL, `DriverDistraction_nbUnlock` INTEGER, `DriverDistraction_durationUnlock` REAL, `DriverDistraction_durationPercentUnlock` REAL, `DriverDistraction_distanceUnlock` REAL, `DriverDistraction_distancePercentUnlock` REAL, `DriverDistraction_score` REAL, `Logbook_status` INTEGER, `Logbook_updateDate` INTEGER, `Pollutants_soot` REAL, `Pollutants_nox` REAL, `Pollutants_hc` REAL, `Pollutants_co` REAL, `DeclaredTransportationMode_transportationMode` INTEGER, `DeclaredTransportationMode_comment` TEXT, `DeclaredTransportationMode_passenger` INTEGER, `ManeuverData_nbStraightReverseDrivings` INTEGER, `ManeuverData_nbCurveReverseDrivings` INTEGER, `ManeuverData_nbTurns` INTEGER, `ManeuverData_nbHillStarts` INTEGER, `ManeuverData_nbRoundAbouts` INTEGER, `ManeuverData_nbEmergencyStops` INTEGER, `ManeuverData_nbAngledParkings` INTEGER, `ManeuverData_nbParallelParkings` INTEGER, `ManeuverData_nbBayParkings` INTEGER, `EvaluationData_evaluation` INTEGER, `EvaluationData_comment` TEXT, PRIMARY KEY(`itinId`))");
            // These indexes use plain CREATE INDEX without IF NOT EXISTS, which throws if an index
            // of that name already exists. The double space in CREATE  INDEX makes no difference
            // to SQLite.
            db.execSQL("CREATE  INDEX `index_DBTrip_endDate` ON `DBTrip` (`endDate`)");
            // Indexes transportationMode so that queries filtering trips by mode can use it. Like
            // the others, it can only be created after DBTrip exists.
            db.execSQL("CREATE  INDEX `index_DBTrip_transportationMode` ON `DBTrip` (`transportationMode`)");
            // The declared-mode index on Trip went away with Trip's DROP TABLE, so DBTrip gets its
            // own index under a different name.
            db.execSQL("CREATE  INDEX `index_DBTrip_DeclaredTransportationMode_transportationMode` ON `DBTrip` (`DeclaredTransportationMode_transportationMode`)");
            // TRIP ADVICE
            db.execSQL("CREATE  INDEX `index_TripAdvice_itinId` ON `TripAdvice` (`itinId`)");
            // FUEL
            db.execSQL("CREATE  INDEX `index_FuelEstimationDrivingContext_itinId` ON `FuelEstimationDrivingContext` (`itinId`)");
            // SAFETY CONTEXT
            db.execSQL("CREATE  INDEX `index_SafetyContext_itinId` ON `SafetyContext` (`itinId`)");
            // ECO DRIVING CONTEXT
            db.execSQL("CREATE  INDEX `index_EcoDrivingContext_itinId` ON `EcoDrivingContext` (`itinId`)");
            // SAFETY EVENT
            db.execSQL("CREATE  INDEX `index_SafetyEvent_itinId` ON `SafetyEvent` (`itinId`)");
        }
    };

    /**
     * Version 7 to 8 adds the Call table, two nullable distraction scores on DBTrip and two
     * nullable text columns on Route. Route is altered but not created in this step, so it must
     * already exist at version 7, or the ALTER fails.
     */
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // CALL
            db.execSQL("CREATE TABLE IF NOT EXISTS `Call` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itinId` TEXT NOT NULL, `start` REAL NOT NULL, `end` REAL NOT NULL, `duration` INTEGER NOT NULL, `durationPercent` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `distancePercent` INTEGER NOT NULL, `type` TEXT NOT NULL, `audioSystem` TEXT NOT NULL, `audioInput` TEXT NULL, `audioOutput` TEXT NULL, `audioName` TEXT NULL, `bluetoothClass` INTEGER NOT NULL, `isForbidden` INTEGER NOT NULL)");
            // Index on itinId for looking up calls by trip. The 11-to-12 rebuild recreates it
            // under this same name.
            db.execSQL("CREATE INDEX `index_Call_itinId` ON `Call` (`itinId`)");
            // DBTRIP
            db.execSQL("ALTER TABLE DBTrip ADD COLUMN DriverDistraction_scoreUnlock REAL NULL");
            // Both new scores are nullable with no default, so existing trips read NULL for
            // scoreUnlock and scoreCall.
            db.execSQL("ALTER TABLE DBTrip ADD COLUMN DriverDistraction_scoreCall REAL NULL");
            // ROUTE
            db.execSQL("ALTER TABLE Route ADD COLUMN callIndex TEXT NULL");
            // callIndex and callTime are TEXT rather than numeric, so any per-point data they hold
            // is stored as a string.
            db.execSQL("ALTER TABLE Route ADD COLUMN callTime TEXT NULL");
        }
    };

    /**
     * Version 8 to 9 adds SpeedLimitContext, five nullable speeding statistics on DBTrip and two
     * nullable text columns on Route. As in the previous step, DBTrip and Route must already
     * exist.
     */
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // SpeedLimitContext
            db.execSQL("CREATE TABLE IF NOT EXISTS `SpeedLimitContext` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itinId` TEXT NOT NULL, `speedLimit` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `speedingDistance` INTEGER NOT NULL, `speedingDuration` INTEGER NOT NULL, `score` REAL NOT NULL)");
            // The index name reads SpeedingLimitContext while the table is SpeedLimitContext. The
            // 11-to-12 rebuild recreates the index with this exact name, so the two statements
            // must change together.
            db.execSQL("CREATE INDEX `index_SpeedingLimitContext_itinId` ON `SpeedLimitContext` (`itinId`)");
            // DBTRIP
            db.execSQL("ALTER TABLE DBTrip ADD COLUMN SpeedingStatistics_distance INTEGER NULL");
            // The distance and duration statistics are INTEGER and the score is REAL, matching the
            // column types of SpeedLimitContext.
            db.execSQL("ALTER TABLE DBTrip ADD COLUMN SpeedingStatistics_duration INTEGER NULL");
            db.execSQL("ALTER TABLE DBTrip ADD COLUMN SpeedingStatistics_speedingDistance INTEGER NULL");
            db.execSQL("ALTER TABLE DBTrip ADD COLUMN SpeedingStatistics_speedingDuration INTEGER NULL");
            db.execSQL("ALTER TABLE DBTrip ADD COLUMN SpeedingStatistics_score REAL NULL");
            // ROUTE
            db.execSQL("ALTER TABLE Route ADD COLUMN speedingIndex TEXT NULL");
            // speedingIndex and speedingTime follow the same TEXT pattern as callIndex and
            // callTime from the previous step.
            db.execSQL("ALTER TABLE Route ADD COLUMN speedingTime TEXT NULL");
        }
    };

    /**
     * Version 9 to 10 adds Challenge and ChallengeDetail, each keyed by challengeId, so a
     * challenge has at most one detail row. NOT NULL TEXT columns such as conditions, groups and
     * itinIds must always be supplied, and inserting NULL there fails. DriverStats_rank starts out
     * as REAL here.
     */
    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Challenge
            db.execSQL("CREATE TABLE IF NOT EXISTS `Challenge` (`challengeId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `conditionsDescription` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `conditions` TEXT NOT NULL, `rankKey` TEXT, `themeCode` INTEGER NOT NULL, `iconCode` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isRegistered` INTEGER NOT NULL, `conditionsFilled` INTEGER NOT NULL, `driverConditions` TEXT NOT NULL, `groups` TEXT NOT NULL, `rules` TEXT, `optinText` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`challengeId`))");
            // ChallengeDetail
            db.execSQL("CREATE TABLE IF NOT EXISTS `ChallengeDetail` (`challengeId` TEXT NOT NULL, `driversRanked` TEXT, `userIndex` INTEGER NOT NULL, `nbDriverRanked` INTEGER NOT NULL, `itinIds` TEXT NOT NULL, `DriverStats_rank` REAL NOT NULL, `DriverStats_numberTrip` INTEGER NOT NULL, `DriverStats_distance` REAL NOT NULL, `DriverStats_duration` REAL NOT NULL, `DriverStats_score` REAL NOT NULL, `ChallengeStats_numberDriver` INTEGER NOT NULL, `ChallengeStats_numberTrip` INTEGER NOT NULL, `ChallengeStats_distance` REAL NOT NULL, `ChallengeStats_duration` REAL NOT NULL, `ChallengeStats_score` REAL NOT NULL, `ChallengeStats_minScore` REAL NOT NULL, `ChallengeStats_maxScore` REAL NOT NULL, PRIMARY KEY(`challengeId`))");
        }
    };

    /**
     * Version 10 to 11 adds CoachingMessage, keyed by messageId, and ManualTrip, keyed by tripId.
     * Unlike in DBTrip, every ManualTrip maneuver counter and the evaluation are NOT NULL, so a
     * manual trip row must carry all of them; only EvaluationData_comment may be NULL.
     */
    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // CoachingMessage
            db.execSQL("CREATE TABLE IF NOT EXISTS `CoachingMessage` (`messageId` TEXT NOT NULL, `title` TEXT NULL, `message` TEXT NOT NULL, `emissionDate` INTEGER NOT NULL, `startDate` INTEGER NULL, `endDate` INTEGER NULL, `read` INTEGER NOT NULL, `senderFirstName` TEXT NOT NULL, `senderLastName` TEXT NOT NULL, `type` INTEGER NOT NULL, `theme` INTEGER NOT NULL, `reportType` TEXT NULL, PRIMARY KEY(`messageId`))");
            // ManualTrip
            db.execSQL("CREATE TABLE IF NOT EXISTS `ManualTrip` (`tripId` TEXT NOT NULL, `InformationData_departureCity` TEXT NOT NULL, `InformationData_arrivalCity` TEXT NOT NULL, `InformationData_departureAddress` TEXT NOT NULL, `InformationData_arrivalAddress` TEXT NOT NULL, `InformationData_departureLatitude` REAL NOT NULL, `InformationData_departureLongitude` REAL NOT NULL, `InformationData_arrivalLatitude` REAL NOT NULL, `InformationData_arrivalLongitude` REAL NOT NULL, `InformationData_startDate` INTEGER NOT NULL, `InformationData_duration` REAL NOT NULL, `InformationData_distance` REAL NOT NULL, `ConditionData_dayTimeTrip` INTEGER NOT NULL, `ConditionData_weekDay` INTEGER NOT NULL, `ConditionData_weather` INTEGER NOT NULL, `ConditionData_context` INTEGER NOT NULL, `ManeuverData_nbStraightReverseDrivings` INTEGER NOT NULL, `ManeuverData_nbCurveReverseDrivings` INTEGER NOT NULL, `ManeuverData_nbTurns` INTEGER NOT NULL, `ManeuverData_nbHillStarts` INTEGER NOT NULL, `ManeuverData_nbRoundAbouts` INTEGER NOT NULL, `ManeuverData_nbEmergencyStops` INTEGER NOT NULL, `ManeuverData_nbAngledParkings` INTEGER NOT NULL, `ManeuverData_nbParallelParkings` INTEGER NOT NULL, `ManeuverData_nbBayParkings` INTEGER NOT NULL, `EvaluationData_evaluation` INTEGER NOT NULL, `EvaluationData_comment` TEXT, PRIMARY KEY(`tripId`))");
            // Secondary index on ManualTrip's primary key column. It is created without IF NOT
            // EXISTS, so it fails if the name is already taken.
            db.execSQL("CREATE INDEX `index_ManualTrip_tripId` ON `ManualTrip` (`tripId`)");
        }
    };

    /**
     * Version 11 to 12 gives each of the seven per-trip detail tables a foreign key to
     * DBTrip(itinId) with ON DELETE CASCADE. SQLite cannot add a constraint to an existing table,
     * so each table goes through the same phases: create a _new copy with the constraint, copy the
     * rows, drop the old table, rename the copy and recreate its index. Within each table, each
     * phase needs the one before it to be finished. The cascading delete only takes effect while
     * SQLite foreign key enforcement is switched on for the connection.
     */
    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // ===============
            //   CREATE NEW
            // ===============
            // TripAdvice
            db.execSQL("CREATE TABLE IF NOT EXISTS `TripAdvice_new` (`id` TEXT, `itinId` TEXT NOT NULL, `title` TEXT, `message` TEXT, `messageId` TEXT, `theme` TEXT, `feedback` INTEGER NOT NULL, `evaluation` INTEGER NOT NULL, `comment` TEXT, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // FuelEstimationDrivingContext
            db.execSQL("CREATE TABLE IF NOT EXISTS `FuelEstimationDrivingContext_new` (`itinId` TEXT NOT NULL, `contextId` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `co2Mass` REAL NOT NULL, `co2Emission` REAL NOT NULL, `fuelVolume` REAL NOT NULL, `fuelConsumption` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // SafetyContext
            db.execSQL("CREATE TABLE IF NOT EXISTS `SafetyContext_new` (`itinId` TEXT NOT NULL, `contextId` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `nbAdh` INTEGER NOT NULL, `nbAccel` INTEGER NOT NULL, `nbDecel` INTEGER NOT NULL, `nbAdhCrit` INTEGER NOT NULL, `nbAccelCrit` INTEGER NOT NULL, `nbDecelCrit` INTEGER NOT NULL, `safetyScore` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // SafetyEvent
            db.execSQL("CREATE TABLE IF NOT EXISTS `SafetyEvent_new` (`itinId` TEXT NOT NULL, `velocity` REAL NOT NULL, `value` REAL NOT NULL, `type` INTEGER NOT NULL, `time` REAL NOT NULL, `longitude` REAL NOT NULL, `level` INTEGER NOT NULL, `latitude` REAL NOT NULL, `heading` REAL NOT NULL, `elevation` REAL NOT NULL, `distance` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Call
            db.execSQL("CREATE TABLE IF NOT EXISTS `Call_new` (`itinId` TEXT NOT NULL, `start` REAL NOT NULL, `end` REAL NOT NULL, `duration` INTEGER NOT NULL, `durationPercent` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `distancePercent` INTEGER NOT NULL, `type` TEXT NOT NULL, `audioSystem` TEXT NOT NULL, `audioInput` TEXT, `audioOutput` TEXT, `audioName` TEXT, `bluetoothClass` INTEGER NOT NULL, `isForbidden` INTEGER NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // SpeedLimitContext
            db.execSQL("CREATE TABLE IF NOT EXISTS `SpeedLimitContext_new` (`itinId` TEXT NOT NULL, `speedLimit` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `speedingDistance` INTEGER NOT NULL, `speedingDuration` INTEGER NOT NULL, `score` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // EcoDrivingContext
            db.execSQL("CREATE TABLE IF NOT EXISTS `EcoDrivingContext_new` (`itinId` TEXT NOT NULL, `contextId` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `efficiencyScore` REAL NOT NULL, `scoreAccel` REAL NOT NULL, `scoreMain` REAL NOT NULL, `scoreDecel` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // ===============
            //    INSERT TO
            // ===============
            db.execSQL("INSERT INTO TripAdvice_new (id, itinId, title, message, messageId, theme, feedback, evaluation, comment) SELECT id, itinId, title, message, messageId, theme, feedback, evaluation, comment FROM TripAdvice");
            // None of these copies lists uniqueId, so SQLite assigns every copied row a fresh
            // AUTOINCREMENT key in the new table and the old values are not kept. For example,
            // rows with old ids 5 and 9 may become 1 and 2.
            db.execSQL("INSERT INTO FuelEstimationDrivingContext_new (itinId, contextId, distance, duration, co2Mass, co2Emission, fuelVolume, fuelConsumption) SELECT itinId, contextId, distance, duration, co2Mass, co2Emission, fuelVolume, fuelConsumption FROM FuelEstimationDrivingContext");
            // Both column lists are spelled out because the _new tables put uniqueId last, while
            // the old tables put it first or, for TripAdvice, in the middle. A bare SELECT * would
            // therefore shift values into the wrong columns.
            db.execSQL("INSERT INTO SafetyContext_new (itinId, contextId, distance, duration, nbAdh, nbAccel, nbDecel, nbAdhCrit, nbAccelCrit, nbDecelCrit, safetyScore) SELECT itinId, contextId, distance, duration, nbAdh, nbAccel, nbDecel, nbAdhCrit, nbAccelCrit, nbDecelCrit, safetyScore FROM SafetyContext");
            // SafetyEvent keeps every data column, and only its key is regenerated.
            db.execSQL("INSERT INTO SafetyEvent_new (itinId, velocity, value, type, time, longitude, level, latitude, heading, elevation, distance) SELECT itinId, velocity, value, type, time, longitude, level, latitude, heading, elevation, distance FROM SafetyEvent");
            // Call is written unquoted here. SQLite accepts it as a plain table name, the same
            // table as the backticked `Call` from the 7-to-8 step.
            db.execSQL("INSERT INTO Call_new (itinId, start, end, duration, durationPercent, distance, distancePercent, type, audioSystem, audioInput, audioOutput, audioName, bluetoothClass, isForbidden) SELECT itinId, start, end, duration, durationPercent, distance, distancePercent, type, audioSystem, audioInput, audioOutput, audioName, bluetoothClass, isForbidden FROM Call");
            db.execSQL("INSERT INTO SpeedLimitContext_new (itinId, speedLimit, distance, duration, speedingDistance, speedingDuration, score) SELECT itinId, speedLimit, distance, duration, speedingDistance, speedingDuration, score FROM SpeedLimitContext");
            db.execSQL("INSERT INTO EcoDrivingContext_new (itinId, contextId, distance, duration, efficiencyScore, scoreAccel, scoreMain, scoreDecel) SELECT itinId, contextId, distance, duration, efficiencyScore, scoreAccel, scoreMain, scoreDecel FROM EcoDrivingContext");
            // ===============
            //    DROP OLD
            // ===============
            db.execSQL("DROP TABLE TripAdvice");
            // Dropping each old table also drops its itinId index, which frees those names for the
            // index recreation below. The copies above have already read every row by this point.
            db.execSQL("DROP TABLE FuelEstimationDrivingContext");
            db.execSQL("DROP TABLE SafetyContext");
            db.execSQL("DROP TABLE SafetyEvent");
            db.execSQL("DROP TABLE Call");
            db.execSQL("DROP TABLE SpeedLimitContext");
            db.execSQL("DROP TABLE EcoDrivingContext");
            // ===============
            //   RENAME NEW
            // ===============
            db.execSQL("ALTER TABLE TripAdvice_new RENAME TO TripAdvice");
            // Each rename needs its old table gone first, because SQLite will not rename onto an
            // existing table name.
            db.execSQL("ALTER TABLE FuelEstimationDrivingContext_new RENAME TO FuelEstimationDrivingContext");
            db.execSQL("ALTER TABLE SafetyContext_new RENAME TO SafetyContext");
            db.execSQL("ALTER TABLE SafetyEvent_new RENAME TO SafetyEvent");
            db.execSQL("ALTER TABLE Call_new RENAME TO Call");
            db.execSQL("ALTER TABLE SpeedLimitContext_new RENAME TO SpeedLimitContext");
            db.execSQL("ALTER TABLE EcoDrivingContext_new RENAME TO EcoDrivingContext");
            //reCREATE ALL INDEX
            db.execSQL("CREATE INDEX `index_TripAdvice_itinId` ON `TripAdvice` (`itinId`)");
            // These CREATE INDEX statements lack IF NOT EXISTS and reuse the old names. They
            // succeed only because the drops above removed the old indexes.
            db.execSQL("CREATE INDEX `index_FuelEstimationDrivingContext_itinId` ON `FuelEstimationDrivingContext` (`itinId`)");
            db.execSQL("CREATE INDEX `index_SafetyContext_itinId` ON `SafetyContext` (`itinId`)");
            db.execSQL("CREATE INDEX `index_EcoDrivingContext_itinId` ON `EcoDrivingContext` (`itinId`)");
            db.execSQL("CREATE INDEX `index_SafetyEvent_itinId` ON `SafetyEvent` (`itinId`)");
            // Recreated under the SpeedingLimitContext spelling used when this index was first
            // made in the 8-to-9 step.
            db.execSQL("CREATE INDEX `index_SpeedingLimitContext_itinId` ON `SpeedLimitContext` (`itinId`)");
            db.execSQL("CREATE INDEX `index_Call_itinId` ON `Call` (`itinId`)");
        }
    };

    /**
     * Version 12 to 13 adds AdvancedEnergyEstimation, created directly with the DBTrip foreign key
     * and cascade that the previous step gave the other detail tables. It also adds four energy
     * columns to DBTrip.
     */
    private static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // AdvancedEnergyEstimation
            db.execSQL("CREATE TABLE IF NOT EXISTS `AdvancedEnergyEstimation` (`itinId` TEXT NOT NULL, `contextId` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `energy` REAL NOT NULL, `energyOpti` REAL NOT NULL, `energyConsumption` REAL NOT NULL, `energyOptiConsumption` REAL NOT NULL, `uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`itinId`) REFERENCES `DBTrip`(`itinId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Index on the foreign key column itinId, in line with the other per-trip tables.
            db.execSQL("CREATE  INDEX `index_AdvancedEnergyEstimation_itinId` ON `AdvancedEnergyEstimation` (`itinId`)");
            // DBTrip
            db.execSQL("ALTER TABLE DBTrip ADD COLUMN EnergyEstimation_energy REAL NULL");
            // All four energy columns are nullable with no default, so trips stored before this
            // step read NULL for them.
            db.execSQL("ALTER TABLE DBTrip ADD COLUMN EnergyEstimation_energyOpti REAL NULL");
            db.execSQL("ALTER TABLE DBTrip ADD COLUMN EnergyEstimation_energyConsumption REAL NULL");
            db.execSQL("ALTER TABLE DBTrip ADD COLUMN EnergyEstimation_energyOptiConsumption REAL NULL");
        }
    };

    /**
     * Version 13 to 14 adds DKGroup, keyed by groupId. description is its only nullable column,
     * and joined is stored as an integer.
     */
    private static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // DKGroup
            db.execSQL("CREATE TABLE IF NOT EXISTS `DKGroup` (`groupId` TEXT NOT NULL, `label` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `description` TEXT, `joined` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        }
    };

    /**
     * Version 14 to 15 adds three counters to Challenge and rebuilds ChallengeDetail with
     * registration fields. The rebuild also changes DriverStats_rank from REAL to INTEGER, which
     * SQLite's ALTER TABLE cannot do in place.
     */
    private static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // Challenge
            db.execSQL("ALTER TABLE Challenge ADD COLUMN nbDriverRegistered INTEGER NOT NULL DEFAULT 0 ");
            // SQLite requires a non-NULL default when ALTER TABLE adds a NOT NULL column, so each
            // counter gets DEFAULT 0 and existing challenges start at zero. Without the DEFAULT,
            // the statement would fail.
            db.execSQL("ALTER TABLE Challenge ADD COLUMN nbDriverRanked INTEGER NOT NULL DEFAULT 0");
            // rank likewise reads 0 for every existing challenge until a new value is written.
            db.execSQL("ALTER TABLE Challenge ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
            // ChallengeDetail: rebuilt with the new columns in the middle
            db.execSQL("CREATE TABLE ChallengeDetailNew (challengeId TEXT NOT NULL, driversRanked TEXT, userIndex INTEGER NOT NULL, nbDriverRegistered INTEGER NOT NULL, nbDriverRanked INTEGER NOT NULL, isRegistered INTEGER NOT NULL, conditionsFilled INTEGER NOT NULL, itinIds TEXT NOT NULL, DriverStats_rank INTEGER NOT NULL, DriverStats_numberTrip INTEGER NOT NULL, DriverStats_distance REAL NOT NULL, DriverStats_duration REAL NOT NULL, DriverStats_score REAL NOT NULL, ChallengeStats_numberDriver INTEGER NOT NULL, ChallengeStats_numberTrip INTEGER NOT NULL, ChallengeStats_distance REAL NOT NULL, ChallengeStats_duration REAL NOT NULL, ChallengeStats_score REAL NOT NULL, ChallengeStats_minScore REAL NOT NULL, ChallengeStats_maxScore REAL NOT NULL, PRIMARY KEY(challengeId))");
            // The old table has no registered count, so nbDriverRegistered is filled from
            // nbDriverRanked, isRegistered is set to 1 for every row, and conditionsFilled is the
            // comparison userIndex > 0, which SQLite stores as 1 or 0. For example, userIndex 4
            // with nbDriverRanked 12 gives nbDriverRegistered 12, nbDriverRanked 12, isRegistered
            // 1 and conditionsFilled 1, while userIndex 0 gives conditionsFilled 0. A
            // DriverStats_rank of 3.0 is stored as integer 3 under the INTEGER column affinity.
            db.execSQL("INSERT INTO ChallengeDetailNew (challengeId, driversRanked, userIndex, nbDriverRegistered, nbDriverRanked, isRegistered, conditionsFilled, itinIds, DriverStats_rank, DriverStats_numberTrip, DriverStats_distance, DriverStats_duration, DriverStats_score, ChallengeStats_numberDriver, ChallengeStats_numberTrip, ChallengeStats_distance, ChallengeStats_duration, ChallengeStats_score, ChallengeStats_minScore, ChallengeStats_maxScore) SELECT challengeId, driversRanked, userIndex, nbDriverRanked, nbDriverRanked, 1, userIndex > 0, itinIds, DriverStats_rank, DriverStats_numberTrip, DriverStats_distance, DriverStats_duration, DriverStats_score, ChallengeStats_numberDriver, ChallengeStats_numberTrip, ChallengeStats_distance, ChallengeStats_duration, ChallengeStats_score, ChallengeStats_minScore, ChallengeStats_maxScore FROM ChallengeDetail");
            // The old table is dropped only after the copy has read every row. No secondary index
            // was created for ChallengeDetail in the earlier steps, so none is recreated after the
            // rename.
            db.execSQL("DROP TABLE ChallengeDetail");
            // The renamed table keeps the primary key declared in ChallengeDetailNew, so there is
            // still one detail row per challengeId.
            db.execSQL("ALTER TABLE ChallengeDetailNew RENAME TO ChallengeDetail");
        }
    };

    /**
     * Every step from 1-to-2 through 14-to-15, in order and with no gaps. Room chains steps by
     * their start and end versions, so a database at version 9 upgrading to 15 runs six of them in
     * sequence, 9-to-10 through 14-to-15. A new schema version needs its Migration appended here;
     * otherwise Room has no step that reaches it.
     */
    public static final Migration[] ALL_MIGRATIONS = {
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7,
            MIGRATION_7_8,
            MIGRATION_8_9,
            MIGRATION_9_10,
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15
    };

    /**
     * Returns the same array object as ALL_MIGRATIONS, not a copy, so a write to one of its
     * elements is also seen through the static field.
     */
    public final Migration[] getALL_MIGRATIONS() {
        return ALL_MIGRATIONS;
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private DatabaseMigrationHelper() {}

}
