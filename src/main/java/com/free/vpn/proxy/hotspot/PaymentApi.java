package com.free.vpn.proxy.hotspot;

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

/**
 * Remote payment calls, each returning a Single. Most backends come as a create-order and
 * check-order pair taking that backend's own request type; two backends have only a check call.
 */
public interface PaymentApi {
    Single checkXiguapayOrder(XiguapayCheckRequest orderRequest);

    Single checkYusoPayOrder(YusoPayCheckOrderRequest orderRequest);

    Single createXXPayOrder(XXCreateRequest orderRequest);

    Single checkXXPayOrder(XXCheckRequest orderRequest);

    Single createProxyPayOrder(ProxyPayCreateRequest orderRequest);

    Single checkProxyPayOrder(ProxyPayCheckRequest orderRequest);

    Single createFuturraBackRequest(FuturraBackCreateRequest createRequest);

    Single checkFuturraBackOrder(FuturraBackCheckRequest checkRequest);

    Single createRcPayOrder(RcPayCreateRequest rcPayNewOrderRequest);

    Single checkRcPayOrder(RcPayCheckRequest rcPayCheckOrderRequest);

    Single createDalizfOrder(DalizfCreateRequest createRequest);

    Single checkDalizfOrder(DalizfCheckRequest checkRequest);

    /**
     * The remaining calls take plain strings or a map instead of typed request objects.
     */
    Single syncUpdatesConfig();

    Single downloadFile(String url);

    Single gatewayCreateOrder(String identifier, Map<String, String> payload);

    Single gatewayCheckOrder(String identifier, Map<String, String> payload, boolean allowPastPurchase);

    Single checkPaymentFromClickhouse(String productSku, String purchaseToken);

    Single trackPaymentEventPostback(String eventType, String value);

    Single<retrofit2.Response<okhttp3.ResponseBody>> trackInstallPostback(String postbackUrl);
}
