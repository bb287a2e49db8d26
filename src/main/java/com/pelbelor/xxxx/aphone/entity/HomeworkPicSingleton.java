/*
 * Process-wide holder for the current homework photo session: ids, image size, spent time and the
 * list of taken picture paths. Callers reach it through getInstance, add paths with getPicPath,
 * and end the session with destroySingleton. That call deletes the files and drops the instance so
 * the next getInstance starts empty.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.FileUtils2;

import java.util.ArrayList;
import java.util.List;

public class HomeworkPicSingleton {
    public int homeworkId;  //作业项目中的作业ID
    public int itemTypeId;
    public int catalogId;

    //图片尺寸
    public int picWidth;
    public int picHeight;

    //拍摄的图片路径
    public List<String> picPaths = new ArrayList<>();
    public int cost_time;

    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    private volatile static HomeworkPicSingleton uniqueInstance = null;

    private HomeworkPicSingleton() {
    }

    public static void destroySingleton() {
        if (uniqueInstance != null) {
            // clear data
            for (String str : uniqueInstance.picPaths) {
                // Deletes each listed file before the list is cleared; paths dropped earlier
                // through cleanPicPaths or removeLastPic are not deleted here.
                FileUtils2.deletePath(str);
            }
            uniqueInstance.picPaths.clear();
            uniqueInstance.homeworkId = 0;
            uniqueInstance.itemTypeId = 0;
            uniqueInstance.catalogId = 0;
            // Clearing the reference makes the next getInstance create a fresh object; references
            // held elsewhere still point to the old one.
            uniqueInstance = null;
        }
    }

    public static HomeworkPicSingleton getInstance() {
        if (uniqueInstance == null) {
            synchronized (HomeworkPicSingleton.class) {
                // Checked again under the lock so two threads that both saw null create only one
                // instance.
                if (uniqueInstance == null) {
                    uniqueInstance = new HomeworkPicSingleton();
                }
            }
        }
        return uniqueInstance;
    }

    public void cleanPicPaths(){
        picPaths.clear();
    }

    public String getPicPath(int p){
        // The path depends only on p, so calling twice with the same p adds the same path twice.
        String md5 = CommonUtil.getExternalStorageDir() + "/zhlcsyy/hw_pic_" + p + ".jpg";
        picPaths.add(md5);
        return md5;
    }

    public void removeLastPic(){
        if (!picPaths.isEmpty()){
            // Removes the path from the list only; the file stays on disk.
            picPaths.remove(picPaths.size()-1);
        }
    }
}
