/*
 * Hosts a Quill editor page, loaded from a local asset, inside a WebView and drives it from Java.
 * Each public editing call builds a JavaScript string whose arguments are serialized by
 * EditorUtils, and sends it through runScript. runScript holds scripts back until onPageFinished
 * has marked the asset page as loaded. Script results come back as strings, and JsResultCallback
 * parses them into the requested type for the caller. Events from the page enter through JsBridge
 * under the name "zhlEditor". Export, image-click, focus and page-init events are posted to the UI
 * thread for the single EditorChangeListener, while selection and text changes go straight to the
 * listener lists on the bridge's calling thread. A built-in selection listener caches the latest
 * caret index and selection length.
 */
package com.pelbelor.xxxx.aphone.chinese.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import editor.richeditor.EditorUtils;
import editor.richeditor.Format;
import editor.richeditor.FormatValues;

/**
 * Rich text editor backed by a Quill page loaded in a WebView.
 */
public class Editor extends WebView {

    /**
     * Only a finished load of exactly this URL, ignoring case, marks the page as ready for
     * scripts.
     */
    private static final String EDITOR_URL = "file:///android_asset/richeditor.html";
    /**
     * Copy-on-write lists are used because the bridge iterates them off the UI thread while
     * listeners may be added or removed elsewhere; each loop walks a snapshot.
     */
    private List<SelectionChangeListener> selectionListeners = new CopyOnWriteArrayList<>();
    private List<TextChangeListener> textChangeListeners = new CopyOnWriteArrayList<>();
    /**
     * Holds a single listener: setting a new one replaces the old, and while it is null the bridge
     * drops those four events.
     */
    private EditorChangeListener editorChangeListener;
    /**
     * runScript checks this flag; until it is true, every script is re-queued instead of
     * evaluated.
     */
    private boolean pageLoaded = false;
    /**
     * Written by the built-in selection listener on the bridge thread and read through getIndex,
     * hence volatile; it is 0 until the first selection event.
     */
    private volatile int index;
    private volatile int selectionLength;
    public Editor(Context context) {
        this(context, null);
    }

    public Editor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    /**
     * Registers the clients and the bridge before loadUrl, because an interface added with
     * addJavascriptInterface is only visible to pages loaded afterwards.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public Editor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is a static setting that covers every WebView in the process, so it is only
        // enabled for debuggable builds.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // The Quill page and the zhlEditor bridge both depend on JavaScript being enabled.
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new EditorChromeClient());
        setWebViewClient(new EditorWebViewClient());
        addJavascriptInterface(new JsBridge(context), "zhlEditor");
        loadUrl(EDITOR_URL);
        // Added in the constructor, this listener always runs first for each selection event and
        // keeps index and selectionLength current for the getters.
        addSelectionListener(new SelectionChangeListener() {
            @Override
            public void onSelectionChanged(int startIndex, int startLength, int endIndex, int endLength, String range) {
                index = startIndex;
                selectionLength = startLength;
            }
        });
    }

    private class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // A later navigation that finishes on any other URL sets the flag back to false, so
            // runScript starts waiting again.
            pageLoaded = url.equalsIgnoreCase(EDITOR_URL);
        }
    }
    public class EditorChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Every page console message is logged at error level, whatever its own level.
            Log.e("TAG", "---" + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }

    private class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void export(final String content) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the Runnable runs, so a listener set or cleared
                    // between the call and the post is what decides delivery.
                    if(editorChangeListener!=null){
                        editorChangeListener.onExport(content);
                    }
                }
            });
        }

        @JavascriptInterface
        public void imageClick() {
            post(new Runnable() {
                @Override
                public void run() {
                    if(editorChangeListener!=null){
                        editorChangeListener.onImageClick();
                    }
                }
            });
        }

        @JavascriptInterface
        public void onFocusChange(final int start, final int end, final boolean hasFocus) {
            post(new Runnable() {
                @Override
                public void run() {
                    if(editorChangeListener!=null){
                        editorChangeListener.onFocusChanged(start,end,hasFocus);
                    }
                }
            });
        }

        /**
         * Unlike the posted events, this runs the listeners on the bridge thread, so a listener
         * must post before touching views.
         */
        @JavascriptInterface
        public void onSelectionChange(int startIndex, int startLength, int endIndex, int endLength,  String range) {
            for (SelectionChangeListener listener : selectionListeners) {
                listener.onSelectionChanged(startIndex, startLength, endIndex, endLength,  range);
            }
        }

