/*
 * Bottom-sheet gift picker for sending a gift to another student or asking one from them. It has
 * two pages, the shop's gifts and the user's own gifts. Each page is a GiftView created by
 * GiftPagerAdapter and tracked in giftViews by position. initData first shows the lists cached by
 * GiftDao and MyGiftDao, then sends request 165 for the gift list; its success sends request 166
 * for the user's own gifts. Both results are saved locally and shown, and their animated images
 * are queued for download. The button sends request 167 or 169, chosen by isSend. On success, it
 * opens a confirmation dialog, logs an analytics event and dismisses.
 */
package com.pelbelor.xxxx.aphone.english.fragment.mclass;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.wx.UMUtil;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dao.GiftDao;
import com.pelbelor.xxxx.aphone.dao.MyGiftDao;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.mclass.GiftEntity;
import com.pelbelor.xxxx.aphone.english.entity.mclass.MyGiftEntity;
import com.pelbelor.xxxx.aphone.english.entity.mclass.StudentRankEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.ui.GiftView;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseDialogFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

public class MclassGiftDialogFt extends BaseDialogFragment implements RequestCallback{

    /**
     * Key for the DownloadManager2 instance used to preload gift animations.
     */
    private static final int DOWNLOAD_GIFT_TYPE = 637;

    private Dialog dialog;

    @ViewInject(R.id.tv_gift_tip)
    private TextView tipView;
    @ViewInject(R.id.bt_gift)
    private Button giftButton;
    @ViewInject(R.id.tv_user_coin)
    TextView userCoinView;
    @ViewInject(R.id.tv_gift_shop)
    private TextView shopTab;
    @ViewInject(R.id.tv_my_gift)
    private TextView myGiftTab;
    @ViewInject(R.id.vp_gift)
    private HackyViewPager giftPager;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;

    /**
     * True means the button sends the chosen gift; false means it asks the target student for it.
     */
    private boolean isSend;
    /**
     * Set only when there was no cached gift list. In that case the loading view covers the pager,
     * and the adapter is attached only after request 166 succeeds.
     */
    private boolean loadingShown;
    private StudentRankEntity studentEntity;
    private List<GiftEntity> gifts;
    private List<MyGiftEntity> myGifts;
    //目前只兼容GiftEntity和MyGiftEntity。type:1.GiftEntity,2.MyGiftEntity
    private Object pendingGift;
    private GiftPagerAdapter pagerAdapter;
    /**
     * Maps each page position (0 for shop gifts, 1 for owned gifts) to its live GiftView.
     * instantiateItem adds entries and destroyItem removes them, so a lookup for a page that does
     * not exist yet returns null.
     */
    private SparseArray<GiftView> giftViews = new SparseArray<>();

