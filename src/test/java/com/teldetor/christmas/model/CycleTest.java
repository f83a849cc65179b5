/*
 * Cycle.next returns the list's elements in order and starts again after the last one. A single
 * element repeats, and an empty list throws NoSuchElementException on the first call.
 */
package com.teldetor.christmas.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.NoSuchElementException;

import org.junit.Test;

public class CycleTest {
    @Test
    public void startsAgainAfterTheLastElement() {
        Cycle<String> cycle = new Cycle<>(Arrays.asList("a", "b", "c"));
        StringBuilder walked = new StringBuilder();
        // Seven calls over three elements wrap twice: abc, abc, then a.
        for (int i = 0; i < 7; i++) {
            walked.append(cycle.next());
        }
        assertEquals("abcabca", walked.toString());
    }

    @Test
    public void oneElementRepeats() {
        Cycle<String> cycle = new Cycle<>(Collections.singletonList("a"));
        assertEquals("a", cycle.next());
        assertEquals("a", cycle.next());
    }

    @Test(expected = NoSuchElementException.class)
    public void emptyListThrows() {
        new Cycle<String>(Collections.emptyList()).next();
    }
}
