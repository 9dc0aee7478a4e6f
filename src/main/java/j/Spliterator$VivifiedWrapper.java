/*
 * Adapts a generic java.util.Spliterator to this package's Spliterator by forwarding each call to
 * the delegate. Its convert is the entry point for any java.util spliterator. Null maps to null,
 * and a Spliterator$Wrapper is unwrapped to its inner object. A primitive spliterator is sent to
 * the OfPrimitive converter so that it gets a primitive-typed wrapper.
 */
package j$.util;

import java.util.Comparator;
import java.util.function.Consumer;

public final class Spliterator$VivifiedWrapper implements Spliterator {
    /**
     * The delegate; equals compares it directly when given another wrapper of this class.
     */
    public final java.util.Spliterator wrappedValue;

    private Spliterator$VivifiedWrapper(java.util.Spliterator spliterator) {
        this.wrappedValue = spliterator;
    }

    public static Spliterator convert(java.util.Spliterator spliterator) {
        if (spliterator == null) {
            return null;
        }
        // Unwrap instead of wrapping a wrapper again
        if (spliterator instanceof Spliterator$Wrapper) {
            return ((Spliterator$Wrapper) spliterator).wrappedValue;
        }
        // Example: a java.util.Spliterator.OfLong passes here, then passes the OfPrimitive
        // converter's OfLong check, and ends up in Spliterator$OfLong$VivifiedWrapper.
        if (spliterator instanceof java.util.Spliterator.OfPrimitive) {
            return Spliterator$OfPrimitive$VivifiedWrapper.convert((java.util.Spliterator.OfPrimitive) spliterator);
        }
        return new Spliterator$VivifiedWrapper(spliterator);
    }

    @Override
    public int characteristics() {
        return this.wrappedValue.characteristics();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Spliterator$VivifiedWrapper) {
            obj = ((Spliterator$VivifiedWrapper) obj).wrappedValue;
        }
        return this.wrappedValue.equals(obj);
    }

    @Override
    public long estimateSize() {
        return this.wrappedValue.estimateSize();
    }

    @Override
    public void forEachRemaining(Consumer consumer) {
        this.wrappedValue.forEachRemaining(consumer);
    }

    @Override
    public Comparator getComparator() {
        return this.wrappedValue.getComparator();
    }

    @Override
    public long getExactSizeIfKnown() {
        return this.wrappedValue.getExactSizeIfKnown();
    }

    @Override
    public boolean hasCharacteristics(int i) {
        return this.wrappedValue.hasCharacteristics(i);
    }

    @Override
    public int hashCode() {
        return this.wrappedValue.hashCode();
    }

    @Override
    public boolean tryAdvance(Consumer consumer) {
        return this.wrappedValue.tryAdvance(consumer);
    }

    @Override
    public Spliterator trySplit_2() {
        // A null from the delegate's split, meaning no split took place, stays null.
        return convert(this.wrappedValue.trySplit());
    }
}
