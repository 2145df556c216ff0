package navigation

/** The name some callers import; the class is [com.google.android.material.bottomnavigation.BottomNavigationItemView]. */
typealias NavItemView = com.google.android.material.bottomnavigation.BottomNavigationItemView
