/*
 * Builds a state-reducer function that puts items into a UI state, with kind choosing the state
 * type: 0 for ServersState, 1 for SubscriptionState and any other value for WebsitesState. A state
 * of the wrong type throws ClassCastException at invoke. The generic list casts are unchecked and
 * only fail later, when an element is used.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

@Suppress("UNCHECKED_CAST")
class ServerListMapper(
    val items: List<Any?>,
    val kind: Int,
) : (Any) -> Any {

    override fun invoke(state: Any): Any = when (kind) {
        0 -> (state as ServersState).copy(servers = items as List<Server>)
        // Delivering subscription items also clears billingError, so a fresh list hides any
        // earlier billing failure.
        1 -> (state as SubscriptionState).copy(items = items as List<Nothing>, billingError = false)
        else -> (state as WebsitesState).copy(
            sites = buildList {
                // SwitchSite always comes first, so sites holds items.size + 1 entries; for
                // example, three websites give four.
                add(SwitchSite)
                addAll(items.map { item ->
                    val site = item as WebsiteModel
                    val url = site.url
                    val siteTitle = site.title
                    val iconUrl = site.iconUrl
                    Site(
                        url = url,
                        title = when {
                            // A site's own title wins. Otherwise known hosts map to string
                            // resources by URL prefix, and any other URL is shown as its own
                            // title.
                            siteTitle != null -> TextString(siteTitle)
                            url.startsWith("https://facebook.com") -> TextResource(2132017792)
                            url.startsWith("https://youtube.com") -> TextResource(2132019154)
                            url.startsWith("https://example.com") -> TextResource(2132017382)
                            url.startsWith("https://google.com") -> TextResource(2132017915)
                            url.startsWith("https://instagram.com") -> TextResource(2132018056)
                            url.startsWith("https://pornhub.com") -> TextResource(2132018445)
                            // swag.live gets an empty title, but it still has its own icon and
                            // funnel event below.
                            url.startsWith("https://swag.live") -> TextString("")
                            else -> TextString(url)
                        },
                        icon = when {
                            // A non-null iconUrl is loaded remotely. Otherwise a bundled drawable
                            // is picked by URL prefix, and example.com falls through to the
                            // generic custom_site icon.
                            iconUrl != null -> UrlFlagModel(iconUrl)
                            else -> ImageResource(
                                resId = when {
                                    url.startsWith("https://facebook.com") -> R.drawable.custom_site_facebook
                                    url.startsWith("https://youtube.com") -> R.drawable.custom_site_youtube
                                    url.startsWith("https://swag.live") -> R.drawable.custom_site_swaglive
                                    url.startsWith("https://google.com") -> R.drawable.custom_site_google
                                    url.startsWith("https://instagram.com") -> R.drawable.custom_site_instagram
                                    url.startsWith("https://pornhub.com") -> R.drawable.custom_site_pornhub
                                    else -> R.drawable.custom_site
                                }
                            )
                        },
                        funnelEvent = when {
                            url.startsWith("https://youtube.com") -> "YoutubeClicked"
                            url.startsWith("https://facebook.com") -> "FacebookClicked"
                            url.startsWith("https://swag.live") -> "SwagLiveClicked"
                            url.startsWith("https://google.com") -> "GoogleClicked"
                            url.startsWith("https://instagram.com") -> "InstagramClicked"
                            url.startsWith("https://example.com") -> "BrowserClicked"
                            url.startsWith("https://pornhub.com") -> "PornHubClicked"
                            else -> "UserSiteClicked: $url"
                        }
                    )
                })
            }
        )
    }
}
