/*
 * The version check's answer: the current version text, whether updating is forced, tip text and a
 * URL.
 */
package com.ixmeren.beedao_staff.data;

public class VersionBean {
    private String currentVersion;
    private boolean forceUpdate;
    private String tips;
    private String url;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getTips() {
        return tips;
    }

    public String getUrl() {
        return url;
    }
}
