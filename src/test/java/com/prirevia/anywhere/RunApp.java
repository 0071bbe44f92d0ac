/*
 * Runs AppSession outside a test runner, prints each failure's trace, and exits with 0 on success
 * or 1 otherwise; the preinstrumented-jar property defaults to false only when unset.
 */
package com.prirevia.anywhere;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Starts the app under Robolectric from its launcher and prints what the screen shows (see AppSession). */
public class RunApp {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = new JUnitCore().run(AppSession.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
