/*
 * Fetches a list of SMInfo modules through SMInfoRequest and flattens each permitted one into an
 * optional header entry plus one SMMultipleEntity per mappable sub-module. It then publishes the
 * flat list on smItems. The conversion runs in an RxJava map step over the Observable from the
 * inherited observeResult, so any exception thrown while converting reaches the error consumer
 * instead of the success one. On error the message goes to postError and smItems still receives an
 * empty list, so each loadModules call ends with smItems being set.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;
import com.pelbelor.xxxx.aphone.qiaokao.poc.SMInfoRequest;
import com.pelbelor.xxxx.aphone.qiaokao.req.SMReq;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import zhl.common.request.AbsResult;

public class SMViewModel extends BaseViewModel {
    /**
     * Holds the flattened list in server order: for each kept SMInfo, its header entry if any,
     * followed by its mapped modules. The whole list is replaced on each load.
     */
    public MutableLiveData<List<SMMultipleEntity>> smItems = new MutableLiveData<>();

    /**
     * The subscription returned by subscribe is not stored, which is what the CheckResult lint
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    public void loadModules(SMReq req) {
        observeResult(new SMInfoRequest().request(req))
                .map(new Function<AbsResult, List<SMMultipleEntity>>() {
                    @Override
                    public List<SMMultipleEntity> apply(AbsResult result) throws Exception {
                        // getT is untyped, so the list is cast unchecked; a null list makes the
                        // for loop throw, which lands in the error consumer and yields an empty
                        // smItems.
                        List<SMInfo> smInfos = (List<SMInfo>) result.getT();
                        List<SMMultipleEntity> multipleEntities = new ArrayList<>();
                        for (SMInfo smInfo : smInfos) {
                            // An SMInfo is kept when permission_type is 0, or otherwise only when
                            // MembershipUtil reports VIP for the current period; for
                            // permission_type 0 the membership check is skipped by short-circuit.
                            // A filtered SMInfo contributes neither header nor modules.
                            if (smInfo.permission_type == 0 || MembershipUtil.hasVipForType(UserPeriodHelper.getCurrentPeriod())) {
                                // if_inner_course 1 takes precedence: such an entry gets a view
                                // type 12 header carrying the flag, and if_display_name is then
                                // not checked. Otherwise if_display_name 1 adds a view type 10
                                // header without the flag; with neither set, no header is added.
                                if (smInfo.if_inner_course == 1) {
                                    SMMultipleEntity.ModuleInfo moduleInfo = new SMMultipleEntity.ModuleInfo(12);
                                    moduleInfo.name = smInfo.name;
                                    moduleInfo.sub_title_image_url = smInfo.sub_title_image_url;
                                    moduleInfo.weight = smInfo.weight;
                                    moduleInfo.if_inner_course = smInfo.if_inner_course;
                                    multipleEntities.add(new SMMultipleEntity(moduleInfo));
                                } else if (smInfo.if_display_name == 1) {
                                    SMMultipleEntity.ModuleInfo topTitleInfo = new SMMultipleEntity.ModuleInfo(10);
                                    topTitleInfo.name = smInfo.name;
                                    topTitleInfo.sub_title_image_url = smInfo.sub_title_image_url;
                                    topTitleInfo.weight = smInfo.weight;
                                    multipleEntities.add(new SMMultipleEntity(topTitleInfo));
                                }
                                // Map each module's type and display style to its view type
                                for (SMMultipleEntity.ModuleInfo smModuleInfo : smInfo.module_list) {
                                    // Each module takes the parent's weight and name, overwriting
                                    // whatever it came with, so every entry under one SMInfo
                                    // shares them. Module entries are added whichever header
                                    // branch ran.
                                    smModuleInfo.weight = smInfo.weight;
                                    smModuleInfo.name = smInfo.name;
                                    // Only the listed combinations produce an entry; any other
                                    // type, display_ind or style_ind drops the module without
                                    // notice. Example: type 4 with display_ind 3 and style_ind 1
                                    // gives dynamic_type 4, while type 2 with display_ind 9 adds
                                    // nothing.
                                    switch (smModuleInfo.type) {
                                        case 1:
                                            smModuleInfo.dynamic_type = 9;
                                            multipleEntities.add(new SMMultipleEntity(smModuleInfo));
                                            break;
                                        case 4:
                                            switch (smModuleInfo.display_ind) {
                                                case 1:
                                                    smModuleInfo.dynamic_type = 1;
                                                    multipleEntities.add(new SMMultipleEntity(smModuleInfo));
                                                    break;
                                                case 2:
                                                    smModuleInfo.dynamic_type = 2;
                                                    multipleEntities.add(new SMMultipleEntity(smModuleInfo));
                                                    break;
                                                case 3:
                                                    // Type 4 is the only case that also reads style_ind,
                                                    // and only under display_ind 3; style_ind 0 maps to
                                                    // 3 and 1 maps to 4.
                                                    switch (smModuleInfo.style_ind) {
                                                        case 0:
                                                            smModuleInfo.dynamic_type = 3;
                                                            multipleEntities.add(new SMMultipleEntity(smModuleInfo));
                                                            break;
                                                        case 1:
                                                            smModuleInfo.dynamic_type = 4;
                                                            multipleEntities.add(new SMMultipleEntity(smModuleInfo));
                                                            break;
                                                    }
                                                    break;
                                            }
                                            break;
                                        case 3:
                                            smModuleInfo.dynamic_type = 8;
                                            multipleEntities.add(new SMMultipleEntity(smModuleInfo));
                                            break;
                                        case 2:
                                            switch (smModuleInfo.display_ind) {
                                                case 1:
                                                    smModuleInfo.dynamic_type = 5;
                                                    multipleEntities.add(new SMMultipleEntity(smModuleInfo));
                                                    break;
                                                case 2:
                                                    smModuleInfo.dynamic_type = 6;
                                                    multipleEntities.add(new SMMultipleEntity(smModuleInfo));
                                                    break;
                                                case 3:
                                                    smModuleInfo.dynamic_type = 7;
                                                    multipleEntities.add(new SMMultipleEntity(smModuleInfo));
                                                    break;
                                            }
                                            break;
                                        case 5:
                                            switch (smModuleInfo.display_ind) {
                                                case 1:
                                                    smModuleInfo.dynamic_type = 19;
                                                    multipleEntities.add(new SMMultipleEntity(smModuleInfo));
                                                    break;
                                                // For type 5, display_ind 2 and 3 share dynamic_type
                                                // 20, whereas type 2 gives them the separate values
                                                // 6 and 7.
                                                case 2:
                                                case 3:
                                                    smModuleInfo.dynamic_type = 20;
                                                    multipleEntities.add(new SMMultipleEntity(smModuleInfo));
                                                    break;
                                            }
                                            break;
                                    }

                                }
                            }
                        }
                        // May be empty when no SMInfo passes the filter, or when none of the kept
                        // ones has a header or a mapped module.
                        return multipleEntities;
                    }
                }).subscribe(new Consumer<List<SMMultipleEntity>>() {
                    @Override
                    public void accept(List<SMMultipleEntity> smMultipleEntities) throws Exception {
                        smItems.setValue(smMultipleEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The empty list replaces any earlier items, so observers of smItems see
                        // the failure as an empty result while the message goes through postError.
                        postError(throwable.getMessage());
                        smItems.setValue(new ArrayList<SMMultipleEntity>());
                    }
                });
    }
}
