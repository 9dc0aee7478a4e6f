/*
 * Each endpoint is a getter that builds its string anew on every read, so a base URL changed at
 * run time applies to the next caller that reads it. Get and update user info share one identical
 * path string.
 */
package com.melnebex.drivekit.core

/**
 * Core server endpoints, built from the configured base URL when read.
 */
object DriveKitCoreConstants {
    /**
     * The base URL is used as it stands: one ending in a slash gives a double slash before v2,
     * since nothing trims it.
     */
    val loginUrl get() = "${DriveKit.config.baseUrl}/v2/drivekit/auth/login"
    val refreshTokenUrl get() = "${DriveKit.config.baseUrl}/v2/drivekit/auth/refresh"
    val accessUrl get() = "${DriveKit.config.baseUrl}/v2/drivekit/driver/access"
    val updateUserIdUrl get() = "${DriveKit.config.baseUrl}/v2/drivekit/driver/userId"
    val getUserInfoUrl get() = "${DriveKit.config.baseUrl}/v2/drivekit/driver/info"
    val updateUserInfoUrl get() = "${DriveKit.config.baseUrl}/v2/drivekit/driver/info"
    val deleteAccountUrl get() = "${DriveKit.config.baseUrl}/v2/drivekit/driver/account"
    val diagnosisUrl get() = "${DriveKit.config.baseUrl}/v2/drivekit/driver/diagnosis"
    val scoresLevelsUrl get() = "${DriveKit.config.baseUrl}/v2/drivekit/driver/scoresLevels"
}
