/*
 * Records timestamped pairs of longs and keeps them in three tiers. recentEntries holds every
 * record, minuteEntries holds the first record of each new minute and hourEntries the first of
 * each new hour, with lastMinuteEntry and lastHourEntry marking the latest promotion. record adds
 * an entry, returns it paired with the previous one, and rolls it up through the tiers. Old
 * entries are pruned from the lower tiers. The whole state can be sent through a Parcel.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public final class SlidingWindowRateLimiter implements Parcelable {

    public static final Parcelable.Creator<SlidingWindowRateLimiter> CREATOR = new MultiParcelCreator(17);

    public final LinkedList recentEntries = new LinkedList();

    public final LinkedList minuteEntries = new LinkedList();
    public final LinkedList hourEntries = new LinkedList();
    public LongTriple lastMinuteEntry;
    public LongTriple lastHourEntry;

    /**
     * Takes its pair before adding the entry, so the first element is the previous last entry, or
     * a zero triple stamped now when the list is empty. The zero-timestamp markers guarantee the
     * first record is promoted to both tiers.
     */
    public final io.sentry.o2 record(long j, long j2) {
        LongTriple entry = new LongTriple(j, j2, System.currentTimeMillis());
        io.sentry.o2 pair = pairWithLast(entry);
        this.recentEntries.add(entry);
        if (this.lastMinuteEntry == null) {
            this.lastMinuteEntry = new LongTriple(0L, 0L, 0L);
            this.lastHourEntry = new LongTriple(0L, 0L, 0L);
        }
        rollUp(entry, true);
        return pair;
    }

    public final io.sentry.o2 pairWithLast(LongTriple current) {
        LinkedList linkedList = this.recentEntries;
        LongTriple longTriple;
        if (linkedList.size() == 0) {
            longTriple = new LongTriple(0L, 0L, System.currentTimeMillis());
        } else {
            longTriple = (LongTriple) linkedList.getLast();
        }
        if (current == null) {
            if (linkedList.size() < 2) {
                current = longTriple;
            } else {
                linkedList.descendingIterator().next();
                current = (LongTriple) linkedList.descendingIterator().next();
            }
        }
        // Wraps the last entry and current together in an io.sentry.o2, last first.
        return new io.sentry.o2(longTriple, current);
    }

    /** Moves an entry into the minute (or hour) list once a new period starts and drops old entries. */
    public final void rollUp(LongTriple entry, boolean z) {
        new Vector();
        long j = z ? 60000L : 3600000L;
        LinkedList linkedList = (LinkedList) (z ? this.recentEntries : this.minuteEntries);
        LinkedList linkedList2 = (LinkedList) (z ? this.minuteEntries : this.hourEntries);
        LongTriple longTriple = z ? this.lastMinuteEntry : this.lastHourEntry;
        long j2 = entry.timestamp;
        if (j2 / j > longTriple.timestamp / j) {
            linkedList2.add(entry);
            if (z) {
                this.lastMinuteEntry = entry;
                // A minute promotion cascades to the hour check with the same entry.
                rollUp(entry, false);
            } else {
                this.lastHourEntry = entry;
            }
            HashSet hashSet = new HashSet();
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                LongTriple longTriple2 = (LongTriple) it.next();
                // Pruning runs only on promotion: source entries at least five whole periods older
                // are dropped, for example at minute level when 181000 - timestamp >= 300000.
                // hourEntries is never pruned.
                if ((j2 - longTriple2.timestamp) / j >= 5) {
                    hashSet.add(longTriple2);
                }
            }
            linkedList.removeAll(hashSet);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeList(this.recentEntries);
        dest.writeList(this.minuteEntries);
        dest.writeList(this.hourEntries);
        dest.writeParcelable(this.lastMinuteEntry, 0);
        dest.writeParcelable(this.lastHourEntry, 0);
    }

    public SlidingWindowRateLimiter(Parcel in) {
        in.readList(this.recentEntries, SlidingWindowRateLimiter.class.getClassLoader());
        in.readList(this.minuteEntries, SlidingWindowRateLimiter.class.getClassLoader());
        in.readList(this.hourEntries, SlidingWindowRateLimiter.class.getClassLoader());
        this.lastMinuteEntry = (LongTriple) in.readParcelable(SlidingWindowRateLimiter.class.getClassLoader());
        this.lastHourEntry = (LongTriple) in.readParcelable(SlidingWindowRateLimiter.class.getClassLoader());
    }

    public SlidingWindowRateLimiter() {
    }
}
