/*
 * Hooks into Html.fromHtml parsing. At the first tag the framework passes to handleTag, this
 * object replaces the XMLReader's content handler. It keeps the old handler in wrapped and the
 * output Editable in text. From then on, registered tag names go to their HtmlTag, with the
 * attributes at start, and every other SAX event goes to the wrapped handler. getDrawable returns
 * null for every source.
 */
package com.pelbelor.courseware.diyhtml;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 自定义 html 标签解析：Html.fromHtml 把第一个不认识的标签（调用方包在外层的 &lt;html&gt;）交给本类时，
 * 本类接管解析器的 ContentHandler，此后注册过的标签（含 p、span 等内置标签）交给对应的 HtmlTag
 * 连同属性处理，其余标签仍交给系统的解析。
 */
public class HtmlTagHandler implements Html.TagHandler, Html.ImageGetter, ContentHandler {
    private final Map<String, HtmlTag> tags = new HashMap<>();
    private ContentHandler wrapped;
    private Editable text;

    public void registerTag(String tagName, HtmlTag tag) {
        // Names are lowercased with Locale.ROOT here and at lookup, so "SPAN" and "span" hit the
        // same entry. Registering a name again replaces the earlier handler.
        tags.put(tagName.toLowerCase(Locale.ROOT), tag);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Only the first call does anything. The tag that triggers it is not handled further, and
        // later unknown tags that the wrapped handler passes back find wrapped already set.
        if (wrapped == null) {
            text = output;
            wrapped = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        return null;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Registered names are checked before the framework's handler, so registering a built-in
        // name such as p replaces its default handling. Lookup uses localName, not qName.
        HtmlTag tag = tags.get(localName.toLowerCase(Locale.ROOT));
        if (tag != null) {
            tag.startHandleTag(text, atts);
        } else {
            // wrapped is set here, because handleTag stores it before making this object the
            // content handler.
            wrapped.startElement(uri, localName, qName, atts);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        HtmlTag tag = tags.get(localName.toLowerCase(Locale.ROOT));
        if (tag != null) {
            tag.endHandleTag(text);
        } else {
            wrapped.endElement(uri, localName, qName);
        }
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        // This and the pass-throughs below keep the framework's handler receiving every
        // non-element event unchanged.
        wrapped.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        wrapped.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        wrapped.endDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        wrapped.startPrefixMapping(prefix, uri);
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        wrapped.endPrefixMapping(prefix);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text goes to the wrapped handler, which builds the same Editable that HtmlTag handlers
        // receive as text. Their start and end calls therefore see the text gathered so far.
        wrapped.characters(ch, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        wrapped.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        wrapped.processingInstruction(target, data);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        wrapped.skippedEntity(name);
    }
}
