/*
 * Declares the asynchronous payment calls, each answering with one RxJava Single. Most providers
 * have a create-order and check-order pair built from request and response model types. The
 * gateway pair instead takes a string identifier and a string map payload. The remaining calls
 * cover config sync, file download, purchase verification by SKU and token, and postback tracking.
 * Callers subscribe to start a call and receive one result or an error.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.auth.Account;
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCheckResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCreateResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCreateResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCheckOrderResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCreateOrderResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCheckResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.xiguapay.XiguapayCheckResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCheckResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCreateResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.yusopay.YusoPayCheckOrderResponse;
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCheckRequest;
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCreateRequest;
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCheckRequest;
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCreateRequest;
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckRequest;
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateRequest;
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCheckRequest;
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateRequest;
import com.free.vpn.proxy.hotspot.data.model.billing.xiguapay.XiguapayCheckRequest;
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCheckRequest;
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCreateRequest;
import com.free.vpn.proxy.hotspot.data.model.billing.yusopay.YusoPayCheckOrderRequest;

import io.reactivex.Single;

import java.util.Map;

public interface PaymentApi {
    Single<XiguapayCheckResponse> checkXiguapayOrder(XiguapayCheckRequest orderRequest);

    Single<YusoPayCheckOrderResponse> checkYusoPayOrder(YusoPayCheckOrderRequest orderRequest);

    Single<XXCreateResponse> createXXPayOrder(XXCreateRequest orderRequest);

    Single<XXCheckResponse> checkXXPayOrder(XXCheckRequest orderRequest);

    Single<ProxyPayCreateResponse> createProxyPayOrder(ProxyPayCreateRequest orderRequest);

    Single<ProxyPayCheckResponse> checkProxyPayOrder(ProxyPayCheckRequest orderRequest);

    Single<FuturraBackCreateResponse> createFuturraBackRequest(FuturraBackCreateRequest createRequest);

    /**
     * Unlike the other checks, this one yields an Account rather than a provider-specific check
     * response.
     */
    Single<Account> checkFuturraBackOrder(FuturraBackCheckRequest checkRequest);

    Single<RcPayCreateResponse> createRcPayOrder(RcPayCreateRequest rcPayNewOrderRequest);

    Single<RcPayCheckResponse> checkRcPayOrder(RcPayCheckRequest rcPayCheckOrderRequest);

    Single<DalizfCreateResponse> createDalizfOrder(DalizfCreateRequest createRequest);

    Single<DalizfCheckResponse> checkDalizfOrder(DalizfCheckRequest checkRequest);

    /**
     * Raw Single: the emitted type is not declared, so it is not checked at compile time.
     */
    Single syncUpdatesConfig();

    Single downloadFile(String url);

    /**
     * Both gateway calls take the same string identifier and string map; the check adds the
     * allowPastPurchase flag.
     */
    Single<GatewayCreateOrderResponse> gatewayCreateOrder(String identifier, Map<String, String> payload);

    Single<GatewayCheckOrderResponse> gatewayCheckOrder(String identifier, Map<String, String> payload, boolean allowPastPurchase);

    /**
     * Takes the product SKU and purchase token, and emits an undeclared type.
     */
    Single checkPaymentFromClickhouse(String productSku, String purchaseToken);

    Single trackPaymentEventPostback(String eventType, String value);

    /**
     * Emits the whole Retrofit response, so the status code and headers reach the caller as well
     * as the body.
     */
    Single<retrofit2.Response<okhttp3.ResponseBody>> trackInstallPostback(String postbackUrl);
}
