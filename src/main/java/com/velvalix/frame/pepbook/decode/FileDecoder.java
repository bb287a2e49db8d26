/*
 * Copies a file through DecodeInputStream into an output file and returns true once the whole
 * decoded stream has been written. The class also offers a shared instance created on first
 * request, while its constructor stays public.
 */
package com.velvalix.frame.pepbook.decode;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDecoder {
    public FileDecoder() {

    }

    public static FileDecoder instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static FileDecoder getInstance() {
        if (instance == null) {
            instance = new FileDecoder();
        }
        return instance;
    }

    private String logTag = "DecodeFile";

    public boolean decodeFile(File inputFile, File outputPath) {
        Log.i(logTag, inputFile.getAbsolutePath() + "," + inputFile.getName());

        FileOutputStream fos = null;
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(inputFile);
            fos = new FileOutputStream(outputPath);

            InputStream decodefis = new DecodeInputStream(fis);
            // A 1024-byte buffer matches the block DecodeInputStream reads and writes back into
            // the caller's array.
            byte[] buff = new byte[1024];
            int byteread = 0;

            while ((byteread = decodefis.read(buff)) != -1) {
                fos.write(buff, 0, byteread);
                fos.flush();
            }

            // The finally block still closes both streams before true is returned.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            // Only the underlying file stream is closed; each close failure is printed, so the
            // other stream is still closed.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached after a missing file or any read or write IOException, which has already been
        // printed; a partly written output file may remain.
        return false;
    }


}
