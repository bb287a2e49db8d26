package model;

import com.velvalix.frame.diandu.http.dto.entity.KnowledgeExplainList;
import com.velvalix.frame.diandu.http.dto.entity.KnowledgeItem;
import com.velvalix.frame.diandu.http.dto.entity.PositionItem;

import java.util.List;

/**
 * What a math/science book offers per page: learning targets (knowledge items by page range),
 * exercises with answers (position items) and knowledge explanations.
 */
public class MathInfo {
    private List<KnowledgeItem> knowledgeItems;
    private List<PositionItem> positionItems;
    private List<KnowledgeExplainList> knowledgeExplainLists;

    public List<KnowledgeItem> getKnowledgeItems() {
        return knowledgeItems;
    }

    public List<PositionItem> getPositionItems() {
        return positionItems;
    }

    public List<KnowledgeExplainList> getKnowledgeExplainLists() {
        return knowledgeExplainLists;
    }
}
