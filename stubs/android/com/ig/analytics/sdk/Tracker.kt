// Stand-in for the com.ig.analytics.sdk event tracker (a private analytics SDK that no registry serves).
// It sends nothing: init keeps the context and upload hosts it is given, track() builds each event's
// params (the event's own, then the params applied with applyMetricParams, the cohort and the metric
// query) and keeps the event in memory, where a test can read it with trackedEvents.
package com.ig.analytics.sdk

import android.content.Context
import com.ig.analytics.sdk.model.MEvent

object Tracker {
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    val domains: MutableList<String> = mutableListOf()

    private val metricParams = linkedMapOf<String, String>()
    private var cohort: String? = null
    private val tracked = mutableListOf<MEvent>()

    @JvmStatic
    @Synchronized
    fun init(context: Context, domains: MutableList<String>, debug: Boolean) {
        this.context = context.applicationContext ?: context
        this.domains.clear()
        this.domains.addAll(domains)
    }

    @JvmStatic
    @Synchronized
    fun provideCohort(cohort: String) {
        this.cohort = cohort
    }

    @JvmStatic
    @Synchronized
    fun applyMetricParams(params: Map<String, String>) {
        metricParams.putAll(params)
    }

    @JvmStatic
    @Synchronized
    fun track(event: MEvent) {
        val params = LinkedHashMap<String, String>(event.createParams())
        params.putAll(metricParams)
        cohort?.let { params["user_cohort"] = it }
        params["query"] = event.query
        event.params = params
        tracked.add(event)
    }

    /** The events given to track(), oldest first. */
    @JvmStatic
    val trackedEvents: List<MEvent>
        @Synchronized get() = tracked.toList()
}
