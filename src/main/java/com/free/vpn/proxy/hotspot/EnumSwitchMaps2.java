/*
 * Lookup tables that turn enum ordinals into small case numbers for switch statements over four
 * enums: AppAction, the premium screen's SpecialOfferType, TradeState and PayMethod. Each array is
 * sized to its enum's constant count at load time. A constant given no entry reads 0, which
 * matches no numbered case. All four tables are filled once, in the static initializer.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction;
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState;
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod;

public abstract class EnumSwitchMaps2 {
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$AppAction;
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$analytics$user_action$contracts$PremiumScreenAction$SpecialOfferType;
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$billing$TradeState;
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod;

    static {
        int[] actionMap = new int[AppAction.values().length];
        // Each store sits in its own try, so a constant absent from the enum at runtime throws
        // NoSuchFieldError, is skipped, and leaves the rest of the table filled.
        try {
            actionMap[AppAction.TryVipTrial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$AppAction = actionMap;
        // Case numbers follow the order written here: SbsExpired 1, SbsEnding 2, TrialExpired 3,
        // None 4.
        int[] offerTypeMap = new int[PremiumScreenAction.SpecialOfferType.values().length];
        try {
            offerTypeMap[PremiumScreenAction.SpecialOfferType.SbsExpired.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            offerTypeMap[PremiumScreenAction.SpecialOfferType.SbsEnding.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            offerTypeMap[PremiumScreenAction.SpecialOfferType.TrialExpired.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            offerTypeMap[PremiumScreenAction.SpecialOfferType.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$data$model$analytics$user_action$contracts$PremiumScreenAction$SpecialOfferType = offerTypeMap;
        // Only ERROR and SUCCESS get cases; any other TradeState maps to 0.
        int[] tradeStateMap = new int[TradeState.values().length];
        try {
            tradeStateMap[TradeState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tradeStateMap[TradeState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$data$model$billing$TradeState = tradeStateMap;
        // Only Wechat is mapped, to 1; every other PayMethod reads 0.
        int[] payMethodMap = new int[PayMethod.values().length];
        try {
            payMethodMap[PayMethod.Wechat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$PayMethod = payMethodMap;
    }
}
