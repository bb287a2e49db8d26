/*
 * Shows a science-section feed and plays its audio through a bound AudioPlayService. The adapter
 * gets two locally added modules, of dynamic types 13 and 14. bindViews requests the
 * recommendation list (request 680); on success the full audio list is requested (484), its items
 * are numbered, and the recommendation list is stored on the adapter's selected module. Clicks
 * from the adapter and from an AudioListDialog first pass a phone-state permission check, then
 * either bind the service or command the AudioPlayer that is already bound. Shared state is
 * audioList, currentEntity and currentIndex, plus the flags serviceBound, pendingPlay,
 * isStartCurrent, isStartPre and isClickPlay, which onServiceConnected reads to decide what to
 * play. EventBus events from the player keep the adapter's playing marks and the dialog selection
 * in step.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.audio.AudioCommonActivity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.entity.RecommendResourceEntity;
import com.pelbelor.xxxx.aphone.common.service.AudioPlayService;
import com.pelbelor.xxxx.aphone.common.service.AudioPlayer;
import com.pelbelor.xxxx.aphone.common.service.ExtendedPlaybackControl;
import com.pelbelor.xxxx.aphone.databinding.FragmentSmSuyangBinding;
import com.pelbelor.xxxx.aphone.dialog.AudioListDialog;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.SMAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;
import com.pelbelor.xxxx.aphone.util.AudioBall.AudioBallManager;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import playerevent.PlayStateEvent;
import playerevent.ServiceStateEvent;

import audioevent.AudioPlayEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestTask;

/**
 * 同步训练
 */

public class SMQualitySynchronizeFragment extends SMBaseFragment implements RequestCallback {

    /**
     * Inflated in onCreateView before bindViews reads binding.nsv, so it is set by the time views
     * are bound.
     */
    private FragmentSmSuyangBinding binding;
    /**
     * Menu entry passed through newInstance's arguments and read back in onCreate; initData reads
     * its ad_type, so it must be set before initData runs.
     */
    private MenuInfo.SecondMenuListBean secondMenuBean;

    /**
     * Fixed resource type sent with requests 680 and 484 and passed to AudioCommonActivity when
     * the player screen opens.
     */
    private int resourceTypeId = 109;
    /**
     * 音频列表
     */
    private ArrayList<AudioListEntity> audioList;
    /**
     * 当前音频
     */
    private AudioListEntity currentEntity;
    /**
     * 当前音频在音频列表中的索引
     **/
    private int currentIndex = -1;
    /**
     * 初始播放索引
     **/
    private int initialIndex = -1;
    /**
     * PlayerService 是否已经绑定
     **/
    private boolean serviceBound = false;
    /**
     * 从音频列表进入播放页面是否点击了播放
     **/
    private boolean isClickPlay = false;
    /**
     * 是否继续播放之前的音频
     **/
    private boolean isStartCurrent = false;
    /**
     * 是否播放上一个音频
     **/
    private boolean isStartPre = false;
    /**
     * 推荐列表，点击音频名字进入播放页面需要用到
     **/
    private ArrayList<AudioListEntity> recommendList;
    /**
     * Binder of the connected AudioPlayService, set in onServiceConnected and set back to null
     * when this fragment unbinds; it can be null even while serviceBound is true, so callers check
     * it before use.
     */
    private AudioPlayer audioPlayBinder;
    /**
     * Stays null until the list dialog is first shown, and is replaced by a new dialog on every
     * showAudioListDialog call; paths that can run before that check it for null.
     */
    AudioListDialog audioListDialog;


    /**
     * Stores the bean under the key "secondMenu", which onCreate reads back; the menu id is also
     * set directly, so it is available before onCreate runs.
     */
    public static SMQualitySynchronizeFragment newInstance(MenuInfo.SecondMenuListBean bean) {

        SMQualitySynchronizeFragment fragment = new SMQualitySynchronizeFragment();
        fragment.setMenuId(bean.id);
        Bundle args = new Bundle();
        args.putSerializable("secondMenu", bean);
        fragment.setArguments(args);
        return fragment;

    }


