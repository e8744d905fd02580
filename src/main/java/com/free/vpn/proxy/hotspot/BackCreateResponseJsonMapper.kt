/*
 * Turns a FuturraBackCreateResponse into a JSON string through jsonString, so it can be passed
 * wherever a plain function value is expected.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCreateResponse

object BackCreateResponseJsonMapper : Function1<FuturraBackCreateResponse, String> {

    override fun invoke(response: FuturraBackCreateResponse): String = jsonString(response)
}
