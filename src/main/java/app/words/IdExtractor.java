/*
 * Finds runs of digits wrapped in double bars, such as ||12||, and returns each as an int in order
 * of appearance, duplicates kept.
 */
package app.words;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从一段文本中，提取出 ||id|| 格式的id
 */

public class IdExtractor {
    /**
     * 从一段文本中，提取出 ||id|| 格式的id
     */
    public static List<Integer> extractIds(String content) {
        List<Integer> idList = new ArrayList<>();
        String regex = "[|]{2}\\d+[|]{2}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            String cg = matcher.group();
            // Stripping every "||" leaves only the digits: "a||12||b||7||" gives [12, 7].
            int id = Integer.parseInt(cg.replace("||", ""));
            idList.add(id);
        }
        return idList;
    }
}
