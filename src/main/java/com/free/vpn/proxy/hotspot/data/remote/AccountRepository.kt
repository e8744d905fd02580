/*
 * Wraps the account web API: calls build a request from arguments and stored login, token or
 * device id, send it through retryAcrossApis (or an inlined Completable or coroutine loop of the
 * same kind) so a failed call moves on to the next url of apiList, and most report each attempt to
 * the analytics Tracker. init must run before any call, because the calls read the context and
 * settings it stores. Most Single calls check the HTTP status and body only after the url loop, so
 * an outright failure tries the next url while an answered but unsuccessful response ends the
 * call. Results are RxJava types subscribed on the io scheduler, except pushTimerStatus, which
 * suspends.
 */
package com.free.vpn.proxy.hotspot.data.remote

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.Logger6
import com.free.vpn.proxy.hotspot.StringListTypeToken
import com.free.vpn.proxy.hotspot.generateOrderRef
import com.free.vpn.proxy.hotspot.getIdfa
import com.free.vpn.proxy.hotspot.toPriceValue
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.api.AccountApiResult
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.AuthRequest
import com.free.vpn.proxy.hotspot.data.model.auth.DeleteAccountRequest
import com.free.vpn.proxy.hotspot.data.model.auth.DeleteAccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.data.model.auth.PhoneNumberConfirmationResponse
import com.free.vpn.proxy.hotspot.data.model.auth.PromoCodeCheckResponse
import com.free.vpn.proxy.hotspot.data.model.auth.TrialTimerStatus
import com.free.vpn.proxy.hotspot.data.remote.api.conf.AccountApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.ig.analytics.sdk.Tracker
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.TimeoutCancellationException

/**
 * The object keeps the Context handed to init for as long as the process lives, which is what this
 * lint suppression covers.
 */
@SuppressLint("StaticFieldLeak")
object AccountRepository {

    /**
     * One provider serves every call; it is asked for a fresh AccountApi for the chosen url on
     * every attempt.
     */
    private val apiProvider: ApiProvider = ApiProvider()

    /**
     * lateinit fields: touching any of them before init throws
     * UninitializedPropertyAccessException, so every request method depends on init having run.
     */
    private lateinit var context: Context
    /**
     * Source of the stored login, user token and password that the request builders read, and
     * where new passwords are saved after some answers.
     */
    lateinit var settings: AppSettings
    lateinit var settingsStore: AppConfigStore
    private lateinit var prefs: SharedPreferences

    /**
     * Stores the collaborators and opens the private "acc_settings" preferences; calling it again
     * replaces all four.
     */
    @JvmStatic
    fun init(context: Context, appSettings: AppSettings, settingsStore: AppConfigStore) {
        this.context = context
        this.settings = appSettings
        this.settingsStore = settingsStore
        prefs = context.getSharedPreferences("acc_settings", Context.MODE_PRIVATE)
    }

    /**
     * Recomputed on every read: the dev flag gives a one-url list; otherwise the configured
     * defaults are replaced by the JSON string list under "acc_api_urls" when it parses, and a
     * fixed url is always appended last. For stored ["a","b"] the result is [a, b, fixed], size 3.
     */
    internal val apiList: List<String>
        get() {
            if (settingsStore.useDevAPI) {
                return listOf("http://content.example/")
            }
            // Any parse or read failure below is swallowed, leaving this default list in place.
            var defaultList: List<String> = ConfigStore.defaultAccountApiUrls
            try {
                val listTypeToken: Type = StringListTypeToken().type
                val urlsFromPrefs: String? =
                    ConfigStore.prefs.getString("acc_api_urls", null)
                // A missing key keeps the defaults; Gson can also yield null, which is handled by
                // the check below.
                val list2: List<String>? = if (urlsFromPrefs != null) {
                    Gson().fromJson(urlsFromPrefs, listTypeToken)
                } else null
                if (list2 != null) {
                    defaultList = list2
                }
            } catch (ignored: Exception) {
            }
            // Copied into a mutable list so the appended url never changes the shared default or
            // parsed list.
            val list: MutableList<String> = defaultList.toMutableList()
            list.add("http://203.0.113.10/")
            return list
        }

