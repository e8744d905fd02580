/*
 * Names the internal API calls: downloads, server lists, per-feature and per-screen configs, and
 * GPT message requests. They are enum constants with no data or behavior attached.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

enum class InternalApiEndpointType {
    UpdateApkDownload,
    GetServers,
    ServersCascadeConfig,
    GPTConfig,
    PushConfig,
    AppDomainList,
    AccountDomainsList,
    MetricDomainsList,
    SubscriptionScreenConfig,
    PersonalServersScreenConfig,
    MainAppConfig,
    FactsConfig,
    ProcessingConfig,
    UpdateConfig,
    AdsConfig,
    BaiduSearchConfig,
    LandingTestConfig,
    FaqConfig,
    TutorialConfig,
    SpinWheelConfig,
    GptMessageRequest,
    GptBatchMessageRequest
}
