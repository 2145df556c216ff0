/*
 * Sends locally stored analytics events to a remote endpoint and removes them once the server
 * accepts them. syncPendingEvents runs a query on the Room event database and, when it returns
 * rows, calls uploadEvents. uploadEvents turns each event into a JSON object, encrypts the array
 * through DesEncryptor with the app's configured key, and sends it to a host chosen from settings.
 * The response code, flags, message and host are reported as a tracked event, and only a 200
 * response deletes the sent rows, so a failed batch stays for the next sync. Both methods are
 * suspending state machines that resume through FetchContinuation and UploadContinuation.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import android.os.CancellationSignal;

import config.AppConstants;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.pelvivik.scanner.event.room.EventDatabase;

import analytics.sdk.AdRevenueTracker;
import analytics.DeviceInfo;

import events.EventDao;
import events.data.EventEntity;

import kotlin.Pair;
import kotlin.Unit;

import id.ApiClient;
import id.ApiResult;
import id.DesEncryptor;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.settings.JsonSettings;

import ads.AdType;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

import util.PathBuilder;

import app.requestdb.ConfigKey;

public final class EventUploader {

    // Suspending state machine: label 0 loads the pending events, 1 uploads them, 2 is done
    public final Object syncPendingEvents(Continuation continuation) throws Exception {
        FetchContinuation fetchContinuation;
        EventUploader eventUploader;
        // A continuation of this type with the sign bit set is being resumed, so the bit is
        // cleared and its saved state reused; any other continuation is wrapped in a fresh one.
        if (continuation instanceof FetchContinuation && (((FetchContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            fetchContinuation = (FetchContinuation) continuation;
            fetchContinuation.label -= Integer.MIN_VALUE;
        } else {
            fetchContinuation = new FetchContinuation(this, continuation);
        }
        // On resumption this holds the delivered value: the query rows at label 1, or the upload's
        // outcome at label 2.
        Object result = fetchContinuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = fetchContinuation.label;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    // Any label outside 0 to 2 means the state machine was resumed in an
                    // impossible state.
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                // Label 2 resumes after uploadEvents has finished; a failure it carried is
                // rethrown, otherwise the sync is done.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Label 1 resumes after the query; the uploader was saved before suspending because
            // locals do not survive suspension.
            eventUploader = fetchContinuation.savedUploader;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            try { // hidden text, empty here: the event database's name
                EventDatabase database = (EventDatabase) EventDatabase.Companion.getLazyDatabase().getValue();
                // The state is saved and label 1 set before the query, so a suspended query
                // resumes at the row handling.
                fetchContinuation.savedUploader = this;
                fetchContinuation.label = 1;
                EventDao eventDao = database.getEventDao();
                StringDecoder.decode("");
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                        StringDecoder.decode(""), 0);
                CancellationSignal signal = new CancellationSignal();
                // Runs the query on Room's executor outside a transaction, cancellable through the
                // signal; the call may suspend or return the rows at once.
                result = CoroutinesRoom.Companion.execute((RoomDatabase) eventDao.db, false, signal, () -> eventDao.query(query), fetchContinuation);
                if (result == suspended) {
                    return suspended;
                }
                eventUploader = this;
            } catch (IllegalArgumentException e) {
                return Unit.INSTANCE;
            }
        }
        List pendingEvents = (List) result;
        // No rows means no request is made.
        if (pendingEvents.isEmpty()) {
            return Unit.INSTANCE;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        pendingEvents.size();
        // The saved uploader is dropped and label 2 set before the call, so a suspended upload
        // resumes here only to return Unit.
        fetchContinuation.savedUploader = null;
        fetchContinuation.label = 2;
        if (eventUploader.uploadEvents(pendingEvents, fetchContinuation) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    // Suspending state machine: label 0 sends the events, 1 reports the response, 2 is done
    public final Object uploadEvents(List list, Continuation continuation) throws Exception {
        UploadContinuation uploadContinuation;
        // Same resume check as in syncPendingEvents: a marked UploadContinuation is reused,
        // anything else is wrapped.
        if (continuation instanceof UploadContinuation && (((UploadContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            uploadContinuation = (UploadContinuation) continuation;
            uploadContinuation.label -= Integer.MIN_VALUE;
        } else {
            uploadContinuation = new UploadContinuation(this, continuation);
        }
        Object result = uploadContinuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int code = uploadContinuation.label;
        if (code != 0) {
            if (code != 1) {
                if (code != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // When resumed at label 1 the list argument is null, so the batch is restored from the
            // continuation.
            list = (List) uploadContinuation.events;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            JSONArray jsonArray = new JSONArray();
            for (EventEntity event : (List<EventEntity>) list) {
                JSONObject jSONObject;
                // A blank extras string starts an empty object; otherwise extras is parsed as JSON
                // and the event's fields are put on top, replacing same-named keys. Malformed
                // extras throws JSONException, which ends the upload and leaves the rows stored.
                if (StringsKt.isBlank(event.extras)) {
                    jSONObject = new JSONObject();
                } else {
                    jSONObject = new JSONObject(event.extras);
                }
                jSONObject.put(StringDecoder.decode(""), event.name);
                jSONObject.put(StringDecoder.decode(""), event.tag);
                jSONObject.put(StringDecoder.decode(""), event.category);
                jSONObject.put(StringDecoder.decode(""), event.action);
                jSONObject.put(StringDecoder.decode(""), event.createdAt);
                jSONObject.put(StringDecoder.decode(""), event.version);
                jSONObject.put(StringDecoder.decode(""), event.source);
                jSONObject.put(StringDecoder.decode(""), event.sessionId);
                jSONObject.put(StringDecoder.decode(""), event.value);
                jsonArray.put(jSONObject);
            }
            String string = jsonArray.toString();
            // The whole batch is encrypted as one string and sent in a single request.
            String encrypted = DesEncryptor.encrypt(string, AppConstants.encryptionKey);
            ApiClient apiClient = ApiClient.DEFAULT;
            String str4 = AppConstants.defaultHost;
            JsonSettings settings = JsonSettings.INSTANCE;
            ConfigKey configKey = new ConfigKey(AppConstants.hostConfigKey, "");
            String host;
            // With encrypted settings, a blank stored host falls back to the default passed
            // through JsonSettings.transform; otherwise a blank stored host falls back to the
            // default unchanged.
            if (settings.encrypted) {
                host = JsonSettings.readValue(configKey);
                if (StringsKt.isBlank(host)) {
                    host = JsonSettings.transform(str4);
                }
            } else {
                String str3 = JsonSettings.readValue(configKey);
                host = !StringsKt.isBlank(str3) ? str3 : str4;
            }
            // The URL joins the host, the event path and the current time in milliseconds, so each
            // request URL is different.
            String url = PathBuilder.startWith(host).append(StringDecoder.decode("")).append(AppConstants.eventPath).append(StringDecoder.decode(""))
                    .append(System.currentTimeMillis()).append(StringDecoder.decode("")).toString();
            String clientId = DeviceInfo.instance.deviceId;
            // The uploader and the batch are saved and label 1 set before the request, so a
            // suspended request resumes at the response handling with the batch still at hand.
            uploadContinuation.savedUploader = this;
            uploadContinuation.events = list;
            uploadContinuation.label = 1;
            result = apiClient.request(url, encrypted, clientId, uploadContinuation);
            if (result == suspended) {
                return suspended;
            }
        }
        // The response code, flags and message are collected into an ordered map for reporting.
        ApiResult apiResult = (ApiResult) result;
        Pair[] pairs = new Pair[4];
        String str6 = StringDecoder.decode("");
        Integer resultCode = apiResult.code;
        pairs[0] = new Pair(str6, resultCode);
        String str7 = StringDecoder.decode("");
        Integer errorCode = apiResult.flags;
        pairs[1] = new Pair(str7, errorCode);
        String str8 = StringDecoder.decode("");
        pairs[2] = new Pair(str8, apiResult.message);
        String str9 = StringDecoder.decode("");
        String defaultHost = AppConstants.defaultHost;
        JsonSettings settings = JsonSettings.INSTANCE;
        // The host is resolved again with the same rules used for the request and added as the
        // map's fourth entry.
        ConfigKey configKey = new ConfigKey(AppConstants.hostConfigKey, "");
        String host;
        if (settings.encrypted) {
            host = JsonSettings.readValue(configKey);
            if (StringsKt.isBlank(host)) {
                host = JsonSettings.transform(defaultHost);
            }
        } else {
            String str5 = JsonSettings.readValue(configKey);
            host = !StringsKt.isBlank(str5) ? str5 : defaultHost;
        }
        pairs[3] = new Pair(str9, host);
        LinkedHashMap entityList = MapsKt.linkedMapOf(pairs);
        int code3 = apiResult.code;
        AdRevenueTracker tracker;
        String eventName;
        // Success and failure report under different event names.
        if (code3 == 200) {
            tracker = AdRevenueTracker.instance;
            eventName = "";
        } else {
            tracker = AdRevenueTracker.instance;
            eventName = "";
        }
        AdRevenueTracker.trackEventDefaults(tracker, StringDecoder.decode(eventName), AdType.EVENT, entityList, 52);
        // Only a 200 response deletes the batch; any other code keeps the rows for a later sync.
        if (code3 == 200) {
            // Saved state is cleared and label 2 set, so a suspended delete resumes only to return
            // Unit.
            uploadContinuation.savedUploader = null;
            uploadContinuation.events = null;
            uploadContinuation.label = 2;
            EventDao eventDao = ((EventDatabase) EventDatabase.Companion.getLazyDatabase().getValue()).getEventDao();
            List sent = list;
            // Deletes exactly the rows that were uploaded, inside a Room transaction.
            Object outcome = CoroutinesRoom.Companion.execute((RoomDatabase) eventDao.db, true, () -> { eventDao.delete(sent); return Unit.INSTANCE; }, uploadContinuation);
            CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (outcome != suspendedMarker) {
                outcome = Unit.INSTANCE;
            }
            if ((outcome != suspendedMarker ? Unit.INSTANCE : outcome) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
