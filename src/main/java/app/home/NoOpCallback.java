/*
 * Provides a GeneralUtils instance that overrides none of its methods.
 */
package app.home;

import support.GeneralUtils;

public final class NoOpCallback extends GeneralUtils {
}
