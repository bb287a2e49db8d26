/*
 * Carries a ranking result: the caller's own entry in my_rank and the ordered entries in
 * rank_list, each a RankListBean. Both the outer entity and the nested bean implement Parcelable,
 * so an instance can be flattened into a Parcel and rebuilt through the static CREATOR fields. The
 * outer writeToParcel hands the single entry to the bean's own writeToParcel and writes the list
 * element by element. The Parcel constructor reads them back in that same order.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 作品排名实体类
 *
 */

public class CNRankEntity implements Parcelable {

    public RankListBean my_rank;
    public List<RankListBean> rank_list;

    public CNRankEntity() {
    }



    public static class RankListBean implements Parcelable {

        public int audio_time;
        public String audio_url;
        public String avatar_url;
        public int praise_num;
        public int rank;
        public String real_name;
        public int uid;
        public int works_id;



        /**
         * 默认不在播放
         */
        public boolean is_play = false;
        /**
         * 本地使用的下标
         */
        public int index = 0;

        public boolean is_header=false;

        public RankListBean() {

        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is a contract: the Parcel constructor below must read exactly this
         * sequence, so adding or moving a field means changing both. Each boolean goes out as one
         * byte, 1 or 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.audio_time);
            dest.writeString(this.audio_url);
            dest.writeString(this.avatar_url);
            dest.writeInt(this.praise_num);
            dest.writeInt(this.rank);
            dest.writeString(this.real_name);
            dest.writeInt(this.uid);
            dest.writeInt(this.works_id);
            dest.writeByte(this.is_play ? (byte) 1 : (byte) 0);
            dest.writeInt(this.index);
            dest.writeByte(this.is_header ? (byte) 1 : (byte) 0);
        }

        protected RankListBean(Parcel in) {
            this.audio_time = in.readInt();
            this.audio_url = in.readString();
            this.avatar_url = in.readString();
            this.praise_num = in.readInt();
            this.rank = in.readInt();
            this.real_name = in.readString();
            this.uid = in.readInt();
            this.works_id = in.readInt();
            // is_play, index and is_header travel with the rest, so a rebuilt bean keeps their
            // values rather than falling back to the defaults false, 0 and false.
            this.is_play = in.readByte() != 0;
            this.index = in.readInt();
            this.is_header = in.readByte() != 0;
        }

        public static final Creator<RankListBean> CREATOR = new Creator<RankListBean>() {
            @Override
            public RankListBean createFromParcel(Parcel source) {
                return new RankListBean(source);
            }

            @Override
            public RankListBean[] newArray(int size) {
                return new RankListBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.my_rank, flags);
        dest.writeList(this.rank_list);
    }

    protected CNRankEntity(Parcel in) {
        // Passes the bean's class loader so the Parcel can resolve RankListBean for both the
        // single entry and the list elements.
        this.my_rank = in.readParcelable(RankListBean.class.getClassLoader());
        // Starts as an empty ArrayList that readList fills, so an entity created from a Parcel has
        // a non-null list, unlike one from the no-arg constructor.
        this.rank_list = new ArrayList<RankListBean>();
        in.readList(this.rank_list, RankListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CNRankEntity> CREATOR = new Parcelable.Creator<CNRankEntity>() {
        @Override
        public CNRankEntity createFromParcel(Parcel source) {
            return new CNRankEntity(source);
        }

        @Override
        public CNRankEntity[] newArray(int size) {
            return new CNRankEntity[size];
        }
    };
}