    /**
     * Same layout that onCreateView inflates through data binding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sm_suyang;
    }

    @Override
    public void bindViews() {
        // Looks up the ad carousel views on rootView and installs the adapter listeners before
        // wiring the scroll behaviour and starting the data requests.
        unbinder = ButterKnife.bind(this, rootView);
        adContainer = rootView.findViewById(R.id.rl_ad);
        viewPager = rootView.findViewById(R.id.vp_ad);
        dotsContainer = rootView.findViewById(R.id.ll_points);
        touchOutsideView = rootView.findViewById(R.id.linearWithViewPage);
        setListeners();
        // When scrollY grows past its old value, the floating audio ball fades out; when it
        // shrinks, the ball fades back in; an unchanged scrollY leaves it alone.
        binding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                //向上滑动隐藏
                AudioBallManager.getInstance().fadeOut();

            }
            if (scrollY < oldScrollY) {
                //向下滑动显示
                AudioBallManager.getInstance().fadeIn();
            }
        });


        // Starts the request chain: onSuccess handles 680 and then issues 484 with this same
        // callback.
        loadRecommendList();
    }

    /**
     * Appends one module of dynamic type 13 and one of type 14 to data; if the adapter already
     * holds a module of that type it is reused, so its state carries over, otherwise a new one is
     * created.
     */
    @Override
    public List<SMMultipleEntity> addLocalSM(List<SMMultipleEntity> data) {

        //科学百科
        boolean isScience = false;
        SMMultipleEntity smMultipleEntityScience = null;
        //大家都在看
        boolean isAudio = false;
        SMMultipleEntity smMultipleEntityAudio = null;

        if (adapter != null) {
            List<SMMultipleEntity> dataAdapter = adapter.getData();
            if (dataAdapter != null && dataAdapter.size() != 0) {
                // If the adapter holds several modules of the same type, the last one found in
                // this scan is the one reused.
                for (SMMultipleEntity datum : dataAdapter) {
                    int dynamic_type = datum.moduleInfo.dynamic_type;
                    if (dynamic_type == 13) {
                        Log.e("科学百科", "存在");
                        isScience = true;
                        smMultipleEntityScience = datum;
                    } else if (dynamic_type == 14) {
                        Log.e("大家都在看", "存在");
                        isAudio = true;
                        smMultipleEntityAudio = datum;
                    }
                }
            }
        }


        // New modules get weight 102 (type 13) and 101 (type 14); past this point both variables
        // are non-null on every path, so data grows by exactly two entries.
        if (!isScience) {
            final SMMultipleEntity.ModuleInfo science = new SMMultipleEntity.ModuleInfo(13);
            smMultipleEntityScience = new SMMultipleEntity(science);
            science.weight = 102;
        }
        if (!isAudio) {
            final SMMultipleEntity.ModuleInfo audio = new SMMultipleEntity.ModuleInfo(14);
            audio.weight = 101;
            smMultipleEntityAudio = new SMMultipleEntity(audio);
        }

        if (smMultipleEntityScience != null) {
            data.add(smMultipleEntityScience);
        }
        if (smMultipleEntityAudio != null) {
            data.add(smMultipleEntityAudio);
        }

        return data;
    }

    @Override
    public void initData() {
        // Ad loading uses the ad type of the menu bean read in onCreate.
        loadAds(secondMenuBean.ad_type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so the onEventMainThread
        // handlers receive events for the whole fragment lifetime.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // Reads back the bean stored by newInstance and takes the menu id from it again.
            secondMenuBean = (MenuInfo.SecondMenuListBean) getArguments().getSerializable("secondMenu");
            menuId = secondMenuBean.id;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // binding and rootView are set here, ahead of the superclass call, because bindViews reads
        // both.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sm_suyang, container, false);
        rootView = binding.getRoot();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * setListeners:设置监听回调 .
     */
    private void setListeners() {
        // Detail clicks open content_url in a web view with the English subject id added; items
        // without a URL only show a toast.
        adapter.setDetailListener((bean, position) -> {
            if (!TextUtils.isEmpty(bean.content_url)) {
                CommonWebViewActivity.start(getContext(),
                        UrlBuilder.addSubjectKeepFragment(bean.content_url, SubjectEnum.ENGLISH.getSubjectId()), true);
            } else {
                showToast("功能正在开发中");
            }
        });
        // Each audio action first checks READ_PHONE_STATE. Without it, a purpose dialog is shown.
        // Confirming requests the permission and plays in the grant callback; if the request
        // throws, playback starts anyway. Cancelling does nothing.
        adapter.setAudioListener(new SMAdapter.AudioListener() {
            @Override
            public void onAudioClick(AudioListEntity entity) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionPurposeDialog.createWithTexts("开启获取手机信息权限",
                            "如需正常使用该功能，需开启获取手机信息权限，用于来电时暂停播放音频", new PermissionPurposeDialog.PermissionChoiceListener() {
                                @Override
                                public void onConfirm() {

                                    try {
                                        ((FrameHomeActivity) getActivity()).permissionUtil = PermissionRequester.requestPermission(getActivity(), //
                                                Manifest.permission.READ_PHONE_STATE, "获取手机状态权限", "音频播放过程中来电监听", () -> playAfterPermission(entity));

                                    } catch (Exception e) {
                                        playEntity(entity);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }

                                private void playAfterPermission(AudioListEntity entity) {
                                    playEntity(entity);
                                }

                            }).showDialog(((FrameHomeActivity) getActivity()).getSupportFragmentManager());
                } else {
                    playEntity(entity);
                }

            }

            @Override
            public void onViewAll() {
                AnalyticsEvents.logSciencePlaylistClick();
                // The analytics event is logged before the 500 ms double-click guard, so it also
                // counts the clicks that the guard then drops.
                if (CommonUtil.isFastDoubleClick(R.id.tv_playcount, 500L)) return;
                showAudioListDialog();
            }


            @Override
            public void onPlayAll() {
                // Same permission flow as onAudioClick, ending in playFirstAudio.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionPurposeDialog.createWithTexts("开启获取手机信息权限",
                            "如需正常使用该功能，需开启获取手机信息权限，用于来电时暂停播放音频", new PermissionPurposeDialog.PermissionChoiceListener() {
                                @Override
                                public void onConfirm() {

                                    try {
                                        ((FrameHomeActivity) getActivity()).permissionUtil = PermissionRequester.requestPermission(getActivity(), //
                                                Manifest.permission.READ_PHONE_STATE, "获取手机状态权限", "音频播放过程中来电监听", () -> playAfterPermission());
                                    } catch (Exception e) {
                                        playFirstAudio();
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }

                                private void playAfterPermission() {
                                    playFirstAudio();
                                }
                            }).showDialog(((FrameHomeActivity) getActivity()).getSupportFragmentManager());

                } else {
                    playFirstAudio();
                }
            }
        });


    }

