/*
 * Collects five lists inside a ResultLists and creates each list only when something is first
 * added to it, so a null list means nothing has been added yet. addAll merges another ResultLists
 * in, snapshot turns the state into a read-only copy, and clone copies the builder so the two can
 * grow apart.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultBuilder {

    /**
     * Working state whose lists may be null, unlike the lists a snapshot returns.
     */
    public ResultLists state;

    public ResultBuilder() {
        this.state = new ResultLists();
    }

    /**
     * Each list is copied and wrapped read-only, and a null list becomes an empty one, so the
     * result has no null lists and later additions to this builder do not show up in it.
     */
    public final ResultLists snapshot() {
        ResultLists lists = new ResultLists();
        lists.firstList = this.state.firstList == null ?
                Collections.emptyList() :
                Collections.unmodifiableList(new ArrayList(this.state.firstList));
        lists.secondList = this.state.secondList == null ?
                Collections.emptyList() :
                Collections.unmodifiableList(new ArrayList(this.state.secondList));
        lists.thirdList = this.state.thirdList == null ?
                Collections.emptyList() :
                Collections.unmodifiableList(new ArrayList(this.state.thirdList));
        lists.fourthList = this.state.fourthList == null ?
                Collections.emptyList() :
                Collections.unmodifiableList(new ArrayList(this.state.fourthList));
        lists.fifthList = this.state.fifthList == null ?
                Collections.emptyList() :
                Collections.unmodifiableList(new ArrayList(this.state.fifthList));
        return lists;
    }

    /**
     * Copies each list into a new ArrayList and keeps nulls as null, so the clone's lazy-creation
     * state matches this one; the elements themselves are shared, not copied.
     */
    @Override
    public final ResultBuilder clone() {
        ResultLists lists = new ResultLists();
        lists.firstList = this.state.firstList == null ? (List) null : new ArrayList(this.state.firstList);
        lists.secondList = this.state.secondList == null ? (List) null : new ArrayList(this.state.secondList);
        lists.thirdList = this.state.thirdList == null ? (List) null : new ArrayList(this.state.thirdList);
        lists.fourthList = this.state.fourthList == null ? (List) null : new ArrayList(this.state.fourthList);
        lists.fifthList = this.state.fifthList == null ? (List) null : new ArrayList(this.state.fifthList);

        ResultBuilder result = new ResultBuilder();
        result.state = lists;
        return result;
    }

    /**
     * Every list in the argument must be non-null, as a snapshot ensures, because isEmpty is
     * called on each one. Empty lists are skipped, so no list is created for them: adding lists of
     * sizes 0 and 2 leaves firstList null and appends the two items to secondList in order.
     */
    public final void addAll(ResultLists lists) {
        if (!lists.firstList.isEmpty()) {
            if (this.state.firstList == null) {
                this.state.firstList = new ArrayList();
            }
            this.state.firstList.addAll(lists.firstList);
        }
        if (!lists.secondList.isEmpty()) {
            if (this.state.secondList == null) {
                this.state.secondList = new ArrayList();
            }
            this.state.secondList.addAll(lists.secondList);
        }
        if (!lists.thirdList.isEmpty()) {
            if (this.state.thirdList == null) {
                this.state.thirdList = new ArrayList();
            }
            this.state.thirdList.addAll(lists.thirdList);
        }
        if (!lists.fourthList.isEmpty()) {
            if (this.state.fourthList == null) {
                this.state.fourthList = new ArrayList();
            }
            this.state.fourthList.addAll(lists.fourthList);
        }
        if (!lists.fifthList.isEmpty()) {
            if (this.state.fifthList == null) {
                this.state.fifthList = new ArrayList();
            }
            this.state.fifthList.addAll(lists.fifthList);
        }
    }
}
