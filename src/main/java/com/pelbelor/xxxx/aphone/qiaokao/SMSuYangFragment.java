/*
 * A second-level tab fragment for another menu section, with no views of its own to wire up. It
 * loads the ads for its menu entry and appends two fixed local modules to the list built by
 * SMBaseFragment.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.databinding.FragmentSmSuyangBinding;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;

import java.util.List;

public class SMSuYangFragment extends SMBaseFragment {

    private FragmentSmSuyangBinding binding;
    private MenuInfo.SecondMenuListBean secondMenu;

    /**
     * The menu id is set directly and the menu entry is also stored as an argument, so onCreate
     * can restore both after the system recreates the fragment.
     */
    public static SMSuYangFragment newInstance(MenuInfo.SecondMenuListBean secondMenu){
        SMSuYangFragment suYangFragment = new SMSuYangFragment();
        suYangFragment.setMenuId(secondMenu.id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("secondMenu", secondMenu);
        suYangFragment.setArguments(bundle);
        return suYangFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the menu entry and menu id from the arguments, since newInstance does not run
        // on recreation.
        if (getArguments() != null) {
            secondMenu = (MenuInfo.SecondMenuListBean) getArguments().getSerializable("secondMenu");
            menuId = secondMenu.id;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sm_suyang, container, false);
        rootView = binding.getRoot();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void initData() {
        loadAds(secondMenu.ad_type);
    }

    @Override
    public List<SMMultipleEntity> addLocalSM(List<SMMultipleEntity> multipleEntities) {
        // Appends a module of type 13 and then one of type 14, neither with a weight set, and
        // returns the same list it was given.
        SMMultipleEntity.ModuleInfo moduleInfo = new SMMultipleEntity.ModuleInfo(13);
        multipleEntities.add(new SMMultipleEntity(moduleInfo));

        SMMultipleEntity.ModuleInfo littleBookInfo = new SMMultipleEntity.ModuleInfo(14);
        multipleEntities.add(new SMMultipleEntity(littleBookInfo));
        return multipleEntities;
    }
}
