/*
 * Reads a whole text file, from a path or from the app's assets, into one String using the
 * platform default charset. Lines are joined without separators, so line breaks are lost. A read
 * error is printed, and the method returns whatever was read before it, or an empty string when
 * opening failed.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TextFileReader {

    public static String readFile(String filePath) {
        String result="";
        try (FileInputStream fis = new FileInputStream(filePath);
             // 读取文件内容:
             BufferedReader br = new BufferedReader(new InputStreamReader(fis))) {
            String line = "";
            while((line = br.readLine())!= null){
                // Example: a file holding a then b on two lines comes back as "ab".
                result = result+line ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String readAsset(String fileName,Context context){

        StringBuilder buf=new StringBuilder();
        try (InputStream json= context.getAssets().open(fileName);
             BufferedReader in=new BufferedReader(new InputStreamReader(json))) {
            String str;
            while ((str=in.readLine()) != null) {
                buf.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buf.toString();
    }

    /**
     * Another name for readAsset, with the same result.
     */
    public static String readAssets(String fileName, Context context) {
        return readAsset(fileName, context);
    }
}
