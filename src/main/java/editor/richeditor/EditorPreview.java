package editor.richeditor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Read-only view of a note written with the rich editor: shows the html the editor exported, with
 * the editor's alignment and indent classes, and the note's image where it has no html.
 */
public class EditorPreview extends WebView {

    private static final String HEAD = "<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>"
            + "body{margin:0;padding:8px 16px;word-wrap:break-word;}img{max-width:100%;}"
            + ".ql-align-center{text-align:center;}.ql-align-right{text-align:right;}.ql-align-justify{text-align:justify;}"
            + ".ql-indent-1{padding-left:3em;}.ql-indent-2{padding-left:6em;}.ql-indent-3{padding-left:9em;}"
            + ".ql-indent-4{padding-left:12em;}.ql-indent-5{padding-left:15em;}.ql-indent-6{padding-left:18em;}"
            + "</style></head><body>";

    private String html = "";

    public EditorPreview(Context context) {
        this(context, null);
    }

    public EditorPreview(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public EditorPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /** Shows the html in place of what was shown. */
    public void setHtml(String html) {
        this.html = html == null ? "" : html;
        render();
    }

    /** Adds the image at the end of what is shown. */
    public void insertImage(String url) {
        html += "<p><img src=\"" + TextUtils.htmlEncode(url) + "\"></p>";
        render();
    }

    private void render() {
        loadDataWithBaseURL(null, HEAD + html + "</body></html>", "text/html", "utf-8", null);
    }
}
