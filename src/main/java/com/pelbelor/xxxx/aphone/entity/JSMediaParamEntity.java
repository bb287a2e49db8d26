package com.pelbelor.xxxx.aphone.entity;

/**
 * A web page's upload request (JSON from the page): the file as base64 data when dataType is "1",
 * its extension (with the dot), the storage folder under the app's root, and the page's own id
 * for the answer.
 */
public class JSMediaParamEntity {
    public String identifier;
    public String dataType;
    public String data;
    public String fileExtension;
    public String headerPath;
}
