package res

/** resources.ResourceUtils under the name some screens use. */
typealias ResourceUtils = resources.ResourceUtils
