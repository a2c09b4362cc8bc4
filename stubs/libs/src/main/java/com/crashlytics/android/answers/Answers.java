// Stand-in for Crashlytics Answers, written for this project: logs each event with android.util.Log; it sends nothing.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        log(event);
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    public void logSignUp(SignUpEvent event) {
        log(event);
    }

    public void logSearch(SearchEvent event) {
        log(event);
    }

    private void log(AnswersEvent event) {
        Log.d("Answers", event.toString());
    }
}
