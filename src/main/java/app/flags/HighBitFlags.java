/*
 * Five int constants, each a single bit, from 32 up to 512.
 */
package app.flags;

public interface HighBitFlags {
    int bit32 = 32, bit64 = 64, bit128 = 128, bit256 = 256, bit512 = 512;
}
