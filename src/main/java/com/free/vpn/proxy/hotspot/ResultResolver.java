/*
 * Resolver contract with one method that builds a BuilderBase from two TypeNode arguments.
 */
package com.free.vpn.proxy.hotspot;

public interface ResultResolver extends ResolverContract {

    BuilderBase resolve(TypeNode source, TypeNode destSo);
}
