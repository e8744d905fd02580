/*
 * Provider that builds a ChatGPTRepository from four other providers: the GPT API, the message
 * DAO, the settings store and the app settings. The constructor and create only store the
 * providers. Nothing is resolved until get is called.
 */
package com.free.vpn.proxy.hotspot.data.remote;

import com.free.vpn.proxy.hotspot.data.remote.api.gpt.GptApi;
import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.ChatGptMessageDao;
import dagger.internal.Provider;
import com.free.vpn.proxy.hotspot.SettingsStore;

public final class ChatGPTRepository_Factory implements Provider {
    private final Provider daoProvider;
    private final Provider gptApiProvider;
    private final Provider settingsProvider;
    private final Provider settingsStoreProvider;

    /**
     * The parameters come in a different order from the field declarations. create and newInstance
     * use the same order as the ChatGPTRepository constructor, and get must pass values in that
     * order.
     */
    public ChatGPTRepository_Factory(Provider gptApiProvider, Provider daoProvider, Provider settingsStoreProvider, Provider settingsProvider) {
        this.gptApiProvider = gptApiProvider;
        this.daoProvider = daoProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ChatGPTRepository_Factory create(Provider gptApiProvider, Provider daoProvider, Provider settingsStoreProvider, Provider settingsProvider) {
        return new ChatGPTRepository_Factory(gptApiProvider, daoProvider, settingsStoreProvider, settingsProvider);
    }

    public static ChatGPTRepository newInstance(GptApi gptApi, ChatGptMessageDao dao, SettingsStore settingsStore, AppSettings settings) {
        return new ChatGPTRepository(gptApi, dao, settingsStore, settings);
    }

    @Override // dagger.internal.Provider
    public ChatGPTRepository get() {
        // Each call resolves all four providers again and builds a new repository. Any reuse of
        // one instance has to come from a caching wrapper around this factory.
        return newInstance((GptApi) this.gptApiProvider.get(), (ChatGptMessageDao) this.daoProvider.get(), (SettingsStore) this.settingsStoreProvider.get(), (AppSettings) this.settingsProvider.get());
    }
}
