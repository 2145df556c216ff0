/*
 * Limits how often an action may be attempted by timestamping each attempt and keeping it in
 * memory. Each attempt is also saved through RateLimitRepo on a background IO scope. loadConfig
 * must run first to read the window, maximum and lockout lengths under the three pref keys; until
 * then all three are zero and no limit applies. Going over the maximum stores a lockout end time
 * in preferences, and every attempt is rejected until that time passes.
 */
package ratelimit

import app.requestdb.LongPair
import app.status.NamedException
import config.AppHolder
import errors.AdError2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.ManagerPref
import strings.StringDecoder
import java.util.concurrent.TimeUnit

class RateLimiter {
  val scope = CoroutineScope(Dispatchers.IO)
  val requests = mutableListOf<LongPair>()
  @JvmField
  var windowMinutes = 0L
  var maxRequests = 0L
  var lockoutMinutes = 0L
  var windowPref = ""
  var maxPref = ""
  var lockoutPref = ""
  /**
   * The new attempt is added before counting, so with maxRequests 3 the third attempt inside the
   * window triggers the lockout and is itself rejected.
   */
  fun registerAttempt() {
    val lockUntil by ManagerPref(StringDecoder.decode(""), 0L)
    val now = System.currentTimeMillis()
    if (now < lockUntil) throw Exception(NamedException(AdError2.RATE_LIMITED))
    val req = LongPair()
    req.second = System.currentTimeMillis()
    requests.add(req)
    scope.launch { RateLimitRepo.save(req) }
    val validReqs = requests.filter { System.currentTimeMillis() - it.second <= TimeUnit.MINUTES.toMillis(windowMinutes) }
    StringDecoder.decode("")
    StringDecoder.decode("")
    validReqs.size
    // A maxRequests of 0 turns the limit off.
    if (maxRequests != 0L && validReqs.size >= maxRequests) {
      // Too many attempts inside the window: persist the lockout end and drop the counted attempts
      var lockedUntil by ManagerPref(StringDecoder.decode(""), 0L)
      lockedUntil = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(lockoutMinutes)
      // Removing the counted attempts means counting starts fresh once the lockout ends.
      requests.removeAll(validReqs.toSet())
      scope.launch { RateLimitRepo.remove(validReqs) }
      throw Exception(NamedException(AdError2.RATE_LIMITED))
    }
  }
  fun loadConfig(shouldLoadRequests: Boolean) {
    windowMinutes = AppHolder.getLong(windowPref)
    maxRequests = AppHolder.getLong(maxPref)
    lockoutMinutes = AppHolder.getLong(lockoutPref)
    StringDecoder.decode("")
    StringDecoder.decode("")
    if (shouldLoadRequests) {
      scope.launch(block = LoadRequestsContinuation(this@RateLimiter, null) as suspend CoroutineScope.() -> Unit)
    }
  }
  companion object {
    val instance: RateLimiter = RequestLimitHolder.instance
  }
}
