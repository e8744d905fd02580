/*
 * Holds nine animatable parts given at construction as final fields; as a ContentModifier it
 * yields no content, because toContent always returns null.
 */
package com.free.vpn.proxy.hotspot;

public final class MultiFieldHolder implements ContentModifier {
    public final KeyframeList2 primary;
    public final AnimatableShapeValue secondary;
    public final StrategyFactory tertiary;
    public final PathDataHolder quaternary;
    public final StrategyFactory quinary;
    public final PathDataHolder senary;
    public final PathDataHolder octonary;
    public final PathDataHolder septenary;
    public final PathDataHolder nonary;

    /**
     * Parameters map in order to primary through senary, then thirdPathData to septenary,
     * fourthPathData to octonary and fifthPathData to nonary, whatever the field declaration
     * order.
     */
    public MultiFieldHolder(KeyframeList2 keyframeList, AnimatableShapeValue shapeValue, StrategyFactory firstFactory, PathDataHolder firstPathData, StrategyFactory secondFactory, PathDataHolder secondPathData, PathDataHolder thirdPathData, PathDataHolder fourthPathData, PathDataHolder fifthPathData) {
        this.primary = keyframeList;
        this.secondary = shapeValue;
        this.tertiary = firstFactory;
        this.quaternary = firstPathData;
        this.quinary = secondFactory;
        this.senary = secondPathData;
        this.septenary = thirdPathData;
        this.octonary = fourthPathData;
        this.nonary = fifthPathData;
    }

    @Override
    public final ContentNode toContent(DispatchTarget target, DrawingContext drawingContext) {
        return null;
    }
}
