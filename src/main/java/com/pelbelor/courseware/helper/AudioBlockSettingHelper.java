/*
 * Sets a speech rate or a volume on globalWaitBlockEntity from Choose components read in order.
 * The first Choose that has a list gives the setting kind, and every later one overwrites the
 * value, which is mapped to a digit string. Nothing is stored unless both are found and the kind
 * is exactly 语速 or 音量. Any exception is swallowed and leaves the entity untouched.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 设置语速和音量
 *
 */
public class AudioBlockSettingHelper extends BaseBlockHelper {
    @Override
    public void execute() {
        super.execute();
        try {
            if (componentsBeans != null && !componentsBeans.isEmpty()) {
                for(int i = 0 ; i< componentsBeans.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBeanTemp = componentsBeans.get(i);
                    if (!TextUtils.isEmpty(componentsBeanTemp.Type)) {
                        if (componentsBeanTemp.Type.equals("Choose")) {
                            if (componentsBeanTemp.ChooseList != null) {
                                // The kind is taken only while audioType is still empty; because
                                // it is never cleared, a reused instance reads every Choose as a
                                // value.
                                if (TextUtils.isEmpty(audioType)) {
                                    // An out-of-range ChooseIndex throws, and the catch below
                                    // swallows it.
                                    audioType = componentsBeanTemp.ChooseList.get(componentsBeanTemp.ChooseIndex);
                                } else {
                                    audioValue = componentsBeanTemp.ChooseList.get(componentsBeanTemp.ChooseIndex);
                                    // Labels containing 低, 正常 or 高 map to 1, 5 and 10, checked in
                                    // that order.
                                    if (audioValue.contains("低")) {
                                        audioValue = "1";
                                    } else if (audioValue.contains("正常")) {
                                        audioValue = "5";
                                    } else if (audioValue.contains("高")) {
                                        audioValue = "10";
                                    } else {
                                        // Any other label keeps only its first character, e.g.
                                        // "7x" gives "7"; an empty label throws and is swallowed.
                                        audioValue = audioValue.substring(0, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Both kind and value must be non-empty, and any kind other than these two is dropped.
            if (!TextUtils.isEmpty(audioType) && !TextUtils.isEmpty(audioValue)) {
                if (audioType.equals("语速")) {
                    globalWaitBlockEntity.audioSpeed = audioValue;
                }
                if (audioType.equals("音量")) {
                    globalWaitBlockEntity.audioVolume = audioValue;
                }
            }
        }catch (Exception e){

        }
    }
    
    public String audioType ;

    public String audioValue;
}
