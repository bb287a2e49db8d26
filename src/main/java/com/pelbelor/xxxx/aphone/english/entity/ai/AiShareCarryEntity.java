package com.pelbelor.xxxx.aphone.english.entity.ai;

import java.io.Serializable;

/**
 * What the AI share picture carries from the answer page: the pupil's photo on the device, the
 * size of the viewport it was shown in, and how many questions were answered right today.
 */
public class AiShareCarryEntity implements Serializable {
    public String localImgPath;
    public int vpWidth;
    public int vpHeight;
    public int rightCount;
}
