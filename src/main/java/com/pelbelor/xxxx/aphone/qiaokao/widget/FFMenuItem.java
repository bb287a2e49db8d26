package com.pelbelor.xxxx.aphone.qiaokao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.databinding.ItemMenuBinding;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;

/**
 * 底部菜单按钮
 */
public class FFMenuItem extends FrameLayout {


    /**
     * The MenuInfo this item shows. It stays null until setMenuInfo runs, and updateView reads
     * page_id from it, so setMenuInfo must come before setSelectPageId.
     */
    private MenuInfo binding;
    private ItemMenuBinding binding2;

    /**
     * Defaults to 0, so until setSelectPageId is called no item shows as selected unless its
     * page_id is 0.
     */
    private int selectPageId;

    public FFMenuItem(@NonNull Context context) {
        this(context, null);
    }

    public FFMenuItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FFMenuItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        LayoutInflater li = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated layout becomes the child of this FrameLayout.
        binding2 = DataBindingUtil.inflate(li, R.layout.item_menu, this, true);
    }

    /**
     * Text color and icon both depend on whether page_id equals selectPageId. Only the ids 10000,
     * 20000, 30000 and 40000 set an icon; any other id leaves ivMenu as it was.
     */
    private void updateView() {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.test).error(R.drawable.test);
        if (binding.page_id == selectPageId) {
            binding2.tvMenu.setTextColor(getResources().getColor(R.color.color_42AC01));
        } else {
            binding2.tvMenu.setTextColor(getResources().getColor(R.color.color_999999));
        }
        switch (binding.page_id) {
            case 10000:
                if (binding.page_id == selectPageId) {
                    binding2.ivMenu.setImageResource(R.drawable.qiaoxue_select);
                } else {
                    binding2.ivMenu.setImageResource(R.drawable.qiaoxue_unselect);
                }
                break;
            case 20000:
                if (binding.page_id == selectPageId) {
                    binding2.ivMenu.setImageResource(R.drawable.qiaokao_select);
                } else {
                    binding2.ivMenu.setImageResource(R.drawable.qiaokao_unselect);
                }
                break;
            case 30000:
                if (binding.page_id == selectPageId) {
                    binding2.ivMenu.setImageResource(R.drawable.jiaofu_select);
                } else {
                    binding2.ivMenu.setImageResource(R.drawable.jiaofu_unselect);
                }
                break;
            case 40000:
                if (binding.page_id == selectPageId) {
                    binding2.ivMenu.setImageResource(R.drawable.classmate_select);
                } else {
                    binding2.ivMenu.setImageResource(R.drawable.classmate_unselect);
                }
                break;
        }
        binding2.tvMenu.setText(binding.name);
    }

    public MenuInfo getMenuInfo() {
        return binding;
    }

    public void setMenuInfo(MenuInfo binding) {
        this.binding = binding;
        updateView();
    }

    /**
     * 设置选中页面
     */
    public void setSelectPageId(int pageId) {
        this.selectPageId = pageId;
        // Redraws straight away, so the selected look follows every call.
        updateView();
    }
}
