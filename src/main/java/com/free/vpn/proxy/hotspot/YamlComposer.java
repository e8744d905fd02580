/*
 * Turns a stream of YAML parser events into a node tree, one node per composeNode call, recursing
 * for sequence items and for mapping keys and values. Anchored nodes are remembered by name so
 * later aliases return the same node object, and recursiveNodes holds the nodes whose children are
 * being composed so an alias pointing back into one of them is flagged. Blank-line and block
 * comments gathered before a node become its items, and in-line comments after it its inlineItems.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.yaml.snakeyaml.composer.ComposerException;
import org.yaml.snakeyaml.error.YAMLException;

public final class YamlComposer {
    public final DescriptorHolder blockEvents;
    /**
     * Filled when an anchored node is created, before its children, and never cleared, so an
     * anchor name defined again replaces the earlier node.
     */
    public final HashMap anchors;
    public final TagResolver resolver;
    public final DescriptorHolder inlineEvents;
    public final IntentUtils loaderOptions;
    public final HashSet recursiveNodes;
    public final PlainMarkerInterface parser;
    /**
     * Counts aliases to non-scalar nodes over the composer's lifetime; the 51st such alias throws.
     */
    public int aliasCount = 0;

    public YamlComposer(Source2 parser, TagResolver resolver, IntentUtils loaderOptions) {
        this.parser = parser;
        this.resolver = resolver;
        this.anchors = new HashMap();
        this.recursiveNodes = new HashSet();
        this.loaderOptions = loaderOptions;

        // Collects blank lines and block comments.
        this.blockEvents = new DescriptorHolder(parser,
                new CommentType[]{CommentType.BLANK_LINE, CommentType.BLOCK});

        // Collects inline comments.
        this.inlineEvents = new DescriptorHolder(parser,
                new CommentType[]{CommentType.IN_LINE});
    }

    /**
     * The next event must be an alias, scalar, sequence start or mapping start, since anything
     * else fails the MappingStartEvent cast; parent is the collection being filled, or null at the
     * root.
     */
    public final CacheValue composeNode(ContainerNode parent) {
        DescriptorHolder blockEvents = this.blockEvents;
        // Comments before the node are gathered first so they can be attached to it.
        blockEvents.drainMatching();
        HashSet recursiveNodes = this.recursiveNodes;
        if (parent != null) {
            recursiveNodes.add(parent);
        }

        Source2 parser = (Source2) this.parser;
        HashMap anchors = this.anchors;
        CacheValue node;
        if (parser.checkEvent(1)) {
            NameNode alias = (NameNode) parser.nextEvent();
            String anchor = alias.anchor;
            // An alias whose anchor has not been seen yet throws, reporting the alias' start mark.
            if (!anchors.containsKey(anchor)) {
                throw new ComposerException(null, null, TextFormatter.concatString("found undefined alias ", anchor), alias.startMark);
            }

            node = (CacheValue) anchors.get(anchor);
            // Scalar aliases are not counted; each alias to any other node bumps aliasCount, so
            // after 50 such aliases the next one throws.
            if (!(node instanceof ScalarNode)) {
                int count = ++this.aliasCount;
                this.loaderOptions.getClass();
                if (count > 50) {
                    throw new YAMLException("Number of aliases for non-scalar nodes exceeds the specified max=50");
                }
            }

            // If the target is still being composed, the alias points back into its own ancestor,
            // so the node is flagged aliased and dropped from the set.
            if (recursiveNodes.remove(node)) {
                node.aliased = true;
            }

            // The alias yields the anchored node itself, so these comments replace the items on
            // that shared node.
            node.items = blockEvents.takeList();
        } else {
            // The anchor is read by peeking, before the start event is consumed.
            String anchor = ((NodeEvent) parser.peekEvent()).anchor;
            DescriptorHolder inlineEvents = this.inlineEvents;
            TagResolver resolver = this.resolver;
            if (!parser.checkEvent(7)) {
                if (parser.checkEvent(9)) {
                    SequenceStartEvent startEvent = (SequenceStartEvent) parser.nextEvent();
                    String tag = startEvent.tag;
                    NodeTag nodeTag;
                    boolean resolved;
                    // An explicit tag other than "!" is used as written with resolved false;
                    // otherwise the resolver picks a tag for the node kind from the implicit flag
                    // and resolved is true.
                    if (tag != null && !tag.equals("!")) {
                        nodeTag = new NodeTag(tag);
                        resolved = false;
                    } else {
                        nodeTag = resolver.resolve(NodeKind.sequence, null, startEvent.implicit);
                        resolved = true;
                    }

                    ArrayList children = new ArrayList();
                    SequenceNode sequence = new SequenceNode(nodeTag, resolved, children, startEvent.startMark, startEvent.flowStyle);
                    FlowStyle flowStyle = startEvent.flowStyle;
                    // Only flow-style sequences take the comments gathered before them as items.
                    if (FlowStyle.FLOW == flowStyle) {
                        sequence.items = blockEvents.takeList();
                    }

                    // Registered before the children so an alias inside them can refer to this
                    // sequence.
                    if (anchor != null) {
                        anchors.put(anchor, sequence);
                    }

                    // Comments are drained on each pass, then the end is checked again because
                    // comments can come right before the closing event.
                    while (!parser.checkEvent(8)) {
                        blockEvents.drainMatching();
                        if (parser.checkEvent(8)) {
                            break;
                        }

                        children.add(this.composeNode(sequence));
                    }

                    if (FlowStyle.FLOW == flowStyle) {
                        inlineEvents.drainMatching();
                        sequence.inlineItems = inlineEvents.takeList();
                    }

                    sequence.endMark = parser.nextEvent().endMark;
                    // In-line comments after the closing event replace the earlier list only when
                    // some were found.
                    inlineEvents.drainMatching();
                    if (!((List) inlineEvents.primary).isEmpty()) {
                        sequence.inlineItems = inlineEvents.takeList();
                    }

                    node = sequence;
                } else {
                    MappingStartEvent startEvent = (MappingStartEvent) parser.nextEvent();
                    String tag = startEvent.tag;
                    NodeTag nodeTag;
                    boolean resolved;
                    if (tag != null && !tag.equals("!")) {
                        nodeTag = new NodeTag(tag);
                        resolved = false;
                    } else {
                        nodeTag = resolver.resolve(NodeKind.mapping, null, startEvent.implicit);
                        resolved = true;
                    }

                    ArrayList pairs = new ArrayList();
                    MappingNode mapping = new MappingNode(nodeTag, resolved, pairs, startEvent.startMark, startEvent.flowStyle);
                    FlowStyle flowStyle = startEvent.flowStyle;
                    if (FlowStyle.FLOW == flowStyle) {
                        mapping.items = blockEvents.takeList();
                    }

                    if (anchor != null) {
                        anchors.put(anchor, mapping);
                    }

                    while (!parser.checkEvent(5)) {
                        blockEvents.drainMatching();
                        if (parser.checkEvent(5)) {
                            break;
                        }

                        CacheValue key = this.composeNode(mapping);
                        // A key tagged as a merge key marks the whole mapping as merged; the key
                        // is still stored as an ordinary pair.
                        if (key.tag.equals(NodeTag.MERGE)) {
                            mapping.merged = true;
                        }

                        // The value is composed right after its key, so the events must alternate
                        // key and value.
                        CacheValue value = this.composeNode(mapping);
                        pairs.add(new NodePair(key, value));
                    }

                    if (FlowStyle.FLOW == flowStyle) {
                        inlineEvents.drainMatching();
                        mapping.inlineItems = inlineEvents.takeList();
                    }

                    mapping.endMark = parser.nextEvent().endMark;
                    inlineEvents.drainMatching();
                    if (!((List) inlineEvents.primary).isEmpty()) {
                        mapping.inlineItems = inlineEvents.takeList();
                    }

                    node = mapping;
                }
            } else {
                List blockItems = blockEvents.takeList();
                ScalarEvent scalarEvent = (ScalarEvent) parser.nextEvent();
                String tag = scalarEvent.tag;
                NodeTag nodeTag;
                boolean resolved;
                if (tag != null && !tag.equals("!")) {
                    nodeTag = new NodeTag(tag);
                    resolved = false;
                } else {
                    NodeKind scalar = NodeKind.scalar;
                    boolean plainImplicit = scalarEvent.implicit.plainImplicit;
                    // For an untagged scalar the resolver also gets the scalar's text and its
                    // plainImplicit flag.
                    nodeTag = resolver.resolve(scalar, scalarEvent.value, plainImplicit);
                    resolved = true;
                }

                node = new ScalarNode(nodeTag, resolved, scalarEvent.value, scalarEvent.startMark, scalarEvent.endMark, scalarEvent.style);
                if (anchor != null) {
                    anchors.put(anchor, node);
                }

                node.items = blockItems;
                inlineEvents.drainMatching();
                // Unlike the collections, a scalar always overwrites inlineItems with what
                // takeList returns.
                node.inlineItems = inlineEvents.takeList();
            }
        }

        // Removes the parent added on entry; for a null parent nothing changes.
        recursiveNodes.remove(parent);
        return node;
    }

}
