/*
 * Holds the database file name as a shared constant; the class has no other state.
 */
package com.melnebex.drivekit.databaseutils;

public final class DatabaseUtilsConstants {
    public static final String dbName = "driveKit.db";
    public static final DatabaseUtilsConstants INSTANCE = new DatabaseUtilsConstants();

    private DatabaseUtilsConstants() {}
}
