/*
 * Dispatches one-argument callbacks for ChangePhoneNumberFragment, with kind choosing the handler:
 * 0 reacts to login events, 1 toggles the loading indicator, and any other value applies a picked
 * country item to the phone field and its flag image.
 */
package com.free.vpn.proxy.hotspot

import coil.decode.SvgDecoder
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberFragment
import kotlin.jvm.internal.Lambda

class ChangePhoneNumberLambda(val fragment: ChangePhoneNumberFragment, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                // The casts do not check kind against the value's type, so a value of the wrong
                // type for this kind throws ClassCastException.
                val loginEvent = value as LoginEvent
                when (loginEvent) {
                    is ChangePhoneCompletedEvent -> fragment.onChangePhoneCompleted()
                    // Other events need no action here
                    is UnhandledLoginEvent -> {}
                }
            }
            1 -> {
                fragment.setLoading(value as Boolean)
            }
            else -> {
                // Reached for every kind other than 0 and 1; the ConfigItem supplies both the
                // dialling code text and the flag.
                val item = value as ConfigItem
                fragment.vb.phoneNumberCountryCode.text = item.code
                val imageView = fragment.vb.icPhoneCountry
                val flag = item.flag

                // A flag that is neither an ImageResource nor a UrlFlagModel leaves the previous
                // image in place; both branches enqueue an asynchronous Coil request into the same
                // view with a circle crop, so the view updates after invoke returns.
                if (flag is ImageResource) {
                    val resId = flag.resId
                    val imageLoader = imageView.context.imageLoader
                    val builder = ImageRequest.Builder(imageView.context)
                    builder.data(resId)
                    builder.target(imageView)
                    builder.networkCachePolicy(CachePolicy.ENABLED)
                    builder.transformations(CircleCropTransformation())
                    imageLoader.enqueue(builder.build())
                } else if (flag is UrlFlagModel) {
                    val url = flag.url
                    val imageLoader = imageView.context.imageLoader
                    val builder = ImageRequest.Builder(imageView.context)
                    builder.data(url)
                    builder.target(imageView)
                    // Only URL flags use the SVG decoder; resource flags use the loader's default
                    // decoding.
                    builder.decoderFactory(SvgDecoder.Factory())
                    builder.networkCachePolicy(CachePolicy.ENABLED)
                    builder.transformations(CircleCropTransformation())
                    imageLoader.enqueue(builder.build())
                }
            }
        }
    }
}
