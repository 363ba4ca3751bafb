/*
 * A static integer helper that cannot be instantiated.
 */
package app.math;

/** Maps slider progress onto a pixel range. */
public final class ProgressMapper {
    private ProgressMapper() {
    }

    /** progress of max maps onto offset .. offset + range: offset + progress * range / max. */
    public static int scale(int progress, int range, int max, int offset) {
        // Integer math multiplies first: 50 of 100 over a range of 200 from 10 gives 110. A max of
        // 0 throws ArithmeticException.
        return offset + progress * range / max;
    }
}
