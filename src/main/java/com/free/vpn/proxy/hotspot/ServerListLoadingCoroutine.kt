/*
 * Loads personal servers from the Room database in a coroutine, then filters them and writes the
 * list into the subscription view model's personalServers state. invoke makes a fresh instance
 * through create and runs its state machine. State 0 starts the query and either finishes at once
 * or suspends, and state 1 receives the rows on resume. Both paths fall through to the same
 * filtering step, which runs once per completed query.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ServerListLoadingCoroutine(
    val vm                   : SubscriptionVM,
    continuation: Continuation<Unit>?)                                                                                                      : CoroutineLambda(2, continuation), (Any?, Any?) -> Any?
{
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit>
    {
        return ServerListLoadingCoroutine(vm, continuation as Continuation<Unit>)
    }
    override fun invoke(value: Any?, value2: Any?): Any?
    {
        return (create(value as CoroutineScope, value2 as Continuation<*>) as ServerListLoadingCoroutine).invokeSuspend(Unit)
    }
    var state: Int = 0

    override fun invokeSuspend(o: Any?): Any?
    {
        val un =
        when (state)
        {
            0    ->
            {
                val dao = vm.serversDao as ServerDaoImpl
                // Reads every Servers column for rows with isPersonal = 1, one row per country
                // through GROUP BY. The 0 is the number of bind arguments, since the query has
                // none.
                val query = RoomSQLiteQuery.acquire("SELECT `Servers`.`ip` AS `ip`, `Servers`.`guid` AS `guid`, `Servers`.`city` AS `city`, `Servers`.`country` AS `country`, `Servers`.`countryName` AS `countryName`, `Servers`.`hoster` AS `hoster`, `Servers`.`obsKey` AS `obsKey`, `Servers`.`config` AS `config`, `Servers`.`group` AS `group`, `Servers`.`subtype` AS `subtype`, `Servers`.`isVip` AS `isVip`, `Servers`.`isFree` AS `isFree`, `Servers`.`isPersonal` AS `isPersonal`, `Servers`.`optimal` AS `optimal`, `Servers`.`isRunning` AS `isRunning`, `Servers`.`radius` AS `radius`, `Servers`.`isTrial` AS `isTrial`, `Servers`.`load` AS `load` FROM Servers WHERE isPersonal = 1 GROUP BY country",
                    0)
                // The signal lets Room cancel the running query if this coroutine is cancelled.
                val signal = createCancellationSignal()
                val callable = ServerQueryCallable(dao, query, 3)
                state = 1

                // Runs the query with this coroutine as completion, so a suspension resumes it in state 1
                val load: suspend () -> Any? = { CoroutinesRoom.execute(dao.database, false, signal, callable) }
                val result = load.startCoroutineUninterceptedOrReturn(this)
                if (result === COROUTINE_SUSPENDED)
                {
                    return result
                }
                result
            }
            1    ->
            {
                // On resume, the value passed in is the query result and takes the same route as
                // an immediate result.
                o
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Drops "US" and "HK", plus any country already among the account's personal servers,
        // compared case-insensitively. With no account, the second filter keeps everything.
        // distinctBy keeps the first server per country before sorting by country name.
        @Suppress("UNCHECKED_CAST")
        (un as Iterable<ServerEntity>)
            .filter { server -> !StringUtils.isEqual(server.country, "US") && !StringUtils.isEqual(server.country, "HK") }
            .filter()
            { server ->
                val account = (vm.appSettingsRepository  as SettingsRepositoryImpl)
                    .getAccount()
                // The account is read again for each server. For example, rows for DE, US and FR,
                // with a personal server whose countryCode is "de", leave only FR.
                account
                    ?.personalServers
                    ?.find { it.countryCode?.lowercase() == server.country.lowercase() } == null
            }
            .map { it.toServer() }
            .distinctBy { it.country }
            .sortedBy { it.countryName }
            .let()
            { list ->
                vm.updateState { copy(personalServers = list) }
            }

        // The state update above is the only output; the coroutine itself completes with Unit.
        return Unit
    }
}
