/*
 * SM list page for one second-level menu entry. It inflates its own layout, takes the menu id from
 * the entry, and loads the entry's ads once the base setup has run.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.databinding.FragmentSmBinding;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;

public class SMFragment extends SMBaseFragment {
    private FragmentSmBinding binding;
    private MenuInfo.SecondMenuListBean menuBean;

    /**
     * The menu id is set directly and also stored with the bean in the arguments. onCreate reads
     * the bean back, so the id is restored when the fragment is recreated from its arguments.
     */
    public static SMFragment newInstance(MenuInfo.SecondMenuListBean bean) {
        SMFragment fragment = new SMFragment();
        fragment.setMenuId(bean.id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("secondMenu", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindViews() {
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
    public void initData() {
        // menuBean comes from onCreate, so this needs the fragment to have been created through
        // newInstance with a bean.
        loadAds(menuBean.ad_type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated into rootView before super.onCreateView, which binds its views
        // from that root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sm, container, false);
        rootView = binding.getRoot();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
