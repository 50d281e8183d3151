package files

/** sharing.ShareUtils under the name the player uses. */
typealias ShareUtils = sharing.ShareUtils
