package network

/** The name some callers import; the class is [id.ApiClient]. */
typealias UrlClient = id.ApiClient
