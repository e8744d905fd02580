/*
 * Parses one JSON object into an animatable value. A "k" entry becomes a sorted keyframe list. "x"
 * and "y" entries become two path values, which are combined into a ShapeDataValue when no "k" was
 * read. Under "x" or "y", a value whose token type is 6 is skipped, and such values lead to one
 * composition warning after the object ends.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public abstract class AnimatableValueParser {
    public static final JsonNameOptions JSON_NAMES = JsonNameOptions.of("k", "x", "y");

    public static AnimatableSize parseAnimatableValue(JsonReader2 jsonReader2, CompositionContext compositionContext) throws JsonParseException {
        KeyframeList2 animatableSize = null;
        PathDataHolder pathDataHolder = null;
        PathDataHolder pathDataHolder2 = null;
        boolean animatable = false;
        jsonReader2.beginObject();
        // Reads entries until peek returns 4. Names outside the three options are skipped together
        // with their values.
        while (jsonReader2.peek() != 4) {
            int selectName = jsonReader2.selectName(JSON_NAMES);
            if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        jsonReader2.skipName();
                        jsonReader2.skipValue();
                        continue;
                    }
                    if (jsonReader2.peek() != 6) {
                        pathDataHolder2 = CoroutineUtils.parseValue(jsonReader2, compositionContext, true);
                        continue;
                    }
                } else if (jsonReader2.peek() != 6) {
                    pathDataHolder = CoroutineUtils.parseValue(jsonReader2, compositionContext, true);
                    continue;
                }
                // a value of this token type is an expression, which is skipped
                jsonReader2.skipValue();
                // Records only that at least one value was skipped, so the warning is added once
                // per object however many there were.
                animatable = true;
            } else {
                animatableSize = parseKeyframes(jsonReader2, compositionContext);
            }
        }
        jsonReader2.endObject();
        if (animatable) {
            compositionContext.addWarning("Lottie doesn't support expressions.");
        }
        // A parsed "k" wins over "x" and "y". Without it, both holders can still be null, for
        // example for an empty object.
        return animatableSize != null ? animatableSize : new ShapeDataValue(pathDataHolder, pathDataHolder2);
    }

    public static KeyframeList2 parseKeyframes(JsonReader2 jsonReader, CompositionContext compositionContext) throws JsonParseException {
        ArrayList arrayList = new ArrayList<>();
        // Token type 1 is read as an array of keyframes, each wrapped in a ShapeKeyframe and then
        // sorted by KeyframeSorter. Any other token is read as one static point value.
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                // The flag tells the keyframe parser whether this element starts with token type
                // 3.
                boolean z = jsonReader.peek() == 3;
                KeyframeValue parseKeyframe = KeyframeParser.parseKeyframe(jsonReader, compositionContext, ValueFactories.getPointFactory(), FloatFactory.instance, z, false);
                arrayList.add(new ShapeKeyframe(compositionContext, parseKeyframe));
            }
            jsonReader.endArray();
            KeyframeSorter.sort(arrayList);
        } else {
            arrayList.add(new KeyframeValue(JsonValueParser.parseValue(jsonReader, ValueFactories.getPointFactory())));
        }
        return new KeyframeList2(arrayList, 0);
    }

}
