package com.gardanex.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** File helpers of the face recognition calls. */
public class EyeShieldUtils {

    /** The whole file at path. */
    public static byte[] readBytes(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }
}
