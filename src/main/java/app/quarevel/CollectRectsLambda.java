/*
 * Finds, for each line of text boxes that overlaps a clip rectangle, the bounding rectangle of the
 * line's boxes inside the clip's horizontal window. The window depends on whether the line crosses
 * the clip's top edge, its bottom edge, or both. The kept boxes are merged with Rect.union. All of
 * the work happens in a single coroutine step that returns the list without suspending.
 */
package app.quarevel;

import kotlinx.coroutines.CoroutineScope;

import com.artifex.mupdf.fitz.Rect;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.coroutines.Function2;

import snapshot.TextBox;

import support.GeneralUtils;

public final class CollectRectsLambda extends SuspendLambda implements Function2 {
    public final Object $appContext;
    public final Rect $clip;
    public final List $lines;

    public CollectRectsLambda(List list, Rect rect, Object appContext, Continuation continuation) {
        super(2, continuation);
        this.$lines = list;
        this.$clip = rect;
        this.$appContext = appContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectRectsLambda(this.$lines, this.$clip, this.$appContext, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectRectsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean isInfinite;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        List<List<TextBox>> list = this.$lines;
        Object appContext = this.$appContext;
        Rect rect = this.$clip;
        ArrayList arrayList = new ArrayList();
        for (List<TextBox> next : list) {
            // Empty lines are dropped here because every later step reads the first box of a line.
            if (!next.isEmpty()) {
                // A line's vertical extent is taken from its first box only. The line is kept when
                // that box overlaps the clip with strict comparisons on both sides, so a line that
                // only touches an edge is skipped.
                if (((TextBox) next.get(0)).y1 > rect.y0 && ((TextBox) next.get(0)).y0 < rect.y1) {
                    arrayList.add(next);
                }
            }
        }
        ArrayList arrayList2 = new ArrayList();
        List<List<TextBox>> list2 = arrayList;
        for (List<TextBox> list3 : list2) {
            float min;
            float max;
            boolean startsAbove = ((TextBox) list3.get(0)).y0 < rect.y0;
            boolean endsBelow = ((TextBox) list3.get(0)).y1 > rect.y1;
            // A line crossing only the top edge keeps boxes right of clip x0, and one crossing
            // only the bottom edge keeps boxes left of x1. One crossing both keeps the span
            // between them, and one lying inside the clip keeps every box. With x0 = 100, a
            // top-crossing line keeps a box spanning 50 to 120, because 120 > 100.
            if (!startsAbove || !endsBelow) {
                if (startsAbove) {
                    min = rect.x0;
                } else {
                    min = Float.NEGATIVE_INFINITY;
                }
                if (!endsBelow) {
                    max = Float.POSITIVE_INFINITY;
                } else {
                    max = rect.x1;
                }
            } else {
                min = Math.min(rect.x0, rect.x1);
                max = Math.max(rect.x0, rect.x1);
            }
            Rect rect2 = new Rect();
            for (TextBox next2 : list3) {
                if (next2.x1 > min) {
                    if (next2.x0 < max) {
                        rect2.union(next2);
                    }
                }
            }
            appContext.getClass();
            // Drop rects with any bound at the 2.1474835E9 sentinel.
            if (Math.abs(rect2.x0) == 2.1474835E9f || Math.abs(rect2.y0) == 2.1474835E9f || Math.abs(rect2.x1) == 2.1474835E9f || Math.abs(rect2.y1) == 2.1474835E9f) {
                isInfinite = true;
            } else {
                isInfinite = false;
            }
            if (!isInfinite) {
                arrayList2.add(rect2);
            }
        }
        return arrayList2;
    }
}
