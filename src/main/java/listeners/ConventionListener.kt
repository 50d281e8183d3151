package listeners

/** The screen that owns a convention list; a row's action reaches it through the adapter. */
interface ConventionListener
