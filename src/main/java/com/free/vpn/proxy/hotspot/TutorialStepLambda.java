/*
 * Coroutine body bound to a VpnFragment. When run, it shows a fixed tutorial step on the fragment
 * and then enables the sandbox switch in its settings. create makes a fresh instance for the same
 * fragment, and invoke creates one and starts it with Unit.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TutorialStepLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VpnFragment fragment;

    public TutorialStepLambda(VpnFragment vpnFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = vpnFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TutorialStepLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each invocation runs on a new instance, so state from earlier runs is not reused.
        return ((TutorialStepLambda) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any UI work is done.
        ResultKt.throwOnFailure(result);
        TutorialStep tutorialStep = TutorialStep.VipServersForGeneralSbsStep1;
        VpnFragment vpnFragment = this.fragment;
        vpnFragment.showButtonTutorialStep(tutorialStep);
        ((AccountRepository2) vpnFragment.getSettings()).setSandboxSwitchEnabled(true);
        // There is no suspension point, so the body always completes in one call and returns Unit.
        return Unit.INSTANCE;
    }
}
