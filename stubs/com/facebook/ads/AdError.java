// Stand-in for the ad service's error type: there is no ad network here.
package com.facebook.ads;

/**
 * Empty here, unlike the library's AdError, which carries an error code and message.
 */
public class AdError {
}
