/*
 * Observer that applies each new InputBoxState to an InputBox: hint, enabled flag, input type and
 * the attachments indicator.
 */
package com.free.vpn.proxy.hotspot;

import androidx.lifecycle.Observer;

import zendesk.classic.messaging.ui.InputBox;

/**
 * 当 InputBoxState 有改变，设置输入框状态
 */
public final class InputBoxObserver implements Observer {

    // 输入框的状态改变
    public final InputBoxViewModel viewModel;
    // 输入框
    public final InputBox inputBox;

    public InputBoxObserver(InputBoxViewModel viewModel, InputBox inputBox) {
        this.viewModel = viewModel;
        this.inputBox = inputBox;
    }

    /**
     * Null states are ignored. The attachments listener and count are set only while attachments
     * are visible. Otherwise the listener is cleared and the count stays as last set.
     */
    @Override
    public final void onChanged(Object o) {
        InputBoxState newState = (InputBoxState) o;
        if (newState != null) {
            String hintText = newState.hintText;

            if (!Strings.hasLength(hintText)) {
                // 没有提示文本时使用默认提示
                hintText = viewModel.context.getString(R.string.zui_inputbox_hint);
            }

            inputBox.setHint(hintText);
            inputBox.setEnabled(newState.enabled);
            inputBox.setInputType(newState.inputType);

            AttachmentsState attachmentsState = newState.attachments;
            if (attachmentsState != null && attachmentsState.visible) {
                inputBox.setAttachmentsIndicatorClickListener(viewModel.attachmentsListener);
                // The count comes from the view model's attachment store, not from the state.
                inputBox.setAttachmentsCount(viewModel.attachmentStore.items.size());
            } else {
                inputBox.setAttachmentsIndicatorClickListener(null);
            }
        }
    }
}
