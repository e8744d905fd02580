/*
 * Defines the ChatGPT analytics actions, all reporting the "ChatGPT" group. Most are fixed
 * singleton objects. ChatGptOnboarding is a data class, so each page index gives a separate value
 * with its own action name. Two values with the same index are equal, so they compare as the same
 * event.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

sealed class ChatGptAction private constructor(
    override val actionName: String
) : UserAction() {

    /**
     * Shared by every subclass, including each ChatGptOnboarding instance.
     */
    override val actionGroup: String = GROUP_CHAT_GPT

    private companion object {
        const val GROUP_CHAT_GPT = "ChatGPT"

        const val ACT_CHAT_GPT_OFFER = "chatGPT_offer"
        const val ACT_CHAT_GPT_OFFER_FREE_CLICKED = "chatGPT_offer_free_clicked"
        const val ACT_CHAT_GPT_OFFER_SUB_CLICKED = "chatGPT_offer_sub_clicked"
        const val ACT_CHAT_GPT_LAUNCHED_CHAT = "chatGPT_launched_chat"
        /**
         * Both the numbered page names and the skip name start with this prefix, so all onboarding
         * events share it.
         */
        const val ACT_CHAT_GPT_ONBOARDING_PREFIX = "chatGPT_onboarding_"
        /**
         * Resolves to "chatGPT_onboarding_skip" at compile time.
         */
        const val ACT_CHAT_GPT_ONBOARDING_SKIP = "${ACT_CHAT_GPT_ONBOARDING_PREFIX}skip"
    }

    object ChatGptOffer : ChatGptAction(actionName = ACT_CHAT_GPT_OFFER)
    object ChatGptOfferFreeClicked : ChatGptAction(actionName = ACT_CHAT_GPT_OFFER_FREE_CLICKED)
    object ChatGptOfferSubClicked : ChatGptAction(actionName = ACT_CHAT_GPT_OFFER_SUB_CLICKED)

    // The action name numbers onboarding pages from 1
    data class ChatGptOnboarding(
        val index: Int
    ) : ChatGptAction(actionName = ACT_CHAT_GPT_ONBOARDING_PREFIX + "${index + 1}")

    /**
     * For example, ChatGptOnboarding(0) is named "chatGPT_onboarding_1" and ChatGptOnboarding(2)
     * is named "chatGPT_onboarding_3", while this skip event ends in "skip" after the same prefix.
     */
    object ChatGptOnboardingSkip : ChatGptAction(actionName = ACT_CHAT_GPT_ONBOARDING_SKIP)

    object ChatGptLaunchedChat : ChatGptAction(actionName = ACT_CHAT_GPT_LAUNCHED_CHAT)

}
