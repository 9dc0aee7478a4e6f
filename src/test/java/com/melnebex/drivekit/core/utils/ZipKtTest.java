/*
 * Checks ZipKt's zip and zipNullable, which walk several lists side by side and pass one element
 * of each, in parameter order, to a transform. zip stops at the shortest list and never calls the
 * transform when a list is empty. zipNullable gives null in place of a null list's element, bounds
 * its length by the non-null lists, and throws IllegalArgumentException when every list is null.
 */
package com.melnebex.drivekit.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ZipKtTest {

    @Test
    public void zipStopsAtTheShortestListAndKeepsParameterOrder() {
        List<String> zipped = ZipKt.zip(
                Arrays.asList(1, 2, 3),
                Arrays.asList("a", "b", "c", "d", "e"),
                Arrays.asList(true, false),
                (a, b, c) -> a + "" + b + c);
        // Lists of 3, 5 and 2 elements give 2 results.
        assertEquals(Arrays.asList("1atrue", "2bfalse"), zipped);

        List<Object> none = ZipKt.zip(
                Arrays.asList(1, 2), Collections.emptyList(), Arrays.asList(3, 4),
                (a, b, c) -> { throw new AssertionError("transform called for an empty list"); });
        assertTrue(none.isEmpty());
    }

    @Test
    public void zipNullableFeedsNullForANullList() {
        List<String> three = ZipKt.zipNullable(
                null, Arrays.asList(1, 2, 3, 4), Arrays.asList("x", "y"),
                (a, b, c) -> a + ":" + b + c);
        assertEquals(Arrays.asList("null:1x", "null:2y"), three);

        // five lists go through MultiListIterator
        List<String> five = ZipKt.zipNullable(
                Arrays.asList("a", "b", "c"), null, Arrays.asList(1, 2), null, Arrays.asList(7, 8, 9),
                (a, b, c, d, e) -> a + "," + b + "," + c + "," + d + "," + e);
        // The non-null lists have 3, 2 and 3 elements, so two rows come out, with null in the
        // second and fourth places.
        assertEquals(Arrays.asList("a,null,1,null,7", "b,null,2,null,8"), five);
    }

    @Test
    public void allNullListsAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> new MultiListIterator(null, null));
        assertThrows(IllegalArgumentException.class,
                () -> ZipKt.zipNullable(null, null, null, (a, b, c) -> a));
    }
}
