/*
 * A fixed-capacity ring buffer. insert appends until capacity entries exist, then overwrites the
 * slot at writeIndex and advances it, so writeIndex marks the oldest entry. snapshot copies from
 * writeIndex to the end, then from zero up to writeIndex. Both methods hold the same lock object.
 */
package com.melnebex.drivekit.tripanalysis.utils;

import java.util.ArrayList;

public final class CircularBuffer<T> {

    public final int capacity;
    public final ArrayList<T> buffer;
    public int writeIndex;
    public final Object lock = new Object();

    public CircularBuffer(int capacity) {
        this.capacity = capacity;
        this.buffer = new ArrayList<T>(capacity);
    }

    // Once the buffer is full, the oldest entry is overwritten.
    public final void insert(final T item) {
        synchronized(this.lock) {
            if (this.buffer.size() < this.capacity) {
                this.buffer.add(item);
            } else {
                this.buffer.set(this.writeIndex, item);
                // With capacity 3 and inserts a, b, c, d, d replaces a in slot 0 and writeIndex
                // becomes 1, pointing at b, now the oldest.
                this.writeIndex = (this.writeIndex + 1) % this.capacity;
            }
        }
    }

    // Returns the entries ordered from oldest to newest.
    public final ArrayList<T> snapshot() {
        synchronized(this.lock) {
            final ArrayList result = new ArrayList(this.buffer.size());
            int i = this.writeIndex;
            for(int size = this.buffer.size(); i < size; ++i) {
                result.add(this.buffer.get(i));
            }
            // Until the buffer fills, writeIndex stays 0, so this loop adds nothing and the first
            // loop already copied every entry in insertion order.
            int wrapEnd = this.writeIndex;
            for(int j = 0; j < wrapEnd; ++j) {
                result.add(this.buffer.get(j));
            }
            return result;
        }
    }

}
