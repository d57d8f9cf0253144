// Stand-in for Minecraft 1.21.4's I18n (class_1074): the loaded language's entries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1074 {
    public static final Map<String, String> translations = new HashMap<>();

    public static String method_4662(String key, Object... args) {
        String format = translations.get(key);
        return format == null ? key : String.format(format, args);
    }
}
