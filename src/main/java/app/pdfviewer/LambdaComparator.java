/*
 * Turns a two-argument function into a java.util.Comparator by calling it with both objects and
 * converting its Number result to an int. The kind value selects a switch branch, but every
 * branch, default included, makes the same call, so the ordering depends only on the function.
 */
package app.pdfviewer;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class LambdaComparator implements Comparator {

    /**
     * Must return a Number; any other type fails with ClassCastException, and a null result with
     * NullPointerException.
     */
    public final Function2 comparison;

    public final int kind;

    public LambdaComparator(Function2 function2, int i) {
        this.kind = i;
        this.comparison = function2;
    }

    /**
     * The sign follows Comparator rules, e.g. a function returning -1 for (a, b) sorts a before b;
     * a Long outside the int range is narrowed by intValue.
     */
    @Override
    public final int compare(Object o, Object o2) {
        int intValue;
        switch (this.kind) {
            case 0:
                intValue = ((Number) this.comparison.invoke(o, o2)).intValue();
                break;
            case 1:
                intValue = ((Number) this.comparison.invoke(o, o2)).intValue();
                break;
            case 2:
                intValue = ((Number) this.comparison.invoke(o, o2)).intValue();
                break;
            case 3:
                intValue = ((Number) this.comparison.invoke(o, o2)).intValue();
                break;
            case 4:
                intValue = ((Number) this.comparison.invoke(o, o2)).intValue();
                break;
            case 5:
                intValue = ((Number) this.comparison.invoke(o, o2)).intValue();
                break;
            case 6:
                intValue = ((Number) this.comparison.invoke(o, o2)).intValue();
                break;
            case 7:
                intValue = ((Number) this.comparison.invoke(o, o2)).intValue();
                break;
            case 8:
                intValue = ((Number) this.comparison.invoke(o, o2)).intValue();
                break;
            default:
                intValue = ((Number) this.comparison.invoke(o, o2)).intValue();
                break;
        }
        return intValue;
    }
}
