package j$.util;

import java.util.Comparator;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * Stand-in for the desugared library's wrapper (not served): adapts a j$.util OfInt to the platform
 * java.util.Spliterator.OfInt, the reverse of Spliterator$OfInt$VivifiedWrapper.
 */
public final class Spliterator$OfInt$Wrapper implements java.util.Spliterator.OfInt {
    public final Spliterator.OfInt wrappedValue;

    private Spliterator$OfInt$Wrapper(Spliterator.OfInt ofInt) {
        this.wrappedValue = ofInt;
    }

    public static java.util.Spliterator.OfInt convert(Spliterator.OfInt ofInt) {
        if (ofInt == null) {
            return null;
        }
        if (ofInt instanceof Spliterator$OfInt$VivifiedWrapper) {
            return ((Spliterator$OfInt$VivifiedWrapper) ofInt).wrappedValue;
        }
        return new Spliterator$OfInt$Wrapper(ofInt);
    }

    @Override
    public int characteristics() {
        return this.wrappedValue.characteristics();
    }

    @Override
    public long estimateSize() {
        return this.wrappedValue.estimateSize();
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
    public Comparator getComparator() {
        return this.wrappedValue.getComparator();
    }

    @Override
    public boolean tryAdvance(IntConsumer intConsumer) {
        return this.wrappedValue.tryAdvance(intConsumer);
    }

    @Override
    public boolean tryAdvance(Consumer consumer) {
        return this.wrappedValue.tryAdvance(consumer);
    }

    @Override
    public void forEachRemaining(IntConsumer intConsumer) {
        this.wrappedValue.forEachRemaining(intConsumer);
    }

    @Override
    public void forEachRemaining(Consumer consumer) {
        this.wrappedValue.forEachRemaining(consumer);
    }

    @Override
    public java.util.Spliterator.OfInt trySplit() {
        return convert(this.wrappedValue.trySplit_3());
    }
}
