package com.free.vpn.proxy.hotspot

import java.io.Serializable

/** A payment screen's answer handed back to the processing manager's pending callback. */
class ProcessingAnswerDTO : Serializable
