/*
 * Wraps, as a fallback, a java.util.Spliterator.OfPrimitive that is not a double, int or long
 * spliterator, forwarding each call to it. Its convert is also the dispatch point for primitive
 * spliterators. It returns null for null and unwraps a Spliterator$OfPrimitive$Wrapper. Otherwise
 * it hands OfDouble, OfInt and OfLong to their dedicated converters, and only then falls back to a
 * wrapper of this class.
 */
package j$.util;

import java.util.Comparator;
import java.util.function.Consumer;

public final class Spliterator$OfPrimitive$VivifiedWrapper implements Spliterator.OfPrimitive {
    /**
     * The delegate; typed as OfPrimitive, so the Object-consumer methods call it without a cast.
     */
    public final java.util.Spliterator.OfPrimitive wrappedValue;

    private Spliterator$OfPrimitive$VivifiedWrapper(java.util.Spliterator.OfPrimitive ofPrimitive) {
        this.wrappedValue = ofPrimitive;
    }

    public static Spliterator.OfPrimitive convert(java.util.Spliterator.OfPrimitive ofPrimitive) {
        if (ofPrimitive == null) {
            return null;
        }
        // Unwrap instead of wrapping a wrapper again
        if (ofPrimitive instanceof Spliterator$OfPrimitive$Wrapper) {
            return ((Spliterator$OfPrimitive$Wrapper) ofPrimitive).wrappedValue;
        }
        // Prefer the most specific wrapper for the primitive kind
        if (ofPrimitive instanceof java.util.Spliterator.OfDouble) {
            return Spliterator$OfDouble$VivifiedWrapper.convert((java.util.Spliterator.OfDouble) ofPrimitive);
        }
        if (ofPrimitive instanceof java.util.Spliterator.OfInt) {
            return Spliterator$OfInt$VivifiedWrapper.convert((java.util.Spliterator.OfInt) ofPrimitive);
        }
        if (ofPrimitive instanceof java.util.Spliterator.OfLong) {
            return Spliterator$OfLong$VivifiedWrapper.convert((java.util.Spliterator.OfLong) ofPrimitive);
        }
        // Reached only by delegates that are none of the three specific kinds.
        return new Spliterator$OfPrimitive$VivifiedWrapper(ofPrimitive);
    }

    @Override
    public int characteristics() {
        return this.wrappedValue.characteristics();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Spliterator$OfPrimitive$VivifiedWrapper) {
            obj = ((Spliterator$OfPrimitive$VivifiedWrapper) obj).wrappedValue;
        }
        return this.wrappedValue.equals(obj);
    }

    @Override
    public long estimateSize() {
        return this.wrappedValue.estimateSize();
    }

    @Override
    public void forEachRemaining(Object obj) {
        this.wrappedValue.forEachRemaining(obj);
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
    public boolean tryAdvance(Object obj) {
        return this.wrappedValue.tryAdvance(obj);
    }

    @Override
    public boolean tryAdvance(Consumer consumer) {
        return this.wrappedValue.tryAdvance(consumer);
    }

    @Override
    public Spliterator.OfPrimitive trySplit() {
        // Converting through this class's convert reruns the kind checks on the split half, and a
        // null half stays null.
        return convert(this.wrappedValue.trySplit());
    }

    @Override
    public Spliterator trySplit_2() {
        // The base converter forwards primitive halves back to this class's convert.
        return Spliterator$VivifiedWrapper.convert(((java.util.Spliterator) this.wrappedValue).trySplit());
    }
}
