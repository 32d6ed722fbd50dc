package app.nativeads;

import f.a.e0;
import f.a.z0;

/**
 * Subclasses must supply doInBackground; onPostExecute does nothing unless it is overridden.
 */
public abstract class Task<Params, Progress, Result> {

    public abstract Result doInBackground(Params ...params);

    public void onPostExecute(Result result) {

    }

    public Task() {
        // The name provider is wrapped, but the wrapper is never stored.
        new i.g_2<>(TaskNameProvider.INSTANCE, null, 2);
        this.status = TaskStatus.PENDINGStatus;
    }

    public TaskStatus status;
    public z0 job;
    public e0<? extends Result> deferred;
}
