/*
 * Provides a fixed volume list of four entries with ids -1, 1, 2 and 0 in that order. The list is
 * rebuilt and set synchronously on each getVolumes or loadVolumes call, so the returned LiveData
 * already holds it.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel;
import com.pelbelor.xxxx.aphone.qiaokao.entity.VolumeEntity;

import java.util.ArrayList;
import java.util.List;

public class VolumeSwitchViewModel extends BaseViewModel {

    private MutableLiveData<List<VolumeEntity>> volumes = new MutableLiveData<>();


    public MutableLiveData<List<VolumeEntity>> getVolumes() {
        loadVolumes();
        return volumes;
    }

    public void loadVolumes() {
        List<VolumeEntity> volumeNames = new ArrayList<>();
        volumeNames.add(new VolumeEntity(-1, "全部"));
        volumeNames.add(new VolumeEntity(1, "上册"));
        volumeNames.add(new VolumeEntity(2, "下册"));
        volumeNames.add(new VolumeEntity(0, "全一册"));
        volumes.setValue(volumeNames);
    }
}
