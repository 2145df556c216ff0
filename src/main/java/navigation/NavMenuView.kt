package navigation

/** The name some callers import; the class is [com.google.android.material.bottomnavigation.BottomNavigationMenuView]. */
typealias NavMenuView = com.google.android.material.bottomnavigation.BottomNavigationMenuView
