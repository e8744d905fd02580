package com.free.vpn.proxy.hotspot

import coil.decode.ImageSource
import coil.request.Options

/** The SVG image TaskLambda task 1 renders: its source, the request options and whether the viewBox gives its size. */
class VectorDecoder(
    val source: ImageSource,
    val options: Options,
    val useViewBoundsAsIntrinsicSize: Boolean,
)
