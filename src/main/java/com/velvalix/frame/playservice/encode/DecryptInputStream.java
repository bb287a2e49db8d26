package com.velvalix.frame.playservice.encode;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Reads a video that may be encrypted. An encrypted file starts with the header "rjsz", a version
 * byte, a little-endian payload length and the payload; version 11 encrypts the first 1024-byte
 * block after the header, version 12 every full 1024-byte block (AES/CFB, see AesDecryptor).
 * A stream without the header that is opened in the middle of a file (cacheMode known from an
 * earlier answer) is read in that mode: for 12 from a 1 KiB-aligned block, for 11 as plain data.
 * Files without the header pass through unchanged.
 */
public class DecryptInputStream extends InputStream {
    private static final int BLOCK = 1024;
    private final PushbackInputStream in;
    private final AesDecryptor decryptor = new AesDecryptor();
    private final String cacheDir;
    private int mode;
    private int headerLength;
    private boolean firstBlockPending;
    private final byte[] block = new byte[BLOCK];
    private int blockPos;
    private int blockLen;

    public DecryptInputStream(InputStream source, String cacheDir, int cacheMode) throws IOException {
        this.in = new PushbackInputStream(source, 4);
        this.cacheDir = cacheDir;
        this.mode = cacheMode;
        byte[] magic = new byte[4];
        int n = readFully(magic, 4);
        if (n == 4 && "rjsz".equalsIgnoreCase(new String(magic, "ISO-8859-1"))) {
            int version = in.read();
            byte[] len = new byte[4];
            readFully(len, 4);
            int payload = (len[0] & 0xff) | ((len[1] & 0xff) << 8) | ((len[2] & 0xff) << 16) | ((len[3] & 0xff) << 24);
            long skipped = 0;
            while (skipped < payload) {
                long s = in.skip(payload - skipped);
                if (s <= 0) {
                    break;
                }
                skipped += s;
            }
            mode = version;
            headerLength = 9 + payload;
            firstBlockPending = true;
        } else {
            if (n > 0) {
                in.unread(magic, 0, n);
            }
            headerLength = 0;
            if (mode == -1) {
                mode = 0;
            }
        }
    }

    public int getHeaderLength() {
        return headerLength;
    }

    /** 11 or 12 for an encrypted video, 0 otherwise. */
    public int getCacheMode() {
        return mode;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    private int readFully(byte[] buf, int count) throws IOException {
        int total = 0;
        while (total < count) {
            int r = in.read(buf, total, count - total);
            if (r < 0) {
                break;
            }
            total += r;
        }
        return total;
    }

    private boolean fillBlock() throws IOException {
        blockLen = readFully(block, BLOCK);
        blockPos = 0;
        if (blockLen <= 0) {
            return false;
        }
        boolean decrypt = (mode == 12 && blockLen == BLOCK) || (mode == 11 && firstBlockPending && blockLen == BLOCK);
        firstBlockPending = false;
        if (decrypt) {
            try {
                byte[] plain = decryptor.decrypt(block);
                System.arraycopy(plain, 0, block, 0, BLOCK);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return true;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int r = read(one, 0, 1);
        return r < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        if (blockPos >= blockLen && !fillBlock()) {
            return -1;
        }
        int n = Math.min(len, blockLen - blockPos);
        System.arraycopy(block, blockPos, b, off, n);
        blockPos += n;
        return n;
    }

    /** Skips by reading, so that the blocks stay aligned. */
    @Override
    public long skip(long n) throws IOException {
        byte[] scratch = new byte[4096];
        long done = 0;
        while (done < n) {
            int r = read(scratch, 0, (int) Math.min(scratch.length, n - done));
            if (r < 0) {
                break;
            }
            done += r;
        }
        return done;
    }

    @Override
    public int available() throws IOException {
        return (blockLen - blockPos) + in.available();
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
