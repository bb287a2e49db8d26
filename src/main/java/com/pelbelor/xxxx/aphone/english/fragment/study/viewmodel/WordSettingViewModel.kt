/*
 * Keeps one observable integer in a ViewModel; setNumber assigns LiveData.value directly, so it
 * must be called on the main thread.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WordSettingViewModel : ViewModel() {
    // 创建一个MutableLiveData来保存数字
    val number = MutableLiveData<Int>()

    // 提供一个函数，设置数字
    fun setNumber(value: Int) {
        number.value = value
    }
}