    /**
     * Picks the url at the counter's position and builds an API for it; the retry logic keeps the
     * counter below apiList.size before it is read here.
     */
    private fun currentApi(tryCounter: AtomicInteger): Pair<String, AccountApi> =
        (apiList[tryCounter.get()]).let { apiUrl ->
            apiUrl to apiProvider.createAccountApi(apiUrl)
        }

    // Each failed attempt moves the counter on to the next API url until the list is exhausted.
    private fun <T : Any> retryAcrossApis(
        tryCounter: AtomicInteger,
        f: (apiUrl: String, api: AccountApi) -> Single<T>,
    ): Single<T> =
        Single.defer { currentApi(tryCounter).let { f(it.first, it.second) } }
            .compose(SingleTransformer<T, T> { source ->
                source.doOnSuccess { tryCounter.lazySet(0) }
                    .retryWhen { errors ->
                        errors.flatMap { error ->
                            if (tryCounter.incrementAndGet() < apiList.size) {
                                // Emitting the error tells retryWhen to resubscribe; Single.defer
                                // then reads the bumped counter and calls the next url. With 3
                                // urls, failures at 0 and 1 retry, and the failure at 2 makes the
                                // counter 3, so the error passes on.
                                Flowable.just(error)
                            } else {
                                // With no url left, the last url's error becomes the result. A
                                // success resets the counter to 0, but each caller makes its own
                                // counter, so separate calls never share a position.
                                Flowable.error<Throwable>(error)
                            }
                        }
                    }
            })


    /**
     * Fetches the account for a token; the request always carries GET_USER, while targetEndpoint
     * only labels the tracking events and the returned AccountResponse.
     */
    fun auth(
        token: String,
        targetEndpoint: AccountApiEndpointType = AccountApiEndpointType.GET_USER,
        dataSync: Boolean = false,
    ): Single<AccountResponse> {
        // Built once per call and reused on every retry; the request string is regenerated from it
        // on each attempt.
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.GET_USER, context.getIdfa())
        r.userToken = token

