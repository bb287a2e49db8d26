/*
 * Holds a dynamic type and a subject id for rows of a multi-type list adapter, and maps the type
 * to one of three item layouts.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class TeachMutiEntity  implements MultiItemEntity, Serializable {

    @Override
    public int getItemType() {
        // Values 1, 2 and 3 pass through; any other value, e.g. 0 or 7, falls back to
        // ITEM_THREE_3, so only these three types are returned.
        if(dynamic_type == TeachMutiEntity.Multiple.ITEM_ONE_1
                || dynamic_type == TeachMutiEntity.Multiple.ITEM_TWO_2
                || dynamic_type == TeachMutiEntity.Multiple.ITEM_THREE_3){
            return dynamic_type;
        }else
            return TeachMutiEntity.Multiple.ITEM_THREE_3;
    }

    public TeachMutiEntity(int dynamic_type) {
        this.dynamic_type = dynamic_type;
    }

    public int dynamic_type;
    public int subject_id;

    //描述类类型
    public interface Multiple {
        int ITEM_ONE_1 = 1;
        int ITEM_TWO_2 = 2;
        int ITEM_THREE_3 = 3;
    }

}
