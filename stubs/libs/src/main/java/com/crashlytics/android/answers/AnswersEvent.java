// Stand-in for the Answers event base class, written for this project: keeps the attributes for the log line; it validates nothing.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    void put(String key, Object value) {
        attributes.put(key, value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + attributes;
    }
}
