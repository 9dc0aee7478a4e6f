/*
 * Sorted stage built from a Query's where and order-by text, with no filtering methods of its own.
 */
package com.melnebex.drivekit.databaseutils;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;

public final class SortedQuery<T> extends RootQuery<T> {
    public SortedQuery(String tableName, BaseDao<T> dao, String whereRef, String orderByRef) {
        super(tableName, dao);
        setOrderBy$DatabaseUtils_release(orderByRef);
        setWhere$DatabaseUtils_release(whereRef);
    }
}
