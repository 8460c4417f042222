/*
 * Callbacks a screen implements to show the state of its requests.
 */
package com.app.baseproduct.iview;

/**
 * A screen that shows the progress and failures of the requests its presenter makes.
 */
public interface RequestView {
    /**
     * AppController.request calls this before sending, then exactly one of requestDataFinish or
     * requestDataFail on the main thread.
     */
    void startRequestData();

    void requestDataFinish();

    void requestDataFail(String failString);

    void showDefaultLoadingDialog(String message);

    void showLoadingDialog(String message, boolean cancelable);
}
