/*
 * Stores ManualTrip objects in one table of a Room database by flattening the trip id and four
 * nested groups (information, condition, maneuver and evaluation data) into 27 prefixed columns,
 * and rebuilds them from query rows. The constructor prepares an upsert-style insert adapter, a
 * delete-by-id adapter, an update adapter and a shared clear-table statement, all bound to the
 * same database. Each suspend method wraps its work in a Callable handed to
 * CoroutinesRoom.execute, and every write runs inside an explicit begin/mark-successful/end
 * transaction so a failure rolls the whole call back. Reads take a caller-built SupportSQLiteQuery
 * and send each row through one private cursor converter that finds columns by name, so the bind
 * positions in the insert and update adapters and the column names in the converter must stay in
 * step with each other.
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
import com.melnebex.drivekit.databaseutils.entity.ConditionData;
import com.melnebex.drivekit.databaseutils.entity.Context;
import com.melnebex.drivekit.databaseutils.entity.InformationData;
import com.melnebex.drivekit.databaseutils.entity.ManualTrip;
import com.melnebex.drivekit.databaseutils.entity.ManualTripEvaluationData;
import com.melnebex.drivekit.databaseutils.entity.ManualTripManeuverData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManualTripDao_Impl extends ManualTripDao {
  // Database that every adapter, transaction and query in this class works against; the adapters
  // are created with it, so they compile their statements on this connection pool.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE, shared by the single-entity and list insert methods.
  private final EntityInsertionAdapter __insertionAdapterOfManualTrip;

  // Delete adapter whose statement matches rows by tripId only; every other field of the passed
  // trip is ignored.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfManualTrip;

  // Update adapter that rewrites all 27 columns of the row whose tripId equals the entity's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfManualTrip;

  // Reusable compiled statement that empties the table; acquired and released around each
  // clearTable call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only builds the adapters and the shared statement; no SQL runs here, and Room compiles each
  // statement when it is first acquired.
  public ManualTripDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManualTrip = new EntityInsertionAdapter<ManualTrip>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the meaning of bind positions 1 to 27 in bind below, so adding
        // or reordering a column means changing both. OR REPLACE makes an insert that hits a
        // uniqueness conflict replace the existing row instead of failing.
        return "INSERT OR REPLACE INTO `ManualTrip` (`tripId`,`InformationData_departureCity`,`InformationData_arrivalCity`,`InformationData_departureAddress`,`InformationData_arrivalAddress`,`InformationData_departureLatitude`,`InformationData_departureLongitude`,`InformationData_arrivalLatitude`,`InformationData_arrivalLongitude`,`InformationData_startDate`,`InformationData_duration`,`InformationData_distance`,`ConditionData_dayTimeTrip`,`ConditionData_weekDay`,`ConditionData_weather`,`ConditionData_context`,`ManeuverData_nbStraightReverseDrivings`,`ManeuverData_nbCurveReverseDrivings`,`ManeuverData_nbTurns`,`ManeuverData_nbHillStarts`,`ManeuverData_nbRoundAbouts`,`ManeuverData_nbEmergencyStops`,`ManeuverData_nbAngledParkings`,`ManeuverData_nbParallelParkings`,`ManeuverData_nbBayParkings`,`EvaluationData_evaluation`,`EvaluationData_comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManualTrip value) {
        // String values are never passed to bindString as null; a null id is written as SQL NULL
        // at position 1.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        // Positions 2 to 12 come from InformationData; when the group itself is null every one of
        // them is bound NULL in the else branch, so all 27 placeholders always receive a value.
        final InformationData informationData = value.getInformationData();
        if (informationData != null) {
          if (informationData.getDepartureCity() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, informationData.getDepartureCity());
          }
          if (informationData.getArrivalCity() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, informationData.getArrivalCity());
          }
          if (informationData.getDepartureAddress() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, informationData.getDepartureAddress());
          }
          if (informationData.getArrivalAddress() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, informationData.getArrivalAddress());
          }
          // Coordinates are primitive doubles, so they are bound directly with no null branch.
          stmt.bindDouble(6, informationData.getDepartureLatitude());
          stmt.bindDouble(7, informationData.getDepartureLongitude());
          stmt.bindDouble(8, informationData.getArrivalLatitude());
          stmt.bindDouble(9, informationData.getArrivalLongitude());
          // The start date goes through Converters.dateToTimestamp and a null result is stored as
          // NULL; on read, a selected start date that converts back to null makes the cursor
          // converter throw, so the stored value must convert back to a non-null Date.
          final Long startTimestamp = Converters.dateToTimestamp(informationData.getStartDate());
          if (startTimestamp == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, startTimestamp);
          }
          stmt.bindDouble(11, informationData.getDuration());
          stmt.bindDouble(12, informationData.getDistance());
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        final ConditionData conditionData = value.getConditionData();
        if (conditionData != null) {
          // Booleans are stored as 1 or 0; the reader treats any nonzero integer as true.
          final int dayTimeTrip = conditionData.getDayTimeTrip() ? 1 : 0;
          stmt.bindLong(13, dayTimeTrip);
          final int weekDay = conditionData.getWeekDay() ? 1 : 0;
          stmt.bindLong(14, weekDay);
          // Weather is converted to an int and bound without a null branch, while context
          // (position 16) goes through a nullable Integer and can be stored as NULL.
          stmt.bindLong(15, Converters.weatherToInt(conditionData.getWeather()));
          final Integer contextValue = Converters.contextToInt(conditionData.getContext());
          if (contextValue == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, contextValue);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Nine maneuver counters fill positions 17 to 25 in the same order as the column list; a
        // null maneuver group leaves all nine NULL.
        final ManualTripManeuverData maneuverData = value.getManeuverData();
        if (maneuverData != null) {
          stmt.bindLong(17, maneuverData.getNbStraightReverseDrivings());
          stmt.bindLong(18, maneuverData.getNbCurveReverseDrivings());
          stmt.bindLong(19, maneuverData.getNbTurns());
          stmt.bindLong(20, maneuverData.getNbHillStarts());
          stmt.bindLong(21, maneuverData.getNbRoundAbouts());
          stmt.bindLong(22, maneuverData.getNbEmergencyStops());
          stmt.bindLong(23, maneuverData.getNbAngledParkings());
          stmt.bindLong(24, maneuverData.getNbParallelParkings());
          stmt.bindLong(25, maneuverData.getNbBayParkings());
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // Position 26 is the integer evaluation and 27 the optional comment text; a null
        // evaluation group binds both as NULL.
        final ManualTripEvaluationData evaluationData = value.getEvaluationData();
        if (evaluationData != null) {
          stmt.bindLong(26, evaluationData.getEvaluation());
          if (evaluationData.getComment() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, evaluationData.getComment());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    // Deletion binds only the key. For a trip with a null id, the clause `tripId = NULL` is never
    // true in SQL, so no row is deleted.
    this.__deletionAdapterOfManualTrip = new EntityDeletionOrUpdateAdapter<ManualTrip>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ManualTrip` WHERE `tripId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManualTrip value) {
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
      }
    };
    // Update adapter binding the same 27 values as the insert adapter plus one extra key position
    // for the WHERE clause.
    this.__updateAdapterOfManualTrip = new EntityDeletionOrUpdateAdapter<ManualTrip>(__db) {
      @Override
      public String createQuery() {
        // 28 placeholders: the first 27 set every column, including tripId itself, and the last
        // selects the row. OR REPLACE means a uniqueness conflict raised by the new values
        // replaces the conflicting row rather than aborting the update.
        return "UPDATE OR REPLACE `ManualTrip` SET `tripId` = ?,`InformationData_departureCity` = ?,`InformationData_arrivalCity` = ?,`InformationData_departureAddress` = ?,`InformationData_arrivalAddress` = ?,`InformationData_departureLatitude` = ?,`InformationData_departureLongitude` = ?,`InformationData_arrivalLatitude` = ?,`InformationData_arrivalLongitude` = ?,`InformationData_startDate` = ?,`InformationData_duration` = ?,`InformationData_distance` = ?,`ConditionData_dayTimeTrip` = ?,`ConditionData_weekDay` = ?,`ConditionData_weather` = ?,`ConditionData_context` = ?,`ManeuverData_nbStraightReverseDrivings` = ?,`ManeuverData_nbCurveReverseDrivings` = ?,`ManeuverData_nbTurns` = ?,`ManeuverData_nbHillStarts` = ?,`ManeuverData_nbRoundAbouts` = ?,`ManeuverData_nbEmergencyStops` = ?,`ManeuverData_nbAngledParkings` = ?,`ManeuverData_nbParallelParkings` = ?,`ManeuverData_nbBayParkings` = ?,`EvaluationData_evaluation` = ?,`EvaluationData_comment` = ? WHERE `tripId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManualTrip value) {
        // Positions 1 to 27 are bound exactly as in the insert adapter, so both adapters must
        // change together when the entity gains or loses a field.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        final InformationData informationData = value.getInformationData();
        if (informationData != null) {
          if (informationData.getDepartureCity() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, informationData.getDepartureCity());
          }
          if (informationData.getArrivalCity() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, informationData.getArrivalCity());
          }
          if (informationData.getDepartureAddress() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, informationData.getDepartureAddress());
          }
          if (informationData.getArrivalAddress() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, informationData.getArrivalAddress());
          }
          stmt.bindDouble(6, informationData.getDepartureLatitude());
          stmt.bindDouble(7, informationData.getDepartureLongitude());
          stmt.bindDouble(8, informationData.getArrivalLatitude());
          stmt.bindDouble(9, informationData.getArrivalLongitude());
          final Long startTimestamp = Converters.dateToTimestamp(informationData.getStartDate());
          if (startTimestamp == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, startTimestamp);
          }
          stmt.bindDouble(11, informationData.getDuration());
          stmt.bindDouble(12, informationData.getDistance());
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        final ConditionData conditionData = value.getConditionData();
        if (conditionData != null) {
          final int dayTimeTrip = conditionData.getDayTimeTrip() ? 1 : 0;
          stmt.bindLong(13, dayTimeTrip);
          final int weekDay = conditionData.getWeekDay() ? 1 : 0;
          stmt.bindLong(14, weekDay);
          stmt.bindLong(15, Converters.weatherToInt(conditionData.getWeather()));
          final Integer contextValue = Converters.contextToInt(conditionData.getContext());
          if (contextValue == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, contextValue);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final ManualTripManeuverData maneuverData = value.getManeuverData();
        if (maneuverData != null) {
          stmt.bindLong(17, maneuverData.getNbStraightReverseDrivings());
          stmt.bindLong(18, maneuverData.getNbCurveReverseDrivings());
          stmt.bindLong(19, maneuverData.getNbTurns());
          stmt.bindLong(20, maneuverData.getNbHillStarts());
          stmt.bindLong(21, maneuverData.getNbRoundAbouts());
          stmt.bindLong(22, maneuverData.getNbEmergencyStops());
          stmt.bindLong(23, maneuverData.getNbAngledParkings());
          stmt.bindLong(24, maneuverData.getNbParallelParkings());
          stmt.bindLong(25, maneuverData.getNbBayParkings());
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        final ManualTripEvaluationData evaluationData = value.getEvaluationData();
        if (evaluationData != null) {
          stmt.bindLong(26, evaluationData.getEvaluation());
          if (evaluationData.getComment() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, evaluationData.getComment());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // Position 28 reuses the same tripId as the WHERE key, so the row updated is the one
        // carrying this id and its tripId column is set to the value it already has. With a null
        // id, `tripId = NULL` matches nothing and the update changes no row.
        if (value.getTripId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTripId());
        }
      }
    };
    // Shared statement compiled once and reused; callers must acquire it before executing and
    // release it afterwards.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed. The lowercase table name refers to the same
        // table as `ManualTrip` because SQLite table names are case-insensitive.
        final String _query = "DELETE FROM manualtrip";
        return _query;
      }
    };
  }

  // Suspends until the table is emptied. Passing true runs the Callable on Room's transaction
  // dispatcher, and the delete runs inside its own transaction.
  @Override
  public Object clearTable(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block after the transaction ends, so it returns to the shared pool even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Marked successful only after the delete has run; if executeUpdateDelete throws,
          // endTransaction rolls the change back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the one row whose tripId matches the entity, inside a transaction on the transaction
  // dispatcher.
  @Override
  public Object delete(final ManualTrip entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id into the delete statement and executes it; a trip whose
          // id matches no row leaves the table unchanged without an error.
          __deletionAdapterOfManualTrip.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs a caller-built query outside any explicit transaction (the false flag) and maps every
  // row. The cancellation signal lets a cancelled coroutine abort the running query.
  @Override
  public Object find(SupportSQLiteQuery _internalQuery, Continuation<? super List<ManualTrip>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManualTrip>>() {
      @Override
      public List<ManualTrip> call() throws Exception {
        // Rows are read by column name in the converter, so the query may select a subset of
        // columns; absent columns get default values instead of failing.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is sized from the row count, and an empty result yields an empty list, never
          // null.
          final List<ManualTrip> _result = new ArrayList<ManualTrip>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ManualTrip _item;
            _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityManualTrip(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Same mapping as find, but the query and the row conversion both run inside one transaction on
  // the transaction dispatcher.
  @Override
  public Object findManualTrips(SupportSQLiteQuery _internalQuery, Continuation<? super List<ManualTrip>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ManualTrip>>() {
      @Override
      public List<ManualTrip> call() throws Exception {
        // The transaction is opened before the cursor, and the inner finally closes the cursor
        // before the outer finally ends the transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
          try {
            final List<ManualTrip> _result = new ArrayList<ManualTrip>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ManualTrip _item;
              _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityManualTrip(_cursor);
              _result.add(_item);
            }
            // Marked successful only after every row is converted; if the converter throws partway
            // through, the transaction is ended without success and nothing is returned.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns only the first row of the query, or null when there are no rows. For example, a query
  // matching three trips returns the first in the query's order and ignores the other two.
  @Override
  public Object findOne(SupportSQLiteQuery _internalQuery, Continuation<? super ManualTrip> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManualTrip>() {
      @Override
      public ManualTrip call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final ManualTrip _result;
          // moveToFirst returns false on an empty cursor, which is the only path that yields null.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityManualTrip(_cursor);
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

  // Same first-row-or-null result as findOne, but run inside a transaction on the transaction
  // dispatcher.
  @Override
  public Object findOneManualTrip(SupportSQLiteQuery _internalQuery,
      Continuation<? super ManualTrip> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ManualTrip>() {
      @Override
      public ManualTrip call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
          try {
            final ManualTrip _result;
            if(_cursor.moveToFirst()) {
              _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityManualTrip(_cursor);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts one trip with OR REPLACE semantics inside its own transaction.
  @Override
  public Object insert(final ManualTrip entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter acquires its shared statement, binds the 27 values and executes the
          // insert; an exception skips setTransactionSuccessful, so the insert is rolled back.
          __insertionAdapterOfManualTrip.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites the row whose tripId matches the entity. An id with no matching row changes nothing,
  // and no row is inserted.
  @Override
  public Object update(final ManualTrip entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 28 positions and executes the update once for this entity.
          __updateAdapterOfManualTrip.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each listed trip by id in one transaction, so either all matching rows are removed or,
  // on failure, none are. An empty list runs no delete and commits an empty transaction.
  @Override
  public Object delete(final List<? extends ManualTrip> entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the delete statement once per element of the list.
          __deletionAdapterOfManualTrip.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every trip in the list within one transaction; if any insert fails, the earlier ones
  // in the same call are rolled back too.
  @Override
  public Object insert(final List<? extends ManualTrip> entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Calls the adapter's list overload, which runs the INSERT OR REPLACE once per element
          // in list order, so a later duplicate id replaces an earlier one.
          __insertionAdapterOfManualTrip.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Builds one ManualTrip from the cursor's current row without moving the cursor. Column indices
  // are looked up by name on every call, so any query shape works. Absent columns default to null
  // for strings, dates, weather and context, 0.0 for doubles, false for booleans and 0 for
  // counters.
  private ManualTrip __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityManualTrip(
      Cursor cursor) {
    // CursorUtil.getColumnIndex yields -1 when the query did not select that column, which each
    // branch below checks before reading.
    final int _cursorIndexOfTripId = CursorUtil.getColumnIndex(cursor, "tripId");
    final int _cursorIndexOfDepartureCity = CursorUtil.getColumnIndex(cursor, "InformationData_departureCity");
    final int _cursorIndexOfArrivalCity = CursorUtil.getColumnIndex(cursor, "InformationData_arrivalCity");
    final int _cursorIndexOfDepartureAddress = CursorUtil.getColumnIndex(cursor, "InformationData_departureAddress");
    final int _cursorIndexOfArrivalAddress = CursorUtil.getColumnIndex(cursor, "InformationData_arrivalAddress");
    final int _cursorIndexOfDepLatitude = CursorUtil.getColumnIndex(cursor, "InformationData_departureLatitude");
    final int _cursorIndexOfDepLongitude = CursorUtil.getColumnIndex(cursor, "InformationData_departureLongitude");
    final int _cursorIndexOfArrLatitude = CursorUtil.getColumnIndex(cursor, "InformationData_arrivalLatitude");
    final int _cursorIndexOfArrLongitude = CursorUtil.getColumnIndex(cursor, "InformationData_arrivalLongitude");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(cursor, "InformationData_startDate");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "InformationData_duration");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "InformationData_distance");
    final int _cursorIndexOfDayTimeTrip = CursorUtil.getColumnIndex(cursor, "ConditionData_dayTimeTrip");
    final int _cursorIndexOfWeekDay = CursorUtil.getColumnIndex(cursor, "ConditionData_weekDay");
    final int _cursorIndexOfWeather = CursorUtil.getColumnIndex(cursor, "ConditionData_weather");
    final int _cursorIndexOfContext = CursorUtil.getColumnIndex(cursor, "ConditionData_context");
    final int _cursorIndexOfNbStraightReverseDrivings = CursorUtil.getColumnIndex(cursor, "ManeuverData_nbStraightReverseDrivings");
    final int _cursorIndexOfNbCurveReverseDrivings = CursorUtil.getColumnIndex(cursor, "ManeuverData_nbCurveReverseDrivings");
    final int _cursorIndexOfNbTurns = CursorUtil.getColumnIndex(cursor, "ManeuverData_nbTurns");
    final int _cursorIndexOfNbHillStarts = CursorUtil.getColumnIndex(cursor, "ManeuverData_nbHillStarts");
    final int _cursorIndexOfNbRoundAbouts = CursorUtil.getColumnIndex(cursor, "ManeuverData_nbRoundAbouts");
    final int _cursorIndexOfNbEmergencyStops = CursorUtil.getColumnIndex(cursor, "ManeuverData_nbEmergencyStops");
    final int _cursorIndexOfNbAngledParkings = CursorUtil.getColumnIndex(cursor, "ManeuverData_nbAngledParkings");
    final int _cursorIndexOfNbParallelParkings = CursorUtil.getColumnIndex(cursor, "ManeuverData_nbParallelParkings");
    final int _cursorIndexOfNbBayParkings = CursorUtil.getColumnIndex(cursor, "ManeuverData_nbBayParkings");
    final int _cursorIndexOfEvaluation = CursorUtil.getColumnIndex(cursor, "EvaluationData_evaluation");
    final int _cursorIndexOfComment = CursorUtil.getColumnIndex(cursor, "EvaluationData_comment");
    final com.melnebex.drivekit.databaseutils.entity.ManualTrip _entity;
    final String _tmpTripId;
    // Two separate null cases: the column missing from the query (index -1), and the column
    // present but holding SQL NULL.
    if (_cursorIndexOfTripId == -1) {
        _tmpTripId = null;
    } else {
        if (cursor.isNull(_cursorIndexOfTripId)) {
        _tmpTripId = null;
        } else {
        _tmpTripId = cursor.getString(_cursorIndexOfTripId);
        }
    }
    final com.melnebex.drivekit.databaseutils.entity.InformationData _tmpInformationData;
    final String _tmpDepartureCity;
    if (_cursorIndexOfDepartureCity == -1) {
        _tmpDepartureCity = null;
    } else {
        if (cursor.isNull(_cursorIndexOfDepartureCity)) {
        _tmpDepartureCity = null;
        } else {
        _tmpDepartureCity = cursor.getString(_cursorIndexOfDepartureCity);
        }
    }
    final String _tmpArrivalCity;
    if (_cursorIndexOfArrivalCity == -1) {
        _tmpArrivalCity = null;
    } else {
        if (cursor.isNull(_cursorIndexOfArrivalCity)) {
        _tmpArrivalCity = null;
        } else {
        _tmpArrivalCity = cursor.getString(_cursorIndexOfArrivalCity);
        }
    }
    final String _tmpDepartureAddress;
    if (_cursorIndexOfDepartureAddress == -1) {
        _tmpDepartureAddress = null;
    } else {
        if (cursor.isNull(_cursorIndexOfDepartureAddress)) {
        _tmpDepartureAddress = null;
        } else {
        _tmpDepartureAddress = cursor.getString(_cursorIndexOfDepartureAddress);
        }
    }
    final String _tmpArrivalAddress;
    if (_cursorIndexOfArrivalAddress == -1) {
        _tmpArrivalAddress = null;
    } else {
        if (cursor.isNull(_cursorIndexOfArrivalAddress)) {
        _tmpArrivalAddress = null;
        } else {
        _tmpArrivalAddress = cursor.getString(_cursorIndexOfArrivalAddress);
        }
    }
    // Doubles are read straight from the cursor with no isNull branch, unlike the string fields
    // above.
    final double _tmpDepartureLatitude;
    if (_cursorIndexOfDepLatitude == -1) {
        _tmpDepartureLatitude = 0.0;
    } else {
        _tmpDepartureLatitude = cursor.getDouble(_cursorIndexOfDepLatitude);
    }
    final double _tmpDepartureLongitude;
    if (_cursorIndexOfDepLongitude == -1) {
        _tmpDepartureLongitude = 0.0;
    } else {
        _tmpDepartureLongitude = cursor.getDouble(_cursorIndexOfDepLongitude);
    }
    final double _tmpArrivalLatitude;
    if (_cursorIndexOfArrLatitude == -1) {
        _tmpArrivalLatitude = 0.0;
    } else {
        _tmpArrivalLatitude = cursor.getDouble(_cursorIndexOfArrLatitude);
    }
    final double _tmpArrivalLongitude;
    if (_cursorIndexOfArrLongitude == -1) {
        _tmpArrivalLongitude = 0.0;
    } else {
        _tmpArrivalLongitude = cursor.getDouble(_cursorIndexOfArrLongitude);
    }
    // A missing start date column gives a null Date. A present column is converted with
    // Converters.fromTimestamp, and a null result throws IllegalStateException instead of
    // producing a trip without a date.
    final java.util.Date _tmpStartDate;
    if (_cursorIndexOfStartDate == -1) {
        _tmpStartDate = null;
    } else {
        final Long _tmp;
        if (cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
        } else {
            _tmp = cursor.getLong(_cursorIndexOfStartDate);
        }
        final Date _tmp_1 = Converters.fromTimestamp(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
        } else {
          _tmpStartDate = _tmp_1;
        }
    }
    final double _tmpDuration;
    if (_cursorIndexOfDuration == -1) {
        _tmpDuration = 0.0;
    } else {
        _tmpDuration = cursor.getDouble(_cursorIndexOfDuration);
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance == -1) {
        _tmpDistance = 0.0;
    } else {
        _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
    }
    // InformationData is always constructed, even when none of its columns were selected, so a
    // trip read back here never has a null information group.
    _tmpInformationData = new com.melnebex.drivekit.databaseutils.entity.InformationData(_tmpDepartureCity,_tmpArrivalCity,_tmpDepartureAddress,_tmpArrivalAddress,_tmpDepartureLatitude,_tmpDepartureLongitude,_tmpArrivalLatitude,_tmpArrivalLongitude,_tmpStartDate,_tmpDuration,_tmpDistance);
    final com.melnebex.drivekit.databaseutils.entity.ConditionData _tmpConditionData;
    final boolean _tmpDayTimeTrip;
    if (_cursorIndexOfDayTimeTrip == -1) {
        _tmpDayTimeTrip = false;
    } else {
        // Any nonzero stored integer counts as true: 1 reads as true, 0 as false, and 2 would also
        // read as true.
        _tmpDayTimeTrip = cursor.getInt(_cursorIndexOfDayTimeTrip) != 0;
    }
    final boolean _tmpWeekDay;
    if (_cursorIndexOfWeekDay == -1) {
        _tmpWeekDay = false;
    } else {
        _tmpWeekDay = cursor.getInt(_cursorIndexOfWeekDay) != 0;
    }
    final com.melnebex.drivekit.databaseutils.entity.DKWeather _tmpWeather;
    if (_cursorIndexOfWeather == -1) {
        _tmpWeather = null;
    } else {
        // The stored integer is passed straight to intToWeather with no isNull branch.
        _tmpWeather = Converters.intToWeather(cursor.getInt(_cursorIndexOfWeather));
    }
    final com.melnebex.drivekit.databaseutils.entity.Context _tmpContext;
    if (_cursorIndexOfContext == -1) {
        _tmpContext = null;
    } else {
        final Integer _tmp_2;
        // A NULL context column leaves the Integer null, which skips intToContext and leads to the
        // exception below.
        if (cursor.isNull(_cursorIndexOfContext)) {
            _tmp_2 = null;
        } else {
            _tmp_2 = cursor.getInt(_cursorIndexOfContext);
        }
        final Context _tmp_3;
        if (_tmp_2 == null) {
            _tmp_3 = null;
        } else {
            _tmp_3 = Converters.intToContext(_tmp_2);
        }
        // Context is required whenever its column is selected: NULL, or a value that intToContext
        // maps to null, throws IllegalStateException and aborts the whole read.
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected non-null com.melnebex.drivekit.databaseutils.entity.Context, but it was null.");
        } else {
          _tmpContext = _tmp_3;
        }
    }
    // ConditionData is always built, with false, false, null, null when none of its four columns
    // were selected.
    _tmpConditionData = new com.melnebex.drivekit.databaseutils.entity.ConditionData(_tmpDayTimeTrip,_tmpWeekDay,_tmpWeather,_tmpContext);
    final com.melnebex.drivekit.databaseutils.entity.ManualTripManeuverData _tmpManeuverData;
    final int _tmpNbStraightReverseDrivings;
    if (_cursorIndexOfNbStraightReverseDrivings == -1) {
        _tmpNbStraightReverseDrivings = 0;
    } else {
        _tmpNbStraightReverseDrivings = cursor.getInt(_cursorIndexOfNbStraightReverseDrivings);
    }
    final int _tmpNbCurveReverseDrivings;
    if (_cursorIndexOfNbCurveReverseDrivings == -1) {
        _tmpNbCurveReverseDrivings = 0;
    } else {
        _tmpNbCurveReverseDrivings = cursor.getInt(_cursorIndexOfNbCurveReverseDrivings);
    }
    final int _tmpNbTurns;
    if (_cursorIndexOfNbTurns == -1) {
        _tmpNbTurns = 0;
    } else {
        _tmpNbTurns = cursor.getInt(_cursorIndexOfNbTurns);
    }
    final int _tmpNbHillStarts;
    if (_cursorIndexOfNbHillStarts == -1) {
        _tmpNbHillStarts = 0;
    } else {
        _tmpNbHillStarts = cursor.getInt(_cursorIndexOfNbHillStarts);
    }
    final int _tmpNbRoundAbouts;
    if (_cursorIndexOfNbRoundAbouts == -1) {
        _tmpNbRoundAbouts = 0;
    } else {
        _tmpNbRoundAbouts = cursor.getInt(_cursorIndexOfNbRoundAbouts);
    }
    final int _tmpNbEmergencyStops;
    if (_cursorIndexOfNbEmergencyStops == -1) {
        _tmpNbEmergencyStops = 0;
    } else {
        _tmpNbEmergencyStops = cursor.getInt(_cursorIndexOfNbEmergencyStops);
    }
    final int _tmpNbAngledParkings;
    if (_cursorIndexOfNbAngledParkings == -1) {
        _tmpNbAngledParkings = 0;
    } else {
        _tmpNbAngledParkings = cursor.getInt(_cursorIndexOfNbAngledParkings);
    }
    final int _tmpNbParallelParkings;
    if (_cursorIndexOfNbParallelParkings == -1) {
        _tmpNbParallelParkings = 0;
    } else {
        _tmpNbParallelParkings = cursor.getInt(_cursorIndexOfNbParallelParkings);
    }
    final int _tmpNbBayParkings;
    if (_cursorIndexOfNbBayParkings == -1) {
        _tmpNbBayParkings = 0;
    } else {
        _tmpNbBayParkings = cursor.getInt(_cursorIndexOfNbBayParkings);
    }
    _tmpManeuverData = new com.melnebex.drivekit.databaseutils.entity.ManualTripManeuverData(_tmpNbStraightReverseDrivings,_tmpNbCurveReverseDrivings,_tmpNbTurns,_tmpNbHillStarts,_tmpNbRoundAbouts,_tmpNbEmergencyStops,_tmpNbAngledParkings,_tmpNbParallelParkings,_tmpNbBayParkings);
    final com.melnebex.drivekit.databaseutils.entity.ManualTripEvaluationData _tmpEvaluationData;
    final int _tmpEvaluation;
    // The evaluation score defaults to 0 when absent, so a missing column cannot be told apart
    // from a stored score of 0.
    if (_cursorIndexOfEvaluation == -1) {
        _tmpEvaluation = 0;
    } else {
        _tmpEvaluation = cursor.getInt(_cursorIndexOfEvaluation);
    }
    final String _tmpComment;
    if (_cursorIndexOfComment == -1) {
        _tmpComment = null;
    } else {
        if (cursor.isNull(_cursorIndexOfComment)) {
        _tmpComment = null;
        } else {
        _tmpComment = cursor.getString(_cursorIndexOfComment);
        }
    }
    _tmpEvaluationData = new com.melnebex.drivekit.databaseutils.entity.ManualTripEvaluationData(_tmpEvaluation,_tmpComment);
    // The returned trip always carries four non-null nested groups, whatever the query selected.
    _entity = new com.melnebex.drivekit.databaseutils.entity.ManualTrip(_tmpTripId,_tmpInformationData,_tmpConditionData,_tmpManeuverData,_tmpEvaluationData);
    return _entity;
  }

  // Returns an empty immutable list, so the database supplies no type converter instances to this
  // class; the Converters methods used above are called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