    /**
     * setCurrentEntity:设置当前播放音频实体
     *
     * @param entity 音频实体
     */
    private void setCurrentEntity(AudioListEntity entity) {
        currentEntity = entity;
        updateCurrentIndex();
        // This runs before the fallback below. With an entity missing from the list, the dialog is
        // first given index -1 and then, on the recursive call, index 0.
        if (audioListDialog != null) {
            updateDialogPlay(currentIndex);
        }

        // When the entity is not in audioList, the first item becomes current. The recursion ends
        // after one step because the first item always matches itself at index 0. With a null or
        // empty audioList there is no fallback and the index stays -1.
        if (currentIndex == -1 && audioList != null && !audioList.isEmpty()) {
            setCurrentEntity(audioList.get(0));
        }
    }

    /**
     * tryBindService:尝试绑定服务 .
     *
     * @param startCurrent 是否播放当前音频
     * @param clickPlay    是否从点击播放按钮进入音频列表页的，不管是点击单独一个音频的播放按钮或点击所有音频点击播放按钮
     */
    private boolean tryBindService(boolean startCurrent, boolean clickPlay) {
        // Returns true when the service is already bound, so the caller commands the binder
        // itself. Otherwise it records how onServiceConnected should start playback, starts and
        // binds the service, and returns false, leaving playback to the connection callback.
        if (!serviceBound) {
            // Every caller here passes startCurrent false, so a new bind ends with isStartPre
            // false and isStartCurrent true. That makes the non-pending branch of
            // onServiceConnected call setPlayMode(currentIndex).
            isStartPre = startCurrent;
            // Clears pendingPlay so that onServiceConnected takes the branch driven by these start
            // flags.
            resetAudioState();
            if (startCurrent) {
                isStartCurrent = false;
            } else {
                isStartCurrent = true;
            }
            isClickPlay = clickPlay;
            startAudioService();
            return false;
        }
        return true;
    }

    /**
     * playAudioAt:播放指定位置音频 .
     * <p>点击音频列表中“播放”按钮<p/>
     *
     * @param index 音频实体在list中的索引
     */
    private void playAudioAt(int index) {
        // Handles the dialog's item click. When the service is already bound, it opens the player
        // screen at index (openAudioAt unbinds first), marks the row as playing and sends request
        // 507 for the item. When not bound, isClickPlay is set, so onServiceConnected opens the
        // screen after playback starts.
        setCurrentEntity(audioList.get(index));
        if (tryBindService(false, true)) {
            if (audioPlayBinder != null) {
                openAudioAt(index);
                audioListDialog.selectEntity(index, true);
                audioListDialog.refreshPlaying();
                try {
                    // Any exception from creating or sending request 507 is swallowed, so the
                    // dialog update and dismissal still happen.
                    executeRequestWithListener(RequestFactory.create(507, audioList.get(index)), null);
                } catch (Exception e) {

                }
            }
        }
        // The dialog is dismissed on every path, including a fresh bind. dismissAllowingStateLoss
        // avoids the exception a plain dismiss raises after the activity state is saved.
        audioListDialog.dismissAllowingStateLoss();
    }

    /**
     * togglePlayAt:切换播放状态
     * <p>点击音频列表中item的"封面",播放按钮区域弹出同一个音频<p/>
     *
     * @param index 音频实体在list中的索引
     */
    private void togglePlayAt(int index) {
        // Handles the dialog's play icon. If the service is on the same position: a playing track
        // gets prepare() and the dialog shows it stopped, while a stopped track resumes. Any other
        // position switches with setPlayMode(index). If the service is not yet bound, the bind
        // starts playback and the dialog closes.
        setCurrentEntity(audioList.get(index));
        if (tryBindService(false, false)) {

            // serviceBound can be true before onServiceConnected delivers the binder, because
            // startAudioService sets it from bindService's return value; in that window the click
            // does nothing.
            if (audioPlayBinder == null) {
                return;
            }

            if (audioPlayBinder.getCurrentPosition() == index) {
                //当前相同音频，切换当前播放状态
                if (audioPlayBinder.isPlaying()) {
                    audioPlayBinder.prepare();
                    audioListDialog.stopPlay();
                } else {
                    audioPlayBinder.getMediaPlayer().resume();
                    audioListDialog.refreshPlaying();
                }
            } else {
                //不同音频，切换对应音频为当前播放状态
                audioPlayBinder.setPlayMode(index);
            }
        } else {
            audioListDialog.dismissAllowingStateLoss();
        }

    }

