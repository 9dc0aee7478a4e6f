/*
 * Persistence contract with single and list writes, and reads that run a SupportSQLiteQuery to
 * return a list or one entity.
 */
package com.melnebex.drivekit.databaseutils.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteQuery;

public interface BaseDao<T> {
    /**
     * Suspend-function shape: the Continuation gets the result, and the Object return carries that
     * result or a suspension marker.
     */
    Object insert(T entity, Continuation<? super Unit> $completion);

    Object insert(List<? extends T> entities, Continuation<? super Unit> $completion);

    Object update(T entity, Continuation<? super Unit> $completion);

    Object find(SupportSQLiteQuery query, Continuation<? super List<T>> $completion);

    Object findOne(SupportSQLiteQuery query, Continuation<? super T> $completion);

    Object delete(T entity, Continuation<? super Unit> $completion);

    Object delete(List<? extends T> entities, Continuation<? super Unit> $completion);
}
