/*
 * Parses one shape object from a JSON stream into a ShapeOutline. A closed flag and three scaled
 * point lists (vertices, in tangents and out tangents) become cubic curves between consecutive
 * vertices. Tangents are offsets that are added to their vertices to give the curve control
 * points.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements StackTraceFilter {

    /**
     * The order here fixes the indices selectName returns: 0 closed flag, 1 vertices, 2 in
     * tangents, 3 out tangents.
     */
    public static final JsonNameOptions NAMES = JsonNameOptions.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonStreamReader reader, float scale) throws ReaderDataException {
        boolean closed = false;
        List vertices = null;
        List inTangents = null;
        List outTangents = null;

        // An enclosing array is consumed when peekToken reports 1, and closed after the object
        // when it reports 2.
        if (reader.peekToken() == 1) reader.beginArray();
        reader.beginObject();

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0: closed = reader.nextBoolean(); break;
                case 1: vertices = JsonValueParser.parsePoints(reader, scale); break;
                case 2: inTangents = JsonValueParser.parsePoints(reader, scale); break;
                case 3: outTangents = JsonValueParser.parsePoints(reader, scale); break;
                // Unrecognized keys are skipped together with their values.
                default: reader.skipName(); reader.skipValue(); break;
            }
        }
        reader.endObject();
        if (reader.peekToken() == 2) reader.endArray();

        // All three lists are required, even for an open shape.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        if (vertices.isEmpty()) {
            // No vertices gives an open outline at the origin with no curves, whatever the closed
            // flag says.
            return new ShapeOutline(new PointF(), false, Collections.emptyList());
        }

        int count = vertices.size();
        PointF pointF = (PointF) vertices.get(0);
        ArrayList curves = new ArrayList(count);

        // Curve i runs from vertex i-1 to vertex i. For example, vertices (0,0) and (10,0) with
        // out tangent (2,0) at 0 and in tangent (-3,0) at 1 give controls (2,0) and (7,0), ending
        // at (10,0).
        for (int i = 1; i < count; i++) {
            PointF vertex = (PointF) vertices.get(i);
            int prevIndex = i - 1;
            PointF prevVertex = (PointF) vertices.get(prevIndex);
            PointF cp0 = (PointF) outTangents.get(prevIndex);
            // Both tangent lists must be at least as long as the vertex list, or get throws.
            PointF cp1 = (PointF) inTangents.get(i);
            PointF point1 = PointMath.add(prevVertex, cp0);
            PointF point2 = PointMath.add(vertex, cp1);
            curves.add(new CubicCurve(point1, point2, vertex));
        }

        // A closed shape gets a final curve back to the first vertex
        if (closed) {
            PointF vertex = (PointF) vertices.get(0);
            int lastIndex = count - 1;
            PointF lastVertex = (PointF) vertices.get(lastIndex);
            PointF cp0 = (PointF) outTangents.get(lastIndex);
            PointF cp1 = (PointF) inTangents.get(0);
            PointF point1 = PointMath.add(lastVertex, cp0);
            PointF point2 = PointMath.add(vertex, cp1);
            curves.add(new CubicCurve(point1, point2, vertex));
        }

        return new ShapeOutline(pointF, closed, curves);
    }
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
}
