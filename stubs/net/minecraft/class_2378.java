// Stand-in for Minecraft 1.21.4's Registry (class_2378): values by identifier.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> values = new HashMap<>();

    void add(class_2960 id, T value) {
        values.put(id, value);
    }

    public T method_63535(class_2960 id) {
        return values.get(id);
    }
}
