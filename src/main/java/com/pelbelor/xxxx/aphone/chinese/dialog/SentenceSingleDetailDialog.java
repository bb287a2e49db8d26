/*
 * Shows one sentence work in a bottom sheet, plays its audio and sends praises for it.
 * bindViewHolder reads workId and ownerId from the arguments and points the player's events at the
 * play icon. initData then chooses the owner or visitor layout by comparing the logged-in user id
 * with ownerId, and issues request type 496. Both request types, 496 (load) and 498 (praise), come
 * back to onSuccess or onFailure, which switch on the request type. The loaded work is kept in
 * works, and a successful praise later changes its counters and avatar list in place.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.BaseSentencesActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesCreationActivity;
import com.pelbelor.xxxx.aphone.chinese.adapter.SentenceSingleAdapter;
import com.pelbelor.xxxx.aphone.chinese.entity.PraiseListBean;
import com.pelbelor.xxxx.aphone.chinese.entity.SentenceWorksInfoEntity;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.sentence.SentenceGifHelper;

import text.HtmlUtil;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

public class SentenceSingleDetailDialog extends BaseBottomDialogFragment implements RequestCallback {
    @BindView(R.id.view_top)
    ImageView viewTop;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_disc)
    TextView tvDisc;
    @BindView(R.id.iv_me_head)
    ImageView ivMeHead;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_play_status)
    ImageView ivPlayStatus;
    @BindView(R.id.rl_voice_bg)
    RelativeLayout rlVoiceBg;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree_number)
    TextView tvAgreeNumber;
    @BindView(R.id.ll_record_voice)
    LinearLayout llRecordVoice;
    @BindView(R.id.iv_agree_big)
    ImageView ivAgreeBig;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.rv_person_head)
    RecyclerView rvPersonHead;
    @BindView(R.id.ll_other_bottom)
    LinearLayout llOtherBottom;
    @BindView(R.id.ll_my_bottom)
    LinearLayout llMyBottom;
    @BindView(R.id.rl_loading)
    RequestLoadingView rlLoading;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Stays null until a 496 request succeeds with a payload. The click handler and the 498 branch
     * check for null before using it.
     */
    private SentenceWorksInfoEntity works;
    /**
     * Created only in the owner branch of initData, so in visitor mode it stays null.
     */
    private SentenceSingleAdapter praiseAdapter;
    private int workId = 0;
    private int ownerId = 0;
    /**
     * The default is always overwritten by initData before any response can arrive.
     */
    private boolean isOwner = true;
    /**
     * Taken once per dialog from getInstance(). initPlayer replaces its listener, onPause and
     * onResume pause and resume it, and onDestroyView releases it.
     */
    private MediaPlayerController player = MediaPlayerController.getInstance();

    @Override
    public int intLayoutId() {
        return R.layout.sentence_single_detail_dialog;
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, BaseBottomDialogFragment dialog) {
        // Binding has to happen first, because initData and the rest of this method write to bound
        // views. The Unbinder is kept so onDestroyView can undo the binding.
        unbinder = ButterKnife.bind(this, viewHolder.getItemView());
        Bundle args = this.getArguments();
        if (args != null) {
            // Missing keys keep the default 0. With ownerId 0, the owner layout is chosen only if
            // the logged-in user id is also 0.
            this.workId = args.getInt("workId", this.workId);
            this.ownerId = args.getInt("ownerId", this.ownerId);
        }
        // The listener is attached before initData starts loading, so player events reach the play
        // icon from the start.
        this.initPlayer();
        this.initData();
    }

    private void loadData() {
        // Loads the work for workId. The response goes to case 496 of onSuccess, or to onFailure,
        // and both of those update rlLoading.
        executeRequestWithListener(RequestFactory.createRequest(496,workId), this);
    }

    /**
     * workId and ownerId are kept in the arguments Bundle, which bindViewHolder reads, so they
     * survive recreation; set them only through this factory before showing.
     */
    public static SentenceSingleDetailDialog newInstance(int workId, int ownerId) {
        SentenceSingleDetailDialog dialog = new SentenceSingleDetailDialog();
        Bundle args = new Bundle();
        args.putInt("workId", workId);
        args.putInt("ownerId", ownerId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Only start() shows the pause icon. finish, pause and stop all show the play icon again.
     */
    private void initPlayer() {
        this.player.setListener(new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void finish() {
                SentenceSingleDetailDialog.this.updatePlayStatus(false);
            }

            @Override
            public void pause() {
                SentenceSingleDetailDialog.this.updatePlayStatus(false);
            }

            @Override
            public void start() {
                SentenceSingleDetailDialog.this.updatePlayStatus(true);
            }

            @Override
            public void stop() {
                SentenceSingleDetailDialog.this.updatePlayStatus(false);
            }
        });
    }

    /**
     * Expects the host to be a BaseSentencesActivity. The null check covers the case where the
     * dialog is no longer attached.
     */
    private void playBigAgreeSound() {
        BaseSentencesActivity baseActivity = (BaseSentencesActivity) this.getActivity();
        if (baseActivity != null) {
            baseActivity.playAgreeBigSound();
        }
    }

    /**
     * A tap while audio is playing stops it instead of pausing it, so the next tap calls playUrl
     * again. An empty URL only shows a toast.
     */
    private void togglePlay(String audioUrl) {
        if (!TextUtils.isEmpty(audioUrl)) {
            if (this.player.isPlaying()) {
                this.player.stop();
            } else {
                this.player.playUrl(audioUrl, null, 0);
            }
        } else {
            this.showToast("暂无音频资源");
        }
    }

    private void playKeySound() {
        BaseSentencesActivity baseActivity = (BaseSentencesActivity) this.getActivity();
        if (baseActivity != null) {
            baseActivity.playKeySound();
        }
    }

    /**
     * ivPlayStatus is set to null by unbind, and player events can still arrive after that, so
     * both branches check for null.
     */
    private void updatePlayStatus(boolean isPlaying) {
        if (isPlaying) {
            if (this.ivPlayStatus != null) {
                this.ivPlayStatus.setImageResource(R.drawable.cn_rank_pause);
            }
        } else if (this.ivPlayStatus != null) {
            this.ivPlayStatus.setImageResource(R.drawable.cn_rank_play);
        }

    }

    /**
     * Adds the user's avatar to the front of the list, unless praise_list already holds that uid.
     * The whole list is scanned with no early exit. Example: 10 avatars and 9 people, then a new
     * user praises; the count becomes 10, the text switches to the long form, the list grows to
     * 11, and the oldest entry is dropped so 10 remain.
     */
    private void addPraise(UserEntity user) {
        boolean isFind = false;

        for(int i = 0; i < this.works.praise_list.size(); ++i) {
            if (user.user_id == this.works.praise_list.get(i).uid) {
                isFind = true;
            }
        }

        if (!isFind) {
            this.tvPersonNumber.setVisibility(View.VISIBLE);
            ++this.works.praise_people_num;
            String txt = "";
            // At 10 or more people, the text adds the note that only the latest 10 avatars are
            // shown.
            if (this.works.praise_people_num >= 10) {
                txt = "共" + this.works.praise_people_num + "位同学给你点赞(展示最新点赞的10位同学)";
            } else {
                txt = "共" + this.works.praise_people_num + "位同学给你点赞";
            }

            this.tvPersonNumber.setText(txt);
            PraiseListBean bean = new PraiseListBean();
            bean.avatar_url = user.avatar_url;
            bean.uid = (int)user.user_id;
            // Inserting at index 0 keeps the newest praiser first. The trim below then removes the
            // entry at the end.
            this.works.praise_list.add(0, bean);
            if (this.works.praise_list.size() > 10) {
                this.works.praise_list.remove(this.works.praise_list.size() - 1);
            }
            // The adapter is given works.praise_list itself, which is why the avatar click handler
            // can index that list by position.
            this.praiseAdapter.setNewData(this.works.praise_list);
        }

    }

    private void initData() {
        UserEntity user = OwnApplicationLike.getUserInfo();
        // The owner layout is used only when the logged-in user's id equals ownerId; every other
        // viewer gets the visitor layout.
        if (user.user_id == this.ownerId) {
            this.isOwner = true;
            this.tvFrom.setVisibility(View.GONE);
            this.llOtherBottom.setVisibility(View.GONE);
            this.llMyBottom.setVisibility(View.VISIBLE);
            // The avatars form a single row.
            this.rvPersonHead.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            this.praiseAdapter = new SentenceSingleAdapter(R.layout.sentence_single_detail_item, null);
            this.rvPersonHead.setAdapter(this.praiseAdapter);
            this.praiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The bounds check is needed because works may still be null, or the list may
                    // have changed since the click was dispatched. Any failed check shows the same
                    // toast.
                    if (SentenceSingleDetailDialog.this.works != null && SentenceSingleDetailDialog.this.works.praise_list.size() > position) {
                        PraiseListBean praiseListBean = SentenceSingleDetailDialog.this.works.praise_list.get(position);
                        if (praiseListBean != null) {
                            // Opens the creations of the user whose avatar was tapped, not those
                            // of the work's owner.
                            SentencesCreationActivity.start(SentenceSingleDetailDialog.this.getContext(), praiseListBean.uid);
                        } else {
                            SentenceSingleDetailDialog.this.showToast("没有用户作品信息");
                        }
                    } else {
                        SentenceSingleDetailDialog.this.showToast("没有用户作品信息");
                    }

                }
            });
        } else {
            this.isOwner = false;
            this.tvFrom.setVisibility(View.VISIBLE);
            this.llOtherBottom.setVisibility(View.VISIBLE);
            this.llMyBottom.setVisibility(View.GONE);
        }

        // A retry shows the loading state again and reissues request 496. Failures go back to
        // showError through onSuccess or onFailure.
        this.rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                SentenceSingleDetailDialog.this.rlLoading.showLoadingWithText("正在加载，请稍候...");
                SentenceSingleDetailDialog.this.loadData();
            }
        });
        this.rlLoading.showLoadingWithText("正在加载，请稍候...");
        this.loadData();
    }

    /**
     * After unbind, the bound view fields are null, which is why updatePlayStatus checks
     * ivPlayStatus for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        if (this.player != null) {
            this.player.release();
        }

    }


    /**
     * Every target except fl_top is throttled per id through isFastClick with a 500 ms window.
     * fl_top plays the key sound and dismisses without state loss.
     */
    @OnClick({R.id.fl_top, R.id.iv_me_head, R.id.rl_voice_bg, R.id.iv_agree, R.id.iv_agree_big})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_top:
                this.playKeySound();
                this.dismissAllowingStateLoss();
                break;
            case R.id.iv_me_head:
                if (!CommonUtil.isFastClick(R.id.iv_me_head, 500L)) {
                    this.playKeySound();
                    SentencesCreationActivity.start(this.getContext(), this.ownerId);
                }
                break;
            case R.id.rl_voice_bg:
                if (!CommonUtil.isFastClick(R.id.rl_voice_bg, 500L) ) {
                    this.playKeySound();
                    // Audio can be toggled only after the work has loaded and has a non-empty
                    // audio_url.
                    if (this.works != null && !TextUtils.isEmpty(this.works.audio_url)) {
                        this.togglePlay(this.works.audio_url);
                    }
                }
                break;
            case R.id.iv_agree:
                if (!CommonUtil.isFastClick(R.id.iv_agree, 500L)) {
                    this.playKeySound();
                    // Plays the animation and sends request 498 for workId. The counter changes
                    // only when the 498 success comes back.
                    SentenceGifHelper.showGifThenToggle(this.getContext(), this.ivAgreeGif, view);
                    this.executeRequestWithListener(RequestFactory.createRequest(498, this.workId), this);
                }
                break;
            case R.id.iv_agree_big:
                if (!CommonUtil.isFastClick(R.id.iv_agree_big, 500L)) {
                    // The large praise button uses a different sound and GIF, but sends the same
                    // request type 498.
                    this.playBigAgreeSound();
                    SentenceGifHelper.showBigGif(this.getContext(), this.ivAgreeBigGif);
                    this.executeRequestWithListener(RequestFactory.createRequest(498, this.workId), this);
                }
        }
    }

    @Override
    public void onStart() {
        // The flag is set before super.onStart, so it is already in place when the base class's
        // onStart runs.
        this.setShowAtBottom(true);
        super.onStart();
    }


    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // When getR() is false, control goes to the else branch: the loading view shows an error
        // only for request 496, and every request type gets a toast.
        if (result.getR()) {
            switch(request.getRequestType()) {
                case 496:
                    // Replaced every time 496 succeeds, for example after a retry.
                    this.works = (SentenceWorksInfoEntity)result.getT();
                    if  (this.works != null) {
                        this.rlLoading.hideAll();
                        this.tvTitle.setText(this.works.title);
                        // The content goes through HtmlUtil.formatContent and is then parsed by
                        // Html.fromHtml into styled text.
                        this.tvDisc.setText(Html.fromHtml(HtmlUtil.formatContent(this.works.content)));
                        // The avatar is circle-cropped, loaded at 120x120 px, and shows a
                        // placeholder until it arrives.
                        RequestOptions options = RequestOptions.circleCropTransform()
                                .override(120, 120)
                                .placeholder(R.drawable.live_user_head);

                        Glide.with(this)
                                .load(this.works.avatar_url)
                                .apply(options)
                                .into(this.ivMeHead);
                        this.tvTime.setText(String.valueOf(this.works.audio_time) + "”");
                        this.tvAgreeNumber.setText(NumberFormatUtil.formatNumber(this.works.praise_num));
                        // The owner sees the praisers line only when praise_num is above 0, but
                        // the text itself uses praise_people_num. Example: praise_num 15 and 12
                        // people gives the long form.
                        if (this.isOwner) {
                            if (this.works.praise_num > 0) {
                                this.tvPersonNumber.setVisibility(View.VISIBLE);
                                String txt = "";
                                if (this.works.praise_people_num >= 10) {
                                    txt = "共" + this.works.praise_people_num + "位同学给你点赞(展示最新点赞的10位同学)";
                                } else {
                                    txt = "共" + this.works.praise_people_num + "位同学给你点赞";
                                }

                                this.tvPersonNumber.setText(txt);
                                // The adapter is refilled only when the list has entries;
                                // otherwise it keeps what it held before.
                                if (this.works.praise_list.size() > 0) {
                                    this.praiseAdapter.setNewData(this.works.praise_list);
                                }
                            } else {
                                this.tvPersonNumber.setVisibility(View.GONE);
                            }
                        } else {
                            // Visitors see the province, city and author name, separated by tab
                            // characters.
                            String txt = "来自" + this.works.province_name + "\t" + this.works.city_name + "\t" + this.works.real_name + "的作品";
                            this.tvFrom.setText(txt);
                        }
                    } else {
                        // A successful result with no payload still counts as a load failure.
                        this.rlLoading.showError(result.getMsg());
                    }
                    break;
                default:
                    break;
                case 498:
                    this.showToast("点赞成功");
                    // The toast is shown even when works is null; only the local counters are
                    // skipped.
                    if (this.works == null) break;
                    ++this.works.praise_num;
                    this.tvAgreeNumber.setText(NumberFormatUtil.formatNumber(this.works.praise_num));
                    UserEntity user = OwnApplicationLike.getUserInfo();
                    // The avatar is added only when the viewer is the work's author, which matches
                    // the owner layout where praiseAdapter exists.
                    if (user != null && (int)user.user_id == this.works.uid) {
                        this.addPraise(user);
                    }
            }
        } else {
            if (request.getRequestType() == 496) {
                this.rlLoading.showError(result.getMsg());
            }

            this.showToast(result.getMsg());
        }

    }
    @Override
    public void onFailure(Request2 request, String errorMsg) {
        // Only a failed load switches the loading view to its error state; a failed praise only
        // shows a toast.
        if (request.getRequestType() == 496) {
            this.rlLoading.showError(errorMsg);
        }

        this.showToast(errorMsg);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.player != null) {
            this.player.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.player != null) {
            this.player.resume();
        }

    }


    /**
     * The overlays that SentenceGifHelper animates when either praise button is tapped.
     */
    @BindView(R.id.iv_agree_gif)
    ImageView ivAgreeGif;
    @BindView(R.id.iv_agree_big_gif)
    ImageView ivAgreeBigGif;
    /**
     * Set in bindViewHolder and used once in onDestroyView.
     */
    private Unbinder unbinder;



}
