package com.teldetor.christmas.model;

import java.util.List;
import java.util.ListIterator;

/**
 * Create a cycle from a list of objects and call next() to traverse the list. After the last element,
 * next() rewinds and starts again from the first element.
 */
public class Cycle<T> {
    private ListIterator<T> elements;

    public Cycle(List<T> elements) {
        this.elements = elements.listIterator();
    }

    /**
     * An empty list throws NoSuchElementException, because rewinding leaves nothing to return.
     */
    public T next() {
        if (!elements.hasNext()) {
            rewind();
        }
        return elements.next();
    }

    /**
     * Each recursive call steps back one element.
     */
    private void rewind() {
        if(elements.hasPrevious()) {
            elements.previous();
            rewind();
        }
    }
}
