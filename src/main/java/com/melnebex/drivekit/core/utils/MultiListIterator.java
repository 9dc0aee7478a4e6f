/*
 * Walks several lists in step. The constructor stores the length of the shortest non-null list in
 * size and keeps one iterator per argument, with null where the list was null, so positions match
 * argument order. It throws IllegalArgumentException when every list is null or none is given.
 * Callers read one element from list k with nextAt(k), which returns null for a null list.
 * hasNextInAll becomes false as soon as any non-null iterator runs out.
 */
package com.melnebex.drivekit.core.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.ArraysKt;

public final class MultiListIterator {
    public final int size;
    public final ArrayList<Iterator> iterators;

    public final boolean hasNextInAll() {
        for (Iterator iterator : iterators) {
            if (iterator != null && !iterator.hasNext()) {
                return false;
            }
        }
        return true;
    }

    public final Object nextAt(int index) {
        Iterator iterator = iterators.get(index);
        return iterator != null ? iterator.next() : null;
    }

    public MultiListIterator(List... lists) {
        List listList = ArraysKt.filterNotNull(lists);
        if (listList.isEmpty()) {
            throw new IllegalArgumentException("All lists are null");
        }
        // Size of the shortest non-null list
        Iterator listIterator = listList.iterator();
        if (!listIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int minSize = ((List) listIterator.next()).size();
        while (listIterator.hasNext()) {
            int listSize = ((List) listIterator.next()).size();
            if (minSize > listSize) {
                minSize = listSize;
            }
        }
        size = minSize;
        // For example, lists of sizes 4, null and 2 give size 2 and the iterators [iterator, null,
        // iterator].
        iterators = new ArrayList<>(lists.length);
        for (List list : lists) {
            iterators.add(list != null ? list.iterator() : null);
        }
    }
}
