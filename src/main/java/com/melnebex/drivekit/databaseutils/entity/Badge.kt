package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Model describing a [Badge].
 *
 * @property theme Badge's theme.
 * @property badgeCharacteristics The various badge characteristics depending on the [Badge] [Level].
 * @property category Badge category.
 * @constructor Create [Badge].
 */
data class Badge(val theme: String,
                 val badgeCharacteristics: List<BadgeCharacteristics>,
                 val category: BadgeCategory
): Serializable
