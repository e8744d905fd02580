/*
 * Abstract base for a type alias declaration, whose subclasses supply the underlying type, target
 * type and class descriptor. This class gives fixed answers: never expect, actual or external. It
 * returns itself for the alias, classifier and declaration views, and exposes the visibility and
 * type parameters it was given. The accept method renders the alias text through a declaration
 * renderer, and isEmpty checks the underlying type with a predicate bound to this descriptor.
 */
package com.free.vpn.proxy.hotspot

abstract class TypeAliasDescriptorImpl(
    containingDeclaration: ChatItem,
    annotations: AnnotationCollection,
    name: DescriptorName,
    val visibilityImpl: DelegatingFilter
) : DeclarationDescriptorBase(containingDeclaration, annotations, name, Task3.DEFAULT), Attributed {
    /**
     * Must be assigned before getAttributes or accept is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var declaredTypeParametersImpl: List<TypeParameterDescriptor>

    /**
     * Built once per instance from this descriptor and returned as the member scope.
     */
    val scope: TypeAliasDescriptor = TypeAliasDescriptor(this)

    override fun getVisibility(): DelegatingFilter {
        return visibilityImpl
    }

    override fun isExpect(): Boolean {
        return false
    }

    override fun isActual(): Boolean {
        return false
    }

    override fun asTypeAlias(): ClassifierDescriptor {
        return this
    }

    abstract fun getClassDescriptor(): ClassDescriptor?

    abstract fun getTargetType(): NullableAnyType

    abstract fun getUnderlyingType(): NullableAnyType

    override fun getMemberScope(): TypeConstructor {
        return scope
    }

    override fun getAttributes(): List<TypeParameterDescriptor> {
        return declaredTypeParametersImpl
    }

    override fun isExternal(): Boolean {
        return false
    }

    override fun asClassifierDescriptor(): SourceProvider {
        return this
    }

    // Only the rendering visitor (kind other than 0) produces output: "<modifiers> typealias Name<T> = Type"
    override fun <R, D> accept(visitor: RenderVisitor, data: D): Any? {
        when (visitor.kind) {
            0 -> return null
            else -> {
                // The visitor data must be a StringBuilder, which receives the rendered text;
                // anything else throws ClassCastException.
                val builder = data as StringBuilder
                val renderer = visitor.renderer as DeclarationRenderer
                renderer.appendAnnotations(builder, this, null)
                renderer.appendVisibility(visibilityImpl, builder)
                renderer.appendModifiers(this, builder)
                builder.append(renderer.keyword("typealias"))
                builder.append(" ")
                renderer.appendName(this, builder, true)
                renderer.appendTypeParameters(getAttributes(), builder, false)
                renderer.appendCapturedTypeParameters(this, builder)
                builder.append(" = ").append(renderer.renderType(getUnderlyingType()))
                return Unit
            }
        }
    }

    override fun isEmpty(): Boolean {
        // Delegates to TypeChecks.contains on the underlying type, with a lambda bound to this
        // descriptor.
        return TypeChecks.contains(getUnderlyingType(), DescriptorModuleLambda(this, 1))
    }

    override fun toString(): String {
        return "typealias " + getName().asString()
    }

    override fun asDeclaration(): ChatItem {
        return this
    }
}
