// Stand-in for the ad service's Ad type: there is no ad network here.
package com.facebook.ads;

/**
 * Empty here, unlike the library's Ad, which declares destroy().
 */
public interface Ad {
}
