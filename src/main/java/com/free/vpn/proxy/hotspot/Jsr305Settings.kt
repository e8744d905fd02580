/*
 * Records the JSR-305 report levels: a global level, an optional migration level and a
 * per-annotation map, and precomputes whether everything is ignored.
 */
package com.free.vpn.proxy.hotspot

class Jsr305Settings(val globalLevel: ReportLevel, val migrationLevel: ReportLevel?) {

    /**
     * Property initializers and init blocks run top to bottom, so this map must be declared before
     * the init block that reads it.
     */
    val userDefinedLevelForSpecificAnnotation = MapFactory.emptyMap<String, ReportLevel>()
    val allIgnored: Boolean

    init {
        lazy(FlatEvalulator(this, 3))
        // allIgnored is true only when both levels are IGNORE and the per-annotation map is empty;
        // a null migrationLevel makes it false.
        allIgnored = globalLevel == ReportLevel.IGNORE &&
                migrationLevel == ReportLevel.IGNORE &&
                userDefinedLevelForSpecificAnnotation.isEmpty()
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Jsr305Settings -> false
        this.globalLevel != other.globalLevel -> false
        this.migrationLevel != other.migrationLevel -> false
        this.userDefinedLevelForSpecificAnnotation != other.userDefinedLevelForSpecificAnnotation -> false
        else -> true
    }

    /**
     * Combines the same three fields as equals; allIgnored is derived from them, so it adds
     * nothing to either.
     */
    override fun hashCode(): Int {
        val intersectionType = migrationLevel
        return ((this.globalLevel.hashCode() * 31 + (intersectionType?.hashCode() ?: 0)) * 31) + this.userDefinedLevelForSpecificAnnotation.hashCode()
    }

    override fun toString(): String {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevelForSpecificAnnotation + ')'
    }
}
