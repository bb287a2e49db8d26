package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class AbcBookListEntity implements Serializable {
    public List<ABCTimeBookEntity> book;
    public String book_json_string;
    public String scene;
}
