// Stand-in for the Facebook Audience Network SDK's InterstitialAdActivity: only its name is used.
package com.facebook.ads;

public class InterstitialAdActivity {
}
