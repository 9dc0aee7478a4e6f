/*
 * Stores and loads Call rows through a Room database. The constructor builds three statement
 * adapters that turn a Call into bound SQL parameters for insert, update and delete, plus one
 * shared statement that empties the table. Each write method runs its adapter inside a transaction
 * on Room's coroutine executor and returns Unit. The two read methods run a query supplied by the
 * caller and map each row back to a Call with the private cursor converter, which accepts queries
 * that select only some columns. The adapters and the converter must agree on the same fifteen
 * columns and their order.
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
import com.melnebex.drivekit.databaseutils.entity.AudioSystem;
import com.melnebex.drivekit.databaseutils.entity.Call;
import com.melnebex.drivekit.databaseutils.entity.CallType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallDao_Impl extends CallDao {
  // Every adapter and statement below is built on this database, and the write methods use it to
  // open and close their transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Call> __insertionAdapterOfCall;

  private final EntityDeletionOrUpdateAdapter<Call> __deletionAdapterOfCall;

  private final EntityDeletionOrUpdateAdapter<Call> __updateAdapterOfCall;

  // Compiled SQL that is reused between runs. clearTable acquires it and must release it after
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public CallDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCall = new EntityInsertionAdapter<Call>(__db) {
      // With INSERT OR REPLACE, a non-zero uniqueId that already exists replaces that row instead
      // of failing. A conflict on any other unique constraint also replaces the conflicting row.
      @Override
      public String createQuery() {
        // a uniqueId of 0 is stored as NULL so that a new row id is generated
        return "INSERT OR REPLACE INTO `Call` (`itinId`,`start`,`end`,`duration`,`durationPercent`,`distance`,`distancePercent`,`type`,`audioSystem`,`audioInput`,`audioOutput`,`audioName`,`bluetoothClass`,`isForbidden`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Parameter positions are 1-based and follow the column list of the INSERT. Nullable strings
      // go through bindNull because bindString rejects null. Numeric fields are bound directly.
      @Override
      public void bind(SupportSQLiteStatement statement, Call entity) {
        if (entity.getItinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItinId());
        }
        statement.bindDouble(2, entity.getStart());
        statement.bindDouble(3, entity.getEnd());
        statement.bindLong(4, entity.getDuration());
        statement.bindLong(5, entity.getDurationPercent());
        statement.bindLong(6, entity.getDistance());
        statement.bindLong(7, entity.getDistancePercent());
        // type and audioSystem are stored as the strings that Converters produces. A null from the
        // converter leaves the column NULL.
        final String _tmp = Converters.INSTANCE.callTypeToString(entity.getType());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        final String _tmp_1 = Converters.INSTANCE.audioSystemToString(entity.getAudioSystem());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        if (entity.getAudioInput() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAudioInput());
        }
        if (entity.getAudioOutput() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAudioOutput());
        }
        if (entity.getAudioName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAudioName());
        }
        statement.bindLong(13, entity.getBluetoothClass());
        // SQLite has no boolean type, so isForbidden is stored as 1 or 0.
        final int _tmp_2 = entity.isForbidden() ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        statement.bindLong(15, entity.getUniqueId());
      }
    };
    this.__deletionAdapterOfCall = new EntityDeletionOrUpdateAdapter<Call>(__db) {
      @Override
      public String createQuery() {
        // Only uniqueId is matched, so the other fields of the passed Call do not affect which row
        // is removed. A Call whose id has no row deletes nothing.
        return "DELETE FROM `Call` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Call entity) {
        statement.bindLong(1, entity.getUniqueId());
      }
    };
    this.__updateAdapterOfCall = new EntityDeletionOrUpdateAdapter<Call>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new values clash with a unique constraint on another row, that row is
        // removed and this update goes ahead.
        return "UPDATE OR REPLACE `Call` SET `itinId` = ?,`start` = ?,`end` = ?,`duration` = ?,`durationPercent` = ?,`distance` = ?,`distancePercent` = ?,`type` = ?,`audioSystem` = ?,`audioInput` = ?,`audioOutput` = ?,`audioName` = ?,`bluetoothClass` = ?,`isForbidden` = ?,`uniqueId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Call entity) {
        if (entity.getItinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItinId());
        }
        statement.bindDouble(2, entity.getStart());
        statement.bindDouble(3, entity.getEnd());
        statement.bindLong(4, entity.getDuration());
        statement.bindLong(5, entity.getDurationPercent());
        statement.bindLong(6, entity.getDistance());
        statement.bindLong(7, entity.getDistancePercent());
        final String _tmp = Converters.INSTANCE.callTypeToString(entity.getType());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        final String _tmp_1 = Converters.INSTANCE.audioSystemToString(entity.getAudioSystem());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        if (entity.getAudioInput() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAudioInput());
        }
        if (entity.getAudioOutput() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAudioOutput());
        }
        if (entity.getAudioName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAudioName());
        }
        statement.bindLong(13, entity.getBluetoothClass());
        final int _tmp_2 = entity.isForbidden() ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        // uniqueId is bound twice, as the last SET value and as the WHERE key. An update therefore
        // rewrites the row in place and never moves it to another id.
        statement.bindLong(15, entity.getUniqueId());
        statement.bindLong(16, entity.getUniqueId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every Call row is deleted.
        final String _query = "DELETE FROM call";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Call data, final Continuation<? super Unit> continuation) {
    // true makes Room run the block as a transactional write on its executor. The suspend call
    // completes with the Unit that call() returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCall.insert(data);
          // Success must be marked before endTransaction for the write to commit. If insert
          // throws, this step is skipped and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Call data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, and that count is dropped. A Call with no
          // matching uniqueId changes nothing and raises no error.
          __updateAdapterOfCall.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Call data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // This deletes by uniqueId only. A missing row is not reported.
          __deletionAdapterOfCall.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends Call> data,
      final Continuation<? super Unit> continuation) {
    // The whole list is written in one transaction, so a failure on any element also rolls back
    // the elements written before it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCall.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends Call> data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the DELETE once per element inside this single
          // transaction. An empty list changes nothing.
          __deletionAdapterOfCall.handleMultiple(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired before the transaction and released in the finally block after
        // the transaction ends. This returns the shared statement even if the delete throws.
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

  @Override
  public Object findOne(final SupportSQLiteQuery query, final Continuation<? super Call> continuation) {
    // The signal is passed to Room so that the read can be cancelled together with the calling
    // coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this is a plain read and is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Call>() {
      @Override
      public Call call() {
        Call _result = null;
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // Only the first row is mapped. An empty result yields null, and any further rows are
          // ignored.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityCall(_cursor);
          }
          return _result;
        } finally {
          // The cursor is closed in finally on both the found and not-found paths.
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object find(final SupportSQLiteQuery query, final Continuation<? super List<Call>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Call>>() {
      @Override
      public List<Call> call() {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // The list is sized from the row count. An empty result gives an empty list, never null.
          final List<Call> _result = new ArrayList<Call>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Call _item;
            _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityCall(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Builds one Call from the cursor's current row, so the caller must position the cursor first.
  // Columns are found by name, so the query may select any subset. A column that is absent (index
  // -1) gives null for strings and enums, 0 for numbers and false for isForbidden.
  private Call __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityCall(
      final Cursor cursor) {
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(cursor, "itinId");
    final int _cursorIndexOfStart = CursorUtil.getColumnIndex(cursor, "start");
    final int _cursorIndexOfEnd = CursorUtil.getColumnIndex(cursor, "end");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _cursorIndexOfDurationPercent = CursorUtil.getColumnIndex(cursor, "durationPercent");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfDistancePercent = CursorUtil.getColumnIndex(cursor, "distancePercent");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfAudioSystem = CursorUtil.getColumnIndex(cursor, "audioSystem");
    final int _cursorIndexOfAudioInput = CursorUtil.getColumnIndex(cursor, "audioInput");
    final int _cursorIndexOfAudioOutput = CursorUtil.getColumnIndex(cursor, "audioOutput");
    final int _cursorIndexOfAudioName = CursorUtil.getColumnIndex(cursor, "audioName");
    final int _cursorIndexOfBluetoothClass = CursorUtil.getColumnIndex(cursor, "bluetoothClass");
    final int _cursorIndexOfForbidden = CursorUtil.getColumnIndex(cursor, "isForbidden");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(cursor, "uniqueId");
    final String _tmpItinId;
    if (_cursorIndexOfItinId == -1) {
      _tmpItinId = null;
    } else {
      // A column that is present but holds NULL also maps to null.
      if (cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = cursor.getString(_cursorIndexOfItinId);
      }
    }
    final double _tmpStart;
    if (_cursorIndexOfStart == -1) {
      _tmpStart = 0.0;
    } else {
      // Numeric columns are read without a NULL check, unlike the string columns above.
      _tmpStart = cursor.getDouble(_cursorIndexOfStart);
    }
    final double _tmpEnd;
    if (_cursorIndexOfEnd == -1) {
      _tmpEnd = 0.0;
    } else {
      _tmpEnd = cursor.getDouble(_cursorIndexOfEnd);
    }
    final int _tmpDuration;
    if (_cursorIndexOfDuration == -1) {
      _tmpDuration = 0;
    } else {
      _tmpDuration = cursor.getInt(_cursorIndexOfDuration);
    }
    final int _tmpDurationPercent;
    if (_cursorIndexOfDurationPercent == -1) {
      _tmpDurationPercent = 0;
    } else {
      _tmpDurationPercent = cursor.getInt(_cursorIndexOfDurationPercent);
    }
    final int _tmpDistance;
    if (_cursorIndexOfDistance == -1) {
      _tmpDistance = 0;
    } else {
      _tmpDistance = cursor.getInt(_cursorIndexOfDistance);
    }
    final int _tmpDistancePercent;
    if (_cursorIndexOfDistancePercent == -1) {
      _tmpDistancePercent = 0;
    } else {
      _tmpDistancePercent = cursor.getInt(_cursorIndexOfDistancePercent);
    }
    final CallType _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfType);
      }
      // The stored string goes back through Converters. A NULL column passes null to the
      // converter.
      _tmpType = Converters.INSTANCE.stringToCallType(_tmp);
    }
    final AudioSystem _tmpAudioSystem;
    if (_cursorIndexOfAudioSystem == -1) {
      _tmpAudioSystem = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfAudioSystem)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfAudioSystem);
      }
      _tmpAudioSystem = Converters.INSTANCE.stringToAudioSystem(_tmp_1);
    }
    final String _tmpAudioInput;
    if (_cursorIndexOfAudioInput == -1) {
      _tmpAudioInput = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAudioInput)) {
        _tmpAudioInput = null;
      } else {
        _tmpAudioInput = cursor.getString(_cursorIndexOfAudioInput);
      }
    }
    final String _tmpAudioOutput;
    if (_cursorIndexOfAudioOutput == -1) {
      _tmpAudioOutput = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAudioOutput)) {
        _tmpAudioOutput = null;
      } else {
        _tmpAudioOutput = cursor.getString(_cursorIndexOfAudioOutput);
      }
    }
    final String _tmpAudioName;
    if (_cursorIndexOfAudioName == -1) {
      _tmpAudioName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAudioName)) {
        _tmpAudioName = null;
      } else {
        _tmpAudioName = cursor.getString(_cursorIndexOfAudioName);
      }
    }
    final int _tmpBluetoothClass;
    if (_cursorIndexOfBluetoothClass == -1) {
      _tmpBluetoothClass = 0;
    } else {
      _tmpBluetoothClass = cursor.getInt(_cursorIndexOfBluetoothClass);
    }
    final boolean _tmpIsForbidden;
    if (_cursorIndexOfForbidden == -1) {
      _tmpIsForbidden = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfForbidden);
      // Any non-zero value reads as true. For example, a stored 1 gives true and a stored 0 gives
      // false.
      _tmpIsForbidden = _tmp_2 != 0;
    }
    // uniqueId is not a constructor argument, so it is applied through the setter afterwards.
    final Call _entity = new Call(_tmpItinId,_tmpStart,_tmpEnd,_tmpDuration,_tmpDurationPercent,_tmpDistance,_tmpDistancePercent,_tmpType,_tmpAudioSystem,_tmpAudioInput,_tmpAudioOutput,_tmpAudioName,_tmpBluetoothClass,_tmpIsForbidden);
    // If the query did not select uniqueId, the setter is skipped and the entity keeps the id its
    // constructor assigns.
    if (_cursorIndexOfUniqueId != -1) {
      final long _tmpUniqueId;
      _tmpUniqueId = cursor.getLong(_cursorIndexOfUniqueId);
      _entity.setUniqueId(_tmpUniqueId);
    }
    return _entity;
  }

  // Reports no extra converter classes. Converters is reached directly through its INSTANCE field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
