package app.nativeads;

import kotlin.LazyKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Subclasses must supply doInBackground; onPostExecute does nothing unless it is overridden.
 */
public abstract class Task<Params, Progress, Result> {

    public abstract Result doInBackground(Params ...params);

    public void onPostExecute(Result result) {

    }

    public Task() {
        // The name provider is wrapped, but the wrapper is never stored.
        LazyKt.lazy(TaskNameProvider.INSTANCE);
        this.status = TaskStatus.PENDINGStatus;
    }

    public TaskStatus status;
    public Job job;
    public Deferred<? extends Result> deferred;
}
