/*
 * Fetches the share-content list for one share type from postPublic. For type 3 only, the result
 * callback rewrites each entry's share_url to carry the user's class number.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 功能：获取分享内容配置请求
 */
public class ShareConfigRequest extends BaseRequest {

    /**
     * 构建分享内容配置请求
     *
     * @param type 分享类型
     * @return 网络请求实体
     */
    public static Request2 buildShareConfigRequest(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "config.common.getshareconfig");
        map.put("type", type);
        TypeToken resultType = new TypeToken<List<SocializeShareEntity>>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postPublic(map);
        //处理类别为3的数据
        mRequest.setResultCallback(new Request2.Callback() {
            @Override
            public void onResult(AbsResult result) {
                // The rewrite needs both a successful result and type 3; for any other type the
                // list is returned untouched.
                if (result.getR() && type == 3) {
                    List<SocializeShareEntity> mList = (List<SocializeShareEntity>) result.getT();
                    for (int i = 0; i < mList.size(); i++) {
                        SocializeShareEntity socializeShare = mList.get(i);
                        // The class number from OwnApplicationLike.getUserInfo().class_info is
                        // appended as a query string. For example, share_url "s" with class_no 12
                        // becomes "s?class_no=12".
                        socializeShare.share_url = socializeShare.share_url + "?class_no=" + OwnApplicationLike.getUserInfo().class_info.class_no;
                    }
                }
            }
        });
        return mRequest;
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] is the share type and must be a non-null Integer.
        return buildShareConfigRequest((int) args[0]);
    }
}
