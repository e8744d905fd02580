/*
 * Adds one named form field to a request that is being built. The constructor fixes the field
 * name, whether values are already encoded, and the kind. Each call to apply converts one value to
 * a String through the converter before writing it. Null values, and values the converter maps to
 * null, are skipped silently.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Objects;

import okhttp3.FormBody;

public final class FormFieldHandler extends FormField {
    public final int kind;
    public final boolean encoded;
    public final String name;
    public final d90 converter;

    public FormFieldHandler(String name, boolean encoded, int kind) {
        super();
        // Every kind uses the ImageLoaders singleton as its converter, and both constructor
        // branches set the same fields, so kind only changes behavior in apply.
        ImageLoaders imageLoaders = ImageLoaders.instance;
        this.kind = kind;
        if (kind != 1) {
            // A null name fails here with NullPointerException, when the handler is built rather
            // than later in apply.
            Objects.requireNonNull(name, "name == null");
            this.name = name;
            this.converter = imageLoaders;
            this.encoded = encoded;
            return;
        }
        Objects.requireNonNull(name, "name == null");
        this.name = name;
        this.converter = imageLoaders;
        this.encoded = encoded;
    }

    // kind 0 adds the value to the form body, other kinds pass it to the writer
    @Override
    public final void apply(FormWriter formWriter, Object object) {
        int kind = this.kind;
        boolean encoded = this.encoded;
        String name = this.name;
        d90 converter = this.converter;
        if (kind == 0) {
            if (object == null) {
                return;
            }
            String content = (String) converter.convert(object);
            if (content == null) {
                return;
            }
            FormBody.Builder builder = formWriter.formBuilder;
            // addEncoded takes the content as already percent-encoded, while add encodes it. For
            // example, "a b" stays "a b" with addEncoded but becomes "a%20b" with add.
            if (encoded) {
                builder.addEncoded(name, content);
                return;
            }
            builder.add(name, content);
            return;
        }
        if (object == null) {
            return;
        }
        String content = (String)converter.convert(object);
        if (content == null) {
            return;
        }
        // Here the field name and the encoded flag are passed unchanged to FormWriter.addParam,
        // which decides how the pair is written.
        formWriter.addParam(name, content, encoded);
    }

}
