/*
 * Declares nine lookup operations over class, container and message-node arguments, each returning
 * a raw List or ArrayList. Callers must cast the elements themselves.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.List;

public interface ItemQuery {
    List findAll(ClassProtoInfo classProtoInfo, ScopeEntry scopeEntry);

    /**
     * findByKey, findPaged and findCount take the same three leading arguments, and findPaged adds
     * two more.
     */
    List findByKey(ContainerSource containerSource, MessageNode messageNode, AnnotationOwner annotationOwner);

    ArrayList findSorted(NestedMessage nestedMessage, NameLookup nameLookup);

    List findByType(ContainerSource containerSource, MemberEntry entry);

    List findPaged(ContainerSource containerSource, MessageNode messageNode, AnnotationOwner annotationOwner, int i, TypeIndex typeIndex);

    List findFirst(ContainerSource containerSource, MemberEntry entry);

    ArrayList findAllSimple(ClassProtoInfo classProtoInfo);

    ArrayList findRecent(ChildMessage childMessage, NameLookup nameLookup);

    List findCount(ContainerSource containerSource, MessageNode messageNode, AnnotationOwner annotationOwner);
}
