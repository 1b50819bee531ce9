// Stand-in for Play Core's review handle (the app store is not reachable here).
package com.google.android.play.core.review;

public class ReviewInfo {
}
