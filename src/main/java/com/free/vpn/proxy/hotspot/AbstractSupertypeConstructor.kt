/*
 * Computes this type constructor's supertypes lazily through a LazyValue built from the storage
 * manager, and bases equality and hashing on its classifier descriptor. The hash is computed once
 * and cached: descriptors that are neither error nor local hash by ItemUtils.hashOf, others by
 * identity. Equality rejects early on a different hash or parameter count, then defers to
 * isSameClassifier only when neither descriptor is error or local.
 */
package com.free.vpn.proxy.hotspot

@SuppressWarnings("TooManyFunctions")
abstract class AbstractSupertypeConstructor(storageManager: Observable2) : TypeConstructor {
  private val lazySupertypes: LazyValue<SupertypeHolder>
  /**
   * Zero means not yet computed, so a real hash of zero is recomputed on every call.
   */
  private var hashCodeCache = 0

  init {
    // The cast throws ClassCastException if the storage manager is not a ModuleName.
    val nullableSityper = storageManager as ModuleName
    this.lazySupertypes = LazyValue(
      nullableSityper,
      ComputeSupertypesLambda(this, 17),
      RecursiveSupertypesLambda.INSTANCE,
      PostComputeSupertypesLambda(this, 4),
    )
  }

  abstract fun computeSupertypes(): Collection<KotlinType>

  open fun getAdditionalSupertypes(value: Boolean): Collection<KotlinType> =
    emptyList()

  open fun reportCycle(type: KotlinType) {
  }

  open fun refineSupertypes(supertypes: List<KotlinType>): List<KotlinType> =
    supertypes

  abstract fun getDefaultType(): KotlinType

  abstract fun getSupertypeChecker(): SupertypeChecker

  final override fun equals(other: Any?): Boolean = equalsImpl(other)

  @SuppressWarnings("ReturnCount", "CyclomaticComplexMethod", "CognitiveComplexMethod")
  fun equalsImpl(obj: Any?): Boolean {
    if (this === obj) {
      return true
    }
    if (obj !is TypeConstructor) {
      return false
    }
    // A cheap early rejection: equal constructors must share the hash computed below.
    if (obj.hashCode() != computeHashCode()) {
      return false
    }
    if (obj.parameters.size != parameters.size) {
      return false
    }
    val classifierDescriptor = declarationDescriptor
    // A null descriptor on the other side never counts as equal.
    val declarationDescriptor = obj.declarationDescriptor ?: return false
    // Error or local descriptors hash by identity, so they only equal themselves through the ===
    // check above.
    if (!(isError(classifierDescriptor) || ItemUtils.isLocal(classifierDescriptor)) &&
      !(isError(declarationDescriptor) || ItemUtils.isLocal(declarationDescriptor))
    ) {
      return isSameClassifier(declarationDescriptor)
    }
    return false
  }

  final override fun hashCode(): Int = computeHashCode()

  fun computeHashCode(): Int {
    val cachedHashCode = hashCodeCache
    if (hashCodeCache != 0) {
      return cachedHashCode
    }
    val classifierDescriptor = this.declarationDescriptor
    hashCodeCache = if (!isError(classifierDescriptor) && !ItemUtils.isLocal(classifierDescriptor)) {
      val fqName = ItemUtils.hashOf(classifierDescriptor)
      fqName.hashCode()
    } else {
      System.identityHashCode(this)
    }
    return hashCodeCache
  }

  abstract fun isSameClassifier(descriptor: ClassifierDescriptor): Boolean

  /**
   * The first read runs the lazy computation, and later reads reuse its holder.
   */
  final override val supertypes: MutableList<KotlinType> get() = this.lazySupertypes.invoke().supertypes
}
