// Stand-in for Answers' ContentViewEvent, written for this project: holds the attributes for the log; it is sent nowhere.
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent {
    public ContentViewEvent putContentName(String contentName) {
        put("contentName", contentName);
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        put("contentType", contentType);
        return this;
    }

    public ContentViewEvent putContentId(String contentId) {
        put("contentId", contentId);
        return this;
    }
}
