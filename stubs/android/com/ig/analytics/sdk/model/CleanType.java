// Stand-in for the com.ig.analytics.sdk tracker's clean-type enum (private SDK, not served):
// only the constant and the key the app reads.
package com.ig.analytics.sdk.model;

public enum CleanType {
    UNDEFINED("undefined");

    private final String key;

    CleanType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
