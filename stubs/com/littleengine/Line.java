/* Small replacement for the littleengine library's Line (the library is not served by any registry). */
package com.littleengine;

public class Line {
    /** True when from <= value <= to. */
    public static boolean isBtw(float value, float from, float to) {
        return from <= value && value <= to;
    }
}
