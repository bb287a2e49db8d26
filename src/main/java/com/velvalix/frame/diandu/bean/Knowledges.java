/*
 * Holds one knowledge item made of a name, a resource string and a thumbnail string. It can be
 * passed between Android components as a Parcel.
 */
package com.velvalix.frame.diandu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Knowledges implements Parcelable{
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Declared after the accessors that use them; the Parcel order stays name, resource,
     * thumbnail.
     */
    private String resource;
    private String thumbnail;

    public Knowledges() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings in the order the Parcel constructor reads them; changing one side
     * means changing the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.resource);
        dest.writeString(this.thumbnail);
    }

    protected Knowledges(Parcel in) {
        this.name = in.readString();
        this.resource = in.readString();
        this.thumbnail = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks this field up by name; it delegates to the protected
     * constructor.
     */
    public static final Creator<Knowledges> CREATOR = new Creator<Knowledges>() {
        @Override
        public Knowledges createFromParcel(Parcel source) {
            return new Knowledges(source);
        }

        @Override
        public Knowledges[] newArray(int size) {
            return new Knowledges[size];
        }
    };
}
