package com.pelbelor.tsdvideo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A marker on a teaching video's page: shown at play_second on page (of the question or answer
 * images, content_answer) at position_x/position_y; tapping it opens an image (type 2) or a
 * video (type 3). view_type 1 shows it as an icon, 2 asks first.
 */
public class AnchorEntity implements Parcelable {
    public int task_id;
    public int task_video_id;
    public String name;
    public int type;
    public int view_type;
    public int content_answer;
    public int page;
    public int play_second;
    public float position_x;
    public float position_y;
    public String image_url;
    public String video_url;

    public AnchorEntity() {
    }

    protected AnchorEntity(Parcel in) {
        task_id = in.readInt();
        task_video_id = in.readInt();
        name = in.readString();
        type = in.readInt();
        view_type = in.readInt();
        content_answer = in.readInt();
        page = in.readInt();
        play_second = in.readInt();
        position_x = in.readFloat();
        position_y = in.readFloat();
        image_url = in.readString();
        video_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(task_id);
        dest.writeInt(task_video_id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(view_type);
        dest.writeInt(content_answer);
        dest.writeInt(page);
        dest.writeInt(play_second);
        dest.writeFloat(position_x);
        dest.writeFloat(position_y);
        dest.writeString(image_url);
        dest.writeString(video_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnchorEntity> CREATOR = new Creator<AnchorEntity>() {
        @Override
        public AnchorEntity createFromParcel(Parcel in) {
            return new AnchorEntity(in);
        }

        @Override
        public AnchorEntity[] newArray(int size) {
            return new AnchorEntity[size];
        }
    };
}
