package editor.richeditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Formats and their values of a stretch of text (format name to value), as the editor reports them. */
public class FormatValues extends HashMap<String, Object> {

    public FormatValues put(Format format, Object value) {
        put(format.getName(), value);
        return this;
    }

    public Object get(Format format) {
        return get(format.getName());
    }

    /** The formats set on the text: those named with a value other than null or false. */
    public List<Format> getFormats() {
        List<Format> formats = new ArrayList<>();
        for (Format format : Format.values()) {
            Object value = get(format.getName());
            if (value != null && !Boolean.FALSE.equals(value)) {
                formats.add(format);
            }
        }
        return formats;
    }
}
