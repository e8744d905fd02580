/*
 * Gson-mapped start and completion states of a trial timer.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import com.google.gson.annotations.SerializedName

enum class TrialTimerStatus {
  @SerializedName("started") Started, @SerializedName("completed") Completed
}
