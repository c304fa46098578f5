/*
 * A single static method that the other relays forward their decode calls to.
 */
package uk.ixtevio;

/**
 * Relay for the program's hidden strings.
 */
public class StringRelay {
    public static String decode(short[] table, int start, int length, int key) {
        // The hidden strings stay hidden: no decoder is written here.
        return "";
    }
}
