// Stand-in for StartApp's SDK (com.startapp.android.publish.adsCommon.Ad): an ad network is not rebuilt.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
