/*
 * Supplies the option lists for four type pickers, each on its own LiveData that its getter
 * refills and returns. Book types and seasons are fixed lists set synchronously, so they hold a
 * value as soon as the getter returns. Provinces and paper types come from PaperProvinceRequest
 * and PaperTypeRequest and arrive later. Request failures and responses with getR false go to the
 * inherited resultLiveData as error Resources and leave the list LiveData unchanged. Every getter
 * call reloads, so calling one twice rebuilds or re-requests its list.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookTypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PaperAreaTypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PaperTypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.TypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.poc.PaperProvinceRequest;
import com.pelbelor.xxxx.aphone.qiaokao.poc.PaperTypeRequest;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

public class TypeSwitchViewModel extends BaseViewModel {

    private MutableLiveData<List<TypeEntity>> seasons = new MutableLiveData<>();

    /**
     * Set only by loadBookTypes; unlike the other three lists, it uses BookTypeEntity.
     */
    private MutableLiveData<List<BookTypeEntity>> bookTypes = new MutableLiveData<>();


    private MutableLiveData<List<TypeEntity>> paperTypes = new MutableLiveData<>();

    private MutableLiveData<List<TypeEntity>> provinces = new MutableLiveData<>();

    private void loadBookTypes() {
        List<BookTypeEntity> types = new ArrayList<>();
        // Three fixed entries with ids 0, 2 and 3 in that order; id 1 is not among them.
        types.add(new BookTypeEntity(0, "全部类型"));
        types.add(new BookTypeEntity(2, "教辅"));
        types.add(new BookTypeEntity(3, "套卷"));
        bookTypes.setValue(types);
    }

    /**
     * Starts the province request and returns the LiveData right away; it keeps its previous list,
     * or none, until onSuccess sets the new one.
     */
    public MutableLiveData<List<TypeEntity>> getProvinces() {
        loadProvinces();
        return provinces;
    }

    public MutableLiveData<List<TypeEntity>> getPaperTypes() {
        loadPaperTypes();
        return paperTypes;
    }

    public void loadProvinces() {
        executeRequest(new PaperProvinceRequest().request(), new RequestCallback() {
            @Override
            public void onFailure(Request2 request2, String s) {
                resultLiveData.postValue(Resource.error(s, null));
            }

            @Override
            public void onSuccess(Request2 request2, AbsResult ret) {
                if (ret.getR()) {
                    List<PaperAreaTypeEntity> paperAreaTypeEntities = (List<PaperAreaTypeEntity>) ret.getT();
                    List<TypeEntity> typeEntities = new ArrayList<>();
                    for (int i = 0; i < paperAreaTypeEntities.size(); i++) {
                        TypeEntity typeEntity = new TypeEntity();
                        // The type is the position in the response list, not a server id, so it
                        // shifts if the server reorders provinces; for example, the third province
                        // gets type 2. The province_code is copied alongside it.
                        typeEntity.type = i;
                        typeEntity.province_code = paperAreaTypeEntities.get(i).province_code;
                        typeEntity.typeName = paperAreaTypeEntities.get(i).province_name;
                        typeEntities.add(typeEntity);
                    }
                    provinces.setValue(typeEntities);
                } else {
                    resultLiveData.postValue(Resource.error(ret.getMsg(), null));
                }
            }
        });
    }

    public void loadPaperTypes() {

        executeRequest(new PaperTypeRequest().request(), new RequestCallback() {
            @Override
            public void onFailure(Request2 request2, String s) {
                resultLiveData.postValue(Resource.error(s, null));
            }

            @Override
            public void onSuccess(Request2 request2, AbsResult ret) {
                if (ret.getR()) {
                    List<PaperTypeEntity> bookTypeEntities = (List<PaperTypeEntity>) ret.getT();
                    List<TypeEntity> typeEntities = new ArrayList<>();
                    for (int i = 0; i < bookTypeEntities.size(); i++) {
                        TypeEntity typeEntity = new TypeEntity();
                        // Paper types keep the server id as type and the name as typeName, unlike
                        // provinces, which use the list index.
                        typeEntity.type = bookTypeEntities.get(i).id;
                        typeEntity.typeName = bookTypeEntities.get(i).name;
                        typeEntities.add(typeEntity);
                    }
                    paperTypes.setValue(typeEntities);
                } else {
                    resultLiveData.postValue(Resource.error(ret.getMsg(), null));
                }
            }
        });
    }

    public void loadSeasons() {
        List<TypeEntity> types = new ArrayList<>();
        // Five fixed entries with ids 0 to 4, rebuilt and set again on every loadSeasons call.
        types.add(new TypeEntity(0, "全部类别"));
        types.add(new TypeEntity(1, "春季"));
        types.add(new TypeEntity(2, "秋季"));
        types.add(new TypeEntity(3, "寒假"));
        types.add(new TypeEntity(4, "暑假"));
        seasons.setValue(types);
    }

    public MutableLiveData<List<BookTypeEntity>> getBookTypes() {
        loadBookTypes();
        return bookTypes;

    }

    public MutableLiveData<List<TypeEntity>> getSeasons() {
        loadSeasons();
        return seasons;
    }
}
