/*
 * Iterates over the keys of a DKListenerList's elements map. It takes the list's lock for each
 * hasNext and next call but does not hold the lock between calls, and it refuses removal.
 */
package com.melnebex.drivekit.core.utils;

import java.util.Iterator;

public final class ListenerListIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final DKListenerList list;
    public final Iterator keyIterator;

    public ListenerListIterator(DKListenerList list) {
        this.list = list;
        this.keyIterator = list.elements.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        synchronized (list.lock) {
            return keyIterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        synchronized (list.lock) {
            return keyIterator.next();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
