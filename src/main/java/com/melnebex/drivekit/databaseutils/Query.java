/*
 * Filterable stage of a fluent SQL builder: and() and or() append a connector to the inherited
 * where text and return a WhereReference that adds one condition and hands this Query back.
 */
package com.melnebex.drivekit.databaseutils;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;

public final class Query<T> extends RootQuery<T> {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    /**
     * Kept because RootQuery's copies are private and orderBy must pass them on to SortedQuery.
     */
    private final String tableName;
    private final BaseDao<T> dao;

    public Query(String tableName, BaseDao<T> dao) {
        super(tableName, dao);
        this.tableName = tableName;
        this.dao = dao;
    }

    public final WhereReference<T> and() {
        setWhere$DatabaseUtils_release(getWhere$DatabaseUtils_release() + " AND");

        return new WhereReference<>(this);
    }

    public final WhereReference<T> or() {
        setWhere$DatabaseUtils_release(getWhere$DatabaseUtils_release() + " OR");

        return new WhereReference<>(this);
    }

    public final SortedQuery<T> orderBy(String field, Direction direction) {
        // Replaces any earlier ordering; orderBy("date", DESCENDING) stores "date DESC".
        setOrderBy$DatabaseUtils_release(switch (direction) {
            case ASCENDING -> field + " ASC";
            case DESCENDING -> field + " DESC";
        });

        return new SortedQuery<>(tableName, dao, getWhere$DatabaseUtils_release(), getOrderBy$DatabaseUtils_release());
    }
}
