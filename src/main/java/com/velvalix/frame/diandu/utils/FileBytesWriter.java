/*
 * Appends a byte array to the file at a given path, creating the file and its missing parent
 * directories first. Failures are only printed and logged, never thrown, so the caller cannot tell
 * whether the write happened.
 */
package com.velvalix.frame.diandu.utils;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileBytesWriter {
    /**
     * 将byte数组写入文件
     * @param content 写入的字节
     * @param filePath 保存的文件路径
     */
    public static void writeBytesToFile(byte[] content, String filePath) {

        FileOutputStream fos = null;
        try {
            // 检查文件是否存在，如果不存在则创建新文件
            File file = new File(filePath);
            // Creation runs only for a missing file; an existing file is kept and extended, never
            // truncated.
            if (!file.exists()) {
                Log.i("qqqe","创建文件："+filePath);
                File parentDir =file.getParentFile();
                parentDir.mkdirs();
                boolean s = file.createNewFile();
                if(!s){
                    Log.i("qqqe","12");
                }
            }

            // 以追加方式写入字节
            fos = new FileOutputStream(file,true);
            fos.write(content);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("qqqe","4");
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("qqqe","5");
        } finally {
            // fos stays null when opening failed, so close is attempted only on a stream that was
            // actually opened.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i("qqqe","6");
                }
            }
        }
    }

}
