// Stand-in for the com.ig.analytics.sdk tracker's check-result enum (private SDK, not served):
// only the constant the app uses.
package com.ig.analytics.sdk.model;

public enum CheckResult {
    UNDEFINED
}
