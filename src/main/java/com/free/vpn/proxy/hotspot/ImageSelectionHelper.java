/*
 * Reacts to image-stream selection toggles and permission results on behalf of an
 * ImageStreamPresenter. toggleSelection checks the file against a size limit, flips the item's
 * selected flag and updates the shared selected-file list. It then reports the new count to the
 * callback twice and notifies the ImageStream. onPermissionResults shows items for a granted
 * READ_MEDIA_AUDIO entry and shows a snackbar with an action for every other entry.
 */
package com.free.vpn.proxy.hotspot;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import zendesk.belvedere.ImageStream;

public final class ImageSelectionHelper implements PermissionCallback
{

    public final ImageStreamPresenter selectionHolder;


    public ImageSelectionHelper(ImageStreamPresenter selectionHolder)
    {
        this.selectionHolder = selectionHolder;
    }


    public final boolean toggleSelection(MediaItem wrapper)
    {
        MediaResult file = wrapper.file;

        ImageStreamModel configuration = (ImageStreamModel) selectionHolder.configuration;
        ImageStreamCallback callback = (ImageStreamCallback) selectionHolder.callback;
        ImageStream imageStream = (ImageStream) selectionHolder.imageStream;

        // Refused when the file is missing or over the limit, unless there is no limit (-1)
        if ((file == null || file.size > configuration.timestamp) && configuration.timestamp != -1)
        {
            callback.onSelectionRejected();
            return false;
        }

        // The flag is flipped only after the limit check passes, so a rejected item keeps its
        // previous state.
        wrapper.selected = !wrapper.selected;
        if (wrapper.selected)
        {
            configuration.rules.add(file);
        } else
        {
            configuration.rules.remove(file);
        }

        // Both callbacks get the same size after the add or remove. For example, with two files
        // selected, toggling one off reports 1 to each.
        callback.showSelectionCount(configuration.rules.size());
        callback.updateSelectionCount(configuration.rules.size());

        List<MediaResult> list = new ArrayList<>();
        list.add(file);

        if (wrapper.selected)
        {
            imageStream.notifyImageSelected(list);
        } else
        {
            imageStream.notifyImageDeselected(list);
        }

        return true;
    }

    @Override
    public final void onPermissionResults(HashMap params)
    {
        Set<Map.Entry<String, Boolean>> entrySet = params.entrySet();
        // Each entry is handled on its own, so a map with several permissions can trigger
        // showItems and several snackbars in one call.
        for (Map.Entry<String, Boolean> entry : entrySet) {
            if (Objects.equals(entry.getKey(), "android.permission.READ_MEDIA_AUDIO") && entry.getValue())
            {
                ImageStreamCallback callback = (ImageStreamCallback) selectionHolder.callback;
                ImageStreamModel configuration = (ImageStreamModel) selectionHolder.configuration;
                ImageStream imageStream = (ImageStream) selectionHolder.imageStream;
                callback.showItems(configuration.findById(1), imageStream);
            } else
            {
                // Every entry other than a granted READ_MEDIA_AUDIO lands here, including keys for
                // other permissions.
                ImageStream imageStream = (ImageStream) selectionHolder.imageStream;
                BooleanUtils.showSnackbar((ViewGroup)imageStream.getActivity().findViewById(android.R.id.content),
                        imageStream.getString(2132017354),
                        ImageStreamHelper.DEFAULT_TIMEOUT_MS,
                        imageStream.getString(2132017352),
                        new PresenterClickListener(selectionHolder, 2));
            }
        }

    }
}
