/*
 * Decides whether a promotional popup may be shown now and builds it. checkPrerequisites throws
 * when the app flag is set, the screen is landscape, popups are disabled in remote config, or
 * today's total shown count has reached the global daily limit. loadPromo then walks the remote
 * popup rules and keeps the first enabled rule whose hour window holds the current hour and whose
 * per-type daily count is below its limit. resolveEntry checks that rule's repeat interval and
 * turns it into a PageRef. Each suspending step keeps its locals in its own continuation class and
 * resumes through a label switch.
 */
package app.promo;

import support.GeneralUtils;

import android.content.Context;

import app.receiver.PageRef;
import app.receiver.PageRefSpec;

import ui.PopupRecord;

import com.pelvivik.scanner.core.PDFApplication;
import com.pelvivik.scanner.popup.room.PopupDatabase;

import kotlin.Unit;

import events.EventDispatcher;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import remoteconfig.PopupRule;
import remoteconfig.RemoteConfigStore;

import strings.StringDecoder;

public final class PromoManager implements PromoSource {
    /**
     * Message of the most recent rejection. Each failing rule check overwrites it, it persists
     * across calls, and it becomes the exception message when loadPromo finds no usable rule.
     */
    public String lastReason = StringDecoder.decode("");

    /**
     * Only variant 1 selects ifTrue; 0 and every other value select ifFalse. Only the chosen
     * provider is invoked, so the other string is never read.
     */
    public static String pick(int variant, PromoStringProvider ifFalse, PromoStringProvider ifTrue) {
        return (String) (1 == variant ? ifTrue.invoke() : ifFalse.invoke());
    }

    /**
     * Fills name and summary from a pair of string indices per code and variant. For example, code
     * 2 with variant 1 takes index 5 for the name and 7 for the summary. A code other than 1, 2 or
     * 3 returns the PageRef without setting either field.
     */
    public static PageRef buildPromo(Context context, int code, int variant) {
        PageRef promo = new PageRef(code, variant);
        switch (code) {
            case 1:
                promo.name = pick(variant, new PromoStringProvider(context, 8), new PromoStringProvider(context, 9));
                promo.summary = pick(variant, new PromoStringProvider(context, 10), new PromoStringProvider(context, 11));
                break;
            case 2:
                promo.name = pick(variant, new PromoStringProvider(context, 4), new PromoStringProvider(context, 5));
                promo.summary = pick(variant, new PromoStringProvider(context, 6), new PromoStringProvider(context, 7));
                break;
            case 3:
                promo.name = pick(variant, new PromoStringProvider(context, 0), new PromoStringProvider(context, 1));
                promo.summary = pick(variant, new PromoStringProvider(context, 2), new PromoStringProvider(context, 3));
                break;
        }
        return promo;
    }

    @Override
    public final void show(PageRef page, PromoDispatchContinuation continuation) {
        EventDispatcher.post(EventDispatcher.instance, new PageRefSpec(page));
    }

