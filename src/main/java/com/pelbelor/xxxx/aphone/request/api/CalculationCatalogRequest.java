/*
 * Fetches the calculation-practice catalog for a volume, grade and edition, filtered by one of
 * three rule types, and reads it as a list of MouthCalculateItemEntity. The rule-type constants
 * are both the values sent as rule_type and the keys that getTypeName maps to display labels.
 * build forwards four Integer arguments to the static getCalculationCatalog, which posts through
 * postMath.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 数学-计算服务目录
 * （口算、竖式、单位换算）
 */
public class CalculationCatalogRequest extends BaseRequest {
    public static final int ORAL_CALCULATION = 0;
    public static final int UNIT_CONVERSION = 1;
    public static final int VERTICAL_CALCULATION = 2;

    public static Request2 getCalculationCatalog(int volume, int grade_id, int edition_id, int rule_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("volume", volume);
        params.put("grade_id", grade_id);
        params.put("edition_id", edition_id);
        params.put("rule_type", rule_type);
        params.put("op_path", "math.calculation.mathcalculation.getcalculationcatalog");
        TypeToken<List<MouthCalculateItemEntity>> typeToken = new TypeToken<List<MouthCalculateItemEntity>>() {
        };
        ReaderResult<List<MouthCalculateItemEntity>> readerResult = new ReaderResult<List<MouthCalculateItemEntity>>(typeToken);
        return readerResult.postMath(params);
    }

    /**
     * Returns the label for 0, 1 or 2; any other rule type, such as 3, falls out of the switch and
     * gets an empty string.
     */
    public static String getTypeName(int ruleType) {
        switch (ruleType) {
            case ORAL_CALCULATION:
                return "口算";
            case UNIT_CONVERSION:
                return "单位换算";
            case VERTICAL_CALCULATION:
                return "竖式计算";
        }
        return "";
    }

    @Override
    public Request2 build(Object... params) {
        // Argument order is volume, grade, edition, rule type, and each must be a boxed Integer.
        return getCalculationCatalog((int) params[0], (int) params[1], (int) params[2],(int) params[3]);
    }
}
