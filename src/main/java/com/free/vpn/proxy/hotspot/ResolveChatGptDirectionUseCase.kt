package com.free.vpn.proxy.hotspot

/**
 * Decides where opening the chat assistant leads: the error screen when the GPT config asks for it,
 * the chat for an active subscription (with its tutorial dialog the first time), else the subscribe
 * screen (which offers a trial user the chat, where the free-message limit applies).
 */
class ResolveChatGptDirectionUseCase(
    private val settings: AppSettings,
    private val settingsStore: AppConfigStore,
) {
    suspend operator fun invoke(): GptState {
        val status = settings.getSubscriptionStatus()
        val kind = when {
            settingsStore.gptConfig?.showErrorScreen == true -> GptModel.Kind.Error
            status.isActive -> GptModel.Kind.Chat
            else -> GptModel.Kind.Subscribe
        }
        return GptState(GptModel(kind, kind == GptModel.Kind.Chat && !settingsStore.gptTutorialDialogShown))
    }
}
