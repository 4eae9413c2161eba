/*
 * Fixed-capacity stack of objects. push stores at index size and then increments it, and pop reads
 * index size - 1 and then decrements it, so the last item pushed is the first returned. The items
 * live in the shared elements array, and size counts the filled slots starting from index 0.
 */
package app.di;

import app.strings.ReflectHelper;

public final class ObjectPool {
    public final Object elements;
    public int size;

    public ObjectPool(int capacity, int type) {
        // Type 2 backs the pool with a byte buffer instead of an object array.
        if (type != 2) {
            if (capacity <= 0) {
                throw new IllegalArgumentException(ReflectHelper.decodeString(""));
            }
            this.elements = new Object[capacity];
        } else {
            this.elements = new byte[capacity];
            this.size = 0;
        }
    }

    public ObjectPool(int size, String elements) {
        this.size = size;
        this.elements = elements;
    }

    public final Object pop() {
        int count = this.size;
        Object item = null;
        if (count > 0) {
            int last = count - 1;
            item = ((Object[]) this.elements)[last];
            ((Object[]) this.elements)[last] = null;
            this.size = last;
        }

        return item;
    }

    /**
     * Returns false without storing anything when every slot is filled; for example, a pool of
     * capacity 256 that already holds 256 items rejects the next push.
     */
    public final boolean push(Object object) {
        boolean elements;
        int size = this.size;
        if (size < ((Object[]) this.elements).length) {
            ((Object[]) this.elements)[size] = object;
            this.size = size + 1;
            elements = true;
        } else {
            elements = false;
        }
        return elements;
    }
}
