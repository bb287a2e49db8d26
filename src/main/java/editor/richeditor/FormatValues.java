package editor.richeditor;

import java.util.HashMap;

/** Formats and their values of a stretch of text (format name to value), as the editor reports them. */
public class FormatValues extends HashMap<String, Object> {

    public FormatValues put(Format format, Object value) {
        put(format.getKey(), value);
        return this;
    }

    public Object get(Format format) {
        return get(format.getKey());
    }
}
