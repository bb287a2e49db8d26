/*
 * Holds the common request fields: operation path, business id, page number and page size. They
 * are written to a Parcel in the same order the protected constructor reads them back, so
 * subclasses can reuse both. The class declares no CREATOR, so a subclass must supply one before
 * its objects can be read back from a Parcel.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>description：抽取请求基类
 */
@SuppressLint("ParcelCreator")
public class BaseReqEntity implements Parcelable {
    public String op_path;// 操作路径
    public String business_id;// 业务id
    public int page_no;// 页码
    public int page_size;// 每页数量

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses that add fields should call this first and read the base fields first in their
     * own Parcel constructor, so both sides stay aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.op_path);
        dest.writeString(this.business_id);
        dest.writeInt(this.page_no);
        dest.writeInt(this.page_size);
    }

    public BaseReqEntity() {
    }

    protected BaseReqEntity(Parcel in) {
        this.op_path = in.readString();
        this.business_id = in.readString();
        this.page_no = in.readInt();
        this.page_size = in.readInt();
    }

}
