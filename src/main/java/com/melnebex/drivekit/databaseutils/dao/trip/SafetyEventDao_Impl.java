/*
 * Stores and reads SafetyEvent rows in a Room database through coroutine-style methods. Each write
 * method runs one of the prebuilt adapters or the shared clear statement inside a transaction,
 * passed to CoroutinesRoom.execute. Each read method runs a query supplied by the caller and turns
 * each row into an entity through the one private cursor converter. The constructor builds all
 * adapters and statements once, against the same database, and every method reuses them. Each bind
 * method must fill its placeholders in the same column order as its SQL text.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.melnebex.drivekit.databaseutils.entity.SafetyEvent;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SafetyEventDao_Impl extends SafetyEventDao {
  // The one database that every adapter, statement, transaction and query in this class goes
  // through.
  private final RoomDatabase __db;

  // Shared by the single-event and list forms of insert.
  private final EntityInsertionAdapter<SafetyEvent> __insertionAdapterOfSafetyEvent;

  // Matches rows only by uniqueId.
  private final EntityDeletionOrUpdateAdapter<SafetyEvent> __deletionAdapterOfSafetyEvent;

  private final EntityDeletionOrUpdateAdapter<SafetyEvent> __updateAdapterOfSafetyEvent;

  // Acquired and released around each clearTable call so the compiled DELETE can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public SafetyEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSafetyEvent = new EntityInsertionAdapter<SafetyEvent>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1–12 follow the column list in order. nullif(?, 0) sends a uniqueId of 0 as
        // NULL. OR REPLACE means a row that hits a uniqueness conflict replaces the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `SafetyEvent` (`itinId`,`velocity`,`value`,`type`,`time`,`longitude`,`level`,`latitude`,`heading`,`elevation`,`distance`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SafetyEvent value) {
        // itinId is the only value here that is checked for null. The rest come from primitive
        // getters.
        if (value.getItinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItinId());
        }
        stmt.bindDouble(2, value.getVelocity());
        stmt.bindDouble(3, value.getValue());
        // type and level are bound as integers. The other numeric fields are bound as doubles.
        stmt.bindLong(4, value.getType());
        stmt.bindDouble(5, value.getTime());
        stmt.bindDouble(6, value.getLongitude());
        stmt.bindLong(7, value.getLevel());
        stmt.bindDouble(8, value.getLatitude());
        stmt.bindDouble(9, value.getHeading());
        stmt.bindDouble(10, value.getElevation());
        stmt.bindDouble(11, value.getDistance());
        // For example, an event whose uniqueId is still 0 is sent as NULL by the nullif in the
        // query.
        stmt.bindLong(12, value.getUniqueId());
      }
    };
    this.__deletionAdapterOfSafetyEvent = new EntityDeletionOrUpdateAdapter<SafetyEvent>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used, so the other fields of the passed event do not affect which row is
        // deleted.
        return "DELETE FROM `SafetyEvent` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SafetyEvent value) {
        stmt.bindLong(1, value.getUniqueId());
      }
    };
    this.__updateAdapterOfSafetyEvent = new EntityDeletionOrUpdateAdapter<SafetyEvent>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1–12 are the new values and placeholder 13 is the key in the WHERE clause.
        // OR REPLACE resolves uniqueness conflicts by replacing the conflicting row.
        return "UPDATE OR REPLACE `SafetyEvent` SET `itinId` = ?,`velocity` = ?,`value` = ?,`type` = ?,`time` = ?,`longitude` = ?,`level` = ?,`latitude` = ?,`heading` = ?,`elevation` = ?,`distance` = ?,`uniqueId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SafetyEvent value) {
        if (value.getItinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItinId());
        }
        stmt.bindDouble(2, value.getVelocity());
        stmt.bindDouble(3, value.getValue());
        stmt.bindLong(4, value.getType());
        stmt.bindDouble(5, value.getTime());
        stmt.bindDouble(6, value.getLongitude());
        stmt.bindLong(7, value.getLevel());
        stmt.bindDouble(8, value.getLatitude());
        stmt.bindDouble(9, value.getHeading());
        stmt.bindDouble(10, value.getElevation());
        stmt.bindDouble(11, value.getDistance());
        stmt.bindLong(12, value.getUniqueId());
        // The WHERE key is the same uniqueId written in the SET, so the key never changes. An
        // event whose uniqueId has no row updates nothing.
        stmt.bindLong(13, value.getUniqueId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so this lowercase name refers to the same table
        // the adapters use.
        final String _query = "DELETE FROM safetyevent";
        return _query;
      }
    };
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    // The true flag runs the callable inside a transaction. The caller suspends until the callable
    // finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally, so it
        // is returned even when the DELETE throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this mark, endTransaction rolls the work back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final SafetyEvent value, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is discarded. An event with no
          // matching row deletes nothing and raises no error.
          __deletionAdapterOfSafetyEvent.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object find(final SupportSQLiteQuery _internalQuery,
      final Continuation<? super List<SafetyEvent>> continuation) {
    // The signal is handed to CoroutinesRoom.execute so that cancelling the coroutine can be
    // relayed to the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SafetyEvent>>() {
      @Override
      public List<SafetyEvent> call() throws Exception {
        // The caller's query decides which columns come back. Columns named differently from the
        // entity fields fall back to defaults in the converter.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is presized to the row count. A query with no rows returns an empty list, not
          // null.
          final List<SafetyEvent> _result = new ArrayList<SafetyEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SafetyEvent _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntitySafetyEvent(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery,
      final Continuation<? super SafetyEvent> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SafetyEvent>() {
      @Override
      public SafetyEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final SafetyEvent _result;
          // Only the first row is read and any others are ignored. If there are no rows, the
          // result is null.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntitySafetyEvent(_cursor);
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

  @Override
  public Object insert(final SafetyEvent value, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Because of OR REPLACE, inserting an event whose nonzero uniqueId already exists
          // overwrites that row.
          __insertionAdapterOfSafetyEvent.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final SafetyEvent value, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row is changed only when its uniqueId matches the event's uniqueId.
          __updateAdapterOfSafetyEvent.handle(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends SafetyEvent> value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All events are deleted in one transaction, so an exception partway through rolls back
          // every delete in the list.
          __deletionAdapterOfSafetyEvent.handleMultiple(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends SafetyEvent> value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction. A failure on any element rolls back the
          // entire batch.
          __insertionAdapterOfSafetyEvent.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Maps the cursor's current row to a new SafetyEvent. The caller must already have moved the
  // cursor onto a row.
  private SafetyEvent __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntitySafetyEvent(
      final Cursor cursor) {
    // Column positions are looked up by name on every call. -1 means the query did not return that
    // column.
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(cursor, "itinId");
    final int _cursorIndexOfVelocity = CursorUtil.getColumnIndex(cursor, "velocity");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(cursor, "value");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(cursor, "longitude");
    final int _cursorIndexOfLevel = CursorUtil.getColumnIndex(cursor, "level");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(cursor, "latitude");
    final int _cursorIndexOfHeading = CursorUtil.getColumnIndex(cursor, "heading");
    final int _cursorIndexOfElevation = CursorUtil.getColumnIndex(cursor, "elevation");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(cursor, "uniqueId");
    final java.lang.String _tmpItinId;
    // itinId becomes null when the column is missing or holds SQL NULL. The numeric fields below
    // check only for a missing column, which gives 0 or 0.0.
    if (_cursorIndexOfItinId == -1 || cursor.isNull(_cursorIndexOfItinId)) {
      _tmpItinId = null;
    } else {
      _tmpItinId = cursor.getString(_cursorIndexOfItinId);
    }
    final double _tmpVelocity;
    if (_cursorIndexOfVelocity == -1) {
      _tmpVelocity = 0.0;
    } else {
      _tmpVelocity = cursor.getDouble(_cursorIndexOfVelocity);
    }
    final double _tmpValue;
    if (_cursorIndexOfValue == -1) {
      _tmpValue = 0.0;
    } else {
      _tmpValue = cursor.getDouble(_cursorIndexOfValue);
    }
    final int _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = 0;
    } else {
      _tmpType = cursor.getInt(_cursorIndexOfType);
    }
    final double _tmpTime;
    if (_cursorIndexOfTime == -1) {
      _tmpTime = 0.0;
    } else {
      _tmpTime = cursor.getDouble(_cursorIndexOfTime);
    }
    final double _tmpLongitude;
    if (_cursorIndexOfLongitude == -1) {
      _tmpLongitude = 0.0;
    } else {
      _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
    }
    final int _tmpLevel;
    if (_cursorIndexOfLevel == -1) {
      _tmpLevel = 0;
    } else {
      _tmpLevel = cursor.getInt(_cursorIndexOfLevel);
    }
    final double _tmpLatitude;
    if (_cursorIndexOfLatitude == -1) {
      _tmpLatitude = 0.0;
    } else {
      _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
    }
    final double _tmpHeading;
    if (_cursorIndexOfHeading == -1) {
      _tmpHeading = 0.0;
    } else {
      _tmpHeading = cursor.getDouble(_cursorIndexOfHeading);
    }
    final double _tmpElevation;
    if (_cursorIndexOfElevation == -1) {
      _tmpElevation = 0.0;
    } else {
      _tmpElevation = cursor.getDouble(_cursorIndexOfElevation);
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance == -1) {
      _tmpDistance = 0.0;
    } else {
      _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
    }
    // uniqueId is not a constructor argument, so it is set on the entity after construction.
    final SafetyEvent _entity = new SafetyEvent(_tmpItinId,_tmpVelocity,_tmpValue,_tmpType,_tmpTime,_tmpLongitude,_tmpLevel,_tmpLatitude,_tmpHeading,_tmpElevation,_tmpDistance);
    // When the query omits uniqueId, the entity keeps whatever uniqueId its constructor leaves.
    if (_cursorIndexOfUniqueId != -1) {
      final long _tmpUniqueId;
      _tmpUniqueId = cursor.getLong(_cursorIndexOfUniqueId);
      _entity.setUniqueId(_tmpUniqueId);
    }
    return _entity;
  }

  // Returns an empty list because none of the mapping code above uses a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
