package com.free.vpn.proxy.hotspot

/**
 * Computes a value for the owner, depending on the mode given at construction.
 *
 * In mode 0 it returns the members declared in the owner's scope. Otherwise it loads the
 * facade class named in the owner's class header, or returns null when there is no such name.
 */
class KClassLazyValue private constructor(
  private val mode: Int,
  private val owner: RefObject,
  private val container: MemberContainer,
) : () -> Any? {

  /**
   * Argument order picks the mode: (owner, container) selects facade-class loading.
   */
  constructor(owner: RefObject, container: MemberContainer) : this(1, owner, container)

  /**
   * (container, owner) selects mode 0, which returns the members declared in the owner's scope.
   */
  constructor(container: MemberContainer, owner: RefObject) : this(0, owner, container)

  override fun invoke(): Any? {
    if (mode == 0) {
      val scope = owner.scope
      val members = container.getMembers(scope as ScopedCollectionProvider, MemberKind.DECLARED)
      return members
    }
    val kClass: KotlinClassHeaderData? = owner.kotlinClassHeader()
    val header = kClass?.header
    val fccName = header?.getFacadeName()
    // An empty facade name is treated like a missing one and yields null.
    return if (fccName != null && fccName.isNotEmpty()) {
      // Header names use '/' separators, while loadClass expects dot-separated binary names.
      val replace = fccName.replace('/', '.')
      container.jClass.classLoader.loadClass(replace)
    } else {
      null
    }
  }
}
