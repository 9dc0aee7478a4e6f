/*
 * Stores and loads CoachingMessage rows in a Room database. The constructor builds an insert
 * adapter, a delete adapter, an update adapter and one shared DELETE statement, all bound to the
 * given RoomDatabase. Each write method runs its adapter inside its own transaction through
 * CoroutinesRoom.execute, so the caller suspends until the write commits or rolls back. Entities
 * are flattened to bound parameters in a fixed column order, with dates turned into timestamps and
 * enums into stored values through Converters. The two read methods take caller-built SQL as a
 * SupportSQLiteQuery and turn each cursor row back into an entity through one private mapper that
 * tolerates missing columns.
 */
package com.melnebex.drivekit.databaseutils.dao.coaching;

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
import com.melnebex.drivekit.databaseutils.entity.CoachingMessage;
import com.melnebex.drivekit.databaseutils.entity.DKCoachingTheme;
import com.melnebex.drivekit.databaseutils.entity.DKCoachingType;
import com.melnebex.drivekit.databaseutils.entity.DKReportType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of CoachingMessageDao: every write runs in its own transaction on the
 * database passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoachingMessageDao_Impl extends CoachingMessageDao {
  // Database shared by every adapter and statement below; all transactions in this class are
  // opened and closed on it.
  private final RoomDatabase __db;

  // Writes one or many entities with the insert statement below; placeholders are bound per entity
  // by its bind method.
  private final EntityInsertionAdapter<CoachingMessage> __insertionAdapterOfCoachingMessage;

  // Removes rows matched by messageId only; the other entity fields are not read.
  private final EntityDeletionOrUpdateAdapter<CoachingMessage> __deletionAdapterOfCoachingMessage;

  // Rewrites all twelve columns of the row whose messageId matches the entity's own messageId.
  private final EntityDeletionOrUpdateAdapter<CoachingMessage> __updateAdapterOfCoachingMessage;

  // Holds one compiled statement that clearTable borrows with acquire and must hand back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public CoachingMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that conflicts on a unique key is deleted and the new row is
    // written in its place, so inserting an existing message overwrites it instead of failing.
    this.__insertionAdapterOfCoachingMessage = new EntityInsertionAdapter<CoachingMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CoachingMessage` (`messageId`,`title`,`message`,`emissionDate`,`startDate`,`endDate`,`read`,`senderFirstName`,`senderLastName`,`type`,`theme`,`reportType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery exactly: reordering either side
      // without the other stores values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, CoachingMessage value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        // Dates go through Converters.dateToTimestamp; a null result is stored as SQL NULL rather
        // than passed to bindLong, which takes a primitive long.
        final Long _tmp_0 = Converters.dateToTimestamp(value.getEmissionDate());
        if (_tmp_0 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_0);
        }
        final Long _tmp_1 = Converters.dateToTimestamp(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = Converters.dateToTimestamp(value.getEndDate());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, matching the !=
        // 0 test used when reading.
        final int _tmp_3 = value.getRead() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        if (value.getSenderFirstName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSenderFirstName());
        }
        if (value.getSenderLastName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderLastName());
        }
        // Type and theme are bound with no null check, so whatever Converters returns for them is
        // unboxed straight into bindLong.
        stmt.bindLong(10, Converters.coachingTypeToValue(value.getType()));
        stmt.bindLong(11, Converters.coachingThemeToValue(value.getTheme()));
        // Report type is stored as text, and a null from the converter is kept as SQL NULL.
        final String _tmp_6 = Converters.reportTypeToValue(value.getReportType());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
      }
    };
    this.__deletionAdapterOfCoachingMessage = new EntityDeletionOrUpdateAdapter<CoachingMessage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CoachingMessage` WHERE `messageId` = ?";
      }

      // A null messageId binds NULL, and because messageId = NULL is never true in SQL, such an
      // entity deletes nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, CoachingMessage value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
      }
    };
    // UPDATE OR REPLACE removes any other row the new values would clash with on a unique key
    // before applying the update.
    this.__updateAdapterOfCoachingMessage = new EntityDeletionOrUpdateAdapter<CoachingMessage>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `CoachingMessage` SET `messageId` = ?,`title` = ?,`message` = ?,`emissionDate` = ?,`startDate` = ?,`endDate` = ?,`read` = ?,`senderFirstName` = ?,`senderLastName` = ?,`type` = ?,`theme` = ?,`reportType` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoachingMessage value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        final Long _tmp_0 = Converters.dateToTimestamp(value.getEmissionDate());
        if (_tmp_0 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_0);
        }
        final Long _tmp_1 = Converters.dateToTimestamp(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = Converters.dateToTimestamp(value.getEndDate());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final int _tmp_3 = value.getRead() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        if (value.getSenderFirstName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSenderFirstName());
        }
        if (value.getSenderLastName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderLastName());
        }
        stmt.bindLong(10, Converters.coachingTypeToValue(value.getType()));
        stmt.bindLong(11, Converters.coachingThemeToValue(value.getTheme()));
        final String _tmp_6 = Converters.reportTypeToValue(value.getReportType());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        // Parameter 13 feeds the WHERE clause; since it is the same messageId bound at position 1,
        // an update rewrites the row in place and never moves it to another key.
        if (value.getMessageId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMessageId());
        }
      }
    };
    // The statement takes no parameters, so one compiled copy can be reused across calls without
    // rebinding.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite compares table names without regard to case, so this targets the same table the
        // adapters write to.
        final String _query = "DELETE FROM coachingmessage";
        return _query;
      }
    };
  }

  // The true argument asks CoroutinesRoom to run the callable as a transactional write; the
  // explicit begin/end still wraps the insert so a failure before setTransactionSuccessful rolls
  // it back.
  @Override
  public Object insert(final CoachingMessage entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCoachingMessage.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All entities in the list are written in one transaction: if any insert throws, endTransaction
  // rolls back every row already written in this call.
  @Override
  public Object insert(final List<? extends CoachingMessage> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCoachingMessage.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // handle reports how many rows changed, but the count is dropped, so updating a message that is
  // not stored completes without error and changes nothing.
  @Override
  public Object update(final CoachingMessage entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCoachingMessage.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A missing row is not an error here: the delete affects zero rows and the call still returns
  // Unit.
  @Override
  public Object delete(final CoachingMessage entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCoachingMessage.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // handleMultiple runs the delete once per entity inside this single transaction, so either every
  // matched row goes or, on an exception, none do.
  @Override
  public Object delete(final List<? extends CoachingMessage> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCoachingMessage.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The statement is acquired before the transaction starts and released only after
  // endTransaction, so it is always returned to the shared pool even when the delete throws.
  @Override
  public Object clearTable(final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // The CancellationSignal is handed to CoroutinesRoom.execute so that cancelling the calling
  // coroutine can cancel the read; false marks the work as a non-transactional read.
  @Override
  public Object find(final SupportSQLiteQuery _internalQuery, final Continuation<? super List<CoachingMessage>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoachingMessage>>() {
      @Override
      public List<CoachingMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is presized from the cursor's row count; a query with no rows yields an empty
          // list, never null.
          final List<CoachingMessage> _result = new ArrayList<CoachingMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_CoachingMessage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Only the first row is mapped: zero rows gives null and any extra rows are ignored, so callers
  // should constrain the query if more than one row can match.
  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery, final Continuation<? super CoachingMessage> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CoachingMessage>() {
      @Override
      public CoachingMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final CoachingMessage _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_CoachingMessage(_cursor);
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

  // Each column is looked up by name, and CursorUtil.getColumnIndex gives -1 when the query did
  // not select it; the field then falls back to null, or false for read, so queries that return
  // only some columns still map.
  private CoachingMessage __entityCursorConverter_CoachingMessage(final Cursor _cursor) {
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "messageId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(_cursor, "message");
    final int _cursorIndexOfEmissionDate = CursorUtil.getColumnIndex(_cursor, "emissionDate");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
    final int _cursorIndexOfRead = CursorUtil.getColumnIndex(_cursor, "read");
    final int _cursorIndexOfSenderFirstName = CursorUtil.getColumnIndex(_cursor, "senderFirstName");
    final int _cursorIndexOfSenderLastName = CursorUtil.getColumnIndex(_cursor, "senderLastName");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
    final int _cursorIndexOfTheme = CursorUtil.getColumnIndex(_cursor, "theme");
    final int _cursorIndexOfReportType = CursorUtil.getColumnIndex(_cursor, "reportType");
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
    // Emission date is handled more strictly than the others: if the column is present but NULL,
    // or the converter yields null, an IllegalStateException is thrown, whereas a missing column
    // just leaves it null.
    final Date _tmpEmissionDate;
    if (_cursorIndexOfEmissionDate != -1) {
      final Long _tmp_0;
      if (_cursor.isNull(_cursorIndexOfEmissionDate)) {
        _tmp_0 = null;
      } else {
        _tmp_0 = _cursor.getLong(_cursorIndexOfEmissionDate);
      }
      final Date _tmp_1 = Converters.fromTimestamp(_tmp_0);
      if (_tmp_1 == null) {
        throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
      } else {
        _tmpEmissionDate = _tmp_1;
      }
    } else {
      _tmpEmissionDate = null;
    }
    final Date _tmpStartDate;
    if (_cursorIndexOfStartDate != -1) {
      final Long _tmp_2;
      if (_cursor.isNull(_cursorIndexOfStartDate)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
      }
      // Start and end dates accept null from the converter, so a NULL column becomes a null Date
      // with no exception.
      _tmpStartDate = Converters.fromTimestamp(_tmp_2);
    } else {
      _tmpStartDate = null;
    }
    final Date _tmpEndDate;
    if (_cursorIndexOfEndDate != -1) {
      final Long _tmp_3;
      if (_cursor.isNull(_cursorIndexOfEndDate)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getLong(_cursorIndexOfEndDate);
      }
      _tmpEndDate = Converters.fromTimestamp(_tmp_3);
    } else {
      _tmpEndDate = null;
    }
    final boolean _tmpRead;
    if (_cursorIndexOfRead != -1) {
      _tmpRead = _cursor.getInt(_cursorIndexOfRead) != 0;
    } else {
      _tmpRead = false;
    }
    final String _tmpSenderFirstName;
    if (_cursorIndexOfSenderFirstName != -1) {
      if (_cursor.isNull(_cursorIndexOfSenderFirstName)) {
        _tmpSenderFirstName = null;
      } else {
        _tmpSenderFirstName = _cursor.getString(_cursorIndexOfSenderFirstName);
      }
    } else {
      _tmpSenderFirstName = null;
    }
    final String _tmpSenderLastName;
    if (_cursorIndexOfSenderLastName != -1) {
      if (_cursor.isNull(_cursorIndexOfSenderLastName)) {
        _tmpSenderLastName = null;
      } else {
        _tmpSenderLastName = _cursor.getString(_cursorIndexOfSenderLastName);
      }
    } else {
      _tmpSenderLastName = null;
    }
    // Type and theme are read with getInt and no isNull check, and the int is handed to Converters
    // to turn back into the enum.
    final DKCoachingType _tmpType;
    if (_cursorIndexOfType != -1) {
      _tmpType = Converters.valueToCoachingType(_cursor.getInt(_cursorIndexOfType));
    } else {
      _tmpType = null;
    }
    final DKCoachingTheme _tmpTheme;
    if (_cursorIndexOfTheme != -1) {
      _tmpTheme = Converters.valueToCoachingTheme(_cursor.getInt(_cursorIndexOfTheme));
    } else {
      _tmpTheme = null;
    }
    final DKReportType _tmpReportType;
    if (_cursorIndexOfReportType != -1) {
      final String _tmp_4;
      if (_cursor.isNull(_cursorIndexOfReportType)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getString(_cursorIndexOfReportType);
      }
      _tmpReportType = Converters.valueToReportType(_tmp_4);
    } else {
      _tmpReportType = null;
    }
    // Constructor arguments follow the same column order used by the insert and update statements.
    final CoachingMessage _entity = new CoachingMessage(_tmpMessageId,_tmpTitle,_tmpMessage,_tmpEmissionDate,_tmpStartDate,_tmpEndDate,_tmpRead,_tmpSenderFirstName,_tmpSenderLastName,_tmpType,_tmpTheme,_tmpReportType);
    return _entity;
  }

  // Returns an empty list, so no converter instances are requested from the database; Converters
  // is only ever called through static methods in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
