/*
 * Wraps an input stream and reads a custom container format. The constructor reads the header
 * eagerly: a four-byte tag compared case-insensitively to "rjsz", then a one-byte version. For
 * versions 11 and 12 it also reads a little-endian payload length and that many payload bytes,
 * which are logged. While headerPending is true, read passes straight through to the buffered
 * stream, which is what lets the constructor consume the header through the overridden method.
 * Afterwards version 11 decrypts only one large read, version 12 decrypts every full 1024-byte
 * read, and other versions pass through. A header IOException is stored and rethrown by every
 * later read.
 */
package com.velvalix.frame.pepbook.decode;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecodeInputStream extends BufferedInputStream {
    private String logTag = "DecodeInputStream";
    /**
     * Set after the single version-11 decryption, so later reads of that version pass through
     * unchanged.
     */
    private boolean decrypted = false;
    private boolean hasHeader = false;
    private int version = -1;
    private boolean headerPending = true;
    private int payloadLength = 0;
    private IOException headerError = null;
    AesDecryptor decryptor = new AesDecryptor();
    public DecodeInputStream(InputStream in) {
        super(in);

        // pos is the BufferedInputStream field and is zero right after super(in), so the header is
        // parsed for each new instance.
        if (pos == 0) {
            byte[] byte_4 = new byte[4];
            byte[] byte_4_len_payload = new byte[4];
            byte[] byte_1 = new byte[1];

            try {
                read(byte_4);
                String header_format = new String(byte_4);

                if (header_format.equalsIgnoreCase("rjsz")) {
                    this.hasHeader = true;
                    read(byte_1);
                    // The version byte is signed, so values above 127 become negative and take the
                    // pass-through branch.
                    this.version = byte_1[0];

                    if (this.version == 11 || this.version == 12) {
                        read(byte_4_len_payload, 0, 4);
                        // For example, bytes 10 00 00 00 give 16, so 16 payload bytes follow; a
                        // last byte of 0x80 or more gives a negative value, which the next check
                        // rejects.
                        this.payloadLength = readLittleEndianInt(byte_4_len_payload);
                        if (this.payloadLength < 0) {
                            throw new IOException("Invalid header payload length: " + this.payloadLength);
                        }
                        ByteArrayOutputStream payload = new ByteArrayOutputStream();
                        byte[] chunk = new byte[1024];
                        int remaining = this.payloadLength;
                        // Reads at most 1024 bytes at a time until payloadLength bytes are
                        // consumed; a read returning 0 or -1 ends the loop early without an error.
                        while (remaining > 0) {
                            int n = read(chunk, 0, Math.min(chunk.length, remaining));
                            if (n <= 0) {
                                break;
                            }
                            payload.write(chunk, 0, n);
                            remaining -= n;
                        }
                        Log.d("ttt", payload.toString("UTF-8"));
                    }

                } else {
                    // The overridden skip sets pos to the skipped count, here 0, so an untagged
                    // stream is read again from its first byte.
                    skip(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
                this.headerError = e;
            }

            // Cleared whether or not the tag matched, so every later read takes the
            // version-specific paths.
            this.headerPending = false;
        }
    }

    /**
     * Assembles four bytes least significant first; for example, {0x00, 0x04, 0x00, 0x00} gives
     * 1024.
     */
    public static int readLittleEndianInt(byte[] bytes) {
        int result = (bytes[0] & 0x0ff);
        result |= ((bytes[1] & 0x0ff) << 8);
        result |= ((bytes[2] & 0x0ff) << 16);
        result |= ((bytes[3] & 0x0ff) << 24);

        return result;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        if (this.headerError != null) {
            throw this.headerError;
        }
        if (this.headerPending == true) {
            // The lock is the logTag string; as a literal it is the same object for every
            // instance, so reads are serialized across all DecodeInputStreams.
            synchronized (logTag) {
                return super.read(buffer, byteOffset, byteCount);
            }
        }

        if (this.version == 11) {
            // Decryption happens once, and only for a request of more than 100 bytes; smaller
            // requests pass through without using up that one decryption.
            if (this.hasHeader && this.decrypted == false && byteCount > 100) {
                int rlt = 0;
                synchronized (logTag) {
                    // Always asks for 1024 bytes, whatever byteCount is, then decrypts the whole
                    // buffer array from index 0 and copies 1024 bytes back, so the buffer must
                    // hold at least 1024 bytes.
                    rlt = super.read(buffer, byteOffset, 1024);
                }
                try {
                    byte[] decryted = this.decryptor.decrypt(buffer);

                    if (decryted != null) {
                        System.arraycopy(decryted, 0, buffer, 0, 1024);
                    }
                } catch (Exception e) {
                    // On failure the bytes stay as read, and decrypted is still set.
                    e.printStackTrace();
                }
                this.decrypted = true;
                return rlt;
            } else {
                synchronized (logTag) {
                    return super.read(buffer, byteOffset, byteCount);
                }
            }
        } else if (this.version == 12) {
            // Each read asks for 1024 bytes, and only a read returning exactly 1024 is decrypted;
            // a shorter final block, such as 300 bytes at the end of the stream, is returned as
            // read.
            int count = 0;
            synchronized (logTag) {
                count = super.read(buffer, byteOffset, 1024);
            }
            if (count == 1024) {
                try {
                    byte[] decryted = this.decryptor.decrypt(buffer);

                    if (decryted != null) {
                        System.arraycopy(decryted, 0, buffer, 0, 1024);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return count;
        } else {
            synchronized (logTag) {
                return super.read(buffer, byteOffset, byteCount);
            }
        }
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        long skip = super.skip(byteCount);
        // Sets pos to the number of bytes skipped instead of advancing it; with byteCount 0 this
        // moves back to the start of the buffer, which the constructor relies on.
        pos = (int) skip;

        return skip;
    }

}
