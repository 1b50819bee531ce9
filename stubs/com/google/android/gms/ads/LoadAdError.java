// Stand-in for the ads SDK's load failure (no ad network here).
package com.google.android.gms.ads;

public class LoadAdError {
}
