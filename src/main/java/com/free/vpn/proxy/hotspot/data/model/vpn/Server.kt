/*
 * Describes one VPN server as read from JSON by Gson, with is_free and personal decoded through
 * BoolIntTypeAdapter and is_trial also accepted under the keys isTrial and trial. testPassed and
 * testTime carry no SerializedName, so Gson maps them by their field names. The class is
 * Serializable, and toEntity maps it onto a ServerEntity.
 */
package com.free.vpn.proxy.hotspot.data.model.vpn

import com.free.vpn.proxy.hotspot.ServerEntity
import com.free.vpn.proxy.hotspot.data.remote.intrcept.BoolIntTypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Server(
  @SerializedName("guid") val guid: String = "",
  @SerializedName("city") val city: String,
  @SerializedName("country") val country: String,
  @SerializedName("country_name") val countryName: String,
  @SerializedName("domain_name") var domain: String,
  @SerializedName("hoster") var hoster: String = "",
  @SerializedName("server_load") val load: Int,
  @SerializedName("config") var config: String = "",

  @SerializedName("is_vip") val vip: Boolean,
  @SerializedName("server_type") var group: String = "openvpn_xor",
  @SerializedName("is_free")
  @JsonAdapter(BoolIntTypeAdapter::class)
  val isFree: Boolean,

  @SerializedName("personal")
  @JsonAdapter(BoolIntTypeAdapter::class)
  val personal: Boolean,
  @SerializedName("server_sub_type") var subtype: String? = "",
  @SerializedName("is_optimal") var isOptimal: Boolean = false,
  @SerializedName("is_test") var isTest: Boolean = false,
  @SerializedName("is_promo") val promo: Boolean = false,
  @SerializedName("radius_new") var radius: Boolean = false,
  @SerializedName(value = "is_trial", alternate = ["isTrial", "trial"]) var isTrial: Boolean = false,
  var testPassed: Boolean = false,
  var testTime: Long = 0
) : Serializable {

  override fun toString(): String {
    return "Server(guid=$guid, city=$city, country=$country, countryName=$countryName, domain=$domain, hoster=$hoster, load=$load, config=$config, vip=$vip, group=$group, isFree=$isFree, personal=$personal, subtype=$subtype, isOptimal=$isOptimal, isTest=$isTest, promo=$promo, radius=$radius, isTrial=$isTrial, testPassed=$testPassed, testTime=$testTime)"
  }

  /**
   * Folds every constructor property into the hash with multiplier 31, in declaration order, so a
   * change to any field, including testPassed or testTime, changes the hash.
   */
  override fun hashCode(): Int {
    var result = guid.hashCode()
    result = 31 * result + city.hashCode()
    result = 31 * result + country.hashCode()
    result = 31 * result + countryName.hashCode()
    result = 31 * result + domain.hashCode()
    result = 31 * result + hoster.hashCode()
    // load is added as a plain Int; any overflow in this sum wraps silently.
    result = 31 * result + load
    result = 31 * result + config.hashCode()
    result = 31 * result + (if (vip) 1 else 0)
    result = 31 * result + group.hashCode()
    result = 31 * result + (if (isFree) 1 else 0)
    result = 31 * result + (if (personal) 1 else 0)
    // subtype is nullable, and Kotlin's nullable hashCode returns 0 for null.
    result = 31 * result + subtype.hashCode()
    result = 31 * result + (if (isOptimal) 1 else 0)
    result = 31 * result + (if (isTest) 1 else 0)
    result = 31 * result + (if (promo) 1 else 0)
    result = 31 * result + (if (radius) 1 else 0)
    result = 31 * result + (if (isTrial) 1 else 0)
    result = 31 * result + (if (testPassed) 1 else 0)
    result = 31 * result + testTime.hashCode()
    return result
  }

  /**
   * Gives a short line for logs, for example "openvpn_xor | CountryName | City | domain".
   */
  fun logString(): String = "$group | $countryName | $city | $domain"

  fun toEntity(): ServerEntity {
    // Arguments are positional and must follow ServerEntity's constructor order. An empty string
    // goes after hoster, a null subtype becomes "", and a literal true follows isOptimal. isTest,
    // promo, testPassed and testTime are not passed.
    return ServerEntity(
      domain,
      guid,
      city,
      country,
      countryName,
      hoster, "",
      config,
      group,
      subtype.orEmpty(),
      vip,
      isFree,
      personal,
      isOptimal,
      true,
      radius,
      isTrial,
      load
    )
  }
}
