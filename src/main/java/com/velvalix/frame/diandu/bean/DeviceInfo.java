/*
 * Plain device record. It is Serializable so it can be put in an Intent or Bundle. The getters and
 * setters keep the snake_case field names.
 */
package com.velvalix.frame.diandu.bean;

import java.io.Serializable;

/**
 * A device authorised for the user's books.
 */
public class DeviceInfo implements Serializable {
    /**
     * Kept as text. The class never parses it.
     */
    public String create_time;
    public String dev_name;
    public String dev_id;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDev_name() {
        return dev_name;
    }

    public void setDev_name(String dev_name) {
        this.dev_name = dev_name;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }
}
