package com.melnebex.drivekit.core.diagnosis;

// Supplies a random delay in milliseconds between 30 minutes and 6 hours.
public final class RandomIntervalSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Shared stateless instance; each invoke draws a new value.
     */
    public static final RandomIntervalSupplier INSTANCE = new RandomIntervalSupplier();

    public RandomIntervalSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Lower bound is inclusive and upper exclusive, so the result is 1,800,000 to 21,599,999
        // ms.
        return kotlin.random.Random.Default.nextInt(1800000, 21600000);
    }
}
