/*
 * Private inline-only helpers that narrow int, long, byte and short into an unsigned byte held in
 * a Java byte, all through r0_2.k.
 */
package kotlin;

import kotlin.internal.InlineOnly;

public final class u0_2 {
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final byte b(int value) {
        // Only the low 8 bits survive, so 300 becomes 44.
        return r0_2.k((byte) value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final byte c(long value) {
        // The long is cut to 32 bits and then to 8, so 0x100000101L gives 1.
        return r0_2.k((byte) ((int) value));
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final byte a(byte value) {
        return r0_2.k(value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final byte d(short value) {
        // A short of 0x0180 (384) becomes 0x80, which reads as -128 in a signed byte.
        return r0_2.k((byte) value);
    }
}
