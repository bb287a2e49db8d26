/*
 * Renders a multi-level study catalog: item types 1 to 5 each pick a row layout, each row shows
 * its model_list as tappable chips, and a non-empty top_model_list adds a more button that opens a
 * popup. A tap on a chip or a popup entry goes through skipToModel, which checks membership, then
 * the optional interceptor, then builds a SkipMediatorEntity from the book info and sets it on the
 * MediatorViewModel. The selected model, the studied flag and the permission decide each chip's
 * colors and badge. setNewData also flattens the models of all levels into allModels, so
 * collection changes can be applied by model id.
 */
package com.pelbelor.xxxx.aphone.common.adapter.teach;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.teach.BookInfo;
import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity;
import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity.Model;
import com.pelbelor.xxxx.aphone.common.entity.teach.SkipMediatorEntity;
import com.pelbelor.xxxx.aphone.common.viewmodel.MediatorViewModel;
import com.pelbelor.xxxx.aphone.common.widget.AverageLayout;
import com.pelbelor.xxxx.aphone.common.widget.LearnMenuPopup;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;

import java.util.ArrayList;
import java.util.List;

import event.CollectionState;
import event.StudyStateEvent;
import zhl.common.utils.DensityUtils;

public class LearnMenuAdapter extends BaseMultiItemQuickAdapter<LearnMenuEntity, BaseViewHolder> {
    /**
     * Bottom margin in pixels for the last row of a catalog block: 20dp, computed on the first
     * bind.
     */
    private int itemSpacing;
    /**
     * Position last passed to getItem; convert reads it to tell whether a type-1 row is the list's
     * first row.
     */
    private int currentPosition;
    /**
     * Compared by reference in bindModelState, so it must be the very object held in the adapter's
     * data, not an equal copy.
     */
    private Model selectedModel;  //当前选中的Model
    private BookInfo bookInfo;
    private MediatorViewModel mediatorViewModel;
    private int studyType;
    private int source;
    private int mode;
    private boolean singleMode;
    private LearnMenuPopup popupMenu;
    /**
     * Models of the current data at every level, rebuilt by setNewData; updateCollection searches
     * it.
     */
    private List<Model> allModels;
    /**
     * A value of 1 makes applyPermissionIcon badge free models; any other value makes it badge VIP
     * models.
     */
    private int userType;
    /**
     * Optional hook, consulted after the membership check and before the hand-off to the view
     * model.
     */
    private ClickInterceptor interceptor;

