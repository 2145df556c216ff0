package sdkmodule

/** The name some callers import; the class is [app.nativead.AdLoadDispatcher]. */
typealias SdkModule = app.nativead.AdLoadDispatcher