    @Override
    public final Object loadPromo(Context context, Continuation continuation) throws Exception {
        PromoLoopContinuation loop;
        // Same resumption check as in PromoDispatcher.dispatch: a set sign bit means re-entry with
        // saved state, and anything else is wrapped in a new PromoLoopContinuation.
        if (continuation instanceof PromoLoopContinuation) {
            loop = (PromoLoopContinuation) continuation;
            if ((loop.label & Integer.MIN_VALUE) != 0) {
                loop.label -= Integer.MIN_VALUE;
            } else {
                loop = new PromoLoopContinuation(this, continuation);
            }
        } else {
            loop = new PromoLoopContinuation(this, continuation);
        }
        Object obj = loop.result;
        Object suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        Map.Entry entry;
        PromoManager step;
        Context entryContext;
        Iterator entryIterator;
        boolean found;
        switch (loop.label) {
            case 0: {
                GeneralUtils.throwIfFailure(obj);
                // A missing rules map or entry set aborts with whatever lastReason holds, either
                // its initial value or what an earlier call left there.
                Map audiences = RemoteConfigStore.instance.settings.popup.rules;
                if (audiences == null) {
                    throw new Exception(this.lastReason);
                }
                Iterable entries = audiences.entrySet();
                if (entries == null) {
                    throw new Exception(this.lastReason);
                }
                entryIterator = entries.iterator();
                step = this;
                entryContext = context;
                entry = null;
                found = false;
                break;
            }
            case 1: {
                // Restores the scan position saved before the suspension, then finishes the
                // interrupted iteration with the resumed Boolean.
                entry = (Map.Entry) loop.first;
                entryIterator = loop.iterator;
                entryContext = loop.context;
                step = loop.savedOuter;
                GeneralUtils.throwIfFailure(obj);
                found = !((Boolean) obj).booleanValue();
                break;
            }
            case 2:
                GeneralUtils.throwIfFailure(obj);
                Object target = obj;
                return target;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        // The loop ends either with found set and entry pointing at the chosen rule, or with entry
        // null once the iterator is exhausted.
        while (!found) {
            if (!entryIterator.hasNext()) {
                entry = null;
                break;
            }
            entry = (Map.Entry) entryIterator.next();
            PopupRule promo = (PopupRule) entry.getValue();
            step.getClass();
            boolean enabled;
            if (promo.enabled) {
                enabled = true;
            } else {
                step.lastReason = StringDecoder.decode("");
                enabled = false;
            }
            if (enabled) {
                PopupRule rule = (PopupRule) entry.getValue();
                int startHour = rule.startHour;
                long now = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(now);
                // Field 11 is Calendar.HOUR_OF_DAY, 0 to 23 in the default time zone.
                int hourOfDay = calendar.get(11);
                int endHour = rule.endHour;
                // The end hour is exclusive. With start 9 and end 17, hours 9 to 16 match. With
                // start 22 and end 6, hours 22, 23 and 0 to 5 match. Equal start and end match no
                // hour.
                boolean matched;
                // The allowed hours wrap past midnight when the start hour lies after the end hour.
                if (startHour <= endHour
                        ? startHour <= hourOfDay && hourOfDay < endHour
                        : (startHour <= hourOfDay && hourOfDay < 24) || (hourOfDay >= 0 && hourOfDay < endHour)) {
                    matched = true;
                } else {
                    step.lastReason = StringDecoder.decode("");
                    matched = false;
                }
                if (matched) {
                    // The map key is the popup type used for the per-type count. All scan state is
                    // saved before the call in case it suspends.
                    int type = ((Number) entry.getKey()).intValue();
                    PopupRule entryValue = (PopupRule) entry.getValue();
                    loop.savedOuter = step;
                    loop.context = entryContext;
                    loop.iterator = entryIterator;
                    loop.first = entry;
                    loop.label = 1;
                    Object atLimit = step.isWithinLimit(type, entryValue, loop);
                    if (atLimit == suspend) {
                        return suspend;
                    }
                    // isWithinLimit answers true once the limit is reached, so a rule is chosen on
                    // false. That includes the dailyLimit 0 case, which never queries the
                    // database.
                    found = !((Boolean) atLimit).booleanValue();
                }
            }
        }
        if (entry != null) {
            // Scan fields are cleared before the final call, since label 2 needs only the returned
            // value.
            loop.savedOuter = null;
            loop.context = null;
            loop.iterator = null;
            loop.first = null;
            loop.label = 2;
            Object resolved = step.resolveEntry(entryContext, entry, loop);
            if (resolved == suspend) {
                return suspend;
            }
            return resolved;
        }
        // No rule qualified, so the message is the reason left by the last rejected rule.
        throw new Exception(step.lastReason);
    }

    /**
     * Each failing gate throws and nothing is returned on failure. The last step passes the
     * caller's continuation to checkVersion and returns its suspension marker unchanged, otherwise
     * Unit.
     */
    public final Object checkPrerequisites(Context context, Continuation continuation) throws Exception {
        PDFApplication.appHelper.getClass();
        if (PDFApplication.isInitialized) {
            throw new Exception(StringDecoder.decode(""));
        }
        if (2 == context.getResources().getConfiguration().orientation) {
            throw new Exception(StringDecoder.decode(""));
        }
        if (!RemoteConfigStore.instance.settings.popup.enabled) {
            throw new Exception(StringDecoder.decode(""));
        }
        Object repoProbe = checkVersion(continuation);
        return repoProbe == CoroutineSingletons.COROUTINE_SUSPENDED ? repoProbe : Unit.INSTANCE;
    }

    /**
     * Enforces the global daily limit. A dailyLimit of 0 means no limit and skips the query;
     * otherwise today's total count must be below the limit. With a limit of 3, a count of 2
     * passes and a count of 3 throws.
     */
    public final Object checkVersion(Continuation continuation) throws Exception {
        PromoCountContinuation limit;
        if (continuation instanceof PromoCountContinuation) {
            limit = (PromoCountContinuation) continuation;
            if ((limit.label & Integer.MIN_VALUE) != 0) {
                limit.label -= Integer.MIN_VALUE;
            } else {
                limit = new PromoCountContinuation(this, continuation);
            }
        } else {
            limit = new PromoCountContinuation(this, continuation);
        }
        Object obj = limit.result;
        Object suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        int maxVersionsPerDay;
        switch (limit.label) {
            case 0:
                GeneralUtils.throwIfFailure(obj);
                maxVersionsPerDay = RemoteConfigStore.instance.settings.popup.dailyLimit;
                if (maxVersionsPerDay != 0) {
                    PopupDatabase db = (PopupDatabase) PopupDatabase.lazyDatabase.getValue();
                    // Saved before the count query so the label 1 branch can still compare after a
                    // suspension.
                    limit.savedLimit = maxVersionsPerDay;
                    limit.label = 1;
                    Object tailCount = db.countAllToday(limit);
                    if (tailCount == suspend) {
                        return suspend;
                    }
                    int shownCount = ((Number) tailCount).intValue();
                    if (shownCount >= maxVersionsPerDay) {
                        throw new Exception(StringDecoder.decode(""));
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                maxVersionsPerDay = limit.savedLimit;
                GeneralUtils.throwIfFailure(obj);
                int shownCount = ((Number) obj).intValue();
                if (shownCount >= maxVersionsPerDay) {
                    throw new Exception(StringDecoder.decode(""));
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    /**
     * Looks up today's record for the rule's popup id and picks the variant. No record, or a zero
     * shownAt, gives variant 0. Otherwise the rule's intervalMinutes must have fully elapsed, or
     * the method throws with the key appended to the message.
     */
    public final Object resolveEntry(Context context, Map.Entry entry, Continuation continuation) throws Exception {
        PromoShowContinuation show;
        if (continuation instanceof PromoShowContinuation) {
            show = (PromoShowContinuation) continuation;
            if ((show.label & Integer.MIN_VALUE) != 0) {
                show.label -= Integer.MIN_VALUE;
            } else {
                show = new PromoShowContinuation(this, continuation);
            }
        } else {
            show = new PromoShowContinuation(this, continuation);
        }
        Object obj = show.result;
        Object suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        PromoManager manager;
        switch (show.label) {
            case 0:
                GeneralUtils.throwIfFailure(obj);
                PopupDatabase db = (PopupDatabase) PopupDatabase.lazyDatabase.getValue();
                int popupId = ((Number) entry.getKey()).intValue();
                // Receiver, context and entry are stored because a resumed call arrives with null
                // arguments.
                show.savedOuter = this;
                show.context = context;
                show.entry = entry;
                show.label = 1;
                Object tailEntry = db.findTodayPopup(popupId, show);
                if (tailEntry == suspend) {
                    return suspend;
                }
                obj = tailEntry;
                manager = this;
                break;
            case 1:
                entry = show.entry;
                context = show.context;
                manager = show.savedOuter;
                GeneralUtils.throwIfFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        PopupRecord prior = (PopupRecord) obj;
        int variant;
        int code;
        if (prior == null) {
            code = ((Number) entry.getKey()).intValue();
            variant = 0;
        } else {
            long shownAt = prior.shownAt;
            if (shownAt == 0L) {
                code = ((Number) entry.getKey()).intValue();
                variant = 0;
            } else {
                // With intervalMinutes 30 the wait is 1,800,000 ms. A record shown 20 minutes ago
                // throws and one shown 31 minutes ago passes; an elapsed time exactly equal to the
                // wait still throws.
                long elapsedMs = System.currentTimeMillis() - shownAt;
                long waitMs = TimeUnit.MINUTES.toMillis(((PopupRule) entry.getValue()).intervalMinutes);
                if (elapsedMs <= waitMs) {
                    String summary = StringDecoder.decode("") + String.valueOf(((Number) entry.getKey()).intValue());
                    throw new Exception(summary);
                }
                // Handled 0 gives variant 1 and handled 1 gives variant 0; any other value only
                // has its lowest bit flipped.
                variant = prior.handled ^ 1;
                code = ((Number) entry.getKey()).intValue();
            }
        }
        manager.getClass();
        return buildPromo(context, code, variant);
    }

    /**
     * Returns Boolean.TRUE when today's count for this type is at or above promo.dailyLimit, and
     * FALSE otherwise. For example, a limit of 2 with a count of 2 gives TRUE and sets lastReason.
     * A limit of 0 returns FALSE without querying.
     */
    public final Object isWithinLimit(int type, PopupRule promo, Continuation continuation) {
        PromoLimitContinuation limit;
        if (continuation instanceof PromoLimitContinuation) {
            limit = (PromoLimitContinuation) continuation;
            if ((limit.label & Integer.MIN_VALUE) != 0) {
                limit.label -= Integer.MIN_VALUE;
            } else {
                limit = new PromoLimitContinuation(this, continuation);
            }
        } else {
            limit = new PromoLimitContinuation(this, continuation);
        }
        Object obj = limit.result;
        Object suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        int halfLimit;
        PromoManager manager;
        switch (limit.label) {
            case 0:
                GeneralUtils.throwIfFailure(obj);
                halfLimit = promo.dailyLimit;
                if (halfLimit == 0) {
                    return Boolean.FALSE;
                }
                PopupDatabase db = (PopupDatabase) PopupDatabase.lazyDatabase.getValue();
                // Receiver and limit are saved so label 1 can finish the comparison after the
                // count query resumes.
                limit.savedOuter = this;
                limit.limit = halfLimit;
                limit.label = 1;
                Object tailCount = db.countForTypeToday(type, limit);
                if (tailCount == suspend) {
                    return suspend;
                }
                obj = tailCount;
                manager = this;
                break;
            case 1:
                halfLimit = limit.limit;
                manager = limit.savedOuter;
                GeneralUtils.throwIfFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        int shownCount = ((Number) obj).intValue();
        boolean atLimit = shownCount >= halfLimit;
        if (atLimit) {
            manager.lastReason = StringDecoder.decode("");
        }
        return Boolean.valueOf(atLimit);
    }
}
