/*
 * Iterates a DKWeakList of WeakReferences and yields only referents that are still reachable.
 * Cleared references met along the way are removed from the backing list, so iterating also
 * compacts it. Both hasNext and next hold the list's lock while doing this, and index always
 * points at the next unread slot.
 */
package com.melnebex.drivekit.core.utils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class WeakListIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {

    public int index;
    public final DKWeakList list;

    public WeakListIterator(DKWeakList list) {
        this.list = list;
    }

    public final boolean hasNextValid() {
        // Skips to the next live entry, removing entries whose referent has been cleared
        while (index < list.elements.size() && ((WeakReference) list.elements.get(index)).get() == null) {
            // Removing at index shifts the following entry into the same slot, so index stays put.
            // For example, entries [cleared, cleared, x] collapse to [x] with index 0.
            list.elements.remove(index);
        }
        return index < list.elements.size();
    }

    @Override
    public final boolean hasNext() {
        synchronized (list.lock) {
            return hasNextValid();
        }
    }

    @Override
    public final Object next() {
        synchronized (list.lock) {
            if (hasNextValid()) {
                Object element = ((WeakReference) list.elements.get(index++)).get();
                // The referent may have been cleared since the check
                if (element == null) throw new NoSuchElementException();
                return element;
            } else {
                throw new NoSuchElementException();
            }
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
