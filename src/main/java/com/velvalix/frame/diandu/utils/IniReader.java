/*
 * Parses the whole file in the constructor into a map from section to key to list of values, and
 * getValues only looks up that map. Lines are trimmed first, blank and comment lines are dropped,
 * and a repeated section header adds to the entries already read for it.
 */
package com.velvalix.frame.diandu.utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads an ini file ([SECTION] lines, then key=value lines); a key may stand more than once in a
 * section.
 */
public class IniReader {
    private final Map<String, Map<String, List<String>>> sections = new HashMap<>();

    public IniReader(String path) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"))) {
            // Pairs that come before any header are filed under the section named "".
            String section = "";
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith(";") || line.startsWith("#")) {
                    continue;
                }
                // "[ Main ]" becomes section "Main"; section names and keys match
                // case-sensitively.
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = line.substring(1, line.length() - 1).trim();
                    continue;
                }
                // The split is at the first '=', so "a=b=c" gives key "a" and value "b=c"; a line
                // without '=' is skipped.
                int eq = line.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                Map<String, List<String>> keys = sections.get(section);
                if (keys == null) {
                    keys = new HashMap<>();
                    sections.put(section, keys);
                }
                List<String> values = keys.get(key);
                if (values == null) {
                    values = new ArrayList<>();
                    keys.put(key, values);
                }
                values.add(value);
            }
        }
    }

    /** The values of key in section, in file order; empty when there is none. */
    public List<String> getValues(String section, String key) {
        Map<String, List<String>> keys = sections.get(section);
        List<String> values = keys == null ? null : keys.get(key);
        // When found, the stored list itself is returned, so changes to it change what later calls
        // see; a missing entry gives a new empty list each time.
        return values == null ? new ArrayList<String>() : values;
    }
}
