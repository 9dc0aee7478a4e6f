/*
 * Holds elements through weak references, so listing an object here does not keep it from being
 * garbage collected. All list access is synchronized on lock. remove matches by identity (==), not
 * equals. Iteration goes through WeakListIterator, and forEachElement runs the action on each
 * element that iterator yields.
 */
package com.melnebex.drivekit.core.utils;

import androidx.annotation.NonNull;

import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DKWeakList<T> implements Iterable<T> {

    final List<WeakReference<T>> elements = new ArrayList<>();
    final Object lock = new Object();

    public void add(T element) {
        synchronized (lock) {
            // Duplicates are allowed: adding the same object twice stores two references, and one
            // remove call clears both.
            elements.add(new WeakReference<>(element));
        }
    }

    public void remove(T element) {
        synchronized (lock) {
            Iterator<WeakReference<T>> iterator = elements.iterator();
            while (iterator.hasNext()) {
                T listener = iterator.next().get();
                // Cleared references are dropped along with the matching element.
                if (listener == null || listener == element) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Only references that have not been cleared count, so a list holding nothing but collected
     * entries reports false even though it is not empty.
     */
    public boolean hasElement() {
        synchronized (lock) {
            for (WeakReference<T> ref : elements) {
                if (ref.get() != null) {
                    return true;
                }
            }
            return false;
        }
    }

    public void clear() {
        synchronized (lock) {
            elements.clear();
        }
    }

    public void forEachElement(@NonNull Function1<? super T, Unit> action) {
        for (T element : this) {
            action.invoke(element);
        }
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return new WeakListIterator(this);
    }
}
