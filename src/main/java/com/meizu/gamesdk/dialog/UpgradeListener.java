/*
 * Callbacks for UpgradeDialog: onConfirm on the positive button, onCancel on cancel.
 */
package com.meizu.gamesdk.dialog;

public interface UpgradeListener {
    void onConfirm();
    void onCancel();
}
