/*
 * Manages the two sign-up pages, phone and email, for a ViewPager. Each page view is inflated
 * once, up front, and kept in a holder list. The pager adds and removes those same views as pages
 * come and go. The adapter also keeps the chosen country and puts its dial code and flag on the
 * phone page. It reports page changes through onScreenVisibleCallback and records the current page
 * for isPhonePage and isEmailPage.
 */
package com.free.vpn.proxy.hotspot.ui.signup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import com.free.vpn.proxy.hotspot.CountryItem
import com.free.vpn.proxy.hotspot.EmailViewHolder
import coil.imageLoader
import coil.request.ImageRequest
import com.free.vpn.proxy.hotspot.ImageResource
import coil.size.Scale
import com.free.vpn.proxy.hotspot.PhoneSignUpHolder
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.BaseViewHolder2
import com.free.vpn.proxy.hotspot.UrlFlagModel
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode

class SignUpPagerAdapter(
    context: Context,
    pager: ViewPager,
    val onScreenVisibleCallback: (Int) -> Unit,
    val onCountrySelectClickedCallback: () -> Unit,
    val onGetCodeClickedCallback: () -> Unit,
    val onVerifyCodeClickedCallback: () -> Unit,
    val launchMode: LaunchMode
) : PagerAdapter() {

    companion object {
        /**
         * These constants are both page positions and indices into holders and titles, so all
         * three lists must keep the same order.
         */
        const val TYPE_PHONE = 0
        const val TYPE_EMAIL = 1
    }

    private val inflater = LayoutInflater.from(context)
    /**
     * getCount is the size of this list, so a new page needs a title here and a holder at the same
     * index.
     */
    private val titles = buildList {
        add(context.getString(R.string.phone))
        add(context.getString(R.string.email))
    }

    /**
     * Both page views are inflated here with no parent, and the adapter keeps them.
     * instantiateItem re-adds the same view each time, so text typed on a page is still there
     * after swiping away and back.
     */
    @SuppressLint("InflateParams")
    private val holders = ArrayList<BaseViewHolder2>().apply {
        add(PhoneSignUpHolder(this@SignUpPagerAdapter, inflater.inflate(R.layout.sign_up_phone_layout, null, false)))
        add(EmailViewHolder(this@SignUpPagerAdapter, inflater.inflate(R.layout.sign_up_email_layout, null, false)))
    }

    var country: CountryItem = CountryItem.CHINA

    /**
     * A property initializer does not run a custom setter, so the starting 5 never reaches the
     * code field. Only a later assignment, such as 6, calls setMaxLength(6).
     */
    var mobileCodeDigits = 5
        set(value) {
            field = value
            getPhoneHolder()?.binding?.codeField?.setMaxLength(value)
        }

    init {
        // The phone page shows the dial code its number goes out with from the start.
        changeCountry(country)
    }

    fun changeCountry(country: CountryItem) {
        this.country = country

        getPhoneHolder()?.binding?.apply {
            phoneNumberCountryCode.text = country.code
            // Resource flags load at their default scale, while URL flags use Scale.FIT. Both are
            // circle-cropped. Any other flag type leaves whatever image the view already shows.
            when (val flag = country.flag) {
                is ImageResource -> {
                    val imageLoader = icPhoneCountry.context.imageLoader
                    val request = ImageRequest.Builder(icPhoneCountry.context)
                    request.data(flag.resId)
                    request.target(icPhoneCountry)
                    request.networkCachePolicy(CachePolicy.ENABLED)
                    request.transformations(CircleCropTransformation())
                    imageLoader.enqueue(request.build())
                }
                is UrlFlagModel -> {
                    val imageLoader = icPhoneCountry.context.imageLoader
                    val request = ImageRequest.Builder(icPhoneCountry.context)
                    request.data(flag.url)
                    request.target(icPhoneCountry)
                    request.scale(Scale.FIT)
                    request.networkCachePolicy(CachePolicy.ENABLED)
                    request.transformations(CircleCropTransformation())
                    imageLoader.enqueue(request.build())
                }
                else -> {}
            }
        }
    }

    /**
     * getOrNull returns null, not an exception, if the list is shorter than the index.
     */
    fun getEmailHolder(): EmailViewHolder? = holders.getOrNull(TYPE_EMAIL) as EmailViewHolder?

    fun getPhoneHolder(): PhoneSignUpHolder? {
        return holders.getOrNull(TYPE_PHONE) as PhoneSignUpHolder?
    }

    /**
     * The page view itself is the key object for the page, which is what isViewFromObject and
     * destroyItem expect.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = holders[position].itemView
        container.addView(view)
        return view
    }

    /**
     * Called by whichever pager shows this adapter with its current page, so the pager of a
     * rebuilt view is followed too.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // currentPage starts at 0, so showing page 0 first fires nothing. Swiping to page 1 calls
        // onScreenVisibleCallback(1) once, and repeated calls for the same page are ignored.
        if (position != currentPage) onScreenVisibleCallback(position)
        currentPage = position
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only the container lets go of the view. The holder keeps it for the next
        // instantiateItem.
        container.removeView(obj as View)
    }

    override fun getCount() = titles.size
    override fun getPageTitle(position: Int): CharSequence = titles[position]
    override fun isViewFromObject(view: View, obj: Any) = view == obj as View

    /**
     * This holds the last position passed to setPrimaryItem, and the two page checks below read
     * it.
     */
    var currentPage = 0

    val isPhonePage: Boolean
        get() = currentPage == TYPE_PHONE

    val isEmailPage: Boolean
        get() = currentPage == TYPE_EMAIL
}
