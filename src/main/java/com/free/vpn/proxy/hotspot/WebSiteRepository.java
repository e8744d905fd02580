/*
 * Exposes the saved sites as a Flow and declares add, delete and edit operations in Kotlin suspend
 * form, each taking a Continuation and returning Object.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Repository for the saved web sites.
 */
public interface WebSiteRepository {

    Flow getWebSites();

    Object addNewSite(String site, Continuation $completion);

    Object deleteSite(String site, Continuation $completion);

    Object editSite(String oldSite, String newSite, Continuation $completion);

}
