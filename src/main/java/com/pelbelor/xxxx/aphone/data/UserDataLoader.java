/*
 * Fetches the current user's profile, membership, extra member list and card info from the server
 * and writes them into the logged-in user held by OwnApplicationLike. fetchUser drives the chain.
 * On success it hands the new user entity to fetchMemberInfo and fetchAbcMembers, whose callbacks
 * attach their results to that entity and log it in again. On failure it still refreshes
 * membership for the current user. Each request has its own static flag that blocks a second call
 * while one is in flight, and postUserEvent makes the member callback post the user object once
 * after a fetchUser call.
 */
package com.pelbelor.xxxx.aphone.data;

import com.qiyukf.unicorn.api.Unicorn;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserCardEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.util.CustomerServiceHelper;
import com.pelbelor.xxxx.aphone.util.StatisticsReporter;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;

import java.util.List;

import events.ActionEvent;
import event.UserInfoChangedEvent;

import de.greenrobot.event.EventBus;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.PreferenceUtil;

public class UserDataLoader {

    /**
     * Each loading flag is set just before its request is sent and cleared in both callbacks. A
     * call made while the flag is true returns without sending anything.
     */
    private static boolean loadingUser;
    private static boolean loadingMember;
    private static boolean loadingCard;
    /**
     * Set by fetchUser and cleared only in a fetchMemberInfo success callback, so a failed member
     * request leaves it set until the next success.
     */
    private static boolean postUserEvent;
    private static boolean loadingAbcMember;

    /**
     * A single static listener: setting a new one replaces the old, and null turns the callback
     * off. It is called only after a member fetch that returns a true result.
     */
    private static RefreshListener refreshListener;

    public static void setRefreshListener(RefreshListener refreshListener1) {
        refreshListener = refreshListener1;
    }

