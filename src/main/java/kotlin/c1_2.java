/*
 * Private inline-only helpers that turn each primitive numeric type into an unsigned long value
 * held in a Java long. Byte, short, int and long go to z0_2.k, and float and double go to
 * UnsignedKt.doubleToULong.
 */
package kotlin;

import kotlin.internal.InlineOnly;

public final class c1_2 {
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final long a(byte value) {
        // The byte is widened with sign extension before the call, so (byte) -1 reaches z0_2.k as
        // -1L, with all 64 bits set.
        return z0_2.k(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final long f(short value) {
        return z0_2.k(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final long d(int value) {
        return z0_2.k(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final long e(long value) {
        return z0_2.k(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final long c(float value) {
        // Float and double go through UnsignedKt.doubleToULong rather than z0_2.k like the integer overloads.
        return UnsignedKt.doubleToULong(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final long b(double value) {
        // NaN and values at or below zero give 0, values at or above 2^64 saturate to all bits set
        // (-1L as a signed long), and fractions are truncated.
        return UnsignedKt.doubleToULong(value);
    }
}
