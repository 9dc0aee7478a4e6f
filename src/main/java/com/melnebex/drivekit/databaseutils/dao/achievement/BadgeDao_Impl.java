/*
 * Room-backed Badge DAO in which each write method runs on Room's coroutine executor inside an
 * explicit transaction. Each write hands SQL building and binding to one of three entity adapters
 * or to a shared clearing statement. Reads execute the caller's raw SupportSQLiteQuery and map
 * each cursor row into a Badge through one private converter, which tolerates missing columns.
 * Rows are matched by theme for update and delete, and the list and category fields pass through
 * Converters as strings.
 */
package com.melnebex.drivekit.databaseutils.dao.achievement;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.melnebex.drivekit.databaseutils.Converters;
import com.melnebex.drivekit.databaseutils.entity.Badge;
import com.melnebex.drivekit.databaseutils.entity.BadgeCategory;
import com.melnebex.drivekit.databaseutils.entity.BadgeCharacteristics;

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

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BadgeDao_Impl extends BadgeDao {
  /**
   * Shared by every adapter and callable; all transactions and queries run on this database.
   */
  private final RoomDatabase __db;

  /**
   * Turns Badge objects into bound INSERT statements for both single and list inserts.
   */
  private final EntityInsertionAdapter<Badge> __insertionAdapterOfBadge;

  private final EntityDeletionOrUpdateAdapter<Badge> __deletionAdapterOfBadge;

  private final EntityDeletionOrUpdateAdapter<Badge> __updateAdapterOfBadge;

  /**
   * Reused by clearTable; acquire and release must pair so the compiled statement can be handed
   * out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public BadgeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBadge = new EntityInsertionAdapter<Badge>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE swaps out a conflicting row instead of failing, so inserting a known theme
        // overwrites it.
        return "INSERT OR REPLACE INTO `Badge` (`theme`,`badgeCharacteristics`,`category`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Badge entity) {
        // Slot numbers follow the column order in the INSERT text: theme is 1,
        // badgeCharacteristics 2, category 3.
        if (entity.getTheme() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTheme());
        }
        // The list is stored as one string; a null result from the converter is written as SQL
        // NULL.
        final String _tmp = Converters.INSTANCE.badgeCharacteristicsToString(entity.getBadgeCharacteristics());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = Converters.INSTANCE.badgeCategoryToString(entity.getCategory());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfBadge = new EntityDeletionOrUpdateAdapter<Badge>(__db) {
      @Override
      public String createQuery() {
        // Deletion looks only at theme, so the other fields of the passed Badge do not matter.
        return "DELETE FROM `Badge` WHERE `theme` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Badge entity) {
        if (entity.getTheme() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTheme());
        }
      }
    };
    this.__updateAdapterOfBadge = new EntityDeletionOrUpdateAdapter<Badge>(__db) {
      @Override
      public String createQuery() {
        // Four slots: the three new values, then the same theme again for the WHERE match, so the
        // row keyed by the entity's own theme is rewritten.
        return "UPDATE OR REPLACE `Badge` SET `theme` = ?,`badgeCharacteristics` = ?,`category` = ? WHERE `theme` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Badge entity) {
        if (entity.getTheme() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTheme());
        }
        final String _tmp = Converters.INSTANCE.badgeCharacteristicsToString(entity.getBadgeCharacteristics());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = Converters.INSTANCE.badgeCategoryToString(entity.getCategory());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getTheme() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTheme());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row but keeps the table itself.
        final String _query = "DELETE FROM badge";
        return _query;
      }
    };
  }

  @Override
  public Object clearTable(final Continuation $completion) {
    // The true flag asks Room to run this write on its transaction executor, and the result
    // reaches the caller through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released last in finally, after endTransaction, so
        // the statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without setTransactionSuccessful, endTransaction rolls the delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Badge entity, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A repeated theme replaces the stored row because of the INSERT OR REPLACE text.
          __insertionAdapterOfBadge.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Badge entity, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds this entity's theme and runs the DELETE; a theme with no row changes
          // nothing.
          __deletionAdapterOfBadge.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Badge entity, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates the row whose theme equals the entity's theme; if no row matches, nothing is
          // written.
          __updateAdapterOfBadge.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object find(final SupportSQLiteQuery query, final Continuation $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: reads need no transaction, so Room runs them on its query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Badge>>() {
      @Override
      public List<Badge> call() throws Exception {
        // Runs the caller's SQL as given, so the converter below must cope with whatever columns
        // come back.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // Sized from the row count, so an empty result gives an empty list, never null.
          final List<Badge> _result = new ArrayList<Badge>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Badge _item;
            _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityBadge(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a converter exception does not leak the cursor.
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object findOne(final SupportSQLiteQuery query,
      final Continuation $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Badge>() {
      @Override
      public Badge call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Badge _result;
          // Only the first row is read, and an empty result yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityBadge(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends Badge> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple deletes each entity by theme inside this one transaction, so a failure
          // part-way rolls all of them back.
          __deletionAdapterOfBadge.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends Badge> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities are inserted in one transaction; an exception on any of them rolls back
          // the whole list.
          __insertionAdapterOfBadge.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Maps the cursor's current row to a Badge without moving the cursor; callers position it first.
   */
  private Badge __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityBadge(final Cursor _cursor) {
    // getColumnIndex gives -1 for a column absent from the result set, for example when a query
    // selects fewer columns.
    final int _cursorIndexOfTheme = CursorUtil.getColumnIndex(_cursor, "theme");
    final int _cursorIndexOfBadgeCharacteristics = CursorUtil.getColumnIndex(_cursor, "badgeCharacteristics");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
    final String _tmpTheme;
    // An absent column and a SQL NULL both give a null theme.
    if (_cursorIndexOfTheme == -1) {
      _tmpTheme = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfTheme)) {
        _tmpTheme = null;
      } else {
        _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
      }
    }
    final List<BadgeCharacteristics> _tmpBadgeCharacteristics;
    if (_cursorIndexOfBadgeCharacteristics == -1) {
      _tmpBadgeCharacteristics = null;
    } else {
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfBadgeCharacteristics)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfBadgeCharacteristics);
      }
      if (_tmp == null) {
        _tmpBadgeCharacteristics = null;
      } else {
        _tmpBadgeCharacteristics = Converters.INSTANCE.stringToBadgeCharacteristics(_tmp);
      }
      // The list is required: a present column holding NULL, or a value the converter maps to
      // null, throws here, while an absent column still leaves it null.
      if (_tmpBadgeCharacteristics == null) {
        throw new IllegalStateException("Expected non-null java.util.List<com.melnebex.drivekit.databaseutils.entity.BadgeCharacteristics>, but it was null.");
      }
    }
    final BadgeCategory _tmpCategory;
    if (_cursorIndexOfCategory == -1) {
      _tmpCategory = null;
    } else {
      final String _tmp_1;
      if (_cursor.isNull(_cursorIndexOfCategory)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
      }
      // Unlike the list, category is passed to the converter even when null, and whatever it
      // returns is used without a check.
      _tmpCategory = Converters.INSTANCE.stringToBadgeCategory(_tmp_1);
    }
    // Constructor arguments come in the order theme, characteristics, category, matching the
    // column reads above.
    final Badge _result = new Badge(_tmpTheme,_tmpBadgeCharacteristics,_tmpCategory);
    return _result;
  }

  /**
   * Empty list: the converters used here are reached directly through Converters.INSTANCE.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
