/*
 * SM list page for one second-level entry, like SMFragment, but with item dividers turned on. A
 * loading view shows from view creation until the list passes through addLocalSM.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.databinding.FragmentSmQiaokaoBinding;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;

import java.util.List;

public class SMQiaoKaoFragment extends SMBaseFragment {
    private FragmentSmQiaokaoBinding binding;
    private MenuInfo.SecondMenuListBean menuBean;


    /**
     * The bean goes into the arguments so onCreate can restore menuBean and menuId, including
     * after the fragment is recreated.
     */
    public static SMQiaoKaoFragment newInstance(MenuInfo.SecondMenuListBean bean) {
        SMQiaoKaoFragment fragment = new SMQiaoKaoFragment();
        fragment.setMenuId(bean.id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("secondMenu", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindViews() {
        // The adapter already exists here because the base runs initLifecycle before bindViews.
        adapter.dividerVisible = true;
    }

    @Override
    public void initData() {
        // menuBean is set in onCreate, so ads load only if the fragment was given its bean through
        // the arguments.
        loadAds(menuBean.ad_type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuBean = (MenuInfo.SecondMenuListBean) getArguments().getSerializable("secondMenu");
            this.menuId = menuBean.id;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sm_qiaokao, container, false);
        rootView = binding.getRoot();
        // The callback is cleared and the loading view is shown before the base setup runs and
        // starts work on the list.
        binding.loadingView.rlLoading.setCallback(null);
        binding.loadingView.rlLoading.showLoading();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public List<SMMultipleEntity> addLocalSM(List<SMMultipleEntity> data) {
        // Hides the loading view when the list comes through this hook, then keeps the base
        // behaviour of returning the list unchanged.
        binding.loadingView.rlLoading.hideLoading();
        return super.addLocalSM(data);
    }
}
