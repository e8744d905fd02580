/*
 * Serves two roles chosen by constructor: built from a Gson and a TypeAdapter, it parses an OkHttp
 * ResponseBody into an object; built from an ImagePickerHost and an ImageStream, it reacts to
 * image permission results by showing a message bar or posting the selected images to the UI. Both
 * roles share the two Object fields, which each method casts to the type it expects, so a method
 * only works on an instance made by the matching constructor.
 */
package com.free.vpn.proxy.hotspot;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import zendesk.belvedere.ImageStream;

public final class GsonResponseConverter implements ImagePermissionCallback, Converter {

    /**
     * Holds the Gson or the ImageStream, depending on the constructor used.
     */
    public final Object source;
    /**
     * Holds the TypeAdapter or the ImagePickerHost, depending on the constructor used.
     */
    public final Object target;

    public GsonResponseConverter(ImagePickerHost host, ImageStream stream) {
        this.target = host;
        this.source = stream;
    }

    public final void showMessageBar() {
        FragmentActivity activity = ((ImageStream) source).getActivity();
        // With no activity there is no view to attach to, so nothing is shown.
        if (activity != null) {
            // Attaches the bar to the activity's content view with two string resources for text
            // and action label and the default duration; the action receives this object and the
            // activity.
            BooleanUtils.showMessageBar((ViewGroup) activity.findViewById(android.R.id.content), activity.getString(2132017354), MessageBarDefaults.DURATION, activity.getString(2132017352), new MessageBarAction(this, activity));
        }
    }

    public final void showSelectedImages(ArrayList arrayList) {
        FragmentActivity activity = ((ImageStream) source).getActivity();
        // Skipped while the activity is being recreated for a configuration change, since its
        // views are about to be replaced.
        if (activity != null && !activity.isChangingConfigurations()) {
            final ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            // Posting defers the work to a later turn of the decor view's message queue instead of
            // running it inside this callback.
            viewGroup.post(new SelectedImagesTask(this, arrayList, activity, viewGroup));
        }
    }

    @Override
    public final Object convert(Object obj) {
        try {
            ResponseBody responseBody = (ResponseBody) obj;
            // Reads characters from the body's charStream, so decoding follows the body's charset.
            JsonReader newJsonReader = ((Gson) this.source).newJsonReader(responseBody.charStream());
            try {
                Object read = ((TypeAdapter) this.target).read(newJsonReader);
                // Rejects trailing content: after one value the reader must be at END_DOCUMENT, so
                // input like {"a":1}{"b":2} fails with JsonIOException rather than dropping the
                // second object.
                if (newJsonReader.peek() == JsonToken.END_DOCUMENT) {
                    return read;
                }
                throw new JsonIOException("JSON document was not fully consumed.");
            } finally {
                // The finally closes the body on success and on every failure.
                responseBody.close();
            }
        } catch (Throwable t) {
            // Any throwable, checked IOException included, leaves unchanged through sneakyThrow,
            // so convert needs no throws clause.
            throw sneakyThrow(t);
        }
    }

    public GsonResponseConverter(Gson gson, TypeAdapter adapter) {
        this.source = gson;
        this.target = adapter;
    }

    // Rethrows checked reader exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
