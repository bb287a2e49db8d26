/*
 * Private inline-only helpers that narrow byte, int, long and short into an unsigned short held in
 * a Java short, all through f1_2.k.
 */
package kotlin;

import kotlin.internal.InlineOnly;

public final class i1_2 {
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final short a(byte value) {
        // A negative byte sign-extends in the cast, so (byte) -1 becomes the short bit pattern
        // 0xFFFF.
        return f1_2.k((short) value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final short b(int value) {
        // Narrowing keeps only the low 16 bits, so 65537 becomes 1.
        return f1_2.k((short) value);
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final short c(long value) {
        // The long is cut to its low 32 bits and then to 16, so 0x100000005L gives 5.
        return f1_2.k((short) ((int) value));
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
    @InlineOnly
    private static final short d(short value) {
        return f1_2.k(value);
    }
}
