/*
 * Single-method callback that takes two strings and returns a string.
 */
package app.measurement.internal;

public interface ValueLookup {
    String lookup(String first, String second);
}
