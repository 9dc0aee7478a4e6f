/*
 * Adapts a java.util.Spliterator.OfInt to this package's Spliterator.OfInt by forwarding each call
 * to the held delegate. Instances come only from convert, which maps null to null and returns the
 * inner object of a Spliterator$OfInt$Wrapper instead of stacking adapters. Each split method
 * converts its result through the converter for its declared return type.
 */
package j$.util;

import java.util.Comparator;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

public final class Spliterator$OfInt$VivifiedWrapper implements Spliterator.OfInt {
    /**
     * The delegate; equals reads it from another wrapper of this class to compare the two
     * delegates directly.
     */
    public final java.util.Spliterator.OfInt wrappedValue;

    private Spliterator$OfInt$VivifiedWrapper(java.util.Spliterator.OfInt ofInt) {
        this.wrappedValue = ofInt;
    }

    public static Spliterator.OfInt convert(java.util.Spliterator.OfInt ofInt) {
        if (ofInt == null) {
            return null;
        }
        // Unwrap instead of wrapping a wrapper again
        if (ofInt instanceof Spliterator$OfInt$Wrapper) {
            return ((Spliterator$OfInt$Wrapper) ofInt).wrappedValue;
        }
        return new Spliterator$OfInt$VivifiedWrapper(ofInt);
    }

    @Override
    public int characteristics() {
        return this.wrappedValue.characteristics();
    }

    @Override
    public boolean equals(Object obj) {
        // Unwrapping the argument lets two wrappers of equal delegates compare equal, which
        // matches hashCode, since it also returns the delegate's hash.
        if (obj instanceof Spliterator$OfInt$VivifiedWrapper) {
            obj = ((Spliterator$OfInt$VivifiedWrapper) obj).wrappedValue;
        }
        return this.wrappedValue.equals(obj);
    }

    @Override
    public long estimateSize() {
        return this.wrappedValue.estimateSize();
    }

    /**
     * The raw OfPrimitive cast lets the untyped consumer reach the delegate's primitive-consumer
     * overload through generic erasure.
     */
    @Override
    public void forEachRemaining(Object obj) {
        ((java.util.Spliterator.OfPrimitive) this.wrappedValue).forEachRemaining(obj);
    }

    @Override
    public void forEachRemaining(Consumer consumer) {
        this.wrappedValue.forEachRemaining(consumer);
    }

    @Override
    public void forEachRemaining(IntConsumer intConsumer) {
        this.wrappedValue.forEachRemaining(intConsumer);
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
        return ((java.util.Spliterator.OfPrimitive) this.wrappedValue).tryAdvance(obj);
    }

    @Override
    public boolean tryAdvance(Consumer consumer) {
        return this.wrappedValue.tryAdvance(consumer);
    }

    @Override
    public boolean tryAdvance(IntConsumer intConsumer) {
        return this.wrappedValue.tryAdvance(intConsumer);
    }

    @Override
    public Spliterator.OfInt trySplit_3() {
        // If the delegate cannot split, trySplit returns null and convert passes that null on.
        return convert(this.wrappedValue.trySplit());
    }

    @Override
    public Spliterator.OfPrimitive trySplit() {
        return Spliterator$OfPrimitive$VivifiedWrapper.convert(((java.util.Spliterator.OfPrimitive) this.wrappedValue)
                .trySplit());
    }

    @Override
    public Spliterator trySplit_2() {
        // The base converter routes a primitive split result to the OfPrimitive converter, so an
        // OfInt half that is not already an adapter still ends up in an OfInt wrapper.
        return Spliterator$VivifiedWrapper.convert(((java.util.Spliterator) this.wrappedValue).trySplit());
    }
}
