/*
 * Decides whether the cross-promotion banner is shown, using a config read from persistent
 * preferences together with device, subscription and VIP state. shouldShowBanner evaluates every
 * check before combining them, so matchesShowType and the device-hash percentage check run even
 * after an earlier check has already failed. Any exception raised in the checks is logged and
 * yields false. A broken config therefore hides the banner instead of throwing to the caller.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.config.CrossPromoConfig
import com.free.vpn.proxy.hotspot.data.model.config.CrossPromoShowType

class CrossPromoManager(
    val context: Context,
    val settings: AppSettings,
    val settingsStore: AppConfigStore
) : Tagged4 {

    /**
     * 判断是否应该显示交叉推广条幅
     */
    fun shouldShowBanner(): Boolean {
        return try {
            val config = loadCrossPromoConfig() ?: return false
            val prefs = ConfigStore.prefs
            
            // 1. 检查条幅是否被隐藏
            val isBannerHidden = prefs.getBoolean("cross_promo_banner_hidden", false)
            
            // 2. 检查是否启用
            val isEnabled = config.enabled
            
            // 3. 检查地区
            val isRegionAllowed = !"chinaSeoDirect".equals("mainland", ignoreCase = true)
            
            // 4. 检查展示比例 (percentage)
            val percentage = config.showConf?.percentage ?: -1
            
            // 5. 检查展示类型 (showType)
            val isShowTypeAllowed = matchesShowType(config)

            // A missing showConf gives percentage -1, which no hash in 0..99 falls below, so the
            // banner stays hidden.
            val isPercentageAllowed = shouldShowByPercentage(percentage)
            
            // 6. 检查配置完整性
            val isConfigComplete = try {
                // 检查必要的配置项
                val hasPromoUrl = !config.promoUrl.isNullOrBlank()
                val hasBannerUrl = !config.bannerUrl.isNullOrBlank()
                
                // 加载备用 banner（如果配置了）
                val fallbackBanner = config.fallbackBannerResId?.let { resId ->
                    ViewUtils2.getResourceByName(context, resId)
                }
                // A blank bannerUrl is still acceptable when fallbackBannerResId resolves to a
                // non-null resource through ViewUtils2.getResourceByName.
                val hasBanner = hasBannerUrl || fallbackBanner != null
                
                hasPromoUrl && hasBanner
            } catch (e: Exception) {
                Logger6.log(e)
                false
            }
            
            // 7. VIP 用户检查
            val isVipAllowed = !(settingsStore.adsFree && settings.vipStatus == VipStatus.Vip)
            
            // All seven flags must hold, so the stored hidden flag alone is enough to suppress the
            // banner.
            isBannerHidden == false &&
                isEnabled &&
                isRegionAllowed &&
                isPercentageAllowed &&
                isShowTypeAllowed &&
                isConfigComplete &&
                isVipAllowed
                
        } catch (e: Exception) {
            Logger6.log(e)
            false
        }
    }
    
    /**
     * 根据展示比例判断是否展示
     */
    private fun shouldShowByPercentage(percentage: Int): Boolean {
        // 基于设备ID的哈希值来决定是否展示
        val deviceId = ViewUtils2.getDeviceId(context)
        // Hashing the device id keeps the decision stable per device. For example, hash 42 is
        // shown once percentage is 43 or more.
        val hash = Math.abs(deviceId.hashCode()) % 100
        
        return hash < percentage
    }
    
    /**
     * 根据展示类型判断是否匹配
     */
    fun matchesShowType(config: CrossPromoConfig): Boolean {
        return try {
            // 测试模式下直接展示
            if (ConfigStore.isTestMode()) {
                // Test mode skips the showType check entirely, even when showConf is missing.
                return true
            }

            val showType = config.showConf?.showType
            when (showType) {
                CrossPromoShowType.ALL -> true
                CrossPromoShowType.PAID -> {
                    // PAID, TRIAL and EXPIRED each match only the corresponding flag of
                    // settings.subscriptionStatus.
                    settings.subscriptionStatus.isActive
                }
                CrossPromoShowType.TRIAL -> {
                    settings.subscriptionStatus.isTrial
                }
                CrossPromoShowType.EXPIRED -> {
                    settings.subscriptionStatus.isExpired
                }
                // Outside test mode, a config without showConf or without showType never matches.
                null -> false
            }
        } catch (e: Exception) {
            Logger6.log(e)
            false
        }
    }
    
    companion object {
        /**
         * 加载交叉推广配置 (从本地持久化存储)
         */
        fun loadCrossPromoConfig(): CrossPromoConfig? {
            val prefs = ConfigStore.prefs
            // shouldShowBanner treats a null result here as having no promotion and returns false.
            return prefs.readObject(CrossPromoConfig::class.java, null, "cross_promo_config", true)
        }
    }
}
