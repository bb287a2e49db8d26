/*
 * Lists collection ids to cancel; the list stays null until addCollectionId first creates it.
 */
package com.pelbelor.xxxx.aphone.common.entity.words;

import java.util.ArrayList;
import java.util.List;

public class ReqCancelCollection {
    public List<Integer> collection_ids;

    public void addCollectionId(int id) {
        if (collection_ids == null) collection_ids = new ArrayList<>();
        collection_ids.add(id);
    }
}
