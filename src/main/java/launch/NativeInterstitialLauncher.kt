package launch

/** The name some callers import; the class is [launcher.InterstitialLauncher]. */
typealias NativeInterstitialLauncher = launcher.InterstitialLauncher
