// Stand-in for Play Core's completion listener (the app store is not reachable here).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
