package com.melnebex.drivekit.databaseutils.dao;

import java.util.List;

import nj.Continuation;

import y6.SupportSQLiteQuery;

/**
 * Suspend-style data access: each method takes a Continuation and returns an Object that is the
 * result or a suspension marker.
 */
public interface BaseDao<T> {
    Object insert(T entity, Continuation $completion);

    Object insert(List<? extends T> entities, Continuation $completion);

    Object update(T entity, Continuation $completion);

    /**
     * Runs an arbitrary SELECT; the query must return this entity's columns.
     */
    Object find(SupportSQLiteQuery query, Continuation $completion);

    Object findOne(SupportSQLiteQuery query, Continuation $completion);

    Object delete(T entity, Continuation $completion);

    Object delete(List<? extends T> entities, Continuation $completion);
}
