/*
 * Holds one SkipMediatorEntity in LiveData for components that share this view model; setEntity
 * uses setValue, so it must be called on the main thread.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelbelor.xxxx.aphone.common.entity.teach.SkipMediatorEntity;

public class MediatorViewModel extends ViewModel {
    public MutableLiveData<SkipMediatorEntity> entityLiveData = new MutableLiveData();

    public void setEntity(SkipMediatorEntity entity) {
        entityLiveData.setValue(entity);
    }
}
