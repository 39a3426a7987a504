// Stand-in for Huawei's HMS SDK, which no registry here serves: only the members the app calls.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
