/*
 * Zero-argument Kotlin function whose shared INSTANCE returns the simple name of Task; Task's
 * constructor passes it to LazyKt.lazy.
 */
package app.nativeads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskNameProvider extends Lambda<String> implements Function0<String> {
    public static final TaskNameProvider INSTANCE = new TaskNameProvider();

    @Override
    public String invoke() {
        return Task.class.getSimpleName();
    }

    public TaskNameProvider() {
        super(0);
    }
}
