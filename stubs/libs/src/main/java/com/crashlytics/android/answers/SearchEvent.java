// Stand-in for Answers' SearchEvent, written for this project: holds the query for the log; it is sent nowhere.
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent {
    public SearchEvent putQuery(String query) {
        put("query", query);
        return this;
    }
}
