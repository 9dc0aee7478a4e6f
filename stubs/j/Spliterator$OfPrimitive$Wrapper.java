package j$.util;

import java.util.Comparator;
import java.util.function.Consumer;

/**
 * Stand-in for the desugared library's wrapper (not served): adapts a j$.util OfPrimitive to the
 * platform java.util.Spliterator.OfPrimitive, the reverse of Spliterator$OfPrimitive$VivifiedWrapper.
 */
public final class Spliterator$OfPrimitive$Wrapper implements java.util.Spliterator.OfPrimitive {
    public final Spliterator.OfPrimitive wrappedValue;

    private Spliterator$OfPrimitive$Wrapper(Spliterator.OfPrimitive ofPrimitive) {
        this.wrappedValue = ofPrimitive;
    }

    public static java.util.Spliterator.OfPrimitive convert(Spliterator.OfPrimitive ofPrimitive) {
        if (ofPrimitive == null) {
            return null;
        }
        if (ofPrimitive instanceof Spliterator$OfPrimitive$VivifiedWrapper) {
            return ((Spliterator$OfPrimitive$VivifiedWrapper) ofPrimitive).wrappedValue;
        }
        if (ofPrimitive instanceof Spliterator$OfDouble$VivifiedWrapper) {
            return ((Spliterator$OfDouble$VivifiedWrapper) ofPrimitive).wrappedValue;
        }
        if (ofPrimitive instanceof Spliterator.OfInt) {
            return Spliterator$OfInt$Wrapper.convert((Spliterator.OfInt) ofPrimitive);
        }
        if (ofPrimitive instanceof Spliterator.OfLong) {
            return Spliterator$OfLong$Wrapper.convert((Spliterator.OfLong) ofPrimitive);
        }
        return new Spliterator$OfPrimitive$Wrapper(ofPrimitive);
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
        return this.wrappedValue.tryAdvance(obj);
    }

    @Override
    public boolean tryAdvance(Consumer consumer) {
        return this.wrappedValue.tryAdvance(consumer);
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
    public java.util.Spliterator.OfPrimitive trySplit() {
        return convert(this.wrappedValue.trySplit());
    }
}
