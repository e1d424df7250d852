/*
 * Waits 2000 ms, sends empty message 0 to pasteScreen.handler, then dismisses the progress dialog.
 */
package com.tornetro.cutpaste;

import android.app.ProgressDialog;

class ProgressDismissRunnable implements Runnable {

    final PasteScreen pasteScreen;

    private final ProgressDialog progressDialog;

    ProgressDismissRunnable(PasteScreen pasteScreen, ProgressDialog myProgressDialog) {
        this.pasteScreen = pasteScreen;
        this.progressDialog = myProgressDialog;
    }

    public void run() {
        try {

            Thread.sleep(2000);
            pasteScreen.handler.sendEmptyMessage(0);
        } catch (Exception e) {
        }
        // Runs outside the try, so the dialog closes even if the sleep is interrupted.
        progressDialog.dismiss();
    }
}
