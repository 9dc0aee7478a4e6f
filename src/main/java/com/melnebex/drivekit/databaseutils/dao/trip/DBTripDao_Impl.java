/*
 * Maps trip objects to and from one wide DBTrip table in which each nested part of a trip is
 * flattened into its own prefixed columns. Those columns are written by position 1 to 106 and read
 * back by column name. Each write wraps one adapter or statement call in a database transaction
 * and runs through CoroutinesRoom.execute, so callers suspend on a Continuation instead of
 * blocking. Reads take a caller-built SupportSQLiteQuery, so any subset of columns may be
 * selected, and every trip read goes through one shared row converter. findTrips and findOneTrip
 * then group related-table rows by itinId and attach them to each TripWithRelations.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnebex.drivekit.databaseutils.Converters;
import com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation;
import com.melnebex.drivekit.databaseutils.entity.AudioSystem;
import com.melnebex.drivekit.databaseutils.entity.BrakeWear;
import com.melnebex.drivekit.databaseutils.entity.Call;
import com.melnebex.drivekit.databaseutils.entity.CallType;
import com.melnebex.drivekit.databaseutils.entity.DBTrip;
import com.melnebex.drivekit.databaseutils.entity.DeclaredTransportationMode;
import com.melnebex.drivekit.databaseutils.entity.DriverDistraction;
import com.melnebex.drivekit.databaseutils.entity.EcoDriving;
import com.melnebex.drivekit.databaseutils.entity.EcoDrivingContext;
import com.melnebex.drivekit.databaseutils.entity.EnergyEstimation;
import com.melnebex.drivekit.databaseutils.entity.EvaluationData;
import com.melnebex.drivekit.databaseutils.entity.FuelEstimation;
import com.melnebex.drivekit.databaseutils.entity.FuelEstimationDrivingContext;
import com.melnebex.drivekit.databaseutils.entity.Logbook;
import com.melnebex.drivekit.databaseutils.entity.ManeuverData;
import com.melnebex.drivekit.databaseutils.entity.Pollutants;
import com.melnebex.drivekit.databaseutils.entity.Safety;
import com.melnebex.drivekit.databaseutils.entity.SafetyContext;
import com.melnebex.drivekit.databaseutils.entity.SafetyEvent;
import com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext;
import com.melnebex.drivekit.databaseutils.entity.SpeedingStatistics;
import com.melnebex.drivekit.databaseutils.entity.TireWear;
import com.melnebex.drivekit.databaseutils.entity.TransportationMode;
import com.melnebex.drivekit.databaseutils.entity.TripAdvice;
import com.melnebex.drivekit.databaseutils.entity.TripStatistics;
import com.melnebex.drivekit.databaseutils.entity.TripWithRelations;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of DBTripDao. findTrips and findOneTrip read the trip rows, then the rows of
 * each related table whose itinId is among them, in one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DBTripDao_Impl extends DBTripDao {
  // Shared by every adapter, by the clear statement and by all reads. The write methods call
  // beginTransaction, setTransactionSuccessful and endTransaction on it directly. A transaction
  // that ends without setTransactionSuccessful is rolled back, so in each write the success call
  // must stay the last step before returning.
  private final RoomDatabase __db;

  // Serves both insert overloads. Its SQL is INSERT OR REPLACE, so a new row that collides with an
  // existing one on a uniqueness constraint replaces that row instead of making the insert fail.
  // Inserting a trip a second time therefore overwrites every stored column of the earlier row.
  private final EntityInsertionAdapter<DBTrip> __insertionAdapterOfDBTrip;

  // Matches rows on itinId only. The other fields of the DBTrip handed to delete are never read,
  // so a trip object that carries just the right itinId is enough to remove the stored row with
  // all of its columns.
  private final EntityDeletionOrUpdateAdapter<DBTrip> __deletionAdapterOfDBTrip;

  // Rewrites all 106 columns of the row selected by itinId, taking every value from the entity
  // passed in. There is no partial update: a field or part left null on the entity overwrites the
  // stored value with NULL instead of keeping it.
  private final EntityDeletionOrUpdateAdapter<DBTrip> __updateAdapterOfDBTrip;

  // Backs clearTable. As a SharedSQLiteStatement, its compiled statement is handed out by acquire
  // and has to be given back with release after each use, so that later calls can reuse the same
  // compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Creates the three entity adapters and the clear statement once, each bound to the same
  // database. Only objects are built here; each one prepares its SQL from createQuery when it is
  // first used, so the DAO can be constructed before any query has run.
  public DBTripDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBTrip = new EntityInsertionAdapter<DBTrip>(__db) {
      @Override
      public String createQuery() {
        // The column list and its placeholders must stay in the exact order that bind uses. The
        // top-level trip fields take 1 to 12, TripStatistics 13 to 23, BrakeWear 24 to 33,
        // EcoDriving 34 to 41, FuelEstimation 42 to 52, Safety 53 to 59, TireWear 60 to 69,
        // DriverDistraction 70 to 77, Logbook 78 to 79, Pollutants 80 to 83,
        // DeclaredTransportationMode 84 to 86, ManeuverData 87 to 95, EvaluationData 96 to 97,
        // SpeedingStatistics 98 to 102 and EnergyEstimation 103 to 106.
        return "INSERT OR REPLACE INTO `DBTrip` (`itinId`,`endDate`,`startDate`,`vehicleId`,`transportationMode`,`departureCity`,`arrivalCity`,`departureAddress`,`arrivalAddress`,`unscored`,`metaData`,`safetyEventsSynced`,`duration`,`drivingDuration`,`idlingDuration`,`drivingPercentage`,`idlingPercentage`,`distance`,`speedMean`,`subdispNb`,`day`,`meteo`,`weekday`,`BrakeWear_frontBrakePadWear`,`BrakeWear_rearBrakePadWear`,`BrakeWear_frontBrakeDistance`,`BrakeWear_rearBrakeDistance`,`BrakeWear_frontBrakeAutonomy`,`BrakeWear_rearBrakeAutonomy`,`BrakeWear_frontBrakeTotalWear`,`BrakeWear_rearBrakeTotalWear`,`BrakeWear_frontBrakeWearRate`,`BrakeWear_rearBrakeWearRate`,`EcoDriving_score`,`EcoDriving_scoreAccel`,`EcoDriving_scoreMain`,`EcoDriving_scoreDecel`,`EcoDriving_stdDevAccel`,`EcoDriving_stdDevMain`,`EcoDriving_stdDevDecel`,`EcoDriving_energyClass`,`FuelEstimation_co2Mass`,`FuelEstimation_co2Emission`,`FuelEstimation_fuelVolume`,`FuelEstimation_fuelConsumption`,`FuelEstimation_idleFuelVolume`,`FuelEstimation_idleFuelPercentage`,`FuelEstimation_idleFuelConsumption`,`FuelEstimation_idleCo2Emission`,`FuelEstimation_idleCo2Mass`,`FuelEstimation_engineTempStatus`,`FuelEstimation_coldFuelVolume`,`Safety_safetyScore`,`Safety_nbAdh`,`Safety_nbAccel`,`Safety_nbDecel`,`Safety_nbAdhCrit`,`Safety_nbAccelCrit`,`Safety_nbDecelCrit`,`TireWear_frontTireWear`,`TireWear_rearTireWear`,`TireWear_frontTireDistance`,`TireWear_rearTireDistance`,`TireWear_frontTireAutonomy`,`TireWear_rearTireAutonomy`,`TireWear_frontTireTotalWear`,`TireWear_rearTireTotalWear`,`TireWear_frontTireWearRate`,`TireWear_rearTireWearRate`,`DriverDistraction_nbUnlock`,`DriverDistraction_durationUnlock`,`DriverDistraction_durationPercentUnlock`,`DriverDistraction_distanceUnlock`,`DriverDistraction_distancePercentUnlock`,`DriverDistraction_score`,`DriverDistraction_scoreUnlock`,`DriverDistraction_scoreCall`,`Logbook_status`,`Logbook_updateDate`,`Pollutants_soot`,`Pollutants_nox`,`Pollutants_hc`,`Pollutants_co`,`DeclaredTransportationMode_transportationMode`,`DeclaredTransportationMode_comment`,`DeclaredTransportationMode_passenger`,`ManeuverData_nbStraightReverseDrivings`,`ManeuverData_nbCurveReverseDrivings`,`ManeuverData_nbTurns`,`ManeuverData_nbHillStarts`,`ManeuverData_nbRoundAbouts`,`ManeuverData_nbEmergencyStops`,`ManeuverData_nbAngledParkings`,`ManeuverData_nbParallelParkings`,`ManeuverData_nbBayParkings`,`EvaluationData_evaluation`,`EvaluationData_comment`,`SpeedingStatistics_distance`,`SpeedingStatistics_duration`,`SpeedingStatistics_speedingDistance`,`SpeedingStatistics_speedingDuration`,`SpeedingStatistics_score`,`EnergyEstimation_energy`,`EnergyEstimation_energyOpti`,`EnergyEstimation_energyConsumption`,`EnergyEstimation_energyOptiConsumption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one DBTrip into the 106 parameters by position. Object-typed values are checked and
      // bound as SQL NULL when missing; primitive values such as transportationMode and the two
      // flags are bound with no check. Booleans become 1 or 0 and Dates become long timestamps
      // through Converters. Each nested part either fills all of its columns or, when the part
      // itself is null, sets all of them to NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, DBTrip value) {
        if (value.getItinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItinId());
        }
        // endDate is turned into a long by Converters.dateToTimestamp, and whenever that yields
        // null the column gets NULL. The row converter rejects a NULL endDate in a selected
        // column, so a trip written here without an end date makes later trip reads that select
        // endDate throw.
        final Long _tmp_0 = Converters.dateToTimestamp(value.getEndDate());
        if (_tmp_0 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_0);
        }
        // startDate is converted the same way as endDate. Unlike endDate, a NULL stored here is
        // read back as a null Date without any error.
        final Long _tmp_1 = Converters.dateToTimestamp(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // vehicleId and the four place fields after it are bound with bindString when set and NULL
        // otherwise. The reader keeps the same distinction, so an empty string and a missing value
        // stay different after a round trip.
        if (value.getVehicleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVehicleId());
        }
        // transportationMode is bound as a plain integer with no null branch, so column 5 holds a
        // number for every written trip. On read it goes back through getInt with no converter,
        // unlike the declared mode in column 84, which is mapped through Converters.
        stmt.bindLong(5, value.getTransportationMode());
        if (value.getDepartureCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartureCity());
        }
        if (value.getArrivalCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArrivalCity());
        }
        if (value.getDepartureAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDepartureAddress());
        }
        if (value.getArrivalAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArrivalAddress());
        }
        // unscored is stored as 1 for true and 0 for false. The reader treats any nonzero integer
        // as true, so the two directions agree for these two values and for any other integer
        // written by other code.
        final int _tmp_2 = value.getUnscored() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The whole metaData map is packed into one text column by Converters.mapToString. When
        // the converter returns null the column is NULL. The map can only be read back whole
        // through Converters.stringToMap; no single entry can be queried by its own column.
        final String _tmp_3 = Converters.mapToString(value.getMetaData());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // Stored like unscored, as 1 or 0 in column 12, and read back with any nonzero value
        // meaning true. A read whose query does not select this column reports false instead of
        // failing.
        final int _tmp_4 = value.getSafetyEventsSynced() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // A null TripStatistics writes NULL into all eleven of its columns, and the reader turns
        // such an all-NULL group back into a null part, so null survives a round trip. A present
        // part writes a value into every column, since none of these bindings has a null branch.
        // Example: a TripStatistics with every field zero is stored as zeros, not NULLs, and is
        // read back as a non-null part.
        final TripStatistics _tmpTripStatistics = value.getTripStatistics();
        if (_tmpTripStatistics != null) {
          stmt.bindDouble(13, _tmpTripStatistics.getDuration());
          stmt.bindDouble(14, _tmpTripStatistics.getDrivingDuration());
          stmt.bindDouble(15, _tmpTripStatistics.getIdlingDuration());
          stmt.bindDouble(16, _tmpTripStatistics.getDrivingPercentage());
          stmt.bindDouble(17, _tmpTripStatistics.getIdlingPercentage());
          stmt.bindDouble(18, _tmpTripStatistics.getDistance());
          stmt.bindDouble(19, _tmpTripStatistics.getSpeedMean());
          // subdispNb and meteo are bound as integers and day and weekday as 1 or 0. The reader
          // mirrors this with getInt, so day = true and meteo = 3 are stored as 1 and 3 and come
          // back as true and 3.
          stmt.bindLong(20, _tmpTripStatistics.getSubdispNb());
          final int _tmp_5 = _tmpTripStatistics.getDay() ? 1 : 0;
          stmt.bindLong(21, _tmp_5);
          stmt.bindLong(22, _tmpTripStatistics.getMeteo());
          final int _tmp_6 = _tmpTripStatistics.getWeekday() ? 1 : 0;
          stmt.bindLong(23, _tmp_6);
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Pad wear, distances and autonomies are bound as integers; total wear and wear rates are
        // bound as doubles. The reader uses getInt and getDouble for the same fields, so changing
        // a field's type means changing both this binding and the matching read.
        final BrakeWear _tmpBrakeWear = value.getBrakeWear();
        if (_tmpBrakeWear != null) {
          stmt.bindLong(24, _tmpBrakeWear.getFrontBrakePadWear());
          stmt.bindLong(25, _tmpBrakeWear.getRearBrakePadWear());
          stmt.bindLong(26, _tmpBrakeWear.getFrontBrakeDistance());
          stmt.bindLong(27, _tmpBrakeWear.getRearBrakeDistance());
          stmt.bindLong(28, _tmpBrakeWear.getFrontBrakeAutonomy());
          stmt.bindLong(29, _tmpBrakeWear.getRearBrakeAutonomy());
          stmt.bindDouble(30, _tmpBrakeWear.getFrontBrakeTotalWear());
          stmt.bindDouble(31, _tmpBrakeWear.getRearBrakeTotalWear());
          stmt.bindDouble(32, _tmpBrakeWear.getFrontBrakeWearRate());
          stmt.bindDouble(33, _tmpBrakeWear.getRearBrakeWearRate());
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // EcoDriving fills columns 34 to 41: the four scores and three standard deviations are
        // doubles, and energyClass is an integer in column 41. A null EcoDriving leaves all eight
        // columns NULL, and the reader then returns a null part.
        final EcoDriving _tmpEcoDriving = value.getEcoDriving();
        if (_tmpEcoDriving != null) {
          stmt.bindDouble(34, _tmpEcoDriving.getScore());
          stmt.bindDouble(35, _tmpEcoDriving.getScoreAccel());
          stmt.bindDouble(36, _tmpEcoDriving.getScoreMain());
          stmt.bindDouble(37, _tmpEcoDriving.getScoreDecel());
          stmt.bindDouble(38, _tmpEcoDriving.getStdDevAccel());
          stmt.bindDouble(39, _tmpEcoDriving.getStdDevMain());
          stmt.bindDouble(40, _tmpEcoDriving.getStdDevDecel());
          stmt.bindLong(41, _tmpEcoDriving.getEnergyClass());
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        // FuelEstimation writes ten doubles and one boolean. engineTempStatus is the boolean and
        // goes into column 51 as 1 or 0, between the double-valued columns on either side of it.
        final FuelEstimation _tmpFuelEstimation = value.getFuelEstimation();
        if (_tmpFuelEstimation != null) {
          stmt.bindDouble(42, _tmpFuelEstimation.getCo2Mass());
          stmt.bindDouble(43, _tmpFuelEstimation.getCo2Emission());
          stmt.bindDouble(44, _tmpFuelEstimation.getFuelVolume());
          stmt.bindDouble(45, _tmpFuelEstimation.getFuelConsumption());
          stmt.bindDouble(46, _tmpFuelEstimation.getIdleFuelVolume());
          stmt.bindDouble(47, _tmpFuelEstimation.getIdleFuelPercentage());
          stmt.bindDouble(48, _tmpFuelEstimation.getIdleFuelConsumption());
          stmt.bindDouble(49, _tmpFuelEstimation.getIdleCo2Emission());
          stmt.bindDouble(50, _tmpFuelEstimation.getIdleCo2Mass());
          final int _tmp_7 = _tmpFuelEstimation.getEngineTempStatus() ? 1 : 0;
          stmt.bindLong(51, _tmp_7);
          stmt.bindDouble(52, _tmpFuelEstimation.getColdFuelVolume());
        } else {
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
        }
        // safetyScore is bound as a double in column 53 and the six event counters as integers in
        // columns 54 to 59. A null Safety writes NULL into all seven, which the reader turns back
        // into a null part.
        final Safety _tmpSafety = value.getSafety();
        if (_tmpSafety != null) {
          stmt.bindDouble(53, _tmpSafety.getSafetyScore());
          stmt.bindLong(54, _tmpSafety.getNbAdh());
          stmt.bindLong(55, _tmpSafety.getNbAccel());
          stmt.bindLong(56, _tmpSafety.getNbDecel());
          stmt.bindLong(57, _tmpSafety.getNbAdhCrit());
          stmt.bindLong(58, _tmpSafety.getNbAccelCrit());
          stmt.bindLong(59, _tmpSafety.getNbDecelCrit());
        } else {
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
        }
        // TireWear uses the same layout as BrakeWear: wear, distance and autonomy values are
        // integers in columns 60 to 65, and total wear and wear rates are doubles in columns 66 to
        // 69.
        final TireWear _tmpTireWear = value.getTireWear();
        if (_tmpTireWear != null) {
          stmt.bindLong(60, _tmpTireWear.getFrontTireWear());
          stmt.bindLong(61, _tmpTireWear.getRearTireWear());
          stmt.bindLong(62, _tmpTireWear.getFrontTireDistance());
          stmt.bindLong(63, _tmpTireWear.getRearTireDistance());
          stmt.bindLong(64, _tmpTireWear.getFrontTireAutonomy());
          stmt.bindLong(65, _tmpTireWear.getRearTireAutonomy());
          stmt.bindDouble(66, _tmpTireWear.getFrontTireTotalWear());
          stmt.bindDouble(67, _tmpTireWear.getRearTireTotalWear());
          stmt.bindDouble(68, _tmpTireWear.getFrontTireWearRate());
          stmt.bindDouble(69, _tmpTireWear.getRearTireWearRate());
        } else {
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
        }
        // nbUnlock is the only integer in this part; the unlock durations, distances, percentages
        // and the three scores are doubles. All eight columns become NULL together when the part
        // is null.
        final DriverDistraction _tmpDriverDistraction = value.getDriverDistraction();
        if (_tmpDriverDistraction != null) {
          stmt.bindLong(70, _tmpDriverDistraction.getNbUnlock());
          stmt.bindDouble(71, _tmpDriverDistraction.getDurationUnlock());
          stmt.bindDouble(72, _tmpDriverDistraction.getDurationPercentUnlock());
          stmt.bindDouble(73, _tmpDriverDistraction.getDistanceUnlock());
          stmt.bindDouble(74, _tmpDriverDistraction.getDistancePercentUnlock());
          stmt.bindDouble(75, _tmpDriverDistraction.getScore());
          stmt.bindDouble(76, _tmpDriverDistraction.getScoreUnlock());
          stmt.bindDouble(77, _tmpDriverDistraction.getScoreCall());
        } else {
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
        }
        // A present Logbook always writes its integer status, and only its update date can be NULL
        // on its own. Example: a Logbook with status 2 and no date writes 2 and NULL, and is read
        // back as a Logbook with status 2 and a null date, because the non-NULL status is enough
        // to rebuild the part.
        final Logbook _tmpLogbook = value.getLogbook();
        if (_tmpLogbook != null) {
          stmt.bindLong(78, _tmpLogbook.getStatus());
          final Long _tmp_8 = Converters.dateToTimestamp(_tmpLogbook.getUpdateDate());
          if (_tmp_8 == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindLong(79, _tmp_8);
          }
        } else {
          stmt.bindNull(78);
          stmt.bindNull(79);
        }
        // The four pollutant figures are plain doubles with no per-field null handling, so a
        // present Pollutants always fills columns 80 to 83.
        final Pollutants _tmpPollutants = value.getPollutants();
        if (_tmpPollutants != null) {
          stmt.bindDouble(80, _tmpPollutants.getSoot());
          stmt.bindDouble(81, _tmpPollutants.getNox());
          stmt.bindDouble(82, _tmpPollutants.getHc());
          stmt.bindDouble(83, _tmpPollutants.getCo());
        } else {
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
        }
        // Every field in this part can be null on its own. A null mode skips
        // Converters.transportationModeToValue and binds NULL. Example: a declared part holding
        // only a comment writes NULL, the comment and NULL; it reads back with a null mode and
        // passenger. If all three fields are null, the three columns are all NULL and the part
        // reads back as null rather than as an empty object.
        final DeclaredTransportationMode _tmpDeclaredTransportationMode = value.getDeclaredTransportationMode();
        if (_tmpDeclaredTransportationMode != null) {
          final Integer _tmp_9 = _tmpDeclaredTransportationMode.getTransportationMode() == null ? null : Converters.transportationModeToValue(_tmpDeclaredTransportationMode.getTransportationMode());
          if (_tmp_9 == null) {
            stmt.bindNull(84);
          } else {
            stmt.bindLong(84, _tmp_9);
          }
          if (_tmpDeclaredTransportationMode.getComment() == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindString(85, _tmpDeclaredTransportationMode.getComment());
          }
          // passenger is a Boolean with three states, stored as 1, 0 or NULL. The reader maps NULL
          // back to null and any nonzero integer to true, so all three states survive a round
          // trip.
          final Integer _tmp_10 = _tmpDeclaredTransportationMode.getPassenger() == null ? null : (_tmpDeclaredTransportationMode.getPassenger() ? 1 : 0);
          if (_tmp_10 == null) {
            stmt.bindNull(86);
          } else {
            stmt.bindLong(86, _tmp_10);
          }
        } else {
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
        }
        // The nine maneuver counters are nullable Integers, each bound as NULL on its own when
        // unset. A ManeuverData whose counters are all null therefore writes nine NULLs, and the
        // reader returns a null ManeuverData for it instead of an object with null counters.
        final ManeuverData _tmpManeuverData = value.getManeuverData();
        if (_tmpManeuverData != null) {
          if (_tmpManeuverData.getNbStraightReverseDrivings() == null) {
            stmt.bindNull(87);
          } else {
            stmt.bindLong(87, _tmpManeuverData.getNbStraightReverseDrivings());
          }
          if (_tmpManeuverData.getNbCurveReverseDrivings() == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindLong(88, _tmpManeuverData.getNbCurveReverseDrivings());
          }
          if (_tmpManeuverData.getNbTurns() == null) {
            stmt.bindNull(89);
          } else {
            stmt.bindLong(89, _tmpManeuverData.getNbTurns());
          }
          if (_tmpManeuverData.getNbHillStarts() == null) {
            stmt.bindNull(90);
          } else {
            stmt.bindLong(90, _tmpManeuverData.getNbHillStarts());
          }
          if (_tmpManeuverData.getNbRoundAbouts() == null) {
            stmt.bindNull(91);
          } else {
            stmt.bindLong(91, _tmpManeuverData.getNbRoundAbouts());
          }
          if (_tmpManeuverData.getNbEmergencyStops() == null) {
            stmt.bindNull(92);
          } else {
            stmt.bindLong(92, _tmpManeuverData.getNbEmergencyStops());
          }
          if (_tmpManeuverData.getNbAngledParkings() == null) {
            stmt.bindNull(93);
          } else {
            stmt.bindLong(93, _tmpManeuverData.getNbAngledParkings());
          }
          if (_tmpManeuverData.getNbParallelParkings() == null) {
            stmt.bindNull(94);
          } else {
            stmt.bindLong(94, _tmpManeuverData.getNbParallelParkings());
          }
          if (_tmpManeuverData.getNbBayParkings() == null) {
            stmt.bindNull(95);
          } else {
            stmt.bindLong(95, _tmpManeuverData.getNbBayParkings());
          }
        } else {
          stmt.bindNull(87);
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
          stmt.bindNull(91);
          stmt.bindNull(92);
          stmt.bindNull(93);
          stmt.bindNull(94);
          stmt.bindNull(95);
        }
        // evaluation is a nullable Integer and comment a nullable String, each bound separately.
        // As with the other all-nullable parts, an EvaluationData with both fields null is stored
        // as two NULLs and read back as a null part.
        final EvaluationData _tmpEvaluationData = value.getEvaluationData();
        if (_tmpEvaluationData != null) {
          if (_tmpEvaluationData.getEvaluation() == null) {
            stmt.bindNull(96);
          } else {
            stmt.bindLong(96, _tmpEvaluationData.getEvaluation());
          }
          if (_tmpEvaluationData.getComment() == null) {
            stmt.bindNull(97);
          } else {
            stmt.bindString(97, _tmpEvaluationData.getComment());
          }
        } else {
          stmt.bindNull(96);
          stmt.bindNull(97);
        }
        // The speeding distances and durations are bound as integers in columns 98 to 101 and the
        // score as a double in column 102. The reader uses getInt for the first four, so
        // fractional values cannot be kept in those columns.
        final SpeedingStatistics _tmpSpeedingStatistics = value.getSpeedingStatistics();
        if (_tmpSpeedingStatistics != null) {
          stmt.bindLong(98, _tmpSpeedingStatistics.getDistance());
          stmt.bindLong(99, _tmpSpeedingStatistics.getDuration());
          stmt.bindLong(100, _tmpSpeedingStatistics.getSpeedingDistance());
          stmt.bindLong(101, _tmpSpeedingStatistics.getSpeedingDuration());
          stmt.bindDouble(102, _tmpSpeedingStatistics.getScore());
        } else {
          stmt.bindNull(98);
          stmt.bindNull(99);
          stmt.bindNull(100);
          stmt.bindNull(101);
          stmt.bindNull(102);
        }
        // The last four columns hold the energy figures as doubles. With this group the parameter
        // count reaches 106, matching the placeholder count of the insert statement.
        final EnergyEstimation _tmpEnergyEstimation = value.getEnergyEstimation();
        if (_tmpEnergyEstimation != null) {
          stmt.bindDouble(103, _tmpEnergyEstimation.getEnergy());
          stmt.bindDouble(104, _tmpEnergyEstimation.getEnergyOpti());
          stmt.bindDouble(105, _tmpEnergyEstimation.getEnergyConsumption());
          stmt.bindDouble(106, _tmpEnergyEstimation.getEnergyOptiConsumption());
        } else {
          stmt.bindNull(103);
          stmt.bindNull(104);
          stmt.bindNull(105);
          stmt.bindNull(106);
        }
      }
    };
    this.__deletionAdapterOfDBTrip = new EntityDeletionOrUpdateAdapter<DBTrip>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is used, so the delete removes the rows whose itinId equals the
        // bound value. A null itinId binds NULL, and in SQL `itinId = NULL` matches no row, so
        // deleting a trip that has no itinId removes nothing.
        return "DELETE FROM `DBTrip` WHERE `itinId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBTrip value) {
        if (value.getItinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItinId());
        }
      }
    };
    this.__updateAdapterOfDBTrip = new EntityDeletionOrUpdateAdapter<DBTrip>(__db) {
      @Override
      public String createQuery() {
        // SET lists the same 106 columns in the same order as the insert, and the WHERE key is a
        // 107th placeholder. The key is therefore bound twice: once as the new value of itinId and
        // once to find the row.
        return "UPDATE OR REPLACE `DBTrip` SET `itinId` = ?,`endDate` = ?,`startDate` = ?,`vehicleId` = ?,`transportationMode` = ?,`departureCity` = ?,`arrivalCity` = ?,`departureAddress` = ?,`arrivalAddress` = ?,`unscored` = ?,`metaData` = ?,`safetyEventsSynced` = ?,`duration` = ?,`drivingDuration` = ?,`idlingDuration` = ?,`drivingPercentage` = ?,`idlingPercentage` = ?,`distance` = ?,`speedMean` = ?,`subdispNb` = ?,`day` = ?,`meteo` = ?,`weekday` = ?,`BrakeWear_frontBrakePadWear` = ?,`BrakeWear_rearBrakePadWear` = ?,`BrakeWear_frontBrakeDistance` = ?,`BrakeWear_rearBrakeDistance` = ?,`BrakeWear_frontBrakeAutonomy` = ?,`BrakeWear_rearBrakeAutonomy` = ?,`BrakeWear_frontBrakeTotalWear` = ?,`BrakeWear_rearBrakeTotalWear` = ?,`BrakeWear_frontBrakeWearRate` = ?,`BrakeWear_rearBrakeWearRate` = ?,`EcoDriving_score` = ?,`EcoDriving_scoreAccel` = ?,`EcoDriving_scoreMain` = ?,`EcoDriving_scoreDecel` = ?,`EcoDriving_stdDevAccel` = ?,`EcoDriving_stdDevMain` = ?,`EcoDriving_stdDevDecel` = ?,`EcoDriving_energyClass` = ?,`FuelEstimation_co2Mass` = ?,`FuelEstimation_co2Emission` = ?,`FuelEstimation_fuelVolume` = ?,`FuelEstimation_fuelConsumption` = ?,`FuelEstimation_idleFuelVolume` = ?,`FuelEstimation_idleFuelPercentage` = ?,`FuelEstimation_idleFuelConsumption` = ?,`FuelEstimation_idleCo2Emission` = ?,`FuelEstimation_idleCo2Mass` = ?,`FuelEstimation_engineTempStatus` = ?,`FuelEstimation_coldFuelVolume` = ?,`Safety_safetyScore` = ?,`Safety_nbAdh` = ?,`Safety_nbAccel` = ?,`Safety_nbDecel` = ?,`Safety_nbAdhCrit` = ?,`Safety_nbAccelCrit` = ?,`Safety_nbDecelCrit` = ?,`TireWear_frontTireWear` = ?,`TireWear_rearTireWear` = ?,`TireWear_frontTireDistance` = ?,`TireWear_rearTireDistance` = ?,`TireWear_frontTireAutonomy` = ?,`TireWear_rearTireAutonomy` = ?,`TireWear_frontTireTotalWear` = ?,`TireWear_rearTireTotalWear` = ?,`TireWear_frontTireWearRate` = ?,`TireWear_rearTireWearRate` = ?,`DriverDistraction_nbUnlock` = ?,`DriverDistraction_durationUnlock` = ?,`DriverDistraction_durationPercentUnlock` = ?,`DriverDistraction_distanceUnlock` = ?,`DriverDistraction_distancePercentUnlock` = ?,`DriverDistraction_score` = ?,`DriverDistraction_scoreUnlock` = ?,`DriverDistraction_scoreCall` = ?,`Logbook_status` = ?,`Logbook_updateDate` = ?,`Pollutants_soot` = ?,`Pollutants_nox` = ?,`Pollutants_hc` = ?,`Pollutants_co` = ?,`DeclaredTransportationMode_transportationMode` = ?,`DeclaredTransportationMode_comment` = ?,`DeclaredTransportationMode_passenger` = ?,`ManeuverData_nbStraightReverseDrivings` = ?,`ManeuverData_nbCurveReverseDrivings` = ?,`ManeuverData_nbTurns` = ?,`ManeuverData_nbHillStarts` = ?,`ManeuverData_nbRoundAbouts` = ?,`ManeuverData_nbEmergencyStops` = ?,`ManeuverData_nbAngledParkings` = ?,`ManeuverData_nbParallelParkings` = ?,`ManeuverData_nbBayParkings` = ?,`EvaluationData_evaluation` = ?,`EvaluationData_comment` = ?,`SpeedingStatistics_distance` = ?,`SpeedingStatistics_duration` = ?,`SpeedingStatistics_speedingDistance` = ?,`SpeedingStatistics_speedingDuration` = ?,`SpeedingStatistics_score` = ?,`EnergyEstimation_energy` = ?,`EnergyEstimation_energyOpti` = ?,`EnergyEstimation_energyConsumption` = ?,`EnergyEstimation_energyOptiConsumption` = ? WHERE `itinId` = ?";
      }

      // Binds parameters 1 to 106 exactly as the insertion adapter does. A change to any binding,
      // such as a new column or a different converter, has to be made in both adapters, or the
      // insert and update would store the same trip differently. Only parameter 107, the lookup
      // key, is extra here.
      @Override
      public void bind(SupportSQLiteStatement stmt, DBTrip value) {
        if (value.getItinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItinId());
        }
        final Long _tmp_0 = Converters.dateToTimestamp(value.getEndDate());
        if (_tmp_0 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_0);
        }
        final Long _tmp_1 = Converters.dateToTimestamp(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVehicleId());
        }
        stmt.bindLong(5, value.getTransportationMode());
        if (value.getDepartureCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartureCity());
        }
        if (value.getArrivalCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArrivalCity());
        }
        if (value.getDepartureAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDepartureAddress());
        }
        if (value.getArrivalAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArrivalAddress());
        }
        final int _tmp_2 = value.getUnscored() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final String _tmp_3 = Converters.mapToString(value.getMetaData());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final int _tmp_4 = value.getSafetyEventsSynced() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // Because a null part is written as NULLs in the update too, saving a trip whose
        // TripStatistics was set to null erases the statistics already stored for it. It does not
        // keep the old values.
        final TripStatistics _tmpTripStatistics = value.getTripStatistics();
        if (_tmpTripStatistics != null) {
          stmt.bindDouble(13, _tmpTripStatistics.getDuration());
          stmt.bindDouble(14, _tmpTripStatistics.getDrivingDuration());
          stmt.bindDouble(15, _tmpTripStatistics.getIdlingDuration());
          stmt.bindDouble(16, _tmpTripStatistics.getDrivingPercentage());
          stmt.bindDouble(17, _tmpTripStatistics.getIdlingPercentage());
          stmt.bindDouble(18, _tmpTripStatistics.getDistance());
          stmt.bindDouble(19, _tmpTripStatistics.getSpeedMean());
          stmt.bindLong(20, _tmpTripStatistics.getSubdispNb());
          final int _tmp_5 = _tmpTripStatistics.getDay() ? 1 : 0;
          stmt.bindLong(21, _tmp_5);
          stmt.bindLong(22, _tmpTripStatistics.getMeteo());
          final int _tmp_6 = _tmpTripStatistics.getWeekday() ? 1 : 0;
          stmt.bindLong(23, _tmp_6);
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        final BrakeWear _tmpBrakeWear = value.getBrakeWear();
        if (_tmpBrakeWear != null) {
          stmt.bindLong(24, _tmpBrakeWear.getFrontBrakePadWear());
          stmt.bindLong(25, _tmpBrakeWear.getRearBrakePadWear());
          stmt.bindLong(26, _tmpBrakeWear.getFrontBrakeDistance());
          stmt.bindLong(27, _tmpBrakeWear.getRearBrakeDistance());
          stmt.bindLong(28, _tmpBrakeWear.getFrontBrakeAutonomy());
          stmt.bindLong(29, _tmpBrakeWear.getRearBrakeAutonomy());
          stmt.bindDouble(30, _tmpBrakeWear.getFrontBrakeTotalWear());
          stmt.bindDouble(31, _tmpBrakeWear.getRearBrakeTotalWear());
          stmt.bindDouble(32, _tmpBrakeWear.getFrontBrakeWearRate());
          stmt.bindDouble(33, _tmpBrakeWear.getRearBrakeWearRate());
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        final EcoDriving _tmpEcoDriving = value.getEcoDriving();
        if (_tmpEcoDriving != null) {
          stmt.bindDouble(34, _tmpEcoDriving.getScore());
          stmt.bindDouble(35, _tmpEcoDriving.getScoreAccel());
          stmt.bindDouble(36, _tmpEcoDriving.getScoreMain());
          stmt.bindDouble(37, _tmpEcoDriving.getScoreDecel());
          stmt.bindDouble(38, _tmpEcoDriving.getStdDevAccel());
          stmt.bindDouble(39, _tmpEcoDriving.getStdDevMain());
          stmt.bindDouble(40, _tmpEcoDriving.getStdDevDecel());
          stmt.bindLong(41, _tmpEcoDriving.getEnergyClass());
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        final FuelEstimation _tmpFuelEstimation = value.getFuelEstimation();
        if (_tmpFuelEstimation != null) {
          stmt.bindDouble(42, _tmpFuelEstimation.getCo2Mass());
          stmt.bindDouble(43, _tmpFuelEstimation.getCo2Emission());
          stmt.bindDouble(44, _tmpFuelEstimation.getFuelVolume());
          stmt.bindDouble(45, _tmpFuelEstimation.getFuelConsumption());
          stmt.bindDouble(46, _tmpFuelEstimation.getIdleFuelVolume());
          stmt.bindDouble(47, _tmpFuelEstimation.getIdleFuelPercentage());
          stmt.bindDouble(48, _tmpFuelEstimation.getIdleFuelConsumption());
          stmt.bindDouble(49, _tmpFuelEstimation.getIdleCo2Emission());
          stmt.bindDouble(50, _tmpFuelEstimation.getIdleCo2Mass());
          final int _tmp_7 = _tmpFuelEstimation.getEngineTempStatus() ? 1 : 0;
          stmt.bindLong(51, _tmp_7);
          stmt.bindDouble(52, _tmpFuelEstimation.getColdFuelVolume());
        } else {
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
        }
        final Safety _tmpSafety = value.getSafety();
        if (_tmpSafety != null) {
          stmt.bindDouble(53, _tmpSafety.getSafetyScore());
          stmt.bindLong(54, _tmpSafety.getNbAdh());
          stmt.bindLong(55, _tmpSafety.getNbAccel());
          stmt.bindLong(56, _tmpSafety.getNbDecel());
          stmt.bindLong(57, _tmpSafety.getNbAdhCrit());
          stmt.bindLong(58, _tmpSafety.getNbAccelCrit());
          stmt.bindLong(59, _tmpSafety.getNbDecelCrit());
        } else {
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
        }
        final TireWear _tmpTireWear = value.getTireWear();
        if (_tmpTireWear != null) {
          stmt.bindLong(60, _tmpTireWear.getFrontTireWear());
          stmt.bindLong(61, _tmpTireWear.getRearTireWear());
          stmt.bindLong(62, _tmpTireWear.getFrontTireDistance());
          stmt.bindLong(63, _tmpTireWear.getRearTireDistance());
          stmt.bindLong(64, _tmpTireWear.getFrontTireAutonomy());
          stmt.bindLong(65, _tmpTireWear.getRearTireAutonomy());
          stmt.bindDouble(66, _tmpTireWear.getFrontTireTotalWear());
          stmt.bindDouble(67, _tmpTireWear.getRearTireTotalWear());
          stmt.bindDouble(68, _tmpTireWear.getFrontTireWearRate());
          stmt.bindDouble(69, _tmpTireWear.getRearTireWearRate());
        } else {
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
        }
        final DriverDistraction _tmpDriverDistraction = value.getDriverDistraction();
        if (_tmpDriverDistraction != null) {
          stmt.bindLong(70, _tmpDriverDistraction.getNbUnlock());
          stmt.bindDouble(71, _tmpDriverDistraction.getDurationUnlock());
          stmt.bindDouble(72, _tmpDriverDistraction.getDurationPercentUnlock());
          stmt.bindDouble(73, _tmpDriverDistraction.getDistanceUnlock());
          stmt.bindDouble(74, _tmpDriverDistraction.getDistancePercentUnlock());
          stmt.bindDouble(75, _tmpDriverDistraction.getScore());
          stmt.bindDouble(76, _tmpDriverDistraction.getScoreUnlock());
          stmt.bindDouble(77, _tmpDriverDistraction.getScoreCall());
        } else {
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
        }
        final Logbook _tmpLogbook = value.getLogbook();
        if (_tmpLogbook != null) {
          stmt.bindLong(78, _tmpLogbook.getStatus());
          final Long _tmp_8 = Converters.dateToTimestamp(_tmpLogbook.getUpdateDate());
          if (_tmp_8 == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindLong(79, _tmp_8);
          }
        } else {
          stmt.bindNull(78);
          stmt.bindNull(79);
        }
        final Pollutants _tmpPollutants = value.getPollutants();
        if (_tmpPollutants != null) {
          stmt.bindDouble(80, _tmpPollutants.getSoot());
          stmt.bindDouble(81, _tmpPollutants.getNox());
          stmt.bindDouble(82, _tmpPollutants.getHc());
          stmt.bindDouble(83, _tmpPollutants.getCo());
        } else {
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
        }
        // As in the insert, the declared mode goes through Converters.transportationModeToValue
        // only when it is set. Only the integer the converter returns is stored, so
        // transportationModeToValue and valueToTransportationMode must agree for a mode to survive
        // a save and a later load.
        final DeclaredTransportationMode _tmpDeclaredTransportationMode = value.getDeclaredTransportationMode();
        if (_tmpDeclaredTransportationMode != null) {
          final Integer _tmp_9 = _tmpDeclaredTransportationMode.getTransportationMode() == null ? null : Converters.transportationModeToValue(_tmpDeclaredTransportationMode.getTransportationMode());
          if (_tmp_9 == null) {
            stmt.bindNull(84);
          } else {
            stmt.bindLong(84, _tmp_9);
          }
          if (_tmpDeclaredTransportationMode.getComment() == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindString(85, _tmpDeclaredTransportationMode.getComment());
          }
          final Integer _tmp_10 = _tmpDeclaredTransportationMode.getPassenger() == null ? null : (_tmpDeclaredTransportationMode.getPassenger() ? 1 : 0);
          if (_tmp_10 == null) {
            stmt.bindNull(86);
          } else {
            stmt.bindLong(86, _tmp_10);
          }
        } else {
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
        }
        final ManeuverData _tmpManeuverData = value.getManeuverData();
        if (_tmpManeuverData != null) {
          if (_tmpManeuverData.getNbStraightReverseDrivings() == null) {
            stmt.bindNull(87);
          } else {
            stmt.bindLong(87, _tmpManeuverData.getNbStraightReverseDrivings());
          }
          if (_tmpManeuverData.getNbCurveReverseDrivings() == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindLong(88, _tmpManeuverData.getNbCurveReverseDrivings());
          }
          if (_tmpManeuverData.getNbTurns() == null) {
            stmt.bindNull(89);
          } else {
            stmt.bindLong(89, _tmpManeuverData.getNbTurns());
          }
          if (_tmpManeuverData.getNbHillStarts() == null) {
            stmt.bindNull(90);
          } else {
            stmt.bindLong(90, _tmpManeuverData.getNbHillStarts());
          }
          if (_tmpManeuverData.getNbRoundAbouts() == null) {
            stmt.bindNull(91);
          } else {
            stmt.bindLong(91, _tmpManeuverData.getNbRoundAbouts());
          }
          if (_tmpManeuverData.getNbEmergencyStops() == null) {
            stmt.bindNull(92);
          } else {
            stmt.bindLong(92, _tmpManeuverData.getNbEmergencyStops());
          }
          if (_tmpManeuverData.getNbAngledParkings() == null) {
            stmt.bindNull(93);
          } else {
            stmt.bindLong(93, _tmpManeuverData.getNbAngledParkings());
          }
          if (_tmpManeuverData.getNbParallelParkings() == null) {
            stmt.bindNull(94);
          } else {
            stmt.bindLong(94, _tmpManeuverData.getNbParallelParkings());
          }
          if (_tmpManeuverData.getNbBayParkings() == null) {
            stmt.bindNull(95);
          } else {
            stmt.bindLong(95, _tmpManeuverData.getNbBayParkings());
          }
        } else {
          stmt.bindNull(87);
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
          stmt.bindNull(91);
          stmt.bindNull(92);
          stmt.bindNull(93);
          stmt.bindNull(94);
          stmt.bindNull(95);
        }
        final EvaluationData _tmpEvaluationData = value.getEvaluationData();
        if (_tmpEvaluationData != null) {
          if (_tmpEvaluationData.getEvaluation() == null) {
            stmt.bindNull(96);
          } else {
            stmt.bindLong(96, _tmpEvaluationData.getEvaluation());
          }
          if (_tmpEvaluationData.getComment() == null) {
            stmt.bindNull(97);
          } else {
            stmt.bindString(97, _tmpEvaluationData.getComment());
          }
        } else {
          stmt.bindNull(96);
          stmt.bindNull(97);
        }
        final SpeedingStatistics _tmpSpeedingStatistics = value.getSpeedingStatistics();
        if (_tmpSpeedingStatistics != null) {
          stmt.bindLong(98, _tmpSpeedingStatistics.getDistance());
          stmt.bindLong(99, _tmpSpeedingStatistics.getDuration());
          stmt.bindLong(100, _tmpSpeedingStatistics.getSpeedingDistance());
          stmt.bindLong(101, _tmpSpeedingStatistics.getSpeedingDuration());
          stmt.bindDouble(102, _tmpSpeedingStatistics.getScore());
        } else {
          stmt.bindNull(98);
          stmt.bindNull(99);
          stmt.bindNull(100);
          stmt.bindNull(101);
          stmt.bindNull(102);
        }
        final EnergyEstimation _tmpEnergyEstimation = value.getEnergyEstimation();
        if (_tmpEnergyEstimation != null) {
          stmt.bindDouble(103, _tmpEnergyEstimation.getEnergy());
          stmt.bindDouble(104, _tmpEnergyEstimation.getEnergyOpti());
          stmt.bindDouble(105, _tmpEnergyEstimation.getEnergyConsumption());
          stmt.bindDouble(106, _tmpEnergyEstimation.getEnergyOptiConsumption());
        } else {
          stmt.bindNull(103);
          stmt.bindNull(104);
          stmt.bindNull(105);
          stmt.bindNull(106);
        }
        // Parameter 107 is the WHERE key and comes from the same entity as parameter 1. The SET
        // value and the lookup value of itinId are therefore always equal, so an update cannot
        // move a row to a new itinId.
        if (value.getItinId() == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.getItinId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the trip table; SQLite matches table names without regard to case,
        // so lowercase dbtrip names the same table as DBTrip. The statement itself names only this
        // one table.
        final String _query = "DELETE FROM dbtrip";
        return _query;
      }
    };
  }

  // Runs the insert through CoroutinesRoom.execute with inTransaction set to true, and also opens
  // its own transaction. The row is committed only after setTransactionSuccessful. If the adapter
  // throws, endTransaction in the finally block rolls the insert back and the exception reaches
  // the suspended caller.
  @Override
  public Object insert(final DBTrip entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBTrip.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All trips in the list are inserted inside one transaction, so a failure on any element rolls
  // back the whole batch and none of the list is stored. An empty list inserts nothing and the
  // transaction still commits normally.
  @Override
  public Object insert(final List<? extends DBTrip> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBTrip.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // handle updates the row whose itinId matches the entity's. If no stored row matches, nothing
  // changes and no error is raised, because an UPDATE that matches zero rows is not a failure in
  // SQL.
  @Override
  public Object update(final DBTrip entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDBTrip.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes one trip by itinId inside a transaction. A trip that is not stored leaves the table
  // unchanged, since the DELETE simply matches no row.
  @Override
  public Object delete(final DBTrip entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDBTrip.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // handleMultiple runs the delete once for each trip in the list, all inside one transaction, so
  // either every delete takes effect or, if one throws, none does. Trips that are not stored, and
  // repeats of an itinId already deleted, match nothing and are skipped without error.
  @Override
  public Object delete(final List<? extends DBTrip> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDBTrip.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes all trip rows in one transaction. The shared statement is borrowed for the call and
  // given back in the finally block, whether the delete succeeds or throws.
  @Override
  public Object clearTable(final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only after
        // endTransaction, so it stays in use for the whole transaction and goes back to the shared
        // slot on both success and failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs the caller's query outside a transaction, with inTransaction false, and with a
  // cancellation signal, so cancelling the coroutine can stop the query. Each row becomes one
  // DBTrip in cursor order, and no related lists are loaded here.
  @Override
  public Object find(final SupportSQLiteQuery _internalQuery, final Continuation<? super List<DBTrip>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBTrip>>() {
      @Override
      public List<DBTrip> call() throws Exception {
        // The query is run as given. Because the converter looks columns up by name, the caller's
        // SELECT may name any subset of trip columns, but it must include endDate only where that
        // column holds a value.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is sized from the cursor's row count before reading. An empty result gives an
          // empty list, never null, and the cursor is closed in the finally block even if a row
          // conversion throws.
          final List<DBTrip> _result = new ArrayList<DBTrip>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DBTrip(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Converts only the first row the query returns. Any further rows are ignored, and an empty
  // result gives null. No ordering is imposed here, so a query meant to pick one trip should
  // select it precisely or order its rows.
  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery, final Continuation<? super DBTrip> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBTrip>() {
      @Override
      public DBTrip call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final DBTrip _result;
          // moveToFirst returns false on an empty cursor, which is how the null result is chosen.
          // Example: a query matching three rows yields the trip built from whichever row the
          // database returns first.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_DBTrip(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Builds a DBTrip from the cursor's current row. Each column is looked up by name, and
  // CursorUtil.getColumnIndex gives -1 when the query did not select it. Absent columns fall back
  // to null for objects, 0 or 0.0 for numbers and false for booleans. Example: SELECT itinId,
  // endDate still yields a DBTrip, with every part null and every number zero.
  private DBTrip __entityCursorConverter_DBTrip(final Cursor _cursor) {
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(_cursor, "itinId");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
    final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndex(_cursor, "vehicleId");
    final int _cursorIndexOfTransportationMode = CursorUtil.getColumnIndex(_cursor, "transportationMode");
    final int _cursorIndexOfDepartureCity = CursorUtil.getColumnIndex(_cursor, "departureCity");
    final int _cursorIndexOfArrivalCity = CursorUtil.getColumnIndex(_cursor, "arrivalCity");
    final int _cursorIndexOfDepartureAddress = CursorUtil.getColumnIndex(_cursor, "departureAddress");
    final int _cursorIndexOfArrivalAddress = CursorUtil.getColumnIndex(_cursor, "arrivalAddress");
    final int _cursorIndexOfUnscored = CursorUtil.getColumnIndex(_cursor, "unscored");
    final int _cursorIndexOfMetaData = CursorUtil.getColumnIndex(_cursor, "metaData");
    final int _cursorIndexOfSafetyEventsSynced = CursorUtil.getColumnIndex(_cursor, "safetyEventsSynced");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
    final int _cursorIndexOfDrivingDuration = CursorUtil.getColumnIndex(_cursor, "drivingDuration");
    final int _cursorIndexOfIdlingDuration = CursorUtil.getColumnIndex(_cursor, "idlingDuration");
    final int _cursorIndexOfDrivingPercentage = CursorUtil.getColumnIndex(_cursor, "drivingPercentage");
    final int _cursorIndexOfIdlingPercentage = CursorUtil.getColumnIndex(_cursor, "idlingPercentage");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
    final int _cursorIndexOfSpeedMean = CursorUtil.getColumnIndex(_cursor, "speedMean");
    final int _cursorIndexOfSubdispNb = CursorUtil.getColumnIndex(_cursor, "subdispNb");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(_cursor, "day");
    final int _cursorIndexOfMeteo = CursorUtil.getColumnIndex(_cursor, "meteo");
    final int _cursorIndexOfWeekday = CursorUtil.getColumnIndex(_cursor, "weekday");
    final int _cursorIndexOfBrakeWearfrontBrakePadWear = CursorUtil.getColumnIndex(_cursor, "BrakeWear_frontBrakePadWear");
    final int _cursorIndexOfBrakeWearrearBrakePadWear = CursorUtil.getColumnIndex(_cursor, "BrakeWear_rearBrakePadWear");
    final int _cursorIndexOfBrakeWearfrontBrakeDistance = CursorUtil.getColumnIndex(_cursor, "BrakeWear_frontBrakeDistance");
    final int _cursorIndexOfBrakeWearrearBrakeDistance = CursorUtil.getColumnIndex(_cursor, "BrakeWear_rearBrakeDistance");
    final int _cursorIndexOfBrakeWearfrontBrakeAutonomy = CursorUtil.getColumnIndex(_cursor, "BrakeWear_frontBrakeAutonomy");
    final int _cursorIndexOfBrakeWearrearBrakeAutonomy = CursorUtil.getColumnIndex(_cursor, "BrakeWear_rearBrakeAutonomy");
    final int _cursorIndexOfBrakeWearfrontBrakeTotalWear = CursorUtil.getColumnIndex(_cursor, "BrakeWear_frontBrakeTotalWear");
    final int _cursorIndexOfBrakeWearrearBrakeTotalWear = CursorUtil.getColumnIndex(_cursor, "BrakeWear_rearBrakeTotalWear");
    final int _cursorIndexOfBrakeWearfrontBrakeWearRate = CursorUtil.getColumnIndex(_cursor, "BrakeWear_frontBrakeWearRate");
    final int _cursorIndexOfBrakeWearrearBrakeWearRate = CursorUtil.getColumnIndex(_cursor, "BrakeWear_rearBrakeWearRate");
    final int _cursorIndexOfEcoDrivingscore = CursorUtil.getColumnIndex(_cursor, "EcoDriving_score");
    final int _cursorIndexOfEcoDrivingscoreAccel = CursorUtil.getColumnIndex(_cursor, "EcoDriving_scoreAccel");
    final int _cursorIndexOfEcoDrivingscoreMain = CursorUtil.getColumnIndex(_cursor, "EcoDriving_scoreMain");
    final int _cursorIndexOfEcoDrivingscoreDecel = CursorUtil.getColumnIndex(_cursor, "EcoDriving_scoreDecel");
    final int _cursorIndexOfEcoDrivingstdDevAccel = CursorUtil.getColumnIndex(_cursor, "EcoDriving_stdDevAccel");
    final int _cursorIndexOfEcoDrivingstdDevMain = CursorUtil.getColumnIndex(_cursor, "EcoDriving_stdDevMain");
    final int _cursorIndexOfEcoDrivingstdDevDecel = CursorUtil.getColumnIndex(_cursor, "EcoDriving_stdDevDecel");
    final int _cursorIndexOfEcoDrivingenergyClass = CursorUtil.getColumnIndex(_cursor, "EcoDriving_energyClass");
    final int _cursorIndexOfFuelEstimationco2Mass = CursorUtil.getColumnIndex(_cursor, "FuelEstimation_co2Mass");
    final int _cursorIndexOfFuelEstimationco2Emission = CursorUtil.getColumnIndex(_cursor, "FuelEstimation_co2Emission");
    final int _cursorIndexOfFuelEstimationfuelVolume = CursorUtil.getColumnIndex(_cursor, "FuelEstimation_fuelVolume");
    final int _cursorIndexOfFuelEstimationfuelConsumption = CursorUtil.getColumnIndex(_cursor, "FuelEstimation_fuelConsumption");
    final int _cursorIndexOfFuelEstimationidleFuelVolume = CursorUtil.getColumnIndex(_cursor, "FuelEstimation_idleFuelVolume");
    final int _cursorIndexOfFuelEstimationidleFuelPercentage = CursorUtil.getColumnIndex(_cursor, "FuelEstimation_idleFuelPercentage");
    final int _cursorIndexOfFuelEstimationidleFuelConsumption = CursorUtil.getColumnIndex(_cursor, "FuelEstimation_idleFuelConsumption");
    final int _cursorIndexOfFuelEstimationidleCo2Emission = CursorUtil.getColumnIndex(_cursor, "FuelEstimation_idleCo2Emission");
    final int _cursorIndexOfFuelEstimationidleCo2Mass = CursorUtil.getColumnIndex(_cursor, "FuelEstimation_idleCo2Mass");
    final int _cursorIndexOfFuelEstimationengineTempStatus = CursorUtil.getColumnIndex(_cursor, "FuelEstimation_engineTempStatus");
    final int _cursorIndexOfFuelEstimationcoldFuelVolume = CursorUtil.getColumnIndex(_cursor, "FuelEstimation_coldFuelVolume");
    final int _cursorIndexOfSafetysafetyScore = CursorUtil.getColumnIndex(_cursor, "Safety_safetyScore");
    final int _cursorIndexOfSafetynbAdh = CursorUtil.getColumnIndex(_cursor, "Safety_nbAdh");
    final int _cursorIndexOfSafetynbAccel = CursorUtil.getColumnIndex(_cursor, "Safety_nbAccel");
    final int _cursorIndexOfSafetynbDecel = CursorUtil.getColumnIndex(_cursor, "Safety_nbDecel");
    final int _cursorIndexOfSafetynbAdhCrit = CursorUtil.getColumnIndex(_cursor, "Safety_nbAdhCrit");
    final int _cursorIndexOfSafetynbAccelCrit = CursorUtil.getColumnIndex(_cursor, "Safety_nbAccelCrit");
    final int _cursorIndexOfSafetynbDecelCrit = CursorUtil.getColumnIndex(_cursor, "Safety_nbDecelCrit");
    final int _cursorIndexOfTireWearfrontTireWear = CursorUtil.getColumnIndex(_cursor, "TireWear_frontTireWear");
    final int _cursorIndexOfTireWearrearTireWear = CursorUtil.getColumnIndex(_cursor, "TireWear_rearTireWear");
    final int _cursorIndexOfTireWearfrontTireDistance = CursorUtil.getColumnIndex(_cursor, "TireWear_frontTireDistance");
    final int _cursorIndexOfTireWearrearTireDistance = CursorUtil.getColumnIndex(_cursor, "TireWear_rearTireDistance");
    final int _cursorIndexOfTireWearfrontTireAutonomy = CursorUtil.getColumnIndex(_cursor, "TireWear_frontTireAutonomy");
    final int _cursorIndexOfTireWearrearTireAutonomy = CursorUtil.getColumnIndex(_cursor, "TireWear_rearTireAutonomy");
    final int _cursorIndexOfTireWearfrontTireTotalWear = CursorUtil.getColumnIndex(_cursor, "TireWear_frontTireTotalWear");
    final int _cursorIndexOfTireWearrearTireTotalWear = CursorUtil.getColumnIndex(_cursor, "TireWear_rearTireTotalWear");
    final int _cursorIndexOfTireWearfrontTireWearRate = CursorUtil.getColumnIndex(_cursor, "TireWear_frontTireWearRate");
    final int _cursorIndexOfTireWearrearTireWearRate = CursorUtil.getColumnIndex(_cursor, "TireWear_rearTireWearRate");
    final int _cursorIndexOfDriverDistractionnbUnlock = CursorUtil.getColumnIndex(_cursor, "DriverDistraction_nbUnlock");
    final int _cursorIndexOfDriverDistractiondurationUnlock = CursorUtil.getColumnIndex(_cursor, "DriverDistraction_durationUnlock");
    final int _cursorIndexOfDriverDistractiondurationPercentUnlock = CursorUtil.getColumnIndex(_cursor, "DriverDistraction_durationPercentUnlock");
    final int _cursorIndexOfDriverDistractiondistanceUnlock = CursorUtil.getColumnIndex(_cursor, "DriverDistraction_distanceUnlock");
    final int _cursorIndexOfDriverDistractiondistancePercentUnlock = CursorUtil.getColumnIndex(_cursor, "DriverDistraction_distancePercentUnlock");
    final int _cursorIndexOfDriverDistractionscore = CursorUtil.getColumnIndex(_cursor, "DriverDistraction_score");
    final int _cursorIndexOfDriverDistractionscoreUnlock = CursorUtil.getColumnIndex(_cursor, "DriverDistraction_scoreUnlock");
    final int _cursorIndexOfDriverDistractionscoreCall = CursorUtil.getColumnIndex(_cursor, "DriverDistraction_scoreCall");
    final int _cursorIndexOfLogbookstatus = CursorUtil.getColumnIndex(_cursor, "Logbook_status");
    final int _cursorIndexOfLogbookupdateDate = CursorUtil.getColumnIndex(_cursor, "Logbook_updateDate");
    final int _cursorIndexOfPollutantssoot = CursorUtil.getColumnIndex(_cursor, "Pollutants_soot");
    final int _cursorIndexOfPollutantsnox = CursorUtil.getColumnIndex(_cursor, "Pollutants_nox");
    final int _cursorIndexOfPollutantshc = CursorUtil.getColumnIndex(_cursor, "Pollutants_hc");
    final int _cursorIndexOfPollutantsco = CursorUtil.getColumnIndex(_cursor, "Pollutants_co");
    final int _cursorIndexOfDeclaredTransportationModetransportationMode = CursorUtil.getColumnIndex(_cursor, "DeclaredTransportationMode_transportationMode");
    final int _cursorIndexOfDeclaredTransportationModecomment = CursorUtil.getColumnIndex(_cursor, "DeclaredTransportationMode_comment");
    final int _cursorIndexOfDeclaredTransportationModepassenger = CursorUtil.getColumnIndex(_cursor, "DeclaredTransportationMode_passenger");
    final int _cursorIndexOfManeuverDatanbStraightReverseDrivings = CursorUtil.getColumnIndex(_cursor, "ManeuverData_nbStraightReverseDrivings");
    final int _cursorIndexOfManeuverDatanbCurveReverseDrivings = CursorUtil.getColumnIndex(_cursor, "ManeuverData_nbCurveReverseDrivings");
    final int _cursorIndexOfManeuverDatanbTurns = CursorUtil.getColumnIndex(_cursor, "ManeuverData_nbTurns");
    final int _cursorIndexOfManeuverDatanbHillStarts = CursorUtil.getColumnIndex(_cursor, "ManeuverData_nbHillStarts");
    final int _cursorIndexOfManeuverDatanbRoundAbouts = CursorUtil.getColumnIndex(_cursor, "ManeuverData_nbRoundAbouts");
    final int _cursorIndexOfManeuverDatanbEmergencyStops = CursorUtil.getColumnIndex(_cursor, "ManeuverData_nbEmergencyStops");
    final int _cursorIndexOfManeuverDatanbAngledParkings = CursorUtil.getColumnIndex(_cursor, "ManeuverData_nbAngledParkings");
    final int _cursorIndexOfManeuverDatanbParallelParkings = CursorUtil.getColumnIndex(_cursor, "ManeuverData_nbParallelParkings");
    final int _cursorIndexOfManeuverDatanbBayParkings = CursorUtil.getColumnIndex(_cursor, "ManeuverData_nbBayParkings");
    final int _cursorIndexOfEvaluationDataevaluation = CursorUtil.getColumnIndex(_cursor, "EvaluationData_evaluation");
    final int _cursorIndexOfEvaluationDatacomment = CursorUtil.getColumnIndex(_cursor, "EvaluationData_comment");
    final int _cursorIndexOfSpeedingStatisticsdistance = CursorUtil.getColumnIndex(_cursor, "SpeedingStatistics_distance");
    final int _cursorIndexOfSpeedingStatisticsduration = CursorUtil.getColumnIndex(_cursor, "SpeedingStatistics_duration");
    final int _cursorIndexOfSpeedingStatisticsspeedingDistance = CursorUtil.getColumnIndex(_cursor, "SpeedingStatistics_speedingDistance");
    final int _cursorIndexOfSpeedingStatisticsspeedingDuration = CursorUtil.getColumnIndex(_cursor, "SpeedingStatistics_speedingDuration");
    final int _cursorIndexOfSpeedingStatisticsscore = CursorUtil.getColumnIndex(_cursor, "SpeedingStatistics_score");
    final int _cursorIndexOfEnergyEstimationenergy = CursorUtil.getColumnIndex(_cursor, "EnergyEstimation_energy");
    final int _cursorIndexOfEnergyEstimationenergyOpti = CursorUtil.getColumnIndex(_cursor, "EnergyEstimation_energyOpti");
    final int _cursorIndexOfEnergyEstimationenergyConsumption = CursorUtil.getColumnIndex(_cursor, "EnergyEstimation_energyConsumption");
    final int _cursorIndexOfEnergyEstimationenergyOptiConsumption = CursorUtil.getColumnIndex(_cursor, "EnergyEstimation_energyOptiConsumption");
    // itinId keeps NULL apart from absence only in name: both a NULL value and an unselected
    // column give null, and the trip is still built around that null key.
    final String _tmpItinId;
    if (_cursorIndexOfItinId != -1) {
      if (_cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = _cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    // endDate is the one column that rejects NULL. When it is selected but NULL, or the converter
    // returns null for its value, an IllegalStateException is thrown and the whole read fails.
    // When the column is not selected at all, the date is simply null and no error is raised.
    final Date _tmpEndDate;
    if (_cursorIndexOfEndDate != -1) {
      final Long _tmp_0;
      if (_cursor.isNull(_cursorIndexOfEndDate)) {
        _tmp_0 = null;
      } else {
        _tmp_0 = _cursor.getLong(_cursorIndexOfEndDate);
      }
      final Date _tmp_1 = Converters.fromTimestamp(_tmp_0);
      if (_tmp_1 == null) {
        throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
      } else {
        _tmpEndDate = _tmp_1;
      }
    } else {
      _tmpEndDate = null;
    }
    // startDate goes through the same converter but has no null check, so a NULL column or a null
    // result from Converters.fromTimestamp yields a trip with a null start date.
    final Date _tmpStartDate;
    if (_cursorIndexOfStartDate != -1) {
      final Long _tmp_2;
      if (_cursor.isNull(_cursorIndexOfStartDate)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
      }
      _tmpStartDate = Converters.fromTimestamp(_tmp_2);
    } else {
      _tmpStartDate = null;
    }
    final String _tmpVehicleId;
    if (_cursorIndexOfVehicleId != -1) {
      if (_cursor.isNull(_cursorIndexOfVehicleId)) {
        _tmpVehicleId = null;
      } else {
        _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
      }
    } else {
      _tmpVehicleId = null;
    }
    // transportationMode is read with getInt and no null check, matching the write side, which
    // always binds a number. If the column is not selected the field is 0.
    final int _tmpTransportationMode;
    if (_cursorIndexOfTransportationMode != -1) {
      _tmpTransportationMode = _cursor.getInt(_cursorIndexOfTransportationMode);
    } else {
      _tmpTransportationMode = 0;
    }
    final String _tmpDepartureCity;
    if (_cursorIndexOfDepartureCity != -1) {
      if (_cursor.isNull(_cursorIndexOfDepartureCity)) {
        _tmpDepartureCity = null;
      } else {
        _tmpDepartureCity = _cursor.getString(_cursorIndexOfDepartureCity);
      }
    } else {
      _tmpDepartureCity = null;
    }
    final String _tmpArrivalCity;
    if (_cursorIndexOfArrivalCity != -1) {
      if (_cursor.isNull(_cursorIndexOfArrivalCity)) {
        _tmpArrivalCity = null;
      } else {
        _tmpArrivalCity = _cursor.getString(_cursorIndexOfArrivalCity);
      }
    } else {
      _tmpArrivalCity = null;
    }
    final String _tmpDepartureAddress;
    if (_cursorIndexOfDepartureAddress != -1) {
      if (_cursor.isNull(_cursorIndexOfDepartureAddress)) {
        _tmpDepartureAddress = null;
      } else {
        _tmpDepartureAddress = _cursor.getString(_cursorIndexOfDepartureAddress);
      }
    } else {
      _tmpDepartureAddress = null;
    }
    final String _tmpArrivalAddress;
    if (_cursorIndexOfArrivalAddress != -1) {
      if (_cursor.isNull(_cursorIndexOfArrivalAddress)) {
        _tmpArrivalAddress = null;
      } else {
        _tmpArrivalAddress = _cursor.getString(_cursorIndexOfArrivalAddress);
      }
    } else {
      _tmpArrivalAddress = null;
    }
    // Any nonzero stored integer reads as true. Example: 1 gives true and 0 gives false; an
    // unselected column also gives false.
    final boolean _tmpUnscored;
    if (_cursorIndexOfUnscored != -1) {
      _tmpUnscored = _cursor.getInt(_cursorIndexOfUnscored) != 0;
    } else {
      _tmpUnscored = false;
    }
    // The metaData text, or null when the column is NULL, is handed to Converters.stringToMap. An
    // unselected column skips the converter and leaves metaData null.
    final Map<String, String> _tmpMetaData;
    if (_cursorIndexOfMetaData != -1) {
      final String _tmp_3;
      if (_cursor.isNull(_cursorIndexOfMetaData)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getString(_cursorIndexOfMetaData);
      }
      _tmpMetaData = Converters.stringToMap(_tmp_3);
    } else {
      _tmpMetaData = null;
    }
    final boolean _tmpSafetyEventsSynced;
    if (_cursorIndexOfSafetyEventsSynced != -1) {
      _tmpSafetyEventsSynced = _cursor.getInt(_cursorIndexOfSafetyEventsSynced) != 0;
    } else {
      _tmpSafetyEventsSynced = false;
    }
    // Once any statistics column is non-NULL the part is built, and each field is then read from
    // its column when selected or set to 0, 0.0 or false when not. Example: a query that selects
    // only duration, holding 120.5, gives a TripStatistics with duration 120.5 and every other
    // field zero or false.
    final TripStatistics _tmpTripStatistics;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfDuration != -1 && !_cursor.isNull(_cursorIndexOfDuration)) || (_cursorIndexOfDrivingDuration != -1 && !_cursor.isNull(_cursorIndexOfDrivingDuration)) || (_cursorIndexOfIdlingDuration != -1 && !_cursor.isNull(_cursorIndexOfIdlingDuration)) || (_cursorIndexOfDrivingPercentage != -1 && !_cursor.isNull(_cursorIndexOfDrivingPercentage)) || (_cursorIndexOfIdlingPercentage != -1 && !_cursor.isNull(_cursorIndexOfIdlingPercentage)) || (_cursorIndexOfDistance != -1 && !_cursor.isNull(_cursorIndexOfDistance)) || (_cursorIndexOfSpeedMean != -1 && !_cursor.isNull(_cursorIndexOfSpeedMean)) || (_cursorIndexOfSubdispNb != -1 && !_cursor.isNull(_cursorIndexOfSubdispNb)) || (_cursorIndexOfDay != -1 && !_cursor.isNull(_cursorIndexOfDay)) || (_cursorIndexOfMeteo != -1 && !_cursor.isNull(_cursorIndexOfMeteo)) || (_cursorIndexOfWeekday != -1 && !_cursor.isNull(_cursorIndexOfWeekday))) {
      final double _tmpTripStatistics_duration;
      if (_cursorIndexOfDuration != -1) {
        _tmpTripStatistics_duration = _cursor.getDouble(_cursorIndexOfDuration);
      } else {
        _tmpTripStatistics_duration = 0.0;
      }
      final double _tmpTripStatistics_drivingDuration;
      if (_cursorIndexOfDrivingDuration != -1) {
        _tmpTripStatistics_drivingDuration = _cursor.getDouble(_cursorIndexOfDrivingDuration);
      } else {
        _tmpTripStatistics_drivingDuration = 0.0;
      }
      final double _tmpTripStatistics_idlingDuration;
      if (_cursorIndexOfIdlingDuration != -1) {
        _tmpTripStatistics_idlingDuration = _cursor.getDouble(_cursorIndexOfIdlingDuration);
      } else {
        _tmpTripStatistics_idlingDuration = 0.0;
      }
      final double _tmpTripStatistics_drivingPercentage;
      if (_cursorIndexOfDrivingPercentage != -1) {
        _tmpTripStatistics_drivingPercentage = _cursor.getDouble(_cursorIndexOfDrivingPercentage);
      } else {
        _tmpTripStatistics_drivingPercentage = 0.0;
      }
      final double _tmpTripStatistics_idlingPercentage;
      if (_cursorIndexOfIdlingPercentage != -1) {
        _tmpTripStatistics_idlingPercentage = _cursor.getDouble(_cursorIndexOfIdlingPercentage);
      } else {
        _tmpTripStatistics_idlingPercentage = 0.0;
      }
      final double _tmpTripStatistics_distance;
      if (_cursorIndexOfDistance != -1) {
        _tmpTripStatistics_distance = _cursor.getDouble(_cursorIndexOfDistance);
      } else {
        _tmpTripStatistics_distance = 0.0;
      }
      final double _tmpTripStatistics_speedMean;
      if (_cursorIndexOfSpeedMean != -1) {
        _tmpTripStatistics_speedMean = _cursor.getDouble(_cursorIndexOfSpeedMean);
      } else {
        _tmpTripStatistics_speedMean = 0.0;
      }
      final int _tmpTripStatistics_subdispNb;
      if (_cursorIndexOfSubdispNb != -1) {
        _tmpTripStatistics_subdispNb = _cursor.getInt(_cursorIndexOfSubdispNb);
      } else {
        _tmpTripStatistics_subdispNb = 0;
      }
      final boolean _tmpTripStatistics_day;
      if (_cursorIndexOfDay != -1) {
        _tmpTripStatistics_day = _cursor.getInt(_cursorIndexOfDay) != 0;
      } else {
        _tmpTripStatistics_day = false;
      }
      final int _tmpTripStatistics_meteo;
      if (_cursorIndexOfMeteo != -1) {
        _tmpTripStatistics_meteo = _cursor.getInt(_cursorIndexOfMeteo);
      } else {
        _tmpTripStatistics_meteo = 0;
      }
      final boolean _tmpTripStatistics_weekday;
      if (_cursorIndexOfWeekday != -1) {
        _tmpTripStatistics_weekday = _cursor.getInt(_cursorIndexOfWeekday) != 0;
      } else {
        _tmpTripStatistics_weekday = false;
      }
      _tmpTripStatistics = new TripStatistics(_tmpTripStatistics_duration,_tmpTripStatistics_drivingDuration,_tmpTripStatistics_idlingDuration,_tmpTripStatistics_drivingPercentage,_tmpTripStatistics_idlingPercentage,_tmpTripStatistics_distance,_tmpTripStatistics_speedMean,_tmpTripStatistics_subdispNb,_tmpTripStatistics_day,_tmpTripStatistics_meteo,_tmpTripStatistics_weekday);
    } else {
      _tmpTripStatistics = null;
    }
    // BrakeWear is rebuilt when at least one of its ten columns is non-NULL; integers come back
    // through getInt and the wear totals and rates through getDouble, mirroring the binding.
    // Example: a row where only the front pad wear is 40 gives a BrakeWear with front pad wear 40
    // and the other nine fields zero.
    final BrakeWear _tmpBrakeWear;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfBrakeWearfrontBrakePadWear != -1 && !_cursor.isNull(_cursorIndexOfBrakeWearfrontBrakePadWear)) || (_cursorIndexOfBrakeWearrearBrakePadWear != -1 && !_cursor.isNull(_cursorIndexOfBrakeWearrearBrakePadWear)) || (_cursorIndexOfBrakeWearfrontBrakeDistance != -1 && !_cursor.isNull(_cursorIndexOfBrakeWearfrontBrakeDistance)) || (_cursorIndexOfBrakeWearrearBrakeDistance != -1 && !_cursor.isNull(_cursorIndexOfBrakeWearrearBrakeDistance)) || (_cursorIndexOfBrakeWearfrontBrakeAutonomy != -1 && !_cursor.isNull(_cursorIndexOfBrakeWearfrontBrakeAutonomy)) || (_cursorIndexOfBrakeWearrearBrakeAutonomy != -1 && !_cursor.isNull(_cursorIndexOfBrakeWearrearBrakeAutonomy)) || (_cursorIndexOfBrakeWearfrontBrakeTotalWear != -1 && !_cursor.isNull(_cursorIndexOfBrakeWearfrontBrakeTotalWear)) || (_cursorIndexOfBrakeWearrearBrakeTotalWear != -1 && !_cursor.isNull(_cursorIndexOfBrakeWearrearBrakeTotalWear)) || (_cursorIndexOfBrakeWearfrontBrakeWearRate != -1 && !_cursor.isNull(_cursorIndexOfBrakeWearfrontBrakeWearRate)) || (_cursorIndexOfBrakeWearrearBrakeWearRate != -1 && !_cursor.isNull(_cursorIndexOfBrakeWearrearBrakeWearRate))) {
      final int _tmpBrakeWear_frontBrakePadWear;
      if (_cursorIndexOfBrakeWearfrontBrakePadWear != -1) {
        _tmpBrakeWear_frontBrakePadWear = _cursor.getInt(_cursorIndexOfBrakeWearfrontBrakePadWear);
      } else {
        _tmpBrakeWear_frontBrakePadWear = 0;
      }
      final int _tmpBrakeWear_rearBrakePadWear;
      if (_cursorIndexOfBrakeWearrearBrakePadWear != -1) {
        _tmpBrakeWear_rearBrakePadWear = _cursor.getInt(_cursorIndexOfBrakeWearrearBrakePadWear);
      } else {
        _tmpBrakeWear_rearBrakePadWear = 0;
      }
      final int _tmpBrakeWear_frontBrakeDistance;
      if (_cursorIndexOfBrakeWearfrontBrakeDistance != -1) {
        _tmpBrakeWear_frontBrakeDistance = _cursor.getInt(_cursorIndexOfBrakeWearfrontBrakeDistance);
      } else {
        _tmpBrakeWear_frontBrakeDistance = 0;
      }
      final int _tmpBrakeWear_rearBrakeDistance;
      if (_cursorIndexOfBrakeWearrearBrakeDistance != -1) {
        _tmpBrakeWear_rearBrakeDistance = _cursor.getInt(_cursorIndexOfBrakeWearrearBrakeDistance);
      } else {
        _tmpBrakeWear_rearBrakeDistance = 0;
      }
      final int _tmpBrakeWear_frontBrakeAutonomy;
      if (_cursorIndexOfBrakeWearfrontBrakeAutonomy != -1) {
        _tmpBrakeWear_frontBrakeAutonomy = _cursor.getInt(_cursorIndexOfBrakeWearfrontBrakeAutonomy);
      } else {
        _tmpBrakeWear_frontBrakeAutonomy = 0;
      }
      final int _tmpBrakeWear_rearBrakeAutonomy;
      if (_cursorIndexOfBrakeWearrearBrakeAutonomy != -1) {
        _tmpBrakeWear_rearBrakeAutonomy = _cursor.getInt(_cursorIndexOfBrakeWearrearBrakeAutonomy);
      } else {
        _tmpBrakeWear_rearBrakeAutonomy = 0;
      }
      final double _tmpBrakeWear_frontBrakeTotalWear;
      if (_cursorIndexOfBrakeWearfrontBrakeTotalWear != -1) {
        _tmpBrakeWear_frontBrakeTotalWear = _cursor.getDouble(_cursorIndexOfBrakeWearfrontBrakeTotalWear);
      } else {
        _tmpBrakeWear_frontBrakeTotalWear = 0.0;
      }
      final double _tmpBrakeWear_rearBrakeTotalWear;
      if (_cursorIndexOfBrakeWearrearBrakeTotalWear != -1) {
        _tmpBrakeWear_rearBrakeTotalWear = _cursor.getDouble(_cursorIndexOfBrakeWearrearBrakeTotalWear);
      } else {
        _tmpBrakeWear_rearBrakeTotalWear = 0.0;
      }
      final double _tmpBrakeWear_frontBrakeWearRate;
      if (_cursorIndexOfBrakeWearfrontBrakeWearRate != -1) {
        _tmpBrakeWear_frontBrakeWearRate = _cursor.getDouble(_cursorIndexOfBrakeWearfrontBrakeWearRate);
      } else {
        _tmpBrakeWear_frontBrakeWearRate = 0.0;
      }
      final double _tmpBrakeWear_rearBrakeWearRate;
      if (_cursorIndexOfBrakeWearrearBrakeWearRate != -1) {
        _tmpBrakeWear_rearBrakeWearRate = _cursor.getDouble(_cursorIndexOfBrakeWearrearBrakeWearRate);
      } else {
        _tmpBrakeWear_rearBrakeWearRate = 0.0;
      }
      _tmpBrakeWear = new BrakeWear(_tmpBrakeWear_frontBrakePadWear,_tmpBrakeWear_rearBrakePadWear,_tmpBrakeWear_frontBrakeDistance,_tmpBrakeWear_rearBrakeDistance,_tmpBrakeWear_frontBrakeAutonomy,_tmpBrakeWear_rearBrakeAutonomy,_tmpBrakeWear_frontBrakeTotalWear,_tmpBrakeWear_rearBrakeTotalWear,_tmpBrakeWear_frontBrakeWearRate,_tmpBrakeWear_rearBrakeWearRate);
    } else {
      _tmpBrakeWear = null;
    }
    // EcoDriving is rebuilt when any of its eight columns is non-NULL. The seven score and
    // deviation values are read as doubles and energyClass as an integer; the values are then
    // passed to the EcoDriving constructor in the argument order its call lists.
    final EcoDriving _tmpEcoDriving;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfEcoDrivingscore != -1 && !_cursor.isNull(_cursorIndexOfEcoDrivingscore)) || (_cursorIndexOfEcoDrivingscoreAccel != -1 && !_cursor.isNull(_cursorIndexOfEcoDrivingscoreAccel)) || (_cursorIndexOfEcoDrivingscoreMain != -1 && !_cursor.isNull(_cursorIndexOfEcoDrivingscoreMain)) || (_cursorIndexOfEcoDrivingscoreDecel != -1 && !_cursor.isNull(_cursorIndexOfEcoDrivingscoreDecel)) || (_cursorIndexOfEcoDrivingstdDevAccel != -1 && !_cursor.isNull(_cursorIndexOfEcoDrivingstdDevAccel)) || (_cursorIndexOfEcoDrivingstdDevMain != -1 && !_cursor.isNull(_cursorIndexOfEcoDrivingstdDevMain)) || (_cursorIndexOfEcoDrivingstdDevDecel != -1 && !_cursor.isNull(_cursorIndexOfEcoDrivingstdDevDecel)) || (_cursorIndexOfEcoDrivingenergyClass != -1 && !_cursor.isNull(_cursorIndexOfEcoDrivingenergyClass))) {
      final double _tmpEcoDriving_score;
      if (_cursorIndexOfEcoDrivingscore != -1) {
        _tmpEcoDriving_score = _cursor.getDouble(_cursorIndexOfEcoDrivingscore);
      } else {
        _tmpEcoDriving_score = 0.0;
      }
      final double _tmpEcoDriving_scoreAccel;
      if (_cursorIndexOfEcoDrivingscoreAccel != -1) {
        _tmpEcoDriving_scoreAccel = _cursor.getDouble(_cursorIndexOfEcoDrivingscoreAccel);
      } else {
        _tmpEcoDriving_scoreAccel = 0.0;
      }
      final double _tmpEcoDriving_scoreMain;
      if (_cursorIndexOfEcoDrivingscoreMain != -1) {
        _tmpEcoDriving_scoreMain = _cursor.getDouble(_cursorIndexOfEcoDrivingscoreMain);
      } else {
        _tmpEcoDriving_scoreMain = 0.0;
      }
      final double _tmpEcoDriving_scoreDecel;
      if (_cursorIndexOfEcoDrivingscoreDecel != -1) {
        _tmpEcoDriving_scoreDecel = _cursor.getDouble(_cursorIndexOfEcoDrivingscoreDecel);
      } else {
        _tmpEcoDriving_scoreDecel = 0.0;
      }
      final double _tmpEcoDriving_stdDevAccel;
      if (_cursorIndexOfEcoDrivingstdDevAccel != -1) {
        _tmpEcoDriving_stdDevAccel = _cursor.getDouble(_cursorIndexOfEcoDrivingstdDevAccel);
      } else {
        _tmpEcoDriving_stdDevAccel = 0.0;
      }
      final double _tmpEcoDriving_stdDevMain;
      if (_cursorIndexOfEcoDrivingstdDevMain != -1) {
        _tmpEcoDriving_stdDevMain = _cursor.getDouble(_cursorIndexOfEcoDrivingstdDevMain);
      } else {
        _tmpEcoDriving_stdDevMain = 0.0;
      }
      final double _tmpEcoDriving_stdDevDecel;
      if (_cursorIndexOfEcoDrivingstdDevDecel != -1) {
        _tmpEcoDriving_stdDevDecel = _cursor.getDouble(_cursorIndexOfEcoDrivingstdDevDecel);
      } else {
        _tmpEcoDriving_stdDevDecel = 0.0;
      }
      final int _tmpEcoDriving_energyClass;
      if (_cursorIndexOfEcoDrivingenergyClass != -1) {
        _tmpEcoDriving_energyClass = _cursor.getInt(_cursorIndexOfEcoDrivingenergyClass);
      } else {
        _tmpEcoDriving_energyClass = 0;
      }
      _tmpEcoDriving = new EcoDriving(_tmpEcoDriving_score,_tmpEcoDriving_scoreMain,_tmpEcoDriving_scoreAccel,_tmpEcoDriving_scoreDecel,_tmpEcoDriving_stdDevAccel,_tmpEcoDriving_stdDevMain,_tmpEcoDriving_stdDevDecel,_tmpEcoDriving_energyClass);
    } else {
      _tmpEcoDriving = null;
    }
    // FuelEstimation is rebuilt when any of its eleven columns is non-NULL. engineTempStatus is
    // the one boolean, read as a nonzero integer, and the other ten are doubles, with 0.0 for any
    // column the query did not select.
    final FuelEstimation _tmpFuelEstimation;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfFuelEstimationco2Mass != -1 && !_cursor.isNull(_cursorIndexOfFuelEstimationco2Mass)) || (_cursorIndexOfFuelEstimationco2Emission != -1 && !_cursor.isNull(_cursorIndexOfFuelEstimationco2Emission)) || (_cursorIndexOfFuelEstimationfuelVolume != -1 && !_cursor.isNull(_cursorIndexOfFuelEstimationfuelVolume)) || (_cursorIndexOfFuelEstimationfuelConsumption != -1 && !_cursor.isNull(_cursorIndexOfFuelEstimationfuelConsumption)) || (_cursorIndexOfFuelEstimationidleFuelVolume != -1 && !_cursor.isNull(_cursorIndexOfFuelEstimationidleFuelVolume)) || (_cursorIndexOfFuelEstimationidleFuelPercentage != -1 && !_cursor.isNull(_cursorIndexOfFuelEstimationidleFuelPercentage)) || (_cursorIndexOfFuelEstimationidleFuelConsumption != -1 && !_cursor.isNull(_cursorIndexOfFuelEstimationidleFuelConsumption)) || (_cursorIndexOfFuelEstimationidleCo2Emission != -1 && !_cursor.isNull(_cursorIndexOfFuelEstimationidleCo2Emission)) || (_cursorIndexOfFuelEstimationidleCo2Mass != -1 && !_cursor.isNull(_cursorIndexOfFuelEstimationidleCo2Mass)) || (_cursorIndexOfFuelEstimationengineTempStatus != -1 && !_cursor.isNull(_cursorIndexOfFuelEstimationengineTempStatus)) || (_cursorIndexOfFuelEstimationcoldFuelVolume != -1 && !_cursor.isNull(_cursorIndexOfFuelEstimationcoldFuelVolume))) {
      final double _tmpFuelEstimation_co2Mass;
      if (_cursorIndexOfFuelEstimationco2Mass != -1) {
        _tmpFuelEstimation_co2Mass = _cursor.getDouble(_cursorIndexOfFuelEstimationco2Mass);
      } else {
        _tmpFuelEstimation_co2Mass = 0.0;
      }
      final double _tmpFuelEstimation_co2Emission;
      if (_cursorIndexOfFuelEstimationco2Emission != -1) {
        _tmpFuelEstimation_co2Emission = _cursor.getDouble(_cursorIndexOfFuelEstimationco2Emission);
      } else {
        _tmpFuelEstimation_co2Emission = 0.0;
      }
      final double _tmpFuelEstimation_fuelVolume;
      if (_cursorIndexOfFuelEstimationfuelVolume != -1) {
        _tmpFuelEstimation_fuelVolume = _cursor.getDouble(_cursorIndexOfFuelEstimationfuelVolume);
      } else {
        _tmpFuelEstimation_fuelVolume = 0.0;
      }
      final double _tmpFuelEstimation_fuelConsumption;
      if (_cursorIndexOfFuelEstimationfuelConsumption != -1) {
        _tmpFuelEstimation_fuelConsumption = _cursor.getDouble(_cursorIndexOfFuelEstimationfuelConsumption);
      } else {
        _tmpFuelEstimation_fuelConsumption = 0.0;
      }
      final double _tmpFuelEstimation_idleFuelVolume;
      if (_cursorIndexOfFuelEstimationidleFuelVolume != -1) {
        _tmpFuelEstimation_idleFuelVolume = _cursor.getDouble(_cursorIndexOfFuelEstimationidleFuelVolume);
      } else {
        _tmpFuelEstimation_idleFuelVolume = 0.0;
      }
      final double _tmpFuelEstimation_idleFuelPercentage;
      if (_cursorIndexOfFuelEstimationidleFuelPercentage != -1) {
        _tmpFuelEstimation_idleFuelPercentage = _cursor.getDouble(_cursorIndexOfFuelEstimationidleFuelPercentage);
      } else {
        _tmpFuelEstimation_idleFuelPercentage = 0.0;
      }
      final double _tmpFuelEstimation_idleFuelConsumption;
      if (_cursorIndexOfFuelEstimationidleFuelConsumption != -1) {
        _tmpFuelEstimation_idleFuelConsumption = _cursor.getDouble(_cursorIndexOfFuelEstimationidleFuelConsumption);
      } else {
        _tmpFuelEstimation_idleFuelConsumption = 0.0;
      }
      final double _tmpFuelEstimation_idleCo2Emission;
      if (_cursorIndexOfFuelEstimationidleCo2Emission != -1) {
        _tmpFuelEstimation_idleCo2Emission = _cursor.getDouble(_cursorIndexOfFuelEstimationidleCo2Emission);
      } else {
        _tmpFuelEstimation_idleCo2Emission = 0.0;
      }
      final double _tmpFuelEstimation_idleCo2Mass;
      if (_cursorIndexOfFuelEstimationidleCo2Mass != -1) {
        _tmpFuelEstimation_idleCo2Mass = _cursor.getDouble(_cursorIndexOfFuelEstimationidleCo2Mass);
      } else {
        _tmpFuelEstimation_idleCo2Mass = 0.0;
      }
      final boolean _tmpFuelEstimation_engineTempStatus;
      if (_cursorIndexOfFuelEstimationengineTempStatus != -1) {
        _tmpFuelEstimation_engineTempStatus = _cursor.getInt(_cursorIndexOfFuelEstimationengineTempStatus) != 0;
      } else {
        _tmpFuelEstimation_engineTempStatus = false;
      }
      final double _tmpFuelEstimation_coldFuelVolume;
      if (_cursorIndexOfFuelEstimationcoldFuelVolume != -1) {
        _tmpFuelEstimation_coldFuelVolume = _cursor.getDouble(_cursorIndexOfFuelEstimationcoldFuelVolume);
      } else {
        _tmpFuelEstimation_coldFuelVolume = 0.0;
      }
      _tmpFuelEstimation = new FuelEstimation(_tmpFuelEstimation_co2Mass,_tmpFuelEstimation_co2Emission,_tmpFuelEstimation_fuelVolume,_tmpFuelEstimation_fuelConsumption,_tmpFuelEstimation_idleFuelVolume,_tmpFuelEstimation_idleFuelPercentage,_tmpFuelEstimation_idleFuelConsumption,_tmpFuelEstimation_idleCo2Emission,_tmpFuelEstimation_idleCo2Mass,_tmpFuelEstimation_engineTempStatus,_tmpFuelEstimation_coldFuelVolume);
    } else {
      _tmpFuelEstimation = null;
    }
    // Safety is rebuilt when any of its seven columns is non-NULL: safetyScore as a double and the
    // six counters as integers. Example: a row with safetyScore 8.5 and NULL counters gives a
    // Safety with score 8.5.
    final Safety _tmpSafety;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfSafetysafetyScore != -1 && !_cursor.isNull(_cursorIndexOfSafetysafetyScore)) || (_cursorIndexOfSafetynbAdh != -1 && !_cursor.isNull(_cursorIndexOfSafetynbAdh)) || (_cursorIndexOfSafetynbAccel != -1 && !_cursor.isNull(_cursorIndexOfSafetynbAccel)) || (_cursorIndexOfSafetynbDecel != -1 && !_cursor.isNull(_cursorIndexOfSafetynbDecel)) || (_cursorIndexOfSafetynbAdhCrit != -1 && !_cursor.isNull(_cursorIndexOfSafetynbAdhCrit)) || (_cursorIndexOfSafetynbAccelCrit != -1 && !_cursor.isNull(_cursorIndexOfSafetynbAccelCrit)) || (_cursorIndexOfSafetynbDecelCrit != -1 && !_cursor.isNull(_cursorIndexOfSafetynbDecelCrit))) {
      final double _tmpSafety_safetyScore;
      if (_cursorIndexOfSafetysafetyScore != -1) {
        _tmpSafety_safetyScore = _cursor.getDouble(_cursorIndexOfSafetysafetyScore);
      } else {
        _tmpSafety_safetyScore = 0.0;
      }
      final int _tmpSafety_nbAdh;
      if (_cursorIndexOfSafetynbAdh != -1) {
        _tmpSafety_nbAdh = _cursor.getInt(_cursorIndexOfSafetynbAdh);
      } else {
        _tmpSafety_nbAdh = 0;
      }
      final int _tmpSafety_nbAccel;
      if (_cursorIndexOfSafetynbAccel != -1) {
        _tmpSafety_nbAccel = _cursor.getInt(_cursorIndexOfSafetynbAccel);
      } else {
        _tmpSafety_nbAccel = 0;
      }
      final int _tmpSafety_nbDecel;
      if (_cursorIndexOfSafetynbDecel != -1) {
        _tmpSafety_nbDecel = _cursor.getInt(_cursorIndexOfSafetynbDecel);
      } else {
        _tmpSafety_nbDecel = 0;
      }
      final int _tmpSafety_nbAdhCrit;
      if (_cursorIndexOfSafetynbAdhCrit != -1) {
        _tmpSafety_nbAdhCrit = _cursor.getInt(_cursorIndexOfSafetynbAdhCrit);
      } else {
        _tmpSafety_nbAdhCrit = 0;
      }
      final int _tmpSafety_nbAccelCrit;
      if (_cursorIndexOfSafetynbAccelCrit != -1) {
        _tmpSafety_nbAccelCrit = _cursor.getInt(_cursorIndexOfSafetynbAccelCrit);
      } else {
        _tmpSafety_nbAccelCrit = 0;
      }
      final int _tmpSafety_nbDecelCrit;
      if (_cursorIndexOfSafetynbDecelCrit != -1) {
        _tmpSafety_nbDecelCrit = _cursor.getInt(_cursorIndexOfSafetynbDecelCrit);
      } else {
        _tmpSafety_nbDecelCrit = 0;
      }
      _tmpSafety = new Safety(_tmpSafety_safetyScore,_tmpSafety_nbAdh,_tmpSafety_nbAccel,_tmpSafety_nbDecel,_tmpSafety_nbAdhCrit,_tmpSafety_nbAccelCrit,_tmpSafety_nbDecelCrit);
    } else {
      _tmpSafety = null;
    }
    // TireWear mirrors BrakeWear: six integer fields and four double fields, each defaulting to
    // zero when its column is not selected, built only if at least one column is non-NULL.
    final TireWear _tmpTireWear;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfTireWearfrontTireWear != -1 && !_cursor.isNull(_cursorIndexOfTireWearfrontTireWear)) || (_cursorIndexOfTireWearrearTireWear != -1 && !_cursor.isNull(_cursorIndexOfTireWearrearTireWear)) || (_cursorIndexOfTireWearfrontTireDistance != -1 && !_cursor.isNull(_cursorIndexOfTireWearfrontTireDistance)) || (_cursorIndexOfTireWearrearTireDistance != -1 && !_cursor.isNull(_cursorIndexOfTireWearrearTireDistance)) || (_cursorIndexOfTireWearfrontTireAutonomy != -1 && !_cursor.isNull(_cursorIndexOfTireWearfrontTireAutonomy)) || (_cursorIndexOfTireWearrearTireAutonomy != -1 && !_cursor.isNull(_cursorIndexOfTireWearrearTireAutonomy)) || (_cursorIndexOfTireWearfrontTireTotalWear != -1 && !_cursor.isNull(_cursorIndexOfTireWearfrontTireTotalWear)) || (_cursorIndexOfTireWearrearTireTotalWear != -1 && !_cursor.isNull(_cursorIndexOfTireWearrearTireTotalWear)) || (_cursorIndexOfTireWearfrontTireWearRate != -1 && !_cursor.isNull(_cursorIndexOfTireWearfrontTireWearRate)) || (_cursorIndexOfTireWearrearTireWearRate != -1 && !_cursor.isNull(_cursorIndexOfTireWearrearTireWearRate))) {
      final int _tmpTireWear_frontTireWear;
      if (_cursorIndexOfTireWearfrontTireWear != -1) {
        _tmpTireWear_frontTireWear = _cursor.getInt(_cursorIndexOfTireWearfrontTireWear);
      } else {
        _tmpTireWear_frontTireWear = 0;
      }
      final int _tmpTireWear_rearTireWear;
      if (_cursorIndexOfTireWearrearTireWear != -1) {
        _tmpTireWear_rearTireWear = _cursor.getInt(_cursorIndexOfTireWearrearTireWear);
      } else {
        _tmpTireWear_rearTireWear = 0;
      }
      final int _tmpTireWear_frontTireDistance;
      if (_cursorIndexOfTireWearfrontTireDistance != -1) {
        _tmpTireWear_frontTireDistance = _cursor.getInt(_cursorIndexOfTireWearfrontTireDistance);
      } else {
        _tmpTireWear_frontTireDistance = 0;
      }
      final int _tmpTireWear_rearTireDistance;
      if (_cursorIndexOfTireWearrearTireDistance != -1) {
        _tmpTireWear_rearTireDistance = _cursor.getInt(_cursorIndexOfTireWearrearTireDistance);
      } else {
        _tmpTireWear_rearTireDistance = 0;
      }
      final int _tmpTireWear_frontTireAutonomy;
      if (_cursorIndexOfTireWearfrontTireAutonomy != -1) {
        _tmpTireWear_frontTireAutonomy = _cursor.getInt(_cursorIndexOfTireWearfrontTireAutonomy);
      } else {
        _tmpTireWear_frontTireAutonomy = 0;
      }
      final int _tmpTireWear_rearTireAutonomy;
      if (_cursorIndexOfTireWearrearTireAutonomy != -1) {
        _tmpTireWear_rearTireAutonomy = _cursor.getInt(_cursorIndexOfTireWearrearTireAutonomy);
      } else {
        _tmpTireWear_rearTireAutonomy = 0;
      }
      final double _tmpTireWear_frontTireTotalWear;
      if (_cursorIndexOfTireWearfrontTireTotalWear != -1) {
        _tmpTireWear_frontTireTotalWear = _cursor.getDouble(_cursorIndexOfTireWearfrontTireTotalWear);
      } else {
        _tmpTireWear_frontTireTotalWear = 0.0;
      }
      final double _tmpTireWear_rearTireTotalWear;
      if (_cursorIndexOfTireWearrearTireTotalWear != -1) {
        _tmpTireWear_rearTireTotalWear = _cursor.getDouble(_cursorIndexOfTireWearrearTireTotalWear);
      } else {
        _tmpTireWear_rearTireTotalWear = 0.0;
      }
      final double _tmpTireWear_frontTireWearRate;
      if (_cursorIndexOfTireWearfrontTireWearRate != -1) {
        _tmpTireWear_frontTireWearRate = _cursor.getDouble(_cursorIndexOfTireWearfrontTireWearRate);
      } else {
        _tmpTireWear_frontTireWearRate = 0.0;
      }
      final double _tmpTireWear_rearTireWearRate;
      if (_cursorIndexOfTireWearrearTireWearRate != -1) {
        _tmpTireWear_rearTireWearRate = _cursor.getDouble(_cursorIndexOfTireWearrearTireWearRate);
      } else {
        _tmpTireWear_rearTireWearRate = 0.0;
      }
      _tmpTireWear = new TireWear(_tmpTireWear_frontTireWear,_tmpTireWear_rearTireWear,_tmpTireWear_frontTireDistance,_tmpTireWear_rearTireDistance,_tmpTireWear_frontTireAutonomy,_tmpTireWear_rearTireAutonomy,_tmpTireWear_frontTireTotalWear,_tmpTireWear_rearTireTotalWear,_tmpTireWear_frontTireWearRate,_tmpTireWear_rearTireWearRate);
    } else {
      _tmpTireWear = null;
    }
    // DriverDistraction is built when any of its eight columns is non-NULL; nbUnlock comes back as
    // an integer and the other seven as doubles, matching the binding.
    final DriverDistraction _tmpDriverDistraction;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfDriverDistractionnbUnlock != -1 && !_cursor.isNull(_cursorIndexOfDriverDistractionnbUnlock)) || (_cursorIndexOfDriverDistractiondurationUnlock != -1 && !_cursor.isNull(_cursorIndexOfDriverDistractiondurationUnlock)) || (_cursorIndexOfDriverDistractiondurationPercentUnlock != -1 && !_cursor.isNull(_cursorIndexOfDriverDistractiondurationPercentUnlock)) || (_cursorIndexOfDriverDistractiondistanceUnlock != -1 && !_cursor.isNull(_cursorIndexOfDriverDistractiondistanceUnlock)) || (_cursorIndexOfDriverDistractiondistancePercentUnlock != -1 && !_cursor.isNull(_cursorIndexOfDriverDistractiondistancePercentUnlock)) || (_cursorIndexOfDriverDistractionscore != -1 && !_cursor.isNull(_cursorIndexOfDriverDistractionscore)) || (_cursorIndexOfDriverDistractionscoreUnlock != -1 && !_cursor.isNull(_cursorIndexOfDriverDistractionscoreUnlock)) || (_cursorIndexOfDriverDistractionscoreCall != -1 && !_cursor.isNull(_cursorIndexOfDriverDistractionscoreCall))) {
      final int _tmpDriverDistraction_nbUnlock;
      if (_cursorIndexOfDriverDistractionnbUnlock != -1) {
        _tmpDriverDistraction_nbUnlock = _cursor.getInt(_cursorIndexOfDriverDistractionnbUnlock);
      } else {
        _tmpDriverDistraction_nbUnlock = 0;
      }
      final double _tmpDriverDistraction_durationUnlock;
      if (_cursorIndexOfDriverDistractiondurationUnlock != -1) {
        _tmpDriverDistraction_durationUnlock = _cursor.getDouble(_cursorIndexOfDriverDistractiondurationUnlock);
      } else {
        _tmpDriverDistraction_durationUnlock = 0.0;
      }
      final double _tmpDriverDistraction_durationPercentUnlock;
      if (_cursorIndexOfDriverDistractiondurationPercentUnlock != -1) {
        _tmpDriverDistraction_durationPercentUnlock = _cursor.getDouble(_cursorIndexOfDriverDistractiondurationPercentUnlock);
      } else {
        _tmpDriverDistraction_durationPercentUnlock = 0.0;
      }
      final double _tmpDriverDistraction_distanceUnlock;
      if (_cursorIndexOfDriverDistractiondistanceUnlock != -1) {
        _tmpDriverDistraction_distanceUnlock = _cursor.getDouble(_cursorIndexOfDriverDistractiondistanceUnlock);
      } else {
        _tmpDriverDistraction_distanceUnlock = 0.0;
      }
      final double _tmpDriverDistraction_distancePercentUnlock;
      if (_cursorIndexOfDriverDistractiondistancePercentUnlock != -1) {
        _tmpDriverDistraction_distancePercentUnlock = _cursor.getDouble(_cursorIndexOfDriverDistractiondistancePercentUnlock);
      } else {
        _tmpDriverDistraction_distancePercentUnlock = 0.0;
      }
      final double _tmpDriverDistraction_score;
      if (_cursorIndexOfDriverDistractionscore != -1) {
        _tmpDriverDistraction_score = _cursor.getDouble(_cursorIndexOfDriverDistractionscore);
      } else {
        _tmpDriverDistraction_score = 0.0;
      }
      final double _tmpDriverDistraction_scoreUnlock;
      if (_cursorIndexOfDriverDistractionscoreUnlock != -1) {
        _tmpDriverDistraction_scoreUnlock = _cursor.getDouble(_cursorIndexOfDriverDistractionscoreUnlock);
      } else {
        _tmpDriverDistraction_scoreUnlock = 0.0;
      }
      final double _tmpDriverDistraction_scoreCall;
      if (_cursorIndexOfDriverDistractionscoreCall != -1) {
        _tmpDriverDistraction_scoreCall = _cursor.getDouble(_cursorIndexOfDriverDistractionscoreCall);
      } else {
        _tmpDriverDistraction_scoreCall = 0.0;
      }
      _tmpDriverDistraction = new DriverDistraction(_tmpDriverDistraction_nbUnlock,_tmpDriverDistraction_durationUnlock,_tmpDriverDistraction_durationPercentUnlock,_tmpDriverDistraction_distanceUnlock,_tmpDriverDistraction_distancePercentUnlock,_tmpDriverDistraction_score,_tmpDriverDistraction_scoreUnlock,_tmpDriverDistraction_scoreCall);
    } else {
      _tmpDriverDistraction = null;
    }
    // Logbook needs only one of its two columns to be non-NULL. Its updateDate keeps NULL as a
    // null Date through Converters.fromTimestamp, so a stored status with no date comes back as a
    // Logbook with a null update date.
    final Logbook _tmpLogbook;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfLogbookstatus != -1 && !_cursor.isNull(_cursorIndexOfLogbookstatus)) || (_cursorIndexOfLogbookupdateDate != -1 && !_cursor.isNull(_cursorIndexOfLogbookupdateDate))) {
      final int _tmpLogbook_status;
      if (_cursorIndexOfLogbookstatus != -1) {
        _tmpLogbook_status = _cursor.getInt(_cursorIndexOfLogbookstatus);
      } else {
        _tmpLogbook_status = 0;
      }
      final Date _tmpLogbook_updateDate;
      if (_cursorIndexOfLogbookupdateDate != -1) {
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLogbookupdateDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLogbookupdateDate);
        }
        _tmpLogbook_updateDate = Converters.fromTimestamp(_tmp_4);
      } else {
        _tmpLogbook_updateDate = null;
      }
      _tmpLogbook = new Logbook(_tmpLogbook_status,_tmpLogbook_updateDate);
    } else {
      _tmpLogbook = null;
    }
    final Pollutants _tmpPollutants;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfPollutantssoot != -1 && !_cursor.isNull(_cursorIndexOfPollutantssoot)) || (_cursorIndexOfPollutantsnox != -1 && !_cursor.isNull(_cursorIndexOfPollutantsnox)) || (_cursorIndexOfPollutantshc != -1 && !_cursor.isNull(_cursorIndexOfPollutantshc)) || (_cursorIndexOfPollutantsco != -1 && !_cursor.isNull(_cursorIndexOfPollutantsco))) {
      final double _tmpPollutants_soot;
      if (_cursorIndexOfPollutantssoot != -1) {
        _tmpPollutants_soot = _cursor.getDouble(_cursorIndexOfPollutantssoot);
      } else {
        _tmpPollutants_soot = 0.0;
      }
      final double _tmpPollutants_nox;
      if (_cursorIndexOfPollutantsnox != -1) {
        _tmpPollutants_nox = _cursor.getDouble(_cursorIndexOfPollutantsnox);
      } else {
        _tmpPollutants_nox = 0.0;
      }
      final double _tmpPollutants_hc;
      if (_cursorIndexOfPollutantshc != -1) {
        _tmpPollutants_hc = _cursor.getDouble(_cursorIndexOfPollutantshc);
      } else {
        _tmpPollutants_hc = 0.0;
      }
      final double _tmpPollutants_co;
      if (_cursorIndexOfPollutantsco != -1) {
        _tmpPollutants_co = _cursor.getDouble(_cursorIndexOfPollutantsco);
      } else {
        _tmpPollutants_co = 0.0;
      }
      _tmpPollutants = new Pollutants(_tmpPollutants_soot,_tmpPollutants_nox,_tmpPollutants_hc,_tmpPollutants_co);
    } else {
      _tmpPollutants = null;
    }
    // Here each field keeps its own null, unlike the primitive parts above. The mode integer is
    // turned back into a TransportationMode by Converters.valueToTransportationMode only when the
    // column is non-NULL. Example: stored NULL, "bus", 1 gives a part with a null mode, the
    // comment "bus" and passenger true.
    final DeclaredTransportationMode _tmpDeclaredTransportationMode;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfDeclaredTransportationModetransportationMode != -1 && !_cursor.isNull(_cursorIndexOfDeclaredTransportationModetransportationMode)) || (_cursorIndexOfDeclaredTransportationModecomment != -1 && !_cursor.isNull(_cursorIndexOfDeclaredTransportationModecomment)) || (_cursorIndexOfDeclaredTransportationModepassenger != -1 && !_cursor.isNull(_cursorIndexOfDeclaredTransportationModepassenger))) {
      final TransportationMode _tmpDeclaredTransportationMode_transportationMode;
      if (_cursorIndexOfDeclaredTransportationModetransportationMode != -1) {
        if (_cursor.isNull(_cursorIndexOfDeclaredTransportationModetransportationMode)) {
          _tmpDeclaredTransportationMode_transportationMode = null;
        } else {
          _tmpDeclaredTransportationMode_transportationMode = Converters.valueToTransportationMode(_cursor.getInt(_cursorIndexOfDeclaredTransportationModetransportationMode));
        }
      } else {
        _tmpDeclaredTransportationMode_transportationMode = null;
      }
      final String _tmpDeclaredTransportationMode_comment;
      if (_cursorIndexOfDeclaredTransportationModecomment != -1) {
        if (_cursor.isNull(_cursorIndexOfDeclaredTransportationModecomment)) {
          _tmpDeclaredTransportationMode_comment = null;
        } else {
          _tmpDeclaredTransportationMode_comment = _cursor.getString(_cursorIndexOfDeclaredTransportationModecomment);
        }
      } else {
        _tmpDeclaredTransportationMode_comment = null;
      }
      final Boolean _tmpDeclaredTransportationMode_passenger;
      if (_cursorIndexOfDeclaredTransportationModepassenger != -1) {
        if (_cursor.isNull(_cursorIndexOfDeclaredTransportationModepassenger)) {
          _tmpDeclaredTransportationMode_passenger = null;
        } else {
          _tmpDeclaredTransportationMode_passenger = _cursor.getInt(_cursorIndexOfDeclaredTransportationModepassenger) != 0;
        }
      } else {
        _tmpDeclaredTransportationMode_passenger = null;
      }
      _tmpDeclaredTransportationMode = new DeclaredTransportationMode(_tmpDeclaredTransportationMode_transportationMode,_tmpDeclaredTransportationMode_comment,_tmpDeclaredTransportationMode_passenger);
    } else {
      _tmpDeclaredTransportationMode = null;
    }
    // The nine counters come back as nullable Integers, so a NULL counter stays null instead of
    // becoming 0. Example: a row with nbTurns 5 and the other eight NULL gives a ManeuverData with
    // nbTurns 5 and eight null counters.
    final ManeuverData _tmpManeuverData;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfManeuverDatanbStraightReverseDrivings != -1 && !_cursor.isNull(_cursorIndexOfManeuverDatanbStraightReverseDrivings)) || (_cursorIndexOfManeuverDatanbCurveReverseDrivings != -1 && !_cursor.isNull(_cursorIndexOfManeuverDatanbCurveReverseDrivings)) || (_cursorIndexOfManeuverDatanbTurns != -1 && !_cursor.isNull(_cursorIndexOfManeuverDatanbTurns)) || (_cursorIndexOfManeuverDatanbHillStarts != -1 && !_cursor.isNull(_cursorIndexOfManeuverDatanbHillStarts)) || (_cursorIndexOfManeuverDatanbRoundAbouts != -1 && !_cursor.isNull(_cursorIndexOfManeuverDatanbRoundAbouts)) || (_cursorIndexOfManeuverDatanbEmergencyStops != -1 && !_cursor.isNull(_cursorIndexOfManeuverDatanbEmergencyStops)) || (_cursorIndexOfManeuverDatanbAngledParkings != -1 && !_cursor.isNull(_cursorIndexOfManeuverDatanbAngledParkings)) || (_cursorIndexOfManeuverDatanbParallelParkings != -1 && !_cursor.isNull(_cursorIndexOfManeuverDatanbParallelParkings)) || (_cursorIndexOfManeuverDatanbBayParkings != -1 && !_cursor.isNull(_cursorIndexOfManeuverDatanbBayParkings))) {
      final Integer _tmpManeuverData_nbStraightReverseDrivings;
      if (_cursorIndexOfManeuverDatanbStraightReverseDrivings != -1) {
        if (_cursor.isNull(_cursorIndexOfManeuverDatanbStraightReverseDrivings)) {
          _tmpManeuverData_nbStraightReverseDrivings = null;
        } else {
          _tmpManeuverData_nbStraightReverseDrivings = _cursor.getInt(_cursorIndexOfManeuverDatanbStraightReverseDrivings);
        }
      } else {
        _tmpManeuverData_nbStraightReverseDrivings = null;
      }
      final Integer _tmpManeuverData_nbCurveReverseDrivings;
      if (_cursorIndexOfManeuverDatanbCurveReverseDrivings != -1) {
        if (_cursor.isNull(_cursorIndexOfManeuverDatanbCurveReverseDrivings)) {
          _tmpManeuverData_nbCurveReverseDrivings = null;
        } else {
          _tmpManeuverData_nbCurveReverseDrivings = _cursor.getInt(_cursorIndexOfManeuverDatanbCurveReverseDrivings);
        }
      } else {
        _tmpManeuverData_nbCurveReverseDrivings = null;
      }
      final Integer _tmpManeuverData_nbTurns;
      if (_cursorIndexOfManeuverDatanbTurns != -1) {
        if (_cursor.isNull(_cursorIndexOfManeuverDatanbTurns)) {
          _tmpManeuverData_nbTurns = null;
        } else {
          _tmpManeuverData_nbTurns = _cursor.getInt(_cursorIndexOfManeuverDatanbTurns);
        }
      } else {
        _tmpManeuverData_nbTurns = null;
      }
      final Integer _tmpManeuverData_nbHillStarts;
      if (_cursorIndexOfManeuverDatanbHillStarts != -1) {
        if (_cursor.isNull(_cursorIndexOfManeuverDatanbHillStarts)) {
          _tmpManeuverData_nbHillStarts = null;
        } else {
          _tmpManeuverData_nbHillStarts = _cursor.getInt(_cursorIndexOfManeuverDatanbHillStarts);
        }
      } else {
        _tmpManeuverData_nbHillStarts = null;
      }
      final Integer _tmpManeuverData_nbRoundAbouts;
      if (_cursorIndexOfManeuverDatanbRoundAbouts != -1) {
        if (_cursor.isNull(_cursorIndexOfManeuverDatanbRoundAbouts)) {
          _tmpManeuverData_nbRoundAbouts = null;
        } else {
          _tmpManeuverData_nbRoundAbouts = _cursor.getInt(_cursorIndexOfManeuverDatanbRoundAbouts);
        }
      } else {
        _tmpManeuverData_nbRoundAbouts = null;
      }
      final Integer _tmpManeuverData_nbEmergencyStops;
      if (_cursorIndexOfManeuverDatanbEmergencyStops != -1) {
        if (_cursor.isNull(_cursorIndexOfManeuverDatanbEmergencyStops)) {
          _tmpManeuverData_nbEmergencyStops = null;
        } else {
          _tmpManeuverData_nbEmergencyStops = _cursor.getInt(_cursorIndexOfManeuverDatanbEmergencyStops);
        }
      } else {
        _tmpManeuverData_nbEmergencyStops = null;
      }
      final Integer _tmpManeuverData_nbAngledParkings;
      if (_cursorIndexOfManeuverDatanbAngledParkings != -1) {
        if (_cursor.isNull(_cursorIndexOfManeuverDatanbAngledParkings)) {
          _tmpManeuverData_nbAngledParkings = null;
        } else {
          _tmpManeuverData_nbAngledParkings = _cursor.getInt(_cursorIndexOfManeuverDatanbAngledParkings);
        }
      } else {
        _tmpManeuverData_nbAngledParkings = null;
      }
      final Integer _tmpManeuverData_nbParallelParkings;
      if (_cursorIndexOfManeuverDatanbParallelParkings != -1) {
        if (_cursor.isNull(_cursorIndexOfManeuverDatanbParallelParkings)) {
          _tmpManeuverData_nbParallelParkings = null;
        } else {
          _tmpManeuverData_nbParallelParkings = _cursor.getInt(_cursorIndexOfManeuverDatanbParallelParkings);
        }
      } else {
        _tmpManeuverData_nbParallelParkings = null;
      }
      final Integer _tmpManeuverData_nbBayParkings;
      if (_cursorIndexOfManeuverDatanbBayParkings != -1) {
        if (_cursor.isNull(_cursorIndexOfManeuverDatanbBayParkings)) {
          _tmpManeuverData_nbBayParkings = null;
        } else {
          _tmpManeuverData_nbBayParkings = _cursor.getInt(_cursorIndexOfManeuverDatanbBayParkings);
        }
      } else {
        _tmpManeuverData_nbBayParkings = null;
      }
      _tmpManeuverData = new ManeuverData(_tmpManeuverData_nbStraightReverseDrivings,_tmpManeuverData_nbCurveReverseDrivings,_tmpManeuverData_nbTurns,_tmpManeuverData_nbHillStarts,_tmpManeuverData_nbRoundAbouts,_tmpManeuverData_nbEmergencyStops,_tmpManeuverData_nbAngledParkings,_tmpManeuverData_nbParallelParkings,_tmpManeuverData_nbBayParkings);
    } else {
      _tmpManeuverData = null;
    }
    // evaluation is read as a nullable Integer and comment as a nullable String, so either can be
    // present without the other, and the part exists as long as one of them is non-NULL.
    final EvaluationData _tmpEvaluationData;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfEvaluationDataevaluation != -1 && !_cursor.isNull(_cursorIndexOfEvaluationDataevaluation)) || (_cursorIndexOfEvaluationDatacomment != -1 && !_cursor.isNull(_cursorIndexOfEvaluationDatacomment))) {
      final Integer _tmpEvaluationData_evaluation;
      if (_cursorIndexOfEvaluationDataevaluation != -1) {
        if (_cursor.isNull(_cursorIndexOfEvaluationDataevaluation)) {
          _tmpEvaluationData_evaluation = null;
        } else {
          _tmpEvaluationData_evaluation = _cursor.getInt(_cursorIndexOfEvaluationDataevaluation);
        }
      } else {
        _tmpEvaluationData_evaluation = null;
      }
      final String _tmpEvaluationData_comment;
      if (_cursorIndexOfEvaluationDatacomment != -1) {
        if (_cursor.isNull(_cursorIndexOfEvaluationDatacomment)) {
          _tmpEvaluationData_comment = null;
        } else {
          _tmpEvaluationData_comment = _cursor.getString(_cursorIndexOfEvaluationDatacomment);
        }
      } else {
        _tmpEvaluationData_comment = null;
      }
      _tmpEvaluationData = new EvaluationData(_tmpEvaluationData_evaluation,_tmpEvaluationData_comment);
    } else {
      _tmpEvaluationData = null;
    }
    // The speeding distances and durations are read with getInt and the score with getDouble,
    // matching how they were bound, with zero for any column the query did not select.
    final SpeedingStatistics _tmpSpeedingStatistics;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfSpeedingStatisticsdistance != -1 && !_cursor.isNull(_cursorIndexOfSpeedingStatisticsdistance)) || (_cursorIndexOfSpeedingStatisticsduration != -1 && !_cursor.isNull(_cursorIndexOfSpeedingStatisticsduration)) || (_cursorIndexOfSpeedingStatisticsspeedingDistance != -1 && !_cursor.isNull(_cursorIndexOfSpeedingStatisticsspeedingDistance)) || (_cursorIndexOfSpeedingStatisticsspeedingDuration != -1 && !_cursor.isNull(_cursorIndexOfSpeedingStatisticsspeedingDuration)) || (_cursorIndexOfSpeedingStatisticsscore != -1 && !_cursor.isNull(_cursorIndexOfSpeedingStatisticsscore))) {
      final int _tmpSpeedingStatistics_distance;
      if (_cursorIndexOfSpeedingStatisticsdistance != -1) {
        _tmpSpeedingStatistics_distance = _cursor.getInt(_cursorIndexOfSpeedingStatisticsdistance);
      } else {
        _tmpSpeedingStatistics_distance = 0;
      }
      final int _tmpSpeedingStatistics_duration;
      if (_cursorIndexOfSpeedingStatisticsduration != -1) {
        _tmpSpeedingStatistics_duration = _cursor.getInt(_cursorIndexOfSpeedingStatisticsduration);
      } else {
        _tmpSpeedingStatistics_duration = 0;
      }
      final int _tmpSpeedingStatistics_speedingDistance;
      if (_cursorIndexOfSpeedingStatisticsspeedingDistance != -1) {
        _tmpSpeedingStatistics_speedingDistance = _cursor.getInt(_cursorIndexOfSpeedingStatisticsspeedingDistance);
      } else {
        _tmpSpeedingStatistics_speedingDistance = 0;
      }
      final int _tmpSpeedingStatistics_speedingDuration;
      if (_cursorIndexOfSpeedingStatisticsspeedingDuration != -1) {
        _tmpSpeedingStatistics_speedingDuration = _cursor.getInt(_cursorIndexOfSpeedingStatisticsspeedingDuration);
      } else {
        _tmpSpeedingStatistics_speedingDuration = 0;
      }
      final double _tmpSpeedingStatistics_score;
      if (_cursorIndexOfSpeedingStatisticsscore != -1) {
        _tmpSpeedingStatistics_score = _cursor.getDouble(_cursorIndexOfSpeedingStatisticsscore);
      } else {
        _tmpSpeedingStatistics_score = 0.0;
      }
      _tmpSpeedingStatistics = new SpeedingStatistics(_tmpSpeedingStatistics_distance,_tmpSpeedingStatistics_duration,_tmpSpeedingStatistics_speedingDistance,_tmpSpeedingStatistics_speedingDuration,_tmpSpeedingStatistics_score);
    } else {
      _tmpSpeedingStatistics = null;
    }
    // The four energy values are doubles; as with the other parts, the object exists only if at
    // least one of its columns is non-NULL in this row.
    final EnergyEstimation _tmpEnergyEstimation;
    // The part is null when every one of its columns is NULL or absent.
    if ((_cursorIndexOfEnergyEstimationenergy != -1 && !_cursor.isNull(_cursorIndexOfEnergyEstimationenergy)) || (_cursorIndexOfEnergyEstimationenergyOpti != -1 && !_cursor.isNull(_cursorIndexOfEnergyEstimationenergyOpti)) || (_cursorIndexOfEnergyEstimationenergyConsumption != -1 && !_cursor.isNull(_cursorIndexOfEnergyEstimationenergyConsumption)) || (_cursorIndexOfEnergyEstimationenergyOptiConsumption != -1 && !_cursor.isNull(_cursorIndexOfEnergyEstimationenergyOptiConsumption))) {
      final double _tmpEnergyEstimation_energy;
      if (_cursorIndexOfEnergyEstimationenergy != -1) {
        _tmpEnergyEstimation_energy = _cursor.getDouble(_cursorIndexOfEnergyEstimationenergy);
      } else {
        _tmpEnergyEstimation_energy = 0.0;
      }
      final double _tmpEnergyEstimation_energyOpti;
      if (_cursorIndexOfEnergyEstimationenergyOpti != -1) {
        _tmpEnergyEstimation_energyOpti = _cursor.getDouble(_cursorIndexOfEnergyEstimationenergyOpti);
      } else {
        _tmpEnergyEstimation_energyOpti = 0.0;
      }
      final double _tmpEnergyEstimation_energyConsumption;
      if (_cursorIndexOfEnergyEstimationenergyConsumption != -1) {
        _tmpEnergyEstimation_energyConsumption = _cursor.getDouble(_cursorIndexOfEnergyEstimationenergyConsumption);
      } else {
        _tmpEnergyEstimation_energyConsumption = 0.0;
      }
      final double _tmpEnergyEstimation_energyOptiConsumption;
      if (_cursorIndexOfEnergyEstimationenergyOptiConsumption != -1) {
        _tmpEnergyEstimation_energyOptiConsumption = _cursor.getDouble(_cursorIndexOfEnergyEstimationenergyOptiConsumption);
      } else {
        _tmpEnergyEstimation_energyOptiConsumption = 0.0;
      }
      _tmpEnergyEstimation = new EnergyEstimation(_tmpEnergyEstimation_energy,_tmpEnergyEstimation_energyOpti,_tmpEnergyEstimation_energyConsumption,_tmpEnergyEstimation_energyOptiConsumption);
    } else {
      _tmpEnergyEstimation = null;
    }
    // The DBTrip is created from its itinId alone and every other value is set through setters,
    // including parts that may be null. A field added to the trip therefore needs its own setter
    // call here as well as a column read above.
    final DBTrip _entity = new DBTrip(_tmpItinId);
    _entity.setEndDate(_tmpEndDate);
    _entity.setStartDate(_tmpStartDate);
    _entity.setVehicleId(_tmpVehicleId);
    _entity.setTransportationMode(_tmpTransportationMode);
    _entity.setDepartureCity(_tmpDepartureCity);
    _entity.setArrivalCity(_tmpArrivalCity);
    _entity.setDepartureAddress(_tmpDepartureAddress);
    _entity.setArrivalAddress(_tmpArrivalAddress);
    _entity.setUnscored(_tmpUnscored);
    _entity.setMetaData(_tmpMetaData);
    _entity.setSafetyEventsSynced(_tmpSafetyEventsSynced);
    _entity.setTripStatistics(_tmpTripStatistics);
    _entity.setBrakeWear(_tmpBrakeWear);
    _entity.setEcoDriving(_tmpEcoDriving);
    _entity.setFuelEstimation(_tmpFuelEstimation);
    _entity.setSafety(_tmpSafety);
    _entity.setTireWear(_tmpTireWear);
    _entity.setDriverDistraction(_tmpDriverDistraction);
    _entity.setLogbook(_tmpLogbook);
    _entity.setPollutants(_tmpPollutants);
    _entity.setDeclaredTransportationMode(_tmpDeclaredTransportationMode);
    _entity.setManeuverData(_tmpManeuverData);
    _entity.setEvaluationData(_tmpEvaluationData);
    _entity.setSpeedingStatistics(_tmpSpeedingStatistics);
    _entity.setEnergyEstimation(_tmpEnergyEstimation);
    return _entity;
  }

  // Runs the trip query and every related-table query inside one transaction opened here, on the
  // transaction path of CoroutinesRoom.execute, so all rows come from the same database state. It
  // also carries a cancellation signal. An empty result gives an empty list with no related
  // queries.
  @Override
  public Object findTrips(final SupportSQLiteQuery _internalQuery, final Continuation<? super List<TripWithRelations>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TripWithRelations>>() {
      @Override
      public List<TripWithRelations> call() throws Exception {
        __db.beginTransaction();
        try {
          // The caller's query only has to return trip columns; the related rows are fetched
          // separately by itinId, so the query need not join any other table.
          final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
          final List<TripWithRelations> _result = new ArrayList<TripWithRelations>(_cursor.getCount());
          try {
            while (_cursor.moveToNext()) {
              _result.add(new TripWithRelations(__entityCursorConverter_DBTrip(_cursor)));
            }
          } finally {
            // The trip cursor is closed in its own finally block before the related queries run.
            // It is released even if a row conversion throws, and only one cursor is open at a
            // time.
            _cursor.close();
          }
          // Related rows are loaded only after every trip has been read, so all trips share one
          // batch of queries per related table rather than one query per trip.
          __fetchRelations(_result);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Works like findTrips but converts only the first row, inside the same kind of transaction with
  // a cancellation signal. It returns null when the query finds no row.
  @Override
  public Object findOneTrip(final SupportSQLiteQuery _internalQuery, final Continuation<? super TripWithRelations> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<TripWithRelations>() {
      @Override
      public TripWithRelations call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
          final TripWithRelations _result;
          try {
            if (_cursor.moveToFirst()) {
              _result = new TripWithRelations(__entityCursorConverter_DBTrip(_cursor));
            } else {
              _result = null;
            }
          } finally {
            _cursor.close();
          }
          // The related queries run only when a trip was found. The single trip is wrapped in a
          // one-element list so the same relation loader can serve both finders.
          if (_result != null) {
            __fetchRelations(Collections.singletonList(_result));
          }
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Each related list is set on every trip, empty when the trip has no such rows.
  private void __fetchRelations(final List<TripWithRelations> _trips) {
    // Keys the trips by itinId in a LinkedHashMap, so related queries use the trips' own order. A
    // trip whose itinId repeats an earlier one replaces it in the map, so only the last such trip
    // receives the lists.
    final Map<String, TripWithRelations> _map = new LinkedHashMap<String, TripWithRelations>();
    for (TripWithRelations _trip : _trips) {
      _map.put(_trip.getTrip().getItinId(), _trip);
    }
    // With no trips there is nothing to match, so no related-table query is run at all.
    if (_map.isEmpty()) {
      return;
    }
    // One call per related table, eight tables in all, each returning a list for every key.
    // Example: ten trips give eight queries in all, one per table, since ten keys fit in a single
    // chunk.
    final Map<String, ArrayList<SafetyEvent>> _safetyEvents = __fetchRelationship("SafetyEvent", _map, this::__entityCursorConverter_SafetyEvent);
    for (Map.Entry<String, TripWithRelations> _entry : _map.entrySet()) {
      // Each trip receives its own ArrayList from the grouped map, seeded for every key, so the
      // value set here is a list instance not shared with any other trip.
      _entry.getValue().setSafetyEvents(_safetyEvents.get(_entry.getKey()));
    }
    final Map<String, ArrayList<Call>> _calls = __fetchRelationship("Call", _map, this::__entityCursorConverter_Call);
    for (Map.Entry<String, TripWithRelations> _entry : _map.entrySet()) {
      _entry.getValue().setCalls(_calls.get(_entry.getKey()));
    }
    final Map<String, ArrayList<TripAdvice>> _tripAdvices = __fetchRelationship("TripAdvice", _map, this::__entityCursorConverter_TripAdvice);
    for (Map.Entry<String, TripWithRelations> _entry : _map.entrySet()) {
      _entry.getValue().setTripAdvices(_tripAdvices.get(_entry.getKey()));
    }
    final Map<String, ArrayList<FuelEstimationDrivingContext>> _fuelEstimationDrivingContexts = __fetchRelationship("FuelEstimationDrivingContext", _map, this::__entityCursorConverter_FuelEstimationDrivingContext);
    for (Map.Entry<String, TripWithRelations> _entry : _map.entrySet()) {
      _entry.getValue().setFuelEstimationDrivingContexts(_fuelEstimationDrivingContexts.get(_entry.getKey()));
    }
    final Map<String, ArrayList<EcoDrivingContext>> _ecoDrivingContexts = __fetchRelationship("EcoDrivingContext", _map, this::__entityCursorConverter_EcoDrivingContext);
    for (Map.Entry<String, TripWithRelations> _entry : _map.entrySet()) {
      _entry.getValue().setEcoDrivingContexts(_ecoDrivingContexts.get(_entry.getKey()));
    }
    final Map<String, ArrayList<SafetyContext>> _safetyContexts = __fetchRelationship("SafetyContext", _map, this::__entityCursorConverter_SafetyContext);
    for (Map.Entry<String, TripWithRelations> _entry : _map.entrySet()) {
      _entry.getValue().setSafetyContexts(_safetyContexts.get(_entry.getKey()));
    }
    final Map<String, ArrayList<SpeedLimitContext>> _speedLimitContexts = __fetchRelationship("SpeedLimitContext", _map, this::__entityCursorConverter_SpeedLimitContext);
    for (Map.Entry<String, TripWithRelations> _entry : _map.entrySet()) {
      _entry.getValue().setSpeedLimitContexts(_speedLimitContexts.get(_entry.getKey()));
    }
    final Map<String, ArrayList<AdvancedEnergyEstimation>> _advancedEnergyEstimations = __fetchRelationship("AdvancedEnergyEstimation", _map, this::__entityCursorConverter_AdvancedEnergyEstimation);
    for (Map.Entry<String, TripWithRelations> _entry : _map.entrySet()) {
      _entry.getValue().setAdvancedEnergyEstimations(_advancedEnergyEstimations.get(_entry.getKey()));
    }
  }

  // Reads the rows of one related table whose itinId is one of the given trips, grouped by itinId.
  private <T> Map<String, ArrayList<T>> __fetchRelationship(final String _table, final Map<String, TripWithRelations> _trips, final Function<Cursor, T> _reader) {
    // Every trip key is seeded with an empty list before any query runs. A trip with no rows in
    // this table still gets a list, and rows whose itinId is not a requested key find no list and
    // are dropped.
    final Map<String, ArrayList<T>> _result = new LinkedHashMap<String, ArrayList<T>>();
    for (String _key : _trips.keySet()) {
      _result.put(_key, new ArrayList<T>());
    }
    // The keys are copied into a list in the map's order so they can be split into index ranges
    // for the chunked queries.
    final List<String> _keys = new ArrayList<String>(_trips.keySet());
    // Splits the keys into chunks of at most RoomDatabase.MAX_BIND_PARAMETER_CNT bound parameters.
    // Example: with a limit of 999 and 2,500 trips, the loop starts at 0, 999 and 1998 and queries
    // 999, 999 and 502 keys.
    for (int _start = 0; _start < _keys.size(); _start += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final List<String> _chunk = _keys.subList(_start, Math.min(_start + RoomDatabase.MAX_BIND_PARAMETER_CNT, _keys.size()));
      // The table name is appended into the SQL text rather than bound, because SQL parameters
      // cannot stand for table names. Every caller in this class passes a fixed table name.
      final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM `").append(_table).append("` WHERE `itinId` IN (");
      for (int _i = 0; _i < _chunk.size(); _i++) {
        // Writes one placeholder per key in the chunk, with commas only between them. Example:
        // three keys give `IN (?,?,?)`.
        _stringBuilder.append(_i == 0 ? "?" : ",?");
      }
      _stringBuilder.append(")");
      // The chunk's keys are bound in order as the query's arguments. A null itinId binds NULL,
      // and `itinId IN (NULL)` matches no row, so such a trip keeps its empty list.
      final Cursor _cursor = DBUtil.query(__db, new SimpleSQLiteQuery(_stringBuilder.toString(), _chunk.toArray()), false, null);
      try {
        // The itinId column index is looked up once per chunk and then used to pick the target
        // list for every row of that chunk.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "itinId");
        while (_cursor.moveToNext()) {
          // Looks up the list for the row's itinId. Because of the null check, a row whose key was
          // not seeded finds no list and is skipped instead of causing an error.
          final ArrayList<T> _tmpRelation = _result.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            // The table-specific converter builds the entity from the cursor's current row. It
            // looks up its own column indexes on every call, since it receives only the cursor.
            _tmpRelation.add(_reader.apply(_cursor));
          }
        }
      } finally {
        _cursor.close();
      }
    }
    return _result;
  }

  // Builds a SafetyEvent from one SafetyEvent row. The numeric fields come back with getDouble or
  // getInt and default to zero when not selected, and itinId may be null. uniqueId is not a
  // constructor argument, so it is set afterwards, defaulting to 0.
  private SafetyEvent __entityCursorConverter_SafetyEvent(final Cursor _cursor) {
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(_cursor, "itinId");
    final int _cursorIndexOfVelocity = CursorUtil.getColumnIndex(_cursor, "velocity");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
    final int _cursorIndexOfLevel = CursorUtil.getColumnIndex(_cursor, "level");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
    final int _cursorIndexOfHeading = CursorUtil.getColumnIndex(_cursor, "heading");
    final int _cursorIndexOfElevation = CursorUtil.getColumnIndex(_cursor, "elevation");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
    final String _tmpItinId;
    if (_cursorIndexOfItinId != -1) {
      if (_cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = _cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    final double _tmpVelocity;
    if (_cursorIndexOfVelocity != -1) {
      _tmpVelocity = _cursor.getDouble(_cursorIndexOfVelocity);
    } else {
      _tmpVelocity = 0.0;
    }
    final double _tmpValue;
    if (_cursorIndexOfValue != -1) {
      _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
    } else {
      _tmpValue = 0.0;
    }
    final int _tmpType;
    if (_cursorIndexOfType != -1) {
      _tmpType = _cursor.getInt(_cursorIndexOfType);
    } else {
      _tmpType = 0;
    }
    final double _tmpTime;
    if (_cursorIndexOfTime != -1) {
      _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
    } else {
      _tmpTime = 0.0;
    }
    final double _tmpLongitude;
    if (_cursorIndexOfLongitude != -1) {
      _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
    } else {
      _tmpLongitude = 0.0;
    }
    final int _tmpLevel;
    if (_cursorIndexOfLevel != -1) {
      _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
    } else {
      _tmpLevel = 0;
    }
    final double _tmpLatitude;
    if (_cursorIndexOfLatitude != -1) {
      _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
    } else {
      _tmpLatitude = 0.0;
    }
    final double _tmpHeading;
    if (_cursorIndexOfHeading != -1) {
      _tmpHeading = _cursor.getDouble(_cursorIndexOfHeading);
    } else {
      _tmpHeading = 0.0;
    }
    final double _tmpElevation;
    if (_cursorIndexOfElevation != -1) {
      _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
    } else {
      _tmpElevation = 0.0;
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance != -1) {
      _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
    } else {
      _tmpDistance = 0.0;
    }
    final long _tmpUniqueId;
    if (_cursorIndexOfUniqueId != -1) {
      _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
    } else {
      _tmpUniqueId = 0;
    }
    // The constructor takes the ten event fields in its own argument order, which differs from the
    // order the columns are looked up, so each value is matched by variable name rather than by
    // position.
    final SafetyEvent _entity = new SafetyEvent(_tmpItinId,_tmpVelocity,_tmpValue,_tmpType,_tmpTime,_tmpLongitude,_tmpLevel,_tmpLatitude,_tmpHeading,_tmpElevation,_tmpDistance);
    _entity.setUniqueId(_tmpUniqueId);
    return _entity;
  }

  // Builds a Call from one Call row. start and end are doubles, while the durations, distances and
  // their percentages are read as integers. The three audio strings keep NULL as null,
  // bluetoothClass defaults to 0 and isForbidden is true for any nonzero value.
  private Call __entityCursorConverter_Call(final Cursor _cursor) {
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(_cursor, "itinId");
    final int _cursorIndexOfStart = CursorUtil.getColumnIndex(_cursor, "start");
    final int _cursorIndexOfEnd = CursorUtil.getColumnIndex(_cursor, "end");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
    final int _cursorIndexOfDurationPercent = CursorUtil.getColumnIndex(_cursor, "durationPercent");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
    final int _cursorIndexOfDistancePercent = CursorUtil.getColumnIndex(_cursor, "distancePercent");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
    final int _cursorIndexOfAudioSystem = CursorUtil.getColumnIndex(_cursor, "audioSystem");
    final int _cursorIndexOfAudioInput = CursorUtil.getColumnIndex(_cursor, "audioInput");
    final int _cursorIndexOfAudioOutput = CursorUtil.getColumnIndex(_cursor, "audioOutput");
    final int _cursorIndexOfAudioName = CursorUtil.getColumnIndex(_cursor, "audioName");
    final int _cursorIndexOfBluetoothClass = CursorUtil.getColumnIndex(_cursor, "bluetoothClass");
    final int _cursorIndexOfIsForbidden = CursorUtil.getColumnIndex(_cursor, "isForbidden");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
    final String _tmpItinId;
    if (_cursorIndexOfItinId != -1) {
      if (_cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = _cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    final double _tmpStart;
    if (_cursorIndexOfStart != -1) {
      _tmpStart = _cursor.getDouble(_cursorIndexOfStart);
    } else {
      _tmpStart = 0.0;
    }
    final double _tmpEnd;
    if (_cursorIndexOfEnd != -1) {
      _tmpEnd = _cursor.getDouble(_cursorIndexOfEnd);
    } else {
      _tmpEnd = 0.0;
    }
    final int _tmpDuration;
    if (_cursorIndexOfDuration != -1) {
      _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
    } else {
      _tmpDuration = 0;
    }
    final int _tmpDurationPercent;
    if (_cursorIndexOfDurationPercent != -1) {
      _tmpDurationPercent = _cursor.getInt(_cursorIndexOfDurationPercent);
    } else {
      _tmpDurationPercent = 0;
    }
    final int _tmpDistance;
    if (_cursorIndexOfDistance != -1) {
      _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
    } else {
      _tmpDistance = 0;
    }
    final int _tmpDistancePercent;
    if (_cursorIndexOfDistancePercent != -1) {
      _tmpDistancePercent = _cursor.getInt(_cursorIndexOfDistancePercent);
    } else {
      _tmpDistancePercent = 0;
    }
    // The call type is stored as text and decoded by Converters.stringToCallType, which receives
    // null for a NULL column. audioSystem below is decoded the same way by
    // Converters.stringToAudioSystem.
    final CallType _tmpType;
    if (_cursorIndexOfType != -1) {
      final String _tmp_0;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmp_0 = null;
      } else {
        _tmp_0 = _cursor.getString(_cursorIndexOfType);
      }
      _tmpType = Converters.stringToCallType(_tmp_0);
    } else {
      _tmpType = null;
    }
    final AudioSystem _tmpAudioSystem;
    if (_cursorIndexOfAudioSystem != -1) {
      final String _tmp_1;
      if (_cursor.isNull(_cursorIndexOfAudioSystem)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(_cursorIndexOfAudioSystem);
      }
      _tmpAudioSystem = Converters.stringToAudioSystem(_tmp_1);
    } else {
      _tmpAudioSystem = null;
    }
    final String _tmpAudioInput;
    if (_cursorIndexOfAudioInput != -1) {
      if (_cursor.isNull(_cursorIndexOfAudioInput)) {
        _tmpAudioInput = null;
      } else {
        _tmpAudioInput = _cursor.getString(_cursorIndexOfAudioInput);
      }
    } else {
      _tmpAudioInput = null;
    }
    final String _tmpAudioOutput;
    if (_cursorIndexOfAudioOutput != -1) {
      if (_cursor.isNull(_cursorIndexOfAudioOutput)) {
        _tmpAudioOutput = null;
      } else {
        _tmpAudioOutput = _cursor.getString(_cursorIndexOfAudioOutput);
      }
    } else {
      _tmpAudioOutput = null;
    }
    final String _tmpAudioName;
    if (_cursorIndexOfAudioName != -1) {
      if (_cursor.isNull(_cursorIndexOfAudioName)) {
        _tmpAudioName = null;
      } else {
        _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
      }
    } else {
      _tmpAudioName = null;
    }
    final int _tmpBluetoothClass;
    if (_cursorIndexOfBluetoothClass != -1) {
      _tmpBluetoothClass = _cursor.getInt(_cursorIndexOfBluetoothClass);
    } else {
      _tmpBluetoothClass = 0;
    }
    final boolean _tmpIsForbidden;
    if (_cursorIndexOfIsForbidden != -1) {
      _tmpIsForbidden = _cursor.getInt(_cursorIndexOfIsForbidden) != 0;
    } else {
      _tmpIsForbidden = false;
    }
    final long _tmpUniqueId;
    if (_cursorIndexOfUniqueId != -1) {
      _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
    } else {
      _tmpUniqueId = 0;
    }
    // uniqueId is set after construction, like the other related entities, and is 0 when the query
    // did not select the column.
    final Call _entity = new Call(_tmpItinId,_tmpStart,_tmpEnd,_tmpDuration,_tmpDurationPercent,_tmpDistance,_tmpDistancePercent,_tmpType,_tmpAudioSystem,_tmpAudioInput,_tmpAudioOutput,_tmpAudioName,_tmpBluetoothClass,_tmpIsForbidden);
    _entity.setUniqueId(_tmpUniqueId);
    return _entity;
  }

  // Builds a TripAdvice from one TripAdvice row. The six text fields keep NULL as null, while
  // feedback and evaluation are integers that default to 0.
  private TripAdvice __entityCursorConverter_TripAdvice(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(_cursor, "itinId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(_cursor, "message");
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "messageId");
    final int _cursorIndexOfTheme = CursorUtil.getColumnIndex(_cursor, "theme");
    final int _cursorIndexOfFeedback = CursorUtil.getColumnIndex(_cursor, "feedback");
    final int _cursorIndexOfEvaluation = CursorUtil.getColumnIndex(_cursor, "evaluation");
    final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, "comment");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
    final String _tmpId;
    if (_cursorIndexOfId != -1) {
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
    } else {
      _tmpId = null;
    }
    final String _tmpItinId;
    if (_cursorIndexOfItinId != -1) {
      if (_cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = _cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle != -1) {
      if (_cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
      }
    } else {
      _tmpTitle = null;
    }
    final String _tmpMessage;
    if (_cursorIndexOfMessage != -1) {
      if (_cursor.isNull(_cursorIndexOfMessage)) {
        _tmpMessage = null;
      } else {
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
      }
    } else {
      _tmpMessage = null;
    }
    final String _tmpMessageId;
    if (_cursorIndexOfMessageId != -1) {
      if (_cursor.isNull(_cursorIndexOfMessageId)) {
        _tmpMessageId = null;
      } else {
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
      }
    } else {
      _tmpMessageId = null;
    }
    final String _tmpTheme;
    if (_cursorIndexOfTheme != -1) {
      if (_cursor.isNull(_cursorIndexOfTheme)) {
        _tmpTheme = null;
      } else {
        _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
      }
    } else {
      _tmpTheme = null;
    }
    final int _tmpFeedback;
    if (_cursorIndexOfFeedback != -1) {
      _tmpFeedback = _cursor.getInt(_cursorIndexOfFeedback);
    } else {
      _tmpFeedback = 0;
    }
    final int _tmpEvaluation;
    if (_cursorIndexOfEvaluation != -1) {
      _tmpEvaluation = _cursor.getInt(_cursorIndexOfEvaluation);
    } else {
      _tmpEvaluation = 0;
    }
    final String _tmpComment;
    if (_cursorIndexOfComment != -1) {
      if (_cursor.isNull(_cursorIndexOfComment)) {
        _tmpComment = null;
      } else {
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
      }
    } else {
      _tmpComment = null;
    }
    final long _tmpUniqueId;
    if (_cursorIndexOfUniqueId != -1) {
      _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
    } else {
      _tmpUniqueId = 0;
    }
    // Only the six text fields go through the constructor. feedback, evaluation, comment and
    // uniqueId are applied with setters afterwards, so the constructor's defaults for them are
    // always replaced by the row's values.
    final TripAdvice _entity = new TripAdvice(_tmpId,_tmpItinId,_tmpTitle,_tmpMessage,_tmpMessageId,_tmpTheme);
    _entity.setFeedback(_tmpFeedback);
    _entity.setEvaluation(_tmpEvaluation);
    _entity.setComment(_tmpComment);
    _entity.setUniqueId(_tmpUniqueId);
    return _entity;
  }

  // Builds a FuelEstimationDrivingContext from one row. contextId is an integer and the distance,
  // duration, CO2 and fuel figures are doubles, each zero when the column is not selected;
  // uniqueId is set after construction.
  private FuelEstimationDrivingContext __entityCursorConverter_FuelEstimationDrivingContext(final Cursor _cursor) {
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(_cursor, "itinId");
    final int _cursorIndexOfContextId = CursorUtil.getColumnIndex(_cursor, "contextId");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
    final int _cursorIndexOfCo2Mass = CursorUtil.getColumnIndex(_cursor, "co2Mass");
    final int _cursorIndexOfCo2Emission = CursorUtil.getColumnIndex(_cursor, "co2Emission");
    final int _cursorIndexOfFuelVolume = CursorUtil.getColumnIndex(_cursor, "fuelVolume");
    final int _cursorIndexOfFuelConsumption = CursorUtil.getColumnIndex(_cursor, "fuelConsumption");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
    final String _tmpItinId;
    if (_cursorIndexOfItinId != -1) {
      if (_cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = _cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    final int _tmpContextId;
    if (_cursorIndexOfContextId != -1) {
      _tmpContextId = _cursor.getInt(_cursorIndexOfContextId);
    } else {
      _tmpContextId = 0;
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance != -1) {
      _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
    } else {
      _tmpDistance = 0.0;
    }
    final double _tmpDuration;
    if (_cursorIndexOfDuration != -1) {
      _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
    } else {
      _tmpDuration = 0.0;
    }
    final double _tmpCo2Mass;
    if (_cursorIndexOfCo2Mass != -1) {
      _tmpCo2Mass = _cursor.getDouble(_cursorIndexOfCo2Mass);
    } else {
      _tmpCo2Mass = 0.0;
    }
    final double _tmpCo2Emission;
    if (_cursorIndexOfCo2Emission != -1) {
      _tmpCo2Emission = _cursor.getDouble(_cursorIndexOfCo2Emission);
    } else {
      _tmpCo2Emission = 0.0;
    }
    final double _tmpFuelVolume;
    if (_cursorIndexOfFuelVolume != -1) {
      _tmpFuelVolume = _cursor.getDouble(_cursorIndexOfFuelVolume);
    } else {
      _tmpFuelVolume = 0.0;
    }
    final double _tmpFuelConsumption;
    if (_cursorIndexOfFuelConsumption != -1) {
      _tmpFuelConsumption = _cursor.getDouble(_cursorIndexOfFuelConsumption);
    } else {
      _tmpFuelConsumption = 0.0;
    }
    final long _tmpUniqueId;
    if (_cursorIndexOfUniqueId != -1) {
      _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
    } else {
      _tmpUniqueId = 0;
    }
    final FuelEstimationDrivingContext _entity = new FuelEstimationDrivingContext(_tmpItinId,_tmpContextId,_tmpDistance,_tmpDuration,_tmpCo2Mass,_tmpCo2Emission,_tmpFuelVolume,_tmpFuelConsumption);
    _entity.setUniqueId(_tmpUniqueId);
    return _entity;
  }

  // Builds an EcoDrivingContext from one row with the same layout as the fuel context: an integer
  // contextId and double distance, duration, efficiencyScore and the three sub-scores, then
  // uniqueId set afterwards.
  private EcoDrivingContext __entityCursorConverter_EcoDrivingContext(final Cursor _cursor) {
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(_cursor, "itinId");
    final int _cursorIndexOfContextId = CursorUtil.getColumnIndex(_cursor, "contextId");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
    final int _cursorIndexOfEfficiencyScore = CursorUtil.getColumnIndex(_cursor, "efficiencyScore");
    final int _cursorIndexOfScoreAccel = CursorUtil.getColumnIndex(_cursor, "scoreAccel");
    final int _cursorIndexOfScoreMain = CursorUtil.getColumnIndex(_cursor, "scoreMain");
    final int _cursorIndexOfScoreDecel = CursorUtil.getColumnIndex(_cursor, "scoreDecel");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
    final String _tmpItinId;
    if (_cursorIndexOfItinId != -1) {
      if (_cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = _cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    final int _tmpContextId;
    if (_cursorIndexOfContextId != -1) {
      _tmpContextId = _cursor.getInt(_cursorIndexOfContextId);
    } else {
      _tmpContextId = 0;
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance != -1) {
      _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
    } else {
      _tmpDistance = 0.0;
    }
    final double _tmpDuration;
    if (_cursorIndexOfDuration != -1) {
      _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
    } else {
      _tmpDuration = 0.0;
    }
    final double _tmpEfficiencyScore;
    if (_cursorIndexOfEfficiencyScore != -1) {
      _tmpEfficiencyScore = _cursor.getDouble(_cursorIndexOfEfficiencyScore);
    } else {
      _tmpEfficiencyScore = 0.0;
    }
    final double _tmpScoreAccel;
    if (_cursorIndexOfScoreAccel != -1) {
      _tmpScoreAccel = _cursor.getDouble(_cursorIndexOfScoreAccel);
    } else {
      _tmpScoreAccel = 0.0;
    }
    final double _tmpScoreMain;
    if (_cursorIndexOfScoreMain != -1) {
      _tmpScoreMain = _cursor.getDouble(_cursorIndexOfScoreMain);
    } else {
      _tmpScoreMain = 0.0;
    }
    final double _tmpScoreDecel;
    if (_cursorIndexOfScoreDecel != -1) {
      _tmpScoreDecel = _cursor.getDouble(_cursorIndexOfScoreDecel);
    } else {
      _tmpScoreDecel = 0.0;
    }
    final long _tmpUniqueId;
    if (_cursorIndexOfUniqueId != -1) {
      _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
    } else {
      _tmpUniqueId = 0;
    }
    final EcoDrivingContext _entity = new EcoDrivingContext(_tmpItinId,_tmpContextId,_tmpDistance,_tmpDuration,_tmpEfficiencyScore,_tmpScoreAccel,_tmpScoreMain,_tmpScoreDecel);
    _entity.setUniqueId(_tmpUniqueId);
    return _entity;
  }

  // Builds a SafetyContext from one row: integer contextId and six integer event counters, double
  // distance, duration and safetyScore. Any unselected column gives zero, and uniqueId is applied
  // after construction.
  private SafetyContext __entityCursorConverter_SafetyContext(final Cursor _cursor) {
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(_cursor, "itinId");
    final int _cursorIndexOfContextId = CursorUtil.getColumnIndex(_cursor, "contextId");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
    final int _cursorIndexOfNbAdh = CursorUtil.getColumnIndex(_cursor, "nbAdh");
    final int _cursorIndexOfNbAccel = CursorUtil.getColumnIndex(_cursor, "nbAccel");
    final int _cursorIndexOfNbDecel = CursorUtil.getColumnIndex(_cursor, "nbDecel");
    final int _cursorIndexOfNbAdhCrit = CursorUtil.getColumnIndex(_cursor, "nbAdhCrit");
    final int _cursorIndexOfNbAccelCrit = CursorUtil.getColumnIndex(_cursor, "nbAccelCrit");
    final int _cursorIndexOfNbDecelCrit = CursorUtil.getColumnIndex(_cursor, "nbDecelCrit");
    final int _cursorIndexOfSafetyScore = CursorUtil.getColumnIndex(_cursor, "safetyScore");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
    final String _tmpItinId;
    if (_cursorIndexOfItinId != -1) {
      if (_cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = _cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    final int _tmpContextId;
    if (_cursorIndexOfContextId != -1) {
      _tmpContextId = _cursor.getInt(_cursorIndexOfContextId);
    } else {
      _tmpContextId = 0;
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance != -1) {
      _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
    } else {
      _tmpDistance = 0.0;
    }
    final double _tmpDuration;
    if (_cursorIndexOfDuration != -1) {
      _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
    } else {
      _tmpDuration = 0.0;
    }
    final int _tmpNbAdh;
    if (_cursorIndexOfNbAdh != -1) {
      _tmpNbAdh = _cursor.getInt(_cursorIndexOfNbAdh);
    } else {
      _tmpNbAdh = 0;
    }
    final int _tmpNbAccel;
    if (_cursorIndexOfNbAccel != -1) {
      _tmpNbAccel = _cursor.getInt(_cursorIndexOfNbAccel);
    } else {
      _tmpNbAccel = 0;
    }
    final int _tmpNbDecel;
    if (_cursorIndexOfNbDecel != -1) {
      _tmpNbDecel = _cursor.getInt(_cursorIndexOfNbDecel);
    } else {
      _tmpNbDecel = 0;
    }
    final int _tmpNbAdhCrit;
    if (_cursorIndexOfNbAdhCrit != -1) {
      _tmpNbAdhCrit = _cursor.getInt(_cursorIndexOfNbAdhCrit);
    } else {
      _tmpNbAdhCrit = 0;
    }
    final int _tmpNbAccelCrit;
    if (_cursorIndexOfNbAccelCrit != -1) {
      _tmpNbAccelCrit = _cursor.getInt(_cursorIndexOfNbAccelCrit);
    } else {
      _tmpNbAccelCrit = 0;
    }
    final int _tmpNbDecelCrit;
    if (_cursorIndexOfNbDecelCrit != -1) {
      _tmpNbDecelCrit = _cursor.getInt(_cursorIndexOfNbDecelCrit);
    } else {
      _tmpNbDecelCrit = 0;
    }
    final double _tmpSafetyScore;
    if (_cursorIndexOfSafetyScore != -1) {
      _tmpSafetyScore = _cursor.getDouble(_cursorIndexOfSafetyScore);
    } else {
      _tmpSafetyScore = 0.0;
    }
    final long _tmpUniqueId;
    if (_cursorIndexOfUniqueId != -1) {
      _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
    } else {
      _tmpUniqueId = 0;
    }
    final SafetyContext _entity = new SafetyContext(_tmpItinId,_tmpContextId,_tmpDistance,_tmpDuration,_tmpNbAdh,_tmpNbAccel,_tmpNbDecel,_tmpNbAdhCrit,_tmpNbAccelCrit,_tmpNbDecelCrit,_tmpSafetyScore);
    _entity.setUniqueId(_tmpUniqueId);
    return _entity;
  }

  // Builds a SpeedLimitContext from one row. Unlike the other contexts, distance and duration here
  // are integers, read with getInt alongside speedLimit and the two speeding values, while score
  // is a double.
  private SpeedLimitContext __entityCursorConverter_SpeedLimitContext(final Cursor _cursor) {
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(_cursor, "itinId");
    final int _cursorIndexOfSpeedLimit = CursorUtil.getColumnIndex(_cursor, "speedLimit");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
    final int _cursorIndexOfSpeedingDistance = CursorUtil.getColumnIndex(_cursor, "speedingDistance");
    final int _cursorIndexOfSpeedingDuration = CursorUtil.getColumnIndex(_cursor, "speedingDuration");
    final int _cursorIndexOfScore = CursorUtil.getColumnIndex(_cursor, "score");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
    final String _tmpItinId;
    if (_cursorIndexOfItinId != -1) {
      if (_cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = _cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    final int _tmpSpeedLimit;
    if (_cursorIndexOfSpeedLimit != -1) {
      _tmpSpeedLimit = _cursor.getInt(_cursorIndexOfSpeedLimit);
    } else {
      _tmpSpeedLimit = 0;
    }
    final int _tmpDistance;
    if (_cursorIndexOfDistance != -1) {
      _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
    } else {
      _tmpDistance = 0;
    }
    final int _tmpDuration;
    if (_cursorIndexOfDuration != -1) {
      _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
    } else {
      _tmpDuration = 0;
    }
    final int _tmpSpeedingDistance;
    if (_cursorIndexOfSpeedingDistance != -1) {
      _tmpSpeedingDistance = _cursor.getInt(_cursorIndexOfSpeedingDistance);
    } else {
      _tmpSpeedingDistance = 0;
    }
    final int _tmpSpeedingDuration;
    if (_cursorIndexOfSpeedingDuration != -1) {
      _tmpSpeedingDuration = _cursor.getInt(_cursorIndexOfSpeedingDuration);
    } else {
      _tmpSpeedingDuration = 0;
    }
    final double _tmpScore;
    if (_cursorIndexOfScore != -1) {
      _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
    } else {
      _tmpScore = 0.0;
    }
    final long _tmpUniqueId;
    if (_cursorIndexOfUniqueId != -1) {
      _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
    } else {
      _tmpUniqueId = 0;
    }
    final SpeedLimitContext _entity = new SpeedLimitContext(_tmpItinId,_tmpSpeedLimit,_tmpDistance,_tmpDuration,_tmpSpeedingDistance,_tmpSpeedingDuration,_tmpScore);
    _entity.setUniqueId(_tmpUniqueId);
    return _entity;
  }

  // Builds an AdvancedEnergyEstimation from one row: integer contextId, double distance, duration
  // and four energy figures, with uniqueId set after construction and every unselected column read
  // as zero.
  private AdvancedEnergyEstimation __entityCursorConverter_AdvancedEnergyEstimation(final Cursor _cursor) {
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(_cursor, "itinId");
    final int _cursorIndexOfContextId = CursorUtil.getColumnIndex(_cursor, "contextId");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
    final int _cursorIndexOfEnergy = CursorUtil.getColumnIndex(_cursor, "energy");
    final int _cursorIndexOfEnergyOpti = CursorUtil.getColumnIndex(_cursor, "energyOpti");
    final int _cursorIndexOfEnergyConsumption = CursorUtil.getColumnIndex(_cursor, "energyConsumption");
    final int _cursorIndexOfEnergyOptiConsumption = CursorUtil.getColumnIndex(_cursor, "energyOptiConsumption");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
    final String _tmpItinId;
    if (_cursorIndexOfItinId != -1) {
      if (_cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = _cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    final int _tmpContextId;
    if (_cursorIndexOfContextId != -1) {
      _tmpContextId = _cursor.getInt(_cursorIndexOfContextId);
    } else {
      _tmpContextId = 0;
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance != -1) {
      _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
    } else {
      _tmpDistance = 0.0;
    }
    final double _tmpDuration;
    if (_cursorIndexOfDuration != -1) {
      _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
    } else {
      _tmpDuration = 0.0;
    }
    final double _tmpEnergy;
    if (_cursorIndexOfEnergy != -1) {
      _tmpEnergy = _cursor.getDouble(_cursorIndexOfEnergy);
    } else {
      _tmpEnergy = 0.0;
    }
    final double _tmpEnergyOpti;
    if (_cursorIndexOfEnergyOpti != -1) {
      _tmpEnergyOpti = _cursor.getDouble(_cursorIndexOfEnergyOpti);
    } else {
      _tmpEnergyOpti = 0.0;
    }
    final double _tmpEnergyConsumption;
    if (_cursorIndexOfEnergyConsumption != -1) {
      _tmpEnergyConsumption = _cursor.getDouble(_cursorIndexOfEnergyConsumption);
    } else {
      _tmpEnergyConsumption = 0.0;
    }
    final double _tmpEnergyOptiConsumption;
    if (_cursorIndexOfEnergyOptiConsumption != -1) {
      _tmpEnergyOptiConsumption = _cursor.getDouble(_cursorIndexOfEnergyOptiConsumption);
    } else {
      _tmpEnergyOptiConsumption = 0.0;
    }
    final long _tmpUniqueId;
    if (_cursorIndexOfUniqueId != -1) {
      _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
    } else {
      _tmpUniqueId = 0;
    }
    final AdvancedEnergyEstimation _entity = new AdvancedEnergyEstimation(_tmpItinId,_tmpContextId,_tmpDistance,_tmpDuration,_tmpEnergy,_tmpEnergyOpti,_tmpEnergyConsumption,_tmpEnergyOptiConsumption);
    _entity.setUniqueId(_tmpUniqueId);
    return _entity;
  }

  // Returns an empty list. Every Converters method used in this class is static and called
  // directly, so no converter instance has to be supplied to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
