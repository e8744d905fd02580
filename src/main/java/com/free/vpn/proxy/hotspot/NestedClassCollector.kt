/*
 * Walks the classifiers contributed to a scope and adds to nestedClasses each one whose direct
 * supertypes match classDescriptor. When hasDefaultDeclarations is true, it repeats the walk
 * inside each resolved class's inner-class scope, so matches can come from any nesting depth.
 */
package com.free.vpn.proxy.hotspot

abstract class NestedClassCollector : NestedClassCollectorBase() {
    companion object {
        @JvmStatic
        fun collectInnerClasses(
            classDescriptor: BaseClassDescriptor,
            nestedClasses: LinkedHashSet<ClassDescriptor>,
            scope: ClassifierScope,
            hasDefaultDeclarations: Boolean
        ) {
            // Entries that are not ClassDescriptor are skipped.
            for (document in (AccountMapper.getContributedDescriptors(scope, DescriptorKindFilter.CLASSIFIERS, 2) as Collection<ChatItem?>)) {
                if (document is ClassDescriptor) {
                    var choicePeakId: ClassDescriptor? = document
                    // resolve the declaration again by name to get the class it stands for
                    if (document.requiresRefinement) {
                        val classifier = scope.findClassifier(
                            document.name,
                            LookupLocation.WHEN_GET_ALL_DESCRIPTORS
                        )
                        // An alias is replaced by the class it expands to, and any other
                        // classifier yields null and is skipped below.
                        choicePeakId = when (classifier) {
                            is ClassDescriptor -> classifier
                            is ClassAlias -> classifier.expandedClass
                            else -> null
                        }
                    }

                    if (choicePeakId == null) {
                        continue
                    }
                    // collected only when the given class is among its direct supertypes
                    var isDirectSubclass = false
                    for (supertype in choicePeakId.typeConstructor.supertypes) {
                        if (ItemUtils.matchesClass(supertype, classDescriptor)) {
                            isDirectSubclass = true
                            break
                        }
                    }
                    if (isDirectSubclass) {
                        // The LinkedHashSet keeps first-seen order and ignores a class found
                        // twice.
                        nestedClasses.add(choicePeakId)
                    }
                    // Recursion runs for every resolved class, matched or not, so a match nested
                    // inside a non-matching class is still collected.
                    if (hasDefaultDeclarations) {
                        collectInnerClasses(
                            classDescriptor, nestedClasses, choicePeakId.unsubstitutedInnerClassesScope, hasDefaultDeclarations
                        )
                    }
                }
            }
        }
    }
}
