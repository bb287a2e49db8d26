/*
 * Builds the request that posts a fixed business id of 5 and the operation path through
 * ReaderResult's postEdu, expecting an InvitationInfoToJoinClassEntity in reply. createRequest
 * ignores whatever arguments it receives and delegates to the static builder.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.InvitationInfoToJoinClassEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class AddInvitationInfoToJoinClassRequest extends BaseRequest {

    public static Request2 addInvitationInfoToJoinClass() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", 5);
        params.put("op_path", "vacation.addinvitationinfotojoinclass");

        // The anonymous TypeToken subclass records the reply type at runtime so the decoder knows
        // which entity to build.
        TypeToken<InvitationInfoToJoinClassEntity> typeToken = new TypeToken<InvitationInfoToJoinClassEntity>() {
        };
        return new ReaderResult<InvitationInfoToJoinClassEntity>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        return addInvitationInfoToJoinClass();
    }
}
