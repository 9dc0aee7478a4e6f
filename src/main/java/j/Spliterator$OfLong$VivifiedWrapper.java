/*
 * Forwards each call of this package's Spliterator.OfLong to a held java.util.Spliterator.OfLong.
 * Construction goes only through convert, which maps null to null and unwraps a
 * Spliterator$OfLong$Wrapper, so converting back and forth yields the original object. The three
 * split methods differ only in declared return type, and each passes the delegate's split result
 * through the matching converter.
 */
package j$.util;

import java.util.Comparator;
import java.util.function.Consumer;
import java.util.function.LongConsumer;

public final class Spliterator$OfLong$VivifiedWrapper implements Spliterator.OfLong {
    /**
     * The delegate for every forwarded call; equals compares it directly when given another
     * wrapper of this class.
     */
    public final java.util.Spliterator.OfLong wrappedValue;

    private Spliterator$OfLong$VivifiedWrapper(java.util.Spliterator.OfLong ofLong) {
        this.wrappedValue = ofLong;
    }

    public static Spliterator.OfLong convert(java.util.Spliterator.OfLong ofLong) {
        if (ofLong == null) {
            return null;
        }
        // Unwrap instead of wrapping a wrapper again
        if (ofLong instanceof Spliterator$OfLong$Wrapper) {
            return ((Spliterator$OfLong$Wrapper) ofLong).wrappedValue;
        }
        return new Spliterator$OfLong$VivifiedWrapper(ofLong);
    }

    @Override
    public int characteristics() {
        return this.wrappedValue.characteristics();
    }

    @Override
    public boolean equals(Object obj) {
        // An argument of another class, such as a bare java.util spliterator, is passed to the
        // delegate's equals unchanged.
        if (obj instanceof Spliterator$OfLong$VivifiedWrapper) {
            obj = ((Spliterator$OfLong$VivifiedWrapper) obj).wrappedValue;
        }
        return this.wrappedValue.equals(obj);
    }

    @Override
    public long estimateSize() {
        return this.wrappedValue.estimateSize();
    }

    /**
     * Casting to raw OfPrimitive hands the untyped consumer to the delegate's erased
     * primitive-consumer method.
     */
    @Override
    public void forEachRemaining(Object obj) {
        ((java.util.Spliterator.OfPrimitive) this.wrappedValue).forEachRemaining(obj);
    }

    @Override
    public void forEachRemaining(LongConsumer longConsumer) {
        this.wrappedValue.forEachRemaining(longConsumer);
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
        return ((java.util.Spliterator.OfPrimitive) this.wrappedValue).tryAdvance(obj);
    }

    @Override
    public boolean tryAdvance(Consumer consumer) {
        return this.wrappedValue.tryAdvance(consumer);
    }

    @Override
    public boolean tryAdvance(LongConsumer longConsumer) {
        return this.wrappedValue.tryAdvance(longConsumer);
    }

    @Override
    public Spliterator.OfLong trySplit_3() {
        // A null split result, meaning the delegate could not split, comes back as null.
        return convert(this.wrappedValue.trySplit());
    }

    @Override
    public Spliterator.OfPrimitive trySplit() {
        // The OfPrimitive converter tests OfDouble, then OfInt, then OfLong, so a split half that
        // is an OfLong reaches convert in this class.
        return Spliterator$OfPrimitive$VivifiedWrapper.convert(((java.util.Spliterator.OfPrimitive) this.wrappedValue)
                .trySplit());
    }

    @Override
    public Spliterator trySplit_2() {
        return Spliterator$VivifiedWrapper.convert(((java.util.Spliterator) this.wrappedValue).trySplit());
    }
}
