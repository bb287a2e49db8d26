/*
 * Submits the outcome of one PK round for a book's click-data item, including the user's audio URL
 * and score, and parses the reply into a PkResultEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.book;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.PK.PkResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class SubmitPkResultRequest extends BaseRequest {
    @Override
    public Request2 createRequest(Object... objects) {
        // Six arguments are expected in a fixed order: three ints, then a String audio URL, then
        // two ints. A wrong type or a shorter array throws at these casts.
        return build((int) objects[0], (int) objects[1], (int) objects[2], (String) objects[3], (int) objects[4], (int) objects[5]);
    }

    public static Request2 build(int book_id, int click_id, int is_win, String user_dubbing_pk_audio, int user_dubbing_pk_id, int user_score) {
        HashMap<String, Object> params = new HashMap<>();
        // Parameter names map to different server keys: click_id becomes click_data_id, is_win
        // becomes if_pk_win, user_dubbing_pk_audio becomes pk_audio_url, user_dubbing_pk_id
        // becomes pk_id and user_score becomes pk_score.
        params.put("book_id", book_id);
        params.put("click_data_id", click_id);
        params.put("if_pk_win", is_win);
        params.put("pk_audio_url", user_dubbing_pk_audio);
        params.put("pk_id", user_dubbing_pk_id);
        params.put("pk_score", user_score);
        params.put("op_path", "pk.submitclickdatapkresult");

        TypeToken<PkResultEntity> typeToken = new TypeToken<PkResultEntity>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }
}
