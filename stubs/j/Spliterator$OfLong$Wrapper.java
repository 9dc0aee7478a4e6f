package j$.util;

import java.util.Comparator;
import java.util.function.Consumer;
import java.util.function.LongConsumer;

/**
 * Stand-in for the desugared library's wrapper (not served): adapts a j$.util OfLong to the platform
 * java.util.Spliterator.OfLong, the reverse of Spliterator$OfLong$VivifiedWrapper.
 */
public final class Spliterator$OfLong$Wrapper implements java.util.Spliterator.OfLong {
    public final Spliterator.OfLong wrappedValue;

    private Spliterator$OfLong$Wrapper(Spliterator.OfLong ofLong) {
        this.wrappedValue = ofLong;
    }

    public static java.util.Spliterator.OfLong convert(Spliterator.OfLong ofLong) {
        if (ofLong == null) {
            return null;
        }
        if (ofLong instanceof Spliterator$OfLong$VivifiedWrapper) {
            return ((Spliterator$OfLong$VivifiedWrapper) ofLong).wrappedValue;
        }
        return new Spliterator$OfLong$Wrapper(ofLong);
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
    public boolean tryAdvance(LongConsumer longConsumer) {
        return this.wrappedValue.tryAdvance(longConsumer);
    }

    @Override
    public boolean tryAdvance(Consumer consumer) {
        return this.wrappedValue.tryAdvance(consumer);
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
    public java.util.Spliterator.OfLong trySplit() {
        return convert(this.wrappedValue.trySplit_3());
    }
}
