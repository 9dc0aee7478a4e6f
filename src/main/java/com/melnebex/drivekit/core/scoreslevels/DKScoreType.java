package com.melnebex.drivekit.core.scoreslevels;

import com.melnebex.drivekit.core.access.AccessType;
import com.melnebex.drivekit.core.access.DriveKitAccess;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

/**
 * DKScoreType object used to represent a type of score
 */
public enum DKScoreType {
    /**
     * Safety score
     */
    SAFETY,
    /**
     * Optimization score when enabled
     */
    ECO_DRIVING,
    /**
     * Distraction score when enabled
     */
    DISTRACTION,
    /**
     * Speeding score when enabled
     */
    SPEEDING;

    /**
     * Get the level steps of the score type
     * @return levels steps for score type
     */
    public final List<Double> getSteps() {
        // The first stored entry whose type matches wins; later duplicates are ignored.
        for (DKScore score : ScoresLevelsManager.scoresLevels) {
            if (score.getType() == this) {
                return score.getLevels();
            }
        }
        // Thrown when no stored entry has this type, for example before any levels are loaded.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Get the level range of the score type
     * @return levels range for score type
     */
    public final ClosedFloatingPointRange<Double> getRange() {
        // The range runs from the first step to the last step, so steps must be in ascending
        // order; e.g. steps [0, 5.5, 10] give 0 to 10.
        return RangesKt.rangeTo(CollectionsKt.first(getSteps()).doubleValue(), CollectionsKt.last(getSteps()).doubleValue());
    }

    /**
     * Use access center to determine if a type of score has access and is displayable for a user.
     * @return true if score is accessible
     */
    public final boolean hasAccess() {
        // Stays null only if a new constant is added without a case here.
        AccessType accessType = null;
        switch (this) {
            case SAFETY:
                accessType = AccessType.SAFETY;
            break;
            case ECO_DRIVING:
                accessType = AccessType.ECODRIVING;
            break;
            case DISTRACTION:
                accessType = AccessType.PHONE_DISTRACTION;
            break;
            case SPEEDING:
                accessType = AccessType.SPEEDING;
            break;
        }
        return DriveKitAccess.INSTANCE.hasAccess(accessType);
    }
}
