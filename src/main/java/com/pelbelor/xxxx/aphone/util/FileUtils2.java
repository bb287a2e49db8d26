/*
 * Static file helpers: read a whole file into bytes, create a .nomedia marker on a background
 * thread, delete recursively, sum folder sizes, check existence, move files and create
 * directories. deletePath dispatches to deleteFile or deleteDirectory by type, and deleteDirectory
 * recurses through both, stopping at the first failure. Most failures are reported as false or
 * null after printing the stack trace.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 描述：文件操作
 */
public class FileUtils2 {

  /**
   * Reads the whole file into memory in 1 KB chunks. It returns null when the file cannot be
   * opened or read.
   */
  public static byte[] readBytes(File file) {
    try {
      FileInputStream inputStream = new FileInputStream(file);
      ByteArrayOutputStream bout = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      int n = 0;
      while ((n = inputStream.read(buffer)) != -1) {
        bout.write(buffer, 0, n);
      }
      inputStream.close();
      bout.close();
      return bout.toByteArray();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 在指定目录下创建"nomedia"文件，空文件不会在XGallery等图片管理软件中显示
   */
  public static void createNoMediaFile(final String path) {
    // The work runs on a new thread, so the marker may not exist yet when this method returns. Any
    // failure is silently ignored.
    new Thread(() -> {
      try {
        if (!TextUtils.isEmpty(path)) {
          // Both "/a/b/" and "/a/b" become "/a/b/.nomedia".
          String file = path.endsWith("/") ? ".nomedia" : "/.nomedia";

          File f2 = new File(path + file);
          if (!f2.exists()) {
            f2.createNewFile();
          }
        }
      } catch (Exception hx) {
      }
    }).start();
  }

  /**
   * 删除文件夹和文件夹里面的文件
   *
   * @param dirPath 要删除的文件夹的所在位置
   */
  public static boolean deleteDirectory(String dirPath) {
    try {
      if (!dirPath.endsWith(File.separator)) {
        dirPath = dirPath + File.separator;
      }

      File directory = new File(dirPath);
      boolean deleted = true;

      // 如果dir对应的文件不存在，或者不是一个目录，则退出
      if (directory.exists() && directory.isDirectory()) {
        // Children are removed before the directory itself, because File.delete removes only empty
        // directories.
        File[] files = directory.listFiles();
        // 删除文件夹下的所有文件(包括子目录)
        for (int i = 0; i < files.length; i++) {
          // 删除子文件
          if (files[i].isFile()) {
            deleted = deleteFile(files[i].getAbsolutePath());
            if (!deleted) {
              // Deletion stops at the first failed entry, and entries already removed stay
              // removed, so false can mean partial deletion.
              break;
            }
          } else {

            deleted = deleteDirectory(files[i].getAbsolutePath());
            if (!deleted) {
              break;
            }
          }
        }
        if (!deleted) {
          return false;
        }
        // 删除当前目录
        if (directory.delete()) {
          return true;
        } else {
          return false;
        }
      } else {
        // A missing path or a regular file gives false here; use deletePath for paths of either
        // type.
        return false;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * 删除单个文件
   *
   * @param filePath 要删除的文件的所在位置
   */
  public static boolean deleteFile(String filePath) {
    boolean flag = false;
    File file = new File(filePath);
    // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
    if (file.isFile() && file.exists()) {
      flag = file.delete();
    }
    return flag;
  }

  /**
   * 根据文件绝对路径或者文件目录删除文件及其目录
   */
  public static boolean deletePath(String path) {
    File filePath = new File(path);
    if (!filePath.exists()) {
      return false;
    } else {
      if (filePath.isFile()) {
        return deleteFile(path);
      } else {
        return deleteDirectory(path);
      }
    }
  }

  public static File getAppFilesDir(Context context) {
    return context.getFilesDir();
  }


    /**
     * 获取文件所占存储空间
     *
     * @param file File实例
     * @return 字节数
     */
  public static long getFolderSize(File file) {
      // Regular files and unreadable directories give 0, because listFiles returns null for them.
      // Subfolders are summed recursively.
      long size = 0;
      File[] subFiles = file.listFiles();
      if (subFiles != null) {
          File[] fileList = file.listFiles();
          for (File subFile : fileList) {
              // 如果包含文件夹，会递归计算其中的文件的总大小
              if (subFile.isFile()) {
                  size = size + subFile.length();
              } else {
                  size = size + getFolderSize(subFile);
              }
          }
      }
      return size;
  }
  /**
   * 判断文件是否存在
   *
   * @param path 路径
   * @return 是否存在
   */
  @SuppressWarnings("unused")
  public static boolean fileExists(String path) {
    File file = new File(path);
    return file.exists();
  }


  /**
   * 移动文件
   *
   * @param filePath   文件地址
   * @param targetPath 目标文件夹地址
   * @return true 移动成功，false 移动失败
   */
  public static boolean moveFile(String filePath, String targetPath) {
    File oldFile = new File(filePath);
    File targetFile = new File(targetPath);
    // Keeps the file name inside the target folder: "/x/a.jpg" with "/y" becomes "/y/a.jpg".
    // renameTo does not create the folder, and its boolean is returned as is.
    return oldFile.renameTo(new File(targetFile, oldFile.getName()));
  }

  public static boolean exists(String path) {
    return fileExists(path);
  }

  public static boolean isFileExist(String path) {
    return fileExists(path);
  }

  public static boolean delete(String path) {
    return deletePath(path);
  }

  /** Creates the folder (and its parents) if missing. */
  public static boolean createDir(String dirPath) {
    File dir = new File(dirPath);
    // True when the folder already exists. If the path is an existing regular file, mkdirs fails
    // and false is returned.
    return dir.isDirectory() || dir.mkdirs();
  }
}
