/*
 * Private inline-only helpers that turn each primitive numeric type into an unsigned int value
 * held in a Java int. Byte, short, int and long go to v0_2.k, and float and double go to
 * UnsignedKt.doubleToUInt.
 */
package kotlin;

import kotlin.internal.InlineOnly;

public final class y0_2 {
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final int a(byte value) {
        // Widening sign-extends, so (byte) -1 reaches v0_2.k as -1, with all 32 bits set.
        return v0_2.k(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final int f(short value) {
        return v0_2.k(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final int d(int value) {
        return v0_2.k(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final int e(long value) {
        // Only the low 32 bits of the long survive, so 0x100000002L gives 2.
        return v0_2.k((int) value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final int c(float value) {
        // Float and double go through UnsignedKt.doubleToUInt; the integer overloads use v0_2.k.
        return UnsignedKt.doubleToUInt(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final int b(double value) {
        // NaN and values at or below zero give 0, values at or above 2^32 - 1 give all bits set
        // (-1 as a signed int), and fractions are truncated, so 3.9 gives 3.
        return UnsignedKt.doubleToUInt(value);
    }
}
