/*
 * Scales a shape using a target, a duration and a percentage read from the block's components,
 * then calls the inherited doScaleAnim. Unlike the choose variant, it reads no scale type and it
 * lengthens very short times when the percent is 80.
 */
package com.pelbelor.courseware.helper;

import android.os.Environment;
import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class ActionBlockTypeSetScaleRatioHelper extends BaseAnimationBlockSetScaleRatioHelper {
    /**
     * Path of a folder named zhl_jimu_log under the external storage root, built once when the
     * class loads.
     */
    public static String CACHE_LOG = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zhl_jimu_log";

    //是否已经获得了动画时间
    private boolean isGetTime = false;

    private void exceptionWriterSd(String path, String mFileName, String error) {
        try {

            File files = new File(path);
            if (!files.exists()) {
                files.mkdirs();
            }
            File mFile = new File(files.getAbsolutePath() + File.separator + mFileName);
            if (!mFile.exists()) {
                mFile.createNewFile();
            }
            BufferedWriter mBufferedWriterSo = new BufferedWriter(new FileWriter(mFile));
            mBufferedWriterSo.append(error);
            mBufferedWriterSo.flush();
            mBufferedWriterSo.close();
        } catch (Exception e) {

        }
    }

    @Override
    public void execute() {
        super.execute();
        // doScaleAnim runs only inside this check, so a null or empty component list starts no
        // animation.
        if (componentsBeans != null && !componentsBeans.isEmpty()) {
            for (int j = 0; j < componentsBeans.size(); j++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = componentsBeans.get(j);
                if (!TextUtils.isEmpty(component.Type)) {
                    if (component.Type.equalsIgnoreCase("ShapeChoose")) {
                        targetView = getTargetView(component.TargetId,  component.TargetName);
                    }
                    if (component.Type.contains("nput")) {
                        // The first "nput" component gives the time and each later one gives the
                        // percent. A percent that fails to parse leaves scalePercent as it was.
                        if (isGetTime) {
                            try {
                                scalePercent = Float.parseFloat(component.Value);
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            isGetTime = true;
                            try {
                                // Value is scaled by 1000, so "1.2" gives 1200, and an unparseable
                                // value gives 0.
                                animTime = (long) (Double.parseDouble(component.Value) * 1000);
                            } catch (NumberFormatException e) {
                                animTime = 0;
                            }
                        }

                    }
                }
            }

            // A percent of exactly 80 with a time under 100 gets a time of 200. For "0.05" then
            // "80", animTime goes from 50 to 200, and a time of 100 or more is kept.
            if (scalePercent == 80 && animTime < 100) {
                animTime = 200;
            }
            doScaleAnim();
        }
    }
}
