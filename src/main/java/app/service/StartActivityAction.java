/*
 * A deferred action that, when executed, starts the stored intent for a result from the stored
 * activity with the given request code, and does nothing if the intent is null.
 */
package app.service;

import android.app.Activity;
import android.content.Intent;

final class StartActivityAction extends PendingAction {

    final Activity activity;
    final Intent intent;
    final int requestCode;

    StartActivityAction(Intent intent, Activity activity, int requestCode) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void execute() {
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
