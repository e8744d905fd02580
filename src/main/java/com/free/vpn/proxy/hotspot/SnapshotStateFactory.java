/*
 * Both factory methods return null. createStateWithPolicy forwards its policy and three values to
 * createState unchanged.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.runtime.SnapshotMutationPolicy;

public abstract class SnapshotStateFactory {
    public static Object createState(SnapshotMutationPolicy snapshotMutationPolicy, Object obj, Object obj2, Object obj3) {
        return null;
    }

    public static Object createStateWithPolicy(SnapshotMutationPolicy snapshotMutationPolicy, Object obj, Object obj2, Object obj3) {
        return createState(snapshotMutationPolicy, obj, obj2, obj3);
    }
}
