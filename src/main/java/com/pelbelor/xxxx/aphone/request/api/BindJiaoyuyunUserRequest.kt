/*
 * Builds the request that binds a user from an app id, client id, open id, subject id and user id.
 * It posts these through postEdu with a Gson type token, so the response is read as
 * PhoneLoginEntity.
 */
package com.pelbelor.xxxx.aphone.request.api

import com.google.gson.reflect.TypeToken
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity
import zhl.common.request.AddInterestTagRequest
import zhl.common.request.Request2
import java.util.HashMap

class BindJiaoyuyunUserRequest : AddInterestTagRequest() {
    /**
     * The five values are cast by position, so a value in the wrong order or of the wrong type
     * throws ClassCastException before any request is built.
     */
    override fun a(vararg params: Any?): Request2<*>? = submitBindUser(
            params[0] as Int,
            params[1] as String,
            params[2] as String,
            params[3] as Int,
            params[4] as String)

    fun submitBindUser(app_id: Int, client_id: String, open_id: String, subject_id: Int, user_id: String): Request2<*>? {
        val params = HashMap<String, Any>()
        params["app_id"] = app_id
        params["client_id"] = client_id
        params["open_id"] = open_id
        params["subject_id"] = subject_id
        params["user_id"] = user_id
        params["op_path"] = "information.anhuijiaoyuyunapi.submitbindjiaoyuyunuser"
        return (ReaderResult<PhoneLoginEntity>(BindJiaoyuyunUserType()).postEdu(params) as Request2<*>)
    }

    class BindJiaoyuyunUserType : TypeToken<PhoneLoginEntity>()

}
