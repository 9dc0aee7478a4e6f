/*
 * Appends one comparison to a Query's where text and returns that same Query, so the chain can go
 * on with and(), or(), orderBy or execution. Each value becomes a literal: dates as epoch
 * milliseconds, everything else single-quoted with its quotes doubled. Field names are inserted as
 * given.
 */
package com.melnebex.drivekit.databaseutils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class WhereReference<T> {
    private Query<T> query;

    public WhereReference(Query<T> query) {
        this.query = query;
    }

    /**
     * Each condition starts with a space, so the first one on an empty where gives " theme = 'x'".
     */
    public final Query<T> whereEqualTo(String field, Object value) {
        query.setWhere$DatabaseUtils_release(query.getWhere$DatabaseUtils_release() + " " + field + " = " + convertValueIfDate(value));

        return query;
    }

    public final Query<T> whereNotEqualTo(String field, Object value) {
        query.setWhere$DatabaseUtils_release(query.getWhere$DatabaseUtils_release() + " " + field + " != " + convertValueIfDate(value));

        return query;
    }

    public final Query<T> whereLessThan(String field, Object value) {
        query.setWhere$DatabaseUtils_release(query.getWhere$DatabaseUtils_release() + " " + field + " < " + convertValueIfDate(value));

        return query;
    }

    public final Query<T> whereLessThanOrEqual(String field, Object value) {
        query.setWhere$DatabaseUtils_release(query.getWhere$DatabaseUtils_release() + " " + field + " <= " + convertValueIfDate(value));

        return query;
    }

    public final Query<T> whereGreaterThan(String field, Object value) {
        query.setWhere$DatabaseUtils_release(query.getWhere$DatabaseUtils_release() + " " + field + " > " + convertValueIfDate(value));

        return query;
    }

    public final Query<T> whereGreaterThanOrEqual(String field, Object value) {
        query.setWhere$DatabaseUtils_release(query.getWhere$DatabaseUtils_release() + " " + field + " >= " + convertValueIfDate(value));

        return query;
    }

    /**
     * Values [1, "a'b"] build "('1','a''b',". removeSuffix drops the trailing comma before ")" is
     * added, giving field IN ('1','a''b'); an empty list gives field IN ().
     */
    public final Query<T> whereIn(String field, List<? extends Object> values) {
        String concatValues = "(";

        Iterator<? extends Object> iterator = values.iterator();
        while (iterator.hasNext()) {
            concatValues = concatValues + "'" + escapeQuotes(iterator.next()) + "',";
        }

        query.setWhere$DatabaseUtils_release(query.getWhere$DatabaseUtils_release() + " " + field + " IN " + StringsKt.removeSuffix(concatValues, ",") + ")");

        return query;
    }

    // Dates are compared by their epoch milliseconds, other values as quoted literals.
    private String convertValueIfDate(Object value) {
        // A Date at 1000 ms renders as "1000" in double quotes, while the value 5 renders as '5'.
        if (value instanceof Date) return "\"" + ((Date) value).getTime() + "\"";
        else return "'" + escapeQuotes(value) + "'";
    }

    // Doubles single quotes so a value cannot end its SQL string literal.
    private String escapeQuotes(Object value) {
        // String.valueOf turns null into the text null, which is then quoted like any other value.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Adds no condition, so a connector already appended by and() or or() stays last in the where
     * text.
     */
    public final Query<T> noFilter() {
        return query;
    }
}