        @JavascriptInterface
        public void onTextChange( JSONObject delta,JSONObject oldContents,String source) {
            for (TextChangeListener listener : textChangeListeners) {
                listener.onTextChanged(delta,oldContents,source);
            }
        }
        @JavascriptInterface
        public void pageInit(final String value) {
            post(new Runnable() {
                @Override
                public void run() {
                    if(editorChangeListener!=null){
                        editorChangeListener.onPageInit(value);
                    }
                }
            });
        }
    }


    public void setBold(boolean bold) {
        // With no callback, the script's result is discarded; quill.format applies to the current
        // selection.
        this.format(Format.BOLD, bold, null);
    }

    public void setItalic(boolean italic) {
        this.format(Format.ITALIC, italic, null);
    }

    public void setStrike(boolean strike) {
        this.format(Format.STRIKE, strike, null);
    }

    public void setUnderline(boolean underline) {
        this.format(Format.UNDERLINE, underline, null);
    }


    public void undo() {
        // The RE.* functions are defined by the loaded page; passing a null inner callback means
        // nothing is parsed or returned.
        runScript("RE.undo();", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    public void redo() {
        runScript("RE.redo();", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    public void alignLeft() {
        // joinValues turns the alignment name into a script argument, so the page receives a
        // quoted string.
        runScript("RE.setTextAlignWhole(" + EditorUtils.joinValues( "left") + ");", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    public void alignRight() {
        runScript("RE.setTextAlignWhole(" + EditorUtils.joinValues("right") + ");", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    public void alignCenter() {
        runScript("RE.setTextAlignWhole(" + EditorUtils.joinValues( "center") + ");", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }


    public void increaseIndent() {
        // The page's setIndentWhole receives "add" here and "cut" in decreaseIndent.
        runScript("RE.setIndentWhole(" + EditorUtils.joinValues("add") + ");", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    public void decreaseIndent() {
        runScript("RE.setIndentWhole(" + EditorUtils.joinValues("cut") + ");", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    public void blur() {
        runScript("RE.blur();", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    public void initPage() {
        runScript("RE.pageInit();", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    public void insertImage(String url) {
        // quote the url so it is passed as a string literal and cannot break out of the script
        runScript("RE.insertImage(" + JSONObject.quote(url) + ");", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    public void insertContent(String html) {
        // Unlike insertImage, the html is serialized by joinValues rather than by
        // JSONObject.quote.
        runScript("RE.insertContent(" + EditorUtils.joinValues(html) + ");", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    /** Replaces the editor's content with the html (a note as exported by exportHtml). */
    public void setHtml(String html) {
        // The "api" source is passed as Quill's second argument, marking the paste as a
        // programmatic change.
        runScript("quill.clipboard.dangerouslyPasteHTML(" + EditorUtils.joinValues(html, "api") + ");", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    /** Puts the input focus (and the caret) into the editor's text. */
    public void focusEditor() {
        // Native focus is taken immediately, while quill.focus runs later because runScript posts
        // it or waits for the page load.
        requestFocus();
        runScript("quill.focus();", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }


    public void addSelectionListener(SelectionChangeListener listener) {
        // Duplicates are allowed, and a listener added twice is called twice; remove drops only
        // the first matching entry.
        this.selectionListeners.add(listener);
    }

    public void addTextChangeListener(TextChangeListener listener) {
        this.textChangeListeners.add(listener);
    }

    public void removeSelectionListener(SelectionChangeListener listener) {
        this.selectionListeners.remove(listener);
    }

    public void removeTextChangeListener(TextChangeListener listener) {
        this.textChangeListeners.remove(listener);
    }


    public void debug(){
        runScript("quill.debug("+EditorUtils.joinValues("log",false,"api")+");",new JsResultCallback<JSONObject>(null,JSONObject.class));
    }


    /**
     * This calls a page-level getLength function, not quill.getLength; its result is parsed as a
     * Number.
     */
    public void getLength(ValueCallback<Number> callback) {
        runScript("getLength();", new JsResultCallback<Number>(callback, Number.class));
    }

    /**
     * A negative start reads from the beginning, a negative end reads to the end.
     */
    public void getTextRange(int start, int end, ValueCallback<String> callback){

        // This default covers both negative bounds: (-1, -1) reads the whole text. (-1, 4) becomes
        // getText(0, 4), and (3, -1) becomes getText(3).
        String js = "quill.getText();";

        if (start < 0) {

            if (end >= 0) {

                js = "quill.getText("+EditorUtils.joinValues(0,end)+");";
            }
        }else{
            if (end < 0) {
                if (start >= 0) {

                    js = "quill.getText("+EditorUtils.joinValues(start)+");";
                }
            }else {
                // Quill's second argument is a length, so the end is converted to one: (2, 5)
                // returns the characters from index 2 up to index 5.
                js = "quill.getText("+EditorUtils.joinValues(start,end - start)+");";
            }
        }
        runScript(js, new JsResultCallback<String>(callback, String.class));
    }

    public void getTextFrom(int start, ValueCallback<String> callback){
        // An end of -1 selects the read-to-end branch of getTextRange; getText also passes -1 as
        // the start, so it reads everything.
        getTextRange(start,-1,callback);
    }
    public void getText(ValueCallback<String> callback){
        getTextFrom(-1,callback);
    }


    public void insertEmbed(int index, String embed, String value, ValueCallback<JSONObject> callback) {
        // The source defaults to "api"; callers that need a different change source use
        // insertEmbedWithType.
        this.insertEmbedWithType(index,embed,value,"api",callback);
    }
    public void insertEmbedWithType(int index, String embed, String value, String source, ValueCallback<JSONObject> callback) {
        runScript("quill.insertEmbed("+EditorUtils.joinValues(index,embed,value,source)+");", new JsResultCallback<JSONObject>(callback, JSONObject.class));
    }


    public void insertText(int index, String text, ValueCallback<JSONObject> callback) {
        this.insertTextAt(index,text,"api",callback);
    }
    public void insertTextAt(int index, String text, String source, ValueCallback<JSONObject> callback) {
        // Passes an empty FormatValues, so every insertText overload ends in
        // insertTextWithFormatsAndType.
        this.insertTextWithFormatsAndType(index,text,new FormatValues(),source,callback);
    }

    public void insertTextWithFormats(int index, String text, FormatValues formats, ValueCallback<JSONObject> callback) {
        this.insertTextWithFormatsAndType(index,text,formats,"api",callback);
    }

    public void insertTextWithFormatsAndType(int index, String text, FormatValues formats,String source, ValueCallback<JSONObject> callback) {
        runScript("quill.insertText("+EditorUtils.joinValues(index,text,formats,source)+");", new JsResultCallback<JSONObject>(callback, JSONObject.class));
    }


    public void updateContents(JSONObject delta, ValueCallback<JSONObject> callback) {
        this.updateContentsWith(delta,"api",callback);
    }
    public void updateContentsWith(JSONObject delta, String source, ValueCallback<JSONObject> callback) {

        runScript("quill.updateContents("+EditorUtils.joinValues(delta,source)+");", new JsResultCallback<JSONObject>(callback, JSONObject.class));
    }


    public void deleteText(int index, int length, ValueCallback<JSONObject> callback) {
        this.deleteTextWith(index,length,"api",callback);
    }
    public void deleteTextWith(int index, int length, String source, ValueCallback<JSONObject> callback) {

        // This calls a page-level deleteText function rather than quill.deleteText directly.
        runScript("deleteText("+EditorUtils.joinValues(index,length,source)+");", new JsResultCallback<JSONObject>(callback, JSONObject.class));
    }


    /**
     * Evaluates the script once the editor page has loaded; until then it retries every 100 ms.
     */
    public void runScript(final String js, final ValueCallback<String> callback) {
        // evaluateJavascript is posted because WebView calls belong on the UI thread. The callback
        // may be null, as registerFonts passes, and then the result is dropped.
        if (pageLoaded) {
            // Once the page is loaded, scripts run in post order. A script that arrived earlier
            // but is still in its 100 ms wait can run after a later call.
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(js, callback);
                }
            });
        } else {
            // The retry re-enters runScript, so pageLoaded is checked again on each tick; if the
            // page never loads, the script keeps being re-queued.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    runScript(js, callback);
                }
            }, 100);
        }

    }

    /**
     * A negative start reads from the beginning, a negative end reads to the end.
     */
    public void getContents(int start, int end, ValueCallback<JSONObject> callback){

        // Uses the same bound mapping as getTextRange: (-1, 6) becomes getContents(0, 6), and (4,
        // 10) becomes getContents(4, 6).
        String js = "quill.getContents();";

        if (start < 0) {

            if (end >= 0) {

                js = "quill.getContents("+EditorUtils.joinValues(0,end)+");";
            }
        }else{
            if (end < 0) {
                if (start >= 0) {

                    js = "quill.getContents("+EditorUtils.joinValues(start)+");";
                }
            }else {
                js = "quill.getContents("+EditorUtils.joinValues(start,end - start)+");";
            }
        }
        runScript(js, new JsResultCallback<JSONObject>(callback, JSONObject.class));
    }
    public void getContentsFrom(int start, ValueCallback<JSONObject> callback){
        getContents(start,-1,callback);
    }
    public void getContentsAll(ValueCallback<JSONObject> callback){
        getContentsFrom(-1,callback);
    }

    public void getFormat(ValueCallback<FormatValues> callback){

        // Without a range, quill.getFormat reports the formats at the current selection, which are
        // parsed into FormatValues.
        runScript("quill.getFormat();",new JsResultCallback<FormatValues>(callback,FormatValues.class));

    }
    public void getFormatRange(int start, int end, ValueCallback<FormatValues> callback){
        // Quill's second argument is a length, so the end is converted to one. Unlike getContents,
        // negative values get no fallback.
        runScript("quill.getFormat("+ EditorUtils.joinValues(start,end - start)+");",new JsResultCallback<FormatValues>(callback,FormatValues.class));
    }



    public void format(Format format, Object value, ValueCallback<JSONObject> callback) {

        // The source is fixed to "api"; formatWith takes any source.
        this.formatWith(format,value,"api",callback);
    }

    public void formatWith(Format format, Object value, String source, ValueCallback<JSONObject> callback) {

        // Logs the exact script string before it is queued, which is useful for checking how
        // joinValues serialized the format and value.
        Log.d("yy----", "quill.format(" + EditorUtils.joinValues(format, value,source) + ");");

        runScript("quill.format(" + EditorUtils.joinValues(format, value,source) + ");", new JsResultCallback<JSONObject>(callback, JSONObject.class));
    }


    public void formatText(int index, int length, ValueCallback<JSONObject> callback) {
        this.formatTextWith(index,length,"api",callback);
    }
    public void formatTextWith(int index, int length, String source, ValueCallback<JSONObject> callback) {
        // An empty FormatValues is passed, so the formatText overloads without formats send no
        // format changes.
        this.formatTextWithFormatsAndType(index,length,new FormatValues(),source,callback);
    }
    public void formatTextWithFormats(int index, int length, FormatValues formats, ValueCallback<JSONObject> callback) {
        this.formatTextWithFormatsAndType(index,length,formats,"api",callback);
    }

    public void formatTextWithFormatsAndType(int index, int length, FormatValues formats, String source, ValueCallback<JSONObject> callback) {
        runScript("quill.formatText("+EditorUtils.joinValues(index,length,formats,source)+");", new JsResultCallback<JSONObject>(callback, JSONObject.class));
    }


    public void formatLine(int index, int length, ValueCallback<JSONObject> callback) {

        this.formatLineWith(index,length,"api",callback);
    }
    public void formatLineWith(int index, int length, String source, ValueCallback<JSONObject> callback) {

        // As with formatText, every overload funnels into the four-argument quill.formatLine call
        // with "api" as the default source.
        this.formatLineWithFormatsAndType(index,length,new FormatValues(),source,callback);
    }
    public void formatLineWithFormats(int index, int length, FormatValues formats, ValueCallback<JSONObject> callback) {

        this.formatLineWithFormatsAndType(index,length,formats,"api",callback);
    }

    public void formatLineWithFormatsAndType(int index, int length, FormatValues formats, String source, ValueCallback<JSONObject> callback) {

        runScript("quill.formatLine("+EditorUtils.joinValues(index,length,formats,source)+");", new JsResultCallback<JSONObject>(callback, JSONObject.class));
    }


    public void registerFonts(String[] fontNames){
        // The whole array is serialized by formatValue as one argument to a page-level
        // registerFonts.
        runScript("registerFonts("+EditorUtils.formatValue(fontNames)+");",null);
    }

    public void setEditorChangeListener(EditorChangeListener editorChangeListener) {
        this.editorChangeListener = editorChangeListener;
    }

    public void setFontSize(int size, ValueCallback<JSONObject> callback){
        // The size is sent as a single argument to the page's RE.setFontSizeWhole.
        runScript("RE.setFontSizeWhole("+EditorUtils.joinValues(size)+");", new JsResultCallback<JSONObject>(callback, JSONObject.class));    }

    public void setText(String text, ValueCallback<JSONObject> callback){
        // The source defaults to "api"; quill.setText replaces the whole document with the plain
        // text.
        this.setTextWith(text,"api",callback);
    }

    public void setTextWith(String text, String source, ValueCallback<JSONObject> callback){
        runScript("quill.setText("+EditorUtils.joinValues(text,source)+");", new JsResultCallback<JSONObject>(callback, JSONObject.class));

    }

    public void setContents(JSONObject delta, ValueCallback<JSONObject> callback){
        this.setContentsWith(delta,"api",callback);
    }


    public void setContentsWith(JSONObject delta, String source, ValueCallback<JSONObject> callback){
        // quill.setContents replaces the whole document with the given delta.
        runScript("quill.setContents("+EditorUtils.joinValues(delta,source)+");", new JsResultCallback<JSONObject>(callback, JSONObject.class));
    }

    public void setPlaceholder(int placeholder, ValueCallback<JSONObject> callback){

        // The int is placed into the script as it is; no Android resource lookup happens here.
        runScript("RE.setPlaceholder("+EditorUtils.joinValues(placeholder)+");", new JsResultCallback<JSONObject>(callback, JSONObject.class));
    }

    /** The text the empty editor shows ("" for none). */
    public void setPlaceholder(String placeholder){
        runScript("RE.setPlaceholder("+EditorUtils.joinValues(placeholder)+");", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }

    public void removeFormat(int index, int length, ValueCallback<JSONObject> callback) {

        this.removeFormatWith(index, length, "api", callback);
    }

    public void removeFormatWith(int index, int length, String source, ValueCallback<JSONObject> callback) {

        // Strips formatting from length characters starting at index, tagged with the given
        // source.
        runScript("quill.removeFormat("+EditorUtils.joinValues(index,length,source)+");", new JsResultCallback<JSONObject>(callback, JSONObject.class));
    }


    public int getIndex() {
        // Returns the value cached from the last selection event, so it can lag behind the page
        // while an event is still in transit.
        return index;
    }

    public int getSelectionLength() {
        return selectionLength;
    }


    public void setLineHeightWhole(float height){
        // One is added before sending: a height of 0.5 reaches the page as 1.5.
        runScript("RE.setLineHeightWhole("+EditorUtils.joinValues(height+1)+");", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }



    public void exportHtml() {
        // The script's return value is discarded; exported content reaches Java only when the page
        // calls the bridge's export method, which then invokes onExport.
        runScript("RE.export();", new JsResultCallback<JSONObject>(null, JSONObject.class));
    }


    /**
     * Adapts evaluateJavascript's string result, which is JSON-encoded, to a typed value via
     * parseByType; with a null target callback, nothing is parsed.
     */
    private static class JsResultCallback<T> implements ValueCallback<String> {
        private ValueCallback<T> callback;
        private Class<T> valueType;

        public JsResultCallback(ValueCallback<T> callback, Class<T> valueType) {
            this.callback = callback;
            this.valueType = valueType;
        }

        @Override
        public void onReceiveValue(String s) {
            if (callback != null) {
                callback.onReceiveValue(EditorUtils.parseByType(s, valueType));
            }
        }
    }

    public interface SelectionChangeListener {
        /**
         * Values arrive in the order the page passes them to the bridge's onSelectionChange, and
         * on the bridge thread.
         */
        void onSelectionChanged(int index, int length, int lastRange, int lastRangeLen, String range);
    }

    public interface TextChangeListener {
        void onTextChanged(JSONObject delta, JSONObject oldContents,String source);
    }

    /**
     * Every method here is invoked on the UI thread, since JsBridge posts each of these events.
     */
    public interface EditorChangeListener {
        void onPageInit(String value);

        void onExport(String content);

        void onImageClick();

         void onFocusChanged(int start, int end, boolean hasFocus);
    }

}
