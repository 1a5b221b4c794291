/*
 * A smoke run with no assertions: it fails only if opening main throws, and otherwise prints the
 * title and the visible texts to standard output.
 */
package com.fenbenor.my_app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: opens main on a fresh app folder and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        main m = Screens.open(main.class);
        System.out.println("== " + m.getTitle() + " ==\n" + Screens.texts(m));
    }
}