    /**
     * openAudioAt:打开播放界面并定位 .
     * <p>从音频列表点击进入播放界面<p/>
     *
     * @param index 音频实体在list中的索引
     */
    private void openAudioAt(int index) {
        // An index beyond the list is ignored. For example, with 5 items, index 5 does nothing and
        // index 2 opens the third item.
        if (audioList != null && index < audioList.size()) {
            // The connection is dropped before the player screen opens, so the next action here
            // binds again through tryBindService. The catch absorbs the IllegalArgumentException
            // Android throws when the connection is not registered.
            serviceBound = false;
            try {
                if (serviceConnection != null) {
                    getActivity().unbindService(serviceConnection);
                    audioPlayBinder = null;
                }
            } catch (Exception e) {

            }
            setCurrentEntity(audioList.get(index));
            // After this loop, isSelect is true only for the item at index and false for all
            // others.
            for (int i = 0; i < audioList.size(); i++) {
                if (index == i) {
                    audioList.get(i).isSelect = true;
                } else {
                    audioList.get(i).isSelect = false;
                }
            }
            // Launches the player screen with the now-current entity's topic_id, the fixed
            // resource type and the science subject id.
            AudioCommonActivity.start(getActivity(), currentEntity.topic_id, resourceTypeId, 3, SubjectEnum.SCIENCE.getSubjectId());
        }
    }

    /**
     * playEntity:播放当前音频 .
     * <p>点击item上的"音频名字"<p/>
     *
     * @param entity 音频实体
     */
    private void playEntity(AudioListEntity entity) {

        // Compared before setCurrentEntity replaces currentEntity; afterwards the two would always
        // match.
        boolean sameEntity = currentEntity != null && currentEntity.id == entity.id;
        AnalyticsEvents.logScienceMediaNameClick();
        setCurrentEntity(entity);
        // Only entities whose lock equals 1 go on to playback; other entities still become
        // current, but nothing plays.
        if (currentEntity.lock != 1) {
            return;
        }
        if (tryBindService(false, false)) {
            if (audioPlayBinder != null) {
                // While playing: the same entity gets setPlayIndex(currentIndex), and a different
                // entity gets prepare() then setPlayMode(currentIndex). While stopped:
                // setPlayMode(currentIndex). setCurrentEntity's fallback means -1 only occurs with
                // a null or empty audioList.
                if (audioPlayBinder.isPlaying()) {
                    if (sameEntity) {
                        if (currentIndex != -1) {
                            audioPlayBinder.setPlayIndex(currentIndex);
                        }
                    } else {        //不同音频
                        audioPlayBinder.prepare();
                        if (currentIndex != -1) {
                            audioPlayBinder.setPlayMode(currentIndex);
                        }
                    }
                } else {        //未播放
                    if (currentIndex != -1) {
                        audioPlayBinder.setPlayMode(currentIndex);
                    }
                }
            }
        }
    }

    /**
     * 点击全部播放
     */
    private void playFirstAudio() {
        // With a loaded list, the first item becomes current.
        AnalyticsEvents.logSciencePlayAllClick();
        if (audioList != null && audioList.size() != 0) {
            setCurrentEntity(audioList.get(0));
        }

        if (tryBindService(false, false)) {

            if (audioPlayBinder != null) {
                if (audioPlayBinder.isPlaying()) {
                    if (audioList != null && audioList.size() != 0) {
                        audioPlayBinder.setPlayMode(0);
                    }
                } else {        //未播放
                    if (audioList != null && audioList.size() != 0) {
                        // When the service is stopped, item 0 starts only if initialIndex was ever
                        // set, meaning the recommended entity was found in a loaded audio list. A
                        // new bind plays through onServiceConnected instead.
                        if (initialIndex != -1) {
                            audioPlayBinder.setPlayMode(0);
                        }
                    }
                }
            }
        }

    }

    /**
     * loadRecommendList:加载推荐列表 .
     */
    private void loadRecommendList() {
        // Request 680 with the science subject, resource type 109 and two zero arguments;
        // onSuccess handles the answer.
        executeRequestWithListener(RequestFactory.create(680, SubjectEnum.SCIENCE.getSubjectId(), resourceTypeId, 0, 0), this);
    }

