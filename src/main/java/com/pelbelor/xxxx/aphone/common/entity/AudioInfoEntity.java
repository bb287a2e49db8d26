/*
 * Carries one audio record: its urls, names, disc details, lock flag and several durations. It
 * implements Parcelable so it can travel in Intents and Bundles. writeToParcel and the Parcel
 * constructor must process the same fields in the same order, and CREATOR links them when the
 * object is read back.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioInfoEntity implements Parcelable {
    public int module_id;
    public String audio_url;
    public String audio_name;
    public int disc_id;
    public String disc_image_url;
    public String disc_lyric;
    public String disc_name;
    public int se_num;
    public int listens;
    public int play_time;
    public int lock;
    public int synopsis_audio_time;
    public int vip_audio_time;
    public String vip_audio_tip;
    public int full_audio_time;
    public int resource_type;
    public int resource_id;
    public String video_url;
    public String en_name;
    public String cn_name;
    public String cover_image_url;


    /**
     * The text lists every field except module_id and audio_name.
     */
    @Override
    public String toString() {
        return "AudioInfoEntity{" +
                "audio_url='" + audio_url + '\'' +
                ", disc_id=" + disc_id +
                ", disc_image_url='" + disc_image_url + '\'' +
                ", disc_lyric='" + disc_lyric + '\'' +
                ", disc_name='" + disc_name + '\'' +
                ", se_num=" + se_num +
                ", listens=" + listens +
                ", play_time=" + play_time +
                ", lock=" + lock +
                ", synopsis_audio_time=" + synopsis_audio_time +
                ", vip_audio_time=" + vip_audio_time +
                ", vip_audio_tip='" + vip_audio_tip + '\'' +
                ", full_audio_time=" + full_audio_time +
                ", resource_type=" + resource_type +
                ", resource_id=" + resource_id +
                ", video_url='" + video_url + '\'' +
                ", en_name='" + en_name + '\'' +
                ", cn_name='" + cn_name + '\'' +
                ", cover_image_url='" + cover_image_url + '\'' +
                '}';
    }

    public AudioInfoEntity() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor. Ints and Strings are interleaved,
     * so moving or adding one field on only one side shifts every later read and puts values into
     * the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.module_id);
        dest.writeString(this.audio_url);
        dest.writeString(this.audio_name);
        dest.writeInt(this.disc_id);
        dest.writeString(this.disc_image_url);
        dest.writeString(this.disc_lyric);
        dest.writeString(this.disc_name);
        dest.writeInt(this.se_num);
        dest.writeInt(this.listens);
        dest.writeInt(this.play_time);
        dest.writeInt(this.lock);
        dest.writeInt(this.synopsis_audio_time);
        dest.writeInt(this.vip_audio_time);
        dest.writeString(this.vip_audio_tip);
        dest.writeInt(this.full_audio_time);
        dest.writeInt(this.resource_type);
        dest.writeInt(this.resource_id);
        dest.writeString(this.video_url);
        dest.writeString(this.en_name);
        dest.writeString(this.cn_name);
        dest.writeString(this.cover_image_url);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A Parcel has no field
     * names, so order is the only key.
     */
    protected AudioInfoEntity(Parcel in) {
        this.module_id = in.readInt();
        this.audio_url = in.readString();
        this.audio_name = in.readString();
        this.disc_id = in.readInt();
        this.disc_image_url = in.readString();
        this.disc_lyric = in.readString();
        this.disc_name = in.readString();
        this.se_num = in.readInt();
        this.listens = in.readInt();
        this.play_time = in.readInt();
        this.lock = in.readInt();
        this.synopsis_audio_time = in.readInt();
        this.vip_audio_time = in.readInt();
        this.vip_audio_tip = in.readString();
        this.full_audio_time = in.readInt();
        this.resource_type = in.readInt();
        this.resource_id = in.readInt();
        this.video_url = in.readString();
        this.en_name = in.readString();
        this.cn_name = in.readString();
        this.cover_image_url = in.readString();
    }

    /**
     * Parcelable requires this static field. The Parcel machinery calls createFromParcel to
     * rebuild one object and newArray to allocate typed arrays.
     */
    public static final Parcelable.Creator<AudioInfoEntity> CREATOR = new Parcelable.Creator<AudioInfoEntity>() {
        @Override
        public AudioInfoEntity createFromParcel(Parcel source) {
            return new AudioInfoEntity(source);
        }

        @Override
        public AudioInfoEntity[] newArray(int size) {
            return new AudioInfoEntity[size];
        }
    };
}
