/*
 * Keeps the current user's messages in three separate groups by type: type 5, type 6 and every
 * other type. Each group has a getter sorted newest first by add_time, and a save method that
 * deletes that user's rows in the group before calling saveOrUpdateAll, so each sync replaces the
 * group as a whole. Every query and delete adds user_id = OauthApplicationLike.getUserIdLong(),
 * which keeps accounts apart on one device. markAsRead stores the read flag of one message, and
 * fetchReadInfo asks the server for read info and keeps it in preferences. DbException is printed
 * and swallowed, and the getters then return null.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.entity.MessageEn;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.PreferenceUtil;

public class MessageDao extends BaseDao<MessageEn> {

    private static MessageDao instance;

    public MessageDao() {
        super(MessageEn.class);
    }

    /**
     * Only this user's type-5 rows are deleted; other users and other types are left alone.
     */
    private void clearType5Messages() {
        WhereBuilder whereBuilder = WhereBuilder.b("type", "=", 5);
        whereBuilder.and("user_id", "=", OauthApplicationLike.getUserIdLong());
        try {
            delete(whereBuilder);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void clearType6Messages() {
        WhereBuilder whereBuilder = WhereBuilder.b("type", "=", 6);
        whereBuilder.and("user_id", "=", OauthApplicationLike.getUserIdLong());
        try {
            delete(whereBuilder);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void clearOtherMessages() {
        // "not in" {5, 6} makes this group the complement of the other two, so the three clear
        // methods together cover every type for the user. A new dedicated type must be added to
        // this array and to the one in getOtherMessages.
        WhereBuilder whereBuilder = WhereBuilder.b("type", "not in", new int[]{5, 6});
        whereBuilder.and("user_id", "=", OauthApplicationLike.getUserIdLong());
        try {
            delete(whereBuilder);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * synchronized on the class, so concurrent first calls still create a single instance.
     */
    public synchronized static MessageDao getInstance() {
        if (instance == null) {
            instance = new MessageDao();
        }
        return instance;
    }

    public static void fetchReadInfo() {
        Request request = RequestFactory.createRequest(171);
        // The result is not returned to the caller. It reaches other code only through the
        // preference entry written in onSuccess.
        RequestSender.send(request, new RequestCallback() {
            @Override
            public void onSuccess(Request request, AbsResult result) {
                // When getR() is false, when the payload is null, or when the request fails, the
                // stored info is left unchanged.
                if (result.getR()) {
                    // The cast requires the result of this request to carry a
                    // MessageEn.MsgReadInfo.
                    MessageEn.MsgReadInfo readInfo = (MessageEn.MsgReadInfo) result.getT();
                    if (readInfo != null) {
                        PreferenceUtil.saveObject(OauthApplicationLike.getOauthApplicationContext(), "KEY_ME_MESSAGE_INFO", readInfo);
                    }
                }
            }

            @Override
            public void onFailure(Request request, String errorMessage) {

            }
        });
    }

    public List<MessageEn> getPkMessages() {
        Selector selector = Selector.from(classT).where("type", "=", 5);
        selector.and("user_id", "=", OauthApplicationLike.getUserIdLong());
        // true sorts add_time in descending order, so the newest message comes first.
        selector.orderBy("add_time", true);
        try {
            return findAll(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<MessageEn> getType6Messages() {
        Selector selector = Selector.from(classT).where("type", "=", 6);
        selector.and("user_id", "=", OauthApplicationLike.getUserIdLong());
        selector.orderBy("add_time", true);
        try {
            return findAll(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<MessageEn> getOtherMessages() {
        Selector selector = Selector.from(classT).where("type", "not in", new int[]{5, 6});
        selector.and("user_id", "=", OauthApplicationLike.getUserIdLong());
        selector.orderBy("add_time", true);
        try {
            return findAll(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized void markAsRead(MessageEn message) {
        // A message with id 0 is returned early, so its is_read is left unchanged even in memory.
        if (message.id == 0) {
            return;
        }

        try {
            // is_read is set before the save, so the object in memory shows the message as read
            // even if saveOrUpdate then fails.
            message.is_read = 1;
            saveOrUpdate(message);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the user's type-5 rows first, so messages absent from list disappear. user_id is not
     * set here; items must already carry the current user's id for getPkMessages to find them.
     */
    public void savePkMessages(List<MessageEn> list) {
        // The clear runs before the save and is not undone if saveOrUpdateAll throws, so a failed
        // save leaves the group empty.
        clearType5Messages();
        try {
            saveOrUpdateAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void replaceType6Messages(List<MessageEn> list) {
        // Replaces the type-6 group in the same way: this user's type-6 rows are cleared, then the
        // list is written.
        clearType6Messages();
        try {
            saveOrUpdateAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveOtherMessages(List<MessageEn> list) {
        // Clears the user's rows of every type other than 5 and 6, then writes the list in their
        // place.
        clearOtherMessages();
        try {
            saveOrUpdateAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
