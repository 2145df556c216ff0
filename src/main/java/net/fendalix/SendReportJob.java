package net.fendalix;

import adtype.AdType;

import ai.l_2;

import analytics.sdk.AdRevenueTracker;
import analytics.sdk.SessionIds;

import app.requestdb.ConfigKey;
import app.settings.JsonSettings;

import builder.PathBuilder;

import ci.w;

import config.AppConfig;

import strings.StringDecoder;

import gh.i_2;
import gh.y_2;

import id.ApiClient;
import id.ApiResult;

import kh.e_2;

import mh.g_2;

import org.json.JSONException;
import org.json.JSONObject;

import sh.p_2;

import java.util.LinkedHashMap;

public final class SendReportJob extends g_2 implements p_2 {
    public int state;
    public final ReportService service;
    public final String payload;

    public SendReportJob(
            ReportService service,
            String jsonArray,
            e_2 continuation
    ) {
        super(2, continuation);
        this.service = service;
        this.payload = jsonArray;
    }

    @Override
    public e_2 create(
            Object value,
            e_2 continuation
    ) {
        return new SendReportJob(service, payload, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SendReportJob) create((w) p1, (e_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        lh.a_2 coroutineSuspended = lh.a_2.COROUTINE_SUSPENDED;
        Object result;
        switch (state) {
            case 0:
                a9.w.E($result);
                result = ReportService.instance;
                service.getClass();
                String post;
                try {
                    post = new JSONObject()
                            .put(StringDecoder.decode(""), payload)
                            .toString();
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                var client = ApiClient.DEFAULT;
                String key = AppConfig.serverUrlKey;
                String fallback = AppConfig.defaultServerUrl;
                JsonSettings settings = JsonSettings.instance;
                ConfigKey configKey = new ConfigKey(key, "");
                String baseUrl;
                if (settings.loaded) {
                    baseUrl = JsonSettings.getString(configKey);
                    if (l_2.U(baseUrl)) {
                        baseUrl = JsonSettings.resolve(fallback);
                    }
                } else {
                    String stored = JsonSettings.getString(configKey);
                    baseUrl = !l_2.U(stored) ? stored : fallback;
                }
                var address = PathBuilder.start(baseUrl).append(StringDecoder.decode("")).append(AppConfig.appId).append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString();

                var session = SessionIds.idProvider.getName();
                state = 1;

                if ((result = client.request(address, post, session, this)) == coroutineSuspended) {
                    return coroutineSuspended;
                }

                break;
            case 1:
                a9.w.E($result);
                result = $result;
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        var res = (ApiResult) result;

        ReportService reportService = ReportService.instance;
        service.getClass();

        String key = AppConfig.serverUrlKey;
        String fallback = AppConfig.defaultServerUrl;
        JsonSettings settings = JsonSettings.instance;
        ConfigKey configKey = new ConfigKey(key, "");
        String baseUrl;
        if (settings.loaded) {
            baseUrl = JsonSettings.getString(configKey);
            if (l_2.U(baseUrl)) {
                baseUrl = JsonSettings.resolve(fallback);
            }
        } else {
            String stored = JsonSettings.getString(configKey);
            baseUrl = !l_2.U(stored) ? stored : fallback;
        }

        i_2[] properties = {new i_2(StringDecoder.decode(""), res.code), new i_2(StringDecoder.decode(""), res.flags), new i_2(StringDecoder.decode(""), res.body), new i_2(StringDecoder.decode(""), baseUrl)};

        LinkedHashMap map = hh.w.J(properties);

        var tracker = AdRevenueTracker.delegate;

        if (res.code == 200) {
            AdRevenueTracker.trackEventDefaults(tracker, StringDecoder.decode(""), AdType.REPORT, map, 52);
        } else {
            AdRevenueTracker.trackEventDefaults(tracker, StringDecoder.decode(""), AdType.REPORT, map, 52);
        }

        return y_2.a;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
