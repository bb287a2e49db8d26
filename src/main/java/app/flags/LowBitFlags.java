/*
 * Five single-bit int constants, 1 through 16, all below HighBitFlags' lowest value.
 */
package app.flags;

public interface LowBitFlags {
    int bit1 = 1, bit2 = 2, bit4 = 4, bit8 = 8, bit16 = 16;
}
