package j$.util;

import java.util.Comparator;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;

/**
 * Stand-in for the desugared library's j$.util.Spliterator (Android's desugared library is not served
 * here), in the non-generic shape that the wrapper classes of this package implement and call:
 * trySplit_2, trySplit and trySplit_3 are the plain, primitive and int/long splits.
 */
public interface Spliterator {
    int characteristics();

    long estimateSize();

    long getExactSizeIfKnown();

    boolean hasCharacteristics(int i);

    Comparator getComparator();

    boolean tryAdvance(Consumer consumer);

    void forEachRemaining(Consumer consumer);

    Spliterator trySplit_2();

    interface OfPrimitive extends Spliterator {
        boolean tryAdvance(Object obj);

        void forEachRemaining(Object obj);

        OfPrimitive trySplit();
    }

    interface OfInt extends OfPrimitive {
        boolean tryAdvance(IntConsumer intConsumer);

        void forEachRemaining(IntConsumer intConsumer);

        OfInt trySplit_3();
    }

    interface OfLong extends OfPrimitive {
        boolean tryAdvance(LongConsumer longConsumer);

        void forEachRemaining(LongConsumer longConsumer);

        OfLong trySplit_3();
    }

    /**
     * Empty in this stub, unlike java.util.Spliterator.OfDouble, which declares DoubleConsumer
     * tryAdvance and forEachRemaining.
     */
    interface OfDouble extends OfPrimitive {
    }
}
