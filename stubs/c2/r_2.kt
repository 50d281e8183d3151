/* Stand-in for the ad SDK's wrapper that hands a content callback to the ad service (see X8). */
package c2

import ads.AdContentCallback

class r_2(val callback: AdContentCallback)
