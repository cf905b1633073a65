// Stand-in for the Facebook Audience Network SDK's Ad: there is no ad server here.
package com.facebook.ads;

public interface Ad {
}
