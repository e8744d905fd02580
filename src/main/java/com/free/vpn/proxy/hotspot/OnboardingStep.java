/*
 * Three steps, declared in the order Hello, Tutorial, AskAccount; ordinal() follows that order.
 */
package com.free.vpn.proxy.hotspot;

public enum OnboardingStep {
    Hello,
    Tutorial,
    AskAccount
}
