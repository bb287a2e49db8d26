/*
 * Bottom sheet for choosing a three-level location one level at a time. A RadioGroup holds one tab
 * per settled level plus the level being chosen. Checking a tab moves the stripe, scrolls the tab
 * toward the centre and calls loadLevel, which shows that level's cached items and fetches them
 * when the cache is empty. Tapping an item stores it in selectedEntities at the tab's index, then
 * opens the next tab, trims later tabs, or at the third level hands the selection to
 * CitySelectionCallback. onSuccess fills a cache and redraws only if that level is still shown.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.ClassSelectAdapter;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.dialog.DialogClickHelper;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.base.ProgressDialogFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

/**
 * 省市区选择
 */
public class ChooseCityAreaDialog extends BaseBottomDialogFragment
        implements View.OnClickListener, RequestCallback {

    private static final int MAX_LEVELS = 3;

    private HorizontalScrollView scrollView;
    private RadioGroup tabGroup;
    private RecyclerView recyclerView;
    private View stripeView;
    private int quarterScreenWidth;
    /**
     * 10dp in pixels, set in bindViewHolder. The stripe is inset 1.5 units from its tab's left
     * edge and is 3 units narrower than the tab.
     */
    private int dpUnit;
    private CitySelectionCallback callback;
    private FrameLayout topContainer;
    private ClassSelectAdapter adapter;

    /**
     * Per-level caches of fetched items. An empty cache is what makes loadLevel send a request,
     * and clearLevelsFrom empties the deeper ones when a higher choice changes.
     */
    List<ChooseClassEntity> provinces = new ArrayList<>();
    List<ChooseClassEntity> cities = new ArrayList<>();
    List<ChooseClassEntity> districts = new ArrayList<>();
    /**
     * Backing list for the adapter; refreshList clears it and refills it from one cache.
     */
    private List<ChooseClassEntity> displayedItems = new ArrayList<>();

    /**
     * Chosen entity per level, index 0 to 2; its size is how many levels are settled. show()
     * replaces it with a copy of the caller's list.
     */
    private List<ChooseClassEntity> selectedEntities = new ArrayList<>();

    /**
     * Returns the width cached in the view's tag, measuring the view only on the first call.
     */
    private int getCachedWidth(View view) {
        return measureWidth(view, false);
    }

    /**
     * 默认设置在view.tag
     */
    private int measureWidth(View view, boolean cover) {
        // measure(0, 0) passes UNSPECIFIED specs, so the width is the view's natural width.
        // cover=true forces a fresh measurement, which is needed after the text changes. The tag
        // must hold only this Integer, because the else branch casts it.
        Object tag = view.getTag();
        if (tag == null || cover) {
            view.measure(0, 0);
            int width = view.getMeasuredWidth();
            view.setTag(width);
            return width;
        } else {
            return (int) tag;
        }
    }

    /**
     * Case 0 falls through to case 1: a new first-level choice empties both cities and districts,
     * a second-level choice empties districts only, and level 2 has nothing below it.
     */
    private void clearLevelsFrom(int i) {
        switch (i) {
            case 0:
                cities.clear();
            case 1:
                districts.clear();
                break;
            case 2:
                break;
            default:
                return;
        }
    }

    public static ChooseCityAreaDialog newInstance(boolean isIndependentDialog) {
        ChooseCityAreaDialog fragment = new ChooseCityAreaDialog();
        // The flag only decides whether the dialog can be cancelled by back press or an outside
        // touch.
        fragment.setCancelable(isIndependentDialog);
        return fragment;
    }

    /**
     * One tab per pre-selected entity, labelled with its name and width-cached. E.g. two entities
     * give two tabs; bindViewHolder then checks tab 1, so the list opens on level 1 with the
     * second entity marked.
     */
    private void populateRadioButtons() {
        for (int i = 0; i < selectedEntities.size(); i++) {
            RadioButton radioButton = (RadioButton) View.inflate(getContext(), R.layout.radio_button_school_dialog, null);
            radioButton.setText(selectedEntities.get(i).name);
            getCachedWidth(radioButton);
            tabGroup.addView(radioButton);
        }
        //没有已选的值时显示一个待选择的tab
        if (tabGroup.getChildCount() == 0) {
            RadioButton radioButton = (RadioButton) View.inflate(getContext(), R.layout.radio_button_school_dialog, null);
            radioButton.setText("请选择");
            getCachedWidth(radioButton);
            tabGroup.addView(radioButton);
        }
    }

    private void setupAdapter() {
        adapter = new ClassSelectAdapter(R.layout.item_class_selector_dialog, displayedItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 目前选择的RadioButton
                 */
                RadioButton currentRadioButton = (RadioButton) tabGroup.findViewById(tabGroup.getCheckedRadioButtonId());
                /**
                 * 层级
                 */
                int levels = tabGroup.indexOfChild(currentRadioButton);
                int childCount = tabGroup.getChildCount();

                ChooseClassEntity selectEntity = (ChooseClassEntity) adapter.getItem(position);
                if (selectedEntities == null || selectedEntities.size() == 0) {
                    selectedEntities = new ArrayList<>(3);
                }

                // The last entry is swapped only when three tabs exist, the third is checked and
                // three entities are stored. Otherwise the entity is inserted at the tab's index
                // and later entries shift right. E.g. selection [A, B], tab 0 checked, pick C:
                // add(0, C) gives [C, A, B], and the loop below trims it to [C].
                if (childCount == 3 && levels == childCount - 1 && selectedEntities.size() == 3) {
                    // 最后一项点击后再点击的是最后一项
                    selectedEntities.remove(2);
                    selectedEntities.add(selectEntity);
                } else {
                    // 选后面替换前面
                    selectedEntities.add(levels, selectEntity);
                }

                /**
                 * 重置最后tab例如由2->3
                 * 或者直接替换,例如0->0
                 */
                currentRadioButton.setText(selectEntity.name);
                // 文本变化后重新测量宽度
                measureWidth(currentRadioButton, true);

                // Picking on an earlier tab keeps the next tab, removes the tabs and selections
                // beyond it, and clears the deeper caches. It then resets the next tab to the
                // placeholder and checks it, so onCheckedChanged loads that level afresh.
                if (levels < childCount - 1) {
                    //保留下一级的tab，移除其后的tab
                    for (int i = childCount - 1; i > levels + 1; i--) {
                        tabGroup.removeViewAt(i);
                    }
                    //移除后面选择的值
                    for (int i = selectedEntities.size() - 1; i > levels; i--) {
                        selectedEntities.remove(i);
                    }
                    clearLevelsFrom(levels);


                    RadioButton button = (RadioButton) tabGroup.getChildAt(levels + 1);
                    button.setText("请选择");
                    measureWidth(button, true);
                    //让其选中，再选中对应的监听
                    button.setChecked(true);

                    return;
                }
                /**
                 * 默认级别选择有三级
                 */
                if (levels < 2) {
                    RadioButton radioButton = (RadioButton) View.inflate(getContext(),
                            R.layout.radio_button_school_dialog, null);
                    tabGroup.addView(radioButton);

                    //让新的RadioButton选中,触发onCheckedChanged,并加载对应数据
                    radioButton.setChecked(true);
                } else {
                    if (callback != null) {
                        callback.onSelected(selectedEntities);
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
    }

    /**
     * A level beyond the settled count is clamped; e.g. size 1 and level 2 gives level 1. After
     * this, level 1 has an entry at index 0 and level 2 has entries at 0 and 1, so the code
     * lookups below stay in range. A request goes out only if that level's cache is empty.
     */
    private void loadLevel(int level) {
        if (level > selectedEntities.size()) {
            level = Math.min(selectedEntities.size(), 2);
        }

        refreshList(level);

        switch (level) {
            case 0:
                if (provinces.isEmpty()) {
                    executeWithStoppableLoading(RequestFactory.create(436));
                }
                break;
            case 1:
                if (cities.isEmpty()) {
                    executeWithStoppableLoading(RequestFactory.create(437, selectedEntities.get(0).code));
                }
                break;
            case 2:
                if (districts.isEmpty()) {
                    executeWithStoppableLoading(RequestFactory.create(438, selectedEntities.get(1).code));
                }
                break;
        }
    }

    /**
     * Refills displayedItems from the level's cache, clears every item's ischecked, then marks the
     * item matching this level's saved entity. Matching is by code when the saved code is
     * non-empty, so listed items then need non-null codes; otherwise it is by id. The items are
     * the cached objects themselves, so the flags persist in the caches.
     */
    private void refreshList(int level) {
        if (level > selectedEntities.size()) {
            level = Math.min(selectedEntities.size(), 5);
        }

        displayedItems.clear();
        switch (level) {
            case 0:
                displayedItems.addAll(provinces);
                break;
            case 1:

                displayedItems.addAll(cities);
                break;
            case 2:
                displayedItems.addAll(districts);
                break;
        }

        for (int i = 0; i < displayedItems.size(); i++) {
            displayedItems.get(i).ischecked = true;
            displayedItems.get(i).ischecked = false;
        }

        if (selectedEntities != null) {
            if (selectedEntities.size() > level) {
                ChooseClassEntity entity = selectedEntities.get(level);
                int needCheckedIndex = -1;
                for (int j = 0; j < displayedItems.size(); j++) {
                    boolean founde;
                    if (!TextUtils.isEmpty(entity.code)) {
                        founde = displayedItems.get(j).code.equals(entity.code);
                    } else {
                        founde = displayedItems.get(j).id == entity.id;
                    }
                    if (founde) {
                        needCheckedIndex = j;
                        break;
                    }
                }
                if (needCheckedIndex >= 0) {
                    displayedItems.get(needCheckedIndex).ischecked = true;
                }
            }
        }

        adapter.setNewData(displayedItems);
    }

    /**
     * Uses the current display density; e.g. 10dp at density 3.0 gives 30px.
     */
    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * The dialog edits its own copy of the list, so the caller's list is not changed, though the
     * entity objects are shared; a null list makes addAll throw.
     */
    public void show(FragmentManager fm, List<ChooseClassEntity> selectEntities, CitySelectionCallback callback) {
        this.callback = callback;
        this.selectedEntities = new ArrayList<>();
        selectedEntities.addAll(selectEntities);
        showDialog(fm);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_choose_city;
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        dpUnit = dpToPx(10);
        quarterScreenWidth = getResources().getDisplayMetrics().widthPixels / 4;
        stripeView = holder.findView(R.id.blue_stripe);
        tabGroup = (RadioGroup) holder.findView(R.id.radioGroup);
        scrollView = (HorizontalScrollView) holder.findView(R.id.horizontal_scroll_view);
        recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        topContainer = (FrameLayout) holder.findView(R.id.fl_top);
        DialogClickHelper.bindDismissOnClick(topContainer, this);
        populateRadioButtons();
        setupAdapter();
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes final int checkedId) {
                // The width is re-measured and stored in the tag because moveStripe reads it. The
                // scroll is posted to the view's queue, so it runs after this handler rather than
                // inside it.
                final RadioButton checked = (RadioButton) group.findViewById(checkedId);
                checked.measure(0, 0);
                int radioWidth = checked.getMeasuredWidth();
                checked.setTag(radioWidth);

                checked.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToCenter(checked);
                    }
                });
                moveStripe(group, checked);
                loadLevel(tabGroup.indexOfChild(checked));
            }
        });

        ((RadioButton) tabGroup.getChildAt(tabGroup.getChildCount() - 1)).setChecked(true);
    }

    /**
     * The left margin is the sum of the widths of all tabs before the checked one plus 1.5 units;
     * the width is the checked tab's cached width minus 3 units. E.g. dpUnit 30px, tabs of 200 and
     * 180px, third tab 160px: margin 200+180+45 = 425, width 160-90 = 70.
     */
    private void moveStripe(RadioGroup group, RadioButton checked) {
        int position = group.indexOfChild(checked);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) stripeView.getLayoutParams();
        int offset = 0;
        for (int i = 0; i < position; i++) {
            RadioButton child = (RadioButton) group.getChildAt(i);
            Object tag = child.getTag();
            if (tag == null) {
                child.measure(0, 0);
                int width = child.getMeasuredWidth();
                child.setTag(width);
                offset += width;
            } else {
                offset += (int) tag;
            }
        }
        offset += (int) (1.5 * dpUnit);
        lp.width = ((int) checked.getTag()) - 3 * dpUnit;
        lp.setMargins(offset, 0, 0, 0);
        stripeView.setLayoutParams(lp);
    }

    /**
     * Scrolls by the tab's left position minus the left position that would centre it. E.g. screen
     * 1080px, tab 200px at x=900: target 540-100 = 440, so it scrolls 460px right.
     */
    private void scrollToCenter(RadioButton radioBtn) {
        int[] lands = new int[2];
        radioBtn.getLocationOnScreen(lands);
        int width = getResources().getDisplayMetrics().widthPixels;
        scrollView.smoothScrollBy(-((width / 2 - getCachedWidth(radioBtn) / 2) - lands[0]), 0);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initData();
        return view;
    }

    private void initData() {
    }

    /**
     * Hides the loading dialog before showing the error; loadLevel only sends a request when the
     * cache is empty, and a failure leaves it unchanged.
     */
    @Override
    public void onFailure(Request2 request, String errorMsg) {
        ProgressDialogFragment.dismissLoading(getActivity());
        showToast(errorMsg);
    }

    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    /**
     * The request type picks the cache to replace, and getT() is cast to a list of
     * ChooseClassEntity without a check. A result whose getR() is false leaves every cache as it
     * was and shows its message.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        ProgressDialogFragment.dismissLoading(getActivity());
        if (result.getR()) {
            switch (request.getType()) {
                case 436:
                    List<ChooseClassEntity> proList = (List<ChooseClassEntity>) result.getT();
                    provinces.clear();
                    provinces.addAll(proList);
                    refreshIfCurrent(0);
                    break;

                case 437:
                    List<ChooseClassEntity> cList = (List<ChooseClassEntity>) result.getT();
                    cities.clear();
                    cities.addAll(cList);
                    refreshIfCurrent(1);
                    break;

                case 438:
                    List<ChooseClassEntity> dList = (List<ChooseClassEntity>) result.getT();
                    districts.clear();
                    districts.addAll(dList);
                    refreshIfCurrent(2);
                    break;
            }
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * A late reply for a level the user has left only fills its cache; the list is redrawn only if
     * the checked tab's index equals the level.
     */
    private void refreshIfCurrent(int level) {
        View current = tabGroup.findViewById(tabGroup.getCheckedRadioButtonId());
        if (tabGroup.indexOfChild(current) == level) {
            refreshList(level);
        }
    }

    /**
     * With a BaseActivity host the request goes through its stoppable loading variant; otherwise
     * it is sent directly. Either way this dialog receives the result.
     */
    private void executeWithStoppableLoading(Request2 request) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).executeLoadingCanStop(request, this);
        } else {
            RequestSender.execute(request, this);
        }
    }

    /**
     * Receives the dialog's live selectedEntities list itself, not a copy.
     */
    public interface CitySelectionCallback {
        void onSelected(List<ChooseClassEntity> entities);
    }

}
