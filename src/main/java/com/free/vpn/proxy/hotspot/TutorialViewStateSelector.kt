/*
 * Exposes MainState's tutorialStep property as a function reference for selecting state.
 */
package com.free.vpn.proxy.hotspot

val TutorialViewStateSelector =
    MainState::tutorialStep
