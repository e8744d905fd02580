/*
 * LiveData observer that folds one changed value into the view model's messaging UI state. The
 * type fixed at construction chooses which field the value replaces: 0 items, 1 composer enabled,
 * 2 typing, 3 connection, 4 title, 5 corner radius, 6 attachment settings, and any other value
 * replaces the banner state. Cases 0 to 6 read the current MessagingUiState, build a new one that
 * copies every other field, and store it with setValue, so the state object is replaced whole.
 * These cases need liveMessagingState to already hold a value, and setValue must run on the main
 * thread.
 */
package com.free.vpn.proxy.hotspot;

import androidx.lifecycle.Observer;

import java.util.List;

import zendesk.classic.messaging.MessagingViewModel;

public final class MessagingStateObserver implements Observer {
    public final MessagingViewModel viewModel;
    public final int type;

    public MessagingStateObserver(MessagingViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        int i = this.type;
        MessagingViewModel messagingViewModel = this.viewModel;
        switch (i) {
            case 0:
                List messagingItemList = (List) o;
                MessagingUiState messagingState = (MessagingUiState) messagingViewModel.liveMessagingState.getValue();
                new TypingState(5);
                boolean composerEnabled = messagingState.composerEnabled;
                // Only messagingItems changes; typing, connection, title, attachments and radius
                // carry over from the previous state.
                messagingViewModel.liveMessagingState.setValue(new MessagingUiState(ListUtils.copyOf(messagingItemList), composerEnabled, messagingState.typingState, messagingState.connectionState, messagingState.imageConversationTitle, messagingState.attachmentSettings, messagingState.imageCornerRadius));
                return;
            case 1:
                // Unboxing throws if the observed value is null.
                Boolean composerEnabled2 = (Boolean) o;
                MessagingUiState messagingState2 = (MessagingUiState) messagingViewModel.liveMessagingState.getValue();
                new TypingState(5);
                messagingViewModel.liveMessagingState.setValue(new MessagingUiState(ListUtils.copyOf(messagingState2.messagingItems), composerEnabled2.booleanValue(), messagingState2.typingState, messagingState2.connectionState, messagingState2.imageConversationTitle, messagingState2.attachmentSettings, messagingState2.imageCornerRadius));
                return;
            case 2:
                FlaggedValue currentlyTyping = (FlaggedValue) o;
                MessagingUiState messagingState3 = (MessagingUiState) messagingViewModel.liveMessagingState.getValue();
                new TypingState(5);
                boolean composerEnabled3 = messagingState3.composerEnabled;
                ConnectionStatus statusState = messagingState3.connectionState;
                String imageConversationTitle = messagingState3.imageConversationTitle;
                AttachmentConfig attachmentSettings = messagingState3.attachmentSettings;
                int imageCornerRadius = messagingState3.imageCornerRadius;
                // The typing state is rebuilt from the FlaggedValue's flag and value rather than
                // kept from the previous state.
                messagingViewModel.liveMessagingState.setValue(new MessagingUiState(ListUtils.copyOf(messagingState3.messagingItems), composerEnabled3, new TypingState(currentlyTyping.flag, currentlyTyping.value), statusState, imageConversationTitle, attachmentSettings, imageCornerRadius));
                return;
            case 3:
                ConnectionStatus statusState2 = (ConnectionStatus) o;
                MessagingUiState messagingState4 = (MessagingUiState) messagingViewModel.liveMessagingState.getValue();
                new TypingState(5);
                // Only the connection status changes, and the items list is carried over through
                // ListUtils.copyOf like the other fields.
                messagingViewModel.liveMessagingState.setValue(new MessagingUiState(ListUtils.copyOf(messagingState4.messagingItems), messagingState4.composerEnabled, messagingState4.typingState, statusState2, messagingState4.imageConversationTitle, messagingState4.attachmentSettings, messagingState4.imageCornerRadius));
                return;
            case 4:
                String imageConversationTitle2 = (String) o;
                MessagingUiState messagingState5 = (MessagingUiState) messagingViewModel.liveMessagingState.getValue();
                new TypingState(5);
                boolean composerEnabled4 = messagingState5.composerEnabled;
                ConnectionStatus statusState3 = messagingState5.connectionState;
                AttachmentConfig attachmentSettings2 = messagingState5.attachmentSettings;
                int imageCornerRadius2 = messagingState5.imageCornerRadius;
                messagingViewModel.liveMessagingState.setValue(new MessagingUiState(ListUtils.copyOf(messagingState5.messagingItems), composerEnabled4, messagingState5.typingState, statusState3, imageConversationTitle2, attachmentSettings2, imageCornerRadius2));
                return;
            case 5:
                Integer imageCornerRadius3 = (Integer) o;
                MessagingUiState messagingState6 = (MessagingUiState) messagingViewModel.liveMessagingState.getValue();
                new TypingState(5);
                boolean composerEnabled5 = messagingState6.composerEnabled;
                ConnectionStatus statusState4 = messagingState6.connectionState;
                String imageConversationTitle3 = messagingState6.imageConversationTitle;
                AttachmentConfig attachmentSettings3 = messagingState6.attachmentSettings;
                // Unboxing throws if the observed Integer is null.
                int intValue = imageCornerRadius3.intValue();
                messagingViewModel.liveMessagingState.setValue(new MessagingUiState(ListUtils.copyOf(messagingState6.messagingItems), composerEnabled5, messagingState6.typingState, statusState4, imageConversationTitle3, attachmentSettings3, intValue));
                return;
            case 6:
                AttachmentConfig attachmentSettings4 = (AttachmentConfig) o;
                MessagingUiState messagingState7 = (MessagingUiState) messagingViewModel.liveMessagingState.getValue();
                new TypingState(5);
                boolean composerEnabled6 = messagingState7.composerEnabled;
                ConnectionStatus statusState5 = messagingState7.connectionState;
                String imageConversationTitle4 = messagingState7.imageConversationTitle;
                int imageCornerRadius4 = messagingState7.imageCornerRadius;
                messagingViewModel.liveMessagingState.setValue(new MessagingUiState(ListUtils.copyOf(messagingState7.messagingItems), composerEnabled6, messagingState7.typingState, statusState5, imageConversationTitle4, attachmentSettings4, imageCornerRadius4));
                return;
            default:
                // Banners live in their own LiveData, so this case leaves liveMessagingState
                // untouched and needs no current value.
                BannerState bannerState = (BannerState) o;
                messagingViewModel.liveBannersState.setValue(bannerState);
                return;
        }
    }
}
