package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class DubDetailEntity implements Serializable {
    public int finish_count;
    public List<DubRankingEntity> finish_rank_list;
    public List<DubRankingEntity> praise_rank_list;
}
