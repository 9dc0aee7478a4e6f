/*
 * Maps Challenge objects to and from rows of the Challenge table through Room. Each operation is a
 * Kotlin suspend call that takes a Continuation and returns Room's coroutine result. The
 * constructor builds an insert adapter, a delete adapter, an update adapter and a shared clear
 * statement on the given database. Each write method then runs its adapter inside a Room
 * transaction, so a failure part way leaves no change. Reads run a caller-supplied
 * SupportSQLiteQuery and turn each row into a Challenge through readChallenge, which tolerates
 * projections that omit columns. Dates, maps, groups and status travel as longs or strings
 * produced by Converters.
 */
package com.melnebex.drivekit.databaseutils.dao.challenge;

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
import com.melnebex.drivekit.databaseutils.entity.Challenge;
import com.melnebex.drivekit.databaseutils.entity.ChallengeGroup;
import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChallengeDao_Impl extends ChallengeDao {
    /**
     * Database shared by every adapter and method; all transactions and queries below begin and
     * end on it.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT OR REPLACE statement used by both insert overloads, so a Challenge that
     * clashes with a stored row on a unique constraint replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<Challenge> __insertionAdapterOfChallenge;
    /**
     * Deletes by challengeId only; every other field of the passed Challenge is ignored, so a
     * Challenge carrying just the right id is enough to remove the row.
     */
    private final EntityDeletionOrUpdateAdapter<Challenge> __deletionAdapterOfChallenge;
    /**
     * Rewrites every column of the row whose challengeId matches; a Challenge with no matching row
     * changes nothing.
     */
    private final EntityDeletionOrUpdateAdapter<Challenge> __updateAdapterOfChallenge;
    /**
     * Reusable compiled statement that deletes all rows; clearTable must acquire it before each
     * use and release it after.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    /**
     * All four statements are created up front on the same database; Room compiles each one's SQL
     * when it is first acquired and reuses it afterwards.
     */
    public ChallengeDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChallenge = new EntityInsertionAdapter<Challenge>(__db) {
            @Override
            public String createQuery() {
                // The 21 column names fix the placeholder order: the nth ? receives whatever bind
                // writes to index n, so adding, removing or reordering a column means renumbering
                // every bind call below.
                return "INSERT OR REPLACE INTO `Challenge` (`challengeId`,`title`,`description`,`conditionsDescription`,`startDate`,`endDate`,`conditions`,`rankKey`,`themeCode`,`iconCode`,`type`,`isRegistered`,`conditionsFilled`,`driverConditions`,`groups`,`rules`,`optinText`,`status`,`nbDriverRegistered`,`nbDriverRanked`,`rank`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Challenge entity) {
                // Nullable text fields are checked first so that bindString only ever receives a
                // non-null value and a null field becomes SQL NULL.
                if (entity.getChallengeId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChallengeId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getConditionsDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getConditionsDescription());
                }
                // Dates are stored as the Long from Converters, startDate at index 5 and endDate
                // at 6; when the converter returns null the column gets SQL NULL.
                final Long _tmp = Converters.INSTANCE.dateToTimestamp(entity.getStartDate());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                final Long _tmp_1 = Converters.INSTANCE.dateToTimestamp(entity.getEndDate());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
                // The conditions map is stored as one string from mapToString; driverConditions at
                // index 14 uses the same conversion, so both columns are read back with
                // stringToMap.
                final String _tmp_2 = Converters.mapToString(entity.getConditions());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
                if (entity.getRankKey() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getRankKey());
                }
                // Primitive int fields cannot be null, so they bind directly without a check;
                // themeCode, iconCode and type fill indices 9 to 11.
                statement.bindLong(9, entity.getThemeCode());
                statement.bindLong(10, entity.getIconCode());
                statement.bindLong(11, entity.getType());
                // Booleans are stored as integers, 1 for true and 0 for false; readChallenge turns
                // any nonzero value back into true.
                final int _tmp_3 = entity.isRegistered() ? 1 : 0;
                statement.bindLong(12, _tmp_3);
                final int _tmp_4 = entity.getConditionsFilled() ? 1 : 0;
                statement.bindLong(13, _tmp_4);
                final String _tmp_5 = Converters.mapToString(entity.getDriverConditions());
                if (_tmp_5 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_5);
                }
                // Groups are flattened to one string by challengeGroupToString and restored by
                // stringToChallengeGroup when read.
                final String _tmp_6 = Converters.challengeGroupToString(entity.getGroups());
                if (_tmp_6 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_6);
                }
                if (entity.getRules() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRules());
                }
                if (entity.getOptinText() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getOptinText());
                }
                // Status is stored as the string from challengeStatusToString and restored by
                // stringToChallengeStatus.
                final String _tmp_7 = Converters.challengeStatusToString(entity.getStatus());
                if (_tmp_7 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_7);
                }
                // The three counters close the list at indices 19 to 21, matching the last three
                // names in the column list.
                statement.bindLong(19, entity.getNbDriverRegistered());
                statement.bindLong(20, entity.getNbDriverRanked());
                statement.bindLong(21, entity.getRank());
            }
        };
        this.__deletionAdapterOfChallenge = new EntityDeletionOrUpdateAdapter<Challenge>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Challenge` WHERE `challengeId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final Challenge entity) {
                // A null id binds NULL, and `challengeId` = NULL is never true in SQL, so nothing
                // is deleted.
                if (entity.getChallengeId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChallengeId());
                }
            }
        };
        this.__updateAdapterOfChallenge = new EntityDeletionOrUpdateAdapter<Challenge>(__db) {
            @Override
            public String createQuery() {
                // Twenty-two placeholders: 21 for the SET list in the same order as the insert,
                // then one for the WHERE clause. Because challengeId is also in the SET list with
                // the same value, the row keeps its id. OR REPLACE lets SQLite replace a
                // conflicting row instead of failing the update.
                return "UPDATE OR REPLACE `Challenge` SET `challengeId` = ?,`title` = ?,`description` = ?,`conditionsDescription` = ?,`startDate` = ?,`endDate` = ?,`conditions` = ?,`rankKey` = ?,`themeCode` = ?,`iconCode` = ?,`type` = ?,`isRegistered` = ?,`conditionsFilled` = ?,`driverConditions` = ?,`groups` = ?,`rules` = ?,`optinText` = ?,`status` = ?,`nbDriverRegistered` = ?,`nbDriverRanked` = ?,`rank` = ? WHERE `challengeId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final Challenge entity) {
                // Binds the same 21 values as the insert adapter, in the same order, then the id
                // once more for the WHERE clause.
                if (entity.getChallengeId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChallengeId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getConditionsDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getConditionsDescription());
                }
                final Long _tmp = Converters.INSTANCE.dateToTimestamp(entity.getStartDate());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                final Long _tmp_1 = Converters.INSTANCE.dateToTimestamp(entity.getEndDate());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
                final String _tmp_2 = Converters.mapToString(entity.getConditions());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
                if (entity.getRankKey() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getRankKey());
                }
                statement.bindLong(9, entity.getThemeCode());
                statement.bindLong(10, entity.getIconCode());
                statement.bindLong(11, entity.getType());
                final int _tmp_3 = entity.isRegistered() ? 1 : 0;
                statement.bindLong(12, _tmp_3);
                final int _tmp_4 = entity.getConditionsFilled() ? 1 : 0;
                statement.bindLong(13, _tmp_4);
                final String _tmp_5 = Converters.mapToString(entity.getDriverConditions());
                if (_tmp_5 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp_5);
                }
                final String _tmp_6 = Converters.challengeGroupToString(entity.getGroups());
                if (_tmp_6 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_6);
                }
                if (entity.getRules() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getRules());
                }
                if (entity.getOptinText() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getOptinText());
                }
                final String _tmp_7 = Converters.challengeStatusToString(entity.getStatus());
                if (_tmp_7 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_7);
                }
                statement.bindLong(19, entity.getNbDriverRegistered());
                statement.bindLong(20, entity.getNbDriverRanked());
                statement.bindLong(21, entity.getRank());
                // The WHERE value repeats the id bound at index 1; for a Challenge with id "c1",
                // both index 1 and index 22 receive "c1". A null id binds NULL here, which matches
                // no row.
                if (entity.getChallengeId() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getChallengeId());
                }
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes all rows with no WHERE clause; the table and its schema stay.
                return "DELETE FROM `challenge`";
            }
        };
    }

    @Override
    public Object clearTable(final Continuation $completion) {
        // The true flag tells Room the block runs in a transaction, so it is dispatched on Room's
        // transaction executor; the Unit returned by call resumes $completion.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Takes the shared compiled statement, which is released in the finally block so
                // the next clearTable can reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
                __db.beginTransaction();
                try {
                    // Deletes every row; the count of removed rows is discarded and the caller
                    // only gets Unit.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If executeUpdateDelete threw, setTransactionSuccessful never ran, so
                    // endTransaction rolls the delete back and the table is left as it was.
                    __db.endTransaction();
                    // Released after the transaction ends, even on failure; without this the
                    // statement would stay marked in use and later calls would compile a new one.
                    __preparedStmtOfClearTable.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final Challenge entity,
                             final Continuation $completion) {
        // Same write pattern as clearTable: run on Room's transaction executor, begin, do the
        // work, mark successful, end in finally.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction is opened inside the callable, so begin and end happen on the
                // same thread Room chose for the block.
                __db.beginTransaction();
                try {
                    // Deletes the row whose challengeId matches; removing a Challenge that is not
                    // stored is not an error and changes nothing.
                    __deletionAdapterOfChallenge.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Reached on success and on exception; if handle threw, the transaction was
                    // never marked successful and is rolled back.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object find(final SupportSQLiteQuery _internalQuery,
                           final Continuation $completion) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Reads pass false, so Room runs them without a transaction; the cancellation signal is
        // handed to execute along with the callable.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Challenge>>() {
            @Override
            public List<Challenge> call() throws Exception {
                // The false argument asks Room not to copy the cursor, so rows are read from the
                // live cursor, which is why it is closed in finally.
                final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
                try {
                    // The list is presized to the row count; a query with no rows returns an empty
                    // list, never null.
                    final List<Challenge> _result = new ArrayList<Challenge>(_cursor.getCount());
                    // moveToNext starts from before the first row, so every row, including the
                    // first, is read.
                    while (_cursor.moveToNext()) {
                        final Challenge _item;
                        // Each call looks the column indices up again by name for the current row,
                        // so the order of columns in the caller's SELECT does not matter.
                        _item = ChallengeDao_Impl.this.readChallenge(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, $completion);
    }

    @Override
    public Object findOne(final SupportSQLiteQuery _internalQuery,
                              final Continuation $completion) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Same read path as find, but at most one Challenge is built.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Challenge>() {
            @Override
            public Challenge call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
                try {
                    final Challenge _result;
                    // Only the first row counts; any further rows from the query are ignored.
                    if (_cursor.moveToFirst()) {
                        _result = ChallengeDao_Impl.this.readChallenge(_cursor);
                    } else {
                        // An empty result yields null rather than an exception, so callers of
                        // findOne must handle a missing challenge.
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
    public Object insert(final Challenge entity,
                             final Continuation $completion) {
        // The single and list inserts share the insertion adapter and the same transaction
        // pattern.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs INSERT OR REPLACE, so an insert that conflicts with a stored row on a
                    // unique key overwrites it rather than throwing.
                    __insertionAdapterOfChallenge.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final Challenge entity,
                             final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Uses the full-row UPDATE, so every column of the matched row is overwritten
                    // with the entity's values, nulls included.
                    __updateAdapterOfChallenge.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final List<? extends Challenge> entity,
                             final Continuation<? super Unit> $completion) {
        // Batch delete in one transaction: either every listed Challenge is removed or, if one
        // statement throws, none are.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple binds and runs the delete statement once per element; an
                    // empty list runs nothing and still commits an empty transaction.
                    __deletionAdapterOfChallenge.handleMultiple(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final List<? extends Challenge> entity,
                             final Continuation<? super Unit> $completion) {
        // Batch insert under one transaction; for a list of three where the third insert throws,
        // the first two are rolled back as well.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each element is bound to the same compiled INSERT OR REPLACE statement in
                    // turn, so two conflicting elements in one list leave the later one stored.
                    __insertionAdapterOfChallenge.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Builds a Challenge from the current row; columns missing from the cursor fall back to null, 0 or false.
    private Challenge readChallenge(final Cursor _cursor) {
        // CursorUtil.getColumnIndex returns -1 for a column missing from the projection, which lets a partial
        // SELECT still build a Challenge.
        final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndex(_cursor, "challengeId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
        final int _cursorIndexOfConditionsDescription = CursorUtil.getColumnIndex(_cursor, "conditionsDescription");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
        final int _cursorIndexOfConditions = CursorUtil.getColumnIndex(_cursor, "conditions");
        final int _cursorIndexOfRankKey = CursorUtil.getColumnIndex(_cursor, "rankKey");
        final int _cursorIndexOfThemeCode = CursorUtil.getColumnIndex(_cursor, "themeCode");
        final int _cursorIndexOfIconCode = CursorUtil.getColumnIndex(_cursor, "iconCode");
        final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
        final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndex(_cursor, "isRegistered");
        final int _cursorIndexOfConditionsFilled = CursorUtil.getColumnIndex(_cursor, "conditionsFilled");
        final int _cursorIndexOfDriverConditions = CursorUtil.getColumnIndex(_cursor, "driverConditions");
        final int _cursorIndexOfGroups = CursorUtil.getColumnIndex(_cursor, "groups");
        final int _cursorIndexOfRules = CursorUtil.getColumnIndex(_cursor, "rules");
        final int _cursorIndexOfOptinText = CursorUtil.getColumnIndex(_cursor, "optinText");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
        final int _cursorIndexOfNbDriverRegistered = CursorUtil.getColumnIndex(_cursor, "nbDriverRegistered");
        final int _cursorIndexOfNbDriverRanked = CursorUtil.getColumnIndex(_cursor, "nbDriverRanked");
        final int _cursorIndexOfRank = CursorUtil.getColumnIndex(_cursor, "rank");
        final String _tmpChallengeId;
        // Text columns all follow this pattern: an absent column or a stored SQL NULL gives null,
        // otherwise the stored string.
        if (_cursorIndexOfChallengeId != -1) {
            if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                _tmpChallengeId = null;
            } else {
                _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
            }
        } else {
            _tmpChallengeId = null;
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
        final String _tmpDescription;
        if (_cursorIndexOfDescription != -1) {
            if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
            } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
        } else {
            _tmpDescription = null;
        }
        final String _tmpConditionsDescription;
        if (_cursorIndexOfConditionsDescription != -1) {
            if (_cursor.isNull(_cursorIndexOfConditionsDescription)) {
                _tmpConditionsDescription = null;
            } else {
                _tmpConditionsDescription = _cursor.getString(_cursorIndexOfConditionsDescription);
            }
        } else {
            _tmpConditionsDescription = null;
        }
        final Date _tmpStartDate;
        // Unlike text columns, a date column that is present must convert to a non-null Date.
        if (_cursorIndexOfStartDate != -1) {
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmp = null;
            } else {
                _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            // A stored NULL reaches fromTimestamp as a null Long; whatever the converter returns
            // is checked just below.
            final Date _tmp_1 = Converters.fromTimestamp(_tmp);
            // A null Date here aborts readChallenge with IllegalStateException, and the whole find
            // or findOne call fails with it, not just this row.
            if (_tmp_1 == null) {
                throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
                _tmpStartDate = _tmp_1;
            }
        } else {
            // An absent startDate column yields null without going through the non-null check
            // above.
            _tmpStartDate = null;
        }
        final Date _tmpEndDate;
        if (_cursorIndexOfEndDate != -1) {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            final Date _tmp_3 = Converters.fromTimestamp(_tmp_2);
            if (_tmp_3 == null) {
                throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
                _tmpEndDate = _tmp_3;
            }
        } else {
            _tmpEndDate = null;
        }
        final Map<String, String> _tmpConditions;
        if (_cursorIndexOfConditions != -1) {
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfConditions)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfConditions);
            }
            // Conditions follow the date rule: when the column is present and stringToMap returns
            // null, the read stops with IllegalStateException; driverConditions below behaves the
            // same.
            final Map<String, String> _tmp_5 = Converters.stringToMap(_tmp_4);
            if (_tmp_5 == null) {
                throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
            } else {
                _tmpConditions = _tmp_5;
            }
        } else {
            _tmpConditions = null;
        }
        final String _tmpRankKey;
        if (_cursorIndexOfRankKey != -1) {
            if (_cursor.isNull(_cursorIndexOfRankKey)) {
                _tmpRankKey = null;
            } else {
                _tmpRankKey = _cursor.getString(_cursorIndexOfRankKey);
            }
        } else {
            _tmpRankKey = null;
        }
        // Int columns have no isNull check: getInt is called directly when the column is present.
        final int _tmpThemeCode;
        if (_cursorIndexOfThemeCode != -1) {
            _tmpThemeCode = _cursor.getInt(_cursorIndexOfThemeCode);
        } else {
            _tmpThemeCode = 0;
        }
        final int _tmpIconCode;
        if (_cursorIndexOfIconCode != -1) {
            _tmpIconCode = _cursor.getInt(_cursorIndexOfIconCode);
        } else {
            _tmpIconCode = 0;
        }
        final int _tmpType;
        if (_cursorIndexOfType != -1) {
            _tmpType = _cursor.getInt(_cursorIndexOfType);
        } else {
            _tmpType = 0;
        }
        final boolean _tmpIsRegistered;
        if (_cursorIndexOfIsRegistered != -1) {
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsRegistered);
            // Any nonzero integer reads as true: a stored 1, or even 2, gives true, and only 0
            // gives false.
            _tmpIsRegistered = _tmp_6 != 0;
        } else {
            _tmpIsRegistered = false;
        }
        final boolean _tmpConditionsFilled;
        if (_cursorIndexOfConditionsFilled != -1) {
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfConditionsFilled);
            _tmpConditionsFilled = _tmp_7 != 0;
        } else {
            _tmpConditionsFilled = false;
        }
        final Map<String, String> _tmpDriverConditions;
        if (_cursorIndexOfDriverConditions != -1) {
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDriverConditions)) {
                _tmp_8 = null;
            } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfDriverConditions);
            }
            final Map<String, String> _tmp_9 = Converters.stringToMap(_tmp_8);
            if (_tmp_9 == null) {
                throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
            } else {
                _tmpDriverConditions = _tmp_9;
            }
        } else {
            _tmpDriverConditions = null;
        }
        final List<ChallengeGroup> _tmpGroups;
        if (_cursorIndexOfGroups != -1) {
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfGroups)) {
                _tmp_10 = null;
            } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfGroups);
            }
            // Unlike conditions, the converted groups are passed on unchecked, so a null result
            // from the converter becomes a null groups field.
            _tmpGroups = Converters.stringToChallengeGroup(_tmp_10);
        } else {
            _tmpGroups = null;
        }
        final String _tmpRules;
        if (_cursorIndexOfRules != -1) {
            if (_cursor.isNull(_cursorIndexOfRules)) {
                _tmpRules = null;
            } else {
                _tmpRules = _cursor.getString(_cursorIndexOfRules);
            }
        } else {
            _tmpRules = null;
        }
        final String _tmpOptinText;
        if (_cursorIndexOfOptinText != -1) {
            if (_cursor.isNull(_cursorIndexOfOptinText)) {
                _tmpOptinText = null;
            } else {
                _tmpOptinText = _cursor.getString(_cursorIndexOfOptinText);
            }
        } else {
            _tmpOptinText = null;
        }
        final ChallengeStatus _tmpStatus;
        if (_cursorIndexOfStatus != -1) {
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_11 = null;
            } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfStatus);
            }
            // Status is likewise passed through unchecked from stringToChallengeStatus.
            _tmpStatus = Converters.stringToChallengeStatus(_tmp_11);
        } else {
            _tmpStatus = null;
        }
        final int _tmpNbDriverRegistered;
        if (_cursorIndexOfNbDriverRegistered != -1) {
            _tmpNbDriverRegistered = _cursor.getInt(_cursorIndexOfNbDriverRegistered);
        } else {
            _tmpNbDriverRegistered = 0;
        }
        final int _tmpNbDriverRanked;
        if (_cursorIndexOfNbDriverRanked != -1) {
            _tmpNbDriverRanked = _cursor.getInt(_cursorIndexOfNbDriverRanked);
        } else {
            _tmpNbDriverRanked = 0;
        }
        final int _tmpRank;
        if (_cursorIndexOfRank != -1) {
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        } else {
            _tmpRank = 0;
        }
        // The arguments must follow the Challenge constructor's parameter order; a swap between
        // two fields of the same type would compile and silently store values in the wrong fields.
        final Challenge _result = new Challenge(_tmpChallengeId,_tmpTitle,_tmpDescription,_tmpConditionsDescription,_tmpStartDate,_tmpEndDate,_tmpConditions,_tmpRankKey,_tmpThemeCode,_tmpIconCode,_tmpType,_tmpIsRegistered,_tmpConditionsFilled,_tmpDriverConditions,_tmpGroups,_tmpRules,_tmpOptinText,_tmpStatus,_tmpNbDriverRegistered,_tmpNbDriverRanked,_tmpRank);
        return _result;
    }

    /**
     * The empty list means Room is given no converter classes to supply to this DAO; Converters is
     * reached through its static methods and INSTANCE instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
