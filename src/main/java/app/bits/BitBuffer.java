/*
 * Stores a growable sequence of bits in a BitSet, written most significant bit first at increasing
 * positions, and reads fields back as unsigned or two's-complement numbers. lastIndex marks the
 * highest position written: appends advance it, writes past it raise it, and reads never change
 * it. Every numeric read builds a '0'/'1' string over the range and parses it in base 2. Most
 * methods synchronize on the instance.
 */
package app.bits;

import java.util.Arrays;
import java.util.BitSet;

public class BitBuffer {

    private volatile BitSet bits;
    /**
     * Highest position written so far, -1 when empty; length() is lastIndex + 1.
     */
    private volatile int lastIndex = -1;

    public BitBuffer(){
        bits = new BitSet(1024);
    }

    public BitBuffer(int bitNumber) {
        bits = new BitSet(bitNumber);
    }

    /**
     * BitSet.valueOf fills the positions first, then each byte is rewritten over the same
     * positions as 8 bits, most significant first, which also moves lastIndex to 8 × bytes.length
     * − 1.
     */
    public BitBuffer(byte[] bytes) {
        bits = BitSet.valueOf(bytes);
        for (byte b : bytes) {
            appendBitsOfLength(b, Integer.SIZE / 4);
        }
    }

    /**
     * Writes the low m bits of value so the last one lands at lastIndex and earlier ones at lower
     * positions; the parameter shadows the field, which stays untouched. Padding characters other
     * than '1' count as 0. Example: m = 3, value = 5 (101), lastIndex = 2 sets positions 0, 1, 2
     * to 1, 0, 1.
     */
    private void writeBits(int m, int value, int lastIndex) {
        char[] chars = Integer.toBinaryString(value).toCharArray();
        char[] full = new char[32];
        System.arraycopy(chars, 0, full, 32 - chars.length, chars.length);

        int k = 31;
        while (k > 31 - m) {
            bits.set(lastIndex--, full[k--] == '1');
        }

    }


    /**
     * 用于读取负整数。 全部取反，在减一
     */
    private synchronized String readInvertedBinary(int start, int length) {
        // Flipping every bit of a negative field gives its magnitude minus one, which the signed
        // readers turn into -(inverted) - 1.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            if (bits.get(start + i)) {
                sb.append('0');
            } else {
                sb.append('1');
            }
        }
        return sb.toString();
    }


    public synchronized void appendBits(boolean... booleans) {
        for (boolean bit : booleans) {
            bits.set(++lastIndex, bit);
        }
    }

    public synchronized void appendByte(int str) {
        // Writes all 32 bits of the int, not only the low 8.
        appendBitsOfLength(str, Integer.SIZE);
    }

    public synchronized void appendBitsOfLength(int value, int commonLength) {
        // Advancing first lets writeBits fill backward from the new end, so the field sits right
        // after the old end.
        lastIndex += commonLength;

        this.writeBits(commonLength, value,lastIndex);
    }

    public synchronized void reset() {
        bits.clear();
        lastIndex = -1;
    }

    public synchronized boolean getBit(int index) {
        return bits.get(index);
    }

    public synchronized byte[] toBytes() {
        return toByteArray();
    }

    public synchronized int length() {
        return lastIndex + 1;
    }

    public synchronized int readSignedInt(int start, int length) {
        if (length <= 1) {
            return 0;
        }
        // A leading 1 marks a negative field. Example: 4 bits 1110 invert to 0001 = 1, giving -1 -
        // 1 = -2. Lengths 0 and 1 return 0 without reading.
        if (bits.get(start)) {
            return -Integer.valueOf(readInvertedBinary(start, length), 2) - 1;
        } else {
            return readInt(start, length);
        }
    }

    public synchronized long readSignedLong(int start, int length) {
        if (length <= 1) {
            return 0;
        }
        if (bits.get(start)) {
            return -Long.valueOf(readInvertedBinary(start, length), 2) - 1;
        } else {
            return readLong(start, length);
        }
    }

    public synchronized String toBinaryString() {
        return binaryString(0, lastIndex + 1);
    }

    public synchronized String binaryString(int start, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            if (bits.get(start + i)) {
                sb.append('1');
            } else {
                sb.append('0');
            }
        }
        return sb.toString();
    }

    public synchronized int readInt(int start, int length) {
        if (length <= 0) {
            return 0;
        }
        // Parsed as unsigned; a 32-bit field with a leading 1 exceeds Integer.valueOf's range and
        // throws NumberFormatException, a case readSignedInt handles.
        return Integer.valueOf(binaryString(start, length), 2);
    }

    public synchronized long readLong(int start, int length) {
        if (length <= 0) {
            return 0;
        }
        return Long.valueOf(binaryString(start, length), 2);
    }

    public synchronized void setBitsAt(int index, boolean... b) {
        for (boolean x : b) {
            bits.set(index++, x);
        }
        // index is now one past the last bit written; lastIndex only grows, so overwriting inside
        // the written range keeps length unchanged.
        if (index - 1 > lastIndex) {
            lastIndex = index - 1;
        }
    }

    public synchronized void setBitRange(int start, int length, int value) {
        if (length == 0) {
            return;
        }
        // The low length bits of value go most significant first into start to start + length − 1,
        // raising lastIndex if that range ends beyond it.
        if (start + length - 1 > lastIndex) {
            lastIndex = start + length - 1;
        }
        writeBits(length, value,start + length - 1);
    }

    public byte[] toByteArray() {

        int length = this.length();

        // Rounds up to whole bytes: 10 bits give 2 bytes. Positions past lastIndex read as 0, so a
        // final partial byte is padded with zero low bits.
        int len = (lastIndex + 1) / 8;
        if (length % 8 != 0) {
            len++;
        }
        byte[] bytes = new byte[len];

        for (int i = 0; i < bytes.length; i++) {
            int offset = i << 3;
            // readInt yields 0 to 255 and the cast keeps the low 8 bits, so 255 becomes -1.
            bytes[i] = (byte) this.readInt(offset, 8);
        }
        System.out.println(Arrays.toString(bytes));
        return bytes;
    }
}
