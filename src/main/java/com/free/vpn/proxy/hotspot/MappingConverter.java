/*
 * Maps a transition spec whose start and end values are TargetSpec objects through a converter
 * that works only on their labels. resolve fills the reusable sourceSpec with the input's numbers
 * and both labels, and sourceConverter turns it into a label. It then fills the reusable
 * targetSpec with that label and the remaining fields of one endpoint. Both specs are shared, so
 * each call overwrites the object that the previous call returned.
 */
package com.free.vpn.proxy.hotspot;

public final class MappingConverter extends ValueHolder {
    @Override
    public final Object resolve(SourceSpec input) {
        float startX = input.startX;
        float startY = input.startY;
        TargetSpec startValue = (TargetSpec) input.startValue;
        String startLabel = startValue.label;
        TargetSpec endValue = (TargetSpec) input.endValue;
        String endLabel = endValue.label;
        float value = input.value;
        float progress = input.progress;
        float speed = input.speed;
        SourceSpec sourceSpec = this.sourceSpec;
        sourceSpec.startX = startX;
        sourceSpec.startY = startY;
        sourceSpec.startValue = startLabel;
        sourceSpec.endValue = endLabel;
        sourceSpec.value = value;
        sourceSpec.progress = progress;
        sourceSpec.speed = speed;
        String label = (String) this.sourceConverter.resolve(sourceSpec);
        // The remaining fields come from the end value only when progress is exactly 1.0. At 0.5,
        // or even at 0.99, they come from the start value.
        TargetSpec targetSpec = (input.progress == 1.0F) ? (TargetSpec) input.endValue : (TargetSpec) input.startValue;
        TargetSpec target = this.targetSpec;
        target.label = label;
        target.hint = targetSpec.hint;
        target.weight = targetSpec.weight;
        target.count = targetSpec.count;
        target.index = targetSpec.index;
        target.ratio = targetSpec.ratio;
        target.offset = targetSpec.offset;
        target.lines = targetSpec.lines;
        target.columns = targetSpec.columns;
        target.density = targetSpec.density;
        target.enabled = targetSpec.enabled;
        return target;
    }

    public final SourceSpec sourceSpec;
    public final ValueHolder sourceConverter;
    public final TargetSpec targetSpec;

    public MappingConverter(SourceSpec spec, ValueHolder converter, TargetSpec convertedSpec) {
        super();
        this.sourceSpec = spec;
        this.sourceConverter = converter;
        this.targetSpec = convertedSpec;
    }
}
