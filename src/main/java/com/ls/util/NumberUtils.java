package com.ls.util;

public final class NumberUtils {

    /**
     * The number the text holds, or defaultValue when it holds none.
     */
    public static int parseInt(final String text, final int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }
}
