package c.b.a;

import android.app.Activity;
import android.content.Context;

import c.b.a.q.h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image loader. On first use it takes the app's generated module,
 * {@code com.bumptech.glide.GeneratedAppGlideModuleImpl}, which makes the app's request manager.
 */
public class e {
    private static final c.b.a.q.m UNTRACKED_LIFECYCLE = new c.b.a.q.m() {
    };
    private static e glide;
    final ExecutorService loader = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private final h tracker = new h();
    private final Generated generated;

    private e(Generated generated) {
        this.generated = generated;
    }

    /** The request manager for the activity. */
    public static m a(Activity activity) {
        e glide = get();
        return glide.generated.build(glide, glide.tracker, UNTRACKED_LIFECYCLE, activity);
    }

    public static m a(androidx.fragment.app.d activity) {
        return a((Activity) activity);
    }

    private static synchronized e get() {
        if (glide == null) {
            try {
                glide = new e((Generated) Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the app's generated module is missing", e);
            }
        }
        return glide;
    }

    /** What the part generated for each app does: makes the app's request manager. */
    public interface Generated {
        m build(e glide, h requestTracker, c.b.a.q.m lifecycle, Context context);
    }
}
