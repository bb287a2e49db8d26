/*
 * Lets the user pick at most ten hobby tags from two TagFlowLayout grids, one for system tags and
 * one for custom tags, and submits the chosen ids. onCreate builds both lists and adapters, then
 * sends request 247, whose result processData splits by source and uses to restore the earlier
 * selection. A tag name returned from AddUserTagActivity either selects a matching existing tag or
 * is sent as request 246, and the returned entity is inserted by addCustomTag. The hint is
 * recomputed from the combined selection count after each change, and confirm sends the joined ids
 * as request 248, finishing on success.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.HobbyTagEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.flowlayout.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagAdapter2;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagFlowLayout;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adapter.CustomTagAdapter;
import adapter.SystemTagAdapter;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class ChooseTagActivity extends BaseActivity implements RequestCallback
{
    private final static int MAX_TAG_COUNT = 10; //标签最多个数

    @ViewInject(R.id.tv_back)
    TextView tvBack;
    @ViewInject(R.id.tag_hint)
    TextView tagHint;
    @ViewInject(R.id.tfl_system_tag)
    TagFlowLayout systemTagLayout;
    @ViewInject(R.id.tfl_custom_tag)
    TagFlowLayout customTagLayout;
    @ViewInject(R.id.btn_confirm)
    Button confirmButton;
    @ViewInject(R.id.rl_loading)
    RequestLoadingView loadingView;

    private List<HobbyTagEntity> systemTags; //系统标签列表
    private List<HobbyTagEntity> customTags; //自定义标签列表

    /**
     * Kept as fields so processData can push the server's selection into the same adapter objects
     * the layouts were given.
     */
    private SystemTagAdapter systemAdapter;
    private CustomTagAdapter customAdapter;

    public static void start(Context context)
    {
        context.startActivity(new Intent(context, ChooseTagActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tag);
        // Injection must come before initComponentEvent, which sets listeners on the injected
        // views.
        ViewUtils.inject(this);
        initComponentEvent();
        // setupTagLists runs inside initComponentValue, so both lists exist before request 247
        // returns and processData appends to them.
        initComponentValue();

        loadingView.showLoadingWithText("正在加载标签资源，请稍候...");
        execute(RequestFactory.create(247), this);
    }

    /**
     * 初始化标签列表
     */
    private void setupTagLists()
    {
        //系统标签
        systemTags = new ArrayList<HobbyTagEntity>();
        systemAdapter = new SystemTagAdapter(systemTags, this);
        systemTagLayout.setAdapter(systemAdapter);
        systemTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                // The count is read before the layout changes its selection, so the hint is moved
                // one step in the direction this click goes: with 4 selected, tapping an
                // unselected tag shows 5.
                int selectedCount = systemTagLayout.getSelectedList().size() + customTagLayout.getSelectedList().size();
                // Below the cap any tag may toggle; at the cap only a deselect is let through, and
                // a new pick gets the limit toast and false.
                if (selectedCount < MAX_TAG_COUNT)
                {
                    if (!systemTagLayout.getSelectedList().contains(position))
                    {
                        updateTagHint(selectedCount + 1);
                    }
                    else
                    {
                        updateTagHint(selectedCount - 1);
                    }
                    return true;
                }
                else
                {
                    if (systemTagLayout.getSelectedList().contains(position))
                    {
                        updateTagHint(selectedCount - 1);
                        return true;
                    }

                    toast(getString(R.string.more_add_ren_tag, MAX_TAG_COUNT));
                    return false;
                }
            }
        });

        //自定义标签
        customTags = new ArrayList<HobbyTagEntity>();
        // Index 0 of the custom list is always this "+" entry, so real custom tags start at index
        // 1 and every custom position is offset by one.
        customTags.add(new HobbyTagEntity("+ 自定义标签"));
        customAdapter = new CustomTagAdapter(customTags, this);
        customTagLayout.setAdapter(customAdapter);
        customTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                int selectedCount = systemTagLayout.getSelectedList().size() + customTagLayout.getSelectedList().size();
                // Tapping the "+" entry opens the add screen (only below the cap) and always
                // returns false, unlike the other tag cases.
                if (position == 0)
                {
                    if (selectedCount < MAX_TAG_COUNT)
                    {
                        AddUserTagActivity.reStart(ChooseTagActivity.this);
                    }
                    else
                    {
                        toast(getString(R.string.more_add_ren_tag, MAX_TAG_COUNT));
                    }
                    return false;
                }
                else
                {
                    if (selectedCount < MAX_TAG_COUNT)
                    {
                        if (!customTagLayout.getSelectedList().contains(position))
                        {
                            updateTagHint(selectedCount + 1);
                        }
                        else
                        {
                            updateTagHint(selectedCount - 1);
                        }
                        return true;
                    }
                    else
                    {
                        if (customTagLayout.getSelectedList().contains(position))
                        {
                            updateTagHint(selectedCount - 1);
                            return true;
                        }

                        toast(getString(R.string.more_add_ren_tag, MAX_TAG_COUNT));
                        return false;
                    }
                }
            }
        });
    }

    /**
     * 选择现有标签
     * @param tagName 标签名称
     * @return true已存在该标签，false不存在
     */
    private boolean selectExistingTag(String tagName)
    {
        // The total is taken once before any change and a match adds one to it, since at most one
        // tag is selected per call.
        int selectedSystemCount = systemTagLayout.getSelectedList().size();
        int selectedCustomCount = customTagLayout.getSelectedList().size();
        int selectedTotalCount = selectedSystemCount + selectedCustomCount;

        //系统标签
        for (int i=0; i<systemTags.size(); i++)
        {
            HobbyTagEntity entity = systemTags.get(i);
            if (tagName.equals(entity.tag_name))
            {
                //系统标签中存在
                Set<Integer> selectItemSet = systemTagLayout.getSelectedList();
                // An already selected match is left as is, and true still tells the caller not to
                // create the tag on the server.
                if (!selectItemSet.contains(i))
                {
                    selectItemSet.add(i);
                    systemTagLayout.getAdapter().setSelectedList(selectItemSet);
                    updateTagHint(selectedTotalCount + 1);
                }

                return true;
            }
        }

        //自定义标签
        for (int i=0; i<customTags.size(); i++)
        {
            HobbyTagEntity entity = customTags.get(i);
            if (tagName.equals(entity.tag_name))
            {
                //自定义标签中存在
                Set<Integer> selectItemSet = customTagLayout.getSelectedList();
                if (!selectItemSet.contains(i))
                {
                    selectItemSet.add(i);
                    customTagLayout.getAdapter().setSelectedList(selectItemSet);
                    updateTagHint(selectedTotalCount + 1);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * 更新标签文案提示
     * @param tagCount 标签个数
     */
    private void updateTagHint(int tagCount)
    {
        // Three cases: at or above the cap the limit text, at zero the empty prompt, otherwise the
        // count and remainder, e.g. 3 gives add_tag_hint with 3 and 7.
        if (tagCount >= MAX_TAG_COUNT)
        {
            tagHint.setText(getString(R.string.add_max_limit, MAX_TAG_COUNT));
        }
        else
        {
            if (tagCount == 0)
            {
                tagHint.setText(getString(R.string.add_max_tag_hint, MAX_TAG_COUNT));
            }
            else
            {
                tagHint.setText(getString(R.string.add_tag_hint, tagCount, MAX_TAG_COUNT - tagCount));
            }
        }
    }

    /**
     * Builds a comma list of the selected tag ids from both layouts; for ids 5 and 8 the loop
     * makes "5,8," and the trailing comma is cut before request 248.
     */
    private void submitTags()
    {
        String tag_ids = "";
        for (Integer selectItem : systemTagLayout.getSelectedList())
        {
            // Marks the entity as selected in the local list only; the server learns the choice
            // through the id string.
            systemTags.get(selectItem).if_select = 1;
            tag_ids += systemTags.get(selectItem).tag_id + ",";
        }

        for (Integer selectItem : customTagLayout.getSelectedList())
        {
            customTags.get(selectItem).if_select = 1;
            tag_ids += customTags.get(selectItem).tag_id + ",";
        }

        // With nothing selected the string stays empty, so a toast is shown and no request is
        // sent.
        if (!TextUtils.isEmpty(tag_ids))
        {
            String ids = tag_ids.substring(0, tag_ids.length() - 1);
            showLoadingDialog();
            execute(RequestFactory.create(248, ids), this);
        }
        else
        {
            toast("请您至少选择一个标签才能修改哦");
        }

    }

    @Override
    public void initComponentEvent()
    {
        super.initComponentEvent();
        tvBack.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The retry handler repeats the same request 247 that onCreate sends, with the same
        // loading text.
        loadingView.initViews(new RequestLoadingView.RetryListener()
        {
            @Override
            public void retry()
            {
                loadingView.showLoadingWithText("正在加载标签资源，请稍候...");
                execute(RequestFactory.create(247), ChooseTagActivity.this);
            }
        });
    }

    @Override
    public void initComponentValue()
    {
        super.initComponentValue();
        setupTagLists();
        confirmButton.setText(R.string.confirm_modify);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_back)
        {
            finish();
        }
        else if (id == R.id.btn_confirm)
        {
            submitTags();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 101 and RESULT_OK are handled; the tag name comes in the
        // "key_tag" extra.
        if (requestCode == 101)
        {
            if (resultCode == RESULT_OK)
            {
                String str = data.getStringExtra("key_tag");
                if (!TextUtils.isEmpty(str))
                {
                    // An existing tag with the same name is selected locally; only an unknown name
                    // goes to the server as request 246.
                    if (!selectExistingTag(str))
                    {
                        showLoadingDialog();
                        execute(RequestFactory.create(246, str), this);
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result)
    {
        if (result.getR())
        {
            switch (request.getBusinessId())
            {
                case 246:
                    // Requests 246 and 248 show the loading dialog when sent, so their outcomes
                    // hide it; 247 uses the loadingView instead.
                    hideLoadingDialog();
                    HobbyTagEntity entity = (HobbyTagEntity)result.getT();
                    // The entity is marked as custom before insertion into the custom list,
                    // matching the source value processData uses for that list.
                    entity.source = 1;
                    addCustomTag(entity);
                    break;

                case 247:
                    processData((List<HobbyTagEntity>)result.getT());

                    // The empty state is decided by the system list alone; custom tags do not
                    // affect it.
                    loadingView.showEmptyList(systemTags, "暂无标签");
                    break;

                case 248:
                    finish();
                    break;
            }
        }
        else
        {
            switch (request.getBusinessId())
            {
                case 246:
                case 248:
                    hideLoadingDialog();
                    toast(result.getMsg());
                    break;

                // A failed 247 switches loadingView to its error state, from which the retry
                // listener re-sends the request.
                case 247:
                    toast(result.getMsg());
                    loadingView.showError(result.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onFailure(Request2 mgr, String error)
    {
        // Network failures split the same way as server errors: dialog-based requests toast, the
        // list request shows the error view.
        switch (mgr.getBusinessId())
        {
            case 246:
            case 248:
                hideLoadingDialog();
                toast(error);
                break;

            case 247:
                loadingView.showError(error);
                break;
        }
    }

    /**
     * 给自定义标签新增一个标签
     * @param entity 新增的标签
     */
    private void addCustomTag(HobbyTagEntity entity)
    {
        // The new tag is counted as selected before it is inserted, so the hint reflects the
        // selection applied below.
        updateTagHint(systemTagLayout.getSelectedList().size() + customTagLayout.getSelectedList().size() + 1);
        // Inserted at index 1, directly after the "+" entry, so every custom tag already at index
        // 1 or later moves down by one.
        customTags.add(1, entity); //插入到+号下面
        TagAdapter2 customTagAdapter = customTagLayout.getAdapter();

        //新标签插入到位置1，之前已经选中的索引值都需要加1
        Set<Integer> selectedPosSet = customTagLayout.getSelectedList();
        // Selected positions are shifted to follow the insertion: {1,3} becomes {2,4}, then the
        // new tag's 1 is added to give {1,2,4}.
        Set<Integer> addOneSelectedPosSet = new HashSet<Integer>();
        for (Integer selectedPos : selectedPosSet)
        {
            addOneSelectedPosSet.add(selectedPos + 1);
        }

        //把新增的标签选中
        addOneSelectedPosSet.add(1);
        customTagAdapter.setSelectedList(addOneSelectedPosSet);
    }

    /**
     * 处理服务器返回的数据
     * @param tags 服务器返回的标签列表
     */
    public void processData(List<HobbyTagEntity> tags)
    {
        List<HobbyTagEntity> rawSystemTags = new ArrayList<HobbyTagEntity>();
        List<HobbyTagEntity> rawCustomTags = new ArrayList<HobbyTagEntity>();

        Set<Integer> systemTagsSelectedPos = new HashSet<Integer>(); //系统标签列表中，被选中的索引位置
        Set<Integer> customTagsSelectedPos = new HashSet<Integer>(); //自定义标签列表中，被选中的索引位置

        // Entities with source 0 go to the system list and source 1 to the custom list; any other
        // source is dropped.
        for (HobbyTagEntity entity : tags)
        {
            if (entity.source == 0)
            {
                //系统标签列表
                rawSystemTags.add(entity);
                if (entity.if_select == 1)
                {
                    // indexOf locates the entity just appended, giving its position in its own
                    // list for the selection set.
                    systemTagsSelectedPos.add(rawSystemTags.indexOf(entity));
                }
            }
            else if (entity.source == 1)
            {
                //自定义标签列表
                rawCustomTags.add(entity);
                if (entity.if_select == 1)
                {
                    customTagsSelectedPos.add(rawCustomTags.indexOf(entity));
                }
            }
        }

        //系统标签
        systemTags.addAll(rawSystemTags);
        // With no preselected system tags the adapter is only told its data changed.
        if (systemTagsSelectedPos.size() > 0)
        {
            systemAdapter.setSelectedList(systemTagsSelectedPos);
        }
        else
        {
            systemAdapter.notifyDataChanged();
        }

        //自定义标签
        customTags.addAll(rawCustomTags);
        // Custom positions were counted without the "+" entry, so each is shifted by one: raw
        // selections 0 and 2 become 1 and 3.
        if (rawCustomTags.size() > 0)
        {
            //此时需要把之前已经选中的索引值都加1，因为列表中位置0是+号
            Set<Integer> addOneSelectedPosSet = new HashSet<Integer>();
            for (Integer selectedPos : customTagsSelectedPos)
            {
                addOneSelectedPosSet.add(selectedPos + 1);
            }

            customTagsSelectedPos.clear();
            customTagsSelectedPos.addAll(addOneSelectedPosSet);
            customAdapter.setSelectedList(customTagsSelectedPos);
        }
        else
        {
            customAdapter.notifyDataChanged();
        }

        // The shift keeps the set size, so the hint gets the true number of preselected tags from
        // both lists.
        updateTagHint(systemTagsSelectedPos.size() + customTagsSelectedPos.size());
    }
}
