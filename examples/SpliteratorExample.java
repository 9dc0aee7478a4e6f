/*
 * Shows the j$.util Spliterator wrappers in both directions. A java.util spliterator over four
 * words is wrapped as a j$.util one and split with trySplit_2, and then both parts are walked.
 * Converting the view back is compared by identity with the original. An IntStream spliterator is
 * wrapped the same way and cast to Spliterator.OfInt, so that forEachRemaining takes a primitive
 * IntConsumer.
 */
import j$.util.Spliterator;
import j$.util.Spliterator$VivifiedWrapper;
import j$.util.Spliterator$Wrapper;

import java.util.Arrays;
import java.util.function.IntConsumer;
import java.util.stream.IntStream;

import org.junit.Test;

/** j$.util wrappers: a java.util Spliterator seen as a j$.util one, split and walked there, and given back. */
public class SpliteratorExample {
    @Test
    public void run() {
        java.util.Spliterator<String> words = Arrays.asList("one", "two", "three", "four").spliterator();
        Spliterator view = Spliterator$VivifiedWrapper.convert(words);
        System.out.println("j$ view: " + view.getClass().getSimpleName() + ", size " + view.estimateSize());
        Spliterator first = view.trySplit_2();
        first.forEachRemaining(word -> System.out.println("  first half: " + word));
        view.forEachRemaining(word -> System.out.println("  second half: " + word));
        // == tests identity, not equality, so true means Wrapper.convert handed back the very
        // object that was wrapped.
        System.out.println("converted back is the same java.util Spliterator: " + (Spliterator$Wrapper.convert(view) == words));

        Spliterator.OfInt ints = (Spliterator.OfInt) Spliterator$VivifiedWrapper.convert(IntStream.rangeClosed(1, 5).spliterator());
        // A one-element array lets the lambda add to the sum, since a captured local must be
        // effectively final.
        int[] sum = {0};
        // The IntConsumer cast picks the primitive overload of forEachRemaining; for 1..5 the sum
        // is 15.
        ints.forEachRemaining((IntConsumer) i -> sum[0] += i);
        System.out.println("j$ view: " + ints.getClass().getSimpleName() + ", sum of 1..5 = " + sum[0]);
    }
}
