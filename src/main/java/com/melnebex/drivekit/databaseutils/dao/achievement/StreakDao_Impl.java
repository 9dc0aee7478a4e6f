/*
 * Persists and reads streak records in one table, one row per theme, each row holding a best and a
 * current result flattened into prefixed columns. The constructor builds the insert, update and
 * delete statements once. The suspend-style methods each hand a Callable to
 * CoroutinesRoom.execute: writes run inside an explicit transaction, and reads map cursor rows
 * back to Streak objects through one shared converter. Every method shares the single RoomDatabase
 * handle, and clearTable also shares one reusable statement that has to be acquired and released
 * around each use.
 */
package com.melnebex.drivekit.databaseutils.dao.achievement;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.melnebex.drivekit.databaseutils.Converters;
import com.melnebex.drivekit.databaseutils.entity.Streak;
import com.melnebex.drivekit.databaseutils.entity.StreakResult;
import com.melnebex.drivekit.databaseutils.entity.StreakTheme;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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

/**
 * Writes key rows by theme: delete and update match on the theme column alone, so two Streak
 * objects with the same theme address the same row.
 */
public final class StreakDao_Impl extends StreakDao {
    /**
     * Database handle that every adapter, every transaction and every query in this class goes
     * through.
     */
    private final RoomDatabase __db;
    /**
     * Deletes by theme only; the result fields of the Streak passed in play no part in which row
     * goes.
     */
    private final EntityDeletionOrUpdateAdapter<Streak> __deletionAdapterOfStreak;
    private final EntityInsertionAdapter<Streak> __insertionAdapterOfStreak;
    private final EntityDeletionOrUpdateAdapter<Streak> __updateAdapterOfStreak;
    /**
     * One reusable statement for wiping the table, so clearTable must release what it acquires or
     * later calls cannot reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    /**
     * Builds all four statement holders against the same database before any method runs; their
     * SQL text is fixed here and is not rebuilt per call.
     */
    public StreakDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Inserts with OR REPLACE, so a row that collides on a unique key is replaced rather than
        // raising a constraint error.
        this.__insertionAdapterOfStreak = new EntityInsertionAdapter<Streak>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Streak` (`theme`,`Best_distance`,`Best_duration`,`Best_startDate`,`Best_endDate`,`Best_tripNumber`,`Current_distance`,`Current_duration`,`Current_startDate`,`Current_endDate`,`Current_tripNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the eleven placeholders in column order: theme at 1, the best result at 2–6
            // and the current result at 7–11. For example, a Streak whose best is null but current
            // is set gets NULL at 2–6 and real values at 7–11.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Streak streak) {
                Converters converters = Converters.INSTANCE;
                // A theme the converter maps to null is stored as SQL NULL rather than as a
                // string.
                String streakThemeToString = Converters.streakThemeToString(streak.getTheme());
                if (streakThemeToString == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, streakThemeToString);
                }
                // A missing best result does not skip its columns; all five of them are bound to
                // NULL so the placeholder positions stay aligned.
                StreakResult best = streak.getBest();
                if (best != null) {
                    supportSQLiteStatement.bindDouble(2, best.getDistance());
                    supportSQLiteStatement.bindDouble(3, best.getDuration());
                    // Dates are stored as Long timestamps from the converter, and a null timestamp
                    // becomes SQL NULL in that slot.
                    Long dateToTimestamp = Converters.dateToTimestamp(best.getStartDate());
                    if (dateToTimestamp == null) {
                        supportSQLiteStatement.bindNull(4);
                    } else {
                        supportSQLiteStatement.bindLong(4, dateToTimestamp.longValue());
                    }
                    Long dateToTimestamp2 = Converters.dateToTimestamp(best.getEndDate());
                    if (dateToTimestamp2 == null) {
                        supportSQLiteStatement.bindNull(5);
                    } else {
                        supportSQLiteStatement.bindLong(5, dateToTimestamp2.longValue());
                    }
                    // Trip number is bound as a long even though the row converter reads it back
                    // with getInt.
                    supportSQLiteStatement.bindLong(6, best.getTripNumber());
                } else {
                    supportSQLiteStatement.bindNull(2);
                    supportSQLiteStatement.bindNull(3);
                    supportSQLiteStatement.bindNull(4);
                    supportSQLiteStatement.bindNull(5);
                    supportSQLiteStatement.bindNull(6);
                }
                StreakResult current = streak.getCurrent();
                if (current != null) {
                    supportSQLiteStatement.bindDouble(7, current.getDistance());
                    supportSQLiteStatement.bindDouble(8, current.getDuration());
                    Long dateToTimestamp3 = Converters.dateToTimestamp(current.getStartDate());
                    if (dateToTimestamp3 == null) {
                        supportSQLiteStatement.bindNull(9);
                    } else {
                        supportSQLiteStatement.bindLong(9, dateToTimestamp3.longValue());
                    }
                    Long dateToTimestamp4 = Converters.dateToTimestamp(current.getEndDate());
                    if (dateToTimestamp4 == null) {
                        supportSQLiteStatement.bindNull(10);
                    } else {
                        supportSQLiteStatement.bindLong(10, dateToTimestamp4.longValue());
                    }
                    supportSQLiteStatement.bindLong(11, current.getTripNumber());
                    // Returning here skips the NULL-binding block below, which only runs when
                    // current is null.
                    return;
                }
                // Current is null, so positions 7–11 are cleared to NULL, matching the way best is
                // handled above.
                supportSQLiteStatement.bindNull(7);
                supportSQLiteStatement.bindNull(8);
                supportSQLiteStatement.bindNull(9);
                supportSQLiteStatement.bindNull(10);
                supportSQLiteStatement.bindNull(11);
            }
        };
        // Binds only the theme string, so the delete's reach is decided entirely by theme
        // equality.
        this.__deletionAdapterOfStreak = new EntityDeletionOrUpdateAdapter<Streak>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Streak` WHERE `theme` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Streak streak) {
                Converters converters = Converters.INSTANCE;
                String streakThemeToString = Converters.streakThemeToString(streak.getTheme());
                if (streakThemeToString == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, streakThemeToString);
                }
            }
        };
        // Rewrites every column, theme included, of the row whose theme matches; OR REPLACE lets a
        // unique-key clash remove the clashing row instead of failing.
        this.__updateAdapterOfStreak = new EntityDeletionOrUpdateAdapter<Streak>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `Streak` SET `theme` = ?,`Best_distance` = ?,`Best_duration` = ?,`Best_startDate` = ?,`Best_endDate` = ?,`Best_tripNumber` = ?,`Current_distance` = ?,`Current_duration` = ?,`Current_startDate` = ?,`Current_endDate` = ?,`Current_tripNumber` = ? WHERE `theme` = ?";
            }

            // Binds the same eleven SET values as the insert adapter, then a twelfth for the WHERE
            // clause.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Streak streak) {
                Converters converters = Converters.INSTANCE;
                String streakThemeToString = Converters.streakThemeToString(streak.getTheme());
                if (streakThemeToString == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, streakThemeToString);
                }
                StreakResult best = streak.getBest();
                if (best != null) {
                    supportSQLiteStatement.bindDouble(2, best.getDistance());
                    supportSQLiteStatement.bindDouble(3, best.getDuration());
                    Long dateToTimestamp = Converters.dateToTimestamp(best.getStartDate());
                    if (dateToTimestamp == null) {
                        supportSQLiteStatement.bindNull(4);
                    } else {
                        supportSQLiteStatement.bindLong(4, dateToTimestamp.longValue());
                    }
                    Long dateToTimestamp2 = Converters.dateToTimestamp(best.getEndDate());
                    if (dateToTimestamp2 == null) {
                        supportSQLiteStatement.bindNull(5);
                    } else {
                        supportSQLiteStatement.bindLong(5, dateToTimestamp2.longValue());
                    }
                    supportSQLiteStatement.bindLong(6, best.getTripNumber());
                } else {
                    supportSQLiteStatement.bindNull(2);
                    supportSQLiteStatement.bindNull(3);
                    supportSQLiteStatement.bindNull(4);
                    supportSQLiteStatement.bindNull(5);
                    supportSQLiteStatement.bindNull(6);
                }
                StreakResult current = streak.getCurrent();
                if (current != null) {
                    supportSQLiteStatement.bindDouble(7, current.getDistance());
                    supportSQLiteStatement.bindDouble(8, current.getDuration());
                    Long dateToTimestamp3 = Converters.dateToTimestamp(current.getStartDate());
                    if (dateToTimestamp3 == null) {
                        supportSQLiteStatement.bindNull(9);
                    } else {
                        supportSQLiteStatement.bindLong(9, dateToTimestamp3.longValue());
                    }
                    Long dateToTimestamp4 = Converters.dateToTimestamp(current.getEndDate());
                    if (dateToTimestamp4 == null) {
                        supportSQLiteStatement.bindNull(10);
                    } else {
                        supportSQLiteStatement.bindLong(10, dateToTimestamp4.longValue());
                    }
                    supportSQLiteStatement.bindLong(11, current.getTripNumber());
                } else {
                    supportSQLiteStatement.bindNull(7);
                    supportSQLiteStatement.bindNull(8);
                    supportSQLiteStatement.bindNull(9);
                    supportSQLiteStatement.bindNull(10);
                    supportSQLiteStatement.bindNull(11);
                }
                // The theme is converted a second time for placeholder 12, the WHERE key. With
                // theme mapping to "X", positions 1 and 12 both hold "X", so the row keeps its
                // key.
                String streakThemeToString2 = Converters.streakThemeToString(streak.getTheme());
                if (streakThemeToString2 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, streakThemeToString2);
                }
            }
        };
        // Unconditional delete of every row in the table.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(this.__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM streak";
            }
        };
    }

    /**
     * Reports no type-converter classes, since Converters is only reached through its static
     * methods here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Empties the table in a write transaction; if the delete throws, setTransactionSuccessful is
     * never reached and endTransaction rolls back.
     */
    @Override
    public Object clearTable(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction opens and released in the finally block after it
                // ends, so the shared statement is returned even on failure.
                SupportSQLiteStatement acquire = StreakDao_Impl.this.__preparedStmtOfClearTable.acquire();
                StreakDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    StreakDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StreakDao_Impl.this.__db.endTransaction();
                    StreakDao_Impl.this.__preparedStmtOfClearTable.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Removes the single row matching this streak's theme; a theme with no row deletes nothing and
     * raises no error.
     */
    @Override
    public Object delete(final Streak streak, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Begin, mark successful, then end in finally is the pattern every write here
                // follows, and only a marked transaction is committed.
                StreakDao_Impl.this.__db.beginTransaction();
                try {
                    StreakDao_Impl.this.__deletionAdapterOfStreak.handle(streak);
                    StreakDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StreakDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs any caller-supplied raw query and maps each row; columns the query leaves out get the
     * converter's defaults rather than failing.
     */
    @Override
    public Object find(SupportSQLiteQuery supportSQLiteQuery, Continuation<? super List<Streak>> continuation) {
        final SupportSQLiteQuery acquire = supportSQLiteQuery;
        // Passed to CoroutinesRoom.execute so cancelling the calling coroutine can cancel the
        // read; the read itself runs outside a transaction.
        final CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, createCancellationSignal, new Callable<List<Streak>>() {
            @Override
            public List<Streak> call() throws Exception {
                Cursor query = DBUtil.query(StreakDao_Impl.this.__db, acquire, false, null);
                try {
                    // Sized from the row count so the list need not grow; zero rows give an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(StreakDao_Impl.this.__entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityStreak(query));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed in finally so it is released even when row conversion
                    // throws.
                    query.close();
                }
            }
        }, continuation);
    }

    /**
     * Like find, but reads only the first row; extra rows are ignored and an empty result gives
     * null.
     */
    @Override
    public Object findOne(SupportSQLiteQuery supportSQLiteQuery, Continuation<? super Streak> continuation) {
        final SupportSQLiteQuery acquire = supportSQLiteQuery;
        final CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, createCancellationSignal, new Callable<Streak>() {
            @Override
            public Streak call() throws Exception {
                Cursor query = DBUtil.query(StreakDao_Impl.this.__db, acquire, false, null);
                try {
                    // moveToFirst returns false on an empty cursor, which selects the null branch.
                    return query.moveToFirst() ? StreakDao_Impl.this.__entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityStreak(query) : null;
                } finally {
                    query.close();
                }
            }
        }, continuation);
    }

    /**
     * Single-row insert with replace-on-conflict, done in its own transaction.
     */
    @Override
    public Object insert(final Streak streak, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StreakDao_Impl.this.__db.beginTransaction();
                try {
                    StreakDao_Impl.this.__insertionAdapterOfStreak.insert(streak);
                    StreakDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StreakDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Updates the row whose theme matches; if none matches, nothing changes and no error is
     * raised.
     */
    @Override
    public Object update(final Streak streak, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StreakDao_Impl.this.__db.beginTransaction();
                try {
                    StreakDao_Impl.this.__updateAdapterOfStreak.handle(streak);
                    StreakDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StreakDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes every listed streak inside one transaction, so a failure partway rolls back all of
     * the deletes.
     */
    @Override
    public Object delete(final List<? extends Streak> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StreakDao_Impl.this.__db.beginTransaction();
                try {
                    StreakDao_Impl.this.__deletionAdapterOfStreak.handleMultiple(list);
                    StreakDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StreakDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole list in one transaction: either every row is written or, after an
     * exception, none is.
     */
    @Override
    public Object insert(final List<? extends Streak> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StreakDao_Impl.this.__db.beginTransaction();
                try {
                    StreakDao_Impl.this.__insertionAdapterOfStreak.insert(list);
                    StreakDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StreakDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // A column index of -1 means the column is absent from the cursor; its field then keeps its default.
    private Streak __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityStreak(Cursor cursor) {
        // Columns are looked up by name, so their position in the query's result does not matter.
        int columnIndex = CursorUtil.getColumnIndex(cursor, "theme");
        int columnIndex2 = CursorUtil.getColumnIndex(cursor, "Best_distance");
        int columnIndex3 = CursorUtil.getColumnIndex(cursor, "Best_duration");
        int columnIndex4 = CursorUtil.getColumnIndex(cursor, "Best_startDate");
        int columnIndex5 = CursorUtil.getColumnIndex(cursor, "Best_endDate");
        int columnIndex6 = CursorUtil.getColumnIndex(cursor, "Best_tripNumber");
        int columnIndex7 = CursorUtil.getColumnIndex(cursor, "Current_distance");
        int columnIndex8 = CursorUtil.getColumnIndex(cursor, "Current_duration");
        int columnIndex9 = CursorUtil.getColumnIndex(cursor, "Current_startDate");
        int columnIndex10 = CursorUtil.getColumnIndex(cursor, "Current_endDate");
        int columnIndex11 = CursorUtil.getColumnIndex(cursor, "Current_tripNumber");
        // An absent theme column leaves the theme null; a present column that holds NULL passes
        // null into the converter.
        StreakTheme stringToStreakTheme = columnIndex == -1 ? null : Converters.stringToStreakTheme(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
        double d = columnIndex2 == -1 ? 0.0d : cursor.getDouble(columnIndex2);
        double d2 = columnIndex3 == -1 ? 0.0d : cursor.getDouble(columnIndex3);
        Date fromTimestamp;
        if (columnIndex4 == -1) {
            fromTimestamp = null;
        } else {
            // A date column that is present but holds NULL makes this conversion throw, so any row
            // read here needs all four date columns non-null whenever they are selected.
            fromTimestamp = Converters.fromTimestamp(cursor.isNull(columnIndex4) ? null : Long.valueOf(cursor.getLong(columnIndex4)));
            if (fromTimestamp == null) {
                throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            }
        }
        Date fromTimestamp2;
        if (columnIndex5 == -1) {
            fromTimestamp2 = null;
        } else {
            fromTimestamp2 = Converters.fromTimestamp(cursor.isNull(columnIndex5) ? null : Long.valueOf(cursor.getLong(columnIndex5)));
            if (fromTimestamp2 == null) {
                throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            }
        }
        // The best result is always built and never null, even when none of its columns are
        // selected; in that case it gets 0.0, 0.0, null dates and 0 trips.
        StreakResult streakResult = new StreakResult(d, d2, fromTimestamp, fromTimestamp2, columnIndex6 == -1 ? 0 : cursor.getInt(columnIndex6));
        double d3 = columnIndex7 == -1 ? 0.0d : cursor.getDouble(columnIndex7);
        double d4 = columnIndex8 == -1 ? 0.0d : cursor.getDouble(columnIndex8);
        Date fromTimestamp3;
        if (columnIndex9 == -1) {
            fromTimestamp3 = null;
        } else {
            fromTimestamp3 = Converters.fromTimestamp(cursor.isNull(columnIndex9) ? null : Long.valueOf(cursor.getLong(columnIndex9)));
            if (fromTimestamp3 == null) {
                throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            }
        }
        Date fromTimestamp4;
        if (columnIndex10 == -1) {
            fromTimestamp4 = null;
        } else {
            fromTimestamp4 = Converters.fromTimestamp(cursor.isNull(columnIndex10) ? null : Long.valueOf(cursor.getLong(columnIndex10)));
            if (fromTimestamp4 == null) {
                throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            }
        }
        // Current is assembled the same way as best, so the returned Streak always carries two
        // non-null result objects.
        return new Streak(stringToStreakTheme, streakResult, new StreakResult(d3, d4, fromTimestamp3, fromTimestamp4, columnIndex11 == -1 ? 0 : cursor.getInt(columnIndex11)));
    }
}
