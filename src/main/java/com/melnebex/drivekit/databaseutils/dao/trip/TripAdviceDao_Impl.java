/*
 * Stores, changes, removes and reads TripAdvice rows in a Room database. Each write method hands a
 * Callable to CoroutinesRoom.execute, and that Callable opens a transaction, runs one adapter or
 * the shared clear statement, and commits. The three adapters and the clear statement are built
 * once in the constructor and reused for every call. Reads take a query built by the caller and
 * map each result row to a TripAdvice by column name, so a query may select fewer columns than the
 * table has.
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
import com.melnebex.drivekit.databaseutils.entity.TripAdvice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of TripAdviceDao: every write runs in its own transaction; uniqueId is
 * assigned by SQLite when it is 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripAdviceDao_Impl extends TripAdviceDao {
  // Database that supplies the transactions, the statement caches and the query calls used by
  // every method here.
  private final RoomDatabase __db;

  // Builds the insert-or-replace statement and binds all ten columns of one TripAdvice for each
  // row written.
  private final EntityInsertionAdapter<TripAdvice> __insertionAdapterOfTripAdvice;

  // Deletes by uniqueId alone; the other fields of the passed entity are never bound.
  private final EntityDeletionOrUpdateAdapter<TripAdvice> __deletionAdapterOfTripAdvice;

  // Rewrites every column of the row whose uniqueId matches the entity's uniqueId.
  private final EntityDeletionOrUpdateAdapter<TripAdvice> __updateAdapterOfTripAdvice;

  // Reusable statement that deletes all TripAdvice rows; each acquire must be matched by a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public TripAdviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripAdvice = new EntityInsertionAdapter<TripAdvice>(__db) {
      @Override
      public String createQuery() {
        // With nullif(?, 0), a uniqueId of 0 is stored as NULL, so SQLite assigns a fresh key.
        return "INSERT OR REPLACE INTO `TripAdvice` (`id`,`itinId`,`title`,`message`,`messageId`,`theme`,`feedback`,`evaluation`,`comment`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripAdvice value) {
        // Bind positions 1 to 10 follow the column list in createQuery, and a null string is bound
        // as SQL NULL rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getItinId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItinId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageId());
        }
        if (value.getTheme() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTheme());
        }
        // Feedback and evaluation are primitives, so they are bound with no null check.
        stmt.bindLong(7, value.getFeedback());
        stmt.bindLong(8, value.getEvaluation());
        if (value.getComment() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getComment());
        }
        // A nonzero uniqueId that already exists makes OR REPLACE swap out that row whole; nothing
        // in this adapter writes a key that SQLite assigns back into the entity.
        stmt.bindLong(10, value.getUniqueId());
      }
    };
    this.__deletionAdapterOfTripAdvice = new EntityDeletionOrUpdateAdapter<TripAdvice>(__db) {
      @Override
      public String createQuery() {
        // An entity whose uniqueId is still 0 matches no row unless a stored row has uniqueId 0; a
        // delete that matches nothing raises no error.
        return "DELETE FROM `TripAdvice` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripAdvice value) {
        stmt.bindLong(1, value.getUniqueId());
      }
    };
    this.__updateAdapterOfTripAdvice = new EntityDeletionOrUpdateAdapter<TripAdvice>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with another row's unique key, that other
        // row is deleted so this update can go through.
        return "UPDATE OR REPLACE `TripAdvice` SET `id` = ?,`itinId` = ?,`title` = ?,`message` = ?,`messageId` = ?,`theme` = ?,`feedback` = ?,`evaluation` = ?,`comment` = ?,`uniqueId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripAdvice value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getItinId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItinId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageId());
        }
        if (value.getTheme() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTheme());
        }
        stmt.bindLong(7, value.getFeedback());
        stmt.bindLong(8, value.getEvaluation());
        if (value.getComment() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getComment());
        }
        stmt.bindLong(10, value.getUniqueId());
        // The same uniqueId fills both the SET value and the WHERE match, so the key never
        // changes; an update for a uniqueId with no stored row changes nothing and raises no
        // error.
        stmt.bindLong(11, value.getUniqueId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed, whatever its uniqueId.
        final String _query = "DELETE FROM tripadvice";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TripAdvice entity, final Continuation<? super Unit> continuation) {
    // Suspends the caller until the single row is written; the true flag marks this call as a
    // write for Room's transaction handling.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTripAdvice.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends TripAdvice> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list shares one transaction, so a failure on any element also rolls back the
          // elements already written in this call; an empty list commits with nothing written.
          __insertionAdapterOfTripAdvice.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final TripAdvice entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that number is dropped here.
          __updateAdapterOfTripAdvice.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final TripAdvice entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Single-entity delete keyed on uniqueId; the count of deleted rows is dropped.
          __deletionAdapterOfTripAdvice.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends TripAdvice> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once for each element inside this one transaction, so
          // either every matched row is removed or none is.
          __deletionAdapterOfTripAdvice.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearTable(final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction starts and handed back only after
        // endTransaction, so it is not reused while this delete is still running.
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
  public Object find(final SupportSQLiteQuery _internalQuery, final Continuation<? super List<TripAdvice>> continuation) {
    // The signal goes to CoroutinesRoom.execute, which can cancel it when the calling coroutine is
    // cancelled; false means no transaction is opened around the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TripAdvice>>() {
      @Override
      public List<TripAdvice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is presized from getCount, and a query that matches no rows returns an empty
          // list rather than null.
          final List<TripAdvice> _result = new ArrayList<TripAdvice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_TripAdvice(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery, final Continuation<? super TripAdvice> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TripAdvice>() {
      @Override
      public TripAdvice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final TripAdvice _result;
          // Only the first row is mapped and any further rows are ignored; an empty result gives
          // null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_TripAdvice(_cursor);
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

  // Columns are found by name, so a partial SELECT works. For SELECT title FROM TripAdvice, every
  // other string field comes back null, feedback and evaluation come back 0, and uniqueId comes
  // back 0.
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
    // Index -1 means the query did not select this column, and that case is treated the same as a
    // NULL value.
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
      // Read straight from the cursor with no NULL check.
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
      // A row read without its uniqueId column gets 0, and the insert adapter would turn that 0
      // into a fresh key if the entity were saved again, adding a second row.
      _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
    } else {
      _tmpUniqueId = 0;
    }
    // Only the six string fields go through the constructor; the other four are set afterwards
    // with setters.
    final TripAdvice _entity = new TripAdvice(_tmpId,_tmpItinId,_tmpTitle,_tmpMessage,_tmpMessageId,_tmpTheme);
    _entity.setFeedback(_tmpFeedback);
    _entity.setEvaluation(_tmpEvaluation);
    _entity.setComment(_tmpComment);
    _entity.setUniqueId(_tmpUniqueId);
    return _entity;
  }

  // Returns an empty list, so this DAO declares no converter classes for Room to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
