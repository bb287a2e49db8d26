/*
 * Stores a user's question answers, grouped by a group_name key. For a paper the key comes from
 * buildGroupName, and callers can also supply their own key. replacePaperAnswers and
 * replaceGroupAnswers delete the group and then insert the new list, so the group ends up holding
 * only that list; both do nothing for a null or empty list. Deletes and bulk saves switch on the
 * transaction setting first, and DbException is printed rather than thrown.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.english.entity.question.PaperEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.QUserAnswerEntity;

import java.util.List;

public class UserAnswerDao extends BaseDao<QUserAnswerEntity> {

    private static UserAnswerDao instance;

    private UserAnswerDao() {
        super(QUserAnswerEntity.class);
    }

    public static UserAnswerDao getInstance() {
        if (instance == null) {
            instance = new UserAnswerDao();
        }
        return instance;
    }

    public String buildGroupName(PaperEntity paper) {
        // Example: model id 3, business_id 120 and homework_item_type 2 give "3_120_2". A null
        // paper or paper_type throws NullPointerException.
        return paper.paper_type.getModelId() + "_" + paper.business_id + "_" + paper.homework_item_type;
    }

    public void deleteByPaper(PaperEntity paper) {
        setConfigAllowTransaction(true);
        try {
            delete(WhereBuilder.b("group_name", "=", buildGroupName(paper)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteByGroupName(String groupName) {
        setConfigAllowTransaction(true);
        try {
            delete(WhereBuilder.b("group_name", "=", groupName));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public List<QUserAnswerEntity> findByPaper(PaperEntity paper) {
        List<QUserAnswerEntity> result = null;
        try {
            result = findAll(Selector.from(classT).where("group_name", "=", buildGroupName(paper)));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public List<QUserAnswerEntity> findByGroupName(String groupName) {
        List<QUserAnswerEntity> result = null;
        try {
            result = findAll(Selector.from(classT).where("group_name", "=", groupName));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String[] extractQuestionGuids(List<QUserAnswerEntity> list) {
        String[] result;
        // A null or empty list gives a zero-length array, never null.
        if (list == null || list.size() == 0) {
            result = new String[0];
        } else {
            result = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // The order follows the list, and a null question_guid stays null in the array.
                result[i] = list.get(i).question_guid;
            }
        }

        return result;
    }

    public void replacePaperAnswers(List<QUserAnswerEntity> list, PaperEntity paper) {
        // An empty list leaves the existing answers in place, so this method cannot clear a paper;
        // deleteByPaper does that.
        if (list != null && list.size() != 0) {
            for (QUserAnswerEntity item : list) {
                // Each item is stamped with the key before it is saved, so the rows match what
                // findByPaper queries.
                item.group_name = buildGroupName(paper);
            }
            deleteByPaper(paper);
            // This calls the saveAll override below, so the transaction setting and the error
            // handling apply here too.
            saveAll(list);
        }
    }

    public void replaceGroupAnswers(List<QUserAnswerEntity> list, String groupName) {
        // Unlike replacePaperAnswers, this does not set group_name on the items, so they must
        // already carry groupName or findByGroupName will not find them.
        if (list != null && list.size() != 0) {
            deleteByGroupName(groupName);
            saveAll(list);
        }
    }

    @Override
    public void saveAll(List<QUserAnswerEntity> list) {
        setConfigAllowTransaction(true);
        try {
            super.saveAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveOrUpdateAll(List<QUserAnswerEntity> list) {
        setConfigAllowTransaction(true);
        try {
            super.saveOrUpdateAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
