package com.free.vpn.proxy.hotspot

/**
 * The steps of the app's tutorial, each with the id the tutorial config gives its page (code).
 * The first nine are the main screen's steps in the order MainActivity.handleTutorialStep maps
 * them (menu button, then the drawer's entries); the others are named where the screens show them.
 * The config ids are not known from the code: each code is the step's name in snake case.
 */
enum class TutorialStep(val code: String) {
    Menu("menu"),
    Main("main"),
    Support("support"),
    Account("account"),
    BuySubscription("buy_subscription"),
    ChatGpt("chat_gpt"),
    Share("share"),
    OtherInstall("other_install"),
    Faq("faq"),
    Connect("connect"),
    DownloadApps("download_apps"),
    SelectCountry("select_country"),
    Launch("launch"),
    Connecting("connecting"),
    Connected("connected"),
    Stop("stop"),
    TryVipTrial("try_vip_trial"),
    VipTab("vip_tab"),
    VipServers("vip_servers"),
    VipServersForGeneralSbsStep1("vip_servers_for_general_sbs_step1"),
    VipServersForGeneralSbsStep2("vip_servers_for_general_sbs_step2"),
    VipTrialEndedSbsScreen("vip_trial_ended_sbs_screen");

    /** A step of the main screen's own tutorial: the menu, the drawer's entries, connect, download apps. */
    val isTutorialScreenStep: Boolean
        get() = ordinal <= DownloadApps.ordinal

    /** Whether the VPN screen's info row stays in view during the step: not for the steps on the VPN screen itself. */
    val visible: Boolean
        get() = isTutorialScreenStep
}