    public static MclassGiftDialogFt newInstance(StudentRankEntity students, boolean isSend) {
        MclassGiftDialogFt fragment = new MclassGiftDialogFt();
        Bundle args = new Bundle();
        args.putSerializable("studentEntity", students);
        args.putBoolean("isSend", isSend);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSend = getArguments().getBoolean("isSend");
        studentEntity = (StudentRankEntity) getArguments().getSerializable("studentEntity");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            // Full-width window anchored to the bottom, 300 dp tall, with a slide-in and slide-out
            // animation. The back key and a touch outside both close it.
            dialog = new Dialog(getActivity(), R.style.GiftDialog);
            dialog.setContentView(R.layout.mclass_gift_dialog);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().getAttributes().height = DensityUtils.dip2px(getContext(), 300);
            dialog.getWindow().setWindowAnimations(R.style.anim_slide_bottomin_bottomout);
            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            bindEvents();
            initData();
        }
        return dialog;
    }

    private void submitGift() {

        // Stops users from gifting themselves by comparing the logged-in user id with the target's
        // uid.
        if (OauthApplicationLike.getUserId() == studentEntity.uid) {
            showToast("自己不能赠送给自己哦");
            return;
        }

        // Takes the selection from the GiftView of the visible page. pendingGift is assigned
        // before the null check, so an empty selection leaves it null.
        Object item = giftViews.get(giftPager.getCurrentItem()).getCurrentItem();
        pendingGift = item;
        if (item == null) {
            showToast("当前没有选中礼物哦");
            return;
        }
        // type is 1 for a shop gift and 2 for an owned gift. giftId stays -1 only if the item is
        // neither class.
        int giftId = -1;
        int type = 1;
        if (item instanceof GiftEntity) {
            type = 1;
            giftId = ((GiftEntity) item).id;
            // The coin check applies only when sending a shop gift. For example, a balance of 500
            // gold against a gift priced at 800 shows the toast and stops. Owned gifts and asking
            // for a gift skip the check.
            if (OwnApplicationLike.getUserInfo().memberInfo.gold < ((GiftEntity) pendingGift).gold && isSend) {
                showToast("智慧币不足，无法购买赠送哦");
                return;
            }
        } else if (item instanceof MyGiftEntity) {
            type = 2;
            giftId = ((MyGiftEntity) item).id;
        }


        // Request 167 carries the target uid, the type, the gift id and a final 1. Request 169
        // carries only the target uid and the gift id. Both go through this fragment's
        // RequestCallback.
        if (isSend) {
            showLoading();
            // 167: send gift
            execute(RequestFactory.create(167, studentEntity.uid, type, giftId, 1), this);
        } else {
            showLoading();
            // 169: ask for a gift
            execute(RequestFactory.create(169, studentEntity.uid, giftId), this);
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        switch (resId) {
            case R.id.bt_gift:
                submitGift();
                break;
            case R.id.tv_my_gift:
                // Pages change only through these tab clicks, because bindEvents calls
                // setPagingEnabled(false) on the pager.
                giftPager.setCurrentItem(1);
                break;
            case R.id.tv_gift_shop:
                giftPager.setCurrentItem(0);
                break;
        }
    }

    @Override
    public void bindEvents() {
        giftPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with the page and resets the GiftView on the
                // page being left. This way only the visible page holds a selection for
                // submitGift.
                if (position==0) {
                    shopTab.setSelected(true);
                    myGiftTab.setSelected(false);
                    giftViews.get(1).reset();
                } else {
                    shopTab.setSelected(false);
                    myGiftTab.setSelected(true);
                    giftViews.get(0).reset();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        shopTab.setOnClickListener(this);
        myGiftTab.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        giftPager.setPagingEnabled(false);
    }

    @Override
    public void initData() {
        if (isSend) {
            // Html.fromHtml renders the target's name in orange inside the tip. The button label
            // follows the same send-or-ask choice.
            tipView.setText(Html.fromHtml("选择下面的礼品赠送给 <font color='#FF6C00'>" + studentEntity.user_name + "</font>"));
            giftButton.setText("赠送");
        } else {
            tipView.setText(Html.fromHtml("选择下方礼品，让 <font color='#FF6C00'>" + studentEntity.user_name + "</font> 赏给我"));
            giftButton.setText("求赠送");
        }
        // The balance is shown as gold divided by 100 with integer division, so 1250 displays as
        // 12.
        userCoinView.setText(Html.fromHtml("我的智慧币:" +"<font color='#FF6C00'><big>" +OwnApplicationLike.getUserInfo().memberInfo.gold/100+ "</big></font>"));
        shopTab.setSelected(true);
        pagerAdapter = new GiftPagerAdapter();
        gifts = GiftDao.getInstance().findAll();
        myGifts = MyGiftDao.getInstance().findAllForUser();
        // With no cached gifts, the loading view is turned white and its loading and empty blocks
        // are moved 50 dp down. A retry that repeats request 165 is wired up, and loadingShown is
        // set so the later results attach the adapter. Otherwise the cached lists appear at once,
        // and the network results refresh them.
        if (gifts == null || gifts.size() == 0) {
            loadingView.setBackgroundColor(getResources().getColor(R.color.white));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) loadingView.findViewById(R.id.ll_loading).getLayoutParams();
            lp.topMargin = DensityUtils.dip2px(getContext(), 50);
            loadingView.findViewById(R.id.ll_loading).setLayoutParams(lp);
            loadingView.findViewById(R.id.ll_empty).setLayoutParams(lp);

            loadingView.initViews(new RequestLoadingView.RetryListener() {
                @Override
                public void retry() {
                    loadingView.showLoadingWithText("正在加载礼物，请稍候...");
                    execute(RequestFactory.create(165), MclassGiftDialogFt.this);
                }
            });
            loadingView.showLoadingWithText("正在加载礼物，请稍候...");
            loadingShown = true;
        } else {
            giftPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
        }
        // 165: gift list
        execute(RequestFactory.create(165), this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onFailure(Request2 request2, String msg) {
        // Every failure clears the loading indicator. List requests report into the loading view
        // only while it is shown; send and ask failures show a toast.
        hideLoading();
        switch (request2.getType()) {

            case 165:
                if (loadingShown) {
                    loadingView.showError(msg);
                }
                break;
            case 166:
                if (loadingShown) {
                    loadingView.showError(msg);
                }
                break;
            case 167:
            case 169:
                showToast(msg);
                break;
        }

    }

    @Override
    public void onSuccess(Request2 request2, AbsResult t) {
        // A false getR() is a refusal from the server and is handled below like a failure, using
        // t.getMsg().
        if (t.getR()) {
            hideLoading();
            switch (request2.getType()) {
                case 167:
                    // Opens the type-2 confirmation. The user is fetched again after sending a
                    // shop gift, since it costs gold, but not after giving an owned gift.
                    GiftRequestSuccessDialogFt.newInstance(2).showDialog(getActivity());
                    if (!(pendingGift instanceof MyGiftEntity)) {
                        UserDataLoader.fetchUser();
                    }
                    dismiss();
                    // Logs "give_gift" with the gift id and its gold, or "无" for an owned gift,
                    // whose entity carries no gold.
                    if (pendingGift != null) {
                        if (pendingGift instanceof GiftEntity) {
                            GiftEntity entity = (GiftEntity) pendingGift;
                            UMUtil.addEvent(getActivity(), "give_gift","gift_id",""+entity.id,"gift_gold",""+entity.gold);
                        } else if (pendingGift instanceof MyGiftEntity) {
                            MyGiftEntity entity = (MyGiftEntity) pendingGift;
                            UMUtil.addEvent(getActivity(), "give_gift","gift_id",""+entity.id,"gift_gold","无");
                        }
                    }
                    break;
                case 165:
                    // Saves the gift list locally so the next opening has a cache, then chains
                    // request 166. The owned-gift list is therefore requested only after the gift
                    // list succeeds.
                    gifts = (List<GiftEntity>) t.getT();
                    GiftDao.getInstance().saveOrUpdateAll(gifts);
                    // 166: the user's own gifts
                    execute(RequestFactory.create(166, OauthApplicationLike.getUserId()), this);
                    break;
                case 166:
                    myGifts = (List<MyGiftEntity>) t.getT();
                    MyGiftDao.getInstance().saveOrUpdateAll(myGifts);
                    // On a first load, the adapter is attached now and the loading view shows
                    // either the pager or the empty text for the gift list. If the pages already
                    // exist, their lists are replaced in place.
                    if (loadingShown) {
                        giftPager.setAdapter(pagerAdapter);
                        pagerAdapter.notifyDataSetChanged();
                        loadingView.showEmptyList(gifts, "商品列表为空");
                    }else {
                        giftViews.get(0).setItems(gifts);
                        giftViews.get(1).setItems(myGifts);
                    }
                    // This runs only after 166 succeeds, so both gifts and myGifts hold the latest
                    // results.
                    preloadGiftImages();
                    break;
                case 169:
                    // Asking follows the same flow as sending: confirmation dialog of type 1, a
                    // "pray_gift" event, then dismiss.
                    GiftRequestSuccessDialogFt.newInstance(1).showDialog(getActivity());
                    if (pendingGift != null) {
                        if (pendingGift instanceof GiftEntity) {
                            GiftEntity entity = (GiftEntity) pendingGift;
                            UMUtil.addEvent(getActivity(), "pray_gift","gift_id",""+entity.id,"gift_gold",""+entity.gold);
                        } else if (pendingGift instanceof MyGiftEntity) {
                            MyGiftEntity entity = (MyGiftEntity) pendingGift;
                            UMUtil.addEvent(getActivity(), "pray_gift","gift_id",""+entity.id,"gift_gold","无");
                        }
                    }
                    dismiss();

                    break;
            }

        } else {
            hideLoading();
            switch (request2.getType()) {
                case 165:
                    if (loadingShown) {
                        loadingView.showError(t.getMsg());
                    }
                    break;
                case 166:
                    if (loadingShown) {
                        loadingView.showError(t.getMsg());
                    }
                    break;
                case 167:
                case 169:
                    showToast(t.getMsg());
                    break;
            }
        }
    }



    /**
     * Adds a file only when the gift has a dynamic image, meaning a non-zero id. Size is left at 0
     * and type is set to 1.
     */
    private void addDynamicResource(ArrayList<ResourceFileEn> files, long dynamicId, String dynamicUrl) {
        if (dynamicId != 0) {
            ResourceFileEn fileEn = new ResourceFileEn();
            fileEn.id = dynamicId;
            fileEn.url = dynamicUrl;
            fileEn.size = 0;
            fileEn.type = 1;
            files.add(fileEn);
        }
    }
    /**
     * Collects the dynamic images of both lists into one batch. Nothing is downloaded when neither
     * list has any.
     */
    private void preloadGiftImages() {
        ArrayList<ResourceFileEn> files = new ArrayList<>();
        for (GiftEntity entity : gifts) {
            addDynamicResource(files, entity.dynamic_image_id, entity.dynamic_image_url);
        }
        for (MyGiftEntity entity : myGifts) {
            addDynamicResource(files, entity.dynamic_image_id, entity.dynamic_image_url);
        }
        if (files.size() != 0) {
            DownloadManager2.getManager(DOWNLOAD_GIFT_TYPE).withTaskCleanup().download(files, getActivity());
        }
    }

    /**
     * Always shows exactly two pages, and each page's view doubles as its key object, so
     * isViewFromObject only compares identity.
     */
    private class GiftPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GiftView view;
            // Position 0 shows the shop gifts and position 1 the owned gifts. The view is
            // registered in giftViews before it is added and returned.
            if (position == 0) {
                view = new GiftView<GiftEntity>(MclassGiftDialogFt.this.getContext());
                view.setGiftData(gifts);
            } else {
                view = new GiftView<MyGiftEntity>(getContext());
                view.setGiftData(myGifts);
            }
            giftViews.append(position, view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container and drops it from giftViews, so callers of
            // giftViews.get see null for that page until it is created again.
            container.removeView((View) object);
            giftViews.remove(position);
        }
    }
}
