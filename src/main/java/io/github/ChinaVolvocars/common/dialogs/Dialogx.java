package io.github.ChinaVolvocars.common.dialogs;

import android.app.AlertDialog;

/** A built confirm dialog (see DialogFactory): show and dismiss. */
public class Dialogx {
    private final AlertDialog dialog;

    public Dialogx(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
