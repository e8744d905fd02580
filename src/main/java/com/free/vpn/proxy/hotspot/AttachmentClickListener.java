/*
 * Toggles an attachment picker on each click. When imageStream's popup is hidden, it configures an
 * AttachmentPickerBuilder with camera and document intents, the items in pickerOptions
 * preselected, two touchable view ids and full-screen mode. It then asks the ImageStream found for
 * the activity to handle permissions for those intents, with an AttachmentPermissionCallback
 * holding the builder and stream. When the popup is showing, the click dismisses it instead.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import zendesk.belvedere.ImageStream;

public final class AttachmentClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    public final ImageStream imageStream;
    public final ItemList2 pickerOptions;

    public AttachmentClickListener(AppCompatActivity activity, ImageStream imageStream, ItemList2 pickerOptions) {
        this.activity = activity;
        this.imageStream = imageStream;
        this.pickerOptions = pickerOptions;
    }

    @Override
    public final void onClick(View v) {

        if (!imageStream.isAttachmentsPopupVisible()) {

            Long pickImageTimeout = ImageStreamHelper.DEFAULT_TIMEOUT_MS;

            AttachmentPickerBuilder builder = new AttachmentPickerBuilder(activity);
            builder.withCameraIntent();
            builder.withDocumentIntent();
            // The builder gets its own new list, so later changes to the pickerOptions.items list
            // itself do not alter the preselection.
            ArrayList items = new ArrayList<>(pickerOptions.items);
            builder.selectedItems = new ArrayList<>(items);
            int[] touchableIds = {2131428038, 2131428040};
            ArrayList<Integer> touchableItems = new ArrayList<>(2);
            for (int i = 0; i < 2; i++) {
                touchableItems.add(touchableIds[i]);
            }
            builder.touchableItems = touchableItems;
            builder.fullScreenOnly = true;

            ImageStream stream = ImageStreamHelper.getImageStream(activity);
            stream.handlePermissions(builder.intents, new AttachmentPermissionCallback(builder, stream));
        } else {
            imageStream.dismiss();
        }
    }
}
