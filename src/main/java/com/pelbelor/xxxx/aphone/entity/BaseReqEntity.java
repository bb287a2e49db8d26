/*
 * Base request body with an operation path, paging values and a business id, written to and read
 * from an Android Parcel.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接口请求体的基类
 */
@SuppressLint("ParcelCreator")
public class BaseReqEntity implements Parcelable {

    public String op_path;      //操作路径
    public int page_no;
    public int page_size;
    public String business_id;

    public BaseReqEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as op_path, business_id, page_no, page_size; the Parcel constructor must read in
        // exactly this order or values land in the wrong fields.
        dest.writeString(this.op_path);
        dest.writeString(this.business_id);
        dest.writeInt(this.page_no);
        dest.writeInt(this.page_size);
    }

    /**
     * Protected, so it is reachable from subclasses and this package.
     */
    protected BaseReqEntity(Parcel in) {
        this.op_path = in.readString();
        this.business_id = in.readString();
        this.page_no = in.readInt();
        this.page_size = in.readInt();
    }

}
