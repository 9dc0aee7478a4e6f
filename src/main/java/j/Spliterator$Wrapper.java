/*
 * Works in the reverse direction, exposing this package's Spliterator as a java.util.Spliterator
 * by forwarding each call. convert returns null for null and returns the inner java.util
 * spliterator of a Spliterator$VivifiedWrapper. It sends primitive spliterators to
 * Spliterator$OfPrimitive$Wrapper, so only generic ones get an instance of this class.
 */
package j$.util;

import java.util.Comparator;
import java.util.function.Consumer;

public final class Spliterator$Wrapper implements java.util.Spliterator {
    /**
     * The delegate; equals compares it directly when handed another wrapper of this class.
     */
    public final Spliterator wrappedValue;

    private Spliterator$Wrapper(Spliterator spliterator) {
        this.wrappedValue = spliterator;
    }

    public static java.util.Spliterator convert(Spliterator spliterator) {
        if (spliterator == null) {
            return null;
        }
        // Unwrap instead of wrapping a wrapper again
        if (spliterator instanceof Spliterator$VivifiedWrapper) {
            return ((Spliterator$VivifiedWrapper) spliterator).wrappedValue;
        }
        if (spliterator instanceof Spliterator.OfPrimitive) {
            return Spliterator$OfPrimitive$Wrapper.convert((Spliterator.OfPrimitive) spliterator);
        }
        return new Spliterator$Wrapper(spliterator);
    }

    @Override
    public int characteristics() {
        return this.wrappedValue.characteristics();
    }

    @Override
    public boolean equals(Object obj) {
        // Without this unwrap, two adapters around equal delegates would compare unequal even
        // though hashCode, taken from the delegate, matches.
        if (obj instanceof Spliterator$Wrapper) {
            obj = ((Spliterator$Wrapper) obj).wrappedValue;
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
    public java.util.Spliterator trySplit() {
        // Splitting goes through the delegate's trySplit_2, and the half is converted back,
        // including a null half.
        return convert(this.wrappedValue.trySplit_2());
    }
}
