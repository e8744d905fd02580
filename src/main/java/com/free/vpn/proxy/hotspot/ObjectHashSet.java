/*
 * Stores distinct non-null objects in a power-of-two array using linear probing. add walks forward
 * from the hashed slot until it meets an equal key or an empty slot, and it doubles the table once
 * size reaches three quarters of its length. shiftKeys removes an entry by moving later entries of
 * the chain back, so a lookup never meets a hole in the middle of a chain.
 */
package com.free.vpn.proxy.hotspot;

/**
 * Open-addressing hash-set for object types.
 */
public final class ObjectHashSet {

    public Object[] keys;

    public int mask;

    public int size;

    public int maxFill;

    public ObjectHashSet() {
        // numberOfLeadingZeros(15) is 28, so n = 1 << 4 = 16 slots, with mask 15 and maxFill 12.
        int n = 1 << (32 - Integer.numberOfLeadingZeros(15));
        mask = n - 1;
        maxFill = (int) (0.75f * n);
        keys = new Object[n];
    }

    private static int intHashVal(Object key) {
        // The multiply spreads the hash bits, and the xor folds the high half into the low bits
        // that the mask keeps.
        int h = key.hashCode() * -1640531527;
        return h ^ h >>> 16;
    }

    public final void add(Object o) {
        Object[] keys = this.keys;
        int mask = this.mask;
        int index = intHashVal(o) & mask;
        Object cur = keys[index];
        findSlot:
        if (cur != null) {
            if (cur.equals(o)) {
                return;
            }
            do {
                index = index + 1 & mask;
                cur = keys[index];
                if (cur == null) {
                    break findSlot;
                }
            } while (!cur.equals(o));
            return;
        }

        keys[index] = o;
        int f = size + 1;
        size = f;

        // The twelfth insertion into 16 slots makes size 12 = maxFill, so the table grows to 32
        // slots with maxFill 24.
        if (f >= maxFill) {
            Object[] oldKeys = this.keys;
            int n_ = oldKeys.length;
            int n = n_ << 1;
            mask = n - 1;
            keys = new Object[n];
            // f counts the entries still to move. Old slots are scanned from the end and each key
            // is re-probed into the new table, and the loop stops after the last key so the scan
            // never goes below index 0.
            f--;
            while (true) {
                do {
                    --n_;
                    cur = oldKeys[n_];
                } while (cur == null);

                index = intHashVal(cur) & mask;
                if (keys[index] != null) {
                    do {
                        index = index + 1 & mask;
                    } while (keys[index] != null);
                }

                keys[index] = oldKeys[n_];
                if (f-- == 0) {
                    break;
                }
            }

            this.mask = mask;
            maxFill = (int) (0.75f * n);
            this.keys = keys;
        }
    }

    /**
     * Clears the slot at index and moves later entries of its probe chain back into the gap.
     */
    public final void shiftKeys(int index, final int mask, final Object[] keys) {
        --size;
        do {
            int last = index;
            index = last + 1 & mask;
            Object cur;
            while (true) {
                cur = keys[index];
                if (cur == null) {
                    keys[last] = null;
                    return;
                }
                int slot = intHashVal(cur) & mask;
                // The entry may move back to last only if its home slot lies outside the cyclic
                // range (last, index]. The two branches test that range without and with
                // wrap-around.
                if (last <= index) {
                    if (last >= slot || slot > index) {
                        break;
                    }
                } else if (last >= slot && slot > index) {
                    break;
                }

                index = index + 1 & mask;
            }

            keys[last] = cur;
        } while (true);
    }
}
