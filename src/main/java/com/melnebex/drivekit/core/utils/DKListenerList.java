/*
 * Thread-safe multiset of listeners in which each add raises a per-element count and each remove
 * lowers it, so a listener added twice stays registered until it has been removed twice. All map
 * access is guarded by lock, and the insertion-ordered map keeps first-add order. Iteration is
 * handed to ListenerListIterator, which receives this list.
 */
package com.melnebex.drivekit.core.utils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DKListenerList<T> implements Iterable<T> {

    // Each listener is kept with the number of times it was added.
    final Map<T, Integer> elements = new LinkedHashMap<>();
    final Object lock = new Object();

    public void add(T element) {
        synchronized (lock) {
            // Example: adding L twice stores L→2, one remove leaves L→1, and a second remove
            // deletes the entry.
            Integer count = elements.get(element) != null ? elements.get(element) : 0;
            elements.put(element, count + 1);
        }
    }

    public void remove(T element) {
        synchronized (lock) {
            Integer count = elements.get(element);
            // Removing an element that was never added leaves the map unchanged.
            if (count != null) {
                if (count <= 1) {
                    elements.remove(element);
                } else {
                    elements.put(element, count - 1);
                }
            }
        }
    }

    public boolean isEmpty() {
        synchronized (lock) {
            return elements.isEmpty();
        }
    }

    public boolean isNotEmpty() {
        synchronized (lock) {
            return !elements.isEmpty();
        }
    }

    public void clear() {
        synchronized (lock) {
            elements.clear();
        }
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return new ListenerListIterator(this);
    }
}
