/*
 * Reads one JSON object describing a text document into a TextDocument. Keys are matched by
 * position against a fixed list, and each value lands in a local that starts at a default. Unknown
 * keys are skipped, so fields may come in any order or be absent.
 */
package com.free.vpn.proxy.hotspot;

public final class TextDocumentParser implements StackTraceFilter {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();
    /**
     * A key's position in this list is its case number in parse: t is 0, f is 1, and so on up to
     * of at 10. Reordering the list changes which field each key fills.
     */
    public static final JsonKeyOptions fieldNames =
            JsonKeyOptions.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    @Override // com.free.vpn.proxy.hotspot.StackTraceFilter
    public final Object parse(JsonStreamReader reader, float scale) throws JsonReadException {
        String text = null;
        reader.beginObject();
        // Defaults used when keys are missing: justification 3, stroke drawn over fill, zero sizes
        // and colors, and no text or font.
        int justification = 3;
        float size = 0.0f;
        float lineHeight = 0.0f;
        float baselineShift = 0.0f;
        float strokeWidth = 0.0f;
        int fillColor = 0;
        int strokeColor = 0;
        boolean strokeOverFill = true;
        String fontName = null;
        int tracking = 0;
        while (reader.hasNext()) {
            switch (reader.selectName(fieldNames)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    size = (float) reader.nextDouble();
                    break;
                case 3:
                    int justificationIndex = reader.nextInt();
                    // Only indexes 0 to 2 are looked up through RetryHelper.copyIntArray(3); any
                    // other value, such as 5 or -1, falls back to 3.
                    justification =
                            justificationIndex <= 2 && justificationIndex >= 0
                                    ? RetryHelper.copyIntArray(3)[justificationIndex]
                                    : 3;
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    fillColor = JsonValueParser.parseColor(reader);
                    break;
                case 8:
                    strokeColor = JsonValueParser.parseColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                default:
                    // For an unmatched key, the name and then its value are skipped before the
                    // next field is read.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // The loop consumes every field, so the reader is at the object's end here.
        reader.endObject();
        return new TextDocument(text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill);
    }
}
