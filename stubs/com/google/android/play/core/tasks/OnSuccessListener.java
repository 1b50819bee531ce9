// Stand-in for Play Core's success listener (the app store is not reachable here).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
