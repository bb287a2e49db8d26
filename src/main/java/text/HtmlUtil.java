package text;

import android.text.Html;

/**
 * Texts from the server: share templates carry numbered placeholders "{1}", "{2}"... that the app
 * fills; rich texts come as plain lines or HTML.
 */
public class HtmlUtil {

    /** The template with placeholder {index} replaced by value (null as ""); a null template stays null. */
    public static String replacePlaceholder(String template, String value, int index) {
        if (template == null) {
            return null;
        }
        return template.replace("{" + index + "}", value == null ? "" : value);
    }

    public static String formatTitle(String template, String value, int index) {
        return replacePlaceholder(template, value, index);
    }

    public static String formatContent(String template, String value, int index) {
        return replacePlaceholder(template, value, index);
    }

    public static String fillPlaceholder(String template, String value, int index) {
        return replacePlaceholder(template, value, index);
    }

    public static String fillParam(String template, String value, int index) {
        return replacePlaceholder(template, value, index);
    }

    /** A server text as HTML for Html.fromHtml: line breaks become <br>; null gives "". */
    public static String toHtmlText(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    public static String formatContent(String text) {
        return toHtmlText(text);
    }

    /** The text of an HTML string without its tags and entities; null gives "". */
    public static String toPlainText(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html).toString().trim();
    }
}