        // The body and account check runs inside the retried source, so a missing body or account
        // counts as a failure and moves on to the next url; the returned account gets the caller's
        // token set on it.
        val tryCounter: AtomicInteger = AtomicInteger(0)
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.auth(r.createRequestString(context.getIdfa()), dataSync)
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(targetEndpoint, apiUrl, AccountApiResult.SUCCESS, r.toString(), response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(targetEndpoint, apiUrl, AccountApiResult.ERROR, r.toString(), error.toString()))
                }
                .map { response ->
                    (response.body()?.account ?: throw NullPointerException("Response body is null")).apply { this.token = token }
                }
        }
            .map { account: Account -> AccountResponse(targetEndpoint, account) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the new email with the stored user token and returns the body of a successful answer.
     */
    fun changeEmail(email: String): Single<AccountResponse> {
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.CHANGE_EMAIL, context.getIdfa())
        r.userToken = settings.getUserToken()
        r.newEmail = email

        val tryCounter: AtomicInteger = AtomicInteger(0)
        // Each attempt is tracked separately, so a call that fails on two urls and succeeds on the
        // third yields two ERROR events and one SUCCESS.
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.changeEmail(r.createRequestString(context.getIdfa()))
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CHANGE_EMAIL, apiUrl, AccountApiResult.SUCCESS, r.toString(), response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CHANGE_EMAIL, apiUrl, AccountApiResult.ERROR, r.toString(), error.toString()))
                }
        }
            .map { response ->
                if (!response.isSuccessful()) throw NetworkErrorException(response.message())
                // This check sits outside the retry loop: an answered but unsuccessful response
                // fails the Single with NetworkErrorException instead of trying another url.
                response.body() ?: throw NullPointerException("Response body is null")
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Changes the password of the token's account; the old password goes along with the new one.
     */
    fun changePassword(pass: String, newPass: String): Single<AccountResponse> {
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.CHANGE_PASSWORD, context.getIdfa())
        r.userToken = settings.getUserToken()
        r.password = pass
        r.newPassword = newPass

        val tryCounter: AtomicInteger = AtomicInteger(0)
        // The new password is saved only when the answer's account reports success, and this runs
        // for each answered attempt before the status check below.
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.changePwd(r.createRequestString(context.getIdfa()))
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CHANGE_PASSWORD, apiUrl, AccountApiResult.SUCCESS, r.toString(), response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CHANGE_PASSWORD, apiUrl, AccountApiResult.ERROR, r.toString(), error.toString()))
                }
                .doOnSuccess { response -> if (response.body()?.account?.success == true) settings.setPassword(newPass) }
        }
            .map { response ->
                if (!response.isSuccessful()) throw NetworkErrorException(response.message())
                response.body() ?: throw NullPointerException("Response body is null")
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Phone variant of the password change: the account is named by phone number, and no user
     * token is sent.
     */
    fun changePasswordPhone(phone: String, newPass: String): Single<AccountResponse> {
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.CHANGE_PASSWORD, context.getIdfa())
        r.phone = phone
        r.newPassword = newPass

        val tryCounter: AtomicInteger = AtomicInteger(0)
        // As in changePassword, the new password is saved only when the answer's account reports
        // success.
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.changePwdPhone(r.createRequestString(context.getIdfa()))
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CHANGE_PASSWORD, apiUrl, AccountApiResult.SUCCESS, r.toString(), response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CHANGE_PASSWORD, apiUrl, AccountApiResult.ERROR, r.toString(), error.toString()))
                }
                .doOnSuccess { response -> if (response.body()?.account?.success == true) settings.setPassword(newPass) }
        }
            .map { response ->
                if (!response.isSuccessful()) throw NetworkErrorException(response.message())
                response.body() ?: throw NullPointerException("Response body is null")
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the new phone with the stored user token; the flow matches changeEmail.
     */
    fun changePhone(phone: String): Single<AccountResponse> {
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.CHANGE_PHONE, context.getIdfa())
        r.userToken = settings.getUserToken()
        r.newPhone = phone

        val tryCounter: AtomicInteger = AtomicInteger(0)
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.changePhone(r.createRequestString(context.getIdfa()))
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CHANGE_PHONE, apiUrl, AccountApiResult.SUCCESS, r.toString(), response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CHANGE_PHONE, apiUrl, AccountApiResult.ERROR, r.toString(), error.toString()))
                }
        }
            .map { response ->
                if (!response.isSuccessful()) throw NetworkErrorException(response.message())
                response.body() ?: throw NullPointerException("Response body is null")
            }
            .subscribeOn(Schedulers.io())
    }

    fun chargeCoins(count: Int = 1, orderRef: String = generateOrderRef()): Single<AccountResponse> {
        val tryCounter: AtomicInteger = AtomicInteger(0)

        // The default orderRef is generated once per call, and the params map is built once, so
        // every retry reuses the same orderRef.
        val phoneNum: String = settings.getLogin()
        val usePhone = TextUtils.isDigitsOnly(phoneNum)
        val login = if (usePhone) "phone" else "email"
        val params: Map<String, String> = mapOf(
            "period" to "spin.coin.$count",
            login to phoneNum,
            "idfa" to context.getIdfa(),
            "orderRef" to orderRef
        )
        // count 3 becomes period "spin.coin.3" in the params.
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.coinDown(params)
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CHARGE_COINS, apiUrl, AccountApiResult.SUCCESS, "count: $count", response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CHARGE_COINS, apiUrl, AccountApiResult.ERROR, "count: $count", error.toString()))
                }
                .flatMap { response ->
                    Single.fromCallable {
                        // Parsed inside the retried source, so a parse failure, or a null from a
                        // missing body, which fromCallable turns into an error, moves on to the
                        // next url.
                        Gson().fromJson(response.body()?.string(), AccountResponse::class.java)
                    }
                }
        }.map { response ->
            // A refused charge (too few coins) is no charged coin.
            if (response.isError) throw IllegalStateException(response.message)
            // Reached only when the parsed response is not an error; the isError check runs after
            // the url loop, so a refused charge is not retried.
            response
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Checks a promo code for the stored login; the API's answer is returned as is, with no status
     * or body check.
     */
    fun checkPromoCode(code: String): Single<PromoCodeCheckResponse> {
        val tryCounter: AtomicInteger = AtomicInteger(0)
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.PROMO_CODE, context.getIdfa())
        r.login = settings.getLogin()
        r.promoCode = code
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.checkPromoCode(r.createRequestString(context.getIdfa()))
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.PROMO_CODE, apiUrl, AccountApiResult.SUCCESS, r.toString(), response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.PROMO_CODE, apiUrl, AccountApiResult.ERROR, r.toString(), error.toString()))
                }
        }.subscribeOn(Schedulers.io())
    }


    /**
     * Registers a trial account by email; forceTrial is sent as 1 or 0.
     */
    fun createTrialEmail(
        email: String, password: String, forceTrial: Boolean = false,
    ): Single<AccountResponse> {
        val tryCounter: AtomicInteger = AtomicInteger(0)
        // Text for the tracking events only, with the password masked; the real password goes to
        // the API.
        val authJson: String = "{idfa : ${context.getIdfa()}, " +
                "email : $email, " +
                "password : ***}"
        return retryAcrossApis(tryCounter, { apiUrl, api ->
            api.registerAccountEmail(
                email,
                password,
                context.getIdfa(),
                if (forceTrial) 1 else 0
            )
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CREATE_TRIAL_EMAIL, apiUrl, AccountApiResult.SUCCESS, authJson, response.toString()))
                    // Runs for any answered attempt, before the status check, so the password is
                    // stored even if the check below then fails the call.
                    settings.setPassword(password)
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CREATE_TRIAL_EMAIL, apiUrl, AccountApiResult.ERROR, authJson, error.toString()))
                }
        })
            .map { response ->
                if (!response.isSuccessful()) throw NetworkErrorException(response.message())
                // Status and body are checked outside the url loop, as in changeEmail.
                response.body() ?: throw NullPointerException("Response body is null")
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Phone variant of createTrialEmail, with the tracking text built as JSON.
     */
    fun createTrialPhone(
        phone: String,
        password: String,
        forceTrial: Boolean = false,
    ): Single<AccountResponse> {
        val tryCounter: AtomicInteger = AtomicInteger(0)
        // The password is masked here because this map only feeds the tracking text.
        var paramsMap: Map<String, String> = mapOf(
            "idfa" to context.getIdfa(),
            "phone" to phone,
            "password" to "***",
        )

        // Serialises the map into a JSON object such as {"idfa":"…","phone":"…","password":"***"};
        // a failure is logged and leaves an empty tracking text while the registration still runs.
        var paramsStr: String = try {
            val gsonBuilder = GsonBuilder()
            val gson: Gson = gsonBuilder.create()
            val resultJsonObject = JsonObject()
            for ((key, value) in paramsMap) {
                resultJsonObject.addProperty(key, value)
            }
            gson.toJson(resultJsonObject)
        } catch (e: Exception) {
            Logger6.logException(e)
            ""
        }
        return retryAcrossApis(tryCounter, { apiUrl, api ->
            api.registerAccountPhone(
                phone,
                password,
                context.getIdfa(),
                if (forceTrial) 1 else 0
            )
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CREATE_TRIAL_PHONE, apiUrl, AccountApiResult.SUCCESS, paramsStr, response.toString()))
                    // As in createTrialEmail, stored for any answered attempt before the status
                    // check.
                    settings.setPassword(password)
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CREATE_TRIAL_PHONE, apiUrl, AccountApiResult.ERROR, paramsStr, error.toString()))
                }
        })
            .map { response ->
                if (!response.isSuccessful()) throw NetworkErrorException(response.message())
                response.body() ?: throw NullPointerException("Response body is null")
            }
            .subscribeOn(Schedulers.io())
    }

    /** The devices of the stored account; none without an account. */
    fun getDevices(): List<Device> = settings.getAccountFlow().value?.devices.orEmpty()

    /**
     * Logs a device out through the LOGOUT endpoint; the request string is built from deviceId
     * instead of the device's own idfa.
     */
    fun deleteDevice(deviceId: String): Completable {
        val targetEndpoint = AccountApiEndpointType.LOGOUT
        val r = AuthRequest(targetEndpoint, context.getIdfa())
        r.userToken = settings.getUserToken()
        val rStr: String = r.createRequestString(deviceId)
        val tryCounter: AtomicInteger = AtomicInteger(0)
        // Same url rotation as retryAcrossApis, written out for Completable: defer re-reads the
        // counter on each resubscription, and completion resets it.
        return Completable.defer {
            val apiUrl = apiList[tryCounter.get()]
            val targetEndpointApi = apiProvider.createAccountApi(apiUrl)
            targetEndpointApi.logout(rStr)
                .doOnSubscribe { Logger6.logRequest(r) }
                .doOnComplete {
                    // A Completable carries no body, so the success event records an empty
                    // response text.
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.LOGOUT, apiUrl, AccountApiResult.SUCCESS, r.toString(), ""))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.LOGOUT, apiUrl, AccountApiResult.ERROR, r.toString(), error.toString()))
                }
        }.compose { source ->
            source.doOnComplete { tryCounter.lazySet(0) }
                .retryWhen { errors ->
                    errors.flatMap { error ->
                        if (tryCounter.incrementAndGet() < apiList.size) {
                            Flowable.just(error)
                        } else {
                            Flowable.error<Throwable>(error)
                        }
                    }
                }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Deletes the stored account with its stored login and password; a null stored password is
     * turned into an empty one by orEmpty.
     */
    fun deleteUser(): Single<DeleteAccountResponse> {
        val login: String = settings.getLogin()
        val pass: String? = settings.getPassword()
        val request = DeleteAccountRequest(login, pass.orEmpty())
        val tryCounter: AtomicInteger = AtomicInteger(0)
        // The API's DeleteAccountResponse is returned as is, with no status check and no change to
        // the stored settings here.
        return retryAcrossApis(tryCounter, { apiUrl, api ->
            api.deleteAccount(request.requestData)
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.DELETE_ACCOUNT, apiUrl, AccountApiResult.SUCCESS, request.toString(), response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.DELETE_ACCOUNT, apiUrl, AccountApiResult.ERROR, request.toString(), error.toString()))
                }
        }).subscribeOn(Schedulers.io())
    }

    /**
     * Asks for a confirmation code for a phone; only url rotation applies, with no tracking and no
     * result check.
     */
    fun getConfirmationCode(phone: String): Single<PhoneNumberConfirmationResponse> {
        val tryCounter: AtomicInteger = AtomicInteger(0)
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.getConfirmationCode(phone)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Gets a token by email and password; the saver runs only after getToken's status and body
     * check has passed.
     */
    fun getTokenEmail(email: String, pass: String): Single<AccountResponse> {
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.GET_TOKEN, context.getIdfa())
        r.email = email
        r.password = pass

        return getToken(r.createRequestString(context.getIdfa()))
            .doOnSuccess(EmailTokenSaver(pass))
    }

    /**
     * Gets a token from a Google id token; the saver is a single shared instance, as it takes no
     * arguments.
     */
    fun getTokenGoogle(idToken: String): Single<AccountResponse> {
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.GET_TOKEN, context.getIdfa())
        r.googleIdToken = idToken
        return getToken(r.createRequestString(context.getIdfa()))
            .doOnSuccess(GoogleTokenSaver)
    }

    /**
     * Gets a token by phone and password; like getTokenEmail, its saver is given the password.
     */
    fun getTokenPhone(phone: String, pass: String): Single<AccountResponse> {
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.GET_TOKEN, context.getIdfa())
        r.phone = phone
        r.password = pass

        return getToken(r.createRequestString(context.getIdfa()))
            .doOnSuccess(PhoneTokenSaver(pass))
    }

    /**
     * Shared by the three token calls: the caller's request string is sent to every url and
     * recorded in the tracking events as is.
     */
    private fun getToken(request: String): Single<AccountResponse> {
        val tryCounter: AtomicInteger = AtomicInteger(0)
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.getToken(request)
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.GET_TOKEN, apiUrl, AccountApiResult.SUCCESS, request, response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.GET_TOKEN, apiUrl, AccountApiResult.ERROR, request, error.toString()))
                }
        }
            .map { response ->
                if (!response.isSuccessful()) throw NetworkErrorException(response.message())
                // Status and body are checked after the url loop, so the savers only ever see a
                // body from a successful answer.
                response.body() ?: throw NullPointerException("Response body is null")
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Ends the stored token's session, with url rotation inlined as in deleteDevice; the request
     * string is built once from the idfa and reused on each retry.
     */
    fun logout(): Completable {
        val targetEndpoint = AccountApiEndpointType.LOGOUT
        val r = AuthRequest(targetEndpoint, context.getIdfa())
        r.userToken = settings.getUserToken()
        val rStr: String = r.createRequestString(context.getIdfa())
        val tryCounter: AtomicInteger = AtomicInteger(0)
        return Completable.defer {
            val apiUrl = apiList[tryCounter.get()]
            val targetEndpointApi = apiProvider.createAccountApi(apiUrl)
            targetEndpointApi.logout(rStr)
                .doOnComplete {
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.LOGOUT, apiUrl, AccountApiResult.SUCCESS, r.toString(), ""))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.LOGOUT, apiUrl, AccountApiResult.ERROR, r.toString(), error.toString()))
                }
        }.compose { source ->
            source.doOnComplete { tryCounter.lazySet(0) }
                .retryWhen { errors ->
                    errors.flatMap { error ->
                        if (tryCounter.incrementAndGet() < apiList.size) {
                            Flowable.just(error)
                        } else {
                            Flowable.error<Throwable>(error)
                        }
                    }
                }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Gets or creates an account for this device alone: the request carries only the endpoint and
     * the idfa.
     */
    fun orderIdfa(): Single<AccountResponse> {
        val tryCounter: AtomicInteger = AtomicInteger(0)
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.ORDER_IDFA, context.getIdfa())
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.authByDeviceId(r.createRequestString(context.getIdfa()))
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.ORDER_IDFA, apiUrl, AccountApiResult.SUCCESS, r.toString(), response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.ORDER_IDFA, apiUrl, AccountApiResult.ERROR, r.toString(), error.toString()))
                }
        }
            .map { response ->
                if (!response.isSuccessful()) throw NetworkErrorException(response.message())
                response.body() ?: throw NullPointerException("Response body is null")
            }
            .subscribeOn(Schedulers.io())
    }

    // Tries the API urls in order; a timeout or call failure moves on to the next url,
    // the first answered call decides the result.
    suspend fun pushTimerStatus(status: TrialTimerStatus): Result<Unit> {
        // Unlike the Rx calls, this walks apiList with a plain loop, building a fresh API for each
        // url in order.
        val result: Result<Any> = try {
            var outcome: Result<Any>? = null
            for (apiUrl in apiList) {
                val response = try {
                    val accountApi = apiProvider.createAccountApi(apiUrl)
                    accountApi.pushTimerStatus(
                        status.name,
                        context.getIdfa(),
                        settings.getLogin(),
                    )
                } catch (e: CancellationException) {
                    // TimeoutCancellationException is a CancellationException, so this tells a
                    // timeout, which moves on to the next url, apart from real coroutine
                    // cancellation, which must propagate.
                    if (e !is TimeoutCancellationException) throw e
                    continue
                } catch (e: Throwable) {
                    // Any other failure of the call itself also moves on to the next url.
                    continue
                }
                val body = response.body()
                // The first answered response decides the result: a 500 from the second url fails
                // with NetworkErrorException, and later urls are never tried.
                outcome = when {
                    !response.isSuccessful() -> Result.failure(NetworkErrorException(response.message()))
                    body == null -> Result.failure(NullPointerException("Response body is null"))
                    else -> Result.success(body)
                }
                break
            }
            // Null only when every url threw; error() then raises IllegalStateException, which the
            // outer catch turns into a failure.
            outcome ?: error("All items have failed")
        } catch (e: CancellationException) {
            // Rethrown here because the Throwable catch below would otherwise swallow
            // cancellation.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The body is discarded; callers learn only success or the failure's exception.
        return result.map { }
    }

    /**
     * Registers a paid subscription for the stored login, choosing the phone or email endpoint the
     * same way chargeCoins chooses its key.
     */
    @SuppressLint("CheckResult")
    fun registerSubscription(
        price: Int,
        productId: String,
        orderRef: String,
        transactionId: String = "",
        paymentProvider: String = "",
        fromCoin: Boolean = false,
    ): Single<AccountResponse> {
        // Read once, so every retry uses the same login, orderRef and endpoint choice.
        val login: String = settings.getLogin()
        val usePhone = TextUtils.isDigitsOnly(login)

        val contextStr: String = context.getIdfa()
        val loginType = if (usePhone) "phone" else "email"

        // Tracking text only; it includes the productId and transactionId, while paymentProvider
        // and fromCoin are left out.
        val authJson: String = "{idfa : ${contextStr}, " +
                "price: $price, " +
                "$loginType: ${login}, " +
                "orderRef: ${orderRef}, " +
                "productId: ${productId}, " +
                "transactionId=${transactionId}}"

        val tryCounter: AtomicInteger = AtomicInteger(0)
        // Tracked under MAKE_DESCRIPTION; the price is sent twice, once through toPriceValue and
        // once as the raw Int.
        return retryAcrossApis(tryCounter, { apiUrl, api ->
            (if (usePhone) {
                api.registerSubscriptionPhone(
                    price.toPriceValue(), price,
                    login,
                    context.getIdfa(),
                    orderRef,
                    productId,
                    transactionId,
                    paymentProvider,
                    fromCoin
                )
            } else {
                api.registerSubscriptionEmail(
                    price.toPriceValue(), price,
                    login,
                    context.getIdfa(),
                    orderRef,
                    productId,
                    transactionId,
                    paymentProvider,
                    fromCoin
                )
            })
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.MAKE_DESCRIPTION, apiUrl, AccountApiResult.SUCCESS, authJson, response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.MAKE_DESCRIPTION, apiUrl, AccountApiResult.ERROR, authJson, error.toString()))
                }
        })
            .map { response ->
                if (!response.isSuccessful()) throw NetworkErrorException(response.message())
                // Status and body are checked after the url loop, as in changeEmail.
                response.body() ?: throw NullPointerException("Response body is null")
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Requests password recovery for an email; no token or password is sent.
     */
    fun restorePassword(email: String): Single<AccountResponse> {
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.RESTORE, context.getIdfa())
        r.email = email
        val tryCounter: AtomicInteger = AtomicInteger(0)
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.recoveryPwd(r.createRequestString(context.getIdfa()))
                .doOnSuccess { response ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.RESTORE, apiUrl, AccountApiResult.SUCCESS, r.toString(), response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.RESTORE, apiUrl, AccountApiResult.ERROR, r.toString(), error.toString()))
                }
        }
            .map { response ->
                if (!response.isSuccessful()) throw NetworkErrorException(response.message())
                response.body() ?: throw NullPointerException("Response body is null")
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Replaces the account's email: the stored login names the account and the password goes with
     * the new email.
     */
    fun changeAccountEmail(email: String, pass: String): Single<AccountResponse> {
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.CHANGE_ACCOUNT_DATA, context.getIdfa())
        r.login = settings.getLogin()
        r.email = email
        r.password = pass
        return changeAccountData(r)
    }

    /**
     * Phone counterpart of changeAccountEmail, sharing changeAccountData.
     */
    fun changeAccountPhone(phone: String, pass: String): Single<AccountResponse> {
        val r: AuthRequest = AuthRequest(AccountApiEndpointType.CHANGE_ACCOUNT_DATA, context.getIdfa())
        r.login = settings.getLogin()
        r.phone = phone
        r.password = pass
        return changeAccountData(r)
    }

    /**
     * Shared by both account data changes; the request is built by the caller and sent unchanged
     * to every url.
     */
    private fun changeAccountData(r: AuthRequest): Single<AccountResponse> {
        val tryCounter: AtomicInteger = AtomicInteger(0)
        return retryAcrossApis(tryCounter) { apiUrl, api ->
            api.changeAccountData(r.createRequestString(context.getIdfa()))
                .doOnSuccess { response ->
                    // A successful answer is tracked with the account and stores the new password.
                    val account = response.body()?.account
                    // The event type depends on the body: only an account reporting success goes
                    // to the success tracker, while any other answered response is tracked as a
                    // plain SUCCESS event.
                    if (account?.success == true) ChangeAccountDataSuccessTracker(apiUrl, r)(account)
                    else Tracker.track(AccountApiEvent(AccountApiEndpointType.CHANGE_ACCOUNT_DATA, apiUrl, AccountApiResult.SUCCESS, r.toString(), response.toString()))
                }
                .doOnError { error ->
                    Tracker.track(AccountApiEvent(AccountApiEndpointType.CHANGE_ACCOUNT_DATA, apiUrl, AccountApiResult.ERROR, r.toString(), error.toString()))
                }
        }
            .map { response ->
                if (!response.isSuccessful()) throw NetworkErrorException(response.message())
                // Status and body are checked after the url loop, so an unsuccessful answer ends
                // the call without trying other urls.
                response.body() ?: throw NullPointerException("Response body is null")
            }
            .subscribeOn(Schedulers.io())
    }

}
