/*
 * Supplies a language code and a time-zone identifier as two string getters.
 */
package app.locale2;

public interface LocaleZoneSource {
    String getLanguage();

    String getTimeZoneId();
}
