/*
 * Stores ChallengeDetail objects in one SQLite table through Room and reads them back. The
 * constructor builds four statement helpers: insert-or-replace, delete by challengeId,
 * update-or-replace by challengeId, and delete-all. Each write method runs one helper inside a
 * transaction on a coroutine through CoroutinesRoom.execute. The read methods take a query from
 * the caller, walk the resulting cursor and turn each row into a ChallengeDetail through the
 * private cursor converter. The nested driver and challenge stats are flattened into columns
 * prefixed DriverStats_ and ChallengeStats_, and the two list fields pass through Converters as
 * single strings.
 */
package com.melnebex.drivekit.databaseutils.dao.challenge;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.melnebex.drivekit.databaseutils.Converters;
import com.melnebex.drivekit.databaseutils.entity.ChallengeDetail;
import com.melnebex.drivekit.databaseutils.entity.ChallengeDriverRanked;
import com.melnebex.drivekit.databaseutils.entity.ChallengeDriverStats;
import com.melnebex.drivekit.databaseutils.entity.ChallengeStats;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Concrete ChallengeDetailDao whose methods return Object because each takes a Kotlin Continuation
 * and acts as a suspending function. CoroutinesRoom.execute returns either the finished result or
 * the marker Kotlin uses for a suspended call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChallengeDetailDao_Impl extends ChallengeDetailDao {
  // Database that every helper below is bound to; its beginTransaction and endTransaction calls
  // bracket every write.
  private final RoomDatabase __db;

  // Writes all 20 columns of a ChallengeDetail. With OR REPLACE, a constraint conflict removes the
  // old row and stores the new one, so inserting an existing entry overwrites it instead of
  // throwing.
  private final EntityInsertionAdapter<ChallengeDetail> __insertionAdapterOfChallengeDetail;

  // Matches rows by challengeId only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<ChallengeDetail> __deletionAdapterOfChallengeDetail;

  // Rewrites every column of the row whose challengeId matches, with OR REPLACE conflict handling.
  private final EntityDeletionOrUpdateAdapter<ChallengeDetail> __updateAdapterOfChallengeDetail;

  // A single statement that is reused across calls; each use must be paired as acquire, then
  // release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ChallengeDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChallengeDetail = new EntityInsertionAdapter<ChallengeDetail>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes the bind indices used below: challengeId is 1,
        // itinIds is 8, DriverStats 9 to 13 and ChallengeStats 14 to 20. Reordering either side
        // without the other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `ChallengeDetail` (`challengeId`,`driversRanked`,`userIndex`,`nbDriverRegistered`,`nbDriverRanked`,`isRegistered`,`conditionsFilled`,`itinIds`,`DriverStats_rank`,`DriverStats_numberTrip`,`DriverStats_distance`,`DriverStats_duration`,`DriverStats_score`,`ChallengeStats_numberDriver`,`ChallengeStats_numberTrip`,`ChallengeStats_distance`,`ChallengeStats_duration`,`ChallengeStats_score`,`ChallengeStats_minScore`,`ChallengeStats_maxScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ChallengeDetail value) {
        // A null id is bound as SQL NULL rather than throwing.
        if (value.getChallengeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChallengeId());
        }
        // The ranked-driver list is stored as one string produced by Converters; a null string
        // from the converter becomes NULL.
        final String _tmp = Converters.INSTANCE.challengeDriverRankedToString(value.getDriversRanked());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The three counts are ints widened to long, which is the only integer bind SQLite offers.
        stmt.bindLong(3, value.getUserIndex());
        stmt.bindLong(4, value.getNbDriverRegistered());
        stmt.bindLong(5, value.getNbDriverRanked());
        // Booleans are stored as 1 or 0; the reader treats any nonzero value as true.
        final int _tmp_1 = value.isRegistered() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.getConditionsFilled() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // The itinerary id list is stored as one string; a null string from the converter becomes
        // NULL in column 8.
        final String _tmp_3 = Converters.INSTANCE.stringArrayToString(value.getItinIds());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // Driver stats are flattened into columns 9 to 13. When the stats object is null, all five
        // columns get NULL. The reader always rebuilds a ChallengeDriverStats, so a null stats
        // object does not come back as null.
        final ChallengeDriverStats _tmpDriverStats = value.getDriverStats();
        if (_tmpDriverStats != null) {
          stmt.bindLong(9, _tmpDriverStats.getRank());
          stmt.bindLong(10, _tmpDriverStats.getNumberTrip());
          stmt.bindDouble(11, _tmpDriverStats.getDistance());
          stmt.bindDouble(12, _tmpDriverStats.getDuration());
          stmt.bindDouble(13, _tmpDriverStats.getScore());
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Challenge stats fill columns 14 to 20 in the same way; null stats write seven NULLs, and
        // the reader still constructs a ChallengeStats.
        final ChallengeStats _tmpChallengeStats = value.getChallengeStats();
        if (_tmpChallengeStats != null) {
          stmt.bindLong(14, _tmpChallengeStats.getNumberDriver());
          stmt.bindLong(15, _tmpChallengeStats.getNumberTrip());
          stmt.bindDouble(16, _tmpChallengeStats.getDistance());
          stmt.bindDouble(17, _tmpChallengeStats.getDuration());
          stmt.bindDouble(18, _tmpChallengeStats.getScore());
          stmt.bindDouble(19, _tmpChallengeStats.getMinScore());
          stmt.bindDouble(20, _tmpChallengeStats.getMaxScore());
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // The delete helper binds only the key parameter; handle and handleMultiple reuse it for one
    // entity or many.
    this.__deletionAdapterOfChallengeDetail = new EntityDeletionOrUpdateAdapter<ChallengeDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChallengeDetail` WHERE `challengeId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ChallengeDetail value) {
        if (value.getChallengeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChallengeId());
        }
      }
    };
    this.__updateAdapterOfChallengeDetail = new EntityDeletionOrUpdateAdapter<ChallengeDetail>(__db) {
      @Override
      public String createQuery() {
        // SET includes challengeId itself, while WHERE uses parameter 21. Both are bound from the
        // same getter, so the key is rewritten with its own value and never moves.
        return "UPDATE OR REPLACE `ChallengeDetail` SET `challengeId` = ?,`driversRanked` = ?,`userIndex` = ?,`nbDriverRegistered` = ?,`nbDriverRanked` = ?,`isRegistered` = ?,`conditionsFilled` = ?,`itinIds` = ?,`DriverStats_rank` = ?,`DriverStats_numberTrip` = ?,`DriverStats_distance` = ?,`DriverStats_duration` = ?,`DriverStats_score` = ?,`ChallengeStats_numberDriver` = ?,`ChallengeStats_numberTrip` = ?,`ChallengeStats_distance` = ?,`ChallengeStats_duration` = ?,`ChallengeStats_score` = ?,`ChallengeStats_minScore` = ?,`ChallengeStats_maxScore` = ? WHERE `challengeId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ChallengeDetail value) {
        // Parameters 1 to 20 follow the same order as the insert binder; only parameter 21 is
        // extra.
        if (value.getChallengeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChallengeId());
        }
        final String _tmp = Converters.INSTANCE.challengeDriverRankedToString(value.getDriversRanked());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getUserIndex());
        stmt.bindLong(4, value.getNbDriverRegistered());
        stmt.bindLong(5, value.getNbDriverRanked());
        final int _tmp_1 = value.isRegistered() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.getConditionsFilled() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final String _tmp_3 = Converters.INSTANCE.stringArrayToString(value.getItinIds());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final ChallengeDriverStats _tmpDriverStats = value.getDriverStats();
        if (_tmpDriverStats != null) {
          stmt.bindLong(9, _tmpDriverStats.getRank());
          stmt.bindLong(10, _tmpDriverStats.getNumberTrip());
          stmt.bindDouble(11, _tmpDriverStats.getDistance());
          stmt.bindDouble(12, _tmpDriverStats.getDuration());
          stmt.bindDouble(13, _tmpDriverStats.getScore());
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        final ChallengeStats _tmpChallengeStats = value.getChallengeStats();
        if (_tmpChallengeStats != null) {
          stmt.bindLong(14, _tmpChallengeStats.getNumberDriver());
          stmt.bindLong(15, _tmpChallengeStats.getNumberTrip());
          stmt.bindDouble(16, _tmpChallengeStats.getDistance());
          stmt.bindDouble(17, _tmpChallengeStats.getDuration());
          stmt.bindDouble(18, _tmpChallengeStats.getScore());
          stmt.bindDouble(19, _tmpChallengeStats.getMinScore());
          stmt.bindDouble(20, _tmpChallengeStats.getMaxScore());
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // The WHERE key is bound as NULL when the id is null. Because `= NULL` matches no row in
        // SQL, such an update changes nothing.
        if (value.getChallengeId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getChallengeId());
        }
      }
    };
    // Removes every row in the table. SQLite table names are case-insensitive, so the lowercase
    // name targets the same table as the other statements.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `challengedetail`";
        return _query;
      }
    };
  }

  // Empties the table in one transaction. The true flag tells CoroutinesRoom that this is a
  // transactional write.
  @Override
  public Object clearTable(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. It is released in finally,
        // after endTransaction, so it returns to the pool even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // delete back.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object delete(final ChallengeDetail entity, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChallengeDetail.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object find(final androidx.sqlite.db.SupportSQLiteQuery _internalQuery, final Continuation<? super List<ChallengeDetail>> arg1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChallengeDetail>>() {
      @Override
      public List<ChallengeDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is sized to the row count. A query with no rows yields an empty list, never
          // null.
          final List<ChallengeDetail> _result = new ArrayList<ChallengeDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChallengeDetail _item;
            // Each row goes through the shared converter, so queries that select only some columns
            // still map.
            _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityChallengeDetail(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even when a conversion throws.
          _cursor.close();
        }
      }
    }, arg1);
  }

  @Override
  public Object findOne(final androidx.sqlite.db.SupportSQLiteQuery _internalQuery,
      final Continuation<? super ChallengeDetail> arg1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChallengeDetail>() {
      @Override
      public ChallengeDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final ChallengeDetail _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityChallengeDetail(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, arg1);
  }

  @Override
  public Object insert(final ChallengeDetail entity, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChallengeDetail.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final ChallengeDetail entity, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChallengeDetail.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final List<? extends ChallengeDetail> entity,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChallengeDetail.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insert(final List<? extends ChallengeDetail> entity,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChallengeDetail.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Looks up each column by name, so the caller's query may select any subset of columns in any
  // order. A column that is absent gets index -1, and its field falls back to null, 0, 0.0 or
  // false. For example, SELECT challengeId, userIndex yields null for driversRanked and itinIds
  // and zeros for both stats objects.
  private ChallengeDetail __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityChallengeDetail(
      Cursor cursor) {
    final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndex(cursor, "challengeId");
    final int _cursorIndexOfDriversRanked = CursorUtil.getColumnIndex(cursor, "driversRanked");
    final int _cursorIndexOfUserIndex = CursorUtil.getColumnIndex(cursor, "userIndex");
    final int _cursorIndexOfNbDriverRegistered = CursorUtil.getColumnIndex(cursor, "nbDriverRegistered");
    final int _cursorIndexOfNbDriverRanked = CursorUtil.getColumnIndex(cursor, "nbDriverRanked");
    final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndex(cursor, "isRegistered");
    final int _cursorIndexOfConditionsFilled = CursorUtil.getColumnIndex(cursor, "conditionsFilled");
    final int _cursorIndexOfItinIds = CursorUtil.getColumnIndex(cursor, "itinIds");
    final int _cursorIndexOfDriverStatsRank = CursorUtil.getColumnIndex(cursor, "DriverStats_rank");
    final int _cursorIndexOfDriverStatsNumberTrip = CursorUtil.getColumnIndex(cursor, "DriverStats_numberTrip");
    final int _cursorIndexOfDriverStatsDistance = CursorUtil.getColumnIndex(cursor, "DriverStats_distance");
    final int _cursorIndexOfDriverStatsDuration = CursorUtil.getColumnIndex(cursor, "DriverStats_duration");
    final int _cursorIndexOfDriverStatsScore = CursorUtil.getColumnIndex(cursor, "DriverStats_score");
    final int _cursorIndexOfChallengeStatsNumberDriver = CursorUtil.getColumnIndex(cursor, "ChallengeStats_numberDriver");
    final int _cursorIndexOfChallengeStatsNumberTrip = CursorUtil.getColumnIndex(cursor, "ChallengeStats_numberTrip");
    final int _cursorIndexOfChallengeStatsDistance = CursorUtil.getColumnIndex(cursor, "ChallengeStats_distance");
    final int _cursorIndexOfChallengeStatsDuration = CursorUtil.getColumnIndex(cursor, "ChallengeStats_duration");
    final int _cursorIndexOfChallengeStatsScore = CursorUtil.getColumnIndex(cursor, "ChallengeStats_score");
    final int _cursorIndexOfChallengeStatsMinScore = CursorUtil.getColumnIndex(cursor, "ChallengeStats_minScore");
    final int _cursorIndexOfChallengeStatsMaxScore = CursorUtil.getColumnIndex(cursor, "ChallengeStats_maxScore");
    final String _tmpChallengeId;
    // The id is null both when the column is absent and when the stored value is NULL.
    if (_cursorIndexOfChallengeId == -1 || cursor.isNull(_cursorIndexOfChallengeId)) {
      _tmpChallengeId = null;
    } else {
      _tmpChallengeId = cursor.getString(_cursorIndexOfChallengeId);
    }
    final List<ChallengeDriverRanked> _tmpDriversRanked;
    // The string converter is called only on a non-null string; an absent column and a NULL column
    // both give a null list.
    if (_cursorIndexOfDriversRanked == -1) {
      _tmpDriversRanked = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfDriversRanked)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfDriversRanked);
      }
      if (_tmp != null) {
        _tmpDriversRanked = Converters.INSTANCE.stringToChallengeDriverRanked(_tmp);
      } else {
        _tmpDriversRanked = null;
      }
    }
    final int _tmpUserIndex;
    // An absent count column reads as 0, which looks the same as a stored 0.
    if (_cursorIndexOfUserIndex == -1) {
      _tmpUserIndex = 0;
    } else {
      _tmpUserIndex = cursor.getInt(_cursorIndexOfUserIndex);
    }
    final int _tmpNbDriverRegistered;
    if (_cursorIndexOfNbDriverRegistered == -1) {
      _tmpNbDriverRegistered = 0;
    } else {
      _tmpNbDriverRegistered = cursor.getInt(_cursorIndexOfNbDriverRegistered);
    }
    final int _tmpNbDriverRanked;
    if (_cursorIndexOfNbDriverRanked == -1) {
      _tmpNbDriverRanked = 0;
    } else {
      _tmpNbDriverRanked = cursor.getInt(_cursorIndexOfNbDriverRanked);
    }
    final boolean _tmpIsRegistered;
    // Any nonzero stored value becomes true; for example, 1 gives true and 0 gives false.
    if (_cursorIndexOfIsRegistered == -1) {
      _tmpIsRegistered = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsRegistered);
      _tmpIsRegistered = _tmp_1 != 0;
    }
    final boolean _tmpConditionsFilled;
    if (_cursorIndexOfConditionsFilled == -1) {
      _tmpConditionsFilled = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfConditionsFilled);
      _tmpConditionsFilled = _tmp_2 != 0;
    }
    final List<String> _tmpItinIds;
    // An absent column gives a null list. A present column that is NULL, or whose text the
    // converter turns into null, throws IllegalStateException instead.
    if (_cursorIndexOfItinIds == -1) {
      _tmpItinIds = null;
    } else {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfItinIds)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfItinIds);
      }
      {
        final List<String> _tmpItinIdsBox = _tmp_3 != null ? Converters.INSTANCE.stringToStringArray(_tmp_3) : null;
        if (_tmpItinIdsBox == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        }
        _tmpItinIds = _tmpItinIdsBox;
      }
    }
    final int _tmpDriverStats_rank;
    // The five driver stats fields default independently, so a query may select only some of them
    // and get zeros for the rest.
    if (_cursorIndexOfDriverStatsRank == -1) {
      _tmpDriverStats_rank = 0;
    } else {
      _tmpDriverStats_rank = cursor.getInt(_cursorIndexOfDriverStatsRank);
    }
    final int _tmpDriverStats_numberTrip;
    if (_cursorIndexOfDriverStatsNumberTrip == -1) {
      _tmpDriverStats_numberTrip = 0;
    } else {
      _tmpDriverStats_numberTrip = cursor.getInt(_cursorIndexOfDriverStatsNumberTrip);
    }
    final double _tmpDriverStats_distance;
    if (_cursorIndexOfDriverStatsDistance == -1) {
      _tmpDriverStats_distance = 0.0;
    } else {
      _tmpDriverStats_distance = cursor.getDouble(_cursorIndexOfDriverStatsDistance);
    }
    final double _tmpDriverStats_duration;
    if (_cursorIndexOfDriverStatsDuration == -1) {
      _tmpDriverStats_duration = 0.0;
    } else {
      _tmpDriverStats_duration = cursor.getDouble(_cursorIndexOfDriverStatsDuration);
    }
    final double _tmpDriverStats_score;
    if (_cursorIndexOfDriverStatsScore == -1) {
      _tmpDriverStats_score = 0.0;
    } else {
      _tmpDriverStats_score = cursor.getDouble(_cursorIndexOfDriverStatsScore);
    }
    // A ChallengeDriverStats is always constructed here, even when none of its columns were
    // selected; every value is then zero.
    final ChallengeDriverStats _tmpDriverStats = new ChallengeDriverStats(_tmpDriverStats_rank,_tmpDriverStats_numberTrip,_tmpDriverStats_distance,_tmpDriverStats_duration,_tmpDriverStats_score);
    final int _tmpChallengeStats_numberDriver;
    if (_cursorIndexOfChallengeStatsNumberDriver == -1) {
      _tmpChallengeStats_numberDriver = 0;
    } else {
      _tmpChallengeStats_numberDriver = cursor.getInt(_cursorIndexOfChallengeStatsNumberDriver);
    }
    final int _tmpChallengeStats_numberTrip;
    if (_cursorIndexOfChallengeStatsNumberTrip == -1) {
      _tmpChallengeStats_numberTrip = 0;
    } else {
      _tmpChallengeStats_numberTrip = cursor.getInt(_cursorIndexOfChallengeStatsNumberTrip);
    }
    final double _tmpChallengeStats_distance;
    if (_cursorIndexOfChallengeStatsDistance == -1) {
      _tmpChallengeStats_distance = 0.0;
    } else {
      _tmpChallengeStats_distance = cursor.getDouble(_cursorIndexOfChallengeStatsDistance);
    }
    final double _tmpChallengeStats_duration;
    if (_cursorIndexOfChallengeStatsDuration == -1) {
      _tmpChallengeStats_duration = 0.0;
    } else {
      _tmpChallengeStats_duration = cursor.getDouble(_cursorIndexOfChallengeStatsDuration);
    }
    final double _tmpChallengeStats_score;
    if (_cursorIndexOfChallengeStatsScore == -1) {
      _tmpChallengeStats_score = 0.0;
    } else {
      _tmpChallengeStats_score = cursor.getDouble(_cursorIndexOfChallengeStatsScore);
    }
    final double _tmpChallengeStats_minScore;
    if (_cursorIndexOfChallengeStatsMinScore == -1) {
      _tmpChallengeStats_minScore = 0.0;
    } else {
      _tmpChallengeStats_minScore = cursor.getDouble(_cursorIndexOfChallengeStatsMinScore);
    }
    final double _tmpChallengeStats_maxScore;
    if (_cursorIndexOfChallengeStatsMaxScore == -1) {
      _tmpChallengeStats_maxScore = 0.0;
    } else {
      _tmpChallengeStats_maxScore = cursor.getDouble(_cursorIndexOfChallengeStatsMaxScore);
    }
    // A ChallengeStats is built the same way, from seven values each defaulting to 0 or 0.0.
    final ChallengeStats _tmpChallengeStats = new ChallengeStats(_tmpChallengeStats_numberDriver,_tmpChallengeStats_numberTrip,_tmpChallengeStats_distance,_tmpChallengeStats_duration,_tmpChallengeStats_score,_tmpChallengeStats_minScore,_tmpChallengeStats_maxScore);
    // The constructor takes its arguments in a different order from the columns: both stats
    // objects come right after the id and before the ranked list.
    final ChallengeDetail _result = new ChallengeDetail(_tmpChallengeId,_tmpDriverStats,_tmpChallengeStats,_tmpDriversRanked,_tmpUserIndex,_tmpNbDriverRegistered,_tmpNbDriverRanked,_tmpIsRegistered,_tmpConditionsFilled,_tmpItinIds);
    return _result;
  }

  // Returns an empty list, so no converter instances are supplied for this DAO. Converters is
  // reached directly through its INSTANCE field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
