package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Model describing [Badge] characteristics.
 *
 * @property level Badge level.
 * @property name Badge name.
 * @property icon Badge icon.
 * @property defaultIcon Badge default icon.
 * @property descriptionValue Badge description.
 * @property progress Badge progress.
 * @property progressValue Badge progress value.
 * @property congrats Badge congratulations.
 * @property threshold Badge threshold.
 * @constructor Create [BadgeCharacteristics].
 */
data class BadgeCharacteristics(
    val level: Level,
    val name: String,
    val icon: String,
    val defaultIcon: String,
    val descriptionValue: String,
    val progress: String,
    val progressValue: Double,
    val congrats: String,
    val threshold: Int
): Serializable