    /**
     * Unlike the other fetches, request 70 does not check for a logged-in user. A true result with
     * a non-null card is cached under the key that MembershipUtil.getCardInfo reads. A false
     * result or a failure leaves the cached card as it was.
     */
    public static void fetchCardInfo() {
        if (loadingCard) {
            return;
        }
        loadingCard = true;
        Request2 request = RequestFactory.create(70);
        RequestSender.send(request, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request1, AbsResult result) {
                if (result.getR()) {
                    UserCardEntity t = (UserCardEntity) result.getT();
                    if (t != null) {
                        PreferenceUtil.putObject(OauthApplicationLike.getOauthApplicationContext(), "KEY_CARD_INFO", t);
                    }
                }
                loadingCard = false;
            }

            @Override
            public void onFailure(Request2 request, String s) {
                loadingCard = false;
            }
        });
    }

    /**
     * Pushes options and then user info, both built from the entity, to the customer-service SDK.
     */
    public static void syncUnicorn(UserEntity userEntity) {
        Unicorn.updateOptions(CustomerServiceHelper.buildOptions(userEntity));
        Unicorn.setUserInfo(CustomerServiceHelper.buildUserInfo(userEntity));
    }

    /**
     * Request 417 fetches an extra member list. A non-null list, even an empty one, replaces
     * abcMemberInfo on the given entity, or on the current user when no entity is given, and that
     * user is logged in again. With no list but an entity, the current user's list is copied onto
     * the entity so that logging it in keeps the old value.
     */
    private static void fetchAbcMembers(final UserEntity userEntity) {
        if (loadingAbcMember || OauthApplicationLike.getCurrentUserId() == 0) {
            return;
        }
        loadingAbcMember = true;
        Request2 request2 = RequestFactory.create(417);
        RequestSender.send(request2, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    List abcMembers = (List) result.getT();
                    if (userEntity != null && abcMembers != null && abcMembers.size() >= 0) {
                        userEntity.abcMemberInfo = abcMembers;
                        OwnApplicationLike.loginUser(userEntity);
                    } else if (abcMembers != null && abcMembers.size() >= 0) {
                        UserEntity user = OwnApplicationLike.getUserInfo();
                        user.abcMemberInfo = abcMembers;
                        OwnApplicationLike.loginUser(user);
                    } else if (userEntity != null) {
                        userEntity.abcMemberInfo = OwnApplicationLike.getUserInfo().abcMemberInfo;
                        OwnApplicationLike.loginUser(userEntity);
                    }
                    AbcOssUtil.saveUser();
                }
                // UserInfoChangedEvent is posted on every success, even with a false result, and
                // on failure too, so listeners always hear back.
                EventBus.getDefault().post(new UserInfoChangedEvent());
                loadingAbcMember = false;
            }

            @Override
            public void onFailure(Request2 request, String s) {
                // 置为false,不然无法再次获取
                loadingAbcMember = false;
                EventBus.getDefault().post(new UserInfoChangedEvent());
            }
        });
    }

    /**
     * Does nothing while a user request is in flight or when no user id is set (0).
     */
    public static void fetchUser() {
        if (loadingUser || OauthApplicationLike.getCurrentUserId() == 0) {
            return;
        }
        loadingUser = true;
        postUserEvent = true;
        Request2 request = RequestFactory.create(2);
        RequestSender.send(request, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request1, AbsResult result) {
                if (result.getR()) {
                    UserEntity entity = (UserEntity) result.getT();
                    // Member info is requested before loginUser. Its callback runs later, sets
                    // memberInfo on this same entity and logs it in again.
                    fetchMemberInfo(entity);
                    OwnApplicationLike.loginUser(entity);
                    EventBus.getDefault().post(new ActionEvent());
                    // The extra member list also lands on this entity, through fetchAbcMembers'
                    // own callback.
                    fetchAbcMembers(entity);
                    //更新七鱼的会员等级
                    syncUnicorn(entity);
                    AbcOssUtil.saveUser();
                    // The English book's edition_id becomes the current edition after the new user
                    // is logged in.
                    OwnApplicationLike.setEditionId(OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).edition_id);
                }

                // Recorded on every success callback, whatever the result flag.
                StatisticsReporter.markApiCalled(2);

                loadingUser = false;

            }

            @Override
            public void onFailure(Request2 request, String s) {
                loadingUser = false;
                // A failed user fetch still refreshes membership. Because the entity is null, the
                // result is attached to the current user.
                fetchMemberInfo(null);
            }
        });
    }

    /**
     * Request 60 with argument 1 fetches membership. A non-null result is stored on the given
     * entity, or on the current user when none is given, and that user is logged in again. With no
     * result but an entity, the current memberInfo is copied onto the entity so that logging it in
     * keeps it. Example: after a fetchUser failure the entity is null, so a new result goes onto
     * OwnApplicationLike.getUserInfo().
     */
    public static void fetchMemberInfo(UserEntity entity) {
        if (loadingMember || OauthApplicationLike.getCurrentUserId() == 0) {
            return;
        }
        loadingMember = true;
        Request2 request2 = RequestFactory.create(60, 1);
        RequestSender.send(request2, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    UserMemberEntity entity1 = (UserMemberEntity) result.getT();
                    if (entity != null && entity1 != null) {
                        entity.memberInfo = entity1;
                        OwnApplicationLike.loginUser(entity);
                    } else if (entity1 != null) {
                        OwnApplicationLike.getUserInfo().memberInfo = entity1;
                        OwnApplicationLike.loginUser(OwnApplicationLike.getUserInfo());
                    } else if (entity != null) {
                        entity.memberInfo = OwnApplicationLike.getUserInfo().memberInfo;
                        OwnApplicationLike.loginUser(entity);
                    }
                    // The listener and saveUser run only on a true result.
                    if (refreshListener != null) {
                        refreshListener.onRefreshed();
                    }
                    AbcOssUtil.saveUser();
                }
                // Posts the user object itself as the event, once per fetchUser call, even when
                // the result flag was false.
                if (postUserEvent) {
                    EventBus.getDefault().post(OwnApplicationLike.getUserInfo());
                    postUserEvent = false;
                }
                loadingMember = false;
            }

            @Override
            public void onFailure(Request2 request, String s) {
                // 置为false,不然无法再次获取
                loadingMember = false;
            }
        });
    }

    /**
     * Callback for code that must react when membership data arrives; see refreshListener.
     */
    public interface RefreshListener {
        void onRefreshed();
    }
}
