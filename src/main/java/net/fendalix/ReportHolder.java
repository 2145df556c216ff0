/*
 * Holds the single eagerly created ReportService.
 */
package net.fendalix;

public abstract class ReportHolder {
    public static final ReportService INSTANCE = new ReportService();
}