    public LearnMenuAdapter() {
        // Each item type from 1 to 5 gets its own row layout; convert switches on the same
        // numbers.
        super(null);
        addItemType(1, R.layout.learn_menu_item_first);
        addItemType(2, R.layout.learn_menu_item_second);
        addItemType(3, R.layout.learn_menu_item_third);
        addItemType(4, R.layout.learn_menu_item_fouth);
        addItemType(5, R.layout.learn_menu_item_five);
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    public void setMediatorViewModel(MediatorViewModel mediatorViewModel) {
        this.mediatorViewModel = mediatorViewModel;
    }

    public void setInterceptor(ClickInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setNewData(@Nullable List<LearnMenuEntity> data) {
        // The model index is rebuilt before the base class takes the data, so it matches the list
        // just set.
        resetModelList(data);
        super.setNewData(data);
    }

    @Override
    public LearnMenuEntity getItem(int position) {
        // An out-of-range position returns null instead of throwing and leaves currentPosition
        // unchanged.
        if (position < 0 || position >= mData.size()) return null;
        // The base adapter fetches the bound item through this method before convert, which is how
        // convert learns the row's position; any other caller of getItem moves it too.
        currentPosition = position;
        return mData.get(position);
    }

    public void setBookInfo(BookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setSelectedModel(Model model) {
        selectedModel = model;
        notifyDataSetChanged();     //刷新更新背景色
    }

    /**
     * The selected (playing) model was studied: it is marked studied and the rows are redrawn.
     */
    public void updateStudyState(StudyStateEvent event) {
        // The event's contents are not read; only the current selection is marked studied. With
        // nothing selected the call does nothing.
        if (selectedModel != null) {
            selectedModel.if_study = 1;
            notifyDataSetChanged();
        }
    }

    //收藏列表更新状态
    public void updateCollection(CollectionState collectionState) {
        if (allModels != null) {
            for (Model model : allModels) {
                // Only the first model with this id is changed, and no rows are redrawn here, so
                // the change shows on the next bind.
                if (collectionState.modelId == model.model_id) {
                    model.if_collection = collectionState.ifCollection;
                    model.collection_id = collectionState.collectionId;
                    break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnMenuEntity item) {
        // Computed once, on the first bind, because the density comes from mContext.
        if (itemSpacing == 0) {
            itemSpacing = dp2px(mContext, 20);
        }
        LinearLayout viewFirstContent;
        TextView tvLearnKnowledgeFirstDesc;
        LinearLayout viewFirstMenuFunction;
        AverageLayout averageLayout;
        LinearLayout viewSecondMenuFunction;
        TextView tvLearnKnowledgeSecondDesc;
        AverageLayout flexSecondFunction;
        TextView tvLearnKnowledgeThirdDesc;
        LinearLayout viewThirdMenuFunction;
        AverageLayout flexThirdFunction;
        TextView tvLearnKnowledgeFourthDesc;
        AverageLayout flexFourthFunction;
        AverageLayout flexFiveFunction;
        switch (helper.getItemViewType()) {
            case 1:
                viewFirstContent = helper.getView(R.id.view_first_content);
                LayoutParams firstParams = (LayoutParams) viewFirstContent.getLayoutParams();
                // The very first row gets 50dp of height with 10dp of top padding; other type-1
                // rows get 40dp and no padding. The else branch resets the padding because views
                // are recycled.
                if (currentPosition == 0) {
                    firstParams.height = dp2px(mContext, 50);
                    viewFirstContent.setPadding(0, dp2px(mContext, 10), 0, 0);
                } else {
                    firstParams.height = dp2px(mContext, 40);
                    viewFirstContent.setPadding(0, 0, 0, 0);
                }
                viewFirstContent.setLayoutParams(firstParams);
                tvLearnKnowledgeFirstDesc = helper.getView(R.id.tv_learn_knowledge_first_desc);
                tvLearnKnowledgeFirstDesc.setText(item.resource_name);
                viewFirstMenuFunction = helper.getView(R.id.view_first_menu_function);
                // Cleared before refilling, since a recycled row may still hold a more button from
                // an earlier item.
                viewFirstMenuFunction.removeAllViews();

                if (item.top_model_list != null && item.top_model_list.size() > 0) {
                    viewFirstMenuFunction.setVisibility(View.VISIBLE);
                    addMoreButton(item, viewFirstMenuFunction, true);
                } else {
                    viewFirstMenuFunction.setVisibility(View.GONE);
                }

                averageLayout = helper.getView(R.id.flex_first_function);
                if (item.model_list != null && item.model_list.size() > 0) {
                    // Chips are cleared only when refilling; with an empty list the layout is
                    // simply hidden with its old chips.
                    averageLayout.removeAllViews();
                    addFunctionViews(item, averageLayout);
                    averageLayout.setVisibility(View.VISIBLE);
                } else {
                    averageLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                tvLearnKnowledgeSecondDesc = helper.getView(R.id.tv_learn_knowledge_second_desc);
                tvLearnKnowledgeSecondDesc.setText(item.resource_name);
                // The arrow points up when this catalog is expanded and down otherwise.
                helper.setImageResource(R.id.img_learn_knowledge_second_arrow, item.isExpanded() ? R.drawable.learn_knowledge_arrow_up : R.drawable.learn_arrow_down);
                Drawable drawable = mContext.getResources().getDrawable(item.secondImageId);
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its natural size first; otherwise the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvLearnKnowledgeSecondDesc.setCompoundDrawables(drawable, null, null, null);
                viewSecondMenuFunction = helper.getView(R.id.view_second_menu_function);
                viewSecondMenuFunction.removeAllViews();

                if (item.top_model_list != null && item.top_model_list.size() > 0) {
                    viewSecondMenuFunction.setVisibility(View.VISIBLE);
                    addSecondTopMenu(item, viewSecondMenuFunction);
                } else {
                    viewSecondMenuFunction.setVisibility(View.GONE);
                }

                flexSecondFunction = helper.getView(R.id.flex_second_function);
                flexSecondFunction.removeAllViews();
                if (item.model_list != null && item.model_list.size() > 0) {
                    addFunctionViews(item, flexSecondFunction);
                    flexSecondFunction.setVisibility(View.VISIBLE);
                } else {
                    flexSecondFunction.setVisibility(View.GONE);
                }

                View viewSecond = helper.getView(R.id.view_second);
                //没展开或者展开时，且没有子目录
                if (!item.isExpanded() || item.children_list == null || item.children_list.size() == 0) {
                    // A collapsed row, or one with no children, is a closed card with full shadow;
                    // an expanded row with children takes the top piece and a divider, and its
                    // child rows continue with the center and bottom pieces.
                    viewSecond.setBackgroundResource(R.drawable.ic_learn_knowledge_item_shadow_full);
                    helper.setVisible(R.id.second_divider, false);
                } else {
                    viewSecond.setBackgroundResource(R.drawable.ic_learn_knowledge_item_shadow_top);
                    helper.setVisible(R.id.second_divider, true);
                }
                break;
            case 3:
                tvLearnKnowledgeThirdDesc = helper.getView(R.id.tv_learn_knowledge_third_desc);
                tvLearnKnowledgeThirdDesc.setText(item.resource_name);
                viewThirdMenuFunction = helper.getView(R.id.view_third_menu_function);
                // No removeAllViews here: addMoreButton clears the layout itself, and the hidden
                // branch leaves any old views under GONE.
                if (item.top_model_list != null && item.top_model_list.size() > 0) {
                    viewThirdMenuFunction.setVisibility(View.VISIBLE);
                    addMoreButton(item, viewThirdMenuFunction, true);
                } else {
                    viewThirdMenuFunction.setVisibility(View.GONE);
                }

                flexThirdFunction = helper.getView(R.id.flex_third_function);
                flexThirdFunction.removeAllViews();

                if (item.model_list != null && item.model_list.size() > 0) {
                    addFunctionViews(item, flexThirdFunction);
                    flexThirdFunction.setVisibility(View.VISIBLE);
                } else {
                    flexThirdFunction.setVisibility(View.GONE);
                }

                View viewThird = helper.getView(R.id.view_third);
                // The last child row of a second-level block closes the card with the bottom
                // shadow and the 20dp spacing; other rows get the center piece and no margin. Both
                // branches set the margin because views are recycled.
                if (item.secondCatalogLastPosition) {
                    viewThird.setBackgroundResource(R.drawable.ic_learn_knowledge_item_shadow_bottom);
                    applyBottomMargin(flexThirdFunction, true);
                } else {
                    viewThird.setBackgroundResource(R.drawable.ic_learn_knowledge_item_shadow_center);
                    applyBottomMargin(flexThirdFunction, false);
                }
                break;
            case 4:
                tvLearnKnowledgeFourthDesc = helper.getView(R.id.tv_learn_knowledge_fourth_desc);
                tvLearnKnowledgeFourthDesc.setText(item.resource_name);
                flexFourthFunction = helper.getView(R.id.flex_fourth_function);
                flexFourthFunction.removeAllViews();

                if (item.model_list != null && item.model_list.size() > 0) {
                    addFunctionViews(item, flexFourthFunction);
                    flexFourthFunction.setVisibility(View.VISIBLE);
                } else {
                    flexFourthFunction.setVisibility(View.GONE);
                }

                View viewFourth = helper.getView(R.id.view_fourth);
                // Same closing rule as type 3: bottom piece and spacing only for the block's last
                // row.
                if (item.secondCatalogLastPosition) {
                    viewFourth.setBackgroundResource(R.drawable.ic_learn_knowledge_item_shadow_bottom);
                    applyBottomMargin(flexFourthFunction, true);
                } else {
                    viewFourth.setBackgroundResource(R.drawable.ic_learn_knowledge_item_shadow_center);
                    applyBottomMargin(flexFourthFunction, false);
                }
                break;
            case 5:
                // Type-5 rows have no title text, only chips.
                flexFiveFunction = helper.getView(R.id.flex_five_function);
                flexFiveFunction.removeAllViews();
                if (item.model_list != null && item.model_list.size() > 0 ) {
                    addFunctionViews(item, flexFiveFunction);
                    flexFiveFunction.setVisibility(View.VISIBLE);
                } else {
                    flexFiveFunction.setVisibility(View.GONE);
                }

                View viewFive = helper.getView(R.id.view_five);
                if (item.secondCatalogLastPosition) {
                    viewFive.setBackgroundResource(R.drawable.ic_learn_knowledge_item_shadow_bottom);
                    applyBottomMargin(flexFiveFunction, true);
                } else {
                    viewFive.setBackgroundResource(R.drawable.ic_learn_knowledge_item_shadow_center);
                    applyBottomMargin(flexFiveFunction, false);
                }
                break;
        }
    }

    //FUNCTION VIEWS
    //为目录下的model_list添加功能项
    private void addFunctionViews(LearnMenuEntity item, AverageLayout layout) {
        // model_list is not null-checked here; every caller checks that it is non-null and
        // non-empty first.
        if (item != null) {
            List<Model> modelList = item.model_list;
            for (Model model : modelList) {
                // A fresh chip is inflated for each model on every bind, so no chip state carries
                // over from a recycled row.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.learn_function_item, null, false);
                ImageView vipImg = inflate.findViewById(R.id.img_vip);
                TextView modelName = inflate.findViewById(R.id.tv_desc);
                modelName.setText(model.model_name);
                layout.addView(inflate);
                bindModelState(model, vipImg, modelName);
                // The lambda captures this model and its catalog entity, so the click acts on the
                // item bound now.
                inflate.setOnClickListener(v -> onModelClicked(model, item, v));
            }
        }
    }

    private void onModelClicked(Model model, LearnMenuEntity learnMenuEntity, View v) {
        skipToModel(model, learnMenuEntity, false);
    }

    /**
     * Second-level catalogs pass false as isFirstCatalog to the popup; types 1 and 3 pass true.
     */
    private void addSecondTopMenu(LearnMenuEntity item, LinearLayout viewSecondMenuFunction) {
        //添加更多按钮
        addMoreButton(item, viewSecondMenuFunction, false);
    }

    //more menu of catalog
    private void addMoreButton(LearnMenuEntity learnMenuEntity, LinearLayout layout, boolean isFirstCatalog) {
        // Any earlier views are removed, so the layout holds exactly one more button after this.
        if (learnMenuEntity.top_model_list != null) {
            layout.removeAllViews();
            ImageView imageView = new ImageView(mContext);
            int padding = DensityUtils.dip2px(mContext, 8.0f);
            int margin = DensityUtils.dip2px(mContext, 16f);
            // 16dp at the sides and 8dp above and below widen the tap area around the icon.
            imageView.setPadding(margin, padding, margin, padding);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(imgParams);
            imageView.setImageResource(R.drawable.ic_learn_menu_more);
            layout.addView(imageView);
            imageView.setOnClickListener(v -> onMoreClicked(imageView, learnMenuEntity, isFirstCatalog, v));
        }
    }

    private void onMoreClicked(ImageView imageView, LearnMenuEntity learnMenuEntity, boolean isFirstCatalog, View v) {
        showMenuPopup(imageView, learnMenuEntity, isFirstCatalog);
    }

    private void resetModelList(List<LearnMenuEntity> data) {
        // A new list on each call, so models from earlier data are dropped; null data leaves it
        // empty and updateCollection then matches nothing.
        allModels = new ArrayList<>();
        if (data != null) {
            for (LearnMenuEntity entity : data) {
                collectModels(entity);
            }
        }
    }

    //递归收集Entity及其子目录中的所有Model
    private void collectModels(LearnMenuEntity entity) {
        // Both model_list and top_model_list are collected, so updateCollection can reach either.
        if (entity.model_list != null) {
            allModels.addAll(entity.model_list);
        }
        if (entity.top_model_list != null) {
            allModels.addAll(entity.top_model_list);
        }
        if (entity.children_list != null) {
            for (LearnMenuEntity child : entity.children_list) {
                collectModels(child);
            }
        }
    }

    private void showMenuPopup(View v, LearnMenuEntity learnMenuEntity, boolean isFirstCatalog) {
        // One popup is created on first use and reused; its pick listener sends the chosen model
        // to skipToModel with isMenu true.
        if (popupMenu == null) {
            popupMenu = new LearnMenuPopup(mContext);
            popupMenu.setOnItemPickListener((entity, model) -> onPopupModelClicked(entity, model));
        }
        popupMenu.show(v, learnMenuEntity, isFirstCatalog);
    }

    private void onPopupModelClicked(LearnMenuEntity entity, Model model) {
        skipToModel(model, entity, true);
    }

    private void skipToModel(Model model, LearnMenuEntity entity, boolean isMenu) {
        // Locked when permission is 1 and the user lacks VIP for the model's period, or permission
        // is 2 and if_pay is 0; the membership dialog is shown instead and nothing else runs.
        // Example: permission 2 with if_pay 1 passes.
        if ((model.permission == 1 && !MembershipUtil.hasVipForType(model.period)) || (model.permission == 2 && model.if_pay == 0)) {
            MembershipDialogs.showEnglishMemberDialog(mContext, false, "教辅目录", model.period);
            return;
        }

        // A true result from the interceptor consumes the click before any hand-off.
        if(interceptor != null && interceptor.intercept(entity, model)){
            return;
        }

        // Without book info the click does nothing; mediatorViewModel is used without a null
        // check, so it must be set before any click reaches this point.
        if (bookInfo != null) {
            SkipMediatorEntity skipMediatorEntity = new SkipMediatorEntity();
            skipMediatorEntity.setMenuFunction(isMenu).setBookId((int) bookInfo.id);
            skipMediatorEntity.setSubjectId(bookInfo.subject_id).setLearnMenuEntity(entity).setModel(model)
                    .setBookName(bookInfo.name).setSource(source).setGrade(bookInfo.grade_id).setVolume(bookInfo.volume);

            // Maps this screen's study type to the mediator's: 3, 11 and 100 give 1, 9 gives 3 and
            // 12 gives 2; any other value leaves the entity's study type as constructed.
            switch (studyType) {
                case 3:
                case 11:
                case 100:
                    skipMediatorEntity.setStudyType(1);
                    break;
                case 9:
                    skipMediatorEntity.setStudyType(3);
                    break;
                case 12:
                    skipMediatorEntity.setStudyType(2);
                    break;
            }

            // The click's only output is this entity, set on the shared view model.
            mediatorViewModel.setEntity(skipMediatorEntity);
        }
    }

    private void bindModelState(Model model, ImageView vipImg, TextView modelName) {
        // Defaults come first and are overridden below for a selected or studied model.
        modelName.setBackgroundResource(R.drawable.teacher_assistant_ques_nomal_shape);
        modelName.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
        boolean showIcon;
        // A selected model always shows the location icon, and is colored green only when it is
        // also studied.
        if (model == selectedModel) {
            vipImg.setImageResource(R.drawable.ic_study_location);
            showIcon = true;
            if (model.if_study == 1) {
                modelName.setBackgroundResource(R.drawable.teacher_assistant_ques_ok_shape);
                modelName.setTextColor(0xFF47C981);
            }
        } else {
            if (model.if_study == 1) {
                vipImg.setImageResource(R.drawable.ic_study_ok);
                showIcon = true;
                modelName.setBackgroundResource(R.drawable.teacher_assistant_ques_ok_shape);
                modelName.setTextColor(0xFF47C981);
            } else {
                // Neither selected nor studied: the badge depends on the permission and userType.
                showIcon = applyPermissionIcon(model, vipImg);
            }
        }
        // INVISIBLE keeps the icon's space, so chip labels stay aligned whether or not a badge
        // shows.
        vipImg.setVisibility(showIcon ? View.VISIBLE : View.INVISIBLE);
    }


    private boolean applyPermissionIcon(Model model, ImageView view) {
        // With userType 1 only permission 0 is badged (free icon); otherwise only permission 1 is
        // badged (VIP icon). Permission 2 and unknown values get no badge in either case.
        if (userType == 1) {
            switch (model.permission) {
                case 0:
                    view.setImageResource(R.drawable.ic_study_free);
                    return true;
                case 1:
                case 2:
                    return false;
            }
        } else {
            switch (model.permission) {
                case 0:
                    return false;
                case 1:
                    view.setImageResource(R.drawable.ic_study_vip);
                    return true;
                case 2:
                default:
                    return false;
            }
        }
        // Reached only when userType is 1 and the permission is not 0, 1 or 2.
        return false;
    }


    private void applyBottomMargin(AverageLayout view, boolean full) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        //底部需要追加margin
        if (full) {
            // Set or cleared on every bind, since a recycled view keeps its previous margin.
            layoutParams.bottomMargin = itemSpacing;
        } else {
            layoutParams.bottomMargin = 0;
        }
        view.setLayoutParams(layoutParams);
    }

    private int dp2px(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.625, 20dp is 52.5, plus 0.5 gives 53.0, which
        // truncates to 53.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * Lets the host take over a click once the membership check passes; returning true stops the
     * default hand-off to the view model.
     */
    public interface ClickInterceptor{
        boolean intercept(LearnMenuEntity entity, Model model);
    }
}
