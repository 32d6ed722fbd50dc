package app.nativeads;

public final class TaskNameProvider extends i.o.c.h_2 implements i.o.b.a<String> {
    public static final TaskNameProvider INSTANCE = new TaskNameProvider();

    @Override
    public String invoke() {
        // Always gives the simple name of Task itself, never that of a subclass.
        return Task.class.getSimpleName();
    }

    public TaskNameProvider() {
        super(0);
    }
}
