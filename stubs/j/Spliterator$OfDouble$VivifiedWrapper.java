/*
 * Unlike java.util.Spliterator.OfDouble, this package's OfDouble declares no DoubleConsumer
 * methods, so the wrapper forwards only the Object and Consumer forms of tryAdvance and
 * forEachRemaining.
 */
package j$.util;

import java.util.Comparator;
import java.util.function.Consumer;

/**
 * Stand-in for the desugared library's wrapper (not served): adapts a platform
 * java.util.Spliterator.OfDouble to the j$.util OfDouble interface by delegating to the held instance.
 */
public final class Spliterator$OfDouble$VivifiedWrapper implements Spliterator.OfDouble {
    public final java.util.Spliterator.OfDouble wrappedValue;

    private Spliterator$OfDouble$VivifiedWrapper(java.util.Spliterator.OfDouble ofDouble) {
        this.wrappedValue = ofDouble;
    }

    public static Spliterator.OfDouble convert(java.util.Spliterator.OfDouble ofDouble) {
        return ofDouble == null ? null : new Spliterator$OfDouble$VivifiedWrapper(ofDouble);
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
    public boolean tryAdvance(Object obj) {
        return ((java.util.Spliterator.OfPrimitive) this.wrappedValue).tryAdvance(obj);
    }

    @Override
    public boolean tryAdvance(Consumer consumer) {
        return this.wrappedValue.tryAdvance(consumer);
    }

    @Override
    public void forEachRemaining(Object obj) {
        ((java.util.Spliterator.OfPrimitive) this.wrappedValue).forEachRemaining(obj);
    }

    @Override
    public void forEachRemaining(Consumer consumer) {
        this.wrappedValue.forEachRemaining(consumer);
    }

    @Override
    public Spliterator.OfPrimitive trySplit() {
        return Spliterator$OfPrimitive$VivifiedWrapper.convert(((java.util.Spliterator.OfPrimitive) this.wrappedValue)
                .trySplit());
    }

    @Override
    public Spliterator trySplit_2() {
        return Spliterator$VivifiedWrapper.convert(((java.util.Spliterator) this.wrappedValue).trySplit());
    }
}
