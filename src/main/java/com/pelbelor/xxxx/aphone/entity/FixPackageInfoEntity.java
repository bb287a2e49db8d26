package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * The hot-fix package info: script holds the package address, "?md5=" and its version; version
 * is the part after it once read.
 */
public class FixPackageInfoEntity implements Serializable {
    public String script;
    public String version;
}
