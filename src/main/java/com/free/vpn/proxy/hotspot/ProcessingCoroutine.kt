package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Ref

// Reads the captured references when run and hands their current values on.
suspend fun SignUpRepository.processing(
    request: Ref.ObjectRef<SignUpRequest>,
    response: Ref.ObjectRef<SignUpResponse>,
    signUpListener: SignUpListener,
    form: Any?,
    imageRequest: Ref.ObjectRef<ImageRequest>,
    callbackHolder: CallbackHolder
): Any? =
    process(request.element, response.element, signUpListener, form, imageRequest.element, callbackHolder)
