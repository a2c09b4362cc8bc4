// Stand-in for Answers' LoginEvent, written for this project: holds the attributes for the log; it is sent nowhere.
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent {
    public LoginEvent putMethod(String method) {
        put("method", method);
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        put("success", success);
        return this;
    }
}
