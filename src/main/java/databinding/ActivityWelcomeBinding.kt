/*
 * Gives the welcome page binding a name in this package.
 */
package databinding

typealias ActivityWelcomeBinding = app.ui.binding.WelcomePageBinding
