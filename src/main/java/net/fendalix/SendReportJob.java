/*
 * Coroutine body that posts a payload to a report endpoint and records the response as an
 * analytics event. In state 0 it wraps the payload in a JSON object and resolves the base host
 * from settings, with a fallback. It builds a URL from that host, the app id and the current time,
 * then calls ApiClient.request, which may suspend. When resumed in state 1 it takes the result,
 * resolves the host again, packs code, flags, body and host into an ordered map and passes that
 * map to AdRevenueTracker. create makes a fresh copy for each launch, and invoke runs that copy.
 */
package net.fendalix;

import ads.AdType;

import kotlin.text.StringsKt;

import analytics.sdk.AdRevenueTracker;
import analytics.DeviceInfo;

import app.requestdb.ConfigKey;
import app.settings.JsonSettings;

import util.PathBuilder;

import kotlinx.coroutines.CoroutineScope;

import config.AppConstants;

import strings.StringDecoder;

import kotlin.Pair;
import kotlin.Unit;

import id.ApiClient;
import id.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function2;

import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.LinkedHashMap;

public final class SendReportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request and 1 while awaiting it; any other value ends in IllegalStateException.
     */
    public int state;
    public final ReportService service;
    /**
     * Sent as one string field, not parsed, so a JSON array text ends up escaped inside the outer
     * object.
     */
    public final String payload;

    public SendReportJob(
            ReportService service,
            String jsonArray,
            Continuation continuation
    ) {
        super(2, continuation);
        this.service = service;
        this.payload = jsonArray;
    }

    @Override
    public Continuation create(
            Object value,
            Continuation continuation
    ) {
        return new SendReportJob(service, payload, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SendReportJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object result;
        switch (state) {
            case 0:
                // Rethrows if the coroutine was started with a failure result.
                kotlin.ResultKt.throwOnFailure($result);
                result = ReportService.instance;
                service.getClass();
                String post;
                try {
                    post = new JSONObject()
                            .put(StringDecoder.decode(""), payload)
                            .toString();
                } catch (JSONException e) {
                    // JSONException is checked; sneakyThrow rethrows it unchanged, so it fails the
                    // coroutine instead of being wrapped.
                    throw sneakyThrow(e);
                }
                var client = ApiClient.DEFAULT;
                String key = AppConstants.hostConfigKey;
                String fallback = AppConstants.defaultHost;
                JsonSettings settings = JsonSettings.INSTANCE;
                ConfigKey configKey = new ConfigKey(key, "");
                String baseUrl;
                // In encrypted mode a blank stored host falls back to transform(defaultHost); in
                // plain mode a blank stored host falls back to defaultHost as is, so an unset key
                // with encryption off yields defaultHost unchanged.
                if (settings.encrypted) {
                    baseUrl = JsonSettings.readValue(configKey);
                    if (StringsKt.isBlank(baseUrl)) {
                        baseUrl = JsonSettings.transform(fallback);
                    }
                } else {
                    String stored = JsonSettings.readValue(configKey);
                    baseUrl = !StringsKt.isBlank(stored) ? stored : fallback;
                }
                // The millisecond timestamp makes each request URL different.
                var address = PathBuilder.startWith(baseUrl).append(StringDecoder.decode("")).append(DeviceInfo.instance.appId).append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString();

                var session = DeviceInfo.instance.deviceId;
                // State is set before the call, so a later resume enters case 1 rather than
                // repeating the request.
                state = 1;

                // If request suspends, returning COROUTINE_SUSPENDED yields the thread; the
                // ApiResult later arrives as $result in case 1.
                if ((result = client.request(address, post, session, this)) == coroutineSuspended) {
                    return coroutineSuspended;
                }

                break;
            case 1:
                kotlin.ResultKt.throwOnFailure($result);
                result = $result;
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        var res = (ApiResult) result;

        ReportService reportService = ReportService.instance;
        service.getClass();

        // The host is resolved again after the request, so the event records the host in effect at
        // that moment.
        String key = AppConstants.hostConfigKey;
        String fallback = AppConstants.defaultHost;
        JsonSettings settings = JsonSettings.INSTANCE;
        ConfigKey configKey = new ConfigKey(key, "");
        String baseUrl;
        if (settings.encrypted) {
            baseUrl = JsonSettings.readValue(configKey);
            if (StringsKt.isBlank(baseUrl)) {
                baseUrl = JsonSettings.transform(fallback);
            }
        } else {
            String stored = JsonSettings.readValue(configKey);
            baseUrl = !StringsKt.isBlank(stored) ? stored : fallback;
        }

        Pair[] properties = {new Pair(StringDecoder.decode(""), res.code), new Pair(StringDecoder.decode(""), res.flags), new Pair(StringDecoder.decode(""), res.body), new Pair(StringDecoder.decode(""), baseUrl)};

        // linkedMapOf keeps the four properties in the order given.
        LinkedHashMap map = MapsKt.linkedMapOf(properties);

        var tracker = AdRevenueTracker.instance;

        // Only exactly 200 takes the first branch; every other code, including other 2xx codes,
        // takes the second.
        if (res.code == 200) {
            AdRevenueTracker.trackEventDefaults(tracker, StringDecoder.decode(""), AdType.REPORT, map, 52);
        } else {
            AdRevenueTracker.trackEventDefaults(tracker, StringDecoder.decode(""), AdType.REPORT, map, 52);
        }

        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause, and the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
