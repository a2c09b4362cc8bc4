// Stand-in for Answers' SignUpEvent, written for this project: holds the attributes for the log; it is sent nowhere.
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent {
    public SignUpEvent putMethod(String method) {
        put("method", method);
        return this;
    }

    public SignUpEvent putSuccess(boolean success) {
        put("success", success);
        return this;
    }
}