    private void startAudioService() {
        Intent startIntent = new Intent();
        startIntent.setClass(getActivity(), AudioPlayService.class);
        // From API 26 a service started from here is started with startForegroundService; older
        // versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().startForegroundService(startIntent);
        } else {
            getActivity().startService(startIntent);
        }
        // serviceBound becomes true as soon as bindService accepts the request, before
        // onServiceConnected delivers the binder.
        serviceBound = getActivity().bindService(startIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 更新当前音频在音频列表中的索引
     */
    private void updateCurrentIndex() {
        // Linear search by id: the first match wins, and -1 remains when there is no match or the
        // list is null. currentEntity must be non-null whenever audioList is non-null.
        currentIndex = -1;
        if (audioList != null) {
            for (int i = 0; i < audioList.size(); i++) {
                if (audioList.get(i).id == currentEntity.id) {
                    currentIndex = i;
                    break;
                }
            }
        }

    }

    /**
     * 处理音频列表的结果
     */
    private void handleAudioListResult(AbsResult result) {
        // 刷新 audio 列表
        audioList = (ArrayList<AudioListEntity>) result.getT();
        // Numbers items from 1 and stores the list size on each. For example, with 3 items the
        // positions become 1, 2 and 3, and total_count is 3 on all of them; menu_style is set to 1
        // on every item.
        if (audioList != null) {
            for (int i = 0; i < audioList.size(); i++) {
                audioList.get(i).menu_style = 1;
                audioList.get(i).total_count = audioList.size();
                audioList.get(i).position = i + 1;
            }
        }

        // initialIndex records where the recommended entity sits in the new list. If the entity is
        // absent, the previous value stays, which is -1 before any match.
        if (audioList != null) {
            for (int i = 0; i < audioList.size(); i++) {
                if (audioList.get(i).id == currentEntity.id) {
                    initialIndex = i;
                    break;
                }
            }
        }

        // Recomputes currentIndex against the new list, falling back to the first item if the
        // entity is absent.
        setCurrentEntity(currentEntity);
    }

    /**
     * updatePlayingState:刷新播放状态 .
     */
    private void updatePlayingState(boolean isplaying) {
        // Only the recommendList entry whose id equals currentEntity's gets isplaying; every other
        // entry is cleared. The loop walks recommendList but is gated on the selected module's
        // list, which onSuccess for 484 sets to recommendList.
        SMMultipleEntity smMultipleEntity = adapter.getItem(adapter.getSelectedPosition());

        final SMMultipleEntity.ModuleInfo moduleInfo = smMultipleEntity.moduleInfo;
        if (moduleInfo != null) {
            ArrayList<AudioListEntity> recommendResoucesLists = moduleInfo.recommendResoucesLists;
            if (recommendResoucesLists != null && recommendResoucesLists.size() != 0) {
                for (AudioListEntity entity : recommendList) {
                    entity.isPlaying = false;
                    if (entity.id == currentEntity.id) {
                        entity.isPlaying = isplaying;
                    }
                }
            }
        }
        // Refreshes only the selected adapter row.
        adapter.notifyItemChanged(adapter.getSelectedPosition());
    }

    /**
     * updateDialogPlay:刷新对话框中item状态
     */
    private void updateDialogPlay(int index) {
        //刷新弹窗的状态
        audioListDialog.selectEntity(index, true);
        // Callers check audioListDialog for null before calling this. Without a binder, only the
        // selection changes, not the play state.
        if (audioPlayBinder != null) {
            if (audioPlayBinder.isPlaying()) {
                audioListDialog.refreshPlaying();
            } else {
                audioListDialog.stopPlay();
            }
        }
    }

    /**
     * Unlike updateDialogPlay, this takes the playing state from the caller and does nothing when
     * no dialog exists.
     */
    private void updateDialogState(int index, boolean isplaying) {
        if (audioListDialog == null) {
            return;
        }
        //刷新弹窗的状态
        audioListDialog.selectEntity(index, true);
        if (isplaying) {
            audioListDialog.refreshPlaying();
        } else {
            audioListDialog.stopPlay();
        }
    }

    /**
     * bindServiceCallbacks:服务连接成功后绑定服务回调 .
     */
    private void bindServiceCallbacks() {
        // Called only from onServiceConnected, right after audioPlayBinder is set; these callbacks
        // let the service push its state changes into this fragment.
        audioPlayBinder.setPlaybackControl(new ExtendedPlaybackControl() {
            @Override
            public void start() {
                if (audioPlayBinder != null) {
                    // The service's current position is used as an index into audioList, so both
                    // must hold the same list in the same order.
                    setCurrentEntity(audioList.get(audioPlayBinder.getCurrentPosition()));
                    //更新推荐列表播放状态
                    markPlayingEntity();

                    if (audioListDialog != null) {
                        audioListDialog.refreshPlaying();
                    }
                }
            }

            @Override
            public void prepare() {
                // Reloads the audio list with request 484 for the current entity's resource_type,
                // then hands the refreshed list to the service. Failures or a false result leave
                // the old list in place.
                executeRequestWithListener(RequestFactory.create(484, currentEntity.resource_type, resourceTypeId, 0), new RequestCallback() {
                            @Override
                            public void onSuccess(RequestTask request, AbsResult result) {
                                if (result.getR()) {
                                    handleAudioListResult(result);
                                    if (audioPlayBinder != null) {
                                        audioPlayBinder.setPlayList(audioList);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(RequestTask request, String message) {

                            }
                        }
                );
            }

            @Override
            public void pause() {
                if (audioPlayBinder != null) {
                    // Pause and stop both clear the playing mark in the recommendation list and
                    // show the dialog as stopped.
                    updatePlayingState(false);
                    if (audioListDialog != null) {
                        audioListDialog.stopPlay();
                    }

                }
            }

            @Override
            public void stop() {
                if (audioPlayBinder != null) {
                    updatePlayingState(false);
                    if (audioListDialog != null) {
                        audioListDialog.stopPlay();
                    }
                }
            }

            @Override
            public void finish() {

            }

            @Override
            public void setProgress(int progress) {
                // The value is used as an audioList index, opening the player screen on that item.
                openAudioAt(progress);
            }

            @Override
            public void setPosition(int progress) {

            }

            @Override
            public void onPlaybackCompleted() {
                // Completion drops the binding and clears serviceBound and pendingPlay, so the
                // next action binds again.
                unbindAudioService();
            }
        });
    }


    /**
     * showAudioListDialog:尝试显示音频列表弹窗  .
     */
    private void showAudioListDialog() {
        // Before the audio list has loaded, only a toast is shown.
        if (audioList != null && audioList.size() != 0) {
            audioListDialog = AudioListDialog.newInstance(audioList);
            audioListDialog.setListener(new AudioListDialog.ItemClickListener() {
                @Override
                public void clickItem(int position) {
                    // Item clicks play through playAudioAt, after the same phone-state permission
                    // flow as the adapter clicks.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionPurposeDialog.createWithTexts("开启获取手机信息权限", "如需正常使用该功能，需开启获取手机信息权限，用于来电时暂停播放音频", new PermissionPurposeDialog.PermissionChoiceListener() {
                            @Override
                            public void onConfirm() {
                                try {
                                    ((FrameHomeActivity) getActivity()).permissionUtil = PermissionRequester.requestPermission(getActivity(), //
                                            Manifest.permission.READ_PHONE_STATE, "获取手机状态权限", "音频播放过程中来电监听", () -> playAfterPermission(position));
                                } catch (Exception e) {
                                    playAudioAt(position);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            private void playAfterPermission(int position) {
                                playAudioAt(position);
                            }

                        }).showDialog(((FrameHomeActivity) getActivity()).getSupportFragmentManager());
                    } else {
                        playAudioAt(position);
                    }
                }

                @Override
                public void openBookPage() {

                }

                @Override
                public void refreshStatus() {
                }

                @Override
                public void onImgPlayIconClick(int position) {
                    // Play-icon clicks go through the same permission flow and then toggle through
                    // togglePlayAt.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionPurposeDialog.createWithTexts("开启获取手机信息权限", "如需正常使用该功能，需开启获取手机信息权限，用于来电时暂停音频播放", new PermissionPurposeDialog.PermissionChoiceListener() {
                            @Override
                            public void onConfirm() {
                                try {
                                    ((FrameHomeActivity) getActivity()).permissionUtil = PermissionRequester.requestPermission(getActivity(), //
                                            Manifest.permission.READ_PHONE_STATE, "获取手机状态权限", "音频播放过程中来电监听", () -> playAfterPermission(position));
                                } catch (Exception e) {
                                    togglePlayAt(position);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            private void playAfterPermission(int position) {
                                togglePlayAt(position);
                            }

                        }).showDialog(((FrameHomeActivity) getActivity()).getSupportFragmentManager());
                    } else {
                        togglePlayAt(position);
                    }
                }
            });
            try {
                // Highlights the service's current item only when the title it reports equals that
                // item's full_audio_url. Any exception here, such as a null title, is swallowed
                // and the dialog opens without a highlight.
                if (audioPlayBinder != null) {
                    if (audioPlayBinder.getCurrentPosition() < audioList.size()) {
                        if (audioPlayBinder.getCurrentTitle().equals(audioList.get(audioPlayBinder.getCurrentPosition()).full_audio_url)) {
                            updateDialogPlay(audioPlayBinder.getCurrentPosition());
                        }
                    }
                }
            } catch (Exception e) {

            }

            audioListDialog.showDialog(getActivity().getSupportFragmentManager());
        } else {
            showToast("资源正在准备中");
        }
    }


    //初始化服务
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Called on the main thread once the bind made in startAudioService connects.
            Log.d("bindservice", "素养绑定成功");
            // serviceBound is set before the binder is stored and the callbacks are attached.
            onBound();
            audioPlayBinder = (AudioPlayer) service;
            bindServiceCallbacks();
            // Posts state 3; this fragment's own ServiceStateEvent handler ignores state 3, so the
            // post does not unbind it.
            EventBus.getDefault().post(new ServiceStateEvent(3));
            // Without pendingPlay, the bind came from tryBindService and the start flags choose
            // what plays. With pendingPlay, it came from a PlayStateEvent, and the fragment syncs
            // to what the service already holds.
            if (!pendingPlay) {
                if (audioList != null && audioList.size() != 0) {
                    if (audioList.size() > audioPlayBinder.getCurrentPosition()) {
                        // If the service's current item is the same audio at the same position in
                        // this list, the list is handed over without prepare() and the flags
                        // apply. For example, a service at position 2 whose title is
                        // audioList[2].full_audio_url takes this early return.
                        if (audioList.get(audioPlayBinder.getCurrentPosition()).full_audio_url.equals(audioPlayBinder.getCurrentTitle())) {
                            audioPlayBinder.setPlayListAndPlay(audioList, true);
                            if (isStartCurrent) {
                                audioPlayBinder.setPlayMode(currentIndex);
                            }
                            if (isStartPre) {
                                audioPlayBinder.playPrevious();
                            }
                            if (isClickPlay) {
                                openAudioAt(audioPlayBinder.getCurrentPosition());
                            }
                            return;
                        }
                        // Otherwise the service gets prepare(), isSelect is cleared on every item,
                        // and the list is set and played before the same flags are applied.
                        audioPlayBinder.prepare();
                    } else {
                        audioPlayBinder.prepare();
                    }
                    for (AudioListEntity entity : audioList) {
                        entity.isSelect = false;
                    }
                    audioPlayBinder.setPlayListAndPlay(audioList, true);
                    if (isStartCurrent) {
                        audioPlayBinder.setPlayMode(currentIndex);
                    }
                    if (isClickPlay) {
                        openAudioAt(audioPlayBinder.getCurrentPosition());
                    }
                } else {
                    // With no audio list loaded, the service just advances with playNext.
                    audioPlayBinder.playNext();
                }

            } else {
                if (currentEntity != null && !TextUtils.isEmpty(currentEntity.full_audio_url)) {
                    // The current entity is taken from the service position and the list is set
                    // without starting it. The marks then follow the service: a playing service
                    // stays playing, otherwise prepare() is called.
                    setCurrentEntity(audioList.get(audioPlayBinder.getCurrentPosition()));
                    audioPlayBinder.setPlayListAndPlay(audioList, false);
                    markPlayingEntity();
                    if (audioPlayBinder.isPlaying()) {
                        currentEntity.isPlaying = true;
                    } else {
                        currentEntity.isPlaying = false;
                        audioPlayBinder.prepare();
                    }
                    adapter.notifyItemChanged(adapter.getSelectedPosition());
                    if (audioListDialog != null) {
                        updateDialogPlay(currentIndex);
                    }
                } else {
                    audioPlayBinder.playNext();
                }
                updatePlayingState(audioPlayBinder.isPlaying());
                // Only this branch resets isClickPlay.
                isClickPlay = false;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // No state is cleared here; serviceBound keeps its value until an unbind path runs.
            Log.d("onServiceDisconnected", "onServiceDisconnected: " + name.toString());
        }
    };
    /**
     * pendingPlay:等待更新播放列表 .
     */
    private boolean pendingPlay = false;
    /**
     * Holds the loop flag of the last PlayStateEvent; resetAudioState clears it.
     */
    private boolean pendingLoop = false;

    /**
     * A bind started by tryBindService plays by its start flags, not by a pending PlayStateEvent.
     */
    private void resetAudioState() {
        pendingPlay = false;
        pendingLoop = false;
    }

    /**
     * The service connection is up.
     */
    private void onBound() {
        // Repeats what startAudioService already set from bindService's return value.
        serviceBound = true;
    }

    /**
     * greenrobot EventBus calls onEventMainThread handlers on the main thread. Any state other
     * than 3 unbinds. State 1 also clears the recommendation playing marks, refreshes the selected
     * row and shows the dialog as stopped.
     */
    public void onEventMainThread(ServiceStateEvent event) {
        if (event.getState() != 3) {
            unbindAudioService();
            if (event.getState() == 1) {
                // As in updatePlayingState, the selected module's list gates the loop over
                // recommendList.
                ArrayList<AudioListEntity> recommendResoucesLists = adapter.getItem(adapter.getSelectedPosition()).moduleInfo.recommendResoucesLists;
                if (recommendResoucesLists != null && recommendResoucesLists.size() != 0) {
                    for (AudioListEntity entity : recommendList) {
                        entity.isPlaying = false;
                    }
                }
                adapter.notifyItemChanged(adapter.getSelectedPosition());

                if (audioListDialog != null) {
                    audioListDialog.stopPlay();
                }
            }
        }


    }


    private void unbindAudioService() {
        // Clears serviceBound and pendingPlay before unbinding, so the flags are reset even when
        // unbindService throws for an unregistered connection. The binder is set to null only when
        // the unbind succeeds.
        serviceBound = false;
        pendingPlay = false;
        try {
            if (serviceConnection != null) {
                getActivity().unbindService(serviceConnection);
                audioPlayBinder = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets isPlaying on the selected module's recommendation list: true for the entry whose id
     * matches currentEntity's, false for the rest. It does not notify the adapter itself.
     */
    private void markPlayingEntity() {
        SMMultipleEntity smMultipleEntity = adapter.getItem(adapter.getSelectedPosition());

        final SMMultipleEntity.ModuleInfo moduleInfo = smMultipleEntity.moduleInfo;
        ArrayList<AudioListEntity> recommendResoucesLists = moduleInfo.recommendResoucesLists;

        if (recommendResoucesLists != null && recommendResoucesLists.size() != 0) {
            for (AudioListEntity entity : moduleInfo.recommendResoucesLists) {
                if (entity.id == currentEntity.id) {
                    entity.isPlaying = true;
                } else {
                    entity.isPlaying = false;
                }
            }
        }

    }

    public void onEventMainThread(AudioPlayEvent event) {

        final SMMultipleEntity smMultipleEntity = adapter.getItem(adapter.getSelectedPosition());
        ArrayList<AudioListEntity> recommendResoucesLists = smMultipleEntity.moduleInfo.recommendResoucesLists;

        // Recommendation marks follow the event's audio id: -1 clears every entry; otherwise only
        // the entry with that id takes the event's playing state.
        if (recommendResoucesLists != null && recommendResoucesLists.size() != 0) {
            for (AudioListEntity entity : recommendList) {
                if (event.getAudioId() == -1) {
                    entity.isPlaying = false;
                } else {
                    if (event.getAudioId() == entity.id) {
                        if (event.isPlaying()) {
                            entity.isPlaying = true;
                        } else {
                            entity.isPlaying = false;
                        }
                    } else {
                        entity.isPlaying = false;

                    }
                }
            }
            adapter.notifyItemChanged(adapter.getSelectedPosition());
        }
        //播放列表状态更新
        if (audioList != null && audioList.size() > 0) {
            //判断播放的音频是否在音频列表中
            int index = -1;
            // audioList is matched by topic_id, not id. Items before the match are cleared, the
            // match is selected, and items after it are left unchanged. For example, a match on
            // item 1 of 3 clears item 0, selects item 1 and leaves item 2 as it was.
            for (int i = 0; i < audioList.size(); i++) {
                if (audioList.get(i).topic_id == event.getAudioId()) {
                    index = i;
                    audioList.get(i).isSelect = true;
                    break;
                } else {
                    audioList.get(i).isSelect = false;
                    audioList.get(i).isPlaying = false;
                }
            }
            // With no match, the dialog shows item 0 selected but stopped.
            if (index != -1) {
                updateDialogState(index, event.isPlaying());
            } else {
                updateDialogState(0, false);
            }

        }
    }

    public void onEventMainThread(PlayStateEvent event) {
        Log.d("onEventMainThread", "onEventMainThread:RegisterAudioPlayerServiceEvent " + serviceBound);

        // An event that arrives while bound is ignored. While unbound, it sets pendingPlay and
        // starts the service, so onServiceConnected syncs to the service instead of using the
        // start flags.
        if (serviceBound) {

            return;
        }

        pendingLoop = event.isLoop();
        pendingPlay = true;
        startAudioService();
    }


    @Override
    public void onSuccess(RequestTask request, AbsResult result) {
        // Only successful results are handled; request 680 chains into 484 with this same
        // callback.
        if (result.getR()) {
            if (request.getRequestType() == 680) {
                RecommendResourceEntity entity = (RecommendResourceEntity) result.getT();
                if (entity != null) {
                    recommendList = (ArrayList<AudioListEntity>) entity.getNew_recommend_list();
                    if (recommendList != null && recommendList.size() != 0) {
                        // The recommended resource becomes currentEntity, which
                        // handleAudioListResult then looks for in the audio list.
                        currentEntity = entity.getRecommendResource();

                        currentEntity.total_count = entity.getTotal_count();

                        // 484 is requested only when the recommendation list is non-empty, so an
                        // empty list leaves the audio list unloaded.
                        executeRequestWithListener(RequestFactory.create(484, currentEntity.resource_type, resourceTypeId, 0), this);
                    }
                }

            } else if (request.getRequestType() == 484) {
                //处理音频列表数据
                handleAudioListResult(result);

                // The loaded list size and recommendList are stored on the selected module, then
                // the whole adapter redraws.
                SMMultipleEntity smMultipleEntity = adapter.getItem(adapter.getSelectedPosition());
                final SMMultipleEntity.ModuleInfo moduleInfo = smMultipleEntity.moduleInfo;
                moduleInfo.total_count = audioList.size();
                moduleInfo.recommendResoucesLists = recommendList;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Failures are ignored, and the state from the last success stays.
     */
    @Override
    public void onFailure(RequestTask request, String msg) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void onFragmentReset() {
        super.onFragmentReset();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus. If still bound, it closes the floating audio ball through its
        // listener and then unbinds; any exception is swallowed.
        EventBus.getDefault().unregister(this);
        try {
            if (serviceConnection != null && serviceBound) {

                AudioBallManager.AudioBallListener listener = AudioBallManager.getInstance().getListener();
                if (listener != null) {
                    AudioBallManager.getInstance().removeView();
                    listener.onClose();
                }


                getActivity().unbindService(serviceConnection);
                audioPlayBinder = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback and message on the handler, so none of them
        // runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
