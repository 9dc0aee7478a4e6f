/*
 * Static helpers that combine several lists position by position through a caller-supplied Kotlin
 * function and collect each return value into a new ArrayList. The zip overloads take three to ten
 * lists, none of which may be null. Each pass checks every list's iterator, then advances all of
 * them once and feeds the values to transform in argument order, stopping as soon as any list runs
 * out. The zipNullable overloads also accept null lists: the three- and four-list versions do the
 * null handling inline, while the five- to ten-list versions hand it to MultiListIterator through
 * its size field, hasNextInAll and nextAt. A small min helper over int varargs closes the file.
 */
package com.melnebex.drivekit.core.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no fields, so every method depends only on its arguments and each call builds and returns
 * its own result list.
 */
public final class ZipKt {
    /**
     * Zips three lists. The result length is the length of the shortest list: with sizes 4, 2 and
     * 5 the function runs twice, on index 0 and on index 1 of each list.
     */
    public static final <A, B, C, ReturnType> List<ReturnType> zip(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            Function3 transform
    ) {
        // Each list and the transform are checked before anything is read, so a null argument
        // fails with that parameter's name instead of failing later inside the loop.
        Intrinsics.checkNotNullParameter(list1, "list1");
        Intrinsics.checkNotNullParameter(list2, "list2");
        Intrinsics.checkNotNullParameter(list3, "list3");
        Intrinsics.checkNotNullParameter(transform, "transform");

        // Putting the lists in an array lets the size scan and the iterator setup loop by index
        // instead of naming each list.
        List[] lists = {list1, list2, list3};

        // Capacity of the result is the size of the shortest list
        int size = lists[0].size();
        // IntRange is inclusive at both ends, so for three lists it visits indices 1 and 2, while
        // index 0 already seeded size above.
        IntIterator it = new kotlin.ranges.IntRange(1, ArraysKt.getLastIndex(lists)).iterator();
        while (it.hasNext()) {
            int nextSize = lists[it.nextInt()].size();
            if (size > nextSize) size = nextSize;
        }

        // Iterators are added in argument order, so iterators.get(k) always belongs to list k+1;
        // the invoke call below relies on this mapping.
        ArrayList iterators = new ArrayList(3);
        for (int i = 0; i < 3; i++) {
            iterators.add(lists[i].iterator());
        }
        // The size computed above is used only as the initial capacity. The loop below decides how
        // many elements are actually added, by checking the iterators on every pass.
        ArrayList arrayList = new ArrayList(size);

        // One pass produces one result element. It first confirms that all iterators have a next
        // value, and only then advances any of them.
        while (true) {

            // Checking every iterator before calling next() on any of them means no list gets a
            // value consumed when another list has already run out.
            boolean hasAll = true;
            Iterator iterator1 = iterators.iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    break;
                }
                // The scan stops at the first exhausted iterator, because a single empty iterator
                // is enough to end the zip.
                if (!((Iterator) iterator1.next()).hasNext()) {
                    hasAll = false;
                    break;
                }
            }
            // This is the only exit from the loop. If any list is empty it is taken on the first
            // pass, so an empty list is returned and transform is never called.
            if (!hasAll) return arrayList;

