package ui

/** clicks.ClickUtils under the name some screens use. */
typealias ClickUtils = clicks.ClickUtils
