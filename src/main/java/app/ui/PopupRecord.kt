/*
 * Gives ui.PopupRecord a second name in package app.ui.
 */
package app.ui

typealias PopupRecord = ui.PopupRecord