            // Java evaluates the arguments left to right, so each iterator advances exactly once
            // per pass and the values reach transform in list order. Whatever transform returns,
            // null included, is added as it is.
            arrayList.add(transform.invoke(
                    ((Iterator) iterators.get(0)).next(),
                    ((Iterator) iterators.get(1)).next(),
                    ((Iterator) iterators.get(2)).next()
            ));
        }
    }

    /**
     * Same algorithm as the three-list zip, with four lists and a Function4.
     */
    public static final <A, B, C, D, ReturnType> List<ReturnType> zip(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            Function4 transform
    ) {
        // Null lists are rejected up front here as well; only zipNullable tolerates them.
        Intrinsics.checkNotNullParameter(list1, "list1");
        Intrinsics.checkNotNullParameter(list2, "list2");
        Intrinsics.checkNotNullParameter(list3, "list3");
        Intrinsics.checkNotNullParameter(list4, "list4");
        Intrinsics.checkNotNullParameter(transform, "transform");

        List[] lists = {list1, list2, list3, list4};

        int size = lists[0].size();
        // For four lists the range runs from 1 to 3, so sizes 3, 3, 1 and 3 leave size at 1.
        IntIterator it = new kotlin.ranges.IntRange(1, ArraysKt.getLastIndex(lists)).iterator();
        while (it.hasNext()) {
            int nextSize = lists[it.nextInt()].size();
            if (size > nextSize) size = nextSize;
        }

        // The capacity 4 matches the number of lists, and the loop below fills exactly that many
        // slots.
        ArrayList iterators = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            iterators.add(lists[i].iterator());
        }
        ArrayList arrayList = new ArrayList(size);

        while (true) {

            boolean hasAll = true;
            Iterator iterator1 = iterators.iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    break;
                }
                if (!((Iterator) iterator1.next()).hasNext()) {
                    hasAll = false;
                    break;
                }
            }
            // With sizes 3, 3, 1 and 3 the second pass finds list3's iterator empty and returns
            // after one transform call.
            if (!hasAll) return arrayList;

            // The four next() calls run in argument order, so list1's value is always the first
            // argument.
            arrayList.add(transform.invoke(
                    ((Iterator) iterators.get(0)).next(),
                    ((Iterator) iterators.get(1)).next(),
                    ((Iterator) iterators.get(2)).next(),
                    ((Iterator) iterators.get(3)).next()
            ));
        }
    }

    /**
     * Five-list version of zip. The lists must be non-null and the result is cut to the shortest
     * list.
     */
    public static final <A, B, C, D, E, ReturnType> List<ReturnType> zip(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            Function5 transform
    ) {
        Intrinsics.checkNotNullParameter(list1, "list1");
        Intrinsics.checkNotNullParameter(list2, "list2");
        Intrinsics.checkNotNullParameter(list3, "list3");
        Intrinsics.checkNotNullParameter(list4, "list4");
        Intrinsics.checkNotNullParameter(list5, "list5");
        Intrinsics.checkNotNullParameter(transform, "transform");

        List[] lists = {list1, list2, list3, list4, list5};

        // Seeding from index 0 and scanning from index 1 visits each of the five sizes exactly
        // once.
        int size = lists[0].size();
        IntIterator it = new kotlin.ranges.IntRange(1, ArraysKt.getLastIndex(lists)).iterator();
        while (it.hasNext()) {
            int nextSize = lists[it.nextInt()].size();
            if (size > nextSize) size = nextSize;
        }

        // One iterator per list. Their positions 0 to 4 match the parameter order list1 to list5.
        ArrayList iterators = new ArrayList(5);
        for (int i = 0; i < 5; i++) {
            iterators.add(lists[i].iterator());
        }
        ArrayList arrayList = new ArrayList(size);

        while (true) {

            boolean hasAll = true;
            Iterator iterator1 = iterators.iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    break;
                }
                if (!((Iterator) iterator1.next()).hasNext()) {
                    hasAll = false;
                    break;
                }
            }
            // Returning here, before any next() call on this pass, keeps a short list from
            // throwing NoSuchElementException partway through the argument list.
            if (!hasAll) return arrayList;

            arrayList.add(transform.invoke(
                    ((Iterator) iterators.get(0)).next(),
                    ((Iterator) iterators.get(1)).next(),
                    ((Iterator) iterators.get(2)).next(),
                    ((Iterator) iterators.get(3)).next(),
                    ((Iterator) iterators.get(4)).next()
            ));
        }
    }

    /**
     * Six-list version of zip, with the same shortest-list rule and the same order of checking
     * before advancing.
     */
    public static final <A, B, C, D, E, F, ReturnType> List<ReturnType> zip(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            List<? extends F> list6,
            Function6 transform
    ) {
        Intrinsics.checkNotNullParameter(list1, "list1");
        Intrinsics.checkNotNullParameter(list2, "list2");
        Intrinsics.checkNotNullParameter(list3, "list3");
        Intrinsics.checkNotNullParameter(list4, "list4");
        Intrinsics.checkNotNullParameter(list5, "list5");
        Intrinsics.checkNotNullParameter(list6, "list6");
        Intrinsics.checkNotNullParameter(transform, "transform");

        List[] lists = {list1, list2, list3, list4, list5, list6};

        int size = lists[0].size();
        IntIterator it = new kotlin.ranges.IntRange(1, ArraysKt.getLastIndex(lists)).iterator();
        while (it.hasNext()) {
            int nextSize = lists[it.nextInt()].size();
            if (size > nextSize) size = nextSize;
        }

        // Creating the iterators once and reusing them across passes is what moves every list
        // forward one element per pass.
        ArrayList iterators = new ArrayList(6);
        for (int i = 0; i < 6; i++) {
            iterators.add(lists[i].iterator());
        }
        ArrayList arrayList = new ArrayList(size);

        while (true) {

            // hasAll is reset on every pass, so a pass that fails the check ends the zip right
            // away.
            boolean hasAll = true;
            Iterator iterator1 = iterators.iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    break;
                }
                if (!((Iterator) iterator1.next()).hasNext()) {
                    hasAll = false;
                    break;
                }
            }
            if (!hasAll) return arrayList;

            arrayList.add(transform.invoke(
                    ((Iterator) iterators.get(0)).next(),
                    ((Iterator) iterators.get(1)).next(),
                    ((Iterator) iterators.get(2)).next(),
                    ((Iterator) iterators.get(3)).next(),
                    ((Iterator) iterators.get(4)).next(),
                    ((Iterator) iterators.get(5)).next()
            ));
        }
    }

    /**
     * Seven-list version of zip. Each list must be non-null and is read through its own iterator.
     */
    public static final <A, B, C, D, E, F, G, ReturnType> List<ReturnType> zip(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            List<? extends F> list6,
            List<? extends G> list7,
            Function7 transform
    ) {
        Intrinsics.checkNotNullParameter(list1, "list1");
        Intrinsics.checkNotNullParameter(list2, "list2");
        Intrinsics.checkNotNullParameter(list3, "list3");
        Intrinsics.checkNotNullParameter(list4, "list4");
        Intrinsics.checkNotNullParameter(list5, "list5");
        Intrinsics.checkNotNullParameter(list6, "list6");
        Intrinsics.checkNotNullParameter(list7, "list7");
        Intrinsics.checkNotNullParameter(transform, "transform");

        List[] lists = {list1, list2, list3, list4, list5, list6, list7};

        int size = lists[0].size();
        // getLastIndex of the seven-element array is 6, so the scan covers indices 1 through 6.
        IntIterator it = new kotlin.ranges.IntRange(1, ArraysKt.getLastIndex(lists)).iterator();
        while (it.hasNext()) {
            int nextSize = lists[it.nextInt()].size();
            if (size > nextSize) size = nextSize;
        }

        ArrayList iterators = new ArrayList(7);
        for (int i = 0; i < 7; i++) {
            iterators.add(lists[i].iterator());
        }
        ArrayList arrayList = new ArrayList(size);

        while (true) {

            boolean hasAll = true;
            Iterator iterator1 = iterators.iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    break;
                }
                if (!((Iterator) iterator1.next()).hasNext()) {
                    hasAll = false;
                    break;
                }
            }
            if (!hasAll) return arrayList;

            // One result element per pass, built from the current element of each of the seven
            // lists.
            arrayList.add(transform.invoke(
                    ((Iterator) iterators.get(0)).next(),
                    ((Iterator) iterators.get(1)).next(),
                    ((Iterator) iterators.get(2)).next(),
                    ((Iterator) iterators.get(3)).next(),
                    ((Iterator) iterators.get(4)).next(),
                    ((Iterator) iterators.get(5)).next(),
                    ((Iterator) iterators.get(6)).next()
            ));
        }
    }

    /**
     * Eight-list version of zip, stopping at the shortest list.
     */
    public static final <A, B, C, D, E, F, G, H, ReturnType> List<ReturnType> zip(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            List<? extends F> list6,
            List<? extends G> list7,
            List<? extends H> list8,
            Function8 transform
    ) {
        Intrinsics.checkNotNullParameter(list1, "list1");
        Intrinsics.checkNotNullParameter(list2, "list2");
        Intrinsics.checkNotNullParameter(list3, "list3");
        Intrinsics.checkNotNullParameter(list4, "list4");
        Intrinsics.checkNotNullParameter(list5, "list5");
        Intrinsics.checkNotNullParameter(list6, "list6");
        Intrinsics.checkNotNullParameter(list7, "list7");
        Intrinsics.checkNotNullParameter(list8, "list8");
        Intrinsics.checkNotNullParameter(transform, "transform");

        List[] lists = {list1, list2, list3, list4, list5, list6, list7, list8};

        int size = lists[0].size();
        IntIterator it = new kotlin.ranges.IntRange(1, ArraysKt.getLastIndex(lists)).iterator();
        while (it.hasNext()) {
            int nextSize = lists[it.nextInt()].size();
            if (size > nextSize) size = nextSize;
        }

        // The loop bound 8 and the invoke call below both rely on the lists array holding exactly
        // eight entries.
        ArrayList iterators = new ArrayList(8);
        for (int i = 0; i < 8; i++) {
            iterators.add(lists[i].iterator());
        }
        ArrayList arrayList = new ArrayList(size);

        while (true) {

            boolean hasAll = true;
            Iterator iterator1 = iterators.iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    break;
                }
                if (!((Iterator) iterator1.next()).hasNext()) {
                    hasAll = false;
                    break;
                }
            }
            // An exhausted iterator found anywhere among the eight ends the zip, even if the other
            // seven still have elements.
            if (!hasAll) return arrayList;

            arrayList.add(transform.invoke(
                    ((Iterator) iterators.get(0)).next(),
                    ((Iterator) iterators.get(1)).next(),
                    ((Iterator) iterators.get(2)).next(),
                    ((Iterator) iterators.get(3)).next(),
                    ((Iterator) iterators.get(4)).next(),
                    ((Iterator) iterators.get(5)).next(),
                    ((Iterator) iterators.get(6)).next(),
                    ((Iterator) iterators.get(7)).next()
            ));
        }
    }

    /**
     * Nine-list version of zip with a Function9 transform.
     */
    public static final <A, B, C, D, E, F, G, H, I, ReturnType> List<ReturnType> zip(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            List<? extends F> list6,
            List<? extends G> list7,
            List<? extends H> list8,
            List<? extends I> list9,
            Function9 transform
    ) {
        Intrinsics.checkNotNullParameter(list1, "list1");
        Intrinsics.checkNotNullParameter(list2, "list2");
        Intrinsics.checkNotNullParameter(list3, "list3");
        Intrinsics.checkNotNullParameter(list4, "list4");
        Intrinsics.checkNotNullParameter(list5, "list5");
        Intrinsics.checkNotNullParameter(list6, "list6");
        Intrinsics.checkNotNullParameter(list7, "list7");
        Intrinsics.checkNotNullParameter(list8, "list8");
        Intrinsics.checkNotNullParameter(list9, "list9");
        Intrinsics.checkNotNullParameter(transform, "transform");

        List[] lists = {list1, list2, list3, list4, list5, list6, list7, list8, list9};

        int size = lists[0].size();
        IntIterator it = new kotlin.ranges.IntRange(1, ArraysKt.getLastIndex(lists)).iterator();
        while (it.hasNext()) {
            int nextSize = lists[it.nextInt()].size();
            if (size > nextSize) size = nextSize;
        }

        // Iterator k is created from lists[k], keeping the argument positions in invoke aligned
        // with the parameters.
        ArrayList iterators = new ArrayList(9);
        for (int i = 0; i < 9; i++) {
            iterators.add(lists[i].iterator());
        }
        ArrayList arrayList = new ArrayList(size);

        while (true) {

            boolean hasAll = true;
            Iterator iterator1 = iterators.iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    break;
                }
                if (!((Iterator) iterator1.next()).hasNext()) {
                    hasAll = false;
                    break;
                }
            }
            // If every list is non-empty but one is shorter, the extra elements of the longer
            // lists are never read.
            if (!hasAll) return arrayList;

            arrayList.add(transform.invoke(
                    ((Iterator) iterators.get(0)).next(),
                    ((Iterator) iterators.get(1)).next(),
                    ((Iterator) iterators.get(2)).next(),
                    ((Iterator) iterators.get(3)).next(),
                    ((Iterator) iterators.get(4)).next(),
                    ((Iterator) iterators.get(5)).next(),
                    ((Iterator) iterators.get(6)).next(),
                    ((Iterator) iterators.get(7)).next(),
                    ((Iterator) iterators.get(8)).next()
            ));
        }
    }

    /**
     * Ten-list version of zip, written with the fully qualified Function10 type.
     */
    public static final <A, B, C, D, E, F, G, H, I, J, ReturnType> List<ReturnType> zip(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            List<? extends F> list6,
            List<? extends G> list7,
            List<? extends H> list8,
            List<? extends I> list9,
            List<? extends J> list10,
            kotlin.jvm.functions.Function10 transform
    ) {
        Intrinsics.checkNotNullParameter(list1, "list1");
        Intrinsics.checkNotNullParameter(list2, "list2");
        Intrinsics.checkNotNullParameter(list3, "list3");
        Intrinsics.checkNotNullParameter(list4, "list4");
        Intrinsics.checkNotNullParameter(list5, "list5");
        Intrinsics.checkNotNullParameter(list6, "list6");
        Intrinsics.checkNotNullParameter(list7, "list7");
        Intrinsics.checkNotNullParameter(list8, "list8");
        Intrinsics.checkNotNullParameter(list9, "list9");
        Intrinsics.checkNotNullParameter(list10, "list10");
        Intrinsics.checkNotNullParameter(transform, "transform");

        List[] lists = {list1, list2, list3, list4, list5, list6, list7, list8, list9, list10};

        // Shortest size over ten lists. For example, sizes 10, 9, 10, 10, 10, 10, 10, 10, 10, 10
        // give 9.
        int size = lists[0].size();
        IntIterator it = new kotlin.ranges.IntRange(1, ArraysKt.getLastIndex(lists)).iterator();
        while (it.hasNext()) {
            int nextSize = lists[it.nextInt()].size();
            if (size > nextSize) size = nextSize;
        }

        ArrayList iterators = new ArrayList(10);
        for (int i = 0; i < 10; i++) {
            iterators.add(lists[i].iterator());
        }
        ArrayList arrayList = new ArrayList(size);

        while (true) {

            boolean hasAll = true;
            Iterator iterator1 = iterators.iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    break;
                }
                if (!((Iterator) iterator1.next()).hasNext()) {
                    hasAll = false;
                    break;
                }
            }
            // After nine passes with the sizes above, list2's iterator is empty and the nine
            // results are returned.
            if (!hasAll) return arrayList;

            arrayList.add(transform.invoke(
                    ((Iterator) iterators.get(0)).next(),
                    ((Iterator) iterators.get(1)).next(),
                    ((Iterator) iterators.get(2)).next(),
                    ((Iterator) iterators.get(3)).next(),
                    ((Iterator) iterators.get(4)).next(),
                    ((Iterator) iterators.get(5)).next(),
                    ((Iterator) iterators.get(6)).next(),
                    ((Iterator) iterators.get(7)).next(),
                    ((Iterator) iterators.get(8)).next(),
                    ((Iterator) iterators.get(9)).next()
            ));
        }
    }

    /**
     * Like the three-list zip, but any list may be null. A null list contributes null at every
     * position and does not limit the result length, as long as at least one list is non-null.
     */
    public static final <A, B, C, ReturnType> List<ReturnType> zipNullable(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            Function3 transform
    ) {
        // Only transform is checked, so null lists get past this point and are handled by the
        // steps below.
        Intrinsics.checkNotNullParameter(transform, "transform");
        List[] lists = {list1, list2, list3};

        // Capacity of the result is the size of the shortest non-null list
        List nonNullLists = ArraysKt.filterNotNull(lists);
        // When all three lists are null there is nothing to size the result or end the loop with,
        // so the call is rejected.
        if (nonNullLists.isEmpty()) {
            throw new IllegalArgumentException("All lists are null");
        }
        Iterator listIterator = nonNullLists.iterator();
        if (!listIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Size is seeded from the first non-null list and lowered by the rest. For null, [a, b, c]
        // and [x] it ends at 1.
        int size = ((List) listIterator.next()).size();
        while (listIterator.hasNext()) {
            int nextSize = ((List) listIterator.next()).size();
            if (size > nextSize) size = nextSize;
        }

        // A null list gets a null iterator and yields null values
        ArrayList iterators = new ArrayList(3);
        for (int i = 0; i < 3; i++) {
            List list = lists[i];
            // A null list stores a null iterator at its position, so iterators still has one slot
            // per parameter and the indices used below still line up.
            iterators.add(list != null ? list.iterator() : null);
        }
        ArrayList result = new ArrayList(size);

        while (true) {

            boolean hasAll = true;
            Iterator iterator1 = iterators.iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    break;
                }
                Iterator current = (Iterator) iterator1.next();
                // Null iterators are skipped in the exhaustion check. This is why a null list
                // never ends the zip: only the non-null lists, at least one of which exists, can.
                if (current != null && !current.hasNext()) {
                    hasAll = false;
                    break;
                }
            }
            // For [1, 2], null and [x, y, z] the passes give transform(1, null, x) and
            // transform(2, null, y), then list1 is exhausted and the two results are returned.
            if (!hasAll) return result;

            Iterator first = (Iterator) iterators.get(0);
            // Each value is read before the next iterator is touched, so the arguments stay in
            // list order even though they are stored in locals.
            Object value1 = first != null ? first.next() : null;
            Iterator second = (Iterator) iterators.get(1);
            Object value2 = second != null ? second.next() : null;
            Iterator third = (Iterator) iterators.get(2);
            // The third value is read inline as the last argument, after value1 and value2, which
            // keeps each list advancing once per pass.
            result.add(transform.invoke(value1, value2, third != null ? third.next() : null));
        }
    }

    /**
     * Four-list version of zipNullable, with the same null rules as the three-list one: null lists
     * give null arguments, and the call is rejected if all four are null.
     */
    public static final <A, B, C, D, ReturnType> List<ReturnType> zipNullable(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            Function4 transform
    ) {
        Intrinsics.checkNotNullParameter(transform, "transform");
        List[] lists = {list1, list2, list3, list4};

        // filterNotNull keeps the non-null lists in their original order. Only these take part in
        // the size scan, so a null list never counts as length zero.
        List nonNullLists = ArraysKt.filterNotNull(lists);
        if (nonNullLists.isEmpty()) {
            throw new IllegalArgumentException("All lists are null");
        }
        Iterator listIterator = nonNullLists.iterator();
        if (!listIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // For [1], null, [2, 3] and null the size comes out as 1, and one transform call follows.
        int size = ((List) listIterator.next()).size();
        while (listIterator.hasNext()) {
            int nextSize = ((List) listIterator.next()).size();
            if (size > nextSize) size = nextSize;
        }

        ArrayList iterators = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            List list = lists[i];
            // A null entry in iterators marks a list that is absent, not one that is exhausted.
            iterators.add(list != null ? list.iterator() : null);
        }
        ArrayList result = new ArrayList(size);

        while (true) {

            boolean hasAll = true;
            Iterator iterator1 = iterators.iterator();
            while (true) {
                if (!iterator1.hasNext()) {
                    break;
                }
                Iterator current = (Iterator) iterator1.next();
                // An exhausted non-null iterator ends the zip. Null iterators never do.
                if (current != null && !current.hasNext()) {
                    hasAll = false;
                    break;
                }
            }
            if (!hasAll) return result;

            Iterator first = (Iterator) iterators.get(0);
            Object value1 = first != null ? first.next() : null;
            Iterator second = (Iterator) iterators.get(1);
            Object value2 = second != null ? second.next() : null;
            Iterator third = (Iterator) iterators.get(2);
            Object value3 = third != null ? third.next() : null;
            Iterator fourth = (Iterator) iterators.get(3);
            // The fourth value is produced as the last argument of invoke, after value1 to value3
            // are fixed.
            result.add(transform.invoke(value1, value2, value3, fourth != null ? fourth.next() : null));
        }
    }

    /**
     * Five-list zipNullable. Instead of building arrays and iterators itself, this version leaves
     * the result sizing, the stop condition and the reading of values to MultiListIterator.
     */
    public static final <A, B, C, D, E, ReturnType> List<ReturnType> zipNullable(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            Function5 transform
    ) {
        // As in the smaller overloads, transform is the only argument checked here. The lists go
        // straight to MultiListIterator, including any that are null.
        Intrinsics.checkNotNullParameter(transform, "transform");
        // The lists are passed in parameter order, so position k in nextAt refers to list k+1.
        MultiListIterator a_iter = new MultiListIterator(list1, list2, list3, list4, list5);
        // a_iter.size only sets the initial capacity. The number of elements added is decided by
        // how many times hasNextInAll returns true.
        ArrayList result = new ArrayList(a_iter.size);
        // The nextAt calls below are evaluated left to right as invoke's arguments. Keeping them in
        // ascending position order keeps each argument matched to its list.
        while (a_iter.hasNextInAll()) {
            result.add(
                    transform.invoke(
                            a_iter.nextAt(0),
                            a_iter.nextAt(1),
                            a_iter.nextAt(2),
                            a_iter.nextAt(3),
                            a_iter.nextAt(4)
                    )
            );
        }
        // The list returned is the one built here, holding one transform result per loop pass.
        return result;
    }

    /**
     * Six-list zipNullable, delegating iteration to MultiListIterator in the same way as the
     * five-list version.
     */
    public static final <A, B, C, D, E, F, ReturnType> List<ReturnType> zipNullable(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            List<? extends F> list6,
            Function6 transform
    ) {
        Intrinsics.checkNotNullParameter(transform, "transform");
        MultiListIterator a_iter = new MultiListIterator(list1, list2, list3, list4, list5, list6);
        // The capacity hint comes from a_iter.size, the same as in the other MultiListIterator
        // overloads.
        ArrayList result = new ArrayList(a_iter.size);
        // Each pass calls nextAt once for each position from 0 to 5, in ascending order, then
        // checks hasNextInAll again.
        while (a_iter.hasNextInAll()) {
            result.add(
                    transform.invoke(
                            a_iter.nextAt(0),
                            a_iter.nextAt(1),
                            a_iter.nextAt(2),
                            a_iter.nextAt(3),
                            a_iter.nextAt(4),
                            a_iter.nextAt(5)
                    )
            );
        }
        return result;
    }

    /**
     * Seven-list zipNullable, built on MultiListIterator.
     */
    public static final <A, B, C, D, E, F, G, ReturnType> List<ReturnType> zipNullable(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            List<? extends F> list6,
            List<? extends G> list7,
            Function7 transform
    ) {
        Intrinsics.checkNotNullParameter(transform, "transform");
        // The seven lists go into MultiListIterator in parameter order, so nextAt(0) to nextAt(6)
        // line up with list1 to list7.
        MultiListIterator a_iter = new MultiListIterator(list1, list2, list3, list4, list5, list6, list7);
        ArrayList result = new ArrayList(a_iter.size);
        // One transform call per pass, so the result has one entry for each time this check
        // succeeds.
        while (a_iter.hasNextInAll()) {
            result.add(
                    transform.invoke(
                            a_iter.nextAt(0),
                            a_iter.nextAt(1),
                            a_iter.nextAt(2),
                            a_iter.nextAt(3),
                            a_iter.nextAt(4),
                            a_iter.nextAt(5),
                            a_iter.nextAt(6)
                    )
            );
        }
        return result;
    }

    /**
     * Eight-list zipNullable, with the same delegation to MultiListIterator.
     */
    public static final <A, B, C, D, E, F, G, H, ReturnType> List<ReturnType> zipNullable(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            List<? extends F> list6,
            List<? extends G> list7,
            List<? extends H> list8,
            Function8 transform
    ) {
        Intrinsics.checkNotNullParameter(transform, "transform");
        MultiListIterator a_iter = new MultiListIterator(list1, list2, list3, list4, list5, list6, list7, list8);
        ArrayList result = new ArrayList(a_iter.size);
        // The argument order rule noted on the five-list version holds here too: the nextAt
        // positions must stay ascending from 0 to 7.
        while (a_iter.hasNextInAll()) {
            result.add(
                    transform.invoke(
                            a_iter.nextAt(0),
                            a_iter.nextAt(1),
                            a_iter.nextAt(2),
                            a_iter.nextAt(3),
                            a_iter.nextAt(4),
                            a_iter.nextAt(5),
                            a_iter.nextAt(6),
                            a_iter.nextAt(7)
                    )
            );
        }
        return result;
    }

    /**
     * Nine-list zipNullable, built on MultiListIterator.
     */
    public static final <A, B, C, D, E, F, G, H, I, ReturnType> List<ReturnType> zipNullable(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            List<? extends F> list6,
            List<? extends G> list7,
            List<? extends H> list8,
            List<? extends I> list9,
            Function9 transform
    ) {
        Intrinsics.checkNotNullParameter(transform, "transform");
        MultiListIterator a_iter = new MultiListIterator(list1, list2, list3, list4, list5, list6, list7, list8, list9);
        ArrayList result = new ArrayList(a_iter.size);
        // The loop calls nextAt for positions 0 through 8, one per parameter, on each pass.
        while (a_iter.hasNextInAll()) {
            result.add(
                    transform.invoke(
                            a_iter.nextAt(0),
                            a_iter.nextAt(1),
                            a_iter.nextAt(2),
                            a_iter.nextAt(3),
                            a_iter.nextAt(4),
                            a_iter.nextAt(5),
                            a_iter.nextAt(6),
                            a_iter.nextAt(7),
                            a_iter.nextAt(8)
                    )
            );
        }
        return result;
    }

    /**
     * Ten-list zipNullable, using the fully qualified Function10 type for its transform.
     */
    public static final <A, B, C, D, E, F, G, H, I, J, ReturnType> List<ReturnType> zipNullable(
            List<? extends A> list1,
            List<? extends B> list2,
            List<? extends C> list3,
            List<? extends D> list4,
            List<? extends E> list5,
            List<? extends F> list6,
            List<? extends G> list7,
            List<? extends H> list8,
            List<? extends I> list9,
            List<? extends J> list10,
            kotlin.jvm.functions.Function10 transform
    ) {
        Intrinsics.checkNotNullParameter(transform, "transform");
        // The ten lists are handed over in parameter order, keeping nextAt(9) matched to list10.
        MultiListIterator a_iter = new MultiListIterator(list1, list2, list3, list4, list5, list6, list7, list8, list9, list10);
        ArrayList result = new ArrayList(a_iter.size);
        while (a_iter.hasNextInAll()) {
            result.add(
                    transform.invoke(
                            a_iter.nextAt(0),
                            a_iter.nextAt(1),
                            a_iter.nextAt(2),
                            a_iter.nextAt(3),
                            a_iter.nextAt(4),
                            a_iter.nextAt(5),
                            a_iter.nextAt(6),
                            a_iter.nextAt(7),
                            a_iter.nextAt(8),
                            a_iter.nextAt(9)
                    )
            );
        }
        // Returns the collected transform results in the order the passes ran.
        return result;
    }

    /**
     * Smallest of the given ints, passed as varargs. For example, min(4, -1, 7) returns -1, and a
     * single argument is returned unchanged.
     */
    public static final int min(int... integers) {
        // From Java a null array can be passed explicitly, and it is rejected here before its
        // length is read.
        Intrinsics.checkNotNullParameter(integers, "integers");
        // Empty input is rejected here, before ArraysKt.minOrThrow is reached.
        if (integers.length == 0)
            throw new RuntimeException("The list must contains at list one number");
        // The length check above guarantees at least one element, so minOrThrow always has a value
        // to return.
        return ArraysKt.minOrThrow(integers);
    }
}
