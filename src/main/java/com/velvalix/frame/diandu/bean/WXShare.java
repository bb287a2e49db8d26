/*
 * Holds what a WeChat share carries: a title, a description, a link and an image path, as public
 * strings with matching getters and setters.
 */
package com.velvalix.frame.diandu.bean;

/**
 * What a share to WeChat carries.
 */
public class WXShare {
    public String title;
    public String description;
    public String url;
    /**
     * A path to an image file, not the image data; loading the file is left to the code that sends
     * the share.
     */
    public String imagePath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
