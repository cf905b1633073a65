// Stand-in for the Facebook Audience Network SDK's AdError: there is no ad server here.
package com.facebook.ads;

public class AdError {
}
