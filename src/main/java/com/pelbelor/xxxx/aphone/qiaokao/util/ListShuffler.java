/*
 * Returns a randomly reordered copy of a word list, leaving the input list untouched.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import com.pelbelor.xxxx.aphone.qiaokao.entity.WebWordInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class ListShuffler {

    /**
     * 这是Java打乱列表顺序新列表返回方法
     * <p>
     * 循环调用 Random 类型的 nextInt(int number) 方法
     * 该方法可以生成随机的大于等于0，小于number的随机数
     * 并且做我们需要的列表的随机删除，并将删除的列表元素添加到新的列表中
     */
    public static List<WebWordInfo> shuffle(List<WebWordInfo> list) {
        List<WebWordInfo> newList = new ArrayList<>();
        // 将原列表复制为linkedlist 这样随机删除元素不影响原列表
        List<WebWordInfo> linkedList = new LinkedList(list);
        // The size is read before the loop because the linked copy shrinks by one each round, so
        // each element is removed exactly once; an empty list never calls nextInt and yields an
        // empty result.
        int size = linkedList.size();
        Random random = new Random();

        for (int i = 0; i < size; i++) {
            // 随机删除元素，并将删除的元素添加到新的列表中
            newList.add(linkedList.remove(random.nextInt(linkedList.size())));
        }
        return newList;
    }
}
