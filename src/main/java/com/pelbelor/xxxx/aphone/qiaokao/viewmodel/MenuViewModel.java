/*
 * Loads app menus and narrows them to the second-level entries shown for one grade. loadMenus
 * fetches the menu list and hands it to filterSecondMenus, which publishes the full list to
 * menuList and the filtered entries to secondMenuList. loadPageId fetches a single integer into
 * resultCode. Both loaders set resultCode to 638 on failure, after posting the error.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.poc.MenuInfoRequest;
import com.pelbelor.xxxx.aphone.qiaokao.poc.MenuVersionRequest;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import zhl.common.request.AbsResult;

public class MenuViewModel extends BaseViewModel {

    public MutableLiveData<Integer> resultCode = new MutableLiveData<>();
    public MutableLiveData<List<MenuInfo>> menuList = new MutableLiveData<>();
    public MutableLiveData<List<MenuInfo.SecondMenuListBean>> secondMenuList = new MutableLiveData<>();

    public void loadMenus(String gradeId) {
        observeResult(new MenuInfoRequest().buildRequest()).subscribe(new Consumer<AbsResult>() {
            @Override
            public void accept(AbsResult absResult) throws Exception {
                 Log.d("HHHHHHH", "接口: ");
                List<MenuInfo> dataList = (List<MenuInfo>) absResult.getT();
                filterSecondMenus(dataList,gradeId);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                postError(throwable.getMessage());
                resultCode.setValue(638);
            }
        });
    }

    public void loadPageId() {
        observeResult(new MenuVersionRequest().buildRequest()).subscribe(new Consumer<AbsResult>() {
            @Override
            public void accept(AbsResult absResult) throws Exception {
                resultCode.setValue((Integer) absResult.getT());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                postError(throwable.getMessage());
                resultCode.setValue(638);
            }
        });
    }

    /**
     * Only top-level menus with page_id 10000 are filtered. If several exist, each overwrites
     * secondMenuList and the last wins; if none exist, secondMenuList is left unchanged. A
     * second-level entry is kept when its comma-separated grade_id contains the given grade or "0"
     * and Constants.toSubjectId of its page_id is positive. Example: grade "4" keeps "3,4" and "0"
     * but not "3, 4", because split does not trim.
     */
    public void filterSecondMenus(List<MenuInfo> dataList,String grede_id) {
        menuList.setValue(dataList);
        for (MenuInfo info : dataList) {
            if(info.page_id==10000){
                boolean isSelected = false;
                // This local list shadows the menuList field, which has already received the
                // unfiltered data.
                List<MenuInfo.SecondMenuListBean> menuList = new ArrayList<>();
                for (MenuInfo.SecondMenuListBean second:info.second_menu_list){
                    String[] gradestrs = second.grade_id.split(",");
                    isSelected = false;
                    for (int i = 0;i<gradestrs.length;i++){
                        if (grede_id.equals(gradestrs[i])||"0".equals(gradestrs[i])){
                            isSelected = true;
                        }
                    }
                    if (isSelected&&Constants.toSubjectId(second.page_id)>0){
                        menuList.add(second);
                    }

                }
                secondMenuList.setValue(menuList);
            }

        }
    }
}
