package permissions

/** The name some callers import; the class is [app.permission.StoragePermissions]. */
typealias PermissionChecker = app.permission.StoragePermissions
