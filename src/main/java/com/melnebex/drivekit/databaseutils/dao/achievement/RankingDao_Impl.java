/*
 * Backs the RankingDao API with Room. Three entity adapters turn a Ranking into bound SQL
 * parameters for insert, delete and update, and a shared statement empties the table. A cursor
 * converter rebuilds Ranking objects for the two finders, which take any query the caller builds.
 * Every write is a suspending call that runs inside its own transaction. Reads run outside a
 * transaction and carry a cancellation signal. The ranking type and the drivers list pass through
 * Converters as strings in both directions.
 */
package com.melnebex.drivekit.databaseutils.dao.achievement;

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
import com.melnebex.drivekit.databaseutils.entity.DriverRanked;
import com.melnebex.drivekit.databaseutils.entity.Ranking;
import com.melnebex.drivekit.databaseutils.entity.RankingType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of RankingDao: rows are keyed by type, period and group name; the ranked
 * drivers are stored as one JSON column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RankingDao_Impl extends RankingDao {
  // The database every call runs on; it also owns the transaction each write opens and ends.
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert, single or batched.
  private final EntityInsertionAdapter<Ranking> __insertionAdapterOfRanking;

  private final EntityDeletionOrUpdateAdapter<Ranking> __deletionAdapterOfRanking;

  private final EntityDeletionOrUpdateAdapter<Ranking> __updateAdapterOfRanking;

  // Acquired for each clear and released afterwards, so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public RankingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a row with the same key is deleted and the new one written, so insert
    // also serves as an upsert and never fails on a duplicate key.
    this.__insertionAdapterOfRanking = new EntityInsertionAdapter<Ranking>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Ranking` (`rankingType`,`rankingPeriod`,`groupName`,`userPosition`,`driversRanked`,`nbDriverRanked`,`userPreviousPosition`) VALUES (?,?,?,?,?,?,?)";
      }

      // Parameter order must match the column list in createQuery: 1 type, 2 period, 3 group, 4
      // position, 5 drivers, 6 count, 7 previous position.
      @Override
      public void bind(SupportSQLiteStatement stmt, Ranking value) {
        // The enum is stored as its converted string; if the converter gives null, SQL NULL is
        // bound.
        final String _tmp_0 = Converters.rankingTypeToString(value.getRankingType());
        if (_tmp_0 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp_0);
        }
        if (value.getRankingPeriod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRankingPeriod());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        // Bound as numbers with no null branch, unlike the nullable columns around it.
        stmt.bindLong(4, value.getUserPosition());
        // The whole list becomes one string through Converters; a null result is bound as NULL.
        final String _tmp_1 = Converters.driverRankedToString(value.getDriversRanked());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getNbDriverRanked());
        // Nullable Integer: null binds NULL, otherwise its value is bound as a long.
        if (value.getUserPreviousPosition() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUserPreviousPosition());
        }
      }
    };
    // Deletes by the three key columns only; the other fields of the given Ranking play no part.
    this.__deletionAdapterOfRanking = new EntityDeletionOrUpdateAdapter<Ranking>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Ranking` WHERE `rankingType` = ? AND `rankingPeriod` = ? AND `groupName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ranking value) {
        // Same conversion as the insert, so the key string matches what was stored.
        final String _tmp_100 = Converters.rankingTypeToString(value.getRankingType());
        if (_tmp_100 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp_100);
        }
        // A null key part binds NULL, and in SQL "= NULL" never matches, so such a Ranking deletes
        // nothing.
        if (value.getRankingPeriod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRankingPeriod());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
      }
    };
    // UPDATE OR REPLACE: if the new key values collide with another row, that row is removed
    // instead of the update failing.
    this.__updateAdapterOfRanking = new EntityDeletionOrUpdateAdapter<Ranking>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `Ranking` SET `rankingType` = ?,`rankingPeriod` = ?,`groupName` = ?,`userPosition` = ?,`driversRanked` = ?,`nbDriverRanked` = ?,`userPreviousPosition` = ? WHERE `rankingType` = ? AND `rankingPeriod` = ? AND `groupName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ranking value) {
        // Parameters 1 to 7 set the new values in SET order.
        final String _tmp_0 = Converters.rankingTypeToString(value.getRankingType());
        if (_tmp_0 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp_0);
        }
        if (value.getRankingPeriod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRankingPeriod());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        stmt.bindLong(4, value.getUserPosition());
        final String _tmp_1 = Converters.driverRankedToString(value.getDriversRanked());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getNbDriverRanked());
        if (value.getUserPreviousPosition() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUserPreviousPosition());
        }
        // Parameters 8 to 10 locate the row by the same Ranking's key. SET and WHERE therefore
        // carry equal keys, so an update changes only the non-key fields and cannot move a row.
        final String _tmp_100 = Converters.rankingTypeToString(value.getRankingType());
        if (_tmp_100 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_100);
        }
        if (value.getRankingPeriod() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRankingPeriod());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGroupName());
        }
      }
    };
    // The lowercase table name still reaches the Ranking table, because SQLite table names are
    // case-insensitive.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ranking";
        return _query;
      }
    };
  }

  // CoroutinesRoom.execute with inTransaction true runs the Callable away from the caller and
  // resumes the continuation with Unit.
  @Override
  public Object insert(final Ranking entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert does not throw. Otherwise
        // endTransaction in finally rolls the write back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRanking.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All rows go in one transaction, so a failure on any row rolls back the whole batch. An empty
  // list writes nothing.
  @Override
  public Object insert(final List<? extends Ranking> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRanking.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns Unit, not a row count; a Ranking with no matching row changes nothing and raises no
  // error.
  @Override
  public Object update(final Ranking entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is not used here.
          __updateAdapterOfRanking.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A Ranking with no matching row is not an error; the transaction commits with nothing deleted.
  @Override
  public Object delete(final Ranking entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRanking.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // handleMultiple deletes each listed Ranking by its key inside the one transaction, so either
  // all go or none do.
  @Override
  public Object delete(final List<? extends Ranking> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRanking.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every row in one statement, whatever the type, period or group.
  @Override
  public Object clearTable(final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after
        // endTransaction, so it goes back to the pool even when the delete throws.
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

  // Columns are matched by name, so a query that leaves a column out yields that field's fallback
  // (null, or 0 for the two int fields) rather than an error.
  @Override
  public Object find(final SupportSQLiteQuery _internalQuery, final Continuation<? super List<Ranking>> continuation) {
    // Lets cancelling the calling coroutine cancel the running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Ranking>>() {
      @Override
      public List<Ranking> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Presized to the row count; no rows give an empty list, never null.
          final List<Ranking> _result = new ArrayList<Ranking>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Ranking(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Only the first row is read. Further rows are ignored, and an empty result gives null.
  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery, final Continuation<? super Ranking> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Ranking>() {
      @Override
      public Ranking call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final Ranking _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Ranking(_cursor);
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

  // Looks up each column by name once per row. An index of -1 means the query did not select that
  // column.
  private Ranking __entityCursorConverter_Ranking(final Cursor _cursor) {
    final int _cursorIndexOfRankingType = CursorUtil.getColumnIndex(_cursor, "rankingType");
    final int _cursorIndexOfRankingPeriod = CursorUtil.getColumnIndex(_cursor, "rankingPeriod");
    final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "groupName");
    final int _cursorIndexOfUserPosition = CursorUtil.getColumnIndex(_cursor, "userPosition");
    final int _cursorIndexOfDriversRanked = CursorUtil.getColumnIndex(_cursor, "driversRanked");
    final int _cursorIndexOfNbDriverRanked = CursorUtil.getColumnIndex(_cursor, "nbDriverRanked");
    final int _cursorIndexOfUserPreviousPosition = CursorUtil.getColumnIndex(_cursor, "userPreviousPosition");
    final RankingType _tmpRankingType;
    // A selected but NULL type column still goes through the converter, with a null string as
    // input.
    if (_cursorIndexOfRankingType != -1) {
      final String _tmp_0;
      if (_cursor.isNull(_cursorIndexOfRankingType)) {
        _tmp_0 = null;
      } else {
        _tmp_0 = _cursor.getString(_cursorIndexOfRankingType);
      }
      _tmpRankingType = Converters.stringToRankingType(_tmp_0);
    } else {
      _tmpRankingType = null;
    }
    final String _tmpRankingPeriod;
    if (_cursorIndexOfRankingPeriod != -1) {
      if (_cursor.isNull(_cursorIndexOfRankingPeriod)) {
        _tmpRankingPeriod = null;
      } else {
        _tmpRankingPeriod = _cursor.getString(_cursorIndexOfRankingPeriod);
      }
    } else {
      _tmpRankingPeriod = null;
    }
    final String _tmpGroupName;
    if (_cursorIndexOfGroupName != -1) {
      if (_cursor.isNull(_cursorIndexOfGroupName)) {
        _tmpGroupName = null;
      } else {
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
      }
    } else {
      _tmpGroupName = null;
    }
    // No isNull check here: the field is a primitive, and an unselected column gives 0.
    final int _tmpUserPosition;
    if (_cursorIndexOfUserPosition != -1) {
      _tmpUserPosition = _cursor.getInt(_cursorIndexOfUserPosition);
    } else {
      _tmpUserPosition = 0;
    }
    final List<DriverRanked> _tmpDriversRanked;
    if (_cursorIndexOfDriversRanked != -1) {
      final String _tmp_1;
      if (_cursor.isNull(_cursorIndexOfDriversRanked)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(_cursorIndexOfDriversRanked);
      }
      // Turned back into a list by the counterpart of driverRankedToString; NULL arrives as a null
      // string.
      _tmpDriversRanked = Converters.stringToDriverRanked(_tmp_1);
    } else {
      _tmpDriversRanked = null;
    }
    final int _tmpNbDriverRanked;
    if (_cursorIndexOfNbDriverRanked != -1) {
      _tmpNbDriverRanked = _cursor.getInt(_cursorIndexOfNbDriverRanked);
    } else {
      _tmpNbDriverRanked = 0;
    }
    final Integer _tmpUserPreviousPosition;
    // Unlike the two int columns, NULL stays null here, mirroring how bind writes it.
    if (_cursorIndexOfUserPreviousPosition != -1) {
      if (_cursor.isNull(_cursorIndexOfUserPreviousPosition)) {
        _tmpUserPreviousPosition = null;
      } else {
        _tmpUserPreviousPosition = _cursor.getInt(_cursorIndexOfUserPreviousPosition);
      }
    } else {
      _tmpUserPreviousPosition = null;
    }
    // Arguments follow the Ranking constructor's order; the query's column order does not matter,
    // since every value was read by name.
    final Ranking _entity = new Ranking(_tmpRankingType,_tmpRankingPeriod,_tmpGroupName,_tmpUserPosition,_tmpDriversRanked,_tmpNbDriverRanked,_tmpUserPreviousPosition);
    return _entity;
  }

  // Empty: this DAO needs no converter instances from Room, because Converters is called only
  // statically here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
