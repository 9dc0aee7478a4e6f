/*
 * Checks that Spliterator$VivifiedWrapper.convert turns a java.util spliterator into a j$.util
 * view and that Spliterator$Wrapper.convert hands back the very same platform object. Each test
 * splits off a prefix, advances one element and walks the rest, partly through the view and partly
 * through the platform object, and expects every element exactly once and in order. The int and
 * long cases also check that the view stays an OfInt or OfLong.
 */
package j$.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

import org.junit.Test;

public class SpliteratorWrapperTest {
    @Test
    public void aPlainSpliteratorWalksTheSameElementsThroughJ$AndBack() {
        List<String> source = Arrays.asList("a", "b", "c", "d", "e", "f");
        java.util.Spliterator<String> platform = source.spliterator();
        Spliterator converted = Spliterator$VivifiedWrapper.convert(platform);
        List<Object> walked = new ArrayList<>();
        // The array-backed spliterator from Arrays.asList splits in half, so the prefix walks a,
        // b, c and the view keeps d, e, f.
        Spliterator prefix = converted.trySplit_2();
        prefix.forEachRemaining(walked::add);
        // Takes d through the view, leaving e and f on the shared platform spliterator.
        assertTrue(converted.tryAdvance(walked::add));
        java.util.Spliterator back = Spliterator$Wrapper.convert(converted);
        // assertSame shows converting back unwraps the view instead of adding a second wrapper.
        assertSame(platform, back);
        back.forEachRemaining(walked::add);
        assertEquals(source, walked);
    }

    @Test
    public void intAndLongSpliteratorsKeepTheirKindThroughJ$AndBack() {
        java.util.Spliterator.OfInt ints = IntStream.range(0, 100).spliterator();
        Spliterator.OfInt intView = (Spliterator.OfInt) Spliterator$VivifiedWrapper.convert(ints);
        List<Integer> walkedInts = new ArrayList<>();
        // The IntConsumer casts select the primitive overloads of forEachRemaining and tryAdvance.
        intView.trySplit_3().forEachRemaining((java.util.function.IntConsumer) walkedInts::add);
        assertTrue(intView.tryAdvance((java.util.function.IntConsumer) walkedInts::add));
        java.util.Spliterator.OfInt intsBack = (java.util.Spliterator.OfInt) Spliterator$Wrapper.convert(intView);
        // The list ends up 0 to 99 only if view, prefix and platform object share one position.
        assertSame(ints, intsBack);
        intsBack.forEachRemaining((java.util.function.IntConsumer) walkedInts::add);
        assertEquals(IntStream.range(0, 100).boxed().collect(java.util.stream.Collectors.toList()), walkedInts);

        java.util.Spliterator.OfLong longs = LongStream.range(0, 100).spliterator();
        Spliterator.OfLong longView = (Spliterator.OfLong) Spliterator$VivifiedWrapper.convert(longs);
        List<Long> walkedLongs = new ArrayList<>();
        ((Spliterator.OfLong) longView.trySplit()).forEachRemaining((java.util.function.LongConsumer) walkedLongs::add);
        assertTrue(longView.tryAdvance((java.util.function.LongConsumer) walkedLongs::add));
        java.util.Spliterator.OfLong longsBack = (java.util.Spliterator.OfLong) Spliterator$Wrapper.convert(longView);
        assertSame(longs, longsBack);
        longsBack.forEachRemaining((java.util.function.LongConsumer) walkedLongs::add);
        assertEquals(LongStream.range(0, 100).boxed().collect(java.util.stream.Collectors.toList()), walkedLongs);
    }
}
