package ads

/** Hears the rewarded ad's full-screen content events; the explore screen needs none of them. */
class AdContentCallback
