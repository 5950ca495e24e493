package com.wellania.alarmguard.manager.model;

/**
 * The server's answer to a view-bed request: the page to load and the result code (1 success,
 * 2 overload, 3 timeout).
 */
public class UrlResponse {
    private String mUrl;
    private int mResultType;

    public UrlResponse(String url, int resultType) {
        this.mUrl = url;
        this.mResultType = resultType;
    }

    public int getResultType() {
        return mResultType;
    }

    public String getUrl() {
        return mUrl;
    }
}
