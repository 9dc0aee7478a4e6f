/*
 * Base of the builder: it holds the where and order-by fragments that subclasses edit through the
 * accessor pairs. query() or queryOne() joins them onto a fixed SELECT and passes the SQL with the
 * DAO to an executable wrapper.
 */
package com.melnebex.drivekit.databaseutils;

import com.melnebex.drivekit.databaseutils.dao.BaseDao;

public class RootQuery<T> {
    private final BaseDao<T> dao;
    private final String select;
    private String where = "";
    private String orderBy = "";
    private String query = "";

    public RootQuery(String tableName, BaseDao<T> dao) {
        this.dao = dao;
        this.select = "SELECT * FROM " + tableName;
    }

    public final ExecutableQuery<T> query() {
        // Empty fragments drop their keyword; with table Badge, where " theme = 'x'" and no
        // ordering, this yields SELECT * FROM Badge WHERE  theme = 'x'.
        query = select + (where.isEmpty() ? "" : " WHERE " + where) + (orderBy.isEmpty() ? "" : " ORDER BY " + orderBy);

        return new ExecutableQuery<>(query, dao);
    }

    public final ExecutableQueryOne<T> queryOne() {
        // Same assembly as query() with LIMIT 1 appended after any ORDER BY, so sorting decides
        // which row is kept.
        this.query =
            select + (where.isEmpty() ? "" : " WHERE " + where) + (orderBy.isEmpty() ? "" : " ORDER BY " + orderBy) + " LIMIT 1";

        return new ExecutableQueryOne<>(query, dao);
    }

    public final String getOrderBy$DatabaseUtils_release() {
        return orderBy;
    }

    public final void setOrderBy$DatabaseUtils_release(String orderBy) {
        this.orderBy = orderBy;
    }

    public final String getWhere$DatabaseUtils_release() {
        return where;
    }

    public final void setWhere$DatabaseUtils_release(String where) {
        this.where = where;
    }
}
