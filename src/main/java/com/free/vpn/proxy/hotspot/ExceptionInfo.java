/*
 * Immutable value describing one exception: its type, reason, stack frames, an optional cause of
 * the same kind and an overflow count. equals and hashCode both cover all five fields, and
 * toString prints each one by name. type and frames must be non-null because equals and hashCode
 * dereference them; reason and causedBy may be null.
 */
package com.free.vpn.proxy.hotspot;

public final class ExceptionInfo extends AbstractMarker3 {
    public final AbstractMarker3 causedBy;
    public final UnmodifiableListWrapper frames;
    public final int overflowCount;
    public final String reason;
    public final String type;

    public ExceptionInfo(String str, String str2, UnmodifiableListWrapper unmodifiableListWrapper, AbstractMarker3 abstractMarker3, int i) {
        this.type = str;
        this.reason = str2;
        this.frames = unmodifiableListWrapper;
        this.causedBy = abstractMarker3;
        this.overflowCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractMarker3)) {
            return false;
        }
        ExceptionInfo exceptionInfo = (ExceptionInfo) obj;
        if (!this.type.equals(exceptionInfo.type)) {
            return false;
        }
        String str2 = this.reason;
        AbstractMarker3 abstractMarker3 = this.causedBy;
        // A null reason or causedBy is equal only to null on the other side; causedBy is compared
        // recursively through its own equals.
        return (str2 == null ? exceptionInfo.reason == null : str2.equals(exceptionInfo.reason)) && this.frames.equals(exceptionInfo.frames) && (abstractMarker3 == null ? exceptionInfo.causedBy == null : abstractMarker3.equals(exceptionInfo.causedBy)) && this.overflowCount == exceptionInfo.overflowCount;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order by xor followed by multiplying by 1000003, and a
        // null reason or cause contributes 0, so instances that equals treats as equal get the
        // same hash.
        int hashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        String str = this.reason;
        int hashCode2 = ((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003 ^ this.frames.hashCode()) * 1000003;
        AbstractMarker3 abstractMarker3 = this.causedBy;
        return (hashCode2 ^ (abstractMarker3 != null ? abstractMarker3.hashCode() : 0)) * 1000003 ^ this.overflowCount;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("Exception{type=").append(this.type).append(", reason=").append(this.reason).append(", frames=")
                .append(this.frames).append(", causedBy=").append(this.causedBy).append(", overflowCount="), this.overflowCount, "}");
    }
}
